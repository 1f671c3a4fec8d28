/*
 * Checks ShortTimeEntryReceiver under Robolectric. Each test inserts alarm rows through the
 * AppTest helpers, sends a broadcast and idles the main looper so the receiver runs. It then reads
 * the next scheduled alarm in the shadow AlarmManager for its trigger time and the intent saved in
 * its PendingIntent. Times are minutes of the day in the default zone.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;

/** The receiver arms the earliest waiting alarm of today, rings it, and repeats it. */
public class ReceiverTest extends AppTest {
    /**
     * Minute of the day now in the default zone, e.g. 14:35 gives 875.
     */
    private int minute() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app().getSystemService(AlarmManager.class));
    }

    /**
     * Robolectric queues the broadcast on the main looper, so without idle() the receiver has not
     * run when the assertions read the alarms.
     */
    private void broadcast(Intent intent) {
        app().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Today's local midnight plus minutes. The long factor keeps the product out of int range, and
     * values past 1440 run into tomorrow, so 24 * 60 is the next midnight.
     */
    private static long midnightPlus(int minutes) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() + minutes * 60000L;
    }

    /**
     * Accepts a trigger from when up to 61 s after it, so any second of that minute, or just past
     * it, passes; the message shows both values.
     */
    private void assertArmedAt(long when) {
        long at = alarms().peekNextScheduledAlarm().triggerAtTime;
        assertTrue(at + " vs " + when, at >= when && at < when + 61000);
    }

    private Intent armed() {
        return shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent();
    }

    @Test
    public void armsTheEarliestWaitingAlarmOfTodayElseMidnight() {
        // The rows at m + 1, m + 3 and m + 5 are earlier than m + 10 but carry the field values
        // set below, one at m + 2 is on another day and m - 10 is already past, so arming at m +
        // 10 shows all of them are passed over.
        int m = minute();
        long later = insertToday(2, m + 60, m + 30, "Торт");
        long earliest = insertToday(5, m + 60, m + 10, "Суп");
        set(insertToday(7, m + 60, m + 5, "Сделано"), "flagotm", 0);
        set(insertToday(8, m + 60, m + 3, "Пауза"), "flagotmp", 1);
        insertToday(9, m + 60, m - 10, "Прошло");
        set(insertToday(10, m + 60, m + 1, "Уже звонило"), "budp", 1);
        insert(year(), month(), otherDay(11), 11, m + 60, 0, m + 2, "Другой день");

        broadcast(new Intent(app(), ShortTimeEntryReceiver.class).putExtra("fnamesob", 1));
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertArmedAt(midnightPlus(m + 10));
        assertEquals(String.valueOf(earliest), armed().getStringExtra("notiftitl1"));
        assertEquals("Обед/Столовая", armed().getStringExtra("notiftitl2"));
        assertEquals("Суп", armed().getStringExtra("notiftitl3"));

        set(earliest, "flagotm", 0);
        set(later, "flagotm", 0);
        // With the two armable rows now set like the skipped one at m + 5, nothing waits today, so
        // the boot broadcast must arm tomorrow's midnight with fnamesob 1.
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertArmedAt(midnightPlus(24 * 60));
        assertEquals(1, armed().getIntExtra("fnamesob", 0));
    }

    @Test
    public void ringingPlaysNotifiesOpensTheAppAndMovesTheRepeatOn() {
        app().getSharedPreferences("Bud", 0).edit().putInt("saved_bras", 1).putInt("saved_bint", 5)
                .putInt("SAVED_MELKAT5", R.raw.sax).putFloat("saved_bugr", 0.5f).commit();
        int m = minute();
        long id = insertToday(5, m + 60, m, "Суп");
        start();
        broadcast(new Intent(app(), ShortTimeEntryReceiver.class).putExtra("fnamesob", 1));
        // fireAlarm sends the alarm's PendingIntent, and the second idle() delivers it so the
        // receiver rings.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        // The notification id is the row id cast to int, and its title puts "Календарь" before the
        // label.
        Notification n = shadowOf(app().getSystemService(NotificationManager.class)).getNotification((int) id);
        assertEquals("Календарь Обед/Столовая", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Суп", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShortTimeEntryReceiver.cast22.isPlaying());
        assertEquals(R.raw.sax, shadowOf(ShortTimeEntryReceiver.cast22).getSourceResId());

        // After ringing, budp is 1 and bud2 holds the next minute; the window up to minute() + 5
        // allows for the clock moving on, and that minute must be armed.
        assertEquals(1, intOf(year(), month(), id, "budp"));
        int repeat = intOf(year(), month(), id, "bud2");
        assertTrue(String.valueOf(repeat), repeat >= m + 5 && repeat <= minute() + 5);
        assertArmedAt(midnightPlus(repeat));
    }

    @Test
    public void theMidnightRescheduleArmsAnAlarmSetAtMidnight() throws InterruptedException {
        // Waits out the last 10 s of a minute so the minute read below is still current when the
        // receiver runs.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (utc.get(Calendar.SECOND) > 50) {
            Thread.sleep(11000);
            utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        }
        // A zone where this minute is 00:00, when the reschedule set for midnight runs.
        int behind = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
        // Picks the fixed GMT offset that makes this UTC minute local midnight: UTC 03:20 gives
        // behind 200 and GMT-03:20, while UTC 20:00 gives 1200, offset 240 and GMT+04:00.
        int offset = behind <= 720 ? behind : 1440 - behind;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", behind <= 720 ? "-" : "+", offset / 60, offset % 60)));
        now = Calendar.getInstance();
        long midnight = insertToday(5, 0, 0, "Полночь");
        insertToday(2, 600, 600, "Торт");

        // The row at minute 0 is the current minute in this zone and comes before the one at 600,
        // so it must be the one armed.
        broadcast(new Intent(app(), ShortTimeEntryReceiver.class).putExtra("fnamesob", 1));
        assertArmedAt(midnightPlus(0));
        assertEquals(String.valueOf(midnight), armed().getStringExtra("notiftitl1"));
    }
}
