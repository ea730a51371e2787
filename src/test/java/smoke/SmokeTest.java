package smoke;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.Host;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmokeTest {
    @Test
    public void inflates() throws Exception {
        CoreActivity a = Robolectric.buildActivity(CoreActivity.class).setup().get();
        a.setContentView(R.layout.activity_splash_screen_v2);
        TextView t = a.findViewById(R.id.welcomeTV);
        assertEquals("Welcome to EasyLife", t.getText().toString());
        t.setVisibility(View.VISIBLE);
        Host.run(100);
    }
}
