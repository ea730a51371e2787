/*
 * Requests are routed in dispatch by path and method, with form bodies parsed from URL-encoded
 * pairs and JSON built by Gson. A POST to /session checks the store fields, the id and a positive
 * amount, then records the transaction in a static map keyed by tran_id, so every instance and
 * markPaid share it until reset clears it. Reopening an id keeps its paid flag and bank. The bank
 * page and /return answer only after /session has opened that id. The bank page stores the chosen
 * bank row, whose third field becomes card_type in /status once the transaction is paid.
 */
package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the payment gateway of com.syvino.library.payment (a billing service): opens a
 * transaction and lists the banks that can pay it (POST /session), serves the chosen bank's page
 * (GET /bank/&lt;code&gt;), whose link opens the return address (/return), and tells a
 * transaction's status (POST /status). No payment is ever made here: a transaction stays UNPAID
 * until a test calls {@link #markPaid(String)}. Banks: stubs/data/payment_banks.txt.
 */
public final class PaymentGateway implements Servers.StandIn {

    public static final String HOST = "pay.gateway.example";

    private static final class Transaction {
        String amount;
        String currency;
        String[] bank;
        boolean paid;
    }

    private static final Map<String, Transaction> TRANSACTIONS = new ConcurrentHashMap<>();
    private final Map<String, String[]> banks = new LinkedHashMap<>();
    private final Gson gson = new Gson();

    public PaymentGateway() {
        try {
            for (String line : Files.readAllLines(Paths.get("stubs", "data", "payment_banks.txt"))) {
                if (!line.startsWith("#") && !line.isBlank()) {
                    String[] bank = line.split("\\|");
                    banks.put(bank[0], bank);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The test's own call: the transaction is paid (false if the gateway never opened it). */
    public static boolean markPaid(String transactionId) {
        Transaction transaction = TRANSACTIONS.get(transactionId);
        if (transaction != null) {
            transaction.paid = true;
        }
        return transaction != null;
    }

    @Override
    public void reset() {
        TRANSACTIONS.clear();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws Exception {
        HttpUrl url = request.getRequestUrl().newBuilder().host(HOST).build();
        Map<String, String> form = form(request.getBody().readUtf8());
        String path = url.encodedPath();
        if (path.equals("/session") && request.getMethod().equals("POST")) {
            return json(session(form, url));
        }
        if (path.equals("/status") && request.getMethod().equals("POST")) {
            return json(status(form.get("tran_id")));
        }
        Transaction transaction = TRANSACTIONS.get(String.valueOf(url.queryParameter("tran_id")));
        if (path.startsWith("/bank/") && transaction != null && banks.containsKey(path.substring(6))) {
            transaction.bank = banks.get(path.substring(6));
            String back = url.resolve("/return?tran_id=" + url.queryParameter("tran_id")).toString();
            return html("<h1>" + transaction.bank[1] + "</h1><p>" + transaction.amount + " " + transaction.currency
                    + "</p><a href=\"" + back + "\">Continue</a>");
        }
        if (path.equals("/return") && transaction != null) {
            return html("<p>Returning to the merchant.</p>");
        }
        return new MockResponse().setResponseCode(404);
    }

    private Map<String, Object> session(Map<String, String> form, HttpUrl url) {
        Map<String, Object> out = new HashMap<>();
        String tranId = form.get("tran_id");
        double amount;
        try {
            amount = Double.parseDouble(form.get("total_amount"));
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (blank(form.get("store_id")) || blank(form.get("store_passwd")) || blank(tranId)
                || blank(form.get("currency")) || !(amount > 0)) {
            out.put("status", "FAILED");
            out.put("failedreason", "store, transaction, currency and a positive amount are required");
            return out;
        }
        Transaction transaction = TRANSACTIONS.computeIfAbsent(tranId, k -> new Transaction());
        transaction.amount = form.get("total_amount");
        transaction.currency = form.get("currency");
        List<Map<String, String>> desc = new ArrayList<>();
        for (String[] bank : banks.values()) {
            Map<String, String> entry = new HashMap<>();
            entry.put("name", bank[1]);
            entry.put("redirectGatewayURL", url.resolve("/bank/" + bank[0]).newBuilder()
                    .addQueryParameter("tran_id", tranId).build().toString());
            desc.add(entry);
        }
        out.put("status", "SUCCESS");
        out.put("desc", desc);
        return out;
    }

    private Map<String, Object> status(String tranId) {
        Map<String, Object> out = new HashMap<>();
        Transaction transaction = tranId == null ? null : TRANSACTIONS.get(tranId);
        if (transaction == null) {
            out.put("status", "INVALID_TRANSACTION");
            return out;
        }
        out.put("status", transaction.paid ? "VALID" : "UNPAID");
        out.put("tran_id", tranId);
        out.put("amount", transaction.amount);
        out.put("card_type", transaction.paid && transaction.bank != null ? transaction.bank[2] : "");
        out.put("risk_level", "0");
        out.put("risk_title", "Safe");
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    private static MockResponse html(String body) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body>" + body + "</body></html>");
    }
}
