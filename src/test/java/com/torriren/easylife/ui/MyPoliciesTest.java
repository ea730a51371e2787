/*
 * Logs in through the launch screen and drives the policy screens with Host, checking what they
 * show and what InsuranceApi records. Helpers work inside the shown fragment: screen waits for a
 * fragment of a type to have a view, openDetails waits for a list's cards, reads their policy
 * numbers and taps Details on one, and policyDetails waits until the paid instalment count is
 * filled in. Paying goes from the policy details through the bank page, and the tax certificate
 * test reuses that payment so the year it queries has premiums. Host.end is called after each
 * test.
 */
package com.torriren.easylife.ui;

import static com.syvino.library.payment.BankPage.payAtBank;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torriren.easylife.R;
import com.torriren.easylife.ui.kyc.PaymentCompleteFragment_;
import com.torriren.easylife.ui.newFragments.RecurringPolicyFragment;
import com.torriren.easylife.ui.policies.MyPoliciesListFragment_;
import com.torriren.easylife.ui.policies.MyPolicyDetailsFragment_;
import com.torriren.easylife.ui.policies.acciShieldPolicy.MyAcciShieldPolicyDetailsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.InsuranceApi;

/**
 * The policy holder's own policies, from the home screen after logging in with phone and PIN:
 * the list and details, paying a due premium, the renewals, the policy statement PDF and the tax
 * certificate, against the insurance API stand-in (Rahim holds ELS10001, ELM10002 and the
 * accidental ELAS10003).
 */
