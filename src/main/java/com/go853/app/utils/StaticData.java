/*
 * Holds the server bases and the endpoint names as constants, fixed once when the class loads, so
 * the system properties must be set before anything first touches StaticData. Endpoint names are
 * relative and callers join them to a base. Names ending in "=" expect the value appended
 * directly, for example search_property + 2 gives "search_property?page=2".
 */
package com.go853.app.utils;

/**
 * The server's addresses. Both bases come from one setting, the system property "go853.server"
 * (the server's root URL, ending in "/"); with none set they point at this machine. Paths that
 * the screens follow with a page number, a user id or a listing id end in that query parameter.
 */
public class StaticData {

    /**
     * Everything is concatenated without checks, so the trailing "/" matters: a root ending in "x"
     * would give website_new "xapi/".
     */
    public static final String website = System.getProperty("go853.server", "http://127.0.0.1:8080/");
    /**
     * Built once from website; changing the property later moves neither base.
     */
    public static final String website_new = website + "api/";
    // the overseas pictures' root: the system property "go853.overseas.images"
    public static final String overseas_images = System.getProperty("go853.overseas.images", "https://thumb.ibb.co/");

    // called without a base
    public static final String otp_verification = website_new + "otp_verification";

    /**
     * From here on the names are relative, unlike otp_verification, and need a base put in front.
     */
    public static final String signUp_api = "signUp_api";
    public static final String login_api = "login_api";
    public static final String change_user_password = "change_user_password";
    public static final String member_center_fill_form = "member_center_fill_form";

    public static final String post_property = "post_property";
    /**
     * pid, user_id and id are appended as given, with no encoding here, so a value must already be
     * fit for a query string.
     */
    public static final String post_property_info_by_pid = "post_property_info_by_pid?pid=";
    public static final String post_property_info_by_user_id = "post_property_info_by_user_id?user_id=";
    public static final String post_propert_by_id = "post_propert_by_id?id=";
    public static final String property_add_submit = "property_add_submit";
    public static final String property_edit_submit = "property_edit_submit";
    public static final String search_post_property = "search_post_property";
    public static final String property_viewer = "property_viewer";

    /**
     * Paged lists: for example search_by_low_price followed by 1 asks for page 1.
     */
    public static final String search_property = "search_property?page=";
    public static final String search_rent_price = "search_rent_price";
    public static final String search_sale_price = "search_sale_price";
    public static final String search_property_lat_long = "search_property_lat_long";
    public static final String search_property_by_macao_city_text1 = "search_property_by_macao_city_text1";
    public static final String search_property_by_zhuhai_city = "search_property_by_zhuhai_city?page=";
    public static final String search_by_low_price = "search_by_low_price?page=";
    public static final String search_by_higher_price = "search_by_higher_price?page=";
    public static final String residential_rental = "residential_rental?page=";
    public static final String business_tab1_icon4 = "business_tab1_icon4?page=";

    /**
     * Favourite calls; property_favoriout is followed by the user's id.
     */
    public static final String fav_Status = "fav_Status";
    public static final String insert_fav_property = "insert_fav_property";
    public static final String property_favoriout = "property_favoriout?user_id=";

    public static final String contact_us = "contact_us";
    public static final String contact_buy_kit = "contact_buy_kit";
    public static final String leave_message = "leave_message";
    public static final String news_activity26 = "news_activity26";
}
