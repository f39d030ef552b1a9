/*
 * Fragment that lists Price-A-Dent resources read from a bundled JSON file and lets the user email
 * or print each one. initData builds the list from the asset and gives it, with this fragment as
 * listener, to the adapter. Taps on a row's buttons come back to the two callbacks below, and
 * plain row taps are ignored.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent.adapter.PriceADentResourcesAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.priceadent.pojo.PriceADentResource;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class PriceADentResourcesFragment extends BaseFragment
        implements PriceADentResourcesAdapter.OnPriceADentListListener {

    @BindView(R.id.rcvPriceADent)
    RecyclerView rcvPriceADent;

    public static PriceADentResourcesFragment newInstance() {
        return new PriceADentResourcesFragment();
    }

    /**
     * Reads the JSON array from the asset, turns it back into a string and lets Gson map it to a
     * list. The anonymous TypeToken subclass keeps the element type that erasure would otherwise
     * lose, so Gson builds PriceADentResource objects rather than maps.
     */
    private List<PriceADentResource> getListPriceADentResource(Context context) {
        JSONArray jsonArray = AssetsUtils.readJsonArrayFromFile(context, "price_a_dent_matrices.json");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<PriceADentResource>>() {
        }.getType();
        return gson.fromJson(jsonArray.toString(), listType);
    }

    @Override
    protected void initData() {
        rcvPriceADent.setLayoutManager(new LinearLayoutManager(getActivity()));
        PriceADentResourcesAdapter shopAdapter =
                new PriceADentResourcesAdapter(getListPriceADentResource(getActivity()), this);
        rcvPriceADent.setAdapter(shopAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price_a_dent_resources;
    }

    @Override
    public void onItemClick(PriceADentResource model, int position) {
    }

    @Override
    public void onItemPriceADentEmailClick(PriceADentResource priceADentResource) {
        // Passes the resource's text and url to the email helper, leaving its first and last
        // arguments null.
        CommonUtil.sendLocalEmail(getActivity(), null,
                priceADentResource.getText(), priceADentResource.getUrl(), null);
    }

    @Override
    public void onItemPriceADentPrintClick(PriceADentResource priceADentResource) {
        // Wraps the text and url in a ResourceCategory and sends it under the key ext_resource to
        // the print screen, which must read that same key.
        ResourceCategory resourceCategory = new ResourceCategory(priceADentResource.getText(), priceADentResource.getUrl());
        Intent intent = ActivityUtils
                .buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.RESOURCE_PRINT);
        intent.putExtra("ext_resource", resourceCategory);
        startActivity(intent);
    }
}
