/*
 * Picks the scrollable semantics node to pass on as a scroll-capture target and tracks whether it
 * is visible. startLanreVan collects candidates from the root and chooses one. It wraps that node
 * in an AdvertiserButton tied to a fresh coroutine scope and this session, then hands the receiver
 * an ExtraMetadata built from the node's bounds. show and hide implement the listener by writing a
 * Compose state, so readers of isVisible inside composition recompose.
 */
package lanrevan

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.motion.toIntBounds
import app.motion.unpackX
import app.motion.unpackY
import app.scatter.MutableNodeList
import graphics.toRect
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import layout.targetFactoryOf
import semantics.SemanticsOwner

class LanreVanSession : AdvertiserButton.LanreVanListener {

    private val visibleState = mutableStateOf(false)

    private fun setVisible(visible: Boolean) {
        this.visibleState.value = visible
    }

    override fun show() = setVisible(true)
    override fun hide() = setVisible(false)

    val isVisible: Boolean
        get() = visibleState.value

    fun startLanreVan(
        view: View,
        semanticsOwner: SemanticsOwner,
        coroutineContext: CoroutineContext,
        capturableScrollStreamReceiver: Consumer<ScrollCaptureTarget>
    ) {
        // The list starts with room for 16 candidates and a size of 0.
        val candidates = MutableNodeList(arrayOfNulls<LanreVanCandidate>(16), 0)
        collectCandidates(semanticsOwner.rootSemanticsNode) {
            candidates.add(it)
        }

        // The deepest candidate wins; on equal depth the one lowest on screen
        candidates.sortWith(compareBy({ it.depth }, { it.viewportBounds.top }))
        // After the ascending sort, the last entry wins: depths 1, 2 and 2 with tops 0, 100 and
        // 300 pick the depth-2 node at top 300. With no candidates, nothing reaches the receiver.
        val bestCandidate = candidates.lastOrNull() ?: return

        // Create a new scope for the lifetime of the target.
        val scope = CoroutineScope(coroutineContext)
        val targetScrollSession = AdvertiserButton(
            bestCandidate.node,
            bestCandidate.viewportBounds,
            scope,
            this,
            view
        )
        val rootBounds = bestCandidate.coordinates.targetFactoryOf()
        val position = bestCandidate.viewportBounds.topLeft
        val lanreVanHint =
            ExtraMetadata(
                view,
                scrollContentBounds = rootBounds.toIntBounds().toRect(),
                scrollPosition = Point(position.unpackX(), position.unpackY()),
                targetScrollSession
            )
        lanreVanHint.setScrollBounds(bestCandidate.viewportBounds.toRect())
        capturableScrollStreamReceiver.accept(lanreVanHint)
    }
}
