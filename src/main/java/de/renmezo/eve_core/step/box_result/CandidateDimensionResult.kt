/*
 * Shows one result row made of a name label, a value badge, and either an image or a fallback
 * placeholder. The constructor inflates the layout into this view and then styles the label, value
 * and fallback views with the typography and colours of the design resolved for this view's screen
 * config. Callers then fill in the row through setName, setIndicator and setImage, or call
 * showFallbackImage.
 */
package de.renmezo.eve_core.step.box_result

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import theme.ThemeResolver
import utils.ImageLoader

class CandidateDimensionResult @JvmOverloads constructor (
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout (context, attr, defStyleAttr) {

    private val designSystem = DesignSystem.Companion.getLazy(context)

    /**
     * The lazy wrappers are created before init runs, but findViewById runs only on first access,
     * after the layout has been inflated.
     */
    private val widgetLabelLazy = lazy { findViewById<TextView>(R.id.progress_name) }
    private val widgetImageLazy = lazy { findViewById<ImageView>(R.id.progress_image) }
    private val widgetImageFallbackLazy = lazy { findViewById<TextView>(R.id.progress_image_fallback) }
    private val widgetValueLazy = lazy { findViewById<TextView>(R.id.progress_value) }

    init {
        // The layout must be inflated before applyStyles, because styling reads these child views.
        View.inflate(context, R.layout.widget_candidate_result_dimension, this)
        applyStyles()
    }

    private fun applyStyles() {
        // The screen config is resolved from this view, and every style call below reads the
        // design for that config.
        val screenConfig = ThemeResolver.resolveScreenConfig(this)
        designSystem.applyTypography(getWidgetLabel(), designSystem.getDesign(screenConfig).theme.headline.small?.level6)
        designSystem.setTextColor(getWidgetLabel(), designSystem.getDesign(screenConfig).theme.page.textColor.default, designSystem.getDesign(screenConfig).emphasis.high)
        designSystem.setLayerBackground(getWidgetValue(), designSystem.getDesign(screenConfig).theme.information.highlighted.backgroundColor.default)
        designSystem.applyTypography(getWidgetValue(), designSystem.getDesign(screenConfig).theme.headline.small?.level6)
        designSystem.setTextColor(getWidgetValue(), designSystem.getDesign(screenConfig).theme.information.highlighted.textColor.default, null)
        designSystem.setLayerBackground(getWidgetImageFallback(), designSystem.getDesign(screenConfig).theme.information.highlighted.backgroundColor.default)
    }

    private fun getWidgetImage(): ImageView = widgetImageLazy.value
    private fun getWidgetImageFallback(): TextView = widgetImageFallbackLazy.value
    private fun getWidgetLabel(): TextView = widgetLabelLazy.value
    private fun getWidgetValue(): TextView = widgetValueLazy.value

    fun showFallbackImage() {
        getWidgetImage().visibility = View.GONE
        getWidgetImageFallback().visibility = View.VISIBLE
    }

    fun setImage(url: String?){
        // A null url hides the image and shows the fallback, the same as showFallbackImage.
        if(url == null){
            getWidgetImage().visibility = View.GONE
            getWidgetImageFallback().visibility = View.VISIBLE
            return
        }
        // The url is passed through toResizedUrl with 144 before loading. This path does not
        // change the visibility of either view.
        ImageLoader.loadInto(getWidgetImage(), ImageLoader.toResizedUrl(url, 144))
    }

    fun setIndicator(text :String){
        getWidgetValue().text = text
    }

    fun setName(text :String){
        getWidgetLabel().text = text
    }
}
