/*
 * Drives the sign-up calls of ApiClient_ end to end and checks the events they post on the default
 * EventBus. setUp stores the mobile number in PrefData, gets the client from the application
 * context and registers a Screen that collects every RequestOTPEvent, VerifyOTPEvent and
 * UserSignUpEvent. tearDown unregisters the Screen so later tests do not feed it. Each test makes
 * a call, then await takes the first collected event of the expected type and removes it, so a
 * later await of the same type sees only a newer event. The OTP to verify is read back from
 * InsuranceApi by the same mobile number.
 */
package com.torriren.easylife.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.events.RequestOTPEvent;
import com.torriren.easylife.events.UserSignUpEvent;
import com.torriren.easylife.events.VerifyOTPEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.InsuranceApi;

/** The Fast Android Networking stack: ApiClient_ to the insurance API and back as events. */
@RunWith(HostRunner.class)
public class ApiClientTest {

    /**
     * Set as the user's contact number in setUp, used as the key to read back the sent OTP, and
     * sent again at sign-up.
     */
    private static final String MOBILE = "01511000009";

    /** Takes the events as the sign-up screen does. */
    public static class Screen {
        /**
         * Holds events in arrival order; await takes the first of a type and removes it, so events
         * of other types stay for their own await.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(RequestOTPEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(VerifyOTPEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(UserSignUpEvent event) {
            events.add(event);
        }
    }

    private final Screen screen = new Screen();
    private Context context;
    private ApiClient_ api;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefData.getInstance(context).setUserContactNumber(MOBILE);
        api = ApiClient_.getInstance_(context);
        EventBus.getDefault().register(screen);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(screen);
    }

    @Test
    public void signUpWithTheOtpSentStoresTheNewAccountsToken() {
        api.requestOTPForSignUp(1, "device-1");
        assertTrue(await(RequestOTPEvent.class).isSuccessful());

        api.verifyOTPForSignUp(InsuranceApi.lastOtp(MOBILE), "device-1");
        VerifyOTPEvent verified = await(VerifyOTPEvent.class);
        assertTrue(verified.isSuccessful());
        assertTrue(verified.getDto().getSuccess());

        api.userSignUp(MOBILE, "1991-02-03");
        UserSignUpEvent signedUp = await(UserSignUpEvent.class);
        assertTrue(signedUp.isSuccessful());
        assertEquals(signedUp.getDto().getApiToken(), PrefData.getInstance(context).getUserToken());
    }

    @Test
    public void aWrongOtpComesBackWithTheServersMessage() {
        api.requestOTPForSignUp(1, "device-1");
        await(RequestOTPEvent.class);
        String sent = InsuranceApi.lastOtp(MOBILE);
        // Keeps the first five characters and replaces the sixth with '1' if it is '0', else with
        // '0', so the result always differs from the sent code; e.g. 482910 becomes 482911 and
        // 482917 becomes 482910.
        String wrong = sent.substring(0, 5) + (sent.charAt(5) == '0' ? '1' : '0');

        api.verifyOTPForSignUp(wrong, "device-1");
        VerifyOTPEvent event = await(VerifyOTPEvent.class);
        assertFalse(event.isSuccessful());
        assertEquals("The OTP is invalid.", event.getErrorMessage());
    }

    /** Runs the main looper until an event of this type arrives, and takes it. */
    private <T> T await(Class<T> type) {
        // The condition holds once at least one collected event is an instance of type; 20000 is
        // the bound handed to Host.runUntil.
        Host.runUntil(() -> screen.events.stream().anyMatch(type::isInstance), 20000);
        // Picks the oldest matching event and removes that same object, so a second call for this
        // type needs a newer event.
        Object event = screen.events.stream().filter(type::isInstance).findFirst().get();
        screen.events.remove(event);
        return type.cast(event);
    }
}
