/*
 * Exercises the newer log in, sign-up, PIN setup and reset, language, home, drawer and logout
 * flows, with each test starting from the launcher. The private helpers follow one order: start()
 * waits for LoginActivityV2, logIn() types the mobile number and PIN, and home() waits up to 20
 * seconds for HomeActivityV2 and returns it. Flows that need a code read the issued OTP back
 * through InsuranceApi.lastOtp and type it into the OTP dialog with otp(). pinForm() serves both
 * the PIN setup and the forgot-PIN buttons.
 */
package com.torriren.easylife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.google.android.material.navigation.NavigationView;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.ui.policies.BuyPolicyListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.InsuranceApi;

/** The V2 flow's jobs, each from the launcher against the insurance API stand-in. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class V2FlowTest {

    /**
     * An existing account that logs in with PIN 1234; forgotPinResetsThePinAndOpensHome sets PIN
     * 9999 for it inside that test.
     */
    private static final String HOLDER = "01711000001";

    @Test
    public void logInWithPhoneAndPinOpensHome() {
        logIn(HOLDER, "1234");
        home();
        Host.awaitText("Hi, Rahim Uddin");
        // After log in, PrefData holds the mobile number the session was opened with.
        assertEquals(HOLDER, PrefData.getInstance(Host.top()).getUserContactNumber());
    }

    @Test
    public void aWrongPinStaysOnLoginWithTheServersMessage() {
        logIn(HOLDER, "9999");
        // An earlier test's request may still answer with a toast of its own.
        Host.runUntil(() -> "The PIN is incorrect.".equals(Host.toast()), 20000);
        assertTrue(Host.top() instanceof LoginActivityV2);
    }

    @Test
    public void signUpSetsAPinAndOpensHome() {
        String mobile = "01511000009";
        signUpForm(mobile);
        // The OTP request is sent after the permission grant in signUpForm, so the test polls
        // until the server side has issued a code for this number.
        Host.runUntil(() -> InsuranceApi.lastOtp(mobile) != null, 20000);
        Host.type(R.id.otpET, InsuranceApi.lastOtp(mobile));
        Host.click(R.id.submitBtn);
        Host.runUntil(() -> Host.top() instanceof PinSetupActivity, 20000);
        // PinSetupActivity opens with the signed-up number already in its mobile field.
        assertEquals(mobile, ((EditText) Host.find(R.id.contactNumberET)).getText().toString());
        Host.type(R.id.pinET, "5678");
        Host.type(R.id.confirmPinET, "5678");
        Host.click(R.id.submitBtn);
        home();
        // A new account gets the plain welcome text on home rather than a named greeting.
        Host.awaitText("Welcome");
    }

    @Test
    public void signUpRejectsAShortMobileNumber() {
        // 0151100 has 7 digits, and the toast is checked at once with no wait for the server.
        signUpForm("0151100");
        assertEquals("Invalid Mobile Number", Host.toast());
    }

    @Test
    public void existingUserSetsAPinWithAnOtpAndOpensHome() {
        // pinForm opens PIN setup from login, submits the mobile number, birth date and PIN twice,
        // and returns the issued code; otp() then verifies that code.
        otp(pinForm(R.id.pinSetupBtn, "01911000003", "11", "11", "1988", "2468"));
        home();
        Host.awaitText("Hi, Karim Hossain");
    }

    @Test
    public void aWrongOtpSetsNoPin() {
        String sent = pinForm(R.id.pinSetupBtn, "01911000003", "11", "11", "1988", "2468");
        // Keeps the first five digits and flips the sixth between 0 and 1, so the code differs in
        // exactly one place; for example, 482913 becomes 482910 and 482910 becomes 482911.
        otp(sent.substring(0, 5) + (sent.charAt(5) == '0' ? '1' : '0'));
        Host.runUntil(() -> "The OTP is invalid.".equals(Host.toast()), 20000);
        assertTrue(Host.top() instanceof PinSetupActivity);
    }

    @Test
    public void forgotPinResetsThePinAndOpensHome() {
        // The forgot-PIN form carries the new PIN 9999 with the code; after home opens, the same
        // account logs in again from a fresh start with that PIN.
        otp(pinForm(R.id.forgotPinBtn, HOLDER, "05", "03", "1990", "9999"));
        home();
        assertTrue(ShadowToast.showedToast("Pin Reset Successful"));
        logIn(HOLDER, "9999");
        home();
    }

    @Test
    public void languageSwitchesOnLoginAndFromTheDrawer() {
        // Switching language on login shows the Bangla title; home keeps Bangla after log in, and
        // the drawer's language item switches it back, as the English Buy Policy label shows.
        start();
        Host.click(R.id.languageChangeBtn);
        Host.awaitText("ইজিলাইফে লগ ইন করুন");
        Host.type(R.id.contactNumberET, HOLDER);
        Host.type(R.id.pinET, "1234");
        Host.click(R.id.nextBtn);
        home();
        Host.awaitText("পলিসি কিনুন");
        drawer(R.string.label_language);
        Host.awaitText("Buy Policy");
    }

    @Test
    public void homeShowsTheDashboardAndOpensItsScreens() {
        logIn(HOLDER, "1234");
        HomeActivityV2 home = home();
        Host.awaitText("Active");
        ((View) Host.await(R.id.imageBanner).getParent()).performClick();
        Host.run(100);
        assertTrue(Host.OTHER_INTENTS.get(0).getDataString().startsWith("https://insurer.example/"));
        Menu menu = ((NavigationView) home.findViewById(R.id.navView)).getMenu();
        // The drawer menu holds seven items, and logout is one of them.
        assertEquals(7, menu.size());
        assertNotNull(menu.findItem(R.id.nav_drawer_logout));
        Host.click(R.id.policyListItem);
        // The policy list opens as a fragment over android.R.id.content; popping it returns to
        // home, so the chat button can be clicked next.
        Fragment top = home.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(top instanceof BuyPolicyListFragment);
        home.getSupportFragmentManager().popBackStackImmediate();
        Host.click(R.id.chatBotBtn);
        Host.runUntil(() -> Host.top() instanceof ReveChatActivity, 20000);
        Host.end();
    }

    @Test
    public void aRegularUserSeesHowToActivateTheCardAndNoPolicyServices() {
        // An account with no policy sees the no-policy message, and the my-policy item is refused
        // with a toast instead of opening.
        logIn("01811000002", "4321");
        home();
        Host.awaitText("You have no active policy!");
        Host.click(R.id.myPolicyItem);
        assertEquals("Only Policy Holder can avail this service", Host.toast());
    }

    @Test
    public void logoutFromTheDrawerClearsTheSession() {
        logIn(HOLDER, "1234");
        home();
        drawer(R.string.label_logout);
        // The dialog's positive button confirms logout; afterwards the stored token is the empty
        // string.
        Host.click(android.R.id.button1);
        Host.runUntil(() -> Host.top() instanceof LoginActivityV2, 20000);
        assertEquals("", PrefData.getInstance(Host.top()).getUserToken());
    }

    private static void start() {
        // With no intent, launch opens the launcher's splash; the wait gives its hand-off to login
        // up to 10 seconds.
        Host.launch();
        Host.runUntil(() -> Host.top() instanceof LoginActivityV2, 10000);
    }

    /**
     * Submits without waiting, so callers await either home or a toast.
     */
    private static void logIn(String mobile, String pin) {
        start();
        Host.type(R.id.contactNumberET, mobile);
        Host.type(R.id.pinET, pin);
        Host.click(R.id.nextBtn);
    }

    /**
     * Returns the activity typed as HomeActivityV2, so a test can reach its views and its fragment
     * manager.
     */
    private static HomeActivityV2 home() {
        return (HomeActivityV2) Host.runUntil(() -> Host.top() instanceof HomeActivityV2, 20000);
    }

    /** Fills the sign-up form and asks for an OTP, granting the phone-state permission it asks. */
    private static void signUpForm(String mobile) {
        start();
        Host.click(R.id.signupBtn);
        Host.type(R.id.contactNumberET, mobile);
        Host.type(R.id.dobDay, "15");
        // the day typed over the one selected
        EditText day = Host.find(R.id.dobDay);
        // Replacing characters 0 to 2 of 15 with 3 leaves 3, and the assert checks that the field
        // keeps the shorter value.
        day.getText().replace(0, 2, "3");
        assertEquals("3", day.getText().toString());
        Host.type(R.id.dobMonth, "2");
        Host.type(R.id.dobYear, "1991");
        Host.click(R.id.requestOtpBtn);
        // The first click only asks for READ_PHONE_STATE; once the permission is granted, the
        // second click sends the OTP request.
        assertNotNull(shadowOf(Host.top()).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Host.click(R.id.requestOtpBtn);
    }

    /** Fills the form that the button opens and submits it; returns the OTP sent for it. */
    private static String pinForm(int from, String mobile, String day, String month, String year, String pin) {
        start();
        Host.click(from);
        Host.type(R.id.contactNumberET, mobile);
        Host.type(R.id.dobDay, day);
        Host.type(R.id.dobMonth, month);
        Host.type(R.id.dobYear, year);
        Host.type(R.id.pinET, pin);
        Host.type(R.id.confirmPinET, pin);
        Host.click(R.id.submitBtn);
        // The OTP view appears once the form is accepted, and only then is the code issued for
        // this mobile read back.
        Host.await(R.id.otp_view);
        return InsuranceApi.lastOtp(mobile);
    }

    /** Types the code into the OTP dialog and verifies it. */
    private static void otp(String code) {
        // The box's first child is the EditText that takes the whole code at once.
        ViewGroup box = Host.await(R.id.otp_view);
        ((EditText) box.getChildAt(0)).setText(code);
        Host.click(R.id.verifyOtpBtn);
    }

    /** Opens the drawer and taps the item of this title. */
    static void drawer(int title) {
        // Opens the drawer from the start edge; each 500 ms run gives the opening and then the
        // tapped action time to settle.
        DrawerLayout layout = Host.await(R.id.drawerLayout);
        layout.openDrawer(GravityCompat.START);
        Host.run(500);
        // The title is resolved through the current activity, so the text matches whichever
        // language is active.
        Host.clickText(Host.top().getString(title));
        Host.run(500);
    }
}
