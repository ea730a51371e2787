/*
 * Gson-mapped model of one ErrorMessages entry of NidResponseModel2, holding a code, status, page,
 * and headings and messages in EN and BN variants.
 */
package com.quavetec.shebaekyc.data.nid

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to its capitalized JSON key; all default to null, so absent keys stay null,
 * and TransactionId and Brand are Any? to accept any JSON type.
 */
data class ErrorMessages2Item(

	@field:SerializedName("Code")
	val code: String? = null,

	@field:SerializedName("MessageEN")
	val messageEN: String? = null,

	@field:SerializedName("HeadingTextEN")
	val headingTextEN: String? = null,

	@field:SerializedName("HeadingTextBN")
	val headingTextBN: String? = null,

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("StatusBN")
	val statusBN: String? = null,

	@field:SerializedName("MessageBN")
	val messageBN: String? = null,

	@field:SerializedName("TransactionId")
	val transactionId: Any? = null,

	@field:SerializedName("Brand")
	val brand: Any? = null,

	@field:SerializedName("Page")
	val page: Int? = null
)
