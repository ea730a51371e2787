/*
 * Single-method callback interface whose onDobTapListener takes no arguments and returns nothing.
 */
package com.quavetec.shebaekyc.fragments.nid

interface OnTapDobListener
{
    fun onDobTapListener();
}
