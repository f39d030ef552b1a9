/*
 * Butter Knife binding for the list fragment: it finds the recycler view and the create button in
 * the inflated layout and sends clicks on the button to onClickButtonCreate.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.listall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ListALlFragment_ViewBinding implements Unbinder {
  private ListALlFragment target;

  private View acbCreateView;

  @UiThread
  public ListALlFragment_ViewBinding(final ListALlFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list_all_package_service, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.acb_create, "field 'acbCreate' and method 'onClickButtonCreate'");
    target.acbCreate = Utils.castView(view, R.id.acb_create, "field 'acbCreate'", AppCompatButton.class);
    acbCreateView = view;
    // The debouncing listener collapses rapid repeated taps, so onClickButtonCreate is not fired
    // several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonCreate();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Clearing the target first makes a second unbind throw. The fragment's view fields are then
    // nulled and the click listener is removed, so the button no longer calls into the fragment.
    final ListALlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.acbCreate = null;

    acbCreateView.setOnClickListener(null);
    acbCreateView = null;
  }
}
