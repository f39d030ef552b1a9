/*
 * Stand-in backend, UI foundation part: the photo store that the app's S3 uploader (base/AmazonS3)
 * puts files into when the setting mtb.s3 points it here. Path-style S3 requests:
 * PUT /{bucket}/{key} keeps the body under that bucket and key, GET /{bucket}/{key} gives it back
 * (the links AmazonS3.getS3Link builds), and GET /files/{key} a photo of the photo bucket.
 * Buckets: the app's photo bucket and the payment-evidence bucket. S3 signs with its own
 * credentials, so these endpoints take no access_token.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class StorageRoutes {
    static final String BUCKETS = "(sample-photo-bucket|mobiletechrxus)";

    private StorageRoutes() {
    }

    static void register(Backend b) {
        b.open("PUT", "/" + BUCKETS + "/(.+)", req -> {
            String bucket = req.param(1);
            String key = req.param(2);
            byte[] data = isChunked(req) ? unchunk(req.body) : req.body;
            JsonObject object = find(b, bucket, key);
            if (object == null) {
                object = new JsonObject();
                object.addProperty("bucket", bucket);
                object.addProperty("key", key);
                object.addProperty("data", Base64.getEncoder().encodeToString(data));
                b.store.insert("s3objects", object);
            } else {
                JsonObject changes = new JsonObject();
                changes.addProperty("data", Base64.getEncoder().encodeToString(data));
                b.store.update("s3objects", object.get("_id").getAsString(), changes);
            }
            return new Backend.Reply(200, new byte[0], "application/xml");
        });
        b.open("GET", "/" + BUCKETS + "/(.+)", req -> {
            JsonObject object = find(b, req.param(1), req.param(2));
            if (object == null) {
                return new Backend.Reply(404, "<Error><Code>NoSuchKey</Code></Error>", "application/xml");
            }
            return Base64.getDecoder().decode(object.get("data").getAsString());
        });
        // The storage host's file of a photo key (a lead photo saved from its viewer): the photo the
        // app uploaded to the photo bucket.
        b.open("GET", "/files/([^/]+)", req -> {
            JsonObject photo = find(b, "sample-photo-bucket", req.param(1));
            if (photo == null) return Backend.fail(404, "No file " + req.param(1));
            return Base64.getDecoder().decode(photo.get("data").getAsString());
        });
    }

    /** A body sent in signed chunks (S3's aws-chunked encoding). */
    static boolean isChunked(Backend.Request req) {
        String sha = req.headers.get("x-amz-content-sha256");
        return sha != null && sha.startsWith("STREAMING-");
    }

    /** The data of an aws-chunked body: "hex-size;chunk-signature=...\r\n" + data + "\r\n", ending with size 0. */
    static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) lineEnd++;
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    /** The stored object of a bucket and key, or null. */
    static JsonObject find(Backend b, String bucket, String key) {
        for (JsonObject object : b.store.all("s3objects")) {
            if (bucket.equals(object.get("bucket").getAsString()) && key.equals(object.get("key").getAsString())) {
                return object;
            }
        }
        return null;
    }
}
