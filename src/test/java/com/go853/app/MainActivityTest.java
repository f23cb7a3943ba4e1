/*
 * Checks that the package's launcher activity is MainActivity with a shown action bar and a
 * two-page pager, and that each home tile starts its screen. The launcher is found the way the
 * system finds it, by resolving a MAIN and LAUNCHER intent within the package. Started intents are
 * read from the shadow activity rather than run. The posting tile is followed through a real login
 * screen built from the intent it sends.
 */
package com.go853.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's home screen, its two pages of icons and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // The returned server goes unused, but the screens built in these tests fetch from it.
        TestSupport.server();
    }

    @SuppressWarnings("unchecked")
    private static AppCompatActivity launch() throws Exception {
        // Resolving the intent reads the manifest, so a launcher moved to another class shows up
        // as a failed instanceof check rather than a test that still passes.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        return (AppCompatActivity) Robolectric.buildActivity(cls).setup().get();
    }

    private static void assertOpens(Activity home, int tile, Class<?> screen) {
        // getNextStartedActivity takes the oldest unread intent off the queue, so each call checks
        // exactly the intent of this click; a tile that starts nothing fails on a null intent.
        home.findViewById(tile).performClick();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherOpensBothPagesWhoseIconsOpenTheirScreens() throws Exception {
        AppCompatActivity home = launch();
        assertTrue(home instanceof MainActivity);
        assertTrue(home.getSupportActionBar().isShowing());
        assertEquals(2, ((ViewPager) home.findViewById(R.id.main_viewpager)).getAdapter().getCount());

        assertOpens(home, R.id.linear_layout_tab11, LoginActivity.class);
        // Tile numbers and screen class names do not match one to one, as here tab12 opens
        // Tab14NewActivity; the pairs follow what the code starts.
        assertOpens(home, R.id.linear_layout_tab12, Tab14NewActivity.class);
        assertOpens(home, R.id.linear_layout_tab13, Tab13Activity.class);
        assertOpens(home, R.id.linear_layout_tab14, Tab12NewActivity.class);
        assertOpens(home, R.id.linear_layout_tab15, Tab15Activity.class);
        assertOpens(home, R.id.linear_layout_tab16, Tab16Activity.class);
        assertOpens(home, R.id.linear_layout_tab17, Tab17Activity.class);
        assertOpens(home, R.id.linear_layout_tab18, Tab18Activity.class);
        assertOpens(home, R.id.linear_layout_tab21, Tab21Activity.class);
        assertOpens(home, R.id.linear_layout_tab22, Tab22NewActivity.class);
        assertOpens(home, R.id.linear_layout_tab23, Tab23Activity.class);
        assertOpens(home, R.id.linear_layout_tab24, Tab24Activity.class);
        assertOpens(home, R.id.linear_layout_tab25, Tab25Activity.class);
        assertOpens(home, R.id.linear_layout_tab26, Tab26Activity.class);
        assertOpens(home, R.id.linear_layout_tab27, Tab277Activity.class);
        assertOpens(home, R.id.linear_layout_tab28, Tab28Activity.class);
        assertOpens(home, R.id.main_find_agent, FindAgent.class);
    }

    @Test
    public void postingIconOpensTheFormOnceLoggedIn() throws Exception {
        AppCompatActivity home = launch();
        // While logged out the posting tile starts LoginActivity, whose intent builds the login
        // screen.
        home.findViewById(R.id.linear_layout_tab11).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.edittext_phone)).setText("66123456");
        ((EditText) login.findViewById(R.id.edittext_password)).setText("123456");
        login.findViewById(R.id.button_login).performClick();
        // Login completes after a server round trip, so the test waits until the screen finishes.
        TestSupport.idleUntil(login::isFinishing);
        Intent again = shadowOf(login).getNextStartedActivity();
        // The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP, with no other flag added.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, again.getFlags());
        // A home built from that intent must now send the posting tile to NewPostProperty instead
        // of to the login.
        assertOpens(Robolectric.buildActivity(MainActivity.class, again).setup().get(), R.id.linear_layout_tab11, NewPostProperty.class);
        // the home shown before the login counts it too
        assertOpens(home, R.id.linear_layout_tab11, NewPostProperty.class);
    }
}
