package com.cymevo.readmer;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    int flgbud, flgtm, flgzamn,flgbudsav;
    private int houral, minutial;
    Dialog ustb;
    TimePicker timePicker;
    Button butpervrbud,BChbvkbudn,BTxtmn;
    CheckBox Txmelkat1,Txmelkat2,Txmelkat3,Txmelkat4,Txmelkat5,Txmelkat6,Txmelkat7,Txmelkat8,
    Txmelkat9,Txmelkat10,Txmelkat11,Txmelkat12,Txmelkat13,Txmelkat14,Txmelkat15,Txmelkat16,Txmelkat17,Txmelkat18,Txmelkat19,Txmelkat20,Txmelkat21,
    Txmelkat22,Txmelkat23,Txmelkat24;
       ImageButton Imsob;
       int intvrsob,intersobsav, intvrbud;//время звонка , поле разницы и бюджет
    TextView  Namsob, dendial, ustcob, tmvbtm ;
    String den, Immc ;//день и месяц для заголовка диалога
    int drktd,Perdial,intidsob,intidsob2, year;
    LinearLayout Shpdialrdsob, Linchecvrn, Linchecbudn, Linchecbudvtechdnn, LinchecbudnS;
    CheckBox Chbtmpbudn, checkBoxSp, checkBoxSv, ChCutra, ChChdoob,ChChbposob, Chbvrmn, ChVecher, Chzaminbudn, checkBoxSv1
            , checm, checkBoxSp1;//галочки выбора настройки времени звонка и точки зануления бюджета
    HorizontalScrollView scrolhor;
    String fncl;

    /**
     * Запоминает индекс из тега нажатого флажка, сохраняет его и перезапускает будильник.
     *
     * @param view нажатый флажок {@link View}.
     */
    public void Chektxbdl(View view) {
        CheckBox ChForCommonWork =  (CheckBox) view;
        // Unlike the panels in onMyChk, these checkbox tags must be Integer objects, or the cast
        // throws.
        intidsob =(Integer) view.getTag();
        Sohrstpbud("budp",(Integer) view.getTag());
        Strrlrm();
        intidsob2=0;
    }

    /**
     * Показывает диалог настройки события и связывает его элементы.
     */
    private void Disob(){
        // Every view below is looked up unconditionally, so both ustbk and redsob must define all
        // these ids. A missing one gives null and a NullPointerException on first use.
        ustb.show();
        if (Perdial==0) {
            ustb.setContentView(R.layout.ustbk);
        } else {
            ustb.setContentView(R.layout.redsob);
        }
        ustb.setCancelable(false);
        timePicker = ustb.findViewById(R.id.timePicnew);
        timePicker.setIs24HourView(true);
        // Seeds the current picker values, so choosing a tag-0 checkbox before the picker is
        // touched still has a time to use.
        houral = timePicker.getHour();
        minutial = timePicker.getMinute();
        Shpdialrdsob = ustb.findViewById(R.id.shpdialrdsob);
        // fncl must be a colour string that Color.parseColor accepts, such as "#RRGGBB". Otherwise
        // showing the dialog throws.
        Shpdialrdsob.setBackgroundColor(Color.parseColor(fncl));
        tmvbtm = ustb.findViewById(R.id.tmvbtm);
        BTxtmn = ustb.findViewById(R.id.BTxtm);
        // The dialog always opens in call-time mode; this field decides which value the picker
        // edits.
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
        // The budget is not tied to the call time until a Linchecbudn option sets this to 1.
        flgzamn=0;
        BTxtmn.setBackgroundTintList(ColorStateList.valueOf(getResources().
                getColor(R.color.colButpervrbudpres, null)));
        // The picker stays disabled until a checkbox with tag 0 enables it.
        timePicker.setEnabled(false);
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            houral = hourOfDay;
            minutial = minute;
            tmvbtm.setText(houral + " - " + minutial);
            if (butpervrbud == BTxtmn & Chbvrmn.isChecked()) {
                // Minutes since midnight. For example, 7:30 gives 450. The text is not
                // zero-padded, so 7:05 shows "7 : 5".
                intvrsob = houral * 60 + minutial;
                BTxtmn.setText(houral + " : " + minutial);
            }
            if ((butpervrbud == BTxtmn & Chbvrmn.isChecked() & flgbud != 0)
                    & flgzamn==1) {
                // A budget offset larger than the call time clamps to 0 instead of going negative.
                if (intvrsob-flgbud<0){
                    intvrbud=0;
                    BChbvkbudn.setText("0 : 0");
                } else {
                    intvrbud = (houral * 60 + minutial) - flgbud;
                    BChbvkbudn.setText((intvrbud / 60) + " : " + (intvrbud % 60));
                }
                intersobsav = intvrbud;
            }
            // With tag 0 selected in budget mode, the picker sets the budget time directly.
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
        // Clears the previous marking before a new one is set.
        if (checm != null && checm.isChecked()) {
            checm.setChecked(false);
        }
        // Ids m1..m24 map to lm1..lm24, index 1..24 and Txmelkat1..24. Each check is independent,
        // and at most one matches.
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
        if (v == BTxtmn) {
            butpervrbud = BTxtmn;
            // getTag() is compared with == here, which matches only because both sides are the
            // same interned literal set by setTag("vkl"). A tag built at runtime with equal text
            // would not match.
            if (BTxtmn.getTag()=="vkl") {
                if (checkBoxSv1 != null) {
                    if (checkBoxSv1.isChecked()) {
                        flgtm =5;
                        checkBoxSv1.setChecked(false);
                        BTxtmn.setText(R.string.vtechdny);
                        timePicker.setEnabled(false);
                        tmvbtm.setBackgroundResource(R.color.teal_200);
                    } else {
                        checkBoxSv1.setChecked(true);
                        // Only Chbvrmn, the picker-driven option, restores the stored call time
                        // and unlocks the picker; other options show their own label.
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
            // LinchecbudnS remembers which of the two budget panels was last shown, so it can be
            // hidden here.
            if (LinchecbudnS != null) {
                LinchecbudnS.setVisibility(View.GONE);
            }
            Linchecvrn.setVisibility(View.VISIBLE);
            BTxtmn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colButpervrbudpres, null)));
            BChbvkbudn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colButpervrbud, null)));
            BTxtmn.setTag("vkl");
            BChbvkbudn.setTag("vikl");
        }

        if (v == BChbvkbudn) {
            // The same literal-identity rule as at 219 applies to "vkl" on BChbvkbudn.
            if (BChbvkbudn.getTag() == "vkl") {
                // 1500 marks the budget as off. It is 25 hours in minutes, beyond the picker's
                // maximum of 23*60+59 = 1439, so it cannot collide with a real time. Pressing
                // turns the budget off when it is on, or when there is no saved value (intersobsav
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
                    // Returns early so that switching the budget off does not change the visible
                    // panel or the button tags.
                    return;
                } else
                {
                    // Restores the last budget chosen in onMyChk, from intersobsav and flgbudsav.
                    intvrbud=intersobsav;
                    BChbvkbudn.setText((intvrbud / 60) + " : " + (intvrbud % 60));
                    flgbud = flgbudsav;
                    if (checkBoxSp1 != null && !checkBoxSp1.isChecked()) {
                        checkBoxSp1.setChecked(true);
                    }
                    Log.d("mLog", " Включено  " + flgbud);
                }
            }
            butpervrbud = BChbvkbudn;
            Linchecvrn.setVisibility(View.GONE);
            if (LinchecbudnS != null) {
                LinchecbudnS.setVisibility(View.GONE);
            }
            if (Chbtmpbudn.isChecked()){
                timePicker.setEnabled(true);
                tmvbtm.setBackgroundResource(R.color.prrb);
            } else {
                timePicker.setEnabled(false);
                tmvbtm.setBackgroundResource(R.color.teal_200);
            }
            // A nonzero flgtm (a preset, or 5 when nothing is selected) shows Linchecbudvtechdnn.
            // Linchecbudn, where the budget counts back from the call time, appears only for flgtm
            // 0 with Chbvrmn checked.
            if (flgtm != 0) {
                Linchecbudvtechdnn.setVisibility(View.VISIBLE);
                LinchecbudnS = Linchecbudvtechdnn;
                if (flgbud == 0) {
                    checkBoxSp1 = Chbtmpbudn;
                    checkBoxSp1.setChecked(true);
                }
            } else {
                if (Chbvrmn.isChecked()) {
                    Linchecbudn.setVisibility(View.VISIBLE);
                    LinchecbudnS = Linchecbudn;
                    if (flgbud == 0) {
                        checkBoxSp1 = Chzaminbudn;
                        checkBoxSp1.setChecked(true);
                    }
                }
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
        if (butpervrbud == BTxtmn) {
            checkBoxSv = (CheckBox) v;
            // Gives single-choice behaviour: the previously checked box is unchecked. Tapping the
            // same box again unchecks it and falls through to the branch at 339.
            if (checkBoxSv1 == null) {
                checkBoxSv1 = checkBoxSv;
            } else if (checkBoxSv1 != checkBoxSv) {
                checkBoxSv1.setChecked(false);
                checkBoxSv1 = checkBoxSv;
            }
            if (checkBoxSv.isChecked()) {
                BTxtmn.setText(checkBoxSv.getText());
                // Tags of the checkboxes in these panels must be Strings holding integers. Any
                // other tag throws ClassCastException or NumberFormatException. A value of 0 means
                // the time is set with the picker.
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
            if (!checkBoxSv.isChecked()) {
                BTxtmn.setText(R.string.vtechdny);
                // 5 is the value used when no call-time option is selected.
                flgtm = 5;
                timePicker.setEnabled(false);
                tmvbtm.setBackgroundResource(R.color.teal_200);
            }
        }
        if (butpervrbud == BChbvkbudn) {
            checkBoxSp = (CheckBox) v;
            if (checkBoxSp1 == null) {
                checkBoxSp1 = checkBoxSp;
            } else if (checkBoxSp1 != checkBoxSp) {
                checkBoxSp1.setChecked(false);
                checkBoxSp1 = checkBoxSp;
            }
            if (checkBoxSp.isChecked()) {
                flgbud = Integer.parseInt((String) checkBoxSp.getTag());
                if (flgbud == 0) {
                    intvrbud = houral * 60 + minutial;
                    BChbvkbudn.setText(houral + " : " + minutial);
                    intersobsav=intvrbud;
                    flgzamn=0;
                    timePicker.setEnabled(true);
                    tmvbtm.setBackgroundResource(R.color.prrb);
                }
                // With flgzamn = 1 the budget is the call time minus the flgbud offset. For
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
                // Outside Linchecbudn, the tag itself is the budget in minutes. Only whole hours
                // are shown.
                if ((flgbud != 0) & (LinchecbudnS != Linchecbudn)) {
                    intvrbud=flgbud;
                    flgzamn=0;
                    BChbvkbudn.setText(flgbud / 60 + " : 00");
                    timePicker.setEnabled(false);
                    tmvbtm.setBackgroundResource(R.color.teal_200);
                }
                intersobsav=intvrbud;
            }
            if (!checkBoxSp.isChecked()) {
                BChbvkbudn.setText("Буд-ZERO");
                flgbud = 1500;
                intvrbud=1500;
                intersobsav=intvrbud;
                flgzamn=0;
                timePicker.setEnabled(false);
                tmvbtm.setBackgroundResource(R.color.teal_200);
            }
            // Kept so the toggle at 268 can restore this choice after the budget was switched off.
            flgbudsav=flgbud;
        }
    }
}
