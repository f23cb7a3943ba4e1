/*
 * Exercises the info screens in Robolectric: the mortgage calculator, the contact and purchase
 * forms, the news and overseas lists, and the settings screens for font size, leaving a message
 * and clearing the cache. Each test opens a screen, types into its fields and clicks. It then
 * checks the dialog, the toast or the queued intent that follows, and opens the next screen with
 * that intent. The ApiServer kept from setUp lets the form tests make one endpoint fail once and
 * then read back the message that the retry stored.
 */
package com.go853.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.TransitionDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.go853.apiserver.ApiServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The mortgage, contact us, plans, news, overseas and settings screens. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Kept so that tests can add endpoints to failing, read store.messages, and build expected
     * picture URLs from url().
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the activity started last, checking which one it is. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Pops the queued intent, so a second call reads the intent of a later click; with nothing
        // queued the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialog() {
        // Reads the most recent AlertDialog, so it must follow the click whose validation message
        // is expected.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void layout(View view) {
        // Laying out at 480 by 2000 makes a RecyclerView create its child rows; getChildAt and
        // getChildCount see only the rows that were laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    /** The endpoint answers a server error once: the screen tells it and stays to send again. */
    private void failsOnce(String endpoint, Activity screen, int button) {
        // Order matters: fail the endpoint, send, wait for the send_failed toast, check that the
        // screen stayed open, then clear failing so that the test's next click reaches the server.
        server.failing.add(endpoint);
        screen.findViewById(button).performClick();
        TestSupport.idleUntil(() -> screen.getString(R.string.send_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        server.failing.clear();
    }

    private JSONObject message(String endpoint) throws Exception {
        // Takes the first stored message, so it suits tests that store one message; the endpoint
        // check confirms which form it came from.
        JSONObject message = server.store.messages.get(0);
        assertEquals(endpoint, message.getString("endpoint"));
        return message;
    }

    @Test
    public void mortgageShowsTheFiguresOnceEveryFieldIsFilled() {
        Tab16Activity tab16 = open(Tab16Activity.class, null);
        type(tab16, R.id.edittext_set_mortage_property_value, "100");
        type(tab16, R.id.edittext_mortage_set_loan_ratio, "70");
        type(tab16, R.id.edittext_mortage_set_rate, "3");
        tab16.findViewById(R.id.button_calculate).performClick();
        // With the loan period still empty, the click shows this prompt.
        assertEquals(tab16.getString(R.string.please_enter_loan_period), dialog());

        type(tab16, R.id.edittext_mortage_set_loan_period, "20");
        tab16.findViewById(R.id.button_calculate).performClick();
        CalculatorResult result = next(tab16, CalculatorResult.class);
        // Worked through: a property value of 100 at 70% gives a loan of 70 and 30 down. At 3% a
        // year, or 0.25% a month, over 240 months, 70 × 0.0025 / (1 − 1.0025^−240) is about 0.388
        // a month. 240 such payments come to 93.17, so the interest is 23.17, and with the 30 down
        // the total paid is 123.17.
        assertEquals("30", text(result.getWindow().getDecorView(), R.id.textview_set_mortage_down_payment));
        assertEquals("70", text(result.getWindow().getDecorView(), R.id.textview_mortage_set_loan_amount));
        assertEquals("0.39", text(result.getWindow().getDecorView(), R.id.textview_mortage_set_monthly_repayment));
        assertEquals("23.17", text(result.getWindow().getDecorView(), R.id.textview_mortage_set_total_interest));
        assertEquals("123.17", text(result.getWindow().getDecorView(), R.id.textview_mortage_set_total_paid));

        // no interest: the loan in 240 equal monthly parts
        type(tab16, R.id.edittext_mortage_set_rate, "0");
        tab16.findViewById(R.id.button_calculate).performClick();
        result = next(tab16, CalculatorResult.class);
        // 70 / 240 = 0.2917, shown rounded to two places.
        assertEquals("0.29", text(result.getWindow().getDecorView(), R.id.textview_mortage_set_monthly_repayment));
        assertEquals("0", text(result.getWindow().getDecorView(), R.id.textview_mortage_set_total_interest));
    }

    @Test
    public void contactUsSendsTheFormOnceEveryFieldIsFilled() throws Exception {
        Tab24Activity tab24 = open(Tab24Activity.class, null);
        type(tab24, R.id.editext_contact_username, "陳小明");
        tab24.findViewById(R.id.btn_contact_us_submit).performClick();
        // Only the name is filled, and the prompt shown is the one for the phone number.
        assertEquals(tab24.getString(R.string.please_enter_phone_number), dialog());

        type(tab24, R.id.editext_contact_phone_no, "66123456");
        type(tab24, R.id.editext_conatct_email, "chan@example.com");
        type(tab24, R.id.editext_contact_opinion, "請介紹氹仔兩房單位");
        // The first send fails on purpose; the screen must stay open so that the same filled form
        // can be sent again on the next line.
        failsOnce("contact_us", tab24, R.id.btn_contact_us_submit);
        tab24.findViewById(R.id.btn_contact_us_submit).performClick();
        // Waits until the retry closes the screen before the stored message is read.
        TestSupport.idleUntil(tab24::isFinishing);
        JSONObject message = message("contact_us");
        assertEquals("陳小明", message.getString("guName"));
        // The opinion text is stored under guTitel.
        assertEquals("請介紹氹仔兩房單位", message.getString("guTitel"));
        assertEquals("謝謝，我們已收到您的意見", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlanIsBoughtThroughThePaymentForm() throws Exception {
        Tab25Activity tab25 = open(Tab25Activity.class, null);
        tab25.findViewById(R.id.button_buy_now2).performClick();
        PopupClickPay pay = next(tab25, PopupClickPay.class);
        // The form shows the plan's price, and the same text is later expected in the stored
        // puchasing_price.
        assertEquals("MOP 1200", text(pay.getWindow().getDecorView(), R.id.editext_puchasing_price));

        type(pay, R.id.editext_contact_username, "陳小明");
        type(pay, R.id.editext_contact_phone_no, "66123456");
        failsOnce("contact_buy_kit", pay, R.id.btn_contact_us_submit);
        pay.findViewById(R.id.btn_contact_us_submit).performClick();
        TestSupport.idleUntil(pay::isFinishing);
        JSONObject message = message("contact_buy_kit");
        assertEquals("MOP 1200", message.getString("puchasing_price"));
        assertEquals("66123456", message.getString("contact_phone_no"));
    }

    @Test
    public void newsSectionsShowCardsThatOpenTheStoryToShare() {
        Tab26Activity tab26 = open(Tab26Activity.class, null);
        RecyclerView sections = (RecyclerView) tab26.findViewById(R.id.recycler_view);
        // The three sections load asynchronously; the list is laid out afterwards so that the
        // section rows and their nested card lists exist as children.
        TestSupport.idleUntil(() -> sections.getAdapter().getItemCount() == 3);
        layout(sections);
        View first = sections.getChildAt(0);
        assertEquals("樓市消息", text(first, R.id.itemTitle));
        RecyclerView cards = (RecyclerView) first.findViewById(R.id.recycler_view_list);
        assertEquals("氹仔新盤開售", text(cards.getChildAt(1), R.id.tvTitle));

        cards.getChildAt(1).performClick();
        // peek leaves the intent queued, so next() below can still open the story from it.
        Intent intent = shadowOf(tab26).peekNextStartedActivity();
        // Picture URLs are the server's base URL followed by the image path.
        assertEquals(server.url() + "images/news2.png", intent.getStringExtra("final_img_url"));
        Tab26_news_click story = next(tab26, Tab26_news_click.class);
        assertEquals("氹仔新盤開售", text(story.getWindow().getDecorView(), R.id.news_full_title));
        assertEquals("2026-11-20", text(story.getWindow().getDecorView(), R.id.news_full_date));

        story.findViewById(R.id.detail_page_share).performClick();
        Intent chooser = shadowOf(story).getNextStartedActivity();
        // The chooser carries the share intent as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("新聞標題: 氹仔新盤開售"));
    }

    @Test
    public void overseasListsTheFiveCountriesWithTheirPictures() {
        MainActivity home = open(MainActivity.class, null);
        home.findViewById(R.id.linear_layout_tab27).performClick();
        Tab277Activity tab277 = next(home, Tab277Activity.class);
        RecyclerView list = (RecyclerView) tab277.findViewById(R.id.recycler_view);
        // The 2000 height has to hold all five rows, because the loop counts only the rows that
        // were laid out.
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.tv_android));
            // The wait for each row's picture runs inside the loop, so the test goes on only after
            // all five have loaded.
            ImageView picture = (ImageView) list.getChildAt(i).findViewById(R.id.img_android);
            // the placeholder fades into the loaded picture
            TestSupport.idleUntil(() -> picture.getDrawable() instanceof TransitionDrawable
                    && ((TransitionDrawable) picture.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
        }
        // The third expected name keeps its trailing space, since assertEquals compares the
        // strings exactly.
        assertEquals(Arrays.asList("美國", "英國", "澳大利亞 ", "西班牙", "葡萄牙"), names);
    }

    @Test
    public void aFontSizeChosenInSettingsAppliesOnTheNextScreen() {
        // The home screen is created before the size is chosen and kept as a controller so that
        // its lifecycle can be driven later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Tab28Activity tab28 = open(Tab28Activity.class, null);
        tab28.findViewById(R.id.third_linear).performClick();
        Tab28Activity_About_Us about = next(tab28, Tab28Activity_About_Us.class);
        assertEquals(about.getString(R.string.about_us_text), text(about.getWindow().getDecorView(), R.id.textview_tab28_text));
        tab28.findViewById(R.id.fourth_linear).performClick();
        next(tab28, Tab28Activity_Disclaimer.class);
        tab28.findViewById(R.id.ic_btn_on_off).performClick();
        // The switch records its on state as the tag "1".
        assertEquals("1", tab28.findViewById(R.id.ic_btn_on_off).getTag());

        tab28.findViewById(R.id.first_linear).performClick();
        // On the font size screen, fourth_linear is the choice that the 18 sp check below expects.
        next(tab28, Tab28Activity_FontSize.class).findViewById(R.id.fourth_linear).performClick();
        tab28.findViewById(R.id.fivth_linear).performClick();
        Tab28Activity_LeaveMessage leave = next(tab28, Tab28Activity_LeaveMessage.class);
        float size = ((TextView) leave.findViewById(R.id.edittext_font_Comment_box)).getTextSize();
        // 18 sp is converted to pixels with the screen's density and compared with a 0.01
        // tolerance, since text sizes are floats.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, leave.getResources().getDisplayMetrics()), size, 0.01);
        // back on the home screen
        home.pause().stop().restart().resume();
        // Going through pause, stop, restart and resume shows that the home screen, already open
        // before the choice, carries the new size once it is back in front.
        assertEquals(size, ((TextView) home.get().findViewById(R.id.textview_member_centre)).getTextSize(), 0.01);
        // a new home's icons on both pages
        MainActivity again = open(MainActivity.class, null);
        // Each tile's first child is its label, and the tiles on both pages must carry the chosen
        // size.
        for (int tile : new int[] {R.id.linear_layout_tab11, R.id.linear_layout_tab21}) {
            assertEquals(size, ((TextView) ((ViewGroup) again.findViewById(tile)).getChildAt(0)).getTextSize(), 0.01);
        }
    }

    @Test
    public void aLeftMessageReachesTheServerOnceTheTermsAreAccepted() throws Exception {
        Tab28Activity_LeaveMessage leave = open(Tab28Activity_LeaveMessage.class, null);
        type(leave, R.id.edittext_go_account_number, "66123456");
        leave.findViewById(R.id.activty28_btn).performClick();
        // Each missing input gets its own prompt: first the comment, then, once the comment is
        // typed, the terms.
        assertEquals(leave.getString(R.string.please_enter_comment), dialog());
        type(leave, R.id.edittext_font_Comment_box, "希望增加更多珠海盤源");
        leave.findViewById(R.id.activty28_btn).performClick();
        assertEquals(leave.getString(R.string.please_select_term_and_codition1), dialog());
        // Nothing reaches the server until the terms box is ticked.
        assertTrue(server.store.messages.isEmpty());

        ((CheckBox) leave.findViewById(R.id.activity28_checkbox)).setChecked(true);
        failsOnce("leave_message", leave, R.id.activty28_btn);
        leave.findViewById(R.id.activty28_btn).performClick();
        TestSupport.idleUntil(leave::isFinishing);
        JSONObject message = message("leave_message");
        assertEquals("希望增加更多珠海盤源", message.getString("font_comment"));
        // The tick is sent as a JSON boolean and read back with getBoolean.
        assertTrue(message.getBoolean("term_and_conditions"));
    }

    @Test
    public void clearingTheCacheReturnsToTheHomeScreen() {
        // Starts logged in; after the clearing, mypref must no longer hold Islogin.
        TestSupport.login("1");
        Tab28Activity tab28 = open(Tab28Activity.class, null);
        tab28.findViewById(R.id.sixth_linear).performClick();
        next(tab28, MainActivity.class);
        assertFalse(tab28.getSharedPreferences("mypref", Context.MODE_PRIVATE).contains("Islogin"));
        assertEquals("cache cleared", ShadowToast.getTextOfLatestToast());
    }
}
