/*
 * Header block showing a title and either a loaded image or a watermark placeholder. The layout is
 * inflated into the view itself in init and styled from the design system theme at once; setTitle
 * and setImage fill in content afterwards.
 */
package de.ixviren.interactivity.eve.step.comment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.media.ImageLoader

import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.ImageJson
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem

import voting.ui.resolveTheme

internal class HeaderCommentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private val title: TextView by lazy { findTitle() }
  private val image: AppCompatImageView by lazy { findImage() }
  private val imageWatermark: AppCompatImageView by lazy { findWatermark() }
  private val container: FrameLayout by lazy { findContainer() }
  private val ds: DesignSystem by DesignSystem.get()

  init {
    // Inflation must come before applyStyles, whose lazy view lookups need the inflated children.
    inflate(context, R.layout.widget_image_header, this)
    applyStyles()
  }

  private fun applyStyles() {
    val theme = ds.getTheme(resolveTheme())
    ds.applyTypography(title, theme.styles.headline.large.decoration)
    ds.applyTextColor(title, theme.colors.light.v900, theme.emphasis.full)
    ds.applyImageTint(imageWatermark, theme.colors.dark.v900)
    ds.applyBackground(container, theme.colors.primary.ui.default)
  }

  private fun findTitle() = findViewById<TextView>(R.id.tv_header)

  private fun findImage() = findViewById<AppCompatImageView>(R.id.iv_header)

  private fun findWatermark() = findViewById<AppCompatImageView>(R.id.iv_watermark)

  private fun findContainer() = findViewById<FrameLayout>(R.id.container)

  fun setImage(imageJson: ImageJson?) {
    // Without a URL the watermark is shown instead. Views are only ever set visible here, never
    // hidden.
    if (imageJson?.url != null) {
      image.setVisibility(View.VISIBLE)
      // originalUrl is read within ImageLoader's scope, as it is reached through that object.
      ImageLoader.load(image, with(ImageLoader) { imageJson.url.originalUrl })
    } else {
      imageWatermark.setVisibility(View.VISIBLE)
    }
  }

  fun setTitle(title: String?) {
    this.title.text = title
  }
}
