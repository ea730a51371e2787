/*
 * Enumerates rating states: EMPTY, then five levels from AWFUL to GREAT.
 */
package com.elvalio.revechatsdk.ui.emojiratingbar

enum class RateStatus {
    EMPTY, AWFUL, BAD, OKAY, GOOD, GREAT
}
