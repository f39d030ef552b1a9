/*
 * Binds SlideMenuView's list and its optional done and search views. Taps on btnClose and on
 * clMenuRoot each go through their own debounced listener to onCloseMenu. The one-argument
 * constructor uses the view itself as the lookup source. unbind nulls the fields, detaches both
 * listeners, and throws if called a second time.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class SlideMenuView_ViewBinding implements Unbinder {
  private SlideMenuView target;

  private View btnCloseView;
  private View clMenuRootView;

  @UiThread
  public SlideMenuView_ViewBinding(SlideMenuView target) {
    // The view serves as both the target and the source its children are looked up in.
    this(target, target);
  }

  @UiThread
  public SlideMenuView_ViewBinding(SlideMenuView target, View source) {
    this.target = target;

    View view;
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.rcvMenu, "field 'mMenu'", RecyclerView.class);
    // Optional lookups return null when the layout lacks the id, which matches the @Nullable
    // fields; a missing rcvMenu, btnClose or clMenuRoot throws instead.
    target.mDoneBtn = Utils.findOptionalViewAsType(source, R.id.btn_done, "field 'mDoneBtn'", Button.class);
    target.edtSearch = Utils.findOptionalViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditTextWithClearIcon.class);
    // Both close views get separate listeners that call the same handler, and each is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onCloseMenu'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.clMenuRoot, "method 'onCloseMenu'");
    clMenuRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideMenuView target = this.target;
    // target is nulled right after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenu = null;
    target.mDoneBtn = null;
    target.edtSearch = null;

    // The listeners capture target, so detaching them releases the menu view from its child views.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    clMenuRootView.setOnClickListener(null);
    clMenuRootView = null;
  }
}
