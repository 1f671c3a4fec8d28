/*
 * Drives the event-adding flow end to end: each test opens the add dialog from a grid cell or the
 * day panel, fills category, time, alarm and text, saves, then checks the stored row in this
 * month's table together with the list, the icon and the scheduled alarm. Long-pressing a cell
 * opens a panel whose buttons open the dialog, while a plain tap opens the day panel with its own
 * add buttons. Every step goes through click(), which idles the main looper so dialog and database
 * work finish before the next assertion.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

/** Adding an event from a long-pressed cell or the day panel, through the ustbk dialog. */
public class AddEventTest extends AppTest {
    /**
     * One long-press flow on day otherDay(7) that checks both a saved event and a cancelled one,
     * so a leftover choice from the cancelled dialog would show up in the final assertion.
     */
    @Test
    public void longPressCategoryTimeAlarmAndTextSaveOneRow() {
        int day = otherDay(7);
        MainActivity a = start();
        cell(a, day).performLongClick();
        // The long-press panel hosts its own banner as the first child of Lrb2, apart from the
        // main screen's Lrb banner.
        assertTrue(((ViewGroup) a.findViewById(R.id.Lrb2)).getChildAt(0) instanceof BannerAdView);
        click(a.findViewById(R.id.prk));
        Dialog d = dialog();
        assertEquals(View.VISIBLE, d.findViewById(R.id.Linchecvr).getVisibility());
        click(d.findViewById(R.id.Chdoob));
        click(d.findViewById(R.id.BChbvkbud));
        View hours = d.findViewById(R.id.Linchecbudvtechdn);
        assertEquals(View.VISIBLE, hours.getVisibility());
        // The hour boxes are found by tag, so the tag string must match the minute value saved
        // into bud, bud2 and budmtm (480 here).
        click(hours.findViewWithTag("480"));
        ((EditText) d.findViewById(R.id.ustcob)).setText("  Встреча\n\n\nс Олей  ");
        click(d.findViewById(R.id.Cohsob));

        // The text is saved trimmed and with its run of blank lines collapsed to one newline, and
        // Chdoob gives min 780 with flag 2, the same pair the preset test expects.
        assertEquals(1, count(year(), month(), "_dm=? and _kt=1 and min=780 and flag=2 and bud=480 and bud2=480"
                + " and budmtm=480 and budp=0 and flagotm=1 and discr=?", String.valueOf(day), "Встреча\nс Олей"));
        LinearLayout rows = a.findViewById(R.id.Layvnot);
        assertEquals(1, rows.getChildCount());
        assertEquals("До обеда", ((TextView) rows.getChildAt(0).findViewById(R.id.Txtm)).getText().toString());
        ShadowAlarmManager alarms = shadowOf(a.getSystemService(AlarmManager.class));
        // The alarm scheduled for the new event carries fnamesob 1 in its intent extras.
        assertEquals(1, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getIntExtra("fnamesob", 0));
        click(a.findViewById(R.id.Retrn));
        // The right compound drawable on the day number shows that the day now has an event.
        assertNotNull(number(a, day).getCompoundDrawables()[2]);

        cell(a, otherDay(8)).performLongClick();
        click(a.findViewById(R.id.drgk));
        ((EditText) dialog().findViewById(R.id.ustcob)).setText("Не надо");
        click(dialog().findViewById(R.id.Cutra));
        click(dialog().findViewById(R.id.Retdial));
        // Retdial closes the dialog without saving, so no row exists for otherDay(8).
        assertEquals(0, count(year(), month(), "_dm=?", String.valueOf(otherDay(8))));
        // A cancelled dialog's choice does not reach the next one: its time button stays as opened.
        click(a.findViewById(R.id.drgk));
        // The two taps on BTxtm go round its choices; after two it reads "В течение дня" only if
        // the dialog opened in its default state rather than with Cutra from the cancelled one.
        click(dialog().findViewById(R.id.BTxtm));
        click(dialog().findViewById(R.id.BTxtm));
        assertEquals("В течение дня", ((TextView) dialog().findViewById(R.id.BTxtm)).getText().toString());
    }

    @Test
    public void presetTimesAndAnEmptyChoiceGiveTheirMinutes() {
        MainActivity a = start();
        click(cell(a, otherDay(3)));
        String[][] presets = {{"Cutra", "660", "1"}, {"Chdoob", "780", "2"}, {"Chbposob", "960", "3"},
                {"Vecher", "1320", "4"}, {null, "1080", "5"}};
        for (String[] preset : presets) {
            click(a.findViewById(R.id.Dobsob2));
            click(a.findViewById(R.id.vzk));
            // A null name means no time button is pressed, which must still save min 1080 with
            // flag 5.
            if (preset[0] != null) {
                click(dialog().findViewById(a.getResources().getIdentifier(preset[0], "id", a.getPackageName())));
            }
            ((EditText) dialog().findViewById(R.id.ustcob)).setText(preset[1]);
            click(dialog().findViewById(R.id.Cohsob));
            assertEquals(preset[1], 1, count(year(), month(), "min=? and flag=? and discr=? and bud=1500",
                    preset[1], preset[2], preset[1]));
        }
    }

    @Test
    public void alarmBeforeAPickedTimeIsWorkedBackAndClampedAtZero() {
        MainActivity a = start();
        click(a.findViewById(R.id.Dobsob3));
        click(a.findViewById(R.id.avtk));
        Dialog d = dialog();
        TimePicker picker = d.findViewById(R.id.timePicnew);
        click(d.findViewById(R.id.Chbvrm));
        picker.setHour(0);
        picker.setMinute(30);
        click(d.findViewById(R.id.BChbvkbud));
        View minutes = d.findViewById(R.id.Linchecbud);
        assertEquals(View.VISIBLE, minutes.getVisibility());
        click(minutes.findViewWithTag("60"));
        assertEquals("0 : 0", ((TextView) d.findViewById(R.id.BChbvkbud)).getText().toString());

        // After BTxtm the picker edits the event time again, and the alarm label follows it: 10:00
        // is 600 minutes, minus the 60 lead gives 540, shown as "9 : 0".
        click(d.findViewById(R.id.BTxtm));
        picker.setHour(10);
        picker.setMinute(0);
        assertEquals("9 : 0", ((TextView) d.findViewById(R.id.BChbvkbud)).getText().toString());
        click(d.findViewById(R.id.Cohsob));
        // The saved row holds min 600, bud 540 and budmtm 60, the lead that was picked.
        assertEquals(1, count(year(), month(), "_dm=? and _kt=11 and min=600 and flag=0 and bud=540 and budmtm=60",
                String.valueOf(today())));
    }
}
