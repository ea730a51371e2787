/*
 * Drives the earlier splash, OTP and home screens end to end on a simulated host, with each test
 * started from an explicit splash intent. The helpers run in a fixed order. first() grants the
 * phone-state permission and waits for the first screen. requestCode() fills the phone and
 * birth-date form and waits for the code field. enterCode() submits a code read back from
 * InsuranceApi.lastOtp, and awaitHome() waits for HomeActivityV2. homeActivity() chains these
 * steps and then launches HomeActivity_ itself, so every home-screen test starts logged in as the
 * second fixed account.
 */
package com.torriren.easylife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.syvino.library.payment.Activity.BankListActivity;
import com.torriren.easylife.R;
import com.torriren.easylife.ui.firstFragment.FirstFragment_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.host.PlayServices;
import stubs.server.InsuranceApi;

/**
 * The earlier flow, from its splash (started by an explicit intent) against the API stand-in:
 * OTP log in and sign-up, the earlier home screen (started by the host once logged in) with its
 * tabs, menu, offers, proposals and push messages.
 */
@RunWith(HostRunner.class)
public class SplashScreenActivityTest {

    /**
     * Fixed mobile numbers that each test pairs with its own birth date: the first two log in as
     * existing accounts, and the third is used only for sign-up.
     */
    private static final String RAHIM = "01711000001";
    private static final String NASIMA = "01611000005";
    private static final String NEW_USER = "01511000009";

