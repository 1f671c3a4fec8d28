package com.cymevo.readmer;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * This is the main screen. It holds the melody player and the category and option selections, and
 * it also listens for SeekBar changes.
 */
public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Perdial equal to 1 selects the image-only path in onMyButtonClick. Any other value calls
     * Disob() and resets the timing fields.
     */
    int Perdial;
    ImageButton Imsob;
    TextView Namsob;
    int drktd;
    int flgtm;
    int flgbud;
    CheckBox Txmelkat;
    /**
     * This is the currently checked melody box, or null before any melody has been chosen.
     */
    CheckBox checm;
    /**
     * This player is replaced on every melody pick, and the old instance is released first.
     */
    MediaPlayer budm;
    /**
     * This volume is applied to each new player right after it is created.
     */
    float ugrb;
    int intersobsav;
    int Katmelbud;
    /**
     * Both fields are set to 1500 together on the Disob() path of every category.
     */
    int intvrbud, flgbudsav;
    /**
     * This is the category number from 1 to 24 chosen in onMyButtonClick.
     */
    int kykt;
    /**
     * This is the raw resource id of the last chosen melody, and the same id is saved to
     * preferences.
     */
    int mel;

    // Click handler for the melody checkboxes and the interval / repeat option checkboxes.
    public void onOptionClick(CheckBox checkm1, CheckBox checkm2, CheckBox checkm3, CheckBox checkm4, CheckBox checkm5, CheckBox checkm6, CheckBox checkm7, CheckBox checkm8, CheckBox checkm9, CheckBox checkm10, CheckBox checkp1, CheckBox checkp2, CheckBox checkpv1, CheckBox checkpv2, CheckBox checkpvoff, View v) {
        // Every branch tests its own view id with a separate if rather than else-if. Layout ids
        // are distinct, so only one branch runs per click.
        if(v.getId() == R.id.checm1) {
            mel = R.raw.birdsforest;
            // The previous player is released before a new one is created, so only one MediaPlayer
            // holds the audio at a time. This assumes budm already holds a player before the first
            // melody click.
            budm.release();
            budm = MediaPlayer.create(this, mel);

            // The same ugrb value is used for the left and right channels. MediaPlayer takes a
            // scalar from 0.0 to 1.0 for each.
            budm.setVolume(ugrb, ugrb);
            budm.start();
            Txmelkat.setText("Птички в лесу");
            // The key carries Katmelbud as a suffix, so each value of Katmelbud keeps its own
            // melody. The stored value is the raw resource id.
            savetextnpovtor("SAVED_MELKAT" + Katmelbud, mel);
            // checm is null until the first melody is picked. After that it names the one checked
            // melody box, which keeps the ten boxes mutually exclusive.
            if (checm != null) {
                checm.setChecked(false);
            }
            // checm is reassigned before this box is checked, so the next pick clears this one.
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
            // This follows the same release, create, volume, start, save and uncheck order as the
            // first melody branch.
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
        if(v.getId() == R.id.checp1) {
            // checp1 and checp2 act as a radio pair. The value saved under saved_bint is 5 for
            // checp1 and 10 for checp2.
            savetextn2("saved_bint", 5);
            checkp1.setChecked(true);
            checkp2.setChecked(false);
        }
        if(v.getId() == R.id.checp2) {
            savetextn2("saved_bint",10);
            checkp2.setChecked(true);
            checkp1.setChecked(false);
        }
        if(v.getId() == R.id.checpv1) {
            // checpv1 writes 1 to both saved_bras and saved_bsp. checpv2 writes 2 to both.
            savetextn2("saved_bras", 1);
            savetextn2("saved_bsp", 1);
            checkpv1.setChecked(true);
            checkpv2.setChecked(false);
            checkpvoff.setChecked(false);
            // The off box is shown teal whenever one of the repeat options is on. It turns orange
            // only when it is checked itself.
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
        if(v.getId() == R.id.checpvoff) {
            // Only saved_bras is cleared here. saved_bsp keeps the last value written by checpv1
            // or checpv2, either 1 or 2.
            savetextn2("saved_bras",0);
            checkpvoff.setChecked(true);
            checkpvoff.setTextColor(Color.parseColor("#F57F17"));
            checkpv1.setChecked(false);
            checkpv2.setChecked(false);
        }
    }


    /**
     * This handles a tap on one of 24 category buttons. Each branch sets kykt to the category
     * number, from 1 for prk to 24 for drgk, and stores its drawable in drktd. The chain uses
     * else-if, so an id that matches no branch changes nothing.
     */
    public void onMyButtonClick(View v) {
        if(v.getId() == R.id.prk) {
            kykt=1;
            // drktd is assigned before the Perdial check, so Disob() is always called with the
            // newly chosen drawable already in drktd.
            drktd = R.drawable.prazdnik;
            // When Perdial is not 1, Disob() runs first. Then flgtm is set to 5, and intvrbud,
            // intersobsav, flgbudsav and flgbud are all reset to 1500. When Perdial is 1, only the
            // image in Imsob is replaced, and those five fields keep their earlier values.
            if (Perdial != 1) {
                // Disob() runs before the five fields are set, so it sees the values left by the
                // previous selection, not 5 and 1500.
                Disob();
                flgtm = 5;
                intvrbud = 1500;
                intersobsav = 1500;
                flgbudsav = 1500;
                flgbud = 1500;
            } else {
                Imsob.setImageResource(R.drawable.prazdnik);
            }
            // The category name is set on both paths, whatever Perdial is.
            Namsob.setText(R.string.txpr);
        }
        else if(v.getId() == R.id.drk) {
            kykt=2;
            drktd = R.drawable.denrojdeniy;
            // This branch repeats the prk branch with kykt 2 and its own drawable and string.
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
            // drgk is the last category and takes the highest number, 24.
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

}
