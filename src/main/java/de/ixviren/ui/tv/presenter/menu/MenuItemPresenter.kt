/*
 * Renders the menu buttons as cards: every holder inflates the same button layout, and binding
 * picks what to show from the MenuItem subtype. Icon items show only the image and text items show
 * only the translated text. Toggle items can show either, both or neither, depending on focus
 * state and which resources they carry. Selecting any item first runs the CardPresenter handling
 * and then hands a freshly loaded hero background to the HeroBackgroundController taken from the
 * app component. The ViewBinding class looks up the image and text views by id and only drops its
 * holder reference on unbind.
 */
package de.ixviren.ui.tv.presenter.menu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import app.AppComponent
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import de.ixviren.ui.R
import de.ixviren.ui.tv.HeroBackgroundController
import de.ixviren.ui.tv.ToggleableContainer
import de.ixviren.ui.tv.model.MenuState
import de.ixviren.ui.tv.presenter.core.CardPresenter
import di.EntryPointAccessor
import drawables.DrawableLoader
import extensions.hide
import extensions.show
import kotlinx.android.extensions.LayoutContainer
import localization.Component
import menu.MenuItem
import viewbinding.ButterKnifeUtils

/**
 * Presents the menu buttons
 */
class MenuItemPresenter(context: Context, onCardEvent: CardPresenter.OnCardEventListener<MenuItem, MenuItemPresenter.MenuItemViewHolder>) :
    CardPresenter<MenuItemPresenter.MenuItemViewHolder, MenuItem>(context, onCardEvent) {

    /**
     * Looked up once per presenter from the application context's AppComponent, so every selection
     * updates the same controller.
     */
    private val backgroundRenderer: HeroBackgroundController =
        EntryPointAccessor.get(context.applicationContext, AppComponent::class.java).heroBackgroundController()

    /**
     * Creates an inflated button with the given [parent]
     */
    private fun inflateButton(parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.new_menu_button_item, parent, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = inflateButton(parent)
        // The inflated root doubles as the container view, so toggle items need this root to
        // implement ToggleableContainer.
        return MenuItemViewHolder(view, view)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, item: MenuItem?) {
        holder.bindMenuItem(item)
    }

    override fun onItemSelected(holder: MenuItemViewHolder, item: MenuItem?) {
        super.onItemSelected(holder, item)
        val context = holder.view.context
        // The cast requires hero_background to load as a LayerDrawable; a new drawable is loaded
        // on each selection.
        val background = DrawableLoader.getDrawable(context, R.drawable.hero_background) as LayerDrawable
        backgroundRenderer.updateBackground(background)
    }

    class MenuItemViewHolder(itemView: View, override val containerView: View?) : Presenter.ViewHolder(itemView), LayoutContainer {

        @BindView(R.id.menu_button_imageView) @SuppressLint("NonConstantResourceId") lateinit var menuButtonImage: ImageView
        @BindView(R.id.menu_button_tv) @SuppressLint("NonConstantResourceId") lateinit var menuButtonText: TextView

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * Property initializers and init blocks run in declaration order, so this is assigned
         * after ButterKnife.bind, which does not use it.
         */
        private val textFormatter: Component =
            EntryPointAccessor.get(view.context.applicationContext, AppComponent::class.java).localizationComponent()

        fun bindMenuItem(menuItem: MenuItem?) {
            // A null item or any other subtype matches no branch and leaves the views as the
            // previous bind left them; each branch sets content descriptions to the menu id's
            // name.
            when (menuItem) {
                is MenuItem.IconItem -> {
                    view?.let { view ->
                        val icon = DrawableLoader.getDrawable(view.context, menuItem.iconRes)
                        menuButtonImage.setImageDrawable(icon)
                        menuButtonImage.contentDescription = menuItem.menuId.name
                        menuButtonImage.show()
                        menuButtonText.hide()
                    }
                }
                is MenuItem.TextItem -> {
                    view?.let {
                        menuButtonText.text = textFormatter.translate(menuItem.text)
                        menuButtonText.contentDescription = menuItem.menuId.name
                        menuButtonText.show()
                        menuButtonImage.hide()
                    }
                }
                is MenuItem.ToggleItem -> {
                    view?.let {
                        // Only the FOCUSED state counts as toggled, and it also sets the
                        // container's toggle state.
                        val toggled = menuItem.state == MenuState.FOCUSED
                        (containerView as ToggleableContainer).setToggleState(toggled)
                        val textResource = menuItem.text
                        if (textResource != null) {
                            menuButtonText.text = textFormatter.translate(textResource)
                            menuButtonText.contentDescription = menuItem.menuId.name
                            // For example, an unfocused item whose isTextAlwaysVisible is false
                            // hides its text, while the same item when FOCUSED shows it.
                            if (!toggled && !menuItem.isTextAlwaysVisible) {
                                menuButtonText.hide()
                            } else {
                                menuButtonText.show()
                            }
                        } else {
                            menuButtonText.hide()
                        }
                        // The icon is handled independently of the text, so a focused toggle item
                        // with both resources shows image and label together.
                        val res = menuItem.iconRes
                        if (res != null) {
                            menuButtonImage.setImageDrawable(DrawableLoader.getDrawable(menuButtonImage.context, res))
                            menuButtonImage.contentDescription = menuItem.menuId.name
                            menuButtonImage.show()
                        } else {
                            menuButtonImage.hide()
                        }
                    }
                }
            }
        }
    }

    class MenuItemViewHolder_ViewBinding(holder: MenuItemViewHolder, view: View) : Unbinder {
        private var holder: MenuItemViewHolder? = holder

        init {
            holder.menuButtonImage = ButterKnifeUtils.findRequiredViewAsType(view, R.id.menu_button_imageView, "field 'menuButtonImage'", ImageView::class.java)
            holder.menuButtonText = ButterKnifeUtils.findRequiredViewAsType(view, R.id.menu_button_tv, "field 'menuButtonText'", TextView::class.java)
        }

        override fun unbind() {
            // Unbinding twice throws; the bound view fields keep their references.
            val holder = this.holder ?: throw IllegalStateException("Bindings already cleared.")
            this.holder = null
        }
    }
}