    /** Splash to the first screen; the user allows the phone-state permission the forms ask for. */
    private void first() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The splash is started by class, not through Host.launch() with no intent (which
        // StartTest shows opening SplashScreenActivityV2), so the test reaches this older flow;
        // the wait gives the hand-off to FirstActivity_ up to 10 seconds.
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity_.class));
        Host.runUntil(() -> Host.top() instanceof FirstActivity_, 10000);
        // The helper returns only once the log-in button exists, so callers can click it straight
        // away.
        Host.await(R.id.btnLogin);
    }

    /** Fills the phone and date-of-birth form of the log in or sign-up screen and asks for a code. */
    private void requestCode(String mobile, String day, String month, String year) {
        Host.type(R.id.txtPhoneNo, mobile);
        Host.type(R.id.dobDate, day);
        Host.type(R.id.dobMonth, month);
        Host.type(R.id.dobYear, year);
        Host.click(R.id.btnRequestOTP);
        // Waiting for the code field makes sure the screen has moved to code entry before
        // enterCode types into it.
        Host.await(R.id.txtOTP);
    }

    /**
     * Types the code and signs in without waiting, so callers choose what to await; a wrong code
     * can then be checked on the same screen.
     */
    private void enterCode(String code) {
        Host.type(R.id.txtOTP, code);
        Host.click(R.id.btnSigning);
    }

    /**
     * In this flow both log in and sign-up land on HomeActivityV2, and the wait allows up to 20
     * seconds for the server round trip.
     */
    private void awaitHome() {
        Host.runUntil(() -> Host.top() instanceof HomeActivityV2, 20000);
    }

    /** Nasima logs in through the earlier flow; then the host starts the earlier home screen. */
    private void homeActivity() {
        first();
        Host.click(R.id.btnLogin);
        requestCode(NASIMA, "14", "07", "1992");
        // The code is read back after requestCode, so it is the one just issued for this number.
        enterCode(InsuranceApi.lastOtp(NASIMA));
        awaitHome();
        // HomeActivityV2 is reached first, and HomeActivity_ is then launched by hand; the account
        // name shown on it confirms the logged-in session carries over.
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity_.class));
        Host.awaitText("Nasima Akter");
    }

    /**
     * Checks that the first screen hosts FirstFragment_ and that its slider pager gets a two-page
     * adapter and a decoded bitmap; the polls allow for content that arrives after layout.
     */
    @Test
    public void splashOpensFirstActivityWithItsSlider() {
        first();
        FirstActivity_ first = (FirstActivity_) Host.top();
        assertTrue(first.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FirstFragment_);
        Host.runUntil(() -> ((ViewPager) Host.find(R.id.pager)).getAdapter() != null, 20000);
        assertEquals(2, ((ViewPager) Host.find(R.id.pager)).getAdapter().getCount());
        Host.runUntil(() -> ((ImageView) Host.find(R.id.imgSlider)).getDrawable() instanceof BitmapDrawable, 20000);
        Host.await(R.id.txtWelcomeEn);
    }

    /**
     * An existing account with a valid code reaches HomeActivityV2, which greets the holder by
     * name.
     */
    @Test
    public void otpLogin() {
        first();
        Host.click(R.id.btnLogin);
        requestCode(RAHIM, "05", "03", "1990");
        enterCode(InsuranceApi.lastOtp(RAHIM));
        awaitHome();
        Host.awaitText("Hi, Rahim Uddin");
        // the account's mobile, birth date and code go over TLS
        assertEquals("https://api.insurer.example", InsuranceApi.base("userLogin"));
    }

    @Test
    public void wrongOtpKeepsTheCodeScreen() {
        first();
        Host.click(R.id.btnLogin);
        requestCode(RAHIM, "05", "03", "1990");
        String code = InsuranceApi.lastOtp(RAHIM);
        // Picks a code that cannot match: 000000, unless the real code is 000000, in which case
        // 111111; for example, a real 482913 gives 000000.
        enterCode(code.equals("000000") ? "111111" : "000000");
        Host.runUntil(() -> "The OTP is invalid.".equals(Host.toast()), 20000);
        // A rejected code leaves the user on FirstActivity_, and the issued code is still accepted
        // after the wrong attempt.
        assertTrue(Host.top() instanceof FirstActivity_);
        enterCode(code);
        awaitHome();
    }

    /**
     * A new number signs up through the same form, and home then shows the mobile number itself.
     */
    @Test
    public void otpSignUp() {
        first();
        Host.click(R.id.btnSignUp);
        requestCode(NEW_USER, "01", "01", "1995");
        enterCode(InsuranceApi.lastOtp(NEW_USER));
        awaitHome();
        Host.awaitText(NEW_USER);
    }

    /** The user leaves the app while the code comes by SMS: the SMS receiver signs up alone. */
    @Test
    public void smsCodeIsReadInTheBackground() {
        first();
        Host.click(R.id.btnSignUp);
        requestCode(NEW_USER, "01", "01", "1995");
        Host.home();
        assertTrue(SmsRetriever.deliver("Your EasyLife code is " + InsuranceApi.lastOtp(NEW_USER)));
        // Nothing was typed into txtOTP, so reaching home proves the code came from the delivered
        // message.
        awaitHome();
        Host.awaitText(NEW_USER);
    }

    /**
     * Walks the bottom tabs in order; the language tab switches the interface to Bangla, so the
     * next check looks for a Bangla label before the menu tab is opened.
     */
    @Test
    public void homeActivityTabs() {
        homeActivity();
        Host.click(R.id.vgInbox);
        Host.awaitText("Welcome to EasyLife");
        Host.click(R.id.vgAccount);
        Host.await(R.id.txtAccountName);
        Host.click(R.id.vgLanguage);
        Host.awaitText("মেনু");
        Host.click(R.id.vgMenu);
        Host.await(R.id.layoutLogOut);
    }

    @Test
    public void menu() {
        homeActivity();
        // Each pair is a menu entry and a view that only the opened screen shows; for FAQ the
        // entry and the awaited view share the same id.
        int[][] items = {
                {R.id.layoutHome, R.id.layoutDigitalLifeCards},
                {R.id.layoutMyProfile, R.id.txtAccountName},
                {R.id.layoutDigitalLife, R.id.btnExploreDigitalLife},
                {R.id.layoutPolicies, R.id.layoutPolicyList},
                {R.id.layoutKYC, R.id.layoutPersonalInfo},
                {R.id.layoutFAQ, R.id.layoutFAQ},
                {R.id.layoutHelpLine, R.id.layoutCallUs},
        };
        for (int[] item : items) {
            Host.click(R.id.vgMenu);
            Host.click(item[0]);
            Host.await(item[1]);
        }
        Host.click(R.id.vgMenu);
        Host.click(R.id.layoutTaxCertificate);
        Host.click(R.id.layoutClaim);
        // Tax certificate and claim leave the app, so they are checked through Host.OTHER_INTENTS
        // in click order: the tax certificate is second-last and the claim is last.
        int links = Host.OTHER_INTENTS.size();
        assertTrue(Host.OTHER_INTENTS.get(links - 2).getDataString().contains("TaxCertificate"));
        assertEquals("https://claims.insurer.example/en/claim", Host.OTHER_INTENTS.get(links - 1).getDataString());
        // The language is switched before logging out, so the welcome text checked afterwards is
        // the Bangla one (txtWelcomeBn), not the English one seen at first launch.
        Host.click(R.id.vgLanguage);
        Host.click(R.id.vgMenu);
        Host.click(R.id.layoutLogOut);
        // button1 is the confirmation dialog's positive button, which accepts the log out.
        Host.click(android.R.id.button1);
        Host.runUntil(() -> Host.top() instanceof FirstActivity_, 10000);
        Host.await(R.id.txtWelcomeBn);
        Host.click(R.id.btnLogin);
        Host.await(R.id.txtPhoneNo);
    }

    /**
     * Home lists the offer, the proposal number and the holder label; the first insurance card
     * must be shown before its quote link is clicked, which opens the premium calculator.
     */
    @Test
    public void homeFragment() {
        homeActivity();
        Host.awaitText("City Pharma");
        Host.awaitText("Pro-ELS10003");
        Host.awaitText("Policy Holder");
        View policies = Host.await(R.id.layoutPoliciesComplete);
        Host.runUntil(() -> policies.findViewById(R.id.insuranceCard1).isShown(), 20000);
        // The link is found inside layoutPoliciesComplete and clicked on the view, so it is that
        // card's quote link and not another view with the same id.
        policies.findViewById(R.id.txtGetAQuote).performClick();
        Host.await(R.id.btnCalculatePremium);
    }

    /**
     * Goes from the menu to About, then to the offers list, one partner's discount and finally the
     * loyalty card showing its points figure.
     */
    @Test
    public void aboutDigitalLifeOffersAndClaim() {
        homeActivity();
        Host.click(R.id.vgMenu);
        Host.click(R.id.layoutDigitalLife);
        Host.awaitText("About EasyLife");
        Host.click(R.id.btnExploreDigitalLife);
        Host.clickText("Lab Plus");
        Host.awaitText("20% off on pathology tests");
        Host.click(R.id.txtLoyaltyCard);
        Host.awaitText("5,005");
    }

    @Test
    public void myProposalsDeleteAndPay() {
        homeActivity();
        Host.clickText("My proposals");
        Host.awaitText("Pro-ELM10004");
        Host.click(R.id.llDelete);
        Host.click(android.R.id.button1);
        // After the delete is confirmed, the test waits until the proposal number seen on home has
        // left the view dump.
        Host.runUntil(() -> !Host.dump().contains("Pro-ELS10003"), 20000);
        // Details opens the proposal with its premium and five health questions; all of them are
        // answered No before the declaration can be ticked and agreed.
        Host.click(R.id.txtDetails);
        Host.awaitText("BDT 1,036");
        for (int no : new int[]{R.id.radioNo, R.id.radioNo2, R.id.radioNo3, R.id.radioNo4, R.id.radioNo5}) {
            Host.click(no);
        }
        Host.click(R.id.checkBoxDeclareation);
        Host.click(R.id.buttonAgree);
        // an answer changed to Yes clears the box and takes Proceed away until it is agreed again
        Host.click(R.id.radioYes);
        // Ticking the declaration while an answer is still Yes does not bring Proceed back.
        Host.click(R.id.checkBoxDeclareation);
        assertNull(Host.find(R.id.btnProceed));
        // Answering No again, ticking and agreeing restores Proceed, which leads to the payment
        // library's bank list.
        Host.click(R.id.radioNo);
        Host.click(R.id.checkBoxDeclareation);
        Host.click(R.id.buttonAgree);
        Host.click(R.id.btnProceed);
        Host.runUntil(() -> Host.top() instanceof BankListActivity, 10000);
    }

    /**
     * Waits until the device's push token has reached the server for this account, then pushes a
     * message and checks the posted notification's title and text.
     */
    @Test
    public void pushTokenAndMessage() {
        homeActivity();
        Host.runUntil(() -> PlayServices.token() != null && PlayServices.token().equals(InsuranceApi.firebaseToken(NASIMA)), 20000);
        PlayServices.push("Premium due", "Your premium is due on Friday.");
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The message is handled asynchronously, so the test polls the notification manager and
        // only then reads the first posted notification.
        Host.runUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 20000);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Premium due", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your premium is due on Friday.", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
