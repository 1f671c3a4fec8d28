/*
 * Checks the day panel: a tap on a grid cell shows the day number and that day's rows, and Retrn
 * hides the panel and removes its children. In month view, tapping a day header in the list opens
 * the same panel for that header's day. descriptions joins the texts of the panel's rows in their
 * shown order, so order errors fail too.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

/** A day's panel, opened from a grid cell or from a day header of the month list. */
public class DayTest extends AppTest {
    private static String descriptions(MainActivity a) {
        LinearLayout rows = a.findViewById(R.id.Layvnot);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            text.append(((TextView) rows.getChildAt(i).findViewById(R.id.Txsob)).getText()).append(';');
        }
        return text.toString();
    }

    @Test
    public void cellAndDayHeaderOpenTheDayPanelAndRetrnClosesIt() {
        int day = otherDay(5);
        insert(year(), month(), day, 12, 720, 0, 1500, "Отчёт");
        insert(year(), month(), day, 16, 480, 1, 1500, "Бег");
        insert(year(), month(), otherDay(6), 7, 600, 0, 1500, "Рынок");
        MainActivity a = start();

        click(cell(a, day));
        View frame = a.findViewById(R.id.Frl);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(String.valueOf(day), ((TextView) a.findViewById(R.id.txdt)).getText().toString());
        // Rows are shown by time, not by insertion: Бег at 480 comes before Отчёт at 720.
        assertEquals("Бег;Отчёт;", descriptions(a));

        click(a.findViewById(R.id.Retrn));
        assertEquals(View.GONE, frame.getVisibility());
        // Closing removes the panel's content, not just its visibility, so a later open builds it
        // again.
        assertEquals(0, ((ViewGroup) frame).getChildCount());

        click(a.findViewById(R.id.pervida));
        LinearLayout list = a.findViewById(R.id.Homloyt);
        TextView header = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView candidate = list.getChildAt(i).findViewById(R.id.txdentkoito);
            // Each header's tag is its day number as an Integer, which is how the header for
            // otherDay(6) is found.
            if (Integer.valueOf(otherDay(6)).equals(candidate.getTag())) {
                header = candidate;
            }
        }
        click(header);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("Рынок;", descriptions(a));
    }
}
