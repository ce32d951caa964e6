/*
 * Fills the four view fields of ConfirmOutstockDialog from an inflated layout and later clears
 * them. Each lookup throws when its id is missing or its view has the wrong type. unbind throws if
 * called a second time, because its first run sets target to null.
 */
package com.talrera.module.checkIn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;

public class ConfirmOutstockDialog_ViewBinding implements Unbinder {
    private ConfirmOutstockDialog target;

    @UiThread
    public ConfirmOutstockDialog_ViewBinding(ConfirmOutstockDialog target, View source) {
        this.target = target;

        target.sorry = Utils.findRequiredViewAsType(source, R.id.ars, "field 'sorry'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.aj6, "field 'recyclerview'", RecyclerView.class);
        target.backToModification = Utils.findRequiredViewAsType(source, R.id.dx, "field 'backToModification'", TextView.class);
        target.cardview = Utils.findRequiredViewAsType(source, R.id.i2, "field 'cardview'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOutstockDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's fields are null, so any code touching them after unbind fails.
        target.sorry = null;
        target.recyclerview = null;
        target.backToModification = null;
        target.cardview = null;
    }
}
