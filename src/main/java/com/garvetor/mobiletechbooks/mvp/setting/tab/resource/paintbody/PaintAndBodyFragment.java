/*
 * Shows a grid of paint-and-body entries parsed from a bundled JSON asset. Tapping a cell hides
 * the grid, shows a one-row content list for that entry and sets the parent fragment's title to
 * its name. The row's print button starts the print activity with the entry as an extra, and its
 * email button passes the entry's text and URL to a local email helper. The public show, hide and
 * visibility-check methods let a caller switch back from content to grid. initData must run before
 * any tap, because it sets the parent reference that onItemClick uses.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.ResourcesFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.adapter.PaintAndBodyAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.adapter.PaintAndBodyContentAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.pojo.PaintAndBody;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.paintbody.pojo.PaintAndBodyContent;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public class PaintAndBodyFragment extends BaseFragment implements PaintAndBodyAdapter.OnPaintAndBodyListListener {

    @BindView(R.id.rcvPaintAndBody)
    RecyclerView rcvPaintAndBody;

    @BindView(R.id.rcvPaintAndBodyContent)
    RecyclerView rcvPaintAndBodyContent;

    /**
     * Null until initData runs. The cast throws ClassCastException if this fragment is hosted by a
     * parent of another type.
     */
    private ResourcesFragment mResourcesFragment;


    public static PaintAndBodyFragment newInstance() {
        return new PaintAndBodyFragment();
    }

    private void hideListPaintAndBody() {
        rcvPaintAndBody.setVisibility(View.GONE);
    }

    private void showContentPaintAndBody() {
        rcvPaintAndBodyContent.setVisibility(View.VISIBLE);
    }

    public void showListPaintAndBody() {
        rcvPaintAndBody.setVisibility(View.VISIBLE);
    }

    public void hideContentPaintAndBody() {
        rcvPaintAndBodyContent.setVisibility(View.GONE);
    }

    /**
     * True from a tap in onItemClick until hideContentPaintAndBody is called, so a caller can tell
     * which of the two lists is on screen.
     */
    public boolean isShowContentPaintAndBody() {
        return rcvPaintAndBodyContent.getVisibility() == View.VISIBLE;
    }

    private List<PaintAndBody> getListPaintAndBody(Context context) {
        // The asset is read as a JSONArray and then turned back into a string, because Gson parses
        // it from text.
        JSONArray jsPaintyAndBody = AssetsUtils.readJsonArrayFromFile(context, "setting_paint_body.json");

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type. Without it, erasure
        // would make Gson build generic maps instead of PaintAndBody objects.
        Type type = new TypeToken<List<PaintAndBody>>() {
        }.getType();
        List<PaintAndBody> paintAndBodies = gson.fromJson(jsPaintyAndBody.toString(), type);

        return paintAndBodies;
    }

    @Override
    protected void initData() {
        mResourcesFragment = (ResourcesFragment) getParentFragment();
        GridLayoutManager layoutManager;
        // requireNonNull throws if the fragment is not attached to an activity. Tablets get 3
        // columns and other devices 2, so 7 entries fill 3 rows (3+3+1) on a tablet and 4 rows on
        // a phone.
        if (CommonUtil.isTablet(Objects.requireNonNull(getActivity()))) {
            layoutManager = new GridLayoutManager(getActivity(), 3);
        } else {
            layoutManager = new GridLayoutManager(getActivity(), 2);
        }

        rcvPaintAndBody.setLayoutManager(layoutManager);

        // Passing this as the listener routes cell taps to onItemClick below.
        PaintAndBodyAdapter paintAndBodyAdapter = new PaintAndBodyAdapter(getListPaintAndBody(getActivity()), this);
        rcvPaintAndBody.setAdapter(paintAndBodyAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paint_and_body_setting;
    }

    @Override
    public void onItemClick(PaintAndBody data, int position) {
        // Grid and content list swap visibility, so only one of them shows at a time.
        hideListPaintAndBody();
        showContentPaintAndBody();

        mResourcesFragment.setTopTitle(data.getName());

        // The content list always holds exactly one row, built from the tapped entry's name and
        // link.
        List<PaintAndBodyContent> paintAndBodyContentList = new ArrayList<>();
        paintAndBodyContentList.add(new PaintAndBodyContent(data.getName(), data.getLink()));

        // Each tap builds a new adapter and layout manager, replacing the ones set by any earlier
        // tap.
        PaintAndBodyContentAdapter paintAndBodyContentAdapter = new PaintAndBodyContentAdapter(paintAndBodyContentList, new PaintAndBodyContentAdapter.OnPaintAndBodyContentListListener() {

            @Override
            public void onItemClick(PaintAndBodyContent data, int position) {

            }

            @Override
            public void onPrintPdf(PaintAndBodyContent data) {
                // The row's text and URL are wrapped in a ResourceCategory and sent under the
                // "ext_resource" key, so the receiving activity must read that same key.
                ResourceCategory resourceCategory = new ResourceCategory(data.getText(), data.getUrl());
                Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.RESOURCE_PRINT);
                intent.putExtra("ext_resource", resourceCategory);
                startActivity(intent);
            }

            @Override
            public void onSendEmail(PaintAndBodyContent data) {
                // Only the subject-like text and the URL are passed. The first and last arguments
                // are null.
                CommonUtil.sendLocalEmail(getActivity(), null, data.getText(), data.getUrl(), null);
            }
        });

        rcvPaintAndBodyContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvPaintAndBodyContent.setAdapter(paintAndBodyContentAdapter);
    }

}
