/*
 * Drives the app's policy-buying screens through the PolicyScreens helpers. Each test signs in
 * with logIn (mobile and PIN) or earlierHome, opens the Buy Policy category list with buyPolicy,
 * and picks a category by its list position with category. It then taps controls on a card found
 * by its title with onCard, or on the top screen with tap. Categories are addressed by position 0
 * to 3, so a change in the server's order changes which products each test meets. Values that
 * depend on the server are waited for with Host.runUntil rather than read once, and textOf gives
 * an empty string while its view is absent.
 */
package com.torriren.easylife.ui.policies;

import static com.torriren.easylife.ui.policies.PolicyScreens.buyPolicy;
import static com.torriren.easylife.ui.policies.PolicyScreens.category;
import static com.torriren.easylife.ui.policies.PolicyScreens.earlierHome;
import static com.torriren.easylife.ui.policies.PolicyScreens.logIn;
import static com.torriren.easylife.ui.policies.PolicyScreens.onCard;
import static com.torriren.easylife.ui.policies.PolicyScreens.shows;
import static com.torriren.easylife.ui.policies.PolicyScreens.tap;
import static com.torriren.easylife.ui.policies.PolicyScreens.text;
import static com.torriren.easylife.ui.policies.PolicyScreens.textOf;
import static com.torriren.easylife.ui.policies.PolicyScreens.topView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvino.library.payment.Activity.BankListActivity;
import com.torriren.easylife.R;
import com.torriren.easylife.ui.HomeActivityV2;
import com.torriren.easylife.ui.custom.NonSwipable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.InsuranceApi;

/** The policy screens, from the home screen's Buy Policy tile (or the earlier home screen). */
@RunWith(HostRunner.class)
public class PoliciesTest {

    /**
     * The signed-in holder used by most tests; every logIn here pairs it with the PIN 1234, and
     * OTPs are read back for this number through InsuranceApi.lastOtp.
     */
    private static final String HOLDER = "01711000001";

    @Test
    public void browsesTheCategoriesAndTheirProducts() {
        logIn(HOLDER, "1234");
        RecyclerView categories = buyPolicy();
        // health is priced from the server's life-health products, at their lowest basic premium
        assertTrue(shows("Yearly premium from BDT 450"));
        // Position 0 holds the two EasyLife term products; txtBack returns to the list, so the
        // same RecyclerView reference is reused for the next position.
        category(categories, 0);
        assertTrue(shows(text(R.string.easylife_regular_term_policy)) && shows(text(R.string.easylife_premium_refund_term_policy)));
        tap(R.id.txtBack);
        category(categories, 1);
        assertTrue(shows("EasyLife Life & Health Basic") && shows("EasyLife Life & Health Family"));
        tap(R.id.txtBack);
        category(categories, 2);
        assertTrue(shows(text(R.string.label_msp)) && shows(text(R.string.label_mspLadies)));
        tap(R.id.txtBack);
        category(categories, 3);
        assertTrue(shows(text(R.string.guardian_cancer_care_header)));
        // Acci-Shield shares category 3 with cancer care, and its card is waited for because
        // category only waits until some txtGetAQuote view is on screen, not until every card is
        // in.
        Host.runUntil(() -> shows("Acci-Shield"), 20000);
    }

    @Test
    public void policyDetailsShowEachPlansTexts() {
        logIn(HOLDER, "1234");
        RecyclerView categories = buyPolicy();
        category(categories, 0);
        // onCard climbs from the title's view to the nearest ancestor that holds txtDetails, so
        // the Details link of that card is tapped and not another card's.
        onCard(text(R.string.easylife_regular_term_policy), R.id.txtDetails);
        assertNotNull(topView(R.id.detailsEasyLife));
        Host.top().onBackPressed();
        tap(R.id.txtBack);
        category(categories, 2);
        onCard(text(R.string.label_mspLadies), R.id.txtDetails);
        assertNotNull(topView(R.id.detailsMSPLADIES));
        // No txtBack here: both savings plans are in category 2, so going back from the ladies'
        // details is enough to reach the MSP card.
        Host.top().onBackPressed();
        onCard(text(R.string.label_msp), R.id.txtDetails);
        assertNotNull(topView(R.id.detailsMSP));
    }

    @Test
    public void calculatesAPremiumAndShowsItsSummary() {
        logIn(HOLDER, "1234");
        category(buyPolicy(), 0);
        onCard(text(R.string.easylife_regular_term_policy), R.id.product_view_layout);
        // the card's premium is the server's quote for the user at the lowest cover
        Host.runUntil(() -> textOf(R.id.txtPremiumPaymentDetails).matches("As low as BDT [\\d,]+"), 20000);
        // One step right on coverage and on term from their starting values; the summary asserts
        // below (BDT 2,00,000 and 11 years) depend on both those starts and the step sizes.
        tap(R.id.btnRightCoverage);
        tap(R.id.btnRightTerm);
        tap(R.id.submitBtn);
        Host.runUntil(() -> topView(R.id.rootViewForBuyPolicy) != null, 20000);
        assertEquals("EasyLife", textOf(R.id.txtProductName));
        // The amount uses lakh grouping, so 2,00,000 is two hundred thousand.
        assertEquals("BDT 2,00,000", textOf(R.id.txtCoverageAmount));
        assertEquals("11 years", textOf(R.id.txtPolicyTermCoverage));
        // The total must equal premium plus stamp fee as whole taka; for example, a premium of BDT
        // 4,500 and a fee of BDT 50 need a total of BDT 4,550.
        assertEquals(amount(R.id.txtYearlyPremium) + amount(R.id.txtStampFee), amount(R.id.txtTotal));
        tap(R.id.btnBuyNow);
        Host.await(R.id.verifyNIDBtn);
    }

