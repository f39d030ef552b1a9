/*
 * Binds the views of one dent-panel row holder to its fields and wires three click handlers, then
 * undoes both on unbind. The constructor looks up each required view in the row by id and assigns
 * it to the matching holder field. It also keeps the three clickable views in its own fields so
 * that unbind can detach their listeners later. unbind may run only once: it clears target first,
 * so a second call finds null and throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.list.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class PriceADentPanelListAdapter$DentHolder_ViewBinding implements Unbinder {
  private PriceADentPanelListAdapter.DentHolder target;

  private View view7f090a56;

  private View view7f090540;

  private View view7f090468;

  @UiThread
  public PriceADentPanelListAdapter$DentHolder_ViewBinding(final PriceADentPanelListAdapter.DentHolder target,
      View source) {
    this.target = target;

    View view;
    target.mPanelNameView = Utils.findRequiredViewAsType(source, R.id.edt_panel_name, "field 'mPanelNameView'", EditTextWithClearIcon.class);
    target.mDataView = Utils.findRequiredView(source, R.id.llDataView, "field 'mDataView'");
    target.mSmallDingView = Utils.findRequiredView(source, R.id.layoutSmallDing, "field 'mSmallDingView'");
    target.mSmallDingTotalView = Utils.findRequiredViewAsType(source, R.id.tv_small_ding_total, "field 'mSmallDingTotalView'", TextView.class);
    target.mSmallDingDescriptionView = Utils.findRequiredViewAsType(source, R.id.tv_small_ding_description, "field 'mSmallDingDescriptionView'", TextView.class);
    target.mPanelTotalView = Utils.findRequiredViewAsType(source, R.id.tv_panel_total, "field 'mPanelTotalView'", TextView.class);
    // The view is fetched as a plain View first so the same reference can be cast into the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_panel, "field 'mEditPanelView' and method 'onEditPanel'");
    target.mEditPanelView = Utils.castView(view, R.id.tv_edit_panel, "field 'mEditPanelView'", TextView.class);
    view7f090a56 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not run
    // onEditPanel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPanel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddDent, "field 'mAddDentView' and method 'addDent'");
    target.mAddDentView = view;
    view7f090540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDent(p0);
      }
    });
    target.mListDentView = Utils.findRequiredViewAsType(source, R.id.rcvDent, "field 'mListDentView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDeleteView' and method 'onDeleteCustomPanel'");
    target.mDeleteView = view;
    view7f090468 = view;
    // Unlike the other two handlers, this one drops the clicked view because onDeleteCustomPanel
    // takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCustomPanel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentPanelListAdapter.DentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so an unbind that re-enters or repeats hits
    // the exception above instead of running twice.
    this.target = null;

    target.mPanelNameView = null;
    target.mDataView = null;
    target.mSmallDingView = null;
    target.mSmallDingTotalView = null;
    target.mSmallDingDescriptionView = null;
    target.mPanelTotalView = null;
    target.mEditPanelView = null;
    target.mAddDentView = null;
    target.mListDentView = null;
    target.mDeleteView = null;

    // The listeners are detached because each one captures target; leaving them on would keep the
    // holder reachable from its views.
    view7f090a56.setOnClickListener(null);
    view7f090a56 = null;
    view7f090540.setOnClickListener(null);
    view7f090540 = null;
    view7f090468.setOnClickListener(null);
    view7f090468 = null;
  }
}
