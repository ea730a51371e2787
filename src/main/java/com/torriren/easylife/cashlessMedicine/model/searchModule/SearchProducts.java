/*
 * Gson model of a search response: the list of MedicinesItem results and a status string.
 */
package com.torriren.easylife.cashlessMedicine.model.searchModule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchProducts{

	/**
	 * Null, not an empty list, when the response has no medicines key.
	 */
	@SerializedName("medicines")
	private List<MedicinesItem> medicines;

	@SerializedName("status")
	private String status;

	public void setMedicines(List<MedicinesItem> medicines){
		this.medicines = medicines;
	}

	public List<MedicinesItem> getMedicines(){
		return medicines;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}
}
