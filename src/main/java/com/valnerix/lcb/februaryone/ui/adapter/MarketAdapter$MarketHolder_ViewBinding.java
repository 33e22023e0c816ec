/*
 * Fills the four TextView fields of a MarketAdapter.MarketHolder from a market row by id, and
 * unbind sets them back to null. Each lookup is a required one, so binding fails if the layout has
 * no view with that id or the view is not a TextView.
 */
package com.valnerix.lcb.februaryone.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newbd.lcb.februaryone.R;

public class MarketAdapter$MarketHolder_ViewBinding implements Unbinder {
    private MarketAdapter.MarketHolder holder;

    @UiThread
    public MarketAdapter$MarketHolder_ViewBinding(MarketAdapter.MarketHolder holder, View source) {
        this.holder = holder;

        holder.oilTitle = Utils.findRequiredViewAsType(source, R.id.oil_title, "field 'oilTitle'", TextView.class);
        holder.oilOne = Utils.findRequiredViewAsType(source, R.id.oil_one, "field 'oilOne'", TextView.class);
        holder.oilTwo = Utils.findRequiredViewAsType(source, R.id.oil_two, "field 'oilTwo'", TextView.class);
        holder.oilThree = Utils.findRequiredViewAsType(source, R.id.oil_three, "field 'oilThree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketAdapter.MarketHolder holder = this.holder;
        // A second unbind call finds a null holder and throws IllegalStateException, because the
        // field is cleared right after this check.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.oilTitle = null;
        holder.oilOne = null;
        holder.oilTwo = null;
        holder.oilThree = null;
    }
}
