/*
 * Two-option on/off control built on a RadioGroup. Both buttons share one change listener, which
 * reports only the button that becomes checked. The public callback therefore gets true for on and
 * false for off, once per change. setChecked sets both buttons to opposite states directly.
 */
package de.ixviren.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RadioGroup
import de.ixviren.ui.R
import w80.BindingHolder
import w80.BindingOwner
import x60.JoynSwitchViewBinding

class JoynSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs), BindingOwner<JoynSwitchViewBinding> by BindingHolder() {

    var onCheckedChangeListener: ((isOn: Boolean) -> Unit)? = null

    init {
        bindBinding(viewBinding = JoynSwitchViewBinding.inflate(LayoutInflater.from(context), this))

        val onCheckChangeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
            handleCheckedChange(button, isChecked)
        }

        binding.switchOn.setOnCheckedChangeListener(onCheckChangeListener)
        binding.switchOff.setOnCheckedChangeListener(onCheckChangeListener)
    }

    private fun handleCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecked events are dropped, so a switch that checks one button and unchecks the other
        // reports only once.
        if (!isChecked) return

        // A button whose id matches neither case is ignored.
        when (buttonView.id) {
            R.id.view_switch_on -> {
                onCheckedChangeListener?.invoke(true)
            }
            R.id.view_switch_off -> {
                onCheckedChangeListener?.invoke(false)
            }
        }
    }

    fun setChecked(checked: Boolean) {
        // Each assignment fires the shared listener only if that button's state changes, so the
        // callback can run once when the state changes.
        binding.switchOn.isChecked = checked
        binding.switchOff.isChecked = !checked
    }
}
