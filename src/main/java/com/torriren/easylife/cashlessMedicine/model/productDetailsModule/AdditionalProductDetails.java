/*
 * Gson model for a medicine's extra-details response: a list of related medicines, a block of
 * descriptive text fields and a status string, each filled by Gson from the key named in its
 * annotation.
 */
package com.torriren.easylife.cashlessMedicine.model.productDetailsModule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdditionalProductDetails{

	/**
	 * Left null, not empty, when the response has no related_medicines key.
	 */
	@SerializedName("related_medicines")
	private List<RelatedMedicinesItem> relatedMedicines;

	@SerializedName("medicine_details")
	private MedicineDetails medicineDetails;

	@SerializedName("status")
	private String status;

	public void setRelatedMedicines(List<RelatedMedicinesItem> relatedMedicines){
		this.relatedMedicines = relatedMedicines;
	}

	public List<RelatedMedicinesItem> getRelatedMedicines(){
		return relatedMedicines;
	}

	public void setMedicineDetails(MedicineDetails medicineDetails){
		this.medicineDetails = medicineDetails;
	}

	public MedicineDetails getMedicineDetails(){
		return medicineDetails;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}
}
