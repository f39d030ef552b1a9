/*
 * Shows either the packages or the services of a Detail in a list, picked by a flag passed through
 * the arguments bundle. onAttach reads the bundle. initData builds the adapter once a
 * DetailPresenter has been injected. Row taps and the create button open NewDetailPackageFragment
 * on top, with this fragment as its save listener. Save results and deactivations go on to the
 * listener set by the caller, and saves also carry the position of the last opened row.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.listall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.api.services.detail.FactorData;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.NewDetailPackageFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.OnSavePackageServiceListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.presenter.DetailPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ListALlFragment extends FragmentWithNavigationBar implements IListAllListener, OnSavePackageServiceListener,
        IServiceProperties {

    @BindView(R.id.rv_list_all_package_service)
    RecyclerView rvList;
    @BindView(R.id.acb_create)
    AppCompatButton acbCreate;

    private ListAllAdapter mAdapter;
    private List<DetailPackageService> mList;
    private boolean isPackage;
    private DetailPresenter detailPresenter;
    private ArrayList<FactorData> mFactorDatas;
    private Detail mDetail;
    private OnSavePackageServiceListener mOnSavePackageServiceListener;
    /**
     * Position of the row last opened for editing; it is -1 until onItemClick runs and is sent
     * along with every save result.
     */
    private int mCurrentSelectedItem = -1;

    public ListALlFragment() {
    }

    /**
     * Packs the detail, the package-or-service flag and the factor data into the arguments that
     * onAttach reads back, so the keys must match the ones used there.
     */
    public static ListALlFragment newInstance(final Detail detail, final boolean isPackage,
                                              final ArrayList<FactorData> factorDatas) {
        final Bundle args = new Bundle();
        args.putParcelableArrayList("LIST_FACTOR_DATA", factorDatas);
        args.putSerializable("DETAIL_OBJECT", detail);
        args.putBoolean("IS_PACKAGE", isPackage);
        final ListALlFragment fragment = new ListALlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Defaults, so the adapter gets an empty list when there are no arguments or the detail is
        // absent.
        mList = new ArrayList<>();
        mFactorDatas = new ArrayList<>();
        if (getArguments() != null) {
            mFactorDatas = getArguments().getParcelableArrayList("LIST_FACTOR_DATA");
            // A missing flag counts as package mode.
            isPackage = getArguments().getBoolean("IS_PACKAGE", true);
            mDetail = (Detail) getArguments().getSerializable("DETAIL_OBJECT");
            if (mDetail != null) {
                // Picks which of the detail's two lists is shown; the same flag later chooses the
                // title and the button text.
                mList = isPackage ? mDetail.getPackages() : mDetail.getServices();
            }
        }
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull final NormalTopNavigationBar normalTopNavigationBar) {
        normalTopNavigationBar.setTitleAllCaps(true);
        normalTopNavigationBar.setShowOptionMenu(false);
        normalTopNavigationBar.setTopTitle(isPackage ? R.string.title_list_package : R.string.title_list_service);
        normalTopNavigationBar.setTopTitleColor(R.color.white);
        normalTopNavigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        normalTopNavigationBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_detail_list_package_service;
    }

    /**
     * setDetailPresenter must be called before this runs; without a presenter it returns early and
     * the list gets no adapter or layout manager.
     */
    @Override
    protected void initData() {
        super.initData();
        if (detailPresenter == null) {
            return;
        }

        // With no item animator, notifyItemChanged in deActivePackageService redraws the row
        // without a change animation.
        rvList.setItemAnimator(null);
        boolean isOwner = detailPresenter.isAdminPermission();
        mAdapter = new ListAllAdapter(mList, this, isOwner, isPackage, detailPresenter.getCurrencyUnit());
        // Tablets lay the rows out in two staggered columns; other devices use a single column.
        if (isTablet()) {
            rvList.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        } else {
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        rvList.setAdapter(mAdapter);
        // Only users with admin permission see the create button; the same check sets the
        // adapter's admin flag.
        acbCreate.setVisibility(detailPresenter.isAdminPermission() ? View.VISIBLE : View.GONE);
        acbCreate.setText(isPackage ? R.string.button_create_a_new_package : R.string.button_create_a_new_service);
    }

    @Override
    public void onLoadMore(int page) {

    }

    @Override
    public void onItemClick(DetailPackageService detailPackageService, int position) {
        goToNewDetailPacketFragment(detailPackageService, position);
    }

    /**
     * Runs after the row has already marked the item inactive. Passing the item as payload rebinds
     * just that row, so the check icon hides. The change then goes to the parent listener, which
     * must have been set.
     */
    @Override
    public void deActivePackageService(DetailPackageService detailPackageService, int position) {
        mAdapter.notifyItemChanged(position, detailPackageService);
        mOnSavePackageServiceListener.deActivePackageServiceUpdate(detailPackageService, position);
    }

    /**
     * Stores the position first so a later onSavePackageService can report which row was edited;
     * needs mDetail, whose labor rate is passed to the editor.
     */
    private void goToNewDetailPacketFragment(final DetailPackageService detailPackageService, final int selectedItem) {
        mCurrentSelectedItem = selectedItem;
        if (getActivity() != null) {
            final NewDetailPackageFragment newDetailPackageFragment = NewDetailPackageFragment.newInstance(mDetail.getLaborRate(),
                    isPackage, true, detailPackageService, mFactorDatas);
            newDetailPackageFragment.setOnSavePackageServiceListener(this);
            // The editor is added into flContainer over this fragment, and its save callback comes
            // back to onSavePackageService here.
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), newDetailPackageFragment, true);
        }
    }

    /**
     * Builds the same editor as for a row, but without an item, for creating a new entry;
     * mCurrentSelectedItem is not changed here.
     */
    @OnClick(R.id.acb_create)
    void onClickButtonCreate() {
        if (getActivity() != null) {
            final NewDetailPackageFragment newDetailPackageFragment = NewDetailPackageFragment.newInstance(mDetail.getLaborRate(),
                    isPackage, mFactorDatas);
            newDetailPackageFragment.setOnSavePackageServiceListener(this);
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), newDetailPackageFragment, true);
        }
    }

    /**
     * Adds the stored row position to the editor's result; does nothing if no listener was set.
     */
    @Override
    public void onSavePackageService(DetailPackageService detailPackageService, boolean isCreate) {
        if (mOnSavePackageServiceListener != null) {
            mOnSavePackageServiceListener.onSavePackageService(detailPackageService, isCreate, mCurrentSelectedItem);
        }
    }

    public void setOnSavePackageServiceListener(OnSavePackageServiceListener onSavePackageServiceListener) {
        mOnSavePackageServiceListener = onSavePackageServiceListener;
    }

    public void setDetailPresenter(DetailPresenter detailPresenter) {
        this.detailPresenter = detailPresenter;
    }
}
