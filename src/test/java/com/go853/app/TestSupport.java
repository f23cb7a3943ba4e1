/*
 * Helpers the Robolectric tests share. server starts one local API server per JVM, points the app
 * at it through system properties, and resets its data on every call. idleUntil pumps the main
 * looper, where replies from the network threads are posted, until a condition holds. login writes
 * the login keys into mypref, and tickSheet drives the type-filter popup, checking its ticks and
 * the search it starts.
 */
package com.go853.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.go853.apiserver.ApiServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests share: the API stand-in, waiting for its replies, a stored login and the tick sheet. */
public final class TestSupport {

    /**
     * Kept for the whole JVM, so the port and the system properties set with it stay the same
     * across test classes.
     */
    private static ApiServer server;

    private TestSupport() {
    }

    /**
     * The API stand-in, started once on a free port before StaticData first reads its setting,
     * with its data back at the seed. Call it before a screen that uses the network is built.
     */
    public static ApiServer server() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("go853.server", server.url());
            System.setProperty("go853.overseas.images", server.url() + "images/");
        }
        // Resets on every call, not only the first, so each test sees the seed data and an empty
        // calls list.
        server.reset();
        return server;
    }

    /** Runs the main looper, where the replies arrive, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs whatever is queued on the main looper, including replies posted there from
            // network threads, before the condition is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Gives the network threads 20 ms before the looper is run again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores a login as LoginActivity does. */
    public static void login(String userId) {
        // commit, not apply, so the keys are written before the next line reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putBoolean("Islogin", true).putString("user_id", userId).commit();
    }

    /**
     * In the screen's tick sheet, ticks 寫字樓, 別墅 and 開放式, then unticks 別墅: each row keeps
     * its own tick, and 搜尋 sends the ticked type.
     */
    public static void tickSheet(Activity activity) {
        activity.findViewById(R.id.layout_fourth).performClick();
        View ticks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The 別墅 row is clicked twice, so it ends unticked while the other two stay ticked.
        for (int row : new int[] {R.id.linear_popup_tick_window_heading1_text2, R.id.linear_popup_tick_window_heading1_text6,
                R.id.linear_popup_tick_window_heading2_text1, R.id.linear_popup_tick_window_heading1_text6}) {
            ticks.findViewById(row).performClick();
        }
        String shown = "";
        for (int image : new int[] {R.id.imageview_popup_tick_window_heading1_img2, R.id.imageview_popup_tick_window_heading1_img6,
                R.id.imageview_popup_tick_window_heading2_img1}) {
            // One mark per tick image, v when shown: 寫字樓, 別墅 and 開放式 give v-v.
            shown += ticks.findViewById(image).getVisibility() == View.VISIBLE ? "v" : "-";
        }
        assertEquals(activity.getClass().getSimpleName(), "v-v", shown);
        ticks.findViewById(R.id.popup_window_search).performClick();
        assertEquals("寫字樓", shadowOf(activity).getNextStartedActivity().getStringExtra("selectedFromList"));
    }
}
