/*
 * Request body carrying a request id, an MSISDN and an image string under the keys in the
 * annotations. Only one instance ever exists: the constructor is private and getInstance creates
 * it on first use.
 */
package com.quavetec.shebaekyc.data.nid;

import com.google.gson.annotations.SerializedName;

public class NidBodyModel {

    /**
     * Gson skips static fields by default, so this shared reference is not serialized into the
     * body.
     */
    private static NidBodyModel nidBodyModel;
    @SerializedName("REQUEST_ID")
    private String REQUEST_ID;
    @SerializedName("MSISDN")
    private String mMSISDN;
    @SerializedName("Image")
    private String mImage;


    /**
     * Creates the instance on the first call without synchronization, then returns the same object
     * every time. Values set for one request stay in place for the next until they are
     * overwritten.
     */
    public static NidBodyModel getInstance(){
        if(nidBodyModel == null)
            nidBodyModel = new NidBodyModel();

        return nidBodyModel;
    }

    private NidBodyModel() {
    }

    public String getREQUEST_ID() {
        return REQUEST_ID;
    }

    public void setREQUEST_ID(String REQUEST_ID) {
        this.REQUEST_ID = REQUEST_ID;
    }

    public String getmMSISDN() {
        return mMSISDN;
    }

    public void setmMSISDN(String mMSISDN) {
        this.mMSISDN = mMSISDN;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }
}
