/*
 * Connects AddLocationFragment to its inflated layout. The constructor looks up the four bound
 * views and the done button and assigns them to the fragment's fields. unbind releases them, and
 * it can be called only once.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.addlocation;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class AddLocationFragment_ViewBinding implements Unbinder {
  private AddLocationFragment target;

  private View btnDone;

  @UiThread
  public AddLocationFragment_ViewBinding(final AddLocationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. A layout change that renames these ids therefore fails at bind time, not
    // later with a null.
    target.edtSearchLocation = Utils.findRequiredViewAsType(source, R.id.edt_search_location, "field 'edtSearchLocation'", EditText.class);
    target.rcvLocation = Utils.findRequiredViewAsType(source, R.id.rcv_location, "field 'rcvLocation'", RecyclerView.class);
    target.rcvLocationNearBy = Utils.findRequiredViewAsType(source, R.id.rcv_location_nearby, "field 'rcvLocationNearBy'", RecyclerView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onClickDone'");
    btnDone = view;
    // DebouncingOnClickListener ignores taps that arrive again before the first one is handled, so
    // onClickDone cannot run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLocationFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's view fields to null drops its references to the destroyed view
    // hierarchy.
    target.edtSearchLocation = null;
    target.rcvLocation = null;
    target.rcvLocationNearBy = null;
    target.tvNoResult = null;

    // Removing the click listener breaks the link from the button back to this binding and the
    // fragment.
    btnDone.setOnClickListener(null);
    btnDone = null;
  }
}
