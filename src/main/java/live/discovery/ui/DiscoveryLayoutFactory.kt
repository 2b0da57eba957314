/*
 * Narrows the generic paging controller factory to controllers that hold LiveBlock items.
 */
package live.discovery.ui

import livepage.blocks.LiveBlock
import page.PagingControllerFactory

interface DiscoveryLayoutFactory : PagingControllerFactory<LiveBlock>
