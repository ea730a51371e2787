/*
 * The home screen: a greeting, an auto-cycling ad banner, a digital loyalty card, menu tiles
 * unlocked by the cached user's status, a navigation drawer and a chat button. Requests go out
 * through ApiClient_ and the view model, and results return through LiveData observers or through
 * the methods marked with the greenrobot Subscribe annotation. The user field starts as the copy
 * in PrefData and is replaced after a profile reload, and click listeners read it at click time.
 * The loyalty card runs getMyPoliciesForLoyaltyCard, then onGetMyPoliciesApiEvent,
 * loadDigitalLoyaltyCardData and setupDigitalLoyaltyCard. The selfie flow goes from the profile
 * tile to a permission check, openCamera, the upload and then onUploadProfilePictureApiEvent.
 */
package com.torriren.easylife.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.elvalio.revechatsdk.model.VisitorInfo;
import com.elvalio.revechatsdk.service.REVEChatApiService;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.utils.ReveChat;
import com.elvalio.revechatsdk.webrtc.WebRTCHandler;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.torriren.easylife.R;
import com.torriren.easylife.adapter.SliderAdapterExample;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.commons.GlobalActivityResult;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.databinding.ActivityHomeV2Binding;
import com.torriren.easylife.dialog.MoreItemBottomSheetDialog;
import com.torriren.easylife.events.GetMyPoliciesEventForLoyaltyCard;
import com.torriren.easylife.events.GetUserProfileEvent;
import com.torriren.easylife.events.UploadProfilePictureEvent;
import com.torriren.easylife.handlers.UserHandler_;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.AdBannerModel;
import com.torriren.easylife.models.LoyaltyCardDataModel;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.models.User;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.profileUpdate.ProfileUpdateWithNIDFragment;
import com.torriren.easylife.ui.home.AccountFragment_;
import com.torriren.easylife.ui.home.FAQFragment_;
import com.torriren.easylife.ui.home.HelpLineFragment_;
import com.torriren.easylife.ui.newFragments.RecurringPolicyFragment;
import com.torriren.easylife.ui.policies.BuyPolicyListFragment;
import com.torriren.easylife.ui.policies.MyPoliciesListFragment_;
import com.torriren.easylife.ui.policies.loyaltyCardOffers.LoyaltyCardOfferCategoriesFragment;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class HomeActivityV2 extends CoreActivity {

    /**
     * Assigned by DataBindingUtil in onCreate; every view access in this class goes through it, so
     * nothing may use it before that call.
     */
    private ActivityHomeV2Binding binding;

    /**
     * Set by the first BACK press on the home screen and cleared by a delayed task 2000 ms later;
     * a second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Set after a successful upload so the profile tile opens the update screen this session even
     * though the cached user's photo path is still empty.
     */
    private boolean isImageUploaded = false;

    /**
     * Used by openCamera to receive the camera's result through a callback instead of
     * onActivityResult.
     */
    protected final GlobalActivityResult<Intent, ActivityResult> activityLauncher = GlobalActivityResult.registerActivityForResult(this);
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    /**
     * Read by click listeners when they fire, so a refresh in onGetUserProfileLoaded reaches them
     * without re-registering.
     */
    private User user;
    /**
     * Written by openCamera before the camera starts and read back in its result callback to
     * decode the captured file.
     */
    private String pictureImagePath;
    /**
     * The non-cancelable "Take Selfie" notice; kept so closePopupMsg can dismiss it when the
     * delayed permission check starts.
     */
    private AlertDialog popUpAlertDialog;
    AlertDialog alertDialog;
    /**
     * Each showProgressDialog call creates a new dialog and overwrites this reference;
     * closeProgressDialog dismisses whichever one it currently holds.
     */
    private ProgressDialog progressDialog;
    private AppUpdateManager mAppUpdateManager;
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to pick out the update
     * flow's result.
     */
    private static final int RC_APP_UPDATE = 11;


    /**
     * Checked by checkPermissions on devices below Android 13.
     */
    private final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Checked on Android 13 (TIRAMISU) and later, where the media read permissions take the place
     * of the storage permissions.
     */
    public static String[] permissions_android13 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA
    };

    /**
     * Refilled by the permissionsLauncher callback with the permissions that are still denied
     * after a request.
     */
    private final ArrayList<String> permissionList = new ArrayList<>();
    private final ArrayList<String> permissionsList = new ArrayList<>();


    /**
     * Watches install progress of the update flow: DOWNLOADED needs no action, INSTALLED removes
     * this listener, and any other status is only logged.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED){
                // nothing to do while the update is downloaded
            } else if(state.installStatus() == InstallStatus.INSTALLED) {
                if(mAppUpdateManager != null){
                    mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                }
            } else {
                Log.e("Splash", "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns the binding; it has to run before any binding field is
        // touched below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_v2);
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so the flag is added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The update listener is registered before the check. The INSTALLED state unregisters
        // it, and onDestroy removes it otherwise.
        checkForPlayStoreUpdate();

        // AndroidViewModelFactory hands the Application to the view model; scoping to this
        // activity keeps one instance across its observers.
        easyLifeSharedViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(EasyLifeSharedViewModel.class);
        // Everything below dereferences user without a null check, so preferences must already
        // hold a logged-in user.
        user = PrefData.getInstance(this).getUserInfo();

        //ChatBot functionality implementation
        ReveChat.init("YOUR_REVECHAT_ACCOUNT_ID");
        // Null name or email is sent to the chat SDK as an empty string; the mobile number is
        // passed as stored.
        ReveChat.setVisitorInfo(new VisitorInfo.Builder()
                .name(user.getName() != null ? user.getName() : "")
                .email(user.getEmail() != null ? user.getEmail() : "")
                .phoneNumber(user.getMobile())
                .build());

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_animation);
        binding.mainView.chatBotBtn.startAnimation(anim);
        // Opens the chat screen and starts its API service; onDestroy stops that service unless a
        // WebRTC call is still running.
        binding.mainView.chatBotBtn.setOnClickListener(view -> {
            startActivity(new Intent(this, ReveChatActivity.class));
            startService(new Intent(this, REVEChatApiService.class));
        });


        //get loyalty card data
        UIUtils.animateLoyaltyPointCard(binding.mainView.loyaltyPointCardLayout);
        // Exact, case-sensitive match; policy holders fetch policies and the spinner is hidden
        // later in onGetMyPoliciesApiEvent, while others see the activation notice at once.
        if(user.getDigitalLifeStatus().equals("Policy Holder")){
            ApiClient_.getInstance_(this).getMyPoliciesForLoyaltyCard();
        }else{
            binding.mainView.cardProgressLayout.setVisibility(View.INVISIBLE);
            binding.mainView.cardActivateCondition.setVisibility(View.VISIBLE);
        }

        //drawer menu
        setupNavDrawer();

        //home page menu item click listener
        setupClickActionForHomePageItem();




        // When the shared flag becomes "1", the user is refetched (onGetUserProfileLoaded closes
        // the dialog opened here) and the eKYC tiles are unlocked; any other value is ignored.
        easyLifeSharedViewModel.getFlagForEKYCComplete().observe(this, flagForEKYC -> {
            if(flagForEKYC.equals("1")){
                showProgressDialog();
                ApiClient_.getInstance_(this).getUser();
                setupHomePageMenuForEKYCCompleteUsers();
            }
        });

        // Users whose profile is already complete get the same tiles unlocked without waiting for
        // the flag.
        if (user.getIs_complete().equals("1")) {
            setupHomePageMenuForEKYCCompleteUsers();
        }

        if (user.getDigitalLifeStatus().equalsIgnoreCase("Policy Holder")) {
            setupHomePageMenuForPolicyHolder();
        }

        // Greeting uses name, falls back to nid_name, and shows "Welcome" only when both are null;
        // name null with nid_name "Rahim" gives "Hi, Rahim".
        if (user.getName() == null && user.getNid_name() == null) {
            binding.userName.setText("Welcome");
        } else {
            String name = user.getName() == null ? user.getNid_name() : user.getName();
            binding.userName.setText(String.format("Hi, %s", name));
        }

        // The device's ANDROID_ID is what gets stored through saveImei.
        String deviceImei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        PrefData.getInstance(this).saveImei(deviceImei);


        fetchAdBanners();
}

    private void fetchAdBanners() {

        // SUCCESS with null data does nothing, ERROR shows the message in a toast, and any other
        // status is ignored.
        easyLifeSharedViewModel.getAdBanners().observe(this, adBannerResponseResource -> {
            switch (adBannerResponseResource.status) {
                case SUCCESS:
                    if (adBannerResponseResource.data != null) {
                        List<AdBannerModel> modelList = adBannerResponseResource.data.getData();
                        setupBanner(modelList);
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, adBannerResponseResource.message, Toast.LENGTH_SHORT).show();
                    break;
                default:

            }
        });

    }


    /**
     * Registers the install listener, then asks the update service for the app's update info; the
     * check completes asynchronously.
     */
    private void checkForPlayStoreUpdate(){
        // Creates instance of the manager.
        mAppUpdateManager = AppUpdateManagerFactory.create(this);
        // Register listener
        mAppUpdateManager.registerListener(installStateUpdatedListener);

        // Checks that the platform will allow the specified type of update.
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            /*Check for update*/
            if(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)){
                try {
                    mAppUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            HomeActivityV2.this,
                            RC_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch of the update intent is only printed; the home screen stays
                    // usable.
                    e.printStackTrace();
                }
            }else if(appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED){

            } else {
                // Reached when no update can start, including an available update that does not
                // allow the IMMEDIATE type.
                Log.e("Home", "checkForAppUpdateAvailability: No update found");
            }

        });
    }

    /**
     * Only results for RC_APP_UPDATE are handled here; the camera result uses its own callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_APP_UPDATE) {
            // Any non-OK result is logged, and RESULT_CANCELED also closes the activity, so
            // backing out of the immediate update leaves the home screen.
            if (resultCode != RESULT_OK) {
                Log.e("HomePage", "onActivityResult: app download failed");
            }

            if(resultCode == RESULT_CANCELED){
                finish();
            }
        }

    }



    private void loadDigitalLoyaltyCardData(String propId) {

        // The loyalty service takes the policy number without the proposal suffix: "12345-Pro"
        // becomes "12345"; every occurrence of "-Pro" is removed.
        String policyNo = propId.replace("-Pro", "");

        // Each call attaches a new observer to the LiveData returned for these arguments; the card
        // spinner is hidden for every status.
        easyLifeSharedViewModel.getLoyaltyCardResponseLiveData(user.getMobile(), "easylife_customer", policyNo)
                .observe(this, loyaltyCardResponseModelResource -> {

                    binding.mainView.cardProgressLayout.setVisibility(View.INVISIBLE);
                    switch (loyaltyCardResponseModelResource.status) {
                        case SUCCESS:
                            if (loyaltyCardResponseModelResource.data != null) {
                                LoyaltyCardDataModel loyaltyCardDataModel = loyaltyCardResponseModelResource.data.getData();
                                setupDigitalLoyaltyCard(loyaltyCardDataModel);
                            }

                            break;
                        case ERROR:
                            // On ERROR the card animation is run again and the server message is
                            // shown in a toast.
                            UIUtils.animateLoyaltyPointCard(binding.mainView.loyaltyPointCardLayout);
                            Toast.makeText(this, loyaltyCardResponseModelResource.message, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                    }
                });
    }


    /**
     * Builds a new adapter from the banner list on each successful response and starts
     * auto-cycling with a four-second delay and a 1000 ms animation.
     */
    private void setupBanner(List<AdBannerModel> modelList) {

        SliderAdapterExample adapter = new SliderAdapterExample(this, modelList);
        binding.mainView.imageSlider.setSliderAdapter(adapter);

        binding.mainView.imageSlider.startAutoCycle();
        binding.mainView.imageSlider.setAutoCycle(true);
        binding.mainView.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation by using IndicatorAnimationType. :WORM or THIN_WORM or COLOR or DROP or FILL or NONE or SCALE or SCALE_DOWN or SLIDE and SWAP!!
        binding.mainView.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        binding.mainView.imageSlider.setIndicatorVisibility(true);
        binding.mainView.imageSlider.setAutoCycleDirection(2);
        binding.mainView.imageSlider.setScrollTimeInSec(4); //set scroll delay in seconds :
        binding.mainView.imageSlider.setSliderAnimationDuration(1000);

        binding.mainView.imageSlider.setIndicatorSelectedColor(ContextCompat.getColor(this, R.color.colorAccent));
        binding.mainView.imageSlider.setIndicatorUnselectedColor(ContextCompat.getColor(this, R.color.colorPrimary));

    }


    /**
     * Tiles for profile-complete users are unlocked only visually by full alpha; their click
     * listeners still check is_complete themselves.
     */
    private void setupHomePageMenuForEKYCCompleteUsers() {
        binding.mainView.hospitalNetworkItem.setAlpha(1.0f);
        binding.mainView.moreItem.setAlpha(1.0f);
    }

    /**
     * The three policy-holder tiles get full alpha; their listeners refuse users whose status is
     * "Regular".
     */
    private void setupHomePageMenuForPolicyHolder() {
        binding.mainView.myPolicyItem.setAlpha(1.0f);
        binding.mainView.claimItem.setAlpha(1.0f);
        binding.mainView.recurringPolicyItem.setAlpha(1.0f);
    }

    /**
     * Listeners check the user field when tapped, not when registered, so a refreshed user changes
     * what a tap does.
     */
    private void setupClickActionForHomePageItem() {

        binding.mainView.policyListItem.setOnClickListener(v -> {
            navigateTo(new BuyPolicyListFragment());
        });

        binding.mainView.myPolicyItem.setOnClickListener(v -> {
            if (user.getDigitalLifeStatus().equalsIgnoreCase("Regular")) {
                UIUtils.toast(this, "Only Policy Holder can avail this service");
            } else {
                navigateTo(MyPoliciesListFragment_.builder().build());
            }
        });

        binding.mainView.profileUpdateItem.setOnClickListener(v -> {
            // An upload already made this session, or a non-empty stored photo path, opens the
            // update screen; otherwise a selfie is required first.
            if ((user.getPhoto_path() != null && !user.getPhoto_path().equals("")) || isImageUploaded) {
                navigateTo(ProfileUpdateWithNIDFragment.newInstance(user, "Home"));
            } else {
                popupMsg("Take Selfie", "Please capture your image");
                // The notice stays for 3000 ms, then the permission set for the device's API level
                // is checked, which leads to the camera.
                new Handler().postDelayed(() -> {
                    closePopupMsg();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        checkPermissionsForAndroid13();
                    } else {
                        checkPermissions();
                    }
                }, 3000);
            }
        });


        binding.mainView.moreItem.setOnClickListener(v -> {
            // A null or "0" is_complete blocks the bottom sheet; any other value opens it.
            if (user.getIs_complete() == null || user.getIs_complete().equals("0")) {
                UIUtils.toast(this, "Please register your profile");
            } else {
                MoreItemBottomSheetDialog dialog = new MoreItemBottomSheetDialog();
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
        });


        binding.mainView.claimItem.setOnClickListener(v -> {
            if (user.getDigitalLifeStatus().equalsIgnoreCase("Regular")) {
                UIUtils.toast(this, "Only Policy Holder can avail this service");
            } else {
                // Claims are handled on an external web portal opened in the browser.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://claims-portal.example/easy_life/client_login/"));
                startActivity(browserIntent);
            }
        });

        binding.mainView.hospitalNetworkItem.setOnClickListener(v -> {
            if (user.getIs_complete() == null || user.getIs_complete().equals("0")) {
                UIUtils.toast(this, "Please register your profile");
            } else {
                navigateTo(HospitalNetworkFragment.newInstance());
            }
        });

        binding.mainView.recurringPolicyItem.setOnClickListener(v -> {
            if (user.getDigitalLifeStatus().equalsIgnoreCase("Regular")) {
                UIUtils.toast(this, "Only Policy Holder can avail this service");
            } else {
                navigateTo(new RecurringPolicyFragment());
            }
        });

    }

    /**
     * Fills the card from the loyalty response; the member ID comes from the cached user, not from
     * the card data.
     */
    private void setupDigitalLoyaltyCard(LoyaltyCardDataModel loyaltyCardDataModel) {

        UIUtils.animateLoyaltyPointCard(binding.mainView.loyaltyPointCardLayout);

        // An "Active" status (any case) shows the card at full alpha, starts the shimmer and lets
        // the button open offers; any other status turns the status text red and leaves the button
        // without a click listener.
        if (loyaltyCardDataModel.getStatus().equalsIgnoreCase("Active")) {
            binding.mainView.loyaltyPointCardLayout.setAlpha(1.0f);
            binding.mainView.loyaltyBtnLayout.startShimmer();
            binding.mainView.loyaltyBtnLayout.setOnClickListener(view -> {
                navigateTo(new LoyaltyCardOfferCategoriesFragment());
            });
        } else {
            binding.mainView.loyaltyCardMemberStatus.setTextColor(ContextCompat.getColor(this, R.color.red_900));
        }

        binding.mainView.loyaltyCardMemberName.setText(loyaltyCardDataModel.getMemberName());
        binding.mainView.loyaltyCardMemberDOB.setText(loyaltyCardDataModel.getDateOfBirth());
        binding.mainView.loyaltyCardMemberID.setText(String.valueOf(user.getDigitalLifeId()));
        binding.mainView.loyaltyCardMemberStatus.setText(loyaltyCardDataModel.getStatus());
        // The expiry date is reformatted by DateUtil before display.
        binding.mainView.loyaltyCardMemberValidity.setText(DateUtil.dateFormatter(loyaltyCardDataModel.getExpireDate()));


    }



    private void setupNavDrawer() {
        // A null tint list makes the drawer show each menu icon in its own colors.
        binding.navView.setItemIconTintList(null);
        binding.navView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            // The drawer is closed at once and the chosen action runs 300 ms later from the
            // delayed task below.
            binding.drawerLayout.closeDrawer(GravityCompat.START);

            new Handler().postDelayed(() -> {
                if (id == R.id.nav_drawer_profile) {
                    navigateTo(AccountFragment_.builder().build());
                } else if (id == R.id.nav_drawer_language) {
                    // Restarts this activity, so nothing after this call in the task should depend
                    // on the current screen.
                    switchLanguage();
                } else if (id == R.id.nav_drawer_policy_statement) {
                    Intent intent = new Intent(HomeActivityV2.this, PolicyStatementActivity.class);
                    startActivity(intent);
                } else if (id == R.id.nav_drawer_tax_certificate) {
                    Intent intent = new Intent(HomeActivityV2.this, TaxCertificateActivity.class);
                    startActivity(intent);
                } else if (id == R.id.nav_drawer_faq) {
                    navigateTo(FAQFragment_.builder().build());
                } else if (id == R.id.nav_drawer_helpline) {
                    navigateTo(HelpLineFragment_.builder().build());
                } else if (id == R.id.nav_drawer_logout) {
                    // After confirmation the server logout is requested, both preference stores
                    // are cleared, the login screen opens, and finishAffinity removes this task's
                    // activities so BACK cannot return here.
                    UIUtils.confirm(this, getString(R.string.prompt_logout), view -> {
                        ApiClient_.getInstance_(this).logout();
                        // reset settings data
                        PreferenceManager.getDefaultSharedPreferences(HomeActivityV2.this).edit().clear().apply();
                        PrefData.getInstance(HomeActivityV2.this).clearPrefData();
                        startActivity(new Intent(HomeActivityV2.this, LoginActivityV2.class));
                        finishAffinity();
                    }, null);
                }

            }, 300);


            // Returning true marks the item as handled for every id, including ids no branch
            // matches.
            return true;
        });


        // The overrides only call super; they are hooks with no added behavior.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };

        binding.drawerLayout.addDrawerListener(toggle);
        // syncState sets the toggle's own indicator on the toolbar, so the custom hamburger icon
        // is set after it to take its place.
        toggle.syncState();
        binding.toolbar.setNavigationIcon(R.drawable.ic_hamburger_logo);

    }

    /**
     * Adds rather than replaces over the whole content area, so the home screen stays underneath;
     * the back-stack entry is what onBackPressed pops.
     */
    private void navigateTo(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .setReorderingAllowed(true)
                .commit();

    }

    private void switchLanguage() {
        // Toggles between "en" and "bn"; any stored value other than "en" switches to "en".
        if (PrefData.getInstance(this).getDefaultLocale().equals("en")) {
            PrefData.getInstance(this).setDefaultLocale("bn");
        } else {
            PrefData.getInstance(this).setDefaultLocale("en");
        }

        UIUtils.setLocale(getBaseContext(), PrefData.getInstance(this).getDefaultLocale());
        // The activity is restarted with its own intent so the layout reloads in the new locale;
        // the zero transitions hide the restart.
        finish();
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }




    /**
     * Requests only the permissions still missing, or opens the camera straight away when all are
     * granted; with CAMERA granted and both storage permissions denied, just those two are
     * requested.
     */
    private void checkPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            if (!hasPermission(this, p)) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            String[] strPermission = new String[listPermissionsNeeded.size()];
            for (int i = 0; i < listPermissionsNeeded.size(); i++) {
                strPermission[i] = listPermissionsNeeded.get(i);
            }
            permissionsLauncher.launch(strPermission);
        } else {
            openCamera();
        }
    }

    /**
     * Same flow as checkPermissions over the Android 13 list.
     */
    private void checkPermissionsForAndroid13() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions_android13) {
            if (!hasPermission(this, p)) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            String[] strPermission = new String[listPermissionsNeeded.size()];
            for (int i = 0; i < listPermissionsNeeded.size(); i++) {
                strPermission[i] = listPermissionsNeeded.get(i);
            }
            permissionsLauncher.launch(strPermission);
        } else {
            openCamera();
        }
    }

    private void askForPermissions(ArrayList<String> permissions) {
        //if there are permissions
        String[] newPermissions = new String[permissions.size()];
        for (int p = 0; p < newPermissions.length; p++) {
            newPermissions[p] = permissions.get(p);
        }
        if (newPermissions.length > 0) {
            permissionsLauncher.launch(newPermissions);
        } else {
            openCamera();
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started.
     */
    ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        permissionList.clear();
        // Each requested permission is checked again instead of reading the result map's booleans;
        // any still denied shows the settings dialog, otherwise the camera opens.
        for (String p : result.keySet()) {
            if (!hasPermission(this, p)) {
                permissionList.add(p);
            }
        }

        if (permissionList.size() > 0) {
            showPermissionDialog();
        } else {
            openCamera();
        }
    });

    /**
     * The only button sends the user to this app's system settings page; the selfie flow is not
     * resumed afterwards, so the tile must be tapped again.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission required")
                .setMessage("Some permissions are need to be allowed to use this app without any problems.").setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                });
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    private boolean hasPermission(Context context, String permissions) {
        return ContextCompat.checkSelfPermission(context, permissions) == PackageManager.PERMISSION_GRANTED;
    }

    private void openCamera() {

        // A fixed English locale keeps the file name's digits independent of the language chosen
        // in switchLanguage; the name is the capture time as yyyyMMdd_HHmmss plus "_easylife.jpg".
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = timeStamp + "_easylife.jpg";
        // The picture goes into the app's own external pictures folder, which needs no storage
        // permission for the app itself.
        pictureImagePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + imageFileName;
        File file = new File(pictureImagePath);
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws.
        Uri outputFileUri = FileProvider.getUriForFile(
                HomeActivityV2.this,
                "com.torriren.easylife.fileprovider", file);

        //open the camera for taking a picture
        Intent cameraIntent;
        // The front-camera extras are hints that camera apps may ignore; without a front camera a
        // plain capture intent is used.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        } else {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // With EXTRA_OUTPUT the camera writes the full image to the file, which is why the
        // callback decodes from pictureImagePath rather than reading the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        activityLauncher.launch(cameraIntent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Bitmap bitmap = BitmapFactory.decodeFile(new File(pictureImagePath).getAbsolutePath());
                // The upload only starts when a network is available; offline, the captured
                // picture is left in the file and nothing else happens.
                if (NetworkUtils.isConnected(this)) {
                    showProgressDialog();
                    // The bitmap is resized with 500 as the size argument before upload; the
                    // response arrives in onUploadProfilePictureApiEvent.
                    ApiClient_.getInstance_(this).uploadProfilePicture(ProjectUtils.getResizedBitmap(bitmap, 500));
                }
            }

        });
    }

    /**
     * Closes the dialog from openCamera; on success the session flag is set and the update screen
     * opens with the cached user, otherwise the error is shown and traced.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onUploadProfilePictureApiEvent(UploadProfilePictureEvent event) {
        closeProgressDialog();
        if (event.isSuccessful()) {
            isImageUploaded = true;
            navigateTo(ProfileUpdateWithNIDFragment.newInstance(user, "Home"));
        } else {
            UIUtils.alert(this, event.getErrorMessage());
            Tracer.e(event.getErrorMessage());
        }
    }


    /**
     * Stores the fetched user in UserHandler_ and PrefData, then reloads the field from PrefData
     * so listeners and later calls use the stored copy.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onGetUserProfileLoaded(GetUserProfileEvent event) {
        if (event.isSuccessful()) {
            try {
                UserHandler_.getInstance_(this).initiateUser(event.getUser());
                PrefData.getInstance(this).saveUserInfo(event.getUser());
                user = PrefData.getInstance(this).getUserInfo();

                String name = user.getName() == null ? user.getNid_name() : user.getName();
                binding.userName.setText(String.format("Hi, %s", name));

                // A user who has just become a policy holder gets those tiles unlocked and a
                // loyalty card request.
                if(user.getDigitalLifeStatus().equals("Policy Holder")){
                    setupHomePageMenuForPolicyHolder();
                    ApiClient_.getInstance_(this).getMyPoliciesForLoyaltyCard();
                }

            } catch (Exception e) {
                // Any exception in the refresh is only printed; the dialog is still closed below.
                e.printStackTrace();
            }
        } else {
            Tracer.e(event.getErrorMessage());
        }
        // Runs on success and failure alike, closing the dialog opened by the eKYC observer.
        closeProgressDialog();
    }

    /**
     * Picks one in-force policy for the loyalty card, or shows the "no active policy" notice when
     * the call fails or nothing qualifies.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onGetMyPoliciesApiEvent(GetMyPoliciesEventForLoyaltyCard event) {

        binding.mainView.cardProgressLayout.setVisibility(View.INVISIBLE);
        if (event.isSuccessful()) {

            if (event.getMyPolicies().size() > 0) {

                // Only policies whose status equals "In Forced", ignoring case, can activate the
                // card.
                List<MyPolicy> inForceLists = event.getMyPolicies()
                        .stream()
                        .filter(p -> p.getPolicyStatus().equalsIgnoreCase("In Forced"))
                        .collect(Collectors.toList());

                MyPolicy myPolicy = null;
                // Starting at Integer.MIN_VALUE makes the first policy whose age is above that
                // value the initial pick; later ones replace it only when strictly larger, so ties
                // keep the earlier policy.
                int maxNoOfAge = Integer.MIN_VALUE;

                for (MyPolicy policy : inForceLists) {
                    // DateUtil.getAge is applied to each policy's next payment date; ages 3 and 5
                    // select the policy with 5.
                    int ageNo = DateUtil.getAge(policy.getNextPaymentDate());
                    if (ageNo > maxNoOfAge) {
                        maxNoOfAge = ageNo;
                        myPolicy = policy;
                    }
                }

                if(myPolicy != null){
                    loadDigitalLoyaltyCardData(myPolicy.getPropID());
                }else{
                    binding.mainView.cardActivateCondition.setVisibility(View.VISIBLE);
                    binding.mainView.cardActivateConditionText.setText("You have no active policy!\nBuy now to activate\nDigital Loyalty Card.");
                }


            }else{
                binding.mainView.cardActivateCondition.setVisibility(View.VISIBLE);
                binding.mainView.cardActivateConditionText.setText("You have no active policy!\nBuy now to activate\nDigital Loyalty Card.");
            }


        } else {
            Tracer.e(event.getErrorMessage());
            binding.mainView.cardActivateCondition.setVisibility(View.VISIBLE);
            binding.mainView.cardActivateConditionText.setText("You have no active policy!\nBuy now to activate\nDigital Loyalty Card.");
        }
    }



    @Override
    public void onBackPressed() {
        // BACK pops the screens opened over the home first; on the home itself it goes here.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            handleBackPressEvent();
        }
    }

    /**
     * An open drawer is closed first; otherwise the two-press exit applies, with the second press
     * inside 2000 ms calling finishAffinity.
     */
    private void handleBackPressEvent() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
            } else {
                doubleBackToExitPressedOnce = true;
                UIUtils.toast(this, "Please click BACK again to exit");
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        }
    }


    /**
     * Opens a new "Please wait..." dialog; pair each call with closeProgressDialog from the
     * matching result handler.
     */
    void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }


    void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Built non-cancelable so the notice stays until closePopupMsg runs from the delayed task.
     */
    public void popupMsg(String title, String message) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        popUpAlertDialog = alertDialog.create();
        popUpAlertDialog.setCancelable(false);

        popUpAlertDialog.show();
    }

    /**
     * Does nothing when the notice was never shown or is already gone.
     */
    public void closePopupMsg() {
        if (popUpAlertDialog != null && popUpAlertDialog.isShowing()) {
            popUpAlertDialog.dismiss();
        }
    }

    /**
     * Removes the update listener in case the INSTALLED state never arrived, and stops the chat
     * service unless a WebRTC call is running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAppUpdateManager != null) {
            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        if (!WebRTCHandler.INSTANCE.isWebRTCCallRunning()){
            stopService(new Intent(this, REVEChatApiService.class));
        }
    }
}
