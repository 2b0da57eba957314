/*
 * Produces readable names for navigation destinations and other objects.
 */
package rum.internal

import androidx.navigation.ActivityNavigator
import android.content.ComponentName
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigator as DialogNavigator

/**
 * Returns the fully qualified class name of the component.
 */
@Suppress("ReturnCount")
internal fun ComponentName.fullClassName(): String {
    val packageName = this.packageName
    val className = this.className

    if (packageName.isEmpty()) return className
    if (className.startsWith("$packageName.")) return className
    // Package p with class Main gives p.Main, while a class already containing a dot, such as
    // q.Main, is returned unchanged.
    return if (className.contains('.')) className else packageName + "." + className
}

/**
 * An activity destination without a component gives "Unknown"; other objects fall back to the
 * simple name when there is no canonical name, as for anonymous or local classes.
 */
fun Any.toDisplayName(): String {
    return when (this) {
        is FragmentNavigator.Destination -> className
        is DialogNavigator.Destination -> className
        is ActivityNavigator.Destination -> component?.fullClassName() ?: "Unknown"
        is String -> this
        else -> javaClass.canonicalName ?: javaClass.simpleName
    }
}
