package com.cymevo.readmer;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.AdSize;

/**
 * Calendar screen. Knmen handles clicks for the month view, the day editor overlay, the shared
 * dialog and the alarm settings. The activity itself listens to the settings seek bar.
 */
public class MainActivity extends AppCompatActivity implements android.widget.SeekBar.OnSeekBarChangeListener {
    // объявляем переменные
    DBHelper dbHelper;
    LinearLayout shapkprom, Lknvervden, shpkvibkat, Lrejcop, Shpbud, mintag, redrel, Shapk, lvrotscrol, Layvnot, Lkndobsob, Rl, l1;
    String montys, rdd2cl, rdd3cl, fncl, den, Immc;
    /**
     * These are static, so they are shared by every instance of the activity and outlive its
     * recreation while the process lives.
     */
    static int pervd, yearactual, Othom;
    int vibc, intidsob, intidsob2, regclikcopsob, flagpersb, sort, year, yeard, cmx, pmc, stn;
    View vbutpres, Podd, item, itemden;
    Button Sort1, vhm, pervida1, button91, button92, button93, button94, button95, button96, g21, g22, g23;
    int Perdial;
    ImageView imalrm, imajecop;
    ImageButton Otmechen, Redakr, Dobsob3;
    CheckBox Txmelkat1, Txmelkat2, Txmelkat3, Txmelkat4, Txmelkat5, Txmelkat6, Txmelkat7, Txmelkat8, Txmelkat9, Txmelkat10,
    Txmelkat11, Txmelkat12, Txmelkat13, Txmelkat14, Txmelkat15, Txmelkat16, Txmelkat17, Txmelkat18, Txmelkat19, Txmelkat20,
    Txmelkat21, Txmelkat22, Txmelkat23, Txmelkat24;
    private LinearLayout mRootLayout;
    SharedPreferences sPrefbud;
    float ugrb;
    MediaPlayer budm, cast21;
    SeekBar seekBar;
    HorizontalScrollView scrvibmelsob1;
    String fileName;
    TextView txdt, tximmc, txdentkoito;
    Dialog ustb;
    int mel;
    FrameLayout frameLayout;
    LayoutInflater ltInflater;
    /**
     * Single click handler, dispatched by view id. Branches ending in return skip the checks below
     * them. The others fall through, and only one matches because the ids differ.
     */
    public void Knmen(View view) {
        if (view.getId() == R.id.txdentkoito) {
            if(regclikcopsob == 0) {
                // Получаем тег из TextView
                den = String.valueOf(view.getTag());
                // mintag can be null here. When it is set, intidsob2 is reset to 0 and a visible
                // mintag is hidden; the same step recurs in several branches below.
                if (mintag != null) {
                    intidsob2 = 0;
                    if (mintag.getVisibility() == View.VISIBLE) {
                        mintag.setVisibility(View.INVISIBLE);
                    }
                }
                // Отображаем frameLayout и добавляем в него item
                frameLayout.setVisibility(View.VISIBLE);
                // The layout is inflated without attaching and then added. The findViewById
                // lookups below find its ids only once it is inside frameLayout, so they must stay
                // after addView.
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
                // Marks the day editor as open, which the alarm settings check when they close.
                Othom = 1;
            }else{
                den = String.valueOf(view.getTag());
                Copinsert(den);
                // Only a move ends copy mode by itself, hiding the Lrejcop banner after the first
                // paste.
                if(flagpersb ==1){
                    Lrejcop.setVisibility(View.GONE);
                    regclikcopsob = 0;
                    flagpersb = 0;
                }
            }
        }

// Every view routed through this handler becomes the highlighted one, dialog buttons included. The
// previously highlighted view gets the normal tint back first.
if(vbutpres!=null){
    vbutpres.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tintbut, null)));
}
        vbutpres = view;
        vbutpres.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tintbutpres, null)));
        // The new order is passed to redData2 explicitly because sort still holds the old value at
        // that point. It is flipped and saved under "saved_sort" only afterwards. Label "Ждут"
        // goes with sort 1 and "Все" with sort 0.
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
        if(view.getId() == R.id.Otkkl){
            Otkl();
            Countdm();
        }
        if(view.getId() == R.id.VerVgl ) {
            // Going back to the current month resets both year and fileName to the current ones
            // before reloading. Retrn, below, keeps whatever month was being viewed.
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
                cast21.release();  // Освобождаем ресурсы MediaPlayer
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
            // Othom 0 marks the month view as showing, with the overlay emptied and hidden.
            Othom = 0;
            if (mintag != null) {
                intidsob2 = 0;
                if (mintag.getVisibility() == View.VISIBLE) {
                    mintag.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (view.getId() == R.id.Dobsob2) {
            // Clearing first keeps exactly one lvkt view in Layvnot across repeated taps.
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
        // Here the editor title gets yeard as its text rather than a tapped day's tag.
        den = String.valueOf(yeard);
            Othom = 1;
            // Инициализация MediaPlayer с вашим звуковым файлом
            cast21 = MediaPlayer.create(this, R.raw.button);
            // Устанавливаем слушатель, который будет вызываться, когда воспроизведение завершится
            cast21.setOnCompletionListener(mediaPlayer -> {
                cast21.release();  // Освобождаем ресурсы MediaPlayer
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
        if(view.getId() == R.id.Knvervden){
            Layvnot.removeAllViews();
            Dnmc();
            Lknvervden.setVisibility(View.GONE);
            Lkndobsob.setVisibility(View.VISIBLE);
             shpkvibkat.setVisibility(View.GONE);
            shapkprom.setVisibility(View.VISIBLE);
            // Returns from the lvkt list to the day's own view. The editor stays open, so Othom
            // stays 1.
            Othom = 1;
        }
        if(view.getId() == R.id.Redakr){
            Perdial =1;
            Disob();
            // Same rule as for Otmechen: the button's tag must be an Integer. The id is read after
            // Disob() and used by Redsobcurs().
            intidsob = (int) view.getTag();
            if (mintag != null) {
                intidsob2 = 0;
                if (mintag.getVisibility() == View.VISIBLE) {
                    mintag.setVisibility(View.INVISIBLE);
                }
            }
            Redsobcurs();
        }
     if (view.getId() == R.id.pervida ) {
            // pervd alternates between 0 and 1, then redraws. Value 1 shows the knopmes label and
            // 0 the knopden label. The default branch only resets an out-of-range value to 0,
            // without redrawing or relabelling.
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
            // One Dialog is reused for several layouts. Each branch sets its own content view and
            // makes it non-cancelable, so it closes only through its buttons.
            ustb.show();
            ustb.setContentView(R.layout.minnast);
            ustb.setCancelable(false);
            // The tag must hold an Integer. A missing tag fails on unboxing with
            // NullPointerException, and any other type throws ClassCastException. The id kept here
            // is what the dialog's otmet, vopros, pauza, copi and perens branches act on, so this
            // branch must run before them.
            intidsob = (int) view.getTag();
            }
        if (view.getId() == R.id.imjbZal ) {
            ustb.dismiss();
            return;
        }
        // Moving is a copy followed by deleting the source event. flagpersb = 1 makes the next
        // tapped day leave copy mode after a single paste. The plain copy below leaves flagpersb
        // at 0, so pasting repeats until Imbutclozcopid is pressed.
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
     if (view.getId() == R.id.vopros) {
            SohrFlonm("flagotmv",  intidsob);
            ustb.dismiss();
         return;
        }
        if (view.getId() == R.id.pauza) {
            SohrFlonm("flagotmp", intidsob);
            Strrlrm();
            ustb.dismiss();
            return;
        }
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
        if (view.getId() == R.id.otmet) {
           sw();
            redData2(stn, cmx, sort);
            redData(fileName, pmc, stn);
            SohrFlonm("flagotm", intidsob);
            Strrlrm();
            ustb.dismiss();
            return;
        }
        // Leaves copy mode without pasting, whether it was entered by copy or by move.
        if (view.getId() == R.id.Imbutclozcopid) {
            Lrejcop.setVisibility(View.GONE);
            regclikcopsob = 0;
            return;
        }
        //год
        if (view.getId() == R.id.imh) {
            fileName = montys;
            year = yearactual;
            // The selected year's button turns white and the other two get the brown text colour.
            // dbHelper is reopened only in these three branches.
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
                    cast21.release();  // Освобождаем ресурсы MediaPlayer
                });
                // Проигрываем звук
                soundPlay(cast21);

                return;
            }
        if (view.getId() == R.id.imageValarm) {
            // Отображаем frameLayout и добавляем в него item
            frameLayout.setVisibility(View.VISIBLE);
            item = ltInflater.inflate(R.layout.vbmnast2, frameLayout, false);
            frameLayout.addView(item);
            loadtextn2();
            budm = new android.media.MediaPlayer();
            seekBar = (SeekBar) findViewById(R.id.seekBar);
            // The stored float is scaled by 100 for the bar: 0.5 becomes progress 50. The int cast
            // drops the fraction, so 0.257 gives 25.
            ugrb = sPrefbud.getFloat("saved_bugr", 0.0f);
            seekBar.setProgress((int) (ugrb * 100.0f));
            seekBar.setOnSeekBarChangeListener(this);
            LinearLayout Lnastzvuk = (LinearLayout) findViewById(R.id.Lnastzvuk);
            Shpbud = (LinearLayout) item.findViewById(R.id.shpbud);
            // Устанавливаем цвет фона
            Shpbud.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(fncl)));
            world1:
            {
                Txmelkat1 = (CheckBox) findViewById(R.id.Txmelkat1);
                // Each of the 24 checkboxes is passed its value from SAVED_MELKAT1 to
                // SAVED_MELKAT24. R.raw.kukushka is used when a key is absent.
                Katmel(sPrefbud.getInt("SAVED_MELKAT1", R.raw.kukushka), Txmelkat1);
                Txmelkat2 = (CheckBox) findViewById(R.id.Txmelkat2);
                Katmel(sPrefbud.getInt("SAVED_MELKAT2", R.raw.kukushka), Txmelkat2);
                Txmelkat3 = (CheckBox) findViewById(R.id.Txmelkat3);
                Katmel(sPrefbud.getInt("SAVED_MELKAT3", R.raw.kukushka), Txmelkat3);
                Txmelkat4 = (CheckBox) findViewById(R.id.Txmelkat4);
                Katmel(sPrefbud.getInt("SAVED_MELKAT4", R.raw.kukushka), Txmelkat4);
                Txmelkat5 = (CheckBox) findViewById(R.id.Txmelkat5);
                Katmel(sPrefbud.getInt("SAVED_MELKAT5", R.raw.kukushka), Txmelkat5);
                Txmelkat6 = (CheckBox) findViewById(R.id.Txmelkat6);
                Katmel(sPrefbud.getInt("SAVED_MELKAT6", R.raw.kukushka), Txmelkat6);
                Txmelkat7 = (CheckBox) findViewById(R.id.Txmelkat7);
                Katmel(sPrefbud.getInt("SAVED_MELKAT7", R.raw.kukushka), Txmelkat7);
                Txmelkat8 = (CheckBox) findViewById(R.id.Txmelkat8);
                Katmel(sPrefbud.getInt("SAVED_MELKAT8", R.raw.kukushka), Txmelkat8);
                Txmelkat9 = (CheckBox) findViewById(R.id.Txmelkat9);
                Katmel(sPrefbud.getInt("SAVED_MELKAT9", R.raw.kukushka), Txmelkat9);
                Txmelkat10 = (CheckBox) findViewById(R.id.Txmelkat10);
                Katmel(sPrefbud.getInt("SAVED_MELKAT10", R.raw.kukushka), Txmelkat10);
                Txmelkat11 = (CheckBox) findViewById(R.id.Txmelkat11);
                Katmel(sPrefbud.getInt("SAVED_MELKAT11", R.raw.kukushka), Txmelkat11);
                Txmelkat12 = (CheckBox) findViewById(R.id.Txmelkat12);
                Katmel(sPrefbud.getInt("SAVED_MELKAT12", R.raw.kukushka), Txmelkat12);
                Txmelkat13 = (CheckBox) findViewById(R.id.Txmelkat13);
                Katmel(sPrefbud.getInt("SAVED_MELKAT13", R.raw.kukushka), Txmelkat13);
                Txmelkat14 = (CheckBox) findViewById(R.id.Txmelkat14);
                Katmel(sPrefbud.getInt("SAVED_MELKAT14", R.raw.kukushka), Txmelkat14);
                Txmelkat15 = (CheckBox) findViewById(R.id.Txmelkat15);
                Katmel(sPrefbud.getInt("SAVED_MELKAT15", R.raw.kukushka), Txmelkat15);
                Txmelkat16 = (CheckBox) findViewById(R.id.Txmelkat16);
                Katmel(sPrefbud.getInt("SAVED_MELKAT16", R.raw.kukushka), Txmelkat16);
                Txmelkat17 = (CheckBox) findViewById(R.id.Txmelkat17);
                Katmel(sPrefbud.getInt("SAVED_MELKAT17", R.raw.kukushka), Txmelkat17);
                Txmelkat18 = (CheckBox) findViewById(R.id.Txmelkat18);
                Katmel(sPrefbud.getInt("SAVED_MELKAT18", R.raw.kukushka), Txmelkat18);
                Txmelkat19 = (CheckBox) findViewById(R.id.Txmelkat19);
                Katmel(sPrefbud.getInt("SAVED_MELKAT19", R.raw.kukushka), Txmelkat19);
                Txmelkat20 = (CheckBox) findViewById(R.id.Txmelkat20);
                Katmel(sPrefbud.getInt("SAVED_MELKAT20", R.raw.kukushka), Txmelkat20);
                Txmelkat21 = (CheckBox) findViewById(R.id.Txmelkat21);
                Katmel(sPrefbud.getInt("SAVED_MELKAT21", R.raw.kukushka), Txmelkat21);
                Txmelkat22 = (CheckBox) findViewById(R.id.Txmelkat22);
                Katmel(sPrefbud.getInt("SAVED_MELKAT22", R.raw.kukushka), Txmelkat22);
                Txmelkat23 = (CheckBox) findViewById(R.id.Txmelkat23);
                Katmel(sPrefbud.getInt("SAVED_MELKAT23", R.raw.kukushka), Txmelkat23);
                Txmelkat24 = (CheckBox) findViewById(R.id.Txmelkat24);
                Katmel(sPrefbud.getInt("SAVED_MELKAT24", R.raw.kukushka), Txmelkat24);
            }
            final CheckBox checm1 = (CheckBox) findViewById(R.id.checm1);
            final CheckBox checm2 = (CheckBox) findViewById(R.id.checm2);
            final CheckBox checm3 = (CheckBox) findViewById(R.id.checm3);
            final CheckBox checm4 = (CheckBox) findViewById(R.id.checm4);
            final CheckBox checm5 = (CheckBox) findViewById(R.id.checm5);
            final CheckBox checm6 = (CheckBox) findViewById(R.id.checm6);
            final CheckBox checm7 = (CheckBox) findViewById(R.id.checm7);
            final CheckBox checm8 = (CheckBox) findViewById(R.id.checm8);
            final CheckBox checm9 = (CheckBox) findViewById(R.id.checm9);
            final CheckBox checm10 = (CheckBox) findViewById(R.id.checm10);
            final CheckBox checp1 = (CheckBox) findViewById(R.id.checp1);
            final CheckBox checp2 = (CheckBox) findViewById(R.id.checp2);
            final CheckBox checpv1 = (CheckBox) findViewById(R.id.checpv1);
            final CheckBox checvpv2 = (CheckBox) findViewById(R.id.checpv2);
            final CheckBox checvpvoff = (CheckBox) findViewById(R.id.checpvoff);

            // mel 0 means nothing is set, so R.raw.kukushka is used instead.
            budm = MediaPlayer.create(this, mel == 0 ? R.raw.kukushka : mel);
            // Only 5 and 10 check a box; any other saved_bint value leaves both checp boxes clear.
            if (sPrefbud.getInt("saved_bint", 0) == 5) {
                checp1.setChecked(true);
            }
            if (sPrefbud.getInt("saved_bint", 0) == 10) {
                checp2.setChecked(true);
            }
            // saved_bras picks one of three boxes: 1 for checpv1, 2 for checpv2, and 0, also the
            // default, for checpvoff.
            if (sPrefbud.getInt("saved_bras", 0) == 1) {
                checpv1.setChecked(true);
            }
            if (sPrefbud.getInt("saved_bras", 0) == 2) {
                checvpv2.setChecked(true);
            }
            lvrotscrol = (LinearLayout) findViewById(R.id.linerscrol);
            // Получение ссылки на HorizontalScrollView
            scrvibmelsob1 = (HorizontalScrollView) findViewById(R.id.scrvibmelsob1);
            // Only the off box gets the orange text at opening; the other pre-checked boxes keep
            // their layout colour.
            if (sPrefbud.getInt("saved_bras", 0) == 0) {
                checvpvoff.setChecked(true);
                checvpvoff.setTextColor(Color.parseColor("#F57F17"));
            }
            // One listener is shared by all fifteen boxes, so they behave as a single choice. A
            // click in any row clears the other rows as well. The clicked box always ends checked
            // and orange, even if it was already checked.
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
            ImageView buttonNotl = (ImageView) findViewById(R.id.buttonNotl);
            buttonNotl.setOnClickListener(v -> {
                frameLayout.removeView(item);
                // Othom is 1 while a day editor sits in frameLayout. Closing the alarm settings
                // then removes only their own view, so the editor underneath stays visible. The
                // frame is hidden only when the month view is showing.
                if (Othom == 0) {
                    frameLayout.setVisibility(View.GONE);
                }

                // budm is released on close and created again each time this panel opens.
                budm.release();
            });
            return;
        }
        if (view.getId() == R.id.shgl) {
            ustb.setContentView(R.layout.alrsh);
            ustb.show();
            ustb.setCancelable(false);
            ImageButton imjbShr = ustb.findViewById(R.id.imjbShr);
            // The subject is the app label from the manifest's resource. The text carries a store
            // link built from this package's name.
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
        if (view.getId() == R.id.modc) {
            loadtext(); // загружаем данные
            ustb.setContentView(R.layout.cvt);
            ustb.show();
            ustb.setCancelable(false);
            button91 = (Button) ustb.findViewById(R.id.button91);
            // Each theme button sets the header colour fncl, the two colours rdd2cl and rdd3cl,
            // and its index vibc, 0 to 5, saved under "saved_text". It then redraws through sw,
            // redData2 and redData3; redData is not rerun.
            button91.setOnClickListener(v21 -> {
                fncl = "#85E514";
                Rl.setBackgroundColor(Color.parseColor(fncl));
                l1.setBackground(null);
                rdd2cl = "#FF1B5E20";
                rdd3cl = "#FF1B5E20";
                vibc = 0;
                savetext("saved_text", vibc);
            //Установка на страницу
                sw();
                redData2(stn, cmx, sort);
                redData3(pmc, stn);
            });
            button92 = (Button) ustb.findViewById(R.id.button92);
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
            button93 = (Button) ustb.findViewById(R.id.button93);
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
            button94 = (Button) ustb.findViewById(R.id.button94);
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
            button95 = (Button) ustb.findViewById(R.id.button95);
            button95.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fncl = "#63508E";
                    l1.setBackground(null);
                    // This theme gives Rl a drawable instead of a flat colour. fncl still feeds
                    // the header tints in the day editor and alarm settings.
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
            button96 = (Button) ustb.findViewById(R.id.button96);
            button96.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fncl = "#2B2265";
                    // This is the only theme that gives l1 a background; the others clear it.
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
            Button buttonvrbrk = (Button) ustb.findViewById(R.id.buttonvrbrk);
            buttonvrbrk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Создаем Intent для открытия страницы приложения в Google Play
                    Intent goToMarket = new Intent();
                    goToMarket.setAction(Intent.ACTION_VIEW);
                    // This link uses a fixed package name, whereas the rate button in the share
                    // dialog builds its link from getPackageName().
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
}
