package com.cymevo.readmer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener
{
    static int Othom;
    ImageView Imlamp;
    String Immc;
    LinearLayout Layuticon;
    LinearLayout Layvnot;
    int Nmc;
    ImageButton Otmechen;
    View Podd;
    AlarmManager alarmMgr;
    Animation anim;
    Calendar calendar;
    int cmx;
    Cursor cursor;
    SQLiteDatabase database;
    DBHelper dbHelper;
    String den;
    int drktd;
    String fileName;
    FrameLayout frameLayout;
    ImageButton iconflagav;
    LinearLayout iconflagav2;
    ImageView imagclok;
    ImageView imjsob;
    Intent intentsob;
    int intidsob2;
    LayoutInflater ltInflater;
    private LinearLayout mRootLayout;
    private LinearLayout mRootLayout2;
    LinearLayout mintag;
    Calendar mycal;
    TextView npchb;
    PendingIntent pendingIntentsob;
    int pmc;
    SharedPreferences sPref;
    SharedPreferences sPrefbud;
    int sort;
    int stn;
    TextView va;
    TextView vav;
    TextView vcn;
    TextView vdk;
    TextView vf;
    TextView vi;
    TextView vil;
    TextView viu;
    TextView vm;
    TextView vmi;
    TextView vnb;
    TextView vok;
    int year;

    public void Dnmc()
    {
        // Each year has its own database "bd" + year, and each month its own table. Only the rows
        // for day den are read, in order of "min".
        dbHelper = new DBHelper(this, "bd" + year);
        database = dbHelper.getWritableDatabase();
        cursor = database.query("contacts" + Nmc, null, "_dm= ?", new String[]{den}, null, null, "min");
        if (cursor.moveToFirst())
        {
            do {
                int adhelper = cursor.getInt(cursor.getColumnIndexOrThrow("min"));
                // "min" is minutes since midnight: 605 shows as "10 : 5", with no zero padding.
                String dedhelper = "Время " + adhelper / 60 + " : " + adhelper % 60;
                int dodhelper = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));

                // Each row is appended to Layvnot, and this method never removes earlier rows. The
                // view fields set below are overwritten for every row, so after the loop they
                // refer to the last row.
                Podd = ltInflater.inflate(R.layout.itemdn, Layvnot, false);
                Layvnot.addView(Podd);
                imjsob = Podd.findViewById(R.id.imjsob);
                Imlamp = Podd.findViewById(R.id.Imlamp);
                npchb = Podd.findViewById(R.id.Txsob);
                TextView txtimsd = Podd.findViewById(R.id.Txtm);
                TextView txtim3 = Podd.findViewById(R.id.txkt);
                CheckBox chkbxtdn = Podd.findViewById(R.id.chektxbd);
                ImageButton Redakr = Podd.findViewById(R.id.Redakr);
                int item_idsob = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                chkbxtdn.setTag(item_idsob);
                Otmechen = Podd.findViewById(R.id.Otmechen);
                Redakr.setTag(item_idsob);
                Otmechen.setTag(item_idsob);
                Layuticon = Podd.findViewById(R.id.Layuticon);
                // The "l" suffix makes this tag a String, so it stays distinct from the integer id
                // tags on the row's buttons.
                Layuticon.setTag(item_idsob + "l");
                iconflagav = Podd.findViewById(R.id.vopros2);
                iconflagav2 = Podd.findViewById(R.id.pauza2);
                imagclok = Podd.findViewById(R.id.imagclok);
                int obflagknpok = cursor.getInt(cursor.getColumnIndexOrThrow("flagotm"));

                npchb.setText(cursor.getString(cursor.getColumnIndexOrThrow("discr")));

                // A bud value of 1500 shows "zero" and disables the box. Any other value is shown
                // as hours : minutes.
                if (dodhelper != 1500) {
                    chkbxtdn.setText(dodhelper / 60 + " : " + dodhelper % 60);
                } else {
                    chkbxtdn.setText("zero");
                    chkbxtdn.setEnabled(false);
                }

                Swcr(cursor.getInt(cursor.getColumnIndexOrThrow("_kt")), txtim3);
                imjsob.setImageResource(drktd);

                // Only flag 0 shows the clock time. Any unknown flag shows the same text as 5.
                switch (cursor.getInt(cursor.getColumnIndexOrThrow("flag"))) {
                    case 0:
                        txtimsd.setText(dedhelper);
                        break;
                    case 2:
                        txtimsd.setText(R.string.doobeda);
                        break;
                    case 3:
                        txtimsd.setText(R.string.posleobeda);
                        break;
                    case 4:
                        txtimsd.setText(R.string.vecherom);
                        break;
                    case 5:
                        txtimsd.setText(R.string.vtechdny);
                        break;
                    case 1:
                        txtimsd.setText(R.string.sutra);
                        break;
                    default:
                        txtimsd.setText(R.string.vtechdny);
                }

                int butpfh = cursor.getInt(cursor.getColumnIndexOrThrow("budp"));
                // budp 4 shows the box checked, with the notifications-off icon and a blue tint.
                if (butpfh == 4) {
                    chkbxtdn.setButtonDrawable(R.drawable.notifications_off);
                    chkbxtdn.setChecked(true);
                    chkbxtdn.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#86B6FF")));
                    chkbxtdn.setTextColor(Color.parseColor("#86B6FF"));
                }

                // The animation runs only when budp is neither 0 nor 4.
                switch(cursor.getInt(cursor.getColumnIndexOrThrow("budp"))==0|cursor.getInt(cursor.getColumnIndexOrThrow("budp"))==4?0:1)
                {
                    case 1 :
                        chkbxtdn.startAnimation(anim);
                }

                // Only flagotm 1 leaves the edit button clickable. Every other value shows a check
                // mark and blocks editing.
                switch (obflagknpok) {
                    case 1:
                        Imlamp.setImageResource(R.drawable.lighpr);
                        Redakr.setImageResource(R.drawable.ic_baseline_edit_24);
                        Redakr.setClickable(true);
                        break;
                    default:
                        Imlamp.setImageResource(R.drawable.lighpr2);
                        Redakr.setImageResource(R.drawable.check_mark);
                        Redakr.setClickable(false);
                        break;
                }

                 int rgfhfhtyhgfjj = cursor.getInt(cursor.getColumnIndexOrThrow("flagotmv"));
                 // The icon row becomes visible (0) if either flagotmv or flagotmp is 1. This
                 // method never hides it again.
                 if (rgfhfhtyhgfjj == 1)
                 {
                     if (Layuticon.getVisibility() == View.GONE)
                     { Layuticon.setVisibility(0); }
                     iconflagav.setVisibility(0);
                 }
                 else iconflagav.setVisibility(8);

                int rasgfhfhtyhgfjj = cursor.getInt(cursor.getColumnIndexOrThrow("flagotmp"));
                // This runs after the flagotm switch, so it overrides the lamp image. It also
                // disables the box even when bud is not 1500.
                if (rasgfhfhtyhgfjj == 1)
                {
                    imagclok.setImageResource(R.drawable.ic_sharp_access_timeoff_24);
                    Imlamp.setImageResource(R.drawable.lighpr2);
                    chkbxtdn.setEnabled(false);
                    chkbxtdn.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#86B6FF")));
                    if (Layuticon.getVisibility() == View.GONE) { Layuticon.setVisibility(0); }
                    iconflagav2.setVisibility(0);
                }
                else iconflagav2.setVisibility(8);
            } while (cursor.moveToNext());
        }
        // The cursor and helper are closed only after every row has been read.
        cursor.close();
        dbHelper.close();
    }

    public void Strrlrm()
    {
        alarmMgr=(AlarmManager) getSystemService(ALARM_SERVICE);
        intentsob = new Intent(getApplicationContext(), ShortTimeEntryReceiver.class);
        intentsob.putExtra("fnamesob", 1);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent, so a
        // new alarm replaces any pending one.
        pendingIntentsob = PendingIntent.getBroadcast(getApplication(),0,intentsob,PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        calendar = Calendar.getInstance();
        // With the seconds zeroed, the trigger time is at or just before now, so the exact
        // RTC_WAKEUP alarm fires right away.
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.SECOND,0);
        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntentsob);
    }

    private void savetextnpovtor(String key,int element)
    {
        // apply() writes in the background, so a read made at once through another
        // SharedPreferences path may still see the old value.
        sPrefbud =getSharedPreferences("Bud", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPrefbud.edit();
        ed.putInt(key,element);
        ed.apply();
    }

    private void savedcop(int cpkat, int cpmin, int cpbud, int cpflag,    int cpbutflgtm,  String cpdisk)
    {
        // All six fields of the copied entry go in a single apply(), so they are stored together.
        sPref =getSharedPreferences("Savcop", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt("cpkat",cpkat);
        ed.putInt("cpmin",cpmin);
        ed.putInt("cpbud",cpbud);
        ed.putInt("cpflag",cpflag);
        ed.putInt("cpbutflgtm",cpbutflgtm);
        ed.putString("cpdisk",cpdisk);
        ed.apply();
    }

    private void Katmel(int getkat,CheckBox chr)
    {
        // A resource id outside this list leaves the box's text unchanged.
        if (getkat== R.raw.birdsforest){  chr.setText("Птички в лесу");}
        if (getkat== R.raw.kukushka){  chr.setText("Кукушка");}
        if (getkat== R.raw.malinovka){  chr.setText("Пение Малиновки");}
        if (getkat== R.raw.solovvlesu){  chr.setText("Соловей");}
        if (getkat== R.raw.discover){  chr.setText("Diamic feat cloudfield discover");}
        if (getkat== R.raw.fashion){  chr.setText("Fashion");}
        if (getkat== R.raw.fluidity){  chr.setText("Fluidity ig edit");}
        if (getkat== R.raw.sax){  chr.setText("Funky trap sax");}
        if (getkat== R.raw.mrkooltrix){  chr.setText("Mrkooltrix exquisite");}
        if (getkat== R.raw.journey){  chr.setText("Bruno journey");}
    }


    private void soundPlay(MediaPlayer vlpl)
    {
      vlpl.start();
    }

    private void vibmes(String monthn)
    {
        fileName=monthn;
        // Othom is static, so this flag is shared by every instance of the activity.
        if(Othom==1)
        {
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
            Othom=0;
            if (mintag != null)
            {
                intidsob2 =0;
                if (mintag.getVisibility() == View.VISIBLE) { mintag.setVisibility(View.INVISIBLE); }
            }
        }

        // sw() must run before the redData calls because they read the stn, cmx and pmc it sets.
        sw();
        redData2(stn,cmx,sort);
        redData(fileName,pmc,stn);
        redData3(pmc,stn);
        clyk();
        rddt(sort);
    }

    private void Countdm()
    {
        mycal = new GregorianCalendar(year, 0, 1);
        // The label carries the day count for this year, so February reads 28 or 29.
        vi.setText(getString(R.string.ynvar)+""+ mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
        mycal = new GregorianCalendar(year, 1, 1);
        vf.setText(getString(R.string.fevral)+""+mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
        mycal = new GregorianCalendar(year, 2, 1);
        vm.setText(getString(R.string.mart)+""+mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
        mycal = new GregorianCalendar(year, 3, 1);
        va.setText(getString(R.string.aprel)+""+mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
        mycal = new GregorianCalendar(year, 4, 1);
        vmi.setText(getString(R.string.mai)+""+mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
        mycal = new GregorianCalendar(year, 5, 1);
        viu.setText(getString(R.string.iun)+""+mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
        mycal = new GregorianCalendar(year, 6, 1);
        vil.setText(getString(R.string.iul)+""+mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
        mycal = new GregorianCalendar(year, 7, 1);
        vav.setText(getString(R.string.avgust)+""+mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
        mycal = new GregorianCalendar(year, 8, 1);
        vcn.setText(getString(R.string.sentybr)+""+mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
        mycal = new GregorianCalendar(year, 9, 1);
        vok.setText(getString(R.string.octybr)+""+mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
        mycal = new GregorianCalendar(year, 10, 1);
        vnb.setText(getString(R.string.noybr)+""+mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
        mycal = new GregorianCalendar(year, 11, 1);
        vdk.setText(getString(R.string.decabr)+""+mycal.getActualMaximum(Calendar.DAY_OF_MONTH) +getString(R.string.denkal));
    }

    private void sw()
    {
        // pmc is the month's day count × 3, for example 31 days gives 93. Nmc is the 0-based month
        // index and picks the table "contacts" + Nmc. If fileName matches no case, every field
        // keeps its previous value.
        switch (fileName)
        {
            case "invar":
                mycal = new GregorianCalendar(year, 0, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year-1, 11, 1);
                 // For January the month before is December of the previous year. cmx uses stn, so
                 // Swgetch must run first. Example: March 2024 starts on a Friday, so stn = 12,
                 // and February 2024 has 29 days, so cmx = 87 - 12 = 75.
                 cmx =mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=0;
                Immc=getString(R.string.ynvar);

                break;
            case "avgust":
                mycal = new GregorianCalendar(year, 7, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year, 6, 1);
                cmx =mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=7;
                Immc=getString(R.string.avgust);
                break;
            case "fevral":
                mycal = new GregorianCalendar(year, 1, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year, 0, 1);
                cmx =mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=1;
                Immc=getString(R.string.fevral);

                break;
            case "octibr":
                mycal = new GregorianCalendar(year, 9, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year, 8, 1);
                cmx =mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=9;
                Immc=getString(R.string.octybr);

                break;
            case "mart":
                mycal = new GregorianCalendar(year, 2, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year, 1, 1);
                cmx =mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=2;
                Immc=getString(R.string.mart);
                break;
            case "noibr":
                mycal = new GregorianCalendar(year, 10, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year, 9, 1);
                cmx =mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=10;
                Immc=getString(R.string.noybr);
                break;
            case "mai":
                mycal = new GregorianCalendar(year, 4, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year, 3, 1);
                cmx =mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=4;
                Immc=getString(R.string.mai);
                break;
            case "iun":
                mycal = new GregorianCalendar(year, 5, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year, 4, 1);
                cmx =mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=5;
                Immc=getString(R.string.iun);
                break;
            case "iul":
                mycal = new GregorianCalendar(year, 6, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year, 5, 1);
                cmx =mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=6;
                Immc=getString(R.string.iul);
                break;
            case "sentbr":
                mycal = new GregorianCalendar(year, 8, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year, 7, 1);
                cmx =mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=8;
                Immc=getString(R.string.sentybr);
                break;

            case "dek":
                mycal = new GregorianCalendar(year, 11, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year, 10, 1);
                cmx =mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=11;
                Immc=getString(R.string.decabr);
                break;
            case "aprel":
                mycal = new GregorianCalendar(year, 3, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                mycal = new GregorianCalendar(year, 2, 1);
                cmx = mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3- stn;
                Nmc=3;
                Immc=getString(R.string.aprel);
                break;
        }
    }

    // Offset of the month's first day in the grid, weeks starting on Monday
    private void Swgetch(int day)
    {
        // DAY_OF_WEEK runs 1 = Sunday to 7 = Saturday, and each grid cell is 3 units wide, so stn
        // = 3 × the number of days before the first in a Monday week. A Wednesday start (4) gives
        // 6, two empty cells, and a Sunday start (1) gives 18.
        if(day==1){stn=18;}
        if(day==2){stn=0;}
        if(day==3){stn=3;}
        if(day==4){stn=6;}
        if(day==5){stn=9;}
        if(day==6){stn=12;}
        if(day==7){stn=15;}
    }

    @Override
    protected void onDestroy() {
        // The banner ads on both layouts are destroyed before super.onDestroy().
        destroyBannerAdView(mRootLayout);
        destroyBannerAdView(mRootLayout2);

        super.onDestroy();
    }
}
