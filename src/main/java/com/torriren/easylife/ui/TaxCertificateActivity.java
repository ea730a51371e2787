/*
 * onCreate fills the financial-year spinner with the last five years and asks ApiClient_ for the
 * user's policies. The reply arrives through the EventBus subscriber, which fills the policy
 * spinner with proposal ids. The submit button reads both spinners and observes the view model's
 * tax-certificate request; on success the certificate rows and their total are shown, otherwise a
 * toast explains why. Policies are fetched only when the device is connected. Offline, the policy
 * spinner stays empty and submit reports that no policy is selected.
 */
package com.torriren.easylife.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torriren.easylife.R;
import com.torriren.easylife.adapter.CustomPolicyIdListAdapter;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.databinding.ActivityTaxCertificateBinding;
import com.torriren.easylife.events.GetMyPoliciesEvent;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.models.TaxCertificateModel;
import com.torriren.easylife.network.ApiClient_;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The tax certificate of one of the user's policies for a financial year (July to June): the
 * premiums paid in that year and their total.
 */
public class TaxCertificateActivity extends CoreActivity {
    /**
     * The list is cleared before each fill, so a repeated reply does not add duplicate ids.
     */
    private final List<String> policyIds = new ArrayList<>();
    private ActivityTaxCertificateBinding binding;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tax_certificate);
        easyLifeSharedViewModel = new ViewModelProvider(this).get(EasyLifeSharedViewModel.class);

        binding.txtBackBtn.setOnClickListener(v -> finish());
        // The list has five entries with the current financial year first, computed from the
        // device clock when the screen opens.
        ArrayAdapter<String> years = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, financialYears(Calendar.getInstance(), 5));
        years.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.financialYearSpinner.setAdapter(years);
        binding.submitBtn.setOnClickListener(v -> fetchTaxCertificate());

        if (NetworkUtils.isConnected(this)) {
            ApiClient_.getInstance_(this).getMyPolicies();
        } else {
            UIUtils.alert(this, getResources().getString(R.string.error_noInternet));
        }
    }

    /** The last financial years, the current first, as "2023-2024" (a year runs from July to June). */
    static List<String> financialYears(Calendar today, int count) {
        // Example: on 10 March 2024 the month is before July, so start is 2023 and the list runs
        // from "2023-2024" down to "2019-2020". On 1 July 2024, start is 2024. Calendar.MONTH is
        // zero-based, and comparing it with Calendar.JULY accounts for that.
        int start = today.get(Calendar.MONTH) >= Calendar.JULY ? today.get(Calendar.YEAR) : today.get(Calendar.YEAR) - 1;
        List<String> years = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            years.add(String.format(Locale.ENGLISH, "%d-%d", start - i, start - i + 1));
        }
        return years;
    }

    @Subscribe
    public void onGetMyPoliciesApiEvent(GetMyPoliciesEvent event) {
        // A failed event only logs its error and leaves the current list and spinner unchanged.
        if (!event.isSuccessful()) {
            Tracer.e(event.getErrorMessage());
            return;
        }
        policyIds.clear();
        for (MyPolicy policy : event.getMyPolicies()) {
            policyIds.add(policy.getPropID());
        }
        if (policyIds.isEmpty()) {
            UIUtils.toast(this, "No policy found");
        }
        // The adapter is set even when the list is empty, which replaces any earlier list with
        // none.
        binding.policyIdSpinner.setAdapter(new CustomPolicyIdListAdapter(this, policyIds));
    }

    private void fetchTaxCertificate() {
        Object policyNo = binding.policyIdSpinner.getSelectedItem();
        if (policyNo == null) {
            UIUtils.toast(this, "No policy selected");
            return;
        }
        String financialYear = String.valueOf(binding.financialYearSpinner.getSelectedItem());
        // Each tap calls getTaxCertificate again and attaches an observer tied to this activity's
        // lifecycle.
        easyLifeSharedViewModel.getTaxCertificate(policyNo.toString(), financialYear).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // A null reply, a null list and an empty list are handled the same way: the
                    // details are hidden and the toast names the chosen year.
                    if (resource.data != null && resource.data.getData() != null && !resource.data.getData().isEmpty()) {
                        showCertificate(policyNo.toString(), resource.data.getData());
                    } else {
                        binding.certificateDetailsLayout.setVisibility(android.view.View.GONE);
                        UIUtils.toast(this, "No premium paid in " + financialYear);
                    }
                    break;
                case ERROR:
                    UIUtils.toast(this, resource.message);
                    break;
                // Any other status is ignored here.
                default:
                    break;
            }
        });
    }

    private void showCertificate(String policyNo, List<TaxCertificateModel> payments) {
        binding.certificateDetailsLayout.setVisibility(android.view.View.VISIBLE);
        binding.policyNo.setText(policyNo);
        // The sum assured comes from the first payment only. The caller has already made sure the
        // list is non-empty.
        binding.sumAssured.setText(String.format("BDT %s", payments.get(0).getAppSumAssured()));
        binding.paymentListLayout.removeAllViews();
        double total = 0;
        for (TaxCertificateModel payment : payments) {
            TextView row = new TextView(this);
            row.setText(String.format("%s  #%s  BDT %s", payment.getPaymentDate(), payment.getInsNo(), payment.getAmount()));
            row.setPadding(0, 6, 0, 6);
            binding.paymentListLayout.addView(row);
            // Amounts arrive as text and are parsed one by one. Example: "1500" and "1500.50" add
            // up to 3000.5, shown as "BDT 3000.50".
            total += Double.parseDouble(payment.getAmount());
        }
        // Locale.ENGLISH keeps "." as the decimal mark whatever the device locale is.
        binding.totalPaidAmount.setText(String.format(Locale.ENGLISH, "BDT %.2f", total));
    }
}
