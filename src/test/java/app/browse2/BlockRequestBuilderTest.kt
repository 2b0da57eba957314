/*
 * Tests that BlockRequestBuilder builds a BlockRequest from a BlockSpec: it takes the spec's id
 * and an item count of 20 by default. The personalised flag is read from BlockArgs under
 * PersonalizedKey, defaults to false when the args lack it, and can be overridden, along with the
 * count, by a configuration lambda.
 */
package app.browse2

import app.page.BlockArgs
import app.page.BlockSpec
import org.junit.Assert.assertEquals
import org.junit.Test

/** A block's request from its page spec: the personalised flag from the args, the page size. */
class BlockRequestBuilderTest {

    @Test
    fun personalisedFlagComesFromTheBlockArgsAndAMissingOneIsFalse() {
        val personalised = BlockSpec("b-1", "StandardLane", BlockArgs.Builder { set(PersonalizedKey, true) }.build())

        assertEquals(BlockRequest("b-1", 20, true), BlockRequestBuilder(personalised).build())
        assertEquals(BlockRequest("b-2", 20, false), BlockRequestBuilder(BlockSpec("b-2", "StandardLane")).build())
    }

    @Test
    fun builderSettingsOverrideTheDefaults() {
        val spec = BlockSpec("b-1", "StandardLane", BlockArgs.Builder { set(PersonalizedKey, true) }.build())

        // The chained setters win over both the args' true and the default count of 20.
        val request = BlockRequestBuilder(spec) { it.setItemCount(21).setPersonalized(false) }.build()

        assertEquals(BlockRequest("b-1", 21, false), request)
    }
}
