/*
 * Shows a grid of five country flags and, when one is picked, swaps it for a list of that
 * country's hail matrix documents read from a JSON asset. initData fills the grid.
 * onItemHailMatricClick hides the grid, shows the second RecyclerView, sets the parent
 * PdrSettingFragment's title, and loads, sorts and displays the country's entries. Each entry can
 * be printed through a resource print activity or sent by email. The public show, hide and isShow
 * methods let outside code see which list is up and switch back to the grid.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.PdrSettingFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.adapter.ContentHailMatricesAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.adapter.HailMatricesAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.pojo.ContentHailMatric;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.pojo.HailMatric;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public class HailMatricesFragment extends BaseFragment implements HailMatricesAdapter.ListenerListHailMatric {

    /**
     * The country grid, filled by initData.
     */
    @BindView(R.id.rcvHailMatrices)
    RecyclerView rcvHailMatrices;
    /**
     * The document list for the chosen country. onItemHailMatricClick shows it, and its visibility
     * is what isShowContentHailMatric reports.
     */
    @BindView(R.id.rcvContentHailMatrices)
    RecyclerView rcvContentHailMatrices;

    /**
     * Backs the country grid. initData appends to it, so it holds five entries after one call.
     */
    private ArrayList<HailMatric> mMatricArrayList = new ArrayList<>();

    /**
     * Set in initData and used by onItemHailMatricClick to change the title, so initData must run
     * before any tap.
     */
    private PdrSettingFragment mPdrSettingFragment;

    public static HailMatricesFragment newInstance() {
        return new HailMatricesFragment();
    }

    @Override
    protected void initData() {
        // The cast requires this fragment to be a child of PdrSettingFragment; a parent of another
        // type throws ClassCastException here.
        mPdrSettingFragment = (PdrSettingFragment) getParentFragment();
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        GridLayoutManager gridLayoutManager;
        // Three columns on tablets and two elsewhere, so the five flags sit in rows of 3 and 2 on
        // a tablet and 2, 2 and 1 on a phone.
        if (CommonUtil.isTablet(activity)) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        }
        rcvHailMatrices.setLayoutManager(gridLayoutManager);

        // Entries are appended in display order. Each one pairs a localized name and a flag
        // drawable with the style that later selects the JSON asset.
        mMatricArrayList.add(new HailMatric(getString(R.string.txt_usa), R.drawable.flag_united_states_of_america,
                HailMatric.HailMatricStyle.USA));
        mMatricArrayList.add(new HailMatric(getString(R.string.txt_canada), R.drawable.flag_canada,
                HailMatric.HailMatricStyle.CANADA));
        mMatricArrayList.add(new HailMatric(getString(R.string.txt_united_kingdom), R.drawable.flag_united_kingdom,
                HailMatric.HailMatricStyle.UNITED_KINGDOM));
        mMatricArrayList.add(new HailMatric(getString(R.string.txt_australia), R.drawable.flag_australia,
                HailMatric.HailMatricStyle.AUSTRALIA));
        mMatricArrayList.add(new HailMatric(getString(R.string.txt_new_zealand), R.drawable.flag_new_zealand,
                HailMatric.HailMatricStyle.NEW_ZEALAND));

        HailMatricesAdapter matricesAdapter = new HailMatricesAdapter(mMatricArrayList, this);

        rcvHailMatrices.setAdapter(matricesAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hail_matrices;
    }

    @Override
    public void onItemClick(HailMatric item, int position) {
    }

    private void hideListHailMatric() {
        rcvHailMatrices.setVisibility(View.GONE);
    }

    private void showContentHailMatric() {
        rcvContentHailMatrices.setVisibility(View.VISIBLE);
    }

    public void showListHailMatric() {
        rcvHailMatrices.setVisibility(View.VISIBLE);
    }

    public void hideContentHailMatric() {
        rcvContentHailMatrices.setVisibility(View.GONE);
    }

    public boolean isShowContentHailMatric() {
        return rcvContentHailMatrices.getVisibility() == View.VISIBLE;
    }

    /**
     * Maps the style to its asset file and parses that file with Gson into ContentHailMatric
     * objects. It then sorts them by text, ignoring case, so "alpha", "Beta" and "gamma" stay in
     * that order instead of "Beta" coming first.
     */
    private List<ContentHailMatric> getListHailMatrices(Context context, HailMatric.HailMatricStyle style) {
        String filePath = null;
        if (style == HailMatric.HailMatricStyle.USA) {
            filePath = "hail_matrices_us.json";
        } else if (style == HailMatric.HailMatricStyle.CANADA) {
            filePath = "hail_matrices_canada.json";
        } else if (style == HailMatric.HailMatricStyle.UNITED_KINGDOM) {
            filePath = "hail_matrices_uk.json";
        } else if (style == HailMatric.HailMatricStyle.AUSTRALIA) {
            filePath = "hail_matrices_australia.json";
        } else if (style == HailMatric.HailMatricStyle.NEW_ZEALAND) {
            filePath = "hail_matrices_newzealand.json";
        }
        JSONArray jsonArray = AssetsUtils.readJsonArrayFromFile(context, filePath);
        Gson gson = new Gson();
        Type userListType = new TypeToken<List<ContentHailMatric>>() {
        }.getType();
        List<ContentHailMatric> contentHailMatricList = gson.fromJson(jsonArray.toString(), userListType);
        // Gives callers a non-null list even when Gson returns null, so the sort and the adapter
        // still run.
        if (contentHailMatricList == null) {
            contentHailMatricList = new ArrayList<>();
        }
        Collections.sort(contentHailMatricList, (o1, o2) -> o1.getText().compareToIgnoreCase(o2.getText()));
        return contentHailMatricList;
    }

    @Override
    public void onItemHailMatricClick(HailMatric item) {
        // The two lists swap places here; showListHailMatric and hideContentHailMatric undo the
        // swap.
        hideListHailMatric();
        showContentHailMatric();

        mPdrSettingFragment.setTopTitle(item.getText());

        // The entries are copied into a new ArrayList, and every tap builds a fresh adapter that
        // replaces the previous country's list.
        ArrayList<ContentHailMatric> contentHailMatricList = new ArrayList<>(getListHailMatrices(getContext(), item.getStyle()));

        ContentHailMatricesAdapter hailMatricesAdapter = new ContentHailMatricesAdapter(contentHailMatricList, new ContentHailMatricesAdapter.ListenerListContentHailMatric() {
            @Override
            public void onItemContentHailMatricPrintClick(ContentHailMatric item) {
                // The print activity receives the entry's text and URL, wrapped in a
                // ResourceCategory under the "ext_resource" extra.
                ResourceCategory resourceCategory = new ResourceCategory(item.getText(), item.getUrl());
                Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(),
                        ActivityUtils.ActivityType.RESOURCE_PRINT);
                intent.putExtra("ext_resource", resourceCategory);
                startActivity(intent);
            }

            @Override
            public void onItemContentHailMatricEmailClick(ContentHailMatric item) {
                // Hands the entry's text and URL to CommonUtil.sendLocalEmail, with null for the
                // other two arguments.
                CommonUtil.sendLocalEmail(getActivity(), null, item.getText(), item.getUrl(), null);
            }

            @Override
            public void onItemClick(ContentHailMatric item, int position) {

            }
        });

        // A single-column layout, unlike the country grid.
        rcvContentHailMatrices.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvContentHailMatrices.setAdapter(hailMatricesAdapter);
    }
}
