/*
 * Part of the API stand-in (see ApiServer): the data it works on, held in memory and seeded from
 * seed.json. A listing is kept once, under the field names the app posts (PropertyName, Street,
 * RentalPrice, SaleType, ...), and rendered in the two row schemas the app reads: row() for the
 * PascalCase rows (PropertyName, SaleType1, ID, ...) and snakeRow() for the older snake_case rows
 * (building_name, sale_price, id, ...).
 */
package com.go853.apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    static final int PAGE_SIZE = 3;
    private static final Pattern BETWEEN = Pattern.compile("BETWEEN\\s+(\\d+(?:\\.\\d+)?)\\s+AND\\s+(\\d+(?:\\.\\d+)?)");
    private static final Pattern AT_LEAST = Pattern.compile(">=\\s*(\\d+(?:\\.\\d+)?)");

    public final List<JSONObject> listings = new ArrayList<>();
    public final List<JSONObject> users = new ArrayList<>();
    public final List<JSONObject> agents = new ArrayList<>();
    public final List<JSONObject> news = new ArrayList<>();
    /** Forms the app sent (contact, leave a message, buy a plan, member form), each with its endpoint's name. */
    public final List<JSONObject> messages = new ArrayList<>();
    public final Map<String, String> otps = new HashMap<>();
    public final Map<String, Set<String>> favourites = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextId;

    Store() {
        load();
    }

    synchronized void load() {
        listings.clear();
        users.clear();
        agents.clear();
        news.clear();
        messages.clear();
        otps.clear();
        favourites.clear();
        images.clear();
        try {
            JSONObject seed = new JSONObject(new String(resource("seed.json"), StandardCharsets.UTF_8));
            addAll(listings, seed.getJSONArray("listings"));
            addAll(users, seed.getJSONArray("users"));
            addAll(agents, seed.getJSONArray("agents"));
            addAll(news, seed.getJSONArray("news"));
            JSONArray files = seed.getJSONArray("images");
            for (int i = 0; i < files.length(); i++) {
                images.put(files.getString(i), resource("images/" + files.getString(i)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad seed data", e);
        }
        nextId = 1000;
    }

    private static void addAll(List<JSONObject> to, JSONArray from) throws Exception {
        for (int i = 0; i < from.length(); i++) {
            to.add(from.getJSONObject(i));
        }
    }

    private static byte[] resource(String name) throws Exception {
        try (InputStream in = Store.class.getResourceAsStream("/apiserver/" + name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    byte[] image(String name) {
        synchronized (this) {
            return images.get(name);
        }
    }

    /** Keeps an uploaded image and returns the name it is served under. */
    String addImage(byte[] content) {
        String name = "upload" + (nextId++) + ".png";
        images.put(name, content);
        return name;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    public JSONObject listing(String id) {
        for (JSONObject listing : listings) {
            if (listing.optString("ID").equals(id)) {
                return listing;
            }
        }
        return null;
    }

    public JSONObject user(String mobile) {
        for (JSONObject user : users) {
            if (user.optString("Mobile").equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    Set<String> favourites(String userId) {
        Set<String> set = favourites.get(userId);
        if (set == null) {
            set = new HashSet<>();
            favourites.put(userId, set);
        }
        return set;
    }

    // ---- searches

    /** Listings whose name, address, district or type holds the text; "" and 不限 match all. */
    List<JSONObject> search(String text) {
        String needle = text.trim().toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject listing : listings) {
            String hay = (listing.optString("PropertyName") + " " + address(listing) + " "
                    + listing.optString("Area") + " " + type(listing)).toLowerCase();
            if (needle.isEmpty() || needle.equals("不限") || hay.contains(needle)) {
                found.add(listing);
            }
        }
        return found;
    }

    /** Listings offered for rent (field RentalPrice) or sale (SellingPrice, in 萬) whose price meets the clause. */
    List<JSONObject> priceSearch(String field, String clause) {
        Matcher between = BETWEEN.matcher(clause);
        Matcher atLeast = AT_LEAST.matcher(clause);
        double low, high = Double.MAX_VALUE;
        if (between.find()) {
            low = Double.parseDouble(between.group(1));
            high = Double.parseDouble(between.group(2));
        } else if (atLeast.find()) {
            low = Double.parseDouble(atLeast.group(1));
        } else {
            throw new IllegalArgumentException("price clause not understood: " + clause);
        }
        boolean rent = field.equals("RentalPrice");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject listing : listings) {
            String saleType1 = saleType1(listing);
            boolean offered = saleType1.equals("3") || saleType1.equals(rent ? "1" : "2");
            double price = number(listing.optString(field));
            if (offered && price >= low && price <= high) {
                found.add(listing);
            }
        }
        return found;
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- replies

    /** {"data":[one page of rows],"page":[1..n]}: the list replies, n pages of PAGE_SIZE rows. */
    static JSONObject paged(List<JSONObject> listings, int page, String root) throws Exception {
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(listings.size(), page * PAGE_SIZE); i++) {
            data.put(row(listings.get(i), root));
        }
        JSONArray pages = new JSONArray();
        for (int p = 1; p <= Math.max(1, (listings.size() + PAGE_SIZE - 1) / PAGE_SIZE); p++) {
            pages.put(p);
        }
        return new JSONObject().put("data", data).put("page", pages);
    }

    static JSONArray rows(List<JSONObject> listings, String root) throws Exception {
        JSONArray data = new JSONArray();
        for (JSONObject listing : listings) {
            data.put(row(listing, root));
        }
        return data;
    }

    static JSONArray images(JSONObject listing, String root) throws Exception {
        JSONArray image = new JSONArray();
        JSONArray files = listing.optJSONArray("images");
        for (int i = 0; files != null && i < files.length(); i++) {
            image.put(new JSONObject().put("img_url", root + "images/").put("Title", files.getString(i)));
        }
        return image;
    }

    /** A listing as the PascalCase rows read it (list screens, detail, map, edit form). */
    static JSONObject row(JSONObject l, String root) throws Exception {
        JSONObject row = new JSONObject();
        for (String key : new String[]{"ID", "UID", "PropertyName", "Street", "Unit", "Area", "isType",
                "SaleType", "RentalPrice", "SellingPrice", "BuildingArea", "SalableArea", "Mobile",
                "Age", "DecorationDescription", "IntervalRoom", "IntervalHall", "floor", "intervals",
                "with_the_lease", "property_for", "item_source", "decoration_degree", "viewers",
                "updated_date", "latitude", "longitude"}) {
            row.put(key, l.optString(key));
        }
        return row.put("image", images(l, root))
                .put("Source", source(l))
                .put("SaleType1", saleType1(l))
                .put("type", type(l))
                .put("address", address(l))
                .put("building_name", l.optString("PropertyName"))
                .put("practical_area", l.optString("SalableArea"))
                .put("construction_area", l.optString("BuildingArea"))
                .put("floor_age", l.optString("Age"))
                .put("price_per_foot", pricePerFoot(l));
    }

    /** A listing as the older snake_case rows read it (latest listings, floor plans). */
    static JSONObject snakeRow(JSONObject l, String root) throws Exception {
        return new JSONObject()
                .put("id", l.optString("ID"))
                .put("real_estate_number", l.optString("ID"))
                .put("number_of_real_estate", l.optString("ID"))
                .put("image", images(l, root))
                .put("building_name", l.optString("PropertyName"))
                .put("type", type(l))
                .put("unit", l.optString("Unit"))
                .put("block", l.optString("intervals"))
                .put("intervals", l.optString("intervals"))
                .put("street_name", l.optString("Street"))
                .put("area_district", l.optString("Area"))
                .put("address", address(l))
                .put("floor_plan_address", address(l))
                .put("property_for", l.optString("property_for"))
                .put("contain_contract", l.optString("with_the_lease"))
                .put("rent_price", l.optString("RentalPrice"))
                .put("sale_price", l.optString("SellingPrice"))
                .put("gfa", l.optString("BuildingArea"))
                .put("sa", l.optString("SalableArea"))
                .put("construction_area", l.optString("BuildingArea"))
                .put("practical_area", l.optString("SalableArea"))
                .put("bedrooms", l.optString("IntervalRoom") + "房")
                .put("number_of_seats", l.optString("IntervalHall") + "廳")
                .put("room_interval", l.optString("IntervalRoom") + "房" + l.optString("IntervalHall") + "廳")
                .put("floor", l.optString("floor"))
                .put("mobile_number", l.optString("Mobile"))
                .put("item_source", l.optString("item_source"))
                .put("construction_date", l.optString("Age"))
                .put("floor_age", l.optString("Age"))
                .put("remarks", l.optString("DecorationDescription"))
                .put("decoration_degree", l.optString("decoration_degree"))
                .put("updated_date", l.optString("updated_date"))
                .put("price_per_foot", pricePerFoot(l))
                .put("viewers", l.optString("viewers"))
                .put("key_holding", "");
    }

    /** The posting form's SaleType (1 sell, 2 rent, 3 rent and sell, 4-6 other terms) as the rows' SaleType1 (1 rent, 2 sale, 3 both). */
    static String saleType1(JSONObject l) {
        switch (l.optString("SaleType")) {
            case "1":
                return "2";
            case "2":
                return "1";
            case "3":
                return "3";
            default:
                boolean rent = number(l.optString("RentalPrice")) > 0, sale = number(l.optString("SellingPrice")) > 0;
                return rent && sale ? "3" : rent ? "1" : "2";
        }
    }

    /** The posting form's isType as the type words the app searches for. */
    static String type(JSONObject l) {
        switch (l.optString("isType")) {
            case "2":
                return "商舖";
            case "3":
                return "車位";
            case "4":
                return "工業";
            case "6":
                return "寫字樓";
            case "7":
                return "別墅";
            default:
                return "住宅";
        }
    }

    /** The posting form's Source (0 direct, 1 agency shop, 2 expert, 3 own sale) as the rows show it. */
    static String source(JSONObject l) {
        switch (l.optString("Source")) {
            case "1":
                return "地產舖";
            case "2":
                return "專家";
            case "3":
                return "自售";
            default:
                return "業主直接";
        }
    }

    static String address(JSONObject l) {
        return l.optString("City") + l.optString("Area") + l.optString("Street");
    }

    /** Selling price (萬) per square foot of building area, in 元. */
    static String pricePerFoot(JSONObject l) {
        double price = number(l.optString("SellingPrice")), area = number(l.optString("BuildingArea"));
        return price > 0 && area > 0 ? String.valueOf(Math.round(price * 10000 / area)) : "";
    }
}
