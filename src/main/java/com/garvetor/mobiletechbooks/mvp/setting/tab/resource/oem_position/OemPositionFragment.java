/*
 * Shows a two-level list of OEM positions read from a bundled JSON asset, with both levels on the
 * same screen. initData loads the positions into the first RecyclerView and makes this fragment
 * its tap listener. A tap hides that list, shows the second one, sets the parent
 * ResourcesFragment's title and installs a new adapter for the tapped position's content entries.
 * In that adapter, print opens the resource print activity and email hands the entry to the mail
 * helper. The public show and hide methods and isShowContentOemPosition let callers switch back to
 * the first list.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.ResourcesFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.adapter.OemPositionAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.adapter.OemPositionContentAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.oem_position.pojo.OemPosition;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class OemPositionFragment extends BaseFragment implements OemPositionAdapter.OnOemPositionListListener {
    @BindView(R.id.rcvOemPosition)
    RecyclerView rcvOemPosition;
    @BindView(R.id.rcvOemPositionContent)
    RecyclerView rcvOemPositionContent;

    private ResourcesFragment mResourcesFragment;

    public static OemPositionFragment newInstance(){
        OemPositionFragment instance = new OemPositionFragment();
        return instance;
    }

    /**
     * Reads the asset into a JSONArray, turns it back into a string and lets Gson map it to
     * OemPosition objects. The TypeToken keeps the List element type, which a plain class literal
     * would lose.
     */
    private List<OemPosition> getListOem(Context context){
        JSONArray jsonArray = AssetsUtils.readJsonArrayFromFile(context, "oem_position_data.json");
        Gson gson = new Gson();
        Type type = new TypeToken<List<OemPosition>>(){}.getType();
        List<OemPosition> list = gson.fromJson(jsonArray.toString(), type);
        return list;
    }

    @Override
    protected void initData() {
        // The fragment must be nested in a ResourcesFragment, or this cast throws
        // ClassCastException. The reference is kept for the title updates in onItemClick.
        mResourcesFragment = (ResourcesFragment)getParentFragment();
        // The content list gets its layout manager now, but its adapter is only set on the first
        // tap.
        rcvOemPositionContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvOemPosition.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing this makes row taps arrive in onItemClick below.
        OemPositionAdapter oemPositionAdapter = new OemPositionAdapter(getListOem(getActivity()), this);
        rcvOemPosition.setAdapter(oemPositionAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oem_position;
    }

    private void hideListOemPosition(){
        rcvOemPosition.setVisibility(View.GONE);
    }

    private void showContentOemPosition(){
        rcvOemPositionContent.setVisibility(View.VISIBLE);
    }

    public void showListOemPosition(){
        rcvOemPosition.setVisibility(View.VISIBLE);
    }

    public void hideContentOemPosition(){
        rcvOemPositionContent.setVisibility(View.GONE);
    }

    /**
     * True from a tap in onItemClick until hideContentOemPosition is called.
     */
    public boolean isShowContentOemPosition(){
        return rcvOemPositionContent.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onItemClick(OemPosition oemPosition, int adapterPosition) {
        hideListOemPosition();
        showContentOemPosition();
        mResourcesFragment.setTopTitle(oemPosition.getTextOemPosition());
        // Copying gives the adapter its own ArrayList instead of the list object held by the
        // OemPosition.
        List<OemPosition.OemPositionContent> contentList = new ArrayList<>(oemPosition.getOemPositionContentList());
        // A new adapter is built on every tap and replaces the one from the previous tap.
        OemPositionContentAdapter adapter = new OemPositionContentAdapter(contentList, new OemPositionContentAdapter.OnOemPositionContentListListener() {
            @Override
            public void onPrintPdf(OemPosition.OemPositionContent oemPositionContent) {
                // The entry's text and URL are wrapped in a ResourceCategory so that the print
                // activity receives them under the "ext_resource" extra.
                ResourceCategory resourceCategory = new ResourceCategory(oemPositionContent.getTextOemPosition(), oemPositionContent.getUrl());
                Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.RESOURCE_PRINT);
                intent.putExtra("ext_resource", resourceCategory);
                startActivity(intent);
            }

            @Override
            public void onSendEmail(OemPosition.OemPositionContent oemPositionContent) {
                // Print and email both work from the entry passed by the adapter, not from an
                // adapter position.
                CommonUtil.sendLocalEmail(getActivity(), null, oemPositionContent.getTextOemPosition(), oemPositionContent.getUrl(), null);
            }

            @Override
            public void onItemClick(OemPosition.OemPositionContent oemPositionContent, int adapterPosition) {

            }
        });
        rcvOemPositionContent.setAdapter(adapter);
    }
}
