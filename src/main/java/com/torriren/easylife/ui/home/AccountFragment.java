/*
 * Shows the stored user's profile, lets the name and email be edited and sent to the server, and
 * takes a selfie as the new profile picture. After the views are bound, afterViews reads the User
 * from PrefData, fills and locks the fields, and shows the photo with Glide or a default avatar.
 * Each server call goes through ApiClient_ and opens a wait dialog. The answer comes back as an
 * event to a @Subscribe handler, which closes the dialog and, on success, fetches the user again.
 * The selfie path runs from a tap through a timed prompt, a permission check and the camera app,
 * whose picture is rotated, shown and uploaded.
 */
package com.torriren.easylife.ui.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.commons.GlobalActivityResult;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.events.GetUserProfileEvent;
import com.torriren.easylife.events.UpdateProfileEvent;
import com.torriren.easylife.events.UploadProfilePictureEventFromProfile;
import com.torriren.easylife.handlers.UserHandler_;
import com.torriren.easylife.helpers.FontUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.helpers.Validate;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.User;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.preferences.UserPrefs_;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class AccountFragment extends CoreFragment {

    LinearLayout layoutHeader;
    TextView txtBack;
    ImageView profilePictureImageView;

    TextInputLayout txtLayoutName;
    TextInputEditText txtAccountName;
    TextView txtEditName;
    TextInputLayout txtLayoutPhoneNo;
    TextInputEditText txtPhoneNo;
    TextView txtEditPhoneNo;
    TextInputLayout txtLayoutEmail;
    TextInputEditText txtEmail;
    TextView txtEditEmail;
    TextInputLayout txtLayoutDOB;
    TextInputEditText txtDOB;
    TextView txtEditDOB;

    TextView txtUpdateAccount;

    AppCompatButton btnUpdateAccount;

    /**
     * When non-null, txtUpdateAccount uploads this bitmap instead of sending the name and email.
     */
    Bitmap selectedImage = null;
    /**
     * Assigned by AccountFragment_ in init_ during onCreate, so it is set before any event handler
     * reads its photo path.
     */
    UserPrefs_ userPrefs;

    /**
     * Created in afterViews; showDialog and closeDialog share this one instance, so a new
     * request's message replaces the previous one.
     */
    private ProgressDialog progressDialog;
    /**
     * Copy of PrefData's stored user taken in afterViews; it may be null, so every read of it here
     * is guarded, and it is not refreshed when a newer user arrives.
     */
    private User user;
    /**
     * Holds the most recent selfie prompt so closePopupMsg can dismiss it after the delay.
     */
    private AlertDialog popUpAlertDialog;
    /**
     * File the camera app writes into; openCamera sets it before launching, and the result
     * callback reads it back.
     */
    private String pictureImagePath;
    AlertDialog alertDialog;
    /**
     * Permission set checked below API 33 (TIRAMISU); storage access is requested with the camera.
     */
    private final String[] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Permissions still denied after a request; the launcher callback refills it, and a non-empty
     * list shows the settings dialog instead of opening the camera.
     */
    private final ArrayList<String> permissionList = new ArrayList<>();
    /**
     * Created as a field so it exists from construction; openCamera passes each launch its own
     * result callback.
     */
    protected final GlobalActivityResult<Intent, ActivityResult> activityLauncher =
            GlobalActivityResult.registerActivityForResult(this);

    /**
     * Used from API 33 on, where media reads are split into separate image and video permissions.
     */
    public static String[] permissions_android13 = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA
    };


    /**
     * Runs at the end of onViewChanged, so every view field is bound when it starts.
     */
    void afterViews() {

        // The icon container is looked up in the host activity's view tree, not in this fragment's
        // view.
        FontUtils_.getInstance_(getActivity())
                .initiateFontAwesomeBold(requireActivity().getApplicationContext(),
                getActivity().findViewById(R.id.iconsContainer));
        progressDialog = new ProgressDialog(getActivity());

        // Null when no user has been saved; the UI then keeps empty, editable fields and the
        // avatar.
        user = PrefData.getInstance(requireContext()).getUserInfo();



        // Replaces the process-wide VM policy with one built with no detections enabled, dropping
        // any checks set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        initUI();
        updateUI();
        // A null user, a null path or an empty path all fall back to the avatar drawable, set as
        // the background rather than the image.
        if (user!=null && user.getPhoto_path() != null && !user.getPhoto_path().equals("")) {
            Glide.with(requireContext())
                    .load(user.getPhoto_path())
                    .fitCenter()
                    .into(profilePictureImageView);
        }else {
            profilePictureImageView.setBackgroundResource(R.drawable.avatar);
        }

        // The selfie prompt cannot be cancelled, so it stays up for 3000 ms before the permission
        // check starts. The permission list is chosen by SDK level.
        profilePictureImageView.setOnClickListener(v -> {
            popupMsg(requireContext(), "Take Selfie", "Please capture your image");
            new Handler().postDelayed(() -> {
                closePopupMsg();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkPermissionsForAndroid13();
                }else{
                    checkPermissions();
                }
            }, 3000);
        });
    }

    /**
     * Only name and email get edit buttons; phone and date of birth have theirs hidden and stay as
     * filled. Tapping an edit button reveals btnUpdateAccount and unlocks its field by giving it a
     * text input type again.
     */
    void initUI() {
        txtEditName.setVisibility(View.VISIBLE);
        txtEditEmail.setVisibility(View.VISIBLE);

        txtEditName.setOnClickListener(view -> {
            btnUpdateAccount.setVisibility(View.VISIBLE);
            txtEditName.setTextColor(Color.parseColor("#FF9100"));
            txtAccountName.setClickable(true);
            txtAccountName.setTextIsSelectable(true);
            txtAccountName.setInputType(InputType.TYPE_CLASS_TEXT);
        });
        txtEditEmail.setOnClickListener(view -> {
            btnUpdateAccount.setVisibility(View.VISIBLE);
            txtEditEmail.setTextColor(Color.parseColor("#FF9100"));
            txtEmail.setClickable(true);
            txtEmail.setTextIsSelectable(true);
            // The email variation lets the keyboard offer its email layout.
            txtEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        });

        txtEditPhoneNo.setVisibility(View.GONE);
        txtEditDOB.setVisibility(View.GONE);

    }

    /**
     * Fills the four fields from user and sets a plain typeface. The name falls back to
     * getNid_name: a user whose name is null and whose nid name is "A" shows "A", but that field
     * stays editable, because the lock below tests getName.
     */
    void updateUI() {

        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
     if(user != null){
            txtAccountName.setText((user.getName() == null)? user.getNid_name():user.getName());
            txtPhoneNo.setText(user.getMobile());
            txtEmail.setText(user.getEmail());
            txtDOB.setText(user.getDate_of_birth());
        }

        txtAccountName.setTypeface(typeface);
        txtAccountName.setOnClickListener(view -> { });
        // Fields that already hold a value are locked until their edit button is tapped
        if (user != null && user.getName() != null) {
            txtAccountName.setClickable(false);
            txtAccountName.setTextIsSelectable(false);
            txtAccountName.setInputType(InputType.TYPE_NULL);
        }

        txtPhoneNo.setTypeface(typeface);
        txtPhoneNo.setOnClickListener(view -> { });

        txtEmail.setTypeface(typeface);
        txtEmail.setOnClickListener(view -> { });
        // An email of "" is non-null, so it is locked too, with nothing shown.
        if (user != null && user.getEmail() != null) {
            txtEmail.setClickable(false);
            txtEmail.setTextIsSelectable(false);
            txtEmail.setInputType(InputType.TYPE_NULL);
        }
        txtDOB.setTypeface(typeface);
        txtDOB.setOnClickListener(view -> {

        });
    }

    /**
     * Each validator returns false to stop here. Online, a tap either uploads selectedImage or
     * sends name and email, never both; the wait dialog it opens is closed by the matching event
     * handler. Offline it only shows an alert.
     */
    void txtUpdateAccount() {
        if (!Validate.checkRequiredField(txtLayoutName)) return;
        if (!Validate.isValidEmail(txtLayoutEmail)) return;
        // requireNonNull throws if the field reports null text rather than an empty string.
        String name = Objects.requireNonNull(txtAccountName.getText()).toString();
        String email = Objects.requireNonNull(txtEmail.getText()).toString();
        if (NetworkUtils.isConnected(getActivity())) {
            if(selectedImage != null){
                ApiClient_.getInstance_(getActivity()).uploadProfilePicture(selectedImage);
            }else{
                ApiClient_.getInstance_(getActivity()).updateProfile( name, email);
            }
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }
    }


    /**
     * Unlike txtUpdateAccount, it saves the name and email to PrefData before the network check,
     * so the local copies change even when offline and no server call is made.
     */
    void btnUpdateAccount() {
        if (!Validate.checkRequiredField(txtLayoutName)) return;
        if (!Validate.isValidEmail(txtLayoutEmail)) return;
        String name = Objects.requireNonNull(txtAccountName.getText()).toString();
        String email = Objects.requireNonNull(txtEmail.getText()).toString();

        PrefData.getInstance(requireContext()).setUserName(name);
        User storedUser = PrefData.getInstance(requireContext()).getUserInfo();
        if (storedUser != null) storedUser.setEmail(email);
        PrefData.getInstance(requireContext()).setUserEmail(email);
        if (NetworkUtils.isConnected(getActivity())) {
            ApiClient_.getInstance_(requireActivity()).updateProfile( name, email);
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    /**
     * On success it reloads the user from the server and reopens the wait dialog, which
     * onGetUserApiEvent later closes; on failure it alerts and logs the server's message.
     */
    @Subscribe
    public void onUploadProfilePictureApiEvent(UploadProfilePictureEventFromProfile event) {
        closeDialog();
        if (event.isSuccessful()) {
            UIUtils.toast(requireContext(), "Image updated successfully");
            ApiClient_.getInstance_(getActivity()).getUser();
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
        } else {
            UIUtils.alert(requireActivity(),event.getErrorMessage());
            Tracer.e(event.getErrorMessage());
        }
    }
    /**
     * Success leads to the same reload as a picture upload; the dialog is reopened before the
     * request is sent.
     */
    @Subscribe
    public void onUpdateProfileApiEvent(UpdateProfileEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));
            ApiClient_.getInstance_(requireActivity()).getUser();
        } else {
            UIUtils.alert(requireActivity(),event.getErrorMessage());
            Tracer.e(event.getErrorMessage());
        }
    }

    /**
     * Last step of every successful update: it hands the returned user to UserHandler_ and
     * PrefData, then warns when userPrefs still holds an empty photo path. The fields on screen
     * and the user field are not refreshed here.
     */
    @Subscribe
    public void onGetUserApiEvent(GetUserProfileEvent event) {
        closeDialog();
        if (event.isSuccessful()) {
            UserHandler_.getInstance_(requireActivity()).initiateUser(event.getUser());
            PrefData.getInstance(requireContext()).saveUserInfo(event.getUser());
            if (userPrefs.photoPath().get().isEmpty()) {
                UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_uploadPhoto));
            }
        } else {
            UIUtils.alert(requireActivity(), event.getErrorMessage());
            Tracer.e(event.getErrorMessage());
        }
    }
    /**
     * Grant state of each permission asked for is read again with hasPermission.
     */
    ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        // Cleared first so denials from an earlier request do not carry over into this result.
        permissionList.clear();
        for (String permission : result.keySet()) {
            if(!hasPermission(requireActivity(), permission)){
                permissionList.add(permission);
            }
        }

        // For example, a request for CAMERA that is denied leaves CAMERA in the list and shows the
        // dialog; when every key is granted, the camera opens.
        if(permissionList.size() > 0){
            showPermissionDialog();
        }else{
            openCamera();
        }
    });


    /**
     * Asks only for the permissions still missing, and goes straight to the camera when none are.
     * For example, with storage granted and camera not, it launches with just CAMERA.
     */
    private void checkPermissions(){

        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(requireActivity(), permission)) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            String [] stringArray = new String[permissionsToRequest.size()];
            permissionList.addAll(Arrays.asList(permissions));
            for(int i=0; i<permissionsToRequest.size(); i++){
                stringArray[i]=permissionsToRequest.get(i);
            }
            permissionsLauncher.launch(stringArray);
        }else{
            openCamera();
        }
    }


    /**
     * Same subset logic over the API 33 list; this path does not add to permissionList before
     * launching.
     */
    private void checkPermissionsForAndroid13(){

        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions_android13) {
            if (!hasPermission(requireActivity(), permission)) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            String [] stringArray = new String[permissionsToRequest.size()];
            for(int i=0; i<permissionsToRequest.size(); i++){
                stringArray[i]=permissionsToRequest.get(i);
            }
            permissionsLauncher.launch(stringArray);
        }else{
            openCamera();
        }
    }

    /**
     * Copies the list into an array and requests it, or opens the camera when the list is empty.
     */
    private void askForPermissions(ArrayList<String> permissions) {

        int size = permissions.size();
        String [] stringArray = new String[size];
        for(int i=0; i<size; i++){
            stringArray[i]=permissions.get(i);
        }
        if (size > 0) {
            permissionsLauncher.launch(stringArray);
        }else{
            openCamera();
        }
    }

    /**
     * Offers only a Settings button, which opens this app's details screen so permissions can be
     * granted by hand.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setTitle("Permission required")
                .setMessage("Some permissions are need to be allowed to use this app without any problems.")
                .setPositiveButton("Settings", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", requireContext().getPackageName(),null);
                    intent.setData(uri);
                    startActivity(intent);
                });
        alertDialog = builder.create();

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * True only for PERMISSION_GRANTED; any other status counts as missing.
     */
    private boolean hasPermission(Context context, String permission) {
        int permissionStatus = ContextCompat.checkSelfPermission(context, permission);
        return permissionStatus == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Names the file with the pattern yyyyMMdd_HHmmss followed by _easylife.jpg. Locale.ENGLISH
     * keeps the digits ASCII on any device locale, and two captures in the same second share a
     * name.
     */
    private void openCamera() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = timeStamp + "_easylife" + ".jpg";
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictureImagePath = storageDir.getAbsolutePath() + "/" + imageFileName;
        File file = new File (pictureImagePath);
        // The camera app is given a content URI rather than a file path; the authority string has
        // to match the FileProvider declared for the app.
        Uri outputFileUri = FileProvider.getUriForFile(requireActivity(), "com.torriren.easylife.fileprovider", file);

        Intent intent = null;
        if (requireActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            // Ask the camera app to open with the front camera
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        }else{
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }

        // With EXTRA_OUTPUT the camera writes the full-size picture to the file instead of
        // returning a small bitmap.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        // Decodes the written file, rotates it with UIUtils.getRotateImage, which is given the
        // path as well as the bitmap, shows it, and uploads it when online. Offline, the picture
        // is shown but not sent, and no alert appears.
        activityLauncher.launch(intent, activityResult -> {

            File imgFile = new File(pictureImagePath);
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            try {
                Bitmap rotateBitmap = UIUtils.getRotateImage(pictureImagePath, myBitmap);
                profilePictureImageView.setImageBitmap(rotateBitmap);
                if (NetworkUtils.isConnected(getContext())) {
                    showDialog("Please wait");
                    ApiClient_.getInstance_(getActivity()).uploadProfilePictureFromProfile(rotateBitmap);
                }

            } catch (IOException e) {
                // An IOException from rotating is only printed, so the view keeps its previous
                // picture and nothing is uploaded.
                e.printStackTrace();
            }
        });
    }

    /**
     * The host activity must be a CoreActivity; it is asked to pop back to a newly built
     * MenuFragment_.
     */
    void txtBack() {
        ((CoreActivity) requireActivity()).popChildFragment(MenuFragment_.builder().build());
    }

    /**
     * Same prompt, delay and permission flow as the picture's click listener in afterViews, held
     * as a listener value.
     */
    View.OnClickListener triggerUploadProfilePicture = v -> {
        popupMsg(requireContext(), "Take Selfie", "Please capture your image");
        new Handler().postDelayed(() -> {
            closePopupMsg();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkPermissionsForAndroid13();
            }else{
                checkPermissions();
            }
        }, 3000);
    };


    /**
     * Needs afterViews to have created progressDialog first.
     */
    void showDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is showing, so each event handler can call it first.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the prompt from requireContext rather than the context argument and keeps it in
     * popUpAlertDialog for closePopupMsg.
     */
    public void popupMsg(Context context, String title, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        popUpAlertDialog = alertDialog.create();
        popUpAlertDialog.setCancelable(false);
        popUpAlertDialog.show();
    }

    public void closePopupMsg() {
        if (popUpAlertDialog != null && popUpAlertDialog.isShowing()) {
            popUpAlertDialog.dismiss();
        }
    }
}
