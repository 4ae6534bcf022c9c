package com.lanvalor.wuche_shipper.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.common.UrlContent;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in server's endpoints of messages, comments, company members, waybill statistics and invoice requests.
 * Their rows are kept per account code under "messages", "comments", "workers" and "waybills".
 */
class ListApi {
    interface RowsHandler {
        Reply handle(Req req, JsonArray rows);
    }

    static void register(StubServer server) {
        on(server, "GET", UrlContent.MESSAGE_URL, "messages", (req, rows) -> Reply.ok(StubServer.page(rows, req)));
        on(server, "PUT", UrlContent.MESSAGE_URL, "messages", (req, rows) -> {
            JsonObject message = StubServer.find(rows, "code", req.param("code"));
            if (message == null) {
                return Reply.fail(400, "消息不存在");
            }
            message.addProperty("havaRead", "1");
            return Reply.ok("已读", null);
        });
        on(server, "GET", UrlContent.COMMENT_FORM_URL, "comments", (req, rows) -> Reply.ok(StubServer.page(
                filter(rows, row -> row.get("commentType").getAsString().equals(req.param("commentType"))), req)));
        on(server, "GET", UrlContent.PAYEE_URL, "workers", (req, rows) -> Reply.ok(StubServer.page(filter(rows,
                row -> Arrays.asList(req.param("staffTypes").split(",")).contains(row.get("staffType").getAsString())), req)));
        on(server, "DELETE", UrlContent.PAYEE_URL, "workers", (req, rows) -> {
            int before = rows.size();
            for (String code : req.param("codes").split(",")) {
                rows.remove(StubServer.find(rows, "code", code));
            }
            return rows.size() == before ? Reply.fail(400, "成员不存在") : Reply.ok("删除成功", null);
        });
        on(server, "POST", UrlContent.ADD_WORKERS_URL, "workers", (req, rows) -> {
            if (phoneTaken(server, req.param("phone"), "")) {
                return Reply.fail(400, "该手机号已存在");
            }
            JsonObject member = new JsonObject();
            member.addProperty("code", server.newCode("S"));
            rows.add(member);
            return saveWorker(member, req, "添加成功");
        });
        on(server, "PUT", UrlContent.ADD_WORKERS_URL, "workers", (req, rows) -> {
            JsonObject member = StubServer.find(rows, "code", req.param("code"));
            if (member == null) {
                return Reply.fail(400, "成员不存在");
            }
            if (phoneTaken(server, req.param("phone"), req.param("code"))) {
                return Reply.fail(400, "该手机号已存在");
            }
            return saveWorker(member, req, "修改成功");
        });
        on(server, "GET", UrlContent.WAYBILL_LIST_URL, "waybills", (req, rows) -> {
            String start = req.param("gmtCreatedStart");
            String end = req.param("gmtCreatedEnd");
            String search = req.param("searchInfo");
            JsonArray found = filter(rows, row -> (req.param("status").isEmpty() || row.get("status").getAsString().equals(req.param("status")))
                    && (start.isEmpty() || row.get("gmtCreate").getAsString().compareTo(start) >= 0)
                    && (end.isEmpty() || row.get("gmtCreate").getAsString().compareTo(end) <= 0)
                    && (search.isEmpty() || row.get("code").getAsString().contains(search)
                    || row.get("plateNumber").getAsString().contains(search) || row.get("goodsName").getAsString().contains(search)));
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement row : found) {
                sum = sum.add(row.getAsJsonObject().get("shipperDeliveryFee").getAsBigDecimal());
            }
            JsonObject data = StubServer.page(found, req);
            JsonObject sumObject = new JsonObject();
            sumObject.addProperty("shipperDeliveryFee", sum.setScale(2).toPlainString());
            data.add("sumObject", sumObject);
            return Reply.ok(data);
        });
        // Finished waybills not yet invoiced, of the billing method asked for.
        on(server, "GET", UrlContent.INVOICE_REQUEST_URL, "waybills", (req, rows) -> Reply.ok(StubServer.page(filter(rows,
                row -> row.get("status").getAsInt() == 5 && !row.get("invoiced").getAsBoolean()
                        && row.get("billingType").getAsString().equals(req.param("billingType"))), req)));
    }

    /** Serves the url with the rows of the request's account under the key; 401 without a session. */
    private static void on(StubServer server, String method, String url, String key, RowsHandler handler) {
        server.on(method, url, req -> {
            JsonObject account = server.account(req);
            if (account == null) {
                return Reply.fail(401, "请先登录");
            }
            JsonObject byAccount = server.state.getAsJsonObject(key);
            String code = account.get("code").getAsString();
            if (!byAccount.has(code)) {
                byAccount.add(code, new JsonArray());
            }
            return handler.handle(req, byAccount.getAsJsonArray(code));
        });
    }

    /** Copies of the rows kept, without members' passwords. */
    private static JsonArray filter(JsonArray rows, Predicate<JsonObject> keep) {
        JsonArray kept = new JsonArray();
        for (JsonElement row : rows) {
            if (keep.test(row.getAsJsonObject())) {
                JsonObject copy = row.getAsJsonObject().deepCopy();
                copy.remove("password");
                kept.add(copy);
            }
        }
        return kept;
    }

    /** A phone is one login: no account and no other member of any company may have it. */
    private static boolean phoneTaken(StubServer server, String phone, String memberCode) {
        if (StubServer.find(server.state.getAsJsonArray("accounts"), "phone", phone) != null) {
            return true;
        }
        for (Map.Entry<String, JsonElement> company : server.state.getAsJsonObject("workers").entrySet()) {
            JsonObject member = StubServer.find(company.getValue().getAsJsonArray(), "phone", phone);
            if (member != null && !member.get("code").getAsString().equals(memberCode)) {
                return true;
            }
        }
        return false;
    }

    /** An empty password keeps the one the member has. */
    private static Reply saveWorker(JsonObject member, Req req, String msg) {
        member.addProperty("userName", req.param("userName"));
        member.addProperty("phone", req.param("phone"));
        member.addProperty("staffType", req.intParam("staffType", 2));
        if (!req.param("upass").isEmpty()) {
            member.addProperty("password", req.param("upass"));
        }
        return Reply.ok(msg, null);
    }
}
