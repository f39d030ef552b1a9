/*
 * Connects DialogFragmentContentsShop's pager, label and indicator fields to views found by id in
 * its layout. It also routes clicks on the open-url and close buttons to eventClick through
 * debouncing listeners. Both button views are kept so unbind can remove their listeners. unbind
 * also nulls the fragment's three bound fields.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

import me.relex.circleindicator.CircleIndicator;

public class DialogFragmentContentsShop_ViewBinding implements Unbinder {
  private DialogFragmentContentsShop target;

  private View view7f0900f3;

  private View view7f0900de;

  @UiThread
  public DialogFragmentContentsShop_ViewBinding(final DialogFragmentContentsShop target,
      View source) {
    this.target = target;

    View view;
    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vpShop, "field 'vpShop'", ViewPager.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // The open-url button has no bound field in this fragment; it is looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnOpenUrl, "method 'eventClick'");
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'eventClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentContentsShop target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the binding's references to the views of the
    // destroyed layout.
    target.vpShop = null;
    target.tv_label = null;
    target.indicator = null;

    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
