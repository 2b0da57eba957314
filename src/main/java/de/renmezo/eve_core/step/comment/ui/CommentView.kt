/*
 * Renders one comment row: the author's avatar or a colored initial, a relative timestamp, the
 * message, a like heart with a score, a reply action and a "more replies" link. Construction
 * inflates the layout and styles every child from the current design theme. After that the host
 * calls the setters and binders, and user actions go back through the stored callbacks. Liking
 * first plays an animation and reports the reaction only when it ends. Un-liking reports null at
 * once, and the menu opens an options dialog through the host activity's fragment manager.
 */
package de.renmezo.eve_core.step.comment.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import f90.DialogLauncher
import f90.setSizeDp
import java.util.Date
import java.util.concurrent.TimeUnit
import s90.BackgroundFactory
import s90.CtaIconResolver
import s90.DimensionUtils
import s90.ImageLoader
import s90.dpToPx
import s90.tint
import u90.ThemeResolver
import unnamed.Reaction

class CommentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Each lazy lookup searches the layout inflated in init, so none of these may be touched before
   * that inflate call runs.
   */
  private val author: TextView by lazy { findViewById<TextView>(R.id.comment_author_name) }
  private val message: TextView by lazy { findViewById<TextView>(R.id.comment_message) }
  private val profileImage: ImageView by lazy { findViewById<ImageView>(R.id.comment_author_image) }
  private val profileImageFallback: ImageView by lazy { findViewById<ImageView>(R.id.comment_author_image_fallback) }
  private val profileAuthorNameFallback: TextView by lazy { findViewById<TextView>(R.id.comment_author_abbreviation) }
  private val score: TextView by lazy { findViewById<TextView>(R.id.comment_score) }
  private val menuContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.comment_menu_container) }
  private val menu: ImageView by lazy { findViewById<ImageView>(R.id.comment_menu) }
  private val highlightContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.comment_highlight) }
  private val heartClickContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.comment_heart_container) }
  private val heartButton: ImageButton by lazy { findViewById<ImageButton>(R.id.comment_heart_icon) }
  private val animationView: LottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.comment_animation_view) }
  private val replyView: TextView by lazy { findViewById<TextView>(R.id.comment_reply) }
  private val repliesText: TextView by lazy { findViewById<TextView>(R.id.comment_more_replies_text) }
  /**
   * DesignSystem.instance must be set before any CommentView is built, otherwise the non-null
   * assertion throws during construction.
   */
  private val designSystem = DesignSystem.instance!!
  private var commentId: String? = null
  private var loadMoreCommentsListener: ((commentId: String) -> Unit)? = null
  private var replyListener: ((commentId: String) -> Unit)? = null
  /**
   * Read by setHasMoreMessage, so setIsReply has to be called first for a reply to hide its
   * replies link.
   */
  private var isReply: Boolean = false
  /**
   * Assigning this directly does not repaint the heart; setUserReaction sets it and updates the
   * colors.
   */
  var reaction: Reaction? = null
  private var reactionClickListener: ((Reaction?) -> Unit)? = null
  private var reportClickListener: (() -> Unit)? = null
  private var deleteClickListener: (() -> Unit)? = null
  /**
   * Stays null until setOwner is called, and null counts as no delete permission when the options
   * dialog opens.
   */
  private var owned: Boolean? = null
  /**
   * Set by the first like so that later likes do not pass another end-of-animation listener object
   * to i.
   */
  private var likeListenerAdded = false
  /**
   * Filled in applyStyles during init, so pickAuthorColor always sees ten entries.
   */
  private lateinit var authorColorArray:List<String>

  init {
    // Must run before applyStyles, which reads the lazy child views.
    View.inflate(context, R.layout.widget_comment, this)
    applyStyles()
  }

  fun setLoadMoreCommentsListener(function: (commentId: String) -> Unit) {
    this.loadMoreCommentsListener = function
  }

  fun setReplyListenerListener(function: (commentId: String) -> Unit) {
    this.replyListener = function
  }

  fun setAllowReplies(show: Boolean) {
    replyView.visibility = if (show) View.VISIBLE else View.GONE
  }

  /**
   * Replies are indented by 24dp on the left and lose their reply action; setAllowReplies and
   * setIsReply both set replyView visibility, so whichever is called last wins.
   */
  fun setIsReply(isReply: Boolean) {
    this.isReply = isReply
    if (isReply) {
      setPadding(24.dpToPx, 0, 0, 0)
      replyView.visibility = View.GONE
    } else {
      replyView.visibility = View.VISIBLE
      setPadding(0, 0, 0, 0)
    }
  }

  fun setCommentId(commentId: String) {
    this.commentId = commentId
  }

  fun setReportClickListener(function: () -> Unit) {
    reportClickListener = function
  }

  fun setDeleteClickListener(function: () -> Unit) {
    deleteClickListener = function
  }

  /**
   * Listener for when a reaction is being clicked
   */
  fun setReactionClickListener(function: (Reaction?) -> Unit) {
    reactionClickListener = function
    // The heart icon is sized to 64dp and its surrounding tap area to 60dp.
    heartButton.setSizeDp(64f)
    heartButton.setOnClickListener {
      // Toggles between liked and no reaction: null or any other reaction becomes likes, and likes
      // becomes null.
      reaction = if (reaction == Reaction.likes) null else Reaction.likes

      updateReactionColors()

      // A new like is reported only from hideLikeAnimation when the animation ends. An un-like is
      // reported as null at once.
      if (reaction == Reaction.likes) {
        playLikeAnimation()
      } else {
        reactionClickListener?.invoke(reaction)
      }
    }
    heartClickContainer.setSizeDp(60f)
    // Taps on the container re-run the heart button's handler, so both share one toggle path.
    heartClickContainer.setOnClickListener { heartButton.callOnClick() }
  }

  private fun hideLikeAnimation() {
    // The visibility check makes this act once per played animation. If the user un-liked
    // mid-animation, reaction is null by the end and nothing extra is reported.
    if (animationView.visibility == View.VISIBLE) {
      animationView.visibility = View.GONE
      reaction?.let {
        reactionClickListener?.invoke(it)
      }
    }
  }

  fun setOwner(owner: Boolean) {
    owned = owner
  }

  fun setOptions(options: List<String>) {
    // Only the "latestUserComment" option has an effect here; it briefly flashes the highlight
    // layer.
    if (options.contains("latestUserComment")) {
      flashHighlight()
    }
  }

  /**
   * With no image URL, a fallback circle colored from authorId is shown with the author's first
   * character. Otherwise the remote image is loaded and the fallback views are hidden.
   */
  fun bindAuthor(authorImageUrl: String?, author: String, authorId: String) {
    if (authorImageUrl == null) {
      showFallbackAvatar(authorId)
      // An empty author name leaves the initial blank.
      profileAuthorNameFallback.text = author.firstOrNull()?.toString().orEmpty()
      profileImageFallback.visibility = View.VISIBLE
      profileAuthorNameFallback.visibility = View.VISIBLE
      profileImage.visibility = View.GONE
    } else {
      profileImageFallback.visibility = View.GONE
      profileAuthorNameFallback.visibility = View.GONE
      profileImage.visibility = View.VISIBLE

      ImageLoader.load(
        view = profileImage,
        path = ImageLoader.buildUrl(authorImageUrl, 144)
      )
    }
  }

  fun setTimestamp(text: String, createdAt: Long?) {
    // createdAt is in seconds and is scaled to milliseconds. A null value means now, which shows
    // the "just" text.
    val date = if (createdAt != null) Date(createdAt * 1000) else Date()

    val now = Date()
    val diffInMs = now.time - date.time

    val diffInMin = TimeUnit.MILLISECONDS.toMinutes(diffInMs)
    val diffInH = TimeUnit.MILLISECONDS.toHours(diffInMs)
    val diffInD = TimeUnit.MILLISECONDS.toDays(diffInMs)

    val time = when {
      // Buckets, checked in order: up to 1 minute, under 1 hour, up to 24 hours, up to 366 days,
      // then years. For example, 90 minutes ago gives diffInMin 90 and diffInH 1, which falls in
      // the hours bucket as 1. A future time gives a negative diff and also lands in "just".
      diffInMin <= 1 -> resources.getString(R.string.comment_time_just)
      diffInH < 1 -> resources.getQuantityString(
        R.plurals.comment_time_minutes,
        diffInMin.toInt(),
        diffInMin
      )
      diffInH <= 24 -> resources.getQuantityString(
        R.plurals.comment_time_hours,
        diffInH.toInt(),
        diffInH
      )
      diffInD <= 366 -> resources.getQuantityString(
        R.plurals.comment_time_days,
        diffInD.toInt(),
        diffInD
      )
      else -> {
        // Whole years by integer division: 400 days gives 400 / 365 = 1.
        val years = diffInD / 365
        resources.getQuantityString(R.plurals.comment_time_years, years.toInt(), years)
      }
    }

    // The time text is combined with the given text and written into the author view, not into a
    // separate timestamp view.
    author.text = context.getString(R.string.comment_info, text, time)
  }

  fun setComment(text: String) {
    message.text = text
  }

  fun setUserVote(userVote: Int) {
    message.text = userVote.toString()
  }

  fun setUserReaction(userReaction: Reaction?) {
    reaction = userReaction
    updateReactionColors()
  }

  fun setLikeScore(scoreVal: Int) {
    score.text = scoreVal.toString()
  }

  fun setHasMoreMessage(numMessages: Int) {
    // Hidden when there are no replies or when this row is itself a reply.
    if (numMessages == 0 || isReply) {
      repliesText.visibility = View.GONE
    } else {
      repliesText.visibility = View.VISIBLE
      repliesText.text = resources.getString(R.string.screen_comment_has_replies, numMessages)
    }
  }

  private fun flashHighlight() {
    highlightContainer.animate().alpha(1f).setDuration(200).start()
    // The highlight fades in over 200ms, stays, then after 2000ms fades out over 1000ms.
    highlightContainer.postDelayed({ fadeOutHighlight() }, 2000)
  }

  private fun fadeOutHighlight() {
    highlightContainer.animate().alpha(0f).setDuration(1000).start()
  }

  private fun playLikeAnimation() {
    val design = designSystem.getDesign(themeName = ThemeResolver.resolveTheme(this))

    animationView.tint(designSystem.resolveColorWithDefaults(design.colors.palette.base.v50))

    // The animation view becomes visible here; hideLikeAnimation hides it again when the animation
    // ends.
    animationView.w()
    animationView.visibility = View.VISIBLE

    // The listener below is created and passed only on this view's first like.
    if (likeListenerAdded) return
    likeListenerAdded = true
    animationView.i(object : Animator.AnimatorListener {
      override fun onAnimationCancel(p0: Animator) { /* NO_OP */
      }

      override fun onAnimationEnd(p0: Animator) {
        // The end of the animation is what sends a new like to reactionClickListener.
        hideLikeAnimation()
      }

      override fun onAnimationRepeat(p0: Animator) { /* NO_OP */
      }

      override fun onAnimationStart(p0: Animator) { /* NO_OP */
      }
    })
  }

  private fun showFallbackAvatar(authorId: String) {
    profileImageFallback.setImageDrawable(
      BackgroundFactory.createBackground(
        designSystem.resolveColorWithDefaults(pickAuthorColor(authorId)),
        DimensionUtils.dpToPx(context, 2)
      )
    )
  }

  /**
   * Picks a palette color derived from the byte sum of the author id, so the same author
   * always gets the same color.
   */
  private fun pickAuthorColor(authorId: String): String {
    val authorUtf8 = authorId.toByteArray(charset = Charsets.UTF_8)
    // Kotlin bytes are signed, so non-ASCII characters make the sum negative, and the second
    // modulo keeps the index in 0..9. For example, "ab" sums to 195, giving index 5, while a sum
    // of -3 gives (-3 + 10) % 10 = 7.
    val index = (authorUtf8.sum() % authorColorArray.size + authorColorArray.size) % authorColorArray.size

    return authorColorArray[index]
  }

  private fun showOptionsDialog() {
    findFragmentManager(context)?.let { fragmentManager ->
      val hasDeletePermission = owned == true
      DialogLauncher.show(hasDeletePermission, deleteClickListener, reportClickListener, fragmentManager)
    }
  }

  /**
   * Retrieves the fragment manager of the current context, so that later we can show the dialog
   * from it.
   */
  private fun findFragmentManager(context: Context): FragmentManager? = when (context) {
    is AppCompatActivity -> context.supportFragmentManager
    is ContextThemeWrapper -> findFragmentManager(context.baseContext)
    else -> null
  }

  private fun updateReactionColors() {
    val design = designSystem.getDesign(themeName = ThemeResolver.resolveTheme(this))
    val highColor = designSystem.parseColor(design.semantics.modal.textColor.default, design.emphasis.full)
    val mediumColor = designSystem.parseColor(design.semantics.modal.textColor.default, design.emphasis.medium)

    // Liked draws the active icon at full emphasis; no reaction or any other reaction draws the
    // inactive icon at medium emphasis.
    when (reaction) {
      Reaction.likes -> {
        setHeartState(highColor, true)
      }
      else -> {
        setHeartState(mediumColor, false)
      }
    }

    // The score color is reapplied on every update, whatever the reaction.
    designSystem.setTextColor(
      score,
      design.colors.selected.base.default,
      design.emphasis.high)
  }

  private fun setHeartState(selectedColor: Int, selected: Boolean) {

    heartButton.setImageResource(
      CtaIconResolver.resolveIcon(
        if (selected) CtaIconResolver.ScreenType.like_active else CtaIconResolver.ScreenType.like_inactive
      )
    )

    // MULTIPLY tints the icon's pixels with the chosen color.
    heartButton.setColorFilter(selectedColor, android.graphics.PorterDuff.Mode.MULTIPLY)
  }

  private fun applyStyles() {
    // The theme is resolved once here; the styles set below are not reapplied if the theme changes
    // later.
    val design = designSystem.getDesign(themeName = ThemeResolver.resolveTheme(this))

    setBackgroundColor(
      designSystem.resolveColorWithDefaults(color = design.semantics.modal.backgroundColor.subtle))

    designSystem.setBackgroundColorOrShader(
      view = highlightContainer,
      color = design.semantics.modal.backgroundColor.default
    )

    designSystem.applyTypography(
      view = author,
      tokens = design.semantics.bodytext.tiny)
    designSystem.setTextColor(
      view = author,
      color = design.semantics.modal.textColor.default,
      emphasis = design.emphasis.medium)

    designSystem.applyTypography(
      view = message,
      tokens = design.semantics.bodytext.small)
    designSystem.setTextColor(
      view = message,
      color = design.semantics.modal.textColor.default,
      emphasis = design.emphasis.high)

    designSystem.applyTypography(
      view = score,
      tokens = design.semantics.bodytext.tiny)
    designSystem.setTextColor(
      view = score,
      color = design.semantics.modal.textColor.default,
      emphasis = design.emphasis.medium)

    designSystem.applyTypography(
      view = replyView,
      tokens = design.semantics.bodytext.tiny)
    designSystem.setTextColor(
      view = replyView,
      color = design.semantics.modal.textColor.default,
      emphasis = design.emphasis.medium)

    designSystem.applyTypography(
      view = profileAuthorNameFallback,
      tokens = design.semantics.bodytext.tiny)
    designSystem.setTextColor(
      view = profileAuthorNameFallback,
      color = design.semantics.modal.textColor.subtle,
      emphasis = design.emphasis.full)

    menu.setColorFilter(
      designSystem.parseColor(design.semantics.modal.textColor.default, design.emphasis.medium),
      android.graphics.PorterDuff.Mode.MULTIPLY)

    // At construction reaction is still null, so the heart starts in its inactive state.
    updateReactionColors()

    menuContainer.setOnClickListener { showOptionsDialog() }
    menu.setOnClickListener { showOptionsDialog() }

    // The ten palette steps are the choices for fallback avatars; pickAuthorColor's modulo depends
    // on this list size.
    authorColorArray = listOf(
      design.colors.palette.base.v50,
      design.colors.palette.base.v100,
      design.colors.palette.base.v200,
      design.colors.palette.base.v300,
      design.colors.palette.base.v400,
      design.colors.palette.base.v500,
      design.colors.palette.base.v600,
      design.colors.palette.base.v700,
      design.colors.palette.base.v800,
      design.colors.palette.base.v900
    )

    designSystem.setTextColor(repliesText,
      color = design.semantics.modal.textColor.default,
      emphasis = design.emphasis.medium)
    designSystem.applyTypography(
      view = repliesText,
      tokens = design.semantics.bodytext.tiny)

    // Both the replies link and the reply action do nothing until setCommentId has been called.
    repliesText.setOnClickListener {
      commentId?.let { loadMoreCommentsListener?.invoke(it) }
    }
    replyView.setOnClickListener {
      commentId?.let { id -> replyListener?.invoke(id) }
    }
  }
}
