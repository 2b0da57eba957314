/*
 * Rebuilds the brand grid's navigation arguments from a Bundle. "path" and "title" must be present
 * as keys, though their values may be null. "uri" is optional: it becomes "" when absent and must
 * not be null when present.
 */
package app.brand2

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrandGridFragmentArgs(
  val path: String?,
  val title: String?,
  val uri: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BrandGridFragmentArgs {
      bundle.classLoader = BrandGridFragmentArgs::class.java.classLoader
      val __path: String
      if (bundle.containsKey("uri")) {
  val __uri = bundle.getString("uri")
      requireNotNull(__uri) { "Argument \"uri\" is marked as non-null but was passed a null value." }
        // Although it is named __path, this holds the uri value, which becomes the third
        // constructor argument, uri.
        __path = __uri
      } else {
        __path = ""
      }
      if (!bundle.containsKey("path")) {
        throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
      }
  val path = bundle.getString("path")
      if (!bundle.containsKey("title")) {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
  val title = bundle.getString("title")
      return BrandGridFragmentArgs(path, title, __path)
    }
  }
}
