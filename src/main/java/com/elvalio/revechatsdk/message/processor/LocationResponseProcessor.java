/*
 * Logs a location packet and passes it to the LocationInfo singleton through setLocation.
 */
package com.elvalio.revechatsdk.message.processor;

import android.util.Log;

import com.elvalio.revechatsdk.model.LocationInfo;
import com.elvalio.revechatsdk.model.message.LocationInformationMessage;
import com.elvalio.revechatsdk.utils.JsonMsgFormatter;

public enum LocationResponseProcessor {
    INSTANCE;

    private static final String TAG = "LocationResponseProcess";

    public void processLocationResponse(LocationInformationMessage locationResponse){
        Log.d(TAG, "processLocationResponse: " + JsonMsgFormatter.INSTANCE.toJson(locationResponse));

        LocationInfo.INSTANCE.setLocation(locationResponse);
    }
}
