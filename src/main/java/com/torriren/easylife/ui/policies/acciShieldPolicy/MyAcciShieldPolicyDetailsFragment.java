/*
 * Shows the details of one accident policy that belongs to the user. onCreate takes the policy id
 * from the arguments and removes any "Pro-" prefix. onCreateView then requests the
 * recurring-payment info and shows a progress dialog. The response arrives as a
 * RecurringPaymentInfoEvent through an EventBus subscriber, which closes the dialog and scans the
 * payments for an accidental product whose policy number matches. Each match fills the bound
 * views, with amounts prefixed by BDT and dates reformatted.
 */
package com.torriren.easylife.ui.policies.acciShieldPolicy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentMyAcciShieldPolicyDetailsBinding;
import com.torriren.easylife.events.RecurringPaymentInfoEvent;
import com.torriren.easylife.helpers.LocaleUtils_;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.models.Payment;
import com.torriren.easylife.network.ApiClient_;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class MyAcciShieldPolicyDetailsFragment extends CoreFragment {
    private static final String ARG_PARAM1 = "param1";
    private FragmentMyAcciShieldPolicyDetailsBinding binding;

    private ProgressDialog progressDialog;

    /**
     * Holds the id with any prefix removed, and the subscriber compares it to each payment's
     * policy number without regard to case.
     */
    private String policyID;

    public static MyAcciShieldPolicyDetailsFragment newInstance(String param1) {
        MyAcciShieldPolicyDetailsFragment fragment = new MyAcciShieldPolicyDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            policyID = getArguments().getString(ARG_PARAM1);
            // Only the three listed casings are removed, so "PRO-12345", "Pro-12345" and
            // "pro-12345" all become "12345".
            if (policyID.toLowerCase().contains("Pro-".toLowerCase())){
                policyID = policyID.replace("PRO-","");
                policyID = policyID.replace("Pro-","");
                policyID = policyID.replace("pro-","");
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_acci_shield_policy_details, container, false);

        // The dialog has to exist before makeServerCall, because showDialog uses it straight away.
        progressDialog = new ProgressDialog(requireActivity());
        // The request is sent every time the view is created, so coming back to this fragment
        // fetches the data again.
        makeServerCall();

        binding.txtBackBtn.setOnClickListener(view -> {
            requireActivity().getSupportFragmentManager().popBackStack();

        });

        return binding.getRoot();
    }

    void makeServerCall() {
        if (NetworkUtils.isConnected(getActivity())) {
            // The call returns without the result, and the reply is delivered later to
            // onGetRecurringPaymentInfoApiEvent.
            ApiClient_.getInstance_(requireActivity()).getRecurringPaymentInfo();
            showDialog(requireActivity().getResources().getString(R.string.msg_pleaseWait));

        } else {
            UIUtils.alert(requireActivity(), requireActivity().getResources().getString(R.string.error_noInternet));
        }
    }

    //Got response from the server
    @Subscribe
    public void onGetRecurringPaymentInfoApiEvent(RecurringPaymentInfoEvent event) {
        // The dialog is closed first, so it disappears on both success and failure.
        closeDialog();

        //Success response
        if (event.isSuccessful()) {

            // Every payment in the list is checked, and when several match, the last match decides
            // what the views show.
            for (int i = 0; i < event.getRecurringPaymentDTO().getPayments().size(); i++) {

                // The null check on productType comes first so that equalsIgnoreCase is never
                // called on a null type, and "Accidental" matches as well as "accidental".
                if (event.getRecurringPaymentDTO().getPayments().get(i).getProductType() != null && event.getRecurringPaymentDTO().getPayments().get(i).getProductType().equalsIgnoreCase("accidental") && event.getRecurringPaymentDTO().getPayments().get(i).getPolicyNo().equalsIgnoreCase(policyID)) {
                    initiateAcciCareDetails(event.getRecurringPaymentDTO().getPayments().get(i));
                }
            }

        } else {
            UIUtils.alert(getActivity(), event.getErrorMessage());
        }
    }

    private void initiateAcciCareDetails(Payment payment){
        binding.productName.setText(payment.getProductName());
        binding.policyHolderName.setText(payment.getAppNameEn());
        binding.policyID.setText(payment.getPolicyNo());
        // The sum-assured values pass through replaceNonstandardDigits before "BDT " is added,
        // while the premium below is shown unchanged.
        binding.adbPaymentDetails.setText(String.format("BDT %s", LocaleUtils_.getInstance_(requireContext()).replaceNonstandardDigits(payment.getAdbSumAssuredValue())));
        binding.ppdPaymentDetails.setText(String.format("BDT %s", LocaleUtils_.getInstance_(requireContext()).replaceNonstandardDigits(payment.getPpdSumAssuredValue())));
        binding.hospiPaymentDetails.setText(String.format("BDT %s", LocaleUtils_.getInstance_(requireContext()).replaceNonstandardDigits(payment.getAccidentalHospitalizationSumAssuredValue())));

        binding.sumAssuredDetails.setText(String.format("BDT %s", LocaleUtils_.getInstance_(requireContext()).replaceNonstandardDigits(payment.getAppSumassured())));
        binding.premiumAmount.setText(String.format("BDT %s", payment.getAppPremium()));

        binding.riskStartDate.setText(convertDateFormat(payment.getRiskDate()));
        binding.maturityDate.setText(convertDateFormat(payment.getMaturityDate()));
        binding.paymentType.setText(payment.getPaymentMode());
    }

    /**
     * Parses a 12-hour "yyyy-MM-dd hh:mm:ss a" string and returns it as "dd MMM, yyyy hh:mm a".
     * Both formats use the device locale, so month names and AM/PM markers must match that locale.
     * If parsing fails it returns null, which clears the target TextView.
     */
    public String convertDateFormat(String inputDate) {
        String formattedDate = null;
        try {
            // Parse the input date
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.getDefault());

            // Parse the date string
            Date date = inputFormat.parse(inputDate);

            // Format the date
            if (date != null) {
                formattedDate = outputFormat.format(date);
                return formattedDate;
            } else {
                return inputDate;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    void showDialog(String msg){
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    void closeDialog(){
        // The null check covers an event that arrives before onCreateView creates the dialog, and
        // isShowing avoids dismissing a dialog that is not shown.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
