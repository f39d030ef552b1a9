/*
 * Fills a grid with web-and-SEO entries read from a JSON asset and opens a detail dialog when one
 * is tapped. initData sets a three-column grid on tablets and two columns otherwise, then builds
 * the adapter from the parsed list with this fragment as its click listener. A tap resolves the
 * entry's image name to a drawable id and passes the description, that id and the link to a
 * content dialog in its web-and-SEO style.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentShop;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo.adapter.WebAndSeoAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo.pojo.WebAndSeo;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public class WebAndSeoFragment extends BaseFragment implements WebAndSeoAdapter.OnWebAndSeoListListener {

    @BindView(R.id.rcvWebAndSeo)
    RecyclerView rcvWebAndSeo;

    public static WebAndSeoFragment newInstance() {
        return new WebAndSeoFragment();
    }

    /**
     * The asset's JSON array is turned back into a string and parsed by Gson into a typed list.
     * The anonymous TypeToken subclass keeps the element type WebAndSeo, which a plain List class
     * literal would lose.
     */
    private List<WebAndSeo> getListWebAndSeo(Context context) {
        JSONArray jsonObject = AssetsUtils.readJsonArrayFromFile(context, "setting_website_seo.json");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<WebAndSeo>>() {
        }.getType();
        return gson.fromJson(jsonObject.toString(), listType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_and_seo;
    }

    @Override
    protected void initData() {
        GridLayoutManager gridLayoutManager;
        // requireNonNull makes a fragment with no activity fail here with a NullPointerException
        // rather than later inside the grid setup.
        if (CommonUtil.isTablet(Objects.requireNonNull(getActivity()))) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        }
        rcvWebAndSeo.setLayoutManager(gridLayoutManager);
        WebAndSeoAdapter webAndSeoAdapter = new WebAndSeoAdapter(getListWebAndSeo(getActivity()), this);
        rcvWebAndSeo.setAdapter(webAndSeoAdapter);
    }

    @Override
    public void onItemClick(WebAndSeo webAndSeo, int position) {
        int resourceIdDrawable = CommonUtil.getResourceIdDrawable(getActivity(), webAndSeo.getImage());
        DialogFragmentContentShop.newInstance(
                webAndSeo.getDescription(),
                resourceIdDrawable,
                webAndSeo.getLink(),
                DialogFragmentContentShop.DialogContentStyle.WEO_AND_SEO)
                .show(getChildFragmentManager(), "ItemShopFragment");
    }
}
