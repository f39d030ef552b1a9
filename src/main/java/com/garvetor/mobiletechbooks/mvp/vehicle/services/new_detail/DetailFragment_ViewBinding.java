/*
 * ButterKnife binder for DetailFragment. The constructor finds each view by id in the given root,
 * assigns the fragment's bound fields and attaches click listeners that call the fragment's
 * @OnClick methods. Views with click handlers are kept in private fields so unbind can detach
 * their listeners. unbind nulls every bound field and listener and may run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;

public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private DetailFragment target;

  private View titleNoteView;

  private View doneView;

  private View clearAllView;

  private View showAllPackageView;

  private View showAllServiceView;

  @UiThread
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field if an id is missing from the
    // layout or has a different view type.
    target.calAmount = Utils.findRequiredViewAsType(source, R.id.cat_amount, "field 'calAmount'", CustomAmountLayout.class);
    target.actvRate = Utils.findRequiredViewAsType(source, R.id.actv_rate, "field 'actvRate'", InputNumberWithClearIcon.class);
    target.rvPackages = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackages'", RecyclerView.class);
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvServices'", RecyclerView.class);
    target.tvStatisticView = Utils.findRequiredViewAsType(source, R.id.actv_statistic_view, "field 'tvStatisticView'", AppCompatTextView.class);
    // The note title is both a bound field and a click target, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.actv_title_note, "field 'tvTitleNote' and method 'onClickAddNote'");
    target.tvTitleNote = Utils.castView(view, R.id.actv_title_note, "field 'tvTitleNote'", AppCompatTextView.class);
    titleNoteView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens only one note editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.acb_done_detail, "field 'acbDoneDetail' and method 'onDone'");
    target.acbDoneDetail = Utils.castView(view, R.id.acb_done_detail, "field 'acbDoneDetail'", AppCompatButton.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    target.tvPackageShowAll = Utils.findRequiredViewAsType(source, R.id.tv_package_show_all, "field 'tvPackageShowAll'", AppCompatTextView.class);
    target.tvServiceShowAll = Utils.findRequiredViewAsType(source, R.id.tv_service_show_all, "field 'tvServiceShowAll'", AppCompatTextView.class);
    // Clear-all has a click method but no field, so the view is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.actv_clear_all, "method 'onClickClearAllData'");
    clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearAllData();
      }
    });
    view = Utils.findRequiredView(source, R.id.showAllPackageView, "method 'onClickShowAllPackage'");
    showAllPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowAllPackage();
      }
    });
    view = Utils.findRequiredView(source, R.id.showAllServiceView, "method 'onClickAllService'");
    showAllServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure partway through still blocks a second
    // unbind.
    this.target = null;

    target.calAmount = null;
    target.actvRate = null;
    target.rvPackages = null;
    target.rvServices = null;
    target.tvStatisticView = null;
    target.tvTitleNote = null;
    target.acbDoneDetail = null;
    target.tvPackageShowAll = null;
    target.tvServiceShowAll = null;

    // Each anonymous listener holds the fragment, so removing the listeners drops the views'
    // references to it.
    titleNoteView.setOnClickListener(null);
    titleNoteView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    clearAllView.setOnClickListener(null);
    clearAllView = null;
    showAllPackageView.setOnClickListener(null);
    showAllPackageView = null;
    showAllServiceView.setOnClickListener(null);
    showAllServiceView = null;
  }
}
