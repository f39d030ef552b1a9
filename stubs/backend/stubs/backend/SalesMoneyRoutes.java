/*
 * Stand-in backend: payments (offline ones count at once; a card payment waits for Stripe, which
 * can't be reached here, so it stays pending unless a card reader processed it), receipts, the
 * reader's connection token, Stripe's side for the Terminal stand-in (a processed intent), client
 * statements with their PDF, and the sales, tech-pay and service reports with their PDF and
 * e-mail. Everything is worked out from the invoices and payments the app stored.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.SalesRoutes.INVOICES;
import static stubs.backend.SalesRoutes.OWNER;
import static stubs.backend.SalesRoutes.clientOf;
import static stubs.backend.SalesRoutes.companyDocs;
import static stubs.backend.SalesRoutes.dbl;
import static stubs.backend.SalesRoutes.now;
import static stubs.backend.SalesRoutes.owned;
import static stubs.backend.SalesRoutes.str;
import static stubs.backend.SalesRoutes.wrap;

/**
 * Payments feed the other routes through the invoices: creating, deactivating or processing a
 * payment is followed by updateInvoicePayment on its invoice when that invoice is found. That call
 * rebuilds the invoice's payment summary from the stored payments, skipping pending ones. The
 * statement and report routes then read what is owed through balance, so they count a card payment
 * only after the terminal process route has marked it succeeded. The terminal call and the
 * statement PDF are registered with open and, unlike the other routes, do not read req.user: the
 * terminal call finds its company through the stored connection token.
 */
public final class SalesMoneyRoutes {
    static final String PAYMENTS = "payments";
    static final String STATEMENTS = "statements";
    static final String RECEIPTS = "receipts";
    static final String CONNECTION_TOKENS = "connectionTokens";

    private SalesMoneyRoutes() {
    }

    static void register(Backend b) {
        registerPayments(b);
        registerStatements(b);
        registerReports(b);
    }

    // ---------------------------------------------------------------- payments

