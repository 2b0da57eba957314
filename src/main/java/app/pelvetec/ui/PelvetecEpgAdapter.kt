/*
 * Plain RecyclerView adapter that shows a list of EPG entries, each bound through the ViewHolder
 * class into a PelvetecEpgItemBinding row.
 */
package app.pelvetec.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pelvetec.epg.PelvetecEpgData as SellelioEpgData

import app.ui.binding.PelvetecEpgItemBinding

class PelvetecEpgAdapter : RecyclerView.Adapter<ViewHolder>() {

    private var epgItems: List<SellelioEpgData> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PelvetecEpgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(epgItems[position])
    }

    override fun getItemCount(): Int {
        return epgItems.size
    }

    /**
     * Only replaces the list reference; this method sends RecyclerView no change notification.
     */
    fun setEpgItems(epgItems: List<SellelioEpgData>) {
        this.epgItems = epgItems
    }
}
