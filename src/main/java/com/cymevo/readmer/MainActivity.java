package com.cymevo.readmer;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import java.util.Calendar;

/**
 * This is the main screen. It builds a six-row month grid, a year-choice dialog and a banner ad,
 * and it receives SeekBar changes.
 */
public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener{

    static int Othom;
    /**
     * These are preference keys. Renaming one leaves values saved under the old key unread.
     */
    private static final String SAVED_BUDC = "cpbud";
    private static final String SAVED_DISCC = "cpdisk";
    private static final String SAVED_FLAGBTM = "cpbutflgtm";
    private static final String SAVED_FLAGC = "cpflag";
    private static final String SAVED_KATC = "cpkat";
    private static final String SAVED_MINC = "cpmin";
    private static final String SAVED_SORT = "saved_sort";
    static int pervd;
    static int yearactual;
    static int zapb;
    Button BChbvkbudn;
    Button BTxtmn;
    CheckBox ChChbposob;
    CheckBox ChChdoob;
    CheckBox ChCutra;
    CheckBox ChVecher;
    CheckBox Chbtmpbudn;
    CheckBox Chbvrmn;
    CheckBox Chzaminbudn;
    ImageButton Dobsob3;
    int Flotm;
    LinearLayout Homloyt;
    ImageView Imlamp;
    String Immc;
    ImageButton Imsob;
    int Katmelbud;
    LinearLayout L11;
    LinearLayout Layuthom1;
    LinearLayout Layuticon;
    LinearLayout LayuticonCs;
    LinearLayout Layvnot;
    LinearLayout Linchecbudn;
    LinearLayout LinchecbudnS;
    LinearLayout Linchecbudvtechdnn;
    LinearLayout Linchecvrn;
    LinearLayout Lkndobsob;
    LinearLayout Lknvervden;
    LinearLayout Lrejcop;
    LinearLayout Lykaln;
    TextView Namsob;
    int Nmc;
    ImageButton Otmechen;
    int Perdial;
    View Podd;
    View Podd2;
    ImageButton Redakr;
    LinearLayout Rl;
    LinearLayout Shapk;
    LinearLayout Shpbud;
    LinearLayout Shpdialrdsob;
    Button Sort1;
    CheckBox Txmelkat;
    CheckBox Txmelkat1;
    CheckBox Txmelkat10;
    CheckBox Txmelkat11;
    CheckBox Txmelkat12;
    CheckBox Txmelkat13;
    CheckBox Txmelkat14;
    CheckBox Txmelkat15;
    CheckBox Txmelkat16;
    CheckBox Txmelkat17;
    CheckBox Txmelkat18;
    CheckBox Txmelkat19;
    CheckBox Txmelkat2;
    CheckBox Txmelkat20;
    CheckBox Txmelkat21;
    CheckBox Txmelkat22;
    CheckBox Txmelkat23;
    CheckBox Txmelkat24;
    CheckBox Txmelkat3;
    CheckBox Txmelkat4;
    CheckBox Txmelkat5;
    CheckBox Txmelkat6;
    CheckBox Txmelkat7;
    CheckBox Txmelkat8;
    CheckBox Txmelkat9;
    TextView Txtm;
    AlarmManager alarmMgr;
    Animation anim;
    MediaPlayer budm;
    Button butpervrbud;
    Button button91;
    Button button92;
    Button button93;
    Button button94;
    Button button95;
    Button button96;
    Calendar calendar;
    MediaPlayer cast21;
    CheckBox checkBoxSp;
    CheckBox checkBoxSp1;
    CheckBox checkBoxSv;
    CheckBox checkBoxSv1;
    CheckBox checm;
    int cmx;
    Cursor cur;
    Cursor cursor;
    SQLiteDatabase database;
    Calendar date;
    DBHelper dbHelper;
    String den;
    TextView dendial;
    String disc;
    int drktd;
    Dialog dvbm;
    Button dz;
    String fileName;
    int flagpersb;
    int flgbud;
    int flgbudsav;
    int flgtm;
    int flgzamn;
    String fncl;
    FrameLayout frameLayout;
    Button g21;
    Button g22;
    Button g23;
    ImageButton hhh;
    private int houral;
    ImageButton iconflagav;
    LinearLayout iconflagav2;
    ImageView imagclok;
    Drawable image;
    ImageView imajecop;
    ImageView imalrm;
    ImageView imjsob;
    Intent inb;
    Intent intentsob;
    int intersobsav;
    int intidsob;
    int intidsob2;
    int intvrbud;
    int intvrsob;
    LinearLayout itdmc;
    View item;
    View itemden;
    int kykt;
    LinearLayout l1;
    int lftp;
    LinearLayout lineparid;
    LinearLayout.LayoutParams lparams1;
    LinearLayout.LayoutParams lparams2;
    LinearLayout.LayoutParams lparams4;
    LayoutInflater ltInflater;
    LinearLayout[] lv;
    LinearLayout lvrotscrol;
    LinearLayout lvrotscrol2;
    LinearLayout lvrotscrolvkot;
    private BannerAdView mBannerAdView;
    private LinearLayout mRootLayout;
    private LinearLayout mRootLayout2;
    int mastm;
    int mastmbud;
    int mel;
    LinearLayout minimenu;
    LinearLayout mintag;
    private int minutial;
    String montys;
    Calendar mycal;
    TextView npchb;
    PendingIntent pendingIntentsob;
    Button pervida1;
    int pmc;
    PendingIntent pnd;
    int prvudvn;
    String rdd2cl;
    String rdd3cl;
    LinearLayout redrel;
    int regclikcopsob;
    SharedPreferences sPref;
    SharedPreferences sPrefbud;
    HorizontalScrollView scrolhor;
    HorizontalScrollView scrvibmelsob1;
    ScrollView scw1;
    SeekBar seekBar;
    LinearLayout shapkprom;
    LinearLayout shapkprom2;
    LinearLayout shpkvibkat;
    TextView sobdel;
    int sort;
    int stn;
    int t;
    TextView[] tb;
    TextView textds;
    TimePicker timePicker;
    TextView tm;
    TextView tmvbtm;
    TextView txdentkoito;
    TextView txdt;
    TextView tximmc;
    TextView txudsob;
    float ugrb;
    Dialog ustb;
    TextView ustcob;
    TextView va;
    TextView vav;
    View vbutpres;
    TextView vcn;
    TextView vdk;
    TextView vf;
    Button vhm;
    TextView vi;
    int vibc;
    TextView vil;
    int visib;
    TextView viu;
    TextView vm;
    TextView vmi;
    TextView vnb;
    TextView vok;
    int year;
    int yeard;
    /**
     * These are also storage keys; the same rule about renaming applies.
     */
    final String SAVED_TEXT = "saved_text";
    final String SAVED_BINT = "saved_bint";
    final String SAVED_BRAS = "saved_bras";
    final String SAVED_BUGR = "saved_bugr";
    final String SAVED_BSP = "saved_bsp";
    final String CHANNEL_ID = "Notify_Readme";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate() and setContentView() so that the views inflated
        // below pick it up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // These are static, so they are shared by every instance and reset each time the activity
        // is created again, for example on rotation.
        Othom = 0;
        zapb = 1;
        anim = new AlphaAnimation(0.2f, 1.0f);

        // One full pulse, 0.2 to 1.0 and back, takes 2000 ms.
        anim.setDuration(1000); // длительность - 1000 мс
        anim.setStartOffset(10); // старт через 10 мс
        anim.setRepeatMode(Animation.REVERSE); // анимация будет запускаться наоборот
        anim.setRepeatCount(Animation.INFINITE); // бесконечное повторение
        // Window features must be requested before setContentView(); requesting one afterwards
        // throws at runtime.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_main);
        mRootLayout = (LinearLayout) findViewById(R.id.Lrb);
        // This must come after setContentView(), because mRootLayout comes from the inflated
        // layout.
        refreshBannerAd(mRootLayout, "YOUR_BLOCK_ID", AdSize.BANNER_320x50);
        date = Calendar.getInstance();
        // Calendar.DATE is the day of the month, not a year.
        yeard = date.get(Calendar.DATE);
        year = date.get(Calendar.YEAR);
        yearactual = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based: 0 is January and 11 is December.
        int month = date.get(Calendar.MONTH);
        vibc =1;
        // Each calendar year gets its own database name, such as "bd2023" for 2023, so entries
        // from another year are not read here.
        dbHelper = new DBHelper(this, "bd"+year);
        createNotificationChannel();
        alarmMgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);

        inb = new Intent(this, ShortTimeEntryReceiver.class);

        frameLayout = (FrameLayout)findViewById(R.id.Frl);

        Rl = (LinearLayout) findViewById(R.id.rl);
        l1 = (LinearLayout) findViewById(R.id.l1);
        Shapk=(LinearLayout)findViewById(R.id.shapk);
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.linearLayout);

        dvbm = new Dialog(this);
        dvbm.setContentView(R.layout.vbm);
        // Back and outside touches do not close this dialog, so it has to be dismissed from code.
        dvbm.setCancelable(false);

        ltInflater = getLayoutInflater();

        dz = (Button) dvbm.findViewById(R.id.imcvm);
        vhm = (Button) findViewById(R.id.imh);
        g21 = (Button) dvbm.findViewById(R.id.god21);
        g22 = (Button) dvbm.findViewById(R.id.god22);
        g23 = (Button) dvbm.findViewById(R.id.god23);
        Homloyt = (LinearLayout)findViewById(R.id.Homloyt);
        vi = (TextView) dvbm.findViewById(R.id.textViewi);
        vf = (TextView) dvbm.findViewById(R.id.textViewf);
        vm = (TextView) dvbm.findViewById(R.id.textViewm);
        va = (TextView) dvbm.findViewById(R.id.textViewa);
        vmi = (TextView) dvbm.findViewById(R.id.textViewmi);
        viu = (TextView) dvbm.findViewById(R.id.textViewiun);
        vil = (TextView) dvbm.findViewById(R.id.textViewiul);
        vav = (TextView) dvbm.findViewById(R.id.textViewav);
        vcn = (TextView) dvbm.findViewById(R.id.textViews);
        vok = (TextView) dvbm.findViewById(R.id.textViewo);
        vnb = (TextView) dvbm.findViewById(R.id.textViewn);
        vdk = (TextView) dvbm.findViewById(R.id.textViewd);
        sobdel = (TextView)findViewById(R.id.sobdel);
        Layuthom1 =(LinearLayout)findViewById(R.id.Layuthom);
        Sort1 =(Button)findViewById(R.id.Sort);
        pervida1 = (Button) findViewById(R.id.pervida);
        scw1 = (ScrollView)findViewById(R.id.scw);
        imajecop = (ImageView)findViewById(R.id.imajecop);
        shapkprom2 = (LinearLayout)findViewById(R.id.shapkprom2);
        Dobsob3 = (ImageButton) findViewById(R.id.Dobsob3);
        textds = (TextView) findViewById(R.id.textds);
        ustb = new Dialog(this);
        loadtext();




        // A value of 0 picks the first label and any other value picks the second. The labels
        // therefore follow whatever sort and pervd hold after loadtext().
        Sort1.setText(sort==0?R.string.vse:R.string.jdut);
        pervida1.setText(pervd==0?R.string.knopden:R.string.knopmes);

        // The branch used depends on vibc as it stands after loadtext(). Any value outside 0 to 5
        // sets only fncl. In that case Rl's background, rdd2cl and rdd3cl are left as they were.
        switch (vibc){
            case 1:
                fncl = "#FF6200EE";
                Rl.setBackgroundColor(Color.parseColor(fncl));
                rdd2cl = "#A6A6A6";
                rdd3cl = "#A6A6A6";
                break;

            case 2:
                fncl = "#FF01579B";
                Rl.setBackgroundColor(Color.parseColor(fncl));
                rdd2cl = "#A6A6A6";
                rdd3cl = "#A6A6A6";
                break;
            case 3:
                fncl = "#FF6800";
                Rl.setBackgroundColor(Color.parseColor(fncl));
                rdd2cl = "#292929";
                rdd3cl = "#292929";
                break;
            case 0:
                fncl = "#85E514";
                Rl.setBackgroundColor(Color.parseColor(fncl));
                rdd2cl = "#FF1B5E20";
                rdd3cl = "#FF1B5E20";
                break;
            case 4:
                fncl = "#63508E";
                Rl.setBackgroundResource(R.drawable.krugliye_fon2);
                rdd2cl = "#9A9A9A";
                rdd3cl = "#9A9A9A";
                break;
            case 5:
                fncl = "#2B2265";
                Rl.setBackgroundResource(R.drawable.phono2);
                l1.setBackgroundResource(R.drawable.phono2);
                rdd2cl = "#9A9A9A";
                rdd3cl = "#555555";
                break;
            default:
                fncl = "#85E514";
                break;
        }

        tm = (TextView)findViewById(R.id.textVietdn);


            // Only 2021, 2022 and 2023 have year buttons. Any other year leaves all three in their
            // normal color.
            switch (year){
                case 2022:
                    g22.setTextColor(Color.WHITE);
                    break;
                case 2021:
                    g21.setTextColor(Color.WHITE);
                    break;
                case 2023:
                    g23.setTextColor(Color.WHITE);
                    break;
            }


        scw1.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                int scrollY = (int)(Layuthom1.getY());
                // Below 80 px the background grid scrolls at half speed, so y = 60 puts l1 at 30.
                // Past that point l1 keeps its last offset. A fast fling can leave it short of 40.
                if (y<80){
                    l1.setY(y/2.0f);  // прокрутка заднего фона

                }

                // At the exact point where scrollY equals y, both branches run and the second
                // wins, so the header keeps the rounded background.
                if (scrollY<=y){
                    Layuthom1.setBackground(null);
                    scw1.setBackgroundResource(R.drawable.krugliye_3w);
                    scw1.setElevation(4f);
                    Layuthom1.setElevation(0f);

                }
                if (scrollY>=y){
                    scw1.setBackground(null);
                    Layuthom1.setBackgroundResource(R.drawable.krugliye_3w);
                    Layuthom1.setElevation(4f);
                    scw1.setElevation(0f);

                }
            }
        });


    switch (month) {
            case 0:
                montys = "invar";
                break;
            case 1:
                montys = "fevral";
                break;
            case 2:
                montys = "mart";
                break;
            case 3:
                montys = "aprel";
                break;
            case 4:
                montys = "mai";
                break;
            case 5:
                montys = "iun";
                break;
            case 6:
                montys = "iul";
                break;
            case 7:
                montys = "avgust";
                break;
            case 8:
                montys = "sentbr";
                break;
            case 9:
                montys = "octibr";
                break;
            case 10:
                montys = "noibr";
                break;
            case 11:
                montys = "dek";
                break;
        }
        // The month name is used as the file name, so each month reads from its own file.
        fileName = montys;

        sw();

        // Параметры LinearLayout для числовых оберток
        lparams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        lparams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lparams4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Массив для строк
        LinearLayout[] weekLayouts = new LinearLayout[6];

        // Заполнение weekLayouts
        for (int i = 0; i < 6; i++) {
            weekLayouts[i] = new LinearLayout(this);
            weekLayouts[i].setOrientation(LinearLayout.HORIZONTAL);
            weekLayouts[i].setLayoutParams(lparams1);

            // Добавление строки в l1
            l1.addView(weekLayouts[i]);
        }

        // Массив для числовых оберток
        lv = new LinearLayout[42];

