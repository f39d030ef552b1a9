/*
 * Declares the price-a-dent damage screen's roles. The presenter reads the matrix detail, length
 * and depth options by dent type, panel name and default size. It also updates amounts and maps,
 * splits, updates and removes dent addons. The view gets the looked-up value, the total amount and
 * the mapped addon list.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.model.addons.DentAddon;
import com.garvetor.mobiletechbooks.model.matrixs.Depth;
import com.garvetor.mobiletechbooks.model.matrixs.Length;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent;
import java.util.List;
import com.garvetor.mobiletechbooks.base.IView;

public interface PriceADentDamageContract {

    interface Presenter extends IPresenter {
        /**
         * This can return null, so callers must check it before reading the matrix detail.
         */
        @Nullable
        PriceADentDefault getPriceADentDetail();

        List<Length> getLengthListByDentType(int dentType, String dentName);

        List<Depth> getDepthListByDentType(int dentType, String dentName);

        /**
         * Returns nothing, so any value found has to reach the view through a callback such as
         * getPriceADentValueSuccess.
         */
        void getPriceADentValue(Dent dent, String panelName);

        boolean isTacticalDentMatrix();

        boolean isDentQuote();

        String getClientCurrencyUnit(Context context);

        String getPanelName();

        /**
         * Takes the addons as a list of lists, while the view's mappingFactorDone receives one
         * flat list.
         */
        void mappingFactor(@NonNull Context context, List<List<DentAddon>> dentAddonList);

        List<Double> getDefaultWidthHeight();

        void removeDentAddOnFromList(@NonNull List<DentAddon> dentAddonSelectedList, @NonNull DentAddon dentAddon);

        /**
         * This takes an amount and its dent, while the view's updateAmount receives only a total.
         */
        void updateAmount(double amount, Dent dent);

        /**
         * isMappingSectionForUKVersion selects whether active addons are split by type between the
         * primary and secondary lists or all go to the primary list.
         */
        void mappingFactorSection(boolean isMappingSectionForUKVersion, @NonNull List<DentAddon> dentAddonList, @NonNull List<DentAddon> primaryList,
                @NonNull List<DentAddon> secondaryList);

        /**
         * Both arguments are non-null, and the addon list is passed in rather than read from
         * presenter state.
         */
        void updateDentAddOn(@NonNull List<DentAddon> dentAddonList, @NonNull DentAddon dentAddon);
    }

    interface View extends IView<Presenter> {
        /**
         * defaultValue is boxed, so it can be null.
         */
        void getPriceADentValueSuccess(Double defaultValue);

        void updateAmount(double totalAmount);

        void mappingFactorDone(List<DentAddon> dentAddonList);
    }
}
