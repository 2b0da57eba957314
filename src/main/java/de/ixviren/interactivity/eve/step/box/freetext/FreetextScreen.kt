/*
 * Shows a step that asks for one answer, either in a free-text field or in a row of PIN boxes, and
 * sends that answer through the UI mediator. bind fills the views from the state, chooses the
 * input widget and creates a CountdownController from the step transitions. onResume attaches that
 * controller to the countdown view and makes its end submit the answer. A guess sent by the button
 * or by the timer sets guessPending. Finishing resumes the surrounding flow and releases the
 * controller; onPause, onDetachedFromWindow and onDestroyView release it too, and onResume then
 * rebuilds it from the last bound state.
 */
package de.ixviren.interactivity.eve.step.box.freetext

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.media.ImageLoader
import app.media.StreamProfile
import app.media.appendProfile

import app.screen2.ContentScreen
import app.screen2.InteractionScreenState

import countdown.CountdownController

import feedback2.ExtraMetadata

import voting.ui.findUiMediator
import voting.ui.resolveTheme

import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.step.video.box.CountdownView
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem

class FreetextScreen : ConstraintLayout, ContentScreen {
    private val ds by DesignSystem.get()
    /**
     * Last bound state, read by validation, by submission and by onResume when it rebuilds a
     * released controller. While it is null, every guess is rejected.
     */
    private var state: InteractionScreenState.FreetextScreenState? = null
    private val title by lazy { findViewById<TextView>(R.id.freetext_title) }
    private val subtitle by lazy { findViewById<TextView>(R.id.freetext_subtext) }
    private val countdown by lazy { findViewById<CountdownView>(R.id.freetext_countdown) }
    private val image by lazy { findViewById<ImageView>(R.id.freetext_image) }
    private val bottomContainer by lazy { findViewById<LinearLayout>(R.id.freetext_container) }
    private val freeText by lazy { findViewById<FreetextInputEdit>(R.id.freetext_input_1) }
    private val pinText by lazy { findViewById<PinInputEdit>(R.id.pin_input_1) }
    private val button by lazy { findViewById<PrimaryButton>(R.id.freetext_button) }
    /**
     * Countdown that drives the automatic submission. It is null after stopTransitions, so the
     * next onResume or bind creates a fresh one.
     */
    private var transitionRunner: CountdownController? = null
    /**
     * Set once a guess has been handed to the mediator, so the countdown's end resumes the flow
     * without submitting a second time. Nothing in this class resets it.
     */
    private var guessPending = false

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after the children are inflated, because applyTheme reaches them through lazy
        // findViewById lookups that would find nothing earlier.
        applyTheme()
        keepScreenOn = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopTransitions()
    }

    /**
     * Input stays editable unless canChangeVote is explicitly false; null counts as allowed. When
     * it is false, editing is allowed only if no dimension has a userVote yet. For example, one
     * dimension with a userVote gives false. A null dimension list also gives false, because the
     * elvis turns the missing result into false.
     */
    private fun isSubmitAllowed(state: InteractionScreenState.FreetextScreenState): Boolean {
        if (state.step.canChangeVote == false) {
            if (state.step.dimensions?.filter { it.userVote != null }?.isEmpty() ?: false) return true
            return false
        }
        return true
    }

    fun bind(state: InteractionScreenState.FreetextScreenState) {
        title.text = state.step.title
        subtitle.text = state.step.copy
        state.step.image?.let {
            it.url?.let { url ->
                ImageLoader.load(
                    image,
                    url.appendProfile(StreamProfile.EVE_SDK_COVER),
                    cornersRadius = 32,
                )
                // The image view is made visible only when a URL is present; otherwise its
                // visibility stays as inflated.
                image.isVisible = true
            }
        }
        button.setText(state.step.cta?.label ?: "")

        button.setOnClickListener { onSubmitClicked(it) }

        // Only a step with exactly one dimension gets an input widget. With zero or several
        // dimensions neither widget is bound, though isInputValid still judges by the first
        // dimension.
        state.step.dimensions?.let { dimensions ->
            if (dimensions.size == 1) {
                val dimension = dimensions[0]
                // The pin style shows one box per character; any other style, including null, uses
                // the free-text field.
                if (dimension.inputStyle == "pin") {
                    bindPin(pinText, dimension, isSubmitAllowed(state))
                } else {
                    bindFreetext(freeText, dimension, isSubmitAllowed(state))
                }
            }
        }

        // A controller that already exists keeps its configuration, even if a later bind brings
        // different transitions.
        if (transitionRunner == null) {
            val r = CountdownController()
            r.configure(state.step.transitions, context)
            transitionRunner = r
        }

        transitionRunner?.let {
            // With waitForTimer the answer leaves only when the countdown ends. If the vote may no
            // longer change, the button is disabled; otherwise its enabled state is left as it
            // was.
            if (it.waitForTimer) {
                if (!isSubmitAllowed(state)) {
                    button.isEnabled = false
                }
            }
        }

        this.state = state
    }

    private fun bindFreetext(
        freeText: FreetextInputEdit,
        dimension: Dimension,
        canChangeVote: Boolean,
    ) {
        // Unknown input types leave the current input type untouched
        when (dimension.inputType) {
            "text", "normal" -> freeText.setInputType(InputType.TYPE_CLASS_TEXT)
            "numeric" -> freeText.setInputType(InputType.TYPE_CLASS_NUMBER)
        }
        // Without a limit from the dimension, the field caps input at 50 characters.
        freeText.setMaxLength(dimension.maxLength ?: 50)
        freeText.setHint(dimension.label ?: "")
        freeText.visibility = View.VISIBLE
        // Every keystroke re-checks validity through editListener, which shows or hides the submit
        // button.
        freeText.addTextWatcher(editListener)
        // Receives the isSubmitAllowed result, so a locked vote disables typing.
        freeText.setIsEnabled(canChangeVote)
    }

    private fun bindPin(
        pinText: PinInputEdit,
        dimension: Dimension,
        canChangeVote: Boolean,
    ) {
        // This runs before setMaxLength because the stored type is applied only to boxes that call
        // creates.
        when (dimension.inputType) {
            "text", "normal" -> pinText.setInputType(InputType.TYPE_CLASS_TEXT)
            "numeric" -> pinText.setInputType(InputType.TYPE_CLASS_NUMBER)
        }
        pinText.isEnabled = canChangeVote
        // The length is the number of boxes; there is one box when the dimension gives no length.
        pinText.setMaxLength(dimension.maxLength ?: 1)
        // This must be set before the user types, because every box's watcher calls the listener.
        pinText.setTextChangeListener { updateButtonVisibility() }
        pinText.visibility = View.VISIBLE
    }

    private fun onSubmitClicked(view: View) {
        // A guess that is invalid or not confirmed does nothing. On success with waitForTimer, the
        // screen stays open with guessPending set, and the countdown's end resumes the flow.
        // Otherwise the flow resumes at once and the countdown is released.
        checkGuess(
            onGuessSucceeded = { success ->
                if (success) {
                    transitionRunner?.let {
                        if (it.waitForTimer) return@checkGuess
                    }
                    hideKeyboard()
                    // Reaches the mediator from the clicked view, while finishGuess looks it up
                    // from this screen.
                    view.findUiMediator()?.resumeFlow()
                    stopTransitions()
                }
            },
        )
    }

    private fun hideKeyboard() {
        // Only one widget is bound per step, so the visible one is the one holding the keyboard.
        if (pinText.isVisible) {
            pinText.hideKeyboard()
        } else {
            freeText.hideKeyboard()
        }
    }

    override fun onResume() {
        // stopTransitions clears the controller on pause, so returning rebuilds it from the stored
        // state. Before any bind there is no state, so no countdown is created.
        if (transitionRunner == null) {
            state?.let {
                val r = CountdownController()
                r.configure(it.step.transitions, context)
                transitionRunner = r
            }
        }
        transitionRunner?.showCountdown(countdown)
        // When the countdown ends, the typed answer is submitted, or the screen just finishes if a
        // guess is already pending.
        transitionRunner?.onFinished = { onCountdownFinished() }
    }

    override fun onPause() {
        stopTransitions()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTransitions()
    }

    private fun onCountdownFinished() {
        submitAnswer()
    }

    private fun submitAnswer() {
        hideKeyboard()
        // An answer the user already submitted is not sent again. Otherwise the current input is
        // checked and sent, and the flow resumes only on success, so an invalid or rejected answer
        // leaves the screen open.
        if (!guessPending) {
            checkGuess(
                onGuessSucceeded = { success ->
                    if (success) {
                        finishGuess()
                    }
                },
            )
        } else {
            finishGuess()
        }
    }

    private fun finishGuess() {
        findUiMediator()?.resumeFlow()
        stopTransitions()
    }

    private fun isInputValid(): Boolean {
        // Validity is judged by the first dimension; with no state or no dimensions the input is
        // invalid.
        val dimension = state?.step?.dimensions?.getOrNull(0) ?: return false
        if (freeText.isVisible) {
            if (!isFreetextValid(freeText, dimension)) return false
        } else {
            pinText.getInput().let {
                val max = dimension.maxLength
                // A PIN counts only when its length equals the dimension's maxLength exactly. For
                // example, four boxes with one left empty give 3 characters and fail. If the
                // dimension has no maxLength, no PIN is valid.
                if (max == null || it.length != max) return false
            }
        }
        return true
    }

    private fun isFreetextValid(
        freeText: FreetextInputEdit,
        dimension: Dimension,
    ): Boolean {
        val freetextLength = freeText.getText().length
        // Free text needs at least one character and at most maxLength, with no upper bound when
        // maxLength is null.
        if (freetextLength <= 0 ||
            freetextLength > (dimension.maxLength ?: Integer.MAX_VALUE)
        ) {
            return false
        }
        return true
    }

    private fun checkGuess(onGuessSucceeded: (Boolean) -> Unit) {
        if (!isInputValid()) {
            onGuessSucceeded(false)
            return
        }

        // Copied into locals so the null checks smart-cast one consistent snapshot of the mutable
        // field.
        val state = state
        val step = state?.step
        val dimension = step?.dimensions?.firstOrNull()
        if (state == null || step == null || dimension == null) {
            onGuessSucceeded(false)
            return
        }

        val input =
            if (freeText.isVisible) {
                freeText.getText()
            } else {
                pinText.getInput()
            }

        // When no mediator is found, nothing is sent and the callback never runs, but guessPending
        // is still set below.
        val uiMediator = findUiMediator()
        uiMediator?.submitGuesses(
            step,
            listOf(
                ExtraMetadata(
                    dimension,
                    listOf(input),
                ),
            ),
            onGuessSucceeded,
        )
        // Set right after the hand-off, without waiting for the callback's result; submitAnswer
        // relies on it to skip a second submission.
        guessPending = true
    }

    private fun stopTransitions() {
        // Releasing and clearing the controller lets onResume or bind build a fresh one. The
        // countdown view's own timers are cancelled separately.
        transitionRunner?.release()
        transitionRunner = null
        countdown.cancelTimers()
    }

    /**
     * Returns the same watcher instance that bindFreetext attaches.
     */
    fun getEditListener() = editListener

    fun updateButtonVisibility() {
        // The button is hidden, not disabled, while the input is invalid; this is the only place
        // in the class that changes its visibility.
        button.isVisible = isInputValid()
    }

    /**
     * Only onTextChanged does anything: it refreshes the button after every edit of the free-text
     * field.
     */
    private val editListener =
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                text: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                updateButtonVisibility()
            }
        }

    private fun applyTheme() {
        // The theme mode is resolved once, at inflation; colors and typography are not applied
        // again later.
        val mode = resolveTheme()
        ds.apply {
            title.applyTextColor(
                getTheme(mode).styles.modal.textColor.default,
                getTheme(mode).emphasis.full,
            )
            title.applyTypography(
                getTheme(mode).styles.headline.small?.level4,
            )
            // The qualifier picks the screen's own view instead of any member of the ds receiver
            // with the same name.
            this@FreetextScreen.subtitle.applyTextColor(
                getTheme(mode).styles.modal.textColor.default,
                getTheme(mode).emphasis.high,
            )
            this@FreetextScreen.subtitle.applyTypography(
                getTheme(mode).styles.bodytext.small,
            )
            button.applyTheme(mode)
            this@FreetextScreen.setBackgroundColor(
                this.getColorInt(
                    getTheme(mode).styles.modal.backgroundColor.default,
                ),
            )
            // The bottom container uses the subtle modal background, while the screen itself uses
            // the default one.
            bottomContainer.setBackgroundColor(
                this.getColorInt(
                    getTheme(mode).styles.modal.backgroundColor.subtle,
                ),
            )
        }
    }
}
