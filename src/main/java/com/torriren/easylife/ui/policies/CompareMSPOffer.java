/*
 * Shows a quote for one of two insurance products, picked by policyType, and walks the user from
 * profile completion through proposal creation to payment. A selfie branch checks runtime
 * permissions, captures a photo into app storage, uploads it and then opens the NID profile update
 * screen. When the activity-scoped view model reports a verified OTP, the saved NID, nominee and
 * guardian data are submitted, and only the exact success message leads on to createProposal. The
 * proposal reply arrives through the event bus, stores transactionId and proposalID and reveals
 * the terms panel. The agree button there starts the payment SDK, and a success with risk level
 * "0" records the payment and opens the completion screen.
 */
package com.torriren.easylife.ui.policies;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.quavetec.shebaekyc.data.create_account.CreateAccountResponse;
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
import com.torriren.easylife.events.GetProposalCreate;
import com.torriren.easylife.events.MakePaymentEvent;
import com.torriren.easylife.events.UploadProfilePictureEvent;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.ProjectUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.MSPPremium;
import com.torriren.easylife.models.User;
import com.torriren.easylife.models.dto.TransactionDTO;
import com.torriren.easylife.models.preferenceV2.GuardianBasicInfo;
import com.torriren.easylife.models.preferenceV2.NomineeBasicInfo;
import com.torriren.easylife.models.preferenceV2.PostEKYCData;
import com.torriren.easylife.models.preferenceV2.UserBasicInfo;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.UserPrefs_;
import com.torriren.easylife.profileUpdate.ProfileUpdateWithNIDFragment;
import com.torriren.easylife.ui.ekycNew.NomineeUpdateWithNIDFragment;
import com.torriren.easylife.ui.home.MenuFragment_;
import com.torriren.easylife.ui.kyc.PaymentCompleteFragment_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("NonConstantResourceId")
@EFragment
public class CompareMSPOffer extends CoreFragment {

    /**
     * Premium breakdown for the chosen product. Its basic premium, stamp cost, CI premium, sum
     * assured and total feed both the displayed rows and the proposal and payment calls, so it
     * must be supplied as an argument.
     */
    @FragmentArg
    MSPPremium premium;

    @ViewById
    AppCompatButton btnBuyNow, btnProceed,btnCompleteProfile;

    @ViewById
    TextView txtType;

    @ViewById
    TextView txtProductName, txtStampFee, labelStampFee;

    @ViewById
    TextView txtYearlyPremium, labelYearlyPremium;

    @ViewById
    TextView txtPaymentMode, labelPaymentMode;

    @ViewById
    TextView txtCoverageAmount, labelCoverageAmount;

    @ViewById
    TextView txtPolicyTermCoverage, labelPolicyTermCoverage;

    @ViewById
    TextView txtFullCoverage, labelFullCoverage;

    @ViewById
    TextView txtPremiumRefund, labelPremiumRefund;

    @ViewById
    TextView txtSurrenderValue, labelSurrenderValue;

    @ViewById
    TextView txtCiCoverage;

    @ViewById
    LinearLayout layoutCICoverage, layoutTermsCondition,layoutPremiumRefund;

    @ViewById
    RadioButton radioYes, radioNo;

    @ViewById
    CheckBox checkBoxDeclareation;

    @ViewById
    RadioGroup radio1;

    @ViewById
    RadioButton radioYes2, radioNo2;

    @ViewById
    RadioGroup radio2;

    @ViewById
    RadioButton radioYes3, radioNo3;

    @ViewById
    RadioGroup radio3;

    @ViewById
    RadioButton radioYes4, radioNo4;

    @ViewById
    RadioGroup radio4;

    @ViewById
    RadioButton radioYes5, radioNo5;

    @ViewById
    RadioGroup radio5;

    @ViewById
    TextView txtTotal;

    @ViewById
    TextView labelTotal;

    @ViewById
    TextView txtBack, labelProductName;

    @ViewById
    LinearLayout layoutCICoverageStatus;

