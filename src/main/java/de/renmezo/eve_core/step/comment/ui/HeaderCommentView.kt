/*
 * Builds a themed header: construction inflates the layout, then colours the title, watermark and
 * container from the design tokens of the theme found by themeOf. After that, callers set the
 * title text and an optional image. setImage shows the image view and loads the image when a URL
 * is present, and otherwise shows the watermark. Neither branch hides the other view.
 */
package de.renmezo.eve_core.step.comment.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem

import s90.ImageLoader

import u90.themeOf

import unnamed.ImageJson
import unnamed.ThemeConfig

class HeaderCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups run on first access, which first happens in applyTheme during init after
     * inflate, so the children exist by then.
     */
    private val titleView: TextView by lazy { this.findViewById<TextView>(R.id.tv_header) }
    private val imageView: AppCompatImageView by lazy { this.findViewById<AppCompatImageView>(R.id.iv_header) }
    private val watermarkView: AppCompatImageView by lazy { this.findViewById<AppCompatImageView>(R.id.iv_watermark) }
    private val containerView: FrameLayout by lazy { this.findViewById<FrameLayout>(R.id.container) }
    private val designSystem: DesignSystem

    init {
        // The non-null assertion throws during construction if no DesignSystem instance exists.
        designSystem = DesignSystem.getInstance()!!
        // Inflation must come before applyTheme, because the lazy view lookups search the inflated
        // children.
        inflate(context, R.layout.widget_image_header, this)
        val themeConfig = themeOf()
        applyTheme(themeConfig)
    }

    private fun applyTheme(themeConfig: ThemeConfig?) {
        val designTokens = designSystem.getDesign(themeConfig)
        designSystem.applyTypography(titleView, designTokens.styles().headline.large.decoration)
        designSystem.setTextColor(titleView, designTokens.colors().light.v900, designTokens.emphasis().full)
        designSystem.setImageColor(watermarkView, designTokens.colors().dark.v900)
        designSystem.setBackgroundColorOrShader(containerView, designTokens.colors().primary.ui.default)
    }

    /**
     * Visibility only ever changes to VISIBLE here, so calling this with a URL and later with null
     * leaves both the image and the watermark shown.
     */
    fun setImage(imageJson: ImageJson?) {
        imageJson?.url?.let {
            imageView.visibility = View.VISIBLE
            with(ImageLoader) {
                // The into call is resolved inside ImageLoader's scope, so it can be a member
                // extension defined there.
                imageView.into(it.source())
            }
        } ?: run {
            watermarkView.visibility = View.VISIBLE
        }
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }
}
