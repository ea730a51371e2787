package com.syvino.library.payment.Classes;

import android.app.Activity;
import android.content.Intent;

import com.syvino.library.payment.Activity.BankListActivity;
import com.syvino.library.payment.Listener.OnPaymentResultListener;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;

import java.util.HashMap;

/**
 * The library's entry: opens the bank list for a transaction; the outcome reaches the listener
 * given here.
 */
public class PayUsingSyviNo {

    public static OnPaymentResultListener paymentResultListener;

    private static PayUsingSyviNo instance;

    public static PayUsingSyviNo getInstance() {
        if (instance == null) {
            instance = new PayUsingSyviNo();
        }
        return instance;
    }

    public void setData(Activity activity, MandatoryFieldModel mandatoryFieldModel,
                        OnPaymentResultListener onPaymentResultListener) {
        paymentResultListener = onPaymentResultListener;
        Intent intent = new Intent(activity, BankListActivity.class);
        intent.putExtra("mandatory_field", mandatoryFieldModel);
        // No optional request fields come with this entry.
        intent.putExtra("map_info", new HashMap<String, String>());
        activity.startActivity(intent);
    }
}
