package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import de.renmezo.pluggable.navigation.mobile.model.MoreInfoDecorator

/**
 * The arguments of the more-info screen: the decorator that the detail screens' action to it
 * (MovieDetailFragmentDirections.moreInfoFragment, CompilationFragmentDirections.actionMoreInfoFragment)
 * puts under "moreDecoratorKey".
 */
data class MoreInfoArgs(
    val decorator: MoreInfoDecorator,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreInfoArgs {
            // The app's class loader unparcels the app's own decorator type.
            bundle.classLoader = MoreInfoArgs::class.java.classLoader
            if (!bundle.containsKey("moreDecoratorKey")) {
                throw IllegalArgumentException("Required argument \"moreDecoratorKey\" is missing and does not have an android:defaultValue")
            }
            val decorator = bundle.get("moreDecoratorKey") as MoreInfoDecorator?
                ?: throw IllegalArgumentException("Argument \"moreDecoratorKey\" is marked as non-null but was passed a null value.")
            return MoreInfoArgs(decorator = decorator)
        }
    }
}
