package de.ixviren.mobile.app.myaccount.settings

import app.ui.binding.SwitchViewInfoItemBinding

class ToggleViewHolder(
    override val binding: SwitchViewInfoItemBinding,
    private val onToggleStateChanged: (fromToggle: SettingsListItem.SwitchViewInfoItem) -> Unit
) : BaseViewHolder<SwitchViewInfoItemBinding>(binding) {
    @Suppress("MemberVisibilityCanBePrivate")
    fun bind(item: SettingsListItem.SwitchViewInfoItem) {
        binding.infoTitle.text = item.title
        binding.infoDescription.text = item.description
        binding.joynSwitchView.isChecked = item.isChecked

        // The new state is written into the item before the callback runs, so the callback and
        // later rebinds see it.
        binding.joynSwitchView.setOnCheckedChangeListener { isChecked ->
            item.isChecked = isChecked
            onToggleStateChanged.invoke(item)
        }
    }
}
