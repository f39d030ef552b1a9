/*
 * Runs a detail-service screen with two horizontal lists (packages and services), a labor-rate
 * field, a note label and a running total. DetailPresenter holds the detail service data and the
 * amounts, and this fragment implements its view contract to show loads, totals and note state.
 * Tapping an item or a "show all" area pushes a child fragment; that fragment reports back through
 * onSavePackageService, which patches the adapter lists, hands both lists to the presenter,
 * recalculates, and pushes the detail amount to VehicleActivity's grand total. hasDataSelected
 * decides whether saveServiceData persists anything.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomAmountLayout;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.adapter.DetailServiceAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.adapter.IDetailPackageServiceListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.listall.ListALlFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.presenter.DetailContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.presenter.DetailPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * The listener interfaces let the list adapters, the note fragment and the package or service
 * editors call back into this fragment.
 */
public class DetailFragment extends BaseServiceFragment implements DetailContract.View, IServiceProperties
        , IDetailPackageServiceListener, DetailNoteFragment.IDetailNoteListener, OnSavePackageServiceListener {
    @BindView(R.id.cat_amount)
    CustomAmountLayout calAmount;
    @BindView(R.id.actv_rate)
    InputNumberWithClearIcon actvRate;
    @BindView(R.id.rv_package)
    RecyclerView rvPackages;
    @BindView(R.id.rv_service)
    RecyclerView rvServices;
    @BindView(R.id.actv_statistic_view)
    AppCompatTextView tvStatisticView;
    @BindView(R.id.actv_title_note)
    AppCompatTextView tvTitleNote;
    @BindView(R.id.acb_done_detail)
    AppCompatButton acbDoneDetail;
    @BindView(R.id.tv_package_show_all)
    AppCompatTextView tvPackageShowAll;
    @BindView(R.id.tv_service_show_all)
    AppCompatTextView tvServiceShowAll;
    /**
     * One third of the screen width, set in initData; for example, 1080 px becomes 360. Package
     * items always use it, and service items use it only on tablets.
     */
    private int itemWidth;
    private DetailServiceAdapter mPackageAdapter;
    private DetailServiceAdapter mServiceAdapter;
    /**
     * Set to -1 until an item is tapped or a positional save arrives. The two-argument
     * onSavePackageService passes this value to onUpdateData to pick the row to replace.
     */
    private int mCurrentItemPosition = -1;

    /**
     * Set when a named item is saved or on back navigation, and cleared by clear-all;
     * saveServiceData only saves when it is true.
     */
    private boolean hasDataSelected;

    public static DetailFragment newInstance(boolean showDone) {
        Bundle args = new Bundle();
        DetailFragment fragment = new DetailFragment();
        // The flag is stored in the arguments bundle under this key.
        args.putBoolean("KEY_SHOW_BUTTON_DONE", showDone);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned by DetailFragment_MembersInjector, which must run before onCreate because onCreate
     * dereferences it straight away.
     */
    @Inject
    DetailPresenter mPresenter;

    @Override
    protected void onVehicleDiagramChanged() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_detail_new;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching here, before initData runs, gives the presenter its view before the first
        // load.
        mPresenter.onAttachView(this);
    }

    @Override
    public boolean saveServiceData() {
        // Reports true in every case, but only saves when something was selected or back was
        // pressed.
        if (hasDataSelected) onSaveData();
        return true;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setTitleAllCaps(true);
        navigationBar.setShowOptionMenu(false);
        navigationBar.setTopTitle(R.string.detail_title);
        navigationBar.setTopTitleColor(R.color.white);
        navigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        navigationBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
    }

    @Override
    protected void initData() {
        super.initData();
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        itemWidth = CommonUtil.getScreenWidth(Objects.requireNonNull(getActivity())) / 3;
        // Loads with true here, while clear-all reloads with false.
        mPresenter.initData(true);
        // The Done button is hidden when isShowDone() is true and shown otherwise.
        acbDoneDetail.setVisibility(isShowDone() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        actvRate.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputDone(String text) {
                // An empty field counts as 0; otherwise the text is parsed without its currency
                // prefix.
                double value = 0;
                if (!TextUtils.isEmpty(actvRate.getText())) {
                    value = CommonUtil.convertStringToDouble(actvRate.getValueNotPrefix());
                }
                // Writes the parsed number back so the field shows the same value the presenter
                // receives.
                actvRate.setText(CommonUtil.double2Str(value));
                mPresenter.onDetailLaborRateChanged(value);
            }

            @Override
            public void onTextChanged(String value) {
            }
        });
    }

    @OnClick(R.id.actv_clear_all)
    void onClickClearAllData() {
        // The anonymous ArrayList subclass fills the dialog's button labels with OK then CANCEL.
        showCommonDialog(getString(R.string.confirm_clear), new ArrayList<String>() {
            {
                this.add(EstimateDialog.TypeButtonDialog.OK.getValue());
                this.add(EstimateDialog.TypeButtonDialog.CANCEL.getValue());
            }
        }, type -> {
            if (type == EstimateDialog.TypeButtonDialog.OK) {
                // Clears the data, reloads, then resets the flag so a later saveServiceData does
                // not save the emptied service.
                mPresenter.clearDetailService();
                mPresenter.initData(false);
                hasDataSelected = false;
            }
        });
    }

    @OnClick(R.id.showAllPackageView)
    void onClickShowAllPackage() {
        // The package list receives the factor data and true; the service list at 170 receives
        // false and an empty list.
        ListALlFragment listALlFragment = ListALlFragment.newInstance(mPresenter.getDetailService(), true, mPresenter.getListFactorData());
        listALlFragment.setOnSavePackageServiceListener(this);
        listALlFragment.setDetailPresenter(mPresenter);

        // Added to rootContainer through getFragmentManager(); the three-argument
        // onSavePackageService pops that same back stack to close it.
        ActivityUtils.addFragment(R.id.rootContainer, getFragmentManager(), listALlFragment, true);
    }

    @OnClick(R.id.showAllServiceView)
    void onClickAllService() {
        ListALlFragment listALlFragment = ListALlFragment.newInstance(mPresenter.getDetailService(), false, new ArrayList<>());
        listALlFragment.setOnSavePackageServiceListener(this);
        listALlFragment.setDetailPresenter(mPresenter);
        ActivityUtils.addFragment(R.id.rootContainer, getFragmentManager(), listALlFragment, true);
    }

    @OnClick(R.id.actv_title_note)
    void onClickAddNote() {
        if (getActivity() != null) {
            DetailNoteFragment fragment = DetailNoteFragment.newInstance(mPresenter.getDetailService(), mPresenter.getPackageAmount()
                    , mPresenter.getServiceAmount(), mPresenter.getCurrencyUnit());
            fragment.setDetailNoteListener(this);
            // Unlike the show-all lists, the note editor goes into flContainer through the
            // activity's fragment manager.
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), fragment, true);
        }
    }


    @OnClick(R.id.acb_done_detail)
    void onDone() {
        onBack();
    }

    @Override
    protected void onBack() {
        // Marks data as selected before leaving, so a later saveServiceData call saves even if
        // nothing was edited.
        hasDataSelected = true;
        super.onBack();
    }

    void onSaveData() {
        mPresenter.onSaveDetailService();
        // The success dialog appears only with a navigation controller, a service that has data,
        // and isShowDone() false.
        if (getTopNavigationController() != null && mPresenter.getDetailService().hasData() && !isShowDone()) {
            showInformationDetailDialog(getString(R.string.detail_successfully_add));
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * New adapters and layout managers are built on every load, replacing any earlier ones.
     * Service items get itemWidth only on tablets and 0 on phones.
     */
    @Override
    public void onLoadDataSuccess(Detail detail) {
        LinearLayoutManager mPackageLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager mServiceLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        String currencyUnit = mPresenter.getCurrencyUnit();
        mPackageAdapter = new DetailServiceAdapter(detail.getPackages(), this,
                DetailPackageService.DetailType.TYPE_PACKAGE, currencyUnit, itemWidth);
        if (isTablet()) {
            mServiceAdapter = new DetailServiceAdapter(detail.getServices(), this,
                    DetailPackageService.DetailType.TYPE_SERVICE, currencyUnit, itemWidth);
        } else {
            mServiceAdapter = new DetailServiceAdapter(detail.getServices(), this,
                    DetailPackageService.DetailType.TYPE_SERVICE, currencyUnit, 0);
        }
        // The returned unit is not used here; the adapters and rate field use getCurrencyUnit()
        // instead.
        mPresenter.getClientCurrencyUnit(getActivity());
        rvPackages.setLayoutManager(mPackageLayoutManager);
        rvPackages.setAdapter(mPackageAdapter);

        rvServices.setLayoutManager(mServiceLayoutManager);
        rvServices.setAdapter(mServiceAdapter);
        actvRate.setPrefix(currencyUnit);
        actvRate.setText(CommonUtil.double2Str(detail.getLaborRate()));
        // The hint is the currency unit followed by "0.00".
        actvRate.setHint(currencyUnit+"0.00");
        // Totals are recalculated before the detail amount is sent to the host, which happens only
        // when the host is a VehicleActivity.
        mPresenter.calculateAmount();
        if (getActivity() instanceof VehicleActivity) {
            ((VehicleActivity) getActivity()).updateGrandTotal(ServiceType.DETAIL, mPresenter.getDetailService().getAmount());
        }
    }

    @Override
    public void updateNoteLabel(boolean hasNote) {
        String labelNote = getString(hasNote ? R.string.edit_note : R.string.detail_add_note);
        tvTitleNote.setText(labelNote);
    }

    @Override
    public void showAmountToUI(double amount) {
        // The total and the package/service figures are shown in the client currency unit, not the
        // unit used for the lists.
        String currencyUnit = mPresenter.getClientCurrencyUnit(getActivity());
        calAmount.setCurrencyUnit(currencyUnit);
        calAmount.setTotal(amount);
        tvStatisticView.setText(getString(R.string.detail_statistic_format, CommonUtil.formatAmountToString(mPresenter.getPackageAmount(), currencyUnit), CommonUtil.formatAmountToString(mPresenter.getServiceAmount(), currencyUnit)));
    }

    @Override
    public void reLoadPackage(List<DetailPackageService> list) {
        // Needs onLoadDataSuccess to have run first, because the adapters are created there.
        mPackageAdapter.setDataList(list);
    }

    @Override
    public void reLoadService(List<DetailPackageService> list) {
        mServiceAdapter.setDataList(list);
    }


    @Override
    public void onItemClick(DetailPackageService service, int position) {
        // Remembers the tapped row so a save from the editor replaces it in place.
        mCurrentItemPosition = position;

        if (getActivity() != null) {
            // Opens the editor with the current labor rate, a package-or-service flag, true, the
            // item itself and the factor data.
            NewDetailPackageFragment detailPackageFragment = NewDetailPackageFragment.newInstance(mPresenter.getDetailService().getLaborRate(),
                    service.getType() == DetailPackageService.DetailType.TYPE_PACKAGE,
                    true, service, mPresenter.getListFactorData());
            detailPackageFragment.setOnSavePackageServiceListener(this);
            ActivityUtils.addFragment(R.id.flContainer, getActivity().getSupportFragmentManager(), detailPackageFragment, true);
        }
    }

    @Override
    public void deActivePackageService(DetailPackageService packageService, int position) {
        // Totals are recalculated first; then the item's vehicle class is cleared and only its row
        // in the matching adapter is refreshed.
        mPresenter.calculateAmount();
        packageService.setVehicleClas("");
        if (packageService.getType() == DetailPackageService.DetailType.TYPE_PACKAGE) {
            mPackageAdapter.notifyItemChanged(position);
        } else {
            mServiceAdapter.notifyItemChanged(position);
        }
        if (getActivity() instanceof VehicleActivity) {
            ((VehicleActivity) getActivity()).updateGrandTotal(ServiceType.DETAIL, mPresenter.getDetailService().getAmount());
        }
    }

    @Override
    public void deActivePackageServiceUpdate(DetailPackageService packageService, int position) {
        deActivePackageService(packageService, position);
    }

    @Override
    public void onSaveDetailNote(List<Note> list) {
        mPresenter.saveNote(list);
    }

    @Override
    public void onSavePackageService(DetailPackageService detailService, boolean isNew, int position) {
        // Closes the list fragment that reported the save before the change is applied.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
        mCurrentItemPosition = position;
        onSavePackageService(detailService, isNew);
    }

    @Override
    public void onSavePackageService(DetailPackageService detailService, boolean isNew) {
        // Items without a name are ignored: they are not activated, not added, and do not set
        // hasDataSelected.
        if (!TextUtils.isEmpty(detailService.getName())) {
            hasDataSelected = true;
            detailService.setActive(true);
            onUpdateData(detailService, isNew, mCurrentItemPosition);
        }
    }

    /**
     * Replaces the item at the given position when it is an existing one with a valid position,
     * otherwise appends it, then refreshes the totals.
     */
    public void onUpdateData(DetailPackageService detailService, boolean isNew, int position) {
        // Example: an existing package saved at position 2 in a list of 5 is removed from index 2
        // and reinserted there. A new item, or one with a position the check rejects, is appended
        // instead. A null list skips the edit, but the presenter is still updated below.
        if (detailService.getType() == DetailPackageService.DetailType.TYPE_PACKAGE) {
            if (mPackageAdapter.getDataList() != null) {
                if (!isNew && CommonUtil.arrayPositionValid(position, mPackageAdapter.getItemCount())) {
                    mPackageAdapter.getDataList().remove(position);
                    mPackageAdapter.getDataList().add(position, detailService);
                    mPackageAdapter.notifyItemChanged(position);
                } else {
                    mPackageAdapter.getDataList().add(detailService);
                    mPackageAdapter.notifyItemInserted(mPackageAdapter.getItemCount());
                }
            }
        } else {
            if (mServiceAdapter.getDataList() != null) {
                if (!isNew && CommonUtil.arrayPositionValid(position, mServiceAdapter.getItemCount())) {
                    mServiceAdapter.getDataList().remove(position);
                    mServiceAdapter.getDataList().add(position, detailService);
                    mServiceAdapter.notifyItemChanged(position);
                } else {
                    mServiceAdapter.getDataList().add(detailService);
                    mServiceAdapter.notifyItemInserted(mServiceAdapter.getItemCount());
                }
            }
        }
        // Both lists go to the presenter before calculateAmount so the totals include this edit.
        mPresenter.updatePackageAndServiceList(mPackageAdapter.getDataList(), mServiceAdapter.getDataList());
        mPresenter.calculateAmount();
        if (getActivity() instanceof VehicleActivity) {
            ((VehicleActivity) getActivity()).updateGrandTotal(ServiceType.DETAIL, mPresenter.getDetailService().getAmount());
        }
    }
}
