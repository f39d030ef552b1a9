/*
 * ButterKnife binder for InfoFragment. The constructor finds the three text views in the inflated
 * layout, fills the fragment's fields, and attaches debounced click listeners that forward to
 * InfoFragment.onClick for the language label and the call-support button. unbind nulls those
 * fields, detaches both listeners, and may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  private View tvLanguageView;
  private View btnCallSupportView;

  @UiThread
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", AppCompatTextView.class);
    target.tvPhoneSupport = Utils.findRequiredViewAsType(source, R.id.tvPhoneSupport, "field 'tvPhoneSupport'", AppCompatTextView.class);
    // This view is looked up once and serves both the tvLanguage field and a click listener, which
    // is why the lookup message names both.
    view = Utils.findRequiredView(source, R.id.textView_language, "field 'tvLanguage' and method 'onClick'");
    target.tvLanguage = Utils.castView(view, R.id.textView_language, "field 'tvLanguage'", AppCompatTextView.class);
    tvLanguageView = view;
    // The debouncing listener keeps rapid repeat taps from calling onClick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The call button has no field in the fragment. Its view is kept here only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btnCallSupport, "method 'onClick'");
    btnCallSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // A second unbind throws instead of working on bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvPhoneSupport = null;
    target.tvLanguage = null;

    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
    btnCallSupportView.setOnClickListener(null);
    btnCallSupportView = null;
  }
}
