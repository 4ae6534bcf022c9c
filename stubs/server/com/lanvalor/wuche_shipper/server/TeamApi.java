package com.lanvalor.wuche_shipper.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.common.UrlContent;

import java.util.Arrays;
import java.util.List;

/**
 * The stand-in server's endpoints of goods sources and carrier groups. Drivers ("drivers") are
 * everyone's; groups ("teams") and published goods sources ("goodsSources") are kept per account.
 */
class TeamApi {
    static void register(StubServer server) {
        server.on("GET", UrlContent.VEHICLE_TEAM_URL, req -> {
            JsonObject account = server.account(req);
            if (account == null) {
                return Reply.fail(401, "请先登录");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement team : rows(server, "teams", account)) {
                JsonObject row = team.getAsJsonObject().deepCopy();
                row.addProperty("driverNames", driverNames(server, row.get("driverCodes").getAsString()));
                rows.add(row);
            }
            return Reply.ok(StubServer.page(rows, req));
        });
        server.on("DELETE", UrlContent.DELETE_VEHICLE_TEAM_URL, req -> {
            JsonObject account = server.account(req);
            if (account == null) {
                return Reply.fail(401, "请先登录");
            }
            List<String> codes = Arrays.asList(req.param("teamCodes").split(","));
            boolean removed = rows(server, "teams", account).asList()
                    .removeIf(team -> codes.contains(team.getAsJsonObject().get("code").getAsString()));
            return removed ? Reply.ok("删除成功", null) : Reply.fail(400, "分组不存在");
        });
        server.on("POST", UrlContent.ADD_VEHICLE_TEAM_URL, req -> {
            JsonObject account = server.account(req);
            if (account == null) {
                return Reply.fail(401, "请先登录");
            }
            String name = req.param("name").trim();
            if (name.isEmpty() || req.param("driverCodes").isEmpty()) {
                return Reply.fail(400, "请填写分组名称和成员");
            }
            for (String code : req.param("driverCodes").split(",")) {
                if (StubServer.find(server.state.getAsJsonArray("drivers"), "partyCode", code) == null) {
                    return Reply.fail(400, "司机不存在：" + code);
                }
            }
            JsonArray teams = rows(server, "teams", account);
            if (StubServer.find(teams, "name", name) != null) {
                return Reply.fail(400, "分组名称已存在");
            }
            JsonObject team = new JsonObject();
            team.addProperty("code", server.newCode("T"));
            team.addProperty("name", name);
            team.addProperty("driverCodes", req.param("driverCodes"));
            // The newest group comes first.
            teams.asList().add(0, team);
            return Reply.ok("添加成功", team);
        });
        server.on("GET", UrlContent.CARRIER_GROUP_DRIVER_URL, req -> {
            if (server.account(req) == null) {
                return Reply.fail(401, "请先登录");
            }
            String search = req.param("searchInfo");
            JsonArray rows = new JsonArray();
            for (JsonElement driver : server.state.getAsJsonArray("drivers")) {
                JsonObject row = driver.getAsJsonObject();
                if (row.get("name").getAsString().contains(search) || row.get("phone").getAsString().contains(search)) {
                    rows.add(row);
                }
            }
            return Reply.ok(StubServer.page(rows, req));
        });
        server.on("POST", UrlContent.RELEASE_SOURCE_URL, req -> {
            JsonObject account = server.account(req);
            if (account == null) {
                return Reply.fail(401, "请先登录");
            }
            for (String key : new String[]{"shipperName", "consigneeName", "goodsName", "cargoNumber", "freightUnitPrice", "startTime", "endTime"}) {
                if (req.param(key).isEmpty()) {
                    return Reply.fail(400, "货源信息不完整");
                }
            }
            if (req.param("endTime").compareTo(req.param("startTime")) < 0) {
                return Reply.fail(400, "截止时间不能早于装货时间");
            }
            String teamCode = req.param("teamCode");
            if (!teamCode.isEmpty() && StubServer.find(rows(server, "teams", account), "code", teamCode) == null) {
                return Reply.fail(400, "承运分组不存在");
            }
            JsonObject source = new JsonObject();
            source.addProperty("code", server.newCode("G"));
            req.params.forEach(source::addProperty);
            rows(server, "goodsSources", account).add(source);
            return Reply.ok("发布成功", source);
        });
    }

    /** The account's rows under the state key, made empty on first use. */
    private static JsonArray rows(StubServer server, String key, JsonObject account) {
        JsonObject byAccount = server.state.getAsJsonObject(key);
        String code = account.get("code").getAsString();
        if (!byAccount.has(code)) {
            byAccount.add(code, new JsonArray());
        }
        return byAccount.getAsJsonArray(code);
    }

    private static String driverNames(StubServer server, String driverCodes) {
        StringBuilder names = new StringBuilder();
        for (String code : driverCodes.split(",")) {
            JsonObject driver = StubServer.find(server.state.getAsJsonArray("drivers"), "partyCode", code);
            if (driver != null) {
                names.append(names.length() == 0 ? "" : ",").append(driver.get("name").getAsString());
            }
        }
        return names.toString();
    }
}
