/*
 * Binds NormalTopNavigationBar's annotated fields to views found by id under a source view, and
 * attaches debounced click listeners that call the bar's handler methods. Each lookup throws as
 * soon as an id is missing or its view has the wrong type, so a layout mismatch fails while the
 * bar is being built. The four clickable views are kept so unbind can remove their listeners.
 * unbind also nulls every bound field, and clearing target makes a second unbind throw.
 */
package com.garvetor.mobiletechbooks.customview.navigationbar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.TopBarSelectionView;

public class NormalTopNavigationBar_ViewBinding implements Unbinder {
  /**
   * This is set to null on the first unbind and checked afterwards to reject a repeated call.
   */
  private NormalTopNavigationBar target;

  /**
   * The four clicked views are kept only so unbind can detach their listeners.
   */
  private View clickOptionMenuParent;

  private View clickSubTitle;

  private View clickFlMenu;

  private View clickActvLeft;

  @UiThread
  public NormalTopNavigationBar_ViewBinding(NormalTopNavigationBar target) {
    // The bar itself is the source, so ids are searched among its own inflated children.
    this(target, target);
  }

  @UiThread
  public NormalTopNavigationBar_ViewBinding(final NormalTopNavigationBar target, View source) {
    this.target = target;

    View view;
    target.mMenuIcon = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mMenuIcon'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitle'", TextView.class);
    target.mOptionMenu = Utils.findRequiredViewAsType(source, R.id.ivOptionMenu, "field 'mOptionMenu'", AppCompatImageView.class);
    target.mNormalMode = Utils.findRequiredViewAsType(source, R.id.clNormalMode, "field 'mNormalMode'", ConstraintLayout.class);
    target.mTopBarSelectionView = Utils.findRequiredViewAsType(source, R.id.clSelectionMode, "field 'mTopBarSelectionView'", TopBarSelectionView.class);
    target.mParentNavi = Utils.findRequiredViewAsType(source, R.id.clParentNavi, "field 'mParentNavi'", RelativeLayout.class);
    // The lookup and the cast are separate steps, because the raw view is also kept for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.flOptionMenu, "field 'mOptionMenuParent' and method 'onOptionMenulick'");
    target.mOptionMenuParent = Utils.castView(view, R.id.flOptionMenu, "field 'mOptionMenuParent'", FrameLayout.class);
    clickOptionMenuParent = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has moved on, so a
    // double tap calls onOptionMenulick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionMenulick();
      }
    });
    // tvSubTitle and actv_sub_title_left both call onClickDateTime, so either sub-title style
    // opens the same date change.
    view = Utils.findRequiredView(source, R.id.tvSubTitle, "field 'mSubTitle' and method 'onClickDateTime'");
    target.mSubTitle = Utils.castView(view, R.id.tvSubTitle, "field 'mSubTitle'", AppCompatTextView.class);
    clickSubTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateTime();
      }
    });
    target.mNaviText = Utils.findRequiredViewAsType(source, R.id.tvNaviText, "field 'mNaviText'", AppCompatTextView.class);
    target.mOptionText = Utils.findRequiredViewAsType(source, R.id.tvOptionText, "field 'mOptionText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.flMenu, "field 'mflMenu' and method 'onNaviIconClick'");
    // mflMenu is declared as a plain View, so it needs no cast.
    target.mflMenu = view;
    clickFlMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNaviIconClick();
      }
    });
    target.llSubTitle = Utils.findRequiredViewAsType(source, R.id.ll_sub_title, "field 'llSubTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.actv_sub_title_left, "field 'actvLeft' and method 'onClickDateTime'");
    target.actvLeft = Utils.castView(view, R.id.actv_sub_title_left, "field 'actvLeft'", AppCompatTextView.class);
    clickActvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateTime();
      }
    });
    target.acetRight = Utils.findRequiredViewAsType(source, R.id.actv_sub_title_right, "field 'acetRight'", AppCompatEditText.class);
    target.ivOptionToday = Utils.findRequiredViewAsType(source, R.id.ivOptionToday, "field 'ivOptionToday'", AppCompatImageView.class);
    target.ivCaradas = Utils.findRequiredViewAsType(source, R.id.ivCaradas, "field 'ivCaradas'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalTopNavigationBar target = this.target;
    // A second call finds target already null and throws, instead of working on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the bar drop its child views. After this, any of its setters would
    // hit null fields.
    target.mMenuIcon = null;
    target.mTitle = null;
    target.mOptionMenu = null;
    target.mNormalMode = null;
    target.mTopBarSelectionView = null;
    target.mParentNavi = null;
    target.mOptionMenuParent = null;
    target.mSubTitle = null;
    target.mNaviText = null;
    target.mOptionText = null;
    target.mflMenu = null;
    target.llSubTitle = null;
    target.actvLeft = null;
    target.acetRight = null;
    target.ivOptionToday = null;
    target.ivCaradas = null;

    // The anonymous listeners hold the bar, so they are removed before the views are released.
    clickOptionMenuParent.setOnClickListener(null);
    clickOptionMenuParent = null;
    clickSubTitle.setOnClickListener(null);
    clickSubTitle = null;
    clickFlMenu.setOnClickListener(null);
    clickFlMenu = null;
    clickActvLeft.setOnClickListener(null);
    clickActvLeft = null;
  }
}
