package de.ixviren.ui.tv.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import de.renmezo.pluggable.core.ui.RecycleAwareImageView

/**
 * Stacks two full-size image views in a FrameLayout: the content image sits at index 0 and a
 * darkening overlay is drawn over it at index 1. setImages sets both drawables in one call, and a
 * null for either leaves that layer empty.
 */
class DarkenedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var imageView: RecycleAwareImageView = RecycleAwareImageView(context)
    private var darkeningView: ImageView = ImageView(context)

    init {
        val layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // addViewInLayout attaches the children during construction without requesting a new
        // layout pass. The index order keeps the overlay on top.
        addViewInLayout(imageView, 0, layoutParams)
        addViewInLayout(darkeningView, 1, layoutParams)
    }

    fun setImages(imageDrawable: Drawable?, darkeningDrawable: Drawable?) {
        imageView.setImageDrawable(imageDrawable)
        darkeningView.setImageDrawable(darkeningDrawable)
    }

}
