/*
 * Checks the genre and marking mappers at their edges. A genre with a null name or an empty name
 * list maps to null, and markings collapse into a set of video tiers.
 */
package app.mapper4

import app.catalog2.Genre
import app.catalog2.VideoTier
import app.graphql.MarkingType
import app.graphql.response.GenreFragment
import app.graphql.response.GenreV2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules of the genre and marking mappers: a missing field, an empty list, an unknown type. */
class GenreAndMarkingMapperTest {

    @Test
    fun genreWithoutNameIsDropped() {
        assertNull(DefaultNameIdMapper().mapTag(GenreFragment(id = "g-1", name = null, type = null)))
        assertEquals(Genre("g-1", "Krimi"), DefaultNameIdMapper().mapTag(GenreFragment(id = "g-1", name = "Krimi", type = null)))
    }

    @Test
    fun genreWithoutNamesIsDropped() {
        assertNull(DefaultNamedRefMapper().mapTitle(GenreV2Fragment(type = "crime", names = emptyList())))
    }

    @Test
    fun premiumAndPlusBothBecomePlusAndUnknownMarkingsAreDropped() {
        // PREMIUM and PLUS both map to PLUS, which the set keeps once; UNKNOWN__ and null
        // contribute nothing.
        val tiers = MarkingMapper2().mapMarkings(listOf(MarkingType.PREMIUM, MarkingType.PLUS, MarkingType.UNKNOWN__, null))

        assertEquals(setOf(VideoTier.PLUS), tiers)
    }

    @Test
    fun missingMarkingListGivesNoTiers() {
        // A null marking list gives an empty set, not null.
        assertEquals(emptySet<VideoTier>(), MarkingMapper2().mapMarkings(null))
    }
}
