/*
 * Declares the tint screen's view and presenter pair: the fragment implements View, and Presenter
 * holds the calls the fragment makes to load, change, total and save tint panels, pricing and
 * notes.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.services.tint.TintPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.diagram.GlassVehicleDiagram;
import java.util.List;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

/**
 * Tint screen contract. The view adds nothing to the base interface.
 */
public interface TintContract {
    interface View extends IView<Presenter> {

    }

    interface Presenter extends IPresenter {
        void start();
        void fetchData(@NonNull Context context);
        void updateVisualPanel(@NonNull GlassVehicleDiagram vehicleImage, @NonNull TintPanel panel);
        void updatePanelSide(@NonNull Context ctx, @Nullable String panelEnumName);
        /**
         * The fragment passes PricingType.getCode() as pricing, so this is a pricing code and not
         * an amount.
         */
        void saveTint(@NonNull List<TintPanel> panelList, int pricing, List<Note> notes);
        String getCurrencyUnit(@NonNull Context ctx);
        /**
         * The fragment calls this from setAmount to get the total it shows and adds to the grand
         * total.
         */
        double getTotalAmountPanel(@NonNull List<TintPanel> data);
        int getPositionUpdateInList();
    }
}
