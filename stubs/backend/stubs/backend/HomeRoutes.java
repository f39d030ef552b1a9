/*
 * Stand-in backend, settings part: subcontracting (a company invites users by e-mail, turns their
 * access on and off; a user switches into a company that subcontracts them and back, each time
 * with a new access token) and the resource documents the settings screens print.
 *
 * A subcontract record: companyId (the company that invited), userId (the user invited), active,
 * permission {value}. While a user works for another company, the user record's companyId,
 * permission and admin are that company's, and originCompanyId/originPermission/originAdmin keep
 * the user's own; the session sent with each reply follows from that.
 *
 * Resource documents are what a test stores with addFile; the app asks for them under
 * /files/resources/..., optionally with a language.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

public final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/v6/subcontracts", req -> {
            String userId = id(req.user);
            JsonArray subcontractees = new JsonArray();
            JsonArray subcontracts = new JsonArray();
            for (JsonObject sub : b.store.all("subcontracts")) {
                if (SessionRoutes.str(sub, "companyId").equals(SessionRoutes.str(req.user, "companyId"))) {
                    subcontractees.add(subcontractee(b, sub));
                }
                if (SessionRoutes.str(sub, "userId").equals(userId)) {
                    subcontracts.add(subcontract(b, sub, req.user));
                }
            }
            JsonObject data = new JsonObject();
            data.add("subcontracts", subcontracts);
            data.add("subcontractees", subcontractees);
            return Backend.ok(data);
        });
        b.route("POST", "/api/v6/subcontracts", req -> {
            String email = SessionRoutes.str(req.jsonObject(), "email").trim();
            JsonObject invited = b.store.findBy("users", "email", email);
            if (invited == null) {
                return Backend.fail(404, "No account uses " + email);
            }
            String companyId = SessionRoutes.str(req.user, "companyId");
            for (JsonObject sub : b.store.all("subcontracts")) {
                if (SessionRoutes.str(sub, "companyId").equals(companyId)
                        && SessionRoutes.str(sub, "userId").equals(id(invited))) {
                    return Backend.fail(400, email + " already works for this company");
                }
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("companyId", companyId);
            sub.addProperty("userId", id(invited));
            sub.addProperty("active", true);
            JsonObject permission = new JsonObject();
            permission.addProperty("value", 2);
            sub.add("permission", permission);
            b.store.insert("subcontracts", sub);
            JsonObject data = new JsonObject();
            data.add("user", subcontractee(b, sub));
            return Backend.ok(data);
        });
        // Turns a subcontractor's access on or off; only the company that invited them may.
        b.route("PUT", "/api/v6/subcontracts", req -> {
            JsonObject body = req.jsonObject();
            JsonObject sub = b.store.find("subcontracts", SessionRoutes.str(body, "_id"));
            if (sub == null || !SessionRoutes.str(sub, "companyId").equals(SessionRoutes.str(req.user, "companyId"))) {
                return Backend.fail(404, "No such subcontract");
            }
            JsonObject changes = new JsonObject();
            changes.add("active", body.get("active"));
            b.store.update("subcontracts", id(sub), changes);
            return Backend.ok(null);
        });
        b.route("POST", "/api/v6/subcontracts/changeCompany", req -> {
            JsonObject sub = b.store.find("subcontracts", SessionRoutes.str(req.jsonObject(), "_id"));
            if (sub == null || !SessionRoutes.str(sub, "userId").equals(id(req.user))) {
                return Backend.fail(404, "No such subcontract");
            }
            JsonObject user = req.user;
            if (!user.has("originCompanyId")) {
                user.add("originCompanyId", user.get("companyId"));
                user.add("originPermission", user.get("permission"));
                user.add("originAdmin", user.get("admin"));
            }
            user.add("companyId", sub.get("companyId"));
            user.add("permission", sub.get("permission"));
            user.addProperty("admin", false);
            return tokenReply(b, user);
        });
        b.route("DELETE", "/api/v6/subcontracts/changeCompany", req -> {
            JsonObject user = req.user;
            if (user.has("originCompanyId")) {
                user.add("companyId", user.remove("originCompanyId"));
                user.add("permission", user.remove("originPermission"));
                user.add("admin", user.remove("originAdmin"));
            }
            return tokenReply(b, user);
        });
        b.open("GET", "/files/resources/(.+)", req -> {
            String path = "resources/" + req.param(1);
            String lang = req.query("lang");
            for (JsonObject file : b.store.all("files")) {
                if (SessionRoutes.str(file, "path").equals(path)
                        && SessionRoutes.str(file, "lang").equals(lang == null ? "" : lang)) {
                    return Base64.getDecoder().decode(SessionRoutes.str(file, "data"));
                }
            }
            return Backend.fail(404, "No file " + path);
        });
    }

    /** Stores a document served under https://storage.example/files/{path} (lang null: none). */
    public static void addFile(Backend b, String path, String lang, byte[] content) {
        JsonObject file = new JsonObject();
        file.addProperty("path", path);
        if (lang != null) file.addProperty("lang", lang);
        file.addProperty("data", Base64.getEncoder().encodeToString(content));
        b.store.insert("files", file);
    }

    private static JsonObject tokenReply(Backend b, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", b.store.newToken(id(user)));
        return Backend.ok(data);
    }

    /** An invited user as the inviting company lists them, with the subcontract. */
    private static JsonObject subcontractee(Backend b, JsonObject sub) {
        JsonObject user = b.store.find("users", SessionRoutes.str(sub, "userId"));
        JsonObject o = new JsonObject();
        o.add("_id", user.get("_id"));
        o.add("name", user.get("name"));
        o.add("email", user.get("email"));
        o.add("subcontract", publicSubcontract(sub));
        return o;
    }

    /** A company the user works for, as that user lists it. */
    private static JsonObject subcontract(Backend b, JsonObject sub, JsonObject user) {
        JsonObject o = publicSubcontract(sub);
        o.add("company", b.store.find("companies", SessionRoutes.str(sub, "companyId")));
        o.addProperty("_using", SessionRoutes.str(sub, "companyId").equals(SessionRoutes.str(user, "companyId")));
        return o;
    }

    private static JsonObject publicSubcontract(JsonObject sub) {
        JsonObject o = new JsonObject();
        o.add("_id", sub.get("_id"));
        o.add("active", sub.get("active"));
        o.add("permission", sub.get("permission"));
        return o;
    }

    private static String id(JsonObject record) {
        JsonElement e = record.get("_id");
        return e.getAsString();
    }
}
