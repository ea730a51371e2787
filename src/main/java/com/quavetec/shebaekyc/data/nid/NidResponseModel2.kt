/*
 * Gson-mapped response holding success flags, a Result object and a list of ErrorMessages2Item
 * entries.
 */
package com.quavetec.shebaekyc.data.nid

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so missing JSON keys leave null.
 */
data class NidResponseModel2(

	@field:SerializedName("IsSuccessful")
	val isSuccessful: Boolean? = null,

	@field:SerializedName("IsResult")
	val isResult: Boolean? = null,

	@field:SerializedName("Result")
	val result: Result? = null,

	@field:SerializedName("ErrorMessages")
	val errorMessages2: List<ErrorMessages2Item>? = null
)
