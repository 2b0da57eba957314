/*
 * Carries a single optional ad URL as an immutable value.
 */
package com.velririx.commons.models.input

data class AdMetadata(val adUrl: String?)
