/*
 * Part of the API stand-in (see ApiServer): verification codes, sign-up, log in, a new password,
 * and the member form.
 */
package com.go853.apiserver;

import org.json.JSONObject;

import java.util.Random;

class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(final ApiServer server) {
        final Store store = server.store;

        // a new six-digit code for the mobile, in the reply as the app reads it
        server.on("otp_verification", call -> {
            String mobile = call.body("Mobile").trim();
            if (mobile.isEmpty()) {
                return ApiServer.result(false, "請輸入電話號碼");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            store.otps.put(mobile, code);
            JSONObject reply = ApiServer.result(true, "驗證碼已發送");
            reply.getJSONObject("result").put("varification_code", code);
            return reply;
        });
        server.on("signUp_api", call -> {
            String mobile = call.body("Mobile");
            if (!call.body("validate_code").equals(store.otps.get(mobile))) {
                return ApiServer.result(false, "驗證碼不正確");
            }
            if (store.user(mobile) != null) {
                return ApiServer.result(false, "此電話號碼已註冊");
            }
            store.otps.remove(mobile);
            store.users.add(new JSONObject().put("id", store.newId()).put("d_code", call.body("d_code"))
                    .put("Mobile", mobile).put("pwd", call.body("pwd")));
            return ApiServer.result(true, "註冊成功");
        });
        server.on("login_api", call -> {
            JSONObject user = store.user(call.body("Mobile"));
            if (user == null || !user.getString("pwd").equals(call.body("pwd"))) {
                return ApiServer.result(false, "電話號碼或密碼不正確");
            }
            JSONObject reply = ApiServer.result(true, "登入成功");
            reply.getJSONObject("result").put("user_id", user.getString("id"));
            return reply;
        });
        server.on("change_user_password", call -> {
            JSONObject user = store.user(call.body("Mobile"));
            if (user == null) {
                return ApiServer.result(false, "此電話號碼未註冊");
            }
            user.put("pwd", call.body("pwd"));
            return ApiServer.result(true, "密碼已更改");
        });
        server.on("member_center_fill_form", call -> {
            ContentApi.keep(store, "member_center_fill_form", call.body);
            return ApiServer.result(true, "會員資料已提交");
        });
    }
}
