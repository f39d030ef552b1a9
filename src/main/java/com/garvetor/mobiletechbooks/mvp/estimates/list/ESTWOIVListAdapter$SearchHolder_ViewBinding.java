/*
 * Binds the search row of ESTWOIVListAdapter: it fills the holder's search field by id and routes
 * clicks on the scan icon to SearchHolder.onScanVin. unbind undoes both.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class ESTWOIVListAdapter$SearchHolder_ViewBinding implements Unbinder {
  private ESTWOIVListAdapter.SearchHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f090452;

  @UiThread
  public ESTWOIVListAdapter$SearchHolder_ViewBinding(final ESTWOIVListAdapter.SearchHolder target,
      View source) {
    this.target = target;

    View view;
    target.mInputSearchKey = Utils.findRequiredViewAsType(source, R.id.edtInputSearchKey, "field 'mInputSearchKey'", EditTextWithClearIcon.class);
    view = Utils.findRequiredView(source, R.id.ivSearchScan, "method 'onScanVin'");
    view7f090452 = view;
    // The debouncing listener ignores further clicks until the current one has been processed on
    // the main thread, so a quick double tap starts one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanVin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ESTWOIVListAdapter.SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputSearchKey = null;

    // Removing the listener stops a late click from reaching a holder whose fields are already
    // cleared.
    view7f090452.setOnClickListener(null);
    view7f090452 = null;
  }
}
