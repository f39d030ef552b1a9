/*
 * Connects a PanelAdapter.PanelViewHolder to its inflated item layout. The constructor looks up
 * thirteen views by id and stores them in the holder's fields. It gives five of those views click
 * listeners that call the holder's onDamage, onDelete and onAddCustom methods. It keeps the holder
 * and the five clickable views so that unbind can later null the fields and detach every listener.
 * unbind may run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;

public class PanelAdapter$PanelViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PanelAdapter.PanelViewHolder target;

  /**
   * This field and the four View fields below keep the views that received click listeners, so
   * that unbind can remove those listeners again.
   */
  private View view7f0909e6;

  private View view7f090468;

  private View view7f090a25;

  private View view7f090a2f;

  private View view7f090aad;

  @UiThread
  public PanelAdapter$PanelViewHolder_ViewBinding(PanelAdapter.PanelViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.panelName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'panelName'", EditTextWithClearIcon.class);
    target.editPanel = Utils.findRequiredViewAsType(source, R.id.edit_panel, "field 'editPanel'", TextView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_childItems, "field 'rvChild'", RecyclerView.class);
    target.llViewItem = Utils.findRequiredView(source, R.id.lay_view_item, "field 'llViewItem'");
    target.containerHeader = Utils.findRequiredView(source, R.id.containerHeader, "field 'containerHeader'");
    target.llTotal = Utils.findRequiredView(source, R.id.ll_Total, "field 'llTotal'");
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", PrefixTextView.class);
    // The three damage toggles all go to onDamage, which tells them apart by view id. Each toggle
    // still gets its own listener instance calling the same method.
    view = Utils.findRequiredView(source, R.id.tv_damaged, "field 'tvDamaged' and method 'onDamage'");
    target.tvDamaged = Utils.castView(view, R.id.tv_damaged, "field 'tvDamaged'", TextView.class);
    view7f090a2f = view;
    // A debounced listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDamage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_damage, "field 'tvNoDamaged' and method 'onDamage'");
    target.tvNoDamaged = Utils.castView(view, R.id.tv_no_damage, "field 'tvNoDamaged'", TextView.class);
    view7f090aad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDamage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conventional, "field 'tvConventional' and method 'onDamage'");
    target.tvConventional = Utils.castView(view, R.id.tv_conventional, "field 'tvConventional'", TextView.class);
    view7f090a25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDamage(p0);
      }
    });
    target.actionsHolder = Utils.findRequiredViewAsType(source, R.id.actionsHolder, "field 'actionsHolder'", LinearLayout.class);
    // The delete icon goes to onDelete. The holder may later replace this listener when it binds a
    // custom paint panel.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDelete'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f090468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_custom, "field 'mTvAddCustom' and method 'onAddCustom'");
    target.mTvAddCustom = Utils.castView(view, R.id.tv_add_custom, "field 'mTvAddCustom'", TextView.class);
    view7f0909e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCustom(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PanelAdapter.PanelViewHolder target = this.target;
    // A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above trips on any later call.
    this.target = null;

    target.panelName = null;
    target.editPanel = null;
    target.rvChild = null;
    target.llViewItem = null;
    target.containerHeader = null;
    target.llTotal = null;
    target.tvAmount = null;
    target.tvDamaged = null;
    target.tvNoDamaged = null;
    target.tvConventional = null;
    target.actionsHolder = null;
    target.ivDelete = null;
    target.mTvAddCustom = null;

    // Each listener captures the holder, so removing them stops the views from referencing it. The
    // view fields are dropped afterwards.
    view7f090a2f.setOnClickListener(null);
    view7f090a2f = null;
    view7f090aad.setOnClickListener(null);
    view7f090aad = null;
    view7f090a25.setOnClickListener(null);
    view7f090a25 = null;
    view7f090468.setOnClickListener(null);
    view7f090468 = null;
    view7f0909e6.setOnClickListener(null);
    view7f0909e6 = null;
  }
}
