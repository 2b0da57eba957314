/*
 * Holds a divider-line row binding and adds no binding logic.
 */
package de.ixviren.mobile.app.myaccount.settings

import app.ui.binding.DividerLineItemBinding

class SettingsViewHolder(
    override val binding: DividerLineItemBinding,
) : BaseViewHolder<DividerLineItemBinding>(binding)
