/*
 * Shows a footer panel of estimate actions over a dimmed background and reports the chosen action
 * back to the fragment that opened it. A caller builds it with newInstance, which stores the
 * footer type name in the arguments. initData reads that name back, configures the custom footer
 * view, and only then registers this fragment as the listener for the close button and the footer
 * actions. Every action, including close, goes through sendBackAction, which hands an Intent
 * naming the choice to the target fragment and then pops this fragment with a back press.
 * onCreateAnimator switches the background color around enter and exit animations.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.footer;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.CustomViewEstimateDetailFooter;

import java.util.Objects;

public class EstimateDetailFooterFragment extends BaseFragment implements CustomViewEstimateDetailFooter.OnCustomViewEstimateDetailFooterListener {

    @BindView(R.id.aib_close_footer) AppCompatImageButton mAibClose;
    @BindView(R.id.cedf_footer) CustomViewEstimateDetailFooter mCvedfFooter;
    @BindView(R.id.rl_footer_background) RelativeLayout mRlBackground;

    public static EstimateDetailFooterFragment newInstance(CustomViewEstimateDetailFooter.TypeFooter typeFooter) {

        Bundle args = new Bundle();
        // The enum is stored by name because initData turns it back with TypeFooter.valueOf, and
        // the key must match the one read there.
        args.putString("KEY_TYPE_FOOTER", typeFooter.name());
        EstimateDetailFooterFragment fragment = new EstimateDetailFooterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_estimate_detail_footer;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initData() {
        if ( getArguments() != null ) {
            String typeStr = getArguments().getString("KEY_TYPE_FOOTER");
            // valueOf throws for any string that is not the name of a TypeFooter constant.
            CustomViewEstimateDetailFooter.TypeFooter typeFooter = CustomViewEstimateDetailFooter.TypeFooter.valueOf(typeStr);
            if ( typeFooter != null ) {
                mCvedfFooter.updateFooterLayout(typeFooter);

                // Listeners are attached only after the footer layout has been updated, so clicks
                // are wired only when the arguments held a footer type.
                createListener();
            }
        }
    }

    private void createListener() {
        mAibClose.setOnClickListener(this);
        mCvedfFooter.setCustomViewEstimateDetailFooterListener(this);
    }

    @Override
    public Animator onCreateAnimator( int transit , boolean enter ,  final int nextAnim ) {
        Animator anim = null;
        // A zero resource means no custom animation, so null is returned and the framework uses
        // its default transition.
        if ( nextAnim != 0 ) {
            anim = AnimatorInflater.loadAnimator(getContext(), nextAnim);
        }else
            return anim;
        if ( anim != null ) {
            // Drop the dimmed background while sliding out, restore it once sliding in has finished
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Any animation resource other than the four named in these checks leaves the
                    // background color unchanged.
                    if ( nextAnim == R.anim.estimate_fade_out_from_left || nextAnim == R.anim.estimate_fade_out_from_top ) {
                        mRlBackground.setBackgroundColor(Color.TRANSPARENT);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if ( nextAnim == R.anim.estimate_fade_in_from_bottom || nextAnim == R.anim.estimate_fade_in_from_right ) {
                        mRlBackground.setBackgroundColor(
                                getResources().getColor(R.color.estimate_detail_background_trans));
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        return anim;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and only the close button is handled here; any
        // other id falls through.
        super.onClick(v);
        switch ( v.getId() ) {
            case R.id.aib_close_footer:
                sendBackAction("ACTION_CLOSE");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickAction(CustomViewEstimateDetailFooter.TypeAction actionPress) {
        // Each footer action maps to a fixed action string that the target fragment receives as
        // the Intent action. Actions not listed here send nothing and leave the footer open.
        switch ( actionPress ) {
            case SCAN_VIN:
                sendBackAction("ACTION_SCAN_VIM");
                break;
            case VEHICLE_INFO:
                sendBackAction("ACTION_VEHICLE_INFO");
                break;
            case SERVICE:
                sendBackAction("ACTION_SERVICE");
                break;
            case ADD_SIGNATURE:
                sendBackAction("ACTION_ADD_SIGNATURE");
                break;
            case CREATE_WORK_ORDER:
                sendBackAction("ACTION_CREATE_WORK_ORDER");
                break;
            case ADD_WORK_ORDER:
                sendBackAction("ACTION_ADD_WORK_ORDER");
                break;
            case CLOSE_INVOICE:
                sendBackAction("ACTION_CLOSE_INVOICE");
                break;
            default:
                break;
        }
    }

    private void sendBackAction( String action ) {
        Intent intent = new Intent();
        intent.setAction(action);
        // getTargetFragment() must have been set by the caller, or this call throws
        // NullPointerException. The result arrives with request code 111 and RESULT_OK, and the
        // target tells actions apart by the Intent action.
        getTargetFragment().onActivityResult(111, Activity.RESULT_OK, intent);
        // The back press runs after the result is delivered, so the target has the action before
        // the footer is popped. requireNonNull throws if the fragment is no longer attached to an
        // activity.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }
}
