/*
 * Reads the uri navigation argument from a Bundle into a value object. When the key is absent, the
 * result falls back to an empty string.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingAccountFragmentArgs(
    val uri: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        @SuppressLint("NewApi")
        @Suppress("TooGenericExceptionThrown")
        fun fromBundle(bundle: Bundle): SettingAccountFragmentArgs {
            bundle.classLoader = SettingAccountFragmentArgs::class.java.classLoader
            val __uri : String
            __uri = if (bundle.containsKey("uri")) {
                // A key that is present but holds null does not get the empty default. It fails
                // with IllegalArgumentException.
                bundle.getString("uri") ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return SettingAccountFragmentArgs(
                __uri,
            )
        }
    }
}
