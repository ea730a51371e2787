/*
 * Request body of health-questionnaire answers, filled through setters and written to JSON by Gson
 * under the snake_case keys in the annotations. Each question is an int rather than a boolean, so
 * the JSON carries numbers, and the code does not limit which values are set. The answers are tied
 * to a proposer or policy by proposerOrPolicyID, and height and weight travel with them.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class CancerCareQuestionModel {

    /**
     * Every answer field is a primitive int, so Gson always writes it. An answer that was never
     * set goes out as 0 rather than being left out.
     */
    @SerializedName("have_symptoms_cancer_lump_etc")
    private int haveSymptomsCancerLumpEtc;

    @SerializedName("have_symptoms_non_malignant_disease")
    private int haveSymptomsNonMalignantDisease;

    @SerializedName("gender_queries")
    private int genderQueries;

    /**
     * Gson uses the annotated key, not the field name. Renaming this field changes nothing on the
     * wire, but editing the key changes what the receiver gets.
     */
    @SerializedName("is_weight_reduce_by_5_kg_or_more")
    private int isWeightReduceBy5kgOrMore;

    @SerializedName("hospitalized_more_than_five_days")
    private int hospitalizedMoreThanFiveDays;

    @SerializedName("repeated_consultations")
    private int repeatedConsultations;

    @SerializedName("continuous_medication")
    private int continuousMedication;

    @SerializedName("is_any_relative_suffering_from_cancer")
    private int isAnyRelativeSufferingFromCancer;

    @SerializedName("is_chain_smokers")
    private int isChainSmokers;

    /**
     * Written under the key proposerOrPolicyId. This key is camelCase, unlike the snake_case
     * question keys, and it differs from the field name only in the case of the last letter.
     */
    @SerializedName("proposerOrPolicyId")
    private String proposerOrPolicyID;

    /**
     * Height is a single whole number of inches under height_inch, so fractions are dropped. A
     * height of 5 ft 6 in has to be passed as 5 × 12 + 6 = 66.
     */
    @SerializedName("height_inch")
    private int heightInchTotal;

    /**
     * Unlike the other numeric fields, this is a double, so a value such as 72.5 keeps its
     * fraction in the JSON.
     */
    @SerializedName("weight_kg")
    private double weightKG;

    public int getHaveSymptomsCancerLumpEtc() {
        return haveSymptomsCancerLumpEtc;
    }

    public void setHaveSymptomsCancerLumpEtc(int haveSymptomsCancerLumpEtc) {
        this.haveSymptomsCancerLumpEtc = haveSymptomsCancerLumpEtc;
    }

    public int getHaveSymptomsNonMalignantDisease() {
        return haveSymptomsNonMalignantDisease;
    }

    public void setHaveSymptomsNonMalignantDisease(int haveSymptomsNonMalignantDisease) {
        this.haveSymptomsNonMalignantDisease = haveSymptomsNonMalignantDisease;
    }

    public int getGenderQueries() {
        return genderQueries;
    }

    public void setGenderQueries(int genderQueries) {
        this.genderQueries = genderQueries;
    }

    public int getIsWeightReduceBy5kgOrMore() {
        return isWeightReduceBy5kgOrMore;
    }

    public void setIsWeightReduceBy5kgOrMore(int isWeightReduceBy5kgOrMore) {
        this.isWeightReduceBy5kgOrMore = isWeightReduceBy5kgOrMore;
    }

    public int getHospitalizedMoreThanFiveDays() {
        return hospitalizedMoreThanFiveDays;
    }

    public void setHospitalizedMoreThanFiveDays(int hospitalizedMoreThanFiveDays) {
        this.hospitalizedMoreThanFiveDays = hospitalizedMoreThanFiveDays;
    }

    public int getRepeatedConsultations() {
        return repeatedConsultations;
    }

    public void setRepeatedConsultations(int repeatedConsultations) {
        this.repeatedConsultations = repeatedConsultations;
    }

    public int getContinuousMedication() {
        return continuousMedication;
    }

    public void setContinuousMedication(int continuousMedication) {
        this.continuousMedication = continuousMedication;
    }

    public int getIsAnyRelativeSufferingFromCancer() {
        return isAnyRelativeSufferingFromCancer;
    }

    public void setIsAnyRelativeSufferingFromCancer(int isAnyRelativeSufferingFromCancer) {
        this.isAnyRelativeSufferingFromCancer = isAnyRelativeSufferingFromCancer;
    }

    public int getIsChainSmokers() {
        return isChainSmokers;
    }

    public void setIsChainSmokers(int isChainSmokers) {
        this.isChainSmokers = isChainSmokers;
    }

    public String getProposerOrPolicyID() {
        return proposerOrPolicyID;
    }

    public void setProposerOrPolicyID(String proposerOrPolicyID) {
        this.proposerOrPolicyID = proposerOrPolicyID;
    }

    public int getHeightInchTotal() {
        return heightInchTotal;
    }

    public void setHeightInchTotal(int heightInchTotal) {
        this.heightInchTotal = heightInchTotal;
    }

    public double getWeightKG() {
        return weightKG;
    }

    public void setWeightKG(double weightKG) {
        this.weightKG = weightKG;
    }
}
