/*
 * Takes one chosen policy offer from the screen that opens it through to a recorded payment. It
 * does this by chaining screens, network requests and event handlers. Arguments packed by
 * newInstance are read in onCreate. onCreateView then renders the selected variant and wires every
 * button. A value change in the shared view model starts the eKYC save; a matching reply to that
 * save starts proposal creation. Replies to the photo upload, proposal and payment requests arrive
 * at the @Subscribe handlers, which store the ids that the later payment step reads. Fields such
 * as proposalID, transactionId and amount hold real values only after the step that sets them has
 * run.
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
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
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
import com.torriren.easylife.databinding.FragmentViewPolicySummaryBinding;
import com.torriren.easylife.events.GetProposalCreate;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.events.UploadProfilePictureEvent;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.Policy;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the summary of one policy offer, either "noRefund" or "fullRefund", and drives the
 * purchase flow: profile and selfie checks, nominee update, eKYC save once the shared OTP result
 * becomes 1, proposal creation, terms agreement, SyviNo payment, and finally recording the
 * payment with the backend.
 */
public class ViewPolicySummaryFragment extends CoreFragment {

    /**
     * Inflated in onCreateView. Every method that writes to a view goes through it, so those
     * methods must run after onCreateView.
     */
    private FragmentViewPolicySummaryBinding binding;
    /**
     * Scoped to the host activity, so other fragments in that activity share this instance and its
     * verify-OTP result with this screen.
     */
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    /**
     * One dialog reused by showDialog and closeDialog for the upload, proposal and payment waits;
     * it is created anew with each view.
     */
    private ProgressDialog progressDialog;

    /**
     * Read once when the view is built and checked by the complete-profile button; buyPolicy and
     * onResume read preferences again instead of using it.
     */
    private User user;

    private Policy policy;
    private Integer sumAssured;
    private Integer term;
    /**
     * Chooses the variant: "noRefund" or "fullRefund" selects which policy prices, product number
     * and labels are used throughout.
     */
    private String forPage;
    /**
     * Stays 0 until onCreateView sets 4 for "fullRefund" or 3 for "noRefund"; it is then sent with
     * the proposal and handed to the nominee screen.
     */
    int productID=0;
    /**
     * Both ids are filled only by onGetProposalApiEvent from the proposal response; transactionId
     * goes into the payment model and both go to makePayment.
     */
    String proposalID;
    String transactionId;
    String premium="0";
    /**
     * Set from the variant's total just before payment; only its integer part is sent, so 1020.75
     * becomes 1020.
     */
    Double amount = 0.0;

    /**
     * Argument keys written by newInstance and read back by onCreate; the two must agree.
     */
    private static final String POLICY = "policy";
    private static final String SUM_ASSURED = "sumAssured";
    private static final String TERM = "term";
    private static final String FOR_PAGE = "forPage";

    /**
     * Refilled by the permission callback with the requested permissions that are still not
     * granted.
     */
    private final ArrayList<String> permissionList = new ArrayList<>();
    private final ArrayList<String> permissionsList = new ArrayList<>();

    /**
     * Requested below API 33, where storage access still uses the read and write external storage
     * permissions.
     */
    private final String[] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Used from API 33 on, where the media-specific read permissions take the place of the storage
     * ones.
     */
    public static String[] permissions_android13 = new String[] {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA
    };

    /**
     * Path the camera app writes the photo to; set in openCamera and read again in the capture
     * callback to decode the image.
     */
    private String pictureImagePath;
    AlertDialog alertDialog;
    /**
     * Set after a successful upload so a later tap opens the profile form, even though the user
     * field read earlier still has no photo path.
     */
    private boolean isImageUploaded = false;

    /**
     * Kept in a field so the delayed task in the complete-profile handler can dismiss the selfie
     * prompt it showed.
     */
    private AlertDialog popUpAlertDialog;

