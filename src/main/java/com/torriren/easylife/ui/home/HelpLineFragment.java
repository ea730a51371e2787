/*
 * Offers support contact actions: going back, a phone call, two web pages and a live chat. Click
 * handlers call these package-private methods. layoutCallUs first goes through checkPermission,
 * which asks for the call permission and stops when it is missing, so the user must tap again once
 * it is granted. openLiveChatSDK copies the stored user's name, email and mobile into the chat
 * SDK's visitor info, then opens the chat activity and starts its service.
 */
package com.torriren.easylife.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.elvalio.revechatsdk.model.VisitorInfo;
import com.elvalio.revechatsdk.service.REVEChatApiService;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.utils.ReveChat;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.User;

public class HelpLineFragment extends CoreFragment {

    TextView txtBack, txtBody;

    RelativeLayout layoutCallUs, layoutLiveChat, layoutMessenger, layoutFacebook;


    void txtBack() {
        ((CoreActivity) requireActivity()).popChildFragment(MenuFragment_.builder().build());
    }

    /**
     * Returns true only when CALL_PHONE is already granted. Otherwise it starts the system request
     * and returns false, and the request's result is not handled in this class.
     */
    boolean checkPermission() {
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission
                .CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Ask for the call permission; no call is placed this time
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    12345);
            return false;
        } else {
            return true;
        }
    }

    void layoutCallUs() {
        if (!checkPermission()) return;

        Tracer.d("tel:55555");
        // ACTION_CALL places the call directly and needs the permission. If starting it throws,
        // ACTION_DIAL opens the dialer with the same number filled in, which needs no permission.
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:55555"));
            requireActivity().startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent in = new Intent(Intent.ACTION_DIAL);
            in.setData(Uri.parse("tel:55555"));
            requireActivity().startActivity(in);
        }


    }

    void layoutFacebook() {
        openBrowser("https://facebook.example/ExamplePage/");
    }

    void layoutMessenger() {
        openBrowser("https://messenger.example/ExamplePage");
    }

    void layoutLiveChat() {
        openLiveChatSDK();
    }

    void openBrowser(String url) {
        // Whatever activity can view the URI handles it, such as a browser.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    void openLiveChatSDK() {
        User user = PrefData.getInstance(requireContext()).getUserInfo();
        VisitorInfo info =
                new VisitorInfo.Builder()
                        .name(user.getName() != null ? user.getName() : "")
                        .email(user.getEmail() != null ? user.getEmail() : "")
                        .phoneNumber(user.getMobile())
                        .build();
        // Set before the chat activity starts so the chat uses this visitor.
        ReveChat.setVisitorInfo(info);
        startActivity(new Intent(requireContext(), ReveChatActivity.class));
        requireContext().startService(new Intent(requireContext(), REVEChatApiService.class));
    }

    /**
     * Called once the views are bound; no further setup is done here.
     */
    void afterViews() {

    }
}
