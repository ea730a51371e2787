package com.torriren.easylife.cashlessMedicine.model.trackOrderModule;

/**
 * A coupon listed with the cart or an order; no screen reads its fields.
 */
public class CouponsItem{
}
