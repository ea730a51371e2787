/*
 * One district from a list response, which Gson reads using capitalised keys such as DistName and
 * DistID; it can also be built directly. divID is a String while distID is an int, so code
 * matching on either must use the right type.
 */
package com.torriren.easylife.models;

import com.google.gson.annotations.SerializedName;

public class DistrictListModel {
    @SerializedName("DistName")
    private String distName;
    @SerializedName("DivID")
    private String divID;
    @SerializedName("DistID")
    private int distID;
    @SerializedName("RegisPlace")
    private String regisPlace;

    /**
     * Gson can create instances without calling this constructor, so it serves code that builds
     * entries by hand.
     */
    public DistrictListModel(String distName, String divID, int distID, String regisPlace) {
        this.distName = distName;
        this.divID = divID;
        this.distID = distID;
        this.regisPlace = regisPlace;
    }

    public String getDistName() {
        return distName;
    }

    public String getDivID() {
        return divID;
    }

    public int getDistID() {
        return distID;
    }

    public String getRegisPlace() {
        return regisPlace;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public void setDivID(String divID) {
        this.divID = divID;
    }

    public void setDistID(int distID) {
        this.distID = distID;
    }

    public void setRegisPlace(String regisPlace) {
        this.regisPlace = regisPlace;
    }
}
