package com.cymevo.readmer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.yandex.mobile.ads.banner.AdSize;

import java.text.MessageFormat;

/**
 * Calendar screen that lays out a 42-cell month grid. Each cell's number sits at an even index of
 * tb (cell k uses tb[k * 2]). It fills cells from per-month SQLite tables and drives a volume
 * SeekBar for the budm player.
 */
public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {


    /**
     * Static, so the value outlives this activity instance. Both cell handlers set it to 1 when a
     * day panel opens.
     */
    static int Othom;
    static int yearactual;
    int year, Nmc, yeard, drktd, pmc, stn, sort, vibc, intidsob2, regclikcopsob, flagpersb;
    int lftp;
    float ugrb;
    String montys, den, rdd2cl, rdd3cl, Immc, fncl;
    ImageView imalrm;
    TextView[] tb;
    SQLiteDatabase database;
    DBHelper dbHelper;
    View itemden, Podd;
    Cursor cursor;
    TextView tm, txdt, tximmc;
    MediaPlayer budm, cast21;
    LayoutInflater ltInflater;
    LinearLayout L11, Shapk, Layvnot, Lkndobsob, Lknvervden, Lrejcop, shapkprom, mintag, shpkvibkat, redrel;
    private LinearLayout mRootLayout;
    private LinearLayout mRootLayout2;
    LinearLayout[] lv;
    Drawable image;
    FrameLayout frameLayout;
    ImageView imajecop;

    /**
     * Stored in the separate "Bud" file, apart from the activity's own preferences.
     */
    private void savetextnBud(float beg) {
        sPrefbud = getSharedPreferences("Bud", MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefbud.edit();
        editor.putFloat("saved_bugr", beg);
        editor.apply();
    }
private void loadtextn2() {
        sPrefbud = getSharedPreferences("Bud", MODE_PRIVATE);

    }
    SharedPreferences sPref, sPrefbud;
    private void createNotificationChannel() {
        // The NotificationChannel class only exists on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Posted notifications must use the id "Notify_Readme". Creating a channel that
            // already exists changes nothing, so calling this again is harmless.
            NotificationChannel channel = new NotificationChannel("Notify_Readme", "notify-calendar", importance);
            channel.setDescription("Calendar Readme");
            channel.setShowBadge(true);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    private void savetext(String key, int value) {
        sPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sPref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private void loadtext() {
        sPref = getPreferences(MODE_PRIVATE);
        // vibc defaults to 1 and sort to 0 when nothing has been saved yet.
        vibc = sPref.getInt("saved_text", Integer.parseInt("1"));
        sort = sPref.getInt("saved_sort", 0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        lftp = progress;
        // MediaPlayer volume takes 0.0 to 1.0, so progress is expected in the 0 to 100 range.
        budm.setVolume(lftp / 100f, lftp / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Playback starts while the thumb is dragged, so the user hears the level being set.
        budm.start();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The level is saved only when the drag ends, not on every progress tick.
        ugrb = lftp / 100f;
        savetextnBud(ugrb);
    }



    public void redData2(int nm, int ml, int sn) {
        int n4 = ((ml + nm) / 3) + 1;
        for (int i = 0; i < (nm / 3); i++) {
            tb[i * 2].setBackground(null);
            tb[i * 2].setPaddingRelative(0, 0, 0, 0);
            tb[i * 2].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // First number shown is ml / 3 + 1 when nm and ml are multiples of 3. For example, nm
            // = 9 and ml = 84 give n4 = 32, so the three leading cells read 29, 30, 31.
            int n1 = (n4 - (nm / 3)) + i;
            tb[i * 2].setText(MessageFormat.format("{0}", (n1)));
            tb[i * 2].setTextColor(Color.parseColor(rdd2cl));
            tb[i * 2].setTypeface(Typeface.defaultFromStyle(2));
        }
        int q;
        String[] pt;
        String sel;
        if (sn == 0)

        {
            sel = "_dm" + " >= ?";
            pt = new String[]{String.valueOf(n4 - (nm / 3))};
        } else {
            sel = "_dm" + " >= ?" + " and " + "flagotm" + " = ?";
            pt = new String[]{String.valueOf(n4 - (nm / 3)), "1"};
        }
        String[] order = new String[]{"_kt", "_dm"};
        // January (Nmc == 0) takes its leading days from table contacts11 in the previous year's
        // database. Any other month reads table Nmc - 1 of the same year.
        if (Nmc == 0)

        {
            q = 11;
            dbHelper = new DBHelper(this, "bd" + (year - 1));
        } else

        {
            q = Nmc - 1;
            dbHelper = new DBHelper(this, "bd" + year);
        }
        // подключаемся к БД
        database = dbHelper.getWritableDatabase();
        // Grouping by _dm yields one row per day, so each leading cell gets at most one icon.
        cursor = database.query("contacts" + q, order, sel, pt, "_dm", "min(min)", null);
        // ставим позицию курсора на первую строку выборки
        if (cursor.moveToFirst()) {
                do {
                    int txt = cursor.getColumnIndexOrThrow("_kt");
                    // The drawable id is taken from drktd right after Swcr2 runs for the row's _kt
                    // value.
                    Swcr2(cursor.getInt(txt));
                    image = ResourcesCompat.getDrawable(getResources(), drktd, null);
                    if (image != null) {
                        float scaleFactor = 0.7f;
                        int scaledWidth = (int) (image.getIntrinsicHeight() * scaleFactor);
                        int scaledHeight = (int) (image.getIntrinsicWidth() * scaleFactor);
                        // setCompoundDrawables draws nothing useful unless bounds are set first.
                        // The icon is shown at 70% of its intrinsic size. Clearing uses the
                        // WithIntrinsicBounds variant instead.
                        image.setBounds(0, 0, scaledWidth, scaledHeight);
                        int txt1 = cursor.getColumnIndexOrThrow("_dm");
                        int a11 = cursor.getInt(txt1);
                        // A row's day number maps back to its cell by subtracting the first
                        // leading number. With the example above, day 30 lands in cell 1.
                        tb[(a11 - (n4 - (nm / 3))) * 2].setCompoundDrawables(null, null, image, null);
                    }
                } while (cursor.moveToNext());
        }
        cursor.close();
        dbHelper.close();
    }

    public void redData(String nm, int ml, int sn) {
        for (int i = 0; i < (ml / 3); i++) {
            // Current-month cells start after the sn / 3 leading cells.
            tb[(sn / 3) * 2 + (i * 2)].setTextColor(Color.WHITE);
            tb[(sn / 3) * 2 + (i * 2)].setBackground(null);
            tb[(sn / 3) * 2 + (i * 2)].setPaddingRelative(0, 0, 0, 0);
            // The day label and the red round marker appear only when this grid shows the current
            // month of the current year. The marker is set again after each pass's reset, so
            // clearing the loop's cell never removes it.
            if ((year == yearactual) & (nm.equals(montys)))  {
                tm.setText(Immc + " " + yeard + " " + year);
                tb[(sn / 3) * 2 + ((yeard - 1) * 2)].setBackgroundResource(R.drawable.krugliye_1);
                tb[(sn / 3) * 2 + ((yeard - 1) * 2)].setPaddingRelative(9, 9, 9, 9);
                tb[(sn / 3) * 2 + ((yeard - 1) * 2)].setTextColor(Color.RED);
            } else
                tm.setText(Immc + " " + year);
            tb[(sn / 3) * 2 + (i * 2)].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tb[(sn / 3) * 2 + (i * 2)].setText(MessageFormat.format("{0}", (i + 1)));
            tb[(sn / 3) * 2 + (i * 2)].setTypeface(Typeface.defaultFromStyle(3));
        }
    }
    public void redData3(int nm, int ml) {
        int el2 = (ml + nm) / 3;

        // 84 is the 42 cells times 2. For example, nm = 9 and ml = 93 give el2 = 34, which leaves
        // 8 trailing cells numbered 1 to 8.
        int vl = 84 - el2 * 2;
        String[] order = new String[]{"_kt", "_dm"};
        for (int i = 0; i < (vl / 2); i++) {
            tb[(el2 * 2) + (i * 2)].setBackground(null);
            tb[(el2 * 2) + (i * 2)].setPaddingRelative(0, 0, 0, 0);
            tb[(el2 * 2) + (i * 2)].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tb[(el2 * 2) + (i * 2)].setText(MessageFormat.format("{0}", (i + 1)));
            tb[(el2 * 2) + (i * 2)].setTextColor(Color.parseColor(rdd3cl));
            tb[(el2 * 2) + (i * 2)].setTypeface(Typeface.defaultFromStyle(2));
        }
        int y, m;
        // подключаемся к БД
        if (Nmc == 11)

        {
            m = 0;
            y = year + 1;
            dbHelper = new DBHelper(this, "bd" + y);
        } else

        {
            m = Nmc + 1;
            y = year;
            dbHelper = new DBHelper(this, "bd" + y);
        }
        database = dbHelper.getWritableDatabase();
        String sel = "_dm" + "<= ?";
        // Only days that fit in the remaining trailing cells are fetched, so the index below stays
        // within the 42 cells.
        String[] pt = new String[]{String.valueOf((vl / 2))};
        cursor = database.query("contacts" + m, order, sel, pt, "_dm", "min(min)", null);
        if (cursor.moveToFirst()) {
                do {
                    int txt = cursor.getColumnIndexOrThrow("_kt");
                    Swcr2(cursor.getInt(txt));
                    image = ResourcesCompat.getDrawable(getResources(), drktd, null);
                    if (image != null) {
                        float scaleFactor = 0.7f;
                        int scaledWidth = (int) (image.getIntrinsicHeight() * scaleFactor);
                        int scaledHeight = (int) (image.getIntrinsicWidth() * scaleFactor);
                        image.setBounds(0, 0, scaledWidth, scaledHeight);

                        int txt1 = cursor.getColumnIndexOrThrow("_dm");
                        int a11 = cursor.getInt(txt1);
                        tb[(el2 * 2) + ((a11 - 1) * 2)].setCompoundDrawables(null, null, image, null);
                    }
                } while (cursor.moveToNext());
        }
        cursor.close();
        dbHelper.close();
    }


    /**
     * Every cell is first made inert. Listeners are then attached only to the pmc / 3
     * current-month cells, starting at cell stn / 3.
     */
    public void clyk() {
        for (int i = 0; i < 42; i++) {
            lv[i].setClickable(false);
            lv[i].setLongClickable(false);
        }
        if (lv[41].isClickable())
            return;
        for (int i = (stn / 3), n = i + (pmc / 3); i < n; i++) {
            this.lv[i].setOnLongClickListener(view -> {
                if (regclikcopsob == 0) {
                    L11 = (LinearLayout) view;
                    // The cell's view id doubles as its grid index, so ids must match positions in
                    // lv.
                    int layoutId = L11.getId();
                    den = (String) tb[layoutId * 2].getText();
                    Othom = 1;
                    if (mintag != null) {
                        intidsob2 = 0;
                        if (mintag.getVisibility() == View.VISIBLE) {
                            mintag.setVisibility(View.INVISIBLE);
                        }
                    }
                    cast21 = MediaPlayer.create(MainActivity.this, R.raw.button);
                    soundPlay(cast21);
                    // Each long press creates a new player, and it frees itself once the sound
                    // finishes.
                    cast21.setOnCompletionListener(mediaPlayer -> cast21.release());
                    frameLayout.setVisibility(View.VISIBLE);
                    itemden = ltInflater.inflate(R.layout.reddei, frameLayout, false);
                    frameLayout.addView(itemden);
                    mRootLayout2 = findViewById(R.id.Lrb2);
                    refreshBannerAd(mRootLayout, "YOUR_AD_UNIT_ID", AdSize.BANNER_320x100);
                    Layvnot = findViewById(R.id.Layvnot);
                    Lknvervden = findViewById(R.id.Lknvervden);
                    Lkndobsob = findViewById(R.id.Lkndobsob);
                    Podd = ltInflater.inflate(R.layout.lvkt, Layvnot, false);
                    Layvnot.addView(Podd);

                    shapkprom = findViewById(R.id.shapkprom);
                    shpkvibkat = findViewById(R.id.shpkvibkat);
                    Lkndobsob.setVisibility(View.GONE);
                    shapkprom.setVisibility(View.GONE);
                    Shapk = findViewById(R.id.shapk);
                    Shapk.setBackgroundTintList
                            (ColorStateList.valueOf(Color.parseColor(fncl)));
                    txdt = findViewById(R.id.txdt);
                    tximmc = findViewById(R.id.tximmc);
                    txdt.setText(den);
                    tximmc.setText(Immc + " " + year);
                } else {
                    // In copy mode (regclikcopsob != 0) a press copies to the chosen day instead
                    // of opening its panel. When flagpersb is 1, copy mode ends after one copy.
                    L11 = (LinearLayout)  view;
                    int layoutId = L11.getId();
                    den = tb[layoutId * 2].getText().toString();
                    Copinsert(den);
                    if (flagpersb == 1) {
                        Lrejcop.setVisibility(View.GONE);
                        regclikcopsob = 0;
                        flagpersb = 0;
                    }
                }
                return true;
            });

            // A short press opens the same day panel but refreshes the banner in Lrb2 and calls
            // Dnmc.
            this.lv[i].setOnClickListener(view -> {

                if (regclikcopsob == 0) {
                    L11 = (LinearLayout) view;
                    int layoutId = L11.getId();
                    den = tb[layoutId * 2].getText().toString();
                    if (mintag != null) {
                        intidsob2 = 0;
                        if (mintag.getVisibility() == View.VISIBLE) {
                            mintag.setVisibility(View.INVISIBLE);
                        }
                    }
                    frameLayout.setVisibility(View.VISIBLE);
                    itemden = ltInflater.inflate(R.layout.reddei, frameLayout, false);
                    frameLayout.addView(itemden);
                    Shapk = findViewById(R.id.shapk);
                    mRootLayout2 = findViewById(R.id.Lrb2);
                    refreshBannerAd(mRootLayout2, "YOUR_AD_UNIT_ID", AdSize.BANNER_320x100);
                    Shapk.setBackgroundTintList
                            (ColorStateList.valueOf(Color.parseColor(fncl)));
                    redrel = findViewById(R.id.Rlred);

                    txdt = findViewById(R.id.txdt);
                    tximmc = findViewById(R.id.tximmc);
                    imalrm = findViewById(R.id.imageValarm);
                    txdt.setText(den);
                    tximmc.setText(Immc + " " + year);


                    Layvnot = findViewById(R.id.Layvnot);
                    Lknvervden = findViewById(R.id.Lknvervden);
                    Lkndobsob = findViewById(R.id.Lkndobsob);
                    shapkprom = findViewById(R.id.shapkprom);
                    shpkvibkat = findViewById(R.id.shpkvibkat);
                    Lrejcop = findViewById(R.id.Lrejcop);
                    imajecop = findViewById(R.id.imajecop);
                    shpkvibkat.setVisibility(View.GONE);
                    Dnmc();

                    Othom = 1;
                } else {
                    L11 = (LinearLayout) view;
                    int layoutId = L11.getId();
                    den = tb[layoutId * 2].getText().toString();
                    Copinsert(den);
                    if (flagpersb == 1) {
                        Lrejcop.setVisibility(View.GONE);
                        regclikcopsob = 0; // Disable copy mode
                        flagpersb = 0; // Reset copy flag
                    }
                }
            });
        }
    }
}
