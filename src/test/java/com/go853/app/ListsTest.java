/*
 * Drives the category list screens and the member's own listings through Robolectric against the
 * server from TestSupport, checking paging, searches, dropdown filters and tick sheets. Each
 * screen is built with setup(), its RecyclerView is awaited at an exact row count by listOf, and
 * rows are read only after row forces a layout. Load more is a button inside the last row of a
 * page: pressing it grows the list from three rows to the full count, and a search or dropdown
 * choice brings it back to a first page. Server data is edited before a screen is built, so that
 * screen fetches the changed listing.
 */
package com.go853.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.go853.apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category lists (with their searches after load more and on Tab14NewActivity) and My listings. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * The tests edit server.store before building a screen and read server.calls to see which
     * endpoints a screen hit.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Taken again before each test, so every test reaches the store and calls through this
        // field.
        server = TestSupport.server();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 480 by 5000 pixels makes the RecyclerView create holders for
        // its rows. Without a layout findViewHolderForAdapterPosition has no holder to return, and
        // the itemView read fails. The 5000 height leaves room for the six rows these tests reach
        // at most.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView list, int position) {
        // The expected names below keep any trailing space exactly, as in "高士德車位 ", because the
        // whole text of textview_1 is compared.
        return ((TextView) row(list, position).findViewById(R.id.textview_1)).getText().toString();
    }

    private static RecyclerView listOf(Activity activity, int count) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view11);
        // Waiting for an exact count rather than for any rows is what tells a first page of 3
        // apart from the grown list after load more, whose count differs per screen.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The first page, then load more adds the second page below it. */
    private static Activity browse(Class<? extends Activity> screen, String first, String second, int rows) {
        // Load more sits in row 2, the last of the three-row first page. After the click row 0
        // must still be the first listing and row 3, the first appended row, the second. For
        // example Tab12NewActivity grows from 3 to 6 rows, Tab13Activity from 3 to 5.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = listOf(activity, 3);
        assertEquals(first, name(list, 0));
        row(list, 2).findViewById(R.id.btn_load_more).performClick();
        list = listOf(activity, rows);
        assertEquals(first, name(list, 0));
        assertEquals(second, name(list, 3));
        return activity;
    }

    /** A text search, then the box's close button: a first press clears the text, a second closes the search. */
    private static void searchAndClose(Activity activity) {
        SearchView search = (SearchView) activity.findViewById(R.id.searchView);
        // Passing true submits the query. "海灣" matches one listing, and a one-row result must hide
        // the load more button in that row.
        search.setQuery("海灣", true);
        assertEquals("海灣花園 2棟", name(listOf(activity, 1), 0));
        assertEquals(View.GONE, row(listOf(activity, 1), 0).findViewById(R.id.btn_load_more).getVisibility());
        // search_close_btn is the platform's own id inside SearchView, so it is looked up by name
        // in the "android" package rather than through R.
        View close = search.findViewById(search.getResources().getIdentifier("search_close_btn", "id", "android"));
        close.performClick();
        close.performClick();
    }

    /** After load more: a district from the first dropdown and a text search list their first page. */
    private static Activity searchAfterLoadMore(Activity activity) {
        // The first dropdown: linearlayout4 picks a group and position 0 in its popup list the
        // first district, whose first page starts with "濠庭都會 第三座".
        View areas = popup(activity, R.id.layout_first);
        areas.findViewById(R.id.linearlayout4).performClick();
        ((ListView) areas.findViewById(R.id.listview_popup)).performItemClick(null, 0, 0);
        assertEquals("濠庭都會 第三座", name(listOf(activity, 3), 0));
        // The search then runs on the filtered list, and closing it leaves the screen ready for
        // the next load more.
        searchAndClose(activity);
        return activity;
    }

    /** The holder of the last row, its picture loaded, reused for a row with none: no load more, the placeholder. */
    private static void reuseLastRowHolder(RecyclerView list, int last, int bare) {
        // The holder bound to the last row is reused on purpose: the picture is first waited on
        // until it is no longer the icon4 placeholder, then the same holder is bound to a row with
        // no picture. Both asserts check that binding resets the button and the picture instead of
        // keeping what the holder showed for its earlier row.
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row(list, last));
        ImageView picture = (ImageView) holder.itemView.findViewById(R.id.row_main_image);
        TestSupport.idleUntil(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.icon4);   // loaded
        list.getAdapter().bindViewHolder(holder, bare);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.btn_load_more).getVisibility());
        assertEquals(R.drawable.icon4, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void categoryListsLoadTheirNextPage() {
        // Removing images from listing 102 gives the lists a row without a picture for
        // reuseLastRowHolder.
        server.store.listing("102").remove("images");   // a listing with no picture
        searchAfterLoadMore(browse(Tab12NewActivity.class, "高士德車位 ", "拱北口岸商舖 ", 6));
        Activity tab13 = searchAfterLoadMore(browse(Tab13Activity.class, "海景花園 A座", "華發新城 5棟", 5));
        // Tab13Activity is kept after its searches, which left a first page of 3 rows, so load
        // more is pressed again to reach 5 rows before the holder check on row 4.
        RecyclerView list = listOf(tab13, 3);
        assertEquals("海景花園 A座", name(list, 0));
        row(list, 2).findViewById(R.id.btn_load_more).performClick();
        assertEquals("華發新城 5棟", name(listOf(tab13, 5), 3));
        reuseLastRowHolder(listOf(tab13, 5), 4, 1);
        searchAfterLoadMore(browse(Tab14NewActivity.class, "南灣商業中心 全座", "拱北口岸商舖 ", 5));
        searchAfterLoadMore(browse(Tab21Activity.class, "華發新城 5棟", "景山花園 1棟", 5));
        searchAfterLoadMore(browse(Tab22NewActivity.class, "下環別墅 ", "御龍灣 二座", 6));
        searchAfterLoadMore(browse(Tab23Activity.class, "華發新城 5棟", "景山花園 1棟", 5));
    }

    private static View popup(Activity activity, int tab) {
        activity.findViewById(tab).performClick();
        // Each tab click opens a PopupWindow; Robolectric's shadow of the application hands back
        // the most recently shown one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void businessListSearchesByTextPriceTypeAndTicks() {
        Tab14NewActivity activity = Robolectric.buildActivity(Tab14NewActivity.class).setup().get();
        // The first page must be in before the search, or the search result could be replaced by
        // the late first page.
        listOf(activity, 3);
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("海灣", true);
        assertEquals("海灣花園 2棟", name(listOf(activity, 1), 0));

        View prices = popup(activity, R.id.layout_second);
        // In the price dropdown linearlayout3 picks a section and position 4 in its list a range
        // that leaves two listings. The server must then have received a search_sale_price call.
        prices.findViewById(R.id.linearlayout3).performClick();
        ((ListView) prices.findViewById(R.id.listview_popup)).performItemClick(null, 4, 0);
        RecyclerView list = listOf(activity, 2);
        assertEquals("黑沙環新街商舖 ", name(list, 0));
        assertTrue(server.calls.contains("search_sale_price"));

        // The third dropdown applies its choice on a row click with no list. The row count stays
        // 2, so the test waits for row 1's name to change instead of for a count.
        popup(activity, R.id.layout_third).findViewById(R.id.linearlayout3).performClick();
        TestSupport.idleUntil(() -> name(list, 1).equals("氹仔寫字樓 "));
        assertEquals("寫字樓", ((TextView) activity.findViewById(R.id.textview_tab13_search_tab)).getText().toString());

        View ticks = popup(activity, R.id.layout_fourth);
        // One tick and the sheet's search button start another screen whose selectedFromList
        // carries the ticked type.
        ticks.findViewById(R.id.linear_popup_tick_window_heading1_text2).performClick();
        ticks.findViewById(R.id.popup_window_search).performClick();
        assertEquals("寫字樓", shadowOf(activity).getNextStartedActivity().getStringExtra("selectedFromList"));

        // a tick under 間隔 leaves the ticked type; a type cancelled and another ticked sends the new one
        ticks = popup(activity, R.id.layout_fourth);
        ticks.findViewById(R.id.linear_popup_tick_window_heading1_text1).performClick();
        ticks.findViewById(R.id.linear_popup_tick_window_heading2_text3).performClick();
        ticks.findViewById(R.id.popup_window_search).performClick();
        assertEquals("住宅", shadowOf(activity).getNextStartedActivity().getStringExtra("selectedFromList"));
        ticks = popup(activity, R.id.layout_fourth);
        // A tick followed by cancel must be discarded, so only the tick made after it reaches the
        // intent.
        ticks.findViewById(R.id.linear_popup_tick_window_heading1_text4).performClick();
        ticks.findViewById(R.id.popup_window_cancel).performClick();
        ticks.findViewById(R.id.linear_popup_tick_window_heading1_text2).performClick();
        ticks.findViewById(R.id.popup_window_search).performClick();
        assertEquals("寫字樓", shadowOf(activity).getNextStartedActivity().getStringExtra("selectedFromList"));
    }

    @Test
    public void tickSheetsKeepEachRowsTick() {
        // All six screens are built first, then the shared tick-sheet check from TestSupport runs
        // on each.
        Activity[] screens = {Robolectric.buildActivity(Tab12NewActivity.class).setup().get(), Robolectric.buildActivity(Tab13Activity.class).setup().get(),
                Robolectric.buildActivity(Tab14NewActivity.class).setup().get(), Robolectric.buildActivity(Tab21Activity.class).setup().get(),
                Robolectric.buildActivity(Tab22NewActivity.class).setup().get(), Robolectric.buildActivity(Tab23Activity.class).setup().get()};
        for (Activity screen : screens) {
            TestSupport.tickSheet(screen);
        }
    }

    @Test
    public void myListingsPageOnAndARowOpensTheDetailWithItsEditIcon() throws Exception {
        // Logged in as member 1, whose listings this screen pages through: 3 rows, then 4 after
        // load more.
        TestSupport.login("1");
        server.store.listing("102").remove("images");   // a listing with no picture
        // An empty SellingPrice on listing 104 leaves only its rent, which the detail screen must
        // show as ": 8000".
        server.store.listing("104").put("SellingPrice", "");   // one for rent alone, with no selling price
        MemberCenterListing activity = Robolectric.buildActivity(MemberCenterListing.class).setup().get();
        RecyclerView list = listOf(activity, 3);
        assertEquals("海景花園 A座", name(list, 0));
        row(list, 2).findViewById(R.id.btn_load_more).performClick();
        listOf(activity, 4);
        // After the search and close the list is back to a first page of 3, and load more must
        // work again.
        searchAndClose(activity);
        list = listOf(activity, 3);
        assertEquals("海景花園 A座", name(list, 0));
        row(list, 2).findViewById(R.id.btn_load_more).performClick();
        list = listOf(activity, 4);
        row(list, 0).performClick();   // its own picture, though later rows were bound after it
        // A tap on a row's picture area starts a screen with final_link set to the full image URL
        // on the server.
        assertEquals(server.url() + "images/house1.png", shadowOf(activity).getNextStartedActivity().getStringExtra("final_link"));
        row(list, 3).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("104", detail.getStringExtra("id"));
        // The detail screen is built from the very intent the row started, so its id extra "104"
        // is what it loads; the edit icon must be visible on this member's own listing.
        ClickOnCustom13 screen = Robolectric.buildActivity(ClickOnCustom13.class, detail).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.detail_page_edit).getVisibility());
        assertEquals(": 8000", ((TextView) screen.findViewById(R.id.textView_set_rent_price)).getText().toString());
        // Row 3 is the last of the four rows here, and row 1 is rebound into its holder.
        reuseLastRowHolder(list, 3, 1);
    }
}
