/*
 * Second pager page of the brand dialog, showing the selected brand's products or a prompt to pick
 * a brand first. initData reads the current brand and product from the parent dialog, chooses
 * which of the two layouts to show and fills the adapter. Later brand picks arrive through
 * showListModel and onGetPickDataForBrandProduct. Taps, custom additions and renames are forwarded
 * to the PickerBrandListener, and the prompt's link sends the pager back to the brand page.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class PpfMaterialPickerBrandProductFragment extends BaseFragment implements OnClickListener {
    @BindView(R.id.rv_content)
    RecyclerView mrvList;

    @BindView(R.id.layoutSelectBrandFirst)
    LinearLayout layoutSelectBrandFirst;

    @BindView(R.id.contentPickBrandProduct)
    LinearLayout contentPickBrandProduct;


    /**
     * Parent dialog, fetched in initData; its public selection fields and gotoSelectBrand are used
     * directly.
     */
    private PpfMaterialBrandGroupDialogFragment materialBrandGroupDialogFragment;
    /**
     * Starts empty so the adapter gets a list even when no brand is selected.
     */
    private ArrayList<PickData> mBrandProductList = new ArrayList<>();
    private PickerAdapter mAdapter;
    private PickerBrandListener mPickerBrandListener;

    public static PpfMaterialPickerBrandProductFragment newInstance(PickerBrandListener mPickerBrandListener) {
        PpfMaterialPickerBrandProductFragment fragment = new PpfMaterialPickerBrandProductFragment();
        fragment.mPickerBrandListener = mPickerBrandListener;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picker_brand_product;
    }

    @Override
    public void onItemClick(PickData pickData, int position) {
    }

    @Override
    protected void initData() {
        // The cast relies on this page being a child of PpfMaterialBrandGroupDialogFragment, whose
        // pager adapter uses getChildFragmentManager.
        materialBrandGroupDialogFragment = ((PpfMaterialBrandGroupDialogFragment) getParentFragment());
        PickData mBrandSelected = materialBrandGroupDialogFragment != null ? materialBrandGroupDialogFragment.mBrandSelected : null;

        // Products show only when the brand has a sub-list; otherwise the prompt stays up.
        if (mBrandSelected != null && mBrandSelected.getSubPickerList() != null) {
            showListModel();
            mBrandProductList.addAll(mBrandSelected.getSubPickerList());
        } else {
            showPickBrandFirst();
        }

        // The current product choice is preselected in the adapter.
        PickData mBrandProductionSelected = materialBrandGroupDialogFragment.mBrandProductionSelected;
        mAdapter = new PickerAdapter(mBrandProductionSelected, PickerDialogFragment.PickerType.PPF, this, false) {
            @Override
            public int getAddCustomTitleResourceId() {
                return R.string.add_custom_brand_product;
            }
        };
        mAdapter.setmAddCustomListener(new OnAddCustomListener() {
            @Override
            public void onAddCustom(PickData mPickData, int position) {
                if (mPickerBrandListener != null) {

                    // Only the typed name is carried over; the host attaches the product under the
                    // selected brand.
                    final PpfMaterial.SubItem item = new PpfMaterial.SubItem(mPickData.getName(), false);

                    mPickerBrandListener.addCustomBrandProduct(item);
                }
            }

            @Override
            public void onChangeCustomName(String name, int position) {
                if (mPickerBrandListener != null) {
                    mPickerBrandListener.onChangeCustomBrandProductName(name, position);
                }
            }
        });
        mAdapter.setHasCustomItem(true);
        mAdapter.setData(mBrandProductList);

        mrvList.setLayoutManager(new TopLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mrvList.setAdapter(mAdapter);
    }


    @Override
    public void onSelected(PickData mPickData, int position) {
        if (mPickerBrandListener != null) {
            mPickerBrandListener.onPickBrandProduct(mPickData, position);
        }
    }

    /**
     * Replaces the rows with the newly picked brand's products; mBrandProductList is not touched
     * here.
     */
    public void onGetPickDataForBrandProduct(int posBrandProduct, ArrayList<PickData> mPickData) {
        mAdapter.setData(mPickData);
    }

    /**
     * The null checks let the dialog call this before the page's views are bound.
     */
    public void showListModel() {
        if (layoutSelectBrandFirst != null) {
            layoutSelectBrandFirst.setVisibility(View.GONE);
        }

        if (contentPickBrandProduct != null) {
            contentPickBrandProduct.setVisibility(View.VISIBLE);
        }
    }

    private void showPickBrandFirst() {
        if (layoutSelectBrandFirst != null) {
            layoutSelectBrandFirst.setVisibility(View.VISIBLE);
        }

        if (contentPickBrandProduct != null) {
            contentPickBrandProduct.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the pager back to the brand page through the parent dialog.
     */
    @OnClick(R.id.tvSelectBrandFirst)
    public void onSelectMakeFirst() {
        materialBrandGroupDialogFragment.gotoSelectBrand();
    }
}
