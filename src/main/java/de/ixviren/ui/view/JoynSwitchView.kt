/*
 * Presents two radio buttons as an on/off switch and reports the chosen side as a Boolean through
 * onCheckedChangeListener. Both buttons share one handler, which ignores uncheck events and maps
 * the button id to true or false.
 */
package de.ixviren.ui.view

import databinding.JoynSwitchBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RadioGroup
import de.ixviren.ui.R

class JoynSwitchView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
) : RadioGroup(context, attrs) {

  private val binding: JoynSwitchBinding = JoynSwitchBinding.inflate(LayoutInflater.from(context), this)

  /**
   * While null, changes are not reported.
   */
  var onCheckedChangeListener: ((checked: Boolean) -> Unit)? = null

  init {
    binding.switchOn.setOnCheckedChangeListener { buttonView, isChecked -> onSwitchChecked(buttonView, isChecked) }
    binding.switchOff.setOnCheckedChangeListener { buttonView, isChecked -> onSwitchChecked(buttonView, isChecked) }
  }

  private fun onSwitchChecked(buttonView: CompoundButton, isChecked: Boolean) {
    // A change unchecks one button and checks the other; only the check is reported, so each
    // change reaches the listener once.
    if (!isChecked) return
    when (buttonView.id) {
      R.id.view_switch_on -> { onCheckedChangeListener?.invoke(true) }
      R.id.view_switch_off -> { onCheckedChangeListener?.invoke(false) }
    }
  }

  fun setChecked(checked: Boolean) {
    binding.apply {
      // Both buttons are set explicitly, and the one that becomes checked fires the listener, so
      // changes made in code are reported too.
      switchOn.isChecked = checked
      switchOff.isChecked = !checked
    }
  }
}
