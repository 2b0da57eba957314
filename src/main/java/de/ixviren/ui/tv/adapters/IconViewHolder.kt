/*
 * Shows a marking either as an image loaded through Glide or as text, hiding the other view.
 * ButterKnife binds both views in init. bind picks the branch by the MarkingWrapper subtype. clear
 * releases the Glide target and empties the text.
 */
package de.ixviren.ui.tv.adapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import strings.TextUtils
import views.hide
import views.show

class IconViewHolder(private val view: View) :
    RecyclerView.ViewHolder(view) {

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var detailIconImage: ImageView

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var detailIconText: TextView

    /**
     * Created once per holder and reused by both bind and clear.
     */
    private val glideRequests = Glide.with(view.context)

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(markingWrapper: MarkingWrapper) {
        // Each branch hides the other view, so a reused holder never shows both.
        when (markingWrapper) {
            is MarkingWrapper.ImageMarking -> {
                detailIconText.hide()
                glideRequests.load(markingWrapper.image).into(detailIconImage)
                detailIconImage.show()

                detailIconImage.contentDescription = markingWrapper.contentDescription
            }
            is MarkingWrapper.TextMarking -> {
                detailIconImage.hide()
                detailIconText.text = markingWrapper.text
                detailIconText.show()
            }
        }
    }

    fun clear() {
        // Cancels any pending load into the image view and frees its resource.
        glideRequests.clear(detailIconImage)
        detailIconText.text = TextUtils.empty()
    }
}
