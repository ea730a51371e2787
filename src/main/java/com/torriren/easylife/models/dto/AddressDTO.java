package com.torriren.easylife.models.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the address look-up: the district and thana of a place.
 */
public class AddressDTO {

    @SerializedName("data")
    private Address data;

    public Address getData() {
        return data;
    }

    public static class Address {

        @SerializedName("district")
        private String district;

        @SerializedName("thana")
        private String thana;

        public String getDistrict() {
            return district;
        }

        public String getThana() {
            return thana;
        }
    }
}
