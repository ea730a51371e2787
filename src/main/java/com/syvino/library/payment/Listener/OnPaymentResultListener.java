package com.syvino.library.payment.Listener;

import com.syvino.library.payment.Util.JsonModel.TransactionInfo;

/**
 * What the app hears of a payment: the gateway's answer for the transaction once the bank page is
 * done, or an error code (1010 internet, 1011 parsing, 1012 input, 1013 cancel, 2012 server,
 * 2013 network).
 */
public interface OnPaymentResultListener {

    void transactionSuccess(TransactionInfo transactionInfo);

    void transactionFail(TransactionInfo transactionInfo);

    void error(int errorCode);
}
