/*
 * Shows category cards in a vertical grid, with a loading-more row from a LoadingMoreTracker after
 * the cards in one ConcatAdapter. The span count is worked out from the available width and
 * recalculated whenever the view's width changes. setItems submits the cards first and applies the
 * loading state only once that list is committed.
 */
package de.ixviren.illy.category.ui.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.ixviren.illy.R

import categorycard.CategoryCardItem
import categorycard.CategoryCardViewHolder
import decoration.GridSpacingItemDecoration
import items.Item
import items.ItemAdapter
import loadingmore.LoadingMoreState
import loadingmore.LoadingMoreTracker
import viewholder.ClassViewHolderRegistry

internal class CategoryOverviewGridView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
	private val itemAdapter: ItemAdapter<Item> =
		ItemAdapter(Item.diffCallback(), ClassViewHolderRegistry(::registerViewHolders))

	private val loadingMoreTracker = LoadingMoreTracker()

	/**
	 * Must stay below itemAdapter and loadingMoreTracker, since createAdapter reads both while
	 * properties initialise in order.
	 */
	private val concatAdapter = createAdapter()

	/**
	 * During construction width is still 0, so the first span count uses the display width until
	 * onSizeChanged runs.
	 */
	private val gridLayoutManager =
		GridLayoutManager(
			context,
			calculateSpanCount(width),
			RecyclerView.VERTICAL,
			false,
		)

	init {
		layoutManager = gridLayoutManager

		val spacingValue = context.resources.getDimensionPixelOffset(R.dimen.illy_category_overview_grid_spacing)
		addItemDecoration(GridSpacingItemDecoration(gridLayoutManager, spacingValue, spacingValue))

		adapter = concatAdapter
	}

	private fun createAdapter(): ConcatAdapter =
		ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()).apply {
			addAdapter(itemAdapter)
			addAdapter(loadingMoreTracker)
		}

	/**
	 * Example: width 1080, margin 40 and min card width 300 give 1040 / 300 = 3 spans; a narrower
	 * result than one card still yields 1.
	 */
	private fun calculateSpanCount(viewWidth: Int): Int {
		val parentAvailableWidth = viewWidth.takeIf { it > 0 } ?: Resources.getSystem().displayMetrics.widthPixels
		val horizontalScreenMargin = context.resources.getDimensionPixelOffset(R.dimen.illy_horizontal_screen_margin)
		val availableWidth = parentAvailableWidth - horizontalScreenMargin

		val minCardWidth = context.resources.getDimensionPixelOffset(R.dimen.illy_category_overview_card_min_width)
		return (availableWidth / minCardWidth).coerceAtLeast(1)
	}

	private fun registerViewHolders(registry: ClassViewHolderRegistry.Builder) {
		registry.register(CategoryCardItem.key(), CategoryCardViewHolder::class.java)
	}

	private fun updateSpanCount(viewWidth: Int) {
		gridLayoutManager.spanCount = calculateSpanCount(viewWidth)
	}

	fun setItems(items: List<Item>, loadingMoreState: LoadingMoreState?) {
		// The loading state waits for the diff to commit, so the tracker row updates against the
		// new list.
		itemAdapter.submitList(items) {
			updateLoadingState(loadingMoreState)
		}
	}

	override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
		super.onSizeChanged(width, height, oldWidth, oldHeight)
		// Only width feeds the span count, so height-only changes skip it.
		if (width != oldWidth) {
			updateSpanCount(width)
		}
	}

	private fun updateLoadingState(loadingMoreState: LoadingMoreState?) {
		// Posted, so relayout runs on a later pass after the tracker's state change.
		post {
			relayout()
		}
		loadingMoreTracker.setState(loadingMoreState)
	}

	private fun relayout() {
		this@CategoryOverviewGridView.H0()
	}
}
