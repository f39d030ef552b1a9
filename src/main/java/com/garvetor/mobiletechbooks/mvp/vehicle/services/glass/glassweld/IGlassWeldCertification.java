package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.glassweld;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlasWeldDialogFragment;

/**
 * Actions of the GlasWeld certificate sheet: open the certification site, or add, view or delete
 * the stored certificate.
 */
public interface IGlassWeldCertification {
    void getCertification();

    void doOnCertification(GlasWeldDialogFragment.CertificationType type);
}
