/*
 * Fills an environment info row's two text views from an item's title and description.
 */
package de.ixviren.mobile.app.myaccount.settings

import app.ui.binding.EnvironmentInfoItemBinding

class TextItemViewHolder(
    override val binding: EnvironmentInfoItemBinding
) : BaseViewHolder<EnvironmentInfoItemBinding>(binding) {
    fun bind(item: SettingsListItem.EnvironmentInfoItem) {
        binding.infoItemTitle.setText(item.title)
        binding.infoItemDetails.setText(item.description)
    }
}
