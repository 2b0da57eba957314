/*
 * Renders a guessing step: a title, an optional subtitle, a search field and a list of guess items
 * the user votes on, plus a submit button. bindState themes the views from the step, feeds the
 * list with the step's guess items and builds a VoteSelector over them. Typing in the field
 * schedules a debounced comment search through the UI mediator. Tapping a row toggles it in the
 * selector, and updateVotingState then syncs the button's visibility and the rows' visuals. The
 * button submits the selected ids, then resumes the flow. A pending search is cancelled on detach.
 */
package de.ixviren.interactivity.eve.step.guessing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screen2.ContentScreen
import app.screen2.DividerItemDecoration
import app.screen2.InteractionScreenState
import voting2.VoteSelector
import voting.ui.DimensionAdapter
import voting.ui.findUiMediator
import voting.ui.resolveTheme
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.ExtraMetadata

class GuessingScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentScreen {

    private val title by lazy { findViewById<TextView>(R.id.guessing_title) }
    private val subtitle by lazy { findViewById<TextView>(R.id.guessing_subtitle) }
    private val input by lazy { findViewById<EditText>(R.id.guessing_input) }
    private val button by lazy { findViewById<PrimaryButton>(R.id.guessing_button) }
    private val overlayView by lazy { findViewById<View>(R.id.guessing_overlay) }
    private val list by lazy { findViewById<RecyclerView>(R.id.guessing_dimensions) }
    private val progress by lazy { findViewById<ProgressBar>(R.id.guessing_progress) }
    private val scrollView by lazy { findViewById<NestedScrollView>(R.id.guessing_scroll) }
    private val ds by DesignSystem.get()

    /**
     * Runs on the main looper, so the delayed search touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val searchDebounceMillis = 600L
    private val searchRunnable = Runnable {
        submitText()
    }

    /**
     * Row clicks do nothing to the selection while votes is still null, which is the case until
     * bindState has loaded guess items; the refresh still runs and hides the button.
     */
    private val adapter = DimensionAdapter(ArrayList()) { clickedDimension ->
        votes?.toggleDimension(clickedDimension)
        updateVotingState(true)
    }

    private var state: InteractionScreenState.GuessingScreenState? = null
    private var dimensions: ArrayList<Dimension>? = null
    private var votes: VoteSelector? = null
    /**
     * Guards the one-time refresh after the first layout pass; nothing shown here resets it.
     */
    private var initialScrollDone: Boolean = false

    /**
     * Shows the button when at least one item is selected, and then also hides the keyboard; with
     * none selected it hides the button. For example, selecting a second item keeps the button
     * visible, and deselecting the last one hides it. Only when updateButtonState is true are the
     * bound rows' visuals re-applied.
     */
    private fun updateVotingState(updateButtonState: Boolean) {

        val selectedCount = votes?.selectedDimensions?.size ?: 0
        if (selectedCount > 0) {
            if (button != null && button.visibility != View.VISIBLE) {
                button?.visibility = View.VISIBLE
            }
            hideKeyboard()
        } else if (selectedCount == 0) {
            button?.visibility = View.GONE
        }
        if (!updateButtonState || list == null || list.childCount == 0) return
        val dimensions = dimensions ?: return
        val children = dimensions.size
        val selectedDimensions = votes?.selectedDimensions ?: listOf()
        for (p in 0 until children) {
            // view holder currently bound at position p, if any
            val viewHolder = list.findViewHolderForAdapterPosition(p) ?: continue
            // Rows are matched by comparing the selected items' ids with the row view's tag;
            // positions with no bound view holder are skipped by the continue above.
            val selected = selectedDimensions.firstOrNull { it.id == viewHolder.itemView.tag } != null
            (viewHolder as DimensionAdapter.DimensionViewHolder).button.applyState(selected)
        }
    }

    private fun submitText() {
        // Does nothing until a non-loading state has been bound; the query is trimmed before it is
        // sent.
        state?.let {
            findUiMediator()?.searchComments(
                flow = it.step,
                query = input.text.trim().toString()
            )
        }
    }

