/*
 * Lists the part categories passed in its arguments and reacts to a tap on one of three kinds of
 * row. A custom-button row asks for a name and appends a new category. An OEM row opens its
 * subcategories. Any other row builds a non-OEM part through the inherited presenter and saves it.
 * It saves at once, or, when started from another service, only after a price screen returns a
 * list value and a cost. Each next screen is pushed onto flContainer through the activity's
 * fragment manager.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.categories;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.services.parts.PartCategory;
import com.garvetor.mobiletechbooks.model.services.parts.PartOffer;
import com.garvetor.mobiletechbooks.mvp.common.dialog.InputTextDialogBuilder;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.NonOEMPartInputPriceFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartAddedFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartsTypeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartSubCategoriesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.properties.IPartCategoryProperties;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.ArrayList;

public class PartCategoryFragment extends PartsTypeFragment implements IPartCategoryProperties {

    private PartCategoryAdapter mPartCategoryAdapter;

    /**
     * The argument keys written here are the ones getLabelResId and getAdapter read back. The
     * caller's list is stored under LIST_CATEGORY and becomes the adapter's data.
     */
    public static PartCategoryFragment newInstance(String panelName,
                                                   String title,
                                                   ArrayList<PartCategory> partCategories,
                                                   boolean isShowDone) {
        Bundle args = new Bundle();
        args.putString("key_panel_name", panelName);
        args.putString("key_title", title);
        args.putBoolean("KEY_SHOW_BUTTON_DONE", isShowDone);
        args.putParcelableArrayList("LIST_CATEGORY", partCategories);
        PartCategoryFragment categoryTypePartFragment = new PartCategoryFragment();
        categoryTypePartFragment.setArguments(args);
        return categoryTypePartFragment;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar normalTopNavigationBar) {
        super.setUpNavigationTopBar(normalTopNavigationBar);
        normalTopNavigationBar.showNaviIcon();
        normalTopNavigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
    }

    /**
     * Only an exact title of "OEM" picks the select-group label; any other title, including a
     * missing one or missing arguments, picks select-panel-part.
     */
    @Override
    protected int getLabelResId() {
        Bundle args = getArguments();
        if (args != null && TextUtils.equals(args.getString("key_title"), "OEM")) {
            return R.string.select_group;
        }
        return R.string.select_panel_part;
    }

    @Override
    protected BaseRcvAdapter getAdapter() {

        // Stays an empty list only when there are no arguments. If the arguments lack
        // LIST_CATEGORY, the lookup yields null, and the adapter's add() then does nothing.
        ArrayList<PartCategory> mPartCategories = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null) {
            mPartCategories = args.getParcelableArrayList("LIST_CATEGORY");
        }

        // The click handler closes over mPartCategoryAdapter. That field is assigned before any
        // click can arrive, so the dialog callback reaches this same adapter.
        mPartCategoryAdapter = new PartCategoryAdapter(mPartCategories, (item, position) -> {
            if (item.isCustomButton()) {
                // Text entered in the dialog becomes a new PartCategory, which is inserted before
                // the adapter's last row.
                InputTextDialogBuilder inputTextDialogBuilder = new InputTextDialogBuilder(getContext(), 1,
                        text -> mPartCategoryAdapter.add(new PartCategory(text)));
                inputTextDialogBuilder.setHint(getString(R.string.enter_part_name));
                inputTextDialogBuilder.setMessage("");
                // The soft keyboard opened for the text input is hidden whenever the dialog goes
                // away.
                inputTextDialogBuilder.show().setOnDismissListener(dialog -> {
                    KeyboardUtil.hideSoftInput(getActivity());
                });
            } else {

                // panelName is null without arguments. It is passed on as is to the OEM screen and
                // to the non-OEM part.
                String panelName = getArguments() != null ? getArguments().getString("key_panel_name") : null;

                if (item.isOEMPart()) {
                    FragmentWithNavigationBar fragment = OEMPartSubCategoriesFragment.newInstances(item.getLabel(),
                            panelName, (ArrayList) item.getSubcategories(), isShowDone());
                    // The next screen inherits whether this flow was started from another service,
                    // so its own saving follows the same branch.
                    fragment.setStartFromOtherService(isStartFromOtherService());
                    if (getActivity() != null) {
                        ActivityUtils.addFragment(
                                R.id.flContainer,
                                getActivity().getSupportFragmentManager(),
                                fragment, true);
                    }
                } else {
                    // The panel name fills both the first and third arguments, with the tapped
                    // label in between. This screen is created before the branch so both paths
                    // below can show it.
                    PartAddedFragment fragment = PartAddedFragment.newInstance(panelName,
                            item.getLabel(), panelName, true);
                    fragment.setStartFromOtherService(isStartFromOtherService());

                    // The part's last field comes from the title currently on this screen's
                    // navigation bar.
                    Part part = mPartPresenter.buildNonOEMPart(panelName, item.getLabel(), getNormalTopNavigationBar().getTopTitle());
                    if (!isStartFromOtherService()) {
                        // Saving happens before the activity check, so a part is saved even if the
                        // screen is no longer attached and no navigation follows.
                        mPartPresenter.savePart(part, new PartOffer());
                        if (getActivity() != null) {
                            ActivityUtils.addFragment(
                                    R.id.flContainer,
                                    getActivity().getSupportFragmentManager(),
                                    fragment, true);
                        }
                    } else {
                        // The list value and cost typed on the price screen fill in the part,
                        // which is then saved. Only after that is the prebuilt PartAddedFragment
                        // pushed.
                        NonOEMPartInputPriceFragment inputPriceFragment = NonOEMPartInputPriceFragment.newInstance(item.getLabel(), (list, cost) -> {
                            part.setList(list);
                            part.setAmount(list);
                            part.setCost(cost);
                            mPartPresenter.savePart(part, new PartOffer());
                            if (getActivity() != null) {
                                ActivityUtils.addFragment(
                                        R.id.flContainer,
                                        getActivity().getSupportFragmentManager(),
                                        fragment, true);
                            }
                        });
                        // The price screen is pushed first; the added-part screen appears only
                        // when its callback runs.
                        if (getActivity() != null) {
                            ActivityUtils.addFragment(
                                    R.id.flContainer,
                                    getActivity().getSupportFragmentManager(),
                                    inputPriceFragment, true);
                        }
                    }
                }
            }
        });
        return mPartCategoryAdapter;
    }

}
