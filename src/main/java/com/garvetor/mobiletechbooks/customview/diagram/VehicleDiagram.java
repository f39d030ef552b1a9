/*
 * Custom frame layout that inflates one of three vehicle diagram layouts, chosen by the vehicle
 * type stored in preferences. It scales the vehicle image and optional bumper images to the
 * container's measured height, sizes the tappable panel nodes from the resulting on-screen vehicle
 * width, and then reveals them. Taps and long taps on nodes become panel names, which are renamed
 * per vehicle type outside the UK version and forwarded to an OnNodeListener. Callers push
 * selection and activation state back by panel name. While attached, it watches preference changes
 * and rebuilds itself when the stored vehicle type no longer matches the one drawn.
 */
package com.garvetor.mobiletechbooks.customview.diagram;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Optional;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

/**
 * Implements the preference listener so it can rebuild on a vehicle type change; registration is
 * tied to window attachment.
 */
public class VehicleDiagram extends FrameLayout implements SharedPreferences.OnSharedPreferenceChangeListener {

    private Context mContext;

    /**
     * Wraps the vehicle image; its top and bottom padding reserve room for the bumpers, and its
     * measured height drives node sizing.
     */
    @BindView(R.id.fl_vehicle)
    @Nullable
    FrameLayout flVehicle;

    @BindView(R.id.iv_vehicle)
    @Nullable
    public ImageView ivVehicle;

    @BindView(R.id.f_bumper)
    @Nullable
    public ImageView ivFBumper;

    @BindView(R.id.r_bumper)
    @Nullable
    public ImageView ivRBumper;

    @BindView(R.id.tv_f_bumper)
    @Nullable
    public TextView tvFBumper;

    @BindView(R.id.tv_r_bumper)
    @Nullable
    public TextView tvRBumper;

    @BindView(R.id.tv_lff)
    @Nullable
    public TextView tvLff;

    @BindView(R.id.tv_hood)
    @Nullable
    public TextView tvHood;

    @BindView(R.id.tv_rff)
    @Nullable
    public TextView tvRff;

    /**
     * Spacer whose computed width sets node size: each node is one fifth of it.
     */
    @BindView(R.id.space)
    @Nullable
    Space mSpace;

    @BindView(R.id.tv_lfd)
    @Nullable
    public TextView tvLfd;

    @BindView(R.id.tv_rfd)
    @Nullable
    public TextView tvRfd;

    @BindView(R.id.tv_lrail)
    @Nullable
    public TextView tvLRail;

    @BindView(R.id.tv_roof)
    @Nullable
    public TextView tvRoof;

    @BindView(R.id.tv_rrail)
    @Nullable
    public TextView tvRRail;

    @BindView(R.id.tv_lrd)
    @Nullable
    public TextView tvLrd;

    @BindView(R.id.tv_rrd)
    @Nullable
    public TextView tvRrd;

    @BindView(R.id.tv_lq)
    @Nullable
    public TextView tvLq;

    @BindView(R.id.tv_rq)
    @Nullable
    public TextView tvRq;

    @BindView(R.id.tv_trunk)
    @Nullable
    public TextView tvTrunk;

    @BindView(R.id.cl_container)
    @Nullable
    ConstraintLayout clContainer;

    /**
     * Fraction of the front bumper drawable's intrinsic height counted in the total stacked
     * height; set per layout in init, and rateRear does the same for the rear.
     */
    float rateFront = 0f;
    float rateRear = 0f;
    /**
     * Vehicle type currently drawn, compared against the stored value to detect a change and used
     * for panel name conversion.
     */
    private int type = 1;

    /**
     * Invoked by both node handlers without a null check, so it must be set before the user can
     * tap a node.
     */
    private OnNodeListener mOnNodeListener;

    private final PreferManager mPreferManager;
    private boolean showBumper = false;
    private boolean showRail = false;

    private boolean canLongClickable = false;


