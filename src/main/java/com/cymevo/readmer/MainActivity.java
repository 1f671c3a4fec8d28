/*
 * Runs the main screen of a month calendar whose events are stored in SQLite databases opened
 * through DBHelper under the name "bd" plus the year, with one table per month named "contacts"
 * plus a 0 to 11 month index. sw() turns the chosen month name and year into grid offsets and the
 * table index. Then redData2, redData and redData3 paint the leading, current and trailing days of
 * a 42-cell grid, rddt marks event days and lists events, and clyk wires the current month's cells
 * to open a day or paste a copied event. Click handlers such as Knmen, onMyButtonClick, onMyChk
 * and onMybutdial drive the event dialog and write rows through Sohr, Copinsert, SohrFlonm,
 * Sohrstpbud and MDelsob. After each write they redraw either the main list or the day overlay,
 * chosen by the static flag Othom. Settings live in shared preferences: theme and sort in the
 * activity's own file, alarm sound options in "Bud", and the copied event in "Savcop".
 */
package com.cymevo.readmer;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import androidx.core.content.res.ResourcesCompat;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Holds the calendar grid, the event lists and every dialog. It is also the SeekBar listener for
 * the alarm volume slider that the imageValarm branch of Knmen wires up, so the three SeekBar
 * callbacks act on the budm player created there.
 */
