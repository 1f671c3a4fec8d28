/*
 * Tests the redsob dialog opened from a row's Redakr button: its fields are filled from the row,
 * changes are saved to that row only, and Delsob deletes it. Deleting from the Otmechen menu is
 * checked as well, and when the last row goes the list shows the no-events text for today. A row
 * saved with budmtm 0 reopens with the picker alarm box checked, and a picked time is stored as
 * minutes.
 */
package com.cymevo.readmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;

/** Editing a row in the redsob dialog, and deleting rows from it or from minnast. */
public class EditTest extends AppTest {
    /**
     * Today's rows are listed by time, so index 1 is the 900-minute row inserted second.
     */
    private static View row(MainActivity a, int index) {
        return ((LinearLayout) a.findViewById(R.id.Homloyt)).getChildAt(index);
    }

    @Test
    public void redsobIsFilledFromTheRowAndSavesOnlyThatRow() {
        long first = insert(year(), month(), today(), 2, 660, 1, 1500, "Торт");
        long second = insert(year(), month(), today(), 8, 900, 0, 840, "Гости");
        set(second, "budmtm", 840);
        MainActivity a = start();
        click(row(a, 1).findViewById(R.id.Redakr));
        Dialog d = dialog();
        assertEquals("Гости", ((TextView) d.findViewById(R.id.ustcob)).getText().toString());
        // min 900 is shown as hours and minutes: 900 / 60 is 15 with 0 left over, giving "15 : 0".
        assertEquals("15 : 0", ((TextView) d.findViewById(R.id.BTxtm)).getText().toString());
        assertTrue(((CheckBox) d.findViewById(R.id.Chbvrm)).isChecked());
        // The hour box tagged "840" is checked because budmtm was set to 840.
        assertTrue(((CheckBox) d.findViewById(R.id.Linchecbudvtechdn).findViewWithTag("840")).isChecked());
        assertEquals("Гости", ((TextView) d.findViewById(R.id.Namsob)).getText().toString());

        click(d.findViewById(R.id.Vecher));
        // Picking the Vecher preset turns off the Chbvrm box.
        assertFalse(((CheckBox) d.findViewById(R.id.Chbvrm)).isChecked());
        ((EditText) d.findViewById(R.id.ustcob)).setText("Гости у нас");
        click(d.findViewById(R.id.cafk));
        click(d.findViewById(R.id.CohRedsob));

        // After Vecher and cafk the row holds _kt 4, min 1320 and flag 4, while the alarm keeps
        // its 840.
        assertEquals(4, intOf(year(), month(), second, "_kt"));
        assertEquals(1320, intOf(year(), month(), second, "min"));
        assertEquals(4, intOf(year(), month(), second, "flag"));
        assertEquals(840, intOf(year(), month(), second, "bud"));
        assertEquals("Гости у нас", textOf(year(), month(), second, "discr"));
        // The other row keeps its text and time, and the count of two shows the edit did not add a
        // row.
        assertEquals("Торт", textOf(year(), month(), first, "discr"));
        assertEquals(660, intOf(year(), month(), first, "min"));
        assertEquals(2, count(year(), month(), null));
    }

    @Test
    public void delsobInRedsobOrInTheMenuDeletesTheRow() {
        long first = insert(year(), month(), today(), 2, 660, 1, 1500, "Торт");
        long second = insert(year(), month(), today(), 8, 900, 0, 840, "Гости");
        MainActivity a = start();
        click(row(a, 0).findViewById(R.id.Redakr));
        click(dialog().findViewById(R.id.Delsob));
        // Delsob deletes and closes the dialog in one step.
        assertFalse(dialog().isShowing());
        assertEquals(-1, intOf(year(), month(), first, "_id"));
        assertEquals(1, ((LinearLayout) a.findViewById(R.id.Homloyt)).getChildCount());

        click(row(a, 0).findViewById(R.id.Otmechen));
        click(dialog().findViewById(R.id.Delsob));
        assertEquals(-1, intOf(year(), month(), second, "_id"));
        assertEquals(0, ((LinearLayout) a.findViewById(R.id.Homloyt)).getChildCount());
        assertTrue(((TextView) a.findViewById(R.id.sobdel)).getText().toString().startsWith("Нет событий на " + today()));
    }

    @Test
    public void anAlarmSetWithThePickerReopensWithThePickerOn() {
        // budmtm 0 is the state in which the dialog reopens with Chbvrmbud checked and the picker
        // enabled.
        long id = insert(year(), month(), today(), 5, 660, 1, 500, "Обед");
        set(id, "budmtm", 0);
        MainActivity a = start();
        click(row(a, 0).findViewById(R.id.Redakr));
        Dialog d = dialog();
        click(d.findViewById(R.id.BChbvkbud));
        assertTrue(((CheckBox) d.findViewById(R.id.Chbvrmbud)).isChecked());
        TimePicker picker = d.findViewById(R.id.timePicnew);
        assertTrue(picker.isEnabled());
        picker.setHour(9);
        picker.setMinute(15);
        click(d.findViewById(R.id.CohRedsob));
        // The picked 9:15 is stored as 9 * 60 + 15 = 555 minutes in bud.
        assertEquals(555, intOf(year(), month(), id, "bud"));
    }
}
