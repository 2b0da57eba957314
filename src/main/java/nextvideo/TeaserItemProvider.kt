/*
 * Factory that builds the teaser view for a resource in a given context.
 */
package nextvideo

import android.content.Context
import android.view.View
import de.renmezo.oasisplayer.player_api.ContentResource

public fun interface TeaserItemProvider {

    public fun createView(context: Context, resource: ContentResource): View

}
