/*
 * Renders a three-place podium of result dimensions plus a list of the remaining ones, inside a
 * RelativeLayout whose child views are found by id. onAttachedToWindow applies design-system
 * colors, typography and fixed-level rank progress drawables to the podium views. bindState fills
 * those views from a BoxResult.ResultState: index 0 goes to the middle slot, index 1 to the left
 * slot, index 2 to the right slot, and indices from 3 on go to the RecyclerView adapter. bindState
 * ends by starting a drop-and-fade animation on the crown image. The adapter, the crown reference
 * and the animator are kept across binds, so repeated bindState calls reuse them.
 */
package de.renmezo.eve_core.step.box_result

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import b90.BoxResult
import b90.DividerDecoration
import b90.ScreenLifecycle

import d90.DimensionAdapter

import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.component.RankPosition
import de.renmezo.eve_core.ui.component.RankProgressDrawable
import de.renmezo.eve_core.ui.designsystem.DesignSystem

import s90.DimensionUtils
import s90.ImageLoader

import u90.ThemeResolver

import unnamed.Dimension

/**
 *
 * This view displays podest result screen
 */
internal class PodestResultScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ScreenLifecycle {

    private var titleView: TextView? = null
    /**
     * Shared list adapter. Every bindState call replaces its items with the dimensions that come
     * after the first three.
     */
    private val adapter = DimensionAdapter(arrayListOf()) { dimension -> }
    /**
     * Assigned by bindState before the entrance animation starts, and that animation relies on it
     * being non-null.
     */
    private var crownView: ImageView? = null
    /**
     * Holds the drop animation once it has started. It is only ever assigned, never cleared, so
     * startEntranceAnimation animates at most once per view instance.
     */
    private var animator: ObjectAnimator? = null
    private var state: BoxResult.ResultState? = null

    private val designSystem: DesignSystem = DesignSystem.getLazy(context)

