/*
 * Shows education and training entries from a bundled JSON asset as a grid, and opens a detail
 * dialog when one is tapped. initData sets the grid's column count and builds the list through
 * getListEducation. It hands that list, with this fragment as the click listener, to
 * EducationTrainingAdapter. The adapter calls back onItemClick, which turns the tapped entry into
 * a DialogFragmentContentShop.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.education;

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
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.education.adapter.EducationTrainingAdapter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.education.pojo.EducationTraining;
import com.garvetor.mobiletechbooks.utils.AssetsUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public class EducationTrainingFragment extends BaseFragment implements EducationTrainingAdapter.OnEducationTrainingListListener {

    /**
     * Assigned by EducationTrainingFragment_ViewBinding from the layout that getLayoutId names,
     * and set back to null by its unbind, so it can only be used between binding and unbinding.
     */
    @BindView(R.id.rcvEducationTraining)
    RecyclerView rcvEducationTraining;

    public static EducationTrainingFragment newInstance() {
        return new EducationTrainingFragment();
    }

    /**
     * Reads the asset as a JSONArray, turns it back into text and lets Gson map each element onto
     * EducationTraining. The anonymous TypeToken subclass keeps the element type, which a plain
     * List class literal would lose to erasure.
     */
    private List<EducationTraining> getListEducation(Context context) {
        JSONArray jsonArray = AssetsUtils.readJsonArrayFromFile(context, "setting_education_training.json");
        Gson gson = new Gson();
        Type userListType = new TypeToken<List<EducationTraining>>() {
        }.getType();
        List<EducationTraining> educationTrainingList = gson.fromJson(jsonArray.toString(), userListType);

        return educationTrainingList;
    }

    @Override
    protected void initData() {
        FragmentActivity activity = getActivity();
        // Fails here with a NullPointerException, rather than later inside the layout manager,
        // when the fragment has no activity.
        Objects.requireNonNull(activity);
        GridLayoutManager gridLayoutManager;
        // Tablets get three columns and other devices two, so eight entries take three rows on a
        // tablet (3, 3, 2) and four rows on a phone.
        if (CommonUtil.isTablet(activity)) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        }
        rcvEducationTraining.setLayoutManager(gridLayoutManager);

        EducationTrainingAdapter educationTrainingAdapter = new EducationTrainingAdapter(getListEducation(getActivity()),
                this);
        rcvEducationTraining.setAdapter(educationTrainingAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_education_training;
    }

    @Override
    public void onItemClick(EducationTraining item, int position) {
        // The entry stores its image as a name, which is resolved to a drawable resource id before
        // it goes to the dialog.
        int imageId = CommonUtil.getResourceIdDrawable(getActivity(), item.getImage());
        DialogFragmentContentShop dialogFragmentContentShop = DialogFragmentContentShop.newInstance(
                item.getDescription(),
                imageId,
                item.getLink(),
                DialogFragmentContentShop.DialogContentStyle.EDUCATION);
        // The child fragment manager ties the dialog to this fragment's lifecycle, and the tag
        // lets the dialog be looked up by name.
        dialogFragmentContentShop.show(getChildFragmentManager(), "ItemShopFragment");
    }
}
