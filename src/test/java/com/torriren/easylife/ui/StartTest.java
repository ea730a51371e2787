/*
 * Starts the app from its launcher and checks the timed splash: the welcome text after 2.5
 * seconds, then the PIN login screen after 3 more, with all of its controls and the version label.
 */
package com.torriren.easylife.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torriren.easylife.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.host.Host;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenLogin() {
        Activity splash = Host.launch();
        assertTrue(splash instanceof SplashScreenActivityV2);
        Host.run(2500);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.welcomeTV).getVisibility());
        Host.run(3000);
        // Host.dump() is the failure message, so a failing check prints the view tree.
        assertTrue(Host.dump(), Host.top() instanceof LoginActivityV2);
        for (int id : new int[]{R.id.contactNumberET, R.id.pinET, R.id.nextBtn, R.id.forgotPinBtn,
                R.id.pinSetupBtn, R.id.signupBtn, R.id.languageChangeBtn}) {
            assertTrue(Host.dump(), Host.find(id) != null);
        }
        assertEquals("version 1.0.8.20-live", ((TextView) Host.find(R.id.versionTV)).getText().toString());
    }
}
