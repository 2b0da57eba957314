/*
 * Inflates the alsalor header layout into this ConstraintLayout and binds its title, description,
 * price/duration and start views to public fields. The view ids match those bound in AlsaLorView.
 */
package de.ixviren.ui.tv.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import de.ixviren.ui.R

/**
 * Compound header whose text views are bound from the inflated alsalor header layout.
 */
class AlsaLorHeaderView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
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

	init {
		// With attachToRoot true, inflate returns this view, so ButterKnife binds from it. All
		// four lateinit fields are set once the constructor finishes.
		ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.alsalor_header_layout, this, true))
	}
}
