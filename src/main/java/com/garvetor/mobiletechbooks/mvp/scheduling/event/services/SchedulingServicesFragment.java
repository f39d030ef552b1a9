/*
 * Screen where the user picks any number of scheduling services from a grid and hands back their
 * names. initData builds the adapter and grid and wires the select-all row. It then asks the
 * presenter for the service list, which comes back through initListServiceDone. The select-all
 * label and the isSelectAll flag are recomputed from the list after loading and after each cell
 * tap, and are set directly when the row itself is tapped. Leaving through back or the done button
 * sorts the items by id and passes the selected names to the consumer given to newInstance.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.services;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.scheduling.service.SchedulingServiceModel;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

public class SchedulingServicesFragment extends FragmentWithNavigationBar implements SchedulingServicesContract.View {
    private final static String KEY_CLIENT = "key_client";
    private final static String KEY_SERVICES = "key_services";
    /**
     * True when every loaded item is selected. It decides both what a tap on the select-all row
     * does and which label the row shows.
     */
    private boolean isSelectAll;

    public static SchedulingServicesFragment newInstance(Client client, List<String> services, Consumer<List<String>> mListener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CLIENT, client);
        // The Bundle stores string lists as ArrayList. A null input stays null, so the presenter
        // can tell "never chosen" apart from an empty choice.
        bundle.putStringArrayList(KEY_SERVICES, (services == null) ? null : new ArrayList<>(services));
        SchedulingServicesFragment fragment = new SchedulingServicesFragment();
        fragment.setArguments(bundle);
        // The consumer lives only in this field, not in the arguments. A fragment rebuilt from
        // saved state starts with it null, and onBack then calls no consumer.
        fragment.mListener = mListener;
        return fragment;
    }

    @BindView(R.id.rcv_service)
    RecyclerView rcvService;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.select_all_tv)
    TextView tvSelectAll;

    @Inject
    SchedulingServicesPresenter mPresenter;

    private Consumer<List<String>> mListener;

    private SchedulingServicesAdapter mSchedulingServicesAdapter;

    private List<SchedulingServiceModel> mSchedulingServiceList;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_scheduling_services;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttachView(this);
    }

    @Override
    protected void initData() {
        mPresenter.onAttachView(this);
        // The adapter starts empty, and the real list arrives later through initListServiceDone.
        mSchedulingServicesAdapter = new SchedulingServicesAdapter(new ArrayList<>(), (schedulingServiceModel, pos) -> {
            if (pos != RecyclerView.NO_POSITION) {
                // The tapped item is already toggled, so recomputing over the whole list keeps the
                // select-all label in step; for example, unticking one of five selected items
                // turns the label back to select all.
                isSelectAll();
            }
        });

        // Four columns on tablets, three otherwise.
        GridLayoutManager grid = new GridLayoutManager(getContext(), isTablet() ? 4 : 3);
        rcvService.setLayoutManager(grid);
        rcvService.setAdapter(mSchedulingServicesAdapter);
        llSelectAll.setOnClickListener(v -> {
            // Every item is set to the opposite of the current all-selected state. If all five are
            // selected, all five are cleared; if only two of five are selected, all five become
            // selected.
            for (SchedulingServiceModel item : mSchedulingServiceList) {
                item.setSelected(!isSelectAll);
            }

            if (isSelectAll) {
                tvSelectAll.setText(R.string.select_all);
                isSelectAll = false;
            } else {
                tvSelectAll.setText(R.string.deselect_all);
                isSelectAll = true;
            }
            // The same list goes back to the adapter so the changed flags reach the cells.
            mSchedulingServicesAdapter.setDataList(mSchedulingServiceList);

        });
        if (getArguments() != null) {
            ArrayList<String> listServiceSelected = getArguments().getStringArrayList(KEY_SERVICES);
            // Without arguments no list is requested, so the grid stays empty.
            mPresenter.initServiceList(getContext(), listServiceSelected);
        }

    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        normalTopNavigationBar.setTopTitle(R.string.scheduling_services_title);
        normalTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        normalTopNavigationBar.setShowOptionMenu(false);
        normalTopNavigationBar.setTopTitleColor(R.color.black);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void initListServiceDone(List<SchedulingServiceModel> tempList) {
        mSchedulingServiceList = tempList;
        // Sets the label before the first draw; for example, with three of three preselected it
        // reads deselect all.
        isSelectAll();
        mSchedulingServicesAdapter.setDataList(mSchedulingServiceList);
    }

    @OnClick(R.id.btn_done)
    public void onClickDone() {
        onBack();
    }

    @Override
    protected void onBack() {
        List<String> list = new ArrayList<>();
        if (mSchedulingServicesAdapter.getDataList() != null) {
            // Sorts the adapter's list in place by id, so the returned names follow id order
            // whatever order the cells were in.
            Collections.sort(mSchedulingServicesAdapter.getDataList(), (o1, o2) -> o1.getId() - o2.getId());
            for (SchedulingServiceModel item : mSchedulingServicesAdapter.getDataList()) {
                if (item.isSelected()) {
                    // The value collected is getNameServer, not the display name shown in the
                    // cell.
                    list.add(item.getNameServer());
                }
            }
        }
        // The consumer receives a list, which is empty when nothing is selected, before the base
        // back handling runs.
        if (mListener != null) mListener.accept(list);
        super.onBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the consumer cleared once the view is destroyed, a later onBack hands nothing back.
        mListener = null;
        mPresenter.onDetachView();
    }

    private void isSelectAll() {
        if (mSchedulingServiceList != null) {
            // Looks for any unselected item. Finding one means not all items are selected. An
            // empty list finds none and therefore counts as all selected.
            SchedulingServiceModel itemServiceFilter = mSchedulingServiceList.stream().filter(i -> !i.isSelected()).findAny().orElse(null);
            if (itemServiceFilter != null) {
                tvSelectAll.setText(R.string.select_all);
                isSelectAll = false;
            } else {
                tvSelectAll.setText(R.string.deselect_all);
                isSelectAll = true;
            }
        }
    }
}