    protected final GlobalActivityResult<Intent, ActivityResult> activityLauncher = GlobalActivityResult.registerActivityForResult(this);

    /**
     * Packs the values into the argument bundle so they are restored when the system recreates the
     * fragment; Policy must be Serializable for putSerializable.
     */
    public static ViewPolicySummaryFragment newInstance(Policy policy, int sumAssured, int term, String forPage) {
        ViewPolicySummaryFragment fragment = new ViewPolicySummaryFragment();
        Bundle args = new Bundle();
        args.putSerializable(POLICY, policy);
        args.putInt(SUM_ASSURED, sumAssured);
        args.putInt(TERM, term);
        args.putString(FOR_PAGE, forPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments every field stays null. A null forPage would then make the switch in
        // onCreateView throw a NullPointerException.
        if (getArguments() != null) {
            this.policy = (Policy)getArguments().getSerializable(POLICY);
            this.sumAssured = getArguments().getInt(SUM_ASSURED);
            this.term = getArguments().getInt(TERM);
            this.forPage = getArguments().getString(FOR_PAGE);
        }
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_policy_summary, container, false);
        progressDialog = new ProgressDialog(getActivity());
        // Wires the agree and cancel buttons of the terms layout, which onGetProposalApiEvent
        // makes visible later.
        initUI();

        // Any other value leaves productID at 0 and the summary views unfilled.
        switch (forPage) {
            case "fullRefund":
                productID = 4;
                populateFullRefund();
                break;
            case "noRefund":
                populateNoRefund();
                productID = 3;
                break;
        }
        // When another screen sets the result to 1, the eKYC data is saved. The value is then
        // reset to 0 because LiveData hands its latest value to each new observer, and a recreated
        // view would otherwise submit again.
        easyLifeSharedViewModel.getVerifyOTPSuccessResult().observe(getViewLifecycleOwner(), verifyOTPSuccess -> {
            if (verifyOTPSuccess == 1) {
                postEKYCSaveData();
                easyLifeSharedViewModel.setVerifyOTPSuccessResult(0);
            }
        });
        user = PrefData.getInstance(requireContext()).getUserInfo();

        binding.btnBuyNow.setOnClickListener(v -> buyPolicy());

        // A user with no stored photo who has not uploaded one here is first asked for a selfie.
        // Everyone else goes straight to the profile form.
        binding.btnCompleteProfile.setOnClickListener(v -> {
            if((user.getPhoto_path() == null || user.getPhoto_path().equals("")) && !isImageUploaded) {
                popupMsg("Take Selfie","Please capture your image");
                // The prompt stays up for three seconds. The permission check then either asks for
                // what is missing or opens the camera.
                new Handler().postDelayed(() -> {
                    closePopupMsg();
                    // TIRAMISU is API 33, where the media permissions take the place of the
                    // storage ones.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        checkPermissionsForAndroid13();
                    } else {
                        checkPermissions();
                    }
                }, 3000);
            } else {
                // Adds the form over the whole content area and pushes it on the back stack, so
                // Back removes it and shows this summary again.
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations( android.R.anim.fade_in, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right )
                        .add(android.R.id.content, new ProfileUpdateWithNIDFragment())
                        .addToBackStack(null)
                        .setReorderingAllowed(true)
                        .commit();
            }
        });

