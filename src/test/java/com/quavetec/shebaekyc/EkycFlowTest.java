package com.quavetec.shebaekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;
import com.quavetec.shebaekyc.activities.ShebaMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import stubs.host.DeviceCamera;
import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.EkycServer;

/**
 * The eKYC registration from the module's entry, ShebaMainActivity, to the created account handed
 * back to it: with an adult nominee, with a minor nominee (guardian), and how it ends without a
 * verified NID or without a blink.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EkycFlowTest {

    private static final String PHONE = "01700000000";

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Bitmap card = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.rgb(0, 106, 78));
        DeviceCamera.show(Camera.CameraInfo.CAMERA_FACING_BACK, card);
        Bitmap face = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.parseColor("#C68642")); // the customer's photo on record (seed)
        DeviceCamera.show(Camera.CameraInfo.CAMERA_FACING_FRONT, face);
    }

    @Test
    public void adultNomineeAccountReturnsToTheCaller() {
        toNomineeForm("Salma Akter", 1992, 8, 21, 6);
        snapCard(R.id.takesnap_btn);
        confirmNid("back of your nominee's");
        snapCard(R.id.takesnap_btn); // the back side gives the nominee's record
        ((Spinner) Host.await(R.id.spinnerBloodGroup)).setSelection(1);
        Host.click(R.id.nNidFormBackNextBtn);
        signAndCreate();
        String account = EkycServer.account(PHONE);
        assertTrue(account, account.contains("\"NID\":\"1992380174526\"") && account.contains("\"NOMINEE_IS_MINOR\":0"));
    }

    @Test
    public void minorNomineeGoesThroughTheGuardian() {
        toNomineeForm("Nadia Rahim", 2016, 3, 10, 8);
        Host.awaitText("Nominee  is \"Minor\"");
        Host.click(R.id.ok_btn);
        // back from the guardian's step, the minor goes on without a phone
        Host.await(R.id.takesnap_btn);
        Host.top().onBackPressed();
        Host.type(R.id.nomineePhoneEt, "");
        Host.click(R.id.nInfoNextBtn);
        Host.awaitText("Nominee  is \"Minor\"");
        Host.click(R.id.ok_btn);
        snapCard(R.id.takesnap_btn);
        confirmNid("back of the guardian's");
        snapCard(R.id.takesnap_btn);
        ((Spinner) Host.await(R.id.gurdian_spinnerGender)).setSelection(1);
        ((Spinner) Host.find(R.id.spinnerBloodGroup)).setSelection(3);
        Host.click(R.id.gurdian_next_btn);
        signAndCreate();
        String account = EkycServer.account(PHONE);
        assertTrue(account, account.contains("\"NID\":\"1962750318846\"") && account.contains("\"NOMINEE_IS_MINOR\":1"));
    }

    @Test
    public void thirdWrongDateOfBirthEndsTheRegistration() {
        start();
        for (int attempt = 1; attempt <= 3; attempt++) {
            snapCard(R.id.takesnap_btn);
            Host.type(R.id.dobEt, "01/01/2001");
            Host.click(R.id.okReclyerLayout);
            String left = "Remaining Attempts: " + (3 - attempt);
            Host.runUntil(() -> String.valueOf(Host.toast()).endsWith(left) || Host.top() instanceof ShebaMainActivity, 10000);
        }
        assertTrue(Host.top() instanceof ShebaMainActivity);
        assertEquals("You have already attempt 3 times.", Host.toast());
        assertNull(EkycServer.account(PHONE));
    }

    @Test
    public void noBlinkTakesNoPicture() {
        toPhoto();
        // a blink before Android has made the preview's surface is not seen: the camera waits for it
        see(0.95f, 600);
        see(0.05f, 600);
        see(0.95f, 0);
        surfaceCreated();
        see(0.95f, 1500);
        assertFalse(Host.dump().contains("SUCCESS !"));
        assertFalse(Host.dump(), Host.dump().contains("Google Play services"));
        assertTrue(Host.find(R.id.faceOverlay) != null);
    }

    /** ShebaMainActivity as Android starts it, to the NID front screen (token taken). */
    private static void start() {
        Host.launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), ShebaMainActivity.class.getName()));
        Host.click(R.id.btn1);
        Host.click(R.id.next_btn);
        Host.await(R.id.takesnap_btn);
    }

    /** Customer's NID front (confirmed as read) and back, to the blink photo screen. */
    private static void toPhoto() {
        start();
        snapCard(R.id.takesnap_btn);
        confirmNid("back of your NID card");
        snapCard(R.id.takesnap_btn);
        Host.click(R.id.take_picture_btn);
        Host.await(R.id.faceOverlay);
    }

    /** Blink, the customer's form, and the nominee's name, date of birth, relation and phone. */
    private static void toNomineeForm(String name, int year, int month, int day, int relation) {
        toPhoto();
        surfaceCreated();
        see(0.95f, 600);
        see(0.05f, 600);
        Host.awaitText("SUCCESS !");
        Host.click(R.id.relativeLayoutLayoutOk);
        ((Spinner) Host.await(R.id.spinnerBloodGroup)).setSelection(5);
        ((Spinner) Host.find(R.id.spinnerMaritalStatus)).setSelection(1);
        Host.click(R.id.next_btn);
        Host.type(R.id.nomineeNameEt, name);
        Host.type(R.id.nomineePhoneEt, "01811111111");
        ((Spinner) Host.find(R.id.spinnerNomineeRelation)).setSelection(relation);
        Host.click(R.id.nomineeDob);
        DialogFragment picker = (DialogFragment) ((FragmentActivity) Host.top()).getSupportFragmentManager()
                .findFragmentById(R.id.ekyc_nav_host).getChildFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().findFragmentByTag("TAG");
        DatePicker date = find(picker.requireDialog().getWindow().getDecorView(), DatePicker.class);
        date.updateDate(year, month - 1, day);
        ((AlertDialog) picker.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(100);
        Host.click(R.id.nInfoNextBtn);
    }

    /** The code sent by SMS, the account created, and its record back in ShebaMainActivity. */
    private static void signAndCreate() {
        Host.await(R.id.signaturePad);
        Host.runUntil(() -> EkycServer.lastOtp != null, 10000);
        Host.type(R.id.pinView, EkycServer.lastOtp);
        Host.click(R.id.createAccountBtn);
        Host.click(R.id.ok_btn);
        Host.runUntil(() -> Host.top() instanceof ShebaMainActivity, 10000);
        assertTrue(ShadowLog.getLogsForTag("data").stream().anyMatch(l -> l.msg.equals("Rahim Uddin")));
    }

    /** Confirms the NID read from the card; the next screen shows this text. */
    private static void confirmNid(String next) {
        Host.click(R.id.okReclyerLayout);
        Host.awaitText(next);
    }

    /** The ID card camera: shows the card held to the back camera and takes it. */
    private static void snapCard(int takeButton) {
        Host.click(takeButton);
        Host.click(R.id.camera_take);
    }

    /** The customer's face in front of the front camera, eyes open this likely, for this long. */
    /** Android makes the preview's surface once the screen shows. */
    private static void surfaceCreated() {
        SurfaceView surface = (SurfaceView) ((ViewGroup) Host.find(R.id.preview)).getChildAt(0);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
    }

    private static void see(float eyesOpen, long millis) {
        Landmark[] eyes = {new Landmark(new PointF(90, 130), Landmark.LEFT_EYE), new Landmark(new PointF(150, 130), Landmark.RIGHT_EYE)};
        FaceDetector.setFacesInView(new Face(1, new PointF(40, 60), 160, 200, 0f, 0f, eyes, eyesOpen, eyesOpen));
        long end = System.currentTimeMillis() + millis;
        Host.runUntil(() -> System.currentTimeMillis() > end, millis + 5000);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
