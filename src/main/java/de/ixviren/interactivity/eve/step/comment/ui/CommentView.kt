/*
 * Renders one comment row as a ConstraintLayout. It inflates widget_comment, applies design-system
 * typography and colors, and gives the host setters to bind the author, text, age, like score,
 * reply state and callbacks. Click callbacks are kept in nullable lambdas and run only once set. A
 * heart tap flips the local reaction: a like plays a Lottie animation and reports only when it
 * ends, while an unlike reports null at once. Order matters: heart taps work only after
 * setReactionClickListener, and setHasMoreMessage reads the flag that setIsReply stores.
 */
package de.ixviren.interactivity.eve.step.comment.ui

import android.animation.Animator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.media.IconResources
import app.media.ImageLoader
import app.media.ShapeDrawables
import app.media.StreamProfile
import app.media.appendProfile
import app.media.contextDpToPx
import de.ixviren.mobile.app.legacyui.dpToPx
import app.media.tint
import com.airbnb.lottie.LottieAnimationView
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.CommentReaction
import feedback2.CommentReaction.likes
import java.util.Date
import java.util.concurrent.TimeUnit
import voting.ui.resolveTheme
import voting.ui.setDpSize

class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {


    /**
     * Filled once in applyThemeColors during init with ten palette shades; colorForAuthor indexes
     * into it, so it must not be read before construction finishes.
     */
    private lateinit var authorColorArray: List<String>

    /**
     * Stays null until setCommentId; while it is null, taps on the replies text and the reply
     * button do nothing.
     */
    private var commentId: String? = null
    /**
     * Only likes counts as highlighted. Assigning this directly does not redraw the heart, but
     * setUserReaction does.
     */
    var reaction: CommentReaction? = null
    private var isReply: Boolean = false
    private var deleteClickListener: (() -> Unit)? = null
    private var reportClickListener: (() -> Unit)? = null
    private var reactionClickListener: ((CommentReaction?) -> Unit)? = null
    private var loadMoreCommentsListener: ((String) -> Unit)? = null
    private var replyListener: ((String) -> Unit)? = null
    /**
     * Null is treated as not owned, because showOptionsMenu compares it with true.
     */
    private var owned: Boolean? = null

    /**
     * These lazy lookups only work after the inflate call in init has added the child views.
     */
    private val animationView by lazy { findViewById<LottieAnimationView>(R.id.comment_animation_view) }
    private val author by lazy { findViewById<TextView>(R.id.comment_author_name) }
    private val ds by DesignSystem.get()
    private val heartButton by lazy { findViewById<ImageButton>(R.id.comment_heart_icon) }
    private val heartClickContainer by lazy { findViewById<FrameLayout>(R.id.comment_heart_container) }
    private val highlightContainer by lazy { findViewById<FrameLayout>(R.id.comment_highlight) }
    private val menu by lazy { findViewById<ImageView>(R.id.comment_menu) }
    private val menuContainer by lazy { findViewById<FrameLayout>(R.id.comment_menu_container) }
    private val message by lazy { findViewById<TextView>(R.id.comment_message) }
    private val profileAuthorNameFallback by lazy { findViewById<TextView>(R.id.comment_author_abbreviation) }
    private val profileImage by lazy { findViewById<ImageView>(R.id.comment_author_image) }
    private val profileImageFallback by lazy { findViewById<ImageView>(R.id.comment_author_image_fallback) }
    private val repliesText by lazy { findViewById<TextView>(R.id.comment_more_replies_text) }
    private val replyView by lazy { findViewById<TextView>(R.id.comment_reply) }
    private val score by lazy { findViewById<TextView>(R.id.comment_score) }

    init {
        // Must run before applyThemeColors, which touches the lazy views and would otherwise get
        // no children from findViewById.
        inflate(context, R.layout.widget_comment, this)
        applyThemeColors()
    }

