/*
 * Lets the user choose which services and sub-items go to one technician, shows the running total,
 * and writes the result back into the caller's assignee list. newInstance fills every field
 * through setters before the fragment is shown, and initData depends on them being set. initData
 * also needs the injected PreferManager, and it builds the adapter over a shallow copy of the
 * service DTOs. The adapter reports selection changes back to this fragment, which then updates
 * the amount text. onDone turns the selections into AssignedService entries and a summary
 * AssignedTo, replaces the entry at mAssignedPosition in the caller's list, and notifies the
 * callback.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedService;
import com.garvetor.mobiletechbooks.model.assignedTo.AssignedTo;
import com.garvetor.mobiletechbooks.model.assignment.DisplayAssignServiceDto;
import com.garvetor.mobiletechbooks.mvp.common.assign.OnCalculatorListener;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class TechAssignDetailFragment extends FragmentWithNavigationBar {
    private List<AssignedTo> mAssignedToList;
    /**
     * New list holding the same DTO objects the caller passed. Clearing or selecting items
     * therefore changes the caller's objects too.
     */
    private List<DisplayAssignServiceDto> mSubServicesDto;
    /**
     * The value from newInstance is replaced in initData by a total computed from the selected
     * DTOs.
     */
    private double mAssignableTotal;
    /**
     * Index of the technician being edited. mAssignedToList must hold an entry with a user at this
     * index, for both the name label and onDone.
     */
    private int mAssignedPosition;
    private String mCurrency;

    @BindView(R.id.tv_amount) AppCompatTextView tvAmount;
    @BindView(R.id.tv_tech_name) AppCompatTextView tvTechName;
    @BindView(R.id.rcv_calculator) RecyclerView rcvCalculator;
    @BindView(R.id.linear_fragment_tech_assgin_detail_assigned) LinearLayout assignedLinear;

    @Inject PreferManager mPreferManager;

    private OnCalculatorListener mCallback;
    private TechAssignDetailMainAdapter mAdapter;

    /**
     * Stores the arguments directly in fields. The list passed as assignedTos is kept as the same
     * object, so onDone's replacement is visible to the caller.
     */
    public static TechAssignDetailFragment newInstance(List<AssignedTo> assignedTos,
                                                       List<DisplayAssignServiceDto> dtoList,
                                                       double amount, int currentPosition,
                                                       OnCalculatorListener listener) {
        TechAssignDetailFragment fragment = new TechAssignDetailFragment();
        fragment.setAssignedToList(assignedTos);
        fragment.setSubServicesDto(dtoList);
        fragment.setAssignableTotal(amount);
        fragment.setAssignedPosition(currentPosition);
        fragment.setCallback(listener);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_tech_assgin_detail;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topNavigationBar) {
        topNavigationBar.setTopTitle(R.string.assign_to);
        topNavigationBar.setTopTitleColor(R.color.black);
        topNavigationBar.setTitleAllCaps(true);
        topNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    @Override
    protected void initData() {
        // requireNonNull throws if the fragment is not attached to an activity when this runs.
        mCurrency = mPreferManager.getClientCurrencyUnit(Objects.requireNonNull(getActivity()));

        initAssignedView();

        mAdapter = new TechAssignDetailMainAdapter(mSubServicesDto, mCurrency,
                isTablet(), CommonUtil.getScreenWidth(getActivity()), new TechAssignDetailMainAdapter.ICalculatorMainListener() {
            // Left empty: selection changes reach this fragment only through
            // onUpdateTotalAmountSelected.
            @Override
            public void onItemClick(DisplayAssignServiceDto model, int position) {
            }

            @Override
            public void onUpdateTotalAmountSelected(double totalAmountSelected) {
                updateTotal(totalAmountSelected);
            }
        });
        rcvCalculator.setAdapter(mAdapter);
        rcvCalculator.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvTechName.setText(mAssignedToList.get(mAssignedPosition).getUser().getName());
        // Recomputed here so the label starts from the DTOs' current selection state rather than
        // from the amount passed in.
        mAssignableTotal = getTotalDisplayAssignService(mSubServicesDto);
        tvAmount.setText(CommonUtil.formatAmountToString(mAssignableTotal, mCurrency));
    }

    /**
     * Hides the section when there are no assignees. Otherwise it shows the section as soon as one
     * assignee has a non-empty assigned-service list. If none do, the visibility is left as the
     * layout defines it.
     */
    private void initAssignedView() {
        if (mAssignedToList == null || mAssignedToList.isEmpty()) {
            assignedLinear.setVisibility(View.GONE);
        } else {
            for (AssignedTo to: mAssignedToList) {
                if ((to.getAssignedServices() != null) && !to.getAssignedServices().isEmpty()) {
                    assignedLinear.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    @OnClick(R.id.btn_done)
    public void onDone() {
        List<DisplayAssignServiceDto> listNoAmount = mAdapter.getDataList();
        List<AssignedService> assignedServices = new ArrayList<>();
        for (var object: listNoAmount) {
            if (object == null) {
                continue;
            }
            // A selected main item becomes one entry worth amount times fixed value, with a fixed
            // value of 0 treated as 1. For example, amount 80 at 0.5 gives 40, and at 0 it gives
            // 80.
            if (object.isSelected()) {
                AssignedService item = new AssignedService();
                item.setName(object.getName());
                double priceFixed = object.getFixedValue() == 0 ? 1 : object.getFixedValue();
                item.setValue(object.getAmount() * priceFixed);
                assignedServices.add(item);
            } else {
                // For an unselected main item, each selected sub-item becomes its own entry named
                // "Main: Sub" at the sub-item's unscaled amount.
                for (var subObject: object.getSubList()) {
                    if (subObject.isSelected()) {
                        AssignedService item = new AssignedService();
                        String name = object.getName() + ": " + subObject.getName();
                        item.setName(name);
                        item.setValue(subObject.getAmount());
                        assignedServices.add(item);
                    }
                }
            }
        }
        // The amount, note and check-all flag come from getDataSaved. The user is carried over
        // from the existing entry before the entry is replaced in place.
        AssignedTo savingDataObj = getDataSaved(mAdapter.getTotalAmountSelected());
        savingDataObj.setUser(mAssignedToList.get(mAssignedPosition).getUser());
        savingDataObj.setAssignedServices(assignedServices);
        mAssignedToList.set(mAssignedPosition, savingDataObj);
        if (mCallback != null) {
            mCallback.onDone(savingDataObj);
        }
    }

    @OnClick(R.id.tv_clear_all)
    public void onClearAll() {
        // Only a YES answer resets every DTO and refreshes the list. The total label is then taken
        // from the adapter's recalculated selected amount.
        showYesNoConfirmDialog(getString(R.string.assignment_dialog_reset_confirm), typeButtonDialog -> {
            if (typeButtonDialog == EstimateDialog.TypeButtonDialog.YES) {
                mSubServicesDto.forEach(DisplayAssignServiceDto::clear);
                mAdapter.notifyDataSetChanged();
                updateTotal(mAdapter.getTotalAmountSelected());
            }
        });
    }

    @Override
    protected void onBack() {
        if (mCallback != null) {
            mCallback.onBack();
        }
    }

    private void setAssignedPosition(int assignedPosition) {
        this.mAssignedPosition = assignedPosition;
    }

    private void setAssignableTotal(double assignableTotal) {
        this.mAssignableTotal = assignableTotal;
    }

    private void setAssignedToList(List<AssignedTo> assignedToList) {
        this.mAssignedToList = assignedToList;
    }

    private void setSubServicesDto(List<DisplayAssignServiceDto> subServices) {
        // The copy protects against later changes to the caller's list structure, but not to the
        // DTOs inside it.
        this.mSubServicesDto = new ArrayList<>(subServices);
    }

    private void setCallback(OnCalculatorListener callback) {
        this.mCallback = callback;
    }

    /**
     * Changes only the label; mAssignableTotal keeps its initData value.
     */
    private void updateTotal(double totalAmountSelected) {
        tvAmount.setText(CommonUtil.formatAmountToString(totalAmountSelected, mCurrency));
    }

    /**
     * Joins the names of the selected sub-items with ", ", so selected A and C give "A, C". It
     * returns an empty string when none are selected.
     */
    private String getMainNote(DisplayAssignServiceDto mainDto) {
        List<String> noteList = new ArrayList<>();
        mainDto.getSubList().forEach(object -> {
            if (object.isSelected()) {
                noteList.add(object.getName());
            }
        });
        return TextUtils.join(", ", noteList);
    }

    /**
     * Returns true only when the first item has a non-zero fixed value and every main item after
     * it is selected with exactly that fixed value. Non-main items are skipped, and the first item
     * is checked only for a non-zero value. For example, first 0.5 with a later selected main item
     * at 0.5 gives true. If that later main item is unselected or at 0.25, the result is false.
     */
    private boolean checkAllFixed(List<DisplayAssignServiceDto> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        double fixedValue = list.get(0).getFixedValue();
        if (fixedValue == 0) {
            return false;
        }

        for (int i = 1; i < list.size(); i++) {
            DisplayAssignServiceDto object = list.get(i);
            if (!object.isMain()) {
                continue;
            }
            if (!object.isSelected() || fixedValue != object.getFixedValue()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds one note entry per selected item, or per item with any selected sub-item, joined by
     * ", ". Selected "oil" at 0.5 gives "1/2 OIL", while unselected "brakes" with selected "pads"
     * gives "BRAKES: pads". The fixed value is stored only when checkAllFixed holds.
     */
    private AssignedTo getDataSaved(double totalAmountSelected) {
        AssignedTo assignedTo = new AssignedTo();
        List<String> noteList = new ArrayList<>();
        final Locale locale = Locale.getDefault();
        mSubServicesDto.forEach(object -> {
            if (object.isSelected()) {
                String ratio;
                // Exact double comparisons: only these three literal values get a ratio prefix,
                // and any other value gets none.
                if (object.getFixedValue() == 0.5) {
                    ratio = "1/2 ";
                } else if (object.getFixedValue() == 0.3333333333333333) {
                    ratio = "1/3 ";
                } else if (object.getFixedValue() == 0.25) {
                    ratio = "1/4 ";
                } else {
                    ratio = "";
                }
                noteList.add(ratio + object.getName().toUpperCase(locale));
            } else if (object.getSubList() != null && object.getSubList().stream().anyMatch(DisplayAssignServiceDto::isSelected)) {
                noteList.add(object.getName().toUpperCase(locale) + ": " + getMainNote(object));
            }
        });
        // Rounded to two decimals before saving, e.g. 33.333 becomes 33.33.
        assignedTo.setAmount(CommonUtil.roundAmount(totalAmountSelected, 2));
        assignedTo.setNote(TextUtils.join(", ", noteList));
        assignedTo.setCheckAllDefault(checkAllFixed(mSubServicesDto));
        if (assignedTo.isCheckAllDefault()) {
            assignedTo.setFixedValue(mSubServicesDto.get(0).getFixedValue());
        }
        return assignedTo;
    }

    /**
     * Adds each selected item's amount, multiplied by its fixed value when that value is non-zero.
     * A selected sub-item adds its plain amount when the parent's fixed value is 0, and otherwise
     * its amount times its own fixed value. For example, selected main 100 at 0.5 plus a sub-item
     * of 20 under a parent at 0 gives 70.
     */
    private double getTotalDisplayAssignService(List<DisplayAssignServiceDto> dtos) {
        double total = 0d;
        for (DisplayAssignServiceDto dto: dtos) {
            if (dto.isSelected()) {
                total += dto.getFixedValue() == 0 ? dto.getAmount(): dto.getAmount() * dto.getFixedValue();
            }
            if (dto.getSubList() != null) {
                for (DisplayAssignServiceDto subDto: dto.getSubList()) {
                    if (subDto.isSelected()) {
                        total += dto.getFixedValue() == 0 ? subDto.getAmount(): subDto.getAmount() * subDto.getFixedValue();
                    }
                }
            }
        }
        return total;
    }
}
