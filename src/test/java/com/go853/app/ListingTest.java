/*
 * Exercises the property listing screens in Robolectric. They cover Tab18's paged list with its
 * search and popup filters, and the ClickOnCustom13 detail with its view count, map and favourite
 * heart. They also cover the agent finder, the home screen's latest listings, and editing a
 * listing through NewPostProperty. Tests chain screens by popping the intent a click queued and
 * opening the target with it, and they wait with TestSupport.idleUntil because rows and fields
 * fill in after the server replies. The ApiServer from setUp lets tests change a stored listing
 * beforehand and check the calls and stored records afterwards.
 */
package com.go853.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.go853.apiserver.ApiServer;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Tab18's list, search and filters, the detail and its edit, favourites, find agent and the older detail. */
@RunWith(RobolectricTestRunner.class)
public class ListingTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass gives the intent its target, so hand-built intents that carry only extras open
        // the right screen; it changes the passed intent in place, and a null intent is passed
        // through as null.
        return Robolectric.buildActivity(cls, intent == null ? null : intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The list's row at the position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Laid out at 480 by 5000 so that the rows these tests read are bound; an unbound row has
        // no view holder, and .itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static RecyclerView listOf(Activity activity, int count) {
        // The same recycler_view11 id is looked up on Tab18, the search results, the favourites
        // and the agent finder, so one helper waits on all of them.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view11);
        // The adapter may not be set yet when the screen opens, hence the null check before
        // counting.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Opens one of the screen's popups and returns its content. */
    private static View popup(Activity activity, int tab) {
        activity.findViewById(tab).performClick();
        // Reads the application's latest popup window, so it must be called right after the click
        // that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void pick(View popup, int row, int position) {
        // A row is clicked first, then a position is chosen in listview_popup.
        popup.findViewById(row).performClick();
        ListView list = (ListView) popup.findViewById(R.id.listview_popup);
        list.performItemClick(null, position, 0);
    }

    private static Intent started(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tab18ListsZhuhaiAndLoadsTheNextPage() {
        Tab18Activity activity = open(Tab18Activity.class, null);
        // The first page has three rows, and its last row carries the load more button.
        RecyclerView list = listOf(activity, 3);
        assertEquals("華發新城 5棟", text(row(list, 0), R.id.textview_1));
        row(list, 2).findViewById(R.id.btn_load_more).performClick();
        list = listOf(activity, 5);
        // After the second page arrives, only the new last row shows load more, and row 2 hides
        // it.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.btn_load_more).getVisibility());
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.btn_load_more).getVisibility());
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("海灣", true);
        // A search replaces the paged rows with the single match.
        assertEquals("海灣花園 2棟", text(row(listOf(activity, 1), 0), R.id.textview_1));
    }

    @Test
    public void tab18SearchBoxListsMatches() {
        Tab18Activity activity = open(Tab18Activity.class, null);
        listOf(activity, 3);
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("海灣", true);
        assertEquals("海灣花園 2棟", text(row(listOf(activity, 1), 0), R.id.textview_1));
    }

    @Test
    public void tab18FiltersByRentSaleDistrictAndTicks() {
        Tab18Activity activity = open(Tab18Activity.class, null);
        RecyclerView list = listOf(activity, 3);
        pick(popup(activity, R.id.layout_second), R.id.linearlayout2, 1);
        // The rent filter leaves three rows, so the count cannot signal the reload; the wait
        // watches the first price instead.
        TestSupport.idleUntil(() -> text(row(list, 0), R.id.tv_price).equals("8000元"));
        assertEquals(3, list.getAdapter().getItemCount());
        // The chosen range is written on the tab label.
        assertEquals("5000-10000元", text(activity.getWindow().getDecorView(), R.id.textview_tab12_search_tab));

        pick(popup(activity, R.id.layout_second), R.id.linearlayout3, 1);
        assertEquals("320萬", text(row(listOf(activity, 1), 0), R.id.tv_price));
        // The rent filter and the sale filter each reach the server through their own endpoint.
        assertTrue(server.calls.contains("search_rent_price") && server.calls.contains("search_sale_price"));

        pick(popup(activity, R.id.layout_first), R.id.linearlayout4, 0);
        assertEquals("濠庭都會 第三座", text(row(listOf(activity, 3), 0), R.id.textview_1));

        View ticks = popup(activity, R.id.layout_fourth);
        ticks.findViewById(R.id.linear_popup_tick_window_heading1_text2).performClick();
        ticks.findViewById(R.id.popup_window_search).performClick();
        // The tick sheet's search opens the results screen with the ticked type as
        // selectedFromList, and opening that intent loads two rows.
        Intent results = started(activity, Activity_SearchOption1.class);
        assertEquals("寫字樓", results.getStringExtra("selectedFromList"));
        assertEquals("南灣商業中心 全座", text(row(listOf(open(Activity_SearchOption1.class, results), 2), 0), R.id.textview_1));
        TestSupport.tickSheet(activity);
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        // An intent with only the extra is enough, since open() sets the class.
        Activity_SearchOption1 activity = open(Activity_SearchOption1.class, new Intent().putExtra("selectedFromList", "沒有這個"));
        // Waits for the not-found message to show; no rows are checked.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.textview_data_not_found).getVisibility() == View.VISIBLE);
    }

    /** Tab18's first row, tapped: the detail screen's intent. */
    private static Intent firstDetail() {
        Tab18Activity tab18 = open(Tab18Activity.class, null);
        // Opens a fresh Tab18 on every call and pops the intent queued by tapping row 0.
        row(listOf(tab18, 3), 0).performClick();
        return started(tab18, ClickOnCustom13.class);
    }

    private static int image(Activity activity, int id) {
        // The shadow records the resource id the drawable was created from, which is then compared
        // with the heart icon's id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowOpensTheDetailWithItsFieldsAndCountsTheView() {
        Intent detail = firstDetail();
        assertEquals(server.url() + "images/house3.png", detail.getStringExtra("final_link"));   // the tapped row's picture
        ClickOnCustom13 activity = open(ClickOnCustom13.class, detail);
        // The server counts this visit, so its stored count goes to 19 while the screen shows 18.
        TestSupport.idleUntil(() -> server.store.listing("109").optString("viewers").equals("19"));
        View screen = activity.getWindow().getDecorView();
        assertEquals(": 華發新城", text(screen, R.id.textView_set_property_name));
        assertEquals(": 180", text(screen, R.id.textView_set_rent_price));
        assertEquals(": 18", text(screen, R.id.textView_set_viewers));
        assertEquals(": 1002", text(screen, R.id.textView_set_unit));
        assertEquals("1/1", text(screen, R.id.text_with_scroll));
        MapStatus map = ((MapView) activity.findViewById(R.id.bmapView)).getMap().getMapStatus();
        // The target is compared with a 1e-6 tolerance, and the zoom must be exactly 17.
        assertEquals(22.119272, map.target.latitude, 1e-6);
        assertEquals(17f, map.zoom, 0);
        activity.findViewById(R.id.textView_mortgage_click).performClick();
        // The mortgage link passes the price on to the calculator as the sale_price extra.
        assertEquals("180", started(activity, Tab16Activity.class).getStringExtra("sale_price"));
        activity.findViewById(R.id.linear_call_icon).performClick();
        // The call icon starts a dial action rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aRowForRentAloneWithNoSellingPriceOpensItsDetail() throws Exception {
        // Blanked before Tab18 opens, so the list loads the changed record.
        server.store.listing("111").put("SellingPrice", "");
        Tab18Activity tab18 = open(Tab18Activity.class, null);
        row(listOf(tab18, 3), 2).performClick();
        ClickOnCustom13 activity = open(ClickOnCustom13.class, started(tab18, ClickOnCustom13.class));
        // With no selling price, the detail still opens and shows the rent.
        assertEquals(": 30000", text(activity.getWindow().getDecorView(), R.id.textView_set_rent_price));
    }

    @Test
    public void favouritesNeedALoginThenTheHeartAddsOneThatTheListShows() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.main_favourites).performClick();
        // While logged out, the favourites button starts the login screen.
        started(main, LoginActivity.class);
        Intent detail = firstDetail();
        ClickOnCustom13 loggedOut = open(ClickOnCustom13.class, detail);
        loggedOut.findViewById(R.id.detail_page_favriout).performClick();
        // The heart also needs a login first.
        started(loggedOut, LoginActivity.class);

        TestSupport.login("1");
        // back from the login on the same screen
        ClickOnCustom13 activity = loggedOut;
        activity.findViewById(R.id.detail_page_favriout).performClick();
        // Polled, since the icon changes some time after the click.
        TestSupport.idleUntil(() -> image(activity, R.id.detail_page_favriout) == R.mipmap.ic_heart_red);
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());

        main = open(MainActivity.class, null);
        main.findViewById(R.id.main_favourites).performClick();
        // A new home screen is opened so that its favourites click queues MyFavrioutIcon, which
        // lists the one added row.
        MyFavrioutIcon favourites = open(MyFavrioutIcon.class, started(main, MyFavrioutIcon.class));
        assertEquals("華發新城 5棟", text(row(listOf(favourites, 1), 0), R.id.textview_1));
    }

    @Test
    public void findAgentListsAgentsAndARowOpensTheAgent() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.main_find_agent).performClick();
        FindAgent activity = open(FindAgent.class, started(main, FindAgent.class));
        RecyclerView list = listOf(activity, 3);
        // The agent's name is shown in textView_agent_address.
        assertEquals("陳大文", text(row(list, 0), R.id.textView_agent_address));
        row(list, 1).performClick();
        Intent agent = started(activity, OpenDetailFindAgent.class);
        assertEquals("李美玲", agent.getStringExtra("agent_name"));
        // The row click passes the agent's name and picture URL as extras.
        assertEquals(server.url() + "images/agent2.png", agent.getStringExtra("final_li"));
    }

    @Test
    public void findAgentSearchesListingsAndItsPopupOpensResults() {
        FindAgent activity = open(FindAgent.class, null);
        listOf(activity, 3);
        SearchView search = (SearchView) activity.findViewById(R.id.searchView);
        search.setQuery("拱北", true);
        // The search fills the same list that held the agents with matching listings.
        assertEquals("華發新城 5棟", text(row(listOf(activity, 2), 0), R.id.textview_1));
        row(listOf(activity, 2), 1).findViewById(R.id.btn_load_more).performClick();   // no second page
        search.setQuery("住宅", true);
        assertEquals("海景花園 A座", text(row(listOf(activity, 3), 0), R.id.textview_1));
        row(listOf(activity, 3), 2).findViewById(R.id.btn_load_more).performClick();   // the second page below the first
        assertEquals("海景花園 A座", text(row(listOf(activity, 6), 0), R.id.textview_1));
        // The first entry under the dropdown's linearlayout6 opens the results screen for that
        // area.
        pick(popup(activity, R.id.linear_layout_dropdown), R.id.linearlayout6, 0);
        assertEquals("拱北", started(activity, Activity_SearchOption1.class).getStringExtra("selectedFromList"));
    }

    @Test
    public void latestListingRowOpensFullInfoAndItsHeartAddsAFavourite() {
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.main_latest_listings);
        // Only the adapter is waited for here; row() then lays the list out to bind the rows.
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        row(list, 2).performClick();   // its own picture, though later rows were bound after it
        assertEquals(server.url() + "images/house1.png", started(main, FullInfo.class).getStringExtra("final_link"));
        row(list, 0).performClick();
        // The row 2 intent was already popped, so this one is row 0's.
        FullInfo activity = open(FullInfo.class, started(main, FullInfo.class));
        View screen = activity.getWindow().getDecorView();
        assertEquals("海景花園", text(screen, R.id.textView_info_Building_heading));
        assertEquals(" : 新口岸", text(screen, R.id.textView_setinfo_area));
        assertEquals(" : 650", text(screen, R.id.textView_setinfo_sale_price));
        activity.findViewById(R.id.detail_page_favriout).performClick();
        // While logged out, the heart opens the login screen; after logging in as user 2, the same
        // screen adds the favourite.
        started(activity, LoginActivity.class);
        TestSupport.login("2");
        activity.findViewById(R.id.detail_page_favriout).performClick();
        TestSupport.idleUntil(() -> image(activity, R.id.detail_page_favriout) == R.mipmap.ic_heart_red);
    }

    @Test
    public void editIconOpensTheFormFilledFromTheListingAndSubmitChangesIt() throws Exception {
        TestSupport.login("1");
        String id = "101";
        Intent detail = new Intent().putExtra("Jarray", "[]").putExtra("id", id).putExtra("SellingPrice", "650")
                .putExtra("SaleType1", "3").putExtra("flag_edit", "1");   // as My listings (EditPropertyAdapter) opens it
        ClickOnCustom13 activity = open(ClickOnCustom13.class, detail);
        activity.findViewById(R.id.detail_page_edit).performClick();
        NewPostProperty form = open(NewPostProperty.class, started(activity, NewPostProperty.class));
        EditText price = (EditText) form.findViewById(R.id.edittext_post_price);
        // The form fills its fields after loading listing 101, so the wait is on the price field
        // holding 650.
        TestSupport.idleUntil(() -> price.getText().toString().equals("650"));
        assertEquals("海景花園", ((EditText) form.findViewById(R.id.edittext_building_name)).getText().toString());
        // its own sale type (for sale and rent) is the chip shown picked
        assertEquals(form.getResources().getColor(R.color.orange1), ((ColorDrawable) form.findViewById(R.id.textview_post_rent_sell).getBackground()).getColor());

        File image = File.createTempFile("house", ".png");
        // Three bytes are written so that the picked file is not empty.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // The CAMERA permission is granted before the image picker is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        form.findViewById(R.id.imgSinglePick).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The picker queued an activity for result; its reply is faked with the temp file's path
        // under all_path, as an array of one.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{image.getPath()}));
        price.setText("700");
        ((EditText) form.findViewById(R.id.edittext_post_property_comp)).setText("澳門地產");
        ((EditText) form.findViewById(R.id.edittext_post_contact)).setText("陳先生");
        form.findViewById(R.id.button_post_submit).performClick();
        // The stored record is read only after submitting has closed the form.
        TestSupport.idleUntil(form::isFinishing);
        JSONObject stored = server.store.listing(id);
        // The seven stored fields are joined with bars so that one comparison covers them all: the
        // new price 700, the kept area and name, sale type 3 as passed in SaleType1, and the rest
        // as stored.
        assertEquals("700|新口岸|海景花園|3|1|0|3", String.join("|", stored.getString("SellingPrice"), stored.getString("Area"),
                stored.getString("PropertyName"), stored.getString("SaleType"), stored.getString("isType"), stored.getString("Source"),
                stored.getString("IntervalRoom")));
    }
}
