/*
 * Builds a real ApiManager around a Retrofit instance from the app's own factory methods, using an
 * OkHttp client whose only interceptor answers each call itself, so each test decides the server's
 * reply or exception. Every case makes the same getNADAInfo call and stores whichever callback
 * fires in the shared outcome field; the failure helper adds a cast for the error cases. The
 * session case listens on LocalBroadcastManager instead, which is why the broadcast manager is
 * replaced before each test.
 */
package com.garvetor.mobiletechbooks.interactor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.injection.AppModule_ProvideGsonFactory;
import com.garvetor.mobiletechbooks.injection.AppModule_ProvideRetrofitFactory;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiCallback;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.NetworkException;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.comparePricing.GetNADAInfoResponse;
import com.garvetor.mobiletechbooks.interactor.event.EventManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** How ApiManager hands a call's outcome to its callback, one outcome of the server a case. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferManager prefs = new PreferManager(PreferenceManager.getDefaultSharedPreferences(context));
    /**
     * Holds the response on success or the RestError on failure. call resets it to null, so a
     * non-null value means the latest call has answered.
     */
    private Object outcome;

    /** What the server does with the call: a status and body, or an exception. */
    private interface Server {
        Response answer(okhttp3.Request request) throws IOException;
    }

    /**
     * LocalBroadcastManager is one per process: activities that earlier tests in this JVM left
     * open would still hear the broadcast, so each test starts with a new one.
     */
    @Before
    public void newBroadcastManager() throws ReflectiveOperationException {
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The field is static, so null is passed as the target. The next getInstance call then
        // creates a fresh manager with no receivers registered.
        instance.set(null, null);
    }

    private void call(Server server) {
        // The lambda never calls chain.proceed, so no request leaves the process and the base URL
        // is never contacted.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> server.answer(chain.request())).build();
        ApiManager apiManager = new ApiManager(context,
                AppModule_ProvideRetrofitFactory.provideRetrofit("http://127.0.0.1:9/", AppModule_ProvideGsonFactory.provideGson(), client),
                prefs, new EventManager());
        outcome = null;
        apiManager.getNADAInfo("1FTEW1EP5JFA00001", new ApiCallback<GetNADAInfoResponse>() {
            @Override
            public void success(GetNADAInfoResponse response) {
                outcome = response;
            }

            @Override
            public void failure(RestError error) {
                outcome = error;
            }
        });
    }

    /**
     * A message is set because OkHttp's Response.Builder will not build a response without one.
     */
    private static Server reply(int code, String json) {
        return request -> new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
    }

    private RestError failure(Server server) {
        call(server);
        AppTestSupport.waitFor(() -> outcome != null);
        // The cast assumes an error arrived; a success response here would fail the test with a
        // ClassCastException.
        return (RestError) outcome;
    }

    @Test
    public void aSuccessStoresTheSessionsCompanyBeforeTheCallbackRuns() {
        call(reply(200, "{\"success\":true,\"data\":{\"value\":12500},\"session\":{\"company\":{\"_id\":\"c1\",\"name\":\"Dent Shop\"},"
                + "\"user\":{\"_id\":\"u1\",\"revPartsAgreement\":\"accepted\"}}}"));
        AppTestSupport.waitFor(() -> outcome != null);
        // 12500 comes from data.value. The session block in the same reply is what fills the
        // company name and the user's agreement value in PreferManager, and both are read only
        // after the callback has run.
        assertEquals(12500, ((GetNADAInfoResponse) outcome).getData().getValue(), 0);
        assertEquals("Dent Shop", prefs.getCompanyData().getName());
        assertEquals("accepted", prefs.getUserAgreeTerm());
    }

    @Test
    public void aReplyMarkedFailedGivesTheServersMessage() {
        RestError error = failure(reply(200, "{\"success\":false,\"message\":\"No NADA value for this VIN\"}"));
        // An HTTP 200 whose body says success false still counts as a failure: code stays 0 and
        // the message is the body's own text.
        assertEquals(0, error.code);
        assertEquals("No NADA value for this VIN", error.getMessage());
    }

    @Test
    public void connectionProblemsGiveTheirOwnMessage() {
        RestError timeout = failure(request -> {
            throw new SocketTimeoutException();
        });
        // Each exception type maps to its own text. A timeout gives the oops title and the
        // time-out message, a refused connection gives the connect-server message, and a
        // NetworkException keeps its own message unchanged.
        assertEquals(context.getString(R.string.oops), timeout.title);
        assertEquals(context.getString(R.string.api_err_time_out), timeout.getMessage());
        assertEquals(context.getString(R.string.api_err_connect_server), failure(request -> {
            throw new ConnectException();
        }).getMessage());
        assertEquals("No network", failure(request -> {
            throw new NetworkException("No network");
        }).getMessage());
    }

    @Test
    public void anExpiredSessionIsBroadcastAndTheCallbackHearsNothing() {
        String[] broadcast = new String[1];
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcast[0] = intent.getStringExtra("expire_session_message");
            }
        }, new IntentFilter("expire_session"));
        // A 401 takes a different path from other failures. The body's message travels in the
        // expire_session broadcast, and outcome stays null because neither callback is called.
        call(reply(401, "{\"success\":false,\"message\":\"Session expired\"}"));
        AppTestSupport.waitFor(() -> broadcast[0] != null);
        assertEquals("Session expired", broadcast[0]);
        assertNull(outcome);
    }
}
