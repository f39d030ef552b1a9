/*
 * Stand-in backend, vehicle part: the vehicle look-ups (year/make/model lists, VIN decode,
 * duplicate VIN, paint colours), comparative pricing and NADA value, the labour times of remove &
 * install and paint/body, and the pricing matrices (hail, price-a-dent) with their values.
 *
 * What the server knows is what a test stores:
 * - "vehicleCatalog": one record a vehicle {year, make, model, clas, type, doors, engines, trims,
 *   colors, interior_colors, vinPrefix (the VINs it decodes: a VIN starting with it), paint (the
 *   paint "vehicle" with its colours), comparative (rows of comparative pricing), riTimes, pTimes}.
 * - "nadaValues": {vin, value}.
 * - "matrices": a matrix as the server holds it (_id, name, type, active and the detail: hailDefault
 *   or priceADentDefault) plus "values": rows of {the query fields a value is looked up by..., value}.
 * - the company's estimates, work orders and invoices (SalesRoutes) with their vehicles, for
 *   duplicate VINs.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.TreeSet;

public final class VehicleRoutes {
    private VehicleRoutes() {
    }

    /** Fields of a catalog record that make up a decoded VIN's style. */
    private static final String[] STYLE_FIELDS = {"year", "make", "model", "type", "clas", "doors", "engines",
            "trims", "styles", "colors", "interior_colors"};

    static void register(Backend b) {
        b.route("GET", "/api/v6/vehicles/load-ymm", req -> {
            String year = req.query("year");
            String make = req.query("make");
            JsonObject data = new JsonObject();
            if (make == null) {
                TreeSet<String> makes = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                for (JsonObject v : b.store.all("vehicleCatalog")) {
                    if (same(v, "year", year)) makes.add(str(v, "make"));
                }
                JsonArray list = new JsonArray();
                makes.forEach(list::add);
                data.add("makes", list);
            } else {
                JsonArray models = new JsonArray();
                for (JsonObject v : b.store.all("vehicleCatalog")) {
                    if (same(v, "year", year) && same(v, "make", make)) {
                        JsonObject m = new JsonObject();
                        m.addProperty("model", str(v, "model"));
                        models.add(m);
                    }
                }
                data.add("models", models);
            }
            return Backend.ok(data);
        });
        b.route("GET", "/api/v6/vehicles/decode-vin/([^/]+)", req -> {
            String vin = req.param(1).trim().toUpperCase();
            JsonObject best = null;
            for (JsonObject v : b.store.all("vehicleCatalog")) {
                String prefix = str(v, "vinPrefix").toUpperCase();
                if (!prefix.isEmpty() && vin.startsWith(prefix)
                        && (best == null || prefix.length() > str(best, "vinPrefix").length())) {
                    best = v;
                }
            }
            if (best == null) {
                return Backend.fail(404, "Unable to decode VIN " + vin);
            }
            JsonObject style = new JsonObject();
            for (String f : STYLE_FIELDS) {
                if (best.has(f)) style.add(f, best.get(f));
            }
            JsonObject data = new JsonObject();
            data.add("styles", style);
            return Backend.ok(data);
        });
        // The estimates, work orders and invoices of the user's company that hold a vehicle with this VIN.
        b.route("GET", "/api/v6/vehicles/duplicate-vin/([^/]+)", req -> {
            String vin = req.param(1).trim();
            JsonArray found = new JsonArray();
            String[][] kinds = {{SalesRoutes.ESTIMATES, "estimate"}, {SalesRoutes.WORK_ORDERS, "workOrder"},
                    {SalesRoutes.INVOICES, "invoice"}};
            for (String[] kind : kinds) {
                for (JsonObject doc : SalesRoutes.companyDocs(b, req.user, kind[0])) {
                    if (!holdsVin(doc, vin)) continue;
                    JsonObject d = new JsonObject();
                    d.add("_id", doc.get("_id"));
                    d.addProperty("documentType", kind[1]);
                    for (String f : new String[]{"number", "total", "dateCreated", "services"}) {
                        if (doc.has(f)) d.add(f, doc.get(f));
                    }
                    // The client by its name, as the duplicate list shows it.
                    d.add("client", SalesRoutes.clientOf(doc).get("name"));
                    found.add(d);
                }
            }
            return Backend.ok(found);
        });
        b.route("GET", "/api/v6/vehicles/paint", req -> {
            JsonObject v = catalog(b, req);
            JsonObject data = new JsonObject();
            data.add("vehicle", v != null && v.has("paint") ? v.get("paint") : null);
            return Backend.ok(data);
        });
        b.route("GET", "/api/v6/pricing/comparative", req -> {
            JsonObject v = catalog(b, req);
            JsonObject data = new JsonObject();
            data.add("comparative", v != null && v.has("comparative") ? v.get("comparative") : new JsonArray());
            return Backend.ok(data);
        });
        b.route("GET", "/api/v6/pricing/nada", req -> {
            String vin = req.query("vin") == null ? "" : req.query("vin").trim();
            for (JsonObject n : b.store.all("nadaValues")) {
                if (str(n, "vin").equalsIgnoreCase(vin) && !vin.isEmpty()) {
                    JsonObject data = new JsonObject();
                    data.add("value", n.get("value"));
                    return Backend.ok(data);
                }
            }
            return Backend.fail(404, "No value for VIN " + vin);
        });
        b.route("GET", "/api/v6/pricing/riTimes", req -> {
            JsonObject v = catalog(b, req);
            JsonObject data = new JsonObject();
            data.add("riTimes", v != null && v.has("riTimes") ? v.get("riTimes") : new JsonArray());
            return Backend.ok(data);
        });
        b.route("GET", "/api/v6/pricing/pTimes", req -> {
            JsonObject v = catalog(b, req);
            JsonObject data = new JsonObject();
            data.add("panels", v != null && v.has("pTimes") ? v.get("pTimes") : new JsonArray());
            return Backend.ok(data);
        });
        // select (the fields listed, with _id), active=true and filter ({"dotted.path": value, ...}).
        b.route("GET", "/api/v6/matrices", req -> {
            JsonObject filter = req.query("filter") == null || req.query("filter").isEmpty()
                    ? new JsonObject() : JsonParser.parseString(req.query("filter")).getAsJsonObject();
            boolean activeOnly = "true".equals(req.query("active"));
            String select = req.query("select");
            JsonArray list = new JsonArray();
            for (JsonObject m : b.store.all("matrices")) {
                if (activeOnly && m.has("active") && !m.get("active").getAsBoolean()) continue;
                if (!matches(m, filter)) continue;
                if (select == null) {
                    list.add(withoutValues(m));
                } else {
                    JsonObject picked = new JsonObject();
                    picked.add("_id", m.get("_id"));
                    for (String f : select.trim().split("\\s+")) {
                        if (m.has(f)) picked.add(f, m.get(f));
                    }
                    list.add(picked);
                }
            }
            return Backend.ok(list);
        });
        b.route("GET", "/api/v6/matrices/([^/]+)", req -> {
            JsonObject m = b.store.find("matrices", req.param(1));
            return m == null ? Backend.fail(404, "No such matrix") : Backend.ok(withoutValues(m));
        });
        // The value row whose fields equal every query parameter sent.
        b.route("GET", "/api/v6/matrices/([^/]+)/value", req -> {
            JsonObject m = b.store.find("matrices", req.param(1));
            if (m == null) return Backend.fail(404, "No such matrix");
            if (m.has("values")) {
                for (JsonElement e : m.getAsJsonArray("values")) {
                    JsonObject row = e.getAsJsonObject();
                    boolean all = true;
                    for (Map.Entry<String, String> q : req.query.entrySet()) {
                        if (!row.has(q.getKey()) || !sameValue(row.get(q.getKey()), q.getValue())) {
                            all = false;
                            break;
                        }
                    }
                    if (all) return Backend.ok(row.get("value"));
                }
            }
            return Backend.fail(404, "No value for " + req.query);
        });
    }

    /** The catalog record of the year, make and model asked for, or null. */
    private static JsonObject catalog(Backend b, Backend.Request req) {
        for (JsonObject v : b.store.all("vehicleCatalog")) {
            if (same(v, "year", req.query("year")) && same(v, "make", req.query("make"))
                    && same(v, "model", req.query("model"))) {
                return v;
            }
        }
        return null;
    }

    private static boolean holdsVin(JsonObject doc, String vin) {
        for (JsonObject v : SalesRoutes.vehiclesOf(doc)) {
            if (str(v, "vin").equalsIgnoreCase(vin)) return true;
        }
        return false;
    }

    /** Each filter key is a dotted path into the record whose value must equal the filter's. */
    private static boolean matches(JsonObject record, JsonObject filter) {
        for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
            JsonElement at = record;
            for (String part : f.getKey().split("\\.")) {
                at = at != null && at.isJsonObject() ? at.getAsJsonObject().get(part) : null;
            }
            if (at == null || !sameValue(at, f.getValue().getAsString())) return false;
        }
        return true;
    }

    private static boolean sameValue(JsonElement e, String value) {
        if (!e.isJsonPrimitive()) return false;
        if (e.getAsJsonPrimitive().isNumber()) {
            try {
                return e.getAsDouble() == Double.parseDouble(value);
            } catch (NumberFormatException ex) {
                return false;
            }
        }
        return e.getAsString().equalsIgnoreCase(value);
    }

    private static JsonObject withoutValues(JsonObject m) {
        JsonObject copy = m.deepCopy();
        copy.remove("values");
        return copy;
    }

    private static boolean same(JsonObject v, String field, String value) {
        return value != null && str(v, field).equalsIgnoreCase(value.trim());
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
