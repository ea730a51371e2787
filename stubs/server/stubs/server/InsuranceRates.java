package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Premium quotes of the insurance API stand-in ({@link InsuranceApi}), worked out from the products
 * and rate tables of stubs/data/insurance.json. Rate tables are keyed by lower bounds (of age, term
 * or days): a value applies from its key up to the next key.
 */
final class InsuranceRates {

    /** A quote asked outside a product's limits: the request field it concerns and the message. */
    static final class Invalid extends Exception {
        final String field;

        Invalid(String field, String message) {
            super(message);
            this.field = field;
        }
    }

    private final Map<Integer, JsonObject> products = new HashMap<>();
    private final double stampPer1000;

    InsuranceRates(JsonObject seed) {
        for (JsonElement product : seed.getAsJsonArray("products")) {
            products.put(product.getAsJsonObject().get("id").getAsInt(), product.getAsJsonObject());
        }
        stampPer1000 = seed.get("stampPer1000").getAsDouble();
    }

    JsonObject product(int id) {
        return products.get(id);
    }

    JsonObject productByPlan(String plan) {
        for (JsonObject product : products.values()) {
            if (product.get("plan").getAsString().equalsIgnoreCase(plan)) {
                return product;
            }
        }
        return null;
    }

    /** Stamp duty on a cover, rounded up to whole taka. */
    long stampCost(double sumAssured) {
        return (long) Math.ceil(sumAssured / 1000 * stampPer1000);
    }

    /**
     * EasyLife (no refund, product 3) beside EasyLife Special (premium refund, product 4) for one
     * cover and term: the pair the app compares. Yearly premiums; the stamp duty is paid once.
     */
    JsonObject easyLife(int age, long sumAssured, int term) throws Invalid {
        JsonObject plain = products.get(3);
        JsonObject refund = products.get(4);
        checkAge(plain, age);
        checkSteps(plain.getAsJsonArray("sumAssured"), sumAssured, "sumAssured", "The sum assured");
        checkRange(plain.getAsJsonArray("term"), term, "term", "The term");
        long premium = Math.round(sumAssured / 1000.0 * band(band(plain.getAsJsonObject("ratesPer1000"), age).getAsJsonObject(), term).getAsDouble());
        long refundPremium = Math.round(sumAssured / 1000.0 * band(band(refund.getAsJsonObject("ratesPer1000"), age).getAsJsonObject(), term).getAsDouble());
        long stamp = stampCost(sumAssured);
        JsonObject policy = new JsonObject();
        policy.addProperty("id", 3);
        policy.addProperty("productName", plain.get("name").getAsString());
        policy.addProperty("premium", String.valueOf(premium));
        policy.addProperty("total", String.valueOf(premium + stamp));
        policy.addProperty("secondProductName", refund.get("name").getAsString());
        policy.addProperty("secondPremium", String.valueOf(refundPremium));
        policy.addProperty("secondTotal", String.valueOf(refundPremium + stamp));
        policy.addProperty("stampCost", String.valueOf(stamp));
        policy.addProperty("term", term);
        policy.addProperty("sumAssured", sumAssured);
        return policy;
    }

    /**
     * Monthly Savings Plan (5) or its ladies' version (6): a monthly premium saved over the term
     * gives a cover of premium x 12 x term x the term's maturity rate. The ladies' plan adds a
     * critical-illness cover on a share of it, priced by age.
     */
    JsonObject msp(int productId, int age, String gender, long premium, int term) throws Invalid {
        JsonObject product = products.get(productId);
        checkAge(product, age);
        if (product.has("gender") && gender != null && !gender.isEmpty() && !product.get("gender").getAsString().equalsIgnoreCase(gender)) {
            throw new Invalid(null, product.get("name").getAsString() + " is for women only.");
        }
        checkSteps(product.getAsJsonArray("premium"), premium, "premium", "The monthly premium");
        checkRange(product.getAsJsonArray("term"), term, "term", "The term");
        double rate = band(product.getAsJsonObject("maturityRates"), term).getAsDouble();
        long sumAssured = Math.round(premium * 12.0 * term * rate);
        long ciSumAssured = 0;
        long ciPremium = 0;
        if (product.has("ciCoverShare")) {
            ciSumAssured = Math.round(sumAssured * product.get("ciCoverShare").getAsDouble());
            ciPremium = Math.round(ciSumAssured / 1000.0 * band(product.getAsJsonObject("ciRatesPer1000"), age).getAsDouble() / 12);
        }
        long stamp = stampCost(sumAssured);
        JsonObject quote = new JsonObject();
        quote.addProperty("rate", rate);
        quote.addProperty("basicPremium", premium);
        quote.addProperty("hiPremium", 0);
        quote.addProperty("ciPremium", ciPremium);
        quote.addProperty("pdabPremium", 0);
        quote.addProperty("diabPremium", 0);
        quote.addProperty("totalPremium", premium + ciPremium);
        quote.addProperty("sumAssured", sumAssured);
        quote.addProperty("stampCost", String.valueOf(stamp));
        quote.addProperty("total", premium + ciPremium + stamp);
        quote.addProperty("ciSumAssured", ciSumAssured);
        return quote;
    }

