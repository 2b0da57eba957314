/*
 * Supplies the consent screen's title and description from string resources, read through the
 * resource provider again on each property access.
 */
package app.ageverification

import app.pelnefen.ui.ConsentText
import app.ui.util.StringSource as ResourceProvider
import de.renmezo.prirodor.R

class AgeVerificationStrings(
    private val resourceProvider: ResourceProvider
) : ConsentText {

    override val title: String get() =
        resourceProvider.getString(R.string.age_verification_consent_message)

    override val description: String get() =
        resourceProvider.getString(R.string.age_verification_data_protection_email)
}
