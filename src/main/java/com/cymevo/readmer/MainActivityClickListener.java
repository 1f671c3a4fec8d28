/*
 * Forwards clicks to the activity together with fifteen check boxes captured at construction, so
 * the handler needs no view lookups of its own. Fields are assigned once in the constructor and
 * never change; onClick passes them to MainActivity.onOptionClick in that method's parameter
 * order, followed by the clicked view.
 */
package com.cymevo.readmer;

import android.view.View;
import android.widget.CheckBox;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final CheckBox checkm1;
    public final CheckBox checkm10;
    public final CheckBox checkp1;
    public final CheckBox checkp2;
    public final CheckBox checkpv1;
    public final CheckBox checkpv2;
    public final CheckBox checkpvoff;
    public final CheckBox checkm2;
    public final CheckBox checkm3;
    public final CheckBox checkm4;
    public final CheckBox checkm5;
    public final CheckBox checkm6;
    public final CheckBox checkm7;
    public final CheckBox checkm8;
    public final CheckBox checkm9;

    /**
     * The ten melody boxes, the two interval boxes and the three repeat boxes, in the order the
     * activity method takes them.
     */
    public MainActivityClickListener(MainActivity mainActivity, CheckBox checkm1, CheckBox checkm2, CheckBox checkm3, CheckBox checkm4, CheckBox checkm5, CheckBox checkm6, CheckBox checkm7, CheckBox checkm8, CheckBox checkm9, CheckBox checkm10, CheckBox checkp1, CheckBox checkp2, CheckBox checkpv1, CheckBox checkpv2, CheckBox checkpvoff) {
        // Fields are assigned from parameters by name, so the order of the field declarations
        // above does not matter; only the constructor's parameter order must match its callers.
        this.activity = mainActivity;
        this.checkm1 = checkm1;
        this.checkm2 = checkm2;
        this.checkm3 = checkm3;
        this.checkm4 = checkm4;
        this.checkm5 = checkm5;
        this.checkm6 = checkm6;
        this.checkm7 = checkm7;
        this.checkm8 = checkm8;
        this.checkm9 = checkm9;
        this.checkm10 = checkm10;
        this.checkp1 = checkp1;
        this.checkp2 = checkp2;
        this.checkpv1 = checkpv1;
        this.checkpv2 = checkpv2;
        this.checkpvoff = checkpvoff;
    }

    /**
     * The boxes themselves are passed rather than their checked states, so the activity sees each
     * box as it is at the moment of the click; the listener keeps no other state, so one instance
     * can serve any number of views.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The boxes are passed in the order of onOptionClick's parameters, then the clicked view.
        this.activity.onOptionClick(this.checkm1, this.checkm2, this.checkm3, this.checkm4, this.checkm5, this.checkm6, this.checkm7, this.checkm8, this.checkm9, this.checkm10, this.checkp1, this.checkp2, this.checkpv1, this.checkpv2, this.checkpvoff, view);
    }
}
