/*
 * Stand-in backend, vehicle services II part: the detail conditional factors, the parts catalogue
 * (search, categories and their assemblies, offers near a position), the parts checkout with the
 * seller's checkout page and the order it leaves, and the user's parts terms (PUT users/{id}).
 *
 * What the server knows is what a test stores:
 * - "factors": the factor catalogue, one record a factor {name, path, iconUrl, items}.
 * - "partProducts": products {sku, name, mpn, brand, year, make, model, ...}; the search matches
 *   the name, mpn or sku and, where the product names them, the vehicle's year/make/model.
 * - "partCategories": categories {make, model (optional), ...}; "partAssemblies": assemblies
 *   {categoryPath, ...}.
 * - "partOffers": offers {sku, token, seller, product, latitude, longitude}, nearest first.
 * A checkout is stored in "partCheckouts" with what was sent, and becomes an order when its page's
 * "Place order" link (the success page) is opened.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/v6/vehicles/factors", req -> {
            JsonObject data = new JsonObject();
            data.add("factors", array(b.store.all("factors")));
            return withSession(b, req.user, data);
        });
        b.route("GET", "/api/v6/parts/search", req -> {
            String search = lower(req.query("search"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : b.store.all("partProducts")) {
                boolean text = search.isEmpty() || lower(str(p, "name")).contains(search)
                        || lower(str(p, "mpn")).contains(search) || lower(str(p, "sku")).contains(search);
                if (text && fits(p, req)) found.add(p);
            }
            int limit = intQuery(req.query("limit"), 0);
            JsonArray products = new JsonArray();
            for (int i = 0; i < found.size() && (limit <= 0 || i < limit); i++) products.add(found.get(i));
            JsonObject data = new JsonObject();
            data.addProperty("count", found.size());
            data.addProperty("pages", found.isEmpty() ? 0 : 1);
            data.add("products", products);
            data.add("warnings", new JsonArray());
            return Backend.ok(data);
        });
        b.route("GET", "/api/v6/parts/categories", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : b.store.all("partCategories")) {
                if (fits(c, req)) found.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("categories", array(found));
            data.add("warnings", new JsonArray());
            return Backend.ok(data);
        });
        b.route("GET", "/api/v6/parts/categories/(.+)", req -> {
            String path = req.param(1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : b.store.all("partAssemblies")) {
                if (path.equalsIgnoreCase(str(a, "categoryPath")) && fits(a, req)) found.add(a);
            }
            JsonObject data = new JsonObject();
            data.add("assemblies", array(found));
            data.add("warnings", new JsonArray());
            return Backend.ok(data);
        });
        b.route("GET", "/api/v6/parts/offers/([^/]+)", req -> {
            String sku = req.param(1);
            String seller = req.query("seller_identifier");
            double lat = number(req.query("latitude"));
            double lon = number(req.query("longitude"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : b.store.all("partOffers")) {
                if (!sku.equalsIgnoreCase(str(o, "sku"))) continue;
                if (seller != null && !seller.isEmpty() && o.has("seller")
                        && !seller.equalsIgnoreCase(str(o.getAsJsonObject("seller"), "identifier"))) continue;
                found.add(o);
            }
            found.sort(Comparator.comparingDouble(o -> distance(o, lat, lon)));
            JsonObject data = new JsonObject();
            data.add("offers", array(found));
            data.add("warnings", new JsonArray());
            return Backend.ok(data);
        });
        // The cart's offer tokens become a checkout; the app opens its page in the web screen.
        b.route("POST", "/api/v6/parts/checkout", req -> {
            JsonObject body = req.jsonObject();
            JsonArray cart = body.has("cart") ? body.getAsJsonArray("cart") : new JsonArray();
            if (cart.size() == 0) {
                return Backend.fail(400, "The cart is empty");
            }
            for (JsonElement line : cart) {
                if (offer(b, str(line.getAsJsonObject(), "offer_token")) == null) {
                    return Backend.fail(404, "Unknown offer " + str(line.getAsJsonObject(), "offer_token"));
                }
            }
            JsonObject checkout = new JsonObject();
            checkout.addProperty("token", UUID.randomUUID().toString());
            checkout.addProperty("userId", req.user.get("_id").getAsString());
            checkout.add("cart", cart);
            checkout.addProperty("ordered", false);
            b.store.insert("partCheckouts", checkout);
            JsonObject data = new JsonObject();
            data.addProperty("checkoutUrl", b.baseUrl() + "parts/checkout?checkout_token=" + str(checkout, "token"));
            return Backend.ok(data);
        });
        // The seller's checkout page, and the page its "Place order" link leads to, which places the
        // order; the app reads the order back once the web screen ends on that success page.
        b.open("GET", "/parts/checkout", req -> {
            JsonObject checkout = b.store.findBy("partCheckouts", "token", req.query("checkout_token"));
            if (checkout == null) {
                return Backend.fail(404, "Unknown checkout");
            }
            return new Backend.Reply(200, "<html><body><a href=\"/parts/checkout/success?checkout_token="
                    + str(checkout, "token") + "\">Place order</a></body></html>", "text/html");
        });
        b.open("GET", "/parts/checkout/success", req -> {
            JsonObject checkout = b.store.findBy("partCheckouts", "token", req.query("checkout_token"));
            if (checkout == null) {
                return Backend.fail(404, "Unknown checkout");
            }
            if (!checkout.get("ordered").getAsBoolean()) {
                JsonObject changes = new JsonObject();
                changes.addProperty("ordered", true);
                changes.addProperty("orderNumber", "PO-" + (b.store.all("partCheckouts").indexOf(checkout) + 1001));
                b.store.update("partCheckouts", checkout.get("_id").getAsString(), changes);
            }
            return new Backend.Reply(200, "<html><body>Order " + str(checkout, "orderNumber")
                    + " placed</body></html>", "text/html");
        });
        b.route("GET", "/api/v6/parts/checkout/([^/]+)", req -> {
            JsonObject checkout = b.store.findBy("partCheckouts", "token", req.param(1));
            if (checkout == null) {
                return Backend.fail(404, "Unknown checkout");
            }
            JsonObject detail = new JsonObject();
            boolean ordered = checkout.get("ordered").getAsBoolean();
            detail.addProperty("status_code", ordered ? 1 : 0);
            detail.addProperty("status_message", ordered ? "ordered" : "pending");
            JsonObject user = b.store.find("users", str(checkout, "userId"));
            detail.addProperty("buyer_email", user != null ? str(user, "email") : "");
            double total = 0;
            JsonArray items = new JsonArray();
            for (JsonElement line : checkout.getAsJsonArray("cart")) {
                JsonObject cartLine = line.getAsJsonObject();
                JsonObject offer = offer(b, str(cartLine, "offer_token"));
                JsonObject product = offer != null && offer.has("product") ? offer.getAsJsonObject("product") : new JsonObject();
                int quantity = cartLine.has("quantity") ? cartLine.get("quantity").getAsInt() : 1;
                JsonObject item = new JsonObject();
                item.addProperty("mpn", str(product, "mpn"));
                item.addProperty("product_name", str(product, "name"));
                item.addProperty("quantity", quantity);
                items.add(item);
                total += number(str(offer, "price")) * quantity;
                if (offer != null && offer.has("seller")) detail.add("seller", offer.get("seller"));
            }
            detail.addProperty("order_total", total);
            if (ordered) detail.addProperty("order_number", str(checkout, "orderNumber"));
            detail.add("order_items", items);
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            return Backend.ok(data);
        });
        // A user's own fields, as the parts terms agreement; answered as {accessToken, user}.
        b.route("PUT", "/api/v6/users/([^/]+)", req -> {
            String id = req.param(1);
            if (!id.equals(req.user.get("_id").getAsString())) {
                return Backend.fail(403, "Not allowed");
            }
            JsonObject changes = new JsonObject();
            for (Map.Entry<String, JsonElement> e : req.jsonObject().entrySet()) {
                if (!e.getKey().equals("password") && !e.getKey().equals("_id")) changes.add(e.getKey(), e.getValue());
            }
            JsonObject user = b.store.update("users", id, changes);
            JsonObject data = new JsonObject();
            data.add("user", SessionRoutes.publicUser(b, user));
            return Backend.ok(data);
        });
    }

    /** {"success":true,"data":data,"session":...} for the calls whose replies carry the session. */
    private static JsonObject withSession(Backend b, JsonObject user, JsonObject data) {
        JsonObject reply = Backend.ok(data);
        reply.add("session", SessionRoutes.session(b, user));
        return reply;
    }

    private static JsonObject offer(Backend b, String token) {
        return token == null || token.isEmpty() ? null : b.store.findBy("partOffers", "token", token);
    }

    /** A record fits the vehicle asked about unless it names another year, make or model. */
    private static boolean fits(JsonObject record, Backend.Request req) {
        for (String f : new String[]{"year", "make", "model"}) {
            String asked = req.query(f);
            if (asked != null && !asked.isEmpty() && record.has(f) && !str(record, f).equalsIgnoreCase(asked)) {
                return false;
            }
        }
        return true;
    }

    private static double distance(JsonObject offer, double lat, double lon) {
        if (!offer.has("latitude") || !offer.has("longitude")) return Double.MAX_VALUE;
        double dLat = offer.get("latitude").getAsDouble() - lat;
        double dLon = offer.get("longitude").getAsDouble() - lon;
        return dLat * dLat + dLon * dLon;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.US);
    }

    private static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intQuery(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
