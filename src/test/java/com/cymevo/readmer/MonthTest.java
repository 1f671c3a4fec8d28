/*
 * Tests the month and year dialog opened by Otkkl and the two ways back to today. A year button
 * retitles the main screen at once, and a month button closes the dialog and redraws the grid from
 * that year's database, so the 2021 row gives the icon on its day. imh returns to the current
 * date, and after another month is chosen, a tap on one of its cells followed by VerVgl also
 * returns to it.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The month and year dialog, and the ways back to the current month. */
public class MonthTest extends AppTest {
    private static String title(MainActivity a) {
        return ((TextView) a.findViewById(R.id.textVietdn)).getText().toString();
    }

    @Test
    public void pickingYearAndMonthRedrawsTheGridFromThatYearsDatabase() {
        // The row goes to the 2021 database in month 7, which is August because months are
        // 0-based, on the 3rd.
        insert(2021, 7, 3, 5, 600, 0, 1500, "Обед в 2021");
        MainActivity a = start();
        click(a.findViewById(R.id.Otkkl));
        Dialog d = dialog();
        assertTrue(d.isShowing());
        int february = new GregorianCalendar(year(), 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        // The February label shows the length of February in the current year, 28 or 29 days.
        assertEquals("Февраль" + february + " дн.", ((TextView) d.findViewById(R.id.textViewf)).getText().toString());

        click(d.findViewById(R.id.god21));
        assertTrue(title(a).endsWith(" 2021"));
        click(d.findViewById(R.id.textViewav));
        assertFalse(d.isShowing());
        assertEquals("Август 2021", title(a));
        // August 2021 starts on a Sunday: the grid, weeks from Monday, leads with July 26..31.
        for (int i = 0; i < 6; i++) {
            assertEquals(String.valueOf(26 + i), a.tb[2 * i].getText().toString());
        }
        assertEquals("1", a.tb[12].getText().toString());
        // With a lead of 6, August 3 is cell 8 and has the 2021 row's icon; August 4 in cell 9 has
        // none.
        assertNotNull(a.tb[2 * 8].getCompoundDrawables()[2]);
        assertNull(a.tb[2 * 9].getCompoundDrawables()[2]);

        click(a.findViewById(R.id.imh));
        // The title ends with today's day and year again, showing that imh left August 2021.
        assertTrue(title(a).endsWith(" " + today() + " " + year()));

        click(a.findViewById(R.id.Otkkl));
        click(dialog().findViewById(R.id.god22));
        click(dialog().findViewById(R.id.textViewm));
        assertEquals("Март 2022", title(a));
        // A cell of March 2022 is tapped before VerVgl, so the return to today is checked from a
        // changed state.
        click(a.lv[10]);
        click(a.findViewById(R.id.VerVgl));
        assertTrue(title(a).endsWith(" " + today() + " " + year()));
    }
}
