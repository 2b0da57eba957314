/*
 * Declares a one-constant enum with no other members or behaviour.
 */
package asset

internal enum class StandardCardRoot { STANDARD_ASSET_CARD_ROOT }
