package com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.model.Client;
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

/** Job 13's send-e-mail dialog: the ticked contacts, the document (ticked at start) and the subject and message that name it make the request. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SendEmailDialogTest {
    private final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);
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
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        FragmentActivity main = (FragmentActivity) AppTestSupport.next(login);
        Client client = new Client();
        client.setName("Ann Client");
        client.setEmail("ann@client.test");
        SendEmailDialog dialog = SendEmailDialog.newInstance();
        dialog.setClient(client);
        dialog.setStartFrom(R.string.estimate);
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
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && dialog.getView() != null);
        View root = dialog.getView();

        // no contact ticked: the dialog asks for one and sends nothing
        root.findViewById(R.id.btnSendMail).performClick();
        ScreensTestSupport.frame();
        assertTrue(sent.isEmpty());

        RecyclerView contacts = ScreensTestSupport.layOut((RecyclerView) root.findViewById(R.id.rcv_contact));
        contacts.getChildAt(0).findViewById(R.id.checkBoxEmail).performClick();
        ScreensTestSupport.frame();
        root.findViewById(R.id.btnSendMail).performClick();

        assertEquals(1, sent.size());
        assertEquals(Arrays.asList("ann@client.test"), sent.get(0).getEmails());
        assertEquals(Arrays.asList("estimate"), sent.get(0).getIncludes());
        // the subject names the document and its number, the message its kind and total
        assertTrue(sent.get(0).getSubject(), sent.get(0).getSubject().startsWith("Estimate #0007 from "));
        assertTrue(sent.get(0).getBody(), sent.get(0).getBody().contains("your estimate from "));
        assertTrue(sent.get(0).getBody(), sent.get(0).getBody().contains("The total is $280.00."));
    }
}
