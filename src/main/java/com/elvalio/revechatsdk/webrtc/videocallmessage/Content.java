package com.elvalio.revechatsdk.webrtc.videocallmessage;

/** A session description: type offer or answer, and its SDP text. */
public class Content {
    private String type;
    private String sdp;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }
}
