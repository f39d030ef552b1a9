/*
 * Checks the sign-in state that PreferManager keeps, and what ResponseTransformer and
 * ListResponseTransformer do with a reply, using Robolectric's default shared preferences as the
 * store. Replies are built from JSON with the app's own Gson. Each reply is then pushed through a
 * transformer on a blocking Observable, so the values the transformer writes to prefs can be read
 * as soon as the call returns.
 */
package com.garvetor.mobiletechbooks.interactor.prefer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.preference.PreferenceManager;

import com.garvetor.mobiletechbooks.injection.AppModule_ProvideGsonFactory;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.ListResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.Response;
import com.garvetor.mobiletechbooks.interactor.transformer.ListResponseTransformer;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/** The signed-in state and the permission each reply's session brings. */
@RunWith(RobolectricTestRunner.class)
public class PreferManagerTest {
    /**
     * Built over the application's default preferences; the same object is handed to every
     * transformer under test, so its reads see what they wrote.
     */
    private final PreferManager prefs = new PreferManager(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));

    private static Response<Integer> reply(String session) {
        // The session is spliced in as raw JSON, so callers pass an object literal; data is always
        // 7, which through() must hand back unchanged.
        return AppModule_ProvideGsonFactory.provideGson().fromJson("{\"success\":true,\"data\":7,\"session\":" + session + "}",
                new TypeToken<Response<Integer>>() {}.getType());
    }

    private int through(Response<Integer> reply) {
        // single() blocks until the one item has passed, and rethrows any error the transformer
        // turns the reply into.
        return Observable.just(reply).compose(ResponseTransformer.create(prefs)).toBlocking().single();
    }

    @Test
    public void signedInNeedsTokenAndUserAndSigningOutClearsBoth() {
        assertFalse(prefs.isLogin());
        prefs.setToken("token-1");
        // A token alone is not enough: isLogin turns true only once a user id is also set, and
        // resetUser makes it false again.
        assertFalse(prefs.isLogin());
        prefs.setUserId("user-1");
        assertTrue(prefs.isLogin());
        prefs.resetUser();
        assertFalse(prefs.isLogin());
    }

    @Test
    public void aReplysSessionSetsThePermissionOnlyWhileTheSubscriptionIsActive() {
        String tech = "{\"admin\":false,\"permission\":{\"value\":3},\"company\":{\"_id\":\"c1\",\"name\":\"Shop\"}}";
        String admin = "{\"admin\":true,\"permission\":{\"value\":1},\"company\":{\"_id\":\"c1\",\"name\":\"Shop\"}}";
        // Permission starts at 1 with the subscription not marked active; the tech session's value
        // 3 is then not applied, yet its company is still stored.
        prefs.setPermission(1);
        assertEquals(7, through(reply(tech)));
        assertEquals(1, prefs.getPermission());
        assertEquals("Shop", prefs.getCompanyData().getName());
        // Once active, the same session makes permissions limited, and an admin session sets 100
        // rather than its own value 1.
        prefs.setSubActive(true);
        through(reply(tech));
        assertTrue(prefs.isLimitedPermissions());
        through(reply(admin));
        assertEquals(100, prefs.getPermission());
    }

    @Test
    public void aFailedListReplyBecomesItsMessage() {
        ListResponse<Integer> failed = AppModule_ProvideGsonFactory.provideGson().fromJson(
                "{\"success\":false,\"message\":\"No access\"}", new TypeToken<ListResponse<Integer>>() {}.getType());
        try {
            // A reply with success false becomes a RestError carrying the reply's message, which
            // single() rethrows; fail() runs only if an item is emitted instead.
            Observable.just(failed).compose(ListResponseTransformer.<Integer>create(prefs)).toBlocking().single();
            fail();
        } catch (RestError e) {
            assertEquals("No access", e.getMessage());
        }
    }
}
