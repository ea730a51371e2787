package com.syvino.library.payment.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.R;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the payment screens: after onCreate the screen finds its views (initialize) and starts
 * its work (viewRelatedTask). Talks to the payment gateway with a progress dialog up, and hands
 * errors to the app's listener, which ends the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The payment gateway: opens a transaction with its banks, serves the banks' pages, tells a status. */
    static final String GATEWAY_URL = "https://pay.gateway.example";

    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;

    protected abstract void initialize();

    protected abstract void viewRelatedTask();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initialize();
        viewRelatedTask();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    protected void setToolbar(String title, boolean showBack) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** Opens the transaction with the gateway; its answer lists the banks that can pay it. */
    protected void getTransactionInformation(MandatoryFieldModel model, HashMap<String, String> requestMap,
                                             Response.Listener<String> listener) {
        Map<String, String> params = new HashMap<>(requestMap);
        params.put("store_id", model.getStoreId());
        params.put("store_passwd", model.getStorePassword());
        params.put("total_amount", model.getTotalAmount());
        params.put("tran_id", model.getTransactionId());
        params.put("currency", model.getCurrency());
        params.put("sdk_type", model.getSdkType());
        post("/session", params, listener);
    }

    /** Posts the form to the gateway; a failed request ends the screen with its error code. */
    protected void post(String path, final Map<String, String> params, Response.Listener<String> listener) {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.payment_please_wait), true, false);
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        requestQueue.add(new StringRequest(Request.Method.POST, GATEWAY_URL + path, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissProgressDialog();
                error(volleyError instanceof ServerError ? 2012 : volleyError instanceof NoConnectionError ? 1010 : 2013);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void error(int errorCode) {
        PayUsingSyviNo.paymentResultListener.error(errorCode);
        finish();
    }
}
