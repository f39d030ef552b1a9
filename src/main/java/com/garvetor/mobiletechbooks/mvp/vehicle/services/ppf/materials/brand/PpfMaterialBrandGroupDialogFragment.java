/*
 * Full-screen dialog that pages between a brand list and a product list for one PPF material and
 * reports each choice to a PickBrandFinishListener. newInstance hands in the listener, the
 * material, the selected brand and product, the starting page and two material-row positions;
 * initView builds the brand list from the material and creates the two page fragments. Picking a
 * brand writes its name to the brand row, blanks the product row, loads that brand's products into
 * the second page and moves there. Picking a product writes its name and closes the dialog. Custom
 * additions and renames from either page are forwarded with the brand row position and the
 * selected brand's list position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.viewpager.CustomViewPager;
import com.garvetor.mobiletechbooks.model.PPF;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.PpfMaterialsFragment;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class PpfMaterialBrandGroupDialogFragment extends DaggerAppCompatDialogFragment implements PickerBrandListener {

    @BindView(R.id.vpPickVehicle)
    CustomViewPager mCustomViewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.ib_close)
    ImageButton mClose;
    @BindView(R.id.tv_label)
    TextView mLabel;

    /**
     * Current choices, read directly by the product page through getParentFragment to preselect
     * rows; mBrandSelected also supplies the brand's list position for custom product calls.
     */
    public PickData mBrandSelected;
    public PickData mBrandProductionSelected;

    private PpfMaterialPickerBrandFragment ppfMaterialPickerBrandDialogFragment;
    private PpfMaterialPickerBrandProductFragment ppfMaterialPickerBrandProductDialogFragment;
    private PickBrandFinishListener mPickBrandFinishListener;
    private PpfMaterialsFragment.PickBrandStyle mPickBrandStyle;
    /**
     * Indexes of the brand row and the product row in the owner's material list; every listener
     * call is addressed by at least one of them.
     */
    private int ppfMaterialBrandPosition;
    private int ppfMaterialBrandProductPosition;

    private PpfMaterial ppfMaterialBrand;

    /**
     * All values are kept in fields, none in the arguments Bundle.
     */
    public static PpfMaterialBrandGroupDialogFragment newInstance(PickData mBrand, PickData mBrandProduction,
                                                                  PickBrandFinishListener mPickBrandFinishListener,
                                                                  PpfMaterialsFragment.PickBrandStyle mPickBrandStyle,
                                                                  int ppfMaterialBrandPosition,
                                                                  int ppfMaterialBrandProductPosition,
                                                                  PpfMaterial ppfMaterialBrand) {
        PpfMaterialBrandGroupDialogFragment fragment = new PpfMaterialBrandGroupDialogFragment();
        fragment.mPickBrandFinishListener = mPickBrandFinishListener;
        fragment.mPickBrandStyle = mPickBrandStyle;
        fragment.ppfMaterialBrandPosition = ppfMaterialBrandPosition;
        fragment.ppfMaterialBrandProductPosition = ppfMaterialBrandProductPosition;
        fragment.mBrandSelected = mBrand;
        fragment.mBrandProductionSelected = mBrandProduction;
        fragment.ppfMaterialBrand = ppfMaterialBrand;
        return fragment;
    }

    @Override
    public void onPickBrand(PickData mBrand, int posBrand) {
        mBrandSelected = mBrand;
        mBrandProductionSelected = null;
        if (mPickBrandFinishListener != null && mBrandSelected != null) {
            mPickBrandFinishListener.onUpdateMaterialItem(ppfMaterialBrandPosition, mBrandSelected.getName());
            mPickBrandFinishListener.onUpdateMaterialItem(ppfMaterialBrandProductPosition, "");
        }
        // Reveals the product list in place of the select-brand-first prompt before the brand's
        // sub-list is swapped in.
        ppfMaterialPickerBrandProductDialogFragment.showListModel();
        ppfMaterialPickerBrandProductDialogFragment.onGetPickDataForBrandProduct(posBrand, mBrand.getSubPickerList());
        mCustomViewPager.setCurrentItem(PpfMaterialsFragment.PickBrandStyle.BRAND_PRODUCT.value);
    }

    @Override
    public void onPickBrandProduct(PickData mBrandProduction, int posBrandProduct) {
        mBrandProductionSelected = mBrandProduction;
        if (mPickBrandFinishListener != null && mBrandSelected != null && mBrandProductionSelected != null) {
            mPickBrandFinishListener.onUpdateMaterialItem(ppfMaterialBrandProductPosition, mBrandProductionSelected.getName());
        }
        dismiss();
    }

    @Override
    public void addCustomBrand(PpfMaterial.Item mPickData) {
        if (mPickBrandFinishListener != null && mPickData != null) {
            mPickBrandFinishListener.addCustomBrand(ppfMaterialBrandPosition, mPickData);
        }
    }

    @Override
    public void addCustomBrandProduct(PpfMaterial.SubItem mPickData) {
        if (mPickBrandFinishListener != null && mPickData != null) {
            mPickBrandFinishListener.addCustomBrandProduct(ppfMaterialBrandPosition, mBrandSelected.getPositionInList(), mPickData);
        }
    }

    @Override
    public void onChangeCustomBrandName(String name, int pos) {
        if (mPickBrandFinishListener != null) {
            mPickBrandFinishListener.onChangeCustomBrandName(ppfMaterialBrandPosition, pos, name);
        }

    }

    @Override
    public void onChangeCustomBrandProductName(String name, int pos) {
        if (mPickBrandFinishListener != null) {
            mPickBrandFinishListener.onChangeCustomBrandProductName(ppfMaterialBrandPosition, mBrandSelected.getPositionInList(), pos,
                    name);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen theme in onCreate, ahead of the dialog being built.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fragment_picker_vehicle_info, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated by the framework: the listener, material and positions, which only
            // newInstance hands in, are gone, so it closes.
            dismissAllowingStateLoss();
            return;
        }
        initView();
    }

    /**
     * Page 0 gets the brand title and any other index the product title, which matches the order
     * the pages are added in initView.
     */
    private void setTitle(int position) {
        if (position == 0) {
            mLabel.setText(getString(R.string.select_brand));
        } else {
            mLabel.setText(getString(R.string.select_brand_product));
        }
    }

    void initView() {

        PickBrandPagerAdapter pickBrandPagerAdapter = new PickBrandPagerAdapter(getChildFragmentManager());
        // A preselected brand gets its sub-list and position copied from the fresh list by
        // case-insensitive name. This lets the product page open directly with that brand's
        // products, and custom products reach that brand. If several names match, the last one
        // wins.
        ArrayList<PickData> listPickData = PPF.generateListItems(ppfMaterialBrand);

        if (mBrandSelected != null) {
            for (PickData pickDataIndex : listPickData) {
                if (pickDataIndex.getName().equalsIgnoreCase(mBrandSelected.getName())) {
                    mBrandSelected.setSubPickerList(pickDataIndex.getSubPickerList());
                    mBrandSelected.setPositionInList(pickDataIndex.getPositionInList());
                }
            }
        }

        // The order of addFrag fixes the indexes, brand page 0 and product page 1, and the code
        // uses PickBrandStyle values and setTitle's check as these page indexes.
        ppfMaterialPickerBrandDialogFragment = PpfMaterialPickerBrandFragment.newInstance(mBrandSelected, this, listPickData);
        ppfMaterialPickerBrandProductDialogFragment = PpfMaterialPickerBrandProductFragment.newInstance(this);
        pickBrandPagerAdapter.addFrag(ppfMaterialPickerBrandDialogFragment);
        pickBrandPagerAdapter.addFrag(ppfMaterialPickerBrandProductDialogFragment);

        // A limit equal to the page count keeps both pages alive, so onPickBrand can reach the
        // product page's views and adapter while the brand page is shown.
        mCustomViewPager.setOffscreenPageLimit(pickBrandPagerAdapter.getCount());
        mCustomViewPager.setAdapter(pickBrandPagerAdapter);
        indicator.setViewPager(mCustomViewPager);
        // Keeps the title in step with swipes and with setCurrentItem calls that change the page.
        mCustomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                PpfMaterialBrandGroupDialogFragment.this.setTitle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A null style leaves the pager on page 0 with the title the layout sets.
        if (mPickBrandStyle != null) {
            setTitle(mPickBrandStyle.value);
            mCustomViewPager.setCurrentItem(mPickBrandStyle.value);
        }

    }

    @OnClick(R.id.ib_close)
    public void onClose() {
        dismiss();
    }

    /**
     * Called from the product page's prompt to send the user back to the brand list.
     */
    public void gotoSelectBrand() {
        mCustomViewPager.setCurrentItem(PpfMaterialsFragment.PickBrandStyle.BRAND.value);
    }
}
