/*
 * Inflates its own header layout, binds the inner header view and a bottom spacer, and changes its
 * look with focus: activate makes it fully opaque and shows the spacer, while deactivate applies
 * the given alpha and hides the spacer.
 */
package de.ixviren.ui.tv.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife

import de.ixviren.ui.R

import focus.Activatable
import util.ViewUtils

@SuppressLint("NonConstantResourceId")
class AlsaLorHeaderModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Activatable {

    @BindView(R.id.up_selling_view)
    lateinit var alsaLorView: AlsaLorHeaderView

    @BindView(R.id.bottom_space_holder)
    lateinit var bottomSpaceHolder: View

    init {
        // Inflating with attachToRoot true makes this view the layout's parent, so the bound
        // fields can only be used once this init block has run.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.alsalor_header_module_view, this, true))
    }

    override fun activate() {
        alpha = 1F
        ViewUtils.show(bottomSpaceHolder)
    }

    override fun deactivate(unfocusedAlpha: Float) {
        alpha = unfocusedAlpha
        ViewUtils.hide(bottomSpaceHolder)
    }
}
