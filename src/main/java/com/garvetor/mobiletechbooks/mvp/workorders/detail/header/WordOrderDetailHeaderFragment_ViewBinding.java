/*
 * A ButterKnife Unbinder for the header fragment. The constructor finds eleven views in the
 * inflated layout and writes them into the fragment's fields. It also attaches a long-click
 * listener to the total holder that calls onTotalLongClick. unbind nulls the eleven fields,
 * detaches that listener and drops the holder reference, and it can succeed only once per binding.
 * Each lookup throws if its id is missing or has the wrong type, naming the field or method in the
 * message.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail.header;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class WordOrderDetailHeaderFragment_ViewBinding implements Unbinder {
  private WordOrderDetailHeaderFragment target;

  /**
   * The fragment has no field for the total holder, so the binding keeps its own reference in
   * order to remove the listener in unbind.
   */
  private View totalHolderView;

  @UiThread
  public WordOrderDetailHeaderFragment_ViewBinding(final WordOrderDetailHeaderFragment target,
      View source) {
    this.target = target;

    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_work_order_total, "field 'tvTotal'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientNameNotSelected = Utils.findRequiredViewAsType(source, R.id.tv_client_name_not_selected, "field 'tvClientNameNotSelected'", TextView.class);
    target.tvCreateBy = Utils.findRequiredViewAsType(source, R.id.tv_user_create_est, "field 'tvCreateBy'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_work_order_header_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_work_order_header_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_order_header_address, "field 'tvAddress'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.rlClientNameNewInit = Utils.findRequiredViewAsType(source, R.id.rl_client_name_new_init, "field 'rlClientNameNewInit'", RelativeLayout.class);
    target.tvClientNameNewInit = Utils.findRequiredViewAsType(source, R.id.tv_client_name_new_init, "field 'tvClientNameNewInit'", TextView.class);
    // The quoted method name appears in the error if the layout lacks totalHolder.
    View view = Utils.findRequiredView(source, R.id.totalHolder, "method 'onTotalLongClick'");
    totalHolderView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Returns the fragment's own result, which is always false, so the press is not marked as
        // handled.
        return target.onTotalLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordOrderDetailHeaderFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvClientName = null;
    target.tvClientNameNotSelected = null;
    target.tvCreateBy = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.llInfo = null;
    target.viewLineBottom = null;
    target.rlClientNameNewInit = null;
    target.tvClientNameNewInit = null;

    // The listener is removed before the reference is dropped, so the view no longer reaches the
    // fragment through the anonymous listener.
    totalHolderView.setOnLongClickListener(null);
    totalHolderView = null;
  }
}
