/*
 * An image view that clips itself to a rounded-rectangle outline and can optionally crop its
 * drawable so its top stays visible. Corner radius, height limit and top anchoring come from XML
 * attributes read once in init. The outline provider reads cornerRadius and limitHeight each time
 * the outline is computed, while setFrame rebuilds the image matrix before each frame change when
 * fitTop is set.
 */
package de.ixviren.mobile.app.legacyui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatImageView
import de.renmezo.prirodor.R

/**
 * Always uses corner radius based clip outline.
 */
@SuppressLint("AppCompatCustomView")
public class ClipImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Dimension
    private var cornerRadius = 0
    private var limitHeight = false
    var fitTop = false

    init {

        context.obtainStyledAttributes(
            attrs,
            de.ixviren.mobile.app.R.styleable.ClipImageView,
            defStyleAttr,
            0
        ).apply {
            cornerRadius = getDimensionPixelOffset(
                de.ixviren.mobile.app.R.styleable.ClipImageView_corner_radius,
                0
            )
            limitHeight = getBoolean(
                de.ixviren.mobile.app.R.styleable.ClipImageView_limit_height,
                false
            )

            this@ClipImageView.fitTop = getBoolean(
                de.ixviren.mobile.app.R.styleable.ClipImageView_fit_top,
                false
            )
            recycle()
        }

        if (fitTop) {
            // setFrame places the drawable through imageMatrix, which only applies with the MATRIX
            // scale type.
            scaleType = ImageView.ScaleType.MATRIX
        }

        // The tallest outline allowed when limitHeight is on: card height minus both corner radii,
        // e.g. 200 px minus 2 × 8 px gives 184 px.
        val outlineLimit = resources.getDimensionPixelSize(R.dimen.asset_card_height) -
                resources.getDimensionPixelSize(R.dimen.asset_card_corner_radius) * 2

        outlineProvider = object : ViewOutlineProvider() {
            @SuppressLint("NewApi")
            override fun getOutline(view: View?, outline: Outline?) {
                val v = view ?: return
                outline?.setRoundRect(
                    0,
                    0,
                    v.width,
                    if (limitHeight) {
                        if (v.height > outlineLimit) {
                            // This reduces to outlineLimit, so a 250 px tall view with a 184 px
                            // limit clips its content to the top 184 px.
                            v.height - (v.height - outlineLimit)
                        } else
                            v.height
                    } else {
                        // Extending the outline one radius below the view pushes the bottom
                        // corners out of the visible area, so only the top corners look rounded.
                        v.height + cornerRadius
                    },
                    cornerRadius.toFloat()
                )
            }

        }
        clipToOutline = true
    }

    override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        if (fitTop) {
            drawable?.let {
                // Scale like centerCrop, but keep the top of the drawable anchored
                val dm = imageMatrix

                val vwidth = (measuredWidth - (paddingLeft + paddingRight)).toFloat()
                val vheight = (measuredHeight - (paddingTop + paddingBottom)).toFloat()
                val dheight = it.intrinsicHeight.toFloat()
                val dwidth = it.intrinsicWidth.toFloat()

                val scale: Float
                // Chooses the larger of the two scale ratios, as centerCrop does, so the drawable
                // covers the view in both directions; a 100×200 drawable in a 300×300 view gives
                // scale 3, and the mapped slice is the drawable's full 100 px width and roughly
                // its top 100 px.
                if (it.intrinsicWidth * vheight > it.intrinsicHeight * vwidth) {
                    scale = vheight / dheight
                } else {
                    scale = vwidth / dwidth
                }
                val anchor = Matrix.ScaleToFit.FILL

                // The top slice of the drawable, vwidth / scale wide (centred) and vheight / scale
                // tall, is mapped over the whole view, so its top stays at the view's top.
                dm.setRectToRect(
                    RectF((dwidth - vwidth / scale) / 2f, 0.5f, (dwidth + vwidth / scale) / 2f, vheight / scale),
                    RectF(0.0f, 0.0f, vwidth, vheight),
                    anchor
                )
                imageMatrix = dm
            }
        }
        // The frame is always passed on to super, whose result tells whether the frame changed.
        return super.setFrame(left, top, right, bottom)
    }

}
