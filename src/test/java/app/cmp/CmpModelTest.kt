/*
 * Parses consent payloads given as JSON strings. CmpModel.parseVendors turns the vendor list into
 * ConsentData. CmpModel2's parser groups consents under the keys "essential" and "other" by
 * category slug. CmpModel3's parser reads TCF purposes. The tests pin down what happens to missing
 * status fields and missing objects.
 */
package app.cmp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CmpModelTest {

    @Test
    fun vendorsWithoutStatusAreSkippedAndMissingLegitimateInterestIsFalse() {
        // Vendor 97 has a consent status and an empty legitimate-interest object. Vendor 21 has an
        // empty consent object but a legitimate-interest status.
        val payload = """{"data":{"data":[
            {"id":"97","type":"tcf","name":"A","consent":{"status":true},"legitimateInterestConsent":{}},
            {"id":"21","type":"tcf","name":"B","consent":{},"legitimateInterestConsent":{"status":true}}
        ]}}"""

        val vendors = CmpModel.parseVendors(payload)

        // Only 97 survives: a vendor without a consent status is dropped, and an empty
        // legitimate-interest object reads as false.
        assertEquals(listOf(CmpModel.ConsentData("97", "A", true, false, "tcf")), vendors)
        assertTrue(vendors.single().isTcfType())
    }

    @Test
    fun consentsEventPutsOnlyTheEssentialSlugIntoEssential() {
        val payload = """{"data":{"view":"none","data":[
            {"id":"e1","categorySlug":"essential","name":"E","consent":{"status":true},"legitimateInterestConsent":{}},
            {"id":"o1","categorySlug":"marketing","name":"RedButton AdProxy","consent":{"status":false},"legitimateInterestConsent":{}}
        ]}}"""

        val consents = CmpModel2.parser.parseConsents(payload)!!.consents

        // getValue throws when a key is absent, so both groups must exist. The marketing slug
        // lands in "other".
        assertEquals(listOf("e1"), consents.getValue("essential").map { it.id })
        assertEquals(listOf("o1"), consents.getValue("other").map { it.id })
    }

    @Test
    fun anEntryWithoutALegitimateInterestObjectIsKeptWithThatStatusFalse() {
        // Here the legitimateInterestConsent key is missing entirely, not just empty.
        val vendors = CmpModel.parseVendors("""{"data":{"data":[{"id":"97","type":"tcf","name":"A","consent":{"status":true}}]}}""")
        assertEquals(listOf(CmpModel.ConsentData("97", "A", true, false, "tcf")), vendors)

        val consents = CmpModel2.parser.parseConsents(
            """{"data":{"view":"none","data":[{"id":"e1","categorySlug":"essential","name":"E","consent":{"status":true}}]}}""",
        )!!.consents
        assertEquals(listOf("e1"), consents.getValue("essential").map { it.id })
    }

    @Test
    fun tcfPurposesWithoutPurposesListAreEmpty() {
        // A data object with no purposes list parses to an empty list, not null.
        assertEquals(emptyList<TcfPurpose>(), CmpModel3.parser.parseTcfPurposes("""{"data":{"data":{}}}"""))
    }
}
