/*
 * Logs in as one of two users and drives the home screen's drawer items and tiles with Host,
 * checking texts, PrefData values, toasts and the intents the app sends out. HOLDER is used for
 * account, help line, offers, hospitals and claim; REGULAR goes through the selfie and the NID
 * profile update, so camera and storage permissions are granted first. Helpers wait for the latest
 * dialog to close, tap rows of list dialogs by position and select spinner items by their shown
 * text. Outside intents are read from Host.OTHER_INTENTS, where last() gives the newest; drawer
 * comes from V2FlowTest.
 */
package com.torriren.easylife.ui;

import static com.torriren.easylife.ui.V2FlowTest.drawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.CashlessMedicineRegistrationActivity;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.models.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.InsuranceApi;

/**
 * The home screen's services against the insurance API stand-in: account, profile update with
 * NID, FAQ, help line, loyalty-card offers, hospital network, the more-services sheet and claim.
 */
@RunWith(HostRunner.class)
public class ServicesTest {

    /**
     * Logs in with PIN 1234; its stored account has a name, policies and a loyalty card.
     */
    private static final String HOLDER = "01711000001";
    /**
     * Logs in with PIN 4321 and is the user whose NID profile update is tested.
     */
    private static final String REGULAR = "01811000002";

    @After
    public void end() {
        Host.end();
    }

    private static HomeActivityV2 logIn(String mobile, String pin) {
        Host.launch();
        Host.type(R.id.contactNumberET, mobile);
        Host.type(R.id.pinET, pin);
        Host.click(R.id.nextBtn);
        // The condition is met only when HomeActivityV2 is on top; the value Host.runUntil returns
        // is cast to it.
        return (HomeActivityV2) Host.runUntil(() -> Host.top() instanceof HomeActivityV2, 20000);
    }

    /** The user has granted the camera and storage permissions that the selfie asks for. */
    private static void grantCamera() {
        // Grants the legacy storage and the media permissions together; the account test instead
        // grants only camera and media ones.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private static Intent last() {
        // Throws IndexOutOfBoundsException if no outside intent was sent; each check below reads
        // the intent its click just caused.
        return Host.OTHER_INTENTS.get(Host.OTHER_INTENTS.size() - 1);
    }

