/*
 * Runs the map screen Tab15Activity through the Baidu map SDK classes, plus class a from the SDK
 * package, driven directly. Marker counts are awaited with idleUntil because plotting follows
 * fetches from the server; zooming in splits the single cluster seen at zoom 3 into separate
 * markers. The price dropdown must replot only matching listings, and a listing posted through
 * MultipartUtility without a position must add no marker. The last two tests point class a at a
 * local HttpServer or an unreachable port and record what reaches a Heard listener.
 */
package com.go853.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comjni.map.cloud.a;
import com.go853.app.utils.StaticData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The map screen and the map SDK's cloud search client. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Before
    public void setUp() throws Exception {
        // Tab15Activity loads the listings it plots from this server.
        TestSupport.server();
    }

    private static List<Marker> markers(BaiduMap map, int count) {
        // The exact count matters: a cluster and its split markers differ only in how many there
        // are.
        TestSupport.idleUntil(() -> map.getMarkers().size() == count);
        return map.getMarkers();
    }

    private static void pick(Activity activity, int tab, int row, int position) {
        activity.findViewById(tab).performClick();
        // A tab opens a popup; row picks a section inside it and position an entry of that
        // section's list.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(row).performClick();
        ((ListView) popup.findViewById(R.id.listview_popup)).performItemClick(null, position, 0);
    }

    private static Intent started(Activity activity, Class<?> cls) {
        // Takes the oldest unread started intent and checks which class it targets, so each call
        // consumes one start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void mapPlotsTheListingsAndAMarkerTapListsItsListing() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.19);
        here.setLongitude(113.54);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The last known GPS location is set before the screen is built so it is there when the
        // screen starts; the longitude check below then expects 113.54 in the map's location data.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Tab15Activity activity = Robolectric.buildActivity(Tab15Activity.class).setup().get();
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        markers(map, 1);   // at zoom 3 every listing lies in one cluster
        assertEquals(113.54, map.getLocationData().longitude, 1e-9);
        // At zoom 17 near the listings the cluster splits into 14 markers, the second at latitude
        // 22.1560.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(22.19, 113.55), 17));
        Marker second = markers(map, 14).get(1);
        assertEquals(22.1560, second.getPosition().latitude, 1e-9);
        // A tap on one marker must show its single listing in the list below the map and make that
        // list visible.
        map.tap(second);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The list is laid out so its first row has a holder to read the name from.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        TextView name = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textview_1);
        assertEquals("濠庭都會 第三座", name.getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void priceRangesReplotOnlyTheirListings() throws Exception {
        Tab15Activity activity = Robolectric.buildActivity(Tab15Activity.class).setup().get();
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        markers(map, 1);
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(22.19, 113.55), 17));
        pick(activity, R.id.layout_second, R.id.linearlayout3, 1);   // 200-400萬
        // The 200-400萬 range leaves one marker, at latitude 22.2720, and the tab label shows the
        // chosen range.
        assertEquals(22.2720, markers(map, 1).get(0).getPosition().latitude, 1e-9);
        assertEquals("200-400萬", ((TextView) activity.findViewById(R.id.textview_tab12_search_tab)).getText().toString());
        // a listing posted from the app has no position: a range that only it matches plots nothing
        MultipartUtility post = new MultipartUtility(StaticData.website_new + StaticData.property_add_submit, "UTF-8");
        post.addFormField("UID", "1");
        post.addFormField("SaleType", "2");
        post.addFormField("RentalPrice", "45000");
        post.finish();
        // 40000元以上 is matched only by the new listing, which has no position, so no marker is
        // drawn.
        pick(activity, R.id.layout_second, R.id.linearlayout2, 5);   // 40000元以上
        markers(map, 0);
        // A range matched by plotted listings brings markers back, 3 for 5000-10000元.
        pick(activity, R.id.layout_second, R.id.linearlayout2, 1);   // 5000-10000元
        markers(map, 3);
    }

    @Test
    public void searchIconTicksAndMenuOpenTheirScreens() {
        Tab15Activity activity = Robolectric.buildActivity(Tab15Activity.class).setup().get();
        // The search icon starts MapSearchClick; submitting "海灣" there must pass the text on as
        // selectedFromList.
        activity.findViewById(R.id.ic_search).performClick();
        MapSearchClick search = Robolectric.buildActivity(MapSearchClick.class, started(activity, MapSearchClick.class)).setup().get();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("海灣", true);
        assertEquals("海灣", started(search, Activity_SearchOption1.class).getStringExtra("selectedFromList"));

        activity.findViewById(R.id.layout_fourth).performClick();
        View ticks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ticks.findViewById(R.id.linear_popup_tick_window_heading1_text2).performClick();
        ticks.findViewById(R.id.popup_window_search).performClick();
        assertEquals("寫字樓", started(activity, Activity_SearchOption1.class).getStringExtra("selectedFromList"));
        // The shared tick-sheet check from TestSupport runs on the map screen too.
        TestSupport.tickSheet(activity);

        // The menu icon must start MainActivity.
        activity.findViewById(R.id.ic_menu).performClick();
        started(activity, MainActivity.class);
    }

    /** What the cloud client tells its listener. */
    private static class Heard implements CloudListener {
        Object result;
        int error;
        boolean onMain;

        private void heard(Object result, int error) {
            this.result = result;
            this.error = error;
            // Recorded while the callback runs, so onMain tells which thread delivered it.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        public void onGetSearchResult(CloudSearchResult result, int error) {
            heard(result, error);
        }

        public void onGetDetailSearchResult(DetailSearchResult result, int error) {
            heard(result, error);
        }

        public void onGetCloudRgcResult(CloudRgcResult result, int error) {
            heard(result, error);
        }
    }

    @Test
    public void cloudSearchReachesTheListenerParsedOnTheMainThread() throws Exception {
        List<String> queries = new ArrayList<>();
        // Port 0 lets the system choose a free port; every request's raw query is kept and
        // answered with one JSON result.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] body = "{\"status\":0,\"total\":1,\"contents\":[{\"title\":\"海景花園\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // The property is set only for this test and cleared in finally, so the next test sees
        // none.
        System.setProperty("baidu.map.token", "t0k");
        try {
            a client = new a();
            Heard heard = new Heard();
            // The listener is registered before the request is made.
            client.a(heard);
            assertTrue(client.a("http://127.0.0.1:" + http.getAddress().getPort() + "/geosearch/local?q=%E6%B5%B7"));
            // The answer arrives asynchronously, so the test waits until the listener has a
            // result.
            TestSupport.idleUntil(() -> heard.result != null);
            CloudSearchResult result = (CloudSearchResult) heard.result;
            assertTrue(heard.onMain);
            assertEquals(0, heard.error);
            assertEquals("海景花園", result.contents.getJSONObject(0).getString("title"));
            // The sent query must carry a &sign= parameter and must not carry the token itself.
            assertTrue(queries.get(0).contains("&sign=") && !queries.get(0).contains("token="));
        } finally {
            // Cleared and stopped even when an assert fails, so a leftover property or server
            // cannot reach other tests.
            System.clearProperty("baidu.map.token");
            http.stop(0);
        }
    }

    @Test
    public void withNoTokenReverseGeocodingReportsMinus4() {
        // No token property is set here, and port 1 on the local host is the target.
        a client = new a();
        Heard heard = new Heard();
        client.a(heard);
        // The call must return false and still notify the listener with -4 and a CloudRgcResult
        // object rather than null.
        assertFalse(client.c("http://127.0.0.1:1/geocoder?location=22.19,113.54"));
        assertEquals(-4, heard.error);
        assertTrue(heard.result instanceof CloudRgcResult);
    }
}
