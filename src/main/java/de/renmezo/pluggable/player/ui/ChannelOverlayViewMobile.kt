/*
 * Sports channel promo overlay in the player that inflates its own layout, hands the base card its
 * title, logo, background and button views, and sizes the buttons by which known text is set. The
 * lazy view lookups only work after the inflation in the initializer. Primary text must be set
 * before secondary text, because the secondary button copies the primary button's height and top
 * margin. A separate channels button can fade with the info container.
 */
package de.renmezo.pluggable.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.ContextCompat
import app.core2.isNotNullOrEmpty
import app.ui.util.getStringResource
import app.ui.util.setGone
import app.ui.util.show
import de.renmezo.pluggable.player.mobile.R
import kotlin.math.roundToInt

class ChannelOverlayViewMobile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PromoCardView(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access and caches its view, so the first access must come after
     * inflate or no child view is found.
     */
    private val backgroundVibrantView: View by lazy { findViewById<View>(R.id.background_vibrant) }
    private val channelsButtonView: TextView by lazy { findViewById<TextView>(R.id.channels_button) }
    private val containerLayoutView: ViewGroup by lazy { findViewById<ViewGroup>(R.id.container_layout) }
    private val discoverButtonView: Button by lazy { findViewById<Button>(R.id.discover_button) }
    private val ivBackgroundView: ImageView by lazy { findViewById<ImageView>(R.id.iv_background) }
    private val loginButtonView: Button by lazy { findViewById<Button>(R.id.login_button) }
    private val sportsChannelLogoView: ImageView by lazy { findViewById<ImageView>(R.id.player_sports_channel_logo) }
    private val subTitleView: TextView by lazy { findViewById<TextView>(R.id.sub_title) }
    private val titleView: TextView by lazy { findViewById<TextView>(R.id.title) }

    /**
     * Fixed reference to the channels button taken once in the initializer, used by the fade and
     * the click listener.
     */
    private val channelsButton: TextView

    init {
        // Inflation comes first because applyButtonTheme reaches primaryButton, which resolves its
        // view lazily.
        inflate(context, R.layout.psdpp_view_sports_channel_overlay, this)
        applyButtonTheme(PromoCardView.BackgroundStyle.GREY_TRANSPARENT)
        channelsButton = channelsButtonView
    }

    /**
     * Fades every listed view to alphaValue, calling startAction on the view when its fade begins
     * and endAction when it ends; either callback may be null.
     */
    private fun animateViews(
        alphaValue: Float,
        viewsToAnimate: List<View>,
        startAction: ((View) -> Unit)?,
        endAction: ((View) -> Unit)?
    ) {
        viewsToAnimate.forEach {
            it.run {
                clearAnimation()
                animate()
                    .withStartAction { startAction?.invoke(this) }
                    .withEndAction { endAction?.invoke(this) }
                    .alpha(alphaValue)
                    .start()
            }
        }
    }

    /**
     * Sets the primary button's background drawable and text colour for the style and returns this
     * view for chaining; inside with, this is the style, hence the labelled return.
     */
    fun applyButtonTheme(buttonTheme: PromoCardView.BackgroundStyle): ChannelOverlayViewMobile = with(buttonTheme) {
        when (this) {
            PromoCardView.BackgroundStyle.WHITE -> {
                primaryButton.setBackgroundResource(R.drawable.button_callout_larger_theme_white)
                primaryButton.setTextColor(ContextCompat.resolveColor(context, R.color.black))
            }
            PromoCardView.BackgroundStyle.GREY_TRANSPARENT -> {
                primaryButton.setBackgroundResource(R.drawable.button_callout_larger_theme_gray)
                primaryButton.setTextColor(ContextCompat.resolveColor(context, R.color.white))
            }
        }
        return this@ChannelOverlayViewMobile
    }

    /**
     * Fades the info container, plus the channels button only when animateChannelsButton is set,
     * to full or zero opacity. Showing calls show() before the fade so it can be seen; hiding
     * calls setGone() only after the fade ends.
     */
    fun animateInfoVisibility(infoVisible: Boolean, animateChannelsButton: Boolean) = animateViews(
        alphaValue = if (infoVisible) 1f else 0f,
        viewsToAnimate = mutableListOf<View>().apply {
            add(containerLayoutView)
            if (animateChannelsButton) add(channelsButton)
        },
        startAction = { if (infoVisible) it.show() },
        endAction = { if (!infoVisible) it.setGone() }
    )

    /**
     * Picks width and top margin by comparing the text with localised button strings: the
     * discover-sports text gets the discovery sizes, both trial texts share the up-selling sizes,
     * and any other text, null included, keeps the current width with no top margin. Height and
     * end margin, rounded to whole pixels, are the same in every case, and the button gets new
     * LinearLayout params.
     */
    override fun setPrimaryText(buttonText: String?): ChannelOverlayViewMobile {
        super.setPrimaryText(buttonText)
        val width: Int
        val topMargin: Int
        val margin = resources.getDimension(R.dimen.discovery_sports_button_margin_end).roundToInt()

        when (buttonText) {
            getStringResource(R.string.button_plus_channel_overlay_free_trial_available),
            getStringResource(R.string.button_plus_channel_overlay_free_trial_not_available) -> {
                width = resources.getDimension(R.dimen.up_selling_sports_button_width).roundToInt()
                topMargin = resources.getDimension(R.dimen.up_selling_sports_margin_top).roundToInt()
            }
            getStringResource(R.string.button_reg_wall_channel_overlay_anonymous_user) -> {
                width = resources.getDimension(R.dimen.up_selling_sports_reg_wall_button_width).roundToInt()
                topMargin = resources.getDimension(R.dimen.up_selling_sports_margin_top).roundToInt()
            }
            getStringResource(R.string.button_discover_sports) -> {
                width = resources.getDimension(R.dimen.discovery_sports_button_width).roundToInt()
                topMargin = resources.getDimension(R.dimen.discovery_sports_margin_top).roundToInt()
            }
            else -> {
                width = primaryButton.layoutParams.width
                topMargin = 0
            }
        }

        val params = LinearLayout.LayoutParams(
            width,
            resources.getDimension(R.dimen.discovery_sports_button_height).roundToInt()
        )

        params.setMargins(0, topMargin, margin, 0)
        primaryButton.layoutParams = params
        return this
    }

    /**
     * The overrides below give the base card the views from the inflated layout; the secondary
     * slot is the login button.
     */
    override val backgroundImage: ImageView get() = ivBackgroundView

    override val backgroundVibrant: View get() = backgroundVibrantView

    override val brandLogo: ImageView get() = sportsChannelLogoView

    override val overlayTitle: TextView get() = titleView

    override val primaryButton: TextView get() = discoverButtonView

    override val secondaryButton: TextView? get() = loginButtonView

    override val subTitle: TextView get() = subTitleView

    /**
     * Null or empty text leaves the secondary button's layout unchanged; otherwise it gets
     * wrap-content width with the primary button's height and top margin. The primary button must
     * already hold margin params, as setPrimaryText installs.
     */
    override fun setSecondaryText(buttonText: String?): PromoCardView {
        super.setSecondaryText(buttonText)
        buttonText?.let {
            if (it.isNotNullOrEmpty()) {
                val height = primaryButton.layoutParams.height
                val topMargin = (primaryButton.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                val topMarginButton = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    height
                )
                topMarginButton.setMargins(
                    0,
                    topMargin,
                    0,
                    0
                )
                secondaryButton?.layoutParams = topMarginButton
            }
        }
        return this
    }

    fun setChannelsButtonClickListener(clickListener: View.OnClickListener) {
        channelsButton.setOnClickListener(clickListener)
    }
}
