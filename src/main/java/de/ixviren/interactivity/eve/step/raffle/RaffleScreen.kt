/*
 * Shows a raffle step and lets the user agree or cancel. setState themes the view, then fills the
 * images, texts, buttons, legal links and provider image from the step. It stores the state at the
 * end so that an equal state is skipped next time. The child views are looked up lazily by id, and
 * the toast is looked up from the root view. Agreeing starts voting through the UI mediator with
 * onAgreeResult as the callback. Cancelling resumes the flow directly.
 */
package de.ixviren.interactivity.eve.step.raffle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.ImageLoader
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState.RaffleScreenState
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.component.ToastView
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.AgreeResult
import legal.LegalLinkView
import voting.ui.findUiMediator
import voting.ui.resolveTheme

class RaffleScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentScreen {

  /**
   * This is compared with == in setState. A state equal to the stored one returns before any
   * theming or loading happens.
   */
  private var lastState: RaffleScreenState? = null

  private val bigImage by lazy { findViewById<ImageView>(R.id.iv_big_image) }
  private val decorationImage by lazy { findViewById<ImageView>(R.id.iv_decoration_image) }
  private val title by lazy { findViewById<TextView>(R.id.tv_title) }
  private val copy by lazy { findViewById<TextView>(R.id.tv_copy) }
  private val raffleProviderImage by lazy { findViewById<ImageView>(R.id.iv_raffle_provider) }
  private val legalText by lazy { findViewById<TextView>(R.id.tv_legal_text) }
  private val legalLinksContainer by lazy { findViewById<ViewGroup>(R.id.legal_link_container) }
  private val votingOverlay by lazy { findViewById<View>(R.id.voting_overlay) }

  private val agreeBtn by lazy { findViewById<PrimaryButton>(R.id.btn_agree) }
  private val cancelBtn by lazy { findViewById<MaterialButton>(R.id.btn_cancel) }

  /**
   * The toast is looked up from the root view rather than from this layout.
   */
  private val toast by lazy { rootView.findViewById<ToastView>(R.id.toast) }

  private val designSystem by DesignSystem.get()

  /**
   * All colours come from the resolved theme's styles. The text colour is paired with a different
   * emphasis level for each view: full for the title, high for the copy and medium for the legal
   * text.
   */
  private fun applyTheme() {
    val theme = resolveTheme()

    val themeJson = designSystem.getTheme(theme).styles
    val stateJson = designSystem.getTheme(theme).emphasis

    // Background
    designSystem.applyBackground(this, themeJson.modal.backgroundColor.default)

    title.let {
      designSystem.applyTextColor(it, themeJson.modal.textColor.default, stateJson.full)
      // When headline.small is null, null is what gets passed as the typography.
      designSystem.applyTypography(it, themeJson.headline.small?.level4)
    }

    copy.let {
      designSystem.applyTextColor(it, themeJson.modal.textColor.default, stateJson.high)
      designSystem.applyTypography(it, themeJson.bodytext.small)
    }

    legalText.let {
      designSystem.applyTextColor(it, themeJson.modal.textColor.default, stateJson.medium)
      designSystem.applyTypography(it, themeJson.bodytext.tiny)
    }

    // Close button
    cancelBtn.let {

      designSystem.applyBackground(it, designSystem.getTheme(theme).styles.button.backgroundColor.subtle.default)
      designSystem.applyTextColor(it, designSystem.getTheme(theme).styles.button.textColor.subtle.default, designSystem.getTheme(theme).emphasis.full)
      // Typography is applied only when both labeltext and medium are non-null.
      designSystem.getTheme(theme).styles.labeltext?.medium?.let { textStyleJson -> designSystem.applyTypography(it, textStyleJson) }
    }

    // Voting overlay
    votingOverlay.let {
      designSystem.applyBackground(it, designSystem.getTheme(theme).colors.gradients.overlay.fadeout)

      // The overlay is made visible each time the theme is applied.
      it.visibility = View.VISIBLE
    }
  }

  fun setState(state: RaffleScreenState) {
    if (lastState == state) return
    // The theme is reapplied for every state that differs from the last one, before any content is
    // set.
    applyTheme()

    // Big image
    bigImage.visibility = View.GONE
    // Each image is hidden first and shown only when its data is present. This way a value from an
    // earlier state does not leave the image visible.
    state.step.image?.let { image ->
      bigImage.visibility = View.VISIBLE
      Glide
              .with(context)
              .load(image.url?.let { with(ImageLoader) { it.originalUrl } })
              .into(bigImage)
    }

    // Decoration image
    decorationImage.visibility = View.GONE
    state.step.layout?.spotlightDecoration?.url?.let { imageUrl ->
      decorationImage.visibility = View.VISIBLE
      Glide
              .with(context)
              .load(with(ImageLoader) { imageUrl.originalUrl })
              .into(decorationImage)
    }

    // Texts
    title.text = state.step.title
    copy.text = state.step.copy
    legalText.text = state.step.legalText

    // Buttons
    state.step.cta.label?.let { text ->
      agreeBtn.setText(text)
      // The text and listener are set only when the CTA label is non-null. Otherwise whatever an
      // earlier state set stays in place.
      agreeBtn.setOnClickListener {
        // The listener captures this state's step. The result comes back through onAgreeResult.
        findUiMediator()?.startVoting(state.step, this::onAgreeResult)
      }
    }
    state.step.ctaCancel.let { ctaCancel ->
      cancelBtn.text = ctaCancel.label
      cancelBtn.setOnClickListener {
        // Cancel resumes the flow without starting any voting.
        findUiMediator()?.resumeFlow()
      }
    }

    // Legal links
    state.step.legalLinks?.let { legalLinks ->
      legalLinksContainer.removeAllViews()
      // The container is cleared only when legalLinks is non-null. A null list leaves earlier
      // links in place.
      for (legalLink in legalLinks) {
        LegalLinkView(context).apply {
          setLink(legalLink)
          legalLinksContainer.addView(this)
        }
      }
    }

    state.step.raffleProvider.let {
      // Only the provider value "ga" shows the provider image. Other values hide it.
      raffleProviderImage.visibility = View.GONE
      if (it == "ga") {
        raffleProviderImage.visibility = View.VISIBLE
      }
    }

    // The state is stored only after every view has been updated.
    lastState = state
  }


  private fun onAgreeResult(agreeResult: AgreeResult) {
    // post runs the block from this view's message queue, so the toast and mediator calls happen
    // there whatever thread delivers the result.
    post {
      if (agreeResult.isSuccess()) {
        findUiMediator()?.resumeFlow()
      } else {
        // On failure the flow is not resumed, so the screen stays up and the user can press agree
        // again.
        toast.showMessage(R.string.toast_general_error)
      }
    }
  }
}
