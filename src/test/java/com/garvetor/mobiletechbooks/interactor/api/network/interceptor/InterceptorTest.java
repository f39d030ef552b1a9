/*
 * Puts one app interceptor in front of a recording step in a new OkHttp client and sends one
 * request to a fixed company URL. The recording step keeps the request exactly as it would have
 * left and answers 200 itself, so the test can read headers from sent. When the app interceptor
 * stops the call, sent stays null. NetworkInterceptor is given a connectivity check that reports
 * offline.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.preference.PreferenceManager;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.NetworkException;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** What the app's interceptors do to each call before it leaves. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Null until the recording step runs. JUnit makes a new instance for each test, so every test
     * starts with it unset.
     */
    private Request sent;

    /** A client whose last step records the request instead of sending it. */
    private OkHttpClient client(Interceptor interceptor) {
        // Interceptors run in the order they were added, so the app's interceptor sees the request
        // first and the recorder sees whatever it passes on.
        return new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> {
            sent = chain.request();
            return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "{}")).build();
        }).build();
    }

    private void call(OkHttpClient client) throws IOException {
        // close releases the canned response body; only the request captured in sent is inspected.
        client.newCall(new Request.Builder().url("http://127.0.0.1:9/api/v6/company").build()).execute().close();
    }

    @Test
    public void theAccessTokenGoesWithEachCallOnceSignedIn() throws IOException {
        PreferManager prefs = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));
        OkHttpClient client = client(new HeadersInterceptor(prefs));
        call(client);
        // With no token stored the header is absent, not empty. Once setToken runs, the same
        // client adds the header to the next call.
        assertNull(sent.header("access_token"));
        prefs.setToken("token-1");
        call(client);
        assertEquals("token-1", sent.header("access_token"));
    }

    @Test
    public void offlineCallsStopWithTheNoNetworkMessage() throws IOException {
        try {
            call(client(new NetworkInterceptor(context, () -> false)));
            fail();
        } catch (NetworkException e) {
            assertEquals(context.getString(R.string.api_err_no_network), e.getMessage());
        }
        // The exception stops the chain before the recorder, so no request got as far as being
        // sent.
        assertNull(sent);
    }

    @Test
    public void anOfflineCallInTheBackgroundFailsWithTheNoNetworkMessage() throws InterruptedException {
        BlockingQueue<String> failure = new LinkedBlockingQueue<>();
        client(new NetworkInterceptor(context, () -> false))
                .newCall(new Request.Builder().url("http://127.0.0.1:9/api/v6/company").build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        failure.add(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        failure.add("answered");
                    }
                });
        // enqueue runs the call on OkHttp's dispatcher thread, so the result is handed back
        // through a queue. poll returns null after ten seconds if neither callback fires, and that
        // fails the assertion.
        assertEquals(context.getString(R.string.api_err_no_network), failure.poll(10, TimeUnit.SECONDS));
        assertNull(sent);
    }
}
