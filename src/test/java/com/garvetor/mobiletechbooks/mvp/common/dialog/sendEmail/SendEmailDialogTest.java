/*
 * Each test signs in and shows a SendEmailDialog for one estimate (#0007, 280 USD, one client
 * address), whose listener records every request it sends into sent. The tests then click its
 * views directly: a send with no contact ticked must send nothing; ticking the first contact and
 * sending must give one request. One test runs under Spanish resources. Another switches the
 * message language through the picker, checking the subject and message each choice writes and
 * that the last one is what gets sent. Each test calls open first, then optionally pickLanguage,
 * then tickFirstContactAndSend.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 13's send-e-mail dialog: the ticked contacts, the document (ticked at start) and the subject and message that name it make
 * the request; the language picker writes them in French, German or Spanish.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SendEmailDialogTest {
    private final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);
    /**
     * Filled only by the dialog's onSend. JUnit builds a new test object per test, so each test
     * starts with it empty.
     */
    private final List<SendEmailRequest> sent = new ArrayList<>();

    @Before
    public void setUp() {
        ScreensTestSupport.enableClicks();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void tickedContactAndEstimateAreSent() {
        View root = open(R.string.estimate).getView();

        // no contact ticked: the dialog asks for one and sends nothing
        root.findViewById(R.id.btnSendMail).performClick();
        // Lets any posted work from the click run before checking that nothing went out.
        ScreensTestSupport.frame();
        assertTrue(sent.isEmpty());

        tickFirstContactAndSend(root);

        assertEquals(1, sent.size());
        // The one address set on the client in open is the only contact, so it is the row ticked.
        assertEquals(Arrays.asList("ann@client.test"), sent.get(0).getEmails());
        assertEquals(Arrays.asList("estimate"), sent.get(0).getIncludes());
        // the subject names the document and its number, the message its kind and total
        assertTrue(sent.get(0).getSubject(), sent.get(0).getSubject().startsWith("Estimate #0007 from "));
        assertTrue(sent.get(0).getBody(), sent.get(0).getBody().contains("your estimate from "));
        // setTotal(280) with currency USD is shown as $280.00.
        assertTrue(sent.get(0).getBody(), sent.get(0).getBody().contains("The total is $280.00."));
    }

    /**
     * Under es resources, R.string.detail_estimate resolves to Spanish text. The check is that the
     * request still includes "estimate".
     */
    @Test
    @Config(qualifiers = "es-w360dp-h1400dp")
    public void inSpanishTheEstimateScreensEmailSendsTheEstimate() {
        View root = open(R.string.detail_estimate).getView();
        tickFirstContactAndSend(root);
        assertEquals(1, sent.size());
        assertEquals(Arrays.asList("estimate"), sent.get(0).getIncludes());
    }

    @Test
    public void subjectAndMessageInFrenchSpanishAndGerman() {
        // from the estimates list, which names the document by R.string.estimate
        SendEmailDialog dialog = open(R.string.estimate);
        FragmentActivity main = dialog.requireActivity();
        View root = dialog.getView();
        // The translated subjects and messages end with this name, so the expected strings are
        // built from it rather than hard-coded.
        String company = AppTestSupport.prefs().getCompanyName();
        // the picker's rows: English (US), English (UK), German, Spanish, French Canadian
        assertEquals("Devis #0007 de " + company, pickLanguage(main, root, 4));
        assertEquals("Veuillez trouver ci-joint votre devis de " + company + ". Le total est de $280.00.",
                ((TextView) root.findViewById(R.id.edt_message)).getText().toString());
        assertEquals("Kostenvoranschlag #0007 von " + company, pickLanguage(main, root, 2));
        assertEquals("Im Anhang: kostenvoranschlag von " + company + ". Der Gesamtbetrag beträgt $280.00.",
                ((TextView) root.findViewById(R.id.edt_message)).getText().toString());
        // The Spanish pick comes last, so it is the one the request sent below must carry.
        assertEquals("Presupuesto #0007 de " + company, pickLanguage(main, root, 3));

        tickFirstContactAndSend(root);
        assertEquals(1, sent.size());
        assertEquals("Presupuesto #0007 de " + company, sent.get(0).getSubject());
        assertEquals("Adjunto encontrará su presupuesto de " + company + ". El total es $280.00.", sent.get(0).getBody());
        // the app itself stays in English
        assertEquals("Estimate", main.getString(R.string.detail_estimate));
    }

    /** Signs in and opens the dialog for estimate e1 (#0007, $280.00) of a client with one e-mail address. */
    private SendEmailDialog open(int startFrom) {
        // Signing in finishes the login activity. The activity it started is the main screen that
        // hosts the dialog.
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        FragmentActivity main = (FragmentActivity) AppTestSupport.next(login);
        Client client = new Client();
        client.setName("Ann Client");
        // One address gives the contact list exactly one row, which is the row
        // tickFirstContactAndSend ticks.
        client.setEmail("ann@client.test");
        SendEmailDialog dialog = SendEmailDialog.newInstance();
        dialog.setClient(client);
        // A string resource id, passed on to the dialog as is. The tests pass R.string.estimate or
        // R.string.detail_estimate.
        dialog.setStartFrom(startFrom);
        // One id and one number, matched by position: e1 is shown as #0007.
        dialog.setIds(Arrays.asList("e1"));
        dialog.setNumbers(Arrays.asList("#0007"));
        dialog.setTotal(280);
        dialog.setCurrency("USD");
        dialog.setOnSendEmailListener(new SendEmailDialog.OnSendEmailListener() {
            @Override
            public void onSend(boolean isConfirmAddContact, SendEmailRequest request, String langCode) {
                sent.add(request);
            }

            @Override
            public void onEmailCancel() {
            }
        });
        dialog.show(main.getSupportFragmentManager(), "send");
        // The dialog's view exists only after the fragment transaction runs, so frames are run
        // until it does.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && dialog.getView() != null);
        return dialog;
    }

    private static void tickFirstContactAndSend(View root) {
        // The contact list must be laid out before it has a row 0 to tick.
        RecyclerView contacts = ScreensTestSupport.layOut((RecyclerView) root.findViewById(R.id.rcv_contact));
        contacts.getChildAt(0).findViewById(R.id.checkBoxEmail).performClick();
        // Runs the tick's posted work before Send is clicked, so Send sees the ticked contact.
        ScreensTestSupport.frame();
        root.findViewById(R.id.btnSendMail).performClick();
    }

    /** Taps the language line and the picker's row; returns the subject that the dialog then shows. */
    private String pickLanguage(FragmentActivity main, View root, int row) {
        root.findViewById(R.id.tvLanguagePicker).performClick();
        // The picker is its own fragment, added after the click. This waits until both it and its
        // view exist.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && AppTestSupport.find(main, PickerDialogFragment.class) != null
                && AppTestSupport.find(main, PickerDialogFragment.class).getView() != null);
        PickerDialogFragment picker = AppTestSupport.find(main, PickerDialogFragment.class);
        RecyclerView rows = ScreensTestSupport.layOut((RecyclerView) picker.getView().findViewById(R.id.rv_content));
        rows.getChildAt(row).findViewById(R.id.flRoot).performClick();
        // Picking a row closes the picker. Once it is gone, the dialog's subject has been
        // rewritten and can be read.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && AppTestSupport.find(main, PickerDialogFragment.class) == null);
        return ((TextView) root.findViewById(R.id.edt_subject)).getText().toString();
    }
}
