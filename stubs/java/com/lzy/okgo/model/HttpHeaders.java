package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Stand-in for OkGo's request headers (OkGo is not served by a registry), with only the members
 * the app calls. A null value is not sent.
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value != null) {
            headersMap.put(key, value);
        }
    }

    public void clear() {
        headersMap.clear();
    }
}
