/*
 * Holds a single dot view, which ButterKnife binds when the holder is built.
 */
package de.ixviren.ui.tv.adapters

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

class DotsViewHolder(private val view: View) :
  RecyclerView.ViewHolder(view) {
  @BindView
  @SuppressLint("NonConstantResourceId")
  lateinit var dot: View

  init {
    ButterKnife.bind(this, view)
  }
}
