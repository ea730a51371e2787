package com.syvino.library.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvino.library.payment.Activity.BankPageActivity;
import com.syvino.library.payment.Classes.PayUsingSyviNo;
import com.syvino.library.payment.Listener.OnPaymentResultListener;
import com.syvino.library.payment.Util.JsonModel.TransactionInfo;
import com.syvino.library.payment.Util.Model.MandatoryFieldModel;
import com.torriren.easylife.commons.Constants;
import com.torriren.easylife.core.CoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.PaymentGateway;

/**
 * A payment from the library's entry, as the app's paying screens call it: the gateway's banks are
 * listed, the chosen bank's page is shown, and the gateway's answer reaches the app's listener.
 */
@RunWith(HostRunner.class)
public class PayUsingSyviNoTest {

    private final List<String> results = new ArrayList<>();

    private final OnPaymentResultListener listener = new OnPaymentResultListener() {
        @Override
        public void transactionSuccess(TransactionInfo transactionInfo) {
            results.add("success " + transactionInfo.getCardType() + " risk " + transactionInfo.getRiskLevel());
        }

        @Override
        public void transactionFail(TransactionInfo transactionInfo) {
            results.add("fail " + transactionInfo.getStatus());
        }

        @Override
        public void error(int errorCode) {
            results.add("error " + errorCode);
        }
    };

    /**
     * An app screen starts the payment, as the app's 11 paying screens do (the purchase tests go
     * through those; the app's base activity stands for them here).
     */
    private Activity pay(String amount, String transactionId) {
        Activity app = Host.launch(new Intent(RuntimeEnvironment.getApplication(), CoreActivity.class));
        PayUsingSyviNo.getInstance().setData(app, new MandatoryFieldModel(Constants.STORE_ID, Constants.STORE_PASSWORD,
                amount, transactionId, "BDT", Constants.SSL_SDK_TYPE, "bank_list"), listener);
        return app;
    }

    /** Taps the bank in the list and loads its page the way the WebView does; returns the page's link. */
    private String openBank(String name) throws Exception {
        Host.awaitText(name);
        RecyclerView banks = Host.find(R.id.bankList);
        for (int i = 0; i < banks.getChildCount(); i++) {
            TextView row = (TextView) banks.getChildAt(i);
            if (row.getText().toString().equals(name)) {
                row.performClick();
            }
        }
        Host.runUntil(() -> Host.top() instanceof BankPageActivity, 20000);
        WebView page = Host.await(R.id.bankPage);
        String html;
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains(name));
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, link.find());
        return link.group(1);
    }

    /** The bank page opens its link, as the customer's tap on it does, and the outcome arrives. */
    private void follow(String link) {
        WebView page = Host.find(R.id.bankPage);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        Host.runUntil(() -> !results.isEmpty(), 20000);
    }

    @Test
    public void bankPageEndsUnpaidUntilTheBankIsPaid() throws Exception {
        Activity app = pay("1250", "TXN-1001");
        follow(openBank("River Bank"));
        assertEquals("[fail UNPAID]", results.toString());
        Host.run(200);
        assertEquals(app, Host.top());

        results.clear();
        pay("1250", "TXN-1001");
        String link = openBank("River Bank");
        assertTrue(PaymentGateway.markPaid("TXN-1001"));
        follow(link);
        assertEquals("[success RIVER-Visa risk 0]", results.toString());
    }

    @Test
    public void gatewayRefusingTheTransactionIsAnError() {
        Activity app = pay("0", "TXN-1002");
        Host.runUntil(() -> !results.isEmpty(), 20000);
        assertEquals("[error 1011]", results.toString());
        Host.run(200);
        assertEquals(app, Host.top());
    }
}
