/*
 * Stand-in backend: estimates, work orders and invoices (search, create, update, delete, close and
 * reopen, vehicles, turning estimates into work orders and work orders into invoices), their
 * e-mails and e-mail history, estimate exports (they use up the company's export credits) and
 * PDFs. Records are what the app sent, plus what a server adds: an id, a number per company and
 * kind, the creation date, the open status, the client's currency (with none, the company's) when
 * none was sent, the total worked out from the vehicles, discount and tax, each tech assigned on
 * an invoice's vehicles in its tech pay, and on a tech pay reset each tech's pay.
 * Payments, statements and reports are in SalesMoneyRoutes.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public final class SalesRoutes {
    static final String ESTIMATES = "estimates";
    static final String WORK_ORDERS = "workOrders";
    static final String INVOICES = "invoices";
    static final String EMAILS = "emails";
    static final String EXPORTS = "estifies";
    /** The id of the company a record belongs to (as the other parts' routes keep it). */
    static final String OWNER = "company";

    private SalesRoutes() {
    }

    static void register(Backend b) {
        registerDocuments(b, ESTIMATES, "estimate", "estimates");
        registerDocuments(b, WORK_ORDERS, "workOrder", "workOrders");
        registerDocuments(b, INVOICES, "invoice", "invoices");
        registerEstimates(b);
        registerWorkOrders(b);
        registerInvoices(b);
        registerEmails(b);
        SalesMoneyRoutes.register(b);
    }

    // ---------------------------------------------------------------- shared by the three kinds

    private static void registerDocuments(Backend b, String kind, String one, String many) {
        b.route("POST", "/api/v6/search/" + kind, req -> {
            JsonObject body = req.jsonObject();
            List<JsonObject> found = search(b, req.user, kind, body);
            JsonObject data = new JsonObject();
            data.add(many, page(found, intOf(body, "skip"), intOf(body, "limit")));
            return Backend.ok(data);
        });
        b.route("GET", "/api/v6/" + kind + "/([^/]+)", req -> {
            JsonObject doc = owned(b, req.user, kind, req.param(1));
            if (doc == null) return Backend.fail(404, "Not found");
            return Backend.ok(wrap(one, detail(kind, doc)));
        });
        b.route("PUT", "/api/v6/" + kind, req -> {
            JsonObject body = req.jsonObject();
            JsonObject doc = owned(b, req.user, kind, str(body, "_id"));
            if (doc == null) return Backend.fail(404, "Not found");
            body.remove("createdBy"); // the creator stays the one stored
            b.store.update(kind, str(doc, "_id"), body);
            prepare(doc);
            if (INVOICES.equals(kind)) addPayables(b, doc);
            return Backend.ok(wrap(one, detail(kind, doc)));
        });
        // The body's "_id" is the list of ids to delete.
        b.route("DELETE", "/api/v6/" + kind, req -> {
            JsonElement ids = req.jsonObject().get("_id");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                return Backend.fail(400, "Nothing to delete");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                if (owned(b, req.user, kind, id.getAsString()) == null) return Backend.fail(404, "Not found");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                b.store.delete(kind, id.getAsString());
                if (INVOICES.equals(kind)) releaseWorkOrders(b, id.getAsString());
            }
            return Backend.ok(null);
        });
    }

    /**
     * A work order as its detail is sent: the creator, stored (and listed) as the name, as an
     * object {"name"}, which the app's work order detail reads.
     */
    static JsonObject detail(String kind, JsonObject doc) {
        if (!WORK_ORDERS.equals(kind) || !doc.has("createdBy") || !doc.get("createdBy").isJsonPrimitive()) return doc;
        JsonObject copy = doc.deepCopy();
        JsonObject by = new JsonObject();
        by.add("name", doc.get("createdBy"));
        copy.add("createdBy", by);
        return copy;
    }

    /** The company's records of a kind that match the search body, newest first. */
    static List<JsonObject> search(Backend b, JsonObject user, String kind, JsonObject body) {
        String text = str(body, "text").toLowerCase(Locale.US);
        JsonObject filter = body.has("filter") && body.get("filter").isJsonObject()
                ? body.getAsJsonObject("filter") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject doc : companyDocs(b, user, kind)) {
            if (!text.isEmpty() && !searchText(doc).contains(text)) continue;
            if (filter.has("status") && !filter.get("status").isJsonNull()
                    && filter.get("status").getAsBoolean() != bool(doc, "status")) continue;
            if (!inList(filter, "client", str(clientOf(doc), "_id"))) continue;
            if (!inList(filter, "currency", str(doc, "currency"))) continue;
            if (filter.has("payment") && filter.get("payment").isJsonArray()
                    && !inList(filter, "payment", str(doc.getAsJsonObject("payment"), "paid"))) continue;
            if (!assignedAsFiltered(filter, doc) || !createdWithin(filter, str(doc, "dateCreated"))) continue;
            found.add(doc);
        }
        found.sort(Comparator.comparing((JsonObject d) -> intOf(d, "number")).reversed());
        // "sort": "+" or "-" and a field, dotted into objects (e.g. "-total", "+client.name").
        String sort = str(body, "sort");
        if (sort.length() > 1 && (sort.startsWith("+") || sort.startsWith("-"))) {
            Comparator<JsonObject> by = (x, y) -> compareValues(at(x, sort.substring(1)), at(y, sort.substring(1)));
            found.sort(sort.startsWith("-") ? by.reversed() : by);
        }
        return found;
    }

    private static JsonElement at(JsonObject doc, String path) {
        JsonElement e = doc;
        for (String part : path.split("\\.")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
        return e;
    }

    /** Numbers by value, other values by their text; missing values first. */
    private static int compareValues(JsonElement x, JsonElement y) {
        boolean hasX = x != null && x.isJsonPrimitive(), hasY = y != null && y.isJsonPrimitive();
        if (!hasX || !hasY) return Boolean.compare(hasX, hasY);
        if (x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber()) {
            return Double.compare(x.getAsDouble(), y.getAsDouble());
        }
        return x.getAsString().compareToIgnoreCase(y.getAsString());
    }

    /** The filter's "startDate" and "endDate" (with the device's offset) bound the creation date. */
    private static boolean createdWithin(JsonObject filter, String created) {
        java.time.Instant at = SalesMoneyRoutes.instant(created);
        java.time.Instant from = SalesMoneyRoutes.instant(str(filter, "startDate"));
        java.time.Instant to = SalesMoneyRoutes.instant(str(filter, "endDate"));
        return at == null || (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to));
    }

    /**
     * Work orders' tech filters: "assignedTo.user": {"$in": [user ids]} keeps those assigned to one
     * of them; "assignedTo": {"$size": false} keeps those assigned to nobody (besides those techs'
     * when both are sent, as the filter screen's techs with "Unknown / unassigned" ticked).
     */
    private static boolean assignedAsFiltered(JsonObject filter, JsonObject doc) {
        List<String> users = new ArrayList<>();
        JsonElement assigned = doc.get("assignedTo");
        if (assigned != null && assigned.isJsonArray()) {
            for (JsonElement a : assigned.getAsJsonArray()) {
                JsonElement user = a.isJsonObject() ? a.getAsJsonObject().get("user") : null;
                if (user != null && user.isJsonObject()) users.add(str(user.getAsJsonObject(), "_id"));
                else if (user != null && user.isJsonPrimitive()) users.add(user.getAsString());
            }
        }
        JsonElement size = filter.has("assignedTo") && filter.get("assignedTo").isJsonObject()
                ? filter.getAsJsonObject("assignedTo").get("$size") : null;
        boolean unassigned = size != null && size.isJsonPrimitive() && !size.getAsBoolean();
        JsonElement in = filter.has("assignedTo.user") && filter.get("assignedTo.user").isJsonObject()
                ? filter.getAsJsonObject("assignedTo.user").get("$in") : null;
        if (unassigned && users.isEmpty()) return true;
        if (in == null || !in.isJsonArray()) return !unassigned;
        for (JsonElement id : in.getAsJsonArray()) if (users.contains(id.getAsString())) return true;
        return false;
    }

    private static boolean inList(JsonObject filter, String field, String value) {
        JsonElement list = filter.get(field);
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return true;
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.isJsonPrimitive() && e.getAsString().equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    private static String searchText(JsonObject doc) {
        StringBuilder sb = new StringBuilder(str(doc, "number")).append(' ')
                .append(str(clientOf(doc), "name"));
        for (JsonObject v : vehiclesOf(doc)) {
            sb.append(' ').append(str(v, "vin")).append(' ').append(str(v, "make")).append(' ')
                    .append(str(v, "model")).append(' ').append(str(v, "stock"));
        }
        return sb.toString().toLowerCase(Locale.US);
    }

    static JsonArray page(List<JsonObject> docs, int skip, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(skip, 0); i < docs.size() && (limit <= 0 || out.size() < limit); i++) {
            out.add(docs.get(i));
        }
        return out;
    }

    /** A new record of a kind: id, next number, creation date, open, vehicles with ids. */
    static JsonObject create(Backend b, JsonObject user, String kind, JsonObject body) {
        body.remove("_id");
        int number = 0;
        for (JsonObject doc : companyDocs(b, user, kind)) number = Math.max(number, intOf(doc, "number"));
        body.addProperty("number", number + 1);
        body.addProperty("dateCreated", now());
        body.addProperty("status", true);
        body.addProperty(OWNER, str(user, "companyId"));
        body.addProperty("createdBy", str(user, "name"));
        if (str(body, "currency").isEmpty()) body.add("currency", str(clientOf(body), "currency").isEmpty()
                ? SessionRoutes.company(b, user).get("currency") : clientOf(body).get("currency"));
        prepare(body);
        return b.store.insert(kind, body);
    }

    /**
     * What the lists read besides the stored fields: ids on vehicles, the first vehicle as
     * "vehicle" where a record holds several, and the total worked out from the vehicles.
     */
    static void prepare(JsonObject doc) {
        List<JsonObject> vehicles = vehiclesOf(doc);
        for (JsonObject v : vehicles) {
            if (!v.has("_id") || v.get("_id").isJsonNull() || str(v, "_id").isEmpty()) {
                v.addProperty("_id", newId());
            }
        }
        if (doc.has("vehicles") && !vehicles.isEmpty()) doc.add("vehicle", vehicles.get(0));
        doc.addProperty("total", total(doc));
    }

    /**
     * The total by the rule of the app's screens (Vehicle.getTotalTaxed, the invoice header's
     * discount and tax): each vehicle's services and parts less the discount, then the tax rate
     * (plus the pricing's secondary tax) added on the services with taxLabor and on the parts
     * with taxParts; paint and PPF materials are taxed as parts are.
     */
    static double total(JsonObject doc) {
        double discount = discountRate(doc);
        double tax = dbl(doc, "tax") + dbl(object(doc, "pricing"), "secondaryTax");
        boolean labor = bool(doc, "taxLabor");
        boolean parts = bool(doc, "taxParts");
        double total = 0;
        for (JsonObject v : vehiclesOf(doc)) {
            double partsAmount = 0;
            for (JsonElement part : array(v, "parts")) partsAmount += dbl(part.getAsJsonObject(), "amount");
            double services = (dbl(v, "total") - partsAmount) * (1 - discount);
            double partsNet = partsAmount * (1 - discount);
            if (labor) services += services * tax;
            if (parts) partsNet += partsNet * tax;
            if (labor != parts) services += (parts ? 1 : -1) * materials(v) * tax;
            total += services + partsNet;
        }
        return total;
    }

    /** The discount as a fraction: "discount", or with discountType 1 "discountFlat" of the vehicles' sum. */
    private static double discountRate(JsonObject doc) {
        double sum = 0;
        for (JsonObject v : vehiclesOf(doc)) sum += dbl(v, "total");
        if (intOf(doc, "discountType") != 1) return dbl(doc, "discount");
        return sum == 0 ? 0 : dbl(doc, "discountFlat") / sum;
    }

    /** A vehicle's paint materials (labor pricing: paint hours at the materials rate) and PPF materials. */
    private static double materials(JsonObject vehicle) {
        double amount = 0;
        JsonObject paint = object(vehicle, "paintAndBody");
        if (intOf(paint, "pricing") == 3) {
            for (JsonElement panel : array(paint, "panels")) {
                for (JsonElement item : array(panel.getAsJsonObject(), "items")) {
                    if ("laborRatePaint".equalsIgnoreCase(str(item.getAsJsonObject(), "itemType"))) {
                        amount += dbl(item.getAsJsonObject(), "hours") * dbl(paint, "laborRatePaintMaterials");
                    }
                }
            }
        }
        for (JsonElement item : array(object(object(vehicle, "ppfVinyl"), "materials"), "items")) {
            amount += dbl(item.getAsJsonObject(), "amount");
        }
        return amount;
    }

    static List<JsonObject> vehiclesOf(JsonObject doc) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement many = doc.get("vehicles");
        if (many != null && many.isJsonArray()) {
            for (JsonElement e : many.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        } else if (doc.has("vehicle") && doc.get("vehicle").isJsonObject()) {
            out.add(doc.getAsJsonObject("vehicle"));
        }
        return out;
    }

    static List<JsonObject> companyDocs(Backend b, JsonObject user, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject doc : b.store.all(kind)) {
            if (str(doc, OWNER).equals(str(user, "companyId"))) out.add(doc);
        }
        return out;
    }

    static JsonObject owned(Backend b, JsonObject user, String kind, String id) {
        JsonObject doc = b.store.find(kind, id);
        return doc != null && str(doc, OWNER).equals(str(user, "companyId")) ? doc : null;
    }

    static JsonObject clientOf(JsonObject doc) {
        return object(doc, "client");
    }

    /** The tech an assignedTo entry names: its user's id (the user as an object or as the id). */
    static String assignedUser(JsonObject assignment) {
        JsonElement user = assignment.get("user");
        return user != null && user.isJsonObject() ? str(user.getAsJsonObject(), "_id") : str(assignment, "user");
    }

    // ---------------------------------------------------------------- estimates

    private static void registerEstimates(Backend b) {
        b.route("POST", "/api/v6/estimates", req -> {
            JsonObject doc = create(b, req.user, ESTIMATES, req.jsonObject());
            if (!doc.has("vehicles")) doc.add("vehicles", new JsonArray());
            return Backend.ok(wrap("estimate", doc));
        });
        b.route("POST", "/api/v6/estimates/([^/]+)/vehicles", req -> {
            JsonObject doc = owned(b, req.user, ESTIMATES, req.param(1));
            if (doc == null) return Backend.fail(404, "Not found");
            if (!doc.has("vehicles")) doc.add("vehicles", new JsonArray());
            JsonObject vehicle = req.jsonObject();
            vehicle.addProperty("_id", newId());
            doc.getAsJsonArray("vehicles").add(vehicle);
            prepare(doc);
            return Backend.ok(wrap("estimate", doc));
        });
        b.route("PUT", "/api/v6/estimates/([^/]+)/vehicles/([^/]+)", req -> {
            JsonObject doc = owned(b, req.user, ESTIMATES, req.param(1));
            int i = doc == null ? -1 : vehicleIndex(doc, req.param(2));
            if (i < 0) return Backend.fail(404, "Not found");
            JsonObject vehicle = req.jsonObject();
            vehicle.addProperty("_id", req.param(2));
            doc.getAsJsonArray("vehicles").set(i, vehicle);
            prepare(doc);
            return Backend.ok(wrap("estimate", doc));
        });
        b.route("DELETE", "/api/v6/estimates/([^/]+)/vehicles/([^/]+)", req -> {
            JsonObject doc = owned(b, req.user, ESTIMATES, req.param(1));
            int i = doc == null ? -1 : vehicleIndex(doc, req.param(2));
            if (i < 0) return Backend.fail(404, "Not found");
            doc.getAsJsonArray("vehicles").remove(i);
            prepare(doc);
            return Backend.ok(wrap("estimate", doc));
        });
        // An export uses one of the company's export credits; without one it is refused.
        b.route("POST", "/api/v6/estimates/([^/]+)/export", req -> {
            JsonObject doc = owned(b, req.user, ESTIMATES, req.param(1));
            if (doc == null) return Backend.fail(404, "Not found");
            JsonObject company = SessionRoutes.company(b, req.user);
            int credits = company.has("exportCredits") ? company.get("exportCredits").getAsInt() : 0;
            if (credits <= 0) return Backend.fail(402, "No export credits left");
            company.addProperty("exportCredits", credits - 1);
            JsonObject body = req.jsonObject();
            JsonObject export = new JsonObject();
            JsonObject estimate = new JsonObject();
            estimate.addProperty("_id", req.param(1));
            export.add("estimate", estimate);
            export.addProperty("type", "estify");
            export.add("user", SessionRoutes.publicUser(b, req.user));
            export.add("recipients", body.has("emails") ? body.get("emails") : new JsonArray());
            export.addProperty("status", "sent");
            export.addProperty("dateCreated", now());
            export.add("cat", body.get("cat"));
            export.add("roofType", body.get("roofType"));
            b.store.insert(EXPORTS, export);
            return Backend.ok(null);
        });
        b.route("GET", "/api/v6/estify", req -> {
            String estimateId = req.query("filter[estimate._id]");
            JsonArray list = new JsonArray();
            for (JsonObject e : b.store.all(EXPORTS)) {
                if (str(e.getAsJsonObject("estimate"), "_id").equals(estimateId)) list.add(e);
            }
            return Backend.ok(wrap("estifies", list));
        });
        for (String kind : new String[]{"estimate", "supplement", "parts"}) {
            b.route("GET", "/api/v6/pdf/" + kind + "/([^/]+)", req -> {
                JsonObject doc = owned(b, req.user, ESTIMATES, req.param(1));
                if (doc == null) return Backend.fail(404, "Not found");
                return pdf(documentLines("Estimate", doc));
            });
        }
    }

    private static int vehicleIndex(JsonObject doc, String vehicleId) {
        JsonElement vehicles = doc.get("vehicles");
        if (vehicles == null || !vehicles.isJsonArray()) return -1;
        JsonArray arr = vehicles.getAsJsonArray();
        for (int i = 0; i < arr.size(); i++) {
            if (arr.get(i).isJsonObject() && str(arr.get(i).getAsJsonObject(), "_id").equals(vehicleId)) return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- work orders

    private static void registerWorkOrders(Backend b) {
        // A work order the app filled in, or {"estimate":{"_id"}}: one work order per approved
        // vehicle of that estimate (every vehicle when none is approved).
        b.route("POST", "/api/v6/workOrders", req -> {
            JsonObject body = req.jsonObject();
            JsonArray created = new JsonArray();
            if (!body.has("client") && body.has("estimate")) {
                JsonObject estimate = owned(b, req.user, ESTIMATES, str(body.getAsJsonObject("estimate"), "_id"));
                if (estimate == null) return Backend.fail(404, "No such estimate");
                List<JsonObject> vehicles = new ArrayList<>();
                for (JsonObject v : vehiclesOf(estimate)) {
                    if ("approved".equalsIgnoreCase(str(v, "status"))) vehicles.add(v);
                }
                if (vehicles.isEmpty()) vehicles = vehiclesOf(estimate);
                if (vehicles.isEmpty()) return Backend.fail(400, "The estimate has no vehicle");
                for (JsonObject v : vehicles) {
                    JsonObject wo = new JsonObject();
                    wo.add("client", estimate.get("client"));
                    wo.add("currency", estimate.get("currency"));
                    wo.add("vehicle", v.deepCopy());
                    wo.addProperty("amount", dbl(v, "total"));
                    wo.addProperty("total", dbl(v, "total"));
                    JsonObject ref = new JsonObject();
                    ref.addProperty("_id", str(estimate, "_id"));
                    ref.addProperty("number", intOf(estimate, "number"));
                    wo.add("estimate", ref);
                    wo.add("assignedTo", new JsonArray());
                    created.add(create(b, req.user, WORK_ORDERS, wo));
                }
            } else {
                if (!body.has("assignedTo")) body.add("assignedTo", new JsonArray());
                created.add(detail(WORK_ORDERS, create(b, req.user, WORK_ORDERS, body)));
            }
            return Backend.ok(wrap("workOrders", created));
        });
        // The client's work orders not yet on an invoice: ?params={"client._id", "currency"}.
        b.route("GET", "/api/v6/workOrders", req -> {
            JsonObject params = params(req);
            JsonArray list = new JsonArray();
            for (JsonObject wo : companyDocs(b, req.user, WORK_ORDERS)) {
                if (!str(clientOf(wo), "_id").equals(str(params, "client._id"))) continue;
                if (wo.has("invoice") && !wo.get("invoice").isJsonNull()) continue;
                if (!sameCurrency(params, wo)) continue;
                list.add(wo);
            }
            return Backend.ok(wrap("workOrders", list));
        });
        b.route("GET", "/api/v6/workorders/([^/]+)/pdf", req -> {
            JsonObject doc = owned(b, req.user, WORK_ORDERS, req.param(1));
            if (doc == null) return Backend.fail(404, "Not found");
            return pdf(documentLines("Work order", doc));
        });
    }

    // ---------------------------------------------------------------- invoices

    private static void registerInvoices(Backend b) {
        // An invoice the app filled in, or {"workOrders":[ids], "client":{"_id","tax"}}.
        b.route("POST", "/api/v6/invoices", req -> {
            JsonObject body = req.jsonObject();
            JsonObject invoice = body;
            List<JsonObject> workOrders = new ArrayList<>();
            if (body.has("workOrders") && body.get("workOrders").isJsonArray()) {
                for (JsonElement id : body.getAsJsonArray("workOrders")) {
                    JsonObject wo = owned(b, req.user, WORK_ORDERS, id.getAsString());
                    if (wo == null) return Backend.fail(404, "No such work order");
                    if (wo.has("invoice") && !wo.get("invoice").isJsonNull()) {
                        return Backend.fail(400, "Work order " + str(wo, "number") + " is already invoiced");
                    }
                    workOrders.add(wo);
                }
                invoice = new JsonObject();
                JsonObject client = workOrders.isEmpty() ? clientOf(body) : clientOf(workOrders.get(0));
                invoice.add("client", client);
                invoice.addProperty("tax", dbl(clientOf(body), "tax"));
                invoice.add("currency", workOrders.isEmpty() ? null : workOrders.get(0).get("currency"));
                invoice.addProperty("taxLabor", !workOrders.isEmpty() && bool(workOrders.get(0), "taxLabor"));
                invoice.addProperty("taxParts", !workOrders.isEmpty() && bool(workOrders.get(0), "taxParts"));
                invoice.add("vehicles", new JsonArray());
                invoice.addProperty("workOrders", 0);
            }
            if (!invoice.has("payment") || !invoice.get("payment").isJsonObject()) invoice.add("payment", unpaid());
            addWorkOrders(invoice, workOrders);
            addPayables(b, invoice);
            JsonObject doc = create(b, req.user, INVOICES, invoice);
            for (JsonObject wo : workOrders) wo.addProperty("invoice", str(doc, "_id"));
            return Backend.ok(wrap("invoice", doc));
        });
        b.route("POST", "/api/v6/invoices/([^/]+)", req -> {
            JsonObject doc = owned(b, req.user, INVOICES, req.param(1));
            if (doc == null) return Backend.fail(404, "Not found");
            if (!bool(doc, "status")) return Backend.fail(400, "The invoice is closed");
            List<JsonObject> workOrders = new ArrayList<>();
            for (JsonElement id : req.jsonObject().getAsJsonArray("workOrders")) {
                JsonObject wo = owned(b, req.user, WORK_ORDERS, id.getAsString());
                if (wo == null) return Backend.fail(404, "No such work order");
                workOrders.add(wo);
            }
            addWorkOrders(doc, workOrders);
            addPayables(b, doc);
            for (JsonObject wo : workOrders) wo.addProperty("invoice", str(doc, "_id"));
            return Backend.ok(wrap("invoice", doc));
        });
        // The client's invoices: ?params={"status", "client._id", "currency"}.
        b.route("GET", "/api/v6/invoices", req -> {
            JsonObject params = params(req);
            JsonArray list = new JsonArray();
            for (JsonObject inv : companyDocs(b, req.user, INVOICES)) {
                if (!str(clientOf(inv), "_id").equals(str(params, "client._id"))) continue;
                if (params.has("status") && !params.get("status").isJsonNull()
                        && params.get("status").getAsBoolean() != bool(inv, "status")) continue;
                if (!sameCurrency(params, inv)) continue;
                list.add(inv);
            }
            return Backend.ok(wrap("invoices", list));
        });
        b.route("PUT", "/api/v6/invoices/([^/]+)/(close|reopen)", req -> {
            JsonObject doc = owned(b, req.user, INVOICES, req.param(1));
            if (doc == null) return Backend.fail(404, "Not found");
            boolean close = req.param(2).equals("close");
            if (close != bool(doc, "status")) {
                return Backend.fail(400, close ? "The invoice is already closed" : "The invoice is open");
            }
            JsonObject body = req.jsonObject();
            body.remove("status");
            b.store.update(INVOICES, req.param(1), body);
            doc.addProperty("status", !close);
            if (close) doc.addProperty("dateClosed", now());
            prepare(doc);
            return Backend.ok(wrap("invoice", doc));
        });
        // Tech pay reset: the invoice as the app holds it, each tech's pay worked out again.
        b.route("PUT", "/api/v6/invoices/([^/]+)/payable", req -> {
            JsonObject doc = owned(b, req.user, INVOICES, req.param(1));
            if (doc == null) return Backend.fail(404, "Not found");
            JsonObject body = req.jsonObject();
            body.remove("createdBy");
            b.store.update(INVOICES, str(doc, "_id"), body);
            prepare(doc);
            for (JsonElement payable : array(doc, "payable")) resetPayable(doc, payable.getAsJsonObject());
            return Backend.ok(wrap("invoice", doc));
        });
        b.route("DELETE", "/api/v6/invoices/([^/]+)/vehicles", req -> {
            JsonObject doc = owned(b, req.user, INVOICES, req.param(1));
            int i = doc == null ? -1 : vehicleIndex(doc, str(req.jsonObject(), "_id"));
            if (i < 0) return Backend.fail(404, "Not found");
            doc.getAsJsonArray("vehicles").remove(i);
            doc.remove("vehicle");
            prepare(doc);
            return Backend.ok(wrap("invoice", doc));
        });
        b.route("GET", "/api/v6/pdf/invoice/([^/]+)", req -> {
            JsonObject doc = owned(b, req.user, INVOICES, req.param(1));
            if (doc == null) return Backend.fail(404, "Not found");
            return pdf(documentLines("Invoice", doc));
        });
    }

    /**
     * The work orders' vehicles go onto the invoice (the caller links them to it), each with its
     * work order's techs where it has any (the work order's screen keeps them on the work order;
     * its vehicle holds only the copy it was last saved with).
     */
    private static void addWorkOrders(JsonObject invoice, List<JsonObject> workOrders) {
        if (workOrders.isEmpty()) return;
        if (!invoice.has("vehicles") || !invoice.get("vehicles").isJsonArray()) invoice.add("vehicles", new JsonArray());
        for (JsonObject wo : workOrders) {
            JsonObject vehicle = wo.has("vehicle") && wo.get("vehicle").isJsonObject()
                    ? wo.getAsJsonObject("vehicle").deepCopy() : new JsonObject();
            vehicle.addProperty("workOrder", str(wo, "_id"));
            if (array(wo, "assignedTo").size() > 0) vehicle.add("assignedTo", array(wo, "assignedTo").deepCopy());
            invoice.getAsJsonArray("vehicles").add(vehicle);
        }
        invoice.addProperty("workOrders", invoice.getAsJsonArray("vehicles").size());
        prepare(invoice);
    }

    /**
     * A tech's pay on the invoice from what the tech is assigned (as the tech pay page shows it):
     * the vehicles' assigned amounts (gross) less the invoice's discount on them (net); by the
     * pay type, a rate a car, truck or SUV assigned (0), a percent of the net (1) or of the gross
     * (2), or nothing besides the salary (3); with no pay type, the gross.
     */
    static void resetPayable(JsonObject invoice, JsonObject payable) {
        JsonObject user = object(payable, "user");
        JsonObject pay = payable.has("pay") && payable.get("pay").isJsonObject() ? object(payable, "pay") : object(user, "pay");
        double gross = 0;
        double perVehicle = 0;
        for (JsonObject v : vehiclesOf(invoice)) {
            for (JsonElement a : array(v, "assignedTo")) {
                if (!assignedUser(a.getAsJsonObject()).equals(str(user, "_id"))) continue;
                gross += dbl(a.getAsJsonObject(), "amount");
                String clas = str(v, "clas");
                perVehicle += dbl(pay, clas.equalsIgnoreCase("Truck") ? "rateTruck"
                        : clas.equalsIgnoreCase("Suv") || clas.equalsIgnoreCase("Van") ? "rateSUV" : "rate");
            }
        }
        double discount = discountRate(invoice);
        double net = gross * (1 - discount);
        int type = pay.has("typePay") ? intOf(pay, "typePay") : -1;
        double amount = type == 0 ? perVehicle : type == 1 ? net * dbl(pay, "rate") / 100
                : type == 2 ? gross * dbl(pay, "rate") / 100 : type == 3 ? 0 : gross;
        payable.addProperty("amount", amount);
        payable.addProperty("originalAmount", amount);
        payable.addProperty("discount", discount * 100);
        payable.addProperty("discountAmount", gross - net);
    }

    /**
     * Each tech assigned on the invoice's vehicles with no entry in its tech pay gets one (the
     * tech's name and pay as the company's users hold them), worked out as a reset does; the
     * entries there stay as they are.
     */
    private static void addPayables(Backend b, JsonObject invoice) {
        if (!invoice.has("payable") || !invoice.get("payable").isJsonArray()) invoice.add("payable", new JsonArray());
        JsonArray payables = invoice.getAsJsonArray("payable");
        for (JsonObject v : vehiclesOf(invoice)) {
            for (JsonElement a : array(v, "assignedTo")) {
                String id = assignedUser(a.getAsJsonObject());
                boolean listed = id.isEmpty();
                for (JsonElement p : payables) listed |= str(object(p.getAsJsonObject(), "user"), "_id").equals(id);
                if (listed) continue;
                JsonObject tech = b.store.find("users", id);
                JsonObject user = new JsonObject();
                user.addProperty("_id", id);
                user.addProperty("name", str(tech == null ? object(a.getAsJsonObject(), "user") : tech, "name"));
                if (tech != null && tech.has("pay")) user.add("pay", tech.get("pay"));
                JsonObject payable = new JsonObject();
                payable.addProperty("_id", newId());
                payable.add("user", user);
                resetPayable(invoice, payable);
                payables.add(payable);
            }
        }
    }

    private static void releaseWorkOrders(Backend b, String invoiceId) {
        for (JsonObject wo : b.store.all(WORK_ORDERS)) {
            if (str(wo, "invoice").equals(invoiceId)) wo.remove("invoice");
        }
    }

    static JsonObject unpaid() {
        JsonObject payment = new JsonObject();
        payment.addProperty("paid", "unpaid");
        payment.add("method", new JsonArray());
        payment.addProperty("notes", "");
        payment.addProperty("amount", 0);
        payment.addProperty("tipAmount", 0);
        return payment;
    }

    private static boolean sameCurrency(JsonObject params, JsonObject doc) {
        String currency = str(params, "currency");
        return currency.isEmpty() || str(doc, "currency").isEmpty() || currency.equalsIgnoreCase(str(doc, "currency"));
    }

    private static JsonObject params(Backend.Request req) {
        String raw = req.query("params");
        if (raw == null || raw.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(raw);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ---------------------------------------------------------------- e-mail and its history

    private static void registerEmails(Backend b) {
        registerEmail(b, "estimate", ESTIMATES, "estimates");
        registerEmail(b, "workorder", WORK_ORDERS, "workorders");
        registerEmail(b, "invoice", INVOICES, "invoices");
        // ?filter={"estimates"|"workorders"|"invoices":[id]}&skip=n, newest first, 20 a page.
        b.route("GET", "/api/v6/email", req -> {
            JsonObject filter = req.query("filter") == null ? new JsonObject()
                    : JsonParser.parseString(req.query("filter")).getAsJsonObject();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject email : b.store.all(EMAILS)) {
                if (!str(email, OWNER).equals(str(req.user, "companyId"))) continue;
                boolean match = true;
                for (String key : new String[]{"estimates", "workorders", "invoices"}) {
                    if (filter.has(key) && !filter.getAsJsonArray(key).contains(email.get(key + "Id"))) match = false;
                }
                if (match) found.add(email);
            }
            found.sort(Comparator.comparing((JsonObject e) -> str(e, "dateCreated")).reversed());
            int skip = req.query("skip") == null ? 0 : Integer.parseInt(req.query("skip"));
            return Backend.ok(wrap("emails", page(found, skip, 20)));
        });
    }

    /** Sends (records) one e-mail per recipient for each document the request names. */
    private static void registerEmail(Backend b, String path, String kind, String key) {
        b.route("POST", "/api/v6/email/" + path, req -> {
            JsonObject body = req.jsonObject();
            JsonArray emails = body.has("emails") && body.get("emails").isJsonArray() ? body.getAsJsonArray("emails") : new JsonArray();
            JsonArray ids = body.has("id") && body.get("id").isJsonArray() ? body.getAsJsonArray("id") : new JsonArray();
            if (emails.size() == 0) return Backend.fail(400, "No recipient");
            if (ids.size() == 0) return Backend.fail(400, "Nothing to send");
            for (JsonElement id : ids) {
                JsonObject doc = owned(b, req.user, kind, id.getAsString());
                if (doc == null) return Backend.fail(404, "Not found");
                doc.addProperty("beenEmailed", true);
                for (JsonElement to : emails) {
                    recordEmail(b, req.user, key + "Id", id.getAsString(), to.getAsString(), str(body, "subject"));
                }
            }
            return Backend.ok(null);
        });
    }

    static void recordEmail(Backend b, JsonObject user, String refKey, String refId, String to, String subject) {
        JsonObject email = new JsonObject();
        email.addProperty(refKey, refId);
        email.addProperty("toEmailAddress", to);
        email.addProperty("subject", subject);
        email.addProperty("status", to.contains("@") ? "delivered" : "bounced");
        email.addProperty("opensCount", 0);
        email.addProperty("dateCreated", now().substring(0, 19));
        email.addProperty(OWNER, str(user, "companyId"));
        b.store.insert(EMAILS, email);
    }

    // ---------------------------------------------------------------- PDF

    static List<String> documentLines(String title, JsonObject doc) {
        List<String> lines = new ArrayList<>();
        lines.add(title + " #" + str(doc, "number"));
        lines.add("Client: " + str(clientOf(doc), "name"));
        lines.add("Date: " + str(doc, "dateCreated"));
        for (JsonObject v : vehiclesOf(doc)) {
            lines.add(str(v, "year") + " " + str(v, "make") + " " + str(v, "model") + "  VIN " + str(v, "vin")
                    + "  " + String.format(Locale.US, "%.2f", dbl(v, "total")));
        }
        lines.add("Total: " + String.format(Locale.US, "%.2f", dbl(doc, "total")) + " " + str(doc, "currency"));
        lines.add(bool(doc, "status") ? "Open" : "Closed");
        return lines;
    }

    /** A one-page PDF holding the lines, for the app's viewer and print. */
    static Backend.Reply pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return new Backend.Reply(200, out.toString().getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
    }

    // ---------------------------------------------------------------- small helpers

    /** The field's object, or an empty one. */
    static JsonObject object(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The field's array, or an empty one. */
    static JsonArray array(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    static String str(JsonObject o, String field) {
        if (o == null) return "";
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static double dbl(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber() ? 0 : e.getAsDouble();
    }

    /** A status kept as true/false. */
    static boolean bool(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static int intOf(JsonObject o, String field) {
        return (int) dbl(o, field);
    }
}
