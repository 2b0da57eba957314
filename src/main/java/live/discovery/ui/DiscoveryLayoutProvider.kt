/*
 * Builds a paging controller for LiveBlock items, bound to the given ViewModel.
 */
package live.discovery.ui

import androidx.lifecycle.ViewModel
import app.page.LayoutConfigProvider
import app.page.PagingConfig
import app.page.PagingControllerBase
import page.PagingControllerBuilder
import livepage.blocks.BlockFactoryResolver
import livepage.blocks.LiveBlock

class DiscoveryLayoutProvider(
    private val layoutConfigProvider: LayoutConfigProvider,
    private val factoryProvider: BlockFactoryResolver
) : DiscoveryLayoutFactory {

    override fun create(viewModel: ViewModel): PagingControllerBase<LiveBlock> {
        // Every call builds a new controller from the same resolver and layout configuration. The
        // spacing is fixed at 4 between items and 2 between lines, with the unit left to
        // PagingConfig.
        return PagingControllerBuilder(viewModel)
            .factory(factoryProvider)
            .layoutConfig(layoutConfigProvider)
            .config(
                PagingConfig(
                    itemSpacing = 4,
                    lineSpacing = 2,
                )
            )
            .build()
    }
}
