/*
 * Marker interface for EPG content that adds no members to ComposableContent.
 */
package epg3

import de.ixviren.foundation.ui.ComposableContent

internal interface EpgRenderable : ComposableContent
