package com.lanvalor.wuche_shipper.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.common.UrlContent;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The stand-in server's endpoints of the login area: branches, phone checks, SMS codes, login,
 * the forgotten-password reset and its uploads.
 */
class LoginApi {
    static void register(StubServer server) {
        server.on("GET", UrlContent.BRANCH_CODE_URL, req -> Reply.ok(server.state.getAsJsonArray("branches")));
        // The app asks once, with no branch: the answer is the first branch's, the one it preselects.
        server.on("GET", UrlContent.GET_BRANCH_CODE_URL, req -> {
            JsonObject first = server.state.getAsJsonArray("branches").get(0).getAsJsonObject();
            JsonObject data = new JsonObject();
            data.add("isLoginNeedSMS", first.get("isLoginNeedSMS"));
            return Reply.ok(data);
        });
        server.on("POST", UrlContent.LOGIN_URL, req -> login(server, req));
        server.on("GET", UrlContent.USER_INFO_URL, req -> {
            JsonObject account = server.account(req);
            return account == null ? Reply.fail(401, "请先登录") : Reply.ok(userInfo(server, account));
        });
    }

    /** The password the app sends is Base64 of password + "_arpa_" + the time it sends beside it. */
    static String decodePassword(String sent, String time) {
        try {
            String text = new String(Base64.getDecoder().decode(sent), StandardCharsets.UTF_8);
            String suffix = "_arpa_" + time;
            return !time.isEmpty() && text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Reply login(StubServer server, Req req) {
        if (!UrlContent.CLIENT_ID.equals(req.param("client_id")) || !UrlContent.CLIENT_SECRET.equals(req.param("client_secret"))) {
            return Reply.fail(401, "客户端未授权");
        }
        JsonObject account = StubServer.find(server.state.getAsJsonArray("accounts"), "phone", req.param("username"));
        String password = decodePassword(req.param("password"), req.param("time"));
        if (account == null || account.get("cancelled").getAsBoolean() || password == null
                || !password.equals(account.get("password").getAsString())) {
            return Reply.fail(400, "手机号或密码错误");
        }
        JsonObject branch = StubServer.find(server.state.getAsJsonArray("branches"), "code", req.param("branchCode"));
        if (branch == null || !branch.get("code").getAsString().equals(account.get("branchCode").getAsString())) {
            return Reply.fail(400, "该账号不属于所选机构");
        }
        if (branch.get("isLoginNeedSMS").getAsString().equals("yes")
                && !server.checkSmsCode(account.get("phone").getAsString(), req.param("phoneCode"))) {
            return Reply.fail(400, "验证码错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("access_token", server.issueToken(account));
        JsonObject party = new JsonObject();
        party.add("code", account.get("code"));
        data.add("party", party);
        JsonObject config = new JsonObject();
        config.add("configValue", branch.get("secondUploadDetail"));
        JsonObject configs = new JsonObject();
        configs.add("orderDetailOperate_secondUploadDetail", config);
        JsonObject loginBranch = new JsonObject();
        loginBranch.add("code", branch.get("code"));
        loginBranch.add("partyGroupConfigCacheMap", configs);
        data.add("branch", loginBranch);
        return Reply.ok("登录成功", data);
    }

    private static JsonObject userInfo(StubServer server, JsonObject account) {
        JsonObject info = account.deepCopy();
        info.remove("password");
        info.remove("cancelled");
        JsonElement branchPhone = StubServer.find(server.state.getAsJsonArray("branches"), "code",
                account.get("branchCode").getAsString()).get("phone");
        info.add("branchPhone", branchPhone);
        return info;
    }
}
