/*
 * Binds a source view hierarchy onto the view fields of an ESTWOIV3DMenuDialog and routes taps on
 * the invoice/work-order, email, print, delete and root views to the dialog's handler methods. The
 * constructor must run on the UI thread after the dialog's layout exists, because each lookup is
 * required and fails when the id is absent or has the wrong type. unbind() reverses everything: it
 * clears the dialog's fields, detaches the five click listeners and drops its own references, and
 * it can succeed only once per instance.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.circleimage.CircleImageView;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeLayout;

public class ESTWOIV3DMenuDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is set to null by unbind(), and that null is what makes a second
   * unbind() throw.
   */
  private ESTWOIV3DMenuDialog target;

  /**
   * Raw views that carry click listeners are kept here so unbind() can detach them; llRoot has no
   * matching field on the dialog, so this is its only reference.
   */
  private View tvInVoiceWorkOrderClick;

  private View tvEmailClick;

  private View tvPrintClick;

  private View tvDeleteClick;

  private View llRootClick;

  @UiThread
  public ESTWOIV3DMenuDialog_ViewBinding(final ESTWOIV3DMenuDialog target, View source) {
    this.target = target;

    // Reused for each view that needs both a dialog field and a click listener, so each of those
    // ids is looked up only once.
    View view;
    // Butter Knife's required lookup throws when the id is missing or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvEstimateName, "field 'tvName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvEstimateTotal, "field 'tvTotal'", TextView.class);
    target.tvAllInfo = Utils.findRequiredViewAsType(source, R.id.tvEstimateInfo, "field 'tvAllInfo'", TextView.class);
    target.ivPick = Utils.findRequiredViewAsType(source, R.id.ivSelection, "field 'ivPick'", CheckBox.class);
    target.ivClientAvatar = Utils.findRequiredViewAsType(source, R.id.ivClientAvatar, "field 'ivClientAvatar'", CircleImageView.class);
    target.tvDateCreated = Utils.findRequiredViewAsType(source, R.id.tvDateCreated, "field 'tvDateCreated'", TextView.class);
    target.tvByUser = Utils.findRequiredViewAsType(source, R.id.tvByUser, "field 'tvByUser'", TextView.class);
    target.ivSupplement = Utils.findRequiredViewAsType(source, R.id.ivSupplement, "field 'ivSupplement'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.ivSignature, "field 'ivSignature'", ImageView.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.ivEmail, "field 'ivEmail'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeItem, "field 'swipeLayout'", SwipeLayout.class);
    // These three are stored as plain View, with no cast, so any widget type in the layout
    // satisfies them.
    target.ivPOView = Utils.findRequiredView(source, R.id.ivPO, "field 'ivPOView'");
    target.llInfoView = Utils.findRequiredView(source, R.id.llInfo, "field 'llInfoView'");
    target.llIconView = Utils.findRequiredView(source, R.id.llIcon, "field 'llIconView'");
    target.tvVinView = Utils.findRequiredViewAsType(source, R.id.tvVin, "field 'tvVinView'", TextView.class);
    target.tvStockView = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStockView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvInVoiceWorkOrder, "field 'tvInVoiceWorkOrder' and method 'onInVoiceWorkOrder'");
    target.tvInVoiceWorkOrder = Utils.castView(view, R.id.tvInVoiceWorkOrder, "field 'tvInVoiceWorkOrder'", AppCompatTextView.class);
    tvInVoiceWorkOrderClick = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap does not start
    // the invoice/work-order action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInVoiceWorkOrder();
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'onEmail'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", AppCompatTextView.class);
    tvEmailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrint, "field 'tvPrint' and method 'onPrint'");
    target.tvPrint = Utils.castView(view, R.id.tvPrint, "field 'tvPrint'", AppCompatTextView.class);
    tvPrintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onDelete'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", AppCompatTextView.class);
    tvDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
    // The root view is bound only for its click and has no field on the dialog; tapping it calls
    // onClose().
    view = Utils.findRequiredView(source, R.id.llRoot, "method 'onClose'");
    llRootClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled first and the dialog's fields still be cleared; a
    // second call finds null and throws.
    ESTWOIV3DMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the dialog from keeping references to views of a layout
    // that is going away.
    target.tvName = null;
    target.tvTotal = null;
    target.tvAllInfo = null;
    target.ivPick = null;
    target.ivClientAvatar = null;
    target.tvDateCreated = null;
    target.tvByUser = null;
    target.ivSupplement = null;
    target.ivPhoto = null;
    target.ivSignature = null;
    target.ivEmail = null;
    target.swipeLayout = null;
    target.ivPOView = null;
    target.llInfoView = null;
    target.llIconView = null;
    target.tvVinView = null;
    target.tvStockView = null;
    target.tvInVoiceWorkOrder = null;
    target.line1 = null;
    target.tvEmail = null;
    target.tvPrint = null;
    target.tvDelete = null;

    // The anonymous listeners capture the dialog, so removing them breaks the path from the views
    // back to it; the click-view fields are then nulled.
    tvInVoiceWorkOrderClick.setOnClickListener(null);
    tvInVoiceWorkOrderClick = null;
    tvEmailClick.setOnClickListener(null);
    tvEmailClick = null;
    tvPrintClick.setOnClickListener(null);
    tvPrintClick = null;
    tvDeleteClick.setOnClickListener(null);
    tvDeleteClick = null;
    llRootClick.setOnClickListener(null);
    llRootClick = null;
  }
}
