/*
 * Shows a list of Dimension items as buttons in a RecyclerView and passes the tapped item to the
 * click callback. The adapter keeps the ArrayList it was given and edits that same list in place
 * when replaceDimensions runs, then redraws every row. An optional design token from
 * setCustomDesign is applied during each bind. Setting it does not notify the adapter, so rows
 * already on screen keep their old look until they are bound again.
 */
package voting.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.media.IconResources
import app.media.ImageLoader
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.ui.component.DimensionButton
import de.ixviren.interactivity.eve.ui.component.DimensionButtonDesignToken

/**
 * The caller's list is stored by reference, so replaceDimensions also changes the list the caller
 * passed in.
 */
internal class DimensionAdapter(private val dimensions: ArrayList<Dimension>, private val clickListener: (Dimension) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var customDesign: DimensionButtonDesignToken? = null

    /**
     * Looks the item up by the position captured at bind time. This stays correct because every
     * change to the list goes through replaceDimensions, which rebinds all rows.
     */
    private fun onDimensionClick(position: Int, view: View) {
        val dimension = dimensions[position]
        clickListener(dimension)
    }

    fun setCustomDesign(customDesign: DimensionButtonDesignToken) {
        this.customDesign = customDesign
    }

    fun replaceDimensions(list: ArrayList<Dimension>) {
        dimensions.clear()
        dimensions.addAll(list)
        // Rebinds every visible row without item animations, which also refreshes the positions
        // captured by the click listeners.
        notifyDataSetChanged()
    }

   override fun getItemCount(): Int = dimensions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dimension = dimensions[position]
        if (holder is DimensionViewHolder) {
            customDesign?.let { design ->
                holder.button.setDesignTokens(design)
            }
            holder.button.apply {
                // A null label is shown as empty text, which clears any text left over from a
                // recycled row.
                setText(dimension.label ?: "")
                dimension.image?.url?.let { url ->
                    setImage(with(ImageLoader) { url.originalUrl })
                }
                dimension.icon?.let { iconName ->
                    val resourceId = IconResources.resourceForLegacyName(iconName)
                    setIcon(resourceId)
                }
                // Each bind replaces the listener, so a recycled button only reports its current
                // position.
                setOnClickListener { onDimensionClick(position, it) }
                applyState(dimension.selected, false)
            }

            // Tags the row's root view with the dimension id so the row can be matched to its item
            // outside the adapter.
            holder.itemView.tag = dimension.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Passing false for attachToRoot leaves attaching the view to RecyclerView.
        var view = inflater.inflate(R.layout.dimension_button, parent, false)
        // The layout root must be a FrameLayout whose first child is a DimensionButton. Otherwise
        // these casts throw ClassCastException.
        var group = view as FrameLayout
        val button = group.getChildAt(0) as DimensionButton
        // The theme is applied once per created view, not on each bind.
        val theme = parent.resolveTheme()
        button.setTheme(theme)
        return DimensionViewHolder(view)
    }

    internal inner class DimensionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: DimensionButton = view.findViewById(R.id.dimension_button)
    }


}