    public VehicleDiagram(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Attributes are read by index, so indexes 0 to 2 must match the order of the
        // VehicleDiagram styleable entries.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VehicleDiagram, 0, 0);
        try {
            showBumper = a.getBoolean(1, false);
            showRail = a.getBoolean(2, false);
            canLongClickable = a.getBoolean(0, false);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }
        mPreferManager = new PreferManager(PreferenceManager.getDefaultSharedPreferences(getContext()));
        // tabHeight is still 0 here, but the sizing callback reads the field later, so a
        // setTabHeight call made before that callback runs is still counted.
        init(true);
    }

    /**
     * Reads the stored type, inflates the matching layout into this view, binds fields, applies UK
     * labels and long-click flags, then schedules sizing; addTabHeight adds tabHeight to the
     * measured height.
     */
    public void init(boolean addTabHeight) {
        type = mPreferManager.getVehicleType();
        // 3: SUV, 2: pickup truck, anything else: car
        switch (type) {

            case 3:
                rateFront = 0.37f;
                rateRear = 0.512f;
                // Inflating with this view as root attaches the children; resetView removes the
                // old ones first so layouts don't stack.
                inflate(getContext(), R.layout.layout_suv_diagram, this);
                break;
            case 2:
                rateFront = 0.5576f;
                rateRear = 0.850f;
                inflate(getContext(), R.layout.layout_truck_diagram, this);
                break;
            default:
                rateFront = 0.5f;
                rateRear = 0.63f;
                inflate(getContext(), R.layout.layout_car_diagram, this);
                break;
        }
        // Binding must follow inflation because fields resolve only once the layout's views exist;
        // setLangUK, setLongClick and calculatorRate all depend on them.
        ButterKnife.bind(this);
        if (CommonUtil.isUKVersion(getContext())) {
            setLangUK();
        }

        // Reapplied after each inflation because freshly inflated nodes carry only their layout
        // defaults.
        setLongClick(canLongClickable);
        calculatorRate(rateFront, rateRear, addTabHeight);
    }

    /**
     * Recomputes sizes with tab height included, using the rates from the last init.
     */
    public void updateVehicleDiagramHeight() {
        calculatorRate(rateFront, rateRear, true);
    }

    private int tabHeight = 0;

    public void setTabHeight() {
        // Converts 46 dp to pixels; it only affects sizing callbacks that run after this call.
        tabHeight = (int) CommonUtil.pxFromDp(mContext, 46);
    }

