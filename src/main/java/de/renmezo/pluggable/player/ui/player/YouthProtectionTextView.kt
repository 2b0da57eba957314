/*
 * Builds a vertical column of two text views from an AgeRating. The upper view shows the rating
 * icon as an end drawable beside an uppercased label. The lower view shows the formatted
 * descriptors. Each call with a minimum age replaces the earlier children.
 */
package de.renmezo.pluggable.player.ui.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import ageRating.AgeRating2
import ageRating.VisualStyle
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.player.shared.R
import app.model2.cleanLabel
import app.model2.formatDescriptors
import java.util.Locale
import app.ui.util.getStringResource

class YouthProtectionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    @SuppressLint("NewApi")
    fun setAgeRatings(ageRating: AgeRating) {
        // Returns before removeAllViews, so an earlier rating stays shown.
        if (ageRating.minAge == null) {
            return
        }

        removeAllViews()
        val iconView = AppCompatTextView(context)
        val labelView = AppCompatTextView(context)
        val padding = resources.getDimensionPixelSize(R.dimen.single_padding)

        // An icon is set only when AgeRating2 maps the age and yields a drawable; otherwise the
        // label shows alone with no content description.
        AgeRating2.fromAge(ageRating.minAge)?.getIcon(VisualStyle.FULL, iconView.resources)?.let { ratingDrawable ->
            iconView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ratingDrawable, null).also {
                iconView.apply {
                    // The description is the bare number, so age 16 gives "16".
                    contentDescription = ageRating.minAge.toString()
                }
            }
        }

        iconView.apply {
            compoundDrawablePadding = padding
            // Uses the fallback string when cleanLabel gives null. Locale.ROOT keeps the
            // uppercasing the same on every device locale.
            text = (ageRating.cleanLabel() ?: iconView.getStringResource(R.string.age_rating_label_fallback)).uppercase(Locale.ROOT)
            textSize = 15f
            setPadding(0, 0, 0, padding)
            // A textSize defined in this style replaces the 15f set above.
            TextViewCompat.setTextAppearance(iconView, R.style.AppTheme_Subhead)
        }

        labelView.apply {
            text = ageRating.formatDescriptors()
            textSize = 11f
            TextViewCompat.setTextAppearance(labelView, R.style.AppTheme)
        }

        addView(iconView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f))
        addView(labelView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f))
    }
}