    /**
     * Generated preference accessor; onActivityResult reads the mobile number and email from it
     * instead of from PrefData.
     */
    @Pref
    UserPrefs_ userPrefs;

    private User user;
    /**
     * Scoped to the host activity, so other fragments in that activity share this instance; it
     * carries the OTP signal and performs the eKYC save.
     */
    private EasyLifeSharedViewModel easyLifeSharedViewModel;


    /**
     * Policy term in years; it is only displayed with a years suffix and forwarded to the
     * proposal, never used in a calculation here.
     */
    @FragmentArg
    Integer term = 0;

    /**
     * For "msp" and "mspLadies", initUI overwrites this with 5 or 6, so the passed value survives
     * only for another policyType; it goes to the nominee screen and to the proposal.
     */
    @FragmentArg
    int productID = 0;

    /**
     * "msp" or "mspLadies" chooses the rows to fill, the productID and the premium fields
     * createProposal sends; any other value leaves the rows unfilled and createProposal sends
     * nothing.
     */
    @FragmentArg
    String policyType = "msp";

    /**
     * updateUI and updateUIMSPLadies replace this with the premium's sum assured, so the default
     * reaches a proposal only when neither of them has run.
     */
    @FragmentArg
    int sumAssured = 100000;
    /**
     * Both stay null until onGetProposalApiEvent fills them from the proposal reply;
     * proceedToBuyPolicy and its success callback pass them on, and the agree button that starts
     * payment sits in the panel that handler reveals.
     */
    String transactionId, proposalID;
    private ProgressDialog progressDialog;
    /**
     * Set after a successful upload, so the complete-profile button moves on even though the user
     * read in afterViews still holds the old, empty photo path.
     */
    private boolean isImageUploaded = false;

    /**
     * Runs once the views are bound. The progress dialog is created first because showDialog uses
     * it without a null check. The OTP observer sets the value back to 0 after acting, so a 1 that
     * LiveData re-delivers to a new observer does not submit the eKYC data a second time.
     */
    @AfterViews
    void afterViews() {
        progressDialog = new ProgressDialog(requireActivity());
        initUI();

        // Read only once; the click handler below checks this object's photo path, so a photo
        // taken on this screen is seen only through isImageUploaded.
        user = PrefData.getInstance(requireContext()).getUserInfo();
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);

        easyLifeSharedViewModel.getVerifyOTPSuccessResult().observe(getViewLifecycleOwner(), result -> {
            if (result == 1) {
                postEKYCSaveData();
                easyLifeSharedViewModel.setVerifyOTPSuccessResult(0);
            }
        });


