/*
 * Renders a comment thread from a CommentScreenState and lets the user write and send comments or
 * replies, switch category, refresh, page in more comments, and react to, report or delete a
 * comment. bind is the entry point. It restyles the views, rewires the listeners, sets up the list
 * the first time it runs, and then either appends a newly loaded page or replaces the whole list
 * before storing the state. Requests go through the mediator returned by findUiMediator. Their
 * results come back either through callbacks or as a later bind call with a new state. The public
 * loading flag is shared by the scroll listener, the LoadMore action and bind, and bind uses it to
 * choose between appending and replacing.
 */
package de.ixviren.interactivity.eve.step.comment.ui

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
import app.comments.CommentItem
import app.comments.HeaderItem
import app.media.DialogHelper
import app.media.IconResources
import app.media.contextDpToPx
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState.CommentScreenState
import logging.Logger
import comments.ui.CommentSettingsBottomSheet
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.CommentJson
import de.ixviren.interactivity.eve.ui.component.ToastView
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.AgreeResult
import voting.ui.EndlessScrollListener
import voting.ui.findUiMediator
import voting.ui.resolveTheme

class CommentScreen @JvmOverloads constructor (context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0): ConstraintLayout(context,attrs,defStyleAttr),ContentScreen {

    /**
     * Each view is looked up by id the first time it is used and then cached, so none of these may
     * be touched before the layout's children exist.
     */
    private val filterBackground by lazy { findFilterBackground() }
    private val filterSpinner by lazy { findFilterSpinner() }
    private val filterIcon by lazy { findFilterIcon() }
    private val commentBox: LinearLayout by lazy { findCommentBox() }
    private val commentBoxBg: ConstraintLayout by lazy { findCommentBoxBg() }
    private val textInput by lazy { findTextInput() }
    private val sendButton by lazy { findSendButton() }
    private val commentBoxCharLimit by lazy { findCharLimit() }
    private val commentList: RecyclerView  by lazy { findCommentList() }
    /**
     * Looked up from rootView rather than from this layout, so the ToastView can sit anywhere in
     * the window's view tree.
     */
    private val toast: ToastView by lazy { findToast()}
    private val progressBar: ProgressBar by lazy { findProgressBar() }
    private val refreshLayout: SwipeRefreshLayout by lazy { findRefreshLayout() }
    private val emptyContainer: LinearLayout by lazy { findEmptyContainer() }
    private val emptyAnim: ImageView by lazy { findEmptyAnim() }
    private val emptyAnimTitle: TextView by lazy { findEmptyTitle() }
    private val emptyAnimDesc: TextView by lazy { findEmptyDesc() }
    private val replyLayout: ConstraintLayout by lazy { findReplyLayout() }
    private val replyText: TextView by lazy { findReplyText() }
    private val replyClose: ImageView by lazy { findReplyClose() }
    private val replyDivider: View by lazy { findReplyDivider() }
    private val designSystem by DesignSystem.get()
    /**
     * Starts with an empty list, and every item action from the adapter is routed to
     * onInteraction.
     */
    private val commentAdapter = CommentAdapter(ArrayList()) {
        onInteraction(it)
    }

