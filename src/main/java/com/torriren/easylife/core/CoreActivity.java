package com.torriren.easylife.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.torriren.easylife.R;
import com.torriren.easylife.db.DatabaseHelper;

/**
 * Base of the app's activities: receives the API's events while it is started, and shows the
 * screens' fragments in the layout's {@code container} (or the whole content when it has none),
 * and holds the local database while it lives.
 */
public class CoreActivity extends AppCompatActivity {

    private DatabaseHelper databaseHelper;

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

    /**
     * Shows a fragment in place of the current one; with skipCurrent, back leaves out the current
     * one (a screen that moves straight on).
     */
    public void loadChildFragment(Fragment fragment, boolean skipCurrent) {
        if (skipCurrent) {
            getSupportFragmentManager().popBackStack();
        }
        loadChildFragment(fragment);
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

    /** The local database, opened on first use and released when the activity is destroyed. */
    public DatabaseHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