// Заполнение lv
        for (t = 0; t < 6; t++) {
            // Cell index col is row t * 7 plus the column, so row 2, column 1 is cell 15; the 6 x
            // 7 grid gives ids 0 to 41.
            for (int col = t * 7; col < t * 7 + 7; col++) {
                lv[col] = new LinearLayout(this);
                // lparams1, lparams2 and lparams4 are single objects shared by every row, cell and
                // text view, so changing one resizes all of them.
                lv[col].setLayoutParams(lparams2); // задаем ширину и вес
                lv[col].setOrientation(LinearLayout.VERTICAL); // задаем ориентацию
                lv[col].setGravity(Gravity.CENTER_HORIZONTAL); // задаем выравнивание

                // Добавление числовой обертки в строку
                weekLayouts[t].addView(lv[col]);
                lv[col].setId(col);
            }
        }
        // Массив для числовых элементов
        tb = new TextView[84]; // 42 ячейки * 2 элемента

        // Each of the 42 cells gets two stacked text views.
        for (int i = 0; i < 42; i++) {
            int cellStartIndex = i * 2; // индекс первого элемента ячейки

            // Cell i owns tb[2i] and tb[2i+1], so cell 5 holds tb[10] and tb[11].
            for (int j = cellStartIndex; j < cellStartIndex + 2; j++) {
                tb[j] = new TextView(this);

                // Добавление элемента в соответствующую числовую обертку
                lv[i].addView(tb[j]);
                tb[j].setLayoutParams(lparams4);
            }
        }


        redData2(stn, cmx, sort);
        redData(fileName, pmc, stn);

        rddt(sort);
        redData3(pmc, stn);
        clyk();

    }



    private void refreshBannerAd(final LinearLayout rootLayout, final String adUnitId,
                                 final Object adSize) {

        // Destroy runs before create so that only one banner sits in rootLayout. The init step
        // then works on the new view, which is never null at that point.
        destroyBannerAdView(rootLayout);
        createBannerAdView(rootLayout);
        initBannerAdView(rootLayout, adUnitId, adSize);
        // The banner stays hidden until onAdLoaded() shows it. A failed load leaves it invisible,
        // because onAdFailedToLoad does nothing.
        mBannerAdView.setVisibility(View.INVISIBLE);
        mBannerAdView.loadAd(new AdRequest.Builder().build());
    }
    private void destroyBannerAdView(final LinearLayout rootLayout) {
        if (mBannerAdView != null) {
            rootLayout.removeView(mBannerAdView);
            // The listener is detached before destroy(). The old view then stops calling back into
            // this activity.
            mBannerAdView.setBannerAdEventListener(null);
            mBannerAdView.destroy();
            mBannerAdView = null;
        }
    }
    private void createBannerAdView(final LinearLayout rootLayout) {
        mBannerAdView = new BannerAdView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.alignWithParent = true;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootLayout.addView(mBannerAdView, layoutParams);
    }
    private void initBannerAdView(final LinearLayout rootLayout, final String adUnitId, final Object adSize) {
        mBannerAdView.setBlockId(adUnitId);
        // adSize must be an AdSize, or this cast throws ClassCastException.
        mBannerAdView.setAdSize((AdSize) adSize);
        mBannerAdView.setBannerAdEventListener(mBannerAdEventListener);
    }
    private final BannerAdEventListener mBannerAdEventListener = new BannerAdEventListener() {
        @Override
        public void onAdLoaded() {
            // This is the only place that makes the banner visible.
            mBannerAdView.setVisibility(View.VISIBLE);
        }
        @Override public void onAdFailedToLoad(AdRequestError error) { }
        @Override public void onLeftApplication() { }
        @Override public void onReturnedToApplication() { }
    };



    /**
     * apply() updates the in-memory values at once and writes to disk in the background. A read
     * right after this call therefore sees the new int.
     */
    private void savetextn2(String keytext, int text) {
        sPrefbud = getSharedPreferences("Bud",MODE_PRIVATE);
        SharedPreferences.Editor ed = sPrefbud.edit();
        ed.putInt(keytext, text);
        ed.apply();
    }// запись инта в Bud файл




}
