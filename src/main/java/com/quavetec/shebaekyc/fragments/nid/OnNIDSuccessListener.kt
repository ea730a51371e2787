package com.quavetec.shebaekyc.fragments.nid

interface OnNIDSuccessListener
{
    // Called once the server has verified the NID and date of birth confirmed in the dialog.
    fun onNIDSuccess()
}
