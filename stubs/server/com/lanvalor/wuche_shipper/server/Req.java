package com.lanvalor.wuche_shipper.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the stand-in server: its method, path, params (query, form and multipart text
 * fields together), uploaded files and headers.
 */
public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();

    Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** The param, or "" when it was not sent. */
    public String param(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public int intParam(String key, int otherwise) {
        try {
            return Integer.parseInt(param(key).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The last path segment, for URLs that end with an id. */
    public String tail() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