public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener{

    /**
     * Static screen mode read by the save, delete and flag handlers: 0 while the main calendar and
     * its Homloyt list are showing, 1 while the day overlay inside frameLayout is open. With 0
     * they redraw through rddt, with 1 they rebuild Layvnot through Dnmc.
     */
    static int Othom;
    /**
     * These keys name the copied event in the "Savcop" preferences. savedcop and Copinsert write
     * and read the same strings as literals, so a key renamed on one side only would make pastes
     * fall back to their defaults.
     */
    private static final String SAVED_BUDC = "cpbud";
    private static final String SAVED_DISCC = "cpdisk";
    private static final String SAVED_FLAGBTM = "cpbutflgtm";
    private static final String SAVED_FLAGC = "cpflag";
    private static final String SAVED_KATC = "cpkat";
    private static final String SAVED_MINC = "cpmin";
    /**
     * Same string that loadtext reads and the Sort branch of Knmen writes, holding the 0 or 1 list
     * filter.
     */
    private static final String SAVED_SORT = "saved_sort";
    /**
     * Static list mode for rddt: 0 lists the events of the single day dayactual, 1 lists the whole
     * shown month grouped by day. The pervida button flips it. As a static int it starts at 0 in a
     * new process.
     */
    static int pervd;
    /**
     * Real current year, set in onCreate. The today highlight in redData and the home buttons
     * compare against it. year itself may move away from it.
     */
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
    /**
     * Value of a flag column read by SohrFlonm or Sohrstpbud for one row, used to choose the value
     * written back.
     */
    int Flotm;
    LinearLayout Homloyt;
    ImageView Imlamp;
    String Immc;
    ImageButton Imsob;
    /**
     * Number 1 to 24 of the melody slot whose list is open. onOptionClick saves the chosen melody
     * under "SAVED_MELKAT" plus this number.
     */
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
    /**
     * Calendar month index 0 to 11 of the shown month, set by sw. Every query appends it to
     * "contacts" to pick that month's table, and Sohr stores it in column m.
     */
    int Nmc;
    ImageButton Otmechen;
    /**
     * 0 while the event dialog adds a new event, 1 while it edits the row intidsob. Disob picks
     * the layout by it, and Sohr inserts or updates by it and then resets it to 0.
     */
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
    /**
     * Last checked melody box, so the next melody choice can uncheck it.
     */
    CheckBox checm;
    /**
     * Previous month's day count times 3, minus stn, set by sw. redData2 adds stn back, so (cmx +
     * stn) / 3 is exactly that month's length.
     */
    int cmx;
    Cursor cur;
    Cursor cursor;
    SQLiteDatabase database;
    Calendar date;
    DBHelper dbHelper;
    /**
     * Day-of-month text of the day the overlay is open for. Dnmc matches it against _dm, and Sohr
     * and Copinsert parse it with Integer.parseInt, so it must hold digits only.
     */
    String den;
    TextView dendial;
    String disc;
    /**
     * Drawable resource id of the category icon last chosen by Swcr, Swcr2 or a category button.
     * It is read right after each of those calls.
     */
    int drktd;
    Dialog dvbm;
    Button dz;
    /**
     * Name of the shown month. It is one of the twelve keys that sw switches on, and the same keys
     * are passed by vibmes and set from montys.
     */
    String fileName;
    /**
     * Set to 1 when an event is moved, that is copied and then deleted. The next paste then leaves
     * copy mode, while a plain copy keeps pasting until closed.
     */
    int flagpersb;
    /**
     * Alarm option from the checked box's tag. 0 means a free time from the picker and 1500 means
     * off. Values up to 60 are minutes before the call time in the Linchecbudn panel, and larger
     * values are whole-hour times from Linchecbudvtechdnn. Sohr stores it as budmtm.
     */
    int flgbud;
    /**
     * Copy of flgbud taken in onMyChk and Redsobcurs, so the BChbvkbudn toggle can bring the
     * option back after switching the alarm off.
     */
    int flgbudsav;
    /**
     * Time choice written to column flag. 0 is an exact time from the picker, 1 to 4 are presets
     * and 5 means none chosen. Sohr turns it into minutes.
     */
    int flgtm;
    /**
     * 1 while the alarm is derived from the call time minus flgbud, so picker changes move the
     * alarm with the call time.
     */
    int flgzamn;
    /**
     * Theme color string that headers and dialog bars are tinted with. It is set by the theme
     * switch in onCreate and by the cvt dialog buttons.
     */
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
    /**
     * Last alarm value in minutes that can be restored by the BChbvkbudn toggle. 1500 means there
     * is nothing to restore.
     */
    int intersobsav;
    /**
     * _id of the row that the dialog, menu or alarm handler acts on. It is taken from the tag that
     * rddt or Dnmc put on the row's buttons.
     */
    int intidsob;
    int intidsob2;
    /**
     * Alarm time in minutes since midnight, or 1500 when off. Sohr writes it into both bud and
     * bud2.
     */
    int intvrbud;
    /**
     * Call time in minutes since midnight from the picker or from the edited row. For example,
     * 14:05 is 845.
     */
    int intvrsob;
    LinearLayout itdmc;
    View item;
    View itemden;
    /**
     * Category number 1 to 24 chosen by a category button or read from _kt, and saved to _kt.
     */
    int kykt;
    LinearLayout l1;
    /**
     * Last volume slider position, 0 to 100 with the SeekBar's default range.
     */
    int lftp;
    LinearLayout lineparid;
    LinearLayout.LayoutParams lparams1;
    LinearLayout.LayoutParams lparams2;
    LinearLayout.LayoutParams lparams4;
    LayoutInflater ltInflater;
    /**
     * The 42 day cells, six rows of seven. Each cell's id equals its index, so listeners can find
     * its texts in tb.
     */
    LinearLayout[] lv;
    LinearLayout lvrotscrol;
    LinearLayout lvrotscrol2;
    LinearLayout lvrotscrolvkot;
    private BannerAdView mBannerAdView;
    private LinearLayout mRootLayout;
    private LinearLayout mRootLayout2;
    int mastm;
    int mastmbud;
    /**
     * Raw resource id of the melody last chosen in the alarm panel. It is 0 until one is picked,
     * and then the panel falls back to kukushka.
     */
    int mel;
    LinearLayout minimenu;
    LinearLayout mintag;
    private int minutial;
    /**
     * Month key of the real current month, fixed in onCreate. fileName returns to it on the home
     * buttons.
     */
    String montys;
    Calendar mycal;
    TextView npchb;
    PendingIntent pendingIntentsob;
    Button pervida1;
    /**
     * Shown month's day count times 3, so pmc / 3 is the number of days.
     */
    int pmc;
    PendingIntent pnd;
    int prvudvn;
    /**
     * Text color of the previous month's numbers, with rdd3cl for the next month's. Both come from
     * the theme choice.
     */
    String rdd2cl;
    String rdd3cl;
    LinearLayout redrel;
    /**
     * 1 while copy mode is on. Tapping or long-pressing a day, or a day header, then pastes the
     * "Savcop" event instead of opening the day.
     */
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
    /**
     * List filter: 0 shows all events, 1 only rows with flagotm = 1. It is saved under
     * "saved_sort".
     */
    int sort;
    /**
     * Three times the number of leading cells before day 1, from Swgetch. stn / 3 is the cell
     * index of day 1.
     */
    int stn;
    /**
     * Two TextViews per cell. tb[2 * cell] shows the day number and its category icon, and tb[2 *
     * cell + 1] is the cell's second line.
     */
    TextView[] tb;
    TextView textds;
    TimePicker timePicker;
    TextView tm;
    TextView tmvbtm;
    TextView txdentkoito;
    TextView txdt;
    TextView tximmc;
    TextView txudsob;
    /**
     * Alarm volume 0.0 to 1.0, stored in "Bud" under saved_bugr and applied to every melody
     * preview.
     */
    float ugrb;
    Dialog ustb;
    TextView ustcob;
    TextView va;
    TextView vav;
    /**
     * View that Knmen last tinted as pressed. It gets the normal tint back when another view is
     * clicked.
     */
    View vbutpres;
    TextView vcn;
    TextView vdk;
    TextView vf;
    Button vhm;
    TextView vi;
    /**
     * Theme index 0 to 5, saved as "saved_text". onCreate and the cvt dialog map it to fncl and
     * the grid colors.
     */
    int vibc;
    TextView vil;
    /**
     * rddt sets it to 0 when the "waiting only" filter finds no event day. It then stays 0 until a
     * waiting row is found, which decides whether the month list shows its empty hint.
     */
    int visib;
    TextView viu;
    TextView vm;
    TextView vmi;
    TextView vnb;
    TextView vok;
    /**
     * Shown year. Every query opens "bd" plus this value, so changing it switches the database.
     */
    int year;
    /**
     * Today's day of month. The single-day list in rddt and the today highlight in redData use it.
     */
    int dayactual;
    final String SAVED_TEXT = "saved_text";
    final String SAVED_BINT = "saved_bint";
    final String SAVED_BRAS = "saved_bras";
    final String SAVED_BUGR = "saved_bugr";
    final String SAVED_BSP = "saved_bsp";
    /**
     * The same id that createNotificationChannel registers as a literal.
     */
    final String CHANNEL_ID = "Notify_Readme";

    /**
     * Builds the screen in a fixed order. Preferences come first, then the theme colors and month
     * key, then sw for the grid offsets, then the 6 by 7 grid and its 84 texts, and only then the
     * methods that fill them. Each later step reads fields set by the earlier ones.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so that it applies to every view inflated
        // afterwards.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // The activity starts on the main list with no day overlay.
        Othom = 0;
        zapb = 1;
        // This blinking fade is started on alarm checkboxes whose budp is neither 0 nor 4.
        anim = new AlphaAnimation(0.2f, 1.0f);

        anim.setDuration(1000); // длительность - 1000 мс
        anim.setStartOffset(10); // старт через 10 мс
        anim.setRepeatMode(Animation.REVERSE); // анимация будет запускаться наоборот
        anim.setRepeatCount(Animation.INFINITE); // бесконечное повторение
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_main);
        mRootLayout = findViewById(R.id.Lrb);
        // The main-screen banner goes into Lrb. Later refreshBannerAd calls for other layouts
        // replace it, because only one banner object is kept.
        refreshBannerAd(mRootLayout, "YOUR_BLOCK_ID", AdSize.BANNER_320x50);
        date = Calendar.getInstance();
        dayactual = date.get(Calendar.DATE);
        year = date.get(Calendar.YEAR);
        yearactual = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        vibc =1;
        // Each query method opens its own helper named "bd" plus the year, so the current value of
        // year decides which database file is read.
        dbHelper = new DBHelper(this, "bd"+year);
        createNotificationChannel();
        alarmMgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);

        inb = new Intent(this, ShortTimeEntryReceiver.class);

        frameLayout = findViewById(R.id.Frl);

        Rl = findViewById(R.id.rl);
        l1 = findViewById(R.id.l1);
        Shapk=findViewById(R.id.shapk);

        // The year and month dialog is built once. Its views are looked up here, and Otkl attaches
        // their listeners every time it opens.
        dvbm = new Dialog(this);
        dvbm.setContentView(R.layout.vbm);
        dvbm.setCancelable(false);

        ltInflater = getLayoutInflater();

        dz = dvbm.findViewById(R.id.imcvm);
        vhm = findViewById(R.id.imh);
        g21 = dvbm.findViewById(R.id.god21);
        g22 = dvbm.findViewById(R.id.god22);
        g23 = dvbm.findViewById(R.id.god23);
        Homloyt = findViewById(R.id.Homloyt);
        vi = dvbm.findViewById(R.id.textViewi);
        vf = dvbm.findViewById(R.id.textViewf);
        vm = dvbm.findViewById(R.id.textViewm);
        va = dvbm.findViewById(R.id.textViewa);
        vmi = dvbm.findViewById(R.id.textViewmi);
        viu = dvbm.findViewById(R.id.textViewiun);
        vil = dvbm.findViewById(R.id.textViewiul);
        vav = dvbm.findViewById(R.id.textViewav);
        vcn = dvbm.findViewById(R.id.textViews);
        vok = dvbm.findViewById(R.id.textViewo);
        vnb = dvbm.findViewById(R.id.textViewn);
        vdk = dvbm.findViewById(R.id.textViewd);
        sobdel = findViewById(R.id.sobdel);
        Layuthom1 =findViewById(R.id.Layuthom);
        Sort1 =findViewById(R.id.Sort);
        pervida1 = findViewById(R.id.pervida);
        scw1 = findViewById(R.id.scw);
        imajecop = findViewById(R.id.imajecop);
        shapkprom2 = findViewById(R.id.shapkprom2);
        Dobsob3 = findViewById(R.id.Dobsob3);
        textds = findViewById(R.id.textds);
        // One reusable dialog. Disob and the Knmen branches swap its content view between the
        // event form, the row menu, the share screen and the theme screen.
        ustb = new Dialog(this);
        // Must run before the theme switch and the Sort label, because it loads vibc and sort.
        loadtext();




        Sort1.setText(sort==0?R.string.vse:R.string.jdut);
        pervida1.setText(pervd==0?R.string.knopden:R.string.knopmes);

        // Applies the saved theme. Cases 0 to 3 paint Rl with a flat color, while 4 and 5 use
        // drawables. rdd2cl and rdd3cl color the previous and next month numbers.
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
                // Only this theme also puts the picture behind the grid itself.
                l1.setBackgroundResource(R.drawable.phono2);
                rdd2cl = "#9A9A9A";
                rdd3cl = "#555555";
                break;
            default:
                fncl = "#85E514";
                break;
        }

        tm = findViewById(R.id.textVietdn);


            // Of the three fixed year buttons, only the one equal to today's year is whitened. For
            // any other year all three keep their layout colors.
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


        // Gives the grid a parallax scroll and moves the rounded card background between the list
        // header and the scroll view.
        scw1.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                // Position of the list header inside the scrolled content, which is compared with
                // the scroll offset below.
                int scrollY = (int)(Layuthom1.getY());
                // For the first 80 pixels the grid moves at half the scroll speed. For example, y
                // 40 puts l1 at 20. Beyond 80 it stays where the last small offset put it.
                if (y<80){
                    l1.setY(y/2.0f);  // прокрутка заднего фона

                }

                // Once the scroll reaches the header, the scroll view carries the card and the
                // elevation instead of the header.
                if (scrollY<=y){
                    Layuthom1.setBackground(null);
                    scw1.setBackgroundResource(R.drawable.krugliye_3w);
                    scw1.setElevation(4f);
                    Layuthom1.setElevation(0f);

                }
                // When y equals scrollY both blocks run, and this later one wins, so the header
                // keeps the card.
                if (scrollY>=y){
                    scw1.setBackground(null);
                    Layuthom1.setBackgroundResource(R.drawable.krugliye_3w);
                    Layuthom1.setElevation(4f);
                    scw1.setElevation(0f);

                }
            }
        });


    // Turns the Calendar month 0 to 11 into the key that sw, vibmes and the home buttons use. The
    // strings must match those cases exactly.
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
        fileName = montys;

        // sw must run before any redData call, because it sets stn, pmc, cmx, Nmc and Immc from
        // fileName and year.
        sw();

        // Параметры LinearLayout для числовых оберток
        lparams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Weight 1 makes the seven cells share a row's width, and lparams1 does the same for the
        // six rows in l1, so the grid stays 6 by 7 on any screen.
        lparams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // Day texts only wrap their content, leaving room for the category icon drawn on their
        // right.
        lparams4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Массив для строк
        LinearLayout[] weekLayouts = new LinearLayout[6];

        // Заполнение weekLayouts
        for (int i = 0; i < 6; i++) {
            // The six week rows are added to l1 in order, top to bottom.
            weekLayouts[i] = new LinearLayout(this);
            weekLayouts[i].setOrientation(LinearLayout.HORIZONTAL);
            weekLayouts[i].setLayoutParams(lparams1);

            // Добавление строки в l1
            l1.addView(weekLayouts[i]);
        }

        // Массив для числовых оберток
        lv = new LinearLayout[42];

// Заполнение lv
        for (int t = 0; t < 6; t++) {
            // Row t owns cells t*7 to t*7+6. For example, row 2 holds cells 14 to 20.
            for (int col = t * 7; col < t * 7 + 7; col++) {
                lv[col] = new LinearLayout(this);
                lv[col].setLayoutParams(lparams2); // задаем ширину и вес
                lv[col].setOrientation(LinearLayout.VERTICAL); // задаем ориентацию
                lv[col].setGravity(Gravity.CENTER_HORIZONTAL); // задаем выравнивание

                // Добавление числовой обертки в строку
                weekLayouts[t].addView(lv[col]);
                // The id equals the array index, so clyk's listeners can turn a tapped cell back
                // into tb[id * 2].
                lv[col].setId(col);
            }
        }
        // Массив для числовых элементов
        tb = new TextView[84]; // 42 ячейки * 2 элемента

        for (int i = 0; i < 42; i++) {
            // Cell i owns tb[2i] and tb[2i+1]. For example, cell 5 holds tb[10] for its number and
            // tb[11].
            int cellStartIndex = i * 2; // индекс первого элемента ячейки

            for (int j = cellStartIndex; j < cellStartIndex + 2; j++) {
                tb[j] = new TextView(this);

                // Добавление элемента в соответствующую числовую обертку
                lv[i].addView(tb[j]);
                tb[j].setLayoutParams(lparams4);
            }
        }


        // The previous month is painted first, then the current month, which clears its cells.
        // rddt must follow redData because it adds the icons that redData has just cleared.
        redData2(stn, cmx, sort);
        redData(fileName, pmc, stn);

        rddt(sort);
        // Trailing cells are filled after the current month, from the next month's table.
        redData3(pmc, stn);
        // Listeners are attached last, once the cells show the current month's numbers they read
        // back.
        clyk();

    }



    /**
     * Replaces whatever banner mBannerAdView holds with a new one in rootLayout, then requests an
     * ad. The banner stays invisible until the shared listener reports a load, so an unfilled slot
     * shows nothing.
     */
    private void refreshBannerAd(final LinearLayout rootLayout, final String adUnitId,
                                 final AdSize adSize) {

        destroyBannerAdView(rootLayout);
        createBannerAdView(rootLayout);
        initBannerAdView(rootLayout, adUnitId, adSize);
        mBannerAdView.setVisibility(View.INVISIBLE);
        mBannerAdView.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Frees the current banner, if any, and clears the field so the next create starts clean.
     */
    private void destroyBannerAdView(final LinearLayout rootLayout) {
        if (mBannerAdView != null) {
            rootLayout.removeView(mBannerAdView);
            // The shared listener is detached first, so the old banner no longer calls it once a
            // new banner is in the field.
            mBannerAdView.setBannerAdEventListener(null);
            mBannerAdView.destroy();
            mBannerAdView = null;
        }
    }
    /**
     * Creates the banner full width and adds it to the given layout. initBannerAdView must follow
     * before loading.
     */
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
    private void initBannerAdView(final LinearLayout rootLayout, final String adUnitId, final AdSize adSize) {
        mBannerAdView.setBlockId(adUnitId);
        mBannerAdView.setAdSize(adSize);
        mBannerAdView.setBannerAdEventListener(mBannerAdEventListener);
    }
    /**
     * Only a successful load changes anything: it shows whichever banner the field holds at that
     * moment. A failed load leaves it invisible.
     */
    private final BannerAdEventListener mBannerAdEventListener = new BannerAdEventListener() {
        @Override
        public void onAdLoaded() {
            mBannerAdView.setVisibility(View.VISIBLE);
        }
        @Override public void onAdFailedToLoad(AdRequestError error) { }
        @Override public void onLeftApplication() { }
        @Override public void onReturnedToApplication() { }
    };



    /**
     * Stores one int in the "Bud" preferences. The alarm panel uses it for saved_bint, saved_bras
     * and saved_bsp.
     */
    private void savetextn2(String keytext, int text) {
        sPrefbud = getSharedPreferences("Bud",MODE_PRIVATE);
        SharedPreferences.Editor ed = sPrefbud.edit();
        ed.putInt(keytext, text);
        ed.apply();
    }// запись инта в Bud файл

    /**
     * Saves the slider volume under saved_bugr. The imageValarm branch reads the key back when the
     * alarm panel opens.
     */
    private void savetextnBud(float beg) {
        sPrefbud = getSharedPreferences("Bud", MODE_PRIVATE);
        SharedPreferences.Editor editor = sPrefbud.edit();
        editor.putFloat("saved_bugr", beg);
        editor.apply();
    }
/**
 * Only points sPrefbud at the "Bud" file. Callers read from sPrefbud right after.
 */
private void loadtextn2() {
        sPrefbud = getSharedPreferences("Bud", MODE_PRIVATE);

    }
    /**
     * Registers the high-importance channel under the same id as CHANNEL_ID. On older systems
     * nothing is done.
     */
    private void createNotificationChannel() {
        // The NotificationChannel class only exists on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel("Notify_Readme", "notify-calendar", importance);
            channel.setDescription("Calendar Readme");
            channel.setShowBadge(true);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * Writes to the activity's own preferences from getPreferences, a different file from "Bud"
     * and "Savcop".
     */
    private void savetext(String key, int value) {
        sPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sPref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Missing keys give theme 1 and filter 0, the same values as the field defaults used on a
     * first run.
     */
    private void loadtext() {
        sPref = getPreferences(MODE_PRIVATE);
        vibc = sPref.getInt("saved_text", 1);
        sort = sPref.getInt("saved_sort", 0);
    }

    /**
     * Maps the slider to the preview volume. For example, progress 50 gives 0.5 on both channels.
     * budm is created in the imageValarm branch before this listener is set, and that setProgress
     * call comes first, so it does not reach here.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        lftp = progress;
        budm.setVolume(lftp / 100f, lftp / 100f);
    }

    /**
     * Starts the current melody when the user touches the slider, so the level can be heard while
     * it changes.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        budm.start();
    }

    /**
     * The volume is only saved when the finger is lifted. For example, 75 is stored as 0.75.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ugrb = lftp / 100f;
        savetextnBud(ugrb);
    }



    /**
     * Fills the leading cells with the last days of the previous month and marks those that have
     * events. It is called with stn, cmx and sort. Example: March with stn 6 and February of 28
     * days gives cmx 78, n4 29, and cells 0 and 1 showing 27 and 28.
     */
    public void redData2(int nm, int ml, int sn) {
        // (ml + nm) / 3 is the previous month's length, so n4 is one past its last day.
        int n4 = ((ml + nm) / 3) + 1;
        // One pass per leading cell. When the month starts on the first column, nm / 3 is 0 and
        // nothing is written.
        for (int i = 0; i < (nm / 3); i++) {
            tb[i * 2].setBackground(null);
            tb[i * 2].setPaddingRelative(0, 0, 0, 0);
            tb[i * 2].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // First shown day plus the cell offset. For example, 29 - 2 + 1 = 28 for cell 1.
            int n1 = (n4 - (nm / 3)) + i;
            tb[i * 2].setText(MessageFormat.format("{0}", (n1)));
            tb[i * 2].setTextColor(Color.parseColor(rdd2cl));
            tb[i * 2].setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        }
        int q;
        String[] pt;
        String sel;
        // With the filter on, only days that have a row with flagotm = 1 get an icon.
        if (sn == 0)

        {
            sel = "_dm" + " >= ?";
            pt = new String[]{String.valueOf(n4 - (nm / 3))};
        } else {
            sel = "_dm" + " >= ?" + " and " + "flagotm" + " = ?";
            pt = new String[]{String.valueOf(n4 - (nm / 3)), "1"};
        }
        String[] projection = new String[]{"_kt", "_dm"};
        // For January the previous month is December of last year, so table 11 of "bd" plus year -
        // 1 is read.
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
        // Grouping by _dm with that HAVING clause gives one row per day that has at least one
        // event with a time. _kt comes from any one of that day's rows.
        cursor = database.query("contacts" + q, projection, sel, pt, "_dm", "min(min) IS NOT NULL", null);
        // ставим позицию курсора на первую строку выборки
        if (cursor.moveToFirst()) {
                do {
                    Swcr2(cursor.getInt(cursor.getColumnIndexOrThrow("_kt")));
                    image = ResourcesCompat.getDrawable(getResources(), drktd, null);
                    if (image != null) {
                        // Icons are drawn at 70 percent of their own size. For example, a 48 px
                        // icon becomes 33 px after the int cast.
                        float scaleFactor = 0.7f;
                        int scaledWidth = (int) (image.getIntrinsicWidth() * scaleFactor);
                        int scaledHeight = (int) (image.getIntrinsicHeight() * scaleFactor);
                        image.setBounds(0, 0, scaledWidth, scaledHeight);
                        int day = cursor.getInt(cursor.getColumnIndexOrThrow("_dm"));
                        // The day is made relative to the first shown day. For example, day 28
                        // with first shown day 27 lands on cell 1, tb[2].
                        tb[(day - (n4 - (nm / 3))) * 2].setCompoundDrawables(null, null, image, null);
                    }
                } while (cursor.moveToNext());
        }
        cursor.close();
        dbHelper.close();
    }

    /**
     * Writes 1 to the month's length into the cells starting at stn / 3, in white bold italic,
     * clears their icons and backgrounds, and sets the header text. It is called with fileName,
     * pmc and stn.
     */
    public void redData(String nm, int ml, int sn) {
        for (int i = 0; i < (ml / 3); i++) {
            // For example, with stn 6 the first day goes to tb[4], cell 2.
            tb[(sn / 3) * 2 + (i * 2)].setTextColor(Color.WHITE);
            tb[(sn / 3) * 2 + (i * 2)].setBackground(null);
            tb[(sn / 3) * 2 + (i * 2)].setPaddingRelative(0, 0, 0, 0);
            // The header shows the day and today's cell is circled in red only when the shown year
            // and month are the real ones. For example, day 15 with stn 6 marks tb[32]. The
            // highlight is reapplied after each reset, so it survives the pass that clears today's
            // own cell.
            if ((year == yearactual) & (nm.equals(montys)))  {
                tm.setText(Immc + " " + dayactual + " " + year);
                tb[(sn / 3) * 2 + ((dayactual - 1) * 2)].setBackgroundResource(R.drawable.krugliye_1);
                tb[(sn / 3) * 2 + ((dayactual - 1) * 2)].setPaddingRelative(9, 9, 9, 9);
                tb[(sn / 3) * 2 + ((dayactual - 1) * 2)].setTextColor(Color.RED);
            } else
                tm.setText(Immc + " " + year);
            tb[(sn / 3) * 2 + (i * 2)].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tb[(sn / 3) * 2 + (i * 2)].setText(MessageFormat.format("{0}", (i + 1)));
            tb[(sn / 3) * 2 + (i * 2)].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        }
    }
    /**
     * Fills the cells after the last day with 1, 2, 3 and so on from the next month, and marks
     * their event days. It is called with pmc and stn.
     */
    public void redData3(int nm, int ml) {
        // Index of the first trailing cell, the leading cells plus the month's days. For example,
        // stn 6 with 31 days gives 33.
        int el2 = (ml + nm) / 3;

        // Counts text slots left in the 84. For example, 84 - 66 = 18, so vl / 2 = 9 trailing
        // days.
        int vl = 84 - el2 * 2;
        String[] projection = new String[]{"_kt", "_dm"};
        for (int i = 0; i < (vl / 2); i++) {
            tb[(el2 * 2) + (i * 2)].setBackground(null);
            tb[(el2 * 2) + (i * 2)].setPaddingRelative(0, 0, 0, 0);
            tb[(el2 * 2) + (i * 2)].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tb[(el2 * 2) + (i * 2)].setText(MessageFormat.format("{0}", (i + 1)));
            tb[(el2 * 2) + (i * 2)].setTextColor(Color.parseColor(rdd3cl));
            tb[(el2 * 2) + (i * 2)].setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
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
        // Only days that fit in the trailing cells are fetched, so the index below stays inside
        // tb.
        String sel = "_dm" + "<= ?";
        String[] pt = new String[]{String.valueOf((vl / 2))};
        cursor = database.query("contacts" + m, projection, sel, pt, "_dm", "min(min) IS NOT NULL", null);
        if (cursor.moveToFirst()) {
                do {
                    Swcr2(cursor.getInt(cursor.getColumnIndexOrThrow("_kt")));
                    image = ResourcesCompat.getDrawable(getResources(), drktd, null);
                    if (image != null) {
                        float scaleFactor = 0.7f;
                        int scaledWidth = (int) (image.getIntrinsicWidth() * scaleFactor);
                        int scaledHeight = (int) (image.getIntrinsicHeight() * scaleFactor);
                        image.setBounds(0, 0, scaledWidth, scaledHeight);

                        int day = cursor.getInt(cursor.getColumnIndexOrThrow("_dm"));
                        // For example, day 3 with el2 33 marks tb[70].
                        tb[(el2 * 2) + ((day - 1) * 2)].setCompoundDrawables(null, null, image, null);
                    }
                } while (cursor.moveToNext());
        }
        cursor.close();
        dbHelper.close();
    }


    /**
     * Makes only the current month's cells respond. A tap opens the day's list, and a long press
     * opens the category picker to add an event. In copy mode both paste the saved event instead.
     */
    public void clyk() {
        for (int i = 0; i < 42; i++) {
            // Every cell is first made inert. The listener setters below make the current month's
            // cells clickable again, so the leading and trailing cells, whose older listeners stay
            // attached, no longer react.
            lv[i].setClickable(false);
            lv[i].setLongClickable(false);
        }
        if (lv[41].isClickable())
            return;
        // Covers cells stn / 3 up to stn / 3 + days - 1. For example, stn 6 with 30 days gives
        // cells 2 to 31.
        for (int i = (stn / 3), n = i + (pmc / 3); i < n; i++) {
            this.lv[i].setOnLongClickListener(view -> {
                // Normal mode: the overlay opens straight on the category picker, so the long
                // press leads to adding an event.
                if (regclikcopsob == 0) {
                    L11 = (LinearLayout) view;
                    int layoutId = L11.getId();
                    // The id is the cell index, and its even text holds the day number.
                    den = (String) tb[layoutId * 2].getText();
                    // From here on, writes redraw the overlay list through Dnmc rather than the
                    // main list.
                    Othom = 1;
                    if (mintag != null) {
                        intidsob2 = 0;
                        if (mintag.getVisibility() == View.VISIBLE) {
                            mintag.setVisibility(View.INVISIBLE);
                        }
                    }
                    cast21 = MediaPlayer.create(MainActivity.this, R.raw.button);
                    soundPlay(cast21);
                    cast21.setOnCompletionListener(mediaPlayer -> mediaPlayer.release());
                    frameLayout.setVisibility(View.VISIBLE);
                    // A fresh day layout is added each time. The Retrn, VerVgl and month choices
                    // remove all of frameLayout's views again.
                    itemden = ltInflater.inflate(R.layout.reddei, frameLayout, false);
                    frameLayout.addView(itemden);
                    mRootLayout2 = findViewById(R.id.Lrb2);
                    // The single banner moves into the overlay's ad slot.
                    refreshBannerAd(mRootLayout2, "YOUR_AD_UNIT_ID", AdSize.BANNER_320x100);
                    Layvnot = findViewById(R.id.Layvnot);
                    Lknvervden = findViewById(R.id.Lknvervden);
                    Lkndobsob = findViewById(R.id.Lkndobsob);
                    // The category grid goes into the overlay list area. Its buttons call
                    // onMyButtonClick.
                    Podd = ltInflater.inflate(R.layout.lvkt, Layvnot, false);
                    Layvnot.addView(Podd);

                    shapkprom = findViewById(R.id.shapkprom);
                    shpkvibkat = findViewById(R.id.shpkvibkat);
                    // The add button and the list header stay hidden while the picker is showing.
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
                    L11 = (LinearLayout)  view;
                    int layoutId = L11.getId();
                    den = tb[layoutId * 2].getText().toString();
                    Copinsert(den);
                    // After a move the first paste ends copy mode. After a copy, the bar stays
                    // open for further pastes.
                    if (flagpersb == 1) {
                        Lrejcop.setVisibility(View.GONE);
                        regclikcopsob = 0;
                        flagpersb = 0;
                    }
                }
                // Returning true consumes the press, so no ordinary click follows the long press.
                return true;
            });

            // Tap: opens the overlay showing this day's events through Dnmc, with the category
            // picker hidden.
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

    /**
     * Marks event days of the shown month, then rebuilds Homloyt. With pervd 0 it lists the events
     * of day dayactual, and with pervd 1 it lists every day of the month that has events, each
     * with its own group. flag 1 limits everything to rows with flagotm = 1.
     */
    private void rddt(int flag) {
        dbHelper = new DBHelper(this, "bd" + year);
        database = this.dbHelper.getWritableDatabase();
        String selection = null;
        String[] selectionArgs = null;
        String[] sqlSelectionArgs;
        // Reset here, so only this call's first query can set it to 0.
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
        cursor = database.query("contacts"+Nmc, projection,selection, sqlSelectionArgs, "_dm","min(min) IS NOT NULL", null);

        if (cursor.moveToFirst()) {
            do {
                int kt = cursor.getInt(cursor.getColumnIndexOrThrow("_kt"));
                Swcr2(kt);

              image  = ResourcesCompat.getDrawable(getResources(), drktd, null);
                if (image != null) {
                    float bound = ((image.getIntrinsicHeight() * 0.7F));
                    float widthBound = ((image.getIntrinsicWidth() * 0.7F));
                    image.setBounds(0, 0, (int) widthBound, (int) bound);
                    // For example, stn 6 with day 10 gives 4 + 18, tb[22].
                    int index = stn / 3 * 2 + (cursor.getInt(cursor.getColumnIndexOrThrow("_dm")) - 1) * 2;
                    tb[index].
                            setCompoundDrawables(null, null, image, null);
                }

            } while (cursor.moveToNext());
        } else {
            // With the filter on and no waiting day found, visib 0 lets the month mode show the
            // "nothing waiting" hint.
            if (flag == 1) {
                visib = 0;
            }
        }
        cursor.close();
        Lrejcop = findViewById(R.id.Lrejcop);
        imajecop = findViewById(R.id.imajecop);
        // Redraws keep the copy bar and its category icon while copy mode lasts. A missing key
        // shows category 24.
        if (regclikcopsob == 1) {
            // The copied event lies in "Savcop", whatever sPref was last pointed at.
            sPref = getSharedPreferences("Savcop", MODE_PRIVATE);
            Lrejcop.setVisibility(LinearLayout.VISIBLE);
            Swcrimsob(imajecop, sPref.getInt("cpkat", 24));
        }

        if (flag != 0){
            selectionArgs = new String[]{"1"}; }

        // Picks the list layout: the events of one day, or the whole month grouped by day.
        switch (pervd){
            case 0:
                if (flag == 0){
                // In the single-day view dayactual, today's day of the month, is matched against
                // _dm.
                selectionArgs = new String[]{String.valueOf(dayactual)};
                selection = "_dm = ?";
                }
                else{
                selectionArgs = new String[]{String.valueOf(dayactual), "1"};
                selection = "_dm = ? and flagotm = ?"; }
                // Old rows are removed first, so repeated calls do not pile up rows.
                if (Homloyt.getChildCount() != 0) {
                    Homloyt.removeAllViews(); }
                // All columns, ordered by min, so the day's events run in time order.
                cursor = database.query("contacts" + Nmc, null, selection, selectionArgs, null, null, "min");
                if (cursor.moveToFirst()) {
                    do {
                        int min = cursor.getInt(cursor.getColumnIndexOrThrow("min"));
                        // Minutes are not zero-padded. For example, 485 shows as "8 : 5".
                        String timeText = min /60 + " : " + min % 60;
                        int alarmMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));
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
                        Otmechen = Podd.findViewById(R.id.Otmechen);
                        // The row _id is stored on the buttons, so Knmen and Chektxbdl can act on
                        // that row. Layuticon gets _id plus "l", for example "12l", so its tag
                        // differs from the buttons'.
                        Otmechen.setTag(Integer.valueOf(dbId));
                        Redakr.setTag(Integer.valueOf(dbId));
                        Layuticon = Podd.findViewById(R.id.Layuticon);
                        Layuticon.setTag(dbId + "l");
                        checkbox.setTag(dbId);
                        int marked = cursor.getInt(cursor.getColumnIndexOrThrow("flagotm"));
                        npchb.setText(cursor.getString(cursor.getColumnIndexOrThrow("discr")));
                        iconflagav = Podd.findViewById(R.id.vopros2);
                        iconflagav2 = Podd.findViewById(R.id.pauza2);
                        imagclok = Podd.findViewById(R.id.imagclok);
                        // A 1500 alarm is the "off" marker, so its checkbox cannot be used and
                        // reads "zero".
                        if (alarmMinutes == 1500) {
                            checkbox.setEnabled(false);
                        }
                        checkbox.setText((alarmMinutes == 1500) ? "zero" : alarmMinutes / 60 + " : " + alarmMinutes % 60);
                        Swcr(cursor.getInt(cursor.getColumnIndexOrThrow("_kt")), eventType);
                        imjsob.setImageResource(drktd);


                        // Exact times show the clock text, and presets show their label. Any
                        // unknown value reads like 5.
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
                        // budp 4 is drawn as a silenced, checked alarm in a pale blue tint.
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("budp")) == 4) {
                            checkbox.setButtonDrawable(R.drawable.notifications_off);
                            checkbox.setChecked(true);
                            checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#86B6FF")));
                            checkbox.setTextColor(Color.parseColor("#86B6FF"));
                        }
                        // Any other non-zero budp makes the alarm checkbox blink with anim.
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("budp")) != 0 & cursor.getInt(cursor.getColumnIndexOrThrow("budp")) != 4) {
                            checkbox.startAnimation(anim);
                        }
                        // Active rows (flagotm 1) get the lit lamp and an edit button. Done rows
                        // get a check mark and the edit button stops responding.
                        if (marked == 1) {
                            Imlamp.setImageResource(R.drawable.lighpr);
                            Redakr.setImageResource(R.drawable.ic_baseline_edit_24);
                            Redakr.setClickable(true);
                        } else {
                            Imlamp.setImageResource(R.drawable.lighpr2);
                            Redakr.setImageResource(R.drawable.check_mark);
                            Redakr.setClickable(false);
                        }

                        // flagotmv 1 shows the question icon and opens the icon row if it was
                        // gone.
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("flagotmv")) == 1) {
                            if (Layuticon.getVisibility() == LinearLayout.GONE) {
                                Layuticon.setVisibility(LinearLayout.VISIBLE);
                            }
                            iconflagav.setVisibility(View.VISIBLE);
                        } else {
                            iconflagav.setVisibility(View.GONE);
                        }
                    // A paused row shows the crossed clock, drops the lamp and locks its alarm
                    // checkbox, even if flagotm is 1.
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
                    // The day header is shown only after at least one row was built.
                    sobdel.setVisibility(View.VISIBLE);
                    sobdel.setText(MessageFormat.format("{0}{1} {2}", getString(R.string.cobidel), dayactual, Immc));
                    if (shapkprom2.getVisibility() == LinearLayout.VISIBLE) {
                        shapkprom2.setVisibility(LinearLayout.GONE);
                    }
                } else {
                    // No rows: the header says there are no events, or no waiting events under the
                    // filter, and the add panel shows.
                    sobdel.setVisibility(View.VISIBLE);
                    if (flag == 0) {
                        sobdel.setText(MessageFormat.format("{0}{1} {2}", getString(R.string.netsobdl), dayactual, Immc));
                    } else {
                        sobdel.setText(MessageFormat.format("{0}{1} {2}", getString(R.string.netjdsb), dayactual, Immc));
                    }
                    shapkprom2.setVisibility(LinearLayout.VISIBLE);
                    textds.setText(getString(R.string.dobsob) + dayactual + ' ' + Immc + "\nИли выберите день в календаре.\nКлик по дате в календаре открываеть день\n" +
                            "долгий клик открывает *добавить событие*");
                }
                cursor.close();

                break;
            // Month mode: one group per day that has rows, each filled by a second query.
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
                        Podd = ltInflater.inflate(R.layout.itdmcc, Homloyt, false);
                        Homloyt.addView(Podd);
                        txdentkoito = Podd.findViewById(R.id.txdentkoito);
                        if (flag == 0) {
                           // Per-day query, with the same filter as the day marks above.
                           selectionArgs = new String[]{String.valueOf(cur.getInt(cur.getColumnIndexOrThrow("_dm")))};
                            selection = "_dm = ?";
                        } else {
                           selectionArgs = new String[]{String.valueOf(cur.getInt(cur.getColumnIndexOrThrow("_dm"))), "1"};
                            selection = "_dm = ? and flagotm = ?";
                        }
                        cursor = database.query("contacts"+Nmc, null, selection, selectionArgs, null, null,"min");
                        if (cursor.moveToFirst()) {
                            do {
                                int min = cursor.getInt(cursor.getColumnIndexOrThrow("min"));
                                // Here the time text carries the vremy prefix, unlike the
                                // single-day list.
                                String timeText = getString(R.string.vremy) + min /60 + " : " + min % 60;
                                int alarmMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));
                                itdmc = Podd.findViewById(R.id.itdmc);
                                // Each event row goes into the group's itdmc container, not
                                // straight into Homloyt.
                                Podd2 = ltInflater.inflate(R.layout.itemdnhom, (ViewGroup) this.Podd, false);
                                itdmc.addView(Podd2);
                                imjsob = Podd2.findViewById(R.id.imjsob);
                                Imlamp = Podd2.findViewById(R.id.Imlamp);
                                npchb = Podd2.findViewById(R.id.Txsob);
                                TextView tm = Podd2.findViewById(R.id.Txtm);
                                CheckBox checkbox = Podd2.findViewById(R.id.chektxbd);
                                TextView eventType = Podd2.findViewById(R.id.txkt);
                                Redakr = Podd2.findViewById(R.id.Redakr);
                                int dbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                                Otmechen = Podd2.findViewById(R.id.Otmechen);
                                // Only month-mode rows also tag their mini menu with the row _id.
                                minimenu = Podd2.findViewById(R.id.Mminimenu);
                                Redakr.setTag(Integer.valueOf(dbId));
                                Otmechen.setTag(Integer.valueOf(dbId));
                                minimenu.setTag(Integer.valueOf(dbId));
                                Layuticon = Podd2.findViewById(R.id.Layuticon);
                                Layuticon.setTag(dbId + "l");
                                checkbox.setTag(dbId);
                                iconflagav = Podd2.findViewById(R.id.vopros2);
                                iconflagav2 = Podd2.findViewById(R.id.pauza2);
                                imagclok = Podd2.findViewById(R.id.imagclok);
                                int marked = cursor.getInt(cursor.getColumnIndexOrThrow("flagotm"));
                                npchb.setText(cursor.getString(cursor.getColumnIndexOrThrow("discr")));
                                if (alarmMinutes == 1500) {
                                    checkbox.setEnabled(false);
                                }
                                checkbox.setText((alarmMinutes == 1500) ? "zero" : alarmMinutes / 60 + " : " + alarmMinutes % 60);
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
                                // The group header gets the day and month, and its tag holds the
                                // day number. Knmen's txdentkoito branch reads the tag back to
                                // open or paste into that day.
                                txdentkoito.setText(MainActivity.this.getString(R.string.sobidela) + cur.getInt(cur.getColumnIndexOrThrow("_dm")) + ' ' + Immc);
                                txdentkoito.setTag(Integer.valueOf(cur.getInt(cur.getColumnIndexOrThrow("_dm"))));
                                // A waiting row was found, so the empty hint must stay hidden.
                                if (flag == 1) { visib = 1; }
                            } while (cursor.moveToNext());
                        } else {
                            // A day with no matching rows hides its header. The hint then appears
                            // only while visib is still 0.
                            txdentkoito.setVisibility(View.GONE);
                            if (visib == 0) { sobdel.setVisibility(View.VISIBLE);
                                sobdel.setText(MainActivity.this.getString(R.string.netjduchsob) + Immc);
                                shapkprom2.setVisibility(LinearLayout.VISIBLE);
                                textds.setText(MainActivity.this.getString(R.string.dobavsob)+dayactual+' '+ Immc +"\nИли выберите день в календаре.\nКлик по дате в календаре открываеть день\n" +
                                        "долгий клик открывает *добавить событие*");
                            } else {sobdel.setVisibility(View.GONE);
                                shapkprom2.setVisibility(LinearLayout.GONE); }
                        }
                        cursor.close();
                    } while (cur.moveToNext());
                } else {
                    // The month table has no day at all, so the month empty hint and the add panel
                    // show.
                    sobdel.setVisibility(View.VISIBLE);
                    sobdel.setText(MainActivity.this.getString(R.string.netdelisob)+Immc);
                    shapkprom2.setVisibility(LinearLayout.VISIBLE);
                    textds.setText(MainActivity.this.getString(R.string.dobavsob)+dayactual+' '+ Immc +"\nИли выберите день в календаре.\nКлик по дате в календаре открываеть день\n" +
                            "долгий клик открывает *добавить событие*");
                }
                cur.close();
                break;
        }
        cursor.close();
        dbHelper.close();
    }

    /**
     * Запоминает индекс из тега нажатого флажка, сохраняет его и перезапускает будильник.
     *
     * @param view нажатый флажок {@link View}.
     */
    public void Chektxbdl(View view) {
        // The checkbox tag is the row _id that rddt or Dnmc set.
        intidsob =(Integer) view.getTag();
        // Sohrstpbud advances budp for that row and redraws. Strrlrm then fires the receiver at
        // once.
        Sohrstpbud("budp",(Integer) view.getTag());
        Strrlrm();
        intidsob2=0;
    }

    /**
     * Показывает диалог настройки события и связывает его элементы.
     */
    private void Disob(){
        // The dialog is shown before its content is set. Every view below is looked up in the
        // layout chosen here.
        ustb.show();
        if (Perdial==0) {
            // ustbk is the form for a new event. redsob is the edit form, which also has the
            // delete button handled by onMybutdial.
            ustb.setContentView(R.layout.ustbk);
        } else {
            ustb.setContentView(R.layout.redsob);
        }
        ustb.setCancelable(false);
        timePicker = ustb.findViewById(R.id.timePicnew);
        // The picker works in 24-hour mode, and houral and minutial start from its current time.
        timePicker.setIs24HourView(true);
        houral = timePicker.getHour();
        minutial = timePicker.getMinute();
        Shpdialrdsob = ustb.findViewById(R.id.shpdialrdsob);
        Shpdialrdsob.setBackgroundColor(Color.parseColor(fncl));
        tmvbtm = ustb.findViewById(R.id.tmvbtm);
        BTxtmn = ustb.findViewById(R.id.BTxtm);
        butpervrbud = BTxtmn;
        BTxtmn.setTag("vkl");
        BChbvkbudn = ustb.findViewById(R.id.BChbvkbud);
        BChbvkbudn.setTag("vikl");
        scrolhor = ustb.findViewById(R.id.scrolhor);
        Linchecvrn = ustb.findViewById(R.id.Linchecvr);
        Linchecbudn = ustb.findViewById(R.id.Linchecbud);
        Linchecbudvtechdnn = ustb.findViewById(R.id.Linchecbudvtechdn);
        ustcob = ustb.findViewById(R.id.ustcob);
        ChCutra = ustb.findViewById(R.id.Cutra);
        ChChdoob = ustb.findViewById(R.id.Chdoob);
        ChChbposob = ustb.findViewById(R.id.Chbposob);
        ChVecher = ustb.findViewById(R.id.Vecher);
        Chbvrmn = ustb.findViewById(R.id.Chbvrm);
        Chbtmpbudn = ustb.findViewById(R.id.Chbvrmbud);
        Chzaminbudn = ustb.findViewById(R.id.Chzaminbud);
        dendial = ustb.findViewById(R.id.dendial);
        // The alarm is not tied to the call time until a Linchecbudn option sets this to 1.
        flgzamn=0;
        // Choices of an earlier dialog point at its old views, so the new layout starts with none.
        checkBoxSv1 = null;
        checkBoxSp1 = null;
        LinchecbudnS = null;
        BTxtmn.setBackgroundTintList(ColorStateList.valueOf(getResources().
                getColor(R.color.colButpervrbudpres, null)));
        // The picker stays locked until an exact time, or a free alarm time, is chosen.
        timePicker.setEnabled(false);
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            houral = hourOfDay;
            minutial = minute;
            tmvbtm.setText(houral + " - " + minutial);
            // The call time follows the picker only while the time panel is active and the
            // exact-time box is checked. For example, 14:05 gives 845.
            if (butpervrbud == BTxtmn & Chbvrmn.isChecked()) {
                intvrsob = houral * 60 + minutial;
                BTxtmn.setText(houral + " : " + minutial);
            }
            if ((butpervrbud == BTxtmn & Chbvrmn.isChecked() & flgbud != 0)
                    & flgzamn==1) {
                // An alarm offset larger than the call time clamps to 0 instead of going negative.
                if (intvrsob-flgbud<0){
                    intvrbud=0;
                    BChbvkbudn.setText("0 : 0");
                } else {
                    intvrbud = (houral * 60 + minutial) - flgbud;
                    BChbvkbudn.setText((intvrbud / 60) + " : " + (intvrbud % 60));
                }
                intersobsav = intvrbud;
            }
            // With tag 0 selected in alarm mode, the picker sets the alarm time directly.
            if ((butpervrbud == BChbvkbudn) & (flgbud == 0)) {
                intvrbud = houral * 60 + minutial;
                BChbvkbudn.setText(houral + " : " + minutial);
                intersobsav = intvrbud;
            }
        });
        tmvbtm.setText(houral + " - " + minutial);
        Imsob = ustb.findViewById(R.id.Imsob);
        Namsob = ustb.findViewById(R.id.Namsob);
        if (Perdial == 0) { //  Если форма открыта для установки звонка
            // New events take the icon that the category button just stored in drktd.
            Imsob.setImageResource(drktd);
            dendial.setText(getString(R.string.ustsob) + den + " " + Immc + " " + year);
        }
    }

    /**
     * Снимает прежнюю отметку и переключает мелодию, соответствующую нажатой кнопке.
     *
     * @param v представление, которое вызвало событие щелчка.
     */
    public void clikvmel(View v) {
        if (checm != null && checm.isChecked()) {
            checm.setChecked(false);
        }
        // Each row button m1 to m24 opens or closes the melody list in its own slot, lm1 to lm24.
        // It passes the slot number and the box that shows that slot's melody name.
        if (v.getId() == R.id.m1) {
            swvmel(R.id.lm1, 1, Txmelkat1);
        }
        if (v.getId() == R.id.m2) {
            swvmel(R.id.lm2, 2, Txmelkat2);
        }
        if (v.getId() == R.id.m3) {
            swvmel(R.id.lm3, 3, Txmelkat3);
        }
        if (v.getId() == R.id.m4) {
            swvmel(R.id.lm4, 4, Txmelkat4);
        }
        if (v.getId() == R.id.m5) {
            swvmel(R.id.lm5, 5, Txmelkat5);
        }
        if (v.getId() == R.id.m6) {
            swvmel(R.id.lm6, 6, Txmelkat6);
        }
        if (v.getId() == R.id.m7) {
            swvmel(R.id.lm7, 7, Txmelkat7);
        }
        if (v.getId() == R.id.m8) {
            swvmel(R.id.lm8, 8, Txmelkat8);
        }
        if (v.getId() == R.id.m9) {
            swvmel(R.id.lm9, 9, Txmelkat9);
        }
        if (v.getId() == R.id.m10) {
            swvmel(R.id.lm10, 10, Txmelkat10);
        }
        if (v.getId() == R.id.m11) {
            swvmel(R.id.lm11, 11, Txmelkat11);
        }
        if (v.getId() == R.id.m12) {
            swvmel(R.id.lm12, 12, Txmelkat12);
        }
        if (v.getId() == R.id.m13) {
            swvmel(R.id.lm13, 13, Txmelkat13);
        }
        if (v.getId() == R.id.m14) {
            swvmel(R.id.lm14, 14, Txmelkat14);
        }
        if (v.getId() == R.id.m15) {
            swvmel(R.id.lm15, 15, Txmelkat15);
        }
        if (v.getId() == R.id.m16) {
            swvmel(R.id.lm16, 16, Txmelkat16);
        }
        if (v.getId() == R.id.m17) {
            swvmel(R.id.lm17, 17, Txmelkat17);
        }
        if (v.getId() == R.id.m18) {
            swvmel(R.id.lm18, 18, Txmelkat18);
        }
        if (v.getId() == R.id.m19) {
            swvmel(R.id.lm19, 19, Txmelkat19);
        }
        if (v.getId() == R.id.m20) {
            swvmel(R.id.lm20, 20, Txmelkat20);
        }
        if (v.getId() == R.id.m21) {
            swvmel(R.id.lm21, 21, Txmelkat21);
        }
        if (v.getId() == R.id.m22) {
            swvmel(R.id.lm22, 22, Txmelkat22);
        }
        if (v.getId() == R.id.m23) {
            swvmel(R.id.lm23, 23, Txmelkat23);
        }
        if (v.getId() == R.id.m24) {
            swvmel(R.id.lm24, 24, Txmelkat24);
        }
    }

    /**
     * Переключает диалог между настройкой времени звонка и бюджета: обновляет значения,
     * показывает и скрывает соответствующие панели флажков.
     *
     * @param v нажатая кнопка.
     */
    public void onMyChkPervrbd(View v) {
        // Call-time button. If it is already active, a press toggles the remembered time box. If
        // not, it switches the dialog to the time panel.
        if (v == BTxtmn) {
            butpervrbud = BTxtmn;
            // Tags are compared by reference. This holds because "vkl" is the same interned
            // literal wherever it is set, so a tag built at run time would never match.
            if (BTxtmn.getTag()=="vkl") {
                if (checkBoxSv1 != null) {
                    if (checkBoxSv1.isChecked()) {
                        // Unchecking leaves the call time unset, shown by flgtm 5.
                        flgtm =5;
                        checkBoxSv1.setChecked(false);
                        BTxtmn.setText(R.string.vtechdny);
                        timePicker.setEnabled(false);
                        tmvbtm.setBackgroundResource(R.color.teal_200);
                    } else {
                        // Rechecking restores the remembered box. The exact-time box also brings
                        // back the stored intvrsob and unlocks the picker.
                        checkBoxSv1.setChecked(true);
                        if (checkBoxSv1==Chbvrmn){
                            BTxtmn.setText((intvrsob / 60) + " : " + (intvrsob % 60));
                            timePicker.setEnabled(true);
                            tmvbtm.setBackgroundResource(R.color.prrb);
                        } else {
                            BTxtmn.setText(checkBoxSv1.getText());
                        }
                    }
                }
            }
            // LinchecbudnS remembers which of the two alarm panels was last shown, so it can be
            // hidden here.
            if (LinchecbudnS != null) {
                LinchecbudnS.setVisibility(View.GONE);
            }
            // Shows the time panel and hides whichever alarm panel was last shown.
            Linchecvrn.setVisibility(View.VISIBLE);
            BTxtmn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colButpervrbudpres, null)));
            BChbvkbudn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colButpervrbud, null)));
            BTxtmn.setTag("vkl");
            BChbvkbudn.setTag("vikl");
        }

        // Alarm button. If it is already active, a press switches the alarm off or restores it. If
        // not, it switches to the alarm panel that fits the time choice.
        if (v == BChbvkbudn) {
            // The same literal-identity rule as for BTxtmn applies to "vkl" on BChbvkbudn.
            if (BChbvkbudn.getTag() == "vkl") {
                // 1500 marks the alarm as off. It is 25 hours in minutes, beyond the picker's
                // maximum of 23*60+59 = 1439, so it cannot collide with a real time. Pressing
                // turns the alarm off when it is on, or when there is no saved value (intersobsav
                // == 1500) to restore.
                if (intvrbud != 1500 | intersobsav == 1500) {
                    BChbvkbudn.setText("Буд-ZERO");
                    intvrbud = 1500;
                    if (checkBoxSp1 != null && checkBoxSp1.isChecked()){
                        checkBoxSp1.setChecked(false);
                        if(flgbud==0) {
                            timePicker.setEnabled(false);
                            tmvbtm.setBackgroundResource(R.color.teal_200);
                        }
                    }
                    flgbud = intvrbud;
                    Log.d("mLog", " Выключено  "+flgbud);
                    // Returns early so that switching the alarm off does not change the visible
                    // panel or the button tags.
                    return;
                } else
                {
                    // Restores the last alarm chosen in onMyChk, from intersobsav and flgbudsav.
                    intvrbud=intersobsav;
                    BChbvkbudn.setText((intvrbud / 60) + " : " + (intvrbud % 60));
                    flgbud = flgbudsav;
                    if (checkBoxSp1 != null && !checkBoxSp1.isChecked()) {
                        checkBoxSp1.setChecked(true);
                    }
                    Log.d("mLog", " Включено  " + flgbud);
                }
            }
            // From here the dialog is in alarm mode, so onMyChk and the picker listener act on the
            // alarm.
            butpervrbud = BChbvkbudn;
            Linchecvrn.setVisibility(View.GONE);
            if (LinchecbudnS != null) {
                LinchecbudnS.setVisibility(View.GONE);
            }
            // A nonzero flgtm (a preset, or 5 when nothing is selected) shows Linchecbudvtechdnn.
            // Linchecbudn, where the alarm counts back from the call time, appears only for flgtm
            // 0 with Chbvrmn checked.
            if (flgtm != 0) {
                // A preset or no time at all leaves only absolute alarm times. The free-time box
                // is checked by default when flgbud is 0.
                Linchecbudvtechdnn.setVisibility(View.VISIBLE);
                LinchecbudnS = Linchecbudvtechdnn;
                if (flgbud == 0) {
                    checkBoxSp1 = Chbtmpbudn;
                    checkBoxSp1.setChecked(true);
                }
            } else {
                if (Chbvrmn.isChecked()) {
                    // With an exact call time, the panel of offsets before that time is offered.
                    // Its default box is checked when flgbud is 0.
                    Linchecbudn.setVisibility(View.VISIBLE);
                    LinchecbudnS = Linchecbudn;
                    if (flgbud == 0) {
                        checkBoxSp1 = Chzaminbudn;
                        checkBoxSp1.setChecked(true);
                    }
                }
            }
            // The picker sets the alarm only while the free-time box is checked.
            if (Chbtmpbudn.isChecked()){
                timePicker.setEnabled(true);
                tmvbtm.setBackgroundResource(R.color.prrb);
            } else {
                timePicker.setEnabled(false);
                tmvbtm.setBackgroundResource(R.color.teal_200);
            }
            BChbvkbudn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colButpervrbudpres,null)));
            BTxtmn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colButpervrbud,null)));
            BTxtmn.setTag("vikl");
            BChbvkbudn.setTag("vkl");
        }
    }

    /**
     * Обрабатывает нажатие флажка в активной панели (время звонка или бюджет): оставляет отмеченным
     * только один флажок и обновляет по его тегу значения и текст кнопок.
     *
     * @param v нажатый флажок.
     */
    public void onMyChk(View v) {
        // Time panel: the clicked box decides flgtm.
        if (butpervrbud == BTxtmn) {
            checkBoxSv = (CheckBox) v;
            // Gives single-choice behaviour: the previously checked box is unchecked. Tapping the
            // same box again unchecks it and falls through to the unchecked branch.
            if (checkBoxSv1 == null) {
                checkBoxSv1 = checkBoxSv;
            } else if (checkBoxSv1 != checkBoxSv) {
                checkBoxSv1.setChecked(false);
                checkBoxSv1 = checkBoxSv;
            }
            if (checkBoxSv.isChecked()) {
                BTxtmn.setText(checkBoxSv.getText());
                // Box tags must be numeric strings, or parseInt throws.
                flgtm = Integer.parseInt((String) checkBoxSv.getTag());
                if (flgtm == 0) {
                    BTxtmn.setText(houral + " : " + minutial);
                    intvrsob = houral * 60 + minutial;
                    timePicker.setEnabled(true);
                    tmvbtm.setBackgroundResource(R.color.prrb);
                } else {
                    timePicker.setEnabled(false);
                    tmvbtm.setBackgroundResource(R.color.teal_200);
                }
            }
            // An unchecked box means no time chosen. The button shows the "during the day" text
            // and flgtm becomes 5.
            if (!checkBoxSv.isChecked()) {
                BTxtmn.setText(R.string.vtechdny);
                flgtm = 5;
                timePicker.setEnabled(false);
                tmvbtm.setBackgroundResource(R.color.teal_200);
            }
        }
        // Alarm panel: the clicked box decides flgbud and, from it, intvrbud.
        if (butpervrbud == BChbvkbudn) {
            checkBoxSp = (CheckBox) v;
            if (checkBoxSp1 == null) {
                checkBoxSp1 = checkBoxSp;
            } else if (checkBoxSp1 != checkBoxSp) {
                checkBoxSp1.setChecked(false);
                checkBoxSp1 = checkBoxSp;
            }
            if (checkBoxSp.isChecked()) {
                // The tag is either 0 for a free time, an offset of up to 60 minutes, or an
                // absolute time in minutes.
                flgbud = Integer.parseInt((String) checkBoxSp.getTag());
                // A free alarm time starts at the picker's current value and unlocks the picker.
                if (flgbud == 0) {
                    intvrbud = houral * 60 + minutial;
                    BChbvkbudn.setText(houral + " : " + minutial);
                    intersobsav=intvrbud;
                    flgzamn=0;
                    timePicker.setEnabled(true);
                    tmvbtm.setBackgroundResource(R.color.prrb);
                }
                // With flgzamn = 1 the alarm is the call time minus the flgbud offset. For
                // example, a call at 450 (7:30) with tag 120 gives 330, shown as "5 : 30". It is
                // clamped to 0 when the offset is larger than the call time.
                if ((flgtm==0)&(LinchecbudnS==Linchecbudn)) {
                    flgzamn=1;
                    if (intvrsob-flgbud<0){
                        intvrbud=0;
                        BChbvkbudn.setText("0 : 0");
                    } else {
                        intvrbud = intvrsob - flgbud;
                        BChbvkbudn.setText((intvrsob - flgbud) / 60 + " : " + (intvrsob - flgbud) % 60);
                       }
                    intersobsav=intvrbud;
                }
                // Outside Linchecbudn, the tag itself is the alarm in minutes. Only whole hours
                // are shown.
                if ((flgbud != 0) & (LinchecbudnS != Linchecbudn)) {
                    // The tag becomes the alarm time. For example, tag 420 shows "7 : 00". The
                    // minutes are not displayed.
                    intvrbud=flgbud;
                    flgzamn=0;
                    BChbvkbudn.setText(flgbud / 60 + " : 00");
                    timePicker.setEnabled(false);
                    tmvbtm.setBackgroundResource(R.color.teal_200);
                }
                intersobsav=intvrbud;
            }
            // Unchecking switches the alarm off. 1500 is also stored as the restore value, so the
            // toggle will not bring back an old choice.
            if (!checkBoxSp.isChecked()) {
                BChbvkbudn.setText("Буд-ZERO");
                flgbud = 1500;
                intvrbud=1500;
                intersobsav=intvrbud;
                flgzamn=0;
                timePicker.setEnabled(false);
                tmvbtm.setBackgroundResource(R.color.teal_200);
            }
            // Kept so the BChbvkbudn toggle can restore this choice after the alarm was switched off.
            flgbudsav=flgbud;
        }
    }

    /**
     * Handles the event dialog's bottom buttons: cancel, save a new event, save an edit, and
     * delete. Each one that writes also fires the receiver through Strrlrm and forgets the
     * remembered boxes.
     */
    public void onMybutdial(View v)
    {
        if(v.getId()==R.id.Retdial){
            ustb.dismiss();
            // Closing without saving returns the dialog to add mode.
            Perdial=0;
        }

        if (v.getId() == R.id.Cohsob)
        {
            // Sohr must run before dismiss, because it still reads the dialog's description field.
            Sohr();
            ustb.dismiss();
            Strrlrm();

            // The overlay list is rebuilt without the category picker, the picker row is hidden,
            // and the add button shows again.
            Layvnot.removeAllViews();
            Dnmc();
            Lknvervden.setVisibility(View.GONE);

            mRootLayout2 = findViewById(R.id.Lrb2);
            refreshBannerAd(mRootLayout2, "YOUR_YANDEX_AD_UNIT_ID", AdSize.BANNER_320x100);
            Lkndobsob.setVisibility(View.VISIBLE);

            Perdial=0;

            // Clearing the remembered boxes keeps the next dialog from unchecking views of this
            // one.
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
        // MDelsob removes row intidsob and redraws, and then the dialog is closed.
        if(v.getId()==R.id.Delsob){
            MDelsob();
            ustb.dismiss();
            Strrlrm();

            checkBoxSv1 = null;
            checkBoxSp1 = null;
        }
    }



    // Toggle flags
    public void SohrFlonm(String flgName, int rowId) {

        // Flips one 0 or 1 column of row rowId in the shown month's table, then redraws the list
        // for the current screen mode. flgName must be a column of that table.
        dbHelper = new DBHelper(this, ("bd" +year));
        database = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String id = String.valueOf(rowId);


        // Reads only the requested column of the single row with that _id.
        cursor = database.query(("contacts" + Nmc), new String[]{flgName}, "_id= ?", new String[]{id}, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                Flotm = cursor.getInt(cursor.getColumnIndexOrThrow(flgName));
            } while (cursor.moveToNext());
        }
        cursor.close();


        // Only 0 and 1 are swapped. Any other stored value leaves the row unchanged and skips the
        // redraw.
        switch (Flotm) {
            case 0:
                cv.put(flgName, 1);
                database.update(("contacts" + Nmc), cv, "_id= ?", new String[]{id});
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
                database.update(("contacts" + Nmc), cv, "_id= ?", new String[]{id});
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

    public void Sohrstpbud(String flgName, int rowId) {

        // Advances the alarm state of row rowId, redraws, clears its notification and may stop the
        // receiver's player.
        dbHelper = new DBHelper(this, ("bd" +year));
        database = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        String id = String.valueOf(rowId);

        // Only bud and budp are fetched, so flgName must be "budp". Any other name makes
        // getColumnIndexOrThrow throw.
        cursor = database.query(("contacts" + Nmc), new String[]{"bud", "budp"}, "_id= ?", new String[]{id}, null, null, null);
        int alarmMinutes = 0;
        if (cursor.moveToFirst()) {
            do {
                alarmMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));
                Flotm = cursor.getInt(cursor.getColumnIndexOrThrow(flgName));
            } while (cursor.moveToNext());
        }
        cursor.close();

        // States 0 to 3 all jump to 4. Values above 4 match no case and change nothing.
        switch (Flotm) {
            case 0:
            case 1:

            case 2:
            case 3:
                cv.put(flgName, 4); // флаг отмечаем на 4
                database.update(("contacts" + Nmc), cv, "_id= ?", new String[]{id});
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
            case 4:  // потом на 0
                cv.put("bud2", alarmMinutes); // БЮДЖЕТ 2, куда заносим БЮДЖЕТ1 не обнуляя Бюджет1
                cv.put(flgName, 0);
                database.update(("contacts" + Nmc), cv, "_id= ?", new String[]{id});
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

        NotificationManager notificationManager =
                (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Notifications use the row _id as their id, so only this event's notification is removed.
        notificationManager.cancel(rowId);

       // The receiver's static player is released only while the real current month is shown and
       // that player belongs to this row.
       if((ShortTimeEntryReceiver.cast22 != null)&(this.year == yearactual)&(this.fileName).equals(montys))
       {
           if(ShortTimeEntryReceiver.idnot == rowId)
               ShortTimeEntryReceiver.cast22.release();

       }


    }



    /**
     * Writes the dialog's choices as one row of the shown month's table. With Perdial 1 it updates
     * row intidsob, with 0 it inserts. It then redraws for the screen mode and resets Perdial.
     */
    private void Sohr() {

        dbHelper = new DBHelper(this, ("bd" +year) );
        database = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // If no time box was ever chosen in this dialog, the time counts as "not set".
        if (checkBoxSv1 == null)
        {
            flgtm = 5;
        }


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

        // The description is trimmed, and runs of blank lines are reduced by the next step.
        disc = ustcob.getText().toString().trim();
        // Just remove the duplicate \n
        disc = disc.replaceAll("\n+", "\n");

        // den must hold a plain day number. It comes from a cell text, a day tag or dayactual.
        int numberDay = Integer.parseInt(den);
        mastmbud = intvrbud;

        // Every save restarts the alarm state (budp 0), clears the question and pause marks, and
        // makes the row active (flagotm 1). bud2 starts equal to bud.
        contentValues.put("m", Nmc);
        contentValues.put("_dm", numberDay);
        contentValues.put("_kt", kykt);
        contentValues.put("min", mastm);
        contentValues.put("flag", flgtm);
        contentValues.put("bud", mastmbud);
        contentValues.put("bud2", mastmbud);
        contentValues.put("budp", 0);
        contentValues.put("flagotmv", 0);
        contentValues.put("flagotmp", 0);
        contentValues.put("flagotm", 1);
        // budmtm keeps the alarm option so that Redsobcurs can recheck the same box when the event
        // is edited.
        contentValues.put("budmtm", flgbud);
        contentValues.put("discr", disc);

        switch (Perdial)
        {
            case 1:
                database.update(("contacts" + Nmc), contentValues, "_id= ?",
                        new String[]{String.valueOf(intidsob)});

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

                // After adding, the category picker is hidden and the list header comes back.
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
     * Copies row intidsob of the shown month into the "Savcop" preferences through savedcop, and
     * shows its category on the copy bar. Column order matters: it maps to cpkat, cpmin, cpbud,
     * cpflag, cpbutflgtm and cpdisk.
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
                int min = cursor.getInt(cursor.getColumnIndexOrThrow("min"));
                int alarmMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));
                int timeChoice = cursor.getInt(cursor.getColumnIndexOrThrow("flag"));
                int alarmChoice = cursor.getInt(cursor.getColumnIndexOrThrow("budmtm"));
                String description = cursor.getString(cursor.getColumnIndexOrThrow("discr"));


                savedcop(categId, min, alarmMinutes, timeChoice, alarmChoice, description);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        dbHelper.close();
    }

    /**
     * Inserts the event saved in "Savcop" into the given day of the shown month as a fresh active
     * row, then redraws. Repeated pastes on the same day add duplicates.
     */
    private void Copinsert(String day) {
        dbHelper = new DBHelper(this,("bd" +year));
        database = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // The day must be digits only, as taken from a cell or a day header tag.
        int numberDay = Integer.parseInt(day);
        sPref = getSharedPreferences("Savcop", MODE_PRIVATE);

        contentValues.put("m", Nmc);
        contentValues.put("_dm", numberDay);
        // These defaults apply when a cp* key is absent: category 24, time 480 (08:00), alarm
        // 480, budmtm 1500 and an empty description.
        contentValues.put("_kt", sPref.getInt(("cpkat"), 24));
        contentValues.put("min", sPref.getInt(("cpmin"), 480));
        contentValues.put("flag", sPref.getInt(("cpflag"), 1));
        contentValues.put("bud", sPref.getInt(("cpbud"), 480));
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


    /**
     * Deletes row intidsob from the shown month's table and redraws. On the main screen the grid
     * is rebuilt too, because the day's icon may disappear. The dialog is dismissed in both cases.
     */
    private void MDelsob()
    {

        dbHelper = new DBHelper(this, ("bd" +year));

        database = dbHelper.getWritableDatabase();

        database.delete(("contacts" + Nmc), "_id= ?", new String[]{String.valueOf(intidsob)});

        dbHelper.close();

        if (Othom == 0) {

            sw();
            redData2(stn, cmx, sort);
            redData(fileName, pmc, stn);
            // Strrlrm runs here, so the receiver sees the removal.
            Strrlrm();
            rddt(sort);

            ustb.dismiss();
        } else {
            Layvnot.removeAllViews();
            Dnmc();
            ustb.dismiss();
        }
    }

    /**
     * One click handler shared by many layouts. Each branch tests one view id, and several end
     * with return. Every click except the day header also takes over the pressed tint from the
     * last view.
     */
    public void Knmen(View view) {
        // A day header in the month list opens that day's overlay, or pastes into that day while
        // copy mode is on.
        if (view.getId() == R.id.txdentkoito) {
            if(regclikcopsob == 0) {
                // Получаем тег из TextView
                den = String.valueOf(view.getTag());
                if (mintag != null) {
                    intidsob2 = 0;
                    if (mintag.getVisibility() == View.VISIBLE) {
                        mintag.setVisibility(View.INVISIBLE);
                    }
                }
                // Отображаем frameLayout и добавляем в него item
                frameLayout.setVisibility(View.VISIBLE);
                itemden = ltInflater.inflate(R.layout.reddei, frameLayout, false);
                frameLayout.addView(itemden);
                Shapk = findViewById(R.id.shapk);
                // Устанавливаем цвет фона
                Shapk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(fncl)));
                redrel = findViewById(R.id.Rlred);
                txdt = findViewById(R.id.txdt);
                tximmc = findViewById(R.id.tximmc);
                imalrm = findViewById(R.id.imageValarm);
                //Установка текстов в Redrel
                txdt.setText(den);
                tximmc.setText(Immc + " " + year);
                // Инициализируем LinearLayout
                Layvnot = findViewById(R.id.Layvnot);
                Lknvervden = findViewById(R.id.Lknvervden);
                Lkndobsob = findViewById(R.id.Lkndobsob);
                shapkprom = findViewById(R.id.shapkprom);
                shpkvibkat = findViewById(R.id.shpkvibkat);
                Lrejcop =findViewById(R.id.Lrejcop);
                imajecop = findViewById(R.id.imajecop);
                shpkvibkat.setVisibility(View.GONE);
                Dnmc();
                Othom = 1;
            }else{
                den = String.valueOf(view.getTag());
                Copinsert(den);
                if(flagpersb ==1){
                    Lrejcop.setVisibility(View.GONE);
                    regclikcopsob = 0;
                    flagpersb = 0;
                }
            }
        }

// Gives the previous pressed view its normal tint before marking this one.
if(vbutpres!=null){
    vbutpres.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tintbut, null)));
}
        vbutpres = view;
        vbutpres.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tintbutpres, null)));
        // Toggles the filter. The grid is recomputed and the previous and current months redrawn
        // first, then rddt applies the new value, which is saved right away.
        if(view.getId() == R.id.Sort){
            sw();
            if (sort == 0) {
                redData2(stn, cmx,1);
                redData(fileName, pmc, stn);
                Sort1.setText("Ждут");
                sort = 1;
                rddt(sort);
                savetext("saved_sort", sort);
            } else if(sort == 1){
                redData2(stn, cmx,0);
                redData(fileName, pmc, stn);
                Sort1.setText("Все");
                sort = 0;
                rddt(sort);
                savetext("saved_sort", sort);
            }
        }
        // The month labels are refreshed for the current year each time the dialog opens.
        if(view.getId() == R.id.Otkkl){
            Otkl();
            Countdm();
        }
        // Back to today: the real year and month, a full redraw, the overlay closed, and a
        // main-screen banner.
        if(view.getId() == R.id.VerVgl ) {
            year = yearactual;
            // Создаем объект DBHelper и передаем контекст и имя базы данных
            dbHelper = new DBHelper(this, "bd"+year);
               frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
            fileName = montys;
            sw();
            redData2(stn, cmx, sort);
            redData(fileName, pmc, stn);
            redData3(pmc, stn);
            clyk();
            rddt(sort);
            Othom = 0;
            mRootLayout = findViewById(R.id.Lrb);
            String adUnitId = "YOUR_AD_UNIT_ID";
            refreshBannerAd(mRootLayout, adUnitId, AdSize.BANNER_320x50);
            // Инициализация MediaPlayer с вашим звуковым файлом
            cast21 = MediaPlayer.create(this, R.raw.tekm);
            // Устанавливаем слушатель, который будет вызываться, когда воспроизведение завершится
            cast21.setOnCompletionListener(mediaPlayer -> {
                mediaPlayer.release();  // Освобождаем ресурсы MediaPlayer
            });
            // Проигрываем звук
          soundPlay(cast21);
            if (mintag != null) {
                intidsob2 = 0;
                if (mintag.getVisibility() == View.VISIBLE) {
                    mintag.setVisibility(View.INVISIBLE);
                }
            }
            vhm.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tintbutpres, null)));
        }
        // Closes the overlay and redraws the same year and month, now in main-screen mode.
        if (view.getId() == R.id.Retrn) {
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
            sw();
            redData2(stn, cmx, sort);
            redData(fileName, pmc, stn);
            redData3(pmc, stn);
            clyk();
            rddt(sort);
            mRootLayout = findViewById(R.id.Lrb);
            String adUnitId = "YOUR_AD_UNIT_ID";
            refreshBannerAd(mRootLayout, adUnitId, AdSize.BANNER_320x50);
            Othom = 0;
            if (mintag != null) {
                intidsob2 = 0;
                if (mintag.getVisibility() == View.VISIBLE) {
                    mintag.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Swaps the overlay list for the category picker to add another event to the same day.
        if (view.getId() == R.id.Dobsob2) {
            Layvnot.removeAllViews();
            Podd = ltInflater.inflate(R.layout.lvkt, Layvnot, false);
            // Добавляем View в LinearLayout
            Layvnot.addView(Podd);
            Lkndobsob.setVisibility(View.GONE);
            Lknvervden.setVisibility(View.VISIBLE);
            shapkprom.setVisibility(View.GONE);
            shpkvibkat.setVisibility(View.VISIBLE);
        }
        if (view.getId() == R.id.Dobsob3 ) {
        // Here the editor title gets dayactual as its text rather than a tapped day's tag.
        den = String.valueOf(dayactual);
            // The overlay is opened for today's day with the category picker, the same way a long
            // press on a cell opens it.
            Othom = 1;
            // Инициализация MediaPlayer с вашим звуковым файлом
            cast21 = MediaPlayer.create(this, R.raw.button);
            // Устанавливаем слушатель, который будет вызываться, когда воспроизведение завершится
            cast21.setOnCompletionListener(mediaPlayer -> {
                mediaPlayer.release();  // Освобождаем ресурсы MediaPlayer
            });
            // Проигрываем звук
            soundPlay(cast21);
            // Отображаем frameLayout и добавляем в него item
            frameLayout.setVisibility(View.VISIBLE);
            itemden = ltInflater.inflate(R.layout.reddei, frameLayout, false);
            frameLayout.addView(itemden);
            Layvnot = findViewById(R.id.Layvnot);
            Lknvervden = findViewById(R.id.Lknvervden);
            Lkndobsob = findViewById(R.id.Lkndobsob);
            Podd = ltInflater.inflate(R.layout.lvkt, Layvnot, false);
            // Добавляем View в LinearLayout
            Layvnot.addView(Podd);
            mRootLayout = findViewById(R.id.Lrb);
            String adUnitId = "YOUR_AD_UNIT_ID";
            refreshBannerAd(mRootLayout, adUnitId, AdSize.BANNER_320x50);
            Shapk = findViewById(R.id.shapk);
            // Устанавливаем цвет фона
            Shapk.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(fncl)));
            shapkprom = findViewById(R.id.shapkprom);
            shpkvibkat = findViewById(R.id.shpkvibkat);
            Lkndobsob.setVisibility(View.GONE);
            shapkprom.setVisibility(View.GONE);
            Lrejcop = findViewById(R.id.Lrejcop);
            imajecop = findViewById(R.id.imajecop);
            txdt = findViewById(R.id.txdt);
            tximmc = findViewById(R.id.tximmc);
            //Установка текстов в Redrel
            txdt.setText(den);
            tximmc.setText(Immc + " " + year);

        }
        // Leaves the picker and shows the day's events again.
        if(view.getId() == R.id.Knvervden){
            Layvnot.removeAllViews();
            Dnmc();
            Lknvervden.setVisibility(View.GONE);
            Lkndobsob.setVisibility(View.VISIBLE);
             shpkvibkat.setVisibility(View.GONE);
            shapkprom.setVisibility(View.VISIBLE);
            Othom = 1;
        }
        // Edit: Perdial is set before Disob so that it loads the edit form. Redsobcurs must come
        // after, because it fills the views that Disob looks up.
        if(view.getId() == R.id.Redakr){
            Perdial =1;
            Disob();
            intidsob = (int) view.getTag();
            if (mintag != null) {
                intidsob2 = 0;
                if (mintag.getVisibility() == View.VISIBLE) {
                    mintag.setVisibility(View.INVISIBLE);
                }
            }
            Redsobcurs();
        }
     // Switches rddt between the one-day list and the month list. The button label shows the new
     // mode.
     if (view.getId() == R.id.pervida ) {
            switch (pervd){
                case 0:
                    pervd =1;
                    rddt(sort);
                    pervida1.setText(R.string.knopmes);
                    break;
                case 1:
                    pervd =0;
                    rddt(sort);
                    pervida1.setText(R.string.knopden);
                    break;
                default:
                    pervd =0;
            }
            if (mintag != null) {
                intidsob2 = 0;
                if (mintag.getVisibility() == View.VISIBLE) {
                    mintag.setVisibility(View.INVISIBLE);
                }
            }
        }
        //диалог
        if (view.getId() == R.id.Otmechen) {
            ustb.show();
            ustb.setContentView(R.layout.minnast);
            ustb.setCancelable(false);
            intidsob = (int) view.getTag();
            }
        if (view.getId() == R.id.imjbZal ) {
            ustb.dismiss();
            return;
        }
        // Move: the row is copied before MDelsob deletes it. flagpersb 1 then makes the first
        // paste close copy mode.
        if (view.getId() == R.id.perens) {
           SohrCop();
            flagpersb = 1;
           MDelsob();
           regclikcopsob = 1;
            ustb.dismiss();
            if(Lrejcop.getVisibility()==View.GONE){
                Lrejcop.setVisibility(View.VISIBLE);
            }
               return;
            }
     // Toggles the question mark of the row chosen from the menu.
     if (view.getId() == R.id.vopros) {
            SohrFlonm("flagotmv",  intidsob);
            ustb.dismiss();
         return;
        }
        // Toggles the pause mark. The receiver is fired, because a paused row's alarm changes.
        if (view.getId() == R.id.pauza) {
            SohrFlonm("flagotmp", intidsob);
            Strrlrm();
            ustb.dismiss();
            return;
        }
        // Copy: the row stays in place and every later paste inserts it again until the copy bar
        // is closed.
        if (view.getId() == R.id.copi) {
            SohrCop();
            regclikcopsob = 1;
            ustb.dismiss();
            if(Lrejcop.getVisibility()==View.GONE){
                Lrejcop.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (view.getId() == R.id.Delsob) {
            MDelsob();
           return;
        }
        // Toggles done or active. The grid numbers are redrawn first, and SohrFlonm rebuilds the
        // list.
        if (view.getId() == R.id.otmet) {
           sw();
            redData2(stn, cmx, sort);
            redData(fileName, pmc, stn);
            SohrFlonm("flagotm", intidsob);
            Strrlrm();
            ustb.dismiss();
            return;
        }
        // Closes the copy bar and leaves copy mode, whether it came from a copy or a move.
        if (view.getId() == R.id.Imbutclozcopid) {
            Lrejcop.setVisibility(View.GONE);
            regclikcopsob = 0;
            flagpersb = 0;
            return;
        }
        //год
        if (view.getId() == R.id.imh) {
            fileName = montys;
            year = yearactual;
            if (year == 2021) {
                g21.setTextColor(Color.WHITE);
                g22.setTextColor(Color.rgb(180, 99, 53));
                g23.setTextColor(Color.rgb(180, 99, 53));
                dbHelper = new DBHelper(this, "bd" + year);
            }
            if (year == 2022) {
                g22.setTextColor(Color.WHITE);
                g21.setTextColor(Color.rgb(180, 99, 53));
                g23.setTextColor(Color.rgb(180, 99, 53));
                dbHelper = new DBHelper(this, "bd" + year);
            }
            if (year == 2023) {
                g23.setTextColor(Color.WHITE);
                g21.setTextColor(Color.rgb(180, 99, 53));
                g22.setTextColor(Color.rgb(180, 99, 53));
                dbHelper = new DBHelper(this, "bd" + year);
            }
                sw();
                redData2(stn, cmx, sort);
                redData(fileName, pmc, stn);
                redData3(pmc, stn);
                clyk();
                rddt(sort);
                // Инициализация MediaPlayer с вашим звуковым файлом
                cast21 = MediaPlayer.create(this, R.raw.tekm);
                // Устанавливаем слушатель, который будет вызываться, когда воспроизведение завершится
                cast21.setOnCompletionListener(mediaPlayer -> {
                    mediaPlayer.release();  // Освобождаем ресурсы MediaPlayer
                });
                // Проигрываем звук
                soundPlay(cast21);

                return;
            }
        // Opens the alarm sound panel in the overlay. It shows the saved volume and each slot's
        // melody name, the saved interval and repeat choices, and wires the option boxes.
        if (view.getId() == R.id.imageValarm) {
            // Отображаем frameLayout и добавляем в него item
            frameLayout.setVisibility(View.VISIBLE);
            item = ltInflater.inflate(R.layout.vbmnast2, frameLayout, false);
            frameLayout.addView(item);
            // sPrefbud must point at "Bud" before the reads below.
            loadtextn2();
            // A temporary player exists so the slider callbacks have one. It is released further
            // down and replaced by the chosen melody.
            budm = new MediaPlayer();
            seekBar = findViewById(R.id.seekBar);
            ugrb = sPrefbud.getFloat("saved_bugr", 0.0f);
            seekBar.setProgress((int) (ugrb * 100.0f));
            seekBar.setOnSeekBarChangeListener(this);
            Shpbud = item.findViewById(R.id.shpbud);
            // Устанавливаем цвет фона
            Shpbud.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(fncl)));
            Txmelkat1 = findViewById(R.id.Txmelkat1);
            // Each of the 24 slots shows the melody saved under its key, or the kukushka name when
            // none is saved.
            Katmel(sPrefbud.getInt("SAVED_MELKAT1", R.raw.kukushka), Txmelkat1);
            Txmelkat2 = findViewById(R.id.Txmelkat2);
            Katmel(sPrefbud.getInt("SAVED_MELKAT2", R.raw.kukushka), Txmelkat2);
            Txmelkat3 = findViewById(R.id.Txmelkat3);
            Katmel(sPrefbud.getInt("SAVED_MELKAT3", R.raw.kukushka), Txmelkat3);
            Txmelkat4 = findViewById(R.id.Txmelkat4);
            Katmel(sPrefbud.getInt("SAVED_MELKAT4", R.raw.kukushka), Txmelkat4);
            Txmelkat5 = findViewById(R.id.Txmelkat5);
            Katmel(sPrefbud.getInt("SAVED_MELKAT5", R.raw.kukushka), Txmelkat5);
            Txmelkat6 = findViewById(R.id.Txmelkat6);
            Katmel(sPrefbud.getInt("SAVED_MELKAT6", R.raw.kukushka), Txmelkat6);
            Txmelkat7 = findViewById(R.id.Txmelkat7);
            Katmel(sPrefbud.getInt("SAVED_MELKAT7", R.raw.kukushka), Txmelkat7);
            Txmelkat8 = findViewById(R.id.Txmelkat8);
            Katmel(sPrefbud.getInt("SAVED_MELKAT8", R.raw.kukushka), Txmelkat8);
            Txmelkat9 = findViewById(R.id.Txmelkat9);
            Katmel(sPrefbud.getInt("SAVED_MELKAT9", R.raw.kukushka), Txmelkat9);
            Txmelkat10 = findViewById(R.id.Txmelkat10);
            Katmel(sPrefbud.getInt("SAVED_MELKAT10", R.raw.kukushka), Txmelkat10);
            Txmelkat11 = findViewById(R.id.Txmelkat11);
            Katmel(sPrefbud.getInt("SAVED_MELKAT11", R.raw.kukushka), Txmelkat11);
            Txmelkat12 = findViewById(R.id.Txmelkat12);
            Katmel(sPrefbud.getInt("SAVED_MELKAT12", R.raw.kukushka), Txmelkat12);
            Txmelkat13 = findViewById(R.id.Txmelkat13);
            Katmel(sPrefbud.getInt("SAVED_MELKAT13", R.raw.kukushka), Txmelkat13);
            Txmelkat14 = findViewById(R.id.Txmelkat14);
            Katmel(sPrefbud.getInt("SAVED_MELKAT14", R.raw.kukushka), Txmelkat14);
            Txmelkat15 = findViewById(R.id.Txmelkat15);
            Katmel(sPrefbud.getInt("SAVED_MELKAT15", R.raw.kukushka), Txmelkat15);
            Txmelkat16 = findViewById(R.id.Txmelkat16);
            Katmel(sPrefbud.getInt("SAVED_MELKAT16", R.raw.kukushka), Txmelkat16);
            Txmelkat17 = findViewById(R.id.Txmelkat17);
            Katmel(sPrefbud.getInt("SAVED_MELKAT17", R.raw.kukushka), Txmelkat17);
            Txmelkat18 = findViewById(R.id.Txmelkat18);
            Katmel(sPrefbud.getInt("SAVED_MELKAT18", R.raw.kukushka), Txmelkat18);
            Txmelkat19 = findViewById(R.id.Txmelkat19);
            Katmel(sPrefbud.getInt("SAVED_MELKAT19", R.raw.kukushka), Txmelkat19);
            Txmelkat20 = findViewById(R.id.Txmelkat20);
            Katmel(sPrefbud.getInt("SAVED_MELKAT20", R.raw.kukushka), Txmelkat20);
            Txmelkat21 = findViewById(R.id.Txmelkat21);
            Katmel(sPrefbud.getInt("SAVED_MELKAT21", R.raw.kukushka), Txmelkat21);
            Txmelkat22 = findViewById(R.id.Txmelkat22);
            Katmel(sPrefbud.getInt("SAVED_MELKAT22", R.raw.kukushka), Txmelkat22);
            Txmelkat23 = findViewById(R.id.Txmelkat23);
            Katmel(sPrefbud.getInt("SAVED_MELKAT23", R.raw.kukushka), Txmelkat23);
            Txmelkat24 = findViewById(R.id.Txmelkat24);
            Katmel(sPrefbud.getInt("SAVED_MELKAT24", R.raw.kukushka), Txmelkat24);
            final CheckBox checm1 = findViewById(R.id.checm1);
            final CheckBox checm2 = findViewById(R.id.checm2);
            final CheckBox checm3 = findViewById(R.id.checm3);
            final CheckBox checm4 = findViewById(R.id.checm4);
            final CheckBox checm5 = findViewById(R.id.checm5);
            final CheckBox checm6 = findViewById(R.id.checm6);
            final CheckBox checm7 = findViewById(R.id.checm7);
            final CheckBox checm8 = findViewById(R.id.checm8);
            final CheckBox checm9 = findViewById(R.id.checm9);
            final CheckBox checm10 = findViewById(R.id.checm10);
            final CheckBox checp1 = findViewById(R.id.checp1);
            final CheckBox checp2 = findViewById(R.id.checp2);
            final CheckBox checpv1 = findViewById(R.id.checpv1);
            final CheckBox checvpv2 = findViewById(R.id.checpv2);
            final CheckBox checvpvoff = findViewById(R.id.checpvoff);

            budm.release();
            // mel 0 means no melody picked yet in this run, so the default one is loaded.
            budm = MediaPlayer.create(this, mel == 0 ? R.raw.kukushka : mel);
            // Only the saved values 5 and 10 check an interval box. Any other leaves both
            // unchecked.
            if (sPrefbud.getInt("saved_bint", 0) == 5) {
                checp1.setChecked(true);
            }
            if (sPrefbud.getInt("saved_bint", 0) == 10) {
                checp2.setChecked(true);
            }
            if (sPrefbud.getInt("saved_bras", 0) == 1) {
                checpv1.setChecked(true);
            }
            if (sPrefbud.getInt("saved_bras", 0) == 2) {
                checvpv2.setChecked(true);
            }
            lvrotscrol = findViewById(R.id.linerscrol);
            // Получение ссылки на HorizontalScrollView
            scrvibmelsob1 = findViewById(R.id.scrvibmelsob1);
            // Repeat value 0 checks the "off" box and colors it orange.
            if (sPrefbud.getInt("saved_bras", 0) == 0) {
                checvpvoff.setChecked(true);
                checvpvoff.setTextColor(Color.parseColor("#F57F17"));
            }
            // One listener is shared by all fifteen boxes, so they behave as a single choice. A
            // click in any row clears the other rows as well. The clicked box always ends checked
            // and orange, even if it was already checked.
            // Saves what the clicked box chooses: melody, interval or repeats.
            final MainActivityClickListener optionSaver = new MainActivityClickListener(this, checm1, checm2, checm3, checm4,
                    checm5, checm6, checm7, checm8, checm9, checm10, checp1, checp2, checpv1, checvpv2, checvpvoff);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Сбросить все чекбоксы
                    checm1.setChecked(false);
                    checm2.setChecked(false);
                    checm3.setChecked(false);
                    checm4.setChecked(false);
                    checm5.setChecked(false);
                    checm6.setChecked(false);
                    checm7.setChecked(false);
                    checm8.setChecked(false);
                    checm9.setChecked(false);
                    checm10.setChecked(false);
                    checp1.setChecked(false);
                    checp2.setChecked(false);
                    checpv1.setChecked(false);
                    checvpv2.setChecked(false);
                    checvpvoff.setChecked(false);

                    checm1.setTextColor(Color.parseColor("#E6E6E6"));
                    checm2.setTextColor(Color.parseColor("#E6E6E6"));
                    checm3.setTextColor(Color.parseColor("#E6E6E6"));
                    checm4.setTextColor(Color.parseColor("#E6E6E6"));
                    checm5.setTextColor(Color.parseColor("#E6E6E6"));
                    checm6.setTextColor(Color.parseColor("#E6E6E6"));
                    checm7.setTextColor(Color.parseColor("#E6E6E6"));
                    checm8.setTextColor(Color.parseColor("#E6E6E6"));
                    checm9.setTextColor(Color.parseColor("#E6E6E6"));
                    checm10.setTextColor(Color.parseColor("#E6E6E6"));
                    checp1.setTextColor(Color.parseColor("#E6E6E6"));
                    checp2.setTextColor(Color.parseColor("#E6E6E6"));
                    checpv1.setTextColor(Color.parseColor("#E6E6E6"));
                    checvpv2.setTextColor(Color.parseColor("#E6E6E6"));
                    checvpvoff.setTextColor(Color.parseColor("#E6E6E6"));

                    // Включить текущий чекбокс
                    CheckBox clickedCheckBox = (CheckBox) v;
                    clickedCheckBox.setChecked(true);
                    clickedCheckBox.setTextColor(Color.parseColor("#F57F17"));
                    optionSaver.onClick(v);
                }
            };

            checm1.setOnClickListener(onClickListener);
            checm2.setOnClickListener(onClickListener);
            checm3.setOnClickListener(onClickListener);
            checm4.setOnClickListener(onClickListener);
            checm5.setOnClickListener(onClickListener);
            checm6.setOnClickListener(onClickListener);
            checm7.setOnClickListener(onClickListener);
            checm8.setOnClickListener(onClickListener);
            checm9.setOnClickListener(onClickListener);
            checm10.setOnClickListener(onClickListener);
            checp1.setOnClickListener(onClickListener);
            checp2.setOnClickListener(onClickListener);
            checpv1.setOnClickListener(onClickListener);
            checvpv2.setOnClickListener(onClickListener);
            checvpvoff.setOnClickListener(onClickListener);
            // Closes only this panel. frameLayout is hidden only when no day overlay is under it,
            // and the preview player is released.
            ImageView buttonNotl = findViewById(R.id.buttonNotl);
            buttonNotl.setOnClickListener(v -> {
                frameLayout.removeView(item);
                if (Othom == 0) {
                    frameLayout.setVisibility(View.GONE);
                }

                budm.release();
            });
            return;
        }
        // Share screen: one button shares a text with the app's store link, another opens the
        // app's store page, and a third closes it.
        if (view.getId() == R.id.shgl) {
            ustb.setContentView(R.layout.alrsh);
            ustb.show();
            ustb.setCancelable(false);
            ImageButton imjbShr = ustb.findViewById(R.id.imjbShr);
            imjbShr.setOnClickListener(v2 -> {
                      //  Извлекаем ID строкового ресурса с названием приложения из манифеста
                        int stringId = getApplicationInfo().labelRes;
                        // Получаем имя пакета приложения
                        String packageName = getPackageName();
                        // Создаем Intent для отправки ссылки
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain"); // Устанавливаем MIME-тип
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(stringId)); // Устанавливаем тему
                        // Создаем ссылку на Google Play для этого приложения
                        String googlePlayLink = "https://play.google.com/store/apps/details?id=" + packageName;
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Установи это полезное приложение Calendar ReadME " + googlePlayLink); // Текст сообщения
                        startActivity(Intent.createChooser(sendIntent, "Share link:")); // Заголовок диалога выбора
            });
            ImageButton imjbOcn = ustb.findViewById(R.id.imjbOcn);
            imjbOcn.setOnClickListener(v2 -> {
                // Получаем имя пакета приложения
                String packageName = getPackageName();

                // Создаем Intent для открытия страницы приложения в Google Play
                Intent goToMarket = new Intent();
                goToMarket.setAction(Intent.ACTION_VIEW);
                goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                startActivity(goToMarket);
            });
            ImageButton imjbZal = ustb.findViewById(R.id.imjbZal);
            imjbZal.setOnClickListener(v2 -> {
                ustb.dismiss();
            });
        }
        // Theme screen: each color button applies, saves and redraws at once. Its colors repeat
        // the cases of onCreate's theme switch, so the two must be changed together.
        if (view.getId() == R.id.modc) {
            loadtext(); // загружаем данные
            ustb.setContentView(R.layout.cvt);
            ustb.show();
            ustb.setCancelable(false);
            button91 = ustb.findViewById(R.id.button91);
            button91.setOnClickListener(v21 -> {
                fncl = "#85E514";
                Rl.setBackgroundColor(Color.parseColor(fncl));
                l1.setBackground(null);
                rdd2cl = "#FF1B5E20";
                rdd3cl = "#FF1B5E20";
                vibc = 0;
                // Saved at once, so onCreate's switch uses this theme on the next start.
                savetext("saved_text", vibc);
            //Установка на страницу
                sw();
                redData2(stn, cmx, sort);
                redData3(pmc, stn);
            });
            button92 = ustb.findViewById(R.id.button92);
            button92.setOnClickListener(v21 -> {
                fncl = "#FF6200EE";
                Rl.setBackgroundColor(Color.parseColor(fncl));
                l1.setBackground(null);
                rdd2cl = "#A6A6A6";
                rdd3cl = "#A6A6A6";
                vibc = 1;
                savetext("saved_text", vibc);
                //Установка на страницу
                sw();
                redData2(stn, cmx, sort);
                redData3(pmc, stn);
            });
            button93 = ustb.findViewById(R.id.button93);
            button93.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fncl = "#FF01579B";
                    Rl.setBackgroundColor(Color.parseColor(fncl));
                    l1.setBackground(null);
                    rdd2cl = "#A6A6A6";
                    rdd3cl = rdd2cl;
                    vibc = 2;
                    savetext("saved_text", vibc);
                    //Установка на страницу
                    sw();
                    redData2(stn, cmx, sort);
                    redData3(pmc, stn);
                }
            });
            button94 = ustb.findViewById(R.id.button94);
            button94.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fncl = "#FF6800";
                    Rl.setBackgroundColor(Color.parseColor(fncl));
                    l1.setBackground(null);
                    rdd2cl = "#292929";
                    rdd3cl = rdd2cl;
                    vibc = 3;
                    savetext("saved_text", vibc);
                    //Установка на страницу
                    sw();
                    redData2(stn, cmx, sort);
                    redData3(pmc, stn);
                }
            });
            button95 = ustb.findViewById(R.id.button95);
            button95.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fncl = "#63508E";
                    l1.setBackground(null);
                    Rl.setBackgroundResource(R.drawable.krugliye_fon2);
                    rdd2cl = "#9A9A9A";
                    rdd3cl = rdd2cl;
                    vibc = 4;
                    savetext("saved_text", vibc);
                    //Установка на страницу
                    sw();
                    redData2(stn, cmx, sort);
                    redData3(pmc, stn);
                }
            });
            button96 = ustb.findViewById(R.id.button96);
            button96.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fncl = "#2B2265";
                    Rl.setBackgroundResource(R.drawable.phono2);
                    l1.setBackgroundResource(R.drawable.phono2);
                    rdd2cl = "#9A9A9A";
                    rdd3cl = "#555555";
                    vibc = 5;
                    savetext("saved_text", vibc);
                    //Установка на страницу
                    sw();
                    redData2(stn, cmx, sort);
                    redData3(pmc, stn);
                }
            });
            Button buttonvrbrk = ustb.findViewById(R.id.buttonvrbrk);
            buttonvrbrk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Создаем Intent для открытия страницы приложения в Google Play
                    Intent goToMarket = new Intent();
                    goToMarket.setAction(Intent.ACTION_VIEW);
                    goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cymevo.readme"));
                    startActivity(goToMarket);
                }
            });

            ImageButton imjbZal2 = ustb.findViewById(R.id.imjbZal2);
            imjbZal2.setOnClickListener(v2 -> {
                ustb.dismiss();
            });
        }
        }

    // Click handler for the melody checkboxes and the interval / repeat option checkboxes.
    public void onOptionClick(CheckBox checkm1, CheckBox checkm2, CheckBox checkm3, CheckBox checkm4, CheckBox checkm5, CheckBox checkm6, CheckBox checkm7, CheckBox checkm8, CheckBox checkm9, CheckBox checkm10, CheckBox checkp1, CheckBox checkp2, CheckBox checkpv1, CheckBox checkpv2, CheckBox checkpvoff, View v) {
        // Each melody box replaces the preview player with its melody, plays it at the saved
        // volume, names it in the open slot's box and saves it under that slot's key. swvmel must
        // have opened a slot first, because it sets Txmelkat and Katmelbud.
        if(v.getId() == R.id.checm1) {
            mel = R.raw.birdsforest;
            budm.release();
            budm = MediaPlayer.create(this, mel);

            budm.setVolume(ugrb, ugrb);
            budm.start();
            Txmelkat.setText("Птички в лесу");
            savetextnpovtor("SAVED_MELKAT" + Katmelbud, mel);
            // The previous melody box is unchecked so that only one stays marked.
            if (checm != null) {
                checm.setChecked(false);
            }
            checm = checkm1;
            checkm1.setChecked(true);

        }
        if(v.getId() == R.id.checm2) {
            mel = R.raw.kukushka;
            budm.release();
            budm = MediaPlayer.create(this, mel);

            budm.setVolume(ugrb, ugrb);
            budm.start();
            Txmelkat.setText("Кукушка");
            savetextnpovtor("SAVED_MELKAT" + Katmelbud, mel);
            if (checm != null) {
                checm.setChecked(false);
            }
            checm = checkm2;
            checkm2.setChecked(true);

        }
        if(v.getId() == R.id.checm3) {
            mel = R.raw.malinovka;
            budm.release();
            budm = MediaPlayer.create(this, mel);

            budm.setVolume(ugrb, ugrb);
            budm.start();
            Txmelkat.setText("Пение малиновки");
            savetextnpovtor("SAVED_MELKAT" + Katmelbud, mel);
            if (checm != null) {
                checm.setChecked(false);
            }
            checm = checkm3;
            checkm3.setChecked(true);

        }
        if(v.getId() == R.id.checm4) {
            mel = R.raw.solovvlesu;
            budm.release();
            budm = MediaPlayer.create(this, mel);

            budm.setVolume(ugrb, ugrb);
            budm.start();
            Txmelkat.setText("Соловей");
            savetextnpovtor("SAVED_MELKAT" + Katmelbud, mel);
            if (checm != null) {
                checm.setChecked(false);
            }
            checm = checkm4;
            checkm4.setChecked(true);
        }
        if(v.getId() == R.id.checm5) {
            mel = R.raw.discover;
            budm.release();
            budm = MediaPlayer.create(this, mel);


            budm.setVolume(ugrb, ugrb);
            budm.start();
            Txmelkat.setText("Diamic feat cloudfield discover");
            savetextnpovtor("SAVED_MELKAT" + Katmelbud, mel);
            if (checm != null) {
                checm.setChecked(false);
            }
            checm = checkm5;
            checkm5.setChecked(true);
        }
        if(v.getId() == R.id.checm6) {
            mel = R.raw.fashion;
            budm.release();
            budm = MediaPlayer.create(this, mel);

            budm.setVolume(ugrb, ugrb);
            budm.start();
            Txmelkat.setText("Fashion");
            savetextnpovtor("SAVED_MELKAT" + Katmelbud, mel);
            if (checm != null) {
                checm.setChecked(false);
            }
            checm = checkm6;
            checkm6.setChecked(true);
        }
        if(v.getId() == R.id.checm7) {
            mel = R.raw.fluidity;
            budm.release();
            budm = MediaPlayer.create(this, mel);


            budm.setVolume(ugrb, ugrb);
            budm.start();
            Txmelkat.setText("Fluidity ig edit");
            savetextnpovtor("SAVED_MELKAT" + Katmelbud, mel);
            if (checm != null) {
                checm.setChecked(false);
            }
            checm = checkm7;
            checkm7.setChecked(true);
        }
        if(v.getId() == R.id.checm8) {
            mel = R.raw.sax;
            budm.release();
            budm = MediaPlayer.create(this, mel);

            budm.setVolume(ugrb, ugrb);
            budm.start();
            Txmelkat.setText("Funky trap sax");
            savetextnpovtor("SAVED_MELKAT" + Katmelbud, mel);
            if (checm != null) {
                checm.setChecked(false);
            }
            checm = checkm8;
            checkm8.setChecked(true);
        }
        if(v.getId() == R.id.checm9) {
            mel = R.raw.mrkooltrix;
            budm.release();
            budm = MediaPlayer.create(this, mel);

            budm.setVolume(ugrb, ugrb);
            budm.start();
            Txmelkat.setText("Mrkooltrix exquisite");
            savetextnpovtor("SAVED_MELKAT" + Katmelbud, mel);
            if (checm != null) {
                checm.setChecked(false);
            }
            checm = checkm9;
            checkm9.setChecked(true);
        }
        if(v.getId() == R.id.checm10) {
            mel = R.raw.journey;
            budm.release();
            budm = MediaPlayer.create(this, mel);

            budm.setVolume(ugrb, ugrb);
            budm.start();
            Txmelkat.setText("Bruno journey");
            savetextnpovtor("SAVED_MELKAT" + Katmelbud, mel);
            if (checm != null) {
                checm.setChecked(false);
            }
            checm = checkm10;
            checkm10.setChecked(true);
        }
        // Interval choice 5 or 10, saved as saved_bint. The two boxes exclude each other.
        if(v.getId() == R.id.checp1) {
            savetextn2("saved_bint", 5);
            checkp1.setChecked(true);
            checkp2.setChecked(false);
        }
        if(v.getId() == R.id.checp2) {
            savetextn2("saved_bint",10);
            checkp2.setChecked(true);
            checkp1.setChecked(false);
        }
        // Repeat choice 1 or 2 is saved under both saved_bras and saved_bsp. The off box goes back
        // to its normal color.
        if(v.getId() == R.id.checpv1) {
            savetextn2("saved_bras", 1);
            savetextn2("saved_bsp", 1);
            checkpv1.setChecked(true);
            checkpv2.setChecked(false);
            checkpvoff.setChecked(false);
            checkpvoff.setTextColor(Color.parseColor("#00838F"));
        }
        if(v.getId() == R.id.checpv2) {
            savetextn2("saved_bras", 2);
            savetextn2("saved_bsp", 2);
            checkpv2.setChecked(true);
            checkpv1.setChecked(false);
            checkpvoff.setChecked(false);
            checkpvoff.setTextColor(Color.parseColor("#00838F"));
        }
        // Off stores saved_bras 0 only, leaving saved_bsp as it was.
        if(v.getId() == R.id.checpvoff) {
            savetextn2("saved_bras",0);
            checkpvoff.setChecked(true);
            checkpvoff.setTextColor(Color.parseColor("#F57F17"));
            checkpv1.setChecked(false);
            checkpv2.setChecked(false);
        }
    }


    /**
     * Category buttons from the picker. Each sets kykt to 1 to 24 and drktd to its icon. In add
     * mode it opens the form and resets the time and alarm to "none". In edit mode it only changes
     * the icon shown in the open form.
     */
    public void onMyButtonClick(View v) {
        if(v.getId() == R.id.prk) {
            kykt=1;
            drktd = R.drawable.prazdnik;
            // Disob runs first. Its picker setup and the flag defaults below then start the new
            // event with no time (5) and the alarm off (1500).
            if (Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;
            } else {
                Imsob.setImageResource(R.drawable.prazdnik);
            }
            // Namsob exists only after Disob has looked it up, so the name is set last.
            Namsob.setText(R.string.txpr);
        }
        else if(v.getId() == R.id.drk) {
            kykt=2;
            drktd = R.drawable.denrojdeniy;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.denrojdeniy);}
            Namsob.setText(R.string.txdnr);
        }
        else if(v.getId() == R.id.vchk) {
            kykt=3;
            drktd = R.drawable.vecherinka;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.vecherinka);}
            Namsob.setText(R.string.nxvech);
        }
        else if(v.getId() == R.id.cafk) {
            kykt=4;
            drktd = R.drawable.kafe;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.kafe);}
            Namsob.setText(R.string.txkafe);
        }
        else if(v.getId() == R.id.obdk) {
            kykt=5;
            drktd = R.drawable.obed;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.obed);}
            Namsob.setText(R.string.txobd);
        }
        else if(v.getId() == R.id.slk) {
            kykt=6;
            drktd = R.drawable.salon;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.salon);}
            Namsob.setText(R.string.txsalon);
        }
        else if(v.getId() == R.id.shk) {
            kykt=7;
            drktd = R.drawable.shoping;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.shoping);}
            Namsob.setText(R.string.hopopkat);
        }
        else if(v.getId() == R.id.vzk) {
            kykt=8;
            drktd = R.drawable.vizit;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.vizit);}
            Namsob.setText(R.string.txvizit);
        }
        else if(v.getId() == R.id.ddk) {
            kykt=9;
            drktd = R.drawable.domrabota;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.domrabota);}
            Namsob.setText(R.string.txdomdel);
        }
        else if(v.getId() == R.id.vstk) {
            kykt=10;
            drktd = R.drawable.delvstrecha;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.delvstrecha);}
            Namsob.setText(R.string.txdelvstr);
        }
        else if(v.getId() == R.id.avtk) {
            kykt=11;
            drktd = R.drawable.avto;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.avto);}
            Namsob.setText(R.string.txauto);
        }
        else if(v.getId() == R.id.rbk) {
            kykt=12;
            drktd = R.drawable.rabota;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.rabota);}
            Namsob.setText(R.string.txrabota);
        }
        else if(v.getId() == R.id.stdk) {
            kykt=13;
            drktd = R.drawable.student;
            if(Perdial != 1) {
             Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.student);}
            Namsob.setText(R.string.txstudent);
        }
        else if(v.getId() == R.id.gulk) {
            kykt=14;
            drktd = R.drawable.gulyt;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.gulyt);}
            Namsob.setText(R.string.txgulyt);
        }
        else if(v.getId() == R.id.pxk) {
            kykt=15;
            drktd = R.drawable.pohod;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.pohod);}
            Namsob.setText(R.string.txpohod);
        }
        else if(v.getId() == R.id.spk) {
            kykt=16;
            drktd = R.drawable.sport;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.sport);}
            Namsob.setText(R.string.txsport);
        }
        else if(v.getId() == R.id.dstk) {
            kykt=17;
            drktd = R.drawable.dostavka;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.dostavka);}
            Namsob.setText(R.string.txdost);
        }
        else if(v.getId() == R.id.aibk) {
            kykt=18;
            drktd = R.drawable.aibolit;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.aibolit);}
            Namsob.setText(R.string.txaibol);
        }
        else if(v.getId() == R.id.rmk) {
            kykt=19;
            drktd = R.drawable.remont_ctroika;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.remont_ctroika);}
            Namsob.setText(R.string.txremont);
        }
        else if(v.getId()==R.id.Dachak){
            kykt=20;
            drktd = R.drawable.daca;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.daca);}
            Namsob.setText(R.string.Dacha);
        }
        else if(v.getId()==R.id.bitremk){
            kykt=21;
            drktd = R.drawable.rembit;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.rembit);}
            Namsob.setText(R.string.rembit);
        }
        else if(v.getId()==R.id.Relaxk){
            kykt=22;
            drktd = R.drawable.relax;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.relax);}
            Namsob.setText(R.string.relax);
        }
        else if(v.getId()==R.id.Socialk){
            kykt=23;
            drktd = R.drawable.social_logotyp;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.social_logotyp);}
            Namsob.setText(R.string.Social);
        }
        else if(v.getId() == R.id.drgk) {
            kykt=24;
            drktd = R.drawable.raznoe;
            if(Perdial != 1) {
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;}
            else{
                Imsob.setImageResource(R.drawable.raznoe);}
            Namsob.setText(R.string.txdrugoe);
        }
    }

    //**предназначена для связи с БД и получениями
    // объекта класса Cursor для доступа к результату запроса
    public void Redsobcurs(){
        // Loads row intidsob into the open edit form and restores its remembered time and alarm
        // boxes. Disob must have run, because every view written here comes from it.
        dbHelper = new DBHelper(this, "bd" + year);
        database = dbHelper.getWritableDatabase(); //отобразить записи из таблиц
                String selection = "_id= ?";
                String[] selectionArgs = {String.valueOf(intidsob)};
        cursor = database.query("contacts"+Nmc, null, selection, selectionArgs, null, null, null);
        //moveToFirst переходит к первой строке результата запроса
        if (cursor.moveToFirst()) {
            //перебор всех найденных записей в таблицах
            do {
                // The call time is restored first, so that the exact-time button and later picker
                // changes start from it.
                intvrsob = cursor.getInt(cursor.getColumnIndexOrThrow("min"));
                String str_date = intvrsob / 60 + " : " + intvrsob % 60;

                intvrbud = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));
                flgbud = cursor.getInt(cursor.getColumnIndexOrThrow("budmtm"));
                den = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("_dm")));
                // The row's day cell in the shown month, found as 2 * (stn / 3) + 2 * (day - 1).
                txudsob = tb[((2 * (stn / 3))) + 2 * (cursor.getInt(cursor.getColumnIndexOrThrow("_dm")) - 1)];

                if(Perdial == 0)  dendial.setText("Установка события на "  + den + " " + Immc + " "   + year);
                else dendial.setText("Редактирование события на "  + den + " " + Immc + " "   + year);


                ustcob.setText(cursor.getString(cursor.getColumnIndexOrThrow("discr")));

                // 1500 marks "no alarm time" and shows a fixed label instead of a clock value.
                if (intvrbud != 1500) {
                    BChbvkbudn.setText(intvrbud / 60 + " : " + intvrbud % 60);
                } else  BChbvkbudn.setText("Буд-ZERO");
                // Swcr also sets drktd, which gives the form's icon right after.
                kykt = cursor.getInt(cursor.getColumnIndexOrThrow("_kt"));
                //установка описание и изображени соответствующие категории события
                Swcr(kykt, Namsob);
                Imsob.setImageResource(drktd);
                //Время
                flgtm = cursor.getInt(cursor.getColumnIndexOrThrow("flag"));
                switch (flgtm){
                    case 0: { BTxtmn.setText(str_date); Chbvrmn.setChecked(true); checkBoxSv1 = Chbvrmn; }break;
                    case 1: { BTxtmn.setText(R.string.sutra); ChCutra.setChecked(true); checkBoxSv1 = ChCutra;}break;
                    case 2:{ BTxtmn.setText(R.string.doobeda); ChChdoob.setChecked(true); checkBoxSv1 = ChChdoob;}break;
                    case 3:{ BTxtmn.setText(R.string.posleobeda); ChChbposob.setChecked(true); checkBoxSv1= ChChbposob;}break;
                    case 4:{ BTxtmn.setText(R.string.vecherom); ChVecher.setChecked(true);  checkBoxSv1 = ChVecher;}break;
                    case 5:{ BTxtmn.setText(R.string.vtechdny);}break;
                    default: BTxtmn.setText(R.string.vtechdny);
                    break;
                }
            }
            while (cursor.moveToNext());
        }
        // The cursor and helper are closed before the alarm checkboxes are set. Those steps only
        // use fields already read from the row.
        cursor.close();     //освобождаю ресурсы, связанные с курсором.
        dbHelper.close();   //закрытие соединения с БД
        //Бюджет
        intersobsav = intvrbud;
        flgbudsav = flgbud;
        // 1500 and 0 both mean no alarm checkbox is preselected.
        if(flgbud != 1500 & flgbud != 0){
            if (flgbud > 60) {
                // Hour-based alarm values map to children of Linchecbudvtechdnn as flgbud/60 - 6.
                // For example, 360 maps to child 0 and 420 maps to child 1.
                checkBoxSp1=((CheckBox)Linchecbudvtechdnn.getChildAt(flgbud / 60 - 6));
                checkBoxSp1.setChecked(true);
            }

            // Offsets of up to 60 map to Linchecbudn children as flgbud / 5 - 1. For example, 15
            // maps to child 2.
            if(flgbud <= 60) {
                checkBoxSp1=((CheckBox)Linchecbudn.getChildAt(flgbud / 5 - 1));
                checkBoxSp1.setChecked(true);
            }
        }
    }

    //установка изображения и названия категории события
    private void Swcr(int categoryId, TextView nameView) {
        // Sets drktd and writes the category name into nameView. Any number outside 1 to 24 falls
        // back to the "other" icon and name.
        switch(categoryId){
            case 1: {drktd = R.drawable.prazdnik;
                nameView.setText(R.string.prazdnik);}break;
            case 2:{ drktd = R.drawable.denrojdeniy;
                nameView.setText(R.string.denrojden);}break;
            case 3:{drktd = R.drawable.vecherinka;
                nameView.setText(R.string.vecherinka);}break;
            case 4:{drktd = R.drawable.kafe;
                nameView.setText(R.string.kafe);}break;
            case 5:{drktd = R.drawable.obed;
                nameView.setText(R.string.obed);}break;
            case 6:{drktd = R.drawable.salon;
                nameView.setText(R.string.salon);}break;
            case 7:{drktd = R.drawable.shoping;
                nameView.setText(R.string.shoping);}break;
            case 8:{drktd = R.drawable.vizit;
                nameView.setText(R.string.gosti);}break;
            case 9:{drktd = R.drawable.domrabota;
                nameView.setText(R.string.pohoz);}break;
            case 10:{drktd = R.drawable.delvstrecha;
                nameView.setText(R.string.vstrecha);}break;
            case 11:{drktd = R.drawable.avto;
                nameView.setText(R.string.avt);}break;
            case 12:{drktd = R.drawable.rabota;
                nameView.setText(R.string.rabota);}break;
            case 13:{drktd = R.drawable.student;
                nameView.setText(R.string.ucheba);}break;
            case 14:{drktd = R.drawable.gulyt;
                nameView.setText(R.string.progulka);}break;
            case 15:{drktd = R.drawable.pohod;
                nameView.setText(R.string.pohod);}break;
            case 16:{drktd = R.drawable.sport;
                nameView.setText(R.string.sport);}break;
            case 17:{drktd = R.drawable.dostavka;
                nameView.setText(R.string.dostavka);}break;
            case 18:{drktd = R.drawable.aibolit;
                nameView.setText(R.string.aibolit);}break;
            case 19:{drktd = R.drawable.remont_ctroika;
                nameView.setText(R.string.remont);}break;
            case 20:{drktd = R.drawable.daca;
                nameView.setText(R.string.dacha);}break;
            case 21:{drktd = R.drawable.rembit;
                nameView.setText(R.string.rembitteh);}break;
            case 22:{drktd = R.drawable.relax;
                nameView.setText(R.string.otdih);}break;
            case 23:{drktd = R.drawable.social_logotyp;
                nameView.setText(R.string.obchenie);}break;
            case 24:{drktd = R.drawable.raznoe;
                nameView.setText(R.string.drugoe);}break;
            default:{drktd = R.drawable.raznoe;
                    nameView.setText(R.string.drugoe);}
        }
    }

    //открывает диалог выбора года и месяца
    private void Otkl() {
        // Opens the year and month dialog with a sound. The listeners are attached again on each
        // opening, replacing earlier ones.
        dvbm.show();

        soundPlay(cast21=MediaPlayer.create(this, R.raw.vibm));
        cast21.setOnCompletionListener(mp -> mp.release());
        Lykaln=dvbm.findViewById(R.id.lykaln);
        Lykaln.setBackgroundColor(Color.parseColor(fncl));

        // A year button keeps the shown month, switches year, and with it the database, and
        // redraws everything.
        g22.setOnClickListener(v -> {
            Countdm();
            g22.setTextColor(Color.WHITE);
            g21.setTextColor(Color.BLACK);
            g23.setTextColor(Color.BLACK);

            year = 2022;
            sw();
            dbHelper = new DBHelper(this, "bd" + year);
            redData2(stn, cmx, sort);
            redData(fileName, pmc, stn);
            redData3(pmc, stn);
            clyk();
            rddt(sort);

            soundPlay(cast21=MediaPlayer.create(this, R.raw.god22));
        });

        g21.setOnClickListener(v -> {
            Countdm();
            g21.setTextColor(Color.WHITE);
            g22.setTextColor(Color.BLACK);
            g23.setTextColor(Color.BLACK);

            year = 2021;
            sw();

            dbHelper = new DBHelper(this, "bd" + year);
            redData2(stn, cmx, sort);
            redData(fileName, pmc, stn);
            redData3(pmc,  stn);
            clyk();
            rddt(sort);

            soundPlay(cast21=MediaPlayer.create(this, R.raw.god21));
        });

        g23.setOnClickListener(v -> {
            Countdm();
            g23.setTextColor(Color.WHITE);
            g22.setTextColor(Color.BLACK);
            g21.setTextColor(Color.BLACK);
            year = 2023;
            sw();
            dbHelper = new DBHelper(this, "bd" + year);
            redData2(stn, cmx, sort);
            redData(fileName, pmc, stn);
            redData3(pmc,  stn);
            clyk();
            rddt(sort);

            soundPlay(cast21=MediaPlayer.create(this, R.raw.god23));
        });
        // Closes without changing year or month.
        dz.setOnClickListener(v -> dvbm.dismiss());
        // A month label shows that month, closes the dialog and releases the opening sound's
        // player.
        vi.setOnClickListener(v -> {
            vibmes("invar");
            dvbm.dismiss();
            cast21.release();
        });
        vf.setOnClickListener(v -> {
            vibmes("fevral");
            dvbm.dismiss();
            cast21.release();
        }) ;
        vm.setOnClickListener(v -> {
            vibmes("mart");
            dvbm.dismiss();
            cast21.release();
        });
        va.setOnClickListener(v -> {
            vibmes("aprel");
            dvbm.dismiss();
            cast21.release();
        });
        vmi.setOnClickListener(v -> {
            vibmes("mai");
            dvbm.dismiss();
            cast21.release();
        });
        viu.setOnClickListener(v -> {
            vibmes("iun");
            dvbm.dismiss();
            cast21.release();
        });
        vil.setOnClickListener(v -> {
            vibmes("iul");
            dvbm.dismiss();
            cast21.release();
        });
        vav.setOnClickListener(v -> {
            vibmes("avgust");
            dvbm.dismiss();
            cast21.release();
        });
        vcn.setOnClickListener(v -> {
            vibmes("sentbr");
            dvbm.dismiss();
            cast21.release();
        });
        vok.setOnClickListener(v -> {
            vibmes("octibr");
            dvbm.dismiss();
            cast21.release();
        });
        vnb.setOnClickListener(v -> {
            vibmes("noibr");
            dvbm.dismiss();
            cast21.release();
        });
        vdk.setOnClickListener(v -> {
            vibmes("dek");
            dvbm.dismiss();
            cast21.release();
        });
    }
    //получение-установка иконки события
    private void Swcrimsob(ImageView mstyle, int currentVal)  {
        // Shows category currentVal's icon in the given view. Numbers outside 1 to 24 show the
        // "other" icon.
        switch (currentVal) {
            case 1: mstyle.setImageResource(R.drawable.prazdnik); break;
            case 2: mstyle.setImageResource(R.drawable.denrojdeniy); break;
            case 3: mstyle.setImageResource(R.drawable.vecherinka); break;
            case 4: mstyle.setImageResource(R.drawable.kafe); break;
            case 5: mstyle.setImageResource(R.drawable.obed); break;
            case 6: mstyle.setImageResource(R.drawable.salon); break;
            case 7: mstyle.setImageResource(R.drawable.shoping); break;
            case 8: mstyle.setImageResource(R.drawable.vizit); break;
            case 9: mstyle.setImageResource(R.drawable.domrabota); break;
            case 10: mstyle.setImageResource(R.drawable.delvstrecha); break;
            case 11: mstyle.setImageResource(R.drawable.avto); break;
            case 12: mstyle.setImageResource(R.drawable.rabota); break;
            case 13: mstyle.setImageResource(R.drawable.student); break;
            case 14: mstyle.setImageResource(R.drawable.gulyt); break;
            case 15: mstyle.setImageResource(R.drawable.pohod); break;
            case 16: mstyle.setImageResource(R.drawable.sport); break;
            case 17: mstyle.setImageResource(R.drawable.dostavka); break;
            case 18: mstyle.setImageResource(R.drawable.aibolit); break;
            case 19: mstyle.setImageResource(R.drawable.remont_ctroika); break;
            case 20: mstyle.setImageResource(R.drawable.daca); break;
            case 21: mstyle.setImageResource(R.drawable.rembit); break;
            case 22: mstyle.setImageResource(R.drawable.relax); break;
            case 23: mstyle.setImageResource(R.drawable.social_logotyp); break;
            case 24: mstyle.setImageResource(R.drawable.raznoe); break;
            default: mstyle.setImageResource(R.drawable.raznoe);break;
        }
    }
    //получение-установка иконки события
    private void Swcr2(int currentVal) {
        // Sets only drktd from the category number, for the grid icons where no name is shown.
        switch (currentVal) {
            case 1: drktd = R.drawable.prazdnik; break;
            case 2: drktd = R.drawable.denrojdeniy; break;
            case 3: drktd = R.drawable.vecherinka; break;
            case 4: drktd = R.drawable.kafe; break;
            case 5: drktd = R.drawable.obed; break;
            case 6: drktd = R.drawable.salon; break;
            case 7: drktd = R.drawable.shoping; break;
            case 8: drktd = R.drawable.vizit; break;
            case 9: drktd = R.drawable.domrabota; break;
            case 10: drktd = R.drawable.delvstrecha; break;
            case 11: drktd = R.drawable.avto; break;
            case 12: drktd = R.drawable.rabota; break;
            case 13: drktd = R.drawable.student; break;
            case 14: drktd = R.drawable.gulyt; break;
            case 15: drktd = R.drawable.pohod; break;
            case 16: drktd = R.drawable.sport; break;
            case 17: drktd = R.drawable.dostavka; break;
            case 18: drktd = R.drawable.aibolit; break;
            case 19: drktd = R.drawable.remont_ctroika; break;
            case 20: drktd = R.drawable.daca; break;
            case 21: drktd = R.drawable.rembit; break;
            case 22: drktd = R.drawable.relax; break;
            case 23: drktd = R.drawable.social_logotyp; break;
            case 24: drktd = R.drawable.raznoe; break;
            default: drktd = R.drawable.raznoe;break;
        }
    }

    //показ или скрытие списка мелодий в выбранном контейнере
    private void swvmel(int targetLayoutId, int melodyIndex, CheckBox melodyCheckBox) {
        // Moves the one shared melody list between its home container and a slot. The list's
        // current parent is where it is taken from, so opening another slot pulls it out of the
        // open one.
        lvrotscrolvkot = (LinearLayout) scrvibmelsob1.getParent();
        lvrotscrol2 = findViewById(targetLayoutId);


        //список мелодий ещё не в этом контейнере
        if (lvrotscrol2.getChildCount() == 0) {
            budm.release();
            mel = sPrefbud.getInt(("SAVED_MELKAT" + melodyIndex), R.raw.kukushka);
            budm = MediaPlayer.create(this, mel);
            budm.setVolume(ugrb, ugrb);
            budm.start();
            lvrotscrolvkot.removeView(scrvibmelsob1);
            lvrotscrol2.addView(scrvibmelsob1);
            scrvibmelsob1.setVisibility(View.VISIBLE);

            Katmelbud = melodyIndex;
            Txmelkat = melodyCheckBox;
        } else if (lvrotscrol2.getChildCount() == 1) {
            lvrotscrol2.removeView(scrvibmelsob1);
            lvrotscrol.addView(scrvibmelsob1);
            scrvibmelsob1.setVisibility(View.GONE);

            budm.pause();
        }
    }

    /**
     * Fills the overlay list Layvnot with the events of day den in the shown month, ordered by
     * time, with the same markers as rddt but in the itemdn layout. Callers clear Layvnot first
     * when rebuilding.
     */
    public void Dnmc()
    {
        dbHelper = new DBHelper(this, "bd" + year);
        database = dbHelper.getWritableDatabase();
        // den is matched as text, so it must hold the plain day number.
        cursor = database.query("contacts" + Nmc, null, "_dm= ?", new String[]{den}, null, null, "min");
        if (cursor.moveToFirst())
        {
            do {
                int min = cursor.getInt(cursor.getColumnIndexOrThrow("min"));
                String timeText = "Время " + min / 60 + " : " + min % 60;
                int alarmMinutes = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));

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
                Layuticon.setTag(item_idsob + "l");
                iconflagav = Podd.findViewById(R.id.vopros2);
                iconflagav2 = Podd.findViewById(R.id.pauza2);
                imagclok = Podd.findViewById(R.id.imagclok);
                int marked = cursor.getInt(cursor.getColumnIndexOrThrow("flagotm"));

                npchb.setText(cursor.getString(cursor.getColumnIndexOrThrow("discr")));

                // The "off" marker 1500 shows "zero" and disables the box. Any other value shows
                // hours and minutes.
                if (alarmMinutes != 1500) {
                    chkbxtdn.setText(alarmMinutes / 60 + " : " + alarmMinutes % 60);
                } else {
                    chkbxtdn.setText("zero");
                    chkbxtdn.setEnabled(false);
                }

                Swcr(cursor.getInt(cursor.getColumnIndexOrThrow("_kt")), txtim3);
                imjsob.setImageResource(drktd);

                switch (cursor.getInt(cursor.getColumnIndexOrThrow("flag"))) {
                    case 0:
                        txtimsd.setText(timeText);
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

                int alarmState = cursor.getInt(cursor.getColumnIndexOrThrow("budp"));
                if (alarmState == 4) {
                    chkbxtdn.setButtonDrawable(R.drawable.notifications_off);
                    chkbxtdn.setChecked(true);
                    chkbxtdn.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#86B6FF")));
                    chkbxtdn.setTextColor(Color.parseColor("#86B6FF"));
                }

                // Every budp other than 0 and 4 maps to 1 and starts the blink.
                switch(cursor.getInt(cursor.getColumnIndexOrThrow("budp"))==0|cursor.getInt(cursor.getColumnIndexOrThrow("budp"))==4?0:1)
                {
                    case 1 :
                        chkbxtdn.startAnimation(anim);
                }

                switch (marked) {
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

                 int question = cursor.getInt(cursor.getColumnIndexOrThrow("flagotmv"));
                 // The icon row becomes visible if either flagotmv or flagotmp is 1. This
                 // method never hides it again.
                 if (question == 1)
                 {
                     if (Layuticon.getVisibility() == View.GONE)
                     { Layuticon.setVisibility(View.VISIBLE); }
                     iconflagav.setVisibility(View.VISIBLE);
                 }
                 else iconflagav.setVisibility(View.GONE);

                int paused = cursor.getInt(cursor.getColumnIndexOrThrow("flagotmp"));
                if (paused == 1)
                {
                    imagclok.setImageResource(R.drawable.ic_sharp_access_timeoff_24);
                    Imlamp.setImageResource(R.drawable.lighpr2);
                    chkbxtdn.setEnabled(false);
                    chkbxtdn.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#86B6FF")));
                    if (Layuticon.getVisibility() == View.GONE) { Layuticon.setVisibility(View.VISIBLE); }
                    iconflagav2.setVisibility(View.VISIBLE);
                }
                else iconflagav2.setVisibility(View.GONE);
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbHelper.close();
    }

    /**
     * Fires ShortTimeEntryReceiver through an exact wake-up alarm at the current minute. Since
     * that moment is already now or just past, delivery is immediate. Request code 0 with
     * FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call replaces the last pending one.
     */
    public void Strrlrm()
    {
        alarmMgr=(AlarmManager) getSystemService(ALARM_SERVICE);
        intentsob = new Intent(getApplicationContext(), ShortTimeEntryReceiver.class);
        intentsob.putExtra("fnamesob", 1);
        pendingIntentsob = PendingIntent.getBroadcast(getApplication(),0,intentsob,PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND,0);
        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntentsob);
    }

    /**
     * Saves the melody for one slot in "Bud". The key is "SAVED_MELKAT" plus the slot number,
     * matching the reads in the imageValarm branch and swvmel.
     */
    private void savetextnpovtor(String key,int element)
    {
        sPrefbud =getSharedPreferences("Bud", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPrefbud.edit();
        ed.putInt(key,element);
        ed.apply();
    }

    /**
     * Overwrites all six "Savcop" entries at once, so a later paste always gets one consistent
     * event.
     */
    private void savedcop(int cpkat, int cpmin, int cpbud, int cpflag,    int cpbutflgtm,  String cpdisk)
    {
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

    /**
     * Writes the melody name for a raw resource id. An id outside the ten melodies leaves the box
     * text unchanged.
     */
    private void Katmel(int getkat,CheckBox chr)
    {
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


    /**
     * Starts a prepared player. Callers set their completion listeners themselves.
     */
    private void soundPlay(MediaPlayer vlpl)
    {
      vlpl.start();
    }

    /**
     * Shows another month of the same year. An open overlay is closed first, and the full redraw
     * runs in the same order as in onCreate.
     */
    private void vibmes(String monthn)
    {
        fileName=monthn;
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

        sw();
        redData2(stn,cmx,sort);
        redData(fileName,pmc,stn);
        redData3(pmc,stn);
        clyk();
        rddt(sort);
    }

    /**
     * Labels each month in the dialog with its length in the shown year. For example, in a leap
     * year February shows 29.
     */
    private void Countdm()
    {
        mycal = new GregorianCalendar(year, 0, 1);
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

    /**
     * Sets pmc, stn, cmx, Nmc and Immc for fileName and year. The leading offset comes from the
     * weekday of the 1st, and cmx from the previous month's length. An unknown key changes
     * nothing.
     */
    private void sw()
    {
        switch (fileName)
        {
            case "invar":
                mycal = new GregorianCalendar(year, 0, 1);
                pmc= mycal.getActualMaximum(Calendar.DAY_OF_MONTH)*3;
                Swgetch(( mycal.get(Calendar.DAY_OF_WEEK)));

                // January takes the previous month from last year's December.
                mycal = new GregorianCalendar(year-1, 11, 1);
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
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Monday gives 0, and Sunday gives
        // 18, six leading cells times 3.
        if(day==1){stn=18;}
        if(day==2){stn=0;}
        if(day==3){stn=3;}
        if(day==4){stn=6;}
        if(day==5){stn=9;}
        if(day==6){stn=12;}
        if(day==7){stn=15;}
    }

    /**
     * The banner held at that moment and the alarm panel's player are freed before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        // The banner ads on both layouts and the melody player are freed before super.onDestroy().
        destroyBannerAdView(mRootLayout);
        destroyBannerAdView(mRootLayout2);
        // The last melody player of the alarm settings goes with the screen.
        if (budm != null) {
            budm.release();
        }

        super.onDestroy();
    }
}
