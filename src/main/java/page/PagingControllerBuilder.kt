package page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.layout.BlockPageLoaderFactory
import app.page.LayoutConfigProvider
import app.page.PageViewModel
import app.page.PagingConfig
import app.page.PagingController
import app.page.PagingControllerBase
import app.page.ViewModelFactoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Builds the PagingController of a screen's [viewModel]: its blocks come from the [factory] by their spec, the
 * specs from the [layoutConfig], and the controller works in the view model's scope (the blocks load in a
 * background child of it), so it ends with the view model.
 */
class PagingControllerBuilder(private val viewModel: ViewModel) {
    private var factoryProvider: ViewModelFactoryProvider? = null
    private var layoutConfigProvider: LayoutConfigProvider? = null
    private var pagingConfig: PagingConfig? = null

    fun factory(factoryProvider: ViewModelFactoryProvider) = apply { this.factoryProvider = factoryProvider }

    fun layoutConfig(layoutConfigProvider: LayoutConfigProvider) = apply { this.layoutConfigProvider = layoutConfigProvider }

    fun config(config: PagingConfig) = apply { pagingConfig = config }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> build(): PagingControllerBase<T> {
        val factories = requireNotNull(factoryProvider) { "factory is not set" }
        val mainScope = viewModel.viewModelScope
        return PagingController(
            mainScope = mainScope,
            backgroundScope = CoroutineScope(SupervisorJob(mainScope.coroutineContext[Job]) + Dispatchers.Default),
            config = requireNotNull(pagingConfig) { "config is not set" },
            layoutConfigProvider = requireNotNull(layoutConfigProvider) { "layoutConfig is not set" },
            loaderFactory = BlockPageLoaderFactory(),
            viewModelFactory = { spec -> factories.factoryFor(spec)?.createViewModel(spec) as PageViewModel<T>? },
        )
    }
}
