package de.ixviren.mobile.app.navigation

import android.net.Uri
import directions.NavigationDirections
import de.renmezo.pluggable.core.navigation.DetailPageDeeplink
import androidx.navigation.NavDirections

/** Directions to a page named by its link: the deeplink proxy screen resolves the link's path. */
class Directions {
    fun forUrl(url: String): NavDirections {
        val uri = Uri.parse(url)
        return NavigationDirections.deeplinkProxy(DetailPageDeeplink(uri.path ?: url, uri))
    }
}
