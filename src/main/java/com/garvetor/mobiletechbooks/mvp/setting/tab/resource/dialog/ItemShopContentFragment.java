/*
 * Shows one page of the shop dialog's pager: the description of a ContentShop.Value and a drawable
 * chosen by its image name. newInstance keeps the value in a field, and initData fills the two
 * bound views from it.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo.ContentShop;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.Objects;

public class ItemShopContentFragment extends BaseFragment {
    @BindView(R.id.imgItemShop)
    ImageView imgItemShop;
    @BindView(R.id.tvItemShop)
    TextView tvItemShop;
    private ContentShop.Value mValue;

    public static ItemShopContentFragment newInstance(ContentShop.Value mValue) {
        ItemShopContentFragment mItemShopContentFragment = new ItemShopContentFragment();
        mItemShopContentFragment.mValue = mValue;
        return mItemShopContentFragment;
    }

    @Override
    protected void initData() {
        tvItemShop.setText(mValue.getDescription());
        // CommonUtil.getResourceIdDrawable turns the image name into a drawable id. getDrawable
        // then needs an attached activity, or requireNonNull throws.
        int imgResId = CommonUtil.getResourceIdDrawable(getActivity(), mValue.getImageName());
        imgItemShop.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), imgResId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_content_shop_pager;
    }
}
