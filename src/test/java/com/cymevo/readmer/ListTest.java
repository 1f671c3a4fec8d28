/*
 * Checks the Sort filter and the pervida view switch on one data set: two rows today, one of them
 * with flagotm 0, one row with flagotm 0 on otherDay(9) and a default row on otherDay(10). Sort
 * shows "Ждут", saves 1 under saved_sort, keeps only flagotm 1 rows in the list and drops the icon
 * of a day left with none. pervida switches the list between today and the month, and Sort back to
 * "Все" restores the hidden rows.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

/** Sort filters grid and list to waiting events and is saved; pervida shows day or month. */
public class ListTest extends AppTest {
    @Test
    public void sortFiltersWaitingEventsAndPervidaSwitchesDayAndMonth() {
        insertToday(3, 1200, 1500, "Вечеринка");
        set(insertToday(5, 780, 1500, "Обед"), "flagotm", 0);
        set(insert(year(), month(), otherDay(9), 16, 480, 1, 1500, "Бег"), "flagotm", 0);
        insert(year(), month(), otherDay(10), 14, 1000, 3, 1500, "Парк");
        MainActivity a = start();
        LinearLayout list = a.findViewById(R.id.Homloyt);
        // Before filtering, today's list shows both of today's rows.
        assertEquals(2, list.getChildCount());
        assertNotNull(number(a, otherDay(9)).getCompoundDrawables()[2]);

        click(a.findViewById(R.id.Sort));
        assertEquals("Ждут", ((Button) a.findViewById(R.id.Sort)).getText().toString());
        assertEquals(1, app().getSharedPreferences("MainActivity", 0).getInt("saved_sort", 0));
        assertEquals(1, list.getChildCount());
        assertEquals("Вечеринка", ((TextView) list.getChildAt(0).findViewById(R.id.Txsob)).getText().toString());
        // otherDay(9) has only a flagotm 0 row, so it loses its icon, while otherDay(10) keeps it.
        assertNull(number(a, otherDay(9)).getCompoundDrawables()[2]);
        assertNotNull(number(a, otherDay(10)).getCompoundDrawables()[2]);

        click(a.findViewById(R.id.pervida));
        assertEquals("Месяц", ((Button) a.findViewById(R.id.pervida)).getText().toString());
        int shownDays = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View header = list.getChildAt(i).findViewById(R.id.txdentkoito);
            shownDays += header.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        // Under the filter, the month view shows two day headers, for today and otherDay(10).
        assertEquals(2, shownDays);

        click(a.findViewById(R.id.Sort));
        assertEquals("Все", ((Button) a.findViewById(R.id.Sort)).getText().toString());
        assertEquals(3, list.getChildCount());
        click(a.findViewById(R.id.pervida));
        assertEquals("День", ((Button) a.findViewById(R.id.pervida)).getText().toString());
        // Back in day view, today's two rows show again.
        assertEquals(2, list.getChildCount());
    }
}