    /**
     * Puts a backslash before each single quote; for example "it's" becomes "it\'s". It is applied
     * to the text just before posting.
     */
    private fun escapeQuotes(input: String):String = input.replace("'", "\\'")
    /**
     * Stays null until the first bind. bind uses that null to run its one-time list setup, and
     * callbacks use it to ignore actions that arrive before any state exists.
     */
    private var currentState: CommentScreenState? = null
    /**
     * When set, its id is sent as the reply target. It is cleared by the reply close button or by
     * a successful send.
     */
    private var replyComment: CommentJson? = null
    /**
     * Keeps the watcher added by the previous bindStyles call so it can be removed before a new
     * one is added; otherwise each bind would stack another watcher.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Recomputes the send icon tint and the input's background and border from two inputs: whether
     * the field has focus and whether it has text.
     */
    private fun updateSendButton(){
        val theme = designSystem.getTheme(resolveTheme())
        val writing = textInput.isFocused
        val typed = textInput.text.length>0

        sendButton.setImageResource(IconResources.resourceFor(IconResources.IconType.send))
        // Three cases for the icon: submittable and focused gives full emphasis, submittable and
        // unfocused gives high emphasis, and anything else gives the disabled colour at low
        // emphasis.
        val (color, emphasis)  = if(isSubmittable()) {
            val activeColor = theme.styles.buttonAction.iconColor.subtle
            if (writing) {
                activeColor?.default to theme.emphasis.full
            } else {
                activeColor?.default to theme.emphasis.high
            }
        }else{
            theme.styles.buttonAction.iconColor.subtle?.disabled to theme.emphasis.low
        }

        // When the theme defines no colour here, the tint is left as it was.
        if(color!=null) {
            sendButton.setColorFilter(designSystem.parseColor(color, emphasis), PorterDuff.Mode.MULTIPLY)
        }
        // The filled background is used only when the field is unfocused and holds text; while
        // focused or empty the initial colour is used.
        val backgroundEmphasis = if(writing || !typed){
            theme.styles.input.backgroundColor.default.initial
        }else{
            theme.styles.input.backgroundColor.default.filled
        }
        // The border uses the focused colour while focused and the filled colour when unfocused
        // with text. Otherwise it is colour int 0, which is fully transparent, so no border shows.
        val colorBorder = if(writing || typed)
            if(writing)
                designSystem.getColorInt(theme.styles.input.borderColor.`default`.focused)
            else
                designSystem.getColorInt(theme.styles.input.borderColor.`default`.filled)
        else 0

        val context = getContext()
        // A 24dp radius on all four corners; the array holds eight values because each corner
        // takes an x and a y radius. This drawable replaces the one set in bindStyles.
        val cornerRaduis = context.contextDpToPx(24).toFloat()
        commentBoxBg.background = with(context){
            GradientDrawable().apply {
                cornerRadii = floatArrayOf(
                    cornerRaduis,
                    cornerRaduis,
                    cornerRaduis,
                    cornerRaduis,
                    cornerRaduis,
                    cornerRaduis,
                    cornerRaduis,cornerRaduis)
                setColor(designSystem.getColorInt(backgroundEmphasis))
                setStroke(context.contextDpToPx(2),colorBorder)
            }
        }
    }

    /**
     * True only for 1 to maxLength characters; with maxLength 500, lengths 1 through 500 pass.
     * Before any state is bound the limit falls back to 0, so nothing is submittable.
     */
    private fun isSubmittable() : Boolean{
        return textInput.length() > 0 && textInput.length() <= (currentState?.step?.maxLength ?: 0)
    }

    /**
     * Applies theme colours and typography and installs the length filter and text watcher. It
     * runs on every bind, so each listener it sets is replaced rather than added to.
     */
    private fun bindStyles(c:CommentScreenState){
        val theme = designSystem.getTheme(resolveTheme())
        val styles = theme.styles
        val colors = theme.colors
        val emphasis = theme.emphasis
        setBackgroundColor(designSystem.getColorInt(styles.modal.backgroundColor.subtle))
        filterBackground.setBackgroundColor(designSystem.getColorInt(styles.modal.backgroundColor.`default`))
        // The active category's title labels the filter; when no category is active, the literal
        // fallback text is shown instead.
        val currentCategory = c.step.categories.find {
            it.isActive
        }
        val filterText = currentCategory?.title ?: "Neue Kommentare"
        filterSpinner.text = filterText
        designSystem.applyTextColor(filterSpinner, colors.surface.onBase.v50, theme.emphasis.medium)
        commentBox.setBackgroundColor(designSystem.getColorInt(styles.modal.backgroundColor.`default`))
        replyDivider.setBackgroundColor(designSystem.getColorInt(styles.modal.textColor.subtle))

        fun onBoxClick(v:View){}
        val cornerRadius = context.contextDpToPx(24).toFloat()
        val drawableBg = GradientDrawable()
        drawableBg.cornerRadii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius, cornerRadius)

