/*
 * Shows a full-screen dialog that hosts either a client filter list or a technician filter list,
 * and reports the chosen entries to a listener when Done is tapped. The caller sets the picker
 * type and the listener before the view is created. onCreateView binds the views, and initView
 * then puts the matching child fragment into flContent and sets the title. Done reads the
 * selection from whichever child exists, builds a short summary text, calls the listener and
 * dismisses; close only dismisses. When the child returns no list, the summary falls back to the
 * stored filter type in PreferManager.
 */
package com.garvetor.mobiletechbooks.mvp.report.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.AssignUser;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.filters.FilterType;
import com.garvetor.mobiletechbooks.mvp.filters.filterclient.FilterClientFragment;
import com.garvetor.mobiletechbooks.mvp.filters.filterestimated.FilterEstimateByFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.List;

import javax.inject.Inject;

public class CustomPickerDialogFragment extends DaggerAppCompatDialogFragment {

    @BindView(R.id.ib_close)
    ImageButton mClose;

    @BindView(R.id.tv_label)
    TextView mLabel;

    @BindView(R.id.llFooter)
    View llFooter;

    @Inject
    PreferManager mPrefManager;

    /**
     * Starts empty and is replaced by the localized title in initView.
     */
    private String mTitle = "";
    private OnCustomPickerListener mPickerListener;
    /**
     * Defaults to CLIENT. Any other value shows the technician list.
     */
    private PickerType mPickerType = PickerType.CLIENT;
    /**
     * Only one of these two children is created per view creation. onClickDone uses whichever is
     * non-null and checks the client one first.
     */
    private FilterClientFragment mClientFragment;
    private FilterEstimateByFragment mTechFragment;

    public void setPickerListener(OnCustomPickerListener listener) {
        mPickerListener = listener;
    }

    /**
     * Must be called before the dialog's view is created. initView reads the type only once, so a
     * later change does not swap the list that is shown.
     */
    public void setPickerType(PickerType type) {
        mPickerType = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it is in place before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_dialog_fragment_picker, container, false);
        // Binding has to come before initView, because initView writes to mLabel.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (mPickerType == PickerType.CLIENT) {
            mTitle = getString(R.string.select_clients);
            mClientFragment = FilterClientFragment.newInstance(MenuItem.MenuType.REPORTS);
            // The child goes into the child fragment manager, so it lives and dies with this
            // dialog.
            ActivityUtils.replaceFragment(R.id.flContent, getChildFragmentManager(), mClientFragment, false);
        } else {
            mTitle = getString(R.string.select_techs);
            mTechFragment = FilterEstimateByFragment.newInstance(MenuItem.MenuType.REPORTS);
            ActivityUtils.replaceFragment(R.id.flContent, getChildFragmentManager(), mTechFragment, false);
        }
        mLabel.setText(mTitle);
    }

    @OnClick(R.id.ib_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.btnDone)
    void onClickDone() {
        // With no listener the selection is dropped, and the dialog still closes.
        if (mPickerListener != null) {
            if (mClientFragment != null) {
                mPickerListener.onSelectedData(mClientFragment.getSelectedData(), mClientFragment.getSelectedId(), getClientFilterStatus(mClientFragment.getSelectedData()));
            } else if (mTechFragment != null) {
                mPickerListener.onSelectedData(mTechFragment.getSelectedData(), mTechFragment.getSelectedId(), getTechFilterStatus(mTechFragment.getSelectedData()));
            }
        }
        dismiss();
    }

    /**
     * Builds the summary text for a technician choice. An empty list gives the no-techs text, one
     * entry gives that entry's name, and two or more give the multiple-techs text. A null list
     * lets the stored filter index decide: if it equals ALL's ordinal the localized all text is
     * returned, if it equals ACTIVE's ordinal the enum name ACTIVE is returned, and any other
     * value yields INACTIVE.
     */
    private String getTechFilterStatus(List<AssignUser> data) {
        int pos = mPrefManager.getFilterTechType();
        if (data != null) {
            if (data.isEmpty()) {
                return getString(R.string.no_techs);
            } else if (data.size() == 1) {
                return data.get(0).getName();
            } else {
                return getString(R.string.multiple_techs);
            }
        } else {
            if (pos == FilterType.TechType.ALL.ordinal()) {
                return getString(R.string.all);
            }
            return pos == FilterType.TechType.ACTIVE.ordinal() ? FilterType.TechType.ACTIVE.name() : FilterType.TechType.INACTIVE.name();
        }
    }

    /**
     * Follows the same rules as the technician version but uses the client texts. Without a list,
     * ALL gives the all text, RETAIL gives RETAIL, and any other stored index gives WHOLESALE.
     */
    private String getClientFilterStatus(List<Client> data) {
        int pos = mPrefManager.getFilterClientType();
        if (data != null) {
            if (data.isEmpty()) {
                return getString(R.string.no_clients);
            } else if (data.size() == 1) {
                return data.get(0).getName();
            } else {
                return getString(R.string.multiple_clients);
            }
        } else {
            if (pos == FilterType.ClientType.ALL.ordinal()) {
                return getString(R.string.all);
            }
            return pos == FilterType.ClientType.RETAIL.ordinal() ? FilterType.ClientType.RETAIL.name() : FilterType.ClientType.WHOLESALE.name();
        }
    }

    public enum PickerType {
        CLIENT, TECHNICIAN
    }
}
