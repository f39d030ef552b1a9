/*
 * Edits the list of technicians assigned to a job and then returns it. onCreate reads the
 * arguments written by newInstance and copies the wrapped list into mAssignedList. initData needs
 * those fields and the bound views, and hands that same list to the adapter. Every later edit
 * (remove, calculator done, picker merge) therefore changes the list in place, then calls a notify
 * method and updateAssignedTotal. The calculator and the picker run as child fragments in
 * fl_tech_assign_child and report back through callbacks. onDone puts the list in the wrap object
 * and delivers it to the target fragment.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedToWrapObject;
import com.garvetor.mobiletechbooks.model.assignment.AssignServiceUtil;
import com.garvetor.mobiletechbooks.mvp.common.assign.OnCalculatorListener;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The technicians assigned to a vehicle with their amounts. A row's calculator opens
 * TechAssignDetailFragment (in this screen's own container) to split the vehicle's services;
 * "add" opens the technician picker. Done hands the list back to the target fragment under
 * "ASSIGNED_TO_WRAP_OBJECT_KEY".
 */
public class TechAssignListFragment extends FragmentWithNavigationBar implements TechAssignListAdapter.IAssignToListener {
    /**
     * One key serves both the argument bundle and the result Intent extra, so the caller reads the
     * result under the key it passed the input under.
     */
    public static final String ASSIGNED_TO_WRAP_OBJECT_KEY = "ASSIGNED_TO_WRAP_OBJECT_KEY";

    @BindView(R.id.rcv_tech)
    RecyclerView rcvTech;
    @BindView(R.id.tv_amount_assignable)
    AppCompatTextView tvAmountAssignable;
    @BindView(R.id.tv_assigned_total)
    AppCompatTextView tvAssignedTotal;

    /**
     * Supplies the title and is reused as the result object in onDone, which replaces its
     * technician list.
     */
    private AssignedToWrapObject mWrapObject;
    /**
     * A copy of the wrapped list, so adding or removing rows leaves the wrapped list unchanged
     * until onDone. The adapter holds this same instance.
     */
    private List<AssignedTo> mAssignedList;
    /**
     * The amount available to split. It is shown as given and passed to the calculator, and is
     * never recomputed here.
     */
    private double mAssignableTotal;
    /**
     * Read only in initData.
     */
    private boolean mIsOpenDirect;
    private double[] mPackageAmounts;
    private String mCurrency;
    private TechAssignListAdapter mAdapter;

