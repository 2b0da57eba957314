/*
 * Carries the uri navigation argument for the app settings screen and rebuilds it from a Bundle,
 * falling back to the empty default when the key is absent.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class AppSettingsFragmentArgs(
    val uri: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppSettingsFragmentArgs {
            bundle.classLoader = AppSettingsFragmentArgs::class.java.classLoader

            // A missing key yields the default, but a present key holding null throws.
            val uri =
                if (!bundle.containsKey("uri")) ""
                else bundle.getString("uri")
                    ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")

            return AppSettingsFragmentArgs(uri)
        }
    }
}
