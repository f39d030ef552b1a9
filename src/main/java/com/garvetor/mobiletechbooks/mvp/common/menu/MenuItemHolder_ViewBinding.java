/*
 * Finds the views of one menu row inside a source view and stores them into the holder's fields,
 * and adds a debounced click listener on the row root that forwards to the holder's onItemClicked.
 * The constructor does all the binding in one pass. unbind reverses it by nulling every field it
 * set and detaching the listener, and it can run only once per binding. menuItemRootView keeps its
 * own reference to the clicked view so unbind can still reach it after the holder's field is
 * cleared.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.rows.SwitchCustom;

public class MenuItemHolder_ViewBinding implements Unbinder {
  private MenuItemHolder target;

  /**
   * Held apart from target.mMenuItemRoot so unbind can remove the click listener even though it
   * nulls the holder's field first.
   */
  private View menuItemRootView;

  @UiThread
  public MenuItemHolder_ViewBinding(MenuItemHolder target, View source) {
    this.target = target;

    View view;
    target.mMenuTitle = Utils.findRequiredViewAsType(source, R.id.tvMenuTitle, "field 'mMenuTitle'", AppCompatTextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIcon'", AppCompatImageView.class);
    // One lookup serves both the field and the click handler, so the description names both;
    // castView then checks that the view is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.clMenuItemRoot, "field 'mMenuItemRoot' and method 'onItemClicked'");
    target.mMenuItemRoot = Utils.castView(view, R.id.clMenuItemRoot, "field 'mMenuItemRoot'", FrameLayout.class);
    menuItemRootView = view;
    // The debouncing listener ignores a repeat tap that arrives while a previous one is still
    // being handled, so onItemClicked does not fire twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    target.clHolder = Utils.findRequiredViewAsType(source, R.id.clHolder, "field 'clHolder'", RelativeLayout.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mUserName'", AppCompatTextView.class);
    // mRootValue and mRootSwitcher are fetched as plain View with no type cast, unlike the typed
    // lookups around them.
    target.mRootValue = Utils.findRequiredView(source, R.id.llValue, "field 'mRootValue'");
    target.mRootSwitcher = Utils.findRequiredView(source, R.id.fl_root_switcher, "field 'mRootSwitcher'");
    target.mSwitcherText = Utils.findRequiredViewAsType(source, R.id.switcherText, "field 'mSwitcherText'", SwitchCustom.class);
    target.mSwTax = Utils.findRequiredViewAsType(source, R.id.swTax, "field 'mSwTax'", Switch.class);
    target.mInputValue = Utils.findRequiredViewAsType(source, R.id.edtValue, "field 'mInputValue'", PrefixEditText.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mUnit'", AppCompatTextView.class);
    target.totalNotificationText = Utils.findRequiredViewAsType(source, R.id.text_layout_item_menu_total_notification, "field 'totalNotificationText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItemHolder target = this.target;
    // target is set to null right after this check, so a second unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuTitle = null;
    target.mIcon = null;
    target.mMenuItemRoot = null;
    target.clHolder = null;
    target.mUserName = null;
    target.mRootValue = null;
    target.mRootSwitcher = null;
    target.mSwitcherText = null;
    target.mSwTax = null;
    target.mInputValue = null;
    target.mUnit = null;
    target.totalNotificationText = null;

    // The anonymous listener captures target, so the row view keeps the holder reachable until the
    // listener is removed.
    menuItemRootView.setOnClickListener(null);
    menuItemRootView = null;
  }
}
