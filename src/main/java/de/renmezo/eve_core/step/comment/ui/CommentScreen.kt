/*
 * Renders a comment step state as a themed comment list with a text input, a category filter, a
 * reply banner and an empty-state animation. Each render(state) call restyles the views, rebinds
 * click listeners to that state, and then either appends the new tail of comments while a page
 * load is in flight or replaces the whole list. Loading, sending, voting, deleting and reporting
 * go to the flow controller found through ViewLookup, and their callbacks only adjust flags,
 * inputs and toasts; the list itself changes on the next render. The nested PagingListener shares
 * the loading and lastPage flags with the screen, and currentState keeps the previously rendered
 * state that render and the interaction handlers read.
 */
package de.renmezo.eve_core.step.comment.ui

import android.app.AlertDialog
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import b90.ScreenLifecycle
import b90.StepState.BoxResult
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.ToastView
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import f90.CommentAdapter
import f90.CommentHeader
import f90.CommentInteraction
import g90.CategorySheet
import s90.CtaIconResolver
import s90.DialogHelper
import s90.DimensionUtils
import u90.PaginationScrollListener
import u90.ViewLookup
import unnamed.CommentJson
import timber.log.Timber
import java.util.ArrayList

/**
 * Main comment screen view that hosts the comment list, input box, filter, and interactions.
 *
 * Manages RecyclerView for comments, handles user input (text, replies, voting),
 * coordinates with the flow controller for data operations, and applies theme colors.
 *
 * @param context The Android context
 * @param attrs Optional XML attribute set for custom attributes
 * @param defStyleAttr Default style attribute from the theme
 *
 */
class CommentScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ScreenLifecycle {