    @Test
    public void anAgeOutsideTheCalculatorsRangeGetsNoQuote() {
        // A second account, with its own PIN, whose age the calculators refuse.
        logIn("01611000004", "2468");
        RecyclerView categories = buyPolicy();
        // the EasyLife category: the server's own age message, and no card
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.offerItemLayout).performClick();
        Host.awaitText("The age must be between");
        assertNull(topView(R.id.txtGetAQuote));
        // button1 is the platform id of an alert dialog's positive button, pressed to leave the
        // age message before going back.
        Host.click(android.R.id.button1);
        tap(R.id.txtBack);
        category(categories, 2);
        onCard(text(R.string.label_msp), R.id.txtGetAQuote);
        tap(R.id.submitBtn);
        // Here the refusal is the app's own age-restriction string, shown after submit, and the
        // summary's coverage field never appears.
        Host.awaitText(text(R.string.msg_ageRestrictionForPolicyPurchase));
        assertNull(topView(R.id.txtCoverageAmount));
    }

    @Test
    public void comparesTheMonthlySavingsPlansOffer() {
        logIn(HOLDER, "1234");
        category(buyPolicy(), 2);
        onCard(text(R.string.label_msp), R.id.txtGetAQuote);
        tap(R.id.btnRightCoverage);
        tap(R.id.submitBtn);
        // 2,000 a month for 5 years at the 5-year maturity rate of 1.08
        Host.runUntil(() -> "BDT 1,29,600".equals(textOf(R.id.txtCoverageAmount)), 20000);
        // The premium field shows the monthly 2,000, and 2,000 × 60 months × 1.08 gives the
        // 1,29,600 cover awaited above.
        assertEquals("BDT 2,000", textOf(R.id.txtYearlyPremium));
        // This plan's summary has no layoutCICoverage row.
        assertNull(topView(R.id.layoutCICoverage));
        tap(R.id.btnBuyNow);
        Host.await(R.id.verifyNIDBtn);
    }

    @Test
    public void earlierCalculatorComparesTheNoRefundAndFullRefundOffers() {
        // The earlier home screen's calculator, reached without logIn.
        earlierHome(HOLDER);
        onCard(text(R.string.label_easyLifeTitle), R.id.txtGetAQuote);
        tap(R.id.btnRightCoverage);
        tap(R.id.btnCalculatePremium);
        NonSwipable pager = Host.await(R.id.pager);
        // The offer is switched by tapping its label, and the pager's index 1 is the full-refund
        // page.
        Host.clickText(text(R.string.label_fullRefund));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shows("EasyLife") && shows("EasyLife Special"));
        tap(R.id.btnBuyNow);
        Host.await(R.id.verifyNIDBtn);
    }

    @Test
    public void lifeHealthPlanShowsFeaturesTermsAndVariants() {
        logIn(HOLDER, "1234");
        RecyclerView categories = buyPolicy();
        category(categories, 1);
        onCard("EasyLife Life & Health Basic", R.id.txtDetails);
        assertTrue(shows("Free telemedicine"));
        tap(R.id.termCondition);
        WebView terms = Host.await(R.id.webviewTermCondition);
        // The terms are loaded into the WebView as HTML data, so the shadow's last
        // loadDataWithBaseURL data is read rather than a URL.
        assertTrue(shadowOf(terms).getLastLoadDataWithBaseURL().data.contains("Illness claims start 30 days"));
        Host.click(R.id.closeTermConditionDialogBtn);
        // Back returns to the category's cards, where the Family card is then found by its title.
        Host.top().onBackPressed();
        onCard("EasyLife Life & Health Family", R.id.txtGetAQuote);
        tap(R.id.buyNowButton);
        Host.await(R.id.verifyNIDBtn);
    }

    @Test
    public void cancerCarePlanGoesFromQuoteThroughQuestionsToDeclaration() {
        logIn(HOLDER, "1234");
        category(buyPolicy(), 3);
        onCard(text(R.string.guardian_cancer_care_header), R.id.txtDetails);
        Host.await(R.id.cancerCareLayout);
        Host.top().onBackPressed();
        onCard(text(R.string.guardian_cancer_care_header), R.id.txtGetAQuote);
        // Gold gives the BDT 5,00,000 cover checked below, which decides which questionnaire
        // follows.
        tap(R.id.productGold);
        tap(R.id.btnBuyNow);
        tap(R.id.btnGetQuote);
        tap(R.id.btnPremiumCalculate);
        TextView cover = Host.await(R.id.coverageAmount);
        assertEquals("BDT 5,00,000", cover.getText().toString());
        Host.click(R.id.btnCancerPlanBuyNow);
        tap(R.id.reqOtpBtn);
        ViewGroup otp = Host.await(R.id.otp_view);
        ((EditText) otp.getChildAt(0)).setText(InsuranceApi.lastOtp(HOLDER));
        Host.click(R.id.verifyOtpBtn);
        // a cover of 5 lakh takes the short questionnaire
        Host.type(R.id.heightInFt, "5");
        Host.type(R.id.heightInInches, "8");
        Host.type(R.id.weightInKg, "70");
        // Answers No to each of the six questions of the short questionnaire.
        for (int no : new int[]{R.id.have_symptoms_cancer_lump_etc_radioNo, R.id.gender_queries_radioNo,
                R.id.is_weight_reduce_by_5_kg_or_more_radioNo, R.id.hospitalized_more_than_five_days_radioNo,
                R.id.is_any_relative_suffering_from_cancer_radioNo, R.id.is_chain_smokers_radioNo}) {
            tap(no);
        }
        tap(R.id.btnProceed);
        // a declaration left unticked stops at a message
        tap(R.id.btnPayNow);
        assertEquals("Please read and agree to the declaration", Host.toast());
        // That HomeActivityV2 is still on top shows the purchase did not go on to payment.
        assertTrue(Host.top() instanceof HomeActivityV2);
        tap(R.id.declarationCheckBox);
        tap(R.id.btnPayNow);
        // Once the declaration is ticked, paying hands over to the payment library's bank list.
        Host.runUntil(() -> Host.top() instanceof BankListActivity, 20000);
    }

    @Test
    public void acciShieldIsPricedForTheChosenDaysFromServerTime() throws ParseException {
        logIn(HOLDER, "1234");
        category(buyPolicy(), 3);
        onCard("Acci-Shield", R.id.txtDetails);
        Host.awaitText("Acci Shield");
        Host.top().onBackPressed();
        onCard("Acci-Shield", R.id.txtGetAQuote);
        // BDT 3 is the quote at the seek bar's starting position; moving it to 30 days must give
        // BDT 75.
        Host.runUntil(() -> "BDT 3".equals(textOf(R.id.premiumAmountTV)), 20000);
        SeekBar days = (SeekBar) topView(R.id.seekBar);
        days.setProgress(30);
        // Setting the progress alone does not requote, so the listener's onStopTrackingTouch is
        // called by hand, as at the end of a drag.
        shadowOf(days).getOnSeekBarChangeListener().onStopTrackingTouch(days);
        Host.runUntil(() -> "BDT 75".equals(textOf(R.id.premiumAmountTV)), 20000);
        tap(R.id.calendar);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the server's day: the start is set six hours after its time
        Host.runUntil(() -> textOf(R.id.time).matches("\\d\\d:\\d\\d [AP]M"), 20000);
        assertCoversDays(30);
        // a later day and time, picked, stay through the five-minute refresh of server time
        tap(R.id.calendar);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar later = Calendar.getInstance();
        // Two days past the picker's date; a lenient Calendar rolls past a month end, so 30 June
        // plus 2 becomes 2 July.
        later.set(date.getDatePicker().getYear(), date.getDatePicker().getMonth(), date.getDatePicker().getDayOfMonth() + 2);
        date.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the time picker that follows the date come up before it is taken as the latest
        // dialog.
        Host.run(100);
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(10, 30);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(100);
        // The start field reads the date, a hyphen, then the 12-hour time, in the form "dd MMM,
        // yyyy-10:30 AM".
        String start = new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(later.getTime()) + "-10:30 AM";
        assertEquals(start, textOf(R.id.coveragePeriodStart));
        // Advances the main looper five minutes so that the server-time refresh runs before the
        // start is read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Host.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
        assertEquals(start, textOf(R.id.coveragePeriodStart));
        assertCoversDays(30);
        tap(R.id.declarationCheckBox);
        tap(R.id.btnBuyNow);
        // Buying leads to the nominee form, whose name field is awaited.
        Host.await(R.id.nameET);
    }

    /** The coverage shown ends this many days after it starts. */
    private static void assertCoversDays(int days) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        Calendar end = Calendar.getInstance();
        // Both coverage fields are date, hyphen and time; splitting on the hyphen keeps the date,
        // so the time of day plays no part.
        end.setTime(format.parse(textOf(R.id.coveragePeriodStart).split("-")[0]));
        // For example, a start on the 5th of a 31-day month plus 30 days must end on the 4th of
        // the next month.
        end.add(Calendar.DAY_OF_MONTH, days);
        assertEquals(format.format(end.getTime()), textOf(R.id.coveragePeriodEnd).split("-")[0]);
    }

    /** The whole taka of a "BDT 1,234" text. */
    private static long amount(int id) {
        // Drops every non-digit, so "BDT 2,00,000" gives 200000; a field with no digits, such as
        // the empty text of a missing view, throws NumberFormatException.
        return Long.parseLong(textOf(id).replaceAll("\\D", ""));
    }
}
