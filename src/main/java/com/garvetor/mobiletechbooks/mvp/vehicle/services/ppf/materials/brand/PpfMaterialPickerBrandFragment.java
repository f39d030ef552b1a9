/*
 * First pager page of the brand dialog: a list of brands for the material, with a row for adding a
 * custom brand. newInstance passes the preselected brand and the brand list in the arguments
 * Bundle and the listener as a field; initData reads them back and builds the adapter. A tap
 * forwards the brand and its position to the listener and marks that brand selected; adding or
 * renaming a custom brand is forwarded the same way.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.TopLinearLayoutManager;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;
import com.garvetor.mobiletechbooks.mvp.client.adapter.PickerAdapter;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnAddCustomListener;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnClickListener;

import java.util.ArrayList;

public class PpfMaterialPickerBrandFragment extends BaseFragment implements OnClickListener {

    @BindView(R.id.rv_content)
    RecyclerView mrvList;
    private PickerBrandListener mPickerBrandListener;
    private PickerAdapter mAdapter;
    private ArrayList<PickData> mBrandList;

    public static PpfMaterialPickerBrandFragment newInstance(PickData mBrand, PickerBrandListener mPickerBrandListener, ArrayList<PickData> mBrandList) {
        PpfMaterialPickerBrandFragment fragment = new PpfMaterialPickerBrandFragment();
        fragment.mPickerBrandListener = mPickerBrandListener;
        Bundle bundle = new Bundle();
        // Both values go in as Serializable, and these keys must match the ones initData reads.
        bundle.putSerializable("selected_brand", mBrand);
        bundle.putSerializable("EXT_MATERIAL_BRAND_DATA", mBrandList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picker_brand;
    }

    /**
     * Left empty; this page acts on onSelected instead.
     */
    @Override
    public void onItemClick(PickData pickData, int position) {

    }

    @Override
    protected void initData() {
        // Without arguments the selection stays null, so the adapter starts with nothing marked.
        PickData mBrandSelected = null;
        if (getArguments() != null) {
            mBrandSelected = (PickData) getArguments().getSerializable("selected_brand");
            mBrandList = (ArrayList<PickData>) getArguments().getSerializable("EXT_MATERIAL_BRAND_DATA");
        }

        // The anonymous subclass only swaps in the add-custom-brand label.
        mAdapter = new PickerAdapter(mBrandSelected, PickerDialogFragment.PickerType.PPF, this, false) {
            @Override
            public int getAddCustomTitleResourceId() {
                return R.string.add_custom_brand;
            }
        };

        mAdapter.setHasCustomItem(true);
        mAdapter.setmAddCustomListener(new OnAddCustomListener() {
            @Override
            public void onAddCustom(PickData mPickData, int position) {
                if (mPickerBrandListener != null) {

                    // Only the typed name is carried into the new PpfMaterial.Item; the host adds
                    // it under the brand row.
                    final PpfMaterial.Item item = new PpfMaterial.Item();
                    item.setName(mPickData.getName());

                    mPickerBrandListener.addCustomBrand(item);
                }
            }

            @Override
            public void onChangeCustomName(String name, int position) {
                if (mPickerBrandListener != null) {
                    mPickerBrandListener.onChangeCustomBrandName(name, position);
                }
            }
        });

        mAdapter.setData(mBrandList);

        mrvList.setLayoutManager(new TopLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mrvList.setAdapter(mAdapter);
    }

    @Override
    public void onSelected(PickData mPickData, int position) {
        if (mPickerBrandListener != null) {
            mPickerBrandListener.onPickBrand(mPickData, position);
            mAdapter.setPickDataSelected(mBrandList.get(position));
            mAdapter.notifyDataSetChanged();
        }
    }
}
