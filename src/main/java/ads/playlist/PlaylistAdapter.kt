/*
 * Shows a list of ContentResource items as RecyclerView rows and draws a white border around the
 * selected row. Clicks on a row are passed to the constructor callback with that row's position
 * and item. updatePlaylist is the only place that changes the stored list and selection. It builds
 * a DiffUtil result from the old and new state, stores the new state, and then dispatches the
 * result. onBindViewHolder then reads the new state.
 */
package ads.playlist

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.player.util.ImageLoader
import app.player.util.formatDuration
import app.player.util.setTextOrGone
import databinding.PlaylistItemBinding
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.ControlsUiState
import de.renmezo.oasisplayer.player_api.ContentResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import player.control.thumbnailOrPoster

class PlaylistAdapter(private val onItemClick: (index: Int, item: ContentResource) -> Unit) : RecyclerView.Adapter<PlaylistAdapter.ItemViewHolder>() {

    private val scope: CoroutineScope = MainScope()
    /**
     * Null means no row is highlighted. Otherwise it is compared with the bind position.
     */
    private var selectedIndex: Int? = null
    private var playlist = emptyList<ContentResource>()

       private fun onItemClicked(index: Int, item: ContentResource, view: View) {
        onItemClick(index, item)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.binding

        // The position is always below playlist.size, because getItemCount reports that size.
        val item = playlist[position]

        binding.title.text = item.title
        binding.description.text = item.subtitle

        // Holders are reused, so the else branch clears the image view. Without it, a row with no
        // thumbnail would keep the previous item's image.
        val thumbnailUrl = item.thumbnailOrPoster()
        if (thumbnailUrl != null) {
            ImageLoader.loadImage(scope, thumbnailUrl, binding.thumbnail)
        } else {
            ImageLoader.clear(binding.thumbnail)
        }

        // With a duration and an age restriction, the label is the formatted duration, then " • ",
        // then the age string. With only an age restriction, the builder is still empty, so no
        // separator is added. With neither, the label is an empty string.
        val labelBuilder = StringBuilder()
        item.duration?.let { labelBuilder.append(formatDuration(it.toDouble())) }
        item.ageRestriction?.let {
            if (labelBuilder.isNotEmpty()) labelBuilder.append(" • ")
            labelBuilder.append(binding.root.resources.getString(R.string.age_restriction_small, it.toString()))
        }

        binding.subtitle.setTextOrGone(labelBuilder.toString())

        // Both branches set the stroke because holders are recycled. A row that was once selected
        // must have its border reset.
        if (selectedIndex == position) {
            binding.root.strokeColor = ColorStateList.valueOf(Color.WHITE)
        } else {
            binding.root.strokeColor = ResourcesCompat.getColorStateList(binding.root.resources, R.color.playlist_item_border, null)
        }

        binding.root.setOnClickListener { view -> onItemClicked(position, item, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(PlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun updatePlaylist(uiState: ControlsUiState) {
        // List equality compares elements, so an unchanged state does no diff work and sends no
        // notifications.
        if (uiState.playlistIndex != selectedIndex || uiState.playlist != playlist) {
            // The callback is given the old fields before they are overwritten. Dispatch happens
            // after the new values are stored, so the rows it rebinds read the new list and index.
            val result = DiffUtil.calculateDiff(
                PlaylistDiffCallback(
                    oldList = playlist,
                    newList = uiState.playlist,
                    oldPlaylistIndex = selectedIndex,
                    newPlaylistIndex = uiState.playlistIndex,
                )
            )

            selectedIndex = uiState.playlistIndex
            playlist = uiState.playlist

            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount() = playlist.size

    private class PlaylistDiffCallback(
        private val oldList: List<ContentResource>,
        private val newList: List<ContentResource>,
        private val oldPlaylistIndex: Int?,
        private val newPlaylistIndex: Int?,
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Every old/new pair counts as the same item, so DiffUtil relies on areContentsTheSame
            // to decide which rows to rebind.
            return true
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Example: the selection moves from 2 to 3. Old row 2 was selected but new row 2 is
            // not, so it returns false, and row 3 is handled the same way. All other rows fall
            // through to the field comparison.
            if (oldPlaylistIndex != newPlaylistIndex) {
                val isOldItemSelected = oldPlaylistIndex != null && oldItemPosition == oldPlaylistIndex
                val isNewItemSelected = newPlaylistIndex != null && newItemPosition == newPlaylistIndex
                if (isOldItemSelected != isNewItemSelected) {
                    return false
                }
            }
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]

            // Duration and age restriction are not compared, so a change in only those fields does
            // not trigger a rebind.
            return old.title == new.title &&
                    old.subtitle == new.subtitle &&
                    old.thumbnailOrPoster() == new.thumbnailOrPoster()
        }

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

    }

    class ItemViewHolder(val binding: PlaylistItemBinding) : RecyclerView.ViewHolder(binding.root)
}
