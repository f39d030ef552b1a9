/*
 * Shows the paint-and-body panels of the current service in a RecyclerView, with a labor rate view
 * above them, and passes user actions on panels to the presenter and the surrounding screen. The
 * pricing type is read from the stored paint service in onCreate before the adapter is built.
 * setPricingType can switch it later, which toggles the labor view and redraws the list. The
 * presenter is taken from a PaintBodyFragment parent in initData, so removals, rate edits and
 * updateData all act on that parent's PaintBody, and the adapter's list is edited alongside it.
 * Calls to the surrounding screen go through mServiceProperties, which is set only when the parent
 * implements IServiceProperties.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.PaintLaborPricingStatisticView;
import com.garvetor.mobiletechbooks.customview.tabbar.IPricingTabListener;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBodyPanel;
import com.garvetor.mobiletechbooks.mvp.common.WrapContentLinearLayoutManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.PanelAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class PaintBodyListFragment extends BaseFragment implements IPricingTabListener,
    PaintLaborPricingStatisticView.RateListener {

  @BindView(R.id.rv_panel)
  RecyclerView rvPanel;

  @BindView(R.id.group_labor)
  PaintLaborPricingStatisticView gLabor;

  /**
   * Created in onCreate with an empty list; rows arrive later through updateData.
   */
  private PanelAdapter<PaintBodyPanel> mAdapter;

  /**
   * Stays null when the parent fragment does not implement IServiceProperties, so every use checks
   * it first.
   */
  private IServiceProperties mServiceProperties;
  /**
   * Not injected here; it is borrowed from the parent PaintBodyFragment in initData, so both work
   * on the same PaintBody.
   */
  private PaintBodyPresenter mPresenter;
  @Inject PreferManager preferManager;
  /**
   * PAINT_FLAT remains when there is no stored paint service or its code matches none of the item,
   * panel or labor codes.
   */
  private PricingType mPricingType = PricingType.PAINT_FLAT;

  /**
   * The flag is stored in the fragment arguments under the key show_button_done.
   */
  public static PaintBodyListFragment newInstance(boolean showButton) {
    Bundle args = new Bundle();
    args.putBoolean("show_button_done", showButton);
    PaintBodyListFragment fragment = new PaintBodyListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The cast is guarded, so a parent without the interface leaves the field null instead of
    // throwing.
    if (getParentFragment() instanceof IServiceProperties) {
      mServiceProperties = (IServiceProperties) getParentFragment();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before the adapter is built, because the adapter receives mPricingType at
    // construction; preferManager must already be injected at this point.
    fetchPricingType();
    mAdapter = new PanelAdapter<>(new ArrayList<>(),
        new PanelAdapter.IPanelListener<PaintBodyPanel>() {
          @Override public void onItemClick(PaintBodyPanel panel, int index) {

          }

          @Override public void onEdit(View view, PaintBodyPanel panel, int position) {
            if (mServiceProperties != null) {
              mServiceProperties.onViewDetailServiceByPanelName(panel.getName());
            }
          }

          @Override public void onDamage(View view, PaintBodyPanel item, int index,
              boolean isNextScreen) {
            // Custom rows added by onCustom start with an empty name, so they cannot be opened or
            // removed until a name is entered; the user gets a warning instead.
            if (TextUtils.isEmpty(item.getName())) {
              showInformationDialog(getString(R.string.warning_custom));
              return;
            }

            // A true isNextScreen opens the detail screen; false clears the damage by removing the
            // panel from both the presenter's model and the adapter's list.
            if (isNextScreen) {
              if (mServiceProperties != null) {
                mServiceProperties.onViewDetailService(item);
              }
            } else {
              mPresenter.removePanel(item);
              if (mAdapter.getDataList() != null) {
                mAdapter.getDataList().remove(item);
              }
              // Posting defers the notification until after the current callback, since
              // RecyclerView does not accept adapter change notices while it is laying out or
              // binding.
              rvPanel.post(() -> mAdapter.notifyItemRemoved(index));
              if (mServiceProperties != null) {
                mServiceProperties.notifyUIDataChange();
              }
            }
          }

          // Unlike onDamage, this removes and notifies immediately, and does nothing at all when
          // the adapter has no list.
          @Override public void onDelete(PaintBodyPanel item, int index) {
            if (mAdapter.getDataList() != null) {
              mPresenter.removePanel(item);
              mAdapter.getDataList().remove(item);
              mAdapter.notifyItemRemoved(index);
              if (mServiceProperties != null) {
                mServiceProperties.updateAmount(null);
              }
            }
          }

          @Override public void onAddCustom() {

          }
        }, mPricingType);

    // requireNonNull throws if the fragment is not attached to an activity when onCreate runs.
    String currency = preferManager.getClientCurrencyUnit(Objects.requireNonNull(getActivity()));
    mAdapter.setCurrencyUnit(currency);
  }

  @Override protected int getLayoutId() {
    return R.layout.layout_panel_list;
  }

  @Override protected void initData() {
    // The presenter is assigned only under a PaintBodyFragment parent; the rest of this method and
    // updateData, updateRate and the removal callbacks rely on it.
    if (getParentFragment() instanceof PaintBodyFragment) {
      mPresenter = ((PaintBodyFragment) getParentFragment()).getPresenter();
    }

    rvPanel.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
    rvPanel.setAdapter(mAdapter);

    gLabor.setCurrency(mPresenter.getCurrency(getContext()));
    gLabor.setEditable(true);
    // The labor view is shown only under PAINT_LABOR pricing.
    if(mPricingType == PricingType.PAINT_LABOR) {
      gLabor.setVisibility(View.VISIBLE);
    } else {
      gLabor.setVisibility(View.GONE);
    }

    // Rate edits made in the labor view come back through updateRate.
    gLabor.setRateListener(this);

    // disable item change animations
    rvPanel.setItemAnimator(null);
  }

  @Override protected void initListener() {

  }

  /**
   * Maps the stored numeric pricing code to a PricingType; for example, a code equal to
   * PAINT_LABOR.getCode() selects PAINT_LABOR, while an unmatched code leaves the current value
   * unchanged.
   */
  private void fetchPricingType() {
    PaintBody servicePaint = preferManager.getServicePaint();
    if(servicePaint != null) {
      int pricing = servicePaint.getPricing();
      if (pricing == PricingType.PAINT_ITEM.getCode()) {
        mPricingType = PricingType.PAINT_ITEM;
      } else if (pricing == PricingType.PAINT_PANEL.getCode()) {
        mPricingType = PricingType.PAINT_PANEL;
      } else if (pricing == PricingType.PAINT_LABOR.getCode()) {
        mPricingType = PricingType.PAINT_LABOR;
      }
    }
  }

  @OnClick(R.id.tv_add_custom)
  public void onCustom() {
    if (mAdapter.getDataList() != null) {
      // The empty name marks the row as not yet filled in, which onDamage checks before allowing
      // any action.
      PaintBodyPanel paintBodyPanel = new PaintBodyPanel("", "", "none", "");
      paintBodyPanel.setType(PaintBodyPanel.PaintBodyPanelType.CUSTOM.toString());
      mAdapter.getDataList().add(paintBodyPanel);
      // Both steps are posted so they run after the click; with three rows before the add, the
      // count becomes four and row 3 is announced and scrolled to.
      rvPanel.post(() -> {
        mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
        rvPanel.scrollToPosition(mAdapter.getItemCount() - 1);
      });
    }
  }

  @Override public void setPricingType(PricingType pricingType) {
    mPricingType = pricingType;
    // Before onCreate there is no adapter, so only the field changes, and fetchPricingType in
    // onCreate may then overwrite it from the stored service.
    if(mAdapter != null) {
      if(pricingType == PricingType.PAINT_LABOR) {
        gLabor.setVisibility(View.VISIBLE);
      } else {
        gLabor.setVisibility(View.GONE);
      }
      mAdapter.setPricingType(pricingType);
      // A full refresh is used because the new pricing type applies to every row, not one
      // position.
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override public void updateRate(double paintRate, double bodyRate, double materialRate) {
    // The presenter recalculates the amounts with the new rates and saves them, then the parent
    // receives the updated PaintBody through onFetchDataDone with isRefresh false.
    mPresenter.updateRates(getContext(), paintRate, bodyRate, materialRate);
    if (getParentFragment() instanceof PaintBodyFragment) {
      ((PaintBodyFragment) getParentFragment()).onFetchDataDone(mPresenter.getPaintBody(), false);
    }
  }

  /**
   * Refills the adapter and labor view from the presenter's current PaintBody, so the presenter
   * must already be set by initData.
   */
  public void updateData() {
    PaintBody paintBody = mPresenter.getPaintBody();
    mAdapter.setPaintMaterialRate(paintBody.getLaborRatePaintMaterials());
    mAdapter.setDataList(paintBody.getPanels());
    updateLaborStatisticView(paintBody);
  }

  /**
   * The third hour value is paint hours times the material rate, e.g. 2.5 hours at 10.0 gives
   * 25.0; gLabor is null before binding and after unbind, hence the check.
   */
  void updateLaborStatisticView(PaintBody data) {
    if (gLabor != null) {
      gLabor.setHour(data.getLaborHourPaint(), data.getLaborHourPaintBody(),
          data.getLaborHourPaint() * data.getLaborRatePaintMaterials());
      gLabor.setRate(data.getLaborRatePaint(), data.getLaborRatePaintBody(),
          data.getLaborRatePaintMaterials());
    }
  }
}
