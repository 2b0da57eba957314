/*
 * Derives lane card sizes from the device's real display. It converts screen width, margin and
 * offset dimensions to dp, splits the width among visibleItems cards, scales by aspectRatio for
 * height and converts back to pixels in cardSizePx. Every size is a lazy value, so each instance
 * computes it once, from the display at first access. measureLaneCardSize and tabletCardSize build
 * fresh instances instead of reading this one's parameters. columnCountFor picks columns from
 * configuration alone.
 */
package de.ixviren.mobile.app.legacyui

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager
import de.renmezo.prirodor.R
import logging.lazyLogger

class BrandedCover(
    private val context: Context,
    aspectRatio: Double = 1.5,
    visibleItems: Int = 3,
    private val cardMinimumWidthId: Int = R.dimen.lane_card_minimum_width
) {

    private val displayMetrics by lazy { createDisplayMetrics() }
    /**
     * Width and height in dp, taken from the real display metrics and converted with the system
     * density.
     */
    private val screenSize by lazy { displayMetrics.widthPixels.let(Int::pxToDp) to
            displayMetrics.heightPixels.let(Int::pxToDp) }
    private val cardMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.lane_card_margin)
        .let(Int::pxToDp) }
    private val cardOffset by lazy { context.resources.getDimensionPixelSize(R.dimen.lane_card_offset)
        .let(Int::pxToDp) }
    private val horizontalPadding by lazy { cardMargin + cardOffset }
    private val cardSpacing by lazy { cardMargin * 2 }
    private val minimumCardWidth by lazy { context.resources.getDimensionPixelSize(cardMinimumWidthId)
        .let(Int::pxToDp) }

    /**
     * Subtracts the gaps between cards and the padding on both sides, then divides as integers;
     * e.g. 400dp wide, 8dp margin, 8dp offset and 3 items: (400 - 32 - 32) / 3 = 112dp.
     */
    private val cardWidth by lazy {
        if (visibleItems <= 0) {
            logger.e { "Invalid visibleItems count: $visibleItems. Falling back to default width." }
            minimumCardWidth
        } else {
            (screenSize.first - (cardSpacing * (visibleItems - 1)) - horizontalPadding * 2) / visibleItems
        }
    }
    /**
     * With the default 1.5 ratio, 112dp wide gives 168dp high, truncated to Int.
     */
    private val cardHeight by lazy { (aspectRatio * cardWidth).toInt() }
    val cardSizePx by lazy {
        (cardWidth.let(Int::dpToPx) to
                cardHeight.let(Int::dpToPx))
            .also { logger.w { "Calculated item pixels size >> $it" } }
    }

    /**
     * How many minimum-width cards fit between the paddings; e.g. 368dp over a 120dp minimum gives
     * 3.
     */
    val columnCount by lazy {
        (screenSize.first - horizontalPadding * 2) / minimumCardWidth
    }

    /**
     * Computes [width, height] in pixels of a collection card that spans two lane cards
     * plus their side margins.
     */
    fun measureLaneCardSize(isPhone: Boolean): Pair<Int, Int> {
        val columns = BrandedCover(context).columnCount
        val cardSideMargins = context.resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2
        // Phones show at most two cards. The margins stay in pixels and the result is square, e.g.
        // a 224px card at 8dp margins and density 2 gives 448 + 32 = 480px per side.
        val visibleItems = if (isPhone) columns.coerceAtMost(2) else columns
        val cardSideSizes = BrandedCover(context, visibleItems = visibleItems).cardSizePx
            .let { it.first * 2 }
        val collectionCardSize = cardSideSizes + cardSideMargins
        return collectionCardSize to collectionCardSize
    }

    val tabletCardSize: Pair<Int, Int>
        get() {
            val columns = BrandedCover(context, 1.5).columnCount
            return BrandedCover(context, 1.5, columns).cardSizePx
        }

    companion object {
        fun columnCountFor(context: Context): Int {
            // Chosen from configuration alone: under 600dp smallest width gives 2, otherwise
            // portrait gives 4 and landscape 7.
            val columns = if (context.isSmallScreen) {
                2
            } else if (context.isPortrait) {
                4
            } else {
                7
            }
            return columns
        }

        private val Context.isSmallScreen: Boolean
            get() = resources.configuration.smallestScreenWidthDp < 600
        private val Context.isPortrait: Boolean
            get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    private fun createDisplayMetrics(): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        return displayMetrics
    }

    private val logger by lazyLogger()
}
