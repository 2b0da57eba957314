package app.handwriting

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import foundation.gestures.awaitEachGesture
import foundation.gestures.awaitFirstDown
import foundation.gestures.isDeepPress
import ui.focus.FocusEventNode
import ui.focus.FocusRequesterNode
import ui.focus.FocusState
import ui.input.pointer.AwaitPointerEventScope
import ui.input.pointer.PointerEvent
import ui.input.pointer.PointerEventPass
import ui.input.pointer.PointerInputChange
import ui.input.pointer.PointerType
import ui.input.pointer.createPointerInputNode
import ui.layout.node.BrandFragment
import ui.layout.node.Playback
import ui.layout.node.requireDensity

open class HandwritingSlopNode(
	var onHandwritingSlopExceeded: () -> Unit,
) : BrandFragment(), FocusEventNode, FocusRequesterNode, Playback {
	/**
	 * Helper node for handling all the pointer input events.
	 */
	private val pointerInputNode = delegate(
		createPointerInputNode(
			PointerInputEventHandler { awaitEachGesture { detectHandwritingSlop() } }
		)
	)

	/**
	 * Updated only by onFocusEvent; false until the first focus event arrives.
	 */
	private var focused: Boolean = false

	private fun isFocused() = focused

	override fun onDetach() {
		pointerInputNode.onDetach()
	}

	override fun onFocusEvent(focusState: FocusState) {
		focused = focusState.isFocused
	}

	override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
		pointerInputNode.onPointerEvent(pointerEvent, pass, bounds)
	}

	override fun handwritingSlopThreshold() =
		androidx.compose.foundation.text.handwriting.a_2.a().a(requireDensity())

	/**
	 * Waits until a stylus or eraser pointer moves beyond the touch slop, then requests
	 * focus, reports it and consumes the rest of that pointer's pressed events.
	 */
	private suspend fun AwaitPointerEventScope.detectHandwritingSlop() {
		// Only unconsumed downs count; a finger or mouse down returns here, so awaitEachGesture
		// skips the whole gesture.
		val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
		if (down.type != PointerType.Stylus && down.type != PointerType.Eraser) {
			return
		}
		// Listen on the initial pass when already focused or when the gesture starts
		// inside the node's bounds; otherwise listen on the main pass.
		val inBounds = down.position.x >= 0f && down.position.x < size.width &&
			down.position.y >= 0f && down.position.y < size.height
		val focusPass = if (!isFocused() && !inBounds) {
			PointerEventPass.Main
		} else {
			PointerEventPass.Initial
		}
		var drag: PointerInputChange? = null
		var overSlop: Float
		while (true) {
			val event = awaitPointerEvent(focusPass)
			// Follows only the first pointer. Null means it lifted or another node consumed it,
			// which ends detection without reporting.
			drag = event.changes.firstOrNull {
				!it.isConsumed && it.id == down.id && it.pressed
			}

			when {
				drag == null -> break
				// A stylus held past the long-press timeout is treated as a press, not
				// handwriting, so drag is cleared to skip the reporting below.
				drag.uptimeMillis - down.uptimeMillis >= viewConfiguration.longPressTimeoutMillis -> {
					drag = null
					break
				}
				// A deep press likewise cancels detection.
				event.isDeepPress() -> {
					drag = null
					break
				}
				else -> {
					overSlop = (drag.position - down.position).distance()

					// Strictly greater: a move of exactly touchSlop keeps waiting.
					if (overSlop > viewConfiguration.touchSlop) {
						break
					}
				}
			}
		}

		if (drag != null) {
			if (!isFocused()) {
				androidx.compose.ui.focus.o_2.a(this@HandwritingSlopNode)
			}
			// Reported before the drag is consumed, so the callback still sees the triggering
			// event unconsumed.
			onHandwritingSlopExceeded()
			drag.consume()

			// Consume the remaining pressed events of this pointer.
			do {
				// Consuming on the Initial pass claims each event before nodes listening on later
				// passes see it. The loop ends once the pointer lifts or something else consumed
				// it.
				val event = awaitPointerEvent(PointerEventPass.Initial)
				val consume = event.changes.firstOrNull {
					!it.isConsumed && it.id == down.id && it.pressed
				}
				consume?.consume()
			} while (consume != null)
		}
	}
}
