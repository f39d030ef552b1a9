/*
 * A full-screen dialog that first shows a grid of resource categories read from the bundled asset
 * glass_tpa_resources.json. Tapping a category hides the grid and shows a list of that category's
 * documents, each with print and email buttons. The two RecyclerViews sit on one screen and only
 * one is visible at a time. The back button reads the content list's visibility to decide whether
 * to return to the grid or close the dialog. ButterKnife binding in onCreateView must run before
 * onViewCreated or any click touches the fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.adapter.TpaResourcesAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.adapter.TpaResourcesContentAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.pojo.TpaResources;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa.pojo.TpaResourcesContent;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Implements the grid adapter's listener, so category taps from TpaResourcesAdapter land in
 * onItemClick below.
 */
public class GlasWeldTPADialogFragment extends DialogFragment implements TpaResourcesAdapter.OnTpaResourcesListListener {

    @BindView(R.id.rcvTpaResources)
    RecyclerView rcvTpaResources;

    /**
     * Its visibility is the only state recording which level is on screen; onBackClick depends on
     * it.
     */
    @BindView(R.id.rcvContentTpaResources)
    RecyclerView rcvContentTpaResources;

    /**
     * Holds either the tpa_title string (grid level) or the tapped category's name (content
     * level).
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, or the FullscreenDialog theme
        // would not apply.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_glasweld_tpa, container, false);
        // Fills the @BindView fields and wires iv_back; until this runs the fields are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GridLayoutManager gridLayoutManager;
        // requireNonNull throws NullPointerException if the fragment is detached. Tablets get 3
        // columns and other devices 2, so on a phone 7 categories fill 4 rows, the last holding
        // one cell.
        if (CommonUtil.isTablet(Objects.requireNonNull(getActivity()))) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        }
        rcvTpaResources.setLayoutManager(gridLayoutManager);
        // The asset is read and parsed on the main thread each time the view is created; passing
        // this makes the fragment receive category taps.
        TpaResourcesAdapter adapter = new TpaResourcesAdapter(getListTpaResource(getActivity()), this);
        rcvTpaResources.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        // At the content level, back restores the grid and its title. At the grid level, back
        // closes the whole dialog.
        if (rcvContentTpaResources.getVisibility() == View.VISIBLE) {
            showTpa();
            hideContentTpa();
            tv_title.setText(getString(R.string.tpa_title));
        } else {
            dismiss();
        }
    }

    /**
     * Switches to the content level for the tapped category. A fresh adapter and layout manager
     * replace whatever the previous tap installed.
     */
    @Override
    public void onItemClick(TpaResources object, int position) {
        hideTpa();
        showContentTpa();

        tv_title.setText(object.getName());

        TpaResourcesContentAdapter tpaResourcesContentAdapter = new TpaResourcesContentAdapter(object.getTpaResourcesContents(), new TpaResourcesContentAdapter.OnTpaResourcesContentListListener() {
            @Override
            public void onPrintPdf(TpaResourcesContent object) {
                // The document's text and url travel to the print activity as a ResourceCategory
                // under the extra key "ext_resource".
                ResourceCategory resource = new ResourceCategory(object.getText(), object.getUrl());
                Intent intent = ActivityUtils.buildIntentByActivityType(getActivity(), ActivityUtils.ActivityType.RESOURCE_PRINT);
                intent.putExtra("ext_resource", resource);
                startActivity(intent);
            }

            @Override
            public void onSendEmail(TpaResourcesContent object) {
                // Passes the document's text and url to CommonUtil.sendLocalEmail, with the other
                // two arguments null.
                CommonUtil.sendLocalEmail(getActivity(), null, object.getText(), object.getUrl(), null);
            }

            // A tap on a content row itself does nothing; only its print and email buttons act.
            @Override
            public void onItemClick(TpaResourcesContent object, int position) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcvContentTpaResources.setLayoutManager(layoutManager);
        rcvContentTpaResources.setAdapter(tpaResourcesContentAdapter);
    }

    /**
     * Gson needs the TypeToken to recover List<TpaResources>, because the generic type is erased
     * at runtime. The JSONArray is turned back into a string so that Gson can parse it.
     */
    private List<TpaResources> getListTpaResource(Context context) {
        JSONArray mJsonArray = AssetsUtils.readJsonArrayFromFile(context, "glass_tpa_resources.json");
        Type listType = new TypeToken<List<TpaResources>>() {
        }.getType();
        return new Gson().fromJson(mJsonArray.toString(), listType);
    }

    /**
     * These four helpers toggle between VISIBLE and GONE. GONE also removes the hidden list from
     * layout, so the shown list gets the full space.
     */
    private void hideContentTpa() {
        rcvContentTpaResources.setVisibility(View.GONE);
    }

    private void showContentTpa() {
        rcvContentTpaResources.setVisibility(View.VISIBLE);
    }

    private void hideTpa() {
        rcvTpaResources.setVisibility(View.GONE);
    }

    private void showTpa() {
        rcvTpaResources.setVisibility(View.VISIBLE);
    }

}
