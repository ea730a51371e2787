package com.torriren.easylife.models;

/**
 * Reply of digitalTaxCertificate; no screen reads its contents.
 */
public class TaxCertificateResponse {

}
