/*
 * Displays a full-screen tutorial dialog that cannot be cancelled, so it closes only through its
 * two buttons. After the layout is bound, two placeholder views are each resized to a third of the
 * screen width. The dismiss button just closes the dialog. The other button first records in
 * PreferManager that the tutorial should not be shown again, then closes it. mPreferManager is
 * filled by Dagger's fragment injection before the click handlers can run.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import dagger.android.support.DaggerAppCompatDialogFragment;

import java.util.Objects;

import javax.inject.Inject;

public class CaradasTutorialFragment extends DaggerAppCompatDialogFragment {
    
    @BindView(R.id.fake_view)
    LinearLayout fakeView;
    
    @BindView(R.id.fake_view1)
    LinearLayout fakeView1;
    
    /**
     * Width in pixels computed in onViewCreated; it is used only for the two placeholders.
     */
    private int itemWidth;

    @Inject
    protected PreferManager mPreferManager;
    
    public static void showDialog(@NonNull FragmentManager manager) {
        DialogFragment fragment = newInstance();
        // Making the fragment non-cancelable blocks the back button. The dialog also sets this
        // flag itself in onCreateDialog.
        fragment.setCancelable(false);
        // The class simple name serves as the fragment tag.
        fragment.show(manager, fragment.getClass().getSimpleName());
        
    }

    private static CaradasTutorialFragment newInstance() {
        return new CaradasTutorialFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        // Touches outside the dialog do not close it either.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before onCreateDialog builds the dialog, for it to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullscreenDialog);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_caradas_tutorial, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before fakeView and fakeView1 are read below.
        ButterKnife.bind(this, view);
        // The fragment must be attached to an activity. For example, a 1080 px screen gives 360
        // px. Integer division means a width under 3 px yields 0, and then no resize is done.
        itemWidth = CommonUtil.getScreenWidth(Objects.requireNonNull(getActivity())) / 3;
        if(itemWidth != 0) {
            ViewGroup.LayoutParams layoutParams = fakeView.getLayoutParams();
            layoutParams.width = itemWidth;
            fakeView.setLayoutParams(layoutParams);
        }

        if(itemWidth != 0) {
            ViewGroup.LayoutParams layoutParams = fakeView1.getLayoutParams();
            layoutParams.width = itemWidth;
            fakeView1.setLayoutParams(layoutParams);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_dismiss)
    public void hideTutorial() {
        dismiss();
    }

    @OnClick(R.id.btn_dont_show)
    public void dontShowTutorialAgain() {
        // The preference is saved before dismissing, so it holds even though the dialog closes
        // right after.
        mPreferManager.dontShowTutorialCaradasAgain(true);
        dismiss();
    }

}
