/*
 * Part of the API stand-in (see ApiServer): the listing lists, searches, details, viewer counts,
 * favourites and the agents.
 */
package com.go853.apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ListingApi {

    static void register(final ApiServer server) {
        final Store store = server.store;

        // the list screens: one page of rows and the page count
        server.on("search_by_low_price", call -> Store.paged(bySellingPrice(store, false), call.page(), call.root));
        server.on("search_by_higher_price", call -> Store.paged(bySellingPrice(store, true), call.page(), call.root));
        server.on("residential_rental", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject l : store.listings) {
                if (Store.type(l).equals("住宅") && !Store.saleType1(l).equals("2")) {
                    found.add(l);
                }
            }
            return Store.paged(found, call.page(), call.root);
        });
        server.on("business_tab1_icon4", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject l : store.listings) {
                String type = Store.type(l);
                if (type.equals("商舖") || type.equals("寫字樓") || type.equals("工業")) {
                    found.add(l);
                }
            }
            return Store.paged(found, call.page(), call.root);
        });
        server.on("search_property_by_zhuhai_city", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject l : store.listings) {
                if (l.optString("City").equals("珠海")) {
                    found.add(l);
                }
            }
            return Store.paged(found, call.page(), call.root);
        });
        server.on("post_property_info_by_user_id", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject l : store.listings) {
                if (l.optString("UID").equals(call.query("user_id"))) {
                    found.add(l);
                }
            }
            return Store.paged(found, call.page(), call.root);
        });

        // searches, in the result envelope: every price match; the text search a page of matches (PAGE_SIZE a page)
        server.on("search_property", call -> {
            List<JSONObject> found = store.search(call.body("search"));
            int from = Math.min(found.size(), (call.page() - 1) * Store.PAGE_SIZE);
            return found(found.subList(from, Math.min(found.size(), from + Store.PAGE_SIZE)), call.root);
        });
        server.on("search_rent_price", call -> found(store.priceSearch("RentalPrice", call.body("search")), call.root));
        server.on("search_sale_price", call -> found(store.priceSearch("SellingPrice", call.body("search")), call.root));

        // every listing: with its position for the map, in the older rows for the latest listings
        server.on("search_property_lat_long", call -> new JSONObject().put("data", Store.rows(store.listings, call.root)));
        server.on("post_property", call -> {
            JSONArray data = new JSONArray();
            for (JSONObject l : store.listings) {
                data.put(Store.snakeRow(l, call.root));
            }
            return new JSONObject().put("data", data);
        });
        server.on("post_propert_by_id", call -> {
            JSONObject l = store.listing(call.query("id"));
            JSONArray data = new JSONArray();
            if (l != null) {
                data.put(Store.row(l, call.root));
            }
            return new JSONObject().put("data", data);
        });

        server.on("property_viewer", call -> {
            JSONObject l = store.listing(call.body("property_id"));
            if (l == null) {
                return ApiServer.result(false, "沒有此物業");
            }
            l.put("viewers", String.valueOf(Integer.parseInt(l.optString("viewers", "0")) + 1));
            return ApiServer.result(true, l.getString("viewers"));
        });

        // favourites, per user
        server.on("fav_Status", call -> {
            boolean added = store.favourites(call.body("user_id")).contains(call.body("property_id"));
            return new JSONObject().put("result", new JSONObject().put("fav_added_status", added ? "1" : "0"));
        });
        server.on("insert_fav_property", call -> {
            java.util.Set<String> favourites = store.favourites(call.body("user_id"));
            String id = call.body("property_id");
            boolean added = favourites.add(id);
            if (!added) {
                favourites.remove(id);
            }
            return new JSONObject().put("result", new JSONObject()
                    .put("favorite_status", added ? "1" : "0")
                    .put("Message", added ? "已加入收藏" : "已取消收藏"));
        });
        server.on("property_favoriout", call -> {
            List<JSONObject> found = new ArrayList<>();
            for (String id : store.favourites(call.query("user_id"))) {
                found.add(store.listing(id));
            }
            return found(found, call.root);
        });

        // the agents, with the address their pictures are served under
        server.on("find_agent_detail.php", call -> {
            JSONArray data = new JSONArray();
            for (JSONObject agent : store.agents) {
                data.put(new JSONObject(agent.toString()).put("img_url", call.root + "images/"));
            }
            return new JSONObject().put("data", data);
        });
    }

    /** Listings for sale, cheapest first or dearest first. */
    private static List<JSONObject> bySellingPrice(Store store, boolean dearestFirst) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject l : store.listings) {
            if (!Store.saleType1(l).equals("1")) {
                found.add(l);
            }
        }
        Comparator<JSONObject> cheapest = Comparator.comparingDouble(l -> Store.number(l.optString("SellingPrice")));
        found.sort(dearestFirst ? cheapest.reversed() : cheapest);
        return found;
    }

    /** The search envelope: status "1" with the rows, or "0" when nothing matched. */
    private static JSONObject found(List<JSONObject> listings, String root) throws Exception {
        return ApiServer.result(!listings.isEmpty(), listings.isEmpty() ? "沒有找到相關物業" : "找到 " + listings.size() + " 個物業")
                .put("data", Store.rows(listings, root));
    }
}