    /**
     * Cancer Care (plan 28A silver, 28B gold): a yearly critical-illness premium on the chosen
     * cover, priced per 1000 by age; gold adds hospital cash as a share of it.
     */
    JsonObject cancerCare(String plan, int age, long sumAssured, int term, String mode) throws Invalid {
        JsonObject product = productByPlan(plan);
        if (product == null || !product.has("sumAssuredList")) {
            throw new Invalid(null, "Unknown cancer care plan " + plan + ".");
        }
        if (!"Yearly".equalsIgnoreCase(mode)) {
            throw new Invalid(null, "Cancer care premiums are paid yearly.");
        }
        checkAge(product, age);
        boolean offered = false;
        for (JsonElement amount : product.getAsJsonArray("sumAssuredList")) {
            offered |= amount.getAsLong() == sumAssured;
        }
        if (!offered) {
            throw new Invalid("sumAssured", "The sum assured must be one of " + product.getAsJsonArray("sumAssuredList") + ".");
        }
        checkRange(product.getAsJsonArray("term"), term, "term", "The term");
        double rate = band(product.getAsJsonObject("ratesPer1000"), age).getAsDouble();
        long ciPremium = Math.round(sumAssured / 1000.0 * rate);
        long hiPremium = Math.round(ciPremium * product.get("hiShare").getAsDouble());
        JsonObject quote = new JsonObject();
        quote.addProperty("basicPremium", ciPremium);
        quote.addProperty("ciPremium", ciPremium);
        quote.addProperty("hiPremium", hiPremium);
        quote.addProperty("pdabPremium", 0);
        quote.addProperty("diabPremium", 0);
        quote.addProperty("totalPremium", ciPremium + hiPremium);
        quote.addProperty("rate", String.valueOf(rate));
        // per 10,000 of cover, as a whole number
        quote.addProperty("ciRate", Math.round(rate * 10));
        quote.addProperty("ciSumAssured", sumAssured);
        quote.addProperty("sumAssured", sumAssured);
        quote.addProperty("stampCost", stampCost(sumAssured));
        return quote;
    }

    /** The price of a day-priced product (Acci-Shield) for this many days of cover. */
    double specialPrice(int productId, int days) throws Invalid {
        JsonObject product = products.get(productId);
        if (product == null || !product.has("dailyRates")) {
            throw new Invalid(null, "No special price for product " + productId + ".");
        }
        if (days < 1 || days > 365) {
            throw new Invalid(null, "The validity must be 1 to 365 days.");
        }
        return Math.round(days * band(product.getAsJsonObject("dailyRates"), days).getAsDouble() * 100) / 100.0;
    }

    /** The entry of the highest key not above n. */
    static JsonElement band(JsonObject table, double n) {
        JsonElement found = null;
        double best = Double.NEGATIVE_INFINITY;
        for (Map.Entry<String, JsonElement> entry : table.entrySet()) {
            double key = Double.parseDouble(entry.getKey());
            if (key <= n && key > best) {
                best = key;
                found = entry.getValue();
            }
        }
        return found;
    }

    private static void checkAge(JsonObject product, int age) throws Invalid {
        int min = product.get("minAge").getAsInt();
        int max = product.get("maxAge").getAsInt();
        if (age < min || age > max) {
            throw new Invalid("age", "The age must be between " + min + " and " + max + " years.");
        }
    }

    private static void checkRange(JsonArray range, long value, String field, String label) throws Invalid {
        if (value < range.get(0).getAsLong() || value > range.get(1).getAsLong()) {
            throw new Invalid(field, label + " must be between " + range.get(0) + " and " + range.get(1) + ".");
        }
    }

    private static void checkSteps(JsonArray range, long value, String field, String label) throws Invalid {
        checkRange(range, value, field, label);
        if ((value - range.get(0).getAsLong()) % range.get(2).getAsLong() != 0) {
            throw new Invalid(field, label + " must go in steps of " + range.get(2) + ".");
        }
    }
}
