package com.lanvalor.wuche_shipper.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lanvalor.wuche_shipper.common.UrlContent;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

/**
 * The stand-in server's endpoints of the login area: branches, phone checks, SMS codes, login,
 * the forgotten-password reset and its uploads.
 */
class LoginApi {
    static void register(StubServer server) {
        server.on("GET", UrlContent.BRANCH_CODE_URL, req -> Reply.ok(server.state.getAsJsonArray("branches")));
        server.on("GET", UrlContent.GET_BRANCH_CODE_URL, req -> {
            JsonObject branch = StubServer.find(server.state.getAsJsonArray("branches"), "code", req.param("branchCode"));
            if (branch == null) {
                return Reply.fail(400, "机构不存在");
            }
            JsonObject data = new JsonObject();
            data.add("isLoginNeedSMS", branch.get("isLoginNeedSMS"));
            return Reply.ok(data);
        });
        // Status 0: the phone is not registered; 400: it is, and the picture captcha comes next.
        server.on("GET", UrlContent.DUPLUCATE_VERIFICATION_URL, req -> {
            JsonObject account = StubServer.find(server.state.getAsJsonArray("accounts"), "phone", req.param("phone"));
            return account == null || account.get("cancelled").getAsBoolean()
                    ? Reply.json(0, "该手机号未注册", null) : Reply.json(400, "请输入图形验证码", null);
        });
        server.on("POST", UrlContent.GET_VERIFICATION_CODE_URL, req -> {
            String phone = req.param("phone");
            JsonObject account = server.account(req);
            // A signed-in user asking for a code to the own phone is not asked for the picture captcha.
            boolean own = account != null && account.get("phone").getAsString().equals(phone);
            if (!own && !server.checkCaptcha(phone, req.param("imageCode"))) {
                return Reply.fail(400, "图形验证码错误");
            }
            server.newSmsCode(phone);
            return Reply.ok("验证码已发送", null);
        });
        server.on("POST", UrlContent.FORGET_UPLOAD_IMAGE_URL, req -> {
            if (!signs().contains(req.tail())) {
                return Reply.fail(400, "签名错误");
            }
            byte[] file = req.files.get("file");
            return file == null ? Reply.fail(400, "请选择图片") : Reply.ok("上传成功", new JsonPrimitive(server.storeFile(file)));
        });
        server.on("POST", UrlContent.FORGET_PASSWORD_URL, req -> forgetPassword(server, req));
        server.on("POST", UrlContent.LOGIN_URL, req -> login(server, req));
        server.on("GET", UrlContent.USER_INFO_URL, req -> {
            JsonObject account = server.account(req);
            return account == null ? Reply.fail(401, "请先登录") : Reply.ok(userInfo(server, account));
        });
    }

    /** The password the app sends is Base64 of password + "_arpa_" + the time it sends beside it. */
    static String decodePassword(String sent, String time) {
        String text = decode(sent);
        String suffix = "_arpa_" + time;
        return text != null && !time.isEmpty() && text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : null;
    }

    /** Text the app sent through Md5Utils.getBase64, or null. */
    static String decode(String sent) {
        try {
            return new String(Base64.getDecoder().decode(sent), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The upload signs the app may send: md5(yyyyMMddHH + SALT) of this hour or the one before. */
    private static List<String> signs() throws Exception {
        List<String> signs = new ArrayList<>();
        Calendar time = Calendar.getInstance();
        for (int i = 0; i < 2; i++) {
            String hour = new SimpleDateFormat("yyyyMMddHH").format(time.getTime());
            byte[] digest = MessageDigest.getInstance("MD5").digest((hour + UrlContent.SALT).getBytes(StandardCharsets.UTF_8));
            signs.add(String.format("%032x", new BigInteger(1, digest)));
            time.add(Calendar.HOUR_OF_DAY, -1);
        }
        return signs;
    }

    /**
     * Sets a new password after the SMS code sent to "phone". With "originalPhone" (the old phone
     * is out of use) the account is found by it, needs the four uploaded certificate images, and
     * moves to the new phone.
     */
    private static Reply forgetPassword(StubServer server, Req req) {
        JsonArray accounts = server.state.getAsJsonArray("accounts");
        String phone = req.param("phone");
        boolean newPhone = !req.param("originalPhone").isEmpty();
        JsonObject account = StubServer.find(accounts, "phone", newPhone ? req.param("originalPhone") : phone);
        if (account == null || account.get("cancelled").getAsBoolean()) {
            return Reply.fail(400, "该手机号未注册");
        }
        if (!account.get("branchCode").getAsString().equals(req.param("branchCode"))) {
            return Reply.fail(400, "该账号不属于所选机构");
        }
        if (newPhone) {
            for (int i = 1; i <= 4; i++) {
                if (server.file(req.param("image" + i)) == null) {
                    return Reply.fail(400, "请上传证件照片");
                }
            }
            if (StubServer.find(accounts, "phone", phone) != null) {
                return Reply.fail(400, "该手机号已注册");
            }
        }
        String password = decode(req.param("newPwd"));
        if (password == null || password.isEmpty()) {
            return Reply.fail(400, "请输入新密码");
        }
        if (!server.checkSmsCode(phone, req.param("verificationCode"))) {
            return Reply.fail(400, "验证码错误");
        }
        account.addProperty("password", password);
        account.addProperty("phone", phone);
        server.dropTokens(account.get("code").getAsString());
        return Reply.ok("密码已重置", null);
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
