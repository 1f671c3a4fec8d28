package com.cymevo.readmer;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.text.MessageFormat;

public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    TextView sobdel, textds;
    LinearLayout Lrejcop, shapkprom2;
    TextView txdentkoito, Txtm;
    TextView npchb;
    LinearLayout itdmc;
    ImageView imajecop, Imlamp;
    LinearLayout minimenu, Layuticon, iconflagav2;
    ImageButton iconflagav, Redakr;
    ImageView imjsob, imagclok;
    Drawable image;

    LayoutInflater ltInflater;
    View Podd, Podd2;
    SQLiteDatabase database;
    LinearLayout Homloyt;
    Animation anim;
    String Immc;
    Cursor cursor, cur;
    ImageButton Otmechen;
    DBHelper dbHelper;
    int visib, yeard;
    int year;
    int stn;
    int Nmc;
    int regclikcopsob;
    static int pervd;
    TextView[] tb;
    SharedPreferences sPref;
    int drktd;

    /**
     * Rebuilds the month for the year in "year" and the table "contacts"+Nmc. It marks the
     * calendar days that have events and fills Homloyt with event rows. A flag of 0 takes every
     * event; any other value takes only rows with flagotm = 1. Only pervd values 0 and 1 build a
     * list; any other value leaves Homloyt untouched.
     */
    private void rddt(int flag) {
        dbHelper = new DBHelper(this, "bd" + year);
        database = this.dbHelper.getWritableDatabase();
        String selection = null;
        String[] selectionArgs = null;
        String[] sqlSelectionArgs;
        // visib is reset on every call, so a 0 left from an earlier filtered call never carries
        // over.
        visib = 1;
        String[] projection;
        projection = new String[]{"_kt", "_dm", "flagotm"};
        if (flag == 0){
            selection = null;
            sqlSelectionArgs = null;
        }
        else {
            selection = "flagotm = ?";
            sqlSelectionArgs = new String[]{"1"};
        }
        // one row per day of the month, used to mark the calendar days that have events
        cursor = database.query("contacts"+Nmc, projection,selection, sqlSelectionArgs, "_dm","min(min)", null);

        if (cursor.moveToFirst()) {
            do {
                int kt = cursor.getInt(cursor.getColumnIndexOrThrow("_kt"));
                Swcr2(kt);

              // A fresh Drawable is fetched for every day because setBounds changes the instance
              // it is called on. Each marked day therefore holds its own copy.
              image  = ResourcesCompat.getDrawable(getResources(), drktd, null);
                if (image != null) {
                    // The icon is shrunk to 70 percent of its intrinsic size, so a 40 by 40 px
                    // icon becomes 28 by 28. The float products are truncated when cast to int.
                    float bound = ((image.getIntrinsicHeight() * 0.7F));
                    float widthBound = ((image.getIntrinsicWidth() * 0.7F));
                    image.setBounds(0, 0, (int) bound, (int) widthBound);
                    // Each day owns two consecutive cells in tb, and the first day starts at cell
                    // stn / 3 * 2 (integer division). For stn = 9 and _dm = 5 this gives 6 + 8 =
                    // 14. A _dm below 1, or a month that runs past the end of tb, throws
                    // ArrayIndexOutOfBoundsException.
                    int index = stn / 3 * 2 + (cursor.getInt(cursor.getColumnIndexOrThrow("_dm")) - 1) * 2;
                    tb[index].
                            setCompoundDrawables(null, null, image, null);
                }

            } while (cursor.moveToNext());
        } else {
            // visib drops to 0 only when the filtered query finds no marked event in the whole
            // month. The month view reads this to decide whether to show the empty-month hint.
            if (flag == 1) {
                visib = 0;
            }
        }
        // The cursor is closed before the field is reassigned below, so this result set cannot
        // leak.
        cursor.close();
        Lrejcop = (LinearLayout) findViewById(R.id.Lrejcop);
        imajecop = (ImageView) findViewById(R.id.imajecop);
        if (regclikcopsob == 1) {
            Lrejcop.setVisibility(LinearLayout.VISIBLE);
            // 24 is used when "cpkat" has never been saved.
            Swcrimsob(imajecop, sPref.getInt("cpkat", 24));
        }

        if (flag != 0){
            selectionArgs = new String[]{"1"}; }

        // pervd is static, so the chosen view mode is shared by every instance of this activity in
        // the process.
        switch (pervd){
            case 0:
                if (flag == 0){
                // In the single-day view yeard is matched against _dm, so it holds the selected
                // day of the month.
                selectionArgs = new String[]{String.valueOf(yeard)};
                selection = "_dm = ?";
                }
                else{
                selectionArgs = new String[]{String.valueOf(yeard), "1"};
                selection = "_dm = ? and flagotm = ?"; }
                // The old rows are cleared before re-inflating; without this, each call would
                // append a second copy.
                if (Homloyt.getChildCount() != 0) {
                    Homloyt.removeAllViews(); }
                // Sorting by min lists the day's events in time order.
                cursor = database.query("contacts" + Nmc, null, selection, selectionArgs, null, null, "min");
                if (cursor.moveToFirst()) {
                    do {
                        int min = cursor.getInt(cursor.getColumnIndexOrThrow("min"));
                        // min is split into hours and minutes without zero padding, so 545 becomes
                        // "9 : 5".
                        String timeText = min /60 + " : " + min % 60;
                        int spend = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));
                        Podd = ltInflater.inflate(R.layout.itemdnhom, this.Homloyt, false);
                        Homloyt.addView(Podd);
                        imjsob = Podd.findViewById(R.id.imjsob);
                        Imlamp = Podd.findViewById(R.id.Imlamp);
                        npchb = Podd.findViewById(R.id.Txsob);
                        TextView tm = Podd.findViewById(R.id.Txtm);
                        CheckBox checkbox = Podd.findViewById(R.id.chektxbd);
                        TextView eventType = Podd.findViewById(R.id.txkt);
                        Redakr = Podd.findViewById(R.id.Redakr);
                        int dbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        Otmechen = (ImageButton) Podd.findViewById(R.id.Otmechen);
                        // The database _id travels in the view tags so a click on any control of
                        // this row can find its record.
                        Otmechen.setTag(Integer.valueOf(dbId));
                        Redakr.setTag(Integer.valueOf(dbId));
                        Layuticon = (LinearLayout) Podd.findViewById(R.id.Layuticon);
                        // The "l" suffix makes this tag a String, for example "17l" for row 17.
                        // The other views carry the bare Integer id.
                        Layuticon.setTag(dbId + "l");
                        checkbox.setTag(dbId);
                        int marked = cursor.getInt(cursor.getColumnIndexOrThrow("flagotm"));
                        npchb.setText(cursor.getString(cursor.getColumnIndexOrThrow("discr")));
                        iconflagav = (ImageButton) Podd.findViewById(R.id.vopros2);
                        iconflagav2 = (LinearLayout) Podd.findViewById(R.id.pauza2);
                        imagclok = (ImageView) Podd.findViewById(R.id.imagclok);
                        // A bud of 1500 is shown as the label "zero" and leaves the checkbox
                        // disabled. Any other value is printed as minutes split into hours, so 90
                        // shows "1 : 30".
                        if (spend == 1500) {
                            checkbox.setEnabled(false);
                        }
                        checkbox.setText((spend == 1500) ? "zero" : spend / 60 + " : " + spend % 60);
                        Swcr(cursor.getInt(cursor.getColumnIndexOrThrow("_kt")), eventType);
                        imjsob.setImageResource(drktd);


                        // Only flag 0 shows the exact time. Values 1 to 4 show fixed phrases, and
                        // 5 or any unknown value falls back to the same vtechdny text.
                        switch (cursor.getInt(cursor.getColumnIndexOrThrow("flag"))) {
                            case 0:
                                tm.setText(timeText);
                                break;
                            case 1:
                                tm.setText(R.string.sutra);
                                break;
                            case 2:
                                tm.setText(R.string.doobeda);
                                break;
                            case 3:
                                tm.setText(R.string.posleobeda);
                                break;
                            case 4:
                                tm.setText(R.string.vecherom);
                                break;
                            case 5:
                                tm.setText(R.string.vtechdny);
                                break;
                            default:
                                tm.setText(R.string.vtechdny);
                                break;
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("budp")) == 4) {
                            checkbox.setButtonDrawable(R.drawable.notifications_off);
                            checkbox.setChecked(true);
                            checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#86B6FF")));
                            checkbox.setTextColor(Color.parseColor("#86B6FF"));
                        }
                        // budp = 4 gets the muted styling above. Every other nonzero budp animates
                        // the checkbox instead, so the two branches never both apply.
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("budp")) != 0 & cursor.getInt(cursor.getColumnIndexOrThrow("budp")) != 4) {
                            checkbox.startAnimation(anim);
                        }
                        // Unmarked rows show a check mark and cannot be clicked. Only marked rows
                        // get the edit icon and a clickable button.
                        if (marked == 1) {
                            Imlamp.setImageResource(R.drawable.lighpr);
                            Redakr.setImageResource(R.drawable.ic_baseline_edit_24);
                            Redakr.setClickable(true);
                        } else {
                            Imlamp.setImageResource(R.drawable.lighpr2);
                            Redakr.setImageResource(R.drawable.check_mark);
                            Redakr.setClickable(false);
                        }

                        if (cursor.getInt(cursor.getColumnIndexOrThrow("flagotmv")) == 1) {
                            // Layuticon is only ever switched to visible here, never hidden. A row
                            // with neither flagotmv nor flagotmp keeps the visibility the layout
                            // inflates with.
                            if (Layuticon.getVisibility() == LinearLayout.GONE) {
                                Layuticon.setVisibility(LinearLayout.VISIBLE);
                            }
                            iconflagav.setVisibility(View.VISIBLE);
                        } else {
                            iconflagav.setVisibility(View.GONE);
                        }
                    // This runs after the flagotm branch, so a row with flagotmp = 1 always ends
                    // with the lighpr2 lamp and a disabled checkbox, whatever flagotm set.
                    if (cursor.getInt(cursor.getColumnIndexOrThrow("flagotmp")) == 1) {
                        imagclok.setImageResource(R.drawable.ic_sharp_access_timeoff_24);
                        Imlamp.setImageResource(R.drawable.lighpr2);
                        checkbox.setEnabled(false);
                        checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#86B6FF")));
                        if (Layuticon.getVisibility() == LinearLayout.GONE) {
                            Layuticon.setVisibility(LinearLayout.VISIBLE);
                        }
                        iconflagav2.setVisibility(LinearLayout.VISIBLE);
                    } else {
                        iconflagav2.setVisibility(LinearLayout.GONE);
                    }
                    } while (cursor.moveToNext());
                    sobdel.setVisibility(View.VISIBLE);
                    sobdel.setText(MessageFormat.format("{0}{1} {2}", getString(R.string.cobidel), yeard, Immc));
                    if (shapkprom2.getVisibility() == LinearLayout.VISIBLE) {
                        shapkprom2.setVisibility(LinearLayout.GONE);
                    }
                } else {
                    // An empty day gets a different message depending on whether the view is
                    // filtered.
                    sobdel.setVisibility(View.VISIBLE);
                    if (flag == 0) {
                        sobdel.setText(MessageFormat.format("{0}{1} {2}", getString(R.string.netsobdl), yeard, Immc));
                    } else {
                        sobdel.setText(MessageFormat.format("{0}{1} {2}", getString(R.string.netjdsb), yeard, Immc));
                    }
                    shapkprom2.setVisibility(LinearLayout.VISIBLE);
                    textds.setText(getString(R.string.dobsob) + yeard + ' ' + Immc + "\nИли выберите день в календаре.\nКлик по дате в календаре открываеть день\n" +
                            "долгий клик открывает *добавить событие*");
                }
                cursor.close();

                break;
            case 1:
                if(Homloyt.getChildCount() != 0) {
                    Homloyt.removeAllViews(); }
                sobdel.setVisibility(View.GONE);
                if (shapkprom2.getVisibility() == LinearLayout.VISIBLE){
                    shapkprom2.setVisibility(LinearLayout.GONE); }
                // one row per day of the month, each day gets its own group of events
                cur = database.query("contacts"+Nmc, null, null, null, "_dm", null, null);
                if (cur.moveToFirst()) {
                    do {
                        // Every day that has events gets its own itdmcc block, and its events are
                        // added to that block's itdmc. The block is added even when the filter
                        // later leaves it empty.
                        Podd = ltInflater.inflate(R.layout.itdmcc, Homloyt, false);
                        Homloyt.addView(Podd);
                        txdentkoito = (TextView) Podd.findViewById(R.id.txdentkoito);
                        if (flag == 0) {
                           selectionArgs = new String[]{String.valueOf(cur.getInt(cur.getColumnIndexOrThrow("_dm")))};
                            selection = "_dm = ?";
                        } else {
                           selectionArgs = new String[]{String.valueOf(cur.getInt(cur.getColumnIndexOrThrow("_dm"))), "1"};
                            selection = "_dm = ? and flagotm = ?";
                        }
                        // This inner query reuses the cursor field. It is closed at the end of
                        // each day, before the next day reassigns it.
                        cursor = database.query("contacts"+Nmc, null, selection, selectionArgs, null, null,"min");
                        if (cursor.moveToFirst()) {
                            do {
                                int min = cursor.getInt(cursor.getColumnIndexOrThrow("min"));
                                String timeText = getString(R.string.vremy) + min /60 + " : " + min % 60;
                                int spend = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));
                                itdmc = (LinearLayout) Podd.findViewById(R.id.itdmc);
                                // Podd is passed only to supply layout parameters. The row is
                                // attached to itdmc on the next line, not to Podd.
                                Podd2 = ltInflater.inflate(R.layout.itemdnhom, (ViewGroup) this.Podd, false);
                                itdmc.addView(Podd2);
                                imjsob = Podd2.findViewById(R.id.imjsob);
                                Imlamp = (ImageView) Podd2.findViewById(R.id.Imlamp);
                                npchb = Podd2.findViewById(R.id.Txsob);
                                TextView tm = Podd2.findViewById(R.id.Txtm);
                                CheckBox checkbox = Podd2.findViewById(R.id.chektxbd);
                                TextView eventType = Podd2.findViewById(R.id.txkt);
                                Redakr = (ImageButton) Podd2.findViewById(R.id.Redakr);
                                int dbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                                Otmechen = (ImageButton) Podd2.findViewById(R.id.Otmechen);
                                minimenu = Podd2.findViewById(R.id.Mminimenu);
                                Redakr.setTag(Integer.valueOf(dbId));
                                Otmechen.setTag(Integer.valueOf(dbId));
                                minimenu.setTag(Integer.valueOf(dbId));
                                Layuticon = (LinearLayout) Podd2.findViewById(R.id.Layuticon);
                                Layuticon.setTag(dbId + "l");
                                checkbox.setTag(dbId);
                                iconflagav = (ImageButton) Podd2.findViewById(R.id.vopros2);
                                iconflagav2 = (LinearLayout) Podd2.findViewById(R.id.pauza2);
                                imagclok = (ImageView) Podd2.findViewById(R.id.imagclok);
                                int marked = cursor.getInt(cursor.getColumnIndexOrThrow("flagotm"));
                                npchb.setText(cursor.getString(cursor.getColumnIndexOrThrow("discr")));
                                if (spend == 1500) {
                                    checkbox.setEnabled(false);
                                }
                                checkbox.setText((spend == 1500) ? "zero" : spend / 60 + " : " + spend % 60);
                                Swcr(cursor.getInt(cursor.getColumnIndexOrThrow("_kt")), eventType);
                                imjsob.setImageResource(drktd);

                                switch (cursor.getInt(cursor.getColumnIndexOrThrow("flag"))) {
                                    case 0:
                                        tm.setText(timeText);
                                        break;
                                    case 1:
                                        tm.setText(R.string.sutra);
                                        break;
                                    case 2:
                                        tm.setText(R.string.doobeda);
                                        break;
                                    case 3:
                                        tm.setText(R.string.posleobeda);
                                        break;
                                    case 4:
                                        tm.setText(R.string.vecherom);
                                        break;
                                    case 5:
                                        tm.setText(R.string.vtechdny);
                                        break;
                                    default:
                                        tm.setText(R.string.vtechdny);
                                        break;
                                }
                                if (cursor.getInt(cursor.getColumnIndexOrThrow("budp")) == 4) {
                                    checkbox.setButtonDrawable(R.drawable.notifications_off);
                                    checkbox.setChecked(true);
                                    checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#86B6FF")));
                                    checkbox.setTextColor(Color.parseColor("#86B6FF"));
                                }
                                if (cursor.getInt(cursor.getColumnIndexOrThrow("budp")) != 0 & cursor.getInt(cursor.getColumnIndexOrThrow("budp")) != 4) {
                                    checkbox.startAnimation(anim);
                                }

                                if (marked == 1) {
                                    Imlamp.setImageResource(R.drawable.lighpr);
                                    Redakr.setImageResource(R.drawable.ic_baseline_edit_24);
                                    Redakr.setClickable(true);
                                } else {
                                    Imlamp.setImageResource(R.drawable.lighpr2);
                                    Redakr.setImageResource(R.drawable.check_mark);
                                    Redakr.setClickable(false);
                                }

                                if (cursor.getInt(cursor.getColumnIndexOrThrow("flagotmv")) == 1) {
                                    if (Layuticon.getVisibility() == LinearLayout.GONE) {
                                        Layuticon.setVisibility(LinearLayout.VISIBLE);
                                    }
                                    iconflagav.setVisibility(View.VISIBLE);
                                } else {
                                    iconflagav.setVisibility(View.GONE);
                                }
                                if (cursor.getInt(cursor.getColumnIndexOrThrow("flagotmp")) == 1) {
                                    imagclok.setImageResource(R.drawable.ic_sharp_access_timeoff_24);
                                    Imlamp.setImageResource(R.drawable.lighpr2);
                                    checkbox.setEnabled(false);
                                    checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#86B6FF")));
                                    if (Layuticon.getVisibility() == LinearLayout.GONE) {
                                        Layuticon.setVisibility(LinearLayout.VISIBLE);
                                    }
                                    iconflagav2.setVisibility(LinearLayout.VISIBLE);
                                } else {
                                    iconflagav2.setVisibility(LinearLayout.GONE);
                                }
                                // The header text and tag are rewritten for every event of the
                                // same day with the same values. The Integer tag carries the day
                                // number for click handling.
                                txdentkoito.setText(MainActivity.this.getString(R.string.sobidela) + cur.getInt(cur.getColumnIndexOrThrow("_dm")) + ' ' + Immc);
                                txdentkoito.setTag(Integer.valueOf(cur.getInt(cur.getColumnIndexOrThrow("_dm"))));
                                // This is reached only when a day has matching rows, which means
                                // visib was never set to 0 for this month.
                                if (flag == 1) { visib = 1; }
                            } while (cursor.moveToNext());
                        } else {
                            // A day with no marked events hides its header. The hint below appears
                            // only when the month has no marked events at all.
                            txdentkoito.setVisibility(View.GONE);
                            // When visib is 0 the hint is shown for every empty day. Since no day
                            // in that month has matching rows, nothing later hides it again.
                            if (visib == 0) { sobdel.setVisibility(View.VISIBLE);
                                sobdel.setText(MainActivity.this.getString(R.string.netjduchsob) + Immc);
                                shapkprom2.setVisibility(LinearLayout.VISIBLE);
                                textds.setText(MainActivity.this.getString(R.string.dobavsob)+yeard+' '+ Immc +"\nИли выберите день в календаре.\nКлик по дате в календаре открываеть день\n" +
                                        "долгий клик открывает *добавить событие*");
                            } else {sobdel.setVisibility(View.GONE);
                                shapkprom2.setVisibility(LinearLayout.GONE); }
                        }
                        cursor.close();
                    } while (cur.moveToNext());
                } else {
                    // This branch is reached only when the month table has no rows at all.
                    sobdel.setVisibility(View.VISIBLE);
                    sobdel.setText(MainActivity.this.getString(R.string.netdelisob)+Immc);
                    shapkprom2.setVisibility(LinearLayout.VISIBLE);
                    textds.setText(MainActivity.this.getString(R.string.dobavsob)+yeard+' '+ Immc +"\nИли выберите день в календаре.\nКлик по дате в календаре открываеть день\n" +
                            "долгий клик открывает *добавить событие*");
                }
                cur.close();
                break;
        }
        // By this point the cursor has already been closed on every path, and a second close has
        // no effect.
        cursor.close();
        // Closing the helper also closes the database opened at the top, so the next call opens it
        // again.
        dbHelper.close();
    }

}
