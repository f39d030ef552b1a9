/*
 * Stand-in backend: clients and client groups, leads (list, decline, accept into an estimate),
 * scheduling events, reminders (event alerts and client reminders) and the Google Places calls
 * the event screen makes (autocomplete, nearby, details), answered from the places a test holds
 * in the "places" collection. Records belong to the signed-in user's company; lists, filters and
 * paging work on what was sent and stored.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers each request from the in-memory store through the helpers at the end of the class. The
 * Places handlers never read an API key, so they never answer REQUEST_DENIED as Google does for a
 * missing or bad key. Their replies carry only status plus predictions, results or result, while
 * Google's nearby and details replies also carry html_attributions.
 */
public final class ClientRoutes {
    private static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm[:ss][.SSS][XXX][X]");

    private ClientRoutes() {
    }

    static void register(Backend b) {
        registerClients(b);
        registerLeads(b);
        registerEvents(b);
        registerReminders(b);
        registerPlaces(b);
    }

    // ---------------------------------------------------------------- clients and groups (a3)

    private static void registerClients(Backend b) {
        b.route("GET", "/api/v6/clients", req -> {
            String category = req.query("filter[category]");
            String search = req.query("search");
            List<JsonObject> clients = new ArrayList<>();
            for (JsonObject c : ofCompany(b, "clients", req)) {
                if (category != null && !category.isEmpty() && !category.equalsIgnoreCase(str(c, "category"))) continue;
                if (search != null && !search.isEmpty() && !contains(c, search, "name", "email", "phone")) continue;
                clients.add(c);
            }
            clients.sort(Comparator.comparing(c -> str(c, "name").toLowerCase(Locale.US)));
            JsonObject data = new JsonObject();
            data.add("clients", page(clients, intQuery(req, "skip", 0), intQuery(req, "limit", 20)));
            return Backend.ok(data);
        });
        b.route("GET", "/api/v6/clients/([^/]+)", req -> {
            JsonObject client = own(b, "clients", req.param(1), req);
            if (client == null) return Backend.fail(404, "Client not found");
            // The client's company whole (plan, export credits), as the client's record reads it.
            JsonObject answer = client.deepCopy();
            answer.add("company", SessionRoutes.company(b, req.user));
            return Backend.ok(wrap("client", answer));
        });
        b.route("POST", "/api/v6/clients", req -> {
            JsonObject client = req.jsonObject();
            if (str(client, "name").trim().isEmpty()) return Backend.fail(400, "Client name is required");
            client.remove("_id");
            client.addProperty("company", companyId(req));
            client.addProperty("dateCreated", SERVER_TIME.format(Instant.now().atOffset(ZoneOffset.UTC)));
            return Backend.ok(wrap("client", b.store.insert("clients", client)));
        });
        b.route("PUT", "/api/v6/clients", req -> {
            JsonObject changes = req.jsonObject();
            JsonObject client = own(b, "clients", str(changes, "_id"), req);
            if (client == null) return Backend.fail(404, "Client not found");
            changes.remove("company");
            return Backend.ok(wrap("client", b.store.update("clients", str(client, "_id"), changes)));
        });
        b.route("DELETE", "/api/v6/clients", req -> {
            JsonObject client = own(b, "clients", str(req.jsonObject(), "_id"), req);
            if (client == null) return Backend.fail(404, "Client not found");
            b.store.delete("clients", str(client, "_id"));
            return Backend.ok(wrap("client", client));
        });
        b.route("GET", "/api/v6/groups", req -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : ofCompany(b, "groups", req)) {
                JsonObject group = new JsonObject();
                group.add("_id", g.get("_id"));
                group.add("name", g.get("name"));
                groups.add(group);
            }
            return Backend.ok(wrap("groups", groups));
        });
    }

    // ---------------------------------------------------------------- leads (a4)

    private static void registerLeads(Backend b) {
        b.route("GET", "/api/v6/leads", req -> {
            List<JsonObject> leads = new ArrayList<>();
            for (JsonObject lead : ofCompany(b, "leads", req)) {
                if (!lead.has("active") || lead.get("active").getAsBoolean()) leads.add(lead);
            }
            leads.sort(Comparator.comparing((JsonObject l) -> str(l, "dateCreated")).reversed());
            return Backend.ok(page(leads, intQuery(req, "skip", 0), intQuery(req, "limit", 8)));
        });
        b.route("DELETE", "/api/v6/leads/([^/]+)", req -> {
            JsonObject lead = own(b, "leads", req.param(1), req);
            if (lead == null) return Backend.fail(404, "Lead not found");
            lead.addProperty("active", false);
            return Backend.ok(lead);
        });
        // Accepting a lead: its client becomes a client of the company (unless it is one already)
        // and an estimate is made for it with the lead's vehicles, stored as one the app makes is
        // (open, numbered, by the user, its total worked out from the vehicles).
        b.route("POST", "/api/v6/leads/([^/]+)/estimate", req -> {
            JsonObject lead = own(b, "leads", req.param(1), req);
            if (lead == null) return Backend.fail(404, "Lead not found");
            if (lead.has("active") && !lead.get("active").getAsBoolean()) {
                return Backend.fail(400, "The lead was already handled");
            }
            JsonObject leadClient = lead.has("client") && lead.get("client").isJsonObject()
                    ? lead.getAsJsonObject("client") : new JsonObject();
            JsonObject client = own(b, "clients", str(leadClient, "_id"), req);
            if (client == null) {
                client = newClient(SessionRoutes.company(b, req.user));
                for (Map.Entry<String, JsonElement> e : leadClient.entrySet()) client.add(e.getKey(), e.getValue());
                client.remove("_id");
                client.addProperty("company", companyId(req));
                client.addProperty("dateCreated", SERVER_TIME.format(Instant.now().atOffset(ZoneOffset.UTC)));
                b.store.insert("clients", client);
            }
            JsonObject estimate = new JsonObject();
            estimate.add("client", client);
            estimate.add("vehicles", lead.has("vehicles") ? lead.get("vehicles").deepCopy() : new JsonArray());
            estimate.add("currency", lead.get("currency"));
            estimate.addProperty("lead", str(lead, "_id"));
            SalesRoutes.create(b, req.user, SalesRoutes.ESTIMATES, estimate);
            lead.addProperty("active", false);
            JsonObject data = new JsonObject();
            data.add("client", client);
            data.add("estimate", estimate);
            return Backend.ok(data);
        });
    }

    /** The company's rates, taxes, discount, rules and check list that a new client starts with. */
    private static final String[] CLIENT_DEFAULTS = {"taxLabor", "taxParts", "laborRate", "laborRateRI",
            "laborRatePaint", "laborRatePaintBody", "laborRatePaintMaterials", "discountFlat", "discountRate",
            "discountType", "taxLabel", "secondaryTaxLabel", "secondaryTax", "tax", "rules", "checkList"};
    /** The company's fields that a new client's pricing takes besides the company's pricing sections. */
    private static final String[] PRICING_DEFAULTS = {"laborRate", "laborRateRI", "tax", "secondaryTax", "taxParts",
            "taxLabor", "discountRate", "hailBook", "laborRatePaint", "laborRatePaintBody", "laborRatePaintMaterials",
            "discountFlat", "discountType"};

    /** A client as the app creates one for the company (Client(CompanyData)): its defaults and pricing. */
    private static JsonObject newClient(JsonObject company) {
        JsonObject client = new JsonObject();
        for (String f : CLIENT_DEFAULTS) if (company.has(f)) client.add(f, company.get(f).deepCopy());
        JsonObject pricing = company.has("pricing") && company.get("pricing").isJsonObject()
                ? company.getAsJsonObject("pricing").deepCopy() : new JsonObject();
        for (String f : PRICING_DEFAULTS) if (company.has(f)) pricing.add(f, company.get(f).deepCopy());
        client.add("pricing", pricing);
        return client;
    }

    // ---------------------------------------------------------------- events (a11)

    private static void registerEvents(Backend b) {
        b.route("GET", "/api/v6/events", req -> {
            String filterText = req.query("filter");
            JsonObject filter = filterText == null || filterText.isEmpty()
                    ? new JsonObject() : JsonParser.parseString(filterText).getAsJsonObject();
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject e : ofCompany(b, "events", req)) {
                if (matches(e, filter)) events.add(e);
            }
            events.sort(Comparator.comparing(e -> str(e, "startTime")));
            JsonArray list = new JsonArray();
            events.forEach(list::add);
            return Backend.ok(list);
        });
        b.route("POST", "/api/v6/events", req -> {
            JsonObject event = req.jsonObject();
            String error = normalizeTimes(event);
            if (error != null) return Backend.fail(400, error);
            event.remove("_id");
            event.addProperty("company", companyId(req));
            JsonObject createdBy = new JsonObject();
            createdBy.add("_id", req.user.get("_id"));
            createdBy.add("name", req.user.get("name"));
            event.add("createdBy", createdBy);
            return Backend.ok(b.store.insert("events", event));
        });
        b.route("PUT", "/api/v6/events/([^/]+)", req -> {
            JsonObject event = own(b, "events", req.param(1), req);
            if (event == null) return Backend.fail(404, "Event not found");
            JsonObject changes = req.jsonObject();
            String error = normalizeTimes(changes);
            if (error != null) return Backend.fail(400, error);
            changes.remove("company");
            changes.remove("createdBy");
            return Backend.ok(b.store.update("events", req.param(1), changes));
        });
        b.route("DELETE", "/api/v6/events/([^/]+)", req -> {
            if (own(b, "events", req.param(1), req) == null) return Backend.fail(404, "Event not found");
            b.store.delete("events", req.param(1));
            return Backend.ok(null);
        });
    }

    /** Start and end in the server's UTC form; an end before the start is refused. */
    private static String normalizeTimes(JsonObject event) {
        Instant start = null;
        Instant end = null;
        if (event.has("startTime") && !event.get("startTime").isJsonNull()) {
            start = instant(str(event, "startTime"));
            if (start == null) return "Invalid start time";
            event.addProperty("startTime", SERVER_TIME.format(start.atOffset(ZoneOffset.UTC)));
        }
        if (event.has("endTime") && !event.get("endTime").isJsonNull()) {
            end = instant(str(event, "endTime"));
            if (end == null) return "Invalid end time";
            event.addProperty("endTime", SERVER_TIME.format(end.atOffset(ZoneOffset.UTC)));
        }
        if (start != null && end != null && end.isBefore(start)) return "The event ends before it starts";
        return null;
    }

    // ---------------------------------------------------------------- reminders (a11)

    private static void registerReminders(Backend b) {
        b.route("GET", "/api/v6/reminders", req -> {
            String filterText = req.query("filter");
            JsonObject filter = filterText == null || filterText.isEmpty()
                    ? new JsonObject() : JsonParser.parseString(filterText).getAsJsonObject();
            JsonArray reminders = new JsonArray();
            for (JsonObject r : ofCompany(b, "reminders", req)) {
                if (matches(r, filter)) reminders.add(r);
            }
            return Backend.ok(wrap("reminders", reminders));
        });
        // Event alerts (type text/email) and client reminders share the endpoint.
        b.route("POST", "/api/v6/reminders", req -> {
            JsonObject reminder = req.jsonObject();
            if (str(reminder, "message").trim().isEmpty()) return Backend.fail(400, "The message is empty");
            if (str(reminder, "sendDate").isEmpty()) return Backend.fail(400, "The send date is missing");
            reminder.remove("_id");
            reminder.addProperty("company", companyId(req));
            reminder.addProperty("active", true);
            return Backend.ok(b.store.insert("reminders", reminder));
        });
        b.route("PUT", "/api/v6/reminders/([^/]+)", req -> {
            if (own(b, "reminders", req.param(1), req) == null) return Backend.fail(404, "Reminder not found");
            JsonObject changes = req.jsonObject();
            changes.remove("company");
            return Backend.ok(b.store.update("reminders", req.param(1), changes));
        });
        b.route("DELETE", "/api/v6/reminders/([^/]+)", req -> {
            if (own(b, "reminders", req.param(1), req) == null) return Backend.fail(404, "Reminder not found");
            b.store.delete("reminders", req.param(1));
            return Backend.ok(null);
        });
        b.route("DELETE", "/api/v6/reminders", req -> {
            for (JsonObject r : ofCompany(b, "reminders", req)) b.store.delete("reminders", str(r, "_id"));
            return Backend.ok(null);
        });
    }

    // ---------------------------------------------------------------- Google Places

    private static void registerPlaces(Backend b) {
        // A missing or empty input gives ZERO_RESULTS here, while Google answers INVALID_REQUEST
        // when input is missing. Matching is a case-insensitive substring test on "name,
        // vicinity", and predictions come in store order. Google ranks its predictions and also
        // gives each one matched_substrings, terms and types, which this stub leaves out.
        b.open("GET", "/maps/api/place/autocomplete/json", req -> {
            String input = req.query("input") == null ? "" : req.query("input");
            JsonArray predictions = new JsonArray();
            for (JsonObject place : b.store.all("places")) {
                String text = str(place, "name") + ", " + str(place, "vicinity");
                if (input.isEmpty() || !text.toLowerCase(Locale.US).contains(input.toLowerCase(Locale.US))) continue;
                JsonObject prediction = new JsonObject();
                prediction.addProperty("description", text);
                prediction.addProperty("place_id", str(place, "place_id"));
                JsonObject formatting = new JsonObject();
                formatting.addProperty("main_text", str(place, "name"));
                formatting.addProperty("secondary_text", str(place, "vicinity"));
                prediction.add("structured_formatting", formatting);
                predictions.add(prediction);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
            reply.add("predictions", predictions);
            return reply;
        });
        // Without a readable location this stub answers ZERO_RESULTS, where Google answers
        // INVALID_REQUEST. Radius falls back to 500 metres here, while Google needs a radius
        // unless rankby=distance is sent. Every place in range comes back at once, sorted by
        // distance, with keyword, type and rankby ignored. Google orders by prominence unless
        // rankby=distance is sent, and it returns at most 20 results per page with a
        // next_page_token.
        b.open("GET", "/maps/api/place/nearbysearch/json", req -> {
            double[] here = latLng(req.query("location"));
            int radius = intQuery(req, "radius", 500);
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject place : b.store.all("places")) {
                if (here != null && distanceMeters(here, latLng(place)) <= radius) near.add(place);
            }
            near.sort(Comparator.comparingDouble(p -> distanceMeters(here, latLng(p))));
            JsonArray results = new JsonArray();
            near.forEach(results::add);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
            reply.add("results", results);
            return reply;
        });
        // Only the placeid query parameter is read, so a request that sends place_id, which Google
        // takes, finds nothing here and gets ZERO_RESULTS. A match returns the whole stored record
        // whatever the fields parameter asks for, while Google trims the result to the requested
        // fields.
        b.open("GET", "/maps/api/place/details/json", req -> {
            JsonObject place = b.store.findBy("places", "place_id", String.valueOf(req.query("placeid")));
            JsonObject reply = new JsonObject();
            reply.addProperty("status", place == null ? "ZERO_RESULTS" : "OK");
            if (place != null) reply.add("result", place);
            return reply;
        });
    }

    private static double[] latLng(String text) {
        if (text == null || !text.contains(",")) return null;
        String[] parts = text.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double[] latLng(JsonObject place) {
        try {
            JsonObject location = place.getAsJsonObject("geometry").getAsJsonObject("location");
            return new double[]{location.get("lat").getAsDouble(), location.get("lng").getAsDouble()};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double distanceMeters(double[] a, double[] b) {
        if (a == null || b == null) return Double.MAX_VALUE;
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A stored filter as the app sends it: equal fields, "$or" of filters, and the bounds
     * $gte/$gt/$lte/$lt (times compared as instants, other values as text or numbers).
     */
    static boolean matches(JsonObject record, JsonObject filter) {
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            if (e.getKey().equals("$or")) {
                boolean any = false;
                for (JsonElement sub : e.getValue().getAsJsonArray()) {
                    if (sub.isJsonObject() && matches(record, sub.getAsJsonObject())) {
                        any = true;
                        break;
                    }
                }
                if (!any) return false;
                continue;
            }
            JsonElement value = record.get(e.getKey());
            if (e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> op : e.getValue().getAsJsonObject().entrySet()) {
                    if (value == null || value.isJsonNull()) return false;
                    int c = compare(value, op.getValue());
                    switch (op.getKey()) {
                        case "$gte": if (c < 0) return false; break;
                        case "$gt": if (c <= 0) return false; break;
                        case "$lte": if (c > 0) return false; break;
                        case "$lt": if (c >= 0) return false; break;
                        default: return false;
                    }
                }
            } else if (value == null || !value.equals(e.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static int compare(JsonElement a, JsonElement b) {
        Instant ia = a.isJsonPrimitive() ? instant(a.getAsString()) : null;
        Instant ib = b.isJsonPrimitive() ? instant(b.getAsString()) : null;
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    /** A time as the app sends it ("…T10:30+07:00", "…T03:30:00", "…Z"); no offset means UTC. */
    static Instant instant(String text) {
        if (text == null || text.length() < 16 || text.charAt(10) != 'T') return null;
        try {
            var parsed = APP_TIME.parse(text.trim());
            LocalDateTime local = LocalDateTime.from(parsed);
            int offset = parsed.isSupported(ChronoField.OFFSET_SECONDS) ? parsed.get(ChronoField.OFFSET_SECONDS) : 0;
            return local.toInstant(ZoneOffset.ofTotalSeconds(offset));
        } catch (DateTimeParseException e) {
            try {
                return OffsetDateTime.parse(text.trim()).toInstant();
            } catch (DateTimeParseException e2) {
                return null;
            }
        }
    }

    private static String companyId(Backend.Request req) {
        return str(req.user, "companyId");
    }

    private static List<JsonObject> ofCompany(Backend b, String collection, Backend.Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : b.store.all(collection)) {
            if (companyId(req).equals(str(o, "company"))) out.add(o);
        }
        return out;
    }

    /** The record with that id when it belongs to the user's company, else null. */
    private static JsonObject own(Backend b, String collection, String id, Backend.Request req) {
        if (id == null || id.isEmpty()) return null;
        JsonObject o = b.store.find(collection, id);
        return o != null && companyId(req).equals(str(o, "company")) ? o : null;
    }

    private static JsonArray page(List<JsonObject> records, int skip, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, skip); i < records.size() && out.size() < limit; i++) out.add(records.get(i));
        return out;
    }

    private static int intQuery(Backend.Request req, String name, int fallback) {
        try {
            return Integer.parseInt(req.query(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean contains(JsonObject o, String text, String... fields) {
        String needle = text.toLowerCase(Locale.US);
        for (String f : fields) {
            if (str(o, f).toLowerCase(Locale.US).contains(needle)) return true;
        }
        return false;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}
