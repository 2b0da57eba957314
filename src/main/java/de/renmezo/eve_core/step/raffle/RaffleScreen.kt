/*
 * Shows a raffle offer from a BoxResult.Content state and lets the user accept or decline it.
 * bindState ignores a state equal to the last bound one. Otherwise it restyles the views through
 * applyTheme, using the screen config that ThemeResolver finds for this view, and then fills in
 * the images, texts, legal links and button handlers. Accepting submits the raffle through the
 * controller and proceeds only if the submission succeeds; cancelling proceeds at once. The child
 * views are looked up lazily, and each lookup keeps the first result it gets.
 */
package de.renmezo.eve_core.step.raffle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.component.ToastView
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import imaging.ImageLoader
import legal.LegalLinkView
import navigation.ThemeResolver
import screenflow.BoxResult
import screenflow.ScreenLifecycle
import timber.log.Timber
import unnamed.RaffleProvider

class RaffleScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ScreenLifecycle {

  private val designSystem: DesignSystem = DesignSystem.getLazy(context)
  private val bigImage by lazy { findViewById<ImageView>(R.id.iv_big_image) }
  private val decorationImage by lazy { findViewById<ImageView>(R.id.iv_decoration_image) }
  private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
  private val copyView by lazy { findViewById<TextView>(R.id.tv_copy) }
  private val raffleProviderImage by lazy { findViewById<ImageView>(R.id.iv_raffle_provider) }
  private val legalTextView by lazy { findViewById<TextView>(R.id.tv_legal_text) }
  private val legalLinksContainer by lazy { findViewById<ViewGroup>(R.id.legal_link_container) }
  private val agreeButton by lazy { findViewById<PrimaryButton>(R.id.btn_agree) }
  private val cancelButton by lazy { findViewById<MaterialButton>(R.id.btn_cancel) }
  private val votingOverlay by lazy { findViewById<View>(R.id.voting_overlay) }
  /**
   * Looked up from rootView rather than from this layout, so the toast lives outside this screen.
   */
  private val toastView by lazy { rootView.findViewById<ToastView>(R.id.toast) }

  /**
   * Holds the last bound state. Its == check at the top of bindState depends on how
   * BoxResult.Content defines equals.
   */
  private var lastState: BoxResult.Content? = null

  private fun applyTheme() {
    val theme = ThemeResolver.findScreenConfig(this)
    val design = designSystem.getDesign(theme).styles()
    val colorAlphas = designSystem.getDesign(theme).emphasis()

    designSystem.setBackgroundColorOrShader(this, design.modal.backgroundColor.default)

    titleView.apply {
      with(designSystem) {
        // The three text blocks use falling emphasis: full for the title, high for the copy and
        // medium for the legal text.
        setTextColor(this@apply, design.modal.textColor.default, colorAlphas.full)
        // When headline.small is missing, null is passed on to applyTypography.
        applyTypography(this@apply, design.headline.small?.level4)
      }
    }

    copyView.apply {
      with(designSystem) {
        setTextColor(this@apply, design.modal.textColor.default, colorAlphas.high)
        applyTypography(this@apply, design.bodytext.small)
      }
    }

    legalTextView.apply {
      with(designSystem) {
        setTextColor(this@apply, design.modal.textColor.default, colorAlphas.medium)
        applyTypography(this@apply, design.bodytext.tiny)
      }
    }

    with(cancelButton) {
      designSystem.setBackgroundColorOrShader(this, designSystem.getDesign(theme).styles().button.backgroundColor.subtle.default)
      designSystem.setTextColor(this, designSystem.getDesign(theme).styles().button.textColor.subtle.default, designSystem.getDesign(theme).emphasis().full)

      // The label typography is applied only when the design defines it; otherwise the button
      // keeps its current typography.
      designSystem.getDesign(theme).styles().labeltext?.medium?.let { medium ->
        designSystem.applyTypography(this, medium)
      }
    }

    votingOverlay.apply {
      designSystem.setBackgroundColorOrShader(this, designSystem.getDesign(theme).colors().gradients.overlay.fadeout)
      isVisible = true
    }

  }

  fun bindState(state: BoxResult.Content) {

    // An equal state skips all work, including theming and rebinding the listeners.
    if (lastState == state) {
      Timber.c("Skip update.")
      return
    }

    applyTheme()

    // The image is hidden first, so a state whose image is null does not keep the previous image
    // visible.
    bigImage.isVisible = false
    state.raffle().image?.apply {
      bigImage.isVisible = true
      Glide.with(context)
          .load(url?.let { with(ImageLoader) { it.toImageUrl() } })
          .into(bigImage)
    }

    decorationImage.isVisible = false
    // The decoration is shown only when layout, spotlightDecoration and its url are all non-null.
    state.raffle().layout?.apply {
      spotlightDecoration?.let{
        it.url?.apply {
          decorationImage.isVisible = true
          Glide.with(context)
              .load(with(ImageLoader) { this@apply.toImageUrl() })
              .into(decorationImage)
        }
      }

    }

    titleView.text = state.raffle().title
    copyView.text = state.raffle().copy

    legalTextView.text = state.raffle().legalText

    // If the CTA label is null, the agree button keeps its earlier text and listener.
    state.raffle().cta.label?.let { ctaText ->
      agreeButton.text = ctaText
      agreeButton.setOnClickListener {
        ThemeResolver.findController(this@RaffleScreen)?.submit(state.raffle()) { result ->
          post {
            if (result.isSuccessful()) {
              ThemeResolver.findController(this@RaffleScreen)?.proceed()
            } else {
              toastView.show(R.string.toast_general_error)
            }
          }
        }
      }
    }

    state.raffle().ctaCancel.let { ctaText ->
      cancelButton.text = ctaText.label
      cancelButton.setOnClickListener {
        ThemeResolver.findController(this)?.proceed()
      }
    }

    state.raffle().legalLinks?.let { legalLinks ->
      legalLinksContainer.removeAllViews()
      legalLinks.forEach { link ->
        val linkView = LegalLinkView(context)
        linkView.setLink(link)
        legalLinksContainer.addView(linkView)
      }
    }

    raffleProviderImage.isVisible = false
    // The logo shows only when raffleProvider equals the enum name, for example "ga". Any other
    // value, including null, keeps it hidden.
    if (state.raffle().raffleProvider == RaffleProvider.ga.name) {
      raffleProviderImage.isVisible = true
    }

    // The state is saved last, so the skip check matches only a state that was fully bound.
    this.lastState = state
  }

}
