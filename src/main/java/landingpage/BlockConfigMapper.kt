package landingpage

import content.pages.PageBlock
import data.block.BlockFragment

class BlockConfigMapper {
    /**
     * isPersonalized is true only when the fragment's isPersonalized is true, so a null value counts as false.
     */
    fun map(blockFragment: BlockFragment): PageBlock =
        PageBlock(
            anchorId = blockFragment.anchorId,
            groupId = blockFragment.blockGroupId,
            type = blockFragment.__typename,
            headline = blockFragment.headline,
            id = blockFragment.id,
            isPersonalized = blockFragment.isPersonalized == true,
        )
}
