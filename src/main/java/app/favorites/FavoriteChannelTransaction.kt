package app.favorites

import app.catalog2.Channel2 as Channel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ## FavoriteChannelTransaction
 *
 * Encapsulates the state and logic for a mark-as-favorite interaction
 * session. Exposes the favorite channel list and a per-channel favorite
 * flag as observable state flows.
 *
 * ### Characteristics
 *
 * - Exposes a separate favorite flag flow per channel entry
 * - Tracks changes in channels marked as favorite throughout a mark session
 * - Does not allow for removal or addition of channels after instantiation
 *
 * ### Assumptions
 *
 * - Invariant channel lists
 * - Channel IDs are unique
 */
data class FavoriteChannelTransaction(
    val channels: List<Channel>,
    private val initialFavorites: Set<ChannelId>,
    private val onTransactionCommit: suspend (List<Channel>) -> Result<Unit>
) {
    /**
     * Placeholder with no channels. Its commit succeeds without saving anything.
     */
    companion object {
        fun empty(): FavoriteChannelTransaction =
            FavoriteChannelTransaction(
                channels = emptyList(),
                initialFavorites = emptySet()
            ) { Result.success(Unit) }
    }

    // Channel entries indexed by id. Keeps a link between the entry and the state.
    private val channelsById = channels.associateBy { it.id }

    // State
    private val selectedIds = CopyOnWriteArrayList(initialFavorites)

    /**
     * Initial favorite ids with no matching channel are dropped here and from every later
     * published or committed list.
     */
    private val favoriteChannelsFlow: MutableStateFlow<List<Channel>> =
        MutableStateFlow(
            initialFavorites.mapNotNull { channelsById[it] }
        )
    /**
     * Only channels get flags up front. favoriteFlow adds a false flag for any other id on first
     * request.
     */
    private val favoriteFlags: MutableMap<ChannelId, MutableStateFlow<Boolean>> =
        channels.associate { it.id to MutableStateFlow(initialFavorites.contains(it.id)) }.toMutableMap()

    private fun publishFavorites() {
        // Derived from selectedIds in selection order. It must run after every selectedIds change
        // or the flow goes stale.
        favoriteChannelsFlow.update { selectedIds.mapNotNull(channelsById::get) }
    }

    fun setFavorites(channelIds: List<ChannelId>) {
        // Old and new ids together, so dropped ids turn false and new ones true.
        val allIds = (selectedIds + channelIds).toSet()

        allIds.forEach {
            favoriteFlags[it]?.value = channelIds.contains(it)
        }

        this.selectedIds.clear()
        this.selectedIds.addAll(channelIds)

        publishFavorites()
    }

    /**
     * Sends channels, not ids, in selection order.
     */
    suspend fun commitFavorites(): Result<Unit> =
        onTransactionCommit(selectedIds.mapNotNull(channelsById::get))

    fun isFavorite(channelId: ChannelId): Boolean = selectedIds.contains(channelId)

    fun addFavorite(channelId: ChannelId) {
        if (!selectedIds.contains(channelId)) {
            selectedIds.add(channelId)
            favoriteFlags[channelId]?.value = true
            publishFavorites()
        }
    }

    fun removeFavorite(channelId: ChannelId) {
        selectedIds.remove(channelId)
        favoriteFlags[channelId]?.value = false
        publishFavorites()
    }

    fun clearFavorites() {
        selectedIds.clear()
        // Also resets flags created by favoriteFlow for unknown ids.
        favoriteFlags.forEach { it.value.value = false }
        publishFavorites()
    }

    fun toggleFavorite(channelId: ChannelId) {
        // Decides by the flag. An unseen id gets a false flag first, so it is added.
        if (favoriteFlow(channelId).value) removeFavorite(channelId) else addFavorite(channelId)
    }

    fun getFavoriteChannelsFlow(): StateFlow<List<Channel>> = favoriteChannelsFlow.asStateFlow()

    // Exposed flows
    fun favoriteFlow(channelId: ChannelId): StateFlow<Boolean> =
        favoriteFlags.getOrPut(channelId) { MutableStateFlow(false) }

    fun getInitialFavorites(): Set<ChannelId> = initialFavorites

    fun getSelectedIds(): Set<ChannelId> = selectedIds.toSet()

    /**
     * Compares in order, so remove then re-add, e.g. {a, b} to [b, a], counts as a change.
     */
    fun hasUnsavedChanges(): Boolean =
        initialFavorites.toList() != selectedIds.toSet().toList()
}
