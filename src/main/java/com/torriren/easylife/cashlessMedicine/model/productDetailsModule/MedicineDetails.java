/*
 * Gson model of the descriptive text for one medicine, with one String per section such as
 * indications, side effects, dosage and storage. Unlike the rest of the package, the keys are in
 * title case with spaces, so each annotation must match the response key exactly, including case
 * and spacing.
 */
package com.torriren.easylife.cashlessMedicine.model.productDetailsModule;

import com.google.gson.annotations.SerializedName;

public class MedicineDetails{

	/**
	 * A key that differs in any character is ignored and the field stays null, so callers need a
	 * null check for each section.
	 */
	@SerializedName("Interaction")
	private String interaction;

	/**
	 * Gson reads a JSON number here as its text, but an object or array in place of a string fails
	 * the whole parse with a JsonSyntaxException.
	 */
	@SerializedName("Therapeutic Class")
	private String therapeuticClass;

	@SerializedName("Indications")
	private String indications;

	@SerializedName("Contraindications")
	private String contraindications;

	@SerializedName("Precautions And Warnings")
	private String precautionsAndWarnings;

	@SerializedName("Side Effects")
	private String sideEffects;

	@SerializedName("Overdose Effects")
	private String overdoseEffects;

	@SerializedName("Pharmacology")
	private String pharmacology;

	@SerializedName("Storage Conditions")
	private String storageConditions;

	@SerializedName("Dosage And Administration")
	private String dosageAndAdministration;

	/**
	 * Adding a section needs a field whose annotation copies the server key verbatim; the
	 * accessors are optional for parsing.
	 */
	@SerializedName("Pregnancy And Lactation")
	private String pregnancyAndLactation;

	/**
	 * The setters store the string as given; nothing trims, decodes or checks it.
	 */
	public void setPrecautionsAndWarnings(String precautionsAndWarnings){
		this.precautionsAndWarnings = precautionsAndWarnings;
	}

	public String getPrecautionsAndWarnings(){
		return precautionsAndWarnings;
	}

	public void setStorageConditions(String storageConditions){
		this.storageConditions = storageConditions;
	}

	public String getStorageConditions(){
		return storageConditions;
	}

	public void setDosageAndAdministration(String dosageAndAdministration){
		this.dosageAndAdministration = dosageAndAdministration;
	}

	public String getDosageAndAdministration(){
		return dosageAndAdministration;
	}

	public void setInteraction(String interaction){
		this.interaction = interaction;
	}

	public String getInteraction(){
		return interaction;
	}

	public void setTherapeuticClass(String therapeuticClass){
		this.therapeuticClass = therapeuticClass;
	}

	public String getTherapeuticClass(){
		return therapeuticClass;
	}

	public void setIndications(String indications){
		this.indications = indications;
	}

	public String getIndications(){
		return indications;
	}

	public void setOverdoseEffects(String overdoseEffects){
		this.overdoseEffects = overdoseEffects;
	}

	public String getOverdoseEffects(){
		return overdoseEffects;
	}

	public void setPharmacology(String pharmacology){
		this.pharmacology = pharmacology;
	}

	public String getPharmacology(){
		return pharmacology;
	}

	public void setSideEffects(String sideEffects){
		this.sideEffects = sideEffects;
	}

	public String getSideEffects(){
		return sideEffects;
	}

	public void setPregnancyAndLactation(String pregnancyAndLactation){
		this.pregnancyAndLactation = pregnancyAndLactation;
	}

	public String getPregnancyAndLactation(){
		return pregnancyAndLactation;
	}

	public void setContraindications(String contraindications){
		this.contraindications = contraindications;
	}

	public String getContraindications(){
		return contraindications;
	}
}
