package com.lanvalor.wuche_shipper.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.common.UrlContent;

import java.util.Arrays;
import java.util.List;

/**
 * The stand-in server's endpoints of common routes: the account's routes under "commonRoutes",
 * listed (searched by name, phone or address), added, changed and deleted.
 */
class RouteApi {
    private static final List<String> SEARCHED = Arrays.asList("consignorName", "consignorPhone",
            "consignorAddress", "consignorDetailAddress", "consigneeName", "consigneePhone",
            "consigneeAddress", "consigneeDetailAddress");
    private static final List<String> FIELDS = Arrays.asList("consignorName", "consignorPhone",
            "consignorAddress", "consignorDetailAddress", "consignorCountyCode", "consigneeName",
            "consigneePhone", "consigneeAddress", "consigneeDetailAddress", "consigneeCountyCode",
            "shipperLatitude", "shipperLongitude", "consigneeLatitude", "consigneeLongitude");

    static void register(StubServer server) {
        server.on("GET", UrlContent.COMMON_ROUTE_URL, req -> {
            JsonArray routes = routes(server, req);
            if (routes == null) {
                return Reply.fail(401, "请先登录");
            }
            JsonArray found = new JsonArray();
            for (JsonElement route : routes) {
                for (String key : SEARCHED) {
                    JsonElement value = route.getAsJsonObject().get(key);
                    if (value != null && value.getAsString().contains(req.param("searchInfo"))) {
                        found.add(route);
                        break;
                    }
                }
            }
            return Reply.ok(StubServer.page(found, req));
        });
        server.on("POST", UrlContent.COMMON_ROUTE_URL, req -> {
            JsonArray routes = routes(server, req);
            if (routes == null) {
                return Reply.fail(401, "请先登录");
            }
            JsonObject route = new JsonObject();
            route.addProperty("code", server.newCode("R"));
            fill(route, req);
            // The newest route comes first.
            JsonArray all = new JsonArray();
            all.add(route);
            all.addAll(routes);
            server.state.getAsJsonObject("commonRoutes").add(server.account(req).get("code").getAsString(), all);
            return Reply.ok("添加成功", route);
        });
        server.on("PUT", UrlContent.COMMON_ROUTE_URL, req -> {
            JsonArray routes = routes(server, req);
            if (routes == null) {
                return Reply.fail(401, "请先登录");
            }
            JsonObject route = StubServer.find(routes, "code", req.param("code"));
            if (route == null) {
                return Reply.fail(400, "路线不存在");
            }
            fill(route, req);
            return Reply.ok("修改成功", route);
        });
        server.on("DELETE", UrlContent.COMMON_ROUTE_URL, req -> {
            JsonArray routes = routes(server, req);
            if (routes == null) {
                return Reply.fail(401, "请先登录");
            }
            for (String code : req.param("codes").split(",")) {
                JsonObject route = StubServer.find(routes, "code", code);
                if (route == null) {
                    return Reply.fail(400, "路线不存在");
                }
                routes.remove(route);
            }
            return Reply.ok("删除成功", null);
        });
    }

    /** The routes of the request's account, or null without a session. */
    private static JsonArray routes(StubServer server, Req req) {
        JsonObject account = server.account(req);
        if (account == null) {
            return null;
        }
        JsonObject all = server.state.getAsJsonObject("commonRoutes");
        if (!all.has(account.get("code").getAsString())) {
            all.add(account.get("code").getAsString(), new JsonArray());
        }
        return all.getAsJsonArray(account.get("code").getAsString());
    }

    /** Sets the fields sent; coordinates come only in map mode, so unsent ones keep their value. */
    private static void fill(JsonObject route, Req req) {
        for (String key : FIELDS) {
            if (req.params.containsKey(key)) {
                route.addProperty(key, req.param(key));
            }
        }
    }
}
