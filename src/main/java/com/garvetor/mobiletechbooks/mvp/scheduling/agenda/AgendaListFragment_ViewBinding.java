/*
 * Binds the fragment's RecyclerView field to the rcv_list view after the base binding has run. On
 * unbind it clears that field, then hands off to the base unbind.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.agenda;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseListFragment_ViewBinding;

public class AgendaListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private AgendaListFragment target;

  @UiThread
  public AgendaListFragment_ViewBinding(AgendaListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mListRcv = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'mListRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgendaListFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared before super.unbind, so the base class finishes last.
    target.mListRcv = null;

    super.unbind();
  }
}
