/*
 * Shows a glass vehicle diagram that marks which panels of the stored glass service have work on
 * them. onAttach takes the parent fragment as the listener when it implements
 * IGlassServiceProperties. initData then routes panel taps to that listener and calls loadData,
 * which reads Glass from PreferManager, resets the diagram and sets the state of each named panel.
 * setPricingType must run before a tap for the pricing type to change the flag that is sent;
 * doSave does nothing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.visual;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.tabbar.IPricingTabListener;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.diagram.GlassVehicleDiagram;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IGlassServiceProperties;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.fragment.IInfoFragment;

import javax.inject.Inject;

public class GlassVisualFragment extends BaseFragment implements IInfoFragment, IPricingTabListener {
  Glass         glass;
  @BindView(R.id.glassVisual) GlassVehicleDiagram mGlassVisualDiagram;
  @Inject     PreferManager mPreferManager;
  PricingType mPricingType;

  /**
   * Stays null when there is no parent or the parent does not implement IGlassServiceProperties,
   * and then panel taps are ignored.
   */
  private IGlassServiceProperties mIServiceItemListener;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_glass_visual;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (getParentFragment() instanceof IGlassServiceProperties) {
      mIServiceItemListener = (IGlassServiceProperties) getParentFragment();
    }
  }

  @Override
  protected void initData() {
    mGlassVisualDiagram.setPanelVisualListener(panelName -> {
      if (mIServiceItemListener != null) {
        // The flag is true only for a panel not marked damaged while the pricing type is not
        // GLASS_PANEL, and a null pricing type counts as not GLASS_PANEL. For example, an
        // undamaged WS under GLASS_PANEL pricing sends false. The index is always 0.
        if (!mGlassVisualDiagram.isDamage(panelName) && mPricingType != PricingType.GLASS_PANEL) {
          mIServiceItemListener.onViewGlassDetailService(panelName, 0, true);
        } else {
          mIServiceItemListener.onViewGlassDetailService(panelName, 0, false);
        }
      }
    });
    // loadData uses mPreferManager and mGlassVisualDiagram, so both must already be set when
    // initData runs.
    loadData();
  }

  /**
   * The bundle is empty, so the fragment has no arguments.
   */
  public static GlassVisualFragment newInstance() {
    final Bundle bundle = new Bundle();
    final GlassVisualFragment fragment = new GlassVisualFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void setPricingType(PricingType pricingType) {
    this.mPricingType = pricingType;
  }

  @Override
  public void doSave(double currentTotal) {

  }

  public void loadData() {
    // getServiceGlass must not return null, because getGlassPanels is called on the result without
    // a check.
    glass = mPreferManager.getServiceGlass();
    // Resetting first stops panels missing from the stored list from keeping marks set by an
    // earlier call.
    mGlassVisualDiagram.resetStateAll();
    if (glass.getGlassPanels() != null) {
      for (GlassPanel glassPanel : glass.getGlassPanels()) {
        boolean value = false;
        // A panel has work if it has at least one repair or a nonzero amount. No repairs and
        // amount 0 gives false; an empty repair list with amount 120 gives true.
        if ((glassPanel.getGlassRepairs() != null && glassPanel.getGlassRepairs().size() > 0)
            || glassPanel.getAmount() != 0) {
          value = true;
        }

        String name = glassPanel.getName();
        // Names match the enum constants ignoring case, so "ws" sets WS; a null name or one that
        // matches none of the nine constants is skipped.
        if (Constant.PanelEnum.LFD.name().equalsIgnoreCase(name)) {
          mGlassVisualDiagram.setPanelState(Constant.PanelEnum.LFD, value);

        } else if (Constant.PanelEnum.RFD.name().equalsIgnoreCase(name)) {
          mGlassVisualDiagram.setPanelState(Constant.PanelEnum.RFD, value);

        } else if (Constant.PanelEnum.LRD.name().equalsIgnoreCase(name)) {
          mGlassVisualDiagram.setPanelState(Constant.PanelEnum.LRD, value);

        } else if (Constant.PanelEnum.RRD.name().equalsIgnoreCase(name)) {
          mGlassVisualDiagram.setPanelState(Constant.PanelEnum.RRD, value);

        } else if (Constant.PanelEnum.LQ.name().equalsIgnoreCase(name)) {
          mGlassVisualDiagram.setPanelState(Constant.PanelEnum.LQ, value);

        } else if (Constant.PanelEnum.RQ.name().equalsIgnoreCase(name)) {
          mGlassVisualDiagram.setPanelState(Constant.PanelEnum.RQ, value);

        } else if (Constant.PanelEnum.WS.name().equalsIgnoreCase(name)) {
          mGlassVisualDiagram.setPanelState(Constant.PanelEnum.WS, value);

        } else if (Constant.PanelEnum.SR.name().equalsIgnoreCase(name)) {

          mGlassVisualDiagram.setPanelState(Constant.PanelEnum.SR, value);
        } else if (Constant.PanelEnum.BG.name().equalsIgnoreCase(name)) {

          mGlassVisualDiagram.setPanelState(Constant.PanelEnum.BG, value);
        }
      }
    }
  }
}
