package com.torriren.easylife.models.dto;

/**
 * Reply of easyLife/makePayment; no screen reads its contents.
 */
public class MakePaymentDTO {

}
