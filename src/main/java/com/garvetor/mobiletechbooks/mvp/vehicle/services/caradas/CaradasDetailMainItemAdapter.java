/*
 * Shows checklist items in a RecyclerView, choosing one of three row layouts from each item's type
 * string and writing the user's edits back into the item objects. getItemViewType maps the type to
 * a code, and createViewHolderInstance turns that code into a holder. Each holder's onBindData
 * fills its views and installs listeners that change the bound item directly, so the item list is
 * the shared state that survives rebinding. Checkbox rows nest a second adapter for sub-items and
 * balance a main check against an N/A check, while numeric and paragraph rows edit values through
 * input views.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.InputViewWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.model.WorkOrderUserAssignTo;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasChecklistItem;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasSubItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation.CaradasDetailSubItemAdapter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CaradasDetailMainItemAdapter extends BaseRcvAdapter<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> {

    public CaradasDetailMainItemAdapter(@Nullable List<CaradasChecklistItem> dataList, @Nullable IBaseRcvListener<CaradasChecklistItem> listener, WorkOrderUserAssignTo workOrderUserAssignTo) {
        super(dataList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Codes come from getItemViewType: 8 gets the checkbox layout and 10 the paragraph layout.
        // Any other code, which here means 9 for radio or 11 for numeric, falls to the numeric
        // layout, so radio items render as numeric inputs.
        switch (viewType) {
            case 8:
                // Checkbox
                View vCheckboxHolder = layoutInflater.inflate(R.layout.item_caradas_package_checklist, parent, false);
                return new CaradasDetailMainViewHolder(vCheckboxHolder);
            case 10:
                // Paragraph
                View vParagrapd = layoutInflater.inflate(R.layout.item_caradas_sub_item_paragraph, parent, false);
                return new ParagrapdViewHolder(vParagrapd);
            default:
                // Radio and numeric
                View vNumericTypeHolder = layoutInflater.inflate(R.layout.item_caradas_sub_item_numeric, parent, false);
                return new NumericTypeHolder(vNumericTypeHolder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matching ignores case, so "Checkbox" and "CHECKBOX" both give 8; a type matching none of
        // the three strings, including a null type, falls through to 10.
        CaradasChecklistItem item = getItem(position);
        String type = item.getItemType();
        if ("checkbox".equalsIgnoreCase(type)) {
            return 8;
        }

        if ("radio".equalsIgnoreCase(type)) {
            return 9;
        }

        if ("numeric".equalsIgnoreCase(type)) {
            return 11;
        }

        // For paragraph type and others
        return 10;
    }

    /**
     * Shows an item's name beside one check whose state is written straight back as the item's
     * value; only a Boolean true value appears checked.
     */
    static class CheckboxViewHolder extends BaseViewHolder<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> {

        @BindView(R.id.text_item_vehicle_infor_subitem_checkbox_content)
        TextView contentText;

        @BindView(R.id.check_item_vehicle_infor_subitem_checkbox_check)
        CheckBox checkBox;

        protected CheckboxViewHolder() {
            super(null);
        }

        @Override
        public void onBindData(CaradasChecklistItem item) {
            contentText.setText(item.getName());
            checkBox.setChecked(Boolean.TRUE.equals(item.getValue()));
            // The listener is replaced on every bind so that a recycled row writes to the item it
            // currently shows, not to an earlier one.
            checkBox.setOnClickListener(v -> item.setValue(checkBox.isChecked()));
        }
    }

    /**
     * Not static, so its listeners can call the enclosing adapter's notifyItemChanged and
     * notifyDataSetChanged.
     */
    class CaradasDetailMainViewHolder extends BaseViewHolder<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> {

        @BindView(R.id.check_item_caradas_detail_main_check)
        CheckBox contentChecked;

        @BindView(R.id.recycler_item_caradas_detail_main_sub_item)
        RecyclerView subItemRecycler;

        @BindView(R.id.recycler_item_caradas_detail_main_logs)
        RecyclerView logsRecycler;

        @BindView(R.id.na_check)
        CheckBox naChecked;

        private CaradasLogAdapter caradasLogAdapter;
        /**
         * Rebuilt on every bind; the click listeners read this field when clicked, so they reach
         * the adapter of the row's current item.
         */
        private CaradasDetailSubItemAdapter caradasDetailSubItemAdapter;

        public CaradasDetailMainViewHolder(@NonNull View itemView) {
            super(itemView);
            caradasLogAdapter = new CaradasLogAdapter(new ArrayList<>(), null);
            // Only a starting layout manager; onBindData replaces it on every bind.
            subItemRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            logsRecycler.setAdapter(caradasLogAdapter);
            logsRecycler.setItemAnimator(null);
        }

        @Override
        public void onBindData(CaradasChecklistItem item) {
            contentChecked.setText(item.getName());
            // Only a Boolean true value shows as checked; a null value shows as unchecked.
            contentChecked.setChecked(Boolean.TRUE.equals(item.getValue()));

            // The two named sections cannot be marked N/A or toggled: the N/A box is hidden, the
            // main check is disabled and its drawable removed. Both branches set every one of
            // these properties because recycled holders would otherwise keep the previous row's
            // state.
            if (item.getName().equalsIgnoreCase("Safety Systems") ||
                    item.getName().equalsIgnoreCase("Mileage Start/Stop")) {
                naChecked.setVisibility(View.GONE);
                contentChecked.setEnabled(false);
                contentChecked.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                naChecked.setVisibility(View.VISIBLE);
                contentChecked.setEnabled(true);
                contentChecked.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.gray_checkbox_selector, 0, 0, 0);
            }

            // N/A is checked when the item has no status
            naChecked.setChecked(!item.isStatus());

            // Checking the main box also sets status to true and clears N/A; unchecking only
            // stores false and leaves status unchanged. notifyItemChanged rebinds this row alone,
            // which rebuilds the sub-item adapter with the new disabled state.
            contentChecked.setOnClickListener(view -> {
                item.setValue(contentChecked.isChecked());
                // The cast holds because the line above has just stored a Boolean.
                if ((boolean) item.getValue()) {
                    item.setStatus(true);
                    naChecked.setChecked(false);
                }
                caradasDetailSubItemAdapter.setDisableAction(!item.isStatus());
                notifyItemChanged(getAdapterPosition());
            });
            // N/A sets status to the opposite of its check. Turning it on also stores false as the
            // main value and resets every Boolean sub-item to false, while other sub-values stay:
            // a sub-item holding true becomes false, one holding 12.5 keeps it. Turning N/A off
            // changes only the status. notifyDataSetChanged then rebinds every row.
            naChecked.setOnClickListener(view -> {
                item.setStatus(!naChecked.isChecked());
                if (naChecked.isChecked()) {
                    item.setValue(false);
                    List<CaradasSubItem> subItems = item.getSubItems();
                    if (subItems != null) {
                        for (int i = 0; i < subItems.size(); i++) {
                            if (subItems.get(i).getValue() instanceof Boolean) {
                                subItems.get(i).setValue(false);
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            });

            // A fresh sub-adapter per bind gets its disabled flag before its list, so a row with
            // status false (N/A) shows its sub-items disabled from the start.
            caradasDetailSubItemAdapter = new CaradasDetailSubItemAdapter(new ArrayList<>(), null);
            caradasDetailSubItemAdapter.setDisableAction(!item.isStatus());
            caradasDetailSubItemAdapter.setDataList(item.getSubItems());
            // On tablets the grid has two columns: a sub-item whose name is shorter than 30
            // characters takes one column, otherwise both. A 12-character name sits beside its
            // neighbour, while a 40-character name spans the row.
            if (CommonUtil.isTablet(getContext())) {
                GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(final int position) {
                        if (item.getSubItems().get(position).getName().length() < 30) {
                            return 1;
                        } else {
                            return 2;
                        }
                    }
                });
                subItemRecycler.setLayoutManager(manager);
            } else {
                // On phones only the mileage section uses two equal columns; every other section
                // lists its sub-items in one vertical column.
                if (item.getName().equalsIgnoreCase("Mileage Start/Stop")) {
                    subItemRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
                } else {
                    subItemRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
                }
            }
            // The adapter is attached after the layout manager is chosen, so the sub-items are
            // laid out with this row's manager.
            subItemRecycler.setAdapter(caradasDetailSubItemAdapter);
        }
    }

    /**
     * Shows a title and a multi-line text value, and stores the typed text back into the item.
     */
    static class ParagrapdViewHolder extends BaseViewHolder<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> {

        @BindView(R.id.text_item_vehicle_infor_subitem_note_title)
        TextView titleText;

        @BindView(R.id.edit_item_vehicle_infor_subitem_note_content)
        InputViewWithClearIcon contentEdit;

        public ParagrapdViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the annotated views here, before contentEdit is used on the next line.
            ButterKnife.bind(this, itemView);
            contentEdit.setDisableClearIcon(true);
        }

        @Override
        public void onBindData(CaradasChecklistItem item) {
            titleText.setText(item.getName());
            Object value = item.getValue();
            // A null value shows as empty text; any other value is shown through String.valueOf,
            // so a stored 3.0 appears as "3.0".
            contentEdit.setText(value != null ? String.valueOf(value) : "");
            contentEdit.setOnInputListener(new OnInputListener() {
                @Override
                public void onInputDone(String newValue) {
                    // Stores the text as a String, whatever type the value had before. It runs
                    // when input is done, not on each keystroke, because onTextChanged does
                    // nothing.
                    item.setValue(newValue);
                }

                @Override
                public void onTextChanged(String newValue) {
                }
            });
        }
    }

    /**
     * Shows one labelled number input for each sub-item, laid out in a flow layout that wraps onto
     * new lines.
     */
    static class NumericTypeHolder extends BaseViewHolder<CaradasChecklistItem, IBaseRcvListener<CaradasChecklistItem>> {

        private LayoutInflater mLayoutInflater;

        @BindView(R.id.fl_numeric_root)
        FlowLayout vNumericRoot;

        /**
         * Filled by the matching ViewBinding class from R.dimen.normal and used below as the right
         * and bottom gap between inputs.
         */
        @BindDimen(R.dimen.normal)
        int mMargin16dp;

        NumericTypeHolder(@NonNull View itemView) {
            super(itemView);
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        @Override
        public void onBindData(CaradasChecklistItem item) {
            // A recycled holder still holds the inputs of its previous item, so they are removed
            // first to avoid showing duplicates.
            if (vNumericRoot.getChildCount() > 0) {
                vNumericRoot.removeAllViews();
            }
            List<CaradasSubItem> subItems = item.getSubItems();
            if (subItems != null) {
                for (CaradasSubItem caradasSubItem : subItems) {
                    // Inflated without a parent, so the root's XML layout parameters are not
                    // applied; the wrap-content parameters with margins are built by hand below.
                    LinearLayout vLayoutInput = (LinearLayout) mLayoutInflater.inflate(
                            R.layout.layout_caradas_checklist_subitem_input, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = mMargin16dp;
                    layoutParams.bottomMargin = mMargin16dp;
                    vLayoutInput.setLayoutParams(layoutParams);

                    TextView vLabel = vLayoutInput.findViewById(R.id.tv_label);
                    InputNumberWithClearIcon vEdtInputNumeric = vLayoutInput.findViewById(R.id.edt_input_numeric);

                    vLabel.setText(caradasSubItem.getName());
                    Object value = caradasSubItem.getValue();
                    // The value goes through a double conversion and back to text, so the field
                    // shows it in the formatted number form; a null value is passed to the
                    // conversion as an empty string.
                    vEdtInputNumeric.setText(CommonUtil.double2Str(CommonUtil.convertStringToDouble(value != null ? value.toString() : "")));
                    vEdtInputNumeric.setOnInputListener(new OnInputListener() {
                        @Override
                        public void onInputDone(String newValue) {
                            // Parses the text without its prefix, stores the double rather than
                            // the text, and rewrites the field in formatted form. Status becomes
                            // true only for a number above zero: 5 marks the sub-item done, while
                            // 0 or -2 mark it not done.
                            double number = CommonUtil.convertStringToDouble(vEdtInputNumeric.getValueNotPrefix());
                            caradasSubItem.setValue(number);
                            vEdtInputNumeric.setText(CommonUtil.double2Str(number));
                            if (number > 0) {
                                caradasSubItem.setStatus(true);
                            } else {
                                caradasSubItem.setStatus(false);
                            }
                        }

                        @Override
                        public void onTextChanged(String newValue) {
                        }
                    });
                    // Each input is added in sub-item order, so the flow layout shows the inputs
                    // in list order.
                    vNumericRoot.addView(vLayoutInput);
                }
            }
        }
    }
}
