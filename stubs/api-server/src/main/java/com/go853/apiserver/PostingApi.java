/*
 * Part of the API stand-in (see ApiServer): posting and editing a listing, and the building-name
 * suggestions of the posting form.
 */
package com.go853.apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.LinkedHashSet;
import java.util.Set;

class PostingApi {

    /** The posting form's fields, kept under the same names. */
    private static final String[] FIELDS = {"PropertyName", "isType", "Unit", "Street", "RentalPrice",
            "SellingPrice", "BuildingArea", "SalableArea", "Mobile", "Source", "Area", "SaleType", "Age",
            "DecorationDescription", "IntervalRoom"};

    static void register(final ApiServer server) {
        final Store store = server.store;

        // the names of stored buildings that hold the typed text
        server.on("search_post_property", call -> {
            Set<String> names = new LinkedHashSet<>();
            for (JSONObject l : store.listings) {
                if (l.optString("PropertyName").contains(call.body("search").trim())) {
                    names.add(l.optString("PropertyName"));
                }
            }
            JSONArray data = new JSONArray();
            for (String name : names) {
                data.put(new JSONObject().put("PropertyName", name));
            }
            return ApiServer.result(!names.isEmpty(), names.isEmpty() ? "沒有找到相關大廈" : "找到 " + names.size() + " 個大廈")
                    .put("data", data);
        });

        // a new listing, first in the lists, owned by the posting user
        server.on("property_add_submit", call -> {
            if (call.form.getOrDefault("UID", "").isEmpty()) {
                return ApiServer.result(false, "請先登入");
            }
            JSONObject l = new JSONObject().put("ID", store.newId()).put("UID", call.form.get("UID"))
                    .put("viewers", "0");
            store.listings.add(0, update(store, l, call));
            return ApiServer.result(true, "物業已發佈");
        });

        // the posting form's fields of one listing, for editing: its Source is the form's code, as stored
        server.on("post_property_info_by_pid", call -> {
            JSONObject l = store.listing(call.query("pid"));
            JSONArray data = new JSONArray();
            if (l != null) {
                data.put(Store.row(l, call.root).put("Source", l.optString("Source")));
            }
            return new JSONObject().put("data", data);
        });

        server.on("property_edit_submit", call -> {
            JSONObject l = store.listing(call.form.getOrDefault("pid", ""));
            if (l == null) {
                return ApiServer.result(false, "沒有此物業");
            }
            update(store, l, call);
            return ApiServer.result(true, "物業已更新");
        });
    }

    /** Copies the form's fields into the listing; uploaded images (image[]) replace its images. */
    private static JSONObject update(Store store, JSONObject l, ApiServer.Call call) throws Exception {
        for (String field : FIELDS) {
            if (call.form.containsKey(field)) {
                l.put(field, call.form.get(field));
            }
        }
        l.put("City", city(store, l.optString("Area"))).put("updated_date", LocalDate.now().toString());
        if (!call.files.isEmpty()) {
            JSONArray images = new JSONArray();
            for (byte[] file : call.files) {
                images.put(store.addImage(file));
            }
            l.put("images", images);
        }
        return l;
    }

    /** The city of a district, as the stored listings place it (Macau when none is there). */
    private static String city(Store store, String area) {
        for (JSONObject l : store.listings) {
            if (l.optString("Area").equals(area) && !l.optString("City").isEmpty()) {
                return l.optString("City");
            }
        }
        return "澳門";
    }
}
