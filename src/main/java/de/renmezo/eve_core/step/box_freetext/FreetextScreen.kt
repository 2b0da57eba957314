/*
 * Shows one step with title, subtitle, optional image, a single input (free text or PIN, chosen by
 * the dimension's inputStyle) and a submit button. bindState fills the views and stores the
 * LoadedState, and validation, voting checks and submission all read that stored state. The button
 * is shown only while the input is valid, re-checked on every edit. Answers go to the flow
 * controller found through ThemeResolver, which is then told to proceed. A TransitionController
 * drives a countdown whose end completes the step. stopTimers cancels and drops it on submit,
 * stop, destroy and detach.
 */
package de.renmezo.eve_core.step.box_freetext

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import b90.BoxResult
import b90.ScreenLifecycle
import c90.TransitionController
import de.renmezo.eve_core.R
import de.renmezo.eve_core.step.video_box.CountdownView
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import s90.ImageLoader
import u90.ThemeResolver
import unnamed.Dimension
import unnamed.DimensionAnswer

class FreetextScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ScreenLifecycle {

    /**
     * Views are looked up lazily on first use, after the layout has been inflated into this
     * screen.
     */
    private val title by lazy { findViewById<TextView>(R.id.freetext_title) }
    private val subtitle by lazy { findViewById<TextView>(R.id.freetext_subtext) }
    private val countdown by lazy { findViewById<CountdownView>(R.id.freetext_countdown) }
    private val image by lazy { findViewById<ImageView>(R.id.freetext_image) }
    private val bottomContainer by lazy { findViewById<LinearLayout>(R.id.freetext_container) }
    private val freeText by lazy { findViewById<FreetextInputEdit>(R.id.freetext_input_1) }
    private val pinText by lazy { findViewById<PinInputEdit>(R.id.pin_input_1) }
    private val button by lazy { findViewById<PrimaryButton>(R.id.freetext_button) }

    private val designSystem = DesignSystem.getLazy(context)

    /** The state last bound to this screen */
    private var state: BoxResult.LoadedState? = null
    private var transitionPlayer: TransitionController? = null
    /**
     * Set by a successful submitAnswer; guards resubmission in onSubmitClick and completeStep.
     */
    private var submitted = false

    fun bindState(screenState: BoxResult.LoadedState) {

        title.text = screenState.step().title
        subtitle.text = screenState.step().copy
        // Image width is at least 1000 px: a 720 px wide device asks for a 1000 px image, a 1440
        // px device for 1440 px.
        val screenSize = Math.max(1000, Resources.getSystem().displayMetrics.widthPixels)

        screenState.step().image?.url?.let {
            ImageLoader.load(image, ImageLoader.sizedUrl(it, screenSize), 0, 32)
            image.visibility = VISIBLE
        }

        button.setText(screenState.step().cta?.label ?: "")
        button.setOnClickListener { view -> onSubmitClick(button, view) }

        screenState.step().dimensions?.let {
            // Only a step with exactly one dimension gets an input bound; with zero or several,
            // both inputs keep their layout visibility.
            if (it.size == 1) {

                if (it[0].inputStyle == "pin") {
                    bindPinText(pinText, it[0], canStillVote(screenState))
                } else {
                    bindFreeText(freeText, it[0], canStillVote(screenState))
                }
            }
        }

        // The controller is built only when none exists, so rebinding reuses it until stopTimers
        // drops it.
        if (transitionPlayer == null) {
            val transitionPlayer = TransitionController().also {
                it.prepare(screenState.step().transitions, context)
            }
            this.transitionPlayer = transitionPlayer
        }

        // While a transition plays, a user who already voted on a step that forbids changing votes
        // gets a disabled button.
        if (transitionPlayer != null && transitionPlayer!!.isPlaying()) {
            if (!canStillVote(screenState)) {
                button.isEnabled = false
            }
        }

        state = screenState
    }

    private fun bindFreeText(freeText: FreetextInputEdit, dimension: Dimension, canStillVote: Boolean) {

        when (dimension.inputType) {
            "numeric" -> freeText.setInputType(InputType.TYPE_CLASS_NUMBER)
            "normal", "text" -> freeText.setInputType(InputType.TYPE_CLASS_TEXT)
        }

        // Without a configured maximum the free-text field allows 50 characters, while the PIN
        // below defaults to 1.
        freeText.setMaxLength(dimension.maxLength ?: 50)
        freeText.setHint(dimension.label ?: "")

        freeText.visibility = VISIBLE

        // editListener refreshes the button visibility on every edit of the free-text field.
        freeText.addTextWatcher(editListener)
        freeText.setIsEnabled(canStillVote)
    }

    private fun bindPinText(pinText: PinInputEdit, dimension: Dimension, canStillVote: Boolean) {

        when (dimension.inputType) {
            "numeric" -> pinText.setInputType(InputType.TYPE_CLASS_NUMBER)
            "normal", "text" -> pinText.setInputType(InputType.TYPE_CLASS_TEXT)
        }

        pinText.setEnabled(canStillVote)
        pinText.setMaxLength(dimension.maxLength ?: 1)

        pinText.setTextChangeListener {
            updateButtonVisibility()
        }

        pinText.visibility = VISIBLE
    }

    // Voting is only blocked when vote changes are disabled and a vote was already cast
    private fun canStillVote(screenState: BoxResult.LoadedState): Boolean {
        val canChangeVote = screenState.step().canChangeVote
        if (canChangeVote != null && !canChangeVote) {
            // With canChangeVote false, one dimension carrying a userVote makes the filtered list
            // non-empty and blocks voting; null dimensions give null here, which is not true, so
            // voting is blocked as well. canChangeVote null counts as allowed.
            return screenState.step().dimensions?.filter { x -> x.userVote != null }?.isEmpty() == true
        }
        return true
    }

