/*
 * Holds one payment's store id and password and the transaction's id, amount, currency and SDK
 * type. It is Serializable so it can travel to the bank list screen as the "mandatory_field"
 * Intent extra, and BaseActivity copies its getters' values into the gateway's session form.
 */
package com.syvino.library.payment.Util.Model;

import java.io.Serializable;

/** The fields that every payment needs: the store's credentials and the transaction to pay. */
public class MandatoryFieldModel implements Serializable {

    private final String storeId;
    private final String storePassword;
    /**
     * Kept as text and put into the form unchanged, with no parsing or rounding here.
     */
    private final String totalAmount;
    private final String transactionId;
    private final String currency;
    private final String sdkType;
    private final String sdkCategory;

    public MandatoryFieldModel(String storeId, String storePassword, String totalAmount, String transactionId,
                               String currency, String sdkType, String sdkCategory) {
        this.storeId = storeId;
        this.storePassword = storePassword;
        this.totalAmount = totalAmount;
        this.transactionId = transactionId;
        this.currency = currency;
        this.sdkType = sdkType;
        this.sdkCategory = sdkCategory;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStorePassword() {
        return storePassword;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getSdkType() {
        return sdkType;
    }
}
