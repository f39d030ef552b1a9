/*
 * Stand-in backend, shared screens part: the company's users, which the technician filter of the
 * estimate / work order / invoice lists and the technician assignment pick from
 * (GET api/v6/users?search&skip&limit, answered as {"users": [...]}). The users are the ones
 * signed up in the store under the signed-in user's company; no password goes out.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/v6/users", req -> {
            String company = str(req.user, "companyId");
            String search = req.query("search");
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : b.store.all("users")) {
                if (!company.equals(str(u, "companyId"))) continue;
                if (search != null && !search.isEmpty()
                        && !str(u, "name").toLowerCase(Locale.US).contains(search.toLowerCase(Locale.US))
                        && !str(u, "email").toLowerCase(Locale.US).contains(search.toLowerCase(Locale.US))) continue;
                users.add(u);
            }
            users.sort(Comparator.comparing(u -> str(u, "name").toLowerCase(Locale.US)));
            int skip = intQuery(req.query("skip"), 0);
            int limit = intQuery(req.query("limit"), users.size());
            JsonArray out = new JsonArray();
            for (int i = skip; i < users.size() && i < skip + limit; i++) {
                JsonObject u = users.get(i).deepCopy();
                u.remove("password");
                out.add(u);
            }
            JsonObject data = new JsonObject();
            data.add("users", out);
            return Backend.ok(data);
        });
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    private static int intQuery(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
