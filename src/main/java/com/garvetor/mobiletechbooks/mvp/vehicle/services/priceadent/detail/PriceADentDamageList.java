/*
 * Lists the dents of one panel, followed by two trailing rows: a blank Dent that acts as the add
 * row, and the panel's SmallDing, with the total below. Editing or adding opens a
 * PriceADentDamageDetailFragment for that position with this class as its listener. When that
 * screen saves, onUpdateUIData reloads the panel's dents from the presenter's stored PriceADent.
 * Deletes, amount changes, clear all and save each recompute the total through the presenter and
 * store the row list under the panel name. After resetCallBack, saveDentData does nothing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.listeners.OnPriceADentDataChangeListener;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentPanel;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.SmallDing;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PriceADentDamageList extends FragmentWithNavigationBar implements
        IDentDamageListener, OnPriceADentDataChangeListener, IServiceProperties {

    @Inject
    PriceADentDamagePresenter mPriceADentDamagePresenter;

    @BindView(R.id.rcvDamageList)
    RecyclerView mDentList;
    @BindView(R.id.ctAmount)
    CustomAmountLayout mAmountLayout;

    private PriceADentDamageAdapter mPriceADentDamageAdapter;

    @Nullable
    private DentPanel mDentPanel;
    /**
     * Currency unit from the presenter, passed to the adapter.
     */
    private String mCurrencyUnit;
    /**
     * Default small-ding price per unit from the presenter's PriceADentDefault; it stays 0 when
     * there is none, and clear all reuses it for the fresh small ding.
     */
    private double mSmallDingEachAmountDefault;

    /**
     * Outer listener notified after saveDentData; resetCallBack sets it to null.
     */
    private OnPriceADentDataChangeListener mPriceADentDataChangeListener;

    /**
     * Once true, saveDentData returns at once; nothing in this class sets it back.
     */
    private boolean isResetCallbackDataChange;

    /**
     * The panel is stored under "ext_dent_panel", and initData reads it back.
     */
    public static PriceADentDamageList newInstance(DentPanel dentPanel) {
        Bundle args = new Bundle();
        args.putSerializable("ext_dent_panel", dentPanel);
        PriceADentDamageList fragment = new PriceADentDamageList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_price_a_dent_damage;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
        topNavigationBar.setShowOptionMenu(true);
        topNavigationBar.setNaviBackground(new ColorDrawable(Color.WHITE));
        topNavigationBar.setTopTitleColor(R.color.black);
        topNavigationBar.setOptionMenuIcon(R.drawable.ic_black_option_menu);
        topNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    protected void initData() {
        if (getTopNavigationController() != null) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.PRICE_A_DENT_PANEL);
        }
        mCurrencyUnit = mPriceADentDamagePresenter
                .getClientCurrencyUnit(Objects.requireNonNull(getActivity()));
        if (getArguments() != null) {
            mDentPanel = (DentPanel) getArguments().getSerializable("ext_dent_panel");
        }
        mDentList.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        if (mDentPanel != null) {
            SmallDing smallDing = mDentPanel.getSmallDing();
            PriceADentDefault priceADentDetail = mPriceADentDamagePresenter.getPriceADentDetail();
            if (priceADentDetail != null) {
                mSmallDingEachAmountDefault = priceADentDetail.getSmallDing();
            }
            // A small ding with a quantity keeps its own price, otherwise it takes the default;
            // for example, quantity 0, price 5 and default 8 give 8, while quantity 2 keeps 5.
            double smallDingAmountEach = smallDing.getQuantity() > 0 ?
                    smallDing.getEachAmount() : mSmallDingEachAmountDefault;
            smallDing.setEachAmount(smallDingAmountEach);
            // Copied into a new list so that the two trailing rows are not added to the panel's
            // own list.
            List<Object> dentList = new ArrayList<>(mDentPanel.getDentList());
            // TextUtils.isEmpty treats both null and "" as empty, so the short name is used in
            // either case.
            String title = TextUtils.isEmpty(mDentPanel.getFullName()) ? mDentPanel.getName() :
                    mDentPanel.getFullName();
            getNormalTopNavigationBar().setTopTitle(title);
            // With no dents yet, the detail screen for dent 1 (index 0) opens at once.
            if (dentList.isEmpty()){
                onAddCustomView(0);
                dentList = new ArrayList<>();
            }
            // Row order is fixed: the blank add row is second to last and the small ding is last;
            // onUpdateUIData relies on the small ding being the final item.
            dentList.add(new Dent());
            dentList.add(smallDing);
            mPriceADentDamageAdapter = new PriceADentDamageAdapter(dentList, this, mCurrencyUnit);
            mPriceADentDamageAdapter.setPriceADentDefaultValue(priceADentDetail);
            mDentList.setAdapter(mPriceADentDamageAdapter);
            mAmountLayout.setTotal(mPriceADentDamagePresenter.getTotalAmount(dentList));
        }
    }

    @Override
    public void onEditDent(Object dent, int position) {
        String panelName = "";
        if (mDentPanel != null) {
            if (mDentPanel.getFullName() != null) {
                panelName = mDentPanel.getFullName();
            } else {
                panelName = mDentPanel.getName();
            }
        }
        String title = panelName +
                " " + getString(R.string.dent_num, position + 1);
        PriceADentDamageDetailFragment damageFragment = PriceADentDamageDetailFragment
                .newInstance(title, mDentPanel.getName(), position, (Dent) dent);
        // Registering this class means its onUpdateUIData runs when the detail screen saves.
        damageFragment.setDamageListener(this);
        if (getActivity() != null) {
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(),
                    damageFragment, true);
        }
    }

    @Override
    public void onAddCustomView() {

    }

    @Override
    public void onAddCustomView(int indexDamage) {
        if (mDentPanel != null) {
            String panelName;
            if (mDentPanel.getFullName() == null) {
                panelName = mDentPanel.getName();
            } else {
                panelName = mDentPanel.getFullName();
            }
            String title = panelName + " " + getString(R.string.dent_num, indexDamage + 1);
            PriceADentDamageDetailFragment damageFragment = PriceADentDamageDetailFragment
                    .newInstance(title, mDentPanel.getName(), indexDamage, new Dent());
            damageFragment.setDamageListener(this);
            if (getActivity() != null) {
                ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(),
                        damageFragment, true);
            }
        }
    }

    @Override
    public void onItemClick(Object entity, int postion) {

    }

    @Override
    public void onDeleteDent(int position) {
        // The row is removed at once, but the refresh and onAmountChange are posted to the
        // RecyclerView and run later. The list is saved now with the trailing rows included, and
        // onAmountChange saves it again when it runs.
        if (mPriceADentDamageAdapter.getDataList() != null) {
            mPriceADentDamageAdapter.getDataList().remove(position);
            mDentList.post(() -> {
                mPriceADentDamageAdapter.notifyDataSetChanged();
                onAmountChange();
            });
            if (mDentPanel != null) {
                double totalAmount = mPriceADentDamagePresenter
                        .getTotalAmount(mPriceADentDamageAdapter.getDataList());
                mPriceADentDamagePresenter.saveListDent(
                        new ArrayList<>(mPriceADentDamageAdapter.getDataList()),
                        mDentPanel.getName(), totalAmount);
            }
        }
    }

    @Override
    public void onAmountChange() {
        double totalAmount = mPriceADentDamagePresenter
                .getTotalAmount(Objects.requireNonNull(mPriceADentDamageAdapter.getDataList()));
        mAmountLayout.setTotal(totalAmount);
        if (mDentPanel != null) {
            mPriceADentDamagePresenter.saveListDent(
                    new ArrayList<>(mPriceADentDamageAdapter.getDataList()),
                    mDentPanel.getName(), totalAmount);
        }
    }

    @Override
    public void onUpdateUIData() {
        // Returns without change when nothing is stored.
        PriceADent priceADent = mPriceADentDamagePresenter.getServicePriceADentStoraged();
        if (priceADent == null) return;
        List<DentPanel> dentPanelList = priceADent.getDentPanelList();
        List<Object> newDataList = new ArrayList<>();
        // A missing panel is replaced by an empty DentPanel, so the name comparison below has one
        // to read.
        if (mDentPanel == null){
            mDentPanel = new DentPanel();
        }
        // Dents of every stored panel with a matching name are added; TextUtils.equals also
        // matches when both names are null.
        for (DentPanel dp : dentPanelList) {
            if (TextUtils.equals(dp.getName(), mDentPanel.getName())) {
                newDataList.addAll(dp.getDentList());
            }
        }
        newDataList.add(new Dent());
        // Keeps the current small-ding row by taking the adapter's last item, so the adapter must
        // hold at least one row here.
        newDataList.add(mPriceADentDamageAdapter.getItem(mPriceADentDamageAdapter.getItemCount() - 1));
        mAmountLayout.setTotal(mPriceADentDamagePresenter.getTotalAmount(newDataList));
        mPriceADentDamageAdapter.setDataList(newDataList);
    }

    @Override
    public void resetCallBack() {
        isResetCallbackDataChange = true;
        mPriceADentDataChangeListener = null;
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.CLEAR_ALL) {
            showConfirmDialog(getString(R.string.price_a_dent_confirm_clear_all_dent),
                    dialog -> {

                        // On OK the rows are rebuilt as the blank add row plus a fresh small ding
                        // with quantity 0 and the default price, which is also set on the panel.
                        // The presenter then clears the stored data for the panel name, and the
                        // total is recomputed from the new rows.
                        if (dialog == EstimateDialog.TypeButtonDialog.OK) {
                            if (mPriceADentDamageAdapter.getDataList() != null) {
                                mPriceADentDamageAdapter.getDataList().clear();
                                mPriceADentDamageAdapter.getDataList().add(new Dent());
                                SmallDing smallDing = new SmallDing();
                                smallDing.setEachAmount(mSmallDingEachAmountDefault);
                                smallDing.setQuantity(0);
                                if (mDentPanel != null) {
                                    mDentPanel.setSmallDing(smallDing);
                                }
                                mPriceADentDamageAdapter.getDataList().add(smallDing);
                                mPriceADentDamageAdapter.notifyDataSetChanged();
                                if (mDentPanel != null) {
                                    mPriceADentDamagePresenter.clearDentPanelDataByName(mDentPanel.getName());
                                }
                            }
                            mAmountLayout.setTotal(mPriceADentDamagePresenter
                                    .getTotalAmount(mPriceADentDamageAdapter.getDataList()));
                        }
                    });
        }
    }

    @Override
    public boolean saveServiceData() {
        saveDentData();
        return true;
    }

    @Override
    protected void onDoneAction() {
        // Resetting first makes any later saveServiceData on this screen a no-op.
        resetCallBack();
        super.onDoneAction();
    }

    @Override
    public void onDestroyView() {
        mPriceADentDamagePresenter.onDetachView();
        super.onDestroyView();
    }

    public void setPriceADentDataChangeListener(OnPriceADentDataChangeListener listener) {
        mPriceADentDataChangeListener = listener;
    }

    /**
     * Unlike onDeleteDent and onAmountChange, this passes the adapter's list itself to
     * saveListDent rather than a copy.
     */
    private void saveDentData() {
        if (isResetCallbackDataChange) return;
        if (mDentPanel != null) {
            double totalAmount = mPriceADentDamagePresenter
                    .getTotalAmount(mPriceADentDamageAdapter.getDataList());
            mPriceADentDamagePresenter.saveListDent(mPriceADentDamageAdapter.getDataList(),
                    mDentPanel.getName(), totalAmount);
        }
        if (mPriceADentDataChangeListener != null) {
            mPriceADentDataChangeListener.onUpdateUIData();
        }
    }
}
