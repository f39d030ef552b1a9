/*
 * Shows one shop category as a grid of ContentShop cards loaded from a bundled JSON asset, and
 * opens a dialog for a tapped card. newInstance stores the category ordinal in the arguments.
 * initData picks the column count, reads that ordinal into mContentType, loads the matching asset
 * through Gson and hands the list to ContentShopAdapter with this fragment as click listener. The
 * adapter calls back into onItemContentShopClick, which uses the same mContentType to choose the
 * dialog style.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentShop;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentsShop;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.adapter.ContentShopAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo.ContentShop;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.shop.pojo.Shop;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public class ShopContentFragment extends BaseFragment implements ContentShopAdapter.ListenerListContentShop {

    @BindView(R.id.rcvContentShop)
    RecyclerView rcvContentShop;

    /**
     * Falls back to the PDR category when there are no arguments or the key is absent.
     */
    private int mContentType = Shop.ShopStyle.PDR.ordinal();

    /**
     * The int is expected to be a Shop.ShopStyle ordinal; initData reads it back under the same
     * key.
     */
    public static ShopContentFragment newInstance(int contentType) {
        ShopContentFragment shopContentFragment = new ShopContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ext_content_type", contentType);
        shopContentFragment.setArguments(bundle);
        return shopContentFragment;
    }

    /**
     * Only the PDR ordinal selects the PDR asset; any other value, GLASS included, loads the
     * detail asset. The array is turned back into a string so Gson can map it to a list of
     * ContentShop, with the TypeToken keeping the generic element type.
     */
    private ArrayList<ContentShop> getListContentShopPdr(Context context, int contentType) {
        JSONArray jsonArray = AssetsUtils.readJsonArrayFromFile(context, contentType == (Shop.ShopStyle.PDR.ordinal())
                ? "setting_shop_pdr.json" : "setting_shop_detail.json");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ContentShop>>() {
        }.getType();
        return gson.fromJson(jsonArray.toString(), listType);
    }

    @Override
    protected void initData() {
        GridLayoutManager glmOrder;
        // Tablets get three columns and phones two; requireNonNull fails fast if the fragment is
        // not attached to an activity.
        if (CommonUtil.isTablet(Objects.requireNonNull(getActivity()))) {
            glmOrder = new GridLayoutManager(getActivity(), 3);
        } else {
            glmOrder = new GridLayoutManager(getActivity(), 2);
        }

        rcvContentShop.setLayoutManager(glmOrder);
        // This must run before the list is loaded below, since the chosen asset and the later
        // dialog style both depend on mContentType.
        if (getArguments() != null) {
            mContentType = getArguments().getInt("ext_content_type", Shop.ShopStyle.PDR.ordinal());
        }
        ContentShopAdapter contentShopAdapter = new ContentShopAdapter(getActivity(), getListContentShopPdr(getActivity(), mContentType), this);
        rcvContentShop.setAdapter(contentShopAdapter);
    }

    @Override
    public void onItemContentShopClick(ContentShop contentShop) {
        // A card with no nested values opens a single-item dialog built from its own image,
        // description and link; otherwise the whole ContentShop goes to the multi-item dialog.
        if (contentShop.getValue().size() == 0) {
            DialogFragmentContentShop.DialogContentStyle dialogContentStyle = (mContentType == Shop.ShopStyle.PDR.ordinal())
                    ? DialogFragmentContentShop.DialogContentStyle.SHOP
                    : DialogFragmentContentShop.DialogContentStyle.SHOP_DETAIL;
            // Looks up the drawable id by the image name stored in the JSON.
            int imgResource = CommonUtil.getResourceIdDrawable(getActivity(), contentShop.getImageName());
            String name = contentShop.getDescription();
            String url = contentShop.getLink();
            DialogFragmentContentShop.newInstance(name, imgResource, url, dialogContentStyle)
                    .show(getChildFragmentManager(), "ItemShopFragment");
        } else {
            DialogFragmentContentsShop.newInstance(contentShop)
                    .show(getChildFragmentManager(), "ItemsShopFragment");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_content_shop;
    }


}
