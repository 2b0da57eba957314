/*
 * Renders one header lane whose content arrives through LiveData. bind stores closures that
 * subscribe and unsubscribe one observer, and the attach and detach callbacks run them, so the
 * lane is observed only while the view is attached. Each emitted content goes to applyData, which
 * picks one of two layouts by cover type, shows that layout and hides the other. The two
 * sub-bindings are lateinit and set in onFinishInflate, so content must not arrive before
 * inflation finishes. The last rendered trackable cover is reported as the lane's only visible
 * item.
 */
package de.renmezo.playerpluggable.testapp.editorial.view.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.SportsCompetitionCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.imageUrl
import de.renmezo.pluggable.core.cover.joinedText
import de.renmezo.pluggable.core.cover.titleText
import ff0.label
import gg0.ImageBinder
import gg0.gone
import gg0.hide
import gg0.setLabel
import gg0.show
import rc0.HeaderLane
import rc0.HeaderLaneContent
import tb0.HeaderLaneViewBinding
import tb0.SportCompetitionBinding
import tb0.SportTypeBinding
import w80.BindingHolder
import w80.BindingOwner
import yi0.HeroLaneContract

/**
 * A header lane view that shows the cover of a [HeaderLaneContent]
 * either as a sports competition header or as a sport type header.
 */
class HeaderLaneView @JvmOverloads constructor(context: Context, attrSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrSet, defStyle), HeroLaneContract<HeaderLane, Cover>, BindingOwner<HeaderLaneViewBinding> by BindingHolder() {

    /**
     * Set on every applyData call, and null when the latest cover is not a TrackableCover. That
     * null empties visibleItems.
     */
    private var cover: TrackableCover? = null
    private lateinit var sportCompetitionBinding: SportCompetitionBinding
    private lateinit var sportTypeBinding: SportTypeBinding

    /**
     * bind replaces both closures. Running the old detachAction first unregisters the observer
     * from the previous state's LiveData.
     */
    private var detachAction: () -> Unit = {}
    private var attachAction: () -> Unit = {}

    /**
     * Stops observing the previous state and stores the subscribe and unsubscribe steps, so the
     * LiveData is observed just while the view is attached, from now on if it already is. Before
     * bind both actions are no-ops.
     */
    override fun bind(state: HeaderLane, position: Int, screenName: String?) {
        detachAction()
        detachAction = { state.liveData().removeObserver(observer) }
        attachAction = { state.liveData().observeForever(observer) }
        if (isAttachedToWindow) attachAction()
    }

    /**
     * One observer instance is shared by both closures, so removeObserver matches the exact object
     * passed to observeForever.
     */
    private val observer = Observer<HeaderLaneContent> { applyData(it) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes to the state bound most recently. Before any bind this is a no-op.
        attachAction()
        // Ensure onApplyWindowInsetsListener is applied.
        requestApplyInsets()

        // Insets are passed on unchanged.
        setOnApplyWindowInsetsListener { _, insets ->
            insets
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the observeForever registration. The closure is kept, so a later attach can
        // subscribe again.
        detachAction()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        attachBinding(HeaderLaneViewBinding.bind(this))
        binding.root.apply {
            // Both sub-bindings are built from the same root, so each looks up its views within
            // that one hierarchy.
            sportCompetitionBinding = SportCompetitionBinding.bind(this)
            sportTypeBinding = SportTypeBinding.bind(this)
        }
    }

    /* ---------------------------------------------------------
    Private functions
    ---------------------------------------------------------*/

    private fun applyData(headerLaneData: HeaderLaneContent) {
        // The cover is stored before the type check. A cover that is neither supported type still
        // replaces the stored value before error throws IllegalStateException.
        this.cover = headerLaneData.cover as? TrackableCover
        when (val cover = headerLaneData.cover) {
            is SportsCompetitionCover -> {
                setSportsCompetitionHeader(cover)
            }

            is SportTypeCover -> {
                setSportTypeHeader(cover)
            }

            else -> error("Unexpected cover: $cover")
        }
    }

    private fun setSportTypeHeader(cover: SportTypeCover) {
        binding.sportsCompetitionLayout.hide()
        binding.sportsTypeLayout.show()

        sportTypeBinding.run {
            // The keywords row is filled and shown only when keywords is non-null. Otherwise it is
            // set to gone.
            cover.keywords?.let {
                keywords.setKeywords(it)
                keywords.show()
            } ?: keywords.gone()

            title.text = cover.texts?.joinedText

            // Only the DETAILS_PAGE image is used. If images is null or has no such URL, the logo
            // is set to gone.
            val detailPageImageUrl = cover.images?.imageUrl(CoverImageType.DETAILS_PAGE)
            if (detailPageImageUrl != null) {
                artLogo.apply {
                    setLabel(label(detailPageImageUrl))
                    show()
                    ImageBinder.load(this, detailPageImageUrl, null)
                }
            } else {
                artLogo.gone()
            }

            // The subtitle is shown only when titleText is non-null. Otherwise it is set to gone.
            cover.texts?.titleText?.let { subtitle.text = it; subtitle.show() } ?: subtitle.gone()
        }
    }

    private fun setSportsCompetitionHeader(cover: SportsCompetitionCover) {
        binding.sportsCompetitionLayout.show()
        binding.sportsTypeLayout.hide()

        sportCompetitionBinding.run {
            title.text = cover.texts?.joinedText

            val imageUrl = cover.images?.imageUrl(CoverImageType.DETAILS_PAGE)

            // With an image URL, the logo is shown and the fallback title is set to gone. Without
            // one, the logo is hidden and the fallback title shows titleText, which can be null.
            if (imageUrl != null) {
                (competitionArtLogo as AppCompatImageView).apply {
                    setLabel(label(imageUrl))
                    show()
                    ImageBinder.load(this, imageUrl, null)
                }

                competitionFallbackTitle.gone()
            } else {
                competitionArtLogo.hide()
                competitionFallbackTitle.apply {
                    text = cover.texts?.titleText
                    show()
                }
            }
        }
    }

    /**
     * Always reports exactly one item, whatever content is bound.
     */
    override val itemCount: Int
        get() = 1

    override val visibleItems: List<Pair<Cover, Int>>
        get() = cover?.let { listOf(it to 0) } ?: listOf()

}
