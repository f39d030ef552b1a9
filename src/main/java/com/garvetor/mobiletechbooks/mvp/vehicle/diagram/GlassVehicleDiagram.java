/*
 * Shows a glass-panel diagram whose layout is chosen from the vehicle type stored in preferences,
 * sizes its panel buttons from the vehicle image, and reports taps on panels. initView picks,
 * inflates and binds the layout; alignUI then sizes the overlay and buttons in a size callback for
 * the image and reveals them through showUI. A tap sends the panel's string-resource name to the
 * IPanelVisualListener, while setPanelState, isDamage and resetStateAll write and read selected
 * states by enum or by name. The view also listens for preference changes and, when the vehicle
 * type differs, rebuilds itself and sends a local broadcast.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.diagram;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class GlassVehicleDiagram extends FrameLayout
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * All view fields are nullable because a layout need not hold every ID and ButterKnife leaves
     * a missing one null; the code null-checks only mLQ and mRQ, so every layout must contain the
     * other seven panel IDs plus glass_vehicle and glass_point.
     */
    @Nullable
    @BindView(R.id.glass_vehicle)
    public AppCompatImageView mGlassVehicle;
    @Nullable
    @BindView(R.id.glass_point)
    public RelativeLayout mGlassPoint;

    @Nullable
    @BindView(R.id.tvLFD)
    public TextView mLFD;
    @Nullable
    @BindView(R.id.tvLRD)
    public TextView mLRD;
    @Nullable
    @BindView(R.id.tvLQ)
    public TextView mLQ;

    @Nullable
    @BindView(R.id.tvSR)
    public TextView mSR;
    @Nullable
    @BindView(R.id.tvWS)
    public TextView mWS;
    @Nullable
    @BindView(R.id.tvBG)
    public TextView mBG;

    @Nullable
    @BindView(R.id.tvRFD)
    public TextView mRFD;
    @Nullable
    @BindView(R.id.tvRRD)
    public TextView mRRD;
    @Nullable
    @BindView(R.id.tvRQ)
    public TextView mRQ;

    /**
     * onClick changes no state itself, so until this is set a tap has no effect.
     */
    private IPanelVisualListener mIPanelVisualListener;

    /**
     * Overwritten from preferences in initView and compared with the stored type when preferences
     * change.
     */
    private int mVehicleType = 1;
    private PreferManager mPreferManager;

    public GlassVehicleDiagram(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Created before initView because initView reads the vehicle type through it.
        mPreferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));
        initView(context);
    }

    /**
     * Runs for each child added, including the one inflate adds in initView, so registration
     * happens on the first build and again on each rebuild.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // add a changed listener to sharedpreference change
        mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear the changed listener on sharedpreference
        mPreferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);

        super.onDetachedFromWindow();
    }

    /***
     * Inflates the layout for the current vehicle type and binds its views.
     */
    private void initView(@NonNull Context context) {
        // Type 2 and type 3 each get their own layout; 1 and every other value fall back to
        // layout_glass_car_visual.
        mVehicleType = mPreferManager.getVehicleType();

        int layoutId;
        switch (mVehicleType) {
            case 2:
                layoutId = R.layout.layout_glass_truck_visual;
                break;

            case 3:
                layoutId = R.layout.layout_glass_suv_visual;
                break;

            case 1:
            default:
                layoutId = R.layout.layout_glass_car_visual;
                break;
        }

        View view = inflate(context, layoutId, this);
        // Binding from the freshly inflated view reassigns every field, which lets
        // onSharedPreferenceChanged rebuild by removing the views and calling initView again.
        ButterKnife.bind(this, view);

        // Align UI after binding
        alignUI();
    }

    private void alignUI() {
        // The sizing waits for this callback because it needs the height the helper reports for
        // mGlassVehicle; that image must hold a drawable with an intrinsic size.
        CommonUtil.waitForMeasure(mGlassVehicle, (targetView, targetWidth, targetHeight) -> {
            Drawable drawable = mGlassVehicle.getDrawable();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            float percent = (intrinsicWidth * 1f) / intrinsicHeight;

            // The width the image would have at this height with the drawable's ratio, widened 1.3
            // times for the overlay. Example: a 200x400 drawable gives 0.5, a 1000 px height gives
            // 500, an overlay 650 px wide, panels 130 px square and text of 26 px.
            int targetParentWidth = (int) (percent * targetHeight);
            ViewGroup.LayoutParams layoutParams = mGlassPoint.getLayoutParams();
            layoutParams.width = (int) (targetParentWidth * 1.3f);
            mGlassPoint.setLayoutParams(layoutParams);

            int panelSize = layoutParams.width / 5;
            updatePointSize(mLFD, panelSize);
            updatePointSize(mLRD, panelSize);
            updatePointSize(mLQ, panelSize);
            updatePointSize(mWS, panelSize);
            updatePointSize(mSR, panelSize);
            updatePointSize(mBG, panelSize);
            updatePointSize(mRFD, panelSize);
            updatePointSize(mRRD, panelSize);
            updatePointSize(mRQ, panelSize);

            // showUI runs 50 ms later through this view's handler, after the new layout params
            // have been requested.
            postDelayed(() -> showUI(), 50);
        });
    }

    /**
     * Only mLQ and mRQ may be absent here; mGlassVehicle and the other panel views are used
     * without checks.
     */
    private void showUI() {
        // Show UI
        mGlassVehicle.setVisibility(VISIBLE);
        mLFD.setVisibility(VISIBLE);
        mLRD.setVisibility(VISIBLE);
        if (null != mLQ) {
            mLQ.setVisibility(VISIBLE);
        }

        mWS.setVisibility(VISIBLE);
        mSR.setVisibility(VISIBLE);
        mBG.setVisibility(VISIBLE);

        mRFD.setVisibility(VISIBLE);
        mRRD.setVisibility(VISIBLE);
        if (null != mRQ) {
            mRQ.setVisibility(VISIBLE);
        }
    }

    /**
     * Makes the view a panelSize square whose text is a fifth of that in pixels; a null view, for
     * a panel the layout lacks, is skipped.
     */
    private void updatePointSize(@Nullable TextView textView, int panelSize) {
        if (null == textView) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = panelSize;
        layoutParams.height = panelSize;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, panelSize * 0.2f);
    }

    @Optional
    @OnClick({R.id.tvLFD, R.id.tvLRD, R.id.tvLQ,
            R.id.tvSR, R.id.tvWS, R.id.tvBG,
            R.id.tvRFD, R.id.tvRRD, R.id.tvRQ
    })
    public void onClick(View v) {
        // Stays null for an ID outside the nine cases, and the listener then receives null.
        String panelName = null;

        switch (v.getId()) {
            case R.id.tvLFD: {
                panelName = getResources().getString(R.string.lfd);
                break;
            }
            case R.id.tvLRD: {
                panelName = getResources().getString(R.string.lrd);
                break;
            }
            case R.id.tvLQ: {
                panelName = getResources().getString(R.string.lq);
                break;
            }
            case R.id.tvWS: {
                panelName = getResources().getString(R.string.ws);
                break;
            }
            case R.id.tvSR: {
                panelName = getResources().getString(R.string.sr);
                break;
            }
            case R.id.tvBG: {
                panelName = getResources().getString(R.string.bg);
                break;
            }
            case R.id.tvRFD: {
                panelName = getResources().getString(R.string.rfd);
                break;
            }
            case R.id.tvRRD: {
                panelName = getResources().getString(R.string.rrd);
                break;
            }
            case R.id.tvRQ: {
                panelName = getResources().getString(R.string.rq);
                break;
            }
        }

        if (null != mIPanelVisualListener) {
            mIPanelVisualListener.onPanelClicked(panelName);
        }
    }

    public void setPanelVisualListener(IPanelVisualListener panelVisualListener) {
        this.mIPanelVisualListener = panelVisualListener;
    }

    /**
     * LQ and RQ are ignored when the layout lacks them; every other panel view is assumed present.
     */
    public void setPanelState(Constant.PanelEnum panelEnum, boolean state) {
        switch (panelEnum) {
            case LFD:
                mLFD.setSelected(state);
                break;

            case RFD:
                mRFD.setSelected(state);
                break;

            case LRD:
                mLRD.setSelected(state);
                break;

            case RRD:
                mRRD.setSelected(state);
                break;

            case LQ:
                if (null != mLQ) {
                    mLQ.setSelected(state);
                }
                break;

            case RQ:
                if (null != mRQ) {
                    mRQ.setSelected(state);
                }
                break;

            case WS:
                mWS.setSelected(state);
                break;

            case SR:
                mSR.setSelected(state);
                break;

            case BG:
                mBG.setSelected(state);
                break;

            default:
                break;
        }
    }

    /**
     * Matches the text against the enum constant names ignoring case, so "ws" and "WS" both reach
     * mWS; any string matching none of the first eight, including null, sets mBG.
     */
    public void setPanelState(String panel, boolean state) {
        if (Constant.PanelEnum.LFD.name().equalsIgnoreCase(panel)) {
            mLFD.setSelected(state);
        } else if (Constant.PanelEnum.RFD.name().equalsIgnoreCase(panel)) {
            mRFD.setSelected(state);
        } else if (Constant.PanelEnum.LRD.name().equalsIgnoreCase(panel)) {
            mLRD.setSelected(state);
        } else if (Constant.PanelEnum.RRD.name().equalsIgnoreCase(panel)) {
            mRRD.setSelected(state);
        } else if (Constant.PanelEnum.LQ.name().equalsIgnoreCase(panel)) {
            if (null != mLQ) {
                mLQ.setSelected(state);
            }
        } else if (Constant.PanelEnum.RQ.name().equalsIgnoreCase(panel)) {
            if (null != mRQ) {
                mRQ.setSelected(state);
            }
        } else if (Constant.PanelEnum.SR.name().equalsIgnoreCase(panel)) {
            mSR.setSelected(state);
        } else if (Constant.PanelEnum.WS.name().equalsIgnoreCase(panel)) {
            mWS.setSelected(state);
        } else {
            mBG.setSelected(state);
        }
    }

    /**
     * Uses the same case-insensitive match on enum names; unmatched names return false, as do LQ
     * and RQ when their views are absent, and the argument must be non-null because
     * equalsIgnoreCase is called on it.
     */
    public boolean isDamage(String panelNmae) {
        if (panelNmae.equalsIgnoreCase(Constant.PanelEnum.LFD.name())) {
            return mLFD.isSelected();
        } else if (panelNmae.equalsIgnoreCase(Constant.PanelEnum.RFD.name())) {
            return mRFD.isSelected();
        } else if (panelNmae.equalsIgnoreCase(Constant.PanelEnum.LRD.name())) {
            return mLRD.isSelected();
        } else if (panelNmae.equalsIgnoreCase(Constant.PanelEnum.RRD.name())) {
            return mRRD.isSelected();
        } else if (panelNmae.equalsIgnoreCase(Constant.PanelEnum.LQ.name())) {
            return null != mLQ && mLQ.isSelected();
        } else if (panelNmae.equalsIgnoreCase(Constant.PanelEnum.RQ.name())) {
            return null != mRQ && mRQ.isSelected();
        } else if (panelNmae.equalsIgnoreCase(Constant.PanelEnum.WS.name())) {
            return mWS.isSelected();
        } else if (panelNmae.equalsIgnoreCase(Constant.PanelEnum.SR.name())) {
            return mSR.isSelected();
        } else if (panelNmae.equalsIgnoreCase(Constant.PanelEnum.BG.name())) {
            return mBG.isSelected();
        }
        return false;
    }

    /**
     * Clears every panel view present in the current layout without notifying the listener.
     */
    public void resetStateAll() {
        mLFD.setSelected(false);
        mLRD.setSelected(false);
        if (null != mLQ) {
            mLQ.setSelected(false);
        }

        mWS.setSelected(false);
        mSR.setSelected(false);
        mBG.setSelected(false);

        mRFD.setSelected(false);
        mRRD.setSelected(false);
        if (null != mRQ) {
            mRQ.setSelected(false);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (null != getContext()) {
            // PreferManager decides which keys matter; the diagram is rebuilt only when the stored
            // type differs from the one it was built with, such as 1 to 3, not when the same type
            // is written again.
            if (mPreferManager.checkNeedUpdateVehicleDiagram(key)) {
                if (mVehicleType != mPreferManager.getVehicleType()) {
                    // Removing the old children first keeps the previous layout from staying
                    // beside the new one; selection states on the old views are not carried over,
                    // and alignUI sizes the new views again.
                    removeAllViews();
                    initView(getContext());
                    // after updated diagram, need to send a local broadcast
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("Vehicle_diagram_changed"));
                }
            }
        }
    }
}
