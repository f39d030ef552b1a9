/*
 * Shows a scrollable list of glass resources loaded from a bundled JSON asset, and opens a link in
 * an outside app when an item's button is tapped. initData parses the asset through Gson and hands
 * the resulting list to a GlassAdapter with this fragment as its listener. The adapter's row
 * button then calls back into onItemGlassClick with that entry's URL.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.adapter.GlassAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.pojo.Glass;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class GlassFragment extends BaseFragment implements GlassAdapter.ListenerListGlass {

    public static GlassFragment newInstance() {
        return new GlassFragment();
    }

    @Override
    protected void initData() {
        rcvGlassResource.setLayoutManager(new LinearLayoutManager(getActivity()));
        GlassAdapter glassAdapter = new GlassAdapter(getListGlass(getActivity()), this);
        rcvGlassResource.setAdapter(glassAdapter);
    }

    private List<Glass> getListGlass(Context context) {
        JSONArray jsonArray = AssetsUtils.readJsonArrayFromFile(context, "glass_resource_data.json");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<Glass>>() {}.getType();
        // The TypeToken keeps the generic element type, so Gson builds Glass objects for each JSON
        // element instead of untyped maps.
        return gson.fromJson(jsonArray.toString(), listType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_glass_resource;
    }

    @Override
    public void onItemClick(Glass glass, int position) {

    }

    @BindView(R.id.rcvGlassResource)
    RecyclerView rcvGlassResource;

    @Override
    public void onItemGlassClick(String url) {
        try {
            // ACTION_VIEW lets the system choose an app for the URI; when no app handles it or the
            // URL is unusable, startActivity throws, and the exception is logged instead of
            // crashing the fragment.
            Intent openPage = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(openPage);
        }catch (Exception e) {
            Log.e("exception", "Exception " + e.getMessage());
        }
    }
}
