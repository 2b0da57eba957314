/*
 * Renders a single header that takes one of two layouts, chosen by the type of the cover in the
 * header data, and reports that cover as its only visible item. reportVisible builds attach and
 * detach closures around the given state's headerData. The window callbacks run those closures, so
 * the data is observed only while the view is attached. Every update goes through applyHeaderData,
 * which fills the matching layout and records the cover. onFinishInflate must run before any data
 * arrives, because the binding holder and both lateinit bindings are set there.
 */
package de.ixviren.mobile.app.editorial.view.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.ui.binding.CompetitionHeaderBinding
import app.ui.binding.DetailHeaderBinding
import app.ui.binding.HeaderLaneBinding
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.SportsCompetitionCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getDescriptionText
import de.renmezo.pluggable.core.cover.getTitleText
import view.delegate.VisibleItemsProvider
import headerlane.HeaderLaneData
import headerlane.HeaderLaneState
import app.core2.isNotNullOrEmpty
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setVisibleConditional as setVisibleIf
import app.ui.util.show

public class HeaderLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle),
    VisibleItemsProvider<HeaderLaneState, Cover>,
    ImageUrlResolver,
    ViewBindingOwner<HeaderLaneBinding> {
    /**
     * One shared observer instance, so removeObserver in detachAction removes exactly what
     * observeForever added.
     */
    private val headerDataObserver: Observer<HeaderLaneData> = Observer { applyHeaderData(it) }

    /**
     * Set only when the current cover is a TrackableCover and null otherwise, in which case
     * getVisibleItems reports nothing.
     */
    private var cover: TrackableCover? = null

    /**
     * Accessing this before onFinishInflate has run throws UninitializedPropertyAccessException.
     */
    private lateinit var sportCompetitionBinding: CompetitionHeaderBinding
    private lateinit var sportTypeBinding: DetailHeaderBinding

    private val viewBindingHolder: BindingHolder<HeaderLaneBinding> = BindingHolder()

    /**
     * Both start as no-ops, so attaching or detaching before any reportVisible call does nothing.
     */
    private var detachAction: () -> Unit = {}
    private var attachAction: () -> Unit = {}

    override fun getItemCount(): Int = 1

    /**
     * A trackable cover yields [(cover, 0)]; position 0 matches the single item counted by
     * getItemCount.
     */
    override fun getVisibleItems(): List<Pair<Cover, Int>> =
        cover?.let {
            listOf(it to 0)
        } ?: emptyList()

    override fun ViewBindingOwner<HeaderLaneBinding>.bindViewBinding(viewBinding: HeaderLaneBinding): HeaderLaneBinding =
        viewBindingHolder.bind(this, viewBinding)

    override val ViewBindingOwner<HeaderLaneBinding>.binding: HeaderLaneBinding
        get() = viewBindingHolder.getBinding(this)

    /**
     * Stops observing the previous state and stores the actions. If the view is already attached
     * when this runs, the new state is observed at once.
     */
    override fun reportVisible(state: HeaderLaneState, position: Int, screenName: String?) {
        // The header data is observed only while the view is attached to a window.
        detachAction.invoke()
        // Both closures capture this state, so later window callbacks keep acting on it until
        // reportVisible is called again.
        detachAction = { state.headerData.removeObserver(headerDataObserver) }
        attachAction = { state.headerData.observeForever(headerDataObserver) }
        if (isAttachedToWindow) attachAction.invoke()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // attachAction is kept after a detach, so a detached and re-attached view observes the
        // same state again.
        attachAction.invoke()
        requestApplyInsets()
        // The listener hands the insets back unchanged.
        setOnApplyWindowInsetsListener { _, insets -> insets }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachAction.invoke()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViewBinding(HeaderLaneBinding.bind(this))
        binding.root.apply {
            // Both header bindings look up their views inside the same inflated root.
            sportCompetitionBinding = CompetitionHeaderBinding.bind(this)
            sportTypeBinding = DetailHeaderBinding.bind(this)
        }
    }

    private fun applyHeaderData(headerLaneData: HeaderLaneData) {
        // Any cover other than these two types makes error() throw an IllegalStateException.
        when (val c = headerLaneData.cover) {
            is SportsCompetitionCover -> setSportsCompetitionHeader(c)
            is SportTypeCover -> setSportTypeHeader(c)
            else -> error("Unexpected cover: $c")
        }
        // Stored after the layout is filled; a cover that is not trackable clears the previous
        // value.
        cover = headerLaneData.cover as? TrackableCover
    }

    private fun setSportTypeHeader(cover: SportTypeCover) {
        binding.sportsCompetitionLayout.setGone()
        binding.sportsTypeLayout.show()
        val keywordsLayout = sportTypeBinding.headerKeywords
        // Invisible rather than gone, so the keywords keep their space when absent.
        if (cover.keywords != null) {
            keywordsLayout.setKeywords(cover.keywords)
            keywordsLayout.show()
        } else {
            keywordsLayout.setInvisible()
        }
        sportTypeBinding.description.text = cover.texts?.getDescriptionText()
        // Null when the cover has no images, which sends the logo to the invisible branch.
        val imageUrl: String? = cover.images?.let { getArtLogoImageUrl(it, CoverPlacement.DETAILS_PAGE) }
        val iv = sportTypeBinding.artLogo
        if (imageUrl != null) {
            // The URL is non-null here, so visibility depends only on emptiness; loadImage runs in
            // both cases.
            iv.setVisibleIf(imageUrl.isNotNullOrEmpty())
            iv.loadImage(imageUrl, null)
        } else {
            iv.setInvisible()
        }
        // Shown only when a title text exists; otherwise the fallback title is made invisible.
        cover.texts?.getTitleText()?.let {
            sportTypeBinding.fallbackTitle.text = it
            sportTypeBinding.fallbackTitle.show()
        } ?: sportTypeBinding.fallbackTitle.setInvisible()
    }

    private fun setSportsCompetitionHeader(cover: SportsCompetitionCover) {
        binding.sportsCompetitionLayout.show()
        binding.sportsTypeLayout.setGone()
        sportCompetitionBinding.competitionDescription.text = cover.texts?.getDescriptionText()
        val imageUrl = cover.images?.let { getArtLogoImageUrl(it, CoverPlacement.DETAILS_PAGE) }
        // With a URL, the logo replaces the fallback title. Without one, the logo is gone and the
        // title is shown even when its text is null.
        if (imageUrl != null) {
            (sportCompetitionBinding.competitionArtLogo as AppCompatImageView).apply {
                setVisibleIf(imageUrl.isNotNullOrEmpty())
                loadImage(imageUrl, null)
            }
            sportCompetitionBinding.competitionFallbackTitle.setInvisible()
            return
        }
        sportCompetitionBinding.competitionArtLogo.setGone()
        sportCompetitionBinding.competitionFallbackTitle.text = cover.texts?.getTitleText()
        sportCompetitionBinding.competitionFallbackTitle.show()
    }
}
