package block.impression

import androidx.lifecycle.ViewModel
import app.browse2.AnchorKey
import app.browse2.HeadlineKey
import app.browse2.PersonalizedKey
import app.page.BlockArgs
import app.page.BlockSpec
import app.page.BlockSpecsProvider
import app.page.BlockSpecsProviderImpl
import app.page.LayoutConfigProvider
import app.page.PagingConfig
import app.page.PagingControllerBase
import app.page.ViewModelFactoryProvider
import blockpage.EditorialConfigKey
import editorial.EditorialConfig
import editorial.block.EditorialBlockUi
import page.PagingControllerBuilder
import pagelayout.PageLayoutConfigSource

/**
 * The block loader of an editorial page ([BlockPageViewModel]): the page's layout (the blocks of its
 * path, from [layoutSource]) and, for each block, the view model that [blockFactories]
 * (editorial.block.LaneBlockResolver) gives its spec, in a PagingController of the view model ([create4]'s key).
 */
class EditorialBlockLoaderFactory(
    private val layoutSource: PageLayoutConfigSource,
    private val blockFactories: ViewModelFactoryProvider,
) : BlockLoaderFactory {

    override fun create4(key: Any, config: EditorialConfig): PagingControllerBase<EditorialBlockUi> =
        PagingControllerBuilder(key as ViewModel)
            .factory(blockFactories)
            .layoutConfig(PageLayout(config))
            .config(PagingConfig(itemSpacing = 4, lineSpacing = 2))
            .build()

    /**
     * The block specs of the page at the config's path: each block with its headline, anchor and
     * personalisation, and the page's config (which the blocks' error events and previews read).
     */
    private inner class PageLayout(private val config: EditorialConfig) : LayoutConfigProvider {
        override suspend fun loadBlockSpecs(): BlockSpecsProvider {
            val result = layoutSource.fetchPageLayoutConfig(config.path)
            result.error?.let { throw it.cause }
            return BlockSpecsProviderImpl(
                result.value.map { block ->
                    BlockSpec(
                        id = block.id,
                        type = block.type,
                        args = BlockArgs.Builder {
                            set(HeadlineKey, block.headline)
                            set(AnchorKey, block.anchorId)
                            set(PersonalizedKey, block.isPersonalized)
                            set(EditorialConfigKey, config)
                        }.build(),
                    )
                },
            )
        }
    }
}
