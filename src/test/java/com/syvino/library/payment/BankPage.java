/*
 * Pays at a bank for the payment tests. payAtBank taps the named bank's row, reads the HTML behind
 * the page's last loaded URL, and marks that transaction paid at PaymentGateway. It then hands the
 * page's first link to the WebView's client, as a tap on it would.
 */
package com.syvino.library.payment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.host.Host;
import stubs.server.PaymentGateway;

/** What the app's payment tests share: paying on a bank's page. */
public final class BankPage {

    private BankPage() {
    }

    /** The customer picks the bank on the payment library's list and pays on its page. */
    public static void payAtBank(String bank) throws Exception {
        Host.awaitText(bank);
        RecyclerView banks = Host.find(R.id.bankList);
        // Only rows already laid out are checked, and the loop clicks each matching row rather
        // than stopping at the first.
        for (int i = 0; i < banks.getChildCount(); i++) {
            if (((TextView) banks.getChildAt(i)).getText().toString().equals(bank)) {
                banks.getChildAt(i).performClick();
            }
        }
        WebView page = Host.await(R.id.bankPage);
        String url = shadowOf(page).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, link.find());
        // The transaction id comes from the page URL's tran_id parameter, and it is marked paid
        // before the link is followed.
        assertTrue(PaymentGateway.markPaid(Uri.parse(url).getQueryParameter("tran_id")));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1));
    }
}
