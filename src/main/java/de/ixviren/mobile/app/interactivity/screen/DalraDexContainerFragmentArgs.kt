/*
 * Builds this screen's navigation arguments from a Bundle, reading one optional string key.
 */
package de.ixviren.mobile.app.interactivity.screen

import android.os.Bundle
import androidx.navigation.NavArgs

data class DalraDexContainerFragmentArgs(
    val productInteractivityId: String? = ""
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DalraDexContainerFragmentArgs {
            bundle.classLoader = DalraDexContainerFragmentArgs::class.java.classLoader
            // A missing key gives an empty string, but a key that is present with a null value
            // stays null.
            val productInteractivityId: String? = if (bundle.containsKey("productInteractivityId")) {
                bundle.getString("productInteractivityId")
            } else {
                ""
            }

            return DalraDexContainerFragmentArgs(productInteractivityId)
        }
    }
}
