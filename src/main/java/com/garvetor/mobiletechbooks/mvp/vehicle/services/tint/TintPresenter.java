/*
 * Presenter for the tint service screen, keeping one working Tint in mTintData that its methods
 * share. fetchData must run first: it builds the panel list for the stored vehicle type, overlays
 * the locally saved panels onto it, and copies the saved amount, pricing and notes.
 * updatePanelSide turns a tapped diagram panel into a panel name and side, marks the matching list
 * entry selected, and leaves that entry's index for getPositionUpdateInList. updateVisualPanel
 * goes the other way and paints the diagram from one panel's selection and side. saveTint stores
 * only the selected panels and their total back to preferences.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.tint.Tint;
import com.garvetor.mobiletechbooks.model.services.tint.TintPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.diagram.GlassVehicleDiagram;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class TintPresenter extends BaseIPresenter<ServiceModel, TintContract.View> implements TintContract.Presenter {
    // Biến lưu vị trí panel được update trong list
    private int mPositionUpdateInList = -1;
    private Tint mTintData;

    @Inject
    public TintPresenter(@NonNull ApiManager apiManager, @NonNull PreferManager preferManager) {
        super(apiManager, preferManager);
        // Created empty so getTintData has an object before fetchData runs, but its panel list
        // stays unset until then.
        mTintData = new Tint();
    }

    @Override
    public TintContract.View createDummyView() {
        return null;
    }

    @Override
    public void onAttachView(TintContract.View view) {
        super.onAttachView(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void fetchData(@NonNull Context context) {
        // The returned list is cast to TintPanel items and later has saved custom panels inserted
        // into it, so it must be a mutable list.
        final List<TintPanel> panels = (List<TintPanel>) VehicleUtils.getPanelListByService(context,
                mPreferManager.getVehicleType(), ServiceType.TINT);

        Tint serviceTint = mPreferManager.getServiceTint();
        List<TintPanel> tintPanels = serviceTint.getTintPanels();
        // With nothing saved, the default panels are used unchanged and none are marked selected.
        if (tintPanels != null && !tintPanels.isEmpty()) {
            // Loop qua danh sách panel ứng với vehicle type và service type hiện tại
            for (TintPanel tintPanel : panels) {
                final String panelName = tintPanel.getName();

                if (panelName == null) {
                    continue;
                }

                // Loop qua danh sách panel đã được lưu trong local
                for (TintPanel item : tintPanels) {
                    // So sánh panel name có giống với panel đã lưu trong local không => lấy dữ liệu đã lưu gán cho panel hiện tại
                    if (panelName.equalsIgnoreCase(item.getName())) {
                        // There is no break, so every saved entry whose name matches, ignoring
                        // case, is mapped onto this panel in turn.
                        tintPanel.mappingPanel(item);
                        tintPanel.setSelected(true);
                    }
                }
            }

            // Panel đã lưu có type 4 được chèn vào trước phần tử cuối của danh sách
            for (TintPanel panel : tintPanels) {
                if (panel.getType() != null && panel.getType() == TintPanel.TYPE_CUSTOM) {
                    // Each saved custom panel goes just before the current last entry. For
                    // example, with 7 panels the first custom one lands at index 6 and a second at
                    // index 7, which keeps their saved order.
                    panels.add(panels.size() - 1, panel);
                }
            }
        }

        // Trường hợp dữ liệu trong local chưa được save => gán giá trị price mặc định cho price
        if (!serviceTint.hasData()) {
            serviceTint.setTintPricing(mPreferManager.getVehicleFromLocal().getPricing().getTintPricing().getTintPricing());
        }

        // The merged list is kept, so unselected default panels stay available alongside the
        // selected ones.
        mTintData.setTintPanels(panels);
        mTintData.setAmount(serviceTint.getAmount());
        mTintData.setTintPricing(serviceTint.getTintPricing());
        mTintData.setNotes(serviceTint.getNotes());
    }

    @Override
    public void updateVisualPanel(@NonNull GlassVehicleDiagram vehicleImage, @NonNull TintPanel panel) {
        final Context ctx = vehicleImage.getContext();
        if (ctx == null) {
            return;
        }

        final String panelName = panel.getName();
        final String side = panel.getSide();
        // Names are matched, ignoring case, against localized string resources, so panel names
        // must come from the same resources.
        if (ctx.getString(R.string.tint_front_doors).equalsIgnoreCase(panelName)) {
            //Front doors L And R
            final Constant.PanelEnum front_left = Constant.PanelEnum.LFD;
            // Both sides are cleared first, so switching from left to right switches the old side
            // off.
            vehicleImage.setPanelState(front_left, false);

            final Constant.PanelEnum front_right = Constant.PanelEnum.RFD;
            vehicleImage.setPanelState(front_right, false);

            if (panel.isSelected()) {
                if (ctx.getString(R.string.tint_left).equalsIgnoreCase(side)) { //Left
                    vehicleImage.setPanelState(front_left, true);
                } else if (ctx.getString(R.string.tint_right).equalsIgnoreCase(side)) { //Right
                    vehicleImage.setPanelState(front_right, true);
                } else { //Both sides
                    vehicleImage.setPanelState(front_left, true);
                    vehicleImage.setPanelState(front_right, true);
                }
            }

        } else if (ctx.getString(R.string.tint_rear_doors).equalsIgnoreCase(panelName)) {
            final Constant.PanelEnum rear_left = Constant.PanelEnum.LRD;
            vehicleImage.setPanelState(rear_left, false);

            final Constant.PanelEnum rear_right = Constant.PanelEnum.RRD;
            vehicleImage.setPanelState(rear_right, false);

            if (panel.isSelected()) {
                if (ctx.getString(R.string.tint_right).equalsIgnoreCase(side)) {
                    //Rear doors right
                    vehicleImage.setPanelState(rear_right, true);
                } else if (ctx.getString(R.string.tint_left).equalsIgnoreCase(side)) {
                    //Rear doors left
                    vehicleImage.setPanelState(rear_left, true);
                } else {
                    //Rear doors left and right
                    vehicleImage.setPanelState(rear_left, true);
                    vehicleImage.setPanelState(rear_right, true);
                }
            }

        } else if (ctx.getString(R.string.tint_quarters).equalsIgnoreCase(panelName)) {

            final Constant.PanelEnum quarter_left = Constant.PanelEnum.LQ;
            vehicleImage.setPanelState(quarter_left, false);

            final Constant.PanelEnum quarter_right = Constant.PanelEnum.RQ;
            vehicleImage.setPanelState(quarter_right, false);

            if (panel.isSelected()) {
                if (ctx.getString(R.string.tint_right).equalsIgnoreCase(side)) {
                    //Quarters right
                    vehicleImage.setPanelState(quarter_right, true);
                } else if (ctx.getString(R.string.tint_left).equalsIgnoreCase(side)) {
                    //Quarters left
                    vehicleImage.setPanelState(quarter_left, true);
                } else {
                    //Quarters all
                    vehicleImage.setPanelState(quarter_left, true);
                    vehicleImage.setPanelState(quarter_right, true);
                }
            }
        } else if (ctx.getString(R.string.tint_windshield).equalsIgnoreCase(panelName)) {
            // Single-piece panels have no side and take the selection state directly.
            vehicleImage.setPanelState(Constant.PanelEnum.WS, panel.isSelected());
        } else if (ctx.getString(R.string.tint_sunroof).equalsIgnoreCase(panelName)) {
            vehicleImage.setPanelState(Constant.PanelEnum.SR, panel.isSelected());
        } else if (ctx.getString(R.string.tint_backglass).equalsIgnoreCase(panelName)) {
            vehicleImage.setPanelState(Constant.PanelEnum.BG, panel.isSelected());
        }
    }

    @Override
    public void updatePanelSide(@NonNull Context ctx, @Nullable String panelEnumName) {
        // This panel only carries the name and side that are then copied onto the matching list
        // entry.
        TintPanel panel = new TintPanel();
        // The counter is incremented before each comparison, so a match at the third entry leaves
        // it at 2. With no match it ends at size minus one, or -1 if the list is unset or empty.
        mPositionUpdateInList = -1;

        if (Constant.PanelEnum.LFD.name().equalsIgnoreCase(panelEnumName)) {
            panel.setName(ctx.getString(R.string.tint_front_doors));
            // getPanelSide keeps the tapped side unless the panel is already selected on another
            // side. For example, tapping LFD while front doors are selected as right gives null,
            // which updateVisualPanel draws as both sides.
            panel.setSide(getPanelSide(panel.getName(), ctx.getString(R.string.tint_left)));

        } else if (Constant.PanelEnum.RFD.name().equalsIgnoreCase(panelEnumName)) {
            panel.setName(ctx.getString(R.string.tint_front_doors));
            panel.setSide(getPanelSide(panel.getName(), ctx.getString(R.string.tint_right)));

        } else if (Constant.PanelEnum.LRD.name().equalsIgnoreCase(panelEnumName)) {
            panel.setName(ctx.getString(R.string.tint_rear_doors));
            panel.setSide(getPanelSide(panel.getName(), ctx.getString(R.string.tint_left)));

        } else if (Constant.PanelEnum.RRD.name().equalsIgnoreCase(panelEnumName)) {
            panel.setName(ctx.getString(R.string.tint_rear_doors));
            panel.setSide(getPanelSide(panel.getName(), ctx.getString(R.string.tint_right)));

        } else if (Constant.PanelEnum.LQ.name().equalsIgnoreCase(panelEnumName)) {
            panel.setName(ctx.getString(R.string.tint_quarters));
            panel.setSide(getPanelSide(panel.getName(), ctx.getString(R.string.tint_left)));

        } else if (Constant.PanelEnum.RQ.name().equalsIgnoreCase(panelEnumName)) {
            panel.setName(ctx.getString(R.string.tint_quarters));
            panel.setSide(getPanelSide(panel.getName(), ctx.getString(R.string.tint_right)));

        } else if (Constant.PanelEnum.WS.name().equalsIgnoreCase(panelEnumName)) {
            panel.setName(ctx.getString(R.string.tint_windshield));
            // Whole-glass panels get an empty side rather than left or right.
            panel.setSide("");

        } else if (Constant.PanelEnum.SR.name().equalsIgnoreCase(panelEnumName)) {
            panel.setName(ctx.getString(R.string.tint_sunroof));
            panel.setSide("");

        } else if (Constant.PanelEnum.BG.name().equalsIgnoreCase(panelEnumName)) {
            panel.setName(ctx.getString(R.string.tint_backglass));
            panel.setSide("");
        }

        // An unknown enum name leaves the name null, so nothing matches and no entry changes.
        if (mTintData != null && mTintData.getTintPanels() != null) {
            for (TintPanel item : mTintData.getTintPanels()) {
                mPositionUpdateInList += 1;
                if (panel.getName() != null && panel.getName().equalsIgnoreCase(item.getName())) {
                    item.setSide(panel.getSide());
                    item.setSelected(true);
                    break;
                }
            }
        }
    }

    // Hàm trả về side của panel được chọn
    @Nullable
    private String getPanelSide(@Nullable String name, @Nullable String defaultSide) {
        // The tapped side is the default, and it is also the result when the panel is not found or
        // not yet selected.
        String side = defaultSide;
        if (mTintData != null && mTintData.getTintPanels() != null) {
            for (TintPanel item : mTintData.getTintPanels()) {
                // Unlike the case-insensitive match in updatePanelSide, this comparison is exact.
                if (TextUtils.equals(name, item.getName())) {
                    if (item.isSelected() ) {
                        if (TextUtils.equals(item.getSide(), defaultSide)) {
                            side = defaultSide;
                        } else {
                            // Null marks both sides. It also stays null once both are selected,
                            // because null never equals a left or right default.
                            side = null;
                        }
                    }
                    // The search stops at the first entry with that name, whether or not it is
                    // selected.
                    break;
                }
            }
        }
        return side;
    }

    @Override
    public void saveTint(@NonNull List<TintPanel> panelList, int pricing, List<Note> notes) {
        // A fresh Tint replaces the stored one wholesale, so panels that are not selected are
        // dropped from storage.
        Tint tint = new Tint();
        tint.setNotes(notes);
        tint.setTintPricing(pricing);

        List<TintPanel> panels = new ArrayList<>();
        double amount = 0.0;

        for (TintPanel panel : panelList) {
            if (panel.isSelected()) {
                panels.add(panel);
                amount += panel.getAmount();
            }
        }

        // With flat pricing, the per-panel sum is discarded for mTintData's amount. For example,
        // selected panels summing to 80 with a flat amount of 120 save 120.
        if (pricing == PricingType.TINT_FLAT.getCode()) {
            amount = mTintData.getAmount();
        }

        tint.setTintPanels(panels);
        tint.setAmount(amount);

        // Nothing is written back into mTintData here, so it keeps its own state until fetchData
        // runs again.
        mPreferManager.setServiceTint(tint);
    }

    @NonNull
    public Tint getTintData() {
        // Returns the live shared object, so a caller's changes to it reach updatePanelSide,
        // getPanelSide and the flat amount used by saveTint.
        return mTintData;
    }

    @Override
    public String getCurrencyUnit(@NonNull Context ctx) {
        return mPreferManager.getClientCurrencyUnit(ctx);
    }

    // Hàm tính toán field Amount items
    @Override
    public double getTotalAmountPanel(@NonNull List<TintPanel> data) {
        // Sums only the selected items with no flat-price override. For example, selected 50 and
        // 30 with an unselected 20 gives 80.
        double amount = 0.0;
        for (TintPanel item : data) {
            if (item.isSelected()) {
                amount += item.getAmount();
            }
        }
        return amount;
    }

    @Override
    public int getPositionUpdateInList() {
        // Holds the index computed by the most recent updatePanelSide call; it is meaningful only
        // right after that call.
        return mPositionUpdateInList;
    }

    public boolean isNameBlank() {
        // Gives false rather than failing when there is no tint data.
        return mTintData != null && mTintData.isNameBlank();
    }
}
