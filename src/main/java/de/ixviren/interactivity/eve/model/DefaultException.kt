package de.ixviren.interactivity.eve.model

/**
 * The error body the script engine throws: a code and a message.
 */
data class DefaultException(val code: String?, val message: String?)
