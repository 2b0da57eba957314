/*
 * Checks the equality of InteractionScreenState.CommentScreenState. Two states built from the same
 * CommentStep that differ only in their FlowGroupTeaser must compare and hash alike, while a
 * different product id makes them unequal. Most positional arguments of the step and the teaser
 * are nulls and empty lists, because only the step's ids are read.
 */
package app.screen2

import de.ixviren.interactivity.eve.model.CommentStep
import de.ixviren.interactivity.eve.model.FlowGroupTeaser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class InteractionScreenStateTest {

    private val step = CommentStep(
        "step-1", "Title", "interaction-1", "Interaction", null, null, 200,
        emptyList(), emptyList(), null, true, "comment",
    )

    private fun teaser(id: String) =
        FlowGroupTeaser(id, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Only the teaser id and the product id vary between states; the group id, 1L, the step and
     * the two nulls stay fixed.
     */
    private fun state(teaserId: String, productId: String = "product-1") =
        InteractionScreenState.CommentScreenState("group-1", 1L, step, null, null, productId, teaser(teaserId))

    @Test
    fun commentStatesThatDifferOnlyInEntryPointAreEqualAndHashAlike() {
        val a = state("teaser-a")
        val b = state("teaser-b")

        assertEquals(a, b)
        // Equal states must also share a hash code, or hash-based collections would keep both.
        assertEquals(a.hashCode(), b.hashCode())
        // The step's own fields are read into the base properties.
        assertEquals("step-1", a.stepId)
        assertEquals("interaction-1", a.interactionId)
        assertNotEquals(a, state("teaser-a", productId = "product-2"))
    }
}
