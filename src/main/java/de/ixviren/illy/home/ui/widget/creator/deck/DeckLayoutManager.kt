/*
 * Lays out a stacked deck of cards in which each lower layer is scaled down by scaleStep, shifted
 * up by stackOffsetY and given an alternating tilt. Swipes are driven from outside: updateCard
 * moves the top card and updateStack interpolates the layers beneath it toward the next layer up.
 * scrollForward and scrollBackward set flags and call scrollBy(1, 0), and X1 consumes those flags
 * by adding a new bottom card or releasing a card waiting in recycledCards. Layout is deferred
 * while frozen or while recycledCards is non-empty, and saved state keeps only the top adapter
 * position.
 */
package de.ixviren.illy.home.ui.widget.creator.deck

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import zo.DeckLayoutParams

class DeckLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Number of cards laid out, which can exceed the item count by one (see onLayoutChildren).
     */
    private var visibleCount = 0
    /**
     * Adapter position of the next card to obtain; it wraps to 0 after the last item and is
     * NO_POSITION when nothing is laid out.
     */
    private var currentPosition = 0
    /**
     * Adapter position of the top card, and the only value saved and restored.
     */
    private var topPosition = 0
    /**
     * Swipe progress last applied by updateStack; updateCard compares against it to skip repeated
     * work.
     */
    private var lastOffset: Float = 0F
    private var stackOffsetY: Int = 0
    private var baseElevation: Float = 0F
    private var frozen: Boolean = false
    /**
     * Set when onLayoutChildren returns early, which makes hasMoreCards report false.
     */
    private var layoutPending: Boolean = false
    private var appendPending: Boolean = false
    private var recyclePending: Boolean = false

    private var anchorView: View? = null

    // Config
    private var scaleStep = 0.05F
    private var maxVisibleCount = 4
    private var spreadAngle = 2.0f
    private var rotationAngle = 2.0f
    /**
     * Degrees of extra tilt added when the top card is dragged by its full width.
     */
    private val rotationFactor = 20

    /**
     * Holds the bottom card first, because new cards are added with addFirst; the last element is
     * the top card.
     */
    private val visibleCards = LinkedList<View>()
    private val recycledCards = LinkedList<View>()


    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return DeckLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return when (lp) {
            is DeckLayoutParams -> lp
            is RecyclerView.LayoutParams -> DeckLayoutParams(lp as RecyclerView.LayoutParams)
            is ViewGroup.MarginLayoutParams -> DeckLayoutParams(lp as ViewGroup.MarginLayoutParams)
            else -> DeckLayoutParams(lp)
        }
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        return lp is DeckLayoutParams
    }

    override fun L(): Boolean {
        return false
    }

    override fun n2(): Boolean {
        return false
    }

    override fun K(): Boolean {
        return true
    }

    override fun Q0(): Boolean {
        return true
    }


    /**
     * Places the card so its measured width is centred on half of L0(), then gives it the next
     * alternating tilt. That tilt is stored in DeckLayoutParams so updateCard can add drag tilt on
     * top of it.
     */
    private fun obtainCard(recycler: RecyclerView.Recycler, position: Int): View {
        val card = recycler.getViewForPosition(position)
        // adds to recyclerView
        E(card, 0)
        a1(card, 0, 0)
        var offsetX = L0() / 2 - card.measuredWidth / 2
        Z0(
            card, offsetX, 0, offsetX + card.measuredWidth, card.measuredHeight
        )
        val angle = nextRotation()
        card.rotation = angle
        val lp = card.layoutParams as DeckLayoutParams
        lp.setBaseRotation(angle)
        return card
    }


    fun updateStack(offset: Float, card: View) {
        // When card is the top card, the loop runs from index size - 2 down to 0; otherwise it
        // starts at the last card and stops at index 1.
        var isLastCard = card == visibleCards.get(visibleCards.size - 1)
        var topCard = if (isLastCard) visibleCards.size - 2 else visibleCards.size - 1
        var count = if (isLastCard) 0 else 1
        // stack layer of the card being updated, counted from the top
        var layer = 1

        for (i in topCard downTo count) {
            // Scale
            val view = visibleCards[i]
            // Each card moves from its current layer toward the one above it. Example: with
            // scaleStep 0.05, the card just under the top goes from scale 0.95 at offset 0, to
            // 0.975 at offset 0.5, to 1.0 at offset 1.
            val desiredPosition = layer - 1
            val scaleDown = scaleFor(desiredPosition)
            val translateY = translationFor(desiredPosition)
            val elevation = elevationFor(desiredPosition)

            val cardPosition = layer
            val currentScale = scaleFor(cardPosition)
            val currentTranslation = translationFor(cardPosition)
            val currentElevation = elevationFor(cardPosition)

            val desiredScaleX = currentScale + ((scaleDown - currentScale) * offset);
            view.scaleX = desiredScaleX;
            view.scaleY = desiredScaleX;

            // TranslateY
            val desiredTranslationY = currentTranslation + ((translateY - currentTranslation) * offset);
            view.translationY = desiredTranslationY;

            // Elevation
            val desiredElevation = currentElevation + ((elevation - currentElevation) * offset);
            view.elevation = desiredElevation;

            // Alpha
            if (i == 0 && k0() - 2 != 0) {
                view.alpha = Math.min(1f, offset);
            } else {
                view.alpha = 1f;
            }
            layer++
        }

        lastOffset = offset;
        // Raises the dragged card above baseElevation by the current progress.
        card.elevation = baseElevation + offset;
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            // Only topPosition is restored; if it is past the new item count, onLayoutChildren
            // resets it to 0.
            topPosition = state.topPosition()
            U1()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(topPosition)
    }

    fun setFrozen(v: Boolean) {
        // Whether layout is suspended
        frozen = v
    }

    fun setBaseElevation(u: Float) {
        baseElevation = u
    }

    fun setStackOffset(t: Int) {
        stackOffsetY = t
    }

    fun isLayoutPending(): Boolean {
        return layoutPending
    }

    private fun scaleFor(layoutPosition: Int): Float {
        val factor = scaleStep * layoutPosition
        return 1f - factor
    }

    /**
     * Only layer 0 gets baseElevation, and all lower layers stay at 0.
     */
    private fun elevationFor(layoutPosition: Int): Float {
        return if (layoutPosition == 0) baseElevation else 0f
    }

    /**
     * Flips sign on every call, so successive cards tilt 2, -2, 2 degrees from the starting 2.0.
     */
    private fun nextRotation(): Float {
        var currentRot = rotationAngle
        rotationAngle = -1.0f * rotationAngle
        return currentRot
    }


    /**
     * Layer n moves up by n * stackOffsetY pixels; for example, an offset of 12 puts layer 2 at
     * -24.
     */
    private fun translationFor(layoutPosition: Int): Float {
        return (layoutPosition * -stackOffsetY).toFloat()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // A skipped pass is recorded in layoutPending so callers can tell, through isLayoutPending
        // or hasMoreCards, that the stack is stale.
        if (frozen || !recycledCards.isEmpty()) {
            layoutPending = true
            return
        }
        layoutPending = false
        W(recycler)
        visibleCards.clear()
        anchorView = null
        visibleCount = 0
        // When state.c() is 0, the remaining children are removed and currentPosition becomes
        // NO_POSITION.
        if (state.c() == 0) {
            L1(recycler)
            currentPosition = RecyclerView.NO_POSITION
            return
        }
        visibleCount = Math.min(state.c(), maxVisibleCount)
        // Example: with maxVisibleCount 4 and state.c() of 3, visibleCount becomes 4, so positions
        // 0, 1, 2, 0 are laid out and the first item repeats at the bottom. Counts of 1, or of 4
        // and above, stay at the min.
        if (visibleCount == state.c() && visibleCount != maxVisibleCount && visibleCount > 1)
            visibleCount += 1

        if (topPosition >= state.c()) topPosition = 0
        currentPosition = topPosition
        // i is the layer, so the first card obtained becomes the top, and each addFirst puts the
        // next card beneath the previous one.
        for (i in 0 until visibleCount) {
            val view = obtainCard(recycler, currentPosition);
            visibleCards.addFirst(view);
            layoutCard(view, i);
            advancePosition(state)
        }
    }


    fun hasMoreCards(): Boolean {
        return visibleCount > 1 && !layoutPending
    }

    /**
     * Returns dx unchanged; it only acts on the flags set by scrollForward and scrollBackward,
     * each handled once and then cleared.
     */
    override fun X1(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (k0() == 0) return 0;
        if (appendPending) {
            // The new card takes the bottom layer, which layoutCard makes transparent when more
            // than one card is shown, so updateStack can fade it in.
            val view = obtainCard(recycler, currentPosition);
            visibleCards.addFirst(view);
            layoutCard(view, visibleCount - 1);
            advancePosition(state);
            appendPending = false;
        }

        if (recyclePending) {
            // Only the oldest waiting card is released per call, and its transforms are cleared
            // before N1 is called.
            val recycledView = recycledCards.removeFirstOrNull();
            if (recycledView != null) {
                // Reset view
                resetView(recycledView);
                N1(recycledView, recycler);
            }
            recyclePending = false;
        }
        return dx
    }

    private fun advancePosition(state: RecyclerView.State) {
        currentPosition += 1
        if (currentPosition == state.c()) currentPosition = 0
    }


    private fun resetView(view: View) {
        // Reset view
        view.animate().cancel();
        view.translationX = 0f;
        view.translationY = 0f;
        view.translationZ = 0f;
        view.elevation = 0f;
        view.scaleY = 1f;
        view.scaleX = 1f;
        view.alpha = 1f;
    }

    private fun layoutCard(view: View, layoutPosition: Int) {
        resetView(view)
        val scale = scaleFor(layoutPosition)
        view.scaleX = scale;
        view.scaleY = scale;

        // TranslateY
        view.translationY = translationFor(layoutPosition)

        // Elevation
        view.elevation = elevationFor(layoutPosition)

        // Alpha
        if (layoutPosition == visibleCount - 1 && visibleCount > 1) {
            view.alpha = 0f;
        } else {
            view.alpha = 1f;
        }
    }


    /**
     * Advances topPosition, wrapping at z0(), moves the top card into recycledCards and queues a
     * new bottom card for X1.
     */
    fun scrollForward(recyclerView: RecyclerView) {
        appendPending = true
        topPosition++
        if (topPosition == z0()) topPosition = 0
        val remove: View? = visibleCards.removeLastOrNull()
        if (remove != null) recycledCards.offer(remove)
        recyclerView.scrollBy(1, 0);
    }

    /**
     * Only sets recyclePending, so X1 then releases the oldest card waiting in recycledCards.
     */
    fun scrollBackward(recyclerView: RecyclerView) {
        recyclePending = true
        recyclerView.scrollBy(1, 0);
    }

    fun getTopCard(): View? {
        return visibleCards.lastOrNull()
    }


    /**
     * Example: a 400-pixel-wide card dragged 200 pixels right, with a base tilt of -2, ends at 200
     * / 400 * 20 - 2 = 8 degrees.
     */
    fun updateCard(dx: Float, dy: Float, card: View) {
        var lp = card.layoutParams as DeckLayoutParams
        card.translationX = dx
        card.translationY = dy
        card.rotation =
            (card.translationX / card.width * rotationFactor) + lp.getBaseRotation()

        val v2 = getSwipeProgress()
        if (lastOffset == v2) {
            return
        }
        updateStack(v2, card)
    }

    /**
     * Takes the larger translation axis and divides it by half the card width, capped at 1, or
     * returns 0 with no top card. Example: width 400, translationX -150 and translationY 40 give
     * 150 / 200 = 0.75.
     */
    fun getSwipeProgress(): Float {
        val topCard = getTopCard() ?: return 0F
        val value  = when {
            Math.abs(topCard.translationX) > Math.abs(topCard.translationY) ->topCard.translationX
            else -> topCard.translationY
        }
        val maxDist = topCard.width / 2f
        return Math.min(1F, Math.abs(value) / maxDist)
    }

    fun getRotationFactor(): Int {
        return rotationFactor
    }

    /**
     * Parcels just the top position as one int, which the Parcel constructor reads back.
     */
    private class SavedState(private val topPosition: Int) : Parcelable {
        fun topPosition(): Int {
            return topPosition
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(topPosition)
        }

        override fun describeContents(): kotlin.Int {
            return 0
        }

        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other == null || this.javaClass != other.javaClass) return false
            val that = other as SavedState
            return this.topPosition == that.topPosition
        }

        override fun hashCode(): kotlin.Int {
            return Integer.hashCode(topPosition)
        }

        override fun toString(): kotlin.String {
            return "SavedState(topPosition=" + topPosition + ")"
        }

        // Parcelable
        constructor(parcel: Parcel) : this(parcel.readInt())

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls<SavedState>(size)
            }
        }


    }

}
