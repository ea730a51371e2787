/*
 * Inbound only: Gson fills ip, country and city, which have no getters, so toString is the only
 * place they are read.
 */
package com.elvalio.revechatsdk.model.message;

/** Where the server places the visitor (type 512). */
public class LocationInformationMessage extends Message {
    private String ip;
    private String country;
    private String city;

    @Override
    public String toString() {
        return "LocationInformationMessage{ip=" + ip + ", country=" + country + ", city=" + city + "}";
    }
}
