/*
 * Checks that the alarm settings frame writes each choice to the "Bud" preferences and shows it
 * again when reopened. Volume is set by synthetic drags on the seek bar and read back as a float.
 * Melody, interval and repeat boxes are clicked and checked as int keys, including the off box
 * that sets the repeat count to zero. Closing the frame with buttonNotl and opening it again
 * proves the boxes are rebuilt from the saved values.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Test;

/** The alarm settings panel saves volume, a melody per category, interval and repeats. */
public class AlarmSettingsTest extends AppTest {
    /**
     * Sends a down, two moves through the midpoint and an up at mid-height, all starting at the
     * same uptime, then idles the looper so the bar's change listener and any posted work have run
     * before the caller reads the preferences.
     */
    private static void drag(SeekBar bar, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void optionBoxesAndVolumeAreSavedForTheReceiver() {
        MainActivity a = start();
        click(a.findViewById(R.id.imageValarm));
        View frame = a.findViewById(R.id.Frl);
        assertEquals(View.VISIBLE, frame.getVisibility());
        SharedPreferences bud = app().getSharedPreferences("Bud", 0);

        SeekBar bar = a.findViewById(R.id.seekBar);
        // Dragging to 5 pixels short of the right edge must store a volume above 0.9; the 5-pixel
        // margin keeps the touch inside the bar.
        drag(bar, 5, bar.getWidth() - 5);
        assertTrue(bud.getFloat("saved_bugr", 0) > 0.9f);
        // Dragging back to the middle gives a volume between 0.3 and 0.7, so the stored value
        // tracks the thumb position and not just its ends.
        drag(bar, bar.getWidth() - 5, bar.getWidth() / 2f);
        float volume = bud.getFloat("saved_bugr", 0);
        assertTrue(String.valueOf(volume), volume > 0.3f && volume < 0.7f);

        click(a.findViewById(R.id.m3));
        View melodies = a.findViewById(R.id.scrvibmelsob1);
        assertEquals(View.VISIBLE, melodies.getVisibility());
        // The melody list is shown under lm3, the block of the m3 category that was tapped.
        assertEquals(a.findViewById(R.id.lm3), melodies.getParent());
        click(a.findViewById(R.id.checm5));
        // The melody is stored per category under SAVED_MELKAT3 as its raw resource id, and
        // choosing it also starts playing it.
        assertEquals(R.raw.discover, bud.getInt("SAVED_MELKAT3", 0));
        assertEquals("Diamic feat cloudfield discover", ((CheckBox) a.findViewById(R.id.Txmelkat3)).getText().toString());
        assertTrue(a.budm.isPlaying());

        click(a.findViewById(R.id.checp2));
        assertEquals(10, bud.getInt("saved_bint", 0));
        // Choosing checpv2 writes both saved_bras and saved_bsp as 2.
        click(a.findViewById(R.id.checpv2));
        assertEquals(2, bud.getInt("saved_bras", 0));
        assertEquals(2, bud.getInt("saved_bsp", 0));
        click(a.findViewById(R.id.checpvoff));
        // The default of -1 makes this fail if the key was removed rather than written as 0.
        assertEquals(0, bud.getInt("saved_bras", -1));
        assertTrue(((CheckBox) a.findViewById(R.id.checpvoff)).isChecked());

        click(a.findViewById(R.id.buttonNotl));
        assertEquals(View.GONE, frame.getVisibility());
        click(a.findViewById(R.id.imageValarm));
        assertEquals("Diamic feat cloudfield discover", ((CheckBox) a.findViewById(R.id.Txmelkat3)).getText().toString());
        assertTrue(((CheckBox) a.findViewById(R.id.checp2)).isChecked());
    }
}
