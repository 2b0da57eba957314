/*
 * Checks AgeRatingTag's factories: fromMinAge keeps 12 as FSK_FROM_12 but maps other ages, such as
 * 14 or -1, to FSK_FROM_18; fromExactAge keeps 6 and maps 14 to FSK_18.
 */
package de.ixviren.mobile.ui.widget

import org.junit.Assert.assertEquals
import org.junit.Test

class AgeRatingTagTest {

    @Test
    fun onlyTheKnownAgesKeepTheirTagAnyOtherAgeBecomes18() {
        assertEquals(AgeRatingTag.FSK_FROM_12, AgeRatingTag.fromMinAge(12))
        assertEquals(AgeRatingTag.FSK_FROM_18, AgeRatingTag.fromMinAge(14))
        assertEquals(AgeRatingTag.FSK_FROM_18, AgeRatingTag.fromMinAge(-1))
        assertEquals(AgeRatingTag.FSK_6, AgeRatingTag.fromExactAge(6))
        assertEquals(AgeRatingTag.FSK_18, AgeRatingTag.fromExactAge(14))
    }
}
