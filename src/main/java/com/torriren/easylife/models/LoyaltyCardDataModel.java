/*
 * Holds a loyalty card holder's details decoded by Gson, with camelCase JSON keys that match the
 * field names. Only getters exist, so the fields are set solely by Gson's reflective writes, and
 * any key absent from the JSON leaves its field null. Every value, dates included, is kept as raw
 * text.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class LoyaltyCardDataModel {

   @SerializedName("maturityDate")
   private String maturityDate;
   @SerializedName("dateOfBirth")
   private String dateOfBirth;
   @SerializedName("mobileNumber")
   private String mobileNumber;
   @SerializedName("memberName")
   private String memberName;
   @SerializedName("expireDate")
   private String expireDate;
   @SerializedName("status")
   private String status;
   @SerializedName("memberSince")
   private String memberSince;
   @SerializedName("memberID")
   private String memberID;

   public String getMemberSince() {
      return memberSince;
   }

   public String getMaturityDate() {
      return maturityDate;
   }

   public String getMobileNumber() {
      return mobileNumber;
   }

   public String getMemberName() {
      return memberName;
   }

   public String getDateOfBirth() {
      return dateOfBirth;
   }

   public String getExpireDate() {
      return expireDate;
   }

   public String getMemberID() {
      return memberID;
   }

   public String getStatus() {
      return status;
   }

}
