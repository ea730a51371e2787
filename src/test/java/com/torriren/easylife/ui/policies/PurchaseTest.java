/*
 * Carries purchases past the policy screens to payment. The tests reach a quote with the
 * PolicyScreens helpers, fill the nominee form, pass the OTP screen and open a bank from the
 * payment library's list. openBank fetches the bank page's HTML from the URL its WebView loaded
 * and returns the first href. follow hands that link to the WebView's client and waits until the
 * payment screens leave the top. Success is arranged beforehand on PaymentGateway by the link's
 * tran_id, and checked by counting InsuranceApi's recorded payments for that transaction: 0 when
 * unpaid, 1 when paid.
 */
package com.torriren.easylife.ui.policies;

import static com.torriren.easylife.ui.policies.PolicyScreens.buyPolicy;
import static com.torriren.easylife.ui.policies.PolicyScreens.category;
import static com.torriren.easylife.ui.policies.PolicyScreens.earlierHome;
import static com.torriren.easylife.ui.policies.PolicyScreens.logIn;
import static com.torriren.easylife.ui.policies.PolicyScreens.onCard;
import static com.torriren.easylife.ui.policies.PolicyScreens.tap;
import static com.torriren.easylife.ui.policies.PolicyScreens.text;
import static com.torriren.easylife.ui.policies.PolicyScreens.textOf;
import static com.torriren.easylife.ui.policies.PolicyScreens.topView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;


import com.google.android.material.textfield.TextInputLayout;
import com.syvino.library.payment.Activity.BankListActivity;
import com.syvino.library.payment.Activity.BankPageActivity;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.models.preferenceV2.NomineeBasicInfo;
import com.torriren.easylife.ui.HomeActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.InsuranceApi;
import stubs.server.PaymentGateway;

/** Buying a policy after the policy screens: nominee, OTP, proposal, payment. */
@RunWith(HostRunner.class)
public class PurchaseTest {

    private static final String HOLDER = "01711000001";
    /**
     * Used both as a spouse nominee's NID and as a minor nominee's guardian NID.
     */
    private static final String WIFE_NID = "1992111222333";

    @Test
    public void unpaidPurchaseFromTheSummaryEndsInPaymentFailed() throws Exception {
        // No markPaid is done, so following the link must show the failure message, return to
        // HomeActivityV2 and leave no payment recorded.
        String link = summaryToBank();
        follow(link);
        Host.awaitText(text(R.string.error_transactionFailed));
        assertTrue(Host.top() instanceof HomeActivityV2);
        assertEquals(0, paymentsOf(link));
    }

    @Test
    public void paidPurchaseReachesPaymentCompleteAndIsRecorded() throws Exception {
        // The same path, but with the gateway told first that the transaction is paid.
        paidToCompletion(summaryToBank());
    }

    @Test
    public void lifeHealthPurchaseMakesAProposerAndIsPaidAsSuch() throws Exception {
        logIn(HOLDER, "1234");
        category(buyPolicy(), 1);
        onCard("EasyLife Life & Health Basic", R.id.txtGetAQuote);
        // The life-and-health quote goes straight from buyNowButton to the nominee form, with no
        // summary.
        tap(R.id.buyNowButton);
        nominee(WIFE_NID, "09", "07", "1992", "Wife");
        tap(R.id.nextStepBtn);
        otp(() -> InsuranceApi.lastOtp(HOLDER));
        // This path reaches the bank list after the OTP with no buttonAgree step, unlike
        // summaryToBank.
        paidToCompletion(openBank("River Bank"));
    }

