/*
 * Binds a switch row from a SwitchViewInfoItem and passes the item to a callback whenever the
 * switch changes.
 */
package de.ixviren.mobile.app.myaccount.settings

import app.ui.binding.SwitchViewInfoItemBinding

class ToggleViewHolder(
    override val binding: SwitchViewInfoItemBinding,
    private val onToggleStateChanged: (fromToggle: SettingsListItem.SwitchViewInfoItem) -> Unit
) : BaseViewHolder<SwitchViewInfoItemBinding>(binding) {
    @Suppress("MemberVisibilityCanBePrivate")
    fun bind(item: SettingsListItem.SwitchViewInfoItem) {
        binding.switchViewInfoTitle.text = item.title
        binding.switchViewInfoDescription.text = item.description
        binding.joynSwitchView.setChecked(item.checked)

        // Each bind replaces the previous listener, so a recycled holder reports changes for its
        // current item only. The item's checked flag is updated in place before the callback
        // receives it.
        binding.joynSwitchView.onCheckedChangeListener = { isChecked ->
            item.checked = isChecked
            onToggleStateChanged.invoke(item)
        }
    }
}
