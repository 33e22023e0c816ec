/*
 * Binds SearchView's four child-view fields to views found in the inflated layout and routes
 * clicks on the three icons to SearchView.onViewClicked, which tells them apart by id. The text
 * field is bound without a listener. The three clickable views are also held in their own fields
 * so that unbind can detach their listeners after clearing SearchView's fields. A second unbind
 * throws.
 */
package com.valnerix.lcb.februaryone.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newbd.lcb.februaryone.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View viewMarket;

  private View viewFast;

  private View viewSearch;

  @UiThread
  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView, so layout mismatches fail at bind time.
    view = Utils.findRequiredView(source, R.id.market, "field 'market' and method 'onViewClicked'");
    target.market = Utils.castView(view, R.id.market, "field 'market'", ImageView.class);
    viewMarket = view;
    // The debouncing listener ignores further clicks until its posted re-enable task runs, then
    // forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast, "field 'fast' and method 'onViewClicked'");
    target.fast = Utils.castView(view, R.id.fast, "field 'fast'", ImageView.class);
    viewFast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field, so typing in it triggers nothing from this class.
    target.hInput = Utils.findRequiredViewAsType(source, R.id.h_input, "field 'hInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.h_search, "field 'hSearch' and method 'onViewClicked'");
    target.hSearch = Utils.castView(view, R.id.h_search, "field 'hSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above reject a second call.
    this.target = null;

    target.market = null;
    target.fast = null;
    target.hInput = null;
    target.hSearch = null;

    // Detaching the listeners keeps these views from referencing the SearchView after unbind.
    viewMarket.setOnClickListener(null);
    viewMarket = null;
    viewFast.setOnClickListener(null);
    viewFast = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
