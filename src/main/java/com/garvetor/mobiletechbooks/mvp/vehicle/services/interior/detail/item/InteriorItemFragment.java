/*
 * Shows the delegate's interior items as a list, with one InteriorPanelItemHolder per row, and
 * acts as each row's InteriorItemViewListener. The delegate is the parent fragment: it is set in
 * onAttach and cleared in onDetach, and most row events are passed on to it. Tapping a sub-item
 * either re-evaluates the row directly or opens a single, multi or color picker. The result is
 * written into the SubInteriorItem value. updateInteriorItem then sets the row's active flag from
 * whether any sub-item has data, reports that to the delegate and redraws the list. The pricing
 * type comes from the arguments and is handed to every holder.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.item;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.DetailSubInteriorItem;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorItem;
import com.garvetor.mobiletechbooks.model.services.interior.SubInteriorItem;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.PanelListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.VehiclePanelAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.VehiclePanelListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.interfaces.InteriorDetailDelegate;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.PickerInteriorColorDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.adapter.PickerColorAdapter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.List;

public class InteriorItemFragment extends PanelListFragment<InteriorItem, VehiclePanelListener<InteriorItem>> implements InteriorItemViewListener {
    /**
     * Parent fragment cast to the delegate; it is null outside the attach window. onDeletedItem,
     * onUpdateTotal, initData and the custom-item callbacks use it without a null check, so they
     * must only run while the fragment is attached.
     */
    private InteriorDetailDelegate mDelegate;
    /**
     * Kept only when the fragment has no arguments; otherwise onCreate replaces it with the value
     * stored by newInstance.
     */
    private PricingType mPricingType = PricingType.INTERIOR_FLAT;

    /**
     * Puts the pricing type into the arguments under "ex_pricing_type". The Bundle is restored
     * with the fragment, and onCreate reads the value back from it.
     */
    public static InteriorItemFragment newInstance(PricingType pricingType) {
        Bundle args = new Bundle();
        args.putSerializable("ex_pricing_type", pricingType);
        InteriorItemFragment fragment = new InteriorItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPricingType = (PricingType) getArguments().getSerializable("ex_pricing_type");
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    protected void initData() {
        super.initData();
        // Hides the soft keyboard only on a downward scroll of more than 5 pixels in one event, so
        // upward scrolls and small jitters leave it open.
        rcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (getActivity() != null && dy > 5) {
                    KeyboardUtil.hideSoftInput(getActivity());
                }
            }
        });
        // Fills the adapter from the delegate, which needs mDelegate to have been assigned in
        // onAttach already.
        if (getAdapter() != null) {
            ((VehiclePanelAdapter) getAdapter()).setDataList(mDelegate.getPanelItems());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interior_item;
    }

    @Override
    protected int getCustomActionTitle() {
        return R.string.add_custom_item;
    }

    @Override
    protected BaseViewHolder<InteriorItem, VehiclePanelListener<InteriorItem>> getViewHolderInstance(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        // The layoutId argument is ignored; every row inflates layout_interior_item and gets the
        // delegate's currency, the pricing type and this fragment as its listener.
        View itemView = inflater.inflate(R.layout.layout_interior_item, parent, false);
        return new InteriorPanelItemHolder(itemView, mDelegate.getCurrency(), mPricingType, this);
    }

    @Override
    protected VehiclePanelListener<InteriorItem> getListenerInstance() {
        return new VehiclePanelListener<InteriorItem>() {
            @Override
            public void onEditPanel(InteriorItem item, int position, int index) {
                // Rows call this on every change to a custom item's name, passing the row
                // position.
                mDelegate.onEditCustomItem(item, position);
            }

            @Override
            public void onAddCustomView() {
                // Runs only when the adapter holds a list. The new item starts as custom and
                // active, and the delegate is expected to add it to the end of the shown list.
                if (getAdapter() != null && ((VehiclePanelAdapter) getAdapter()).getDataList() != null) {
                    InteriorItem item = new InteriorItem();
                    item.setCustom(true);
                    item.setActive(true);
                    mDelegate.onAddCustomItem(item);
                    // Posted so that the notify and scroll run after the current event. The index
                    // is the last one of the list after the add: with four items, position 3 is
                    // notified and scrolled to.
                    rcvList.post(() -> {
                        getAdapter().notifyItemInserted(getAdapter().getDataList().size() - 1);
                        rcvList.scrollToPosition(getAdapter().getDataList().size() - 1);
                    });
                }
            }

            @Override
            public void onItemClick(InteriorItem item, int position) {

            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the parent fragment must implement InteriorDetailDelegate, or this cast
        // throws ClassCastException.
        mDelegate = (InteriorDetailDelegate) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mDelegate = null;
    }

    @Override
    public void onSelectButtonClicked(InteriorItem interiorItem, InteriorPanelItemHolder interiorPanelItemHolder, SubInteriorItem subInteriorItem, int position, int parentPos) {
        // Chooses the action from the sub-item's type string. Any type other than INCREMENTAL,
        // MULTI or COLOR falls through to the single-choice picker.
        String type = subInteriorItem.getType();
        switch (type) {
            case SubInteriorItem.INCREMENTAL:
                // An incremental sub-item opens no dialog; its value is already changed, so only
                // the parent row's active state is re-derived.
                updateInteriorItem(interiorItem, parentPos);
                break;
            case SubInteriorItem.MULTI:
                // Both picker builders receive options built from the sub-item by
                // Interior.generateDetailSubInteriorItems, and setHasCustomItem(true) lets the
                // user add an entry that is not in the list.
                PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getFragmentManager());
                builder.setList(Interior.generateDetailSubInteriorItems(subInteriorItem));
                builder.setTitle(getString(R.string.select) + " " + subInteriorItem.getName());
                builder.setType(PickerDialogFragment.PickerType.INTERIOR);
                builder.setPickDataSelected(new PickData(subInteriorItem.getName()));
                builder.setMultiListener((pickData, pickerType) -> {
                    // The selection replaces the previous one, so every existing entry is first
                    // set inactive, and only the picked ones are reactivated.
                    for (DetailSubInteriorItem detailSubInteriorItem : subInteriorItem.getDetailSubInteriorItems()) {
                        detailSubInteriorItem.setActive(false);
                    }
                    for (int i = 0; i < pickData.size(); i++) {
                        // A picked position inside the list reactivates that entry. A larger one
                        // is a new entry and is appended as active and custom with the picked
                        // name. With three entries, positions 0 to 2 reuse entries and position 3
                        // appends.
                        if (pickData.get(i).getPositionInList() <= subInteriorItem.getDetailSubInteriorItems().size() - 1) {
                            subInteriorItem.getDetailSubInteriorItems().get(pickData.get(i).getPositionInList()).setActive(true);
                        } else {
                            DetailSubInteriorItem item = new DetailSubInteriorItem();
                            item.setActive(true);
                            item.setName(pickData.get(i).getName());
                            item.setCustom(true);
                            subInteriorItem.getDetailSubInteriorItems().add(item);
                        }
                    }
                    // Joins the active names in list order, each passed through
                    // CommonUtil.capitalizeFirstLetter. The first name goes in without a
                    // separator, and later ones get ", ", so two active names A and B give "A, B".
                    // With none active the value stays empty.
                    String value = "";
                    for (DetailSubInteriorItem listSubInteriorItem : subInteriorItem.getDetailSubInteriorItems()) {
                        if (listSubInteriorItem.getActive()) {
                            if (TextUtils.isEmpty(value)) {
                                value += CommonUtil.capitalizeFirstLetter(listSubInteriorItem.getName());
                            } else {
                                value += ", " + CommonUtil.capitalizeFirstLetter(listSubInteriorItem.getName());
                            }
                        }
                    }
                    subInteriorItem.setValue(value);
                    // The value is stored whatever happens, but the row and sub-row refresh only
                    // run when the sub-list has an adapter.
                    if (interiorPanelItemHolder.rcvSubItems.getAdapter() != null) {
                        updateInteriorItem(interiorItem, parentPos);
                        interiorPanelItemHolder.rcvSubItems.getAdapter().notifyItemChanged(position);
                    }
                });
                builder.setHasCustomItem(true);
                builder.show();
                break;
            case SubInteriorItem.COLOR:
                pickInteriorColor(interiorItem, interiorPanelItemHolder, subInteriorItem, position, parentPos);
                break;
            default:
                PickerDialogFragment.Builder singleBuilder = new PickerDialogFragment.Builder(getFragmentManager());
                singleBuilder.setList(Interior.generateDetailSubInteriorItems(subInteriorItem));
                singleBuilder.setTitle(getString(R.string.select) + " " + subInteriorItem.getName());
                singleBuilder.setType(PickerDialogFragment.PickerType.INTERIOR);
                singleBuilder.setPickDataSelected(new PickData(subInteriorItem.getName()));
                singleBuilder.setListener((pickData, pickerType) -> {
                    // A new entry is appended only when the picked position is greater than the
                    // list size. It is marked active but not custom, unlike the multi case. Either
                    // way the value becomes the capitalized picked name.
                    if (pickData.getPositionInList() > subInteriorItem.getDetailSubInteriorItems().size()) {
                        DetailSubInteriorItem detailSubInteriorItem = new DetailSubInteriorItem();
                        detailSubInteriorItem.setActive(true);
                        detailSubInteriorItem.setName(pickData.getName());
                        subInteriorItem.getDetailSubInteriorItems().add(detailSubInteriorItem);
                    }
                    subInteriorItem.setValue(CommonUtil.capitalizeFirstLetter(pickData.getName()));
                    if (interiorPanelItemHolder.rcvSubItems.getAdapter() != null) {
                        interiorPanelItemHolder.rcvSubItems.getAdapter().notifyItemChanged(position);
                        updateInteriorItem(interiorItem, parentPos);
                    }
                });
                singleBuilder.setHasCustomItem(true);
                singleBuilder.show();
                break;
        }
    }

    @Override
    public void onItemCheckedChange(boolean isActive, int position) {
        // Forwards only while a delegate is attached; otherwise the change is dropped.
        if (mDelegate != null) {
            mDelegate.onItemCheckedChange(isActive, position);
        }
    }

    @Override
    public void onPriceInput(double newAmount, int position) {
        if (mDelegate != null) {
            mDelegate.onPriceInput(newAmount, position);
        }
    }

    @Override
    public void onDeletedItem(int position) {
        // Removes the row straight from the adapter's list without notifying the adapter;
        // redrawing is left to the delegate's updateUI. The position must be within the list, or
        // remove throws.
        if (getAdapter() != null && ((VehiclePanelAdapter) getAdapter()).getDataList() != null) {
            ((VehiclePanelAdapter) getAdapter()).getDataList().remove(position);
            mDelegate.updateUI();
        }
    }

    @Override
    public void onUpdateTotal() {
        // Rows call this on each amount edit under item pricing, so the delegate can recompute the
        // total.
        mDelegate.updateTotal();
    }

    /**
     * Re-derives the item's active flag from its sub-items, reports the result to the delegate
     * with the row position, then redraws every row. Nothing happens when there is no adapter.
     */
    private void updateInteriorItem(InteriorItem interiorItem, int position) {
        if (getAdapter() != null) {
            interiorItem.setActive(checkEnableItem(interiorItem));
            if (mDelegate != null) {
                mDelegate.onItemCheckedChange(interiorItem.getActive(), position);
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    // Check if list subInteriorItem has any data
    private boolean checkEnableItem(InteriorItem interiorItem) {
        // Stops at the first sub-item that reports data. An item with no sub-items returns false
        // and so becomes inactive.
        for (SubInteriorItem subInteriorItem : interiorItem.getSubInteriorItems()) {
            if (subInteriorItem.hasData()) {
                return true;
            }
        }
        return false;
    }

    private void pickInteriorColor(InteriorItem interiorItem, InteriorPanelItemHolder interiorPanelItemHolder, SubInteriorItem subInteriorItem, int position, int parentPos) {
        // The color picker calls back with the chosen paint color. Only onSelectColor acts; plain
        // item clicks are ignored.
        DialogFragment pickerDialogFragment = PickerInteriorColorDialogFragment.newInstance(new PickerColorAdapter.PickerColorListener() {
            @Override
            public void onSelectColor(PaintVehicleResponse.PaintColor paintColor) {
                String value = paintColor.getSimple();
                // Stores the value as the simple color name, an underscore, then the color code,
                // so name N and code C become "N_C".
                subInteriorItem.setValue(value + "_" + paintColor.getColorCode());
                if (interiorPanelItemHolder.rcvSubItems.getAdapter() != null) {
                    interiorPanelItemHolder.rcvSubItems.getAdapter().notifyItemChanged(position);
                }
                // Unlike the other pickers, the parent row is re-evaluated even when the sub-list
                // has no adapter.
                updateInteriorItem(interiorItem, parentPos);
            }

            @Override
            public void onItemClick(PaintVehicleResponse.PaintColor paintColor, int position) {

            }
        });
        // The dialog is shown only when there is a fragment manager and isAllowCommit() allows it;
        // otherwise the pick is silently skipped.
        if (getFragmentManager() != null && isAllowCommit()) {
            pickerDialogFragment.show(getFragmentManager(), PickerInteriorColorDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Replaces the shown list with the given items when the adapter exists; otherwise the call has
     * no effect.
     */
    public void updateListItem(List<InteriorItem> items) {
        if (getAdapter() != null) {
            ((VehiclePanelAdapter) getAdapter()).setDataList(items);
        }
    }
}
