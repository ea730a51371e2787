/*
 * Launches ReveChatActivity in the test host and checks its first screen: MainFragment must be the
 * visible fragment, and the title bar must show the chat window title string.
 */
package com.elvalio.revechatsdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.Host;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReveChatActivityTest {

    @Test
    public void opensOnItsConnectingScreen() {
        Activity activity = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ReveChatActivity.class));

        // Waiting for the progress layout first keeps the fragment and title checks from running
        // before the connecting screen is laid out.
        Host.await(R.id.progressLayout);
        assertTrue(((ReveChatActivity) activity).getVisibleFragment() instanceof MainFragment);
        assertEquals(activity.getString(R.string.revechatsdk_title_chat_window),
                ((TextView) Host.find(R.id.title_text)).getText().toString());
    }
}
