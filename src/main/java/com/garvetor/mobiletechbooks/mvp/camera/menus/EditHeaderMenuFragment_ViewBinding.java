/*
 * Binds EditHeaderMenuFragment's cancel text and wires four tappable views (cancel, download,
 * drawing and add-note) to the fragment's single onClick, which tells them apart by id. Each of
 * these views is held in its own field so that unbind can detach its listener later. unbind clears
 * target first, so a repeat call throws.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EditHeaderMenuFragment_ViewBinding implements Unbinder {
  private EditHeaderMenuFragment target;

  private View view7f090a08;

  private View view7f09046a;

  private View view7f09046b;

  private View view7f09045c;

  @UiThread
  public EditHeaderMenuFragment_ViewBinding(final EditHeaderMenuFragment target, View source) {
    this.target = target;

    View view;
    // The cancel view is both a field and a click source. It is looked up once, cast to TextView
    // for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090a08 = view;
    // Each listener is a DebouncingOnClickListener, so rapid repeat taps are dropped before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The other three views only feed onClick, so the fragment has no fields for them; only this
    // binding keeps them.
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onClick'");
    view7f09046a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drawing, "method 'onClick'");
    view7f09046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_note, "method 'onClick'");
    view7f09045c = view;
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
    EditHeaderMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tvCancel is the only fragment field; the four views are released below through this
    // binding's own fields.
    target.tvCancel = null;

    view7f090a08.setOnClickListener(null);
    view7f090a08 = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
    view7f09045c.setOnClickListener(null);
    view7f09045c = null;
  }
}
