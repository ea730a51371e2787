/*
 * Drives the KYC and purchase screens reached from the earlier home menu. kycStatus() logs in
 * through the earlier flow, picks a plan on the premium calculator, backs out of the buy screen
 * and opens KYC from the menu. The forms come in a fixed order: personal info, then the nominee,
 * then the allocation seek bar, then the document cards, each reached through Next.
 * kycStatusAfterRestart() relaunches HomeActivity_, and the tests read back values the helpers
 * typed to check that drafts persist. The full test ends by paying at a bank and checking the last
 * recorded payment.
 */
package com.torriren.easylife.ui.kyc;

import static com.syvino.library.payment.BankPage.payAtBank;
import static com.torriren.easylife.ui.policies.PolicyScreens.earlierHome;
import static com.torriren.easylife.ui.policies.PolicyScreens.onCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import com.torriren.easylife.R;
import com.torriren.easylife.ui.HomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stubs.host.DeviceCamera;
import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.InsuranceApi;

@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KYCStatusFragmentTest {

    /**
     * The logged-in mobile number, which the purchase test also expects on the recorded payment.
     */
    private static final String HOLDER = "01711000001";

    @Test
    public void purchaseFromStatusToPaymentComplete() throws Exception {
        kycStatus();
        Host.click(R.id.layoutPersonalInfo);
        personalInfo();
        nominee("Karim Uddin", 1985, "19851234567890123");
        Host.click(R.id.btnNext);
        Host.await(R.id.seekBar);
        // No seek bar value is set, and this second Next still moves on to the documents step.
        Host.click(R.id.btnNext);

        Host.await(R.id.layoutNomineeNID);
        // Photos are taken with the camera and both ID cards are picked from the gallery; each
        // upload is waited on before the next card is used.
        upload(R.id.layoutYourPhoto, false);
        upload(R.id.layoutNID, true);
        upload(R.id.layoutIncomeStatement, false);
        upload(R.id.layoutNomineePhoto, false);
        upload(R.id.layoutNomineeNID, true);
        for (int id : new int[]{R.id.radioNo, R.id.radioNo2, R.id.radioNo3, R.id.radioNo4, R.id.radioNo5}) {
            Host.click(id);
        }
        Host.click(R.id.checkBoxDeclareation);
        Host.click(R.id.buttonAgree);
        Host.click(R.id.btnProceed);
        // payAtBank drives the payment library's bank page for the named bank, after which the
        // payment-complete view must appear.
        payAtBank("River Bank");
        Host.await(R.id.txtPaymentComplete);
        // The newest recorded payment is the last one in the list, and it must carry the holder's
        // mobile and the method the bank page chose.
        Map<String, String> paid = InsuranceApi.payments().get(InsuranceApi.payments().size() - 1);
        assertEquals(HOLDER, paid.get("mobile"));
        assertEquals("RIVER-Visa", paid.get("method"));
    }

    @Test
    public void personalInfoDraftSurvivesARestartOfTheScreen() {
        kycStatus();
        Host.click(R.id.layoutPersonalInfo);
        personalInfo();
        Host.await(R.id.btnAddNominee);
        // After the relaunch, reopening personal info must bring back the typed father's name,
        // income source and present address.
        kycStatusAfterRestart();
        Host.click(R.id.layoutPersonalInfo);
        assertEquals("Abdul Karim", ((TextView) Host.await(R.id.txtFatherName)).getText().toString());
        assertEquals("Salary", ((TextView) Host.find(R.id.txtSourceOfIncome)).getText().toString());
        assertEquals("House 5, Road 2", ((TextView) Host.find(R.id.txtPresentAddress)).getText().toString());
    }

    @Test
    public void minorNomineeNeedsAGuardian() {
        kycStatus();
        Host.click(R.id.layoutPersonalInfo);
        personalInfo();
        // A nominee born in 2015 gets no NID, only a birth certificate number; Next is then
        // refused with an error on the guardian's name, and the allocation bar never appears.
        nominee("Rafi Uddin", 2015, null);
        Host.type(R.id.txtBirthCertificate, "2015123456");
        Host.click(R.id.btnNext);
        assertNotNull(((TextInputLayout) Host.find(R.id.txtLayoutGuardianName)).getError());
        assertNull(Host.find(R.id.seekBar));
    }

    @Test
    public void allocationsThatDoNotAddUpAreRefused() {
        kycStatus();
        Host.click(R.id.layoutPersonalInfo);
        personalInfo();
        nominee("Karim Uddin", 1985, "19851234567890123");
        Host.click(R.id.btnNext);
        SeekBar bar = Host.await(R.id.seekBar);
        // Progress 5 is an allocation that does not add up, so Next shows the invalid-percentage
        // error and the documents step with layoutNomineeNID is not reached.
        bar.setProgress(5);
        Host.click(R.id.btnNext);
        Host.awaitText(Host.top().getString(R.string.error_invalidPercentage));
        assertNull(Host.find(R.id.layoutNomineeNID));
        // the saved nominee opened again: the adult's birth date and address as entered
        kycStatusAfterRestart();
        Host.click(R.id.layoutNominee1);
        // The picker was set with month 0, which is January, so the saved date reads 01-01-1985.
        assertEquals("01-01-1985", ((TextView) Host.await(R.id.txtDOB)).getText().toString());
        assertEquals("House 9, Road 4", ((TextView) Host.find(R.id.txtPresentAddress)).getText().toString());
        assertNotNull(Host.find(R.id.txtNID));
    }

    /** Fills the proposer's form (name, birth date, mobile and e-mail come from the account) and sends it. */
    private static void personalInfo() {
        Host.type(R.id.txtFatherName, "Abdul Karim");
        Host.type(R.id.txtMotherName, "Rokeya Begum");
        Host.type(R.id.txtGender, "Male");
        Host.type(R.id.txtNationality, "Bangladeshi");
        Host.type(R.id.txtNID, "1990123456789");
        Host.type(R.id.txtMaritalStatus, "Single");
        Host.type(R.id.txtProfession, "Service");
        Host.type(R.id.txtSourceOfIncome, "Salary");
        address("House 5, Road 2");
        Host.click(R.id.btnNext);
        // Waiting for the relation field confirms that the personal info was accepted and the
        // nominee form is open.
        Host.await(R.id.txtRelation);
    }

    /** Fills the nominee form: a brother (parents from the proposer's draft) born on 1 January of this year. */
    private static void nominee(String name, int born, String nid) {
        Host.type(R.id.txtAccountName, name);
        // Relation is a pick list: the field is opened and Brother is chosen by its text.
        Host.click(R.id.txtRelation);
        Host.clickText("Brother");
        Host.click(R.id.txtDOB);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker is the latest dialog; updateDate takes a zero-based month, so month 0
        // and day 1 give 1 January of the given year, and the positive button confirms it.
        picker.updateDate(born, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The short run lets the chosen date reach txtDOB before the next field is typed.
        Host.run(100);
        // A null nid leaves the NID field empty, as for the minor nominee who uses a birth
        // certificate instead.
        if (nid != null) {
            Host.type(R.id.txtNID, nid);
        }
        Host.type(R.id.txtProfession, "Service");
        Host.type(R.id.txtMobile, "01711000009");
        address("House 9, Road 4");
    }

    /** Types a Dhaka present address (its district comes from the post code) and takes it as the permanent one too. */
    private static void address(String line) {
        Host.type(R.id.txtPresentAddress, line);
        // Post code 1205 fills the district in as Dhaka; the test polls for it because the field
        // is not filled at once.
        Host.type(R.id.txtPresentCode, "1205");
        Host.runUntil(() -> "Dhaka".contentEquals(((TextView) Host.find(R.id.txtPresentDistrict)).getText()), 20000);
        // Ticking same-as copies the present address, and the wait watches for the permanent
        // district to become Dhaka.
        Host.click(R.id.cbSameAs);
        Host.runUntil(() -> "Dhaka".contentEquals(((TextView) Host.find(R.id.txtPermanentDistrict)).getText()), 20000);
    }

    /**
     * Gives the card a picture from the gallery or the camera and waits for its upload to end (the
     * card's bar fills; the proposer's photo shows none).
     */
    private static void upload(int card, boolean gallery) throws Exception {
        // A small solid-colour bitmap is used both as the camera frame and as the gallery file.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        View view = Host.find(card);
        // The picture is given to DeviceCamera for the back camera before the take-photo button is
        // pressed, so a capture returns it.
        DeviceCamera.show(Camera.CameraInfo.CAMERA_FACING_BACK, picture);
        view.findViewById(gallery ? R.id.choosePhoto : R.id.takePhoto).performClick();
        Host.run(100);
        if (gallery) {
            // For the gallery, the picture is written to a temporary PNG and returned with its
            // file Uri as the picker's OK result.
            File file = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        if (card == R.id.layoutYourPhoto) {
            Host.run(1500);
        } else {
            Host.runUntil(() -> view.findViewById(R.id.progressBar).isShown(), 20000);
        }
    }

    /** Starts the home screen again and opens KYC status from its menu. */
    private static void kycStatusAfterRestart() {
        // Relaunches HomeActivity_ from the current top activity, so the KYC screens are built
        // fresh and show only what was saved.
        Host.launch(new Intent(Host.top(), HomeActivity_.class));
        Host.click(R.id.vgMenu);
        Host.click(R.id.layoutKYC);
        // KYC status opens behind a dialog, so the test waits until the latest dialog has closed
        // before clicking anything.
        Host.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
    }

    /** Logs in through the earlier flow, picks a plan on the earlier calculator and opens the menu's KYC. */
    private static void kycStatus() {
        earlierHome(HOLDER);
        // onCard clicks the quote link on the card whose title is the plan label string.
        onCard(Host.top().getString(R.string.label_easyLifeTitle), R.id.txtGetAQuote);
        // Picks the right-hand coverage, calculates the premium and buys, which lands on the
        // screen with the NID verification button.
        Host.click(R.id.btnRightCoverage);
        Host.click(R.id.btnCalculatePremium);
        Host.click(R.id.btnBuyNow);
        Host.await(R.id.verifyNIDBtn);
        // Backing out of that screen returns to the earlier home, whose menu then opens KYC.
        Host.top().onBackPressed();
        Host.run(300);
        Host.click(R.id.vgMenu);
        Host.click(R.id.layoutKYC);
        Host.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000);
    }
}
