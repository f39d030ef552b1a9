/*
 * Looks up each view a work order row needs in the inflated row and assigns it to the holder's
 * fields, then clears those fields again on unbind. The constructor must run against the row's
 * root view before the holder reads any bound field. findRequiredViewAsType throws if an id is
 * absent or the view has a different type, so a layout change that drops or retypes one of these
 * ids fails when the holder is built rather than at first use. unbind works once; a second call
 * throws.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeLayout;

public class WorkOrderListAdapter$WorkOrderHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private WorkOrderListAdapter.WorkOrderHolder target;

  @UiThread
  public WorkOrderListAdapter$WorkOrderHolder_ViewBinding(WorkOrderListAdapter.WorkOrderHolder target,
      View source) {
    // The holder is stored so that unbind can later clear the same fields it fills here.
    this.target = target;

    // The quoted field description is used only in the exception message when the id is missing or
    // the view has the wrong type.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tvEstimateName, "field 'mNameView'", TextView.class);
    target.mTotalView = Utils.findRequiredViewAsType(source, R.id.tvEstimateTotal, "field 'mTotalView'", TextView.class);
    target.mAllInfoView = Utils.findRequiredViewAsType(source, R.id.tvEstimateInfo, "field 'mAllInfoView'", TextView.class);
    target.mDateCreatedView = Utils.findRequiredViewAsType(source, R.id.tvDateCreated, "field 'mDateCreatedView'", TextView.class);
    target.mByUserView = Utils.findRequiredViewAsType(source, R.id.tvByUser, "field 'mByUserView'", TextView.class);
    // clientPackageGroup and clientPackageGroup1 are bound with different container types, so the
    // layout must declare them as those exact classes.
    target.clientPackageGroup = Utils.findRequiredViewAsType(source, R.id.clientPackageGroup, "field 'clientPackageGroup'", LinearLayoutCompat.class);
    target.clientPackageGroup1 = Utils.findRequiredViewAsType(source, R.id.clientPackageGroup1, "field 'clientPackageGroup1'", LinearLayout.class);
    target.mSwipeLayoutView = Utils.findRequiredViewAsType(source, R.id.swipeItem, "field 'mSwipeLayoutView'", SwipeLayout.class);
    target.mSendEmailEstView = Utils.findRequiredViewAsType(source, R.id.btnEmail, "field 'mSendEmailEstView'", FrameLayout.class);
    target.mPrintEstView = Utils.findRequiredViewAsType(source, R.id.btnPrint, "field 'mPrintEstView'", FrameLayout.class);
    target.mDeleteEstView = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'mDeleteEstView'", FrameLayout.class);
    // mInfoView is looked up as a plain View, so no type check is made for it.
    target.mInfoView = Utils.findRequiredView(source, R.id.llInfo, "field 'mInfoView'");
    target.mInvoiceWorkOrderView = Utils.findRequiredViewAsType(source, R.id.btnInvoiceWorkOrder, "field 'mInvoiceWorkOrderView'", FrameLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tvPrint, "field 'tvPrint'", TextView.class);
    target.tvIVWO = Utils.findRequiredViewAsType(source, R.id.tv_iv_wo, "field 'tvIVWO'", TextView.class);
    target.ivWOIV = Utils.findRequiredViewAsType(source, R.id.iv_wo_to_iv, "field 'ivWOIV'", AppCompatImageView.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print_iv, "field 'ivPrint'", AppCompatImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    target.mVinContentText = Utils.findRequiredViewAsType(source, R.id.text_row_item_estimate_vin_content, "field 'mVinContentText'", TextView.class);
    target.mStockContentText = Utils.findRequiredViewAsType(source, R.id.text_row_item_estimate_stock_content, "field 'mStockContentText'", TextView.class);
    target.mSelectionCheck = Utils.findRequiredViewAsType(source, R.id.check_item_work_order_selection, "field 'mSelectionCheck'", CheckBox.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", AppCompatImageView.class);
    // Converted to whole pixels from the source's resources, so it follows screen density; for
    // example, a 10dp dimension at density 2.0 gives 20.
    target.margin10 = source.getContext().getResources().getDimensionPixelSize(
      R.dimen.small_10dp);
  }

  /**
   * Subclasses overriding this must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkOrderListAdapter.WorkOrderHolder target = this.target;
    // The check comes before the field is cleared, so a repeated call is caught instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference stops the holder from keeping the row's view tree alive;
    // margin10 is a primitive and stays as it is.
    target.mNameView = null;
    target.mTotalView = null;
    target.mAllInfoView = null;
    target.mDateCreatedView = null;
    target.mByUserView = null;
    target.clientPackageGroup = null;
    target.clientPackageGroup1 = null;
    target.mSwipeLayoutView = null;
    target.mSendEmailEstView = null;
    target.mPrintEstView = null;
    target.mDeleteEstView = null;
    target.mInfoView = null;
    target.mInvoiceWorkOrderView = null;
    target.tvDelete = null;
    target.tvEmail = null;
    target.tvPrint = null;
    target.tvIVWO = null;
    target.ivWOIV = null;
    target.ivPrint = null;
    target.ivDelete = null;
    target.mVinContentText = null;
    target.mStockContentText = null;
    target.mSelectionCheck = null;
    target.ivEmail = null;
  }
}
