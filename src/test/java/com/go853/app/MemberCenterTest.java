/*
 * Checks, under Robolectric, where the member-centre entry and rows lead: each check clicks a view
 * and reads the class of the activity that click asked to start. The login is written straight
 * into the "mypref" preferences, so a screen already built sees it at its next click. Logging out
 * is checked both by the intent it starts and by the keys it leaves behind.
 */
package com.go853.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The member centre, reached from the home screen's entry. */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterTest {

    @Before
    public void setUp() throws Exception {
        // Resets the server's data before any screen is built, so every test starts from the same
        // seed.
        TestSupport.server();
    }

    private static String open(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the queue, so each call sees only what its
        // own click started; if the click started nothing it returns null and this line throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeEntryOpensLoginUntilLoggedInThenTheMemberCentre() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No login is stored yet, so the entry is expected to lead to the login screen.
        assertEquals(LoginActivity.class.getName(), open(home, R.id.textview_member_centre));
        TestSupport.login("1");
        // The same home activity now finds the login, so the screen is chosen at each click, not
        // when the activity was built.
        assertEquals(MemberCenter.class.getName(), open(home, R.id.textview_member_centre));
    }

    @Test
    public void rowsOpenTheMemberScreensAndLogOutClearsTheLogin() {
        TestSupport.login("1");
        MemberCenter centre = Robolectric.buildActivity(MemberCenter.class).setup().get();
        assertEquals(NewPostProperty.class.getName(), open(centre, R.id.linear_member_first));
        assertEquals(MemberCenterListing.class.getName(), open(centre, R.id.linear_member_second));
        assertEquals(ActivityMemberCenterClick3.class.getName(), open(centre, R.id.linear_member_fivth));
        assertEquals(ActivityMemberCenterClick1.class.getName(), open(centre, R.id.linear_member_seventh));
        assertEquals(ActivityMemberCenterClick3.class.getName(), open(centre, R.id.linear_member_eight));
        assertEquals(ActivityMemberCenterClick1.class.getName(), open(centre, R.id.txt_edit));

        centre.findViewById(R.id.textView_logout).performClick();
        Intent home = shadowOf(centre).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flag is tested bitwise, so other flags may be set beside it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        SharedPreferences mypref = RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        assertFalse(mypref.getBoolean("Islogin", false));
        // The id must be removed, not just left behind with Islogin false.
        assertFalse(mypref.contains("user_id"));
    }
}
