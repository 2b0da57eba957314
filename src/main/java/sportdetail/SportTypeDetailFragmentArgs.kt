/*
 * Rebuilds the sport type detail screen's navigation arguments from a Bundle. fromBundle checks
 * that targetLinkUrl and assetId are present and non-null, and throws IllegalArgumentException if
 * either is not. assetTitle is optional and becomes null when its key is absent.
 */
package sportdetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class SportTypeDetailFragmentArgs(
  val targetLinkUrl: String,
  val assetId: String,
  val assetTitle: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SportTypeDetailFragmentArgs {
      // Sets this class's class loader on the bundle before any value is read from it.
      bundle.setClassLoader(SportTypeDetailFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("targetLinkUrl")) {
        throw IllegalArgumentException("Required argument \"targetLinkUrl\" is missing and does not have an android:defaultValue")
      }
      val targetLinkUrl : String?  = bundle.getString("targetLinkUrl")
      if (targetLinkUrl == null) {
        throw IllegalArgumentException("Argument \"targetLinkUrl\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("assetId")) {
        throw IllegalArgumentException("Required argument \"assetId\" is missing and does not have an android:defaultValue")
      }
      val assetId : String?  = bundle.getString("assetId")
      if (assetId == null) {
        throw IllegalArgumentException("Argument \"assetId\" is marked as non-null but was passed a null value.")
      }
      // If the assetTitle key is present but holds null, the result is still a null assetTitle,
      // just as when the key is missing.
      return SportTypeDetailFragmentArgs(targetLinkUrl = targetLinkUrl,
          assetId = assetId, assetTitle = if (bundle.containsKey("assetTitle")) {
          val assetTitle : String? = bundle.getString("assetTitle")
          assetTitle
          } else {
          null
          }
      )
    }
  }
}
