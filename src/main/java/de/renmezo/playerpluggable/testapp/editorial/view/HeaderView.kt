/*
 * Builds a lane header with a title, an optional art logo and an optional action made of text and
 * an icon. The binding is inflated into the view itself at construction, so every setter can use
 * it right away. Each setter shows what it fills. setArtLogo with null and clearAction hide their
 * parts. Clicks apply to the whole view: setListener installs a handler and clearAction removes
 * it.
 */
package de.renmezo.playerpluggable.testapp.editorial.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.toImageUrl
import de.renmezo.prirodor.R
import ff0.FeatureFlags
import gg0.getString
import gg0.hide
import gg0.loadImage
import gg0.show
import tb0.HeaderViewBinding
import w80.BindingHolder
import w80.BindingOwner

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindingOwner<HeaderViewBinding> by BindingHolder() {

    /**
     * Runs during construction, before any setter can touch binding.
     */
    init {
        bindViewBinding(HeaderViewBinding.inflate(LayoutInflater.from(context), this))
    }

    fun setTitle(title: String?) {
        // The title is shown even when it is null, which leaves an empty visible label.
        binding.headerTitle.show()
        binding.headerTitle.text = title
    }

    fun setArtLogo(logo: Image?) {
        with(binding.laneHeaderArtLogo) {
            if (logo != null) {
                show()
                // Tablet padding is applied only on tablets, and other devices keep whatever
                // padding the layout gives.
                if (FeatureFlags.isTablet()) {
                    setPadding(
                        /* left = */ 0,
                        /* top = */ context.resources.getDimensionPixelOffset(R.dimen.lane_art_logo_padding_top_tablet),
                        /* right = */ 0,
                        /* bottom = */ context.resources.getDimensionPixelOffset(R.dimen.lane_art_logo_padding_bottom_tablet)
                    )
                }
                // The logo URL is built at the image quality chosen by the feature flags.
                loadImage(
                    imageView = this,
                    imageUrl = logo.toImageUrl(FeatureFlags.imageQuality())
                )
            } else {
                hide()
            }
        }
    }

    fun setAction(@StringRes actionTitle: Int, @DrawableRes actionIcon: Int) {
        // Resolves the string resource and delegates, so both entry points show the action the
        // same way.
        showAction(getString(actionTitle), actionIcon)
    }

    fun showAction(actionTitle: String, @DrawableRes actionIcon: Int) {
        binding.actionTitle.show()
        binding.actionIcon.show()
        binding.actionTitle.text = actionTitle
        binding.actionIcon.setImageResource(actionIcon)
    }

    fun clearAction() {
        binding.actionTitle.hide()
        binding.actionIcon.hide()
        // Also drops any handler installed by setListener.
        setOnClickListener(null)
    }

    fun setListener(listener: () -> Unit) {
        // Each call replaces the previous handler, because the view holds a single click listener.
        setOnClickListener { listener.invoke() }
    }
}
