/*
 * Grid adapter that binds compilation episode covers from items into inflated cards, each given
 * the configured item size. Download buttons are built lazily per asset id by the
 * createDownloadButton factory and reused across binds until clearDownloadButtons empties the
 * cache.
 */
package app.compilation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uihelpers.applyCardWidth
import app.ui.binding.CompilationEpisodeListItemBinding
import app.ui.format.EpisodeFormatter
import de.ixviren.foundation.ui.ComposableContent as ComposeContent
import de.renmezo.pluggable.core.cover.CompilationItemCover

@Suppress("LongParameterList")
class CompilationItemAdapter(
    private val itemSize: Pair<Int, Int>,
    private val visibleItems: Int,
    private val timeFormatter: EpisodeFormatter,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (CompilationItemCover, Int) -> Unit,
    private val createDownloadButton: (assetId: String) -> ComposeContent,
) : RecyclerView.Adapter<CompilationItemViewHolder>() {

    var items: List<CompilationItemCover> = mutableListOf()
    /**
     * Keyed by asset id, so rebinding a recycled card for the same asset returns the same content
     * instead of calling the factory again.
     */
    private val downloadButtons = mutableMapOf<String, ComposeContent>()

    private fun getOrCreateDownloadButton(assetId: String): ComposeContent {
        return downloadButtons.getOrPut(assetId) {
            createDownloadButton(assetId)
        }
    }

    fun clearDownloadButtons() = downloadButtons.clear()

    /**
     * Only the position equal to itemCount, one past the last item, spans visibleItems columns;
     * with 10 items and visibleItems 3, position 10 gives 3 and position 4 gives 1.
     */
    fun spanSizeAt(position: Int): Int =
        if (position == itemCount) visibleItems else DEFAULT_SPAN_SIZE

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CompilationItemViewHolder, position: Int) {
        // A position outside items binds nothing and leaves the holder as it was.
        items.getOrNull(position)?.let { holder.bind(it) } ?: return
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompilationItemViewHolder {
        val binding = CompilationEpisodeListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return CompilationItemViewHolder(
            binding,
            shouldShowWithAdsTag,
            timeFormatter,
            onItemClicked,
            ::getOrCreateDownloadButton,
        ).apply {
            applyCardWidth(itemSize)
        }
    }

    private companion object {
        private const val DEFAULT_SPAN_SIZE = 1
    }
}
