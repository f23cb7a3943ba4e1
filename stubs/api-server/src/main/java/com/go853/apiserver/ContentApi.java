/*
 * Part of the API stand-in (see ApiServer): the forms the app sends (contact us, buy a plan, leave
 * a message), kept in Store.messages, and the news.
 */
package com.go853.apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

class ContentApi {

    static void register(final ApiServer server) {
        final Store store = server.store;

        // Tab24Activity: name, phone, email and opinion, each required as the screen requires them
        server.on("contact_us", call -> {
            for (String field : new String[]{"guName", "guTel", "guEmail", "guTitel"}) {
                if (call.body(field).isEmpty()) {
                    return ApiServer.result(false, "請填寫所有資料");
                }
            }
            keep(store, "contact_us", call.body);
            return ApiServer.result(true, "謝謝，我們已收到您的意見");
        });
        // PopupClickPay: the purchase contact details, sent unchecked
        server.on("contact_buy_kit", call -> {
            keep(store, "contact_buy_kit", call.body);
            return ApiServer.result(true, "謝謝，我們會盡快與您聯絡");
        });
        // Tab28Activity_LeaveMessage: account and comment required, the terms accepted
        server.on("leave_message", call -> {
            if (call.body("go_account_number").isEmpty() || call.body("font_comment").isEmpty()
                    || !call.body.optBoolean("term_and_conditions")) {
                return ApiServer.result(false, "請填寫帳號及留言並同意條款");
            }
            keep(store, "leave_message", call.body);
            return ApiServer.result(true, "留言已送出");
        });

        // Tab26Activity: the news in sections by category, {"news_feed_cat", "news": [items]};
        // an item's picture is its "image" (the images' address) followed by its "thumb_image"
        server.on("news_activity26", call -> {
            Map<String, JSONArray> sections = new LinkedHashMap<>();
            for (JSONObject news : store.news) {
                String category = news.getString("news_feed_cat");
                if (!sections.containsKey(category)) {
                    sections.put(category, new JSONArray());
                }
                sections.get(category).put(new JSONObject(news.toString()).put("image", call.root + "images/"));
            }
            JSONArray data = new JSONArray();
            for (Map.Entry<String, JSONArray> section : sections.entrySet()) {
                data.put(new JSONObject().put("news_feed_cat", section.getKey()).put("news", section.getValue()));
            }
            return new JSONObject().put("data", data);
        });
    }

    /** Stores a form as sent, with its endpoint's name under "endpoint". */
    static void keep(Store store, String endpoint, JSONObject form) throws Exception {
        store.messages.add(new JSONObject(form.toString()).put("endpoint", endpoint));
    }
}
