/*
 * Calls EasyLifeSharedRepository directly and checks the Resource that each returned LiveData
 * delivers. A PIN login is checked for SUCCESS and a token, and that token is saved in PrefData
 * before a second repository instance fetches the renewal policies. A wrong PIN is checked for
 * ERROR with the server's message. await observes the LiveData with no lifecycle owner and returns
 * the value it holds once one has arrived.
 */
package com.torriren.easylife.repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.helpers.Resource;
import com.torriren.easylife.models.CommonResponse;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.models.UserPINModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.host.Host;
import stubs.host.HostRunner;

/** The Retrofit stack: EasyLifeSharedRepository to the insurance API and back as Resources. */
@RunWith(HostRunner.class)
public class EasyLifeSharedRepositoryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theRightPinGivesATokenThatOpensTheUsersPolicies() {
        Resource<CommonResponse> login = await(new EasyLifeSharedRepository(app).verifyUserPin(pin("01711000001", "1234")));
        assertEquals(Resource.Status.SUCCESS, login.status);
        assertEquals(1, login.data.getIsSuccess());

        // Stored before the second repository is built, so the policy request can take the token
        // from PrefData.
        PrefData.getInstance(app).setUserToken(login.data.getToken());
        Resource<List<MyPolicy>> policies = await(new EasyLifeSharedRepository(app).getRenewalPoliciesResponse());
        assertEquals(Resource.Status.SUCCESS, policies.status);
        List<String> numbers = new ArrayList<>();
        // Collects propID in list order, so the assertion checks both which policies come back and
        // their order.
        policies.data.forEach(policy -> numbers.add(policy.getPropID()));
        assertEquals(List.of("ELS10001", "ELM10002"), numbers);
    }

    @Test
    public void aWrongPinComesBackWithTheServersMessage() {
        Resource<CommonResponse> login = await(new EasyLifeSharedRepository(app).verifyUserPin(pin("01711000001", "9999")));
        assertEquals(Resource.Status.ERROR, login.status);
        assertEquals("The PIN is incorrect.", login.message);
    }

    private static UserPINModel pin(String mobile, String pin) {
        UserPINModel model = new UserPINModel();
        model.setMobileNUmber(mobile);
        model.setPin(pin);
        return model;
    }

    private static <T> T await(LiveData<T> live) {
        AtomicReference<T> value = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so values arrive without an activity; each
        // emitted value overwrites the reference.
        live.observeForever(value::set);
        // The condition is met by the first value set; 20000 is the bound handed to Host.runUntil.
        Host.runUntil(() -> value.get() != null, 20000);
        return value.get();
    }
}
