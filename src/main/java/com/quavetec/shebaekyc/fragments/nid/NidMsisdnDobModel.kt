/*
 * Immutable holder pairing an MSISDN, NID, date of birth and request id.
 */
package com.quavetec.shebaekyc.fragments.nid

class NidMsisdnDobModel(
    val msisdn: String,
    val nid: String,
    val dob: String,
    val REQUEST_ID: String
) {
}
