/*
 * Shows an about page fetched from the server. afterViews starts the request, onGetAboutApiEvent
 * receives the result as an event, and updateUI fills the title, body and image. One
 * ProgressDialog field is shared by these steps: it is shown while the request runs and dismissed
 * when the event arrives or the view is destroyed. The two click handlers switch screens, going to
 * the account screen when a profile field is blank, otherwise to the digital life offers, or back
 * to the menu.
 */
package com.torriren.easylife.ui.home;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.squareup.picasso.Picasso;
import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetAboutEvent;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.dto.AboutDTO;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.UserPrefs_;
import com.torriren.easylife.ui.digitalLife.DigitalLifeOffersListFragment_;

import org.greenrobot.eventbus.Subscribe;

public class AboutFragment extends CoreFragment {

    /**
     * This field, the other view fields and userPrefs are assigned by AboutFragment_ before
     * afterViews runs and are null until then.
     */
    TextView txtBack;

    ImageView imgAbout;

    TextView txtTitle;

    TextView txtBody;

    AppCompatButton btnExploreDigitalLife;

    UserPrefs_ userPrefs;

    private ProgressDialog progressDialog;

    void afterViews() {
        // Dismisses a dialog left by an earlier call before the field is replaced, so a re-created
        // view leaves no dialog showing without a reference.
        closeDialog();
        progressDialog = new ProgressDialog(getActivity());
        if (NetworkUtils.isConnected(requireActivity())) {
            ApiClient_.getInstance_(requireActivity()).getAbout();
            // Shown after the request starts and stays up until the result event calls
            // closeDialog.
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            // With no connection there is no request, and the new dialog is never shown.
            UIUtils.toast(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    @Subscribe
    public void onGetAboutApiEvent(GetAboutEvent event) {
        // Closed before either branch, so a failed request also removes the dialog.
        closeDialog();
        if (event.isSuccessful()) {
            updateUI(event.getDto());
        } else {
            UIUtils.toast(getActivity(), event.getErrorMessage());
            Tracer.e(event.getErrorMessage());
        }
    }

    void updateUI(AboutDTO aboutDTO) {
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        txtTitle.setText(aboutDTO.getTitle());
        txtTitle.setTypeface(typeface);
        txtBody.setText(aboutDTO.getDescription());

        // A null or empty path skips Picasso, so imgAbout keeps whatever image the layout gives
        // it.
        if (aboutDTO.getImagePath() != null && !aboutDTO.getImagePath().isEmpty())
            Picasso.with(requireContext()).load(aboutDTO.getImagePath()).into(imgAbout);
    }

    void btnExploreDigitalLife() {
        // A single blank field among photo path, name and email is enough to go to the account
        // screen through loadChildFragment; only when all three are filled are the offers added
        // through addChildFragment.
        if (userPrefs.photoPath().get().isEmpty() || userPrefs.name().get().isEmpty() || userPrefs.email().get().isEmpty())
            ((CoreActivity) requireActivity()).loadChildFragment(AccountFragment_.builder().build());
        else
            ((CoreActivity) requireActivity()).addChildFragment(DigitalLifeOffersListFragment_.builder().build());
    }

    void txtBack() {
        ((CoreActivity) requireActivity()).popChildFragment(MenuFragment_.builder().build());
    }

    void showDialog(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    void closeDialog() {
        // The null check lets this run before afterViews has created the dialog, as happens on the
        // first afterViews call.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super so the dialog does not stay on screen after its view is gone.
        closeDialog();
        super.onDestroyView();
    }
}
