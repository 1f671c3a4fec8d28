/*
 * Drives MainActivity under Robolectric through its theme dialog, opened by modc, and its share
 * dialog, opened by shgl. Buttons are clicked with the AppTest helpers, and the tests check the
 * header colour, the saved theme and the intents the activity starts.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;

/** The theme dialog and the share dialog. */
public class ThemeShareTest extends AppTest {
    /**
     * Header colour from the background of the rl view, which must be a ColorDrawable or the cast
     * throws.
     */
    private static int header(MainActivity a) {
        return ((ColorDrawable) a.findViewById(R.id.rl).getBackground()).getColor();
    }

    @Test
    public void themeButtonsRecolourSaveAndSurviveARestart() {
        MainActivity a = start();
        assertEquals(Color.parseColor("#FF6200EE"), header(a));
        click(a.findViewById(R.id.modc));
        Dialog d = dialog();
        click(d.findViewById(R.id.button91));
        assertEquals(Color.parseColor("#85E514"), header(a));
        assertEquals(Color.parseColor("#FF1B5E20"), a.tb[82].getCurrentTextColor());
        // button94 also stores 3 under saved_text in the "MainActivity" prefs, which the new
        // start() below reads back to show the same orange header.
        click(d.findViewById(R.id.button94));
        assertEquals(Color.parseColor("#FF6800"), header(a));
        assertEquals(Color.parseColor("#292929"), a.tb[82].getCurrentTextColor());
        assertEquals(3, app().getSharedPreferences("MainActivity", 0).getInt("saved_text", -1));

        // buttonvrbrk opens a store page by ACTION_VIEW, and imjbZal2 must close the dialog.
        click(d.findViewById(R.id.buttonvrbrk));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cymevo.readme", store.getDataString());
        click(d.findViewById(R.id.imjbZal2));
        assertFalse(d.isShowing());

        assertEquals(Color.parseColor("#FF6800"), header(start()));
    }

    @Test
    public void shareDialogSendsTheStoreLinkRatesAndCloses() {
        MainActivity a = start();
        click(a.findViewById(R.id.shgl));
        Dialog d = dialog();
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.imjbShr));
        // The share button starts a chooser whose EXTRA_INTENT is an ACTION_SEND with "Календарь"
        // as subject and the store link at the end of the text.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Календарь", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.cymevo.readmer"));

        // imjbOcn opens the same store page by ACTION_VIEW, and imjbZal closes the dialog.
        click(d.findViewById(R.id.imjbOcn));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cymevo.readmer", store.getDataString());
        click(d.findViewById(R.id.imjbZal));
        assertFalse(d.isShowing());
    }
}
