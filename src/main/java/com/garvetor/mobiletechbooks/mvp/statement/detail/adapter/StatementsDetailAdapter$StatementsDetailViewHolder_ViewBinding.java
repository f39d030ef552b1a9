/*
 * Looks up the ten views of a statement row by id in the given row view and stores each one in the
 * matching field of the view holder. unbind later sets all of them back to null. The adapter's
 * holder calls ButterKnife.bind in its constructor, and after that these fields are non-null.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class StatementsDetailAdapter$StatementsDetailViewHolder_ViewBinding implements Unbinder {
  private StatementsDetailAdapter.StatementsDetailViewHolder target;

  @UiThread
  public StatementsDetailAdapter$StatementsDetailViewHolder_ViewBinding(StatementsDetailAdapter.StatementsDetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the row view or the view is not of
    // the given class, and it puts the quoted field name in that message. A layout change that
    // drops any of these ids therefore breaks holder creation rather than leaving a null field.
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.statement_detail_day, "field 'tv_day'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.statement_detail_amount, "field 'tv_amount'", TextView.class);
    target.tv_date_range = Utils.findRequiredViewAsType(source, R.id.statement_detail_date_range, "field 'tv_date_range'", TextView.class);
    target.tv_last_emailed = Utils.findRequiredViewAsType(source, R.id.statement_detail_last_emailed, "field 'tv_last_emailed'", TextView.class);
    target.labelLastEmail = Utils.findRequiredViewAsType(source, R.id.labelLastEmail, "field 'labelLastEmail'", TextView.class);
    target.img_email = Utils.findRequiredViewAsType(source, R.id.statement_detail_img_email, "field 'img_email'", ImageView.class);
    target.img_trashcan = Utils.findRequiredViewAsType(source, R.id.statement_detail_img_trashcan, "field 'img_trashcan'", ImageView.class);
    target.img_print = Utils.findRequiredViewAsType(source, R.id.statement_detail_img_print, "field 'img_print'", ImageView.class);
    target.tv_language = Utils.findRequiredViewAsType(source, R.id.statement_detail_language, "field 'tv_language'", TextView.class);
    target.statementName = Utils.findRequiredViewAsType(source, R.id.statementName, "field 'statementName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementsDetailAdapter.StatementsDetailViewHolder target = this.target;
    // The stored target is read and cleared before the fields are nulled, so a second call to
    // unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once the binding is
    // released.
    target.tv_day = null;
    target.tv_amount = null;
    target.tv_date_range = null;
    target.tv_last_emailed = null;
    target.labelLastEmail = null;
    target.img_email = null;
    target.img_trashcan = null;
    target.img_print = null;
    target.tv_language = null;
    target.statementName = null;
  }
}
