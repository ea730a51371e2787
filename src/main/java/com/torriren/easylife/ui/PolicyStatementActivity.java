/*
 * Shows a policy statement screen: it loads the user's policy IDs into a spinner, fetches the
 * statement for the chosen ID through the shared view model, fills the detail views and downloads
 * the statement PDF. Policy IDs arrive asynchronously as a GetMyPoliciesEvent after ApiClient_ is
 * called. The spinner writes selectedPolicyID, the submit button fetches with it, and a successful
 * fetch stores pdfUrl for the download button. Downloading first checks storage permissions (media
 * permissions on API 33 and later, external storage below) and then starts DownloadService with a
 * name and URL. Progress returns as local MESSAGE_PROGRESS broadcasts, handled only while the
 * activity is resumed, and at 100 the file is opened in a PDF viewer.
 */
package com.torriren.easylife.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torriren.easylife.R;
import com.torriren.easylife.adapter.CustomPolicyIdListAdapter;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.databinding.ActivityPolictStatementBinding;
import com.torriren.easylife.events.GetMyPoliciesEvent;
import com.torriren.easylife.helpers.DateUtil;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.Download;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.models.PaymentsItem;
import com.torriren.easylife.models.PolicyStatementModel;
import com.torriren.easylife.models.PolicyStatementResponse;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.services.DownloadService;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class PolicyStatementActivity extends CoreActivity {
    /**
     * Policy IDs shown in the spinner with any pro- prefix removed; getPolicyIds fills it and
     * hands it to the adapter.
     */
    private final List<String> policyIds = new ArrayList<>();
    private ActivityPolictStatementBinding binding;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    private AlertDialog alertDialog;
    /**
     * Set by the spinner's selection listener. While it is empty, fetchPolicyStatement refuses
     * with a toast. It also names the downloaded file.
     */
    String selectedPolicyID = "";
    /**
     * PDF link from the latest successful statement fetch, read by the download button, both
     * permission paths and the permission callbacks.
     */
    String pdfUrl = "";

    /**
     * Media read permissions introduced with API 33, hence the lint suppression; this array is
     * only consulted when SDK_INT is 33 or higher.
     */
    @SuppressLint("InlinedApi")
    public static String[] permissions_android13 = {
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_MEDIA_AUDIO
    };

    /**
     * Storage permissions requested below API 33. Index 0 is the read permission, the entry whose
     * result onRequestPermissionsResult inspects.
     */
    private final String[] permissions = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Filled by the permission callback with permissions that are still not granted after a
     * request.
     */
    private final ArrayList<String> permissionList = new ArrayList<String>();
    /**
     * Passed to askForPermissions by the permission callback when permissionList is non-empty.
     */
    private final ArrayList<String> permissionsList = new ArrayList<String>();
    android.app.AlertDialog alertPermissionDialog;
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. The callback walks the result values by position,
     * checks the entry at the same index of the API-level permission array against the current
     * grant state, and records ungranted ones in permissionList.
     */
    ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> {
                ArrayList<Boolean> list = new ArrayList<>(result.values());
                for (int i = 0; i < list.size(); i++) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!hasPermission(this, permissions_android13[i])) {
                            permissionList.add(permissions_android13[i]);
                        }
                    } else {
                        if (!hasPermission(this, permissions[i])) {
                            permissionList.add(permissions[i]);
                        }
                    }
                }
                // When anything is still missing, the callback goes back through
                // askForPermissions; otherwise the download proceeds with the stored pdfUrl.
                if (permissionList.size() > 0) {
                    askForPermissions(permissionsList);
                } else {
                    startDownload(pdfUrl);
                }
            }
    );

    /**
     * Broadcast action that the receiver filters on for download progress updates.
     */
    public static final String MESSAGE_PROGRESS = "message_progress";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_polict_statement);
        easyLifeSharedViewModel = new ViewModelProvider(this).get(EasyLifeSharedViewModel.class);
        // Starts the asynchronous policy-ID load; the spinner is only populated once the event
        // handler runs.
        getMyPolicies();
        // Both click handlers read the fields at click time, so they use whatever selection and
        // PDF link are current then.
        binding.submitBtn.setOnClickListener(v -> fetchPolicyStatement(selectedPolicyID));
        binding.detailsDownloadBtn.setOnClickListener(v -> downloadPolicyStatementAsPDF(pdfUrl));
    }

    /**
     * Shows the loading dialog, then observes the view model's LiveData for this ID. Success with
     * data stores the PDF link and fills the views. Success without data alerts with the message,
     * and an error toasts it. The loading dialog is closed after every emitted status.
     */
    private void fetchPolicyStatement(String propId) {
        if (propId.isEmpty()) {
            UIUtils.toast(this, "No policy selected");
            return;
        }
        showAnimatedLoading();
        easyLifeSharedViewModel.getPolicyStatement(propId).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS -> {
                    if (resource.data != null) {
                        pdfUrl = resource.data.getPdf();
                        showPolicyStatementDetails(resource.data.getData());
                    } else {
                        UIUtils.alert(this, resource.message);
                    }
                }
                case ERROR -> Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show();
            }
            closeAnimatedLoading();
        });
    }

    /**
     * Fills the detail section only for a non-null model. Age is derived from the date of birth,
     * and the maturity date from entry date plus term. The next due date falls back to an empty
     * string when the model has none.
     */
    @SuppressLint("SetTextI18n")
    private void showPolicyStatementDetails(PolicyStatementModel statementModel) {
        if (statementModel != null) {
            binding.policyDetailsLayout.setVisibility(View.VISIBLE);
            binding.productName.setText(statementModel.getProductInfo().getProductName());
            binding.productType.setText(statementModel.getProductInfo().getProductType());
            binding.policyHolderName.setText(statementModel.getAppNameEN());
            binding.policyID.setText(statementModel.getPropID());
            binding.policyHolderAge.setText(String.valueOf(DateUtil.getAge(statementModel.getAppDOB())));
            binding.policyCommencementDate.setText(DateUtil.getDateFromString(statementModel.getPolicyEntryDate()));
            binding.policyTerm.setText(String.format("%s years", statementModel.getAppTerm()));
            binding.policySumAssured.setText(String.format("BDT %s", statementModel.getAppSumAssured()));
            binding.policyPremium.setText(String.format("BDT %s", statementModel.getAppPremium()));
            binding.policyStatus.setText(statementModel.getPolicyStatus());
            // When the payments list is not empty, the last entry supplies both the
            // paid-installment number and the last payment date.
            if (!statementModel.getPayments().isEmpty()) {
                PaymentsItem paymentsItem = statementModel.getPayments().get(statementModel.getPayments().size() - 1);
                binding.policyPaidInstallment.setText(paymentsItem.getInsNo());
                binding.policyLastPaymentDate.setText(DateUtil.getDateFromString(paymentsItem.getPaymentDate()));
            } else {
                binding.policyPaidInstallment.setText("");
                binding.policyLastPaymentDate.setText("");
            }
            binding.policyCommencementDate2.setText(DateUtil.getDateFromString(statementModel.getPolicyEntryDate()));
            binding.policyNextPaymentDueDate.setText(DateUtil.forwardDateFromBackwardDate(statementModel.getNextDueDate() != null ? statementModel.getNextDueDate() : ""));
            binding.policyMaturityDate.setText(DateUtil.getAddedDateFromString(statementModel.getPolicyEntryDate(), statementModel.getAppTerm()));
            // Sums every payment amount parsed as a double, and a non-numeric amount throws
            // NumberFormatException. For amounts "500" and "700" the total is 1200.0, and the view
            // shows "BDT 1200.0" because %s prints the double's default string form.
            double totalPaymentValue = 0D;
            for (PaymentsItem payment : statementModel.getPayments()) {
                totalPaymentValue += Double.parseDouble(payment.getAmount());
            }
            binding.policyTotalPayment.setText(String.format("BDT %s", totalPaymentValue));
        }
    }

    /**
     * On TIRAMISU (API 33) and later, only the media permissions are checked, and that path reads
     * the pdfUrl field rather than the argument. Below it, the write-storage check decides between
     * downloading now and asking through ActivityCompat, whose answer arrives in
     * onRequestPermissionsResult.
     */
    private void downloadPolicyStatementAsPDF(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermissionsForAndroid13();
        } else {
            if (checkPermission()) {
                startDownload(url);
            } else {
                requestPermission();
            }
        }
    }

    /**
     * Collects only the media permissions not yet granted and launches a request for just those;
     * if none are missing, the download starts right away.
     */
    private void checkPermissionsForAndroid13() {
        List<String> permissionFinallyNeeded = new ArrayList<>();
        for (String eachPermission : permissions_android13) {
            if (!hasPermission(this, eachPermission)) {
                permissionFinallyNeeded.add(eachPermission);
            }
        }
        if (!permissionFinallyNeeded.isEmpty()) {
            String[] array = new String[permissionFinallyNeeded.size()];
            for (int i = 0; i < permissionFinallyNeeded.size(); i++) {
                array[i] = permissionFinallyNeeded.get(i);
            }
            permissionsLauncher.launch(array);
        } else {
            startDownload(pdfUrl);
        }
    }

    private boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Copies the list into an array for the launcher; an empty list skips the request and starts
     * the download instead.
     */
    private void askForPermissions(ArrayList<String> permissionsList) {
        String[] newPermissionStr = new String[permissionsList.size()];
        for (int i = 0; i < newPermissionStr.length; i++) {
            newPermissionStr[i] = permissionsList.get(i);
        }
        if (newPermissionStr.length > 0) {
            permissionsLauncher.launch(newPermissionStr);
        } else {
            startDownload(pdfUrl);
        }
    }

    /**
     * Builds a dialog whose Settings button opens this app's system details page, addressed by a
     * package URI built from the package name.
     */
    private void showPermissionDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Permission required");
        builder.setMessage("Some permissions are need to be allowed to use this app without any problems.");
        builder.setPositiveButton("Settings", (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });
        alertPermissionDialog = builder.create();
        if (!alertPermissionDialog.isShowing())
            alertPermissionDialog.show();
    }

    /* call my policies api, extract policy ids and set it to spinner */
    void getMyPolicies() {
        // The request runs only when connected and returns nothing here; its outcome arrives later
        // in onGetMyPoliciesApiEvent.
        if (NetworkUtils.isConnected(this)) {
            ApiClient_.getInstance_(this).getMyPolicies();
        } else {
            UIUtils.alert(this, getResources().getString(R.string.error_noInternet));
        }
    }

    /**
     * Successful events populate the spinner; failures are only logged through Tracer, so the
     * spinner stays empty.
     */
    @Subscribe
    public void onGetMyPoliciesApiEvent(GetMyPoliciesEvent getMyPoliciesEvent) {
        if (getMyPoliciesEvent.isSuccessful()) {
            getPolicyIds(getMyPoliciesEvent.getMyPolicies());
        } else {
            Tracer.e(getMyPoliciesEvent.getErrorMessage());
        }
    }

    /**
     * An empty list only shows a toast and leaves the spinner without an adapter.
     */
    private void getPolicyIds(List<MyPolicy> myPolicies) {
        if (myPolicies.isEmpty()) {
            UIUtils.toast(this, "No policy found");
        } else {
            for (MyPolicy policy : myPolicies) {
                /* if policy id is pro or PRO filter it out from policy id */
                String slicedPolicyID = policy.getPropID();
                // The check is case-insensitive, then the three listed spellings are stripped
                // wherever they occur in the ID, so "PRO-12345" becomes "12345".
                if (policy.getPropID().toLowerCase().contains("Pro-".toLowerCase())) {
                    slicedPolicyID = slicedPolicyID.
                            replace("PRO-", "")
                            .replace("Pro-", "")
                            .replace("pro-", "");
                }
                // IDs are appended to the field list, adding to whatever it already holds.
                policyIds.add(slicedPolicyID);
            }
            CustomPolicyIdListAdapter policyIdListAdapter = new
                    CustomPolicyIdListAdapter(this, policyIds);
            binding.policyIdSpinner.setAdapter(policyIdListAdapter);
            binding.policyIdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Stores the item's string form, which fetchPolicyStatement sends and
                    // startDownload uses in the file name.
                    selectedPolicyID = String.valueOf(adapterView.getItemAtPosition(i));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }
    // <---------- Download pdf file ---------->

    private boolean checkPermission() {
        // Only the write permission is checked here, while requestPermission asks for both read
        // and write.
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Request code 100 links this request to its handling in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Only request code 100 is handled. The decision rests on the first result, which
        // corresponds to READ_EXTERNAL_STORAGE, the first entry of permissions.
        if (requestCode == 100) {
            // Checking whether user granted the permission or not.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Download the file once permission is granted
                startDownload(pdfUrl);
            } else {
                // Displaying a toast when permission is denied
                UIUtils.toast(this, "Permission denied! Please allow to proceed.");
            }
        }
    }

    /**
     * Passes a display name and the URL to DownloadService as extras. With the selected ID
     * "12345", the name is "12345 (Policy Statement)".
     */
    @SuppressLint("DefaultLocale")
    private void startDownload(String fileUrl) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("Name", selectedPolicyID + " (Policy Statement)");
        intent.putExtra("Url", fileUrl);
        startService(intent);
    }

    /**
     * Each call creates a new full-screen dialog with a transparent window background, so only the
     * loading layout is visible. The field then refers to the newest dialog, and that is the one
     * closeAnimatedLoading cancels.
     */
    private void showAnimatedLoading() {
        View callView = View.inflate(this, R.layout.loading_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(callView);
        alertDialog = builder.create();
        alertDialog.getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    private void closeAnimatedLoading() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

    /**
     * Handles progress broadcasts: at progress 100 it announces completion and opens the file;
     * otherwise it toasts the current and total sizes.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals(MESSAGE_PROGRESS)) {
                    Download download = intent.getParcelableExtra("download");
                    // The file is wrapped with FileProvider under the authority of package name
                    // plus ".provider". That authority must match a provider declared for the app,
                    // or getUriForFile throws.
                    File file = (File) intent.getSerializableExtra("file");
                    // update UI
                    if (download.getProgress() == 100) {
                        // Display a message
                        UIUtils.toast(PolicyStatementActivity.this, "Policy statement download complete.");
                        // Get the content URI for the downloaded file
                        Uri contentUri = FileProvider.getUriForFile(
                                PolicyStatementActivity.this,
                                getApplicationContext().getPackageName() + ".provider",
                                file);
                        // Launch the Intent to view the downloaded file
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                        // The PDF MIME type limits the chooser to apps that declare they can view
                        // PDFs, and the read grant lets the chosen app open the content URI.
                        viewIntent.setDataAndType(contentUri, "application/pdf");
                        viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent chooser = Intent.createChooser(viewIntent, "Open with");
                        startActivity(chooser);
                    } else {
                        // show progress
                        UIUtils.toast(PolicyStatementActivity.this,
                                String.format(Locale.ENGLISH, "Downloaded (%d/%d) MB",
                                        download.getCurrentFileSize(), download.getTotalFileSize()));
                    }
                }
            }
        }
    };

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent within this app's process
     * reach the receiver.
     */
    private void registerReceiver() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_PROGRESS);
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits progress handling to the time the
        // activity is in the foreground; broadcasts sent while it is paused are not seen.
        registerReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (broadcastReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
