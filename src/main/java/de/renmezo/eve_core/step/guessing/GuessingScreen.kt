/*
 * Runs a guessing step that has two ways to answer: typed text and a selectable list of
 * dimensions. bindState shows only a progress bar while the step is loading. Otherwise it styles
 * the views and wires the submit button and the input, and it builds the list, adapter and
 * selection when the item count changes. Typing is debounced: each change reposts one runnable,
 * which sends the text through sendAnswer. Tapping an item toggles it in the shared selection.
 * refreshButtons then syncs the button and the item states, and the submit button sends the
 * selected ids and finishes the flow.
 */
package de.renmezo.eve_core.step.guessing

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

import b90.BoxResult
import b90.DividerDecoration
import b90.ScreenLifecycle

import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.designsystem.DesignSystem

import t90.DimensionSelectionModel

import u90.DimensionAdapter
import u90.findThemeOf
import u90.themeOf

import unnamed.Dimension
import unnamed.DimensionAnswer

class GuessingScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr),
    ScreenLifecycle {

    private val titleView: TextView by lazy { this.findViewById<TextView>(R.id.guessing_title) }
    private val subtitleView: TextView by lazy { this.findViewById<TextView>(R.id.guessing_subtitle) }
    private val inputView: EditText by lazy { this.findViewById<EditText>(R.id.guessing_input) }
    private val buttonView by lazy { this.findViewById<PrimaryButton>(R.id.guessing_button) }
    private val overlayView by lazy { this.findViewById<View>(R.id.guessing_overlay) }
    private val listView by lazy { this.findViewById<RecyclerView>(R.id.guessing_dimensions) }
    private val progressView: ProgressBar by lazy { this.findViewById<ProgressBar>(R.id.guessing_progress) }
    private val scrollView: NestedScrollView by lazy { this.findViewById<NestedScrollView>(R.id.guessing_scroll) }

    private val designSystem: DesignSystem = DesignSystem.getLazy(context)

    /**
     * This is set only by non-loading binds. submitGuess does nothing while it is null.
     */
    private var state: BoxResult.GuessingState? = null

    /**
     * Each text change cancels the pending runnable and reposts it. Changes at 0, 200 and 500 ms
     * therefore give a single submit at about 1100 ms.
     */
    private val debounceDelayMs = 600L
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * This is kept in a field so removeCallbacks can find the same instance that was posted.
     */
    private val searchRunnable = Runnable { handleSearchWithDelay() }

    /**
     * Both fields stay null until a non-empty item list is bound, and they are then replaced
     * together.
     */
    private var selection : DimensionSelectionModel? = null
    private var dimensions: ArrayList<Dimension>? = null

    /**
     * The adapter is created once with an empty list. A tap toggles the item when a selection
     * exists, and the buttons refresh either way.
     */
    private val adapter: DimensionAdapter = DimensionAdapter(mutableListOf()) { dimension ->
        selection?.toggle(dimension)
        refreshButtons(true)
    }

    /**
     * This is never reset, so a layout manager installed by a later rebuild does not post the
     * refresh again.
     */
    private var hasLaidOut = false
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This drops a debounced submit that is still pending, so it cannot fire after the view
        // leaves the window.
        searchHandler.removeCallbacks(searchRunnable)
    }

    private fun handleSearchWithDelay() {
        submitGuess()
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(inputView.windowToken, 0)
    }

    /**
     * Gaining focus and clicking the input both post the same scroll, 250 ms later, to the input's
     * top offset.
     */
    private fun onInputFocusChanged(focusedView: EditText, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            scrollView.postDelayed({ scrollToInput(focusedView) }, 250)
        }
    }

    private fun scrollToInput(focusedView: EditText) {
        scrollView.S(0, focusedView.top)
    }

    private fun onInputClicked(focusedView: EditText, view: View) {
        scrollView.postDelayed({ scrollToInputDelayed(focusedView) }, 250)
    }

    private fun scrollToInputDelayed(focusedView: EditText) {
        scrollView.S(0, focusedView.top)
    }

    /**
     * Nothing is sent unless at least one item is selected and the step has a dimension. Only the
     * first dimension id is used, and finish runs only after that submit path.
     */
    private fun onSubmitClicked(state: BoxResult.GuessingState, button: PrimaryButton, view: View) {
        val votes = selection?.items()
        if (votes != null && votes.isNotEmpty()) {
            val dimensionId = state.step.dimensions?.firstOrNull()
            if (dimensionId != null) {
                val flow = button.findThemeOf()
                flow?.submitAnswers(
                    state.step,
                    listOf(DimensionAnswer(dimensionId, votes.map { it.id }))
                )
                button.findThemeOf()?.finish()
            }
        }
    }

    /**
     * A count of 0 hides the button. Any selection shows it and hides the keyboard. Calls that are
     * not user driven stop after this.
     */
    private fun refreshButtons(isUserDriven: Boolean) {
        val count = selection?.items()?.count() ?: 0
        if (count > 0) {
            if (buttonView?.visibility != View.VISIBLE) {
                buttonView?.visibility = View.VISIBLE
            }
            hideKeyboard()
        } else {
            buttonView?.visibility = View.GONE
        }

        if (!isUserDriven) return

        val recycler = listView ?: return
        if (recycler.childCount == 0) return

        val dimensions = dimensions ?: return
        val totalCount = dimensions.count()
        val selectedDimensions = (selection?.items() ?: emptyList())

        // Positions whose holder lookup returns null are skipped. A holder is marked selected when
        // a selected item's id equals its itemView tag, so the tag must hold a value of the same
        // type as the id. The cast fails for any other holder type.
        for (position in 0 until totalCount) {
            val holder = recycler.m0(position) ?: continue
            val itemId = holder.itemView.tag
            val isSelected = selectedDimensions.firstOrNull { it.id == itemId } != null

            (holder as DimensionAdapter.DimensionHolder).dimensionButton().setSelectedState(isSelected)
        }
    }

    private fun submitGuess() {
        // A submit needs both a bound state and a flow found from this view, and it is silently
        // skipped otherwise.
        val state = state ?: return
        val flow = this.findThemeOf() ?: return
        flow.sendAnswer(state.step, inputView.text.toString())
    }

    fun bindState(state: BoxResult.GuessingState) {
        // While loading, the previous state and all other views stay as they were.
        if (state.step.isLoading()) {
            progressView.visibility = View.VISIBLE
            return
        }
        this.state = state
        val themeConfig = themeOf()
        val styles = designSystem.getDesign(themeConfig).styles()

        progressView.visibility = View.GONE
        designSystem.setBackgroundColorOrShader(
            this,
            styles.modal.backgroundColor.default
        )
        titleView.apply {
            text = state.step.title
            designSystem.setTextColor(
                this,
                styles.modal.textColor.default,
                designSystem.getDesign(themeConfig).emphasis().full
            )
            designSystem.applyTypography(this, styles.headline.small?.level4)
        }
        // The subtitle is shown only for non-empty copy. A later bind with empty copy does not
        // hide it again.
        state.step.copy?.let {
            if (it.isNotEmpty()) {
                subtitleView.apply {
                    text = state.step.copy
                    visibility = View.VISIBLE
                    designSystem.setTextColor(
                        this,
                        styles.modal.textColor.default,
                        designSystem.getDesign(themeConfig).emphasis().high
                    )
                    designSystem.applyTypography(this, styles.bodytext.small)
                }
            }
        }
        designSystem.setBackgroundColorOrShader(
            overlayView,
            designSystem.getDesign(themeConfig).colors().gradients.overlay.fadeout
        )
        overlayView.visibility = View.VISIBLE
        buttonView.apply {
            bind(themeConfig)
            // A missing cta label leaves the button with empty text.
            text = state.step.cta?.label ?: ""
            // The listener captures this state, and each bind replaces it.
            setOnClickListener { view -> onSubmitClicked(state, this, view) }
        }
        val colors = designSystem.getDesign(themeConfig).colors()
        val emphasis= designSystem.getDesign(themeConfig).emphasis()
        inputView.apply {
            designSystem.applyTypography(this, styles.bodytext.small)
            designSystem.setTextColor(this, colors.surface.onBase.v100, emphasis.medium)
            designSystem.parseColor(
                styles.input.textColor.default.initial,
                emphasis.medium
            ).also { setHintTextColor(it) }
            designSystem.setBackgroundTint(
                this,
                styles.teaser.backgroundColor.default.default
            )
            // A blank placeholder falls back to the string resource. A null placeholder leaves the
            // hint null, because ifBlank is skipped through the safe call.
            hint = state.step.placeholder?.ifBlank { this.resources.getString(R.string.screen_guessing_search_hint) }
            // Each bind adds another watcher. All of them remove and repost the same runnable, so
            // only one submit stays pending.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    searchHandler.removeCallbacks(searchRunnable)
                    searchHandler.postDelayed(searchRunnable, debounceDelayMs)
                }

            })
            onFocusChangeListener = OnFocusChangeListener { view, hasFocus -> onInputFocusChanged(this, view, hasFocus) }
            setOnClickListener { view -> onInputClicked(this, view) }
        }
        // No list setup for a missing or empty list. When the item count matches the current
        // list, the adapter and selection are kept.
        if (state.step.guessItems.isNullOrEmpty()) return
        // On the first bind dimensions is null, so the count comparison fails and the list is
        // built. A later list of 5 different items replacing 5 items keeps the old adapter items.
        if (dimensions?.count() == state.step.guessItems?.count()) return

        listView?.apply {
            // The override posts refreshAfterLayout once, through overlayView. That refresh only
            // sets the button visibility, because it is not user driven.
            this.layoutManager = object : LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false) {
                override fun j1(state: RecyclerView.b0_2?) {
                    super.j1(state)
                    if (hasLaidOut) {
                        return
                    }

                    hasLaidOut = true
                    overlayView?.post {
                        refreshAfterLayout()
                    }
                }

                fun refreshAfterLayout() {
                    refreshButtons(false)
                }
            }

            // guessItems is non-null here because of the empty check above.
            val items: ArrayList<Dimension> = ArrayList(state.step.guessItems!!)

            this@GuessingScreen.adapter.setItems(items)
            // A new selection replaces the old one, so any earlier votes are dropped when the list
            // is rebuilt.
            selection = DimensionSelectionModel(items, state.step.allowedVotes)
            dimensions = items
            adapter = this@GuessingScreen.adapter
            // The divider code runs only while the list has no item decorations. The dimension is
            // truncated to whole pixels, so 1.5 becomes 1.
            if (itemDecorationCount == 0) {
                val px = resources.getDimension(R.dimen.voting_screen_divider_height).toInt()
                k(DividerDecoration(px, null))
            }
        }
    }
}
