package com.torriren.easylife.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torriren.easylife.R;

/**
 * Base of the app's activities: receives the API's events while it is started, and shows the
 * screens' fragments in the layout's {@code container} (or the whole content when it has none).
 */
public class CoreActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        EventBusRegistration.register(this);
    }

    @Override
    protected void onStop() {
        EventBusRegistration.unregister(this);
        super.onStop();
    }

    private int containerId() {
        return findViewById(R.id.container) != null ? R.id.container : android.R.id.content;
    }

    /** Shows a fragment as the root screen. */
    public void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId(), fragment).commit();
    }

    /** Shows a fragment in place of the current one; back returns to it. */
    public void loadChildFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId(), fragment)
                .addToBackStack(null).commit();
    }

    /** Shows a fragment over the current one; back returns to it. */
    public void addChildFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId(), fragment)
                .addToBackStack(null).commit();
    }

    /** Leaves the screens opened since the root, and shows the given fragment as the root. */
    public void popChildFragment(Fragment fragment) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        loadFragment(fragment);
    }
}
