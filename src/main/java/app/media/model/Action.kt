/*
 * Sealed marker for actions; every Action is also an AdError.
 */
package app.media.model

sealed interface Action : AdError
