/*
 * Checks the alarm box on the first row of today's list as a two-way switch. The row is inserted
 * with bud2 and budp changed away from their insert defaults, so both taps show a visible effect.
 * The first tap sets budp to 4, removes the notification posted under the row's id and leaves an
 * alarm scheduled. The second tap sets budp to 0 and copies bud back into bud2.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.LinearLayout;

import org.junit.Test;

/** The alarm box of a row turns its alarm off (budp 4) and back on with bud2 reset to bud. */
public class AlarmBoxTest extends AppTest {
    /**
     * Row 0 of Homloyt is the only row here, since the test inserts a single event for today.
     */
    private static void tapBox(MainActivity a) {
        click(((LinearLayout) a.findViewById(R.id.Homloyt)).getChildAt(0).findViewById(R.id.chektxbd));
    }

    @Test
    public void boxSwitchesTheAlarmOffAndOn() {
        // bud and bud2 both start at 870; bud2 is then moved to 880 so the second tap's reset to
        // 870 can be seen.
        long id = insertToday(10, 900, 870, "Встреча");
        set(id, "bud2", 880);
        set(id, "budp", 1);
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        MainActivity a = start();
        // The notification id is the row id cast to int, and the first tap must cancel that exact
        // id.
        notifications.notify((int) id, new Notification.Builder(a, "Notify_Readme").setSmallIcon(R.drawable.ic_sharp_access_time_24).build());

        tapBox(a);
        assertEquals(4, intOf(year(), month(), id, "budp"));
        assertNull(shadowOf(notifications).getNotification((int) id));
        assertTrue(shadowOf(a.getSystemService(AlarmManager.class)).getScheduledAlarms().size() > 0);

        tapBox(a);
        assertEquals(0, intOf(year(), month(), id, "budp"));
        assertEquals(870, intOf(year(), month(), id, "bud2"));
    }
}