    private fun applyThemeColors() {
        val theme = ds.getTheme(resolveTheme())
        setBackgroundColor(ds.getColorInt(theme.styles.modal.backgroundColor.subtle))
        ds.applyBackground(highlightContainer, theme.styles.modal.backgroundColor.default)
        ds.applyTypography(author, theme.styles.bodytext.tiny)
        ds.applyTextColor(author, theme.styles.modal.textColor.default, theme.emphasis.medium)
        ds.applyTypography(message, theme.styles.bodytext.small)
        ds.applyTextColor(message, theme.styles.modal.textColor.default, theme.emphasis.high)
        ds.applyTypography(score, theme.styles.bodytext.tiny)
        ds.applyTextColor(score, theme.styles.modal.textColor.default, theme.emphasis.medium)
        ds.applyTypography(replyView, theme.styles.bodytext.tiny)
        ds.applyTextColor(replyView, theme.styles.modal.textColor.default, theme.emphasis.medium)
        ds.applyTypography(profileAuthorNameFallback, theme.styles.bodytext.tiny)
        ds.applyTextColor(
            profileAuthorNameFallback,
            theme.styles.modal.textColor.subtle,
            theme.emphasis.full
        )
        menu.setColorFilter(
            ds.parseColor(theme.styles.modal.textColor.default, theme.emphasis.medium),
            PorterDuff.Mode.MULTIPLY
        )
        // At this point reaction is still null, so the inactive heart is drawn.
        updateReactionViews()

        menuContainer.setOnClickListener { showOptionsMenu() }
        menu.setOnClickListener { showOptionsMenu() }

        // Ten shades in a fixed order; colorForAuthor maps an author id to an index from 0 to 9 in
        // this list.
        this.authorColorArray = listOf(
            theme.colors.palette.base.v50,
            theme.colors.palette.base.v100,
            theme.colors.palette.base.v200,
            theme.colors.palette.base.v300,
            theme.colors.palette.base.v400,
            theme.colors.palette.base.v500,
            theme.colors.palette.base.v600,
            theme.colors.palette.base.v700,
            theme.colors.palette.base.v800,
            theme.colors.palette.base.v900
        )
        ds.applyTextColor(
            repliesText,
            theme.styles.modal.textColor.default,
            theme.emphasis.medium
        )
        ds.applyTypography(repliesText, theme.styles.bodytext.tiny)
        // Both listeners receive the bound comment id, not a view or position.
        repliesText.setOnClickListener {
            commentId?.let {
                loadMoreCommentsListener?.invoke(it)
            }
        }
        replyView.setOnClickListener {
            commentId?.let {
                replyListener?.invoke(it)
            }
        }
    }

    private fun showOptionsMenu() {
        // If no AppCompatActivity is found in the context chain, the tap opens nothing.
        context.findSupportFragmentManager()?.let {
            CommentOptionsDialog.show(
                owned == true,
                deleteClickListener,
                reportClickListener,
                it
            )
        }
    }

    // Unwraps theme wrappers until the hosting activity is found.
    private fun Context.findSupportFragmentManager(): FragmentManager? {
        // Recurses through baseContext while it meets ContextThemeWrapper instances; any other
        // context type ends the search with null.
        return when (this) {
            is AppCompatActivity -> this.supportFragmentManager
            is ContextThemeWrapper -> this.baseContext.findSupportFragmentManager()
            else -> null
        }
    }

    private fun updateReactionViews() {
        val theme = ds.getTheme(resolveTheme())
        val colorHighlighted =
            ds.parseColor(theme.styles.modal.textColor.default, theme.emphasis.full)
        val colorUnhighlighted =
            ds.parseColor(theme.styles.modal.textColor.default, theme.emphasis.medium)
        // Any reaction other than likes, including null, shows the inactive heart.
        if (reaction == likes) {
            applyHeartState(colorHighlighted, true)
        } else {
            applyHeartState(colorUnhighlighted, false)
        }
        // The score color does not depend on the like state.
        ds.applyTextColor(score, theme.colors.selected.base.default, theme.emphasis.high)
    }

