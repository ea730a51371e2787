/*
 * Shows one purchase card per life/health policy variant and drives the buy flow from there. A buy
 * click stores the chosen variant's premium, product id, stamp cost, coverage and term in fields
 * and opens the nominee NID screen. When the activity-scoped view model later reports OTP success,
 * the saved eKYC data is posted, a proposal is built from those stored fields, and the payment SDK
 * is started with the returned transaction id; a successful payment with risk level "0" calls the
 * payment API, and the resulting MakePaymentEvent leads to the completion screen. Separately, the
 * complete-profile button requires a profile photo, which it gets by checking permissions,
 * capturing a front-camera photo into app storage and uploading it, then opens profile update. A
 * buy click must therefore come before OTP success, because proposal and payment both read the
 * variant fields it sets.
 */
package com.torriren.easylife.ui.policies;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Listener.OnPaymentResultListener;
import com.syvino.library.payment.Util.JsonModel.TransactionInfo;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.commons.Constants;
import com.torriren.easylife.commons.GlobalActivityResult;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentLifeHealthPolicyVariantsBinding;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.events.UploadProfilePictureEvent;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.CreateProposerModel;
import com.torriren.easylife.models.Customer;
import com.torriren.easylife.models.LifeHealthVariantsModel;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.dto.TransactionDTO;
import com.torriren.easylife.models.preferenceV2.GuardianBasicInfo;
import com.torriren.easylife.models.preferenceV2.NomineeBasicInfo;
import com.torriren.easylife.models.preferenceV2.PostEKYCData;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.profileUpdate.ProfileUpdateWithNIDFragment;
import com.torriren.easylife.ui.ekycNew.NomineeUpdateWithNIDFragment;
import com.torriren.easylife.ui.kyc.PaymentCompleteFragment_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class LifeHealthPolicyVariantsFragment extends CoreFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate: ARG_PARAM1 holds the variant
     * list and ARG_PARAM2 the product name.
     */
    private static final String ARG_PARAM1 = "variants";
    private static final String ARG_PARAM2 = "product_name";
    private FragmentLifeHealthPolicyVariantsBinding binding;

    /**
     * Starts as an empty list in the constructor so onCreateView can iterate even when no
     * arguments were supplied; onCreate replaces it with the bundled list.
     */
    private List<LifeHealthVariantsModel> lifeHealthVariantsModels;
    /**
     * These variant fields hold the values of the last buy click and stay empty strings until
     * then; createProposal and goToSSLPayment read them, and premium must hold integer text by
     * payment time because it goes through Integer.parseInt.
     */
    private String premium = "";
    private String productID = "";
    private String productName = "";
    private String stampCost = "";
    private String coverageAmount = "";
    private String term = "";
    /**
     * Both are filled from the createProposer response and sent to the payment API after the SDK
     * reports a successful transaction.
     */
    private String proposerID = "";
    private String transactionId = "";
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    private User user;
    AlertDialog alertAnimatedDialog;
    private android.app.AlertDialog popUpAlertDialog;
    private ProgressDialog progressDialog;
    android.app.AlertDialog alertDialog;
    /**
     * The "#" pattern keeps no fraction digits, so a premium of 1250.6 is shown as "1251" and
     * 1250.0 as "1250".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#");
    /**
     * Set in openCamera before the camera is launched and read again in its result callback to
     * locate the captured file.
     */
    private String pictureImagePath;
    private final ArrayList<String> permissionList = new ArrayList<>();
    private final ArrayList<String> permissionsList = new ArrayList<>();
    /**
     * Permission set used below Android 13: storage read/write plus camera.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * From Android 13 the storage permissions are replaced by media-specific read permissions; the
     * click handler picks this set by SDK check.
     */
    public static String[] permissions_android13 =
            {
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
            };
    /**
     * Set after a successful upload so a later tap on the complete-profile button opens profile
     * update even though the cached user snapshot still has no photo path.
     */
    private boolean isImageUploaded = false;

    /**
     * Created during construction; openCamera launches it with a callback supplied per call.
     */
    protected final GlobalActivityResult<Intent, ActivityResult> activityLauncher = GlobalActivityResult.registerActivityForResult(this);

    public LifeHealthPolicyVariantsFragment() {
        lifeHealthVariantsModels = new ArrayList<>();
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable implementation such
     * as ArrayList or the cast throws ClassCastException.
     */
    public static LifeHealthPolicyVariantsFragment newInstance(String productName, List<LifeHealthVariantsModel> lifeHealthVariantsModels) {
        LifeHealthPolicyVariantsFragment fragment = new LifeHealthPolicyVariantsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, (Serializable) lifeHealthVariantsModels);
        // Stored with putSerializable but read back with getString, which returns it because the
        // stored value is a String.
        args.putSerializable(ARG_PARAM2, productName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast of whatever list newInstance stored under ARG_PARAM1.
            lifeHealthVariantsModels = (List<LifeHealthVariantsModel>) getArguments().getSerializable(ARG_PARAM1);
            productName = getArguments().getString(ARG_PARAM2);
        }
        // Scoping to the activity gives every fragment of that activity the same instance, so a
        // value set by another screen reaches the observer below.
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    /**
     * Registered as a field so registration happens before the fragment is created, as the
     * activity result API requires. The callback rechecks each requested key with
     * checkSelfPermission instead of reading the returned booleans; any that are still missing
     * show the settings dialog, otherwise the camera opens. Example: request {CAMERA,
     * READ_MEDIA_IMAGES} with camera denied gives permissionList [CAMERA] and the dialog.
     */
    ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
        permissionList.clear();
        ArrayList<String> list = new ArrayList<>(permissions.keySet());
        for (int i = 0; i < list.size(); i++) {
            if (!hasPermission(requireContext(), list.get(i))) {
                permissionList.add(list.get(i));
            }
        }

        // Android6, API23 requires dynamic permission check
        // If permission is already granted then no need to ask again
        // Check the size of permissionList, if > 0 means some permissions were refused
        // and must be allowed from the app settings
        if (permissionList.size() > 0) {
            showPermissionDialog();

        } else {
            //Show the camera
            openCamera();

        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        binding = (FragmentLifeHealthPolicyVariantsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_life_health_policy_variants, container, false);
        // Created once per view and reused by showDialog and closeDialog for the upload wait.
        progressDialog = new ProgressDialog(getActivity());

        // Each variant gets its own card, and that card's buy button captures that variant.
        if (!lifeHealthVariantsModels.isEmpty()) {
            for (LifeHealthVariantsModel lifeHealthVariantsModel : lifeHealthVariantsModels) {
                View variantCardView = populateLifeHealthVariantCard(lifeHealthVariantsModel);
                binding.layoutPolicyList.addView(variantCardView);
            }
        }

        // The shared value works as a one-shot trigger: 1 starts eKYC submission and is reset to 0
        // right away, so a new observer receiving the latest value after view recreation does not
        // submit again.
        easyLifeSharedViewModel.getVerifyOTPSuccessResult().observe(getViewLifecycleOwner(), result -> {
            if (result == 1) {
                postEKYCSaveData();
                easyLifeSharedViewModel.setVerifyOTPSuccessResult(0);
            }
        });

        // A snapshot taken once per view creation; the click handler checks it, while
        // isImageUploaded covers an upload made after it was taken.
        user = PrefData.getInstance(requireContext()).getUserInfo();
        binding.completeProfileAction.setOnClickListener(v -> {
            // Goes on when a non-empty photo path exists or this fragment has already uploaded
            // one; otherwise it prompts for a selfie.
            if ((user.getPhoto_path() != null && !user.getPhoto_path().equals("")) || isImageUploaded) {
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                android.R.anim.fade_in,
                                android.R.anim.slide_out_right,
                                android.R.anim.fade_in,
                                android.R.anim.slide_out_right
                        )
                        .add(android.R.id.content, new ProfileUpdateWithNIDFragment())
                        .addToBackStack(null)
                        .setReorderingAllowed(true).commit();
            } else {
                // The prompt stays for 3000 ms, then is closed and the permission check runs; SDK
                // TIRAMISU (33) and above uses the media permission set.
                popupMsg("Take Selfie", "Please capture your image");
                final Handler handler = new Handler();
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

        return binding.getRoot();
    }

    /**
     * Collects only permissions not yet granted. If none are missing the camera opens directly,
     * otherwise only the missing ones are requested and the launcher callback decides; for
     * example, with storage granted and camera refused, only CAMERA is requested.
     */
    private void checkPermissions() {
        List<String> permissionsList = new ArrayList<>();
        for (String p : permissions) {
            if (!hasPermission(requireContext(), p)) {
                permissionsList.add(p);
            }
        }
        if (!permissionsList.isEmpty()) {
            // Copies the list into an array because launch takes String[].
            String[] permissions = new String[permissionsList.size()];
            for (int i = 0; i < permissionsList.size(); i++) {
                permissions[i] = permissionsList.get(i);
            }
            permissionsLauncher.launch(permissions);
        } else {
            openCamera();
        }
    }

    /**
     * Same flow as checkPermissions, but over permissions_android13.
     */
    private void checkPermissionsForAndroid13() {
        List<String> permissionsList = new ArrayList<>();
        for (String p : permissions_android13) {
            if (!hasPermission(requireContext(), p)) {
                permissionsList.add(p);
            }
        }
        if (!permissionsList.isEmpty()) {
            String[] permissions = new String[permissionsList.size()];
            for (int i = 0; i < permissionsList.size(); i++) {
                permissions[i] = permissionsList.get(i);
            }
            permissionsLauncher.launch(permissions);
        } else {
            openCamera();
        }
    }

    private void askForPermissions(ArrayList<String> permissionsList) {
        String[] newPermissionStr = new String[permissionsList.size()];
        for (int i = 0; i < newPermissionStr.length; i++) {
            newPermissionStr[i] = permissionsList.get(i);
        }
        if (newPermissionStr.length > 0) {
            permissionsLauncher.launch(newPermissionStr);
        } else {
            openCamera();
        }
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showPermissionDialog() {
        // Offers only a Settings button, which opens this app's details page so the user can grant
        // the refused permissions there.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(requireContext());
        builder.setTitle("Permission required")
                .setMessage("Some permissions are need to be allowed to use this app without any problems.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" scheme URI with this app's package name targets its own details
                    // page.
                    intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                    startActivity(intent);
                });
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * True only for PERMISSION_GRANTED; any other result counts as missing.
     */
    private boolean hasPermission(Context context, String permission) {
        int result = ContextCompat.checkSelfPermission(context, permission);
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    private void openCamera() {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = timeStamp + "_easylife.jpg";
        // The file lives in the app-specific external pictures directory.
        pictureImagePath = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageFileName;
        File file = new File(pictureImagePath);
        // The content URI from FileProvider lets the camera app write the file; the authority
        // string must match the provider declared for this app.
        Uri outputFileUri = FileProvider.getUriForFile(requireContext(), "com.torriren.easylife.fileprovider", file);

        Intent cameraIntent;

        // The front-camera extras are hints that only some camera apps honour; both branches
        // otherwise build the same capture intent.
        if (requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
            cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        } else {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // With EXTRA_OUTPUT set, the full image is written to the file and not returned in the
        // result intent, which is why the callback decodes pictureImagePath.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

        // Only RESULT_OK continues, and the upload starts only when the device is online;
        // cancelling or being offline leaves state unchanged. The outcome comes back as an
        // UploadProfilePictureEvent.
        activityLauncher.launch(cameraIntent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                File imgFile = new File(pictureImagePath);
                Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                if (NetworkUtils.isConnected(requireContext())) {
                    showDialog("Please wait...");
                    ApiClient_.getInstance_(requireContext()).uploadProfilePicture(ProjectUtils.getResizedBitmap(bitmap, 500));
                }
            }
        });
    }

    /**
     * EventBus delivery of the upload started in openCamera. The wait dialog closes in either
     * case; success records the upload and opens profile update, while failure shows and logs the
     * error message.
     */
    @Subscribe
    public void onUploadProfilePictureApiEvent(UploadProfilePictureEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            isImageUploaded = true;
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            android.R.anim.fade_in,
                            android.R.anim.slide_out_right,
                            android.R.anim.fade_in,
                            android.R.anim.slide_out_right
                    )
                    .add(android.R.id.content, new ProfileUpdateWithNIDFragment())
                    .addToBackStack(null)
                    .setReorderingAllowed(true).commit();

        } else {
            UIUtils.alert(requireContext(), event.getErrorMessage());
            Tracer.e(event.getErrorMessage());
        }
    }

    /**
     * Bundles the user, nominee and guardian NID info saved in PrefData into one payload.
     */
    private void postEKYCSaveData() {
        showAnimatedLoading();

        UserBasicInfo userNIDInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
        NomineeBasicInfo nomineeNIDInfo = PrefData.getInstance(requireContext()).getNomineeNIDInfo();
        GuardianBasicInfo guardianNIDInfo = PrefData.getInstance(requireContext()).getGuardianNIDInfo();

        PostEKYCData postEKYCData = new PostEKYCData();
        postEKYCData.setUserBasicInfo(userNIDInfo);
        postEKYCData.setNomineeBasicInfo(nomineeNIDInfo);
        postEKYCData.setGuardianBasicInfo(guardianNIDInfo);

        // The response map must contain "message" or requireNonNull throws; only the exact text
        // "Submitted EKYC information" counts as success and continues to createProposal with the
        // same user info, which supplies the request id.
        easyLifeSharedViewModel.saveEKYCLiveData(postEKYCData).observe(getViewLifecycleOwner(), stringMap -> {
            closeAnimatedLoading();
            if (Objects.requireNonNull(stringMap.get("message")).equals("Submitted EKYC information")) {
                UIUtils.toast(requireContext(), stringMap.get("message"));
                createProposal(userNIDInfo);
            } else {
                UIUtils.toast(requireContext(), stringMap.get("message"));
            }

        });
    }

    /**
     * Built from the variant fields set by the last buy click, plus the request id, NID, email and
     * mobile; ciPremium "" and skippedNominee 0 are fixed values.
     */
    private void createProposal(UserBasicInfo userBasicInfo) {
        showAnimatedLoading();
        CreateProposerModel createProposerModel = new CreateProposerModel();
        createProposerModel.setPremium(premium);
        createProposerModel.setProductId(productID);
        createProposerModel.setRequestId(userBasicInfo.getRequestID());
        createProposerModel.setStampCost(stampCost);
        createProposerModel.setCiPremium("");
        createProposerModel.setSumAssured(coverageAmount);
        createProposerModel.setSkippedNominee(0);
        createProposerModel.setTerm(term);

        Customer customer = new Customer();
        customer.setEmail(PrefData.getInstance(requireContext()).getUserInfo().getEmail());
        customer.setMobile(PrefData.getInstance(requireContext()).getUserContactNumber());
        customer.setNid(userBasicInfo.getNID());
        customer.setNationality("BANGLADESH");

        createProposerModel.setCustomer(customer);

        // Every emission closes the loading dialog before the status is examined. SUCCESS with
        // data stores the proposer and transaction ids and starts payment, ERROR or null data
        // shows an alert, and any other status does nothing more.
        easyLifeSharedViewModel.createProposer(createProposerModel).observe(getViewLifecycleOwner(), result -> {
            closeAnimatedLoading();
            switch (result.status) {
                case ERROR:
                    UIUtils.alert(requireContext(), result.message);
                    break;
                case SUCCESS:
                    if (result.data != null) {
                        UIUtils.toast(requireContext(), "Proposer information updated. Please pay now.");
                        proposerID = result.data.getData().getProposerId();
                        transactionId = result.data.getData().getTransactionId();
                        goToSSLPayment(transactionId);
                    } else {
                        UIUtils.alert(requireContext(), result.message);
                    }
                    break;
            }
        });
    }

    /**
     * Runs only when online, otherwise it shows the no-internet alert. The SDK receives the
     * premium string as the amount in BDT, together with the transaction id from the proposal.
     */
    private void goToSSLPayment(String transactionID) {
        if (NetworkUtils.isConnected(requireActivity())) {

            MandatoryFieldModel syviNoInitialization = new MandatoryFieldModel(Constants.STORE_ID,
                    Constants.STORE_PASSWORD, premium, transactionID,
                    "BDT", Constants.SSL_SDK_TYPE, "bank_list");

            PayUsingSyviNo.getInstance().setData(getActivity(), syviNoInitialization, new OnPaymentResultListener() {
                @Override
                public void transactionSuccess(TransactionInfo transactionInfo) {
                    // Only risk level "0" goes on to record the payment; any other level logs and
                    // shows the risk title and records nothing.
                    if (transactionInfo.getRiskLevel().equals("0")) {
                        Tracer.d("Transaction Successfully completed");
                        showAnimatedLoading();
                        // Sends the proposer id from createProposal, the transaction id, the card
                        // type and the premium as an int; "1250" parses, while "1250.50" or ""
                        // throws NumberFormatException. The result arrives as a MakePaymentEvent.
                        ApiClient_.getInstance_(requireActivity()).makePaymentForCancerCare(proposerID, transactionID, transactionInfo.getCardType(), Integer.parseInt(premium), "Android");

                    } else {
                        Tracer.e("Transaction in risk. Risk Title : " + transactionInfo.getRiskTitle());
                        UIUtils.toast(requireContext(), transactionInfo.getRiskTitle());
                    }
                }

                @Override
                public void transactionFail(TransactionInfo transactionInfo) {
                    Tracer.e("transaction failed");
                    UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_transactionFailed));
                }

                @Override
                public void error(int errorCode) {

                    // Every SDK error shows the same alert; the code only picks the log line, and
                    // codes not listed log nothing.
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_transactionError));
                    // SyviNo error codes
                    switch (errorCode) {
                        case 1010:
                            Tracer.e("Internet Connection Error");
                            break;
                        case 1011:
                            Tracer.e("Data Parsing Error");
                            break;
                        case 1012:
                            Tracer.e("User Input Error");
                            break;
                        case 1013:
                            Tracer.e("User Cancel The Transaction");
                            break;
                        case 2012:
                            Tracer.e("Server Error");
                            break;
                        case 2013:
                            Tracer.e("Network Error");
                            break;
                    }
                }
            });

        } else {
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }

    }

    /**
     * On success, popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every entry,
     * removing the nominee and profile screens added earlier, before the completion screen loads.
     * Failure only shows the error and leaves the stack as is.
     */
    @Subscribe
    public void onMakePaymentApiEvent(MakePaymentEvent event) {
        closeAnimatedLoading();
        if (event.isSuccessful()) {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            ((CoreActivity) requireActivity()).loadChildFragment(PaymentCompleteFragment_.builder().dto(new TransactionDTO()).build());
        } else {
            UIUtils.alert(requireActivity(), event.getErrorMessage());
        }
    }

    /**
     * Every card shows the same product name and description. Coverage and premium are prefixed
     * with "BDT" and pass through replaceNonstandardDigits; the premium is parsed as a double and
     * reformatted with "#" first, so "1250.0" shows as "1250".
     */
    View populateLifeHealthVariantCard(LifeHealthVariantsModel dto) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent, because onCreateView attaches it with addView.
        @SuppressLint("InflateParams") View inflatedView = layoutInflater.inflate(R.layout.item_life_health_variants_insurance_card, null);
        TextView txtProductNAme = inflatedView.findViewById(R.id.txtTitle);
        TextView txtSubTitle = inflatedView.findViewById(R.id.txtSubTitle);
        TextView txtDesc = inflatedView.findViewById(R.id.txtDesc);
        TextView txtCoverage = inflatedView.findViewById(R.id.txtCoverage);
        TextView txtCoverageAmount = inflatedView.findViewById(R.id.txtCoverageDetails);
        TextView txtCardRibbon = inflatedView.findViewById(R.id.txtInsuranceCardRibbon);
        TextView txtPremiumPayment = inflatedView.findViewById(R.id.txtPremiumPayment);
        TextView txtPremiumPaymentDetails = inflatedView.findViewById(R.id.txtPremiumPaymentDetails);
        TextView buyNowButton = inflatedView.findViewById(R.id.buyNowButton);
        txtProductNAme.setText(productName);
        txtDesc.setText(R.string.health_category_variant_desc);
        txtCoverageAmount.setText(String.format("BDT %s", LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(dto.getCoverageAmount()))));
        txtPremiumPaymentDetails.setText(String.format("BDT %s", LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(decimalFormat.format(Double.parseDouble(String.valueOf(dto.getBasicPremium()))))));


        buyNowButton.setOnClickListener(view -> {

            // Reads the cached user fresh on each click, unlike the snapshot in onCreateView. An
            // is_complete of "0" blocks first, then a null or empty marital status; only passing
            // both stores the variant.
            User user = PrefData.getInstance(requireContext()).getUserInfo();

            if (user.getIs_complete().equals("0")) {
                UIUtils.toast(requireContext(), "Complete your profile to buy policy");
            } else if (user.getMarital_status() == null || user.getMarital_status().equals("")) {
                UIUtils.toast(requireContext(), "Please complete your profile registration");
            } else {
                // These must be stored before the nominee flow, since the OTP success it leads to
                // makes createProposal read them.
                premium = dto.getBasicPremium();
                productID = dto.getProductId();
                stampCost = dto.getStampCost();
                coverageAmount = dto.getCoverageAmount();
                term = dto.getTerm();

                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                android.R.anim.slide_in_left,
                                android.R.anim.slide_out_right,
                                android.R.anim.slide_in_left,
                                android.R.anim.slide_out_right
                        )
                        .add(android.R.id.content, NomineeUpdateWithNIDFragment.newInstance(Integer.parseInt(productID)))
                        .addToBackStack(null)
                        .setReorderingAllowed(true).commit();
            }
        });
        return inflatedView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the profile button when the cached profile is marked "1"; nothing here makes it
        // visible again.
        if (PrefData.getInstance(requireContext()).getUserInfo().getIs_complete().equals("1")) {
            binding.completeProfileAction.setVisibility(View.GONE);
        }

    }

    /**
     * Each call builds a new full-screen, transparent, non-cancelable dialog and overwrites
     * alertAnimatedDialog, so closeAnimatedLoading reaches only the latest one.
     */
    private void showAnimatedLoading() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        View layoutView = View.inflate(requireContext(), R.layout.loading_dialog, null);
        dialogBuilder.setView(layoutView);
        alertAnimatedDialog = dialogBuilder.create();
        alertAnimatedDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertAnimatedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertAnimatedDialog.setCancelable(false);
        alertAnimatedDialog.show();
    }

    /**
     * Does nothing when no dialog was created or it has already closed.
     */
    private void closeAnimatedLoading() {
        if (alertAnimatedDialog != null && alertAnimatedDialog.isShowing()) {
            alertAnimatedDialog.cancel();
        }
    }

    /**
     * Non-cancelable, so it closes only through closePopupMsg, which the 3000 ms handler calls.
     */
    public void popupMsg(String title, String msg) {
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(requireContext());
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(msg);
        popUpAlertDialog = dialogBuilder.create();
        popUpAlertDialog.setCancelable(false);
        popUpAlertDialog.show();
    }

    public void closePopupMsg() {
        if (popUpAlertDialog != null && popUpAlertDialog.isShowing()) {
            popUpAlertDialog.dismiss();
        }
    }

    /**
     * Uses the progressDialog created in onCreateView, so it must be called after the view exists.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The null check covers calls made before onCreateView created the dialog.
     */
    void closeDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
