/*
 * Describes one offer category decoded by Gson from snake_case JSON keys. The plain getters and
 * setters read or replace a field without checks. nameBn and nameEn are separate fields, so a
 * caller picks one, and nothing here falls back from one to the other when one is null.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class LoyaltyCardOfferCategoriesModel {
   @SerializedName("file_path")
   private String filePath;
   @SerializedName("name_bn")
   private String nameBn;
   /**
    * updatedAt and createdAt are Object, so Gson stores whatever JSON type arrives, or null. id is
    * an int and stays 0 when its key is missing or null.
    */
   @SerializedName("updated_at")
   private Object updatedAt;
   @SerializedName("file_name")
   private String fileName;
   @SerializedName("created_at")
   private Object createdAt;
   @SerializedName("id")
   private int id;
   @SerializedName("name_en")
   private String nameEn;
   @SerializedName("status")
   private String status;

   public String getFilePath() {
      return filePath;
   }

   public String getNameBn() {
      return nameBn;
   }

   public Object getUpdatedAt() {
      return updatedAt;
   }

   public String getFileName() {
      return fileName;
   }

   public Object getCreatedAt() {
      return createdAt;
   }

   public int getId() {
      return id;
   }

   public String getNameEn() {
      return nameEn;
   }

   public String getStatus() {
      return status;
   }

   public void setFilePath(String filePath) {
      this.filePath = filePath;
   }

   public void setNameBn(String nameBn) {
      this.nameBn = nameBn;
   }

   public void setUpdatedAt(Object updatedAt) {
      this.updatedAt = updatedAt;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public void setCreatedAt(Object createdAt) {
      this.createdAt = createdAt;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setNameEn(String nameEn) {
      this.nameEn = nameEn;
   }

   public void setStatus(String status) {
      this.status = status;
   }
}
