package com.lanvalor.wuche_shipper.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvalor.wuche_shipper.common.UrlContent;

/**
 * The stand-in server's endpoints of balances, certification, OCR, dictionaries and the unloading confirmation.
 */
public class AccountApi {
    /** What a certification keeps: the fields the app submits, then the names of its region codes. */
    private static final String[] CERTIFICATION_KEYS = {"userName", "identificationNumber", "countyCode",
            "provinceCode", "cityCode", "address", "identificationImg", "identificationBackImg",
            "identificationInhandImg", "companyName", "businessLicenseImgNumber", "businessLicenseImg", "legalName",
            "myTaxOrgan", "prefix", "idCardDueDate", "provinceName", "cityName", "countyName"};
    private static final String[] UNLOADING_KEYS = {"operate", "isReceipt", "receiptNumber", "isAbnormal",
            "exceptionNotes", "abnormalFee", "extraFee"};

    static void register(StubServer server) {
        server.on("GET", UrlContent.BALANCE_URL, req -> {
            JsonObject account = server.account(req);
            return account == null ? Reply.fail(401, "请先登录") : Reply.ok(perAccount(server, "balances", account));
        });
        server.on("GET", UrlContent.FIELD_FROM_URL, req -> {
            JsonElement rules = server.state.getAsJsonObject("certificationFields").get(req.param("fieldFrom"));
            return rules == null ? Reply.fail(400, "未知的认证类型") : Reply.ok(rules);
        });
        server.on("GET", UrlContent.CERTIFICATION_INFO_URL, req -> {
            JsonObject account = server.account(req);
            if (account == null) {
                return Reply.fail(401, "请先登录");
            }
            JsonObject info = new JsonObject();
            JsonObject stored = perAccount(server, "certifications", account);
            for (String key : CERTIFICATION_KEYS) {
                info.addProperty(key, stored == null ? "" : stored.get(key).getAsString());
            }
            info.add("authStatus", account.get("authStatus"));
            return Reply.ok(info);
        });
        server.on("PUT", UrlContent.CERTIFICATION_URL, req -> {
            JsonObject account = server.account(req);
            if (account == null) {
                return Reply.fail(401, "请先登录");
            }
            JsonObject names = server.state.getAsJsonObject("regionNames");
            req.params.put("provinceName", name(names, req.param("provinceCode")));
            req.params.put("cityName", name(names, req.param("cityCode")));
            req.params.put("countyName", name(names, req.param("countyCode")));
            JsonObject stored = new JsonObject();
            for (String key : CERTIFICATION_KEYS) {
                stored.addProperty(key, req.param(key));
            }
            server.state.getAsJsonObject("certifications").add(account.get("code").getAsString(), stored);
            // A submitted certification waits for review.
            account.addProperty("authStatus", 1);
            return Reply.ok("提交成功，请等待审核", null);
        });
        server.on("GET", UrlContent.BASIC_OCR_URL, req -> {
            JsonElement fields = ocr(server).get(req.param("image"));
            return fields == null || server.file(req.param("image")) == null
                    ? Reply.fail(500, "图片无法识别") : Reply.ok(fields);
        });
        server.on("GET", UrlContent.DICT_URL, req -> {
            JsonArray groups = new JsonArray();
            for (String type : req.param("types").split(",")) {
                JsonElement rows = server.state.getAsJsonObject("dicts").get(type);
                if (rows != null) {
                    JsonObject group = new JsonObject();
                    group.addProperty("dictType", type);
                    group.add("dictList", rows);
                    groups.add(group);
                }
            }
            return Reply.ok(groups);
        });
        server.on("GET", UrlContent.UNLOADING_CONFIRM_URL, req -> {
            JsonObject account = server.account(req);
            JsonObject waybill = account == null ? null : waybill(server, account, req);
            return account == null ? Reply.fail(401, "请先登录")
                    : waybill == null ? Reply.fail(404, "运单不存在") : Reply.ok(waybill);
        });
        server.on("POST", UrlContent.UNLOADING_CONFIRM_URL, req -> {
            JsonObject account = server.account(req);
            JsonObject waybill = account == null ? null : waybill(server, account, req);
            if (waybill == null) {
                return account == null ? Reply.fail(401, "请先登录") : Reply.fail(404, "运单不存在");
            }
            if (waybill.has("confirmation")) {
                return Reply.fail(400, "该运单已处理");
            }
            JsonObject confirmation = new JsonObject();
            for (String key : UNLOADING_KEYS) {
                confirmation.addProperty(key, req.param(key));
            }
            confirmation.add("extraFeeList", JsonParser.parseString(req.param("extraFeeList")));
            waybill.add("confirmation", confirmation);
            return Reply.ok(req.param("operate").equals("reject") ? "已驳回" : "卸货已确认", null);
        });
    }

    /** Registers what the recognition service reads from an uploaded image (a test's or a run's own call). */
    public static void ocrFields(StubServer server, String image, JsonObject fields) {
        ocr(server).add(image, fields);
    }

    private static JsonObject ocr(StubServer server) {
        if (!server.state.has("ocr")) {
            server.state.add("ocr", new JsonObject());
        }
        return server.state.getAsJsonObject("ocr");
    }

    private static JsonObject perAccount(StubServer server, String key, JsonObject account) {
        return server.state.getAsJsonObject(key).getAsJsonObject(account.get("code").getAsString());
    }

    private static String name(JsonObject names, String code) {
        return names.has(code) ? names.get(code).getAsString() : "";
    }

    /** The waybill of the request's "code" among the account's waybills awaiting unloading. */
    private static JsonObject waybill(StubServer server, JsonObject account, Req req) {
        JsonObject waybills = perAccount(server, "unloading", account);
        return waybills == null ? null : waybills.getAsJsonObject(req.param("code"));
    }
}
