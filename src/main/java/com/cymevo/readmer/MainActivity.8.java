package com.cymevo.readmer;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    DBHelper dbHelper;
    SQLiteDatabase database;    //Вызов обьекта класса SQLiteDatabase
    Cursor cursor;          //Вызов обьекта класса Cursor
    SharedPreferences sPrefbud;
    TextView txudsob,  ustcob, dendial, Namsob; //Текст в ячейке
    TextView[] tb;
    Dialog dvbm;     //Вызов об-та кл.дialog в кот.распол.лояут
    int Nmc,  cmx, sort, stn, pmc, drktd, kykt,
            Katmelbud, mel, intvrsob, intersobsav, intvrbud, flgtm,
            flgbudsav, flgbud, Perdial, intidsob;
    ImageButton Imsob;
    Button BTxtmn, BChbvkbudn;
    String den, fileName, Immc;
    String fncl;
    LinearLayout lvrotscrol, lvrotscrol2, lvrotscrolvkot, Linchecbudvtechdnn, Linchecbudn;
    HorizontalScrollView scrvibmelsob1;
    CheckBox checkBoxSv1, checkBoxSp1, Txmelkat, ChChdoob,
            ChChbposob, ChVecher, Chbvrmn, ChCutra;
    MediaPlayer budm, cast21;
    float ugrb;

    LinearLayout Lykaln;
    Button dz,  g22, g21, g23;
    TextView  vi, vf, vm, va, vmi,
            viu, vil, vav,  vcn, vok, vnb, vdk;

    int year;

    //**предназначена для связи с БД и получениями
    // объекта класса Cursor для доступа к результату запроса
    public void Redsobcurs(){
        // Each year has its own database file, for example "bd2022". Each month has its own table,
        // "contacts" + Nmc.
        dbHelper = new DBHelper(this, "bd" + year);
        database = dbHelper.getWritableDatabase(); //отобразить записи из таблиц
                // If no row matches this _id, the loop body never runs and every field below keeps
                // its previous value, including flgbud used after the loop.
                String selection = "_id= ?";
                String event = String.valueOf(intidsob);
                String[] selectionArgs = {event};
        cursor = database.query("contacts"+Nmc, null, selection, selectionArgs, null, null, null);
        //moveToFirst переходит к первой строке результата запроса
        if (cursor.moveToFirst()) {
            //перебор всех найденных записей в таблицах
            do {
                intvrsob = cursor.getInt(cursor.getColumnIndexOrThrow("min"));
                // Converts stored minutes to hours and minutes without zero padding. For example,
                // 605 becomes "10 : 5".
                String str_date = intvrsob / 60 + " : " + intvrsob % 60;

                intvrbud = cursor.getInt(cursor.getColumnIndexOrThrow("bud"));
                flgbud = cursor.getInt(cursor.getColumnIndexOrThrow("budmtm"));
                den = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("_dm")));
                // Picks the cell view for the row's day using integer division. For example, stn =
                // 7 and _dm = 3 give 2*(7/3) + 2*(3-1) = 4 + 4 = index 8.
                txudsob = tb[((2 * (stn / 3))) + 2 * (cursor.getInt(cursor.getColumnIndexOrThrow("_dm")) - 1)];

                // Perdial 0 shows the title for creating an event. Any other value shows the title
                // for editing one.
                if(Perdial == 0)  dendial.setText("Установка события на "  + den + " " + Immc + " "   + year);
                else dendial.setText("Редактирование события на "  + den + " " + Immc + " "   + year);


                ustcob.setText(cursor.getString(cursor.getColumnIndexOrThrow("discr")));

                // 1500 marks "no budget time" and shows a fixed label instead of a clock value.
                if (intvrbud != 1500) {
                    BChbvkbudn.setText(intvrbud / 60 + " : " + intvrbud % 60);
                } else  BChbvkbudn.setText("Буд-ZERO");
                kykt = cursor.getInt(cursor.getColumnIndexOrThrow("_kt"));
                //установка описание и изображени соответствующие категории события
                Swcr(kykt, Namsob);
                Imsob.setImageResource(drktd);
                //Время
                flgtm = cursor.getInt(cursor.getColumnIndexOrThrow("flag"));
                switch (flgtm){
                    // checkBoxSv1 tracks the currently checked time checkbox. Cases 5 and default
                    // leave it unchanged.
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
        // The cursor and helper are closed before the budget checkboxes are set. Those steps only
        // use fields already read from the row.
        cursor.close();     //освобождаю ресурсы, связанные с курсором.
        dbHelper.close();   //закрытие соединения с БД
        //Бюджет
        intersobsav = intvrbud;
        flgbudsav = flgbud;
        // 1500 and 0 both mean no budget checkbox is preselected. The plain & evaluates both
        // flags, which only matters if either side had side effects.
        boolean a = flgbud!=1500;
        boolean b = flgbud != 0;
        if(a & b){
            if (flgbud > 60) {
                // Hour-based budget values map to children of Linchecbudvtechdnn as flgbud/60 - 6.
                // For example, 360 maps to child 0 and 420 maps to child 1.
                checkBoxSp1=((CheckBox)Linchecbudvtechdnn.getChildAt(flgbud / 60 - 6));
                checkBoxSp1.setChecked(true);
            }

            if(flgbud <= 60) {
                // Values up to 60 map to children of Linchecbudn in steps of 5. For example, 5
                // maps to child 0 and 60 maps to child 11.
                checkBoxSp1=((CheckBox)Linchecbudn.getChildAt(flgbud / 5 - 1));
                checkBoxSp1.setChecked(true);
            }
        }
    }

    //установка изображения и названия категории события
    private void Swcr(int categoryId, TextView nameView) {
        // Ids outside 1 to 24 get the same icon and name as category 24.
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
        // Every call re-registers the click handlers below. setOnClickListener replaces the
        // previous handler rather than adding another.
        dvbm.show();

        soundPlay(cast21=MediaPlayer.create(this, R.raw.vibm));
        // Frees the opening sound's player once it finishes playing.
        cast21.setOnCompletionListener(mp -> cast21.release());
        Lykaln=(LinearLayout) dvbm.findViewById(R.id.lykaln);
        // fncl must be a colour string that Color.parseColor accepts, such as "#RRGGBB", otherwise
        // it throws IllegalArgumentException.
        Lykaln.setBackgroundColor(Color.parseColor(fncl));

        g22.setOnClickListener(v -> {
            Countdm();
            g22.setTextColor(Color.WHITE);
            g21.setTextColor(Color.BLACK);
            g23.setTextColor(Color.BLACK);

            // year must be set before sw() and before the helper is created, because the database
            // name is built from it.
            year = 2022;
            sw();
            dbHelper = new DBHelper(this, "bd" + year);
            // Reloads the month views from the database of the newly chosen year.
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
        // Closes the dialog without changing the month.
        dz.setOnClickListener(v -> dvbm.dismiss());
        vi.setOnClickListener(v -> {
            // Choosing a month closes the dialog and releases the dialog sound player.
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
        // Uses the same category-to-icon mapping as Swcr and Swcr2, so changes must be made in all
        // three. Ids outside 1 to 24 fall back to raznoe.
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
        // Only sets drktd, leaving the caller to apply it. Unknown ids fall back to raznoe.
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
    private void swvmel(int delLayoutId, int melodyIndex, CheckBox melodyCheckBox) {
        // Remembers where the melody list currently sits before it is moved.
        lvrotscrolvkot = (LinearLayout) scrvibmelsob1.getParent();
        lvrotscrol2 = findViewById(delLayoutId);


        //список мелодий ещё не в этом контейнере
        if (lvrotscrol2.getChildCount() == 0) {
            // The previous player is released before a new one is created, so only one melody
            // player is kept in budm.
            budm.release();
            // The key is per category, for example "SAVED_MELKAT3". kukushka is the fallback when
            // nothing is saved.
            mel = sPrefbud.getInt(("SAVED_MELKAT" + melodyIndex), R.raw.kukushka);
            budm = MediaPlayer.create(this, mel);
            // Both channels get the same volume. MediaPlayer expects 0.0 to 1.0.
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

}