        binding.txtBackBtn.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
        return binding.getRoot();
    }

    /**
     * Requests only the permissions not yet granted. For example, with the camera allowed but both
     * storage permissions denied, the launcher receives a two-element array. If nothing is
     * missing, the camera opens right away.
     */
    private void checkPermissions() {
        final List<String> missingPermissions = new ArrayList<>();

        for (String permission : permissions) {
            boolean status = hasPermission(requireContext(), permission);
            if(!status) missingPermissions.add(permission);
        }

        if (!missingPermissions.isEmpty()) {
            // The launcher takes a String array, so the missing list is copied into one of the
            // same size.
            String[] permissions = new String[missingPermissions.size()];
            for (int i = 0; i < missingPermissions.size(); i++) {
                permissions[i] = missingPermissions.get(i);
            }
            permissionsLauncher.launch(permissions);
        }
        else {
            openCamera();
        }
    }

    /**
     * Same check as checkPermissions, but over the API 33 set.
     */
    private void checkPermissionsForAndroid13() {
        final List<String> missingPermissions = new ArrayList<>();

        for (String permission : permissions_android13) {
            boolean status = hasPermission(requireContext(), permission);
            if(!status) missingPermissions.add(permission);
        }

        if (!missingPermissions.isEmpty()) {
            String[] permissions = new String[missingPermissions.size()];
            for (int i = 0; i < missingPermissions.size(); i++) {
                permissions[i] = missingPermissions.get(i);
            }
            permissionsLauncher.launch(permissions);
        }
        else {
            openCamera();
        }
    }

    /**
     * Converts the given list into an array. A non-empty array is sent to the permission launcher;
     * an empty one opens the camera directly.
     */
    private void askForPermissions(final ArrayList<String> permissionsList) {
        final int size = permissionsList.size();
        final String[] permissions = new String[size];
        for (int i = 0; i < size; i++)
            permissions[i] = permissionsList.get(i);

        if (permissions.length > 0) {
            permissionsLauncher.launch(permissions);
        } else {
            openCamera();
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state. The callback checks each requested permission with
     * hasPermission and keeps the ones still denied. Any denial shows the settings dialog; if none
     * are denied, the camera opens.
     */
    ActivityResultLauncher<String[]> permissionsLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        permissionList.clear();
                        for (String permission : result.keySet()) {
                            if (!hasPermission(requireContext(), permission)) {
                                permissionList.add(permission);
                            }
                        }
                        if (permissionList.size() > 0) {
                            showPermissionDialog();
                        } else
                            openCamera();
                    });

    /**
     * Offers only a Settings button, which opens this app's details page built from its package
     * name so the user can grant permissions by hand.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder
                .setTitle("Permission required")
                .setMessage("Some permissions are need to be allowed to use this app without any problems.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                    startActivity(intent);
                });
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    private boolean hasPermission(final Context context, final String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a file name from a "yyyyMMdd_HHmmss" timestamp plus "_easylife.jpg". The file goes in
     * the app's external pictures directory and is exposed through FileProvider. The authority
     * string must match a provider declared in the manifest, or getUriForFile throws.
     */
    private void openCamera() {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());

        String imageFileName = timeStamp + "_easylife.jpg";
        pictureImagePath = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageFileName;
        File file = new File(pictureImagePath);
        Uri outputFileUri = FileProvider.getUriForFile(
                requireContext(),
                "com.torriren.easylife.fileprovider",
                file);

        Intent cameraIntent;
        // Front-camera hint extras are added only when the device reports a front camera;
        // otherwise a plain capture intent is used.
        if (requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        } else {
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }

        // With EXTRA_OUTPUT the camera writes the full image to the file, which is why the result
        // is read from pictureImagePath and not from the returned intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

        // On success the saved file is decoded, resized with 500 as the size argument, and
        // uploaded. When offline nothing is sent and no dialog appears. The reply comes back as
        // UploadProfilePictureEvent.
        activityLauncher.launch(cameraIntent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Bitmap bitmap = BitmapFactory.decodeFile(new File(pictureImagePath).getAbsolutePath());
                if (NetworkUtils.isConnected(requireContext())) {
                    showDialog("Please wait...");
                    ApiClient_.getInstance_(requireContext()).uploadProfilePicture(ProjectUtils.getResizedBitmap(bitmap, 500));
                }
            }
        });
    }
    /**
     * Closes the wait dialog opened in the capture callback. A successful upload records the flag
     * and opens the profile form; a failed one shows the error and logs it.
     */
    @Subscribe
    public void onUploadProfilePictureApiEvent(UploadProfilePictureEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            isImageUploaded = true;
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations( android.R.anim.fade_in, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right )
                    .add(android.R.id.content, new ProfileUpdateWithNIDFragment())
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();
        } else {
            UIUtils.alert(requireContext(), event.getErrorMessage());
            Tracer.e(event.getErrorMessage());
        }
    }

    /**
     * Reads the user, nominee and guardian NID data stored in preferences and sends them together
     * as one eKYC payload. Only the exact reply message "Submitted EKYC information" goes on to
     * createProposal; any other message is just shown as a toast. requireNonNull throws if the
     * reply has no message entry.
     */
    private void postEKYCSaveData() {
        UserBasicInfo userNIDInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
        NomineeBasicInfo nomineeBasicInfo = PrefData.getInstance(requireContext()).getNomineeNIDInfo();
        GuardianBasicInfo guardianBasicInfo = PrefData.getInstance(requireContext()).getGuardianNIDInfo();


        PostEKYCData postEKYCData = new PostEKYCData();
        postEKYCData.setUserBasicInfo(userNIDInfo);
        postEKYCData.setNomineeBasicInfo(nomineeBasicInfo);
        postEKYCData.setGuardianBasicInfo(guardianBasicInfo);

        easyLifeSharedViewModel.saveEKYCLiveData(postEKYCData).observe(getViewLifecycleOwner(), saveResponse -> {
            if (Objects.requireNonNull(saveResponse.get("message")).equals("Submitted EKYC information")) {
                UIUtils.toast(requireContext(), saveResponse.get("message"));
                createProposal();
            } else {
                UIUtils.toast(requireContext(), saveResponse.get("message"));
            }
        });
    }

    /**
     * The request id is the stored user id, an underscore and the current epoch milliseconds; for
     * user 57 that is "57_" followed by the millisecond count. The id is set on the NID info
     * object and read back from it for the call. The reply arrives as a GetProposalCreate event,
     * which closes the dialog shown here.
     */
    private void createProposal() {
        showDialog("Creating Proposal...");
        Date currentTime = Calendar.getInstance().getTime();
        long timestamp = currentTime.getTime();

        UserBasicInfo userNIDInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
        String requestID = PrefData.getInstance(requireContext()).getEasyLifeUserID()+"_"+timestamp;
        userNIDInfo.setRequestID(requestID);

        // Both branches send the same stamp cost, sum assured and term. They differ only in the
        // premium: the first price for "noRefund" and the second price otherwise.
        if(forPage.equals("noRefund")) {
            ApiClient_.getInstance_(getContext()).createProposal(userNIDInfo.getRequestID(), productID, userNIDInfo.getNID(),
                    PrefData.getInstance(requireContext()).getUserContactNumber(), PrefData.getInstance(requireContext()).getUserEmail(),
                    "BANGLADESH", sumAssured, term, policy.getPremium(), policy.getStampCost(), "0");
        } else {
            ApiClient_.getInstance_(getContext()).createProposal(userNIDInfo.getRequestID(), productID, userNIDInfo.getNID(),
                    PrefData.getInstance(requireContext()).getUserContactNumber(), PrefData.getInstance(requireContext()).getUserEmail(),
                    "BANGLADESH", sumAssured, term, policy.getSecondPremium(), policy.getStampCost(), "0");
        }
    }

    /**
     * The agree button starts payment. The cancel button only shows the disagreement message and
     * leaves the terms layout in place.
     */
    void initUI() {
        Button buttonAgree = ((Button) binding.layoutTermsCondition.findViewById(R.id.buttonAgree));
        Button buttonCancel = ((Button) binding.layoutTermsCondition.findViewById(R.id.buttonCancel));

        buttonAgree.setOnClickListener(v -> {
            proceedToBuyPolicy();
        });

        buttonCancel.setOnClickListener(v -> {
            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.msg_declaritionDisagree));
        });
    }

    /**
     * Prices arrive as strings. They are parsed as doubles and cast to long to drop the fraction,
     * so "1250.60" is shown as 1250. A null or non-numeric string throws. Digits pass through
     * replaceNonstandardDigits before display.
     */
    void populateNoRefund() {
        long premiumVal = (long) Double.parseDouble(policy.getPremium());
        long stampCostVal = (long) Double.parseDouble(policy.getStampCost());
        long totalPreiumVal = (long) Double.parseDouble(policy.getTotal());

        binding.txtProductName.setText(policy.getProductName());
        binding.txtYearlyPremium.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(premiumVal+"")));
        binding.txtCoverageAmount.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(sumAssured))));
        binding.txtStampFee.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(stampCostVal+"")));
        binding.txtPolicyTermCoverage.setText(String.format("%s%s",LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(term)),requireActivity().getResources().getString(R.string.txt_years)));
        binding.txtTotal.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(totalPreiumVal+"")));
        premium = policy.getPremium();
        binding.txtPremiumRefund.setText(requireActivity().getResources().getString(R.string.txt_no));
        binding.txtSurrenderValue.setText(requireActivity().getResources().getString(R.string.txt_no));
    }

    /**
     * Same layout as populateNoRefund, but it reads the second product's name, premium and total,
     * and marks premium refund and surrender value as available.
     */
    void populateFullRefund() {
        long premiumVal = (long) Double.parseDouble(policy.getSecondPremium());
        long stampCostVal = (long) Double.parseDouble(policy.getStampCost());
        long totalPreiumVal = (long) Double.parseDouble(policy.getSecondTotal());

        binding.txtProductName.setText(policy.getSecondProductName());
        binding.txtYearlyPremium.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(premiumVal+"")));
        binding.txtCoverageAmount.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(sumAssured))));
        binding.txtStampFee.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(stampCostVal+"")));
        binding.txtPolicyTermCoverage.setText(String.format("%s%s",LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(term)),requireActivity().getResources().getString(R.string.txt_years)));
        binding.txtTotal.setText(String.format("%s%s",requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(totalPreiumVal+"")));
        premium = policy.getSecondPremium();
        binding.txtPremiumRefund.setText(requireActivity().getResources().getString(R.string.txt_yes));
        binding.txtSurrenderValue.setText(requireActivity().getResources().getString(R.string.txt_yes));
    }

    /**
     * Rereads the stored user, so changes made in the profile form count here. Only an is_complete
     * of exactly "0" blocks at the first check; a missing or empty marital status blocks at the
     * second. Otherwise the nominee screen opens with productID.
     */
    void buyPolicy() {
        User user = PrefData.getInstance(requireContext()).getUserInfo();

        if (user.getIs_complete().equals("0")) {
            UIUtils.toast(requireContext(), "Update your profile to buy policy");
        }
        else if (user.getMarital_status() == null || user.getMarital_status().equals("")) {
            UIUtils.toast(requireContext(), "Please complete your profile registration");
        }
        else {
            Long productId;
            if(policy.getId()== null) {
                productId = -1L;
            }
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations( android.R.anim.fade_in, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.slide_out_right )
                    .add(android.R.id.content, NomineeUpdateWithNIDFragment.newInstance(productID))
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();
        }
    }

    /**
     * Checked on every resume, so returning from the profile form hides the button once
     * is_complete becomes "1". Nothing here shows the button again.
     */
    @Override
    public void onResume() {
        super.onResume();
        User user = PrefData.getInstance(requireContext()).getUserInfo();
        if (user.getIs_complete().equals("1")) {
            binding.btnCompleteProfile.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the terms are agreed to, after a proposal has supplied transactionId. The payable
     * total follows the variant and is sent as an integer string, so 1020.5 is sent as "1020".
     * When offline only an alert is shown.
     */
    void proceedToBuyPolicy() {

        if (NetworkUtils.isConnected(getActivity())) {

            if(forPage.equals("noRefund")) {
                amount = Double.parseDouble(policy.getTotal());
            } else {
                amount = Double.parseDouble(policy.getSecondTotal());
            }

            MandatoryFieldModel mandatoryFieldModel = new MandatoryFieldModel(
                    Constants.STORE_ID, //your store id
                    Constants.STORE_PASSWORD, //your store password
                    String.valueOf(amount.intValue()), //total amount
                    transactionId, //transaction id must be unique for each transaction
                    "BDT", //currency .ie, USD, BDT
                    Constants.SSL_SDK_TYPE,
                    "bank_list"
            );

            // The payment result comes back through this listener. Only a transaction whose risk
            // level is "0" is reported to the backend through makePayment. The wait dialog shown
            // after that call is closed by onMakePaymentApiEvent.
            PayUsingSyviNo.getInstance().setData(getActivity(), mandatoryFieldModel, new OnPaymentResultListener() {
                @Override
                public void transactionSuccess(TransactionInfo transactionInfo) {
                    if (transactionInfo.getRiskLevel().equals("0")) {
                        Tracer.d("Transaction Successfully completed");
                        ApiClient_.getInstance_(getActivity()).makePayment(proposalID, transactionId, transactionInfo.getCardType(), amount.intValue(), "Android");
                        showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                    } else {
                        // A risky transaction is logged and its risk title shown as a toast; no
                        // payment is recorded.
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
                public void error(int i) {
                    UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_transactionError));
                    switch (i) {
                        case 1013:
                            Tracer.e("User Cancel The Transaction");
                            break;
                        case 1012:
                            Tracer.e("User Input Error");
                            break;
                        case 1011:
                            Tracer.e("Data Parsing Error");
                            break;
                        case 1010:
                            Tracer.e("Internet Connection Error");
                            break;
                        case 2012:
                            Tracer.e("Server Error");
                            break;
                        case 2013:
                            Tracer.e("Network Error");
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }
    }


    /**
     * Closes the "Creating Proposal..." dialog. On success it stores the transaction and proposer
     * ids, shows the terms layout and hides the buy button. It also asks the offers pager, if an
     * instance exists, to update its display.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onGetProposalApiEvent(final GetProposalCreate event) {
        closeDialog();
        if (event.isSuccessful()) {
            transactionId = event.getProposerCreateResponseDTO().getProposerCreateResponse().getTransactionId();
            proposalID = event.getProposerCreateResponseDTO().getProposerCreateResponse().getProposerId();
            binding.layoutTermsCondition.setVisibility(View.VISIBLE);
            binding.btnBuyNow.setVisibility(View.GONE);
            if(CompareOffersPagerFragment.getInstance()!=null){
                CompareOffersPagerFragment.getInstance().setVisiableData();
            }

        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * On success the completion screen is added with an empty TransactionDTO. The cast means the
     * host activity must be a CoreActivity, or a ClassCastException is thrown.
     */
    @Subscribe
    public void onMakePaymentApiEvent(final MakePaymentEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            ((CoreActivity)requireActivity()).addChildFragment(PaymentCompleteFragment_.builder().dto(new TransactionDTO()).build());
        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * Not cancelable, so the user cannot dismiss it while a request runs; each call replaces the
     * message on the same dialog.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Checks for null and for showing, so every event handler can call it even when no dialog is
     * up.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog has no buttons and cannot be cancelled, so only closePopupMsg removes it. Each
     * call replaces the stored reference.
     */
    public void popupMsg(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(title);
        builder.setMessage(message);
        popUpAlertDialog = builder.create();
        popUpAlertDialog.setCancelable(false);
        popUpAlertDialog.show();
    }

    /**
     * Dismisses only the most recently stored popup, and only while it is showing.
     */
    public void closePopupMsg() {
        if (popUpAlertDialog != null && popUpAlertDialog.isShowing()) {
            popUpAlertDialog.dismiss();
        }
    }

}