    /** Waits until the latest dialog (the screen's loader) is closed. */
    private static void loaded() {
        // Also true when no dialog was ever shown, so it does not wait when no loader opened.
        Host.runUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing(), 20000);
    }

    /** Taps the item at this position of the list dialog on screen. */
    private static void pick(int position) {
        ListView list = Host.await(R.id.select_dialog_listview);
        // getChildAt counts visible rows, so the position must be on screen; it is also passed as
        // the id.
        list.performItemClick(list.getChildAt(position), position, position);
        Host.run(300);
    }

    private static String text(int id) {
        return ((TextView) Host.await(id)).getText().toString();
    }

    @Test
    public void accountUpdatesNameAndEmailAndPicture() throws Exception {
        logIn(HOLDER, "1234");
        drawer(R.string.label_account);
        assertEquals("Rahim Uddin", text(R.id.txtAccountName));
        // The update button is absent until a field is put in edit mode.
        assertNull(Host.find(R.id.btnUpdateAccount));
        Host.click(R.id.txtEditName);
        Host.type(R.id.txtAccountName, "Rahim U. Khan");
        Host.click(R.id.txtEditEmail);
        // Masking with TYPE_MASK_CLASS compares only the class bits, ignoring variation flags such
        // as the email variation.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) Host.find(R.id.txtEmail)).getInputType() & InputType.TYPE_MASK_CLASS);
        Host.type(R.id.txtEmail, "rahim.khan@example.com");
        Host.click(R.id.btnUpdateAccount);
        // The account is fetched again: the server's values are stored.
        Host.runUntil(() -> "Please upload a photo.".equals(text(android.R.id.message)), 20000);
        User user = PrefData.getInstance(Host.top()).getUserInfo();
        assertEquals("Rahim U. Khan", user.getName());
        assertEquals("rahim.khan@example.com", user.getEmail());
        // button1 is the positive button of the photo prompt.
        Host.click(android.R.id.button1);

        // Android 13 and later grant the media permissions; the legacy storage ones never.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Tapping the picture with the camera granted ends with a photo path stored in the user
        // info.
        Host.click(R.id.profilePictureImageView);
        Host.runUntil(() -> !TextUtils.isEmpty(PrefData.getInstance(Host.top()).getUserInfo().getPhoto_path()), 20000);
        assertEquals("Image updated successfully", Host.toast());
        assertTrue(PrefData.getInstance(Host.top()).getUserInfo().getPhoto_path().endsWith(".jpg"));
    }

    @Test
    public void accountWithoutAStoredUserIsUpdated() {
        logIn(HOLDER, "1234");
        // Clearing the stored user checks that the account screen and its update still work when
        // PrefData holds none.
        PrefData.getInstance(Host.top()).saveUserInfo(null);
        drawer(R.string.label_account);
        // The name is typed without tapping its edit icon, unlike the email.
        Host.type(R.id.txtAccountName, "Rahim U. Khan");
        Host.click(R.id.txtEditEmail);
        Host.type(R.id.txtEmail, "rahim.khan@example.com");
        Host.click(R.id.btnUpdateAccount);
        // The update stores a user again, which the non-null condition waits for.
        Host.runUntil(() -> PrefData.getInstance(Host.top()).getUserInfo() != null, 20000);
        assertEquals("rahim.khan@example.com", PrefData.getInstance(Host.top()).getUserInfo().getEmail());
    }

    /** A user without eKYC: selfie first, then the NID form of the update-profile tile. */
    private static HomeActivityV2 openProfileUpdate() throws Exception {
        // Permissions are granted before login so the selfie step finds them given.
        grantCamera();
        HomeActivityV2 home = logIn(REGULAR, "4321");
        Host.click(R.id.profileUpdateItem);
        // The NID button appears once the NID form is shown.
        Host.await(R.id.verifiNIDBtn);
        return home;
    }

    private static void verifyNid(String email, String nid, String day, String month, String year) {
        Host.type(R.id.emailET, email);
        Host.type(R.id.nidET, nid);
        Host.type(R.id.dobDate, day);
        Host.type(R.id.dobMonth, month);
        Host.type(R.id.dobYear, year);
        Host.click(R.id.verifiNIDBtn);
    }

    @Test
    public void profileUpdateWithNidConfirmsATakenEmailByOtp() throws Exception {
        HomeActivityV2 home = openProfileUpdate();
        verifyNid("rahim@example.com", "1995876543210", "20", "08", "1995");
        // The email is already registered, which brings the OTP warning; button1 accepts it.
        Host.awaitText(home.getString(R.string.email_otp_warning));
        Host.click(android.R.id.button1);
        // The whole code is set on the first child of the OTP view.
        ViewGroup otp = Host.await(R.id.otp_view);
        ((EditText) otp.getChildAt(0)).setText(InsuranceApi.lastOtp("rahim@example.com"));
        Host.click(R.id.verifyOtpBtn);

        // The NID card appears after the OTP is accepted, filled from the NID record.
        Host.await(R.id.nidInfoCardView);
        assertEquals("AYESHA KHATUN", text(R.id.name));
        assertEquals("Unmarried", text(R.id.maritalStatus));
        Host.click(R.id.maritalStatus);
        // pick chooses by row position, so these depend on the dialogs' item order: row 2 gives
        // DIVORCED and row 6 gives O+.
        pick(2);
        Host.click(R.id.bloodGroup);
        pick(6);
        assertEquals("DIVORCED", text(R.id.maritalStatus));
        // The blood group is stored in PrefData as soon as it is picked, before the update is
        // sent.
        assertEquals("O+", PrefData.getInstance(home).getUserNIDInfo().getBLOODGROUP());
        Host.click(R.id.updateNIDProfileBtn);
        // The card closes when the update succeeds.
        Host.runUntil(() -> Host.find(R.id.nidInfoCardView) == null, 20000);
        assertEquals("Profile updated successfully", Host.toast());
        assertEquals("DIVORCED", PrefData.getInstance(home).getUserNIDInfo().getMARITALSTATUS());
        // The eKYC flag reloads the user: the services for complete profiles open.
        Host.click(R.id.hospitalNetworkItem);
        Host.await(R.id.divisionSpinner);
    }

    @Test
    public void unknownNidShowsNoRecord() throws Exception {
        HomeActivityV2 home = openProfileUpdate();
        verifyNid("ayesha@example.com", "1995000000000", "20", "08", "1995");
        // The lookup's loader closes; no card and the kept NID text show that no record was found.
        loaded();
        assertNull(Host.find(R.id.nidInfoCardView));
        assertEquals("1995000000000", text(R.id.nidET));
        // The eKYC status stays empty after a failed lookup.
        assertEquals("", PrefData.getInstance(home).getEKYCStatus());
    }

    @Test
    public void faqInEnglishAndBangla() {
        logIn(HOLDER, "1234");
        drawer(R.string.label_faq);
        Host.awaitText("1.What is EasyLife?");
        ((HomeActivityV2) Host.top()).getOnBackPressedDispatcher().onBackPressed();
        drawer(R.string.label_language);
        // Switching language stores bn as the default locale; the FAQ opened after it shows the
        // Bangla text.
        Host.runUntil(() -> "bn".equals(PrefData.getInstance(Host.top()).getDefaultLocale()), 20000);
        drawer(R.string.label_faq);
        Host.awaitText("(১) ইজিলাইফ কি?");
    }

    @Test
    public void helpLineCallsOpensPagesAndChats() {
        logIn(HOLDER, "1234");
        drawer(R.string.label_help_line);
        // CALL_PHONE is granted so the call item sends ACTION_CALL, which is checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Host.click(R.id.layoutCallUs);
        assertEquals("tel:55555", last().getDataString());
        assertEquals(Intent.ACTION_CALL, last().getAction());
        Host.click(R.id.layoutFacebook);
        assertEquals("https://facebook.example/ExamplePage/", last().getDataString());
        Host.click(R.id.layoutMessenger);
        assertEquals("https://messenger.example/ExamplePage", last().getDataString());

        Host.click(R.id.layoutLiveChat);
        // Live chat starts the chat library's activity rather than an outside intent.
        Host.runUntil(() -> Host.top() instanceof ReveChatActivity, 20000);
        // The chat service connects: the pre-chat form replaces "Connecting…".
        EditText name = Host.await(com.elvalio.revechatsdk.R.id.editTextName);
        // The name field is filled with the logged-in user's name.
        assertEquals("Rahim Uddin", name.getText().toString());
    }

    @Test
    public void loyaltyOffersSearchDetailsLinksAndSms() {
        logIn(HOLDER, "1234");
        // The offers open once the card's data has come.
        Host.runUntil(() -> "Active".equals(text(R.id.loyaltyCardMemberStatus)), 20000);
        Host.click(R.id.loyaltyBtnLayout);
        Host.clickText("Healthcare");
        SearchView search = Host.await(R.id.searchOffersView);
        Host.awaitText("Green Life Hospital");
        RecyclerView offers = Host.find(R.id.offersRecyclerView);
        search.setQuery("gulshan", false);
        Host.run(300);
        // The search text is matched against the offers: the first query leaves no rows, the
        // second exactly one.
        assertEquals(0, offers.getAdapter().getItemCount());
        search.setQuery("dhanmondi", false);
        Host.run(300);
        assertEquals(1, offers.getAdapter().getItemCount());

        Host.click(R.id.offerItemLayout);
        Host.awaitText("Valid on pathology and imaging at all branches.");
        assertEquals("Flat 15% Discount", text(R.id.offerAmount));
        assertEquals("Expires on 31 Dec 2030", text(R.id.offerExpiryDate));
        Host.click(R.id.webLink);
        assertEquals("https://greenlife.example/offers", last().getDataString());
        Host.click(R.id.fbLink);
        assertEquals("http://facebook.example/greenlife", last().getDataString());
        Host.click(R.id.instaLink);
        assertEquals("http://instagram.example/greenlife", last().getDataString());
        Host.click(R.id.youtubeLink);
        // The video link targets an app package rather than a URL.
        assertEquals("com.google.android.youtube", last().getPackage());
        Host.click(R.id.getSmsBtn);
        // The SMS result only comes as a toast, so the test waits for its text.
        Host.runUntil(() -> "SMS sent successfully.".equals(Host.toast()), 20000);
    }

    private static void select(int spinner, String item) {
        Spinner view = Host.await(spinner);
        // Matches the text of each row view the adapter builds, not the item objects, so the shown
        // label counts; a missing item fails with AssertionError.
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            View row = view.getAdapter().getView(i, null, view);
            if (item.equals(((TextView) row).getText().toString())) {
                // setSelection with animate false, then loaded() waits for the loader the
                // selection starts.
                view.setSelection(i, false);
                Host.run(100);
                loaded();
                return;
            }
        }
        throw new AssertionError(item + " not in the list");
    }

    private static void openHospitalNetwork() {
        logIn(HOLDER, "1234");
        Host.click(R.id.hospitalNetworkItem);
        Host.await(R.id.divisionSpinner);
        // Waits for the opening load's dialog to close before any selection.
        loaded();
    }

    @Test
    public void hospitalsByAreaAndByName() {
        openHospitalNetwork();
        // Division, district and area are selected in this order, each waiting for its loader.
        select(R.id.divisionSpinner, "Dhaka");
        select(R.id.districtSpinner, "Dhaka");
        select(R.id.areaSpinner, "Mirpur");
        Host.awaitText("Mirpur Popular Diagnostic Centre");
        assertEquals("Pathology - 20%", text(R.id.disPathology));
        // This centre has a pathology discount and no room rent view.
        assertNull(Host.find(R.id.disRoomRent));

        Host.type(R.id.hospitalSearchView, "agrabad");
        Host.click(R.id.searchBtn);
        Host.awaitText("Agrabad Central Hospital");
        // The name search replaces the area result with a single hospital.
        assertEquals(1, ((RecyclerView) Host.find(R.id.hospitalRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void hospitalSearchShorterThanThreeCharactersIsNotSent() {
        openHospitalNetwork();
        Host.type(R.id.hospitalSearchView, "ag");
        Host.click(R.id.searchBtn);
        // No loader and no adapter on the list show that a two-letter query sent no request.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((RecyclerView) Host.find(R.id.hospitalRecyclerView)).getAdapter());
    }

    @Test
    public void moreServicesSheetAndClaim() {
        logIn(HOLDER, "1234");
        Host.click(R.id.claimItem);
        // Claim opens the portal as an outside intent.
        assertEquals("https://claims-portal.example/easy_life/client_login/", last().getDataString());
        Host.click(R.id.moreItem);
        Host.click(R.id.bmiItem);
        // BMI only shows a toast.
        assertEquals("Coming Soon!", Host.toast());
        Host.click(R.id.drGuardianItem);
        // The medicine item starts its registration activity.
        Host.runUntil(() -> Host.top() instanceof CashlessMedicineRegistrationActivity, 20000);
    }
}
