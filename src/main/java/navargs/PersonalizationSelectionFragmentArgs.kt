package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of the sports selection screen: the path of the personalisation page to load, under
 * the key "path" that DiscoverDirections puts it; it is required.
 */
data class PersonalizationSelectionFragmentArgs(val path: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalizationSelectionFragmentArgs {
            bundle.classLoader = PersonalizationSelectionFragmentArgs::class.java.classLoader
            return PersonalizationSelectionFragmentArgs(
                bundle.getString("path") ?: throw IllegalArgumentException("Argument \"path\" is missing or null"),
            )
        }
    }
}
