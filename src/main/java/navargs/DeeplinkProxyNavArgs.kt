package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import de.renmezo.pluggable.core.navigation.DeeplinkKey

/**
 * The arguments of the deep link proxy screen: the deep link key that the action to it
 * (NavigationDirections.deeplinkProxy) puts under "key".
 */
data class DeeplinkProxyNavArgs(
    val deeplinkKey: DeeplinkKey,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeeplinkProxyNavArgs {
            // The app's class loader unparcels the app's own key types.
            bundle.classLoader = DeeplinkProxyNavArgs::class.java.classLoader
            if (!bundle.containsKey("key")) {
                throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
            }
            val deeplinkKey = bundle.get("key") as DeeplinkKey?
                ?: throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.")
            return DeeplinkProxyNavArgs(deeplinkKey = deeplinkKey)
        }
    }
}