    /**
     * Drops the target from 160 px above into place with a bounce while fading it in. Both
     * animations wait 400 ms. The fade ends 300 ms later and the bounce 1300 ms later, so the view
     * is fully opaque long before it settles.
     */
    private fun startEntranceAnimation(targetView: View) {
        // Returns early once an animator exists, so rebinding neither restarts the drop nor stacks
        // a second one.
        if (animator != null) return
        animator?.let { animation ->
            if (animation.isRunning) {
                return
            }
        }
        ObjectAnimator.ofFloat(
                targetView,
                "translationY",
                -160f,
                0f
        ).apply {
            interpolator = BounceInterpolator()
            startDelay = 400
            duration = 1300
            repeatCount = 0
            // Makes the target visible once the animator reports its start, so a view that was
            // hidden beforehand shows up with the drop.
            addListener(ShowOnAnimationStartListener(targetView))
            // Stored before start() so the guard above already sees it on any later bind.
            animator = this
        }.start()

        ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f).apply {
            duration = 300
            startDelay = 400
            interpolator = AccelerateInterpolator()
        }.start()
    }

    /**
     * Asks the flow controller resolved from the button to move on; if none resolves, the click
     * has no effect.
     */
    private fun onCtaClicked(button: PrimaryButton, view: View) {
        ThemeResolver.resolveFlowController(button)?.proceed()
    }

    /** Binds the passed state to the UI. */
    fun bindState(state: BoxResult.ResultState) {

        // Resolved on every call from this view; it drives the background color and the divider
        // color below.
        val screenConfig = ThemeResolver.resolveScreenConfig(this)
        // May be null. Each slot below treats a null or short list as missing entries instead of
        // failing.
        val dimensions = state.content().dimensions

        // set background color
        findViewById<View>(R.id.voting_background).apply {
            with(designSystem) {
                setBackgroundColorOrShader(this@apply, getDesign(screenConfig).components().section.backgroundColor.highlighted.default)
            }
        }

        // set title
        findViewById<TextView>(R.id.voting_title).apply {
            text = state.content().title
            titleView = this
        }

        // set subtitle
        findViewById<TextView>(R.id.voting_subtitle).apply {
            text = state.content().copy
        }

        // configure the winner medium
        val winnerImage = findViewById<ImageView>(R.id.voting_image_middle)

        // The winner image loads only when the first dimension has a result that is revealed. The
        // names and the other two images load whatever the reveal state.
        dimensions?.firstOrNull()?.let { winner ->
            winner.result?.takeIf { it.revealed }?.let {
                winner.image?.url?.let { url ->
                    Glide
                            .with(winnerImage.context)
                            .load(ImageLoader.resolveUrl(url))
                            .centerCrop()
                            .into(winnerImage)
                }
            }
        }

        // set name of winner medium
        val winner = dimensions?.firstOrNull()
        // Text is only ever set here, never cleared, so a null winner or label leaves whatever
        // text the view already had.
        findViewById<TextView>(R.id.voting_name_middle).apply {
            winner?.label?.let { label ->
                text = label
            }
        }

        // set crown
        findViewById<ImageView>(R.id.voting_crown_middle).apply {
            val spotlightDecoration = state.content().spotlightDecoration
            // The crown loads from the decoration URL directly, not through ImageLoader.resolveUrl
            // like the medium images.
            Glide.with(context)
                    .load(spotlightDecoration?.url)
                    .into(this)
            // Kept so that startEntranceAnimation can use it at the end of this method.
            crownView = this
        }

        // set silver medium name
        findViewById<TextView>(R.id.voting_name_left).apply {
            // The second dimension fills the left slot. Unlike the right slot, the left views keep
            // their visibility when it is missing.
            dimensions?.getOrNull(1)?.let { label ->
                label.label?.let { text = it }
            }
        }

        // set bronze medium name
        val bronze = dimensions?.getOrNull(2)
        findViewById<TextView>(R.id.voting_name_right).apply {
            // The right slot is shown only when a third dimension exists. For example, a list of 2
            // hides the right name, image, progress bar and label.
            if(bronze == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                bronze.label?.let {
                    text = it
                }
            }
        }

        // add bronze medium icon
        findViewById<ImageView>(R.id.voting_image_right).apply {
            if(bronze == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                bronze.image?.url?.let { url ->
                    Glide
                            .with(context)
                            .load(ImageLoader.resolveUrl(url))
                            .centerCrop()
                            .into(this)
                }
            }
        }

        // show bronze progress and label only if there is a third dimension
        val progressRight = findViewById<ProgressBar>(R.id.voting_progress_right)
        val labelRight = findViewById<TextView>(R.id.voting_label_right)

        if (bronze == null) {
            progressRight.visibility = View.GONE
            labelRight.visibility = View.GONE
        } else {
            progressRight.visibility = View.VISIBLE
            labelRight.visibility = View.VISIBLE
        }

        // add silver medium icon
        findViewById<ImageView>(R.id.voting_image_left).apply {
            dimensions?.getOrNull(1)?.let { silver ->
                silver.image?.url?.let { url ->
                    Glide
                            .with(context)
                            .load(ImageLoader.resolveUrl(url))
                            .centerCrop()
                            .into(this)
                }
            }
        }


        // setup the dimensions list
        findViewById<RecyclerView>(R.id.dimensions_list).apply {
            // A new LinearLayoutManager is created on every bind.
            layoutManager = LinearLayoutManager(context)
            adapter = this@PodestResultScreen.adapter
            //show it from 4th dimension position
            if (itemDecorationCount == 0) {
                val spacing = DimensionUtils.dpToPx(context, 27)
                val colorSecondary = designSystem.resolveColorWithDefaults(designSystem.getDesign(screenConfig).palette().surface.base.v100)

                addItemDecoration(DividerDecoration(spacing, colorSecondary))
            }
        }

        //show  dimension background only if there is more than 3 dimension
        if (dimensions == null || dimensions.size <= 3) {
            findViewById<View>(R.id.dimension_background).visibility = View.GONE
        } else {
            findViewById<View>(R.id.dimension_background).visibility = View.VISIBLE
        }


        val button = findViewById<PrimaryButton>(R.id.voting_button)
        val ctaButton = state.content().cta
        // A missing call to action leaves the button with empty text; an icon is set only when one
        // is present.
        button.text = ctaButton?.label ?: ""
        state.content().cta?.icon?.let {
            button.setIcon(it)
        }
        // Replaces any listener set by an earlier bind.
        button.setOnClickListener {
            onCtaClicked(button, it)
        }

        // Everything after the podium goes to the list. With 5 dimensions that is indices 3 and 4;
        // a null list or one with up to 3 entries gives an empty list.
        val data =
                dimensions?.drop(3)?.let {
                    it
                } ?: listOf<Dimension>()

        adapter.setItems(data)

        // crownView was assigned earlier in this same call, so the non-null assertion holds here.
        startEntranceAnimation(crownView!!)

        // Stored only after all views have been filled.
        this.state = state
    }

    /**
     * Styles the views each time this view is attached; text, images and visibility come from
     * bindState.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val screenConfig = ThemeResolver.resolveScreenConfig(this)


        // set background color
        findViewById<View>(R.id.voting_background).apply {
            with(designSystem) {
                setBackgroundColorOrShader(this@apply, getDesign(screenConfig).components().section.backgroundColor.highlighted.default)
            }
        }

        // setup title
        titleView = findViewById(R.id.voting_title)
        findViewById<TextView>(R.id.voting_title).apply {
            with(designSystem) {
                setTextColor(this@apply, getDesign(screenConfig).components().section.textColor.highlighted.default, getDesign(screenConfig).opacity().full)
                applyTypography(this@apply, getDesign(screenConfig).components().headline.small?.level4)
            }
        }

        // setup subtitle
        findViewById<TextView>(R.id.voting_subtitle).apply {
            with(designSystem) {
                setTextColor(this@apply, getDesign(screenConfig).components().section.textColor.highlighted.default, getDesign(screenConfig).opacity().high)
                applyTypography(this@apply, getDesign(screenConfig).components().bodytext.small)
            }
        }

        //Set up Progress
        findViewById<ProgressBar>(R.id.voting_progress_middle).apply {
            with(designSystem) {
                progressDrawable = RankProgressDrawable(
                        context,
                        RankPosition.FRONT,
                        resolveColorWithDefaults(getDesign(screenConfig).components().ranking.first.base.default),
                        resolveColorWithDefaults(getDesign(screenConfig).components().ranking.first.top.default)
                )
            }
            // The podium bars use fixed levels (100 middle, 80 left, 60 right) that don't depend
            // on the bound results. Progress and drawable level get the same value.
            progress = 100
            progressDrawable.level = 100
        }

        findViewById<TextView>(R.id.voting_label_middle).apply {
            with(designSystem) {
                setLayerBackground(this@apply, getDesign(screenConfig).components().information.highlighted.backgroundColor.subtle)
                applyTypography(this@apply, getDesign(screenConfig).components().headline.small?.level6)
                setTextColor(this@apply, getDesign(screenConfig).components().information.highlighted.textColor.subtle, null)
            }
        }

        findViewById<TextView>(R.id.voting_name_middle).apply {
            with(designSystem) {
                applyTypography(this@apply, getDesign(screenConfig).components().headline.small?.level6)
                setTextColor(this@apply, getDesign(screenConfig).palette().surface.onBase.v900, null)
            }
        }

        findViewById<TextView>(R.id.voting_name_left).apply {
            with(designSystem) {
                applyTypography(this@apply, getDesign(screenConfig).components().headline.small?.level6)
                setTextColor(this@apply, getDesign(screenConfig).palette().surface.onBase.v900, null)
            }
        }

        findViewById<TextView>(R.id.voting_name_right).apply {
            with(designSystem) {
                applyTypography(this@apply, getDesign(screenConfig).components().headline.small?.level6)
                setTextColor(this@apply, getDesign(screenConfig).palette().surface.onBase.v900, null)
            }
        }

        findViewById<ProgressBar>(R.id.voting_progress_right).apply {
            with(designSystem) {
                progressDrawable = RankProgressDrawable(
                        context,
                        RankPosition.RIGHT,
                        resolveColorWithDefaults(getDesign(screenConfig).components().ranking.third.base.default),
                        resolveColorWithDefaults(getDesign(screenConfig).components().ranking.third.top.default)
                )
            }
            progress = 60
            progressDrawable.level = 60
        }

        findViewById<TextView>(R.id.voting_label_right).apply {
            with(designSystem) {
                setLayerBackground(this@apply, getDesign(screenConfig).components().information.highlighted.backgroundColor.subtle)
                applyTypography(this@apply, getDesign(screenConfig).components().headline.small?.level6)
                setTextColor(this@apply, getDesign(screenConfig).components().information.highlighted.textColor.subtle, null)
            }
        }

        findViewById<ProgressBar>(R.id.voting_progress_left).apply {
            with(designSystem) {
                progressDrawable = RankProgressDrawable(
                        context,
                        RankPosition.LEFT,
                        resolveColorWithDefaults(getDesign(screenConfig).components().ranking.second.base.default),
                        resolveColorWithDefaults(getDesign(screenConfig).components().ranking.second.top.default)
                )
            }
            progress = 80
            progressDrawable.level = 80
        }

        findViewById<TextView>(R.id.voting_label_left).apply {
            with(designSystem) {
                setLayerBackground(this@apply, getDesign(screenConfig).components().information.highlighted.backgroundColor.subtle)
                applyTypography(this@apply, getDesign(screenConfig).components().headline.small?.level6)
                setTextColor(this@apply, getDesign(screenConfig).components().information.highlighted.textColor.subtle, null)
            }
        }

        //set back ground dimension_background
        findViewById<View>(R.id.dimension_background).apply {
            // Rounds only the top corners, by 24 dp. cornerRadii takes x/y pairs for top-left,
            // top-right, bottom-right and bottom-left, so the last four zeros keep the bottom
            // corners square.
            background = GradientDrawable().apply {
                val radii = DimensionUtils.dpToPx(context, 24).toFloat()
                cornerRadii = floatArrayOf(radii, radii, radii, radii, 0f, 0f, 0f, 0f)
                setColor(designSystem.resolveColorWithDefaults(designSystem.getDesign(screenConfig).palette().surface.base.v50))
            }
        }

        //set background
        with(designSystem) {
            // Runs last and colors this root view itself, separately from the voting_background
            // child colored above.
            setBackgroundColorOrShader(this@PodestResultScreen, getDesign(screenConfig).components().modal.backgroundColor.default)
        }

    }
}
