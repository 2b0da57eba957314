/*
 * Inflates the genre lane layout into itself and leaves all lane behaviour to AbstractLaneView.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import butterknife.ButterKnife

import de.ixviren.ui.R

class GenreLaneView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AbstractLaneView(context, attrs, defStyleAttr, defStyleRes) {
    // Inflation attaches the layout to this view before ButterKnife binds its fields.
    init {
        ButterKnife.bind(
                LayoutInflater.from(context).inflate(R.layout.genre_lane_layout, this, true)
        )
    }
}
