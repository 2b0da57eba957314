package app.ageverification

import app.pelnefen.ui.ConsentText
import app.resources.ResourceProvider
import de.renmezo.prirodor.R

/**
 * Supplies the consent title and description for the age gate from string resources.
 */
class AgeVerificationStrings(
    private val resourceProvider: ResourceProvider
) : ConsentText {

    override fun getTitle(): String =
        resourceProvider.getString(R.string.age_verification_consent_message)

    override fun getDescription(): String =
        resourceProvider.getString(R.string.age_verification_data_protection_email)
}
