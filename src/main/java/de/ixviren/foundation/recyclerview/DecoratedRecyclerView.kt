/*
 * Reads layout and spacing attributes from XML and builds one spacing decoration that matches the
 * list's orientation. The constructor first reads the layout manager properties and stores the
 * orientation and reverse flag in fields. It then reads the spacing dimensions and uses those
 * fields to choose a vertical or horizontal decoration, which it hands to i. Start and end spacing
 * fall back to the between-items spacing, while both perpendicular values default to zero.
 */
package de.ixviren.foundation.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.HorizontalSpacingDecoration
import decoration.VerticalSpacingDecoration

/**
 * RecyclerView that allows spacing decorations to be applied
 * directly from XML.
 *
 * Attributes:
 *
    <declare-styleable name="DecoratedRecyclerView">
    <!-- Spacing between items, also the default for `spacingStart` and `spacingEnd` -->
    <attr name="spacingBetween" format="dimension" />

    <!-- Override the value given by `spacingBetween` for the starting edge -->
    <attr name="spacingStart" format="dimension" />

    <!-- Override the value given by `spacingBetween` for the ending edge -->
    <attr name="spacingEnd" format="dimension" />

    <!-- Starting and ending spacing in the perpendicular axis -->
    <attr name="spacingPerpendicularStart" format="dimension" />
    <attr name="spacingPerpendicularEnd" format="dimension" />
    </declare-styleable>

 */
open class DecoratedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.recyclerview.R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Copied from the XML layout properties and passed to the decoration, so it has to be set
     * before applySpacingAttributes reads it.
     */
    private var reverseLayout = false

    @Orientation
    private var orientation = LinearLayoutManager.VERTICAL

    init {
        // This call must come first, because applySpacingAttributes reads orientation and
        // reverseLayout, and only this call sets them; if the order were swapped, the field
        // defaults (vertical, not reversed) would be used.
        applyLayoutAttributes(context, attrs)
        applySpacingAttributes(context, attrs, defStyleAttr)
    }

    // Uses a LinearLayoutManager built from the XML attributes when the span count is 1.
    private fun applyLayoutAttributes(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Reads orientation, span count, reverse layout and stack-from-end from attrs, using the
        // recyclerViewStyle attribute and no default style resource.
        val properties = LayoutManager.getProperties(context, attrs, R.attr.recyclerViewStyle,
            0
        )
        // For any other span count no layout manager is set here, but the orientation and reverse
        // flag are still recorded below for the decoration.
        if (properties.spanCount == 1) {
            layoutManager = LinearLayoutManager(
                context,
                properties.orientation,
                properties.reverseLayout
            )
                .apply {
                    h3(properties.stackFromEnd)
                }
        }

        reverseLayout = properties.reverseLayout
        orientation = properties.orientation
    }

    private fun applySpacingAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // Values come from attrs first and then from the style that defStyleAttr points to;
        // defStyleRes 0 adds no further fallback.
        context.obtainStyledAttributes(
            attrs, R.styleable.DecoratedRecyclerView,
            defStyleAttr, 0
        )
            .apply {
                // getDimensionPixelOffset truncates the dimension to whole pixels, and an unset
                // attribute gives 0 spacing between items.
                val spacingBetween = getDimensionPixelOffset(
                    R.styleable.DecoratedRecyclerView_spacingBetween,
                    0
                )
                // Falls back to spacingBetween when unset; for example, spacingBetween 8px with
                // only spacingEnd 16px gives start 8, between 8 and end 16.
                val spacingStart = getDimensionPixelOffset(
                    R.styleable.DecoratedRecyclerView_spacingStart,
                    spacingBetween
                )
                val spacingEnd = getDimensionPixelOffset(
                    R.styleable.DecoratedRecyclerView_spacingEnd,
                    spacingBetween
                )

                // Unlike start and end, the perpendicular values do not inherit spacingBetween and
                // default to 0.
                val spacingPerpendicularStart = getDimensionPixelOffset(
                    R.styleable.DecoratedRecyclerView_spacingPerpendicularStart,
                    0
                )
                val spacingPerpendicularEnd = getDimensionPixelOffset(
                    R.styleable.DecoratedRecyclerView_spacingPerpendicularEnd,
                    0
                )

                // Any orientation other than VERTICAL, which here means HORIZONTAL, gets the
                // horizontal decoration.
                when (orientation) {
                    RecyclerView.VERTICAL -> {
                        i(
                            VerticalSpacingDecoration(
                                spacingBetween = spacingBetween,
                                spacingPerpendicularStart = spacingPerpendicularStart,
                                spacingPerpendicularEnd = spacingPerpendicularEnd,
                                reverseLayout = reverseLayout,
                                spacingStart = spacingStart,
                                spacingEnd = spacingEnd
                            )
                        )
                    }
                    else -> {
                        i(
                            HorizontalSpacingDecoration(
                                spacingBetween = spacingBetween,
                                spacingPerpendicularStart = spacingPerpendicularStart,
                                spacingPerpendicularEnd = spacingPerpendicularEnd,
                                reverseLayout = reverseLayout,
                                spacingStart = spacingStart,
                                spacingEnd = spacingEnd
                            )
                        )
                    }
                }
                // Releases the TypedArray; it comes after every read, because the array must not
                // be used once it has been recycled.
                recycle()
            }
    }
}