    @Test
    public void minorNomineeTakesTheGuardianPathAndTheUnpaidProposalIsPaidFromItsDetails() throws Exception {
        logIn(HOLDER, "1234");
        category(buyPolicy(), 2);
        onCard(text(R.string.label_msp), R.id.txtGetAQuote);
        tap(R.id.submitBtn);
        tap(R.id.btnBuyNow);
        nominee("20151234567890123", "10", "04", "2015", "Son");
        tap(R.id.nextStepBtn);
        // the nominee is 11: the guardian's NID is looked up next
        typeIn(R.id.nidET, WIFE_NID);
        typeIn(R.id.dobDate, "09");
        typeIn(R.id.dobMonth, "07");
        typeIn(R.id.dobYear, "1992");
        tap(R.id.verifyNIDBtn);
        // The guardian's name comes back from the NID lookup and is waited for before the OTP is
        // requested.
        Host.runUntil(() -> "NASRIN AKTER".equals(textOf(R.id.name)), 20000);
        tap(R.id.requestOtpBtn);
        otp(() -> InsuranceApi.lastOtp(HOLDER));
        Host.click(R.id.buttonAgree);
        // The first payment is left unpaid so that the proposal stays open for the second half of
        // the test.
        follow(openBank("River Bank"));
        Host.awaitText(text(R.string.error_transactionFailed));

        // the open proposal, on the earlier home screen's card (its sign-in fills the profile it asks for)
        earlierHome(HOLDER);
        View proposal = Host.await(R.id.layoutMyProposal);
        // The Details link gets its listener only once the proposal has loaded, so the test waits
        // for hasOnClickListeners before clicking.
        Host.runUntil(() -> proposal.findViewById(R.id.txtDetails).hasOnClickListeners(), 20000);
        proposal.findViewById(R.id.txtDetails).performClick();
        // Five No answers, then the declaration and agreement, then Proceed, which leads to a new
        // bank link that is paid.
        for (int no : new int[]{R.id.radioNo, R.id.radioNo2, R.id.radioNo3, R.id.radioNo4, R.id.radioNo5}) {
            tap(no);
        }
        tap(R.id.checkBoxDeclareation);
        Host.click(R.id.buttonAgree);
        tap(R.id.btnProceed);
        paidToCompletion(openBank("River Bank"));
    }

    @Test
    public void wrongOtpIsRefusedAndTheRightOneMakesTheProposal() {
        logIn(HOLDER, "1234");
        category(buyPolicy(), 3);
        onCard("Acci-Shield", R.id.txtGetAQuote);
        SeekBar days = Host.await(R.id.seekBar);
        days.setProgress(30);
        shadowOf(days).getOnSeekBarChangeListener().onStopTrackingTouch(days);
        tap(R.id.calendar);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.runUntil(() -> textOf(R.id.time).matches("\\d\\d:\\d\\d [AP]M"), 20000);
        tap(R.id.declarationCheckBox);
        tap(R.id.btnBuyNow);
        // acci-shield takes the nominee's details as typed
        typeIn(R.id.nameET, "Nasrin Akter");
        typeIn(R.id.nidET, "1992111222");
        typeIn(R.id.dobDate, "09");
        typeIn(R.id.dobMonth, "07");
        typeIn(R.id.dobYear, "1992");
        typeIn(R.id.phoneET, "01711000009");
        tap(R.id.relationTV);
        Host.clickText("Wife");
        tap(R.id.verifyNIDBtn);
        // Verifying stores the nominee as typed in PrefData, with the date of birth kept year
        // first, so 09/07/1992 becomes 1992-07-09.
        NomineeBasicInfo nominee = PrefData.getInstance(Host.top()).getNomineeNIDInfo();
        assertEquals("1992111222", nominee.getNID());
        assertEquals("1992-07-09", nominee.getDOB());
        // A wrong code must be refused with a toast, and the right one then passes on the same OTP
        // screen through to the bank list.
        otp(() -> "000000");
        Host.runUntil(() -> "The OTP is invalid.".equals(Host.toast()), 20000);
        otp(() -> InsuranceApi.lastOtp(HOLDER));
        Host.runUntil(() -> Host.top() instanceof BankListActivity, 20000);
    }

