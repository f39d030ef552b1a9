/*
 * Renders the sub-items of a Caradas calibration section as a RecyclerView list, choosing one of
 * four row holders per item and writing the user's edits straight back into the shared
 * CaradasSubItem objects. getItemViewType maps each item's type string, and one item name, to a
 * numeric code, and createViewHolderInstance inflates the matching layout for that code. Each
 * holder's onBindData fills its views and installs listeners. These listeners change the bound
 * item and then report it through onSingleItemSelection, when a listener is set. List items nest a
 * CaradasDetailMainCalibrationListCheckBoxAdapter whose clicks come back here to clear sibling
 * check boxes.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.input.InputViewWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasSubItem;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class CaradasDetailMainCalibrationItemAdapter extends BaseRcvAdapter<CaradasSubItem, OnItemListener> {

    public CaradasDetailMainCalibrationItemAdapter(@Nullable List<CaradasSubItem> mList, @Nullable OnItemListener listener) {
        super(mList, listener);
    }

    @NonNull
    @Override
    protected BaseViewHolder<CaradasSubItem, OnItemListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The codes must match those returned by getItemViewType; 8, and any other unlisted code,
        // falls through to the single check box layout.
        if (viewType == 10) { // item type that equals input
            View view = inflater.inflate(R.layout.item_caradas_calibration_paragraph_input, parent, false);
            return new ParagraphInputViewHolder(view);
        } else if (viewType == 12) { // item type that equals list
            View view = inflater.inflate(R.layout.item_caradas_calibration_list_check_box, parent, false);
            return new ListCheckBoxViewHolder(view);
        } else if (viewType == 14) { // item type that equals paragraph, or the "Gallons needed to full" item
            View view = inflater.inflate(R.layout.item_caradas_calibration_paragraph_des, parent, false);
            return new ParagraphDesViewHolder(view);
        }
        else { // single check box type
            View view = inflater.inflate(R.layout.item_caradas_calibration_check_box, parent, false);
            return new CheckboxViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so the paragraph layout wins over the type string: an item
        // named "Gallons needed to full" with type "input" still gets 14. The type comparisons are
        // case-insensitive and accept a null type, which ends at 8. The name is dereferenced
        // whenever the type is not "paragraph", so such items need a non-null name.
        CaradasSubItem subItem = getItem(position);
        String itemType = subItem.getItemType();

        if ("paragraph".equalsIgnoreCase(itemType) || subItem.getName().equalsIgnoreCase("Gallons needed to full")) { // item type that equals paragraph
            return 14;
        } else if ("list".equalsIgnoreCase(itemType)) { // item type that equals list
            return 12;
        }else if ("input".equalsIgnoreCase(itemType)) { // item type that equals input
            return 10;
        }
        else {// single check box type
            return 8;
        }
    }

    static class ParagraphDesViewHolder extends BaseViewHolder<CaradasSubItem, OnItemListener> {

        @BindView(R.id.text_item_caradas_calibration_paragraph_des_title)
        TextView titleText;

        @BindView(R.id.text_item_caradas_calibration_paragraph_des_des)
        TextView desText;

        public ParagraphDesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(CaradasSubItem item) {
            titleText.setText(item.getName());

            if ("Gallons needed to full".equalsIgnoreCase(item.getName())){
                desText.setVisibility(View.VISIBLE);

                // get the leading number from the description
                String gps = "";
                if(!TextUtils.isEmpty(item.getDescription())){
                    // The first space-separated token, with every "@" removed, becomes the
                    // multiplier; for a description "@20 mpg" this gives "20".
                    gps = item.getDescription().split(" ")[0].replace("@", "");
                }

                double gpsDouble = CommonUtil.convertStringToDouble(gps);

                // get the gallon count from the value
                String gallons = (String) item.getValue();
                double gallonsDouble = 0;
                if(!TextUtils.isEmpty(gallons)){
                    // "gallons" is removed before "gallon", so both "12 gallons" and "1 gallon"
                    // lose their unit and leave only the number and a space for conversion.
                    gallonsDouble = CommonUtil.convertStringToDouble(gallons.replace("gallons", "").replace("gallon", ""));
                }

                SpannableStringBuilder sb = new SpannableStringBuilder();

                // The format receives the gallon count, the raw description and their product;
                // with value "12 gallons" and description "@20 mpg" the arguments are 12.0, "@20
                // mpg" and 240.0.
                String text = getContext().getString(R.string.gallon_hint, gallonsDouble, item.getDescription(), gallonsDouble * gpsDouble);
                sb.append(text);

                // highlight the description
                if (!TextUtils.isEmpty(item.getDescription())) {
                    // The colour and bold spans start where the description first appears in the
                    // formatted text and extend two characters past its end.
                    sb.setSpan(new ForegroundColorSpan(itemView.getResources().getColor(R.color.black, null)), text.indexOf(item.getDescription()),
                            text.indexOf(item.getDescription()) + item.getDescription().length()+2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    sb.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(item.getDescription()),
                            text.indexOf(item.getDescription()) + item.getDescription().length()+2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                desText.setText(sb);
            }else {
                // Holders are recycled, so hiding the view here keeps a row reused from the
                // gallons item from still showing its sentence.
                desText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a title and a nested list of check boxes for the item's sub-items, where checking one
     * entry unchecks the others.
     */
    static class ListCheckBoxViewHolder extends BaseViewHolder<CaradasSubItem, OnItemListener> {

        @BindView(R.id.text_item_caradas_calibration_list_check_box_title)
        TextView titleText;

        @BindView(R.id.recycler_item_caradas_calibration_list_check_box_list)
        RecyclerView listRecycler;

        private CaradasDetailMainCalibrationListCheckBoxAdapter adapter;

        public ListCheckBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(CaradasSubItem item) {
            titleText.setText(item.getName());
            List<CaradasSubItem> list = item.getSubItems();
            // A fresh child adapter is built on every bind and stored in the field, so the click
            // callback below notifies the adapter currently attached to this row.
            adapter = new CaradasDetailMainCalibrationListCheckBoxAdapter(item.getSubItems(), new IBaseRcvListener<CaradasSubItem>() {

                @Override
                public void onItemClick(@Nullable CaradasSubItem data, int position) {
                    // Only a check (value now true) clears the siblings. Unchecking leaves the
                    // others alone, so the list can end with none checked. The value is unboxed,
                    // so sub-items must hold Boolean values.
                    if (((Boolean) data.getValue())){
                        // Siblings are matched by name, case-insensitively, so a sub-item sharing
                        // the clicked name keeps its value; notifyDataSetChanged then redraws the
                        // unchecked boxes.
                        list.stream().filter(subItem -> !subItem.getName().equalsIgnoreCase(data.getName())).forEach(subItem -> subItem.setValue(false));
                        adapter.notifyDataSetChanged();
                    }

                    // The outer listener receives the parent list item, not the clicked sub-item,
                    // so callers read the new state from its sub-items.
                    if (null != getListener()) {
                        getListener().onSingleItemSelection(item);
                    }
                }
            });
            listRecycler.setAdapter(adapter);
        }
    }

    static class ParagraphInputViewHolder extends BaseViewHolder<CaradasSubItem, OnItemListener> {

        @BindView(R.id.text_item_caradas_calibration_paragraph_title)
        TextView titleText;

        @BindView(R.id.edit_item_caradas_calibration_paragraph_content)
        InputViewWithClearIcon contentEdit;

        public ParagraphInputViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentEdit.setDisableClearIcon(true);
        }

        @Override
        public void onBindData(CaradasSubItem item) {
            titleText.setText(item.getName());
            Object value =  item.getValue();

            // A Boolean value marks an item with no entered text yet, so the field is cleared
            // instead of showing "true" or "false". Clearing also wipes text left by a recycled
            // row.
            if (value instanceof Boolean){
                if ("Fuel Tank Capacity".equalsIgnoreCase(item.getName())) {
                    contentEdit.setText("");
                    contentEdit.setHint("0 gallons");

                }else {
                    contentEdit.setText("");
                    contentEdit.setHint("");
                }
            }else {
                // Any non-Boolean value is shown through String.valueOf, which turns a null value
                // into the text "null".
                contentEdit.setText(String.valueOf(value));
            }

            // The listener is replaced on each bind, so finished input always writes into the item
            // shown now, not one from an earlier position.
            contentEdit.setOnInputListener(new OnInputListener() {
                @Override
                public void onInputDone(String text) {

                    // Only the digits and the decimal point are kept, stored as "<number> gallons".
                    // For example, "about 12.5" gives "12.5 gallons", and input with neither gives
                    // "0 gallons".
                    if ("Fuel Tank Capacity".equalsIgnoreCase(item.getName())) {
                        String tempValue = text.replaceAll("[^\\d.]+", "");
                        if (TextUtils.isEmpty(tempValue)){
                            tempValue = "0";
                        }
                        item.setValue(tempValue + " gallons");
                        // The normalised value is written back so the field shows exactly what was
                        // stored, and later binds take the String branch above.
                        contentEdit.setText((String) item.getValue());
                    }else {
                        // Other input items store the text unchanged, which also turns their value
                        // from Boolean into String.
                        item.setValue(text);
                    }
                    if (null != getListener()) {
                        getListener().onSingleItemSelection(item);
                    }
                }

                @Override
                public void onTextChanged(String text) {

                }
            });
        }
    }

    static class CheckboxViewHolder extends BaseViewHolder<CaradasSubItem, OnItemListener> {

        @BindView(R.id.check_item_caradas_calibration_check_box_check)
        CheckBox checkBox;

        @BindView(R.id.text_item_caradas_calibration_check_box_name)
        TextView nameText;

        public CheckboxViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBindData(CaradasSubItem item) {
            // The cast unboxes the value, so items reaching this holder need a non-null Boolean
            // value.
            checkBox.setChecked((Boolean) item.getValue());
            nameText.setText(item.getName());
            // A tap on the box has already flipped its checked state, so only the item value is
            // toggled here; both listeners are replaced on each bind to capture the current item.
            checkBox.setOnClickListener(view -> {
                if (item.getValue() instanceof Boolean){
                    item.setValue(!(Boolean) item.getValue());
                }

                if (null != getListener()) {
                    getListener().onSingleItemSelection(item);
                }
            });

            // A tap on the label does not touch the box, so the box is set from the new value to
            // keep both in step. A non-Boolean value stays unchanged, yet the listener is still
            // called.
            nameText.setOnClickListener(view -> {
                if (item.getValue() instanceof Boolean){
                    item.setValue(!(Boolean) item.getValue());
                    checkBox.setChecked((Boolean) item.getValue());
                }

                if (null != getListener()) {
                    getListener().onSingleItemSelection(item);
                }
            });
        }
    }
}