        drawableBg.setColor(designSystem.getColorInt(styles.input.backgroundColor.default.initial))
        commentBoxBg.background = drawableBg
        commentBoxBg.isClickable = true
        commentBoxBg.setOnClickListener{onBoxClick(it)}

        designSystem.applyTypography(commentBoxCharLimit,styles.bodytext.small)
        designSystem.applyTextColor(commentBoxCharLimit, colors.surface.onBase.v50, theme.emphasis.low)
        filterIcon.setColorFilter(designSystem.parseColor(styles.modal.textColor.`default`, emphasis.medium),PorterDuff.Mode.MULTIPLY)
        designSystem.applyTypography(emptyAnimTitle,styles.headline.small?.level4)
        designSystem.applyTextColor(emptyAnimTitle, styles.section.textColor.highlighted.default, emphasis.full)
        designSystem.applyTypography(emptyAnimDesc,styles.bodytext.small)
        designSystem.applyTextColor(emptyAnimDesc, styles.section.textColor.highlighted.default, emphasis.high)
        designSystem.applyTypography(textInput,styles.bodytext.small)
        designSystem.applyTextColor(textInput, colors.surface.onBase.v100, theme.emphasis.medium)
        textInput.setHintTextColor(designSystem.parseColor(styles.input.textColor.default.initial, theme.emphasis.medium))
        val padding = context.contextDpToPx(16)
        textInput.setPadding(padding,padding,padding,padding)
        // Caps the input at the step's maxLength, so the field cannot hold more than isSubmittable
        // accepts.
        textInput.filters = arrayOf(InputFilter.LengthFilter(c.step.maxLength))
        val textWatchger = object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length against the limit, for example "12 / 500".
                commentBoxCharLimit.text = "${textInput.length()} / ${c.step.maxLength}"
                // Extra bottom padding leaves room for the character counter on multi-line input
                if(textInput.lineCount > 1){
                    textInput.setPadding(padding,padding, padding, context.contextDpToPx(50))
                    commentBoxCharLimit.visibility = View.VISIBLE
                }else if(textInput.lineCount == 1){
                    textInput.setPadding(padding,padding, padding, padding)
                    commentBoxCharLimit.visibility = View.GONE
                }
                updateSendButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }
        // Removes the previous bind's watcher so that only one is attached at a time.
        textWatcher?.let { textInput.removeTextChangedListener(it) }
        textInput.addTextChangedListener(textWatchger)
        textWatcher = textWatchger
        // Re-runs updateSendButton whenever focus changes, so the border and icon emphasis follow
        // focus as well as typing.
        textInput.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            updateSendButton()
        }
        // The toast is styled only if a view with that id is found from rootView.
        rootView.findViewById<ToastView>(R.id.toast)?.let {
            designSystem.applyBackgroundDrawable(it,styles.snackbar.backgroundColor.prominent)
            designSystem.applyTypography(it,styles.bodytext.small)
            designSystem.applyTextColor(it, styles.snackbar.textColor.prominent, null)
        }
    }

    /**
     * Posts the text through the mediator and handles the result on the UI thread. The send click
     * handler disables the button and input, and every path here enables them again.
     */
    private fun sendPost(c:CommentScreenState) {
        // Read before the request so the reply goes to the comment that was selected when send was
        // pressed.
        val replyId = replyComment?.id
        Logger.debug("CommentScreen: sendPost ${textInput.text}")
        val mediator = findUiMediator()
        if (isSubmittable() && mediator != null) {
            mediator.postComment(c.step,escapeQuotes(textInput.text.toString()), replyId) {
                // The callback may arrive off the main thread; post runs the view updates on the
                // UI thread.
                post {
                    sendButton.isEnabled = true
                    textInput.isEnabled = true
                    if(it.success) {
                        textInput.setText("")
                        updateSendButton()
                        // Checked before replyComment is cleared a few lines below, so only a
                        // top-level comment scrolls the list to the top.
                        if(replyComment == null){
                            commentList.scrollToPosition(0)
                        }
                        toast.showMessage(R.string.comment_submit_success)
                        replyComment=null
                        replyLayout.visibility = GONE
                    }else{
                        val errorResponse = it.errorCode
                        // One specific error code shows a blocking dialog with a single dismiss
                        // button; every other failure shows the general error toast.
                        when(errorResponse){
                            51->{
                                AlertDialog.Builder(context)
                                    .setMessage(R.string.comment_submit_failed)
                                    .setTitle(R.string.comment_submit_failed_title)
                                    .setPositiveButton(R.string.comment_submit_failed_to_edit){dialog, i ->
                                        dialog.dismiss()
                                    }
                                    .create().show()
                            }
                            else->{
                                toast.showMessage(R.string.toast_general_error)
                            }
                        }
                        Logger.error("CommentScreen: Error reporting comment")
                    }
                }
            }
        } else {
            // Nothing was sent, because the text is not submittable or no mediator was found, so
            // no callback will come; the controls are enabled again right away.
            sendButton.isEnabled = true
            textInput.isEnabled = true
        }
    }

    /**
     * Shows the category sheet only if a FragmentManager can be found from the context; otherwise
     * the click does nothing. The chosen id goes to onCategoryChanged.
     */
    private fun onFilterClick(state: CommentScreenState){
        findFragmentManager(context)?.let { fm->
            CommentSettingsBottomSheet.show(state.step.categories, fm){
                onCategoryChanged(it)
            }
        }
    }

    /**
     * Ignored until a state has been bound.
     */
    private fun onCategoryChanged(categoryId:String){
        val state = currentState?:return
        loadComments(state, categoryId)
    }

    /**
     * Clears the list and shows the spinner at once. The new comments arrive through a later bind,
     * which hides the spinner and, with loading false, replaces the list.
     */
    private fun loadComments(state: CommentScreenState, categoryId:String){
        commentAdapter.clearComments()
        progressBar.visibility = VISIBLE
        findUiMediator()?.selectCategory(state.step, categoryId)
    }

    /**
     * Dispatches one adapter action. Report and Delete open confirmation dialogs, Reaction sends
     * its value at once, LoadMore requests more comments for the given comment id, and Reply opens
     * the reply bar.
     */
    private fun onInteraction(item: CommentAction) {
        val state = currentState ?: return
        val step = state.step ?: return

        when(item){
            is CommentAction.Report -> showReportDialog(item)
            is CommentAction.Delete -> showDeleteDialog(item)
            is CommentAction.Reaction ->{
                findUiMediator()?.sendReaction(step,item.comment.id, item.value)
            }
            is CommentAction.LoadMore ->{
                currentState?.let {
                    // Only a failed result clears loading here; after a success, the next bind
                    // clears it.
                    findUiMediator()?.loadComment(step,item.comment.id){
                        if(!it.success){
                            loading = false
                        }
                    }
                }
            }
            is CommentAction.Reply->{
                replyLayout.visibility = VISIBLE
                replyComment = item.comment
                // Names the author of the replied-to comment, using an empty string when the name
                // is null.
                replyText.text = resources.getString(R.string.screen_comment_reply_to,item.comment.author.name?:"")
                // Set again on every Reply, replacing the previous listener; closing drops the
                // reply target so the next send is a top-level comment.
                replyClose.setOnClickListener {
                    replyComment=null
                    replyLayout.visibility= GONE
                }
            }
        }
    }

    /**
     * Asks for confirmation; only the confirm button goes on to onDeleteConfirmed.
     */
    private fun showDeleteDialog(item:CommentAction.Delete){
        val theme = resolveTheme()
        DialogHelper.showDialogByResource(context,theme,
            R.string.comment_dialog_delete_title,
            R.string.comment_dialog_delete_message,
            R.string.comment_dialog_delete_yes,
            { onDeleteConfirmed(item, it)},
            R.string.comment_dialog_delete_no)
    }

    /**
     * Sends the comment id with the bound step through the mediator's fetchCommentDetails and
     * passes the result to onDeleteResult. Nothing happens before the first bind.
     */
    private fun onDeleteConfirmed(interaction:CommentAction.Delete, view: View){
        currentState?.let { data ->
            findUiMediator()?.fetchCommentDetails(data.step, interaction.comment.id){
                onDeleteResult(it)
            }
        }
    }

    /**
     * Shows a success toast; on failure it shows the general error toast and logs.
     */
    private fun onDeleteResult(result: AgreeResult){
        if(result.success){
            toast.showMessage(R.string.comment_dialog_delete_succcess)
        }else{
            toast.showMessage(R.string.toast_general_error)
            Logger.error("Error reporting comment")
        }
    }

    /**
     * Same flow as deletion: confirmation, then onReportConfirmed.
     */
    private fun showReportDialog(item:CommentAction.Report){
        val theme = resolveTheme()
        DialogHelper.showDialogByResource(context,theme,
            R.string.comment_dialog_report_title,
            R.string.comment_dialog_report_message,
            R.string.comment_dialog_report_yes,
            { onReportConfirmed(item, it)},
            R.string.comment_dialog_report_no)
    }

    /**
     * Sends the comment id through the mediator's fetchComment and passes the result to
     * onReportResult.
     */
    private fun onReportConfirmed(interaction:CommentAction.Report, view: View){
        currentState?.let { data ->
            findUiMediator()?.fetchComment(data.step, interaction.comment.id){
                onReportResult(it)
            }
        }
    }

    /**
     * Shows the report success toast, or the general error toast on failure.
     */
    private fun onReportResult(result: AgreeResult){
        if(result.success){
            toast.showMessage(R.string.comment_dialog_report_succcess)
        }else{
            toast.showMessage(R.string.toast_general_error)
        }
    }

    /**
     * Read by the endless scroll listener to stop asking for more pages.
     */
    var lastPage: Boolean = false
    /**
     * True while a page request is in flight. It is set by loadMoreItems and cleared by failure
     * callbacks, when no request is made, or by the next bind, which treats a true value as
     * meaning the new state holds an appended page.
     */
    var loading:Boolean = false

    /**
     * Called with each new state. The order matters: listeners and the list are updated first, and
     * currentState is replaced last.
     */
    fun bind(state: CommentScreenState) {
        bindStyles(state)
        updateSendButton()
        // Runs only on the first bind, so the layout manager, adapter and scroll listener are
        // attached exactly once.
        if(currentState==null) {
            val layoutManager = LinearLayoutManager(commentList.context)
            commentList.setLayoutManager(layoutManager)
            commentList.adapter = commentAdapter
            commentList.addOnScrollListener(object: EndlessScrollListener(layoutManager){
                override fun isLoading(): Boolean {
                    return loading
                }

                override fun isLastPage(): Boolean {
                    return lastPage
                }

                override fun loadMoreItems() {
                    loading=true
                    loadNextPage()
                }

                // Requests the next page, with a null comment id, only when the active category
                // reports hasMoreComments as true. If no request is made, loading is cleared right
                // away so the listener can try again later.
                fun loadNextPage() {
                    val result = currentState
                    var callAPI = false
                    if(result!= null && result.step!=null && result.step.categories != null){
                        val category = result.step.categories.firstOrNull { it.isActive }
                        if(category!=null && category.hasMoreComments == true) {
                            callAPI = true
                            commentList.findUiMediator()?.loadComment(result.step, null) {
                                if(!it.success){
                                    loading=false
                                }
                            }
                        }
                    }
                    if(!callAPI)
                        loading = false
                }
            })
        }
        // Listeners are set again on every bind so they capture the newest state. The button and
        // input are disabled before sending to block a double submit.
        sendButton.setOnClickListener {
            sendButton.isEnabled = false
            textInput.isEnabled = false
            sendPost(state)
        }
        filterBackground.setOnClickListener {
            onFilterClick(state)
        }
        refreshLayout.setOnRefreshListener {
            onRefresh(state)
        }
        // Any new state ends both the spinner and the pull-to-refresh indicator.
        progressBar.visibility = GONE
        refreshLayout.isRefreshing = false
        commentAdapter.allowReplies = state.step.allowReplies
        if(loading){
            loading = false
            // Append only the comments that arrived with the newly loaded page
            val oldSize = currentState?.step?.comments?.size?:0
            // The old size comes from the previous state, since currentState is only replaced at
            // the end. For example, 20 old and 30 new comments give a delta of 10, so the last 10
            // are appended; a delta of 0 or less appends nothing.
            val delta = state.step.comments.size-oldSize
            if(delta>0){
                val addList = ArrayList<CommentItem>(state.step.comments.takeLast(delta))
                commentAdapter.addComments(addList)
            }
        }else{
            // Full replacement. A header item with title and image is put first when either is
            // present.
            val tmpList = ArrayList<CommentItem>(state.step.comments)
            if( state.step.image != null || state.step.title != null) {
                tmpList.add(0, HeaderItem(state.step.title, state.step.image))
            }
            commentAdapter.replaceComments(tmpList)
        }
        // For an empty list, the animation restarts from its first frame if the background is
        // already an AnimationDrawable; otherwise speech_anim is set as the background and then
        // started.
        if(state.step.comments.isEmpty()) {
            emptyContainer.visibility = VISIBLE
            val drawable =
                emptyAnim.background
            ;
            if (drawable is AnimationDrawable) {
                drawable.apply {
                    stop()
                    selectDrawable(0)
                }
            } else {
                emptyAnim.setBackgroundResource(
                    R.drawable.speech_anim
                )
            }
            (emptyAnim.background as AnimationDrawable).start()
        } else{
            emptyContainer.visibility = GONE
        }
        // Stored last so that the delta calculation above still sees the previous state.
        currentState = state
    }

    /**
     * Reloads the active category. With no active category no request is sent, so the refresh
     * indicator is stopped here.
     */
    private fun onRefresh(state: CommentScreenState) {
        state.step.categories.find {it.isActive}?.let {category->
            loadComments(state, category.id)
        } ?: run { refreshLayout.isRefreshing = false }
    }

    // Access to views

    private fun findFilterBackground(): View = findViewById(R.id.comment_filter_background)

    private fun findFilterSpinner(): TextView = findViewById(R.id.comment_filter)

    private fun findFilterIcon(): ImageView = findViewById(R.id.comment_filter_icon)

    private fun findTextInput(): EditText = findViewById(R.id.plain_text_input)

    private fun findSendButton(): ImageView = findViewById(R.id.comment_send)

    private fun findReplyLayout(): ConstraintLayout = findViewById(R.id.comment_reply_box)

    private fun findReplyText(): TextView = findViewById(R.id.comment_reply_title)

    private fun findReplyClose(): ImageView = findViewById(R.id.comment_reply_close)

    private fun findReplyDivider(): View = findViewById(R.id.comment_divider)

    private fun findCommentBox():LinearLayout = findViewById(R.id.comment_message_box)

    private fun findCommentBoxBg():ConstraintLayout = findViewById(R.id.comment_message_box_bg)

    private fun findCharLimit() : TextView = findViewById(R.id.comment_remaining_chars)

    private fun findToast(): ToastView = rootView.findViewById(R.id.toast)

    private fun findProgressBar(): ProgressBar = findViewById(R.id.ui_progress)

    private fun findRefreshLayout(): SwipeRefreshLayout = findViewById(R.id.comments_refresh_container)

    private fun findCommentList(): RecyclerView = findViewById(R.id.comments_list)

    private fun findEmptyContainer(): LinearLayout = findViewById(R.id.comment_empty)

    private fun findEmptyAnim(): ImageView = findViewById(R.id.comment_empty_anim)

    private fun findEmptyTitle(): TextView = findViewById(R.id.comment_empty_title)

    private fun findEmptyDesc(): TextView = findViewById(R.id.comment_empty_desc)

    /**
     * Walks down ContextThemeWrapper base contexts until it reaches an AppCompatActivity and
     * returns that activity's support FragmentManager. It returns null for any other kind of
     * context.
     */
    private fun findFragmentManager(context: Context): FragmentManager? {
        return if(context is AppCompatActivity){
            context.supportFragmentManager
        }else if(context is ContextThemeWrapper){
            findFragmentManager(context.baseContext)
        }else{
            null
        }
    }

}
