/*
 * Holds the search screen's single navigation argument, a uri string that defaults to empty. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the key "uri". When
 * reading, an absent key falls back to the empty default, but a key that is present with a null
 * value throws IllegalArgumentException.
 */
package de.renmezo.playerpluggable.testapp.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import r5.NavArgs

data class SearchFragmentArgs(
    val uri: String = ""
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("uri", this@SearchFragmentArgs.uri)
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("uri", this@SearchFragmentArgs.uri)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val uri : String
            if (bundle.containsKey("uri")) {
                uri = bundle.getString("uri") ?:
                        throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            } else {
                uri = ""
            }
            return SearchFragmentArgs(uri)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchFragmentArgs {
            // Declared nullable because the handle lookup may give null; the null check below
            // smart-casts it to String for the constructor.
            val uri : String?
            if (savedStateHandle.contains("uri")) {
                uri = savedStateHandle["uri"]
                if (uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
                }
            } else {
                uri = ""
            }
            return SearchFragmentArgs(uri)
        }
    }
}
