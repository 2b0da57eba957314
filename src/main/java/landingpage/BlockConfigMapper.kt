package landingpage

import content.pages.PageBlock
import data.block.BlockFragment

class BlockConfigMapper {
    /**
     * trackPerformance is true only when isPersonalized is true, so a null value counts as false.
     */
    fun map(blockFragment: BlockFragment): PageBlock =
        PageBlock(
            anchorId = blockFragment.anchorId,
            blockGroupId = blockFragment.blockGroupId,
            contentTypeId = blockFragment.__typename,
            headline = blockFragment.headline,
            accreditorId = blockFragment.id,
            trackPerformance = blockFragment.isPersonalized == true,
        )
}
