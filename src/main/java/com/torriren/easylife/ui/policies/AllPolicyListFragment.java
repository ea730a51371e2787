/*
 * Shows one category of insurance products as cards and routes taps to detail, quote and premium
 * screens, plus a selfie upload that leads to profile completion. After views bind, the policyType
 * argument picks the data source: fixed data plus a view-model request for the special category,
 * ApiClient_ requests answered through EventBus events for the life and savings categories, or a
 * view-model request for health. Each response becomes inflated item_product_card views appended
 * to layoutPolicyList. The selfie flow runs popup, permission check, camera, upload, and then the
 * upload event opens the profile update screen; isImageUploaded or a stored photo path lets later
 * taps skip straight there.
 */
package com.torriren.easylife.ui.policies;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.commons.GlobalActivityResult;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetAllPoliciesEvent;
import com.torriren.easylife.events.GetFeaturedPoliciesEvent;
import com.torriren.easylife.events.UploadProfilePictureEvent;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.LifeHealthProductModel;
import com.torriren.easylife.models.LifeHealthVariantsModel;
import com.torriren.easylife.models.MSP;
import com.torriren.easylife.models.Policy;
import com.torriren.easylife.models.User;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.profileUpdate.ProfileUpdateWithNIDFragment;
import com.torriren.easylife.ui.policies.acciShieldPolicy.AcciShieldDetailsFragment;
import com.torriren.easylife.ui.policies.acciShieldPolicy.AcciShieldQuoteFragment;
import com.torriren.easylife.ui.policies.cancerCarePolicy.CancerCareDetailsFragment;
import com.torriren.easylife.ui.policies.cancerCarePolicy.CancerCareProductFragment;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_allpolicylist)
public class AllPolicyListFragment extends CoreFragment {

    /**
     * Container that every card or card group is appended to; cards are only ever added, so each
     * response adds to what is already shown.
     */
    @ViewById
    LinearLayout layoutPolicyList;

    @ViewById
    RelativeLayout layoutActionBar;

    @ViewById
    TextView txtBack, txtFilter, txtTitle, completeProfileAction;

    /**
     * Must be non-null when afterViews and onResume run, since both call equalsIgnoreCase on it;
     * it is matched against category string resources, so the match follows the current language's
     * resource text.
     */
    @FragmentArg
    String policyType;

