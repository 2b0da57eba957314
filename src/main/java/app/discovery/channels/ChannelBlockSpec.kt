/*
 * Marks the items in the channel block's list; each one is composable content.
 */
package app.discovery.channels

import de.ixviren.foundation.ui.ComposableContent

interface ChannelBlockSpec : ComposableContent
