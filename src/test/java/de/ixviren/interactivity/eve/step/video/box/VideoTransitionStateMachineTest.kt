/*
 * Drives VideoTransitionStateMachine with playback positions in milliseconds and checks the
 * overlay state each update returns. A position inside a question, voting or results window gives
 * the matching state. A position outside every window gives NoopState, except after voting, where
 * HideQuestionState holds. The machine keeps state between updates: it remembers how late voting
 * was entered and throws on a jump back from results to the question. Construction throws for an
 * overlay type it does not know.
 */
package de.ixviren.interactivity.eve.step.video.box

import de.ixviren.interactivity.eve.model.TransitionJson
import de.ixviren.interactivity.eve.step.video.box.VideoTransitionStateMachine.OverlayState
import org.junit.Assert.assertEquals
import org.junit.Test

class VideoTransitionStateMachineTest {

    /**
     * Timer, start indication and countdown sound are all off, so only the type and the window
     * matter.
     */
    private fun transition(type: String, start: Int, end: Int) =
        TransitionJson(null, type, start, end, showTimer = false, waitForTimer = false, indicateStart = false, countdownSound = null)

    /**
     * Back-to-back windows: question 1000–1999, voting 2000–4999, results 5000–5999, and nothing
     * after 5999.
     */
    private fun machine() = VideoTransitionStateMachine(
        listOf(
            transition("questionOverlay", 1000, 1999),
            transition("votingOverlay", 2000, 4999),
            transition("resultsOverlay", 5000, 5999),
        )
    )

    @Test
    fun `positions walk through question, voting, result and back to nothing`() {
        val machine = machine()
        assertEquals(OverlayState.NoopState, machine.update(0))
        assertEquals(OverlayState.QuestionOnlyState, machine.update(1500))
        // The voting state carries its configured window bounds, not the position.
        assertEquals(OverlayState.QuestionAndAnswersUnlockedState(2000, 4999), machine.update(2500))
        assertEquals(OverlayState.ResultState, machine.update(5500))
        assertEquals(OverlayState.NoopState, machine.update(7000))
    }

    @Test
    fun `leaving voting for an empty stretch hides the question and keeps it hidden`() {
        val machine = VideoTransitionStateMachine(listOf(transition("votingOverlay", 1000, 1999)))
        machine.update(500)
        machine.update(1500)
        // After voting is left for a position no window covers, the result is HideQuestionState
        // instead of NoopState, and it stays so at later empty positions.
        assertEquals(OverlayState.HideQuestionState, machine.update(2500))
        assertEquals(OverlayState.HideQuestionState, machine.update(3000))
    }

    @Test
    fun `entering voting late keeps the whole voting window`() {
        val machine = machine()
        machine.update(0)
        // Voting is first seen at 3000, although its window starts at 2000.
        machine.update(3000)
        // 1000 ms late: the window is shifted, so 5500 still reads as voting (5500 - 1000 = 4500)
        assertEquals(OverlayState.QuestionAndAnswersUnlockedState(2000, 4999), machine.update(5500))
    }

    @Test(expected = IllegalStateException::class)
    fun `going back from the result to the question is refused`() {
        val machine = machine()
        machine.update(5500)
        // After results at 5500, an update back into the question window throws
        // IllegalStateException.
        machine.update(1500)
    }

    @Test(expected = IllegalStateException::class)
    fun `an unknown overlay type fails the construction`() {
        // The types are validated in the constructor, so no update is needed for the failure.
        VideoTransitionStateMachine(listOf(transition("confetti", 0, 10)))
    }
}