    /**
     * Pattern "#" prints whole numbers with no grouping or fraction digits, rounding half-even:
     * 150.0 becomes "150" and 1499.5 becomes "1500".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#");
    AlertDialog alertDialog;

    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    private Typeface regularTypeface, regularTypefaceBold;

    @AfterViews
    void afterViews()
    {

        regularTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        regularTypefaceBold = Typeface.defaultFromStyle(Typeface.BOLD);

        initUI();

        TextView productCategoryHeader = requireView().findViewById(R.id.product_category_header);

        // Created here because showDialog uses this field without a null check, so the upload
        // callback depends on afterViews having run first.
        progressDialog = new ProgressDialog(requireContext());

        // If policyType matches none of the four category strings, no request is made, the header
        // keeps its layout text and the list stays empty.
        if (policyType.equalsIgnoreCase(getString(R.string.policy_category_special))) {
            // Assumes stored user info and its is_complete value are non-null; "0" is the only
            // value that reveals the complete-profile action here.
            User msUserInfo = PrefData.getInstance(requireContext()).getUserInfo();
            String isComplete = msUserInfo.getIs_complete();
            if(isComplete.equals("0")){
                completeProfileAction.setVisibility(View.VISIBLE);
            }

            productCategoryHeader.setText(getString(R.string.policy_category_special));
            // Only the premium of this policy is read by populateCancerCareCard: "150" parses to
            // 150.0 and is shown as "BDT 150" after digit replacement.
            Policy policy = new Policy();
            policy.setSumAssured(2000000);
            policy.setPremium("150");
            policy.setProductName("Cancer Care");
            layoutPolicyList.addView(populateCancerCareCard(policy));
            // Relies on initUI having created the view model just above; the accidental card is
            // appended after the Cancer Care card once the response arrives.
            getLifeHealthPolicies("ACCIDENTAL");

            completeProfileAction.setOnClickListener(v -> {
                // A stored non-empty photo path, or an upload finished in this fragment, goes
                // straight to the profile update screen; otherwise the selfie flow starts.
                if((msUserInfo.getPhoto_path()!= null && !msUserInfo.getPhoto_path().equals("")) || isImageUploaded){
                    requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                            .add(android.R.id.content, new ProfileUpdateWithNIDFragment()).addToBackStack(null)
                            .setReorderingAllowed(true).commit();
                } else {
                    // The popup has no buttons and cannot be cancelled, so the delayed task below
                    // is what closes it before permissions are checked.
                    popupMsg("Take Selfie","Please capture your image");
                    // The no-argument Handler binds to the calling thread's looper, the main
                    // thread here, so the delayed task can touch dialogs.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        closePopupMsg();
                        // Android 13 split storage access into media permissions, so the two
                        // checks request different permission sets through the same launcher.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            checkPermissionsForAndroid13();
                        } else {
                            checkPermissions();
                        }
                    }, 3000);
                }
            });
        }

        else if (policyType.equalsIgnoreCase(getString(R.string.policy_category_life))) {
            productCategoryHeader.setText(getString(R.string.policy_category_life));
            getAllPolicies();
        }

        else if (policyType.equalsIgnoreCase(getString(R.string.policy_category_savings))) {
            productCategoryHeader.setText(getString(R.string.policy_category_savings));
            getMSPPolicies();
        }

        else if (policyType.equalsIgnoreCase(getString(R.string.policy_category_health))) {
            productCategoryHeader.setText(getString(R.string.policy_category_health));
            getLifeHealthPolicies("LIFE_HEALTH");
        }

        // Loaded after the category branch so this listener reads the user at setup time; it runs
        // for every category, not only the special one.
        user = PrefData.getInstance(requireContext()).getUserInfo();

        // setOnClickListener keeps one listener, so this replaces the one set in the
        // special-category branch; both run the same steps.
        completeProfileAction.setOnClickListener(v -> {
            if((user.getPhoto_path()!= null && !user.getPhoto_path().equals("")) || isImageUploaded){
                requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                        .add(android.R.id.content, new ProfileUpdateWithNIDFragment()).addToBackStack(null)
                        .setReorderingAllowed(true).commit();
            }  else {
                popupMsg("Take Selfie","Please capture your image");
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    closePopupMsg();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            checkPermissionsForAndroid13();
                    } else {
                        checkPermissions();
                    }
                }, 3000);
            }
        });
    }

    /**
     * Storage and camera set requested below Android 13; checkPermissions asks only for the ones
     * not yet granted.
     */
    private final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Media and camera set requested on Android 13 and above, used by
     * checkPermissionsForAndroid13.
     */
    public static String[] permissions_android13 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA
    };

    /**
     * Refilled by the permission callback with the permissions still denied after the system
     * prompt.
     */
    private final ArrayList<String> permissionList = new ArrayList<>();
    private final ArrayList<String> permissionsList = new ArrayList<>();

    /**
     * Collects ungranted permissions and requests only those; if all are already granted the
     * camera opens without any prompt.
     */
    private void checkPermissions() {
        List<String> missingPermissions = new ArrayList<>();
        for (String m : permissions) {
            if (!hasPermission(requireContext(), m)) {
                missingPermissions.add(m);
            }
        }

        if (!missingPermissions.isEmpty()) {
            // Copies the list to an array because the RequestMultiplePermissions contract takes
            // String[].
            String[] permissionStrings = new String[missingPermissions.size()];
            for (int i = 0; i < missingPermissions.size(); i++) {
                permissionStrings[i] = missingPermissions.get(i);
            }
            permissionsLauncher.launch(permissionStrings);
        } else {
            openCamera();
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * fragment reaches STARTED. Both permission flows share this one launcher, so its callback
     * re-checks the permissions that were asked for.
     */
    ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), results -> {
        // Cleared first because the field is reused across launches; without it denials from an
        // earlier prompt would linger.
        permissionList.clear();
        // The result map's keys are exactly the permissions passed to launch, so only those are
        // checked again with checkSelfPermission rather than read from the map's values.
        for (String permission : results.keySet()) {
            if (!hasPermission(requireContext(), permission)) {
                permissionList.add(permission);
            }
        }

        if (permissionList.size() > 0) {
            // Any permission still denied leads to the settings dialog instead of the camera;
            // granting all of them opens the camera.
            showPermissionDialog();
        } else {
            openCamera();
        }

    });

    /**
     * Same flow as checkPermissions, but over the Android 13 permission set.
     */
    private void checkPermissionsForAndroid13() {
        List<String> missingPermissions = new ArrayList<>();
        for (String m : permissions_android13) {
            if (!hasPermission(requireContext(), m)) {
                missingPermissions.add(m);
            }
        }

        if (!missingPermissions.isEmpty()) {
            String[] permissionStrings = new String[missingPermissions.size()];
            for (int i = 0; i < missingPermissions.size(); i++) {
                permissionStrings[i] = missingPermissions.get(i);
            }
            permissionsLauncher.launch(permissionStrings);
        } else {
            openCamera();
        }
    }

    /**
     * Copies the given list into an array and requests it; an empty list skips the prompt and
     * opens the camera.
     */
    private void askForPermissions(ArrayList<String> permissionsList1) {
        String[] newPermissionStr = new String[permissionsList1.size()];
        for (int i = 0; i < newPermissionStr.length; i++) {
            newPermissionStr[i] = permissionsList1.get(i);
        }
        if (newPermissionStr.length > 0) {
            permissionsLauncher.launch(newPermissionStr);
        } else {
            openCamera();
        }
    }

    /**
     * The dialog has only a Settings button, which opens this app's system settings page so the
     * user can grant the denied permissions by hand.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("Permission required")
                .setMessage("Some permissions are need to be allowed to use this app without any problems.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI with the app's package name is what
                    // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick which app's page to show.
                    Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                });
        // A new dialog is built on each call and stored in the field; a freshly created dialog is
        // not showing, so show always runs.
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * True only when the permission is currently granted to the app for the given context.
     */
    private boolean hasPermission(Context context, String m) {
        return ContextCompat.checkSelfPermission(context, m)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Set by openCamera before launching the camera and read back in the result callback, where
     * the captured image is decoded.
     */
    private String pictureImagePath;

    private void openCamera() {
        // Names the file by capture time to the second plus a fixed suffix, so two captures within
        // the same second would share a path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = timeStamp + "_easylife.jpg";
        // getExternalFilesDir is app-specific storage needing no storage permission; it can return
        // null when external storage is unavailable, which would throw here.
        pictureImagePath = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageFileName;
        File file = new File(pictureImagePath);
        // The authority string must equal the authority of a FileProvider declared for this app,
        // or getUriForFile throws; the content URI lets the camera app write the file.
        Uri outputFileUri = FileProvider.getUriForFile(requireContext(), "com.torriren.easylife.fileprovider", file);
        Intent cameraIntent;
        // The facing extras are hints only; whether a camera app honours them is up to that app,
        // and the plain capture intent is used otherwise.
        if (requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        } else {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // With EXTRA_OUTPUT set the camera writes the full-size image to the file instead of
        // returning a thumbnail in the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        activityLauncher.launch(cameraIntent, result -> {
            // A cancelled capture returns another result code and nothing happens; no upload, no
            // message.
            if (result.getResultCode() == Activity.RESULT_OK) {
                File imgFile = new File(pictureImagePath);
                String photoPath = imgFile.getAbsolutePath();
                // BitmapFactory.decodeFile returns null if the file is missing or cannot be
                // decoded.
                Bitmap photo = BitmapFactory.decodeFile(photoPath);
                // Offline, the captured photo is dropped silently; the progress dialog only opens
                // when the upload is actually sent.
                if (NetworkUtils.isConnected(requireContext())) {
                    showDialog("Please wait...");
                    // The upload result comes back later as an UploadProfilePictureEvent handled
                    // by onUploadProfilePictureApiEvent, which closes this dialog.
                    ApiClient_.getInstance_(requireContext()).uploadProfilePicture(ProjectUtils.getResizedBitmap(photo, 500));
                }
            }
        });
    }

    /**
     * Created during construction, like permissionsLauncher, so it is registered before the
     * fragment starts; openCamera passes its result handler at launch time.
     */
    protected final GlobalActivityResult<Intent, ActivityResult> activityLauncher = GlobalActivityResult.registerActivityForResult(this);
    private AlertDialog popUpAlertDialog;
    private User user;
    /**
     * Set after a successful upload so later taps on the complete-profile action go straight to
     * the profile update screen.
     */
    private boolean isImageUploaded = false;

    /**
     * EventBus handler for the upload started in openCamera; it first closes the progress dialog
     * whether or not the upload succeeded.
     */
    @Subscribe
    public void onUploadProfilePictureApiEvent(UploadProfilePictureEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            isImageUploaded = true;
            // Adds the profile update screen on top of the whole activity content with a
            // back-stack entry, so Back returns here and onResume refreshes the action's
            // visibility.
            requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                    android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                    .add(android.R.id.content, new ProfileUpdateWithNIDFragment()).addToBackStack(null)
                    .setReorderingAllowed(true).commit();
        } else {
            UIUtils.alert(requireContext(), event.getErrorMessage());
            Tracer.e(event.getErrorMessage());
        }
    }

    /**
     * Observes with the view lifecycle owner so the observer is removed when the view is
     * destroyed; each delivered SUCCESS value appends views again.
     */
    private void getLifeHealthPolicies(String productType) {
        easyLifeSharedViewModel.getLifeHealthProduct(productType).observe(getViewLifecycleOwner(), resource -> {
            // Statuses other than SUCCESS and ERROR fall through the switch with no action.
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) {
                        if (productType.equalsIgnoreCase("LIFE_HEALTH") ) {
                            // For health, every returned product gets its own card inside one
                            // container.
                            layoutPolicyList.addView(populateLifeHealthCard(resource.data.getData()));
                        } else if (productType.equalsIgnoreCase("ACCIDENTAL") ) {
                            // For the accidental type only the first product is shown; an empty
                            // list would throw from get(0).
                            layoutPolicyList.addView(populateAcciShieldCard(resource.data.getData().get(0)));
                        }
                    } else {
                        UIUtils.alert(requireContext(), resource.message);
                    }
                    break;
                case ERROR:
                    Toast.makeText(getContext(), resource.message, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    void initUI() {
        // Scoped to this fragment, so getLifeHealthPolicies must run after this line or the view
        // model field is still null.
        easyLifeSharedViewModel = new ViewModelProvider(this).get(EasyLifeSharedViewModel.class);
        txtBack.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
    }

    /**
     * Starts the request only; the list is built later in onGetAllPoliciesApiEvent.
     */
    void getAllPolicies() {
        if (NetworkUtils.isConnected(getActivity()))
            ApiClient_.getInstance_(getActivity()).getAllPolicies();
        else
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
    }

    /**
     * Starts the request only; the list is built later in onGetMSPPolicies when a
     * GetFeaturedPoliciesEvent arrives.
     */
    void getMSPPolicies() {
        if (NetworkUtils.isConnected(getActivity()))
            ApiClient_.getInstance_(getActivity()).getMSPPolicies();
        else
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
    }

    /**
     * Successful responses go through populateEasyLifeCustomizedList; failures are logged and
     * shown as an alert.
     */
    @Subscribe
    public void onGetAllPoliciesApiEvent(GetAllPoliciesEvent event) {
        if (event.isSuccessful()) {
            List<Policy> policies = event.getDto().getData();
            populateEasyLifeCustomizedList(policies);
        } else {
            Tracer.e(event.getErrorMessage());
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    // Collapses the list into its first policy, carrying the lowest premium and the highest sum assured
    void populateEasyLifeCustomizedList(List<Policy> policies) {
        // Every premium must parse as a double or parseDouble throws NumberFormatException.
        // Example: premiums "300" and "250" with sums 100000 and 500000 leave the first policy
        // with premium "250.0" and sum assured 500000.
        if(policies.size() > 0) {
            double lowestPremium = Double.MAX_VALUE;
            int maxSumAssured = Integer.MIN_VALUE;
            Policy policy = policies.get(0);
            for (Policy p : policies) {
                if (Double.parseDouble(p.getPremium()) < lowestPremium)
                    lowestPremium = Double.parseDouble(p.getPremium());
                if (p.getSumAssured() > maxSumAssured)
                    maxSumAssured = p.getSumAssured();
            }
            policy.setPremium(String.valueOf(lowestPremium));
            policy.setSumAssured(maxSumAssured);
            // Changes the caller's list in place, leaving only the adjusted first policy, which
            // also changed in place.
            policies.clear();
            policies.add(policy);
            populateEasyLifeList(policies);
        }
        else
        {

            UIUtils.toast(requireContext(),"No Product Found");
        }


    }

    /**
     * Builds exactly two cards from the same first policy, index 0 and 1, so the list must hold at
     * least one policy.
     */
    void populateEasyLifeList(List<Policy> policies) {
        LinearLayout layoutEasyLifeProductList = new LinearLayout(getActivity());
        layoutEasyLifeProductList.setOrientation(LinearLayout.VERTICAL);
        for(int i=0; i<2; i++) {
            layoutEasyLifeProductList.addView(populateStaticEasyLifeCard(policies.get(0), i));
        }
        layoutPolicyList.addView(layoutEasyLifeProductList);
    }

    View populateStaticEasyLifeCard(Policy policy, int productIndex)
    {
        LayoutInflater inflater = getLayoutInflater();
        // Inflating with a null root drops the layout_ attributes of the card's root view; the
        // parent LinearLayout applies its default params when it is added.
        View insuranceCardView = inflater.inflate(R.layout.item_product_card, null);
        TextView txtTitle = insuranceCardView.findViewById(R.id.txtTitle);
        TextView txtDetails = insuranceCardView.findViewById(R.id.txtDesc);
        TextView txtPolicyDetails = insuranceCardView.findViewById(R.id.txtDetails);
        TextView txtPremiumPayment = insuranceCardView.findViewById(R.id.txtPremiumPaymentDetails);
        View productCardLayout =  insuranceCardView.findViewById(R.id.product_view_layout);

        String productDetails;

        // Index 0 is the regular term card; any other index gets the premium refund texts and
        // amounts.
        if(productIndex == 0)
        {
            productDetails = requireActivity().getResources().getString(R.string.msg_easylifeRegularInsurance);

            txtTitle.setText(R.string.easylife_regular_term_policy);
            txtDetails.setText(productDetails);
        }
        else
        {
            productDetails = requireActivity().getResources().getString(R.string.msg_easylifePremiumRefundInsurance);

            txtTitle.setText(R.string.easylife_premium_refund_term_policy);
            txtDetails.setText(productDetails);
        }

        txtTitle.setTypeface(regularTypefaceBold);

        // Fixed display amounts; they are not derived from the policy, whose premium was reduced
        // to the lowest value upstream.
        String premiumText = "BDT 170";
        String premiumRefundText = "BDT 679";

        if(productIndex == 0)
            txtPremiumPayment.setText(Html.fromHtml(getResources().getString(R.string.yearly_premium_starts_from) + premiumText + "</font>", Html.FROM_HTML_MODE_LEGACY));
        else
            txtPremiumPayment.setText(Html.fromHtml(getResources().getString(R.string.yearly_premium_starts_from) + premiumRefundText + "</font>", Html.FROM_HTML_MODE_LEGACY));

        txtPolicyDetails.setOnClickListener(v -> {
            if(productIndex == 0)
                ((CoreActivity) requireActivity()).addChildFragment(PolicyDetailFragment_.builder().lowestPremium("BDT 170").policy(policy).build());
            else
                ((CoreActivity) requireActivity()).addChildFragment(PolicyDetailFragment_.builder().lowestPremium("BDT 679").policy(policy).build());
        });
        productCardLayout.setOnClickListener(v -> {
            requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                    android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                    .add(android.R.id.content, PolicyCalculatePremiumFragment.newInstance(policy, "easyLife", txtTitle.getText().toString())).addToBackStack(null)
                    .setReorderingAllowed(true).commit();
        });

        return insuranceCardView;
    }

    View populateCancerCareCard(Policy policy)
    {
        LayoutInflater inflater = getLayoutInflater();
        View insuranceCardView = inflater.inflate(R.layout.item_product_card, null);
        TextView txtTitle = insuranceCardView.findViewById(R.id.txtTitle);
        TextView txtDetails = insuranceCardView.findViewById(R.id.txtDesc);
        TextView txtPolicyDetails = insuranceCardView.findViewById(R.id.txtDetails);
        TextView txtCancerCareProduct = insuranceCardView.findViewById(R.id.txtInsuranceCardRibbon);
        TextView txtPremiumPayment = insuranceCardView.findViewById(R.id.txtPremiumPaymentDetails);
        TextView txtGetAQuote = insuranceCardView.findViewById(R.id.txtGetAQuote);


        String productName = requireActivity().getResources().getString(R.string.guardian_cancer_care_header);
        String productDetails = requireActivity().getResources().getString(R.string.cancer_care_plan_motto);
        String productCard = requireActivity().getResources().getString(R.string.cancer_care_plan_header_translatable);

        txtTitle.setText(productName);
        txtDetails.setText(productDetails);
        txtCancerCareProduct.setText(productCard);

        txtTitle.setTypeface(regularTypefaceBold);

        // Parses the premium, drops fractions with the "#" format, then replaces digits for the
        // locale: premium "150" gives "BDT 150" before replacement.
        String premiumText = "BDT " + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(decimalFormat.format(Double.parseDouble(policy.getPremium())));
        txtPremiumPayment.setText(Html.fromHtml(getResources().getString(R.string.yearly_premium_starts_from) + premiumText + "</font>", Html.FROM_HTML_MODE_LEGACY));

        txtPolicyDetails.setOnClickListener(v -> {
            requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                    android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                    .add(android.R.id.content, new CancerCareDetailsFragment()).addToBackStack(null)
                    .setReorderingAllowed(true).commit();
        });

        // Reads the stored user at click time, so completing the profile later takes effect
        // without rebuilding the card.
        txtGetAQuote.setOnClickListener(v -> {

            User msUserInfo = PrefData.getInstance(requireContext()).getUserInfo();
            String isComplete = msUserInfo.getIs_complete();
            // Profile completeness alone is not enough; a non-empty marital status is also
            // required before the quote screen opens.
            if(!isComplete.equals("0")){
                if(msUserInfo.getMarital_status() != null && !msUserInfo.getMarital_status().equals("")){
                    requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                            .add(android.R.id.content, new CancerCareProductFragment()).addToBackStack(null)
                            .setReorderingAllowed(true).commit();
                } else {
                    UIUtils.toast(requireContext(), "Please complete your profile registration");
                }
            } else {
                UIUtils.toast(requireContext(),"Complete your profile to buy policy");
            }

        });

        return insuranceCardView;

    }

    View populateAcciShieldCard(LifeHealthProductModel policyVariants) {
        LayoutInflater inflater = getLayoutInflater();
        View insuranceCardView = inflater.inflate(R.layout.item_product_card, null);
        TextView txtTitle = insuranceCardView.findViewById(R.id.txtTitle);
        TextView txtDetails = insuranceCardView.findViewById(R.id.txtDesc);
        TextView txtPolicyDetails = insuranceCardView.findViewById(R.id.txtDetails);
        TextView txtCancerCareProduct = insuranceCardView.findViewById(R.id.txtInsuranceCardRibbon);
        TextView txtPremiumPayment = insuranceCardView.findViewById(R.id.txtPremiumPaymentDetails);
        TextView txtGetAQuote = insuranceCardView.findViewById(R.id.txtGetAQuote);

        String productDetails = requireActivity().getResources().getString(R.string.acci_product_desc);
        String productCard = requireActivity().getResources().getString(R.string.accident_care_plan);

        // Any locale value other than "en" uses the getProductNameBN title, falling back to
        // getProductName when that is null.
        String lang = PrefData.getInstance(requireContext()).getDefaultLocale();
        if (lang.equals("en")) {
            txtTitle.setText(policyVariants.getProductName());
        } else {
            txtTitle.setText(policyVariants.getProductNameBN() != null ? policyVariants.getProductNameBN() : policyVariants.getProductName());
        }

        txtDetails.setText(productDetails);
        txtCancerCareProduct.setText(productCard);

        txtTitle.setTypeface(regularTypefaceBold);

        // The starting amount is the constant 10, not read from the product model.
        String premiumText = "BDT " + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(10));
        txtPremiumPayment.setText(Html.fromHtml(getResources().getString(R.string.premium_payment_starts_from) + premiumText + "</font>", Html.FROM_HTML_MODE_LEGACY));

        txtPolicyDetails.setOnClickListener(v -> {
            requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                    android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                    .add(android.R.id.content, new AcciShieldDetailsFragment()).addToBackStack(null)
                    .setReorderingAllowed(true).commit();
        });

        // Same profile checks as the Cancer Care quote; on success it passes the product ID and
        // the name chosen by the same locale test.
        txtGetAQuote.setOnClickListener(v -> {

            User msUserInfo = PrefData.getInstance(requireContext()).getUserInfo();
            String isComplete = msUserInfo.getIs_complete();
            if(!isComplete.equals("0")){
                if(msUserInfo.getMarital_status() != null && !msUserInfo.getMarital_status().equals("")){
                    requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                            .add(android.R.id.content, AcciShieldQuoteFragment.newInstance(String.valueOf(policyVariants.getID()), PrefData.getInstance(requireContext()).getDefaultLocale().equals("en") ? policyVariants.getProductName() : policyVariants.getProductNameBN())).addToBackStack(null)
                            .setReorderingAllowed(true).commit();
                } else {
                    UIUtils.toast(requireContext(), "Please complete your profile registration");
                }
            } else {
                UIUtils.toast(requireContext(),"Complete your profile to buy policy");
            }

        });

        return insuranceCardView;

    }

    /**
     * One card per product, in one vertical container.
     */
    View populateLifeHealthCard(List<LifeHealthProductModel> policyVariants)
    {
        LinearLayout layoutLifeHealthList = new LinearLayout(getActivity());
        layoutLifeHealthList.setOrientation(LinearLayout.VERTICAL);
        // Each listener captures its own loop model, so taps open details or variants for that
        // product only.
        for (LifeHealthProductModel lifeHealthProductModel : policyVariants) {
            LayoutInflater inflater = getLayoutInflater();
            View insuranceCardView = inflater.inflate(R.layout.item_product_card, null);
            TextView txtTitle = insuranceCardView.findViewById(R.id.txtTitle);
            TextView txtDetails = insuranceCardView.findViewById(R.id.txtDesc);
            TextView txtCancerCareProduct = insuranceCardView.findViewById(R.id.txtInsuranceCardRibbon);
            TextView txtPolicyDetails = insuranceCardView.findViewById(R.id.txtDetails);
            TextView txtPremiumPayment = insuranceCardView.findViewById(R.id.txtPremiumPaymentDetails);
            TextView txtGetAQuote = insuranceCardView.findViewById(R.id.txtGetAQuote);

            String productName = lifeHealthProductModel.getProductFullName();
            String productDetails = requireActivity().getResources().getString(R.string.health_category_desc);
            String productCard = lifeHealthProductModel.getProductType();

            txtTitle.setText(productName);
            txtDetails.setText(productDetails);
            txtCancerCareProduct.setText(productCard);

            txtTitle.setTypeface(regularTypefaceBold);

            // Starting extremes make the first variant's values win; with no variants
            // lowestPremium stays Double.MAX_VALUE and that value is what gets formatted.
            double lowestPremium = Double.MAX_VALUE;
            int maxSumAssured = Integer.MIN_VALUE;


            if (lifeHealthProductModel.getVariants().size() > 0) {
                // Basic premiums must parse as doubles and coverage amounts as ints, or parsing
                // throws. Example: premiums "1200" and "900" give "BDT 900" after formatting.
                for (LifeHealthVariantsModel p : lifeHealthProductModel.getVariants()) {
                    if (Double.parseDouble(p.getBasicPremium()) < lowestPremium)
                        lowestPremium = Double.parseDouble(p.getBasicPremium());
                    // maxSumAssured is computed but not shown on this card.
                    if (Integer.parseInt(p.getCoverageAmount()) > maxSumAssured)
                        maxSumAssured = Integer.parseInt(p.getCoverageAmount());
                }

            }


            String premiumText = "BDT " + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(decimalFormat.format(Double.parseDouble(String.valueOf(lowestPremium))));
            txtPremiumPayment.setText(Html.fromHtml(getResources().getString(R.string.yearly_premium_starts_from) + premiumText + "</font>", Html.FROM_HTML_MODE_LEGACY));

            txtPolicyDetails.setOnClickListener(v -> {
                requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                        .add(android.R.id.content, LifeHealthPolicyDetailsFragment.newInstance(lifeHealthProductModel.getFeatures(), lifeHealthProductModel.getTermsCondition(), lifeHealthProductModel.getProductName())).addToBackStack(null)
                        .setReorderingAllowed(true).commit();
            });

            txtGetAQuote.setOnClickListener(v -> {
                requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                        .add(android.R.id.content, LifeHealthPolicyVariantsFragment.newInstance(lifeHealthProductModel.getProductName(), lifeHealthProductModel.getVariants())).addToBackStack(null)
                        .setReorderingAllowed(true).commit();

            });

            layoutLifeHealthList.addView(insuranceCardView);
        }

        return layoutLifeHealthList;

    }

    /**
     * Failed or empty responses are ignored with no message, leaving the list as it was.
     */
    @Subscribe
    public void onGetMSPPolicies(GetFeaturedPoliciesEvent event) {
        if (event.isSuccessful() && event.getDto().getData() != null && event.getDto().getData().size() > 0) {
            List<MSP> mspList = event.getDto().getData();
            populateMSPList(mspList);
        }
    }

    /**
     * One card per MSP entry in response order, all inside a single vertical container.
     */
    void populateMSPList(List<MSP> mspList) {
        LinearLayout layoutMSPList = new LinearLayout(getActivity());
        layoutMSPList.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mspList.size(); i++) {
            layoutMSPList.addView(populateMSPCard(mspList.get(i)));
        }
        layoutPolicyList.addView(layoutMSPList);
    }

    View populateMSPCard(MSP msp) {
        LayoutInflater inflater = getLayoutInflater();
        View productCardView = inflater.inflate(R.layout.item_product_card, null);
        TextView txtTitle = productCardView.findViewById(R.id.txtTitle);
        TextView txtDetails = productCardView.findViewById(R.id.txtDesc);
        TextView txtPolicyDetails = productCardView.findViewById(R.id.txtDetails);
        TextView txtPremiumPayment = productCardView.findViewById(R.id.txtPremiumPaymentDetails);
        TextView txtGetAQuote = productCardView.findViewById(R.id.txtGetAQuote);
        TextView txtProductInsuranceCard = productCardView.findViewById(R.id.txtInsuranceCardRibbon);

        txtGetAQuote.setText(getResources().getString(R.string.label_getAQuoteMSP));

        txtTitle.setTypeface(regularTypefaceBold);

        // The product name goes through the same digit replacement before comparison, so it is
        // matched in the replaced form.
        String msp_bangla = LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(msp.getProductName());

        // Only an exact, case-sensitive match with this name selects the ladies texts; any other
        // name gets the general savings texts.
        if (msp_bangla.equals("Easy Life MSP LADIES")) {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_mspLadies));
            txtProductInsuranceCard.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlanWomen)));
            txtDetails.setText(requireActivity().getResources().getString(R.string.msg_lifeInsuranceSavingsPurnata));
        } else {
            txtTitle.setText(requireActivity().getResources().getString(R.string.label_msp));
            txtProductInsuranceCard.setText(String.format("%s", requireActivity().getResources().getString(R.string.txt_savingPlan)));
            txtDetails.setText(requireActivity().getResources().getString(R.string.msg_lifeInsuranceSavings));
        }

        String premiumText = "BDT " + LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(msp.getPremium());
        // Uses the monthly premium prefix; the premium string is shown as received apart from
        // digit replacement.
        txtPremiumPayment.setText(Html.fromHtml(getString(R.string.monthly_premium_starts_from) + premiumText + "</font>", Html.FROM_HTML_MODE_LEGACY));

        txtPolicyDetails.setOnClickListener(v -> {
            ((CoreActivity) requireActivity()).addChildFragment(PolicyDetailFragment_.builder().msp(msp).policyType("msp").build());
        });

        // Repeats the name test from above to pick the mode string passed to the premium screen:
        // "mspLadies" for the matched name, "msp" otherwise.
        if (LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(msp.getProductName()).equals("Easy Life MSP LADIES")) {
            txtGetAQuote.setOnClickListener(v -> {
                requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                        .add(android.R.id.content, PolicyCalculatePremiumFragment.newInstanceV2(msp, "mspLadies")).addToBackStack(null)
                        .setReorderingAllowed(true).commit();
            });

        } else {
            txtGetAQuote.setOnClickListener(v -> {
                requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right)
                        .add(android.R.id.content, PolicyCalculatePremiumFragment.newInstanceV2(msp, "msp")).addToBackStack(null)
                        .setReorderingAllowed(true).commit();
            });
        }

        return productCardView;
    }

    /**
     * The dialog has no buttons and cannot be cancelled, so closePopupMsg is the only way it goes
     * away; each call overwrites the stored reference.
     */
    public void popupMsg(String title,String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(title);
        builder.setMessage(msg);
        popUpAlertDialog = builder.create();
        popUpAlertDialog.setCancelable(false);
        popUpAlertDialog.show();
    }

    /**
     * Null and showing checks make this safe to call when no popup was opened or it is already
     * gone.
     */
    public void closePopupMsg(){
        if(popUpAlertDialog!=null && popUpAlertDialog.isShowing()){
            popUpAlertDialog.dismiss();
        }
    }

    private ProgressDialog progressDialog;
    /**
     * Non-cancellable, so it stays until closeDialog runs from the upload event handler.
     */
    void showDialog( String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs again when returning from the profile update screen, so the action reflects the stored
     * completeness flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        User msUserInfo = PrefData.getInstance(requireContext()).getUserInfo();
        // Only the special category toggles the action; values other than "1" and "0" leave its
        // visibility unchanged.
        if(msUserInfo.getIs_complete().equals("1") && policyType.equalsIgnoreCase(getString(R.string.policy_category_special))){
            completeProfileAction.setVisibility(View.GONE);
        } else if(msUserInfo.getIs_complete().equals("0") && policyType.equalsIgnoreCase(getString(R.string.policy_category_special))){
            completeProfileAction.setVisibility(View.VISIBLE);
        }
    }

}
