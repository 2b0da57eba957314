/*
 * Four reasons tied to PIN entry and viewer age checks.
 */
package app.player2

enum class PelneFenReason {
    PIN_REQUIRED,

    INVALID_PIN,

    NOT_OLD_ENOUGH,

    AGE_VERIFICATION_REQUIRED
}
