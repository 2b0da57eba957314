/*
 * A tag view that inflates its own binding into itself and lets callers tint the tag container
 * from a color string, with black as the fallback.
 */
package de.ixviren.ui.common

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import de.ixviren.ui.R
import utils.parseColorOrNull
import kotlin.jvm.JvmOverloads
import binding.BindingHolder
import binding.BindingOwner
import databinding.FirstEpisodeFreeTagBinding

class FirstEpisodeFreeTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindingOwner<FirstEpisodeFreeTagBinding> by BindingHolder() {

    init {
        val binding = FirstEpisodeFreeTagBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // setTagBackgroundColor reaches binding through the BindingOwner delegate, so it depends
        // on this registration having run.
        bindViewBinding(binding)
    }

    fun setTagBackgroundColor(vibrantColor: String?) {
        // mutate() keeps the tint from spreading to other views that share this drawable's state.
        // SRC_IN keeps the background's shape and replaces its color. When parseColorOrNull
        // returns null, black is used.
        binding.tagContainer.background.mutate().setColorFilter(
            parseColorOrNull(vibrantColor) ?: ContextCompat.getColor(context, R.color.black),
            PorterDuff.Mode.SRC_IN
        )
    }
}