    /**
     * tính toán tỉ lệ
     *
     * @param front tỉ lệ giữa height của phần đầu và height của cả picture
     * @param rear  tỉ lệ giữa height của phần đuôi và height của cả picture
     */
    private void calculatorRate(float front, float rear, boolean addTabHeight) {
        // Gap kept above and below the drawing, subtracted twice from the available height.
        int miniSize = getResources().getDimensionPixelSize(R.dimen.mini);

        // Bumper heights are kept in drawable intrinsic units and scaled later; for example, a
        // rate of 0.5 on a bumper drawable 100 px tall gives hFront 50.
        float hFront = front * ivFBumper.getDrawable().getIntrinsicHeight();
        float hRear = rear * ivRBumper.getDrawable().getIntrinsicHeight();
        // Sizing runs in the callback using the container height it receives; tabHeight is read at
        // callback time, not at call time.
        CommonUtil.waitForMeasure(clContainer, (view, width, height) -> {
            if (addTabHeight) {
                height += tabHeight;
            }
            if (showBumper) {
                // Total intrinsic height of the stack: front bumper share, vehicle image, rear
                // bumper share.
                float h = hFront + hRear + ivVehicle.getDrawable().getIntrinsicHeight();

                // One scale factor fits the whole stack into the available height; for example,
                // height 1000, mini 10 and h 913 give 980 / 913 ≈ 1.073.
                float rateContainer = (float) (height - miniSize * 2) / h;
                //Set size
                //front bumper
                ViewGroup.LayoutParams params = ivFBumper.getLayoutParams();
                params.width = (int) (ivFBumper.getDrawable().getIntrinsicWidth() * rateContainer);
                params.height = (int) (ivFBumper.getDrawable().getIntrinsicHeight() * rateContainer);
                ivFBumper.setLayoutParams(params);

                //rear bumper
                params = ivRBumper.getLayoutParams();
                params.width = (int) (ivRBumper.getDrawable().getIntrinsicWidth() * rateContainer);
                params.height = (int) (ivRBumper.getDrawable().getIntrinsicHeight() * rateContainer);
                ivRBumper.setLayoutParams(params);

                //picture
                FrameLayout.LayoutParams pLParams = (FrameLayout.LayoutParams) ivVehicle.getLayoutParams();
                // The vehicle gets whatever height remains after the scaled bumper shares, so the
                // three parts fill the available height; continuing the example, 980 − 113 × 1.073
                // ≈ 858.
                pLParams.height = (int) ((height - miniSize * 2) - ((hFront + hRear) * rateContainer));
                pLParams.width = (int) (ivVehicle.getDrawable().getIntrinsicWidth() * rateContainer);
                ivVehicle.setLayoutParams(pLParams);

                // Padding equals each scaled bumper share plus the gap, placing the bumpers within
                // flVehicle's top and bottom edges.
                flVehicle.setPadding(0, (int) (hFront * rateContainer) + miniSize,
                        0, miniSize + (int) (hRear * rateContainer));

                // Uses flVehicle's height from the measure pass already done; the params set above
                // take effect on the next layout.
                alignAllPointSize(flVehicle.getMeasuredHeight());
            } else {
                // Without bumpers, scaling uses the vehicle image alone.
                float rateContainer = (float) (height - miniSize * 2) / ivVehicle.getDrawable().getIntrinsicHeight();

                //picture
                FrameLayout.LayoutParams pLParams = (FrameLayout.LayoutParams) ivVehicle.getLayoutParams();
                // Height leaves four gaps, while the width scale above uses two.
                pLParams.height = height - miniSize * 4;
                pLParams.width = (int) (ivVehicle.getDrawable().getIntrinsicWidth() * rateContainer);
                ivVehicle.setLayoutParams(pLParams);

                alignAllPointSize(flVehicle.getMeasuredHeight());
            }

        });

    }

    /**
     * đặt kích thước của điểm bằng 1/5 chiều rộng của xe
     *
     * @param height kích thước của height
     */
    private void alignAllPointSize(int height) {

        // Aspect ratio of the vehicle drawable, height over width.
        float rate = (float) ivVehicle.getDrawable().getIntrinsicHeight() / (float) ivVehicle.getDrawable().getIntrinsicWidth();
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) mSpace.getLayoutParams();
        // On-screen vehicle width is the content height divided by the aspect ratio; for example,
        // height 900 with no padding and an 800 × 400 drawable gives ratio 2 and width 450.
        int widthVehicleInScreen = (int) ((height - flVehicle.getPaddingTop() - flVehicle.getPaddingBottom()) / rate);

        if (showBumper) {
            // With bumpers, the spacer's margins match flVehicle's padding so it lines up with the
            // vehicle area only.
            params.setMargins(0, flVehicle.getPaddingTop(), 0, flVehicle.getPaddingBottom());
        }

        // The spacer is widened to 1.2× the vehicle width for type 2 and 1.3× otherwise; for
        // example, 450 × 1.3 = 585.
        params.width = ((int) (widthVehicleInScreen * (type == 2 ? 1.2f : 1.3f)));

        mSpace.setLayoutParams(params);
        // Node side is one fifth of the spacer width: 585 / 5 = 117 px, with 23.4 px text.
        int size = params.width / 5;
        updatePointSize(tvLff, size);
        updatePointSize(tvHood, size);
        updatePointSize(tvRff, size);

        updatePointSize(tvLfd, size);
        updatePointSize(tvRfd, size);

        updatePointSize(tvLRail, size);
        updatePointSize(tvRoof, size);
        updatePointSize(tvRRail, size);

        updatePointSize(tvLrd, size);
        updatePointSize(tvRrd, size);

        updatePointSize(tvLq, size);
        updatePointSize(tvRq, size);
        updatePointSize(tvTrunk, size);

