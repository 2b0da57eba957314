/*
 * Builds the screen's navigation arguments from a Bundle, where the "title" and "cmp_url" keys are
 * both required and must be non-null. fromBundle sets the Bundle's class loader first and then
 * checks the keys in order. A Bundle missing both keys therefore reports only "title". A missing
 * key and a null value both throw IllegalArgumentException, each with its own message.
 */
package de.ixviren.mobile.cmp

import android.os.Bundle
import androidx.navigation.NavArgs

data class CMPStandaloneFragmentArgs(
    val title: String,
    val cmpUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CMPStandaloneFragmentArgs {
            bundle.classLoader = CMPStandaloneFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("title")) {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"title\" is missing and does not have an android:defaultValue"
                )
            }
            // A key that is present but holds null passes the containsKey check above and fails
            // here instead.
            val title = bundle.getString("title") ?: throw java.lang.IllegalArgumentException(
                "Argument \"title\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("cmp_url")) {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"cmp_url\" is missing and does not have an android:defaultValue"
                )
            }
            val cmpUrl = bundle.getString("cmp_url") ?: throw java.lang.IllegalArgumentException(
                "Argument \"cmp_url\" is marked as non-null but was passed a null value."
            )
            return CMPStandaloneFragmentArgs(
                title = title,
                cmpUrl = cmpUrl,
            )
        }
    }
}
