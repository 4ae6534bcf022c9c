package com.lanvalor.wuche_shipper.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * A reply of the stand-in server: the app's JSON envelope {"status","msg","data"}, or raw bytes.
 */
public class Reply {
    final byte[] body;
    final String contentType;

    private Reply(byte[] body, String contentType) {
        this.body = body;
        this.contentType = contentType;
    }

    public static Reply ok(String msg, JsonElement data) {
        return json(0, msg, data);
    }

    public static Reply ok(JsonElement data) {
        return json(0, "成功", data);
    }

    public static Reply fail(int status, String msg) {
        return json(status, msg, null);
    }

    public static Reply json(int status, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        return new Reply(envelope.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public static Reply bytes(byte[] body, String contentType) {
        return new Reply(body, contentType);
    }

    public static Reply html(String page) {
        return new Reply(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