    /**
     * Views are resolved lazily on first access, so none may be touched before the layout with
     * these ids has been inflated into this view.
     */
    private val filterBackground: View by lazy { findViewById(R.id.comment_filter_background) }
    private val filterSpinner: TextView by lazy { findViewById(R.id.comment_filter) }
    private val filterIcon: ImageView by lazy { findViewById(R.id.comment_filter_icon) }
    private val commentBox: LinearLayout by lazy { findViewById(R.id.comment_message_box) }
    private val commentBoxBg: ConstraintLayout by lazy { findViewById(R.id.comment_message_box_bg) }
    private val textInput: EditText by lazy { findViewById(R.id.plain_text_input) }
    private val sendButton: ImageView by lazy { findViewById(R.id.comment_send) }
    private val commentBoxCharLimit: TextView by lazy { findViewById(R.id.comment_remaining_chars) }
    private val comments: RecyclerView by lazy { findViewById(R.id.comments_list) }
    /**
     * The toast is searched from the root view rather than this layout, so it is only found once
     * this view is attached to a hierarchy that contains R.id.toast.
     */
    private val toast: ToastView by lazy { getRootView().findViewById(R.id.toast) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.ui_progress) }
    private val refreshLayout: SwipeRefreshLayout by lazy { findViewById(R.id.comments_refresh_container) }
    private val emptyContainer: LinearLayout by lazy { findViewById(R.id.comment_empty) }
    private val emptyAnim: ImageView by lazy { findViewById(R.id.comment_empty_anim) }
    private val emptyAnimTitle: TextView by lazy { findViewById(R.id.comment_empty_title) }
    private val emptyAnimDesc: TextView by lazy { findViewById(R.id.comment_empty_desc) }
    private val replyLayout: ConstraintLayout by lazy { findViewById(R.id.comment_reply_box) }
    private val replyText: TextView by lazy { findViewById(R.id.comment_reply_title) }
    private val replyClose: ImageView by lazy { findViewById(R.id.comment_reply_close) }
    private val replyDivider: View by lazy { findViewById(R.id.comment_divider) }

    private val designSystem = DesignSystem.getLazy(context)
    /**
     * Last state passed to render. Null means render has not run yet: that gates the one-time
     * RecyclerView setup and turns interactions and category filtering into no-ops.
     */
    private var currentState: BoxResult? = null
    /**
     * The adapter starts empty and routes every row event to handleInteraction.
     */
    private val commentAdapter = CommentAdapter(mutableListOf(), { handleInteraction(it) })
    /**
     * Comment being answered; its id goes out as the reply target in sendPost, and it is cleared
     * on a successful send or when the reply banner is closed.
     */
    private var replyTarget: CommentJson? = null
    /**
     * Holds the watcher added in applyColors so the next applyColors can remove it first; without
     * that, every render would stack another watcher on the input.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Read by PagingListener through isLastPage.
     */
    private var lastPage = false
    /**
     * True while a page request is in flight; render checks it to choose between appending and
     * replacing, then clears it.
     */
    private var loading = false

    /**
     * Resolves the design for the current theme mode and styles every view. Because it runs on
     * each render, it also reinstalls the input length filter and text watcher so both use this
     * state's maxLength.
     */
    private fun applyColors(state: BoxResult) {
        val mode = ViewLookup.themeMode(this@CommentScreen)
        val themeData = designSystem.getDesign(mode).styles
        val colors = designSystem.getDesign(mode).colors
        val effects = designSystem.getDesign(mode).emphasis

        // main background
        setBackgroundColor(designSystem.resolveColor(themeData.modal.backgroundColor.subtle))

        // filter
        filterBackground.setBackgroundColor(designSystem.resolveColor(themeData.modal.backgroundColor.default))

        // The filter label is the title of the first active category, or the fixed literal when no
        // category is active.
        filterSpinner.text = state.step.categories.firstOrNull { it.isActive }?.title ?: "Neue Kommentare"
        designSystem.setTextColor(filterSpinner, colors.surface.onBase.v50, effects.medium)

        // message box
        commentBox.setBackgroundColor(designSystem.resolveColor(themeData.modal.backgroundColor.default))

        // reply
        replyDivider.setBackgroundColor(designSystem.resolveColor(themeData.modal.textColor.subtle))

        // input box
        commentBoxBg.background = GradientDrawable().apply {
            // Eight values are the x and y radius for each of the four corners, so all corners
            // round to 24dp.
            val radius = DimensionUtils.dpToPx(context, 24).toFloat()
            cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            setColor(designSystem.resolveColor(themeData.input.backgroundColor.default.initial))
        }
        // Clicks on the box background go to onCommentBoxClick, which does nothing, so they stop
        // at this view.
        commentBoxBg.isClickable = true
        commentBoxBg.setOnClickListener {
            onCommentBoxClick(it)
        }

        // character limit
        commentBoxCharLimit?.apply {
            themeData.bodytext.small.let { type ->
                designSystem.applyTypography(this, type)
            }
            designSystem.setTextColor(this, colors.surface.onBase.v50, effects.low)
        }

        // filter icon
        filterIcon.setColorFilter(
            designSystem.parseColor(themeData.modal.textColor.default, effects.medium), PorterDuff.Mode.MULTIPLY
        )

        // empty view
        emptyAnimTitle?.apply {
            val emptyTitleStyle = themeData.headline.small?.level4
            designSystem.applyTypography(this, emptyTitleStyle)
            designSystem.setTextColor(this, themeData.section.textColor.highlighted.default, effects.full)
        }

        emptyAnimDesc?.apply {
            themeData.bodytext.small.let { type ->
                designSystem.applyTypography(this, type)
            }
            designSystem.setTextColor(this, themeData.section.textColor.highlighted.default, effects.high)
        }

        // input text
        textInput.apply {
            themeData.bodytext.small.let { type ->
                designSystem.applyTypography(this, type)
            }
            designSystem.setTextColor(this, colors.surface.onBase.v100, effects.medium)
            setHintTextColor(designSystem.parseColor(themeData.input.textColor.default.initial, effects.medium))
            val padding = DimensionUtils.dpToPx(context, 16)
            setPadding(padding, padding, padding, padding)
            // LengthFilter blocks input beyond maxLength; with maxLength 500 the 501st character
            // is not accepted.
            filters = arrayOf(InputFilter.LengthFilter(state.step.maxLength))
            // Drop the previous render's watcher before adding one bound to the new state.
            textWatcher?.let { removeTextChangedListener(it) }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Counter reads as typed length over the limit, e.g. "42 / 500", using the
                    // maxLength captured from this render's state.
                    commentBoxCharLimit.text = text.length.toString() + " / " + state.step.maxLength

                    // With more than one line the bottom padding grows to 50dp to make room for
                    // the counter, which becomes visible; a single line restores even padding and
                    // hides it. A lineCount of 0, before layout, changes neither.
                    if (lineCount > 1) {
                        // space for char limit
                        setPadding(padding, padding, padding, DimensionUtils.dpToPx(context, 50))
                        commentBoxCharLimit.visibility = View.VISIBLE
                    } else if (lineCount == 1) {
                        setPadding(padding, padding, padding, padding)
                        commentBoxCharLimit.visibility = View.GONE
                    }
                    // The send button and box border are recomputed after every edit.
                    updateSendState()
                }
            }.also { textWatcher = it })
            // Focus changes also recompute the send button and box border.
            setOnFocusChangeListener { view, _ ->
                onFocusChanged(view)
            }
        }

        // toast
        rootView.findViewById<ToastView>(R.id.toast)?.apply {
            // The toast is styled only if the root view has one; the safe call skips this
            // otherwise.
            designSystem.setLayerBackground(this, themeData.snackbar.backgroundColor.prominent)
            themeData.bodytext.small.let { type ->
                designSystem.applyTypography(this, type)
            }
            designSystem.setTextColor(this, themeData.snackbar.textColor.prominent, null)
        }
    }

    /**
     * Consumes clicks on the comment input box.
     *
     * @param view The clicked view
     */
    private fun onCommentBoxClick(view: View) {

    }

    /**
     * Handles focus change on text input field.
     *
     * @param view The view that gained/lost focus
     */
    private fun onFocusChanged(view: View) {
        // Focus gain and loss both restyle the send button and input box.
        updateSendState()
    }

    /**
     * Clears the list and loads comments of the given category.
     */
    private fun loadComments(state: BoxResult, categoryId: String) {
        // Clearing first stops rows of the old category from staying visible; the progress bar
        // stays on until the next render hides it.
        commentAdapter.clearItems()
        progressBar.visibility = View.VISIBLE
        // With no flow controller nothing is requested, and the progress bar remains visible.
        ViewLookup.flowController(this)?.loadCategory(state.step, categoryId)
    }

    /**
     * Finds a FragmentManager by walking the context hierarchy.
     *
     * @param context The Android context to start from
     * @return The FragmentManager if found, null otherwise
     */
    private fun findFragmentManager(context: Context): FragmentManager? {
        // AppCompatActivity is itself a ContextThemeWrapper, so it must be checked first;
        // otherwise the recursion would step past the activity into its base context. Any other
        // context yields null, and the filter click is then ignored.
        return when {
            context is AppCompatActivity -> context.supportFragmentManager
            context is ContextThemeWrapper -> findFragmentManager(context.baseContext)
            else -> null
        }
    }

    /**
     * Validates whether the comment input is valid (non-empty and within character limit).
     *
     * @return true if the input field has valid comment content
     */
    private fun isInputValid(): Boolean {
        // Valid means 1 to maxLength characters; whitespace counts. Without a state the limit is
        // 0, so input is never valid.
        return textInput.text.length > 0 && textInput.text.length <= (currentState?.step?.maxLength ?: 0)
    }

    private fun escapeQuotes(text: String): String {
        // Each single quote gets a backslash in front, so it's becomes it\'s before sending.
        return text.replace("'", "\\'")
    }

    /**
     * Updates the send button icon and colors and the input box background according to
     * focus, content and input validity.
     */
    private fun updateSendState() {
        // Recomputed from scratch on each call from render, text edits and focus changes.
        val mode = ViewLookup.themeMode(this@CommentScreen)
        val colors = designSystem.getDesign(mode)
        val themeEffects = colors.emphasis
        val focused = textInput.isFocused
        val focusedOrNotEmpty = focused || textInput.text.isNotEmpty()

        val drawableAction = CtaIconResolver.resolve(CtaIconResolver.ScreenType.send)
        sendButton.setImageResource(drawableAction)

        // Three cases: valid and focused uses the default color at full emphasis, valid and
        // unfocused uses the default at high, and invalid uses the disabled color at low emphasis.
        val buttonColorsPair = if (isInputValid()) {
            if (focused) {
                Pair(colors.styles.buttonAction.iconColor.subtle?.default, themeEffects.full)
            } else {
                Pair(colors.styles.buttonAction.iconColor.subtle?.default, themeEffects.high)
            }
        } else {
            Pair(colors.styles.buttonAction.iconColor.subtle?.disabled, themeEffects.low)
        }
        val (color, value) = buttonColorsPair
        // When the theme gives no color, the previous color filter stays on the button.
        if (color != null) {
            sendButton.setColorFilter(designSystem.parseColor(color, value), PorterDuff.Mode.MULTIPLY)
        }

        // Since focusedOrNotEmpty already includes focused, this reduces to unfocused with text:
        // only then does the box use the filled background.
        val colorResolveBackground = if (!focused && focusedOrNotEmpty) {
            colors.styles.input.backgroundColor.default.filled
        } else {
            colors.styles.input.backgroundColor.default.initial
        }
        // Border: 0 (no visible stroke) when unfocused and empty, the focused color while focused,
        // and the filled color when unfocused with text.
        val colorResolve = if (!focused && !focusedOrNotEmpty) {
            0
        } else if (focused) {
            designSystem.resolveColor(colors.styles.input.borderColor.default.focused)
        } else {
            designSystem.resolveColor(colors.styles.input.borderColor.default.filled)
        }

        // A new drawable replaces the one set in applyColors, keeping the same 24dp corners.
        commentBoxBg.background = GradientDrawable().apply {
            val radius = DimensionUtils.dpToPx(context, 24).toFloat()
            cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            setColor(designSystem.resolveColor(colorResolveBackground))
            setStroke(DimensionUtils.dpToPx(context, 2), colorResolve)
        }
    }

    /**
     * Sends a comment to the repository and updates the UI based on the result.
     */
    private fun sendPost(state: BoxResult) {
        // The reply id is captured before the asynchronous send, so closing the banner meanwhile
        // does not change the target.
        val replyToId = replyTarget?.id

        Timber.a.a("CommentScreen: sendPost ${textInput.text}")
        val controller = ViewLookup.flowController(this)
        // If the input is invalid or there is no controller, the controls disabled by onSendClick
        // are re-enabled at once.
        if (isInputValid() && controller != null) {
            controller.sendComment(
                state.step,
                escapeQuotes(
                    textInput.text.toString(),
                ),
                replyToId,
            ) {
                // The result is handled through post, on the view's UI thread; inputs are
                // re-enabled for both success and failure.
                post {
                    sendButton.isEnabled = true
                    textInput.isEnabled = true

                    if (it.isSuccess) {
                        // Clearing the text also fires the watcher, which resets the counter and
                        // padding.
                        textInput.setText("")
                        updateSendState()

                        // P1(0) is called on the list only for top-level comments, not for
                        // replies.
                        if (replyTarget == null) {
                            comments.P1(0)
                        }

                        toast.show(R.string.comment_submit_success)

                        replyTarget = null
                        replyLayout.visibility = View.GONE
                    } else {
                        // Error code 51 opens a modal dialog whose single button only dismisses
                        // it, leaving the text in the box for editing; every other error shows the
                        // generic toast.
                        when (it.errorCode) {
                            51 -> {
                                AlertDialog.Builder(context).setMessage(R.string.comment_submit_failed)
                                    .setTitle(R.string.comment_submit_failed_title)
                                    .setPositiveButton(R.string.comment_submit_failed_to_edit) { dialog, _ ->
                                        dialog.dismiss()
                                    }.create().show()
                            }

                            else -> {
                                toast.show(R.string.toast_general_error)
                            }
                        }
                        Timber.a.c("CommentScreen: Error reporting comment")
                    }
                }
            }
        } else {
            sendButton.isEnabled = true
            textInput.isEnabled = true
        }
    }

    /**
     * Updates the comment list based on the selected category filter.
     */
    private fun filterByCategory(categoryId: String) {
        // Before the first render there is no state, and the category choice is dropped.
        val state = currentState ?: return
        loadComments(state, categoryId)
    }

    /**
     * Shows a confirmation dialog and deletes a comment when confirmed.
     *
     * @param interaction Delete event for the comment
     */
    private fun openDeleteDialog(interaction: CommentInteraction.Delete) {
        val context = context
        val themeMode = ViewLookup.themeMode(this@CommentScreen)

        // Deletion is requested only from the confirm button's listener; the cancel button does
        // nothing further.
        DialogHelper.showConfirmDialog(
            context,
            themeMode,
            R.string.comment_dialog_delete_title,
            R.string.comment_dialog_delete_message,
            R.string.comment_dialog_delete_yes,
            View.OnClickListener {
                // Reads currentState when confirmed, not when the dialog opened, so the step of
                // the latest render is used.
                currentState?.let { state ->
                    ViewLookup.flowController(this)?.deleteComment(state.step, interaction.comment.id) {
                        // Only a toast is shown here; the deleted row is not removed by this
                        // callback.
                        if (it.isSuccess) {
                            toast.show(R.string.comment_dialog_delete_succcess)
                        } else {
                            toast.show(R.string.toast_general_error)
                            Timber.a.c("Error reporting comment")
                        }
                    }
                }
            },
            R.string.comment_dialog_delete_no,
        )
    }

    /**
     * Shows a confirmation dialog and reports a comment when confirmed.
     *
     * @param interaction Report event for the comment
     */
    private fun openReportDialog(interaction: CommentInteraction.Report) {
        val context = context
        val themeMode = ViewLookup.themeMode(this@CommentScreen)

        DialogHelper.showConfirmDialog(
            context,
            themeMode,
            R.string.comment_dialog_report_title,
            R.string.comment_dialog_report_message,
            R.string.comment_dialog_report_yes,
            View.OnClickListener {
                currentState?.let { state ->
                    ViewLookup.flowController(this)?.reportComment(state.step, interaction.comment.id) {
                        if (it.isSuccess) {
                            toast.show(R.string.comment_dialog_report_succcess)
                        } else {
                            toast.show(R.string.toast_general_error)
                        }
                    }
                }
            },
            R.string.comment_dialog_report_no,
        )
    }

    /**
     * Dispatches comment interaction events and notifies the controller.
     *
     * @param interaction Interaction event from the adapter
     */
    private fun handleInteraction(interaction: CommentInteraction) {
        // Every interaction is ignored until render has stored a state.
        val state = currentState ?: return
        val step = state.step ?: return
        when (interaction) {
            is CommentInteraction.Report -> {
                openReportDialog(interaction)
            }
            is CommentInteraction.Delete -> {
                openDeleteDialog(interaction)
            }
            is CommentInteraction.Vote -> {
                // Votes are sent without a callback, so this view changes nothing itself.
                ViewLookup.flowController(this)?.voteComment(step, interaction.comment.id, interaction.vote)
            }
            is CommentInteraction.LoadMore -> {
                // The clicked comment's id is passed as the load cursor; the loading flag is
                // cleared here only on failure.
                if (currentState != null) {
                    ViewLookup.flowController(this)?.loadComments(step, interaction.comment.id) {
                        if (!it.isSuccess) {
                            setLoading(false)
                        }
                    }
                }
            }
            is CommentInteraction.Reply -> {
                // The banner shows the author's name, or an empty string when it is null; the
                // close listener clears the target and hides the banner.
                replyLayout.visibility = View.VISIBLE
                replyTarget = interaction.comment
                replyText.text = resources.getString(
                    R.string.screen_comment_reply_to,
                    interaction.comment.author.name ?: "",
                )
                replyClose.setOnClickListener {
                    replyTarget = null
                    replyLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Opens the category chooser dialog for selecting a comment category.
     *
     * @param state The current screen state
     */
    private fun loadCategory(categoryManager: FragmentManager, state: BoxResult) {
        // The chosen category id goes to filterByCategory, which clears the list and loads that
        // category.
        CategorySheet.show(state.step.categories, categoryManager) { categoryId ->
            filterByCategory(categoryId)
        }
    }

    /**
     * Handles send button click and disables input during submission.
     *
     * @param state The current screen state
     */
    private fun onSendClick(state: BoxResult) {
        // Disabling both controls blocks double submissions; sendPost re-enables them on each
        // path.
        sendButton.isEnabled = false
        textInput.isEnabled = false
        sendPost(state)
    }

    /**
     * Handles filter click and opens the category chooser if a FragmentManager is available.
     *
     * @param state The current screen state
     */
    private fun onFilterClick(state: BoxResult) {
        // Without a FragmentManager the category sheet cannot be shown, so the click is ignored.
        val manager = findFragmentManager(context) ?: return
        loadCategory(manager, state)
    }

    /**
     * Reloads comments for the active category when a manual refresh is triggered.
     *
     * @param state The current screen state
     */
    private fun onRefresh(state: BoxResult) {
        // Without an active category, nothing is reloaded and the spinner stops.
        val active = state.step.categories.firstOrNull { it.isActive } ?: run {
            refreshLayout.isRefreshing = false
            return
        }
        // The reload clears the list; render later stops the refresh spinner and hides the
        // progress bar.
        loadComments(state, active.id)
    }

    /**
     * Connects scroll paging to the screen: the base listener asks isLastPage and isLoading before
     * calling loadMoreItems.
     */
    private class PagingListener(
        layoutManager: LinearLayoutManager, private val screen: CommentScreen, private val view: RecyclerView,
        private val state: BoxResult,
    ) : PaginationScrollListener(layoutManager) {
        override fun isLastPage() = screen.isLastPage()

        override fun isLoading() = screen.isLoading()

        override fun loadMoreItems() {
            // Setting loading first stops repeated triggers while scrolling and makes the next
            // render append instead of replace.
            screen.setLoading(true)
            loadMore()
        }

        /**
         * Requests the next page if the active category has more comments, otherwise resets the loading flag.
         */
        fun loadMore() {
            val step = screen.currentState?.step
            val category = step?.categories?.firstOrNull {
                it.isActive
            }
            // Stops when there is no rendered step or the active category does not report more
            // comments; a missing category or a null value count as no more.
            if (step == null || category?.hasMoreComments != true) {
                screen.setLoading(false)
                return
            }
            // A null cursor is passed; on failure loading is reset here, and on success the next
            // render clears it.
            ViewLookup.flowController(view)?.loadComments(step, null) {
                if (!it.isSuccess) {
                    screen.setLoading(false)
                }
            }
        }
    }

    fun isLastPage(): Boolean {
        return lastPage
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun setLastPage(value: Boolean) {
        lastPage = value
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    /**
     * Binds the given state to the views.
     *
     * @param state The state to display
     */
    fun render(state: BoxResult) {
        // Styling runs before the adapter update so the input, border and empty view match this
        // state.
        applyColors(state)
        updateSendState()

        // The layout manager, adapter and scroll listener are attached on the first render only.
        // The listener's loadMore passes the step of the latest rendered state.
        if (currentState == null) {
            val linearLayoutManager = LinearLayoutManager(comments.context)
            comments.layoutManager = linearLayoutManager
            comments.adapter = commentAdapter
            comments.addOnScrollListener(
                PagingListener(linearLayoutManager, this, comments, state),
            )
        }

        // Listeners are rebound on each render so their lambdas capture the newest state.
        sendButton.setOnClickListener { onSendClick(state) }

        filterBackground.setOnClickListener { onFilterClick(state) }
        refreshLayout.setOnRefreshListener { onRefresh(state) }

        // Ends the spinners started by loadComments and onRefresh.
        progressBar.visibility = View.GONE
        refreshLayout.isRefreshing = false

        commentAdapter.setRepliesEnabled(state.step.allowReplies)

        // Append branch: with 20 old comments and 30 new, the last 10 are appended; if the count
        // did not grow, nothing is added. This needs currentState to still hold the previous
        // state.
        if (loading) {
            loading = false

            val oldCount = currentState?.step?.comments?.size ?: 0
            val newCount = state.step.comments.size
            if (newCount > oldCount) {
                commentAdapter.appendItems(
                    ArrayList(state.step.comments.takeLast(newCount - oldCount)),
                )
            }
        } else {
            // Replace branch: a CommentHeader is put at index 0 when the step has a title or an
            // image.
            val comments = ArrayList<Any>(state.step.comments)
            if (state.step.image != null || state.step.title != null) {
                comments.add(0, CommentHeader(state.step.title, state.step.image))
            }
            commentAdapter.submitItems(comments)
        }

        // An existing animation is stopped and rewound to frame 0 before restarting; otherwise
        // speech_anim is set. The cast requires that resource to be an AnimationDrawable.
        if (state.step.comments.isEmpty()) {
            emptyContainer.visibility = View.VISIBLE
            val background = emptyAnim.background
            if (background is AnimationDrawable) {
                background.stop()
                background.selectDrawable(0)
            } else {
                emptyAnim.setBackgroundResource(R.drawable.speech_anim)
            }
            val animatedDrawable = emptyAnim.background as AnimationDrawable
            animatedDrawable.start()
        } else {
            emptyContainer.visibility = View.GONE
        }

        // Assigned last so the code above still compares against the previously rendered state.
        currentState = state
    }
}
