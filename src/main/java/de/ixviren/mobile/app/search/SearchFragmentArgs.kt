/*
 * Carries one navigation argument, uri, and converts it to and from a Bundle or SavedStateHandle
 * under the same key. Both readers fall back to the constructor default when the key is absent,
 * but throw IllegalArgumentException when the key is present with a null value.
 */
package de.ixviren.mobile.app.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
        val uri: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("uri", this.uri)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("uri", this.uri)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __uri : String
            if (bundle.containsKey("uri")) {
                // A key stored with a null value is rejected rather than replaced by the default.
                __uri = bundle.getString("uri") ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            } else {
                __uri = ""
            }
            return SearchFragmentArgs(__uri)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
            val __uri : String?
            if (savedStateHandle.contains("uri")) {
                // Read as a nullable String so the check below can reject a stored null.
                __uri = savedStateHandle["uri"]
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
                }
            } else {
                __uri = ""
            }
            return SearchFragmentArgs(__uri)
        }
    }
}
