/*
 * A RelativeLayout that inflates a bullet-text layout into itself and shows one line of text next
 * to it. In init the binding is inflated and stored in a BindingHolder first, then the text
 * attribute is read and applied, because setText goes through that binding. The binding can be
 * reached only from a BindingOwner receiver, which this view is.
 */
package de.ixviren.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import strings.emptyString
import extensions.getString
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import databinding.BulletTextBinding

@Suppress("LeakingThis")
class BulletTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), BindingOwner<BulletTextBinding> {

    private val bindingHolder = BindingHolder<BulletTextBinding>()

    init {
        // The theme resolves the attributes with no default style, so only attributes given in XML
        // or the theme apply.
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BulletTextView, 0, 0
        )
        // The finally block recycles the TypedArray even if inflation or binding throws.
        try {
            bindView(BulletTextBinding.inflate(LayoutInflater.from(context), this))
            // A missing text attribute gives null, which is replaced by emptyString().
            val text = a.getString(R.styleable.BulletTextView_text) ?: emptyString()
            setText(text)
        } finally {
            a.recycle()
        }
    }

    fun BindingOwner<BulletTextBinding>.bindView(viewBinding: BulletTextBinding): BulletTextBinding =
        bindingHolder.bindView(this, viewBinding)

    override val BindingOwner<BulletTextBinding>.binding: BulletTextBinding
        get() = bindingHolder.getBinding(this)

    fun setText(newText: String) {
        binding.bulletText.text = newText
        // The view is both redrawn and re-laid out, since a text of a different length can change
        // its size.
        invalidate()
        requestLayout()
    }

    /**
     * The resource is resolved through the getString extension and sent to the String overload.
     */
    fun setText(@StringRes resourceId: Int) = setText(getString(resourceId))

}
