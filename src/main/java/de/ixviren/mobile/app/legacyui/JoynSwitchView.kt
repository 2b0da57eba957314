/*
 * A two-button on/off radio group that turns the buttons' checked changes into a single Boolean
 * callback.
 */
package de.ixviren.mobile.app.legacyui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RadioGroup
import app.ui.binding.TrackingSwitchBinding
import de.renmezo.prirodor.R

class JoynSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    private val binding = TrackingSwitchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One listener is shared by both buttons and reacts only to the button that becomes checked,
     * so a switch produces one callback: true for the on button, false for the off button.
     */
    init {
        (CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                when (buttonView.id) {
                    R.id.view_switch_on -> {
                        onCheckedChangeListener?.invoke(true)
                    }
                    R.id.view_switch_off -> {
                        onCheckedChangeListener?.invoke(false)
                    }
                }
            }
        }).let {
            binding.viewSwitchOn.setOnCheckedChangeListener(it)
            binding.viewSwitchOff.setOnCheckedChangeListener(it)
        }
    }

    var onCheckedChangeListener: ((isChecked: Boolean)->Unit)? = null

    /**
     * Sets both buttons explicitly; because their listener runs on a change, a programmatic call
     * also invokes onCheckedChangeListener whenever the state actually changes.
     */
    fun setChecked(isChecked: Boolean) {
        binding.viewSwitchOn.isChecked = isChecked
        binding.viewSwitchOff.isChecked = !isChecked
    }
}
