package sport

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The sports competition page's arguments (action_sportsCompetitionFragment): the competition page's
 * path, under the key "targetLinkUrl" that every direction to the page writes. [metadata] is what the
 * page's view model loads its lanes from.
 */
data class ExtraMetadata(val targetLinkUrl: String) : NavArgs {
    fun metadata(): String = targetLinkUrl

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExtraMetadata {
            bundle.setClassLoader(ExtraMetadata::class.java.classLoader)
            val targetLinkUrl = requireNotNull(bundle.getString("targetLinkUrl")) {
                "Required argument \"targetLinkUrl\" is missing or null"
            }
            return ExtraMetadata(targetLinkUrl)
        }
    }
}
