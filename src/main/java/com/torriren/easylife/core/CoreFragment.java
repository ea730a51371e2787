package com.torriren.easylife.core;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: receives the API's events while it is started.
 */
public class CoreFragment extends Fragment {

    @Override
    public void onStart() {
        super.onStart();
        EventBusRegistration.register(this);
    }

    @Override
    public void onStop() {
        EventBusRegistration.unregister(this);
        super.onStop();
    }
}
