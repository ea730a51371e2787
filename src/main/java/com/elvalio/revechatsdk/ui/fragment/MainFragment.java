/*
 * Shows either a progress layout or an error layout, chosen by fragment_message, and can be
 * updated in place through onNewData while it is visible. Data sent before the view exists is kept
 * as arguments and applied when onCreateView runs. The retry button switches to the connecting
 * state before asking a ReveChatActivity to reconnect.
 */
package com.elvalio.revechatsdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentStartBinding;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;

/**
 * The chat's status screen: connecting (fragment_message 1), no internet (2), waiting in the
 * queue (3, with queue_no) or a connection problem (4). The last two offer a retry.
 */
public class MainFragment extends Fragment {
    private RevechatsdkFragmentStartBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RevechatsdkFragmentStartBinding.inflate(inflater, container, false);
        binding.errorAction.setOnClickListener(v -> {
            if (requireActivity() instanceof ReveChatActivity) {
                onNewData(message(1));
                ((ReveChatActivity) requireActivity()).reconnect();
            }
        });
        // Arguments come from the screen request; without them the screen starts in the connecting
        // state.
        onNewData(getArguments() != null ? getArguments() : message(1));
        return binding.getRoot();
    }

    private static Bundle message(int fragmentMessage) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_message", fragmentMessage);
        return bundle;
    }

    public void onNewData(Bundle bundle) {
        // Before onCreateView the views do not exist, so the bundle is stored as arguments and
        // shown once they are created.
        if (binding == null) {
            setArguments(bundle);
            return;
        }
        // A missing fragment_message reads 1, the connecting state.
        int fragmentMessage = bundle.getInt("fragment_message", 1);
        boolean connecting = fragmentMessage == 1;
        binding.progressLayout.setVisibility(connecting ? View.VISIBLE : View.GONE);
        // Any value other than 1 shows the error layout. A value outside 2 to 4 does so without
        // changing the text or the retry button, which keep whatever an earlier call set.
        binding.errorLayout.setVisibility(connecting ? View.GONE : View.VISIBLE);
        switch (fragmentMessage) {
            case 2:
                binding.errorMessage.setText(R.string.revechatsdk_no_internet);
                binding.errorAction.setVisibility(View.VISIBLE);
                break;
            case 3:
                // queue_no reads 0 when the bundle lacks it.
                binding.errorMessage.setText(getString(R.string.revechatsdk_queue_position, bundle.getInt("queue_no")));
                binding.errorAction.setVisibility(View.GONE);
                break;
            case 4:
                binding.errorMessage.setText(R.string.revechatsdk_common_connection_problem);
                binding.errorAction.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
