/*
 * Adapts a list to rows of one of two kinds, chosen once by the constructor's type argument: 0
 * shows subcontractees with a switch for their active flag, and any other value shows subcontracts
 * with a checkbox marking the company in use. User actions are passed out through two listener
 * interfaces, which must be set before rows are touched because the handlers call them without
 * checks. Rows and the item count read mItems, so setItems changes what is shown.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.SettingSubcontractees;
import com.garvetor.mobiletechbooks.model.SettingSubcontracts;

import java.util.List;

public class SubcontractorAdapter extends ArrayAdapter {

    /**
     * Raw list whose elements are cast per row to SettingSubcontractees or SettingSubcontracts by
     * type; a list of the other kind fails with ClassCastException.
     */
    private List       mItems;
    private Activity            context;
    private int                 resource;
    /**
     * Row kind: 0 for subcontractee rows, anything else for subcontract rows.
     */
    private int                 type;

    public interface OnCompaniesCheckedListener {
        void onChecked(String companyId);
    }

    public interface OnChangeActiveListener {
        void onChanged(SettingSubcontractees settingSubcontractees, boolean isActive);
    }

    private OnCompaniesCheckedListener onCheckListener;
    private OnChangeActiveListener onChangeActive;

    public SubcontractorAdapter(Activity context, int resource, List items, int type) {
        super(context, resource, items);
        this.context      = context;
        this.resource     = resource;
        this.mItems       = items;
        this.type         = type;
    }

    public void setOnCheckedListener(OnCompaniesCheckedListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public void setOnChangeActiveListener(OnChangeActiveListener onChangeActive) {
        this.onChangeActive = onChangeActive;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled row views are reused, so every view's state and listeners are set again below
        // for the current item.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);

        if(type == 0) { //My Subcontractors
            TextView tv_amount = convertView.findViewById(R.id.item_sub_tv_name);
            TextView tv_item_description = convertView.findViewById(R.id.item_sub_tv_email);
            Switch btn_switch = convertView.findViewById(R.id.item_sub_btn_switch);
            SettingSubcontractees settingSubcontractees = (SettingSubcontractees) mItems.get(position);
            tv_amount.setText(settingSubcontractees.getName());
            tv_item_description.setText(settingSubcontractees.getEmail());

            // The old listener is removed first so setting the checked state of a recycled switch
            // does not report a change for another item.
            btn_switch.setOnCheckedChangeListener(null);
            btn_switch.setChecked(settingSubcontractees.getSubcontract().isActive());
            btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onChangeActive.onChanged(settingSubcontractees, isChecked);
                }
            });
        } else {    //Subcontract
            CheckBox mCheck = convertView.findViewById(R.id.item_sub_check_box);
            TextView tvCompanyName = convertView.findViewById(R.id.item_sub_company_name);
            SettingSubcontracts settingSubcontracts = (SettingSubcontracts) mItems.get(position);
            // The checked state is set before a click listener exists, so it triggers no callback.
            mCheck.setChecked(settingSubcontracts.is_using());
            tvCompanyName.setText(settingSubcontracts.getCompany().getName());

            // The company already in use cannot be picked again, so only the other companies'
            // checkboxes stay enabled.
            if (settingSubcontracts.is_using())
                mCheck.setEnabled(false);
            else
                mCheck.setEnabled(true);

            mCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exactly one item ends up in use: every entry whose id differs from the
                    // clicked one, ignoring case, is cleared before the clicked entry is marked.
                    for (int i = 0; i < mItems.size(); i++) {
                        SettingSubcontracts tempSubcontracts = (SettingSubcontracts) mItems.get(i);
                        if (!tempSubcontracts.get_id().equalsIgnoreCase(settingSubcontracts.get_id())) {
                            tempSubcontracts.set_using(false);
                        }
                    }
                    settingSubcontracts.set_using(true);
                    // Further clicks on this box are blocked while the listener handles the
                    // change.
                    mCheck.setClickable(false);
                    onCheckListener.onChecked(settingSubcontracts.get_id());
                }
            });
        }
        return convertView;
    }

    /**
     * Only the reference is replaced, with no notifyDataSetChanged, so the list does not redraw
     * until the caller triggers it.
     */
    public void setItems(List mItems) {
        this.mItems = mItems;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return mItems == null ? 0 : mItems.size();
    }

}
