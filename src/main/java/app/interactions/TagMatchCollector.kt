package app.interactions

import androidx.compose.runtime.MutableState

import de.ixviren.interactivity.dalradex.uibuilder.InteractionHero

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission overwrites the shared state, so an empty list or a list with no match resets it to
 * null.
 */
class TagMatchCollector(
    private val state: MutableState<InteractionPreviewViewState?>,
    private val hero: InteractionHero,
): FlowCollector<List<InteractionPreviewViewState>> {

    // Picks the first preview whose entry point ids include the hero's tag, or null.
    override suspend fun emit(value: List<InteractionPreviewViewState>) {
        state.value = value.find {
            it.voting.entryPoint.tags.map { tag -> tag.id }.contains(hero.tag)
        }
    }
}