    private static void registerPayments(Backend b) {
        b.route("POST", "/api/v6/payments", req -> {
            JsonObject body = req.jsonObject();
            JsonObject invoice = owned(b, req.user, INVOICES, str(body, "invoice"));
            if (invoice == null) return Backend.fail(404, "No such invoice");
            if (dbl(body, "amount") <= 0) return Backend.fail(400, "The amount must be more than 0");
            if (str(body, "method").isEmpty()) return Backend.fail(400, "Choose a payment method");
            JsonObject payment = body.deepCopy();
            boolean offline = "offline".equals(str(body, "status"));
            // A card payment is pending until Stripe confirms it: only a reader's does here (below).
            payment.addProperty("status", offline ? "offline" : "pending");
            payment.addProperty("active", true);
            payment.addProperty("dateCreated", now());
            payment.addProperty(OWNER, str(req.user, "companyId"));
            b.store.insert(PAYMENTS, payment);
            updateInvoicePayment(b, invoice);
            JsonObject data = new JsonObject();
            data.add("_id", payment.get("_id"));
            // The payment intent's secret in Stripe's form, pi_<id>_secret_<secret>.
            if (!offline) data.addProperty("clientSecret", "pi_" + str(payment, "_id") + "_secret_" + SalesRoutes.newId());
            return Backend.ok(data);
        });
        // ?filter={"invoice", "active", "status":{"$in":[...]}}&skip&limit
        b.route("GET", "/api/v6/payments", req -> {
            JsonObject filter = req.query("filter") == null ? new JsonObject()
                    : JsonParser.parseString(req.query("filter")).getAsJsonObject();
            JsonArray statuses = filter.has("status") ? filter.getAsJsonObject("status").getAsJsonArray("$in") : null;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : b.store.all(PAYMENTS)) {
                if (!str(p, OWNER).equals(str(req.user, "companyId"))) continue;
                if (filter.has("invoice") && !str(p, "invoice").equals(str(filter, "invoice"))) continue;
                if (filter.has("active") && p.get("active").getAsBoolean() != filter.get("active").getAsBoolean()) continue;
                if (statuses != null && !statuses.contains(p.get("status"))) continue;
                found.add(p);
            }
            found.sort(Comparator.comparing((JsonObject p) -> str(p, "dateCreated")).reversed());
            int skip = req.query("skip") == null ? 0 : Integer.parseInt(req.query("skip"));
            int limit = req.query("limit") == null ? 0 : Integer.parseInt(req.query("limit"));
            return Backend.ok(SalesRoutes.page(found, skip, limit));
        });
        b.route("DELETE", "/api/v6/payments/([^/]+)", req -> {
            JsonObject payment = b.store.find(PAYMENTS, req.param(1));
            if (payment == null || !str(payment, OWNER).equals(str(req.user, "companyId"))) {
                return Backend.fail(404, "Not found");
            }
            payment.addProperty("active", false);
            JsonObject invoice = b.store.find(INVOICES, str(payment, "invoice"));
            if (invoice != null) updateInvoicePayment(b, invoice);
            return Backend.ok(null);
        });
        b.route("PUT", "/api/v6/payments/([^/]+)/sendReceipt", req -> {
            JsonObject payment = b.store.find(PAYMENTS, req.param(1));
            if (payment == null || !str(payment, OWNER).equals(str(req.user, "companyId"))) {
                return Backend.fail(404, "Not found");
            }
            JsonObject body = req.jsonObject();
            if (str(body, "email").isEmpty() && str(body, "phone").isEmpty()) {
                return Backend.fail(400, "Enter an e-mail address or a phone number");
            }
            JsonObject receipt = body.deepCopy();
            receipt.addProperty("payment", req.param(1));
            receipt.addProperty("dateCreated", now());
            b.store.insert(RECEIPTS, receipt);
            return Backend.ok(null);
        });
        // The card reader's connection token (the Terminal stand-in asks for it on discovery),
        // kept with the company whose reader it lets in.
        b.route("GET", "/api/v6/payments/connectionToken", req -> {
            JsonObject token = new JsonObject();
            token.addProperty("token", "pst_" + SalesRoutes.newId());
            token.addProperty(OWNER, str(req.user, "companyId"));
            b.store.insert(CONNECTION_TOKENS, token);
            JsonObject data = new JsonObject();
            data.add("token", token.get("token"));
            return Backend.ok(data);
        });
        // Stripe's side, for the Terminal stand-in (its stripe.api setting): the intent a reader
        // processed, with that reader's connection token, counts its pending card payment.
        b.open("POST", "/terminal/payment_intents/([^/]+)/process", req -> {
            String bearer = req.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", "");
            JsonObject token = b.store.findBy(CONNECTION_TOKENS, "token", bearer);
            if (token == null) return Backend.fail(401, "Unknown connection token");
            JsonObject payment = null;
            for (JsonObject p : b.store.all(PAYMENTS)) {
                if (req.param(1).equals("pi_" + str(p, "_id")) && str(p, OWNER).equals(str(token, OWNER))) payment = p;
            }
            if (payment == null) return Backend.fail(404, "No such payment intent");
            if (!"pending".equals(str(payment, "status"))) return Backend.fail(400, "This payment is already " + str(payment, "status"));
            payment.addProperty("status", "succeeded");
            JsonObject invoice = b.store.find(INVOICES, str(payment, "invoice"));
            if (invoice != null) updateInvoicePayment(b, invoice);
            return Backend.ok(null);
        });
    }

    /** The invoice's payment summary from its active, counted payments. */
    static void updateInvoicePayment(Backend b, JsonObject invoice) {
        double paid = 0;
        double tips = 0;
        JsonArray methods = new JsonArray();
        for (JsonObject p : b.store.all(PAYMENTS)) {
            if (!str(p, "invoice").equals(str(invoice, "_id")) || !p.get("active").getAsBoolean()
                    || "pending".equals(str(p, "status"))) continue;
            paid += dbl(p, "amount");
            tips += dbl(p, "tipAmount");
            if (!methods.contains(p.get("method"))) methods.add(p.get("method"));
        }
        JsonObject payment = invoice.has("payment") && invoice.get("payment").isJsonObject()
                ? invoice.getAsJsonObject("payment") : SalesRoutes.unpaid();
        payment.addProperty("amount", paid);
        payment.addProperty("tipAmount", tips);
        payment.add("method", methods);
        payment.addProperty("paid", paid <= 0 ? "unpaid" : paid + 0.005 >= dbl(invoice, "total") ? "paid" : "partial");
        invoice.add("payment", payment);
        invoice.addProperty("tipAmount", tips);
    }

    static double balance(JsonObject invoice) {
        JsonElement payment = invoice.get("payment");
        double paid = payment != null && payment.isJsonObject() ? dbl(payment.getAsJsonObject(), "amount") : 0;
        return dbl(invoice, "total") - paid;
    }

    // ---------------------------------------------------------------- statements

    private static void registerStatements(Backend b) {
        // Clients with invoices, each with what it owes per currency.
        b.route("GET", "/api/v6/statement", req -> {
            Map<String, JsonObject> clients = new LinkedHashMap<>();
            for (JsonObject invoice : companyDocs(b, req.user, INVOICES)) {
                JsonObject client = clientOf(invoice);
                String id = str(client, "_id");
                if (id.isEmpty()) continue;
                JsonObject entry = clients.computeIfAbsent(id, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", id);
                    o.addProperty("name", str(client, "name"));
                    o.addProperty("category", str(client, "category"));
                    o.addProperty("currency", str(invoice, "currency"));
                    o.add("total", new JsonArray());
                    return o;
                });
                addToTotal(entry.getAsJsonArray("total"), str(invoice, "currency"), balance(invoice));
            }
            return Backend.ok(wrap("clients", toArray(new ArrayList<>(clients.values()))));
        });
        b.route("GET", "/api/v6/statement/client/([^/]+)", req -> {
            List<JsonObject> found = new ArrayList<>();
            String currency = "";
            for (JsonObject s : b.store.all(STATEMENTS)) {
                if (str(s, OWNER).equals(str(req.user, "companyId")) && str(s, "client").equals(req.param(1))) {
                    found.add(s);
                    currency = str(s, "currency");
                }
            }
            found.sort(Comparator.comparing((JsonObject s) -> str(s, "dateCreated")).reversed());
            int skip = req.query("skip") == null ? 0 : Integer.parseInt(req.query("skip"));
            int limit = req.query("limit") == null ? 0 : Integer.parseInt(req.query("limit"));
            JsonObject data = new JsonObject();
            data.addProperty("currency", currency);
            data.add("statements", SalesRoutes.page(found, skip, limit));
            return Backend.ok(data);
        });
        // {"dateRange":{"startDate","endDate"}, "currency", "client", "language"}: what the client
        // owes on the invoices of that currency dated in the range.
        b.route("POST", "/api/v6/statement", req -> {
            JsonObject body = req.jsonObject();
            JsonObject range = body.has("dateRange") && body.get("dateRange").isJsonObject()
                    ? body.getAsJsonObject("dateRange") : new JsonObject();
            String start = day(str(range, "startDate"));
            String end = day(str(range, "endDate"));
            if (start.isEmpty() || end.isEmpty() || start.compareTo(end) > 0) {
                return Backend.fail(400, "Choose a valid date range");
            }
            double amount = 0;
            for (JsonObject invoice : companyDocs(b, req.user, INVOICES)) {
                String date = day(str(invoice, "dateCreated"));
                if (!str(clientOf(invoice), "_id").equals(str(body, "client"))) continue;
                if (!str(body, "currency").isEmpty() && !str(body, "currency").equalsIgnoreCase(str(invoice, "currency"))) continue;
                if (date.compareTo(start) < 0 || date.compareTo(end) > 0) continue;
                amount += balance(invoice);
            }
            int number = 0;
            for (JsonObject s : b.store.all(STATEMENTS)) {
                if (str(s, OWNER).equals(str(req.user, "companyId"))) number++;
            }
            JsonObject statement = new JsonObject();
            statement.addProperty("client", str(body, "client"));
            statement.addProperty("currency", str(body, "currency"));
            statement.addProperty("amount", amount);
            statement.addProperty("number", String.valueOf(number + 1));
            statement.add("dateRange", range);
            statement.addProperty("dateCreated", now());
            statement.addProperty("languageType", str(body, "language"));
            statement.addProperty(OWNER, str(req.user, "companyId"));
            b.store.insert(STATEMENTS, statement);
            statement.addProperty("pdf", "statement-" + str(statement, "_id") + ".pdf");
            return Backend.ok(wrap("statement", statement));
        });
        b.route("DELETE", "/api/v6/statement", req -> {
            JsonObject s = ownedStatement(b, req.user, str(req.jsonObject(), "_id"));
            if (s == null) return Backend.fail(404, "Not found");
            b.store.delete(STATEMENTS, str(s, "_id"));
            return Backend.ok(null);
        });
        b.route("POST", "/api/v6/email/statement/([^/]+)", req -> {
            JsonObject s = ownedStatement(b, req.user, req.param(1));
            if (s == null) return Backend.fail(404, "Not found");
            JsonObject body = req.jsonObject();
            JsonArray emails = body.has("emails") && body.get("emails").isJsonArray() ? body.getAsJsonArray("emails") : new JsonArray();
            if (emails.size() == 0) return Backend.fail(400, "No recipient");
            for (JsonElement to : emails) {
                SalesRoutes.recordEmail(b, req.user, "statementsId", req.param(1), to.getAsString(), str(body, "subject"));
            }
            s.addProperty("lastEmailed", now());
            return Backend.ok(null);
        });
        // The statement's PDF, where the app's storage and print-file URLs point.
        b.open("GET", "(?:/files)?/statement-([^/]+)\\.pdf", req -> {
            JsonObject s = b.store.find(STATEMENTS, req.param(1));
            if (s == null) return Backend.fail(404, "Not found");
            List<String> lines = new ArrayList<>();
            lines.add("Statement #" + str(s, "number"));
            JsonObject range = s.getAsJsonObject("dateRange");
            lines.add("From " + str(range, "startDate") + " to " + str(range, "endDate"));
            lines.add("Amount due: " + String.format(Locale.US, "%.2f", dbl(s, "amount")) + " " + str(s, "currency"));
            return SalesRoutes.pdf(lines);
        });
    }

    private static JsonObject ownedStatement(Backend b, JsonObject user, String id) {
        JsonObject s = b.store.find(STATEMENTS, id);
        return s != null && str(s, OWNER).equals(str(user, "companyId")) ? s : null;
    }

    private static void addToTotal(JsonArray totals, String currency, double amount) {
        for (JsonElement e : totals) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "currency").equalsIgnoreCase(currency)) {
                t.addProperty("amount", dbl(t, "amount") + amount);
                return;
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("currency", currency);
        t.addProperty("amount", amount);
        totals.add(t);
    }

    // ---------------------------------------------------------------- reports

    private static void registerReports(Backend b) {
        // What the report filters offer: the company's techs and clients.
        b.route("GET", "/api/v6/reports", req -> {
            JsonArray techs = new JsonArray();
            for (JsonObject u : b.store.all("users")) {
                if (str(u, "companyId").equals(str(req.user, "companyId"))) {
                    JsonObject t = new JsonObject();
                    t.add("_id", u.get("_id"));
                    t.add("name", u.get("name"));
                    t.add("email", u.get("email"));
                    t.add("admin", u.get("admin"));
                    t.add("permission", u.get("permission"));
                    techs.add(t);
                }
            }
            Map<String, JsonObject> clients = new LinkedHashMap<>();
            for (JsonObject c : b.store.all("clients")) {
                if (str(c, OWNER).equals(str(req.user, "companyId"))) clients.put(str(c, "_id"), c);
            }
            for (JsonObject invoice : companyDocs(b, req.user, INVOICES)) {
                JsonObject c = clientOf(invoice);
                if (!str(c, "_id").isEmpty()) clients.putIfAbsent(str(c, "_id"), c);
            }
            JsonObject data = new JsonObject();
            data.add("techs", techs);
            data.add("clients", toArray(new ArrayList<>(clients.values())));
            return Backend.ok(data);
        });
        b.route("POST", "/api/v6/reports", req -> {
            JsonObject body = req.jsonObject();
            List<JsonObject> invoices = reportInvoices(b, req.user, body);
            // The services report: the screen asks for "services", the e-mail for "service".
            if (str(body, "type").startsWith("service")) {
                JsonObject data = new JsonObject();
                double total = 0;
                double tax = 0;
                double discounts = 0;
                for (JsonObject invoice : invoices) {
                    total += dbl(invoice, "total");
                    tax += dbl(invoice, "tax");
                    discounts -= dbl(invoice, "discountFlat");
                    for (JsonObject vehicle : SalesRoutes.vehiclesOf(invoice)) addServices(data, vehicle);
                }
                data.addProperty("total", total);
                data.addProperty("tax", tax);
                data.addProperty("discounts", discounts);
                return Backend.ok(data);
            }
            return Backend.ok(reportRows(invoices));
        });
        b.route("POST", "/api/v6/pdf/reports", req -> {
            JsonObject body = req.jsonObject();
            List<String> lines = new ArrayList<>();
            lines.add("Report (" + str(body, "type") + ") " + day(str(body, "startDate")) + " - " + day(str(body, "endDate")));
            double total = 0;
            for (JsonElement row : reportRows(reportInvoices(b, req.user, body))) {
                JsonObject r = row.getAsJsonObject();
                lines.add(day(str(r, "dateCreated")) + "  " + str(r, "client") + "  "
                        + String.format(Locale.US, "%.2f", dbl(r, "total")) + " " + str(r, "currency"));
                total += dbl(r, "total");
            }
            lines.add("Total: " + String.format(Locale.US, "%.2f", total));
            return SalesRoutes.pdf(lines);
        });
        b.route("POST", "/api/v6/email/reports", req -> {
            JsonObject body = req.jsonObject();
            JsonArray emails = body.has("email") && body.get("email").isJsonArray() ? body.getAsJsonArray("email") : new JsonArray();
            if (emails.size() == 0) return Backend.fail(400, "No recipient");
            for (JsonElement to : emails) {
                SalesRoutes.recordEmail(b, req.user, "reportsId", str(body, "type"), to.getAsString(), "Report");
            }
            return Backend.ok(null);
        });
    }

    /** Vehicle service fields and the services report's keys for them. */
    private static final String[][] SERVICE_KEYS = {{"pdr", "pdr"}, {"removeInstall", "RI"}, {"wheels", "wheels"},
            {"paintAndBody", "paint"}, {"misc", "misc"}, {"hail", "hail"}, {"priceADent", "priceADent"}, {"glass", "glass"},
            {"tint", "tint"}, {"interior", "interior"}, {"detail", "detail"}, {"ppfVinyl", "ppfVinyl"}};
    private static final String[] PART_SOURCES = {"oem", "aftermarket", "used", "other", "oem manual entry"};

    /** Adds a vehicle's service amounts (a service's "amount", or its rows' amounts) and its parts by source. */
    private static void addServices(JsonObject data, JsonObject vehicle) {
        for (String[] key : SERVICE_KEYS) {
            double amount = 0;
            JsonElement service = vehicle.get(key[0]);
            if (service != null && service.isJsonArray()) {
                for (JsonElement row : service.getAsJsonArray()) if (row.isJsonObject()) amount += dbl(row.getAsJsonObject(), "amount");
            } else if (service != null && service.isJsonObject()) {
                amount = dbl(service.getAsJsonObject(), "amount");
            }
            data.addProperty(key[1], (data.has(key[1]) ? data.get(key[1]).getAsDouble() : 0) + amount);
        }
        JsonElement parts = vehicle.get("parts");
        if (parts == null || !parts.isJsonArray()) return;
        if (!data.has("parts")) data.add("parts", new JsonObject());
        for (JsonElement e : parts.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject part = e.getAsJsonObject();
            String source = str(part, "clas").toLowerCase(Locale.US);
            if (!java.util.Arrays.asList(PART_SOURCES).contains(source)) source = "other";
            JsonObject item = data.getAsJsonObject("parts").has(source) ? data.getAsJsonObject("parts").getAsJsonObject(source) : new JsonObject();
            item.addProperty("list", dbl(item, "list") + dbl(part, "amount"));
            item.addProperty("cost", dbl(item, "cost") + dbl(part, "cost"));
            item.addProperty("profit", dbl(item, "profit") + dbl(part, "amount") - dbl(part, "cost"));
            data.getAsJsonObject("parts").add(source, item);
        }
    }

    /** The company's invoices dated in the request's range, of its clients, currencies and techs. */
    private static List<JsonObject> reportInvoices(Backend b, JsonObject user, JsonObject body) {
        Instant start = instant(str(body, "startDate"));
        Instant end = instant(str(body, "endDate"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject invoice : companyDocs(b, user, INVOICES)) {
            Instant date = instant(str(invoice, "dateCreated"));
            if (start != null && date != null && date.isBefore(start)) continue;
            if (end != null && date != null && date.isAfter(end)) continue;
            if (!listed(body, "client", str(clientOf(invoice), "_id"))) continue;
            if (!listed(body, "currency", str(invoice, "currency"))) continue;
            if (body.has("tech") && body.get("tech").isJsonArray() && !hasTech(invoice, body.getAsJsonArray("tech"))) continue;
            out.add(invoice);
        }
        out.sort(Comparator.comparing((JsonObject i) -> str(i, "dateCreated")));
        return out;
    }

    private static JsonArray reportRows(List<JsonObject> invoices) {
        JsonArray rows = new JsonArray();
        for (JsonObject invoice : invoices) {
            JsonObject row = new JsonObject();
            row.addProperty("dateCreated", str(invoice, "dateCreated"));
            row.addProperty("total", dbl(invoice, "total"));
            row.addProperty("client", str(clientOf(invoice), "name"));
            row.addProperty("currency", str(invoice, "currency"));
            row.addProperty("totalUnpaid", balance(invoice));
            row.addProperty("totalOwed", SalesRoutes.bool(invoice, "status") ? 0 : balance(invoice));
            rows.add(row);
        }
        return rows;
    }

    private static boolean listed(JsonObject body, String field, String value) {
        JsonElement list = body.get(field);
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return true;
        boolean any = false;
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonPrimitive()) continue;
            any = true;
            if (e.getAsString().equalsIgnoreCase(value)) return true;
        }
        // A list of nulls (nothing chosen) filters nothing.
        return !any;
    }

    private static boolean hasTech(JsonObject invoice, JsonArray techs) {
        if (techs.size() == 0) return true;
        for (JsonObject v : SalesRoutes.vehiclesOf(invoice)) {
            JsonElement assigned = v.get("assignedTo");
            if (assigned == null || !assigned.isJsonArray()) continue;
            for (JsonElement a : assigned.getAsJsonArray()) {
                if (!a.isJsonObject()) continue;
                if (techs.contains(new com.google.gson.JsonPrimitive(SalesRoutes.assignedUser(a.getAsJsonObject())))) return true;
            }
        }
        return false;
    }

    /** An ISO date-time with an offset or Z (or a bare day), or null. */
    static Instant instant(String iso) {
        try {
            return OffsetDateTime.parse(iso).toInstant();
        } catch (DateTimeParseException e) {
            return iso.length() >= 10 ? LocalDate.parse(iso.substring(0, 10)).atStartOfDay().toInstant(ZoneOffset.UTC) : null;
        }
    }

    /** The yyyy-MM-dd of an ISO date (or "" when there is none). */
    static String day(String iso) {
        return iso.length() >= 10 ? iso.substring(0, 10) : "";
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }
}
