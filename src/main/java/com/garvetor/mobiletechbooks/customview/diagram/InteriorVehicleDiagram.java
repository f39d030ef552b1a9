/*
 * Shows an interior diagram of a vehicle, with the layout chosen from the vehicle type stored in
 * the default shared preferences, and lets each interior panel be clicked and marked selected.
 * initView inflates the layout, binds the views, sizes them once the container height is known,
 * and sets this view as the click listener for every panel. While attached, the view listens for
 * preference changes; when PreferManager flags a key, it rebuilds itself and sends a local
 * broadcast. Callers drive selection through updatePanelState and resetAllState, and receive
 * clicks as the clicked view's tag through OnPanelInteriorDiagramListener.
 */
package com.garvetor.mobiletechbooks.customview.diagram;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

/**
 * Interior panel diagram for the current vehicle type.
 */

public class InteriorVehicleDiagram extends ConstraintLayout implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {

    @BindView(R.id.fl_vehicle_container)
    FrameLayout flVehicleContainer;
    @BindView(R.id.iv_vehicle)
    AppCompatImageView ivVehicle;
    /**
     * Sized to match the vehicle image in adjustLayout; its width and height are the bases that
     * every panel size is scaled from.
     */
    @BindView(R.id.space)
    View space;
    @BindView(R.id.iv_dashboard)
    AppCompatImageView ivDashboard;
    @BindView(R.id.iv_steering_wheel)
    AppCompatImageView ivSteeringWheel;
    @BindView(R.id.iv_center_console)
    AppCompatImageView ivCenterConsole;
    @BindView(R.id.iv_lt_front_row_seat)
    AppCompatImageView ivLTFrontRowSeat;
    @BindView(R.id.iv_rt_front_row_seat)
    AppCompatImageView ivRTFrontRowSeat;
    @BindView(R.id.iv_second_row_seat)
    AppCompatImageView ivSecondRowSeat;
    /**
     * Bound optionally, so it is null when the inflated layout has no iv_third_row_seat view; each
     * use checks for null first.
     */
    @Nullable
    @BindView(R.id.iv_third_row_seat)
    AppCompatImageView ivThirdRowSeat;
    @BindView(R.id.iv_lt_front_door_panel)
    AppCompatImageView ivLTFrontDoorPanel;
    @BindView(R.id.iv_rt_front_door_panel)
    AppCompatImageView ivRTFrontDoorPanel;
    @BindView(R.id.iv_lt_rear_door_panel)
    AppCompatImageView ivLTRearDoorPanel;
    @BindView(R.id.iv_rt_rear_door_panel)
    AppCompatImageView ivRTRearDoorPanel;
    /**
     * Receives panel clicks from onClick; while it is null, clicks are dropped.
     */
    @Nullable
    private OnPanelInteriorDiagramListener mOnPanelInteriorDiagramListener;
    /**
     * Replaced on every initView call; it supplies the vehicle type and the preferences this view
     * listens to.
     */
    private PreferManager mPreferManager;

