/*
 * Drives the account screens under Robolectric against an ApiServer from TestSupport. Each test
 * types into fields and clicks views, then checks the latest dialog or toast, the next started
 * activity, the "mypref" preferences, and the server's recorded calls and stored data. Replies
 * from the server arrive asynchronously, so tests wait with TestSupport.idleUntil on a visible
 * outcome before asserting. Validation refusals are checked right after the click, since they
 * raise a dialog without any request.
 */
package com.go853.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.go853.apiserver.ApiServer;
import com.go853.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, the WeChat reply, sign up, a new password, the member form. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Obtained before every test; the tests rely on its known user and on reading the codes it
        // issues from its store.
        server = TestSupport.server();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String dialogMessage() {
        // Message of the most recent dialog. A check that expects a new dialog relies on each
        // click raising one, or it reads the earlier message again.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String started(Activity activity) {
        // getNextStartedActivity consumes the intent, so successive calls read started screens in
        // order; when none is left, getComponent fails on null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static SharedPreferences mypref() {
        // The same private file the app writes, opened through the test application, so values the
        // screens stored are visible here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    @Test
    public void logInStoresTheUserAndLinksToSignUpForgottenPasswordAndWeChat() {
        // setup() runs create, start and resume, so click listeners and views are in place before
        // any click.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.textview_signup);
        assertEquals(SignUpActivity.class.getName(), started(login));
        click(login, R.id.textview_forget_password);
        assertEquals(GetVerificationCodeActivity.class.getName(), started(login));
        // With no WeChat app in the test environment, the button only shows the not-installed
        // toast.
        click(login, R.id.button_wechat_login);
        assertEquals("未安裝微信", ShadowToast.getTextOfLatestToast());

        // Credentials of a user the server holds, whose id is expected to come back as "2".
        type(login, R.id.edittext_phone, "66888888");
        type(login, R.id.edittext_password, "888888");
        click(login, R.id.button_login);
        // Success is marked by the screen finishing, so the wait ends there and only then are the
        // stored flag and id checked.
        TestSupport.idleUntil(login::isFinishing);
        assertTrue(mypref().getBoolean("Islogin", false));
        assertEquals("2", mypref().getString("user_id", null));
    }

    @Test
    public void logInRefusesAnEmptyFieldAndAWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks stop at the first empty field, phone before password, and each shows a dialog
        // instead of sending.
        click(login, R.id.button_login);
        assertEquals("請輸入電話號碼", dialogMessage());
        type(login, R.id.edittext_phone, "66123456");
        click(login, R.id.button_login);
        assertEquals("請輸入密碼", dialogMessage());

        // Wrong password: the toast is the only sign, so the wait is on its text; then the screen
        // must still be open with no login stored.
        type(login, R.id.edittext_password, "654321");
        click(login, R.id.button_login);
        TestSupport.idleUntil(() -> "電話號碼或密碼不正確".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(mypref().getBoolean("Islogin", false));
    }

    @Test
    public void weChatSignInReplyLogsInAndOpensHome() {
        // the state of the request LoginActivity sent, as it stores it
        mypref().edit().putString("wx_state", "state-1").commit();
        // A reply whose state differs from the stored one must be ignored: no login is stored and
        // no screen is started.
        WXEntryActivity other = Robolectric.buildActivity(WXEntryActivity.class, weChatReply("state-2")).create().get();
        assertFalse(mypref().getBoolean("Islogin", false));
        assertEquals(null, shadowOf(other).getNextStartedActivity());

        // Matching state: the login is stored, the success toast shows, MainActivity starts and
        // the entry screen finishes.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatReply("state-1")).create().get();
        assertTrue(mypref().getBoolean("Islogin", false));
        assertEquals("Login Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), started(entry));
        assertTrue(entry.isFinishing());
    }

    /** A successful sign-in reply with the state, as the WeChat app sends it. */
    private static Intent weChatReply(String state) {
        // A success response carrying the code and the given state, turned into a bundle the way
        // the SDK does it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code";
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=" + WXEntryActivity.API_ID;
        args.bundle = bundle;
        args.launchMode = 1;
        // the reply as the WeChat app sends it, through the SDK's own channel
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send returns whether it started an activity; Robolectric records that start on the
        // application instead of running it.
        assertTrue(MMessageActV2.send(weChat, args));
        // The recorded intent is what the tests build WXEntryActivity with, so it must target that
        // class.
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        return reply;
    }

    @Test
    public void signUpSendsACodeAndStoresTheUser() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edittext_phone, "66555555");
        // Asks for a code first. The server keeps it under the phone, and the test reads it back
        // from the store as the code a user would type.
        click(signUp, R.id.button_detation);
        TestSupport.idleUntil(() -> "驗證碼已發送".equals(ShadowToast.getTextOfLatestToast()));
        type(signUp, R.id.signup_enter_pass, "555555");
        type(signUp, R.id.signup_enter_conf_pass, "555555");
        type(signUp, R.id.signup_please_enter_verfication_code, server.store.otps.get("66555555"));
        // The terms box must be ticked, or submit is refused.
        click(signUp, R.id.checkbox_accept);
        click(signUp, R.id.signup_bt);
        TestSupport.idleUntil(signUp::isFinishing);
        JSONObject user = server.store.user("66555555");
        // The server stored the password as typed and the +853 dialling code the form sends.
        assertEquals("555555", user.getString("pwd"));
        assertEquals("+853", user.getString("d_code"));
        assertEquals(LoginActivity.class.getName(), started(signUp));
    }

    @Test
    public void signUpRefusesUnequalPasswordsAndAWrongCode() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edittext_phone, "66555555");
        click(signUp, R.id.button_detation);
        TestSupport.idleUntil(() -> "驗證碼已發送".equals(ShadowToast.getTextOfLatestToast()));
        type(signUp, R.id.signup_enter_pass, "555555");
        type(signUp, R.id.signup_enter_conf_pass, "555556");
        // Mismatched passwords are refused before the code is checked; each refusal shows a dialog
        // and stops.
        click(signUp, R.id.signup_bt);
        assertEquals("兩次輸入的密碼不一致", dialogMessage());
        type(signUp, R.id.signup_enter_conf_pass, "555555");
        type(signUp, R.id.signup_please_enter_verfication_code, "000000");
        click(signUp, R.id.signup_bt);
        assertEquals("驗證碼不正確", dialogMessage());
        type(signUp, R.id.signup_please_enter_verfication_code, server.store.otps.get("66555555"));
        // Correct code but terms unticked, the last check before sending.
        click(signUp, R.id.signup_bt);
        assertEquals("請同意條款及細則", dialogMessage());
        // None of the refused submits reached the sign-up endpoint.
        assertFalse(server.calls.contains("signUp_api"));
    }

    @Test
    public void forgottenPasswordSendsACodeAndSetsTheNewPassword() throws Exception {
        GetVerificationCodeActivity getCode = Robolectric.buildActivity(GetVerificationCodeActivity.class).setup().get();
        type(getCode, R.id.edittext_phone, "66123456");
        // tvNext requests a code and, once the server answers, starts ForgetPassword; the wait is
        // on that started intent.
        click(getCode, R.id.tvNext);
        TestSupport.idleUntil(() -> shadowOf(getCode).peekNextStartedActivity() != null);
        Intent next = shadowOf(getCode).getNextStartedActivity();
        assertEquals(ForgetPassword.class.getName(), next.getComponent().getClassName());

        // Built from the intent the previous screen started, so any extras it passed reach this
        // screen.
        ForgetPassword forget = Robolectric.buildActivity(ForgetPassword.class, next).setup().get();
        type(forget, R.id.edit_phone_number, "66123456");
        type(forget, R.id.etVerificationCode, server.store.otps.get("66123456"));
        type(forget, R.id.edit_new_pass, "654321");
        click(forget, R.id.forget_bt);
        TestSupport.idleUntil(forget::isFinishing);
        // The store now holds the new password for that phone.
        assertEquals("654321", server.store.user("66123456").getString("pwd"));
        assertEquals(LoginActivity.class.getName(), started(forget));
    }

    /**
     * Every field of the member form; the form refuses submission while any of them is empty.
     */
    private static final int[] MEMBER_FIELDS = {R.id.edittext_member_membership_level, R.id.edittext_member_docked_number,
            R.id.edittext_member_relesed_number_of_properties, R.id.edittext_member_contact_email,
            R.id.edittext_member_agency_licence_number, R.id.edittext_member_micro_ac_number,
            R.id.edittext_member_company_name, R.id.edittext_member_company_phone, R.id.edittext_member_company_fax,
            R.id.edittext_member_create_sub_ac, R.id.edittext_member_verify_mailbox};

    @Test
    public void memberFormIsSent() throws Exception {
        ActivityMemberCenterClick1 form = Robolectric.buildActivity(ActivityMemberCenterClick1.class).setup().get();
        for (int id : MEMBER_FIELDS) {
            // Each field gets a distinct value made of "x" followed by its id.
            type(form, id, "x" + id);
        }
        type(form, R.id.edittext_member_company_name, "澳門地產");
        server.failing.add("member_center_fill_form");   // a server error is told, and the form can be sent again
        click(form, R.id.btn_member_submmit);
        // Waits for the failure toast, whose text comes from the app's own string resource.
        TestSupport.idleUntil(() -> form.getString(R.string.send_failed).equals(ShadowToast.getTextOfLatestToast()));
        // With the failure cleared, the same filled form is sent again unchanged.
        server.failing.clear();
        click(form, R.id.btn_member_submmit);
        // The server keeps what was submitted; the first entry is this form, tagged with its
        // endpoint.
        TestSupport.idleUntil(() -> !server.store.messages.isEmpty());
        JSONObject sent = server.store.messages.get(0);
        assertEquals("member_center_fill_form", sent.getString("endpoint"));
        assertEquals("澳門地產", sent.getString("company_name"));
        // After a successful send the form opens LoginActivity.
        TestSupport.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started(form));
    }

    @Test
    public void memberFormRefusesAnEmptyField() {
        ActivityMemberCenterClick1 form = Robolectric.buildActivity(ActivityMemberCenterClick1.class).setup().get();
        for (int id : MEMBER_FIELDS) {
            // Only the fax field is blank, so its message must be the one raised, showing that
            // each field is checked.
            type(form, id, id == R.id.edittext_member_company_fax ? "" : "1");
        }
        click(form, R.id.btn_member_submmit);
        assertEquals("請輸入公司傳真", dialogMessage());
        // A refused form sends no request at all.
        assertTrue(server.calls.isEmpty());
    }
}
