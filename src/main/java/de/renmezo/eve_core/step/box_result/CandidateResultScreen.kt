/*
 * Shows the result of a voting box. It styles its child views from the current theme, fills them
 * from a ResultState, and animates a crown and a spotlight. onAttachedToWindow runs first: it
 * calls updateTheme to look up and style views, wires the clicks and the dimension list, then
 * starts the crown entrance. bindState puts the first dimension in the header and the rest in the
 * list. Once the revealed hero image loads, its dominant color goes to applyDominantColor, which
 * repaints the background and fades in the spotlight; SpotlightPulseListener then keeps the
 * spotlight pulsing. bounceAnimator is the shared guard that stops the entrance from replaying
 * until an image click clears it.
 */
package de.renmezo.eve_core.step.box_result

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import flow.BoxResult
import flow.DividerDecoration
import flow.ScreenLifecycle

import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.component.SpotlightView
import de.renmezo.eve_core.ui.designsystem.DesignSystem

import request.DesignTokens

import util.DimensionUtils
import util.ImageLoader
import util.LazyViewModel

import theme.ThemeResolver

import adapter.DimensionAdapter

import imaging.BitmapResult

import target.TargetHolder
import datasource.DataSourceType
import failure.LoadError

import unnamed.ScreenConfig

@Suppress("unused")
class CandidateResultScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), ScreenLifecycle {

    /**
     * Every styling call asks this object for the design of a given theme instead of caching one
     * design.
     */
    private val designSystem = DesignSystem.getLazy(context)

    /**
     * These references stay null until onAttachedToWindow assigns them, or updateTheme for the
     * title, percentage and spotlight views.
     */
    private var titleView: TextView? = null
    private var percentageView: TextView? = null
    private var crownView: ImageView? = null
    private var votingImage: ImageView? = null
    private var spotlightView: SpotlightView? = null

    /**
     * While this is non-null, animateEntrance returns at once. The entrance therefore plays on the
     * first attach and again only after an image click sets it back to null.
     */
    private var bounceAnimator: ObjectAnimator? = null
    /**
     * Set at the end of every bindState call to the state just bound.
     */
    private var lastState: BoxResult.ResultState? = null

