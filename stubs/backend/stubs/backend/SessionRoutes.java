/*
 * Stand-in backend: sign-in, forgotten password, the user's own record (FCM token, glass
 * certificate) and the company with its subscription. Users and companies are only what a test
 * (or the start command) adds with addUser; a new company has no paid plan, no trial and no
 * export credits.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class SessionRoutes {
    private SessionRoutes() {
    }

    static void register(Backend b) {
        b.open("POST", "/api/v6/sessions", req -> {
            JsonObject body = req.jsonObject();
            JsonObject user = b.store.findBy("users", "email", str(body, "email"));
            if (user == null || !str(user, "password").equals(str(body, "password"))) {
                return Backend.fail(400, "Invalid email or password");
            }
            req.user = user;
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", b.store.newToken(user.get("_id").getAsString()));
            data.add("user", publicUser(b, user));
            return Backend.ok(data);
        });
        b.open("POST", "/forgot", req -> {
            String email = str(req.jsonObject(), "email");
            if (b.store.findBy("users", "email", email) == null) {
                return Backend.fail(404, "No account uses " + email);
            }
            JsonObject reset = new JsonObject();
            reset.addProperty("email", email);
            b.store.insert("passwordResets", reset);
            JsonObject reply = Backend.ok(null);
            reply.addProperty("message", "We sent password reset instructions to " + email);
            return reply;
        });
        // FCM token, glass certificate: the body's fields go onto the signed-in user.
        b.route("PUT", "/api/v6/users", req -> {
            b.store.update("users", req.user.get("_id").getAsString(), req.jsonObject());
            return Backend.ok(publicUser(b, req.user));
        });
        b.route("GET", "/api/v6/company", req -> {
            JsonObject data = new JsonObject();
            data.add("company", company(b, req.user));
            return Backend.ok(data);
        });
        b.route("GET", "/api/v6/company/subscription", req -> {
            JsonObject item = new JsonObject();
            JsonElement trialEnd = company(b, req.user).get("trial_end");
            item.addProperty("trial_end", trialEnd == null ? 0 : trialEnd.getAsInt());
            JsonArray list = new JsonArray();
            list.add(item);
            JsonObject subscriptions = new JsonObject();
            subscriptions.add("data", list);
            JsonObject data = new JsonObject();
            data.add("subscriptions", subscriptions);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.add("data", data);
            return reply;
        });
    }

    /**
     * Adds a user, with a new company of the given name unless one with that name exists. The
     * company starts with no plan, no trial and no export credits.
     */
    public static JsonObject addUser(Backend b, String email, String password, String name,
                                     String companyName, boolean admin) {
        JsonObject company = b.store.findBy("companies", "name", companyName);
        if (company == null) {
            company = new JsonObject();
            company.addProperty("name", companyName);
            company.addProperty("phone", ""); // none given: "", as the app sends a client's empty phone
            company.addProperty("active", true);
            company.addProperty("exportCredits", 0);
            company.addProperty("language", "us");
            company.addProperty("currency", "usd");
            company.add("pricing", new JsonObject());
            b.store.insert("companies", company);
        }
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("name", name);
        user.addProperty("active", true);
        user.addProperty("admin", admin);
        JsonObject permission = new JsonObject();
        permission.addProperty("value", admin ? 100 : 1);
        user.add("permission", permission);
        user.addProperty("companyId", company.get("_id").getAsString());
        return b.store.insert("users", user);
    }

    /** The company record of a user's current company. */
    public static JsonObject company(Backend b, JsonObject user) {
        return b.store.find("companies", str(user, "companyId"));
    }

    /** The user as the app sees it: no password, the company inlined. */
    public static JsonObject publicUser(Backend b, JsonObject user) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().equals("companyId")) copy.add(e.getKey(), e.getValue());
        }
        copy.add("company", company(b, user));
        return copy;
    }

    /** What the server sends with each reply: the user's permission, admin flag, company, user. */
    static JsonObject session(Backend b, JsonObject user) {
        JsonObject session = new JsonObject();
        session.add("permission", user.get("permission"));
        session.add("admin", user.get("admin"));
        session.add("company", company(b, user));
        session.add("user", publicUser(b, user));
        return session;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
