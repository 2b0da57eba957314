/*
 * Holds an optional consent string and an optional email hash as plain data.
 */
package app.envelope

data class LiveRampConfiguration(val consentString: String?, val emailHash: String?)
