/*
 * Binds the fragment's unknown-estimate checkbox from its root view, sends each click on it to
 * onUnknownSelected, and undoes both in unbind; the base binding is set up before this class's own
 * field and cleared after it.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterestimated;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.filters.BaseItemFilterFragment_ViewBinding;

public class FilterEstimateByFragment_ViewBinding extends BaseItemFilterFragment_ViewBinding {
  private FilterEstimateByFragment target;

  /**
   * Held so unbind can remove the click listener from the same view it was set on.
   */
  private View viewCbUnknown;

  @UiThread
  public FilterEstimateByFragment_ViewBinding(final FilterEstimateByFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming this text if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.cb_unknown, "field 'cbUnknown' and method 'onUnknownSelected'");
    target.cbUnknown = Utils.castView(view, R.id.cb_unknown, "field 'cbUnknown'", AppCompatCheckBox.class);
    viewCbUnknown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnknownSelected();
      }
    });
  }

  @Override
  public void unbind() {
    FilterEstimateByFragment target = this.target;
    // Calling unbind a second time throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbUnknown = null;

    viewCbUnknown.setOnClickListener(null);
    viewCbUnknown = null;

    super.unbind();
  }
}
