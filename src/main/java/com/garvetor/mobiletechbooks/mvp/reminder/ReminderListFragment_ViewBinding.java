/*
 * Connects the create-new button of a ReminderListFragment's layout. The constructor finds the
 * required btnCreateNew view, stores it in the fragment and sends debounced clicks to
 * createNewAlerts. unbind undoes all of this and works only once; a second call throws
 * IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseListFragment_ViewBinding;

public class ReminderListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ReminderListFragment target;

  private View btnCreateNewView;

  @UiThread
  public ReminderListFragment_ViewBinding(final ReminderListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the layout has no btnCreateNew. The description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.btnCreateNew, "field 'btnCreateNew' and method 'createNewAlerts'");
    target.btnCreateNew = Utils.castView(view, R.id.btnCreateNew, "field 'btnCreateNew'", AppCompatButton.class);
    btnCreateNewView = view;
    // The debouncing listener drops rapid repeated clicks, so one burst of taps calls
    // createNewAlerts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewAlerts();
      }
    });
  }

  @Override
  public void unbind() {
    ReminderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw.
    this.target = null;

    target.btnCreateNew = null;

    // Removing the listener stops the button's click handler from keeping the fragment alive.
    btnCreateNewView.setOnClickListener(null);
    btnCreateNewView = null;

    // The base class clears its own bindings after this class's.
    super.unbind();
  }
}
