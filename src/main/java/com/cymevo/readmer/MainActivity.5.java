package com.cymevo.readmer;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.AdSize;

public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {


    static int yearactual;
    static int Othom;

    int Nmc;
    int year;
    int sort;

    // Окно ввода событий
    int intidsob;
    int kykt;
    int mastm;
    int flgbud;
    int intvrsob;
    int flgtm;
    int mastmbud;
    int stn;
    int intvrbud;
    int Perdial;
    int Flotm;

    LinearLayout shpkvibkat;
    LinearLayout shapkprom;
    LinearLayout Layvnot;
    LinearLayout Homloyt;
    LinearLayout Lknvervden;
    LinearLayout Lkndobsob;
    private LinearLayout mRootLayout2;

    TextView ustcob;

    CheckBox checkBoxSv1;
    CheckBox checkBoxSp1;
    ImageView imajecop;

    String fileName;
    String den;

    Dialog ustb;

    Cursor cursor;

    String disc;
    String montys;
    int pmc;
    int cmx;

    DBHelper dbHelper;
    SQLiteDatabase database;

    SharedPreferences sPref;


    public void onMybutdial(View v)
    {
        // Cancel resets Perdial so the next save inserts a new row instead of updating one.
        if(v.getId()==R.id.Retdial){
            ustb.dismiss();
            Perdial=0;
        }

        if (v.getId() == R.id.Cohsob)
        {
            Sohr();
            ustb.dismiss();
            Strrlrm();

            Layvnot.removeAllViews();
            Dnmc();
            Lknvervden.setVisibility(View.GONE);

            mRootLayout2 = findViewById(R.id.Lrb2);
            refreshBannerAd(mRootLayout2, "YOUR_YANDEX_AD_UNIT_ID", AdSize.BANNER_320x100);
            Lkndobsob.setVisibility(View.VISIBLE);

            Perdial=0;

            // Dropping the checkbox references makes the next Sohr fall back to time choice 5,
            // unless the dialog sets them again.
            checkBoxSv1 = null;
            checkBoxSp1 = null;
        }

        if(v.getId()==R.id.CohRedsob){
            Sohr();
            ustb.dismiss();
            Strrlrm();

            checkBoxSv1 = null;
            checkBoxSp1 = null;
        }
        if(v.getId()==R.id.Delsob){
            MDelsob();
            ustb.dismiss();
            Strrlrm();

            checkBoxSv1 = null;
            checkBoxSp1 = null;
        }
    }



    // Toggle flags
    public void SohrFlonm(String flgName, int idDbName) {

        dbHelper = new DBHelper(this, ("bd" +year));
        database = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String flag = String.valueOf(idDbName);


        cursor = database.query(("contacts" + Nmc), new String[]{flgName}, "_id= ?", new String[]{flag}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                int budgetFlagColIndex = cursor.getInt(cursor.getColumnIndexOrThrow(flgName));

                Flotm = budgetFlagColIndex;
            } while (cursor.moveToNext());
        }


        // Only the values 0 and 1 are toggled. Any other stored value leaves both the row and the
        // view untouched. If no row matches the id, Flotm keeps the value from the previous call.
        switch (Flotm) {
            case 0:
                cv.put(flgName, 1);
                database.update(("contacts" + Nmc), cv, "_id= ?", new String[]{flag});
                // Othom selects which list is rebuilt. When it is 0, Homloyt is redrawn through
                // rddt. Otherwise Layvnot is cleared and rebuilt by Dnmc.
                if (Othom == 0)
                {
                    Homloyt.removeAllViews();
                    rddt(sort);
                }
                else
                {
                    Layvnot.removeAllViews();
                    Dnmc();
                }
                break;
            case 1:
                cv.put(flgName, 0);
                database.update(("contacts" + Nmc), cv, "_id= ?", new String[]{flag});
                if (Othom == 0)
                {
                    Homloyt.removeAllViews();
                    rddt(sort);
                }
                else
                {
                    Layvnot.removeAllViews();
                    Dnmc();
                }
                break;
        }
        cv.clear();
        database.close();
        dbHelper.close();
    }



    // Отмечаем оплату: флаг на 4, затем сброс на 0 с переносом бюджета в bud2

    public void Sohrstpbud(String flgName, int idDbName) {

        dbHelper = new DBHelper(this, ("bd" +year));
        database = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String flag = String.valueOf(idDbName);

        cursor = database.query(("contacts" + Nmc), new String[]{"bud", "budp"}, "_id= ?", new String[]{flag}, null, null, null);
        int budgFDB = 0;
        if (cursor.moveToFirst()) {
            do {
                int budgetColIndex = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));
                int budgetFlagColIndex = cursor.getInt(cursor.getColumnIndexOrThrow(flgName));

                budgFDB = budgetColIndex;
                Flotm = budgetFlagColIndex;
            } while (cursor.moveToNext());
        }

        // Values 0 to 3 fall through to the same branch, so the first press always sets the flag
        // to 4.
        switch (Flotm) {
            case 0:
            case 1:

            case 2:
            case 3:
                cv.put(flgName, 4); // флаг отмечаем на 4
                database.update(("contacts" + Nmc), cv, "_id= ?", new String[]{flag});
                if (Othom == 0)
                {
                    Homloyt.removeAllViews();
                    rddt(sort);
                }
                else
                {
                    Layvnot.removeAllViews();
                    Dnmc();
                }
                break;
            // A second press copies bud into bud2 and resets the flag to 0. bud itself keeps its
            // value.
            case 4:  // потом на 0
                cv.put("bud2", budgFDB); // БЮДЖЕТ 2, куда заносим БЮДЖЕТ1 не обнуляя Бюджет1
                cv.put(flgName, 0);
                database.update(("contacts" + Nmc), cv, "_id= ?", new String[]{flag});
                if (Othom == 0)
                {
                    Homloyt.removeAllViews();
                    rddt(sort);
                }
                else
                {
                    Layvnot.removeAllViews();
                    Dnmc();
                }
                break;

        }
        cv.clear();
        database.close();
        dbHelper.close();

        // The notification id equals the row _id, so the notification for this event is cancelled
        // whichever branch ran.
        NotificationManager notificationManager =
                (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(idDbName);

       // The shared player is released only when the screen shows yearactual, fileName equals
       // montys, and the playing notification belongs to this row.
       if((ShortTimeEntryReceiver.cast22 != null)&(this.year == yearactual)&(this.fileName).equals(montys))
       {
           MediaPlayer mediaPlayer = ShortTimeEntryReceiver.cast22;

           if(ShortTimeEntryReceiver.idnot == idDbName)
               mediaPlayer.release();

       }


    }



    private void Sohr() {

        dbHelper = new DBHelper(this, ("bd" +year) );
        database = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // With no checkbox reference, the time choice is forced to 5, which gives the 18:00
        // default.
        if (checkBoxSv1 == null)
        {
            flgtm = 5;
        }


        // mastm is minutes since midnight, e.g. 13:00 is 13 × 60 = 780. Case 0 takes the entered
        // value intvrsob instead.
        switch(flgtm)
        {
            case 0:
                mastm = intvrsob;
                break;
            case 1:
                mastm = 660; //11:00
                break;
            case 2:
                mastm = 780; // 13:00
                break;
            case 3:
                mastm = 960; // 16:00
                break;
            case 4:
                mastm = 1320; // 22:00
                break;
            case 5:
                mastm = 1080; // 18:00
                break;
            default:
                mastm = 1080; // 18:00

        }

        // The text is trimmed first, then runs of newlines are collapsed, so "a\n\n\nb" is stored
        // as "a\nb".
        disc = ustcob.getText().toString().trim();
        // Just remove the duplicate \n
        disc = disc.replaceAll("\n+", "\n");

        // den must hold a plain integer, or parseInt throws NumberFormatException.
        int numberDay = Integer.parseInt(den);
        mastmbud = intvrbud;

        contentValues.put("m", Nmc);
        contentValues.put("_dm", numberDay);
        contentValues.put("_kt", kykt);
        contentValues.put("min", mastm);
        contentValues.put("flag", flgtm);
        // bud and bud2 start equal. flagotmv and flagotmp start at 0 and flagotm at 1, on both
        // insert and update.
        contentValues.put("bud", mastmbud);
        contentValues.put("bud2", mastmbud);
        contentValues.put("budp", 0);
        contentValues.put("flagotmv", 0);
        contentValues.put("flagotmp", 0);
        contentValues.put("flagotm", 1);
        contentValues.put("budmtm", flgbud);
        contentValues.put("discr", disc);

        // Perdial 1 updates the row intidsob and Perdial 0 inserts a new row. Any other value
        // writes nothing. Perdial is reset to 0 after either write.
        switch (Perdial)
        {
            case 1:
                String testtt = String.valueOf(intidsob);
                database.update(("contacts" + Nmc), contentValues, "_id= ?",
                        new String[]{testtt});

                if (Othom == 0) {
                    rddt(sort);
                    Perdial = 0;
                } else {
                    Layvnot.removeAllViews();
                    Dnmc();
                    Perdial = 0;
                }
                break;
            case 0:
                database.insert(("contacts" + Nmc), null, contentValues);

                shpkvibkat.setVisibility(View.GONE);
                shapkprom.setVisibility(View.VISIBLE);

                if (Othom == 0) {
                    rddt(sort);
                    Perdial = 0;
                } else {
                    Layvnot.removeAllViews();
                    Dnmc();
                    Perdial = 0;
                }
                break;
        }

        contentValues.clear();

        database.close();
        dbHelper.close();
    }

    /**
     * Reads the row intidsob and passes its fields to savedcop.
     */
    private void SohrCop() {

        dbHelper = new DBHelper(this, ("bd" +year));
        database = dbHelper.getWritableDatabase();
        String toGetId = String.valueOf(intidsob);

        cursor = database.query(("contacts" + Nmc), null, "_id= ?",
                new String[]{toGetId}, null, null, null);

        if (cursor.moveToFirst()) {
            do {

                Swcrimsob(imajecop, cursor.getInt(cursor.getColumnIndexOrThrow("_kt")));

                int categId = cursor.getInt(cursor.getColumnIndexOrThrow("_kt"));
                int timminCol = cursor.getInt(cursor.getColumnIndexOrThrow("min"));
                int budgetCol = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));
                int budgetFlagColIndex = cursor.getInt(cursor.getColumnIndexOrThrow("flag"));
                int budgetFlagCol = cursor.getInt(cursor.getColumnIndexOrThrow("budmtm"));
                String discCol = cursor.getString(cursor.getColumnIndexOrThrow("discr"));


                savedcop(categId, timminCol, budgetCol, budgetFlagColIndex, budgetFlagCol, discCol);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        dbHelper.close();
    }

    private void Copinsert(String day) {
        dbHelper = new DBHelper(this,("bd" +year));
        database = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        int numberDay = Integer.parseInt(day);


        contentValues.put("m", Nmc);
        contentValues.put("_dm", numberDay);
        // These defaults apply when a cp* key is absent: category 24, time 480 (08:00), budget
        // 480, budmtm 1500 and an empty description.
        contentValues.put("_kt", sPref.getInt(("cpkat"), 24));
        contentValues.put("min", sPref.getInt(("cpmin"), 480));
        contentValues.put("flag", sPref.getInt(("cpflag"), 1));
        contentValues.put("bud", sPref.getInt(("cpbud"), 480));
        // bud2 takes the same value as bud, as in Sohr.
        contentValues.put("bud2", sPref.getInt(("cpbud"), 480));
        contentValues.put("budp", 0);
        contentValues.put("flagotmv", 0);
        contentValues.put("flagotmp", 0);
        contentValues.put("flagotm", 1);
        contentValues.put("budmtm", sPref.getInt(("cpbutflgtm"), 1500));
        contentValues.put("discr", sPref.getString(("cpdisk"), ""));


        database.insert(("contacts" + Nmc), null, contentValues);

        contentValues.clear();
        database.close();
        dbHelper.close();

        if (Othom == 0) {
            rddt(sort);
            Perdial = 0;
        } else {
            Layvnot.removeAllViews();
            Dnmc();
            Perdial = 0;
        }

    }


    private void MDelsob()
    {

        dbHelper = new DBHelper(this, ("bd" +year));

        database = dbHelper.getWritableDatabase();
        String testtt = String.valueOf(intidsob);

        // Only the row whose _id equals intidsob is removed.
        database.delete(("contacts" + Nmc), "_id= ?", new String[]{testtt});

        dbHelper.close();

        // For Othom 0, the dependent views are recomputed before the dialog is closed.
        if (Othom == 0) {

            sw();
            redData2(stn, cmx, sort);
            redData(fileName, pmc, stn);
            Strrlrm();
            rddt(sort);

            ustb.dismiss();
        } else {
            Layvnot.removeAllViews();
            Dnmc();
            ustb.dismiss();
        }
    }

}