    private fun applyHeartState(color: Int, isLiked: Boolean) {
        heartButton.setImageResource(
            IconResources.resourceFor(
                if (isLiked) {
                    IconResources.IconType.like_active
                } else {
                    IconResources.IconType.like_inactive
                }
            )
        )
        // MULTIPLY tints the icon with the given color, so full emphasis marks the liked state and
        // medium emphasis the unliked one.
        heartButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * A null URL shows a colored circle chosen from authorId with the name's first character. An
     * empty author leaves the initial blank. An empty but non-null URL still goes to the image
     * loader.
     */
    fun bindAuthor(profileImageUrl: String?, author: String, authorId: String) {
        if (profileImageUrl == null) {
            bindProfileImageFallback(authorId)
            profileAuthorNameFallback.text = if (author.isNotEmpty()) {
                author.first().toString()
            } else {
                ""
            }
            profileImageFallback.isVisible = true
            profileAuthorNameFallback.isVisible = true
            profileImage.isVisible = false
        } else {
            profileImageFallback.isVisible = false
            profileAuthorNameFallback.isVisible = false
            profileImage.isVisible = true
            // The stream profile suffix is added to the URL before cropping and loading.
            ImageLoader.loadCropped(profileImage, profileImageUrl.appendProfile(StreamProfile.EVE_SDK_240))
        }
    }

    fun setAllowReplies(allowReplies: Boolean) {
        replyView.isVisible = allowReplies
    }

    fun setAuthorAndTime(authorName: String, creationTimestamp: Long?) {
        // The timestamp is given in seconds.
        val creationDate = if (creationTimestamp != null) {
            Date(creationTimestamp * 1000)
        } else {
            Date()
        }

        // TimeUnit conversions truncate. For example, a 90-minute difference gives minutes 90 and
        // hours 1, so it is shown as 1 hour.
        val diff = Date().time - creationDate.time
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        val time = when {
            // A null timestamp becomes now, which gives zero. A future timestamp gives a negative
            // difference. Both land in this branch.
            minutes <= 1 -> resources.getString(R.string.comment_time_just)
            hours < 1 -> resources.getQuantityString(
                R.plurals.comment_time_minutes,
                minutes.toInt(),
                minutes
            )
            // Exactly 24 hours still shows as hours; 30 hours fails this check and shows as 1 day.
            hours <= 24 -> resources.getQuantityString(
                R.plurals.comment_time_hours,
                hours.toInt(),
                hours
            )
            // Up to 366 days the age is shown in days; 400 days falls through to years.
            days <= 366 -> resources.getQuantityString(
                R.plurals.comment_time_days,
                days.toInt(),
                days
            )
            else -> {
                // Integer division, so 400 days gives 1 year and 800 days gives 2.
                val years = days / 365
                resources.getQuantityString(
                    R.plurals.comment_time_years, years.toInt(), years
                )
            }
        }
        // The comment_info format string combines the author name and the relative time into one
        // label.
        val authorAndTime = context.getString(R.string.comment_info, authorName, time)
        this.author.text = authorAndTime
    }

    fun setComment(comment: String) {
        message.text = comment
    }

    fun setCommentId(id: String) {
        this.commentId = id
    }


    fun setDeleteClickListener(listener: () -> Unit) {
        this.deleteClickListener = listener
    }

    fun setHasMoreMessage(replies: Int) {
        // Because isReply is read here, setIsReply has to be called first for a reply row to hide
        // this text.
        if (replies == 0 || isReply) {
            repliesText.isVisible = false
        } else {
            repliesText.isVisible = true
            repliesText.text = resources.getString(R.string.screen_comment_has_replies, replies)
        }
    }

    fun setIsReply(isReply: Boolean) {
        this.isReply = isReply
        if (isReply) {
            // Replies are indented 24dp and lose the reply button. A later setAllowReplies call
            // can show that button again.
            setPadding(24.dpToPx(), 0, 0, 0)
            replyView.isVisible = false
        } else {
            replyView.isVisible = true
            setPadding(0, 0, 0, 0)
        }
    }

    fun setLikeScore(score: Int) {
        this.score.text = score.toString()
    }

    fun setLoadMoreCommentsListener(listener: (String) -> Unit) {
        this.loadMoreCommentsListener = listener
    }

    fun setOptions(options: List<String>) {
        // This is the only option string acted on; the rest of the list is ignored.
        val latestUserCommentIndicator = "latestUserComment"
        if (options.contains(latestUserCommentIndicator)) {
            highlightComment()
        }
    }

    fun setOwner(owner: Boolean) {
        this.owned = owner
    }

    fun setReactionClickListener(listener: (CommentReaction?) -> Unit) {
        reactionClickListener = listener
        // The icon is sized 64dp and its tap container 60dp. Heart clicks are wired only here, so
        // without this call the heart does nothing.
        heartButton.setDpSize(32f * 2)
        heartButton.setOnClickListener { onHeartClicked() }
        heartClickContainer.setDpSize(30f * 2)
        heartClickContainer.setOnClickListener { onHeartContainerClicked() }
    }

    fun setReplyListenerListener(listener: (String) -> Unit) {
        this.replyListener = listener
    }

    fun setReportClickListener(listener: () -> Unit) {
        this.reportClickListener = listener
    }

    fun setUserReaction(userReaction: CommentReaction?) {
        // Redraws the heart without calling the listener or starting the animation.
        reaction = userReaction
        updateReactionViews()
    }

    private fun playHeartAnimation() {
        val theme = ds.getTheme(resolveTheme())
        // Tints the animation with the lightest palette shade before it starts.
        animationView.tint(ds.getColorInt(theme.colors.palette.base.v50))
        animationView.playAnimation()
        animationView.isVisible = true
        // Clearing the listeners first stops repeated likes from stacking one listener per tap.
        animationView.removeAllAnimatorListeners()
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                hideAnimationAndNotify()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            // Both end overloads may fire for one run. The visibility check in
            // hideAnimationAndNotify lets only the first one act.
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                hideAnimationAndNotify()
            }

            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
        })
    }

    // Reports the reaction only once, when the running animation is hidden.
    private fun hideAnimationAndNotify() {
        if (animationView.isVisible) {
            animationView.isVisible = false
            // If the user unliked during the animation, reaction is null by now. The null was
            // already reported by onHeartClicked, so nothing is sent again.
            reaction?.let { reactionClickListener?.invoke(reaction) }
        }
    }

    private fun onHeartClicked() {
        // Toggles the reaction: likes becomes null, and null or any other reaction becomes likes.
        reaction = if (reaction == likes) null else likes
        updateReactionViews()

        // For a like, the callback is delayed until the animation ends; for an unlike, null is
        // reported immediately.
        if (reaction == likes) {
            playHeartAnimation()
        } else {
            reactionClickListener?.invoke(reaction)
        }
    }

    private fun onHeartContainerClicked() {
        // Sends the larger container's taps through the same click path as the icon.
        heartButton.callOnClick()
    }

    private fun bindProfileImageFallback(authorId: String) {
        val backgroundColor =
            ds.getColorInt(colorForAuthor(authorId))
        // Builds the fallback circle in the author's color; the second argument is 2dp converted
        // to pixels.
        val shape = ShapeDrawables.buildShape(backgroundColor, context.contextDpToPx(2))
        profileImageFallback.setImageDrawable(shape)
    }

    // Picks a stable palette color from the byte sum of the author id.
    private fun colorForAuthor(authorId: String): String {
        // The UTF-8 bytes are signed, so the sum can be negative; the double modulo keeps the
        // index between 0 and 9. For "ab", 97 + 98 = 195, which gives 5. For a sum of -13, -13 %
        // 10 = -3, then (-3 + 10) % 10 = 7.
        val arrayIndex = (authorId.toByteArray().sum() % authorColorArray.size + authorColorArray.size) % authorColorArray.size
        return authorColorArray[arrayIndex]
    }

    private fun highlightComment() {
        // Fades in over 200ms. The delayed fade-out starts 2000ms after this call and lasts
        // 1000ms, so the highlight clears about three seconds after binding.
        highlightContainer.animate().alpha(1f).setDuration(200).start()
        highlightContainer.postDelayed({
            highlightContainer.animate().alpha(0f).setDuration(1000).start()
        }, 2000)
    }
}
