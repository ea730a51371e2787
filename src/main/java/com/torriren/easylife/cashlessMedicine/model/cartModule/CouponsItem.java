package com.torriren.easylife.cashlessMedicine.model.cartModule;

/**
 * A coupon listed with the cart or an order; no screen reads its fields.
 */
public class CouponsItem{
}