        // Bumper labels get only the scaled text size; their own dimensions come from the layout.
        tvRBumper.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.2f);
        tvFBumper.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.2f);

        // Nodes are revealed 50 ms later through this view's message queue, after the new layout
        // params have been set.
        postDelayed(this::showUI, 50);

    }

    /**
     * đặt kích thước của điểm bằng 1/5 chiều rộng của xe
     *
     * @param textView view nào cần đặt kích thước
     * @param size     size theo pixel
     */
    private void updatePointSize(@Nullable TextView textView, int size) {
        // Some fields are nullable binds, so a node missing from the inflated layout is skipped.
        if (textView == null) {
            return;
        }
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        params.width = size;
        params.height = size;
        textView.setLayoutParams(params);
        // Text size is 20% of the node side, in pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.2f);
    }

    /**
     * Changes only the field; no re-inflation. It does affect panel name conversion and the change
     * check in onSharedPreferenceChanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Overwrites four node labels with UK wording after each inflation.
     */
    private void setLangUK() {
        tvHood.setText(getContext().getString(R.string.bonnet));
        tvLff.setText(getContext().getString(R.string.text_prd_arr_panel_lwing));
        tvRff.setText(getContext().getString(R.string.text_prd_arr_panel_rwing));
        tvTrunk.setText(getContext().getString(R.string.text_prd_arr_panel_boot));
    }

    /*
        hiện các điểm lên view
     */
    private void showUI() {
        flVehicle.setVisibility(VISIBLE);

        tvLfd.setVisibility(VISIBLE);
        tvRfd.setVisibility(VISIBLE);
        tvLrd.setVisibility(VISIBLE);
        tvRrd.setVisibility(VISIBLE);
        tvLq.setVisibility(VISIBLE);
        tvRq.setVisibility(VISIBLE);

        // Bumpers are set visible here, but the showBumper branch below decides their final state.
        ivFBumper.setVisibility(VISIBLE);
        ivRBumper.setVisibility(VISIBLE);

        tvHood.setVisibility(VISIBLE);

        tvRoof.setVisibility(VISIBLE);
        tvLRail.setVisibility(VISIBLE);
        tvRRail.setVisibility(VISIBLE);

        tvLff.setVisibility(VISIBLE);
        tvRff.setVisibility(VISIBLE);
        tvTrunk.setVisibility(VISIBLE);
        if (showBumper) {
            ivFBumper.setVisibility(VISIBLE);
            tvFBumper.setVisibility(VISIBLE);
            ivRBumper.setVisibility(VISIBLE);
            tvRBumper.setVisibility(VISIBLE);
        } else {
            ivFBumper.setVisibility(GONE);
            tvFBumper.setVisibility(GONE);
            ivRBumper.setVisibility(GONE);
            tvRBumper.setVisibility(GONE);
        }

        // Rails become INVISIBLE rather than GONE, so they still take up space in the layout.
        if (showRail) {
            tvRRail.setVisibility(VISIBLE);
            tvLRail.setVisibility(VISIBLE);
        } else {
            tvRRail.setVisibility(View.INVISIBLE);
            tvLRail.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Sets or clears long-clickability on every bumper label and panel node.
     */
    public void setLongClick(boolean canLongClick) {
        tvFBumper.setLongClickable(canLongClick);
        tvRBumper.setLongClickable(canLongClick);

        tvLff.setLongClickable(canLongClick);
        tvHood.setLongClickable(canLongClick);
        tvRff.setLongClickable(canLongClick);

        tvLfd.setLongClickable(canLongClick);
        tvRfd.setLongClickable(canLongClick);

        tvLRail.setLongClickable(canLongClick);
        tvRoof.setLongClickable(canLongClick);
        tvRRail.setLongClickable(canLongClick);

        tvLrd.setLongClickable(canLongClick);
        tvRrd.setLongClickable(canLongClick);

        tvLq.setLongClickable(canLongClick);
        tvRq.setLongClickable(canLongClick);
        tvTrunk.setLongClickable(canLongClick);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and unregistered on detach, so a view that is not attached receives
        // no preference callbacks.
        mPreferManager.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        mPreferManager.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * A node's tag holds its panel name. Tapping an activated node deactivates it and reports
     * onLongClick(false, name); otherwise the tap goes to onClick.
     */
    @OnClick({R.id.tv_lff, R.id.tv_r_bumper, R.id.tv_lrd, R.id.tv_f_bumper, R.id.tv_hood, R.id.tv_lfd,
            R.id.tv_roof, R.id.tv_trunk, R.id.tv_rff, R.id.tv_lrail, R.id.tv_rrd, R.id.tv_rfd, R.id.tv_rrail, R.id.tv_lq, R.id.tv_rq})
    @Optional
    public void onNodeClick(View v) {
        // A null tag becomes the text "null" here, which then matches no panel.
        String panelName = String.valueOf(v.getTag());
        panelName = convertPanelNameByVehicleType(panelName, type);
        if (v.isActivated()) {
            v.setActivated(false);
            mOnNodeListener.onLongClick(v.isActivated(), panelName);
        } else {
            mOnNodeListener.onClick(v, panelName);
        }
    }

    /**
     * A long press clears selection, toggles activation and reports the new state; returning true
     * consumes the event, so no click follows.
     */
    @OnLongClick({R.id.tv_lff, R.id.tv_r_bumper, R.id.tv_lrd, R.id.tv_f_bumper, R.id.tv_hood, R.id.tv_lfd,
            R.id.tv_roof, R.id.tv_trunk, R.id.tv_rff, R.id.tv_lrail, R.id.tv_rrd, R.id.tv_rfd, R.id.tv_rrail, R.id.tv_lq, R.id.tv_rq})
    @Optional
    public boolean onNodeLongClick(View v) {
        v.setSelected(false);
        v.setActivated(!v.isActivated());
        String panelName = String.valueOf(v.getTag());
        panelName = convertPanelNameByVehicleType(panelName, type);
        mOnNodeListener.onLongClick(v.isActivated(), panelName);
        return true;
    }

    /**
     * Matches the name case-insensitively against localized panel names; the first match wins,
     * only one panel changes per call, and an unknown name does nothing.
     */
    public void setPanelState(String panelName, boolean selected) {
        //Lfd
        if (Constant.PanelEnum.LFD.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvLfd.setSelected(selected);
        }
        //Rfd
        else if (Constant.PanelEnum.RFD.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvRfd.setSelected(selected);
        }
        //Lrd
        else if (Constant.PanelEnum.LRD.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvLrd.setSelected(selected);
        }
        //Rrd
        else if (Constant.PanelEnum.RRD.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvRrd.setSelected(selected);
        }
        //Lq/Lbs
        else if (Constant.PanelEnum.LQ.getName(getContext()).equalsIgnoreCase(panelName) || Constant.PanelEnum.LBS.getName(getContext()).equalsIgnoreCase(panelName)) {
            // This node may be absent from the inflated layout, hence the null check.
            if (tvLq != null) tvLq.setSelected(selected);
        }
        //Rq/rBS
        else if (Constant.PanelEnum.RQ.getName(getContext()).equalsIgnoreCase(panelName) || Constant.PanelEnum.RBS.getName(getContext()).equalsIgnoreCase(panelName)) {
            if (tvRq != null) tvRq.setSelected(selected);
        }
        //f-Bumper
        else if (Constant.PanelEnum.FBUM.getName(getContext()).equalsIgnoreCase(panelName)) {
            // A bumper is shown by both its label and its image, so both change together.
            tvFBumper.setSelected(selected);
            ivFBumper.setSelected(selected);
        }
        //r-Bumper
        else if (Constant.PanelEnum.RBUM.getName(getContext()).equalsIgnoreCase(panelName)) {
            ivRBumper.setSelected(selected);
            tvRBumper.setSelected(selected);
        }
        //Hood
        else if (Constant.PanelEnum.HOOD.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvHood.setSelected(selected);
        }
        //Roof
        else if (Constant.PanelEnum.ROOF.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvRoof.setSelected(selected);
        }
        //lRail/Ltg
        else if (Constant.PanelEnum.LRAIL.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvLRail.setSelected(selected);
        }
        //RRail/Rtg
        else if (Constant.PanelEnum.RRAIL.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvRRail.setSelected(selected);
        }
        //LFF
        else if (Constant.PanelEnum.LFF.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvLff.setSelected(selected);
        }
        //RFF
        else if (Constant.PanelEnum.RFF.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvRff.setSelected(selected);
        }
        //Trunk/Hatch/tG
        else if (Constant.PanelEnum.TRUNK.getName(getContext()).equalsIgnoreCase(panelName)
                || Constant.PanelEnum.HATCH.getName(getContext()).equalsIgnoreCase(panelName)
                || Constant.PanelEnum.TG.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvTrunk.setSelected(selected);
        }
    }


    /**
     * Same matching as the two-argument form, but also sets activation, before selection.
     */
    public void setPanelState(String panelName, boolean selected, boolean activated) {
        //Lfd
        if (Constant.PanelEnum.LFD.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvLfd.setActivated(activated);
            tvLfd.setSelected(selected);
        }
        //Rfd
        else if (Constant.PanelEnum.RFD.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvRfd.setActivated(activated);
            tvRfd.setSelected(selected);
        }
        //Lrd
        else if (Constant.PanelEnum.LRD.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvLrd.setActivated(activated);
            tvLrd.setSelected(selected);
        }
        //Rrd
        else if (Constant.PanelEnum.RRD.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvRrd.setActivated(activated);
            tvRrd.setSelected(selected);
        }
        //Lq/Lbs
        else if (Constant.PanelEnum.LQ.getName(getContext()).equalsIgnoreCase(panelName) || Constant.PanelEnum.LBS.getName(getContext()).equalsIgnoreCase(panelName)) {
            if (tvLq != null) {
                tvLq.setActivated(activated);
                tvLq.setSelected(selected);
            }
        }
        //Rq/rBS
        else if (Constant.PanelEnum.RQ.getName(getContext()).equalsIgnoreCase(panelName) || Constant.PanelEnum.RBS.getName(getContext()).equalsIgnoreCase(panelName)) {
            if (tvRq != null) {
                tvRq.setActivated(activated);
                tvRq.setSelected(selected);
            }
        }
        //f-Bumper
        else if (Constant.PanelEnum.FBUM.getName(getContext()).equalsIgnoreCase(panelName)) {
            ivFBumper.setActivated(activated);
            ivFBumper.setSelected(selected);
            tvFBumper.setActivated(activated);
            tvFBumper.setSelected(selected);
        }
        //r-Bumper
        else if (Constant.PanelEnum.RBUM.getName(getContext()).equalsIgnoreCase(panelName)) {
            ivRBumper.setActivated(activated);
            ivRBumper.setSelected(selected);
            tvRBumper.setActivated(activated);
            tvRBumper.setSelected(selected);
        }
        //Hood
        else if (Constant.PanelEnum.HOOD.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvHood.setActivated(activated);
            tvHood.setSelected(selected);
        }
        //Roof
        else if (Constant.PanelEnum.ROOF.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvRoof.setActivated(activated);
            tvRoof.setSelected(selected);
        }
        //lRail/Ltg
        else if (Constant.PanelEnum.LRAIL.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvLRail.setActivated(activated);
            tvLRail.setSelected(selected);
        }
        //RRail/Rtg
        else if (Constant.PanelEnum.RRAIL.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvRRail.setActivated(activated);
            tvRRail.setSelected(selected);
        }
        //LFF
        else if (Constant.PanelEnum.LFF.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvLff.setActivated(activated);
            tvLff.setSelected(selected);
        }
        //RFF
        else if (Constant.PanelEnum.RFF.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvRff.setActivated(activated);
            tvRff.setSelected(selected);
        }
        //Trunk/Hatch/tG
        else if (Constant.PanelEnum.TRUNK.getName(getContext()).equalsIgnoreCase(panelName)
                || Constant.PanelEnum.HATCH.getName(getContext()).equalsIgnoreCase(panelName)
                || Constant.PanelEnum.TG.getName(getContext()).equalsIgnoreCase(panelName)) {
            tvTrunk.setActivated(activated);
            tvTrunk.setSelected(selected);
        }

    }

    /**
     * Clears selection only; activation states set by long press or setPanelState stay as they
     * are.
     */
    public void resetStateAll() {
        tvLfd.setSelected(false);
        tvRfd.setSelected(false);
        tvLrd.setSelected(false);
        tvRrd.setSelected(false);
        tvLq.setSelected(false);
        tvRq.setSelected(false);
        ivFBumper.setSelected(false);
        ivRBumper.setSelected(false);
        tvFBumper.setSelected(false);
        tvRBumper.setSelected(false);
        tvHood.setSelected(false);
        tvRoof.setSelected(false);
        tvLRail.setSelected(false);
        tvRRail.setSelected(false);
        tvLff.setSelected(false);
        tvRff.setSelected(false);
        tvTrunk.setSelected(false);
    }


    public void setNodeListener(VehicleDiagram.OnNodeListener onNodeListener) {
        this.mOnNodeListener = onNodeListener;
    }

    /**
     * onClick receives a plain tap on an inactive node; onLongClick receives every activation
     * change from either handler.
     */
    public interface OnNodeListener {
        void onClick(View v, String panelName);

        void onLongClick(boolean active, String panelName);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Stops early if the view has no context.
        if (getContext() == null) return;
        // Ignores keys that PreferManager does not mark as affecting the diagram.
        if (!mPreferManager.checkNeedUpdateVehicleDiagram(key)) {
            return;
        }

        // Rebuilds only on a real type change; init re-reads the type, so later callbacks with the
        // same value fall through.
        if (type != mPreferManager.getVehicleType()) {
            resetView();
            // Local broadcast so other components can react to the diagram being rebuilt.
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("Vehicle_diagram_changed"));
        }
    }

    /**
     * Removes the old children before init inflates new ones; passing false leaves tab height out
     * of this sizing.
     */
    public void resetView() {
        removeAllViews();
        init(false);
    }

    /**
     * Outside the UK version, type 2 turns lq, rq and trunk into lbs, rbs and tg, and type 3 turns
     * trunk into hatch; other types and names pass through unchanged, case-insensitively.
     */
    private String convertPanelNameByVehicleType(String panelName, int vehicleType) {
        if (!CommonUtil.isUKVersion(getContext())) {
            boolean isPickupTruck = vehicleType == 2;
            boolean is4x4 = vehicleType == 3;
            if (isPickupTruck || is4x4) {
                if (isPickupTruck) {
                    if (getContext().getString(R.string.lq).equalsIgnoreCase(panelName)) {
                        panelName = getContext().getString(R.string.lbs);
                    } else if (getContext().getString(R.string.rq).equalsIgnoreCase(panelName)) {
                        panelName = getContext().getString(R.string.rbs);
                    } else if (getContext().getString(R.string.trunk_caps).equalsIgnoreCase(panelName)) {
                        panelName = getContext().getString(R.string.tg);
                    }
                } else {
                    if (getContext().getString(R.string.trunk_caps).equalsIgnoreCase(panelName)) {
                        panelName = getContext().getString(R.string.hatch);
                    }
                }
            }
        }

        return panelName;
    }

    /**
     * Inverse of convertPanelNameByVehicleType, using the current type field; for example, with
     * type 2, tg maps back to trunk.
     */
    public String convertBaseNameByVehicleType(String name) {
        if (!CommonUtil.isUKVersion(getContext())) {
            boolean isPickupTruck = type == 2;
            boolean is4x4 = type == 3;
            if (isPickupTruck || is4x4) {
                if (isPickupTruck) {
                    if (getContext().getString(R.string.lbs).equalsIgnoreCase(name)) {
                        name = getContext().getString(R.string.lq);
                    } else if (getContext().getString(R.string.rbs).equalsIgnoreCase(name)) {
                        name = getContext().getString(R.string.rq);
                    } else if (getContext().getString(R.string.tg).equalsIgnoreCase(name)) {
                        name = getContext().getString(R.string.trunk_caps);
                    }
                } else {
                    if (getContext().getString(R.string.hatch).equalsIgnoreCase(name)) {
                        name = getContext().getString(R.string.trunk_caps);
                    }
                }
            }
        }

        return name;
    }
}
