package com.torriren.easylife.ui.policies;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;
import com.torriren.easylife.ui.FirstActivity_;
import com.torriren.easylife.ui.HomeActivityV2;
import com.torriren.easylife.ui.HomeActivity_;
import com.torriren.easylife.ui.LoginActivityV2;

import org.robolectric.RuntimeEnvironment;

import stubs.host.Host;
import stubs.server.InsuranceApi;

/** The steps and look-ups that the policy, purchase and KYC tests share. */
public final class PolicyScreens {

    private PolicyScreens() {
    }

    static void logIn(String mobile, String pin) {
        Host.launch();
        Host.runUntil(() -> Host.top() instanceof LoginActivityV2, 20000);
        Host.type(R.id.contactNumberET, mobile);
        Host.type(R.id.pinET, pin);
        Host.click(R.id.nextBtn);
        Host.runUntil(() -> Host.top() instanceof HomeActivityV2, 20000);
    }

    /**
     * Signs in through the earlier flow (phone, date of birth 05/03/1990 and the SMS code) and
     * opens the earlier home screen.
     */
    public static void earlierHome(String mobile) {
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), FirstActivity_.class));
        Host.click(R.id.btnLogin);
        Host.type(R.id.txtPhoneNo, mobile);
        Host.type(R.id.dobDate, "05");
        Host.type(R.id.dobMonth, "03");
        Host.type(R.id.dobYear, "1990");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Host.click(R.id.btnRequestOTP);
        Host.await(R.id.txtOTP); // the code screen shows once this sign-in's code is sent (an earlier one may be on record)
        Host.type(R.id.txtOTP, InsuranceApi.lastOtp(mobile));
        Host.click(R.id.btnSigning);
        Host.runUntil(() -> Host.top() instanceof HomeActivityV2, 20000);
        Host.launch(new Intent(Host.top(), HomeActivity_.class));
    }

    /** Opens the home screen's Buy Policy tile; its category list once all four are in. */
    static RecyclerView buyPolicy() {
        Host.click(R.id.policyListItem);
        RecyclerView list = Host.await(R.id.policyCategoryRecyclerView);
        Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, 20000);
        return list;
    }

    /** Taps a category and waits for its product cards. */
    static void category(RecyclerView list, int index) {
        list.scrollToPosition(index);
        Host.run(200);
        list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.offerItemLayout).performClick();
        Host.runUntil(() -> topView(R.id.txtGetAQuote) != null, 20000);
    }

    /** Taps the view of this id on the card that shows this title. */
    public static void onCard(String title, int id) {
        Host.runUntil(() -> Host.withText(decor(), title) != null, 20000);
        View v = Host.withText(decor(), title);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        Host.run(300);
    }

    /** Taps the view of this id on the screen on top. */
    static void tap(int id) {
        Host.runUntil(() -> topView(id) != null, 20000);
        topView(id).performClick();
        Host.run(300);
    }

    /** The shown view of this id that is drawn last, that is on the screen on top. */
    static View topView(int id) {
        return topView(decor(), id);
    }

    static View topView(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = topView(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return v.getId() == id ? v : null;
    }

    static boolean shows(String text) {
        return Host.withText(decor(), text) != null;
    }

    static String textOf(int id) {
        View v = topView(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    static View decor() {
        return Host.top().getWindow().getDecorView();
    }

    static String text(int id) {
        return Host.top().getString(id);
    }
}
