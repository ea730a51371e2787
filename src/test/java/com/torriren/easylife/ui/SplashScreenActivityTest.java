package com.torriren.easylife.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torriren.easylife.R;
import com.torriren.easylife.ui.firstFragment.FirstFragment_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.host.Host;
import stubs.host.HostRunner;

/** The earlier flow: its splash, started by an explicit intent, opens the first screen. */
@RunWith(HostRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void splashOpensFirstActivityWithItsFirstFragment() {
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity_.class));
        Host.runUntil(() -> Host.top() instanceof FirstActivity_, 10000);
        Host.await(R.id.btnLogin);
        FirstActivity_ first = (FirstActivity_) Host.top();
        assertTrue(first.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FirstFragment_);
        Host.await(R.id.btnSignUp);
    }
}
