/*
 * Creates the AgeVerificationScreen that renders a given VerificationStep.
 */
package app.pelnefen.ui

interface VerificationScreenFactory {

    fun create(type: VerificationStep): AgeVerificationScreen
}
