/*
 * Fragment that lists a PPF record's materials and sends every user change to the presenter of its
 * parent PpfFragment. Row clicks open a picker chosen by the material name: a horizontal picker
 * for thickness or percentage, a brand dialog for brand or brand product, or a list picker with an
 * optional sub-list for any other row. Each selection goes to the presenter together with the row
 * position. Later updates come back through onUpdateDataUI and onUpdateItemList. The presenter
 * must be set in initData before any click or adapter currency lookup, since those calls use it
 * without a null check.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseListFragment;
import com.garvetor.mobiletechbooks.model.HorizontalPickerData;
import com.garvetor.mobiletechbooks.model.PPF;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.pickers.HorizontalPickerFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PickBrandFinishListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialBrandGroupDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PpfMaterialsFragment extends BaseListFragment implements PpfMaterialListener, PickBrandFinishListener {
    private List<PpfMaterial> mPpfMaterials;
    private PpfPresenter mPpfPresenter;

    /**
     * The argument bundle is empty; all data comes from the parent's presenter.
     */
    public static PpfMaterialsFragment newInstance(){
        PpfMaterialsFragment view = new PpfMaterialsFragment();

        Bundle bundle = new Bundle();

        view.setArguments(bundle);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ppf_materials;
    }

    @Override
    protected PpfMaterialAdapter getAdapterInstance(@NonNull LayoutInflater inflater) {
        // The anonymous override makes amount rows use the client's currency from the presenter as
        // their prefix.
        return new PpfMaterialAdapter(mPpfMaterials, this){
            @Override
            public String getCurrencyUnit() {
                return mPpfPresenter.getClientCurrencyUnit();
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();

        onAddItemDecorationNoBottom(R.drawable.divider);
        mPpfMaterials = new ArrayList<>();
        // The presenter is taken only when the parent is a PpfFragment; otherwise it stays null.
        if(getParentFragment() instanceof PpfFragment){
            mPpfPresenter = ((PpfFragment) getParentFragment()).getmPpfPresenter();
        }
        // The adapter list is replaced only when the current PPF has at least one material, so
        // with none the list keeps its previous data.
        if(getAdapter() != null && mPpfPresenter.getCurrentPpf() != null && mPpfPresenter.getCurrentPpf().getMaterials() != null && mPpfPresenter.getCurrentPpf().getMaterials().size() > 0){
            ((PpfMaterialAdapter)getAdapter()).setDataList(mPpfPresenter.getCurrentPpf().getMaterials());
        }
    }

    /**
     * Tells the brand dialog whether it was opened from the brand row or from the brand product
     * row.
     */
    public enum PickBrandStyle {
        BRAND(0),
        BRAND_PRODUCT(1);

        @SuppressWarnings("unused")
        public final int value;

        PickBrandStyle(int value) {
            this.value = value;
        }

    }

    private void pickBrandInfo(PickData brand, PickData brandProduct, PickBrandFinishListener pickBrandFinishListener, PickBrandStyle style, int positionParent , int position, PpfMaterial item){
        // Nothing is shown without a fragment manager or when commits are not allowed, and the
        // dialog is shown only while the fragment is added.
        if (getFragmentManager() == null || !isAllowCommit()) return;

        DialogFragment dialogFragment = PpfMaterialBrandGroupDialogFragment.newInstance(brand, brandProduct, pickBrandFinishListener, style, positionParent, position, item);
        if (isAdded()) {
            dialogFragment.show(getFragmentManager(), "PickVehicleInfoDialogFragment");
        }
    }

    /**
     * This callback and the overrides below forward straight to the matching presenter method,
     * passing the same positions and values on.
     */
    @Override
    public void onUpdateMaterialItem(int position, String name) {
        mPpfPresenter.inputValueMaterial(position, name);
    }

    @Override
    public void onItemClick(PpfMaterial material, int position) {
        // get value thickness
        if (material.getName().trim().equalsIgnoreCase(getContext().getString(R.string.thick_ness))) {
            if (getFragmentManager() != null) {
                ArrayList<HorizontalPickerData> thicknessArray = PPF.getPpfThickness(getContext());
                // The picker opens at the index of the stored value in the thickness list, and the
                // picked value is saved as its string form.
                HorizontalPickerFragment.Builder mBuilder = new HorizontalPickerFragment.Builder(getFragmentManager())
                        .setDataList(thicknessArray)
                        .setTitle(getString(R.string.thick_ness))
                        .setPercentInString(getString(R.string.m_m))
                        .setCurrentPosition(material.getPositionThicknessInList(thicknessArray, material.getValue()))
                        .setOnHorizontalListener(value -> {
                            mPpfPresenter.inputValueMaterial(position, value.toString());
                        });
                mBuilder.show();
            }
        }
        // get value percentage
        else if (material.getName().trim().equalsIgnoreCase(getContext().getString(R.string.percentage))) {
            ArrayList<HorizontalPickerData> ppfPercentage = PPF.getPpfPercentage(getContext());
            int index;
            index = material.getPositionThicknessInList(ppfPercentage, material.getValue());
            // When the stored value is not found, the picker starts at index 7.
            if(index == -1) index = 7; // not found: fall back to position 7

            HorizontalPickerFragment.Builder mBuilder = new HorizontalPickerFragment.Builder(getFragmentManager())
                    .setDataList(ppfPercentage)
                    .setTitle(getString(R.string.ppf_title).toUpperCase())
                    .setPercentInString(getString(R.string.percentage))
                    .setCurrentPosition(index)
                    .setOnHorizontalListener(value -> {
                        String percent = null;
                        try {
                            // Parsing to an integer and back normalizes the text, so " 070" is
                            // saved as "70"; text that is not an integer is saved unchanged.
                            percent = "" + Integer.valueOf(value.toString().trim());
                        } catch (Exception e) {
                            //ignore exception
                        }
                        mPpfPresenter.inputValueMaterial(position, percent != null ? percent : value.toString());
                    });
            mBuilder.show();
        }
        // get brand to pick
        else if (material.getName().trim().equalsIgnoreCase(getContext().getString(R.string.brand))) {
            // An empty or null brand value means nothing is preselected.
            PickData brandTmp = (material.getValue() != null && !material.getValue().equalsIgnoreCase("")) ? new PickData(material.getValue(), material.getValue()) : null;

            // look up the currently selected brand product
            PpfMaterial brandProductRow = ((PpfMaterialAdapter)getAdapter()).getDataList().get(PpfMaterial.getBrandProductPosition(getContext(), ((PpfMaterialAdapter)getAdapter()).getDataList()));

            // The product preselection pairs the product row's value with the brand row's value.
            PickData brandProductTmp = (brandProductRow.getValue() != null && !brandProductRow.getValue().equalsIgnoreCase("")) ? new PickData(brandProductRow.getValue(), material.getValue()) : null;

            // positionParent is the brand row and position is the brand product row's index; the
            // item passed is the clicked brand row.
            this.pickBrandInfo(brandTmp, brandProductTmp, this, PickBrandStyle.BRAND, position, PpfMaterial.getBrandProductPosition(getContext(), ((PpfMaterialAdapter)getAdapter()).getDataList()), ((PpfMaterialAdapter)getAdapter()).getDataList().get(position));
        }
        // get brand product to pick
        else if (material.getName().trim().equalsIgnoreCase(getContext().getString(R.string.brand_product))) {

            // look up the currently selected brand
            PpfMaterial brandRow = ((PpfMaterialAdapter)getAdapter()).getDataList().get(PpfMaterial.getBrandPosition(getContext(), ((PpfMaterialAdapter)getAdapter()).getDataList()));

            PickData brandTmp = (brandRow.getValue() != null && !brandRow.getValue().equalsIgnoreCase("")) ? new PickData(brandRow.getValue(), brandRow.getValue()) : null;

            PickData brandProductTmp = (material.getValue() != null && !material.getValue().equalsIgnoreCase("")) ? new PickData(material.getValue(), material.getValue()) : null;

            // Here the brand row's index goes in as positionParent and the clicked row as
            // position, and the brand row is passed as the item, matching the brand branch.
            this.pickBrandInfo(brandTmp, brandProductTmp, this, PickBrandStyle.BRAND_PRODUCT,
                    PpfMaterial.getBrandPosition(getContext(), ((PpfMaterialAdapter)getAdapter()).getDataList()), position, brandRow);
        }
        else {
            // Only the finish row lets the user add a custom item to the list.
            boolean pickFinish = material.getName().trim().equalsIgnoreCase(getContext().getString(R.string.finish));

            PickerDialogFragment.Builder mBuilder = new PickerDialogFragment.Builder(getFragmentManager())
                    .setList(PPF.generateListItems(material))
                    .setTitle(getString(R.string.select) + " " + material.getName())
                    .setType(PickerDialogFragment.PickerType.PPF)
                    .setPickDataSelected((material.getValue() != null && !material.getValue().equalsIgnoreCase("")) ? new PickData(material.getValue(), material.getValue()) : null)
                    .setListener((pickData, type) -> {
                        // A direct pick stores the chosen name as the row's value.
                        mPpfPresenter.inputValueMaterial(position, pickData.getName());
                    })
                    .setmOnSelectItemListener((dialogFragment, value, type) -> {

                        // The sub-picker is preselected with the value of the row item at the
                        // picked option's index, but only if that index is within the items list
                        // and the value is non-empty; otherwise nothing is preselected.
                        PickData mPickData = (material.getItems() != null
                                && material.getItems().size() - 1 >= value.getPositionInList() &&
                                (material.getItems().get(value.getPositionInList()).getValue() != null &&
                                !material.getItems().get(value.getPositionInList()).getValue().equalsIgnoreCase(""))) ?
                                new PickData(material.getItems().get(value.getPositionInList()).getValue(),
                                        material.getItems().get(value.getPositionInList()).getValue()) : null;

                        PickerDialogFragment.Builder subPickerBuilder = new PickerDialogFragment.Builder(getFragmentManager())
                                .setList(value.getSubPickerList())
                                .setTitle(getString(R.string.select) + " " + value.getName())
                                .setType(PickerDialogFragment.PickerType.PPF)
                                .setPickDataSelected(mPickData)
                                .setListener((pickData, type1) -> {
                                    // A sub-pick sends the option name, its index and the sub
                                    // choice together, then closes the outer picker as well.
                                    mPpfPresenter.inputValueMaterial(position, value.getName(), value.getPositionInList(), pickData.getName());
                                    dialogFragment.dismiss();
                                })
                                .setHasCustomItem(false);
                        subPickerBuilder.show();
                    })
                    .setHasCustomItem(pickFinish);
            mBuilder.show();
        }
    }

    /**
     * The whole list is replaced with the given PPF's materials.
     */
    public void onUpdateDataUI(PPF ppf){
        ((PpfMaterialAdapter)getAdapter()).setDataList(ppf.getMaterials());
    }

    @Override
    public void inputAmountMaterial(int position, double amount) {
        mPpfPresenter.inputAmountMaterial(position, amount);
    }

    @Override
    public void inputValueMaterial(int position, String value) {
        mPpfPresenter.inputValueMaterial(position, value);
    }

    @Override
    public void addCustomBrand(int position, PpfMaterial.Item item) {
        mPpfPresenter.addCustomBrand(position, item);
    }

    @Override
    public void addCustomBrandProduct(int position, int subBrandPosition, PpfMaterial.SubItem subSubItem) {
        mPpfPresenter.addCustomBrandProduct(position, subBrandPosition, subSubItem);
    }

    @Override
    public void onChangeCustomBrandName(int position, int subBrandPosition, String name) {
        mPpfPresenter.changeNameCustomBrand(position, subBrandPosition, name);
    }

    @Override
    public void onChangeCustomBrandProductName(int position, int subBrandPosition, int dataPosition, String name) {
        mPpfPresenter.changeNameCustomBrandProduct(position, subBrandPosition, dataPosition, name);
    }

    public void onUpdateItemList(int position, PpfMaterial ppfMaterial){
        if(rcvList != null && getAdapter() != null){
            // The refresh is posted to the list's queue instead of running inline, and the
            // material is passed as the change payload.
            rcvList.post(() -> ((PpfMaterialAdapter)getAdapter()).notifyItemChanged(position, ppfMaterial));
        }
    }
}
