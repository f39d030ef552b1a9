/*
 * Defines the presenter and view roles for the glass service screens. GlasWeldDialogFragment calls
 * only uploadImageToAWS and updateGlassCertificate, and it chains them through its View callbacks:
 * uploadAWSSuccess calls updateGlassCertificate, and uploadCertificateSucess stores the result.
 * The other Presenter methods cover panel lookup, repair amounts and pricing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.content.Context;
import androidx.annotation.NonNull;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.glass.GlassRepair;
import java.io.File;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;

import java.util.List;

public interface GlassContract {
    interface Presenter extends IPresenter {
        GlassPanel getGlassPanelByName(Context context, String panelName);
        void fetchData(@NonNull Context context);
        /**
         * The parameter is named for a signature, but GlasWeldDialogFragment passes its
         * certificate cache file here.
         */
        void uploadImageToAWS(@NonNull Context context, File signatureFile);
        /**
         * GlasWeldDialogFragment passes a file name to set the certificate, or an empty string to
         * delete it.
         */
        void updateGlassCertificate(String fileKey);
        double getGlassRepairAmount(@NonNull List<GlassRepair> list);
        void saveGlassRepair(@NonNull GlassRepair glassRepair, @NonNull String strPanelName, int repairPos);
        void saveGlassPricing(@NonNull PricingType pricingType);
        void saveGlassAmount(@NonNull PricingType pricingType, double amount);
        double deleteGlassRepair(String panelName, int position);
        void savePanelAmount(String panelName, double amount);
        void handleCustomGlassPanel(GlassPanel glassPanel);
        void removeCustomPanel(String panelFullName);
    }

    /**
     * Views also take the IView callbacks such as handleExpiredSession, which
     * GlasWeldDialogFragment implements.
     */
    interface View extends IView<Presenter> {
        void uploadAWSSuccess();

        void uploadCertificateSucess();

        void onFetchDataDone(List<GlassPanel> glassPanels);
    }
}