@RunWith(HostRunner.class)
public class MyPoliciesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void end() {
        Host.end();
    }

    /**
     * Types the mobile and PIN and waits for the drawer layout, which fromDrawer and the tile
     * clicks expect on screen.
     */
    private static void logIn() {
        Host.launch();
        Host.type(R.id.contactNumberET, "01711000001");
        Host.type(R.id.pinET, "1234");
        Host.click(R.id.nextBtn);
        Host.await(R.id.drawerLayout);
    }

    /** Opens the drawer as the toolbar's menu button does and taps the item of this title. */
    private static void fromDrawer(int title) {
        ((DrawerLayout) Host.find(R.id.drawerLayout)).openDrawer(GravityCompat.START);
        Host.run(500);
        // Host.top().getString resolves the title from the current activity, so the text matched
        // is the one the drawer shows.
        Host.clickText(Host.top().getString(title));
        Host.run(500);
    }

    /** The view of the shown fragment of this type, once it shows. */
    private static View screen(Class<? extends Fragment> type) {
        // fragment() only returns fragments that have a view, so getView below is not null once
        // the condition holds.
        Host.runUntil(() -> fragment(type) != null, 20000);
        return fragment(type).getView();
    }

    private static Fragment fragment(Class<? extends Fragment> type) {
        // Returns the first match in the manager's order; a fragment of the type with no view is
        // skipped, and null means none of the type is shown.
        for (Fragment f : ((FragmentActivity) Host.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The policy numbers of a list's cards, once loaded; taps Details on the card of policyNo. */
    private static List<String> openDetails(View screen, int list, String policyNo) {
        // The list gets its child only once loaded; the cards sit inside that child, not directly
        // in the list, which cards() relies on.
        Host.runUntil(() -> ((ViewGroup) screen.findViewById(list)).getChildCount() > 0, 20000);
        ViewGroup cards = cards(screen, list);
        List<String> numbers = new ArrayList<>();
        // Every card's number is collected even after the match, so the whole list and its order
        // can be asserted; if policyNo is on no card, nothing is clicked.
        for (int i = 0; i < cards.getChildCount(); i++) {
            numbers.add(text(cards.getChildAt(i), R.id.txtPolicyNoDetails));
            // One number is added per card, so index i is the number just read from card i.
            if (numbers.get(i).equals(policyNo)) {
                cards.getChildAt(i).findViewById(R.id.txtDetails).performClick();
            }
        }
        Host.run(100);
        return numbers;
    }

    /** The cards of a loaded list (held in the list's one child). */
    private static ViewGroup cards(View screen, int list) {
        // Takes the list's first child as the container of the cards.
        return (ViewGroup) ((ViewGroup) screen.findViewById(list)).getChildAt(0);
    }

    /** The details screen of a policy, once its instalments are in. */
    private static View policyDetails() {
        View details = screen(MyPolicyDetailsFragment_.class);
        // The details screen shows before its instalments load; waiting for a non-empty paid count
        // keeps the reads below from seeing empty text.
        Host.runUntil(() -> !text(details, R.id.txtPaidInstallmentDetails).isEmpty(), 20000);
        return details;
    }

    private static void select(int spinnerId, String item) {
        Spinner spinner = Host.await(spinnerId);
        // The spinner's items can arrive after it appears, so the search is repeated until the
        // item is found and selected.
        Host.runUntil(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                // Matches with equals on the adapter's items, so they must be strings equal to
                // item.
                if (item.equals(spinner.getItemAtPosition(i))) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        }, 20000);
        Host.run(100);
    }

    @Test
    public void listOpensTheDetailsOfALifeAndOfAnAccidentalPolicy() {
        logIn();
        Host.click(R.id.myPolicyItem);
        View list = screen(MyPoliciesListFragment_.class);
        // Cards are expected in this order; Details on ELS10001 opens the life-policy details
        // screen.
        assertEquals(List.of("ELS10001", "ELM10002", "ELAS10003"), openDetails(list, R.id.layoutPolicyList, "ELS10001"));
        // the accidental policy has matured: its chip shows the word on the primary colour
        TextView chip = cards(list, R.id.layoutPolicyList).getChildAt(2).findViewById(R.id.policyStatus);
        assertEquals("Matured", chip.getText().toString());
        // The background is read as a ColorDrawable, so a chip drawn any other way fails with
        // ClassCastException rather than a wrong colour.
        assertEquals(app.getColor(R.color.colorPrimary), ((ColorDrawable) chip.getBackground()).getColor());

        View details = policyDetails();
        assertEquals("ELS10001", text(details, R.id.txtPolicyNoDetails));
        assertEquals("2", text(details, R.id.txtPaidInstallmentDetails));
        details.findViewById(R.id.txtBack).performClick();
        Host.run(500);
        // After Back, no details fragment with a view is left, so fragment() returns null.
        assertNull(fragment(MyPolicyDetailsFragment_.class));

        // The same list view is reused after Back; the accidental policy opens a different
        // fragment type from the life policies.
        openDetails(list, R.id.layoutPolicyList, "ELAS10003");
        View acci = screen(MyAcciShieldPolicyDetailsFragment.class);
        // Waits on the policy ID, as the fields fill in after the fragment appears.
        Host.runUntil(() -> text(acci, R.id.policyID).equals("ELAS10003"), 20000);
        assertEquals("Acci-Shield", text(acci, R.id.productName));
        assertEquals("01 Jun, 2025 10:00 AM", text(acci, R.id.riskStartDate));
        assertEquals("01 Jul, 2025 10:00 AM", text(acci, R.id.maturityDate));
        assertEquals("BDT 10,000", text(acci, R.id.adbPaymentDetails));
        assertEquals("BDT 5,000", text(acci, R.id.hospiPaymentDetails));
    }

    /** Pays the due premiums of ELM10002 at the bank from its details; how many were due. */
    private static int payDuePremiums() throws Exception {
        Host.click(R.id.myPolicyItem);
        openDetails(screen(MyPoliciesListFragment_.class), R.id.layoutPolicyList, "ELM10002");
        // Read before paying: this is how many instalments the payment covers, which the callers
        // compare with what InsuranceApi records.
        int due = Integer.parseInt(text(policyDetails(), R.id.txtDueInstallmentDetails));
        Host.click(R.id.btnPayPremium);
        payAtBank("River Bank");
        screen(PaymentCompleteFragment_.class);
        return due;
    }

    @Test
    public void aDuePremiumPaidAtTheBankIsRecordedForThePolicy() throws Exception {
        logIn();
        // Counting before paying makes the check independent of payments already stored.
        int before = InsuranceApi.payments().size();
        int due = payDuePremiums();
        List<Map<String, String>> payments = InsuranceApi.payments();
        // One payment record is expected per due instalment.
        assertEquals(before + due, payments.size());
        Map<String, String> last = payments.get(payments.size() - 1);
        // The last record's instalment number is 1 + due, so one instalment is counted as paid
        // before; with due 1 it is instalment 2 at 2000, the "#2  BDT 2000" line the tax
        // certificate test looks for.
        assertEquals("ELM10002 2000 RIVER-Visa " + (1 + due), last.get("policyNo") + " " + last.get("amount")
                + " " + last.get("method") + " " + last.get("insNo"));
    }

    @Test
    public void renewalsListThePoliciesStillPaidForAndOpenTheirDetails() {
        logIn();
        Host.click(R.id.recurringPolicyItem);
        View renewals = screen(RecurringPolicyFragment.class);
        // ELAS10003, shown as Matured in the policy list, is not among the renewals.
        assertEquals(List.of("ELS10001", "ELM10002"), openDetails(renewals, R.id.layoutRenewalPolicyList, "ELM10002"));
        assertEquals("ELM10002", text(policyDetails(), R.id.txtPolicyNoDetails));
    }

    @Test
    public void statementIsShownAndItsPdfDownloadedAndOffered() throws Exception {
        // The permission set is taken from the activity itself, so what is granted matches what it
        // asks for.
        shadowOf(app).grantPermissions(PolicyStatementActivity.permissions_android13);
        logIn();
        fromDrawer(R.string.label_policy_statement);
        select(R.id.policyIdSpinner, "ELM10002");
        Host.click(R.id.submitBtn);
        // The amount text marks that the statement has loaded; the policy ID is then read from the
        // same screen.
        Host.awaitText("BDT 2088.0");
        assertEquals("ELM10002", ((TextView) Host.find(R.id.policyID)).getText().toString());

        Host.click(R.id.detailsDownloadBtn);
        // The offered file shows up in OTHER_INTENTS; its EXTRA_INTENT holds the view intent, as
        // with a chooser.
        Host.runUntil(() -> !Host.OTHER_INTENTS.isEmpty(), 20000);
        assertEquals("Policy statement download complete.", Host.toast());
        Intent view = Host.OTHER_INTENTS.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            // ISO_8859_1 maps each byte to one char, so the binary PDF can be searched as text
            // without decoding errors.
            String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Policy ELM10002 - Monthly Savings Plan"));
        }
    }

    @Test
    public void statementOfAPolicyTheUserDoesNotHoldIsRefused() {
        logIn();
        fromDrawer(R.string.label_policy_statement);
        select(R.id.policyIdSpinner, "ELS10001");
        Spinner policies = Host.find(R.id.policyIdSpinner);
        // another customer's policy number in the list
        ((ArrayAdapter<String>) policies.getAdapter()).add("ELS20001");
        select(R.id.policyIdSpinner, "ELS20001");
        Host.click(R.id.submitBtn);
        Host.runUntil(() -> "No policy with this policy number.".equals(Host.toast()), 20000);
        // No details layout means the refused request left no statement on screen.
        assertNull(Host.find(R.id.policyDetailsLayout));
    }

    @Test
    public void taxCertificateListsThePremiumsPaidInTheFinancialYear() throws Exception {
        logIn();
        int due = payDuePremiums();
        Host.click(R.id.txtBack);
        fromDrawer(R.string.label_tax_certificate);
        select(R.id.policyIdSpinner, "ELM10002");
        // the financial year (July to June) of the insurer's today
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Dhaka"));
        // July starts a new financial year: month 3 of year N gives start N - 1 and the item
        // "N-1-N", month 8 gives start N and "N-(N+1)".
        int start = today.getMonthValue() >= 7 ? today.getYear() : today.getYear() - 1;
        select(R.id.financialYearSpinner, start + "-" + (start + 1));
        Host.click(R.id.submitBtn);
        // The total is 2000 per instalment paid, so due 1 shows BDT 2000.00; Locale.ENGLISH keeps
        // ASCII digits.
        Host.awaitText(String.format(Locale.ENGLISH, "BDT %d.00", 2000 * due));
        // Each premium line is today's ISO date, two spaces, the instalment number and the amount;
        // the dump is the failure message so a mismatch prints the screen.
        assertTrue(Host.dump(), Host.dump().contains(today + "  #2  BDT 2000"));

        // the year before: nothing paid, and the certificate shown goes
        String before = (start - 1) + "-" + start;
        select(R.id.financialYearSpinner, before);
        Host.click(R.id.submitBtn);
        // The toast carries the year string, so with start N it reads "No premium paid in N-1-N".
        Host.runUntil(() -> ("No premium paid in " + before).equals(Host.toast()), 20000);
        // The certificate shown for the paid year is removed once the empty year is submitted.
        assertNull(Host.find(R.id.certificateDetailsLayout));
    }
}
