/*
 * Inflates the alsalor layout into this RelativeLayout and binds its gradient, text, button, back
 * cover and image views to public lateinit fields. The class has no logic of its own and never
 * writes to these views. AlsaLorModuleView drives the focus look by changing their alpha and
 * visibility.
 */
package de.ixviren.ui.tv.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import de.ixviren.ui.R
import de.ixviren.ui.image.view.GradientImageView

/**
 * The fields are public so AlsaLorModuleView can set alpha and toggle gradientView,
 * alsaLorImage and backCoverHolder on focus changes.
 */
class AlsaLorView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.gradient_view)
	lateinit var gradientView: GradientImageView

	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.module_title)
	lateinit var moduleTitle: TextView

	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.module_description)
	lateinit var moduleDescription: TextView

	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.price_duration_text)
	lateinit var priceDurationText: TextView

	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.start_button)
	lateinit var startButton: TextView

	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.back_cover_holder)
	lateinit var backCoverHolder: View

	/**
	 * Bound to the up_selling_image id under the field name alsaLorImage, which is the name
	 * AlsaLorModuleView uses to hide and show it.
	 */
	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.up_selling_image)
	lateinit var alsaLorImage: ImageView

	init {
		// Binding runs in init, so every field is usable once the constructor returns.
		ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.alsalor_layout, this, true))
	}
}
