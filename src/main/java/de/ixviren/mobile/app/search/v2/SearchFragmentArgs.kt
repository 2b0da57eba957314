/*
 * Holds the search screen's single navigation argument, a "uri" string, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "uri". Both readers default to an empty string
 * when the key is absent.
 */
package de.ixviren.mobile.app.search.v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
  val uri: String = "",
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putString("uri", this@SearchFragmentArgs.uri)
  }

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("uri", this@SearchFragmentArgs.uri)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
      val __uri : String
      // A present key with a null value throws instead of using the default. Only a missing key
      // yields "".
      if (bundle.containsKey("uri")) {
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
        // The same rule applies here: a stored null is rejected, and only an absent key falls back
        // to "".
        __uri = savedStateHandle.get<String>("uri")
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
