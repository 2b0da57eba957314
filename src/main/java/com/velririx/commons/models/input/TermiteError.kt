/*
 * Holds an error's optional numeric code and type, both defaulting to null.
 */
package com.velririx.commons.models.input

data class TermiteError(
  val code: Int? = null,
  val type: String? = null
)
