/*
 * Checks the first screen after launch with a saved theme and filter and one event today. The grid
 * must hold six weeks of seven cells, starting on a Monday, with the tail of the previous month,
 * this month and the head of the next. Today is red and has the event icon, and the title shows
 * the Russian month name, the day and the year. The theme colour, the Sort label, today's list,
 * the notification channel and the main banner are checked as well.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The launcher start shows this month's grid, the saved theme and filter, and today's list. */
public class LaunchTest extends AppTest {
    @Test
    public void launchShowsCurrentMonthWithTodayAndItsEvents() {
        // commit() writes the preferences at once, so the activity reads theme 2 and sort 0 when
        // it starts.
        app().getSharedPreferences("MainActivity", 0).edit().putInt("saved_text", 2).putInt("saved_sort", 0).commit();
        insertToday(4, 600, 570, "Кофе с Олей");
        MainActivity a = start();

        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH), day = now.get(Calendar.DATE);
        Calendar first = new GregorianCalendar(year, month, 1);
        int lead = lead();
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // For January, month - 1 is -1; the lenient GregorianCalendar turns it into December of
        // the year before.
        int prevDays = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);

        LinearLayout grid = a.findViewById(R.id.l1);
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 42; i++) {
            TextView number = (TextView) ((LinearLayout) ((LinearLayout) grid.getChildAt(i / 7)).getChildAt(i % 7)).getChildAt(0);
            // With a lead of 3 and 30 days before, cells 0 to 2 show 28 to 30; cell 3 shows 1, and
            // cells from lead + days on count from 1 again.
            int expected = i < lead ? prevDays - lead + i + 1 : i < lead + days ? i - lead + 1 : i - lead - days + 1;
            assertEquals("cell " + i, String.valueOf(expected), number.getText().toString());
        }
        TextView today = number(a, day);
        // Today's number is drawn in pure red and carries the event icon as its right drawable.
        assertEquals(Color.RED, today.getCurrentTextColor());
        assertNotNull(today.getCompoundDrawables()[2]);
        String[] months = {"Январь", "Февраль", "Март", "Апрель", "Май", "Июнь", "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"};
        assertEquals(months[month] + " " + day + " " + year, ((TextView) a.findViewById(R.id.textVietdn)).getText().toString());

        // Theme 2 colours the rl background with #FF01579B.
        assertEquals(Color.parseColor("#FF01579B"), ((ColorDrawable) a.findViewById(R.id.rl).getBackground()).getColor());
        assertEquals("Все", ((Button) a.findViewById(R.id.Sort)).getText().toString());
        LinearLayout list = a.findViewById(R.id.Homloyt);
        assertEquals(1, list.getChildCount());
        assertEquals("Кофе с Олей", ((TextView) list.getChildAt(0).findViewById(R.id.Txsob)).getText().toString());

        assertNotNull(a.getSystemService(NotificationManager.class).getNotificationChannel("Notify_Readme"));
        View banner = ((LinearLayout) a.findViewById(R.id.Lrb)).getChildAt(0);
        assertEquals(BannerAdView.class, banner.getClass());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
