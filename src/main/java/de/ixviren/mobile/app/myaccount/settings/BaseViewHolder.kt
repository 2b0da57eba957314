/*
 * Sealed base holder whose item view is its binding's root.
 */
package de.ixviren.mobile.app.myaccount.settings

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

sealed class BaseViewHolder<T : ViewBinding>(
  open val binding: T
): RecyclerView.ViewHolder(binding.root)
