package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.dialog.GlasWeldViewCertificateDialogFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: the GlasWeld certificate, viewed and then deleted from the user. */
@RunWith(RobolectricTestRunner.class)
public class GlassTest {
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void theStoredCertificateIsShownAndItsDeletionReachesTheUser() {
        GlassFragment glass = s.open(ServiceType.GLASS, GlassFragment.class);
        VehicleApp.prefs().setCertificateName("certificate_1.jpg");
        glass.getView().findViewById(R.id.iv_glass_weld).performClick();
        AppTestSupport.waitFor(() -> glass.getChildFragmentManager().findFragmentByTag("GlasWeldDialogFragment") != null);
        GlasWeldDialogFragment glasWeld = (GlasWeldDialogFragment) glass.getChildFragmentManager()
                .findFragmentByTag("GlasWeldDialogFragment");

        glasWeld.doOnCertification(GlasWeldDialogFragment.CertificationType.VIEW);
        AppTestSupport.waitFor(() -> glasWeld.getChildFragmentManager().getFragments().size() > 0);
        Fragment shown = glasWeld.getChildFragmentManager().findFragmentByTag(GlasWeldViewCertificateDialogFragment.class.getSimpleName());
        assertEquals("certificate_1.jpg", ((GlasWeldViewCertificateDialogFragment) shown).getCertificateName());
        assertNotNull(shown.getView().findViewById(R.id.iv_certificate));

        glasWeld.doOnCertification(GlasWeldDialogFragment.CertificationType.DELETE);
        JsonObject user = s.v.app.backend.store.findBy("users", "email", AppTestSupport.EMAIL);
        AppTestSupport.waitFor(() -> user.has("glassCertificate"));
        assertEquals("", user.get("glassCertificate").getAsString());
        assertEquals("", VehicleApp.prefs().getCertificateName());
    }
}
