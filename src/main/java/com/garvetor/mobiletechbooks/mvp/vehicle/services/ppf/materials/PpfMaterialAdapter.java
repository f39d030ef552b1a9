/*
 * Shows a list of PPF material rows, choosing one of four row layouts from each material's name
 * and binding every row with the same view holder. getItemViewType maps the name to a type number
 * and createViewHolderInstance inflates the matching layout for that number, so the two methods
 * must stay in step. The currency unit is read once per created holder through getCurrencyUnit,
 * which a subclass can override.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;

import java.util.List;

public class PpfMaterialAdapter extends BaseRcvAdapter<PpfMaterial, PpfMaterialListener> {

    public PpfMaterialAdapter(@Nullable List<PpfMaterial> mainDataList, @Nullable PpfMaterialListener listener) {
        super(mainDataList, listener);
    }

    @Override
    protected @NonNull
    BaseViewHolder<PpfMaterial, PpfMaterialListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Type 1 is roll-number entry, 2 is a cost amount, 3 is thickness, and any other number
        // falls back to the plain item layout.
        switch (viewType){
            case 1:
                view = inflater.inflate(R.layout.ppf_enter_roll_number_item, parent, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.ppf_cost_item, parent, false);
                break;
            case 3:
                view = inflater.inflate(R.layout.ppf_thickness_item, parent, false);
                break;
            default:
                view = inflater.inflate(R.layout.interior_single_sub_item, parent, false);
        }
        return new PpfMaterialItemViewHolder(view, getCurrencyUnit());
    }

    @Override
    public int getItemViewType(int position) {
        // Names are compared case-insensitively, so a row named "material cost" also gets type 2;
        // a name matching none of these gets type 0.
        if(getItem(position).getName().equalsIgnoreCase("Roll Number")) return 1;
        if(getItem(position).getName().equalsIgnoreCase("Material Cost")
                || getItem(position).getName().equalsIgnoreCase("Remove Old Tint")) return 2;
        if(getItem(position).getName().equalsIgnoreCase("Thickness")) return 3;
        return 0;
    }

    public String getCurrencyUnit() {
        // This class gives no currency, so holders get a null prefix unless a subclass overrides
        // this method.
        return null;
    }
}
