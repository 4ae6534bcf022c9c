package com.lanvalor.wuche_shipper.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lanvalor.wuche_shipper.common.UrlContent;

import java.math.BigDecimal;

/**
 * The stand-in server's endpoints of the user area: user info, avatar, password, phone, account cancellation, feedback.
 */
class UserApi {
    interface AccountHandler {
        Reply handle(JsonObject account, Req req) throws Exception;
    }

    static void register(StubServer server) {
        server.on("POST", UrlContent.UPLOAD_IMAGE_URL, signedIn(server, (account, req) -> {
            byte[] file = req.files.get("file");
            return file == null ? Reply.fail(400, "请选择图片") : Reply.ok("上传成功", new JsonPrimitive(server.storeFile(file)));
        }));
        server.on("POST", UrlContent.MODIFY_INFO_URL, signedIn(server, (account, req) -> {
            if (server.file(req.param("headImg")) == null) {
                return Reply.fail(400, "头像不存在");
            }
            account.addProperty("headImg", req.param("headImg"));
            return Reply.ok("修改成功", null);
        }));
        server.on("POST", UrlContent.CHANGE_PASSWORD_URL, signedIn(server, (account, req) -> {
            if (!account.get("password").getAsString().equals(LoginApi.decode(req.param("oldPwd")))) {
                return Reply.fail(400, "原密码错误");
            }
            account.addProperty("password", LoginApi.decode(req.param("newPwd")));
            return Reply.ok("密码修改成功", null);
        }));
        server.on("POST", UrlContent.MODIFY_PHONE_URL, signedIn(server, (account, req) -> {
            if (!account.get("phone").getAsString().equals(req.param("oldPhone"))) {
                return Reply.fail(400, "原手机号不正确");
            }
            if (!account.get("password").getAsString().equals(LoginApi.decode(req.param("pwd")))) {
                return Reply.fail(400, "密码错误");
            }
            if (StubServer.find(server.state.getAsJsonArray("accounts"), "phone", req.param("newPhone")) != null) {
                return Reply.fail(400, "该手机号已注册");
            }
            account.addProperty("phone", req.param("newPhone"));
            return Reply.ok("手机号修改成功", null);
        }));
        server.on("GET", UrlContent.LOGOUT_CONDITIONS_URL, signedIn(server, (account, req) -> {
            JsonObject condition = new JsonObject();
            condition.addProperty("title", "账户余额已结清");
            condition.addProperty("content", "当前余额" + account.get("balance").getAsString() + "元");
            JsonArray conditions = new JsonArray();
            conditions.add(condition);
            return Reply.ok(allowed(account) ? "YES" : "NO", conditions);
        }));
        server.on("DELETE", UrlContent.CONFIRM_LOGOUT_URL, signedIn(server, (account, req) -> {
            if (!allowed(account)) {
                return Reply.fail(400, "您不满足注销条件");
            }
            boolean right = req.param("type").equals("phone")
                    ? server.checkSmsCode(account.get("phone").getAsString(), req.param("verifyCode"))
                    : req.param("type").equals("passwd") && account.get("password").getAsString().equals(LoginApi.decode(req.param("passwd")));
            if (!right) {
                return Reply.fail(400, req.param("type").equals("phone") ? "验证码错误" : "密码错误");
            }
            account.addProperty("cancelled", true);
            server.dropTokens(account.get("code").getAsString());
            return Reply.ok("注销成功", null);
        }));
        server.on("POST", UrlContent.FEEDBACK_URL, signedIn(server, (account, req) -> {
            if (req.param("content").trim().isEmpty()) {
                return Reply.fail(400, "请输入您的意见");
            }
            JsonObject feedback = new JsonObject();
            feedback.add("accountCode", account.get("code"));
            feedback.addProperty("content", req.param("content"));
            server.state.getAsJsonArray("feedback").add(feedback);
            return Reply.ok("提交成功，感谢您的反馈", null);
        }));
    }

    /** An account may be cancelled once its balance is settled. */
    private static boolean allowed(JsonObject account) {
        return new BigDecimal(account.get("balance").getAsString()).signum() == 0;
    }

    private static StubServer.Handler signedIn(StubServer server, AccountHandler handler) {
        return req -> {
            JsonObject account = server.account(req);
            return account == null ? Reply.fail(401, "请先登录") : handler.handle(account, req);
        };
    }
}
