/*
 * Gson model that wraps a list of CartMedicines entries under the JSON key cart_medicines; the
 * setter stores the caller's list reference as given.
 */
package com.torriren.easylife.cashlessMedicine.model.cartModule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddToCart{

	@SerializedName("cart_medicines")
	private ArrayList<CartMedicines> cartMedicines;

	public ArrayList<CartMedicines> getCartMedicines() {
		return cartMedicines;
	}

	public void setCartMedicines(ArrayList<CartMedicines> cartMedicines) {
		this.cartMedicines = cartMedicines;
	}
}
