/*
 * Shows the vehicle's PDR panels in a vertical RecyclerView through PdrListAdapter and passes
 * every adapter event on to the parent PdrFragment through OnPdrListListener. The currency comes
 * from the arguments in onCreate. The parent pushes pricing values and panel lists in through
 * createDataListPanel and updateListDataPanel, which both configure the adapter before they
 * replace its rows. In flat pricing mode both of these drop one entry before display. The public
 * methods all use mAdapter, so they depend on initData having built it first.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.list;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.pdr.PdrPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.PdrFragment;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;
import com.garvetor.mobiletechbooks.utils.decoration.NoBottomDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PdrListFragment extends BaseFragment implements IPdrListListener {
  /**
   * Arguments key that newInstance writes and onCreate reads.
   */
  private static final String KEY_CURRENCY = "KEY_CURRENCY";
  @Inject PreferManager mPreferManager;
  @BindView(R.id.rcv_pdr_panels) RecyclerView rcvPdr;
  @BindView(R.id.tv_pdr_add_custom) TextView tvAddCustom;
  private PdrListAdapter mAdapter;
  /**
   * Set only when the parent fragment is a PdrFragment; otherwise it stays null and each callback
   * below is skipped.
   */
  private OnPdrListListener mListener;
  private String mCurrency;
  /**
   * Null until one of the data methods sets it, so initData hands the adapter whatever value it
   * holds at that moment.
   */
  private PricingType mPricingType;


  public PdrListFragment() {
    // Required empty public constructor
  }

  /**
   * Keeping the currency in the arguments Bundle, rather than a field, lets Android restore it
   * when the fragment is recreated.
   */
  public static PdrListFragment newInstance(String currency) {
    Bundle args = new Bundle();
    args.putString(KEY_CURRENCY, currency);
    PdrListFragment fragment = new PdrListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_pdr_list;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Any other host leaves mListener null, so list events go nowhere.
    if (getParentFragment() != null && getParentFragment() instanceof PdrFragment){
      mListener = (PdrFragment) getParentFragment();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null){
      // A missing key yields an empty currency string rather than null.
      mCurrency = getArguments().getString(KEY_CURRENCY, "");
    }
  }

  @Override protected void initData() {
    mAdapter = new PdrListAdapter(new ArrayList<>(), this, mCurrency, mPricingType);
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    rcvPdr.setLayoutManager(linearLayoutManager);
    rcvPdr.addItemDecoration(
        new NoBottomDecoration(getActivity(), R.drawable.divider));
    rcvPdr.setAdapter(mAdapter);
    rcvPdr.setItemAnimator(null);

    // Each touch on the list posts a keyboard hide to run after the current event, and returning
    // false leaves the touch unconsumed so scrolling and row clicks still work.
    rcvPdr.setOnTouchListener((v, event) -> {
      rcvPdr.post(()-> KeyboardUtil.hideSoftInput(getActivity()));
      return false;
    });

  }

  @Override protected void initListener() {
    tvAddCustom.setOnClickListener(v -> {
      // With no rows there is no last name to check, so nothing is added.
      if (mAdapter.getItemCount() == 0) {
        return;
      }
      // A new blank custom row is added only when the last row has a name, so a still-unnamed
      // custom row at the end blocks adding another.
      String namePanel = mAdapter.getDataList().get(mAdapter.getItemCount() - 1).getName();
      if (!namePanel.isEmpty()) {
        PdrPanel panel = new PdrPanel("","");
        panel.setCustom(true);
        mAdapter.addPanel(panel);
        // Scrolls to the new last row so it is visible.
        rcvPdr.scrollToPosition(mAdapter.getDataList().size() - 1);
      }
    });
  }

  /**
   * The position is not passed on; the parent receives only the panel.
   */
  @Override public void onItemClick(PdrPanel panel, int position) {
    if (mListener != null){
      mListener.onPanelSelect(panel);
    }
  }

  @Override public void onUpdateAmount() {
    if (mListener != null){
      mListener.onUpdateAmount();
    }
  }

  @Override public void onUpdatePanel() {
    if (mListener != null){
      mListener.onUpdatePanel();
    }
  }

  @Override public void onRemoveCustomPanel(PdrPanel panel, int position) {
    if (mListener != null){
      mListener.onRemoveCustomPanel(panel);
    }
  }

  /**
   * getPositionPanel also marks the matching row selected or not and flags its keyboard before
   * scrolling; a position of -1 refreshes the whole list, and any other value refreshes that one
   * row.
   */
  public void updatePanel(PdrPanel panel, int position){
    rcvPdr.scrollToPosition(getPositionPanel(panel));
    if (position == -1) {
      mAdapter.updatePanel();
    } else {
      mAdapter.updatePanelItem(position);
    }
  }

  public void removeCustomPanel(int position){
    mAdapter.notifyDataSetChanged();
  }

  /**
   * The pricing values go to the adapter before setDataList so the rows bound from the new list
   * use them. In PDR_FLAT mode the first row whose name equals the base_price_caps string,
   * ignoring case, is removed from the caller's own list, e.g. [Hood, Base Price, Roof] becomes
   * [Hood, Roof].
   */
  public void createDataListPanel(List<PdrPanel> panels, PricingType pricingType, double panelDefaultValue,
                                  double flatFee, double panelDefaultBaseValue) {
    this.mPricingType = pricingType;
    mAdapter.setPricingType(mPricingType);
    mAdapter.setPanelDefaultValue(panelDefaultValue);
    mAdapter.setPanelDefaultBaseValue(panelDefaultBaseValue);
    mAdapter.setFlatFee(flatFee);
    if (pricingType == PricingType.PDR_FLAT && panels != null) {
      String BASE_PRICE = getString(R.string.base_price_caps);
      int position = -1;
      for (int i = 0; i < panels.size(); i++) {
        PdrPanel data = panels.get(i);
        if (data.getName().equalsIgnoreCase(BASE_PRICE)) {
          position = i;
          break;
        }
      }
      if (position != -1){
        panels.remove(position);
      }
    }
    mAdapter.setDataList(panels);
  }

  /**
   * In PDR_FLAT mode this drops the last entry of the caller's list, so panels must be non-null
   * and non-empty then.
   */
  public void updateListDataPanel(List<PdrPanel> panels, PricingType pricingType, double flatFee) {
    this.mPricingType = pricingType;
    mAdapter.setFlatFee(flatFee);
    mAdapter.updatePricingType(pricingType);

    if (pricingType == PricingType.PDR_FLAT) {
      panels.remove(panels.size() -1 );
    }

    mAdapter.setDataList(panels);
  }

  /**
   * Scans the adapter's rows for the first name equal to the selected panel's, ignoring case. The
   * match takes that panel's selected state and is set to show the keyboard. Returns 0, the top of
   * the list, when nothing matches.
   */
  private int getPositionPanel(PdrPanel panelSelect){
    for (int i = 0; i < mAdapter.getDataList().size(); i++) {
      PdrPanel panel = mAdapter.getDataList().get(i);
      if (panel.getName().equalsIgnoreCase(panelSelect.getName())){
        mAdapter.getDataList().get(i).setSelected(panelSelect.isSelected());
        mAdapter.getDataList().get(i).setShowKeyBoard(true);
        return i;
      }
    }
    return 0;
  }

  /**
   * Callbacks the list sends to its parent; PdrFragment implements them.
   */
  public interface OnPdrListListener {
    void onUpdateAmount();

    void onUpdatePanel();

    void onRemoveCustomPanel(Panel panel);

    void onPanelSelect(Panel panel);

  }
}
