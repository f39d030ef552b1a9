/*
 * Shows the misc list the presenter builds and lets the user check items and type amounts and
 * custom names. It keeps the shown total and the service's grand total in step. initData gives the
 * list an adapter that reads the presenter's list directly, then asks the presenter to fetch from
 * the server; setUpMiscSuccess redraws when the data arrives. Rows write straight into the
 * presenter's MiscVehicle objects, and saveServiceData hands that whole list over to be stored.
 * Leaving the screen runs the save, so when isNameBlank reports a blank name the user stays here
 * with a warning.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.misc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.MiscVehicle;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IServiceProperties;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import javax.inject.Inject;

/**
 * Misc service screen: the company's misc items, each checked on with its amount, plus custom
 * items. The checked, named items are stored when the screen is saved or left.
 */
public class MiscFragment extends BaseServiceFragment implements MiscContract.View, IServiceProperties {
    private static final String KEY_SHOW_BUTTON_DONE = "KEY_SHOW_BUTTON_DONE";
    private static final String KEY_ESTIMATE_FLOW = "KEY_ESTIMATE_FLOW";

    @Inject
    MiscPresenter mPresenter;

    private RecyclerView rvMisc;
    private TextView tvTotal;
    private MiscAdapter mAdapter;

    public static MiscFragment newInstance(boolean showButtonDone) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_BUTTON_DONE, showButtonDone);
        MiscFragment fragment = new MiscFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the screen as opened from an estimate.
     */
    public void setIsEstimateFlowArg(boolean isEstimateFlow) {
        // Writes into the existing arguments, so it only takes effect after newInstance has set
        // them; with no arguments it does nothing.
        if (getArguments() != null) getArguments().putBoolean(KEY_ESTIMATE_FLOW, isEstimateFlow);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttachView(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_misc;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        super.setUpNavigationTopBar(navigationBar);
        navigationBar.setTopTitle(R.string.misc);
    }

    @Override
    protected void initData() {
        mPresenter.onAttachView(this);
        rvMisc = requireView().findViewById(R.id.rv_misc);
        tvTotal = requireView().findViewById(R.id.tv_misc_total);
        requireView().findViewById(R.id.btn_add_custom_misc).setOnClickListener(v -> {
            // The new custom row goes into the presenter's own list, which is also the adapter's
            // data, so notifying the last position is enough before the totals are recomputed.
            mPresenter.getListMisc().add(mPresenter.createCustomMisc());
            mAdapter.notifyItemInserted(mPresenter.getListMisc().size() - 1);
            updateTotal();
        });
        if (getTopNavigationController() != null) {
            getTopNavigationController().initRightMenuUI(MenuItem.MenuType.MISC);
        }
        mAdapter = new MiscAdapter();
        rvMisc.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMisc.setAdapter(mAdapter);
        // The adapter is in place before the fetch, so setUpMiscSuccess has one to refresh.
        mPresenter.getListMiscFromServer();
    }

    @Override
    public void setUpMiscSuccess() {
        mAdapter.notifyDataSetChanged();
        updateTotal();
    }

    @Override
    public void onFail(String msg) {
        // Dismisses any loading dialog before showing the message.
        hideLoading();
        showInformationDialog(msg);
    }

    private void updateTotal() {
        double total = mPresenter.getMiscTotal();
        tvTotal.setText(CommonUtil.formatAmountToString(total, mPresenter.getCurrencyUnit(requireContext())));
        // Also sends the misc total to the shared grand total under the MISC service type.
        updateGrandTotal(ServiceType.MISC, total);
    }

    /**
     * An active item without a name blocks saving.
     */
    @Override
    public boolean saveServiceData() {
        if (mPresenter.isNameBlank()) {
            showInformationDialog(getString(R.string.custom_item_empty_warning));
            return false;
        }
        // Hands the presenter's whole list over; which items end up stored is left to the
        // presenter.
        mPresenter.updateDateMiscToStore(mPresenter.getListMisc());
        return true;
    }

    @Override
    protected void onBack() {
        // Leaving runs the save first, and a failed save keeps the screen open.
        if (saveServiceData()) super.onBack();
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        if (menuItem.getMenuItemType() == MenuItem.MenuItemType.CLEAR_ALL) {
            showConfirmDialog(getString(R.string.confirm_clear), type -> {
                // Only OK clears the data; any other button does nothing here.
                if (type == EstimateDialog.TypeButtonDialog.OK) mPresenter.clearAllData();
            });
        }
    }

    @Override
    protected void onVehicleDiagramChanged() {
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
    public void onDestroyView() {
        // Detaches together with the view, since the adapter and fields the callbacks touch go
        // with it.
        mPresenter.onDetachView();
        super.onDestroyView();
    }

    /**
     * One row per misc item: the check turns it on, the amount is typed, custom items' names too.
     */
    private class MiscAdapter extends RecyclerView.Adapter<MiscAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_misc, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Rows bind the presenter's list objects themselves, so an edit in a row changes the
            // list the presenter stores.
            holder.bind(mPresenter.getListMisc().get(position));
        }

        @Override
        public int getItemCount() {
            // Reads the size live, so the count follows additions made to the presenter's list.
            return mPresenter.getListMisc().size();
        }

        class Holder extends RecyclerView.ViewHolder {
            private final CheckBox cbActive;
            private final EditText etName;
            private final EditText etAmount;
            /**
             * The item this row edits; null while bind is filling the fields.
             */
            private MiscVehicle mItem;

            Holder(@NonNull View itemView) {
                super(itemView);
                cbActive = itemView.findViewById(R.id.cb_misc_active);
                etName = itemView.findViewById(R.id.et_misc_name);
                etAmount = itemView.findViewById(R.id.et_misc_amount);
                cbActive.setOnClickListener(v -> {
                    // A click listener rather than a checked-change listener, so bind's setChecked
                    // doesn't trigger it.
                    mItem.setActive(cbActive.isChecked());
                    updateTotal();
                });
                etName.addTextChangedListener(new SimpleWatcher(s -> {
                    // Names are typed straight into the item; the field is enabled only for custom
                    // items.
                    if (mItem != null) mItem.setName(s);
                }));
                etAmount.addTextChangedListener(new SimpleWatcher(s -> {
                    if (mItem == null) return;
                    // Each edit converts the whole text with CommonUtil and recounts the totals.
                    mItem.setAmount(CommonUtil.convertStringToDouble(s));
                    updateTotal();
                }));
            }

            void bind(MiscVehicle item) {
                // Clearing mItem first makes the watchers skip the setText calls below, so binding
                // neither writes the fields into an item nor recounts.
                mItem = null;
                cbActive.setChecked(item.isActive());
                etName.setText(item.getName());
                etName.setEnabled(item.isCustomMisc());
                // A zero amount shows as an empty field rather than 0.0.
                etAmount.setText(item.getAmount() == 0 ? "" : String.valueOf(item.getAmount()));
                // Set last, so only the user's later edits reach this item.
                mItem = item;
            }
        }
    }

    /**
     * Turns TextWatcher into a single callback that gets the finished text.
     */
    private static class SimpleWatcher implements TextWatcher {
        private final java.util.function.Consumer<String> mOnChange;

        SimpleWatcher(java.util.function.Consumer<String> onChange) {
            mOnChange = onChange;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every change, including changes made by setText.
            mOnChange.accept(s.toString());
        }
    }
}
