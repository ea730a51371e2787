/*
 * Shows a welcome screen with an auto-advancing image slider and login and sign-up buttons.
 * FirstFragment_ binds the views and then calls afterViews, which requests slider images when
 * online; the GetSliderImagesEvent handler, delivered through the greenrobot EventBus, fills
 * images, installs an ImageSlider adapter and starts a Timer whose RemindTask turns pages on the
 * UI thread. The login button either fetches the stored user's profile, whose GetUserProfileEvent
 * handler saves the user and opens HomeActivityV2, or falls back to LoginFragment_. onPause and
 * onDestroy cancel the timer and onResume restarts it, with page and flag shared between the timer
 * task and the pager.
 */
package com.torriren.easylife.ui.firstFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.squareup.picasso.Picasso;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetSliderImagesEvent;
import com.torriren.easylife.events.GetUserProfileEvent;
import com.torriren.easylife.handlers.UserHandler_;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.FontManager;
import com.torriren.easylife.helpers.IPager;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.dto.ImageDTO;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.ui.HomeActivityV2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class FirstFragment extends CoreFragment {

    /**
     * Built by FirstFragment_.init_ during onCreate, before any view code runs; welcomeText reads
     * its defaultLocale value.
     */
    SessionPrefs_ prefs;

    /**
     * These view fields are filled by FirstFragment_.onViewChanged and set back to null in
     * onDestroyView, so they are only valid while the view exists.
     */
    ViewPager pager;
    TabLayout tabDots;
    TextView txtWelcomeEn;
    TextView txtWelcomeBn;
    AppCompatButton btnLogin;
    AppCompatButton btnSignUp;

    /**
     * ImageSlider reads this list by index, so it is cleared and refilled only when a slider reply
     * succeeds.
     */
    List<ImageDTO> images = new ArrayList<>();
    /**
     * The slider period in seconds. pageSwitcher multiplies it by 1000, so 4 gives a 4000 ms timer
     * period.
     */
    int interval = 4;
    /**
     * The timer is null while paused; onResume uses that null to decide whether to start a new
     * one.
     */
    Timer timer;
    private ProgressDialog progressDialog;



    /**
     * Logs whether the requested permissions were granted or lists the ones that were denied.
     */
    PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Tracer.i("All permissions granted!");
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Tracer.w("Permission denied: " + deniedPermissions);
        }
    };




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Called once the views are bound. When offline, no slider request is made, so the pager gets
     * no adapter until a reply arrives. progressDialog is created here, so it exists before a
     * login click can call showDialog.
     */
    void afterViews()
    {
        // font icons
        Typeface iconTypeface = FontManager.getTypeface(requireActivity().getApplicationContext(), "fonts/fa-regular-400.ttf");
        // The icon container is looked up in the activity's view hierarchy, not the fragment's.
        FontManager.markAsIconContainer(requireActivity().findViewById(R.id.iconsContainer), iconTypeface);

        if(NetworkUtils.isConnected(requireActivity())){
            ApiClient_.getInstance_(requireActivity()).getSliderImages();
        }

        progressDialog = new ProgressDialog(requireActivity());


        Tracer.d("Locale value from Splash: " + prefs.defaultLocale().get());
        welcomeText();

    }

    void welcomeText(){
        // Only the exact value "bn" shows the Bengali welcome text; any other locale value shows
        // the English one.
        if(prefs.defaultLocale().get().equals("bn")){
            txtWelcomeEn.setVisibility(View.GONE);
            txtWelcomeBn.setVisibility(View.VISIBLE);
        }else{
            txtWelcomeEn.setVisibility(View.VISIBLE);
            txtWelcomeBn.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the reply to getSliderImages. On failure the current images and adapter stay as they
     * are and the user sees a generic error toast.
     */
    @Subscribe
    public void onGetSliderImagesAPIEvent(GetSliderImagesEvent event) {

        if (event.isSuccessful()) {

            // The list is replaced with the images from the latest reply.
            images.clear();
            images.addAll(event.getDtos());

            // A new adapter is set for each reply so getCount matches the refilled list. Passing
            // true to setupWithViewPager makes the dots refresh when the adapter changes.
            pager.setAdapter(new ImageSlider());
            tabDots.setupWithViewPager(pager, true);
            pageSwitcher(interval); // interval de set korsi, value thakbe 4

        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.toast(getActivity(), requireActivity().getResources().getString(R.string.error_wentWrong));
        }
    }

    /**
     * Invoked on a login click. If PrefData says the user is logged in, the profile is fetched and
     * a wait dialog is shown until onGetUserProfileLoaded closes it. Otherwise the login screen is
     * loaded, and no request is made.
     */
    void btnLogin(){

        if (PrefData.getInstance(requireContext()).getIsLoggedIn()){

            if (NetworkUtils.isConnected(getActivity())) {
                ApiClient_.getInstance_(getActivity()).getUser();
                showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
            } else {
                UIUtils.toast(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
            }

        } else{
            ((CoreActivity)requireActivity()).loadChildFragment(LoginFragment_.builder().build());
        }

    }


    /**
     * The dialog is closed first because this is the end of the request started in btnLogin. Any
     * exception while storing the user sends the user to the login screen and returns before the
     * home screen is opened.
     */
    @Subscribe
    public void onGetUserProfileLoaded(GetUserProfileEvent event) {

        closeDialog();

        if (event.isSuccessful()) {

            try {
                UserHandler_.getInstance_(getActivity()).initiateUser(event.getUser());
                PrefData.getInstance(requireContext()).saveUserInfo(event.getUser());

                // for cashless medicine (nid information)
                if (event.getUser().getIs_complete() != null){
                    // NID data is saved only when is_complete is exactly "1"; a null value is
                    // skipped by the outer check.
                    if (event.getUser().getIs_complete().equals("1")){
                        saveNIDInfoFromUserProfile(event.getUser());
                    }
                }

            } catch (Exception e){
                ((CoreActivity)requireActivity()).loadChildFragment(LoginFragment_.builder().build());
                return;
            }

            // The hosting activity is finished after HomeActivityV2 starts, so Back does not
            // return to this screen.
            startActivity(new Intent(getActivity(), HomeActivityV2.class));
            requireActivity().finish();


        } else {
            Tracer.e(event.getErrorMessage());
            ((CoreActivity)requireActivity()).loadChildFragment(LoginFragment_.builder().build());
        }
    }


    /**
     * Copies each profile field into a UserBasicInfo and stores it in PrefData. A null field
     * becomes "", so a user with no blood group is stored with an empty BLOODGROUP. The date of
     * birth is converted with DateUtil.backwardDateFromForwardDate.
     */
    private void saveNIDInfoFromUserProfile(User user) {
        UserBasicInfo userBasicInfo = new UserBasicInfo();
        userBasicInfo.setBLOODGROUP(user.getBlood_group() != null ? user.getBlood_group() : "");
        userBasicInfo.setDOB(user.getDate_of_birth() != null ? DateUtil.backwardDateFromForwardDate(user.getDate_of_birth()) : "");
        userBasicInfo.setECIMAGE(user.getEc_image() != null ? user.getEc_image() : "");
        userBasicInfo.setFACEIMAGE(user.getFace_image() != null ? user.getFace_image() : "");
        userBasicInfo.setNID(user.getNid() != null ? user.getNid() : "");
        userBasicInfo.setFATHERNAME(user.getFather_name() != null ? user.getFather_name() : "");
        userBasicInfo.setGENDER(user.getGender() != null ? user.getGender() : "");
        userBasicInfo.setMARITALSTATUS(user.getMarital_status() != null ? user.getMarital_status() : "");
        userBasicInfo.setMOTHERNAME(user.getMother_name() != null ? user.getMother_name() : "");
        userBasicInfo.setNAME(user.getNid_name() != null ? user.getNid_name() : "");
        userBasicInfo.setNIDBACK(user.getNid_back() != null ? user.getNid_back() : "");
        userBasicInfo.setPERMANENTADDRESS(user.getPermanent_address() != null ? user.getPermanent_address() : "");
        userBasicInfo.setPRESENTADDRESS(user.getPresent_address() != null ? user.getPresent_address() : "");
        userBasicInfo.setNAMEBN(user.getNid_name_bn() != null ? user.getNid_name_bn() : "");
        userBasicInfo.setSIGNATURE(user.getSignature() != null ? user.getSignature() : "");
        userBasicInfo.setSTATUS(user.getStatus() != null ? user.getStatus() : "");
        userBasicInfo.setNIDFRONT(user.getNid_front() != null ? user.getNid_front() : "");
        PrefData.getInstance(requireContext()).saveUserNIDInfo(userBasicInfo);
    }

    /**
     * Invoked on a sign-up click; loads the sign-up screen in the hosting CoreActivity.
     */
    void btnSignUp() {
        ((CoreActivity)requireActivity()).loadChildFragment(SignUpFragment_.builder().build());
    }

    //------------------------------------------------------------------------------------------------------
    int page = 0;
    /**
     * page is the next slide index and flag toggles on every timer tick. Both are read and written
     * only inside RemindTask's UI-thread block.
     */
    boolean flag = false;

    /**
     * Pager adapter over images. Each page inflates item_image_slider and loads the image from its
     * image path with Picasso.
     */
    class ImageSlider extends PagerAdapter implements IPager {

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            LayoutInflater layoutInflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_image_slider, parent, false);

            ImageView imgSlider = (ImageView) view.findViewById(R.id.imgSlider);
            Picasso.with(requireContext()).load(images.get(position).getImage_path()).into(imgSlider);

            // The page view is added to the pager and also returned as the page's key. That is why
            // destroyItem removes the same object and isViewFromObject compares identity.
            parent.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup parent, int position, Object object) {
            parent.removeView((View) object);
        }

        @Override
        public void setCurrentItem(int item, boolean smoothScroll) {
            // Carries out the IPager call by moving the fragment's pager.
            pager.setCurrentItem(item, smoothScroll);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Any running timer is cancelled first, so repeated slider replies never stack timers. With
     * seconds = 4, the first tick fires after 4000 ms and then every 4000 ms.
     */
    public void pageSwitcher(int seconds) {
        //in milliseconds
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(new RemindTask(), 1000L * seconds, 1000L * seconds);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops page turns while the fragment is not visible; nulling the timer lets onResume
        // create a fresh one.
        timer.cancel();
        timer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer can start before any images arrive. With an empty list, RemindTask resets page
        // to 0 and asks for item 0, which changes nothing.
        if (timer == null)
            pageSwitcher(interval);

    }

    /**
     * Runs on the Timer's background thread, so all pager work is posted to the UI thread. Ticks
     * are skipped while the fragment is detached.
     */
    class RemindTask extends TimerTask {

        @Override
        public void run() {

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {

                    // Wraps back to the first slide after the last one.
                    if (page >= images.size())
                        page = 0;

                    // The pager moves only on ticks where flag is false, so with a 4 s period a
                    // slide changes every 8 s. The first tick selects item 0, which is already
                    // showing, so the first visible change comes on the third tick, at 12 s.
                    if (!flag)
                        if (pager != null)
                            pager.setCurrentItem(page++);
                    flag = !flag;
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled here too, in case the fragment is destroyed without a matching
        // pause having cleared it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //----------------------------------------------------------------------------------

    void showDialog(String message) {
        // Relies on the dialog created in afterViews.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    void closeDialog(){
        // Does nothing if no dialog exists yet or none is showing.
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }


}
