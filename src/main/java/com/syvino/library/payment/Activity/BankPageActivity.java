/*
 * viewRelatedTask uses bankPage and bank, so initialize must run first to read the merchant
 * fields, the bank list and the chosen position from the intent. The bank's redirect URL loads in
 * a JavaScript-enabled WebView, and navigation stays inside it until a URL under the gateway's
 * return path appears. That URL is intercepted and replaced by a status POST carrying the store
 * credentials and transaction id. The reply is parsed with Gson and reported to the static
 * listener on PayUsingSyviNo.
 */
package com.syvino.library.payment.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.R;
import com.syvino.library.payment.Util.JsonModel.BasicInformationModel;
import com.syvino.library.payment.Util.JsonModel.TransactionInfo;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;

import java.util.HashMap;

/**
 * Shows the chosen bank's page for the transaction. When the page opens the gateway's return
 * address, asks the gateway for the transaction's status and tells the app: success once it is
 * paid ("VALID"), failure otherwise. Back cancels the payment (1013).
 */
public class BankPageActivity extends BaseActivity {

    private WebView bankPage;
    private MandatoryFieldModel mandatoryFieldModel;
    private BasicInformationModel.Desc bank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_page_layout);
    }

    @Override
    protected void initialize() {
        mandatoryFieldModel = (MandatoryFieldModel) getIntent().getSerializableExtra("mandatory_field");
        BasicInformationModel model = (BasicInformationModel) getIntent().getSerializableExtra("bank_model");
        // A missing position falls back to the first bank; the position must be within the list.
        bank = model.getDesc().get(getIntent().getIntExtra("gateway_position", 0));
        setToolbar(bank.getName(), true);
        bankPage = findViewById(R.id.bankPage);
    }

    @Override
    protected void viewRelatedTask() {
        bankPage.getSettings().setJavaScriptEnabled(true);
        bankPage.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every other URL itself. Only the prefix is
                // checked, so GATEWAY_URL + "/return?x=1" also matches.
                if (!url.startsWith(GATEWAY_URL + "/return")) {
                    return false;
                }
                getTransactionStatus();
                // Returning true keeps the return page from loading; only the status reply decides
                // the outcome.
                return true;
            }
        });
        bankPage.loadUrl(bank.getRedirectGatewayURL());
    }

    private void getTransactionStatus() {
        HashMap<String, String> params = new HashMap<>();
        params.put("store_id", mandatoryFieldModel.getStoreId());
        params.put("store_passwd", mandatoryFieldModel.getStorePassword());
        params.put("tran_id", mandatoryFieldModel.getTransactionId());
        post("/status", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before any branch, so it closes for success, failure and unreadable
                // replies alike.
                dismissProgressDialog();
                TransactionInfo transactionInfo;
                // Malformed JSON makes Gson throw a RuntimeException, and an empty body parses to
                // null; both end in error 1011.
                try {
                    transactionInfo = new Gson().fromJson(response, TransactionInfo.class);
                } catch (RuntimeException e) {
                    transactionInfo = null;
                }
                if (transactionInfo == null || transactionInfo.getStatus() == null) {
                    error(1011);
                    return;
                }
                // The screen finishes before the listener is called, so the listener runs while
                // this activity is already finishing.
                finish();
                // Any status other than exactly "VALID", case included, is reported as a failure.
                if (transactionInfo.getStatus().equals("VALID")) {
                    PayUsingSyviNo.paymentResultListener.transactionSuccess(transactionInfo);
                } else {
                    PayUsingSyviNo.paymentResultListener.transactionFail(transactionInfo);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling never runs; the screen ends only if
        // error(1013) ends it.
        error(1013);
    }
}
