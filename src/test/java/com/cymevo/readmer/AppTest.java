/*
 * Base class for every test here: it runs them under Robolectric, sets a clock near noon and opens
 * the per-year SQLite databases the app writes, through its DBHelper. Set-up replaces the default
 * time zone and resets a static field of MainActivity before each test, and tear-down restores the
 * zone and closes every helper opened. The helpers work out grid positions from the current month
 * and read or write rows of the "contacts" + month tables, so tests can seed data before start()
 * and check it after clicks. click() idles the main looper after each click so listener side
 * effects are done when it returns.
 */
package com.cymevo.readmer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** Shared set-up of the tests: the host's media info, a noon clock, and the year databases. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The zone in force before the test, put back in restoreZone so the change does not leak into
     * other test classes.
     */
    private TimeZone zone;
    /**
     * One helper per year, created on first use and closed after the test.
     */
    private final Map<Integer, DBHelper> helpers = new HashMap<>();
    Calendar now;

    @Before
    public void setUpHost() {
        // Every data source reports a 100 ms length, so media players used by the app can prepare
        // and play under the test runner.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The app reads the wall clock; a zone where it is about noon keeps every test's times
        // inside today.
        zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is chosen so local time is about noon: at 03 UTC it gives GMT+09:00 and at 20
        // UTC GMT-08:00, both landing at hour 12.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
        // now is read after the zone change, so year(), month() and today() match the date the app
        // sees.
        now = Calendar.getInstance();
        // The static is reset because it outlives each activity and would otherwise carry one
        // test's value into the next.
        MainActivity.pervd = 0;
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        for (DBHelper helper : helpers.values()) {
            helper.close();
        }
    }

    Application app() {
        return RuntimeEnvironment.getApplication();
    }

    MainActivity start() {
        // setup() runs the activity through create, start and resume, so its views and lists are
        // built before the test touches them.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    int year() {
        return now.get(Calendar.YEAR);
    }

    int month() {
        return now.get(Calendar.MONTH);
    }

    int today() {
        return now.get(Calendar.DATE);
    }

    /** Another day of this month than today: the k-th of 1..28 that is not today. */
    int otherDay(int k) {
        // With today the 3rd, the 7th day that is not today is the 8th; when today is past the
        // 28th no k up to 28 can equal it, so k is returned unchanged.
        return k < today() || today() > 28 ? k : k + 1;
    }

    /** How many days of the month before lead this month's grid, weeks starting on Monday. */
    int lead() {
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday maps to 0 and Sunday to 6.
        return (new GregorianCalendar(year(), month(), 1).get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /** The grid cell (a LinearLayout whose id is its index) of a day of the shown current month. */
    View cell(MainActivity a, int day) {
        // With a lead of 6, the 1st of the month is cell 6 and the 3rd is cell 8.
        return a.findViewById(lead() + day - 1);
    }

    /** The day number of that cell, which carries the day's icon. */
    TextView number(MainActivity a, int day) {
        return (TextView) ((LinearLayout) cell(a, day)).getChildAt(0);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(View view) {
        view.performClick();
        // Idling runs what the click posted, such as dialog display and redraws, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    SQLiteDatabase db(int year) {
        // Each year has its own database named "bd" + year, holding one table per 0-based month.
        return helpers.computeIfAbsent(year, y -> new DBHelper(app(), "bd" + y)).getWritableDatabase();
    }

    /** Inserts an event row as the app stores it and returns its _id. */
    long insert(int year, int month, int day, int kt, int min, int flag, int bud, String discr) {
        ContentValues cv = new ContentValues();
        cv.put("m", month);
        cv.put("_dm", day);
        cv.put("_kt", kt);
        cv.put("min", min);
        cv.put("flag", flag);
        cv.put("bud", bud);
        cv.put("bud2", bud);
        // The defaults match an event with no alarm state and no marks except flagotm 1, and bud2
        // starts equal to bud.
        cv.put("budp", 0);
        cv.put("flagotmv", 0);
        cv.put("flagotmp", 0);
        cv.put("flagotm", 1);
        cv.put("budmtm", 1500);
        cv.put("discr", discr);
        return db(year).insert("contacts" + month, null, cv);
    }

    long insertToday(int kt, int min, int bud, String discr) {
        return insert(year(), month(), today(), kt, min, 0, bud, discr);
    }

    /** Sets one column of a row of this month's table. */
    void set(long id, String column, int value) {
        ContentValues cv = new ContentValues();
        cv.put(column, value);
        db(year()).update("contacts" + month(), cv, "_id=?", new String[]{String.valueOf(id)});
    }

    /** Counts the rows of a month table that match a where clause. */
    int count(int year, int month, String where, String... args) {
        try (Cursor c = db(year).query("contacts" + month, null, where, args, null, null, null)) {
            return c.getCount();
        }
    }

    private Cursor column(int year, int month, long id, String column) {
        return db(year).query("contacts" + month, new String[]{column}, "_id=?",
                new String[]{String.valueOf(id)}, null, null, null);
    }

    int intOf(int year, int month, long id, String column) {
        try (Cursor c = column(year, month, id, column)) {
            // -1 stands for a missing row, which the delete tests use to prove a row is gone.
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    String textOf(int year, int month, long id, String column) {
        try (Cursor c = column(year, month, id, column)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
