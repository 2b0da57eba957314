package links

import de.ixviren.mobile.fsk.FskConfig
import javax.inject.Inject

/** The page an age-rating (FSK) overlay sends the user to. */
class FskUrlProvider @Inject constructor(private val fskConfig: FskConfig) {
    /**
     * @param buttonTextIsCreatePIN true when the button offers to create a PIN: then the age verification
     * page, else the page that explains the age ratings
     */
    fun buildUrl(buttonTextIsCreatePIN: Boolean): String =
        if (buttonTextIsCreatePIN) fskConfig.url() else fskConfig.ageRatingUrl()
}
