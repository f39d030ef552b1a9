/*
 * Shows checklist items in a checkable RecyclerView and reports them back through a done callback.
 * Items arrive as JSON in the arguments built by newInstance. Each is wrapped as checked or
 * unchecked by whether its status is "complete", and the done button's style follows whether all
 * are checked. Pressing done either leaves the screen or, while editing with unchecked items,
 * flags the adapter as checking and shows a reminder dialog. The host collects results through
 * saveServiceData, which passes the item list, whether done led back, and the state string to the
 * callback.
 */
package com.garvetor.mobiletechbooks.mvp.checklists;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.CheckedModel;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.CheckListDetail;
import com.garvetor.mobiletechbooks.mvp.checklists.adapters.CheckListAdapter;
import com.garvetor.mobiletechbooks.mvp.common.dialog.checklist.CheckListDialog;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.common.menu.ISlideMenuListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.IPhoneServiceView;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceDto;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CheckListFragment extends FragmentWithNavigationBar implements IPhoneServiceView, IServiceProperties, ISlideMenuListener, CheckListContract.View {
    /**
     * Receives the parsed item list, whether done led straight back, and the state string given to
     * newInstance.
     */
    public interface IAllCheckListChecked {
        void done(List<CheckListDetail> mCheckList, boolean isPress, String myState);
    }

    @BindView(R.id.btn_check_list_done)
    Button doneBut;
    @BindView(R.id.recycler_check_list_check_list)
    RecyclerView checkListRecycler;
    @Inject
    CheckListPresenter mCheckListPresenter;
    @BindView(R.id.text_check_list_check_no_check_list)
    TextView noCheckListText;
    @Inject
    PreferManager preferManager;

    private CheckListAdapter checkListAdapter;
    /**
     * Parsed from the arguments. checkedCheckList wraps each of these same items together with a
     * checked flag.
     */
    private List<CheckListDetail> checkListDetailList;
    private List<CheckedModel<CheckListDetail>> checkedCheckList;
    private CheckListType mCheckListType;

    private IAllCheckListChecked mDoneCallback = null;
    private boolean mIsEdit;
    private boolean mIsSaving;
    /**
     * Set only when done leads straight back, and passed to the callback as isPress.
     */
    private boolean pressDoneButton = false;
    /**
     * Compared without regard to case against "ADD_TO_INVOICE" to choose the dialog wording.
     */
    private String mState = "";

    public enum CheckListType {
        INVOICE,
        ESTIMATE,
        WORK_ORDER
    }

    /**
     * The list travels as Gson JSON and is parsed again in initData. A null list turns into the
     * JSON null and parses back to null, which leaves the screen in its empty state.
     */
    public static CheckListFragment newInstance(List<CheckListDetail> checkListDetailList, CheckListType type, String state, boolean isEdit, boolean isSaving) {
        Bundle args = new Bundle();
        args.putString("KeyCheckList", new Gson().toJson(checkListDetailList));
        args.putString("KEY_STATE", state);
        args.putBoolean("KeyCheckListIsEdit", isEdit);
        args.putSerializable("KeyCheckListType", type);
        args.putBoolean("KeyCheckListIsSaving", isSaving);
        CheckListFragment mCheckListFragment = new CheckListFragment();
        mCheckListFragment.setArguments(args);
        return mCheckListFragment;
    }

    public void setDoneCallback(IAllCheckListChecked mDoneCallback) {
        this.mDoneCallback = mDoneCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navBar) {
        // Only ESTIMATE uses the plain checklist title. INVOICE, WORK_ORDER and a null type all
        // get the QA title.
        if (CheckListType.ESTIMATE.equals(mCheckListType)) {
            navBar.setTopTitle(R.string.check_list_fragment);
        } else {
            navBar.setTopTitle(R.string.check_list_qa_fragment);
        }
        navBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        navBar.setShowOptionMenu(false);
        navBar.setTopTitleColor(R.color.black);
    }


    @Override
    protected void initData() {
        // The TypeToken keeps the generic element type, so Gson builds CheckListDetail objects
        // rather than maps.
        Type collectionType = new TypeToken<ArrayList<CheckListDetail>>() {
        }.getType();
        checkListDetailList = new Gson().fromJson(getArguments().getString("KeyCheckList"), collectionType);
        checkedCheckList = new ArrayList<>();
        if (checkListDetailList != null) {
            for (CheckListDetail checkListDetail : checkListDetailList) {
                // The compare is exact and case-sensitive, so a status of "Complete" or null
                // starts unchecked.
                boolean isCheck = "complete".equals(checkListDetail.getStatus());
                checkedCheckList.add(new CheckedModel<>(checkListDetail, isCheck));
            }
        }
        mCheckListType = (CheckListType) getArguments().getSerializable("KeyCheckListType");

        // mIsSaving is only read further down, so this styling follows the check state; the saving
        // branch below then restyles the button.
        checkAllChecklistSuccess();

        String name = preferManager.getUserName();
        String id = preferManager.getUserId();


        mIsSaving = getArguments().getBoolean("KeyCheckListIsSaving");
        mIsEdit = getArguments().getBoolean("KeyCheckListIsEdit");
        // The adapter gets the wrapped list, a callback with the toggled row's position, the two
        // status strings, the type, the current user's name and id, and the edit flag.
        checkListAdapter = new CheckListAdapter(checkedCheckList, null,
                position -> onItemChecked(position),
                "complete",
                "incomplete",
                mCheckListType,
                name,
                id,
                mIsEdit
        );
        checkListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        checkListRecycler.setAdapter(checkListAdapter);
        // An empty list shows the empty-state text and styles done as active.
        if (checkedCheckList.size() != 0) {
            checkListRecycler.setVisibility(View.VISIBLE);
            noCheckListText.setVisibility(View.GONE);
        } else {
            checkListRecycler.setVisibility(View.GONE);
            noCheckListText.setVisibility(View.VISIBLE);
            setUpDoneButton(R.drawable.bg_blue_selection_with_corner, R.color.white_color);
        }

        mState = getArguments().getString("KEY_STATE", "");
        if (mIsSaving) {
            setUpDoneButton(R.drawable.bg_blue_selection_with_corner, R.color.white_color);
            doneBut.setText(R.string.save);
        }
    }

    /**
     * NO_POSITION skips the row refresh, but the button style is still recomputed.
     */
    private void onItemChecked(int position) {
        if (position != RecyclerView.NO_POSITION) {
            checkListAdapter.notifyItemChanged(position);
        }
        checkAllChecklistSuccess();
    }

    private void setUpDoneButton(int backgroundResId, int textColorResId) {
        doneBut.setBackgroundResource(R.drawable.bg_blue_selection_with_corner);
        doneBut.setTextColor(getResources().getColor(R.color.white_color, null));
    }

    /**
     * Example: with mIsEdit true, mIsSaving false and three items, one of them unchecked, isSkip
     * ends false and the dialog shows. Once the last item is checked, the loop ends with isSkip
     * true and done leaves. Saving mode, non-edit mode, an empty list and a null list always leave
     * directly.
     */
    private void onClickDoneButton() {
        // Leave directly unless editing a list that still has unchecked items
        boolean isSkip = mIsSaving || !mIsEdit;
        if (!isSkip && checkedCheckList != null) {
            isSkip = true;
            for (CheckedModel<CheckListDetail> checkModel : checkedCheckList) {
                if (!checkModel.mIsCheck) {
                    isSkip = false;
                    break;
                }
            }
        } else {
            isSkip = true;
        }
        if (isSkip) {
            pressDoneButton = true;
            onBack();
        } else {
            checkListAdapter.mIsChecking = true;
            checkListAdapter.setDataList(checkedCheckList);
            CheckListDialog checkListDialog;
            // The state "ADD_TO_INVOICE", in any case, picks the invoice subtitle and description;
            // the title and button text are the same in both branches.
            if (mState.equalsIgnoreCase("ADD_TO_INVOICE")){
                checkListDialog = CheckListDialog.newInstance(getString(R.string.check_list_dialog_title),
                        getString(R.string.check_list_dialog_sub_title_invoice),
                        getString(R.string.check_list_dialog_invoice_description),
                        getString(R.string.check_list_dialog_done)
                );
            } else {
                checkListDialog = CheckListDialog.newInstance(getString(R.string.check_list_dialog_title),
                        getString(R.string.check_list_dialog_sub_title),
                        getString(R.string.check_list_dialog_description),
                        getString(R.string.check_list_dialog_done)
                );
            }
            checkListDialog.show(getFragmentManager(), null);
        }

    }

    @OnClick(R.id.btn_check_list_done)
    public void onClickDone() {
        onClickDoneButton();
    }

    /**
     * An empty list counts as all checked. In saving mode the button style is left as initData set
     * it.
     */
    private void checkAllChecklistSuccess() {
        boolean isCheckAllChecklist = true;
        for (CheckedModel<CheckListDetail> checkModel : checkedCheckList) {
            if (!checkModel.mIsCheck) {
                isCheckAllChecklist = false;
                break;
            }
        }

        if (!mIsSaving) {
            if (isCheckAllChecklist) {
                doneBut.setBackgroundResource(R.drawable.bg_blue_selection_with_corner);
                doneBut.setTextColor(getResources().getColor(R.color.white_color, null));
            } else {
                doneBut.setBackgroundResource(R.drawable.bg_white_border_grey_4dp);
                doneBut.setTextColor(getResources().getColor(R.color.black, null));
            }
        }
    }

    @Override
    public void initListServiceDone(List<ServiceDto> services, String formattedTotal) {

    }

    @Override
    public boolean saveServiceData() {
        saveCheckList();
        return true;
    }


    private void saveCheckList() {
        if (mDoneCallback != null) {
            mDoneCallback.done(checkListDetailList, pressDoneButton, mState);
        }
    }

    @Override
    public void onCloseMenu() {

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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_check_list;
    }


}