    /**
     * Everything travels in the arguments bundle, so the values come back if the fragment is
     * recreated.
     */
    public static TechAssignListFragment newInstance(AssignedToWrapObject wrapObject, double assignableTotal,
                                                     boolean isOpenDirect, double[] packageAmounts) {
        Bundle args = new Bundle();
        args.putSerializable(ASSIGNED_TO_WRAP_OBJECT_KEY, wrapObject);
        args.putDouble("ext_assignable_total", assignableTotal);
        args.putBoolean("ext_open_direct", isOpenDirect);
        args.putDoubleArray("ext_package_amounts", packageAmounts);
        TechAssignListFragment fragment = new TechAssignListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance fails here, rather than later on a null field.
        Bundle args = Objects.requireNonNull(getArguments());
        mWrapObject = (AssignedToWrapObject) args.getSerializable(ASSIGNED_TO_WRAP_OBJECT_KEY);
        mAssignableTotal = args.getDouble("ext_assignable_total");
        mIsOpenDirect = args.getBoolean("ext_open_direct");
        mPackageAmounts = args.getDoubleArray("ext_package_amounts");
        // A null wrap object or null list gives an empty list, so the adapter and the total never
        // see null. For example, a wrap holding [A, B] gives a new two-element list.
        mAssignedList = mWrapObject != null && mWrapObject.getAssignedTechList() != null
                ? new ArrayList<>(mWrapObject.getAssignedTechList()) : new ArrayList<>();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_tech_assign_list;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        // Falls back to the generic assign-to title when there is no wrap object or no client
        // name.
        navigationBar.setTopTitle(mWrapObject != null && mWrapObject.getClientName() != null
                ? mWrapObject.getClientName() : getString(R.string.assign_to));
        navigationBar.setTopTitleColor(R.color.black);
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    protected void initData() {
        super.initData();
        // The currency is read once and used for both labels and the adapter.
        mCurrency = mPreferManager.getClientCurrencyUnit(Objects.requireNonNull(getActivity()));
        tvAmountAssignable.setText(CommonUtil.formatAmountToString(mAssignableTotal, mCurrency));
        mAdapter = new TechAssignListAdapter(mAssignedList, mCurrency, mPreferManager.getPermission(), this);
        rcvTech.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvTech.setAdapter(mAdapter);
        updateAssignedTotal();
        // coming straight from the picker with one technician: the calculator opens at once
        if (mIsOpenDirect && mAssignedList.size() == 1) {
            onShowCalculator(0);
        }
    }

    /**
     * Sums the amounts in the current list; an empty list shows zero. For example, 40.0 and 60.5
     * give 100.5, formatted with mCurrency. The sum is not checked against mAssignableTotal.
     */
    private void updateAssignedTotal() {
        double total = 0;
        for (AssignedTo assignedTo : mAssignedList) {
            total += assignedTo.getAmount();
        }
        tvAssignedTotal.setText(CommonUtil.formatAmountToString(total, mCurrency));
    }

    /**
     * Row taps are ignored on this screen.
     */
    @Override
    public void onItemClick(AssignedTo assignedTo, int position) {
    }

    @Override
    public void onRemoveAssignedTech(int position) {
        // An out-of-range position is ignored instead of throwing IndexOutOfBoundsException.
        if (position < 0 || position >= mAssignedList.size()) return;
        mAssignedList.remove(position);
        // Notifying after the removal keeps the adapter in step with the shared list; the total is
        // then recomputed from the rows that remain.
        mAdapter.notifyItemRemoved(position);
        updateAssignedTotal();
    }

    @Override
    public void onAmountChanged(int position) {
        // Only the sum label is refreshed here.
        updateAssignedTotal();
    }

    @Override
    public void onShowCalculator(int position) {
        if (position < 0 || position >= mAssignedList.size()) return;
        // The calculator gets the whole list, the services computed for the chosen technician
        // against that list, the assignable total and the row index. onDone ignores the model it
        // receives and redraws every row, so changes appear only through the list's shared
        // objects.
        Fragment fragment = TechAssignDetailFragment.newInstance(mAssignedList,
                AssignServiceUtil.getAssignServiceList(mPreferManager, mAssignedList.get(position), mAssignedList),
                mAssignableTotal, position, new OnCalculatorListener() {
                    @Override
                    public void onDone(AssignedTo model) {
                        // The calculator is popped off the child back stack before the list is
                        // refreshed.
                        getChildFragmentManager().popBackStack();
                        mAdapter.notifyDataSetChanged();
                        updateAssignedTotal();
                    }

                    @Override
                    public void onBack() {
                        getChildFragmentManager().popBackStack();
                    }
                });
        // The child goes into this fragment's own container and child manager, which is the
        // manager the callbacks pop.
        ActivityUtils.addFragment(R.id.fl_tech_assign_child, getChildFragmentManager(), fragment, true);
    }

    @OnClick(R.id.btn_add_tech)
    public void onAddTech() {
        // The picker gets a copy, so it cannot change mAssignedList; the callback rebuilds the
        // list instead.
        Fragment fragment = TechSelectFragment.newInstance(new ArrayList<>(mAssignedList), list -> {
            // Rebuilds the list in the picker's order. A technician whose user id matches keeps
            // its existing AssignedTo and amount; otherwise the picked object is used. Technicians
            // not picked are dropped. For example, current [A:50, B:30] with picks [B', C] gives
            // [B:30, C].
            List<AssignedTo> kept = new ArrayList<>();
            for (AssignedTo picked : list) {
                AssignedTo existing = null;
                for (AssignedTo assignedTo : mAssignedList) {
                    // Entries without a user never match, so they count as new picks.
                    if (assignedTo.getUser() != null && picked.getUser() != null
                            && Objects.equals(assignedTo.getUser().get_id(), picked.getUser().get_id())) {
                        existing = assignedTo;
                        break;
                    }
                }
                kept.add(existing != null ? existing : picked);
            }
            // The list is cleared and refilled instead of reassigned because the adapter holds
            // this instance.
            mAssignedList.clear();
            mAssignedList.addAll(kept);
            mAdapter.notifyDataSetChanged();
            updateAssignedTotal();
        });
        ActivityUtils.addFragment(R.id.fl_tech_assign_child, getChildFragmentManager(), fragment, true);
    }

    @OnClick(R.id.btn_done)
    public void onDone() {
        // Reusing the incoming wrap object sends its other fields back unchanged; if there is
        // none, a fresh object is used.
        AssignedToWrapObject result = mWrapObject != null ? mWrapObject : new AssignedToWrapObject();
        // The result carries the working list itself, not a copy.
        result.setAssignedTechList(mAssignedList);
        // Without a target fragment nothing is delivered, but the screen still closes.
        if (getTargetFragment() != null) {
            Intent data = new Intent();
            data.putExtra(ASSIGNED_TO_WRAP_OBJECT_KEY, result);
            // The target's onActivityResult is called directly, with its stored request code and
            // RESULT_OK.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        }
        onBack();
    }
}