    private fun onSubmitClick(button: PrimaryButton, view: View) {

        // A repeat submit is refused only when already submitted and canChangeVote is exactly
        // false. submitAnswer runs before the transition check, so during a playing transition the
        // answer is sent but the screen waits for the countdown, whose completeStep will not
        // resend it.
        if ((!submitted || state?.step()?.canChangeVote != false) && submitAnswer()) {

            val transitionIsPlaying = transitionPlayer?.isPlaying() == true
            if (transitionIsPlaying) {
                return
            }

            clearInput()
            val flowController = ThemeResolver.controller(button)
            flowController?.proceed()

            stopTimers()
        }
    }

    /**
     * Only hides the soft keyboard of the visible input; the entered text is left as it is.
     */
    private fun clearInput() {
        if (pinText.visibility == VISIBLE)
        {
            pinText.hideKeyboard()
        }
        else
        {
            freeText.hideKeyboard()
        }

    }

    /**
     * Free text must be 1 to maxLength characters; a PIN must have exactly maxLength characters,
     * so with 4, "123" fails and "1234" passes, and a missing maxLength never matches.
     */
    private fun isInputValid() : Boolean{

        if (state == null) return false

        val step = state!!.step()
        if(step?.dimensions == null) return false

        val dimenstion = step?.dimensions?.getOrNull(0) ?: return false

        var inputValid = false

        if(freeText.visibility == VISIBLE)
        {
            inputValid = isTextValid(freeText, dimenstion)
        }
        else
        {
             inputValid = pinText.getInput().length == dimenstion.maxLength
        }

        return inputValid
    }

    private fun isTextValid(inputEdit : FreetextInputEdit, dimension: Dimension) : Boolean
    {
        // A null maxLength removes the upper bound; with 50, lengths 1 through 50 are valid.
        return (inputEdit.getText().length > 0 && inputEdit.getText().length <= (dimension.maxLength ?: Int.MAX_VALUE))
    }

    val editListener =  object : TextWatcher {

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

            updateButtonVisibility()
        }

        override fun afterTextChanged(text: Editable?) {

        }
    }

    fun updateButtonVisibility() {
        // GONE also removes the button's space from the layout while the input is invalid.
        button.visibility = if (isInputValid()) VISIBLE else GONE
    }

    /**
     * Runs when the countdown finishes; since submitAnswer refuses invalid input, the flow can
     * proceed without any answer having been sent.
     */
    private fun completeStep() {
        clearInput()
        if (!submitted) {
            submitAnswer()
        }
        val flowController = ThemeResolver.controller(this)
        flowController?.proceed()

        stopTimers()
    }

    /**
     * Runs from onFinishInflate, before any state is bound, so it depends only on the theme
     * resolved from this view.
     */
    private fun styleModal() {

        val theme = ThemeResolver.resolveTheme(this)
        val design = designSystem.getDesign(theme)

        designSystem.setTextColor(title, design.styles().modal.textColor.default, designSystem.getDesign(theme).opacity().full)
        val headline = designSystem.getDesign(theme).styles().headline.small
        designSystem.applyTypography(title, headline?.level4)

        designSystem.setTextColor(subtitle, design.styles().modal.textColor.default, designSystem.getDesign(theme).opacity().high)
        designSystem.applyTypography(subtitle, designSystem.getDesign(theme).styles().bodytext.small)

        button.applyTheme(theme)

        setBackgroundColor(designSystem.resolveColorWithDefaults(design.styles().modal.backgroundColor.default))
        bottomContainer.setBackgroundColor(designSystem.resolveColorWithDefaults(design.styles().modal.backgroundColor.subtle))
    }


    private fun submitAnswer(): Boolean {

        if (!isInputValid())
        {
            return false
        }

        val boxState = state ?: return false
        val step = boxState.step()

        if(step?.dimensions == null) return false

        // isInputValid above has already rejected an empty list, so index 0 exists here.
        val dimension = step?.dimensions?.get(0) ?: return false

        // The free-text field wins when visible; otherwise the PIN input supplies the answer.
        val answerText = if(freeText.visibility == VISIBLE) freeText.getText() else pinText.getInput()

        val flowController = ThemeResolver.controller(this)
        // Sends one DimensionAnswer holding a single string for the first dimension.
        flowController?.submitAnswers(boxState.step(), listOf(DimensionAnswer(dimension, listOf(answerText))))

        submitted = true

        return true
    }

    override fun startTransitions() {
        val stateLocal = state

        // A controller dropped by stopTimers is rebuilt here, but only once a state has been
        // bound.
        if (transitionPlayer == null && stateLocal != null) {

            val transitionPlayer = TransitionController().also {
                it.prepare(stateLocal.step().transitions, context)
            }
            this.transitionPlayer = transitionPlayer
        }

        transitionPlayer?.attachCountdown(countdown)
        // The countdown's end completes the step, submitting first if nothing was sent yet.
        transitionPlayer?.setOnFinished { completeStep() }
    }

    override fun stopTransitions() {
        stopTimers()
    }

    private fun stopTimers() {
        transitionPlayer?.cancel()
        // Dropping the reference makes the next bindState or startTransitions build a fresh
        // controller.
        transitionPlayer = null

        countdown.cancelTimers()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        stopTimers()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimers()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        styleModal()

        // Keeps the display awake while this screen's window is visible.
        setKeepScreenOn(true)
    }
}
