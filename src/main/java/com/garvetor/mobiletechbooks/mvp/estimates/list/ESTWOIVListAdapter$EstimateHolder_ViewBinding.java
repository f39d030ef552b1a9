/*
 * Wires each view of an estimate row's layout into the matching field of an
 * ESTWOIVListAdapter.EstimateHolder, and later releases them. The constructor looks up every view
 * by id in the given row view, casting most of them to their declared widget class, and reads one
 * dimension from that view's resources. unbind later nulls the same view fields and refuses a
 * second call. Construction must come before unbind, and both are meant for the UI thread.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.circleimage.CircleImageView;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeLayout;

public class ESTWOIVListAdapter$EstimateHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ESTWOIVListAdapter.EstimateHolder target;

  @UiThread
  public ESTWOIVListAdapter$EstimateHolder_ViewBinding(ESTWOIVListAdapter.EstimateHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source. The typed variant also throws
    // when the view found is not of the given class. The quoted field name only labels the error
    // message.
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tvEstimateName, "field 'mNameView'", TextView.class);
    target.mTotalView = Utils.findRequiredViewAsType(source, R.id.tvEstimateTotal, "field 'mTotalView'", TextView.class);
    target.mAllInfoView = Utils.findRequiredViewAsType(source, R.id.tvEstimateInfo, "field 'mAllInfoView'", TextView.class);
    target.mPickView = Utils.findRequiredViewAsType(source, R.id.ivSelection, "field 'mPickView'", CheckBox.class);
    target.mClientAvatarView = Utils.findRequiredViewAsType(source, R.id.ivClientAvatar, "field 'mClientAvatarView'", CircleImageView.class);
    target.mDateCreatedView = Utils.findRequiredViewAsType(source, R.id.tvDateCreated, "field 'mDateCreatedView'", TextView.class);
    target.mByUserView = Utils.findRequiredViewAsType(source, R.id.tvByUser, "field 'mByUserView'", TextView.class);
    target.mSupplementView = Utils.findRequiredViewAsType(source, R.id.ivSupplement, "field 'mSupplementView'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'mPhotoView'", ImageView.class);
    target.mSignatureView = Utils.findRequiredViewAsType(source, R.id.ivSignature, "field 'mSignatureView'", ImageView.class);
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.ivEmail, "field 'mEmailView'", ImageView.class);
    target.mSwipeLayoutView = Utils.findRequiredViewAsType(source, R.id.swipeItem, "field 'mSwipeLayoutView'", SwipeLayout.class);
    target.mSendEmailEstView = Utils.findRequiredViewAsType(source, R.id.btnEmail, "field 'mSendEmailEstView'", FrameLayout.class);
    target.mPrintEstView = Utils.findRequiredViewAsType(source, R.id.btnPrint, "field 'mPrintEstView'", FrameLayout.class);
    target.mDeleteEstView = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'mDeleteEstView'", FrameLayout.class);
    // These three are looked up without a type check, so any View subclass under that id is
    // accepted.
    target.mPOView = Utils.findRequiredView(source, R.id.ivPO, "field 'mPOView'");
    target.mInfoView = Utils.findRequiredView(source, R.id.llInfo, "field 'mInfoView'");
    target.mIconView = Utils.findRequiredView(source, R.id.llIcon, "field 'mIconView'");
    target.mInvoiceWorkOrderView = Utils.findRequiredViewAsType(source, R.id.btnInvoiceWorkOrder, "field 'mInvoiceWorkOrderView'", FrameLayout.class);
    target.mVinView = Utils.findRequiredViewAsType(source, R.id.tvVin, "field 'mVinView'", TextView.class);
    target.mStockView = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'mStockView'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tvPrint, "field 'tvPrint'", TextView.class);
    target.tvIVWO = Utils.findRequiredViewAsType(source, R.id.tv_iv_wo, "field 'tvIVWO'", TextView.class);
    target.ivWOIV = Utils.findRequiredViewAsType(source, R.id.iv_wo_to_iv, "field 'ivWOIV'", AppCompatImageView.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print_iv, "field 'ivPrint'", AppCompatImageView.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", AppCompatImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);

    // margin10 takes the small_10dp dimension, rounded to whole pixels for the density of the
    // row's context. The holder uses it for the row's top margin and to size its bottom margin.
    Context context = source.getContext();
    target.margin10 = context.getResources().getDimensionPixelSize(R.dimen.small_10dp);
  }

  /**
   * Clears what the constructor set, so the holder no longer points at the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ESTWOIVListAdapter.EstimateHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding counts as unbound
    // even if clearing stops part way.
    this.target = null;

    target.mNameView = null;
    target.mTotalView = null;
    target.mAllInfoView = null;
    target.mPickView = null;
    target.mClientAvatarView = null;
    target.mDateCreatedView = null;
    target.mByUserView = null;
    target.mSupplementView = null;
    target.mPhotoView = null;
    target.mSignatureView = null;
    target.mEmailView = null;
    target.mSwipeLayoutView = null;
    target.mSendEmailEstView = null;
    target.mPrintEstView = null;
    target.mDeleteEstView = null;
    target.mPOView = null;
    target.mInfoView = null;
    target.mIconView = null;
    target.mInvoiceWorkOrderView = null;
    target.mVinView = null;
    target.mStockView = null;
    target.tvDelete = null;
    target.tvEmail = null;
    target.tvPrint = null;
    target.tvIVWO = null;
    target.ivWOIV = null;
    target.ivPrint = null;
    target.ivEmail = null;
    // margin10 is an int, not a view reference, so it is left as it is.
    target.ivDelete = null;
  }
}
