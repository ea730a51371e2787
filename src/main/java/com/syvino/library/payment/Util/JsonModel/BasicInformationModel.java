package com.syvino.library.payment.Util.JsonModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The gateway's answer on opening a transaction: its status ("SUCCESS") and the banks that can pay it. */
public class BasicInformationModel implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("desc")
    private List<Desc> desc;

    public String getStatus() {
        return status;
    }

    public List<Desc> getDesc() {
        return desc;
    }

    /** One bank: its name and the address of its page for this transaction. */
    public static class Desc implements Serializable {

        @SerializedName("name")
        private String name;
        @SerializedName("redirectGatewayURL")
        private String redirectGatewayURL;

        public String getName() {
            return name;
        }

        public String getRedirectGatewayURL() {
            return redirectGatewayURL;
        }
    }
}
