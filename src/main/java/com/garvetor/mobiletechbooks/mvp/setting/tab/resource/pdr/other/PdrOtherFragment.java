/*
 * Lists other PDR resources read from the other_pdr.json asset. initData builds the list through
 * getListOtherPdrResource and hands it to an OtherPdrAdapter on rcvOtherPdr, with the fragment
 * itself as listener. The email button opens an email built from the item's text and URL. The
 * print button starts the print screen with the item wrapped in a ResourceCategory.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other;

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
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other.adapter.OtherPdrAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other.pojo.OtherPdr;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class PdrOtherFragment extends BaseFragment implements OtherPdrAdapter.ListenerListOtherPdr {

    @BindView(R.id.rcvOtherPdr)
    RecyclerView rcvOtherPdr;

    public static PdrOtherFragment newInstance() {
        return new PdrOtherFragment();
    }

    /**
     * Reads the asset as a JSONArray, turns it back into JSON text, and lets Gson map that text
     * onto OtherPdr objects.
     */
    private List<OtherPdr> getListOtherPdrResource(Context context) {
        JSONArray jsonArray = AssetsUtils.readJsonArrayFromFile(context, "other_pdr.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<OtherPdr> element type that erasure
        // would otherwise lose, so Gson builds OtherPdr objects rather than generic maps.
        Type listType = new TypeToken<List<OtherPdr>>() {
        }.getType();

        return gson.fromJson(jsonArray.toString(), listType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_pdr;
    }

    @Override
    protected void initData() {
        // Uses the bound rcvOtherPdr, so the view binding must already be done.
        rcvOtherPdr.setLayoutManager(new LinearLayoutManager(getActivity()));
        OtherPdrAdapter mAdapter = new OtherPdrAdapter(getListOtherPdrResource(getActivity()), this);
        rcvOtherPdr.setAdapter(mAdapter);
    }

    @Override
    public void onItemOtherPdrEmailClick(OtherPdr otherPdr) {
        CommonUtil.sendLocalEmail(getActivity(), null, otherPdr.getText(), otherPdr.getUrl(), null);
    }

    @Override
    public void onItemOtherPdrPrintClick(OtherPdr otherPdr) {
        ResourceCategory resource = new ResourceCategory(otherPdr.getText(), otherPdr.getUrl());

        Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.RESOURCE_PRINT);
        // putExtra only accepts ResourceCategory here as a Serializable or Parcelable. The key
        // ext_resource must match the one the receiving screen reads.
        intent.putExtra("ext_resource", resource);
        startActivity(intent);
    }

    @Override
    public void onItemClick(OtherPdr itemObject, int position) {

    }
}