    /**
     * Starts with an empty list that bindState later replaces. The trailing lambda is empty.
     */
    private val dimensionAdapter = DimensionAdapter(mutableListOf()) { }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The theme is read once and used both for styling and for the divider color below.
        val currentTheme = ThemeResolver.currentTheme(this)
        // updateTheme also stores spotlightView, titleView and percentageView, so it must run
        // before anything that reads them.
        updateTheme(currentTheme)
        crownView = findViewById<ImageView>(R.id.voting_crown)
        // Tapping the image clears the guard and replays the crown entrance.
        votingImage = findViewById<ImageView>(R.id.voting_image).also { imageView ->
            imageView.setOnClickListener(::onImageClick)
        }
        findViewById<RecyclerView>(R.id.dimensions_list).also { list ->
            val context = list.context
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = dimensionAdapter
            // onAttachedToWindow runs on every re-attach, and without this check each attach would
            // add another divider. The divider gets 27 dp converted to pixels and the theme's
            // surface base v100 color.
            if (list.itemDecorationCount == 0) {
                list.addItemDecoration(
                    DividerDecoration(
                        DimensionUtils.dpToPx(list.context, 27),
                        designSystem.resolveColorWithDefaults(
                            designSystem.getDesign(currentTheme).colors().surface.base.v100,
                        )
                    )
                )
            }
        }
        // If the layout has no voting_button, the safe call skips the listener.
        findViewById<PrimaryButton>(R.id.voting_button)?.apply {
            setOnClickListener(::onButtonClick)
        }
        // On a re-attach this returns immediately, because bounceAnimator is still set from the
        // first run.
        animateEntrance(crownView!!)
    }

    /**
     * Styles the header texts, backgrounds and percentage badge for the given theme. It also keeps
     * references to the spotlight, title and percentage views.
     */
    private fun updateTheme(theme: ScreenConfig) {

        this.spotlightView =
            findViewById(R.id.voting_spotlight)

        // The title gets the highlighted section text color at full opacity and the level-4 small
        // headline. If headline.small is null, applyTypography receives null.
        this.titleView = findViewById<TextView>(R.id.voting_title).also {
            val elementColor =
                designSystem.getDesign(theme).components().section.textColor.highlighted.default
            val opacity = designSystem.getDesign(theme).opacity().full
            designSystem.setTextColor(it, elementColor, opacity)
            designSystem.applyTypography(
                it,
                designSystem.getDesign(theme).components().headline.small?.getLevel4()
            )
        }

        // The subtitle uses the same color as the title but at high opacity, with small body text.
        findViewById<TextView>(R.id.voting_subtitle).also {
            val elementColor =
                designSystem.getDesign(theme).components().section.textColor.highlighted.default
            val opacity = designSystem.getDesign(theme).opacity().high
            designSystem.setTextColor(it, elementColor, opacity)
            designSystem.applyTypography(
                it,
                designSystem.getDesign(theme).components().bodytext.small
            )
        }


        findViewById<View>(R.id.dimension_background).also {
            val r = DimensionUtils.dpToPx(context, 0).toFloat()
            val d = GradientDrawable()
            // cornerRadii takes x and y pairs for top-left, top-right, bottom-right and
            // bottom-left. Only the two top corners get r, and the bottom corners stay square.
            d.cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            val color = designSystem.resolveColorWithDefaults(
                designSystem.getDesign(theme).colors().surface.base.v50
            )
            d.setColor(color)
            it.background = d
        }

        // The root and voting backgrounds both receive the same highlighted section background
        // value.
        findViewById<View>(R.id.root_background).also { view ->
            designSystem.setBackgroundColorOrShader(
                view,
                designSystem.getDesign(theme).components().section.backgroundColor.highlighted.default
            )
        }

        findViewById<View>(R.id.voting_background).also { view ->
            designSystem.setBackgroundColorOrShader(
                view,
                designSystem.getDesign(theme).components().section.backgroundColor.highlighted.default
            )
        }

        this.percentageView =
            findViewById<TextView>(R.id.voting_candidate_percentage).also { view ->
                designSystem.setLayerBackground(
                    view,
                    designSystem.getDesign(theme).components().information.highlighted.backgroundColor.default
                )
                designSystem.applyTypography(
                    view,
                    designSystem.getDesign(theme).components().headline.small?.getLevel6()
                )
                // Unlike the title and subtitle, this passes null as the opacity.
                designSystem.setTextColor(
                    view,
                    designSystem.getDesign(theme).components().information.highlighted.textColor.default,
                    null
                )
            }
    }

    private fun onImageClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Forget the previous animator so the entrance animation can run again
        bounceAnimator = null
        animateEntrance(crownView!!)
    }

    /**
     * Drops the target from 160 px above its resting place with a bounce while fading it in; both
     * animations start after 400 ms. Only the bounce animator is stored, so the guard depends on
     * it alone.
     */
    private fun animateEntrance(targetView: View) {
        if (bounceAnimator != null) {
            return
        }
        if (bounceAnimator?.isRunning == true) {
            return
        }
        ObjectAnimator.ofFloat(targetView, "translationY", -160f, 0f).let { animator ->
            animator.interpolator = BounceInterpolator()
            animator.startDelay = 400
            animator.duration = 1300
            animator.repeatCount = 0
            // The view becomes visible only when the bounce starts, after the delay, even if it
            // was not visible before.
            animator.addListener(VisibilityOnStartListener(targetView))
            bounceAnimator = animator
            animator.start()

        }
        // The fade lasts 300 ms, so it finishes at 700 ms, while the bounce runs until 1700 ms.
        ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f).let { animator ->
            animator.duration = 300
            animator.startDelay = 400
            animator.interpolator = AccelerateInterpolator()
            animator.start()
        }
    }

    /**
     * Asks ThemeResolver for the rules object tied to this view and advances it. When that lookup
     * returns null, the click does nothing.
     */
    private fun onButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val rc = ThemeResolver.rules(this)
        rc?.next()
    }

    /**
     * Title, subtitle and button are updated on every call. Everything about the hero and the list
     * is updated only when a first dimension exists. With null or empty dimensions, the name,
     * percentage and list keep what they showed before.
     */
    fun bindState(state: BoxResult.ResultState) {
        findViewById<TextView>(R.id.voting_title).text = state.box.getTitle()
        findViewById<TextView>(R.id.voting_subtitle).text = state.box.getCopy()

        findViewById<PrimaryButton>(R.id.voting_button).also { button ->
            button.text = state.box.cta?.getLabel() ?: ""
            state.box.cta?.getIcon()?.let(button::setIcon)
        }

        val dimensions = state.box.dimensions
        // This is null both when dimensions is null and when it is empty. Inside the hero branch,
        // dimensions is known to be non-null.
        val hero = dimensions?.firstOrNull()

        if (hero != null) {
            val result = hero.result
            // The hero image and the crown load only when a result exists and is revealed.
            if (result != null && result.revealed) {
                // Loads the URL produced by ImageLoader.optimumWidth for width 528. On success, a
                // dominant color is derived from the image to recolor the background.
                hero.image?.url?.let { imageUrl ->
                    Glide
                        .with(context)
                        .load(
                            ImageLoader.optimumWidth(imageUrl, 528)
                        )
                        .d()
                        .A0(object : DesignTokens<Drawable>() {
                            override fun onLoadFailed(
                                e: LoadError?,
                                model: Any?,
                                target: TargetHolder<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure applyDominantColor is never called, so the background
                                // and spotlight stay unchanged.
                                return true
                            }
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: TargetHolder<Drawable>,
                                dataSource: DataSourceType,
                                isFirstResource: Boolean
                            ): Boolean {
                                // toBitmap renders the drawable so a palette can be built from it.
                                // A null resource skips the recoloring.
                                val bitmap = resource?.toBitmap()
                                if (bitmap != null) {
                                    BitmapResult.Builder(bitmap).generate { palette ->
                                        if (palette != null) {
                                            // When the palette has no dominant color, the
                                            // defaultblack resource is used. applyDominantColor
                                            // therefore always receives a non-null value from
                                            // here.
                                            val dominantColor =
                                                palette.getDominantColor(ContextCompat.getColor(context, R.color.defaultblack))
                                            applyDominantColor(dominantColor)
                                        }
                                    }
                                }
                                return false
                            }
                        })
                        .into(findViewById<ImageView>(R.id.voting_image))
                }
                // The crown image comes from the box's spotlight decoration URL.
                findViewById<ImageView>(R.id.voting_crown).also { v ->
                    Glide.with(v.context).load(state.box.spotlightDecoration?.getUrl()).into(v)
                }
            }

            val theme = ThemeResolver.currentTheme(this)

            findViewById<TextView>(R.id.voting_candidate_name).also { view ->
                view.text = hero.getLabel()
                designSystem.setTextColor(
                    view,
                    designSystem.getDesign(theme).components().page.textColor.default,
                    designSystem.getDesign(theme).opacity().high
                )
                designSystem.applyTypography(
                    view,
                    designSystem.getDesign(theme).components().headline.small?.getLevel4()
                )
            }

            // When result is null, the percentage text is set to null.
            findViewById<TextView>(R.id.voting_candidate_percentage).also { view ->
                view.text = result?.getLabel()
            }

            // The first dimension is shown above, the list holds the rest
            dimensionAdapter.setItems(dimensions.drop(1))
        }
        lastState = state
    }

    /**
     * With a null color, the background is a solid surface base v200 fill (both gradient stops are
     * equal), and the method returns before touching the spotlight. Any other color stacks the
     * drawable from LazyViewModel.createGradient over that fill.
     */
    fun applyDominantColor(dominantColor: Int?) {
        val currentTheme = ThemeResolver.currentTheme(this)
        val baseBlack = designSystem.resolveColorWithDefaults(designSystem.getDesign(currentTheme).colors().surface.base.v200)
        val backgroundGradient = GradientDrawable(
            GradientDrawable.Orientation.TL_BR, intArrayOf(baseBlack, baseBlack)
        )
        if (dominantColor == null) {
            setBackgroundDrawable(backgroundGradient)
            return
        }
        LazyViewModel.createGradient(dominantColor).also {
            val ld = LayerDrawable(arrayOf(backgroundGradient, it))
            // Zero insets on both layers make the gradient cover the whole base layer.
            ld.setLayerInset(0, 0, 0, 0, 0)
            ld.setLayerInset(1, 0, 0, 0, 0)
            setBackgroundDrawable(ld)
        }

        // The alpha is reset first, so every call restarts the fade from invisible.
        spotlightView?.alpha = 0f
        // The spotlight color is the theme's light v900 passed with the value 10% to parseColor.
        spotlightView?.setSpotlightColor(
            designSystem.parseColor(designSystem.getDesign(currentTheme).colors().light.v900, "10%")
        )
        // Fades in over 900 ms after a 300 ms delay. When the fade ends, SpotlightPulseListener
        // starts the endless pulse.
        spotlightView?.let {
            ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).also { animator ->
                animator.startDelay = 300
                animator.interpolator = AccelerateInterpolator()
                animator.duration = 900
                animator.addListener(
                    SpotlightPulseListener(
                        it
                    )
                )
                animator.start()
            }
        }
    }

}