    private fun hideKeyboard() {
       (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(input.windowToken, 0)
    }

    fun bindState(state: InteractionScreenState.GuessingScreenState) {
        // While loading, only the spinner is shown and the previous state field is kept, because
        // the method returns before storing the new state.
        if (state.step.isLoading) {
            progress.visibility = View.VISIBLE
            return
        }
        this.state = state
        val theme = resolveTheme()
        val styles = ds.getTheme(theme).styles

        progress.visibility = View.GONE
        ds.applyBackground(this, styles.modal.backgroundColor.default)

        title.text = state.step.title
        ds.applyTextColor(title, styles.modal.textColor.default, ds.getTheme(theme).emphasis.full)
        ds.applyTypography(title, styles.headline.small?.level4)

        // The subtitle is only made visible here, never hidden.
        if (!state.step.copy.isNullOrEmpty()) {
            subtitle.text = state.step.copy
            subtitle.visibility = View.VISIBLE
            ds.applyTextColor(subtitle, styles.modal.textColor.default, ds.getTheme(theme).emphasis.high)
            ds.applyTypography(subtitle, styles.bodytext.small)
        }

        ds.applyBackground(overlayView, ds.getTheme(theme).colors.gradients.overlay.fadeout)
        overlayView.visibility = View.VISIBLE

        button.applyTheme(theme)
        // A missing call to action gives the button an empty label.
        val buttonLabel = state.step.cta?.label ?: ""
        button.setText(buttonLabel)
        // Submits only when something is selected and the step has at least one dimension. The
        // first dimension is paired with the selected ids in one ExtraMetadata. The flow resumes
        // in the completion callback.
        button.setOnClickListener {
            val votes = votes?.selectedDimensions
            if (!votes.isNullOrEmpty()) {
                val dimension = state.step.dimensions?.firstOrNull() ?: return@setOnClickListener

                button.findUiMediator()?.let {
                    it.submitGuesses(state.step, listOf(
                        ExtraMetadata(dimension, votes.map { it.id })
                    )) {
                        button.findUiMediator()?.resumeFlow()
                    }
                }
            }
        }

        val colors = ds.getTheme(theme).colors
        val emphasis = ds.getTheme(theme).emphasis
        ds.applyTypography(input, styles.bodytext.small)
        ds.applyTextColor(input, colors.surface.onBase.v100, emphasis.medium)
        input.setHintTextColor(ds.parseColor(styles.input.textColor.default.initial, emphasis.medium))
        ds.applyBackgroundTint(input, styles.teaser.backgroundColor.default.default)
        // A null placeholder leaves no hint; a blank one falls back to the default hint string.
        input.hint = state.step.placeholder?.let { placeholder ->
            placeholder.ifBlank {
                input.resources.getString(R.string.screen_guessing_search_hint)
            }
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // Each change cancels the pending search and schedules a new one. With a 600 ms delay,
            // typing three letters 200 ms apart triggers one search, 600 ms after the last letter.
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                handler.removeCallbacks(searchRunnable)
                handler.postDelayed(searchRunnable, searchDebounceMillis)
            }
        })
        input.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // After a 250 ms delay, scrolls so that the input's top edge aligns with the top
                // of the scroll view.
                scrollView.postDelayed({ scrollView.smoothScrollTo(0, input.top) }, 250)
            }
        }
        input.setOnClickListener {
            scrollView.postDelayed({ scrollView.smoothScrollTo(0, input.top) }, 250)
        }


        if (!state.step.guessItems.isNullOrEmpty()) {
            // Without guess items, the list, selector and dimensions keep whatever an earlier bind
            // set.
            val recyclerViewTop = list ?: return
            val layoutManager = object : LinearLayoutManager(recyclerViewTop.context, RecyclerView.VERTICAL, false) {
                // Refreshes the button states once, after the first layout pass has completed
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    super.onLayoutCompleted(state)
                    if (!initialScrollDone) {
                        initialScrollDone = true
                        overlayView?.post {
                            updateVotingState(false)
                        }
                    }
                }
            }

            recyclerViewTop.layoutManager = layoutManager
            // The adapter, the selector and the dimensions field all share this one copy of the
            // items.
            val entries = ArrayList(state.step.guessItems!!)
            adapter.replaceDimensions(entries)

            // A fresh selector is created on every bind with items, so earlier selections are
            // dropped.
            votes = VoteSelector(entries, state.step.allowedVotes)
            dimensions = entries

            recyclerViewTop.adapter = adapter
            // The check keeps repeated binds from stacking dividers.
            if (recyclerViewTop.itemDecorationCount == 0) {
                recyclerViewTop.addItemDecoration(DividerItemDecoration(recyclerViewTop.resources.getDimension(R.dimen.voting_screen_divider_height).toInt(), null))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending search from firing after the view has left the window.
        handler.removeCallbacks(searchRunnable)
    }
}
