/*
 * Tests the copy and move items of the row menu opened with Otmechen. Copy keeps the copy bar
 * visible and pastes the event on every tapped or long-pressed day until Imbutclozcopid closes it;
 * after that a tap opens the day panel instead. Move deletes the original at once and pastes it
 * only on the next tapped day. rowsOn matches every field of the seeded row, so a paste counts
 * only if it keeps kind, time, alarm and text.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;

/** Copy pastes an event on each tapped day until the copy bar is closed; move pastes once. */
public class CopyTest extends AppTest {
    /**
     * Row 0 is used because today holds the single seeded event.
     */
    private static void menu(MainActivity a, int item) {
        click(((LinearLayout) a.findViewById(R.id.Homloyt)).getChildAt(0).findViewById(R.id.Otmechen));
        click(dialog().findViewById(item));
    }

    private int rowsOn(int day) {
        return count(year(), month(), "_dm=? and _kt=7 and min=600 and bud=570 and discr='Рынок'", String.valueOf(day));
    }

    @Test
    public void copyPastesUntilClosedAndMoveDeletesAndPastesOnce() {
        insertToday(7, 600, 570, "Рынок");
        MainActivity a = start();
        menu(a, R.id.copi);
        View bar = a.findViewById(R.id.Lrejcop);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Other jobs between copy and paste must not lose the copied event.
        click(a.findViewById(R.id.modc));
        click(dialog().findViewById(R.id.imjbZal2));
        click(a.findViewById(R.id.Sort));
        assertEquals(R.drawable.shoping, shadowOf(((ImageView) a.findViewById(R.id.imajecop)).getDrawable()).getCreatedFromResId());
        click(cell(a, otherDay(1)));
        // A long press pastes the same way a tap does while copying.
        cell(a, otherDay(2)).performLongClick();
        assertEquals(1, rowsOn(otherDay(1)));
        assertEquals(1, rowsOn(otherDay(2)));
        click(a.findViewById(R.id.Imbutclozcopid));
        assertEquals(View.GONE, bar.getVisibility());
        click(cell(a, otherDay(3)));
        assertEquals(0, rowsOn(otherDay(3)));
        // With the bar closed, the tap opens the day panel, which Retrn closes before the move
        // step.
        assertEquals(View.VISIBLE, a.findViewById(R.id.Frl).getVisibility());
        click(a.findViewById(R.id.Retrn));

        menu(a, R.id.perens);
        assertEquals(0, rowsOn(today()));
        click(cell(a, otherDay(4)));
        assertEquals(1, rowsOn(otherDay(4)));
        assertEquals(View.GONE, bar.getVisibility());
        click(cell(a, otherDay(5)));
        assertEquals(0, rowsOn(otherDay(5)));
        // Three rows are left: the copies on otherDay(1) and otherDay(2) and the moved one on
        // otherDay(4).
        assertEquals(3, count(year(), month(), null));
    }
}
