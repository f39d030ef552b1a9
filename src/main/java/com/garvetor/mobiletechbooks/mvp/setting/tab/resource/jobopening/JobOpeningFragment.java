/*
 * Shows a grid of job-opening cards read from the bundled job_opening.json asset, and opens a
 * detail dialog when a card is tapped. initData picks the column count, parses the asset into
 * JobOpening objects with Gson, and hands them to a JobOpeningAdapter whose item clicks call back
 * into onItemClick here. The dialog gets the entry's description, a drawable id looked up from its
 * image name, and its link.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.jobopening;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentShop;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.jobopening.adapter.JobOpeningAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.jobopening.pojo.JobOpening;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public class JobOpeningFragment extends BaseFragment implements JobOpeningAdapter.OnJobOpeningListListener {

    @BindView(R.id.rcvJobOpening)
    RecyclerView rcvJobOpening;

    public JobOpeningFragment() {
    }

    public static JobOpeningFragment newInstance() {
        return new JobOpeningFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_opening;
    }

    /**
     * Reads the asset as a JSONArray, turns it back into text and lets Gson map it onto a list;
     * the TypeToken keeps the List<JobOpening> element type that erasure would otherwise lose.
     */
    private List<JobOpening> getListJobOpening(Context context) {
        JSONArray array = AssetsUtils.readJsonArrayFromFile(context, "job_opening.json");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<JobOpening>>() {
        }.getType();
        return gson.fromJson(array.toString(), listType);
    }

    @Override
    protected void initData() {
        GridLayoutManager gridLayoutManager;
        // Tablets get three columns and other devices two; requireNonNull makes a detached
        // fragment fail here rather than later.
        if (CommonUtil.isTablet(Objects.requireNonNull(getActivity()))) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        }
        rcvJobOpening.setLayoutManager(gridLayoutManager);
        JobOpeningAdapter adapter;
        rcvJobOpening.setAdapter(adapter = new JobOpeningAdapter(getListJobOpening(getActivity()), this));
    }

    @Override
    public void onItemClick(JobOpening jobOpening, int position) {
        // The JSON only names the image, so the drawable id is resolved by name at click time;
        // showing on the child fragment manager ties the dialog to this fragment.
        int resId = CommonUtil.getResourceIdDrawable(getActivity(), jobOpening.getImage());
        DialogFragmentContentShop.newInstance(jobOpening.getDescription(), resId, jobOpening.getLink(),
                DialogFragmentContentShop.DialogContentStyle.JOB_OPENING)
                .show(getChildFragmentManager(), "ItemShopFragment");
    }
}
