/*
 * Declares an enum with a single ROOT constant.
 */
package fenretec

enum class Top10Variant { ROOT }