    public InteriorVehicleDiagram(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Builds the diagram in the constructor, so the bound views exist before any caller
        // reaches updatePanelState or resetAllState.
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listening only while attached pairs with the unregister in onDetachedFromWindow, so a
        // detached view is not rebuilt by preference changes.
        if (mPreferManager != null)
            mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mPreferManager != null)
            mPreferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to keys that PreferManager does not flag are ignored, as are changes while the
        // view is detached; when the context is a MainActivity, the rebuild is skipped entirely.
        if (mPreferManager.checkNeedUpdateVehicleDiagram(key)) {
            if (isAttachedToWindow()) {
                if (!(getContext() instanceof MainActivity)) {
                    // Removing the old children first keeps the old layout's views from staying
                    // alongside the newly inflated ones; the rebuild re-reads the vehicle type and
                    // re-binds every field, and the earlier panel selection is not carried over.
                    removeAllViews();
                    initView(getContext());
                    // Sent through LocalBroadcastManager, so only receivers registered in this app
                    // process for the action Vehicle_diagram_changed learn of the rebuild.
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("Vehicle_diagram_changed"));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A click does nothing when no listener is set or when the clicked view has no tag;
        // otherwise the tag's toString() value is passed on as the panel key.
        if (mOnPanelInteriorDiagramListener != null) {
            if (v.getTag() != null) {
                mOnPanelInteriorDiagramListener.onPanelDiagramClick(v.getTag().toString());
            }
        }

    }

    /**
     * Passing null stops click forwarding.
     */
    public void setOnPanelInteriorDiagramListener(@Nullable OnPanelInteriorDiagramListener onPanelInteriorDiagramListener) {
        this.mOnPanelInteriorDiagramListener = onPanelInteriorDiagramListener;
    }

    /**
     * Update the view panel
     *
     * @param key        - vehicle panel define in tech-book.
     * @param isSelected - true if user selected
     *                   false if is removed from list
     */
    public void updatePanelState(String key, boolean isSelected) {
        // The key is compared case-insensitively with string resources in a fixed order, and only
        // the first match changes a view; a null key or one matching nothing changes nothing. When
        // the layout has no third-row view, the third-row key falls through and matches nothing.
        if (getResources().getString(R.string.dash_board_panel).equalsIgnoreCase(key)) {
            ivDashboard.setSelected(isSelected);
        } else if (getResources().getString(R.string.lt_front_seat_panel).equalsIgnoreCase(key)) {
            ivLTFrontRowSeat.setSelected(isSelected);
        } else if (getResources().getString(R.string.rt_front_seat_panel).equalsIgnoreCase(key)) {
            ivRTFrontRowSeat.setSelected(isSelected);
        } else if (getResources().getString(R.string.second_row_seat_panel).equalsIgnoreCase(key)) {
            ivSecondRowSeat.setSelected(isSelected);
        } else if (ivThirdRowSeat != null && getResources().getString(R.string.third_row_seat_panel).equalsIgnoreCase(key)) {
            ivThirdRowSeat.setSelected(isSelected);
        } else if (getResources().getString(R.string.lt_front_door_panel).equalsIgnoreCase(key)) {
            ivLTFrontDoorPanel.setSelected(isSelected);
        } else if (getResources().getString(R.string.rt_front_door_panel).equalsIgnoreCase(key)) {
            ivRTFrontDoorPanel.setSelected(isSelected);
        } else if (getResources().getString(R.string.lt_rear_door_panel).equalsIgnoreCase(key)) {
            ivLTRearDoorPanel.setSelected(isSelected);
        } else if (getResources().getString(R.string.rt_rear_door_panel).equalsIgnoreCase(key)) {
            ivRTRearDoorPanel.setSelected(isSelected);
        } else if (getResources().getString(R.string.center_console_panel).equalsIgnoreCase(key)) {
            ivCenterConsole.setSelected(isSelected);
        } else if (getResources().getString(R.string.steering_wheel_panel).equalsIgnoreCase(key)) {
            ivSteeringWheel.setSelected(isSelected);
        }
    }

    /**
     * Reset the state to default
     */
    public void resetAllState() {
        // Clears the selected state of every bound panel, including the third-row seat only when
        // the layout has one.
        ivDashboard.setSelected(false);
        ivCenterConsole.setSelected(false);
        ivSteeringWheel.setSelected(false);
        ivLTFrontRowSeat.setSelected(false);
        ivRTFrontRowSeat.setSelected(false);
        ivSecondRowSeat.setSelected(false);
        if (ivThirdRowSeat != null)
            ivThirdRowSeat.setSelected(false);
        ivLTFrontDoorPanel.setSelected(false);
        ivRTFrontDoorPanel.setSelected(false);
        ivLTRearDoorPanel.setSelected(false);
        ivRTRearDoorPanel.setSelected(false);
    }

    private void initView(Context context) {
        // A new PreferManager is made on each call, so a rebuild reads the current vehicle type.
        mPreferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));
        int vType = mPreferManager.getVehicleType();
        int layoutId;
        // Type 3 picks layout_interior_suv_diagram, type 2 picks layout_interior_truck_diagram,
        // and any other value falls to the car layout.
        switch (vType) {
            case 3:
                layoutId = R.layout.layout_interior_suv_diagram;
                break;
            case 2:
                layoutId = R.layout.layout_interior_truck_diagram;
                break;
            default:
                layoutId = R.layout.layout_interior_car_diagram;
                break;
        }
        // Inflating with this as root adds the layout's views to this view and returns this, so
        // the binding finds every id among its children.
        View vehicleView = ViewGroup.inflate(context, layoutId, this);
        ButterKnife.bind(InteriorVehicleDiagram.this, vehicleView);
        // The callback hands its third argument, h, to adjustLayout as the container height; vType
        // is captured so the sizing uses the same type that chose the layout.
        CommonUtil.waitForMeasure(flVehicleContainer, (v, w, h) -> adjustLayout(h, vType));
        // Listeners go on after binding because they must be set on the freshly bound views.
        initListener();
    }

    private void adjustLayout(int height, int vType) {
        // Fits the vehicle image to the container's inner height while keeping its aspect ratio.
        // Example: a height of 600 with 20 px top and bottom padding gives hPX 560, and a 400 by
        // 800 drawable gives ratio 0.5 and wPX 280. ivVehicle must have a drawable.
        int vW = ivVehicle.getDrawable().getIntrinsicWidth();
        int vH = ivVehicle.getDrawable().getIntrinsicHeight();
        float ratio = vW * 1F / vH;
        int hPX = height - flVehicleContainer.getPaddingTop() - flVehicleContainer.getPaddingBottom();
        int wPX = (int) (hPX * ratio);

        //Layout for vehicle image
        ViewGroup.LayoutParams flp = ivVehicle.getLayoutParams();
        flp.width = wPX;
        flp.height = hPX;
        ivVehicle.setLayoutParams(flp);

        //Layout for space
        ViewGroup.LayoutParams spaceParams = space.getLayoutParams();
        // space gets the same box as the vehicle image, and the panel sizes below are scaled from
        // its width and height.
        spaceParams.width = wPX;
        spaceParams.height = hPX;
        space.setLayoutParams(spaceParams);

        //Adjust width and height for fit with vehicle image
        float weightDashboard;
        float weightSteeringWheel;
        float weightCenterConsole;
        float weightFrontRowSeat;
        float weightSecondRowSeat;
        float weightThirdRowSeat = 0;
        float weightDoorPanel;

        // Each weight is a panel's share of the vehicle width, or of the height for door panels,
        // per vehicle type. Types other than 3 and 2 use the default set, and only type 3 sets a
        // third-row weight, so the others leave it at 0. With wPX 280 and the default 0.83, the
        // dashboard is 232 px wide.
        switch (vType) {
            case 3:
                weightDashboard = 0.782f;
                weightSteeringWheel = 0.182f;
                weightCenterConsole = 0.076f;
                weightFrontRowSeat = 0.346f;
                weightSecondRowSeat = 0.835f;
                weightThirdRowSeat = 0.629f;
                weightDoorPanel = 0.231f;
                break;
            case 2:
                weightDashboard = 0.911f;
                weightSteeringWheel = 0.212f;
                weightCenterConsole = 0.09f;
                weightFrontRowSeat = 0.361f;
                weightSecondRowSeat = 0.856f;
                weightDoorPanel = 0.175f;
                break;
            default:
                weightDashboard = 0.83f;
                weightSteeringWheel = 0.194f;
                weightCenterConsole = 0.081f;
                weightFrontRowSeat = 0.367f;
                weightSecondRowSeat = 0.887f;
                weightDoorPanel = 0.206f;
                break;
        }

        //DashBoard
        ivDashboard.setLayoutParams(getLayoutParamWithPercentAndWidth(ivDashboard, weightDashboard, spaceParams.width));
        //SteeringWheel
        ivSteeringWheel.setLayoutParams(getLayoutParamWithPercentAndWidth(ivSteeringWheel, weightSteeringWheel, spaceParams.width));
        //Center Console
        ivCenterConsole.setLayoutParams(getLayoutParamWithPercentAndWidth(ivCenterConsole, weightCenterConsole, spaceParams.width));
        //LTFrontRowSeat
        ivLTFrontRowSeat.setLayoutParams(getLayoutParamWithPercentAndWidth(ivLTFrontRowSeat, weightFrontRowSeat, spaceParams.width));
        //RTFrontRowSeat
        ivRTFrontRowSeat.setLayoutParams(getLayoutParamWithPercentAndWidth(ivRTFrontRowSeat, weightFrontRowSeat, spaceParams.width));
        //SecondRowSeat
        ivSecondRowSeat.setLayoutParams(getLayoutParamWithPercentAndWidth(ivSecondRowSeat, weightSecondRowSeat, spaceParams.width));
        //Third Row Seat
        if (ivThirdRowSeat != null)
            ivThirdRowSeat.setLayoutParams(getLayoutParamWithPercentAndWidth(ivThirdRowSeat, weightThirdRowSeat, spaceParams.width));

        //Door Panel
        ivLTFrontDoorPanel.setLayoutParams(getLayoutParamWithPercentAndHeight(ivLTFrontDoorPanel, weightDoorPanel, spaceParams.height));
        // Door panels are scaled from the height rather than the width; with hPX 560 and the
        // default weight 0.206, each one is 115 px tall.
        ivRTFrontDoorPanel.setLayoutParams(getLayoutParamWithPercentAndHeight(ivRTFrontDoorPanel, weightDoorPanel, spaceParams.height));
        ivLTRearDoorPanel.setLayoutParams(getLayoutParamWithPercentAndHeight(ivLTRearDoorPanel, weightDoorPanel, spaceParams.height));
        ivRTRearDoorPanel.setLayoutParams(getLayoutParamWithPercentAndHeight(ivRTRearDoorPanel, weightDoorPanel, spaceParams.height));
    }

    /**
     * Sets the width to weight times width, truncated by the int cast, and derives the height from
     * the drawable's own aspect ratio. Example: width 280 and weight 0.83 give 232, and a drawable
     * 200 wide by 100 high has ratio 2, so the height is 116. The view needs a drawable with a
     * nonzero intrinsic height.
     */
    private ViewGroup.LayoutParams getLayoutParamWithPercentAndWidth(AppCompatImageView view, float weight, int width) {
        // The view's own LayoutParams object is changed and returned; it is the caller's
        // setLayoutParams call that requests a new layout.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        float ratioImage = view.getDrawable().getIntrinsicWidth() * 1f / view.getDrawable().getIntrinsicHeight();
        lp.width = (int) (width * weight);
        lp.height = (int) (lp.width / ratioImage);
        return lp;
    }

    /**
     * Height counterpart of the width variant: the height is weight times height, and the width
     * follows from the drawable ratio. With 560, 0.206 and a drawable 50 wide by 100 high, the
     * result is 115 tall by 57 wide.
     */
    private ViewGroup.LayoutParams getLayoutParamWithPercentAndHeight(AppCompatImageView view, float weight, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        float ratioImage = view.getDrawable().getIntrinsicWidth() * 1f / view.getDrawable().getIntrinsicHeight();
        lp.height = (int) (height * weight);
        lp.width = (int) (lp.height * ratioImage);
        return lp;
    }

    /**
     * Every panel shares this view as its click listener, so onClick tells panels apart only by
     * tag; the vehicle image and the container get no listener.
     */
    private void initListener() {
        //Panel
        ivDashboard.setOnClickListener(this);
        ivCenterConsole.setOnClickListener(this);
        ivSteeringWheel.setOnClickListener(this);
        ivLTFrontRowSeat.setOnClickListener(this);
        ivRTFrontRowSeat.setOnClickListener(this);
        ivSecondRowSeat.setOnClickListener(this);
        if (ivThirdRowSeat != null)
            ivThirdRowSeat.setOnClickListener(this);
        ivLTFrontDoorPanel.setOnClickListener(this);
        ivRTFrontDoorPanel.setOnClickListener(this);
        ivLTRearDoorPanel.setOnClickListener(this);
        ivRTRearDoorPanel.setOnClickListener(this);
    }

    /**
     * Implemented by whatever hosts the diagram; panelTag is the clicked panel view's tag as a
     * string.
     */
    public interface OnPanelInteriorDiagramListener {
        void onPanelDiagramClick(String panelTag);
    }
}
