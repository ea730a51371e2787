/*
 * Carries one offer, filled by Gson from the JSON keys named in @SerializedName and passed between
 * Android components as a Parcelable. writeToParcel writes twenty strings and one int in a fixed
 * sequence, and the Parcel constructor reads them back in that same sequence. That sequence is the
 * only thing tying each value to its field, because a Parcel carries no names. The getters and
 * setters just read and replace fields. createdAt and updatedAt are left out of the parcel pair,
 * so an instance rebuilt through CREATOR has both null.
 */
package com.torriren.easylife.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoyaltyCardCategoryWiseOffersModel implements Parcelable {
   @SerializedName("offer_name_bn")
   private String offerNameBn;
   @SerializedName("file_path")
   private String filePath;
   @SerializedName("offer_name_en")
   private String offerNameEn;
   @SerializedName("discount_amount")
   private String discountAmount;
   @SerializedName("file_name")
   private String fileName;
   @SerializedName("eligibility")
   private String eligibility;
   /**
    * Declared as Object, so Gson fills it with whatever JSON type the key holds: a string, a
    * number as Double, a nested object as a map, or null. Callers must check its type before use.
    */
   @SerializedName("created_at")
   private Object createdAt;
   @SerializedName("insta_link")
   private String instaLink;
   @SerializedName("discount_type")
   private String discountType;
   @SerializedName("web_link")
   private String webLink;
   @SerializedName("youtube_link")
   private String youtubeLink;
   @SerializedName("current_date")
   private String currentDate;
   @SerializedName("expire_date")
   private String expireDate;
   @SerializedName("category_id")
   private String categoryId;
   @SerializedName("updated_at")
   private Object updatedAt;
   @SerializedName("phone")
   private String phone;
   @SerializedName("id")
   private int id;
   @SerializedName("validity")
   private String validity;
   @SerializedName("fb_link")
   private String fbLink;
   @SerializedName("status")
   private String status;
   @SerializedName("offer_description")
   private String offerDescription;
   @SerializedName("offer_type")
   private String offerType;
   /**
    * The JSON key is "location" while the field is offerLocation, so the field can be renamed only
    * while the annotation keeps that key.
    */
   @SerializedName("location")
   private String offerLocation;

   /**
    * Reads values in exactly the order writeToParcel writes them. Inserting, removing or
    * reordering one read shifts every later value into the wrong field. For example, swapping the
    * last two reads would put the description into offerLocation and the location into
    * offerDescription.
    */
   protected LoyaltyCardCategoryWiseOffersModel(Parcel in) {
      offerNameBn = in.readString();
      filePath = in.readString();
      offerNameEn = in.readString();
      discountAmount = in.readString();
      fileName = in.readString();
      eligibility = in.readString();
      instaLink = in.readString();
      discountType = in.readString();
      webLink = in.readString();
      youtubeLink = in.readString();
      currentDate = in.readString();
      expireDate = in.readString();
      categoryId = in.readString();
      phone = in.readString();
      // id sits between phone and validity as a 32-bit int, matching writeInt in writeToParcel.
      // Reading a string here instead would consume the int's bytes and misalign everything after
      // it.
      id = in.readInt();
      validity = in.readString();
      fbLink = in.readString();
      status = in.readString();
      // These three follow the write sequence, not the declaration order, in which
      // offerDescription comes before offerType.
      offerType = in.readString();
      offerLocation = in.readString();
      offerDescription = in.readString();
   }

   /**
    * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays.
    * newArray returns an array of nulls of the requested size.
    */
   public static final Creator<LoyaltyCardCategoryWiseOffersModel> CREATOR = new Creator<LoyaltyCardCategoryWiseOffersModel>() {
      @Override
      public LoyaltyCardCategoryWiseOffersModel createFromParcel(Parcel in) {
         return new LoyaltyCardCategoryWiseOffersModel(in);
      }

      @Override
      public LoyaltyCardCategoryWiseOffersModel[] newArray(int size) {
         return new LoyaltyCardCategoryWiseOffersModel[size];
      }
   };

   public String getOfferNameBn(){
      return offerNameBn;
   }

   public String getFilePath(){
      return filePath;
   }

   public String getOfferNameEn(){
      return offerNameEn;
   }

   public String getDiscountAmount(){
      return discountAmount;
   }

   public String getFileName(){
      return fileName;
   }

   public String getEligibility(){
      return eligibility;
   }

   /**
    * Returns the raw Object Gson stored. After a parcel round trip it is null, since writeToParcel
    * does not write it.
    */
   public Object getCreatedAt(){
      return createdAt;
   }

   public String getInstaLink(){
      return instaLink;
   }

   public String getDiscountType(){
      return discountType;
   }

   public String getWebLink(){
      return webLink;
   }

   public String getYoutubeLink(){
      return youtubeLink;
   }

   public String getCurrentDate(){
      return currentDate;
   }

   public String getExpireDate(){
      return expireDate;
   }

   public String getCategoryId(){
      return categoryId;
   }

   public Object getUpdatedAt(){
      return updatedAt;
   }

   public String getPhone(){
      return phone;
   }

   public int getId(){
      return id;
   }

   public String getValidity(){
      return validity;
   }

   public String getFbLink(){
      return fbLink;
   }

   public String getStatus(){
      return status;
   }

   public void setOfferNameBn(String offerNameBn) {
      this.offerNameBn = offerNameBn;
   }

   public void setFilePath(String filePath) {
      this.filePath = filePath;
   }

   public void setOfferNameEn(String offerNameEn) {
      this.offerNameEn = offerNameEn;
   }

   public void setDiscountAmount(String discountAmount) {
      this.discountAmount = discountAmount;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public void setEligibility(String eligibility) {
      this.eligibility = eligibility;
   }

   public void setCreatedAt(Object createdAt) {
      this.createdAt = createdAt;
   }

   public void setInstaLink(String instaLink) {
      this.instaLink = instaLink;
   }

   public void setDiscountType(String discountType) {
      this.discountType = discountType;
   }

   public void setWebLink(String webLink) {
      this.webLink = webLink;
   }

   public void setYoutubeLink(String youtubeLink) {
      this.youtubeLink = youtubeLink;
   }

   public void setCurrentDate(String currentDate) {
      this.currentDate = currentDate;
   }

   public void setExpireDate(String expireDate) {
      this.expireDate = expireDate;
   }

   public void setCategoryId(String categoryId) {
      this.categoryId = categoryId;
   }

   public void setUpdatedAt(Object updatedAt) {
      this.updatedAt = updatedAt;
   }

   public void setPhone(String phone) {
      this.phone = phone;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setValidity(String validity) {
      this.validity = validity;
   }

   public void setFbLink(String fbLink) {
      this.fbLink = fbLink;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public String getOfferDescription() {
      return offerDescription;
   }

   public void setOfferDescription(String offerDescription) {
      this.offerDescription = offerDescription;
   }

   public String getOfferType() {
      return offerType;
   }

   public void setOfferType(String offerType) {
      this.offerType = offerType;
   }

   public String getOfferLocation() {
      return offerLocation;
   }

   public void setOfferLocation(String offerLocation) {
      this.offerLocation = offerLocation;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(offerNameBn);
      dest.writeString(filePath);
      dest.writeString(offerNameEn);
      dest.writeString(discountAmount);
      dest.writeString(fileName);
      dest.writeString(eligibility);
      dest.writeString(instaLink);
      dest.writeString(discountType);
      dest.writeString(webLink);
      dest.writeString(youtubeLink);
      dest.writeString(currentDate);
      dest.writeString(expireDate);
      dest.writeString(categoryId);
      dest.writeString(phone);
      dest.writeInt(id);
      dest.writeString(validity);
      dest.writeString(fbLink);
      dest.writeString(status);
      dest.writeString(offerType);
      dest.writeString(offerLocation);
      dest.writeString(offerDescription);
   }
}
