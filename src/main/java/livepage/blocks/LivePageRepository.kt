package livepage.blocks

import app.browse2.AnchorKey
import app.browse2.HeadlineKey
import app.page.BlockArgs
import app.page.BlockSpec
import app.page.BlockSpecsProvider
import app.page.BlockSpecsProviderImpl
import app.page.LayoutConfigProvider
import content.pages.PageBlock
import de.ixviren.foundation.result.JoynError
import featureflags.FeatureFlags
import liveflags.FeatureFlag
import pagelayout.PageLayoutConfigSource

/**
 * Provides the block specs of the live page: the static blocks, the blocks loaded
 * from the server and the genre block.
 */
class LivePageRepository(
    private val remoteDataSource: PageLayoutConfigSource,
    private val featureFlags: FeatureFlags,
) : LayoutConfigProvider {
    // Blocks placed before the server blocks; the weekend teaser only when its flag is enabled.
    private val staticBlocks: List<BlockSpec> = buildList {
        add(BlockSpec("EpgBlock", "EpgBlock"))
        add(BlockSpec("ChannelsBlock", "ChannelsBlock"))

        // Flag is read once, when the repository is constructed; later flag changes do not alter
        // these blocks.
        if(featureFlags.isEnabled(FeatureFlag.ENABLE_WEEKEND_LANE)) {
            add(BlockSpec("WeekendLiveTeaserBlock", "WeekendLiveTeaserBlock"))
        }
    }

    // Genre block spec, added after the server blocks only under GENRE_LANE_LIVE_DISCOVERY.
     private val genreBlocks: List<BlockSpec> by lazy {
        // Lazy, so the flag is read on the first load and then kept for this instance.
        buildList {
            if (featureFlags.isEnabled(FeatureFlag.GENRE_LANE_LIVE_DISCOVERY)) {
                add(BlockSpec("GenresBlock", "GenresBlock"))
            }
        }
    }

    /* toBlockSpec PageBlock -> BlockSpec. */
    private fun toBlockSpec(pageBlock: PageBlock) =
        BlockSpec(
            id = pageBlock.id,
            type = pageBlock.type,
            args = buildConfig(pageBlock)
        )

    /** Puts the headline and the anchor of the page block into the block args. */
    private fun buildConfig(pageBlock: PageBlock): BlockArgs =
        BlockArgs.Builder {
            set(HeadlineKey, pageBlock.headline)
            set(AnchorKey, pageBlock.anchorId)
        }.build()

    override suspend fun loadBlockSpecs(): BlockSpecsProvider {
        val response = remoteDataSource.fetchPageLayoutConfig("/livepage")
        val error = response.error
        // Only a missing connection is rethrown; any other error still returns the static and
        // genre blocks.
        if (error is JoynError.NoInternet) {
            throw error.cause
        }
        // Null when the response carries no value; the server blocks are then skipped.
        val serverBlocks = response.valueOrNull()?.map { pageBlock -> toBlockSpec(pageBlock) }
        return BlockSpecsProviderImpl(
            buildList {
                // List order is static blocks, then server blocks, then the genre block.
                addAll(staticBlocks)
                if (serverBlocks != null) addAll(serverBlocks)
                addAll(genreBlocks)
            }
        )
    }
}
