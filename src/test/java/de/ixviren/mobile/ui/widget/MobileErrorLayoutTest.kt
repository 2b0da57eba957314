/*
 * Renders MobileErrorLayout previews into a plain ComponentActivity and inspects the resulting
 * Compose semantics tree. Slots are found by test tags equal to DialogSlot names, and the primary
 * button's click action is invoked directly without touch input. One test checks that the retry
 * lambda runs on every tap. The other checks that a layout built without an icon or secondary
 * button leaves those slots, and the close button, out of the tree.
 */
package de.ixviren.mobile.ui.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.UiText

/** The mobile error screen: its retry (primary) button and the parts each error shows. */
@RunWith(RobolectricTestRunner::class)
class MobileErrorLayoutTest {

    /**
     * Built once per test instance, so each test composes into its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * setContent replaces whatever the activity showed before; idling the main looper lets
     * composition finish before the semantics tree is read.
     */
    private fun show(layout: MobileErrorLayout): SemanticsNode {
        activity.setContent { layout.Preview() }
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails at once if setContent attached no Compose root to the decor view.
        val root = findRoot(activity.window.decorView)!!
        return root.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Depth-first search that checks this node before its children and returns the first node with
     * a matching test tag, or null. The null result is what the absence checks below rely on.
     */
    private fun SemanticsNode.find(tag: DialogSlot): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.TestTag) == tag.name) this
        else children.firstNotNullOfOrNull { it.find(tag) }

    /**
     * A flat text button whose action is the given lambda; only its action differs between the
     * tests.
     */
    private fun button(onClick: () -> Unit) =
        JoynButton(label = UiText.of("Retry"), style = JoynButton.ButtonStyle.flatText, action = onClick)

    @Test
    fun tappingThePrimaryButtonRunsTheRetryActionEachTime() {
        var retries = 0
        val root = show(MobileErrorLayout.createGeneric(primaryButton = button { retries++ }))

        // The OnClick action is fetched once and called twice; a count of 2 shows the button does
        // not disable itself after the first retry.
        val retry = root.find(DialogSlot.ERROR_PRIMARY_BUTTON)!!.config[SemanticsActions.OnClick].action!!
        retry()
        retry()

        assertEquals(2, retries)
    }

    @Test
    fun withoutASecondaryButtonOrIconOnlyTheTextsAndThePrimaryButtonShow() {
        val root = show(MobileErrorLayout.create(
            errorIconRes = null,
            title = UiText.of("Title"),
            message = UiText.of("Message"),
            primaryButton = button {},
        ))

        // Passing errorIconRes = null must drop the ICON slot, while the title and message slots
        // stay.
        assertNotNull(root.find(DialogSlot.TITLE))
        assertNotNull(root.find(DialogSlot.DESCRIPTION))
        assertNull(root.find(DialogSlot.ICON))
        assertNull(root.find(DialogSlot.ERROR_SECONDARY_BUTTON))
        assertNull(root.find(DialogSlot.CLOSE_BUTTON))
    }
}
