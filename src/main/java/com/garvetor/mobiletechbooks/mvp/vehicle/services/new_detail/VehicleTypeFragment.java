/*
 * Lets the user pick a vehicle type and enter an amount for it, then hands the pair back as a
 * ClassesBaseAmount. Before the view is built, the host sets the listener, the existing vehicles,
 * an optional vehicle to edit and a force flag. onViewCreated reads the currency from
 * PreferManager and fills the form. Next rejects the placeholder name; otherwise it reports an
 * edited or a new vehicle, depending on whether one was set for editing, and goes back. While the
 * force flag is on, saveServiceData shows a notice and returns false.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.services.detail.ClassesBaseAmount;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog.DetailVehicleTypeDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

import javax.inject.Inject;

public class VehicleTypeFragment extends FragmentWithNavigationBar implements IServiceProperties {
    @BindView(R.id.enterVehicleTv)
    TextView enterVehicleTv;
    @BindView(R.id.amountEdt)
    InputNumberWithClearIcon amountEdt;
    @BindView(R.id.vehicleTypeAmountTv)
    TextView vehicleTypeAmountTv;
    @Inject
    PreferManager mPreferManager;

    /**
     * Only picks the navigation title; it is read in onAttach.
     */
    private boolean isPackage;
    private OnVehicleTypeListener mListener;
    /**
     * While true, saveServiceData blocks with a notice; a successful Next clears it.
     */
    private boolean mForceSetVehicle;
    /**
     * Non-null means edit mode: the form starts from it, and Next calls onVehicleEdit instead of
     * onVehicleSelect.
     */
    private ClassesBaseAmount mVehicleEdit;
    private String mCurrency;
    private List<ClassesBaseAmount> mVehiclesExist;

    public static VehicleTypeFragment newInstance(boolean isPackage) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_PACKAGE", isPackage);
        VehicleTypeFragment fragment = new VehicleTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The default true applies when the key is absent; the arguments themselves are expected
        // to exist, as newInstance sets them.
        isPackage = getArguments().getBoolean("IS_PACKAGE", true);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPreferManager must already be injected here, or this call fails.
        mCurrency = mPreferManager.getClientCurrencyUnit(getActivity());
        vehicleTypeAmountTv.setText(getString(R.string.vehicle_type_amount, mCurrency + CommonUtil.double2Str(0)));
        amountEdt.setPrefix(mCurrency);
        amountEdt.setText(CommonUtil.double2Str(0));
        amountEdt.setHint(mCurrency + "0.00");
        // setVehicle has to run before the view is created; a later call changes what Next reports
        // but not the form.
        if (mVehicleEdit != null){
            enterVehicleTv.setText(mVehicleEdit.getClas());
            setUI(mVehicleEdit.getAmount());
        }
        amountEdt.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputDone(String value) {
                double amount = 0;
                // Empty input counts as 0, so clearing the field and finishing resets the amount
                // to zero.
                if (!TextUtils.isEmpty(amountEdt.getValueNotPrefix()))
                    amount = CommonUtil.convertStringToDouble(amountEdt.getValueNotPrefix());
                // setUI rewrites the field in the double2Str form and rebuilds the summary; for
                // example, the name Sedan gives "Sedan | " followed by the field's new text.
                setUI(amount);
            }

            @Override
            public void onTextChanged(String value) {

            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_vehicle_type;
    }

    @Override
    @OnClick({R.id.enterVehicleTv, R.id.btnNext})
    public void onClick(View view) {
        if (view.getId() == R.id.enterVehicleTv) {
            DetailVehicleTypeDialog dialog = DetailVehicleTypeDialog.newInstance();
            dialog.setBottomMenuListener(object -> {
                if (object instanceof ISelectionItemProperties) {
                    // The picked item's name replaces the placeholder, and the summary is rebuilt
                    // from the current field text without reformatting the amount.
                    SelectionItem item = (SelectionItem) object;
                    enterVehicleTv.setText(item.getName());
                    String value = enterVehicleTv.getText().toString() + " | " + amountEdt.getText().toString();
                    vehicleTypeAmountTv.setText(value);
                }
            });
            // The existing list is handed to the dialog each time it opens.
            dialog.setVehiclesExist(mVehiclesExist);
            dialog.showDialog(getChildFragmentManager());
        } else if (view.getId() == R.id.btnNext) {
            // The name must differ, ignoring case, from the enter_vehicle placeholder; otherwise
            // the valid_vehicle notice shows and nothing is reported.
            if (!enterVehicleTv.getText().toString().equalsIgnoreCase(getString(R.string.enter_vehicle))) {
                ClassesBaseAmount vehicle = new ClassesBaseAmount();
                vehicle.setClas(enterVehicleTv.getText().toString());
                vehicle.setAmount(CommonUtil.convertStringToDouble(amountEdt.getValueNotPrefix()));
                // mListener is called on both paths without a null check, so setListener must run
                // before Next is pressed.
                if (mVehicleEdit != null) {
                    mListener.onVehicleEdit(vehicle);
                } else {
                    mListener.onVehicleSelect(vehicle);
                }
                // Clearing the force flag before going back lets saveServiceData pass afterwards;
                // the return keeps the notice below from showing.
                mForceSetVehicle = false;
                onBack();
                return;
            }
            showInformationDialog(getString(R.string.valid_vehicle));
        }
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar naviBar) {
        naviBar.setTopTitle(isPackage ? R.string.detail_package : R.string.detail_service);
        naviBar.setNaviIcon(R.drawable.ic_black_back,
                NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        naviBar.setShowOptionMenu(false);
        naviBar.setTopTitleColor(R.color.black);
    }

    public void setVehiclesExist(List<ClassesBaseAmount> mVehiclesExist) {
        this.mVehiclesExist = mVehiclesExist;
    }

    @Override
    public boolean saveServiceData() {
        if (mForceSetVehicle) {
            showInformationDialog(getString(R.string.force_set_vehicle));
            return false;
        }
        return true;
    }

    public void setListener(OnVehicleTypeListener mListener) {
        this.mListener = mListener;
    }

    public void setVehicle(ClassesBaseAmount vehicle){
        this.mVehicleEdit = vehicle;
    }

    public void forceSetVehicle(boolean isForce) {
        this.mForceSetVehicle = isForce;
    }

    private void setUI(double amount) {
        amountEdt.setText(CommonUtil.double2Str(amount));
        String value = enterVehicleTv.getText().toString() + " | " + amountEdt.getText().toString();
        vehicleTypeAmountTv.setText(value);
    }

    public interface OnVehicleTypeListener {
        void onVehicleEdit(ClassesBaseAmount vehicle);
        void onVehicleSelect(ClassesBaseAmount vehicle);
    }
}
