/*
 * Drives the Tab17 floor-plan screens in Robolectric, one test for the list and one for a
 * listing's own screen. Each test waits for the list to hold its 14 rows and lays the RecyclerView
 * out so that its rows get view holders. It then clicks views and reads back either their texts or
 * the intent that the click queued. started() pops the next queued intent, so each check has to
 * follow the click it belongs to, in order.
 */
package com.go853.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The floor plans: the list, a search, the district popup, and a row's tabs with comment and share. */
@RunWith(RobolectricTestRunner.class)
public class FloorPlanTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that every screen loads from the same server data, which the
        // 14-row and one-match counts below depend on.
        TestSupport.server();
    }

    /** The view laid out as the screen shows it. */
    private static <T extends View> T laidOut(T view) {
        // Measuring and laying out at 480 by 5000 with EXACTLY specs makes a RecyclerView bind its
        // rows, and the tall height lets later rows get view holders too.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 5000);
        return view;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so laying
        // the list out first keeps .itemView from throwing.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView floorPlans(Tab17Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view1);
        // The rows fill in after the activity is set up, so this waits for all 14 before any row
        // is read.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 14);
        return list;
    }

    @Test
    public void floorPlansAreListedSearchedAndFilteredByDistrict() {
        Tab17Activity activity = Robolectric.buildActivity(Tab17Activity.class).setup().get();
        RecyclerView list = floorPlans(activity);
        assertEquals("海景花園", text(row(list, 0), R.id.tv_black));
        assertEquals("澳門新口岸友誼大馬路", text(row(list, 0), R.id.tv_dark_red1));

        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("海灣", true);
        // Waits until the list shrinks to the single match before the toast is read or row 0 is
        // clicked.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("找到 1 個物業", ShadowToast.getTextOfLatestToast());
        row(list, 0).performClick();
        started(activity, ClickOnCustom13.class);

        activity.findViewById(R.id.linearlayout_dropdown).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The linearlayout4 entry is clicked first, then the first item of listview_popup, which
        // starts the results screen with that item as selectedFromList.
        popup.findViewById(R.id.linearlayout4).performClick();
        ((ListView) popup.findViewById(R.id.listview_popup)).performItemClick(null, 0, 0);
        assertEquals("氹仔", started(activity, Activity_SearchOption1.class).getStringExtra("selectedFromList"));
    }

    @Test
    public void rowOpensItsInformationPhotosAndPlanWithCommentAndShare() {
        Tab17Activity tab17 = Robolectric.buildActivity(Tab17Activity.class).setup().get();
        row(floorPlans(tab17), 0).performClick();
        Tab17CustomActivityTab activity = Robolectric.buildActivity(Tab17CustomActivityTab.class,
                started(tab17, Tab17CustomActivityTab.class)).setup().get();
        // The decor view is laid out so that the ViewPager has created its first page before
        // getChildAt(0) is read.
        View screen = laidOut(activity.getWindow().getDecorView());
        assertEquals("海景花園", text(screen, R.id.textview_setinfo_building_name));
        assertEquals("澳門新口岸友誼大馬路", text(screen, R.id.textView_setinfo_area));
        assertEquals("680", text(screen, R.id.textView_setinfo_rent_price));
        assertEquals("1/2", text(screen, R.id.text_with_scroll));
        ViewPager images = (ViewPager) screen.findViewById(R.id.viewpager);
        assertNotNull(((ImageView) images.getChildAt(0).findViewById(R.id.imageView)).getDrawable());

        screen.findViewById(R.id.full_info_comment).performClick();
        started(activity, OpenComment.class);
        screen.findViewById(R.id.linear_layout_share).performClick();
        // The share click starts a chooser, and the share intent itself travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("大廈名稱: 海景花園\n單位: 12A\n實用面積: 680\n備註: 海景三房，近娛樂場及學校",
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.tab_floor_plan_photos).performClick();
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recyclerView11);
        // The grid's adapter can still be null right after the tab switch, so the null check comes
        // first and avoids a NullPointerException while waiting.
        TestSupport.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 14);
        assertEquals("濠庭都會", text(row(grid, 1), R.id.grid_building_name));

        activity.findViewById(R.id.tab_floor_plan_plan).performClick();
        // The screen is laid out again after the switch to the plan tab, so the newly shown plan
        // content is in place before its texts are read.
        laidOut(screen);
        assertEquals("3房2廳", text(screen, R.id.textview_plan_room_interval));
        assertEquals("850", text(screen, R.id.textview_plan_construction_area));
    }
}
