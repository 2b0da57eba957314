/*
 * Inflates the landing header layout into itself and binds the listed child views through
 * ButterKnife. It reacts to focus by changing its alpha and passing bottomSpaceHolder to
 * ViewUtils.show or ViewUtils.hide. Unlike the grid, it keeps no activated state and has no focus
 * listener.
 */
package de.ixviren.ui.tv.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import d80.Activatable
import de.ixviren.ui.KeywordsTextView
import de.ixviren.ui.R
import de.renmezo.pluggable.core.ui.RecycleAwareImageView
import gg0.ViewUtils

class LandingHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Activatable {

    /**
     * Every bound field is lateinit and is filled only by the bind call in init, so none can be
     * read before construction finishes.
     */
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var logoOrTitleLayout: FrameLayout
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var logoWithTitleLayout: LinearLayout
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var modelButton: TextView
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var moduleArtLogo: RecycleAwareImageView
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var moduleDescription: TextView
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var moduleKeyWords: KeywordsTextView
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var moduleTitle: TextView
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var smallArtLogo: ImageView
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var smallTitle: TextView
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var bottomSpaceHolder: View

    init {
        // With attachToRoot set to true, inflate returns this view, so the bind below targets this
        // header itself.
        val itemView = LayoutInflater.from(context).inflate(R.layout.landing_header_view, this, true)
        ButterKnife.bind(itemView)
    }

    /**
     * There is no guard here: each call resets full alpha and shows the spacer, whether or not the
     * header already had focus.
     */
    override fun onFocusGained() {
        alpha = 1f

        ViewUtils.show(bottomSpaceHolder)
    }

    /**
     * Dims to the caller's alpha and hides the spacer; the two focus methods touch only these two
     * things.
     */
    override fun onFocusLost(unfocusedAlpha: Float) {
        alpha = unfocusedAlpha

        ViewUtils.hide(bottomSpaceHolder)
    }
}