        btnCompleteProfile.setOnClickListener(view1 -> {
            // A non-empty stored photo path, or an upload done on this screen, skips the selfie
            // and opens the NID profile update screen over the whole content area with back-stack
            // support.
            if((user.getPhoto_path() != null && !user.getPhoto_path().equals("")) || isImageUploaded){
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                android.R.anim.fade_in,
                                android.R.anim.slide_out_right,
                                android.R.anim.fade_in,
                                android.R.anim.slide_out_right
                        )
                        .add(android.R.id.content, new ProfileUpdateWithNIDFragment())
                        .addToBackStack(null)
                        .setReorderingAllowed(true)
                        .commit();
            }else {
                popupMsg("Take Selfie","Please capture your image");
                // The prompt cannot be dismissed by the user, so it is closed here after 3000 ms.
                // Then Android 13 (TIRAMISU) and later check the media set, and older versions
                // check the storage set; both paths end in openCamera once everything is granted.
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
    }

    /**
     * Requested below Android 13; camera is in both sets.
     */
    private final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Refilled by the launcher callback with the permissions that are still denied after a
     * request.
     */
    private final ArrayList<String> permissionList = new ArrayList<>();
    private final ArrayList<String> permissionsList = new ArrayList<>();
    /**
     * Android 13 split storage reading into per-media-type permissions, so it needs its own set.
     */
    public static String[] permissions_android13 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA
    };

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. The callback ignores the granted flags in the result map and
     * checks each requested permission again. Any that are still denied lead to the settings
     * dialog; otherwise the camera opens.
     */
    ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),(result)->{
                permissionList.clear();

                for (String permission : result.keySet()) {
                    if (!hasPermission(requireContext(), permission)) {
                        permissionList.add(permission);
                    }
                }
                if (permissionList.size() > 0) {
                    showPermissionDialog();
                }else {
                    openCamera();
                }

            }
    );

    /**
     * Requests only the pre-13 permissions not yet granted. For example, with camera granted and
     * both storage permissions missing, the launcher gets two entries. With nothing missing, the
     * system prompt is skipped and the camera opens at once.
     */
    private void checkPermissions() {
        List<String> permissionsRequired = new ArrayList<>();

        for (String permission : permissions) {
            if (!hasPermission(requireContext(), permission)) {
                permissionsRequired.add(permission);
            }
        }

        if (!permissionsRequired.isEmpty()) {
            String[] permissionRequest = new String[permissionsRequired.size()];
            for (int i = 0; i < permissionsRequired.size(); i++) {
                permissionRequest[i] = permissionsRequired.get(i);
            }
            permissionsLauncher.launch(permissionRequest);
        } else {
            openCamera();
        }
    }

    /**
     * Same steps as checkPermissions over permissions_android13; the shared launcher handles the
     * reply for both.
     */
    private void checkPermissionsForAndroid13() {
        List<String> permissionsRequired = new ArrayList<>();

        for (String permission : permissions_android13) {
            if (!hasPermission(requireContext(), permission)) {
                permissionsRequired.add(permission);
            }
        }

        if (!permissionsRequired.isEmpty()) {
            String[] permissionRequest = new String[permissionsRequired.size()];
            for (int i = 0; i < permissionsRequired.size(); i++) {
                permissionRequest[i] = permissionsRequired.get(i);
            }
            permissionsLauncher.launch(permissionRequest);
        } else {
            openCamera();
        }
    }

    /**
     * Copies the list into the array the launcher needs; an empty list opens the camera without a
     * request.
     */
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


    AlertDialog alertDialog;

    /**
     * The only button opens this app's system details page so the user can grant permissions by
     * hand. No result is awaited, so the selfie flow starts again only from another tap on the
     * button.
     */
    private void showPermissionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("Permission required")
                .setMessage("Some permissions are need to be allowed to use this app without any problems.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                });
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * True only when the permission is currently granted for the given context.
     */
    private boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Keeps the target path between starting the camera and its callback, which reopens the image
     * from this path.
     */
    private String pictureImagePath;


    /**
     * Created with the fragment; launch takes the intent together with the callback that receives
     * its result.
     */
    protected final GlobalActivityResult<Intent, ActivityResult> activityLauncher =
            GlobalActivityResult.registerActivityForResult(this);

    /**
     * Builds a file under the app's external Pictures directory named
     * "<yyyyMMdd_HHmmss>_easylife.jpg". Locale.ENGLISH keeps the timestamp digits ASCII whatever
     * the device language.
     */
    private void openCamera() {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = timeStamp + "_" + "easylife.jpg";
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictureImagePath = storageDir.getAbsolutePath() + "/" + imageFileName;
        File file = new File(pictureImagePath);

        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws. A content URI is needed because newer Android versions reject plain file URIs
        // passed to another app.
        Uri outputFileUri = FileProvider.getUriForFile(
                requireContext(),
                "com.torriren.easylife.fileprovider",
                file
        );

        Intent pictureIntent = null;
        // Prefer the front camera for the selfie when the device has one
        if (requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            pictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            pictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            pictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        } else {
            pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }

        // With EXTRA_OUTPUT set, the camera app writes the full-size image to this file instead of
        // returning it in the intent.
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        // Only RESULT_OK is handled, and the image is decoded from the saved file. With no
        // connection, nothing is uploaded and no message appears. The upload reply arrives as
        // UploadProfilePictureEvent.
        activityLauncher.launch(pictureIntent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                File imgFile = new File(pictureImagePath);
                android.graphics.Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                if (NetworkUtils.isConnected(requireContext())) {
                    showDialog("Please wait...");
                    // The bitmap passes through ProjectUtils.getResizedBitmap with 500 before
                    // upload; the progress dialog stays up until the upload event closes it.
                    final Bitmap resizedBitmap = ProjectUtils.getResizedBitmap(myBitmap, 500);
                    ApiClient_.getInstance_(requireContext()).uploadProfilePicture(resizedBitmap);
                }
            }
        });
    }

    /**
     * Closes the upload progress dialog. On success it records the upload and opens the same
     * profile update screen as the button's direct path; on failure it alerts and logs the
     * returned message.
     */
    @Subscribe
    public void onUploadProfilePictureApiEvent(final UploadProfilePictureEvent event) {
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
                    .setReorderingAllowed(true)
                    .commit();
        } else {
            UIUtils.alert(requireContext(), event.getErrorMessage());
            Tracer.e(event.getErrorMessage());
        }
    }

    /**
     * Puts the user, nominee and guardian NID data saved in PrefData into one PostEKYCData and
     * submits it through the view model. Only the exact text "Submitted EKYC information" counts
     * as success and goes on to createProposal; any other message is just toasted. A reply without
     * a "message" key makes requireNonNull throw.
     */
    private void postEKYCSaveData() {

        UserBasicInfo userBasicInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
        NomineeBasicInfo nomineeNIDInfo = PrefData.getInstance(requireContext()).getNomineeNIDInfo();
        GuardianBasicInfo guardianNIDInfo = PrefData.getInstance(requireContext()).getGuardianNIDInfo();

        PostEKYCData postEKYCData = new PostEKYCData();

        postEKYCData.setUserBasicInfo(userBasicInfo);
        postEKYCData.setNomineeBasicInfo(nomineeNIDInfo);
        postEKYCData.setGuardianBasicInfo(guardianNIDInfo);

        easyLifeSharedViewModel.saveEKYCLiveData(postEKYCData).observe(getViewLifecycleOwner(),stringStringMap -> {
            if (Objects.requireNonNull(stringStringMap.get("message")).equals("Submitted EKYC information")){

                UIUtils.toast(requireContext(), stringStringMap.get("message"));

                createProposal();
            }else{
                UIUtils.toast(requireContext(), stringStringMap.get("message"));
            }
        });

    }

    /**
     * Shows the progress dialog and sends the NID request ID, NID, stored phone and email,
     * country, sumAssured, term and premium figures. "msp" sends "0" as the last field.
     * "mspLadies" sends the CI premium there, and only when the NID gender is "female" in any
     * letter case; otherwise the dialog closes and a female-only alert shows. The reply arrives as
     * GetProposalCreate.
     */
    private void createProposal() {

        showDialog("Creating Proposal...");
        UserBasicInfo userBasicInfo = PrefData.getInstance(requireContext()).getUserNIDInfo();
        if (policyType.equals("msp")) {
            ApiClient_.getInstance_(getContext()).createProposal(userBasicInfo.getRequestID(), productID, userBasicInfo.getNID(), PrefData.getInstance(requireContext()).getUserContactNumber(), PrefData.getInstance(requireContext()).getUserEmail() ,"BANGLADESH", sumAssured, term, premium.getBasicPremium()+"", premium.getStampCost(), "0");
        }
        else if (policyType.equals("mspLadies")) {
            if (userBasicInfo.getGENDER().equalsIgnoreCase("female")) {
                ApiClient_.getInstance_(getContext()).createProposal(userBasicInfo.getRequestID(), productID, userBasicInfo.getNID(), PrefData.getInstance(requireContext()).getUserContactNumber(),
                        PrefData.getInstance(requireContext()).getUserEmail(), "BANGLADESH", sumAssured, term, premium.getBasicPremium() + "", premium.getStampCost(), premium.getCiPremium()+"");
            }else {
                closeDialog();
                UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.create_OnlyFemale));
            }
        }
    }


    //////////////////////////////////INIT UI/////////////////////////////
    @UiThread
    void initUI() {
        // The shared labels are set first, and the coverage row is relabelled for this product.
        labelYearlyPremium.setText(requireActivity().getResources().getString(R.string.label_monthlyPremium));
        labelCoverageAmount.setText(requireActivity().getResources().getString(R.string.label_coverageAmountPayableMSP));
        layoutPremiumRefund.setVisibility(View.GONE);
        // Each case sets productID after filling the rows. A policyType matching neither case
        // fills nothing and keeps the productID argument.
        switch (policyType) {
            case "msp":
                updateUI();
                productID = 5;
                break;
            case "mspLadies":
                updateUIMSPLadies();
                productID = 6;
                break;
        }

        // Both buttons live inside the terms panel. Agree starts payment; cancel only shows the
        // disagreement alert and leaves the panel open.
        Button btnAgree = layoutTermsCondition.findViewById(R.id.buttonAgree);
        Button btnCancel = layoutTermsCondition.findViewById(R.id.buttonCancel);
        btnAgree.setOnClickListener(view -> {
            proceedToBuyPolicy();
        });

        btnCancel.setOnClickListener(view -> {
            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.msg_declaritionDisagree));
        });

    }


    ////////////////////////////////////////   PAYMENT PROCESS   //////////////////////
    private void proceedToBuyPolicy() {
        // getTotal() is parsed through its string form and then truncated by intValue. For
        // example, a total of 1234.75 is charged as "1234" BDT, and the same 1234 is later
        // reported to makePayment. Without a connection, the method only alerts.
        if (NetworkUtils.isConnected(getActivity())) {
            Double amount = Double.parseDouble(premium.getTotal().toString());
            MandatoryFieldModel syviNoInitialization = new MandatoryFieldModel(Constants.STORE_ID, Constants.STORE_PASSWORD,
                    String.valueOf(amount.intValue()), transactionId, "BDT", Constants.SSL_SDK_TYPE, "bank_list");

            PayUsingSyviNo.getInstance().setData(getActivity(), syviNoInitialization, new OnPaymentResultListener() {
                @Override
                public void transactionSuccess(TransactionInfo transactionInfo) {
                    // Only risk level "0" records the payment. makePayment sends proposalID,
                    // transactionId, the card type and the truncated amount, and the progress
                    // dialog waits for MakePaymentEvent. Any other level toasts the risk title and
                    // records nothing.
                    if (transactionInfo.getRiskLevel().equals("0")) {
                        Tracer.d("Transaction Successfully completed");
                        ApiClient_.getInstance_(requireActivity()).makePayment(proposalID, transactionId, transactionInfo.getCardType(), amount.intValue(), "Android");
                        showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
                    } else {
                        Tracer.e("Transaction in risk. Risk Title : " + transactionInfo.getRiskTitle().toString());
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
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_transactionError));
                    switch (errorCode) {
                        case 2012:
                            Tracer.e("Server Error");
                            break;
                        case 2013:
                            Tracer.e("Network Error");
                            break;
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
                    }
                }
            });

        } else {
            UIUtils.alert(getActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }

    }


    /**
     * Fills the "msp" rows. Each money value is the currency label followed by the number passed
     * through replaceNonstandardDigits.
     */
    void updateUI() {
        txtProductName.setText(requireActivity().getResources().getString(R.string.label_msp));
        txtYearlyPremium.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(premium.getBasicPremium()))));
        sumAssured = ((int) (premium.getSumAssured() / 100000)) * 100000;
        // sumAssured ends up as the premium's sum assured, unchanged; the coverage row shows this
        // value and the proposal calls send it.
        sumAssured = (premium.getSumAssured());
        txtCoverageAmount.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(getActivity()).replaceNonstandardDigits(String.valueOf(sumAssured))));
        txtStampFee.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(premium.getStampCost())));
        // The term is followed by the years string, so a term of 10 shows as the localised 10 plus
        // that suffix.
        txtPolicyTermCoverage.setText(String.format("%s%s", LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(term)), requireActivity().getResources().getString(R.string.txt_years)));
        txtTotal.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(premium.getTotal()))));
        layoutCICoverageStatus.setVisibility(View.VISIBLE);
        txtPremiumRefund.setText(requireActivity().getResources().getString(R.string.txt_no));
        txtSurrenderValue.setText(requireActivity().getResources().getString(R.string.txt_yes));
    }

    /**
     * Differs from updateUI in that it sets the product-type label. The stamp-fee row is
     * relabelled to show the CI premium instead of the stamp cost, and the CI coverage row is
     * shown with the CI sum assured.
     */
    void updateUIMSPLadies() {
        txtType.setText(requireActivity().getResources().getString(R.string.label_mspLadies));
        txtProductName.setText(requireActivity().getResources().getString(R.string.label_mspLadies));
        txtYearlyPremium.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(premium.getBasicPremium()))));
        sumAssured = ((int) (premium.getSumAssured() / 100000)) * 100000;
        sumAssured = (premium.getSumAssured());
        txtCoverageAmount.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(sumAssured))));
        labelStampFee.setText(requireActivity().getResources().getString(R.string.label_ciPremium));
        txtStampFee.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(premium.getCiPremium()))));
        txtPolicyTermCoverage.setText(String.format("%s%s", LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(term)), getActivity().getResources().getString(R.string.txt_years)));
        txtTotal.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(premium.getTotal()))));
        txtCiCoverage.setText(String.format("%s%s", requireActivity().getResources().getString(R.string.txt_bdt), LocaleUtils_.getInstance_(requireActivity()).replaceNonstandardDigits(String.valueOf(premium.getCiSumAssured()))));
        layoutCICoverage.setVisibility(View.VISIBLE);
        layoutCICoverageStatus.setVisibility(View.VISIBLE);
        txtPremiumRefund.setText(getActivity().getResources().getString(R.string.txt_no));
        txtSurrenderValue.setText(getActivity().getResources().getString(R.string.txt_yes));

    }

    /**
     * Hands a new menu fragment to the host's popChildFragment; the host must be a CoreActivity or
     * the cast throws.
     */
    @Click
    void txtBack() {
        ((CoreActivity) requireActivity()).popChildFragment(MenuFragment_.builder().build());
    }

    /**
     * Reads the user afresh from PrefData, so a profile finished on another screen counts. The
     * checks run in order: an incomplete profile (is_complete "0"), then a user stored as exactly
     * "MALE" on "mspLadies", then a required non-empty marital status. Only after all three does
     * the nominee screen open with productID.
     */
    @Click
    void btnBuyNow() {
        User user = PrefData.getInstance(requireContext()).getUserInfo();
        if (user.getIs_complete().equals("0")){
            UIUtils.toast(requireContext(), "Update your profile to buy policy");
        }
        else if (policyType.equals("mspLadies") && user.getGender().equals("MALE")) {
            UIUtils.toast(requireContext(), requireActivity().getResources().getString(R.string.msg_notAllowedPurchaseForMale));
        }
        else {
            if (user.getMarital_status() != null && !user.getMarital_status().equals("")){
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                android.R.anim.fade_in,
                                android.R.anim.slide_out_right,
                                android.R.anim.fade_in,
                                android.R.anim.slide_out_right
                        )
                        .add(android.R.id.content, NomineeUpdateWithNIDFragment.newInstance(productID))
                        .addToBackStack(null)
                        .setReorderingAllowed(true)
                        .commit();
            }else {
                UIUtils.toast(requireContext(), "Please complete your profile registration");
            }
        }
    }

    /**
     * Handles a result that carries a CreateAccountResponse under "RETURN_DATA". The request ID,
     * NID and gender come from that response, while phone and email come from userPrefs. The
     * product rules match createProposal: "0" CI premium for "msp", and the female-only check for
     * "mspLadies". Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));

            CreateAccountResponse createAccountResponse = data.getParcelableExtra("RETURN_DATA");
            Log.e("DATALINK", "onActivityResult: " + createAccountResponse.getCreateAccountResult().getCustomerInfoResult().getREQUESTID() + " " + userPrefs.mobile().get());
            if (policyType.equals("msp")) {
                ApiClient_.getInstance_(getContext()).createProposal(createAccountResponse.getCreateAccountResult().getCustomerInfoResult().getREQUESTID(),
                        productID, createAccountResponse.getCreateAccountResult().getCustomerInfoResult().getNID(),
                        userPrefs.mobile().get(), userPrefs.email().get()
                        , "BANGLADESH", sumAssured, term, premium.getBasicPremium() + "",
                        premium.getStampCost(), "0");
            } else if (policyType.equals("mspLadies")) {
                if (createAccountResponse.getCreateAccountResult().getCustomerInfoResult().getGENDER().equalsIgnoreCase("female")) {
                    ApiClient_.getInstance_(getContext()).createProposal(createAccountResponse.getCreateAccountResult().getCustomerInfoResult().getREQUESTID(), productID,
                            createAccountResponse.getCreateAccountResult().getCustomerInfoResult().getNID(),
                            userPrefs.mobile().get(), userPrefs.email().get(), "BANGLADESH",
                            sumAssured, term, premium.getBasicPremium() + "",
                            premium.getStampCost(), premium.getCiPremium() + "");
                } else {
                    closeDialog();
                    UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.create_OnlyFemale));
                }
            }
        }
    }

    /**
     * Closes the progress dialog. On success it stores the transaction and proposer IDs, shows the
     * terms panel and hides the buy button, so the agree button now pays against those IDs; a
     * failure only alerts.
     */
    @Subscribe
    public void onGetProposalApiEvent(final GetProposalCreate event) {
        closeDialog();
        if (event.isSuccessful()) {
            transactionId = event.getProposerCreateResponseDTO().getProposerCreateResponse().getTransactionId();
            proposalID = event.getProposerCreateResponseDTO().getProposerCreateResponse().getProposerId();
            layoutTermsCondition.setVisibility(View.VISIBLE);
            btnBuyNow.setVisibility(View.GONE);
        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    /**
     * After the payment is recorded, the host loads the completion screen with a new, empty
     * TransactionDTO; a failure alerts with the returned message.
     */
    @Subscribe
    public void onMakePaymentApiEvent(final MakePaymentEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            ((CoreActivity) requireActivity()).loadChildFragment(PaymentCompleteFragment_.builder().dto(new TransactionDTO()).build());
        } else {
            UIUtils.alert(requireActivity(), event.getErrorMessage());
        }
    }

    /**
     * Runs on every resume and reads the user again, hiding the complete-profile button once the
     * stored is_complete is "1".
     */
    @Override
    public void onResume() {
        super.onResume();
        User user = PrefData.getInstance(requireContext()).getUserInfo();
        if (user.getIs_complete().equals("1")){
            btnCompleteProfile.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the single dialog built in afterViews and replaces its message; calling it before
     * afterViews would hit a null dialog.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog is absent or already dismissed, so event handlers can call it
     * whether or not showDialog ran.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Holds only the most recent prompt, which closePopupMsg dismisses.
     */
    private AlertDialog popUpAlertDialog;

    /**
     * The prompt has no buttons and cannot be cancelled, so it stays until closePopupMsg runs.
     */
    public void popupMsg(String title, String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(title).setMessage(msg);
        popUpAlertDialog = builder.create();
        popUpAlertDialog.setCancelable(false);
        popUpAlertDialog.show();
    }

    /**
     * Does nothing when no prompt exists or it is already closed.
     */
    public void closePopupMsg(){
        if (popUpAlertDialog!=null && popUpAlertDialog.isShowing()){
            popUpAlertDialog.dismiss();
        }
    }
}
