/*
 * Screen that shows conditional factor groups in a two-column grid, backed by a FactorPresenter
 * that holds the labor rate, the factor data and the selected factor item passed in through the
 * arguments. onAttach attaches the fragment to the presenter and hands over the arguments.
 * initData then builds the adapter, asks the presenter to load the groups (they come back through
 * getFactorDataSuccess) and, when both keys are present, opens the item list directly. Tapping a
 * group pushes a DetailFactorItemListFragment that shares the same presenter, and its save
 * callback refreshes this screen. Leaving through Save/Skip or the back icon reports the
 * presenter's factor item, and which of the two was used, to the listener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.api.services.detail.FactorConditionalData;
import com.garvetor.mobiletechbooks.model.api.services.detail.FactorData;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.adapter.ConditionalFactorAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.DetailFactorItemListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.FactorContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.FactorPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.OnConditionalFactorListener;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConditionalFactorFragment extends FragmentWithNavigationBar implements FactorContract.View,
        IBaseRcvListener<FactorConditionalData>, DetailFactorItemListFragment.OnSaveFactorItemListener {

    @Inject
    FactorPresenter mPresenter;

    @BindView(R.id.rcvFactors)
    RecyclerView rcvFactors;

    @BindView(R.id.tv_clear_all)
    View tvClearAll;

    @BindView(R.id.btn_save)
    Button btnSave;

    private ConditionalFactorAdapter mAdapter;
    /**
     * List handed to the adapter at creation; later results reach the adapter through setDataList.
     */
    private List<FactorConditionalData> mFactorConditionalData;
    //callback
    private OnConditionalFactorListener mOnConditionalFactorListener;
    /**
     * Set just before onBack: true for the navigation back icon, false for the Save/Skip button,
     * and passed to the listener.
     */
    private boolean isPressBackIcon;
    /**
     * Filled only when the second newInstance overload was used; if both are non-empty, initData
     * opens the item list straight away.
     */
    private String keyFactor, keyFactorItem;

    public ConditionalFactorFragment() {
    }

    public static ConditionalFactorFragment newInstance(Object objFactor, double laborRate,
                                                        ArrayList<FactorData> factorData) {
        Bundle args = new Bundle();
        // objFactor is stored as a Gson JSON string, which onAttach passes to the presenter's
        // setFactorItem.
        args.putString("ext_factor_data", new Gson().toJson(objFactor));
        args.putDouble("ext_detail_rate", laborRate);
        args.putParcelableArrayList("LIST_FACTOR_DATA", factorData);
        ConditionalFactorFragment fragment = new ConditionalFactorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ConditionalFactorFragment newInstance(Object objFactor, double laborRate,
                                                        ArrayList<FactorData> factorData,
                                                        String keyFactor, String keyFactorItem) {
        Bundle args = new Bundle();
        args.putString("ext_factor_data", new Gson().toJson(objFactor));
        args.putDouble("ext_detail_rate", laborRate);
        // The two keys let the screen open the matching item list on start (see initData).
        args.putString("KEY_FACTOR", keyFactor);
        args.putString("KEY_FACTOR_ITEM", keyFactorItem);
        args.putParcelableArrayList("LIST_FACTOR_DATA", factorData);
        ConditionalFactorFragment fragment = new ConditionalFactorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_main_conditional;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter gets this view and the argument data here, and initData later depends on
        // that state through getCurrencyUnit and getFactorItem.
        mPresenter.onAttachView(this);
        //get data from arguments
        double laborRate = 0d;
        String objectFactor = null;
        if (getArguments() != null) {
            mPresenter.setFactorData(getArguments().getParcelableArrayList("LIST_FACTOR_DATA"));
            objectFactor = getArguments().getString("ext_factor_data");
            laborRate = getArguments().getDouble("ext_detail_rate");
            if (getArguments().containsKey("KEY_FACTOR")) {
                keyFactor = getArguments().getString("KEY_FACTOR");
            }
            if (getArguments().containsKey("KEY_FACTOR_ITEM")) {
                keyFactorItem = getArguments().getString("KEY_FACTOR_ITEM");
            }
        }
        mPresenter.setLaborRate(laborRate);
        mPresenter.setFactorItem(objectFactor);
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigation) {
        topNavigation.setTopTitle(R.string.conditional_factors);
        topNavigation.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        topNavigation.setShowOptionMenu(false);
        topNavigation.setTopTitleColor(R.color.black);
    }

    @Override
    protected void initData() {
        super.initData();

        mFactorConditionalData = new ArrayList<>();
        //create adapter and bind to recyclerview
        mAdapter = new ConditionalFactorAdapter(mFactorConditionalData, this, mPresenter.getCurrencyUnit());
        //set span size; default layout : 2
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rcvFactors.setLayoutManager(layoutManager);
        rcvFactors.setAdapter(mAdapter);

        // Results arrive asynchronously through getFactorDataSuccess.
        mPresenter.loadListConditionalData();

        // keyFactor is the group header used for the lookup, and keyFactorItem is the path
        // forwarded to the item list.
        if (!TextUtils.isEmpty(keyFactor) && !TextUtils.isEmpty(keyFactorItem)) {
            gotoListData(keyFactor, keyFactorItem);
        }

        // Clear-all is shown only when the presenter holds factor items; INVISIBLE keeps its
        // layout space.
        if (!mPresenter.getFactorItem().isEmpty()) {
            tvClearAll.setVisibility(View.VISIBLE);
        } else {
            tvClearAll.setVisibility(View.INVISIBLE);
        }

        // The button reads Skip when nothing is selected and Save otherwise.
        if (mPresenter.getFactorItem().isEmpty()) {
            btnSave.setText(R.string.skip);
        } else {
            btnSave.setText(R.string.save);
        }
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void getFactorDataSuccess(List<FactorConditionalData> listData) {
        // Replaces the adapter's data with the presenter's result.
        mAdapter.setDataList(listData);
    }

    @Override
    public void onItemClick(FactorConditionalData data, int position) {
        // With no activity attached the tap is ignored.
        if (getActivity() != null) {
            DetailFactorItemListFragment factorFragment =
                    DetailFactorItemListFragment.newInstance(
                            data.getPath(), mPresenter.getListFactorDetailByName(data.getPath()));
            factorFragment.setPresenter(mPresenter);
            factorFragment.setOnSaveFactorItemListener(this);
            ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), factorFragment, true);
        }
    }

    @OnClick(R.id.btn_save)
    void onSkipOrSaveFactor() {
        // Marks this exit as coming from the button, not the back icon.
        isPressBackIcon = false;
        onBack();
    }

    @Override
    public void onSaveFactors() {
        // Called after items are saved in the detail list: the button switches to Save only when
        // items exist, clear-all follows the same check, and the groups are reloaded.
        if (!mPresenter.getFactorItem().isEmpty()) {
            btnSave.setText(R.string.save);
            tvClearAll.setVisibility(View.VISIBLE);
        } else {
            tvClearAll.setVisibility(View.INVISIBLE);
        }
        mPresenter.loadListConditionalData();
    }

    @Override
    public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType naviIconType) {
        if (naviIconType == NormalTopNavigationBar.TopNaviIconType.BACK_ICON) {
            isPressBackIcon = true;
            onBack();
        }
    }

    @Override
    protected void onBack() {
        //on close conditional factors
        if (mOnConditionalFactorListener != null) {
            // The listener gets the current factor item before navigating back; with no listener,
            // the screen only goes back.
            mOnConditionalFactorListener.onSaveFactor(mPresenter.getFactorItem(), isPressBackIcon);
        }
        super.onBack();
    }

    @OnClick(R.id.tv_clear_all)
    void onClearAllFactor() {
        // The confirmation dialog offers OK and Cancel, and only OK clears the factor item,
        // reloads the groups and hides clear-all; the Save/Skip label is left as it is.
        ArrayList<String> events = new ArrayList<>();
        events.add(EstimateDialog.TypeButtonDialog.OK.getValue());
        events.add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
        showCommonDialog(getString(R.string.confirm_clear), events, type -> {
            if (type == EstimateDialog.TypeButtonDialog.OK) {
                mPresenter.setFactorItem(null);
                mPresenter.loadListConditionalData();
                tvClearAll.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void gotoListData(String header, String path) {
        DetailFactorItemListFragment factorFragment =
                DetailFactorItemListFragment.newInstance(
                        header, mPresenter.getListFactorDetailByName(header), path);
        factorFragment.setPresenter(mPresenter);
        factorFragment.setOnSaveFactorItemListener(this);
        ActivityUtils.addFragment(R.id.flContainer, getFragmentManager(), factorFragment, true);
    }

    /**
     * Must be set before the screen is left for the result to be delivered.
     */
    public void setOnConditionalFactorListener(OnConditionalFactorListener onConditionalFactorListener) {
        this.mOnConditionalFactorListener = onConditionalFactorListener;
    }
}
