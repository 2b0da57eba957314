/*
 * Shows a fixed list of channel UI models in a RecyclerView, with the title, the logo loaded
 * through Glide and a heart icon for each item. The list is read by position and is never changed
 * here. Clicking the heart runs the model's callback and flips the icon locally.
 */
package app.favoritechannels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import de.renmezo.prirodor.R
import app.ui.binding.FavouriteChannelItemBinding

@Deprecated("Please integrate FavoriteChannelsLayout from `:mobile:channels`")
class FavoriteChannelsAdapter(
    private val items: List<ChannelUiModel>,
    private val glide: RequestManager,
) : RecyclerView.Adapter<FavoriteChannelsAdapter.ChannelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FavouriteChannelItemBinding.inflate(inflater, parent, false)
        return ChannelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ChannelViewHolder(
        private val binding: FavouriteChannelItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(channel: ChannelUiModel) {
            binding.favoriteChannelTitle.text = channel.title
            glide.load(channel.logoUrl)
                .into(binding.favoriteChannelLogo)
            binding.icFavourite.also {
                // The icon shows the flow's value at bind time. The flow is not collected, so
                // later changes appear only when the item is bound again.
                updateFavouriteIcon(channel.isFavourite.value)
                it.setOnClickListener { view -> onFavouriteClicked(channel, this@ChannelViewHolder, view) }
            }
        }

        private fun onFavouriteClicked(
            currentItem: ChannelUiModel,
            viewHolder: ChannelViewHolder,
            v: View,
        ) {
            // The state is read before the callback runs, so the icon flips from what the user
            // saw. For example, a filled heart (true) turns to an outline (false) even if the
            // callback has not yet updated the flow.
            val oldState = currentItem.isFavourite.value
            currentItem.onClicked.invoke()

            val newState = !oldState
            viewHolder.updateFavouriteIcon(newState)
        }

        private fun updateFavouriteIcon(isFavourite: Boolean) {
            with(binding.icFavourite) {
                // The content description follows the drawable, so the icon's state can also be
                // read from its description.
                setImageResource(if (isFavourite) R.drawable.ic_heart_filled else R.drawable.ic_heart_outline)
                contentDescription = if (isFavourite) {
                    "favourite_set"
                } else {
                    "favourite_unset"
                }
            }
        }
    }
}
