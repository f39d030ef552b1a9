/*
 * Binds CheckListFragment's recycler, done button and empty-list text from the inflated view, and
 * sends taps on the done button to onClickDone. unbind nulls those fields and removes the click
 * listener. It clears target first, so calling unbind twice throws.
 */
package com.garvetor.mobiletechbooks.mvp.checklists;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CheckListFragment_ViewBinding implements Unbinder {
  private CheckListFragment target;

  /**
   * Holds the done button so that unbind can detach its listener.
   */
  private View view7f090121;

  @UiThread
  public CheckListFragment_ViewBinding(final CheckListFragment target, View source) {
    this.target = target;

    View view;
    target.checkListRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_check_list_check_list, "field 'checkListRecycler'", RecyclerView.class);
    // The done button is both a field and a click source, so one lookup serves both. The
    // description names both uses in the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_check_list_done, "field 'doneBut' and method 'onClickDone'");
    target.doneBut = Utils.castView(view, R.id.btn_check_list_done, "field 'doneBut'", Button.class);
    view7f090121 = view;
    // onClickDone takes no view, so the tapped view passed here is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
    target.noCheckListText = Utils.findRequiredViewAsType(source, R.id.text_check_list_check_no_check_list, "field 'noCheckListText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkListRecycler = null;
    target.doneBut = null;
    target.noCheckListText = null;

    // Removing the listener keeps later taps from reaching a fragment whose bound fields are now
    // null.
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
