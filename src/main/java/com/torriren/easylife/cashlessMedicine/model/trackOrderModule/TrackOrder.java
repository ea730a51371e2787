/*
 * Holds the list under the "orders" key; the getter returns null when that key is absent.
 */
package com.torriren.easylife.cashlessMedicine.model.trackOrderModule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the orders response.
 */
public class TrackOrder{

	@SerializedName("orders")
	private List<OrdersItem> orders;

	public List<OrdersItem> getOrders(){
		return orders;
	}
}
