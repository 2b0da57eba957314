/*
 * Binds one settings row, resolving its title from a string resource and then setting or clearing
 * its content description.
 */
package de.ixviren.mobile.app.myaccount.settings

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SettingsDetailItemBinding

class SettingsDetailViewHolder(private val binding: SettingsDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(state: SettingItemState) {
        binding.settingsItemTitle.text = itemView.context.getString(state.titleId)
        // When contentDesc is null, the title has no content description.
        binding.settingsItemTitle.contentDescription = null
        // The reset above runs first, so a recycled row never keeps the previous item's
        // description.
        state.contentDesc?.let { desc ->
            binding.settingsItemTitle.contentDescription = desc
        }
    }
}
