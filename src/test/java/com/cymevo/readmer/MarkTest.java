/*
 * Tests the three marks of the Otmechen menu on a single row today: otmet toggles flagotm, vopros
 * toggles flagotmv and pauza toggles flagotmp. Each choice closes the menu, saves its flag to the
 * row and redraws the row, which the test reads from the lamp drawable, the Redakr button, the
 * icon strip and the alarm box. Marking done also leaves an alarm scheduled, and undoing pauza and
 * vopros returns the row to its first look.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;

/** The minnast menu marks a row done, as a question or paused, and back. */
public class MarkTest extends AppTest {
    private static View row(MainActivity a) {
        return ((LinearLayout) a.findViewById(R.id.Homloyt)).getChildAt(0);
    }

    private static void menu(MainActivity a, int item) {
        click(row(a).findViewById(R.id.Otmechen));
        click(dialog().findViewById(item));
    }

    /**
     * Returns the resource id the lamp image was created from, so the test can tell lighpr from
     * lighpr2.
     */
    private static int lamp(MainActivity a) {
        return shadowOf(((ImageView) row(a).findViewById(R.id.Imlamp)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void otmetVoprosAndPauzaToggleTheirFlagsAndTheRowFollows() {
        long id = insertToday(5, 780, 760, "Обед");
        MainActivity a = start();
        assertEquals(R.drawable.lighpr, lamp(a));

        menu(a, R.id.otmet);
        assertFalse(dialog().isShowing());
        // otmet turns flagotm from the insert default of 1 to 0, switches the lamp to lighpr2 and
        // makes Redakr unclickable.
        assertEquals(0, intOf(year(), month(), id, "flagotm"));
        assertEquals(R.drawable.lighpr2, lamp(a));
        assertFalse(row(a).findViewById(R.id.Redakr).isClickable());
        assertTrue(shadowOf(a.getSystemService(AlarmManager.class)).getScheduledAlarms().size() > 0);
        menu(a, R.id.otmet);
        assertEquals(1, intOf(year(), month(), id, "flagotm"));
        assertTrue(row(a).findViewById(R.id.Redakr).isClickable());

        menu(a, R.id.vopros);
        assertEquals(1, intOf(year(), month(), id, "flagotmv"));
        // A question mark shows the Layuticon strip and its vopros2 icon.
        assertEquals(View.VISIBLE, row(a).findViewById(R.id.Layuticon).getVisibility());
        assertEquals(View.VISIBLE, row(a).findViewById(R.id.vopros2).getVisibility());

        menu(a, R.id.pauza);
        assertEquals(1, intOf(year(), month(), id, "flagotmp"));
        assertEquals(View.VISIBLE, row(a).findViewById(R.id.pauza2).getVisibility());
        // Pause disables the row's alarm box and shows lighpr2, the same lamp as a done row.
        assertFalse(row(a).findViewById(R.id.chektxbd).isEnabled());
        assertEquals(R.drawable.lighpr2, lamp(a));
        menu(a, R.id.pauza);
        menu(a, R.id.vopros);
        assertEquals(0, intOf(year(), month(), id, "flagotmp"));
        assertEquals(0, intOf(year(), month(), id, "flagotmv"));
        assertEquals(View.GONE, row(a).findViewById(R.id.vopros2).getVisibility());
        assertTrue(((CheckBox) row(a).findViewById(R.id.chektxbd)).isEnabled());
    }
}
