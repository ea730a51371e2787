package com.elvalio.revechatsdk.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the call screens that the WebRTC handler drives.
 */
public abstract class BaseFragment extends Fragment {
}
