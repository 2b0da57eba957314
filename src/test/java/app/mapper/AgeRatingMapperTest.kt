/*
 * Checks AgeRatingMapper.toAgeRating: a null fragment gives null, the fragment's description
 * becomes the label, and descriptors are kept at age 12 but dropped at age 6 or when no age is
 * given.
 */
package app.mapper

import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AgeRatingMapperTest {

    /**
     * A fragment labelled "Ab 12" with the given minimum age and one real and one null descriptor.
     */
    private fun fragment(minAge: Int?) =
        AgeRatingFragment("Ab 12", minAge, null, listOf("Gewalt", null), null)

    @Test
    fun `descriptors are kept from age 12 and dropped below it or without an age`() {
        // The null descriptor is dropped, so only "Gewalt" is kept.
        assertEquals(listOf("Gewalt"), AgeRatingMapper.toAgeRating(fragment(12))?.descriptorsText)
        assertEquals(emptyList<String>(), AgeRatingMapper.toAgeRating(fragment(6))?.descriptorsText)
        assertEquals(emptyList<String>(), AgeRatingMapper.toAgeRating(fragment(null))?.descriptorsText)
    }

    @Test
    fun `no fragment gives no rating and the description becomes the label`() {
        assertNull(AgeRatingMapper.toAgeRating(null))
        assertEquals("Ab 12", AgeRatingMapper.toAgeRating(fragment(12))?.label)
    }
}
