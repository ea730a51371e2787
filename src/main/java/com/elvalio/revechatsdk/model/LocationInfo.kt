/*
 * Singleton that holds the latest LocationInformationMessage passed to setLocation, which replaces
 * any earlier value, including with null.
 */
package com.elvalio.revechatsdk.model

import com.elvalio.revechatsdk.model.message.LocationInformationMessage

internal enum class LocationInfo {

    INSTANCE;

    private var location: LocationInformationMessage? = null

    fun setLocation(location: LocationInformationMessage?) {
        this.location = location
    }
}