    /** From the EasyLife policy's summary through nominee, OTP and terms to a bank's page; its link. */
    private static String summaryToBank() throws Exception {
        logIn(HOLDER, "1234");
        category(buyPolicy(), 0);
        onCard(text(R.string.easylife_regular_term_policy), R.id.product_view_layout);
        // The same two steps as the calculator test, giving the BDT 2,00,000 cover and the 11-year
        // term.
        tap(R.id.btnRightCoverage);
        tap(R.id.btnRightTerm);
        tap(R.id.submitBtn);
        tap(R.id.btnBuyNow);
        nominee(WIFE_NID, "09", "07", "1992", "Wife");
        tap(R.id.nextStepBtn);
        otp(() -> InsuranceApi.lastOtp(HOLDER));
        Host.click(R.id.buttonAgree);
        return openBank("River Bank");
    }

    private static void nominee(String nid, String day, String month, String year, String relation) {
        typeIn(R.id.nidET, nid);
        typeIn(R.id.dobDate, day);
        typeIn(R.id.dobMonth, month);
        typeIn(R.id.dobYear, year);
        typeIn(R.id.phoneET, "01711000009");
        ((TextInputLayout) topView(R.id.emailETLayout)).getEditText().setText("nominee@example.com");
        tap(R.id.relationTV);
        Host.clickText(relation);
        tap(R.id.verifyNIDBtn);
        // Verification counts as done once the NID info card is shown.
        Host.runUntil(() -> topView(R.id.nidInfoCardView) != null, 20000);
    }

    /** The gateway takes the payment behind this bank page's link; following it reaches Payment complete, and it is recorded once. */
    private static void paidToCompletion(String link) throws Exception {
        // The gateway is marked paid under the link's tran_id before the link is followed; done
        // afterwards, it would come too late for that payment.
        PaymentGateway.markPaid(Uri.parse(link).getQueryParameter("tran_id"));
        follow(link);
        Host.await(R.id.txtPaymentComplete);
        // Exactly one recorded payment for this transaction; a duplicate record would give 2 and
        // fail.
        assertEquals(1, paymentsOf(link));
    }

    /** Types the code, read once the OTP screen shows, into it. */
    private static void otp(Supplier<String> code) {
        // The code is a Supplier so that it is read only after the OTP screen is up, when
        // InsuranceApi.lastOtp can return the code sent for this request.
        Host.runUntil(() -> topView(R.id.otp_view) != null, 20000);
        ((EditText) ((ViewGroup) topView(R.id.otp_view)).getChildAt(0)).setText(code.get());
        tap(R.id.verifyOtpBtn);
    }

    /** Taps the bank in the gateway's list; returns the link on its page. */
    private static String openBank(String name) throws Exception {
        Host.runUntil(() -> Host.top() instanceof BankListActivity, 20000);
        Host.clickText(name);
        Host.runUntil(() -> Host.top() instanceof BankPageActivity, 20000);
        WebView page = Host.await(R.id.bankPage);
        String html;
        // The page's URL is opened directly over java.net.URL so that its HTML can be read; the
        // WebView's shadow only records which URL was loaded.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        // The whole HTML is the failure message when no href is found, and group 1 is the first
        // link's target.
        assertTrue(html, link.find());
        return link.group(1);
    }

    /** The customer taps the link on the bank's page; the payment screens close. */
    private static void follow(String link) {
        WebView page = Host.find(R.id.bankPage);
        // Calling the client's shouldOverrideUrlLoading stands for the customer's tap, so the
        // app's own client decides where to go next.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        Host.runUntil(() -> !(Host.top() instanceof BankPageActivity || Host.top() instanceof BankListActivity), 20000);
    }

    /** The payments the insurance API recorded under this bank link's transaction. */
    private static long paymentsOf(String link) {
        String transaction = Uri.parse(link).getQueryParameter("tran_id");
        // Counts rather than finds, so a transaction recorded twice gives 2 and fails an
        // assertEquals(1).
        return InsuranceApi.payments().stream().map(p -> p.get("transactionId")).filter(transaction::equals).count();
    }

    private static void typeIn(int id, String text) {
        // Waits for the field to be on the top screen, since the view of an id that is not yet
        // shown would be null.
        Host.runUntil(() -> topView(id) != null, 20000);
        ((EditText) topView(id)).setText(text);
        // A short run after each entry lets the screen react before the next field or tap.
        Host.run(100);
    }
}
