/*
 * Keeps a view model, a display state and a content value for each block id, and publishes a
 * versioned layout snapshot through a StateFlow. Callers queue per-block state changes in a
 * pending map. A debounced coroutine or an immediate rebuild then applies the queued changes,
 * trims trailing placeholders, gathers the visible specs and swaps in a new snapshot. One lock
 * guards all the maps. Pausing stops only the debounced scheduling, not direct rebuilds.
 */
package app.layout

import app.page.BlockSpec
import app.page.PageViewModel
import app.page.ViewState
import app.logging.loggerDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LayoutCoordinator<T>(
private val coroutineScope: CoroutineScope,
private val rebuildDebounceMs: Long,
private val maxPlaceholders: Int,
private val viewModelFactory: (BlockSpec) -> PageViewModel<T>?
) {
/**
 * A pending change for one block, held until the next rebuild applies it.
 */
data class LayoutRequest<T>(val blockId: String, val content: T?, val uiState: UiState)
/**
 * Snapshot handed to observers; version grows by one on each rebuild, and hasContent is true when
 * any applied state is CONTENT.
 */
data class LayoutState<T>(
val version: Int,
val blocks: List<T>,
val specs: List<BlockSpec>,
val hasContent: Boolean,
)

enum class UiState { GONE, PLACEHOLDER, CONTENT }

    private val logger by loggerDelegate()

    /**
     * Guards the maps below; JVM monitors are reentrant, so clearAll can call dropBlockInternal
     * and rebuildNow while already holding it.
     */
    private val lock = Any()

    private var viewModels: MutableMap<String, PageViewModel<T>> = mutableMapOf()
    /**
     * mutableMapOf keeps insertion order, so the order of uiStates decides spec order and the
     * order of contents decides block order in the snapshot.
     */
    private val contents = mutableMapOf<String, T?>()
    private val uiStates = mutableMapOf<String, UiState>()
    /**
     * Requests queued since the last rebuild; a later request for the same id replaces the earlier
     * one.
     */
    private val deferredBlocks = mutableMapOf<String, LayoutRequest<T>>()
    private val layoutState = MutableStateFlow(LayoutState<T>(0, emptyList(), emptyList(), false))

    val state: StateFlow<LayoutState<T>>
        get() = layoutState.asStateFlow()

    private var rebuildJob: Job? = null
    /**
     * When true, new requests stay queued instead of scheduling a rebuild, though a direct rebuild
     * still applies them.
     */
    private var layoutDeferred = false

    fun removeBlock(blockId: String) {
logger.i { "Requesting removal for block: $blockId" }
dropBlockInternal(blockId)
rebuildNow()
}

fun clearAll() {
    synchronized(lock) {
        deferredBlocks.clear()
        // Keys are copied first because dropBlockInternal removes entries from viewModels while
        // the loop runs.
        viewModels.keys.toList().forEach { dropBlockInternal(it) }
    rebuildNow()
    }
}

private fun dropBlockInternal(blockId: String) {
synchronized(lock) {
// Disposes the view model and removes every trace of the block, including a queued request.
viewModels.remove(blockId)?.dispose()
deferredBlocks.remove(blockId)
uiStates.remove(blockId)
contents.remove(blockId)

    }
}

// Отменяет отложенную перестройку и перестраивает раскладку сразу
private fun rebuildNow() {
    // Cancelling first stops a pending debounced rebuild from running again right after this one.
    rebuildJob?.cancel()
    rebuildLayout()
}

fun setContentBlockLoadedBlock(blockId: String, content: T) {
logger.i { "Requesting ${UiState.CONTENT} for block: $blockId" }
synchronized(lock) {
deferredBlocks[blockId] = LayoutRequest(blockId, content, UiState.CONTENT)
if (hasPendingBlocks()) {
scheduleRebuild()
}
}
}

fun setBlockContent(blockId: String) {
    logger.i { "Requesting ${UiState.GONE} for block: $blockId" }
synchronized(lock) {
    // Queues GONE with null content, so the block drops out of specs and adds nothing to blocks.
    deferredBlocks[blockId] = LayoutRequest(blockId, null, UiState.GONE)
    if (hasPendingBlocks()) {
        scheduleRebuild()
    }
}
}


/* PLACEHOLDER BLOCKS MANAGEMENT */
fun pauseLayoutUpdates() {
    layoutDeferred = true
}

/**
 * True while a CONTENT request is still queued or any applied state is PLACEHOLDER.
 */
fun hasPlaceholders() = synchronized(lock) {
    deferredBlocks.values.any { it.uiState == UiState.CONTENT }
        || uiStates.values.any { it == UiState.PLACEHOLDER }
}

fun addPlaceholderBlocksAfterRefactoring(placeholderModels: List<PageViewModel<T>>) {
    synchronized(lock) {
        placeholderModels.forEach {
            // Each placeholder is keyed by pageId and carries the model's fallbackContent.
            deferredBlocks[it.pageId] = LayoutRequest(
                it.pageId,
                it.fallbackContent,
                UiState.PLACEHOLDER
            )
        }
        // The placeholders are applied at once, then updates pause so later requests wait in
        // deferredBlocks until startAfterRefactoring.
        rebuildNow()
        pauseLayoutUpdates()
    }
}

fun startAfterRefactoring() {
    layoutDeferred = false
    // Resumes scheduling; anything queued during the pause is rebuilt after one debounce period.
    if (hasPendingBlocks()) {
        scheduleRebuild()
    }
}

/* PLACEHOLDER BLOCKS MANAGEMENT */

private fun hasPendingBlocks() = !layoutDeferred && deferredBlocks.isNotEmpty()

private fun moveBlocksToContentState() {
    deferredBlocks.forEach {
        // Existing ids keep their map position and new ids are appended, which places new blocks
        // after earlier ones.
        uiStates[it.key] = it.value.uiState
        contents[it.key] = it.value.content
    }
    deferredBlocks.clear()
}

private fun collectBlockSpecsForLayout(): List<BlockSpec> {
    val newSpecs = mutableListOf<BlockSpec>()
    // Мы перебираем uiStates, чтобы понять, какие блоки ДОЛЖНЫ быть видны
    uiStates.forEach { (blockId, uiState) ->
        val viewModel = viewModels[blockId]
        if (viewModel != null) {
            when (uiState) {
                UiState.PLACEHOLDER, UiState.CONTENT -> {
                    // Records the block's position in the new spec list; GONE blocks and ids
                    // without a view model get no slot.
                    viewModel.currentIndex = newSpecs.size
                    newSpecs.add(viewModel.spec)
                }

                UiState.GONE -> {
                    // Блок скрыт, ничего не делаем
                }
            }
        }
    }
    return newSpecs
}

private fun rebuildLayout() {
    synchronized(lock) {

        moveBlocksToContentState()

        // 1. Собираем весь непустой контент
        val newContent = contents
            .values
            .filterNotNull()
            .toMutableList()

        // 2. Ограничиваем плейсхолдеры
        var excessPlaceholders = countExcessPlaceholders(uiStates.values.toList())
        // Drops the excess from the end of the content list, so 2 excess with 5 items leaves 3;
        // removeLastOrNull leaves an empty list unchanged.
        while (excessPlaceholders > 0) {
            newContent.removeLastOrNull()
            excessPlaceholders--
        }

        val newSpecs = collectBlockSpecsForLayout()


        logger.i { "New layout state: $uiStates" }

        // Атомарно обновляем контент
        var currentState: LayoutState<T>
        // Retries the compare-and-set until the new snapshot replaces the one just read.
        do {
            currentState = layoutState.value
            val newVersion = currentState.version + 1
            val hasSuccessfulContent = uiStates.values.any { it == UiState.CONTENT }

            if (layoutState.compareAndSet(
                    currentState, currentState.copy(
                        version = newVersion,
                        blocks = newContent,
                        specs = newSpecs,
                        hasContent = hasSuccessfulContent,
                    )
                )
            ) {
                break
            }
        } while (true)
    }
}

fun applyViewModels(
specs: List<BlockSpec>,
reuseViewModels: Boolean
):List<PageViewModel<T>> = synchronized(lock) {

    // 1. Создаем или берем из кэша новые VM
    val newViewModels = mutableMapOf<String, PageViewModel<T>>()
    specs.forEach { spec ->
        val newViewModel = if (reuseViewModels) {
            // Пытаемся получить из кэша
            this.viewModels[spec.id] ?: viewModelFactory(spec)
        } else {
            viewModelFactory(spec)
        }
        if (newViewModel != null) {
            newViewModels[spec.id] = newViewModel
        }
    }

    // 2. Очищаем старые, больше не нужные VM
    // (Те, что есть в viewModels, но нет в newViewModels)
    val oldKeys = viewModels.keys.toSet()
    if (oldKeys.isNotEmpty()) {
        val newKeys = newViewModels.keys
        oldKeys.forEach { blockId ->
            if (blockId !in newKeys) {
                viewModels[blockId]?.dispose()
                uiStates.remove(blockId)
                contents.remove(blockId)
                deferredBlocks.remove(blockId)
            }
        }
    }

    // 3. Заменяем VM во внутреннем состоянии
    viewModels = newViewModels
    newViewModels.forEach { (blockId, viewModel) ->
        uiStates[blockId] = if (viewModel.currentState() is ViewState.Content<*>) UiState.CONTENT else UiState.GONE
        contents[blockId] = viewModel.content
    }

    rebuildLayout()

    // View models come back in the order their ids first appear in specs.
    return@synchronized newViewModels.values.toList()
}


fun getViewBuilder(spec: BlockSpec): PageViewModel<T>? {
    // Null when no view model is registered for spec.id.
    return viewModels[spec.id]
}

fun getNonIdleViewModels(): List<PageViewModel<T>> {
    val result = mutableListOf<PageViewModel<T>>()
    synchronized(lock) {
        viewModels.values.forEach { viewModel ->
            if (viewModel.currentState() != ViewState.Initialized) {
                result.add(viewModel)
            }
        }
    }
    return result.toList()
}

/**
 * Counts view models that currently expose non-null content.
 */
fun countLoadedBlocks(): Int = synchronized(lock) { viewModels.values.count { it.content != null } }

private fun scheduleRebuild() {
    logger.i { "Scheduling layout request in $rebuildDebounceMs ms" }
    rebuildJob?.cancel()
    // Debounce: each call cancels the previous job, so three requests 100 ms apart with a 300 ms
    // delay end in one rebuild 300 ms after the last; isActive skips the rebuild if the job was
    // cancelled after the delay.
    rebuildJob = coroutineScope.launch {
        delay(rebuildDebounceMs)
        if (isActive) rebuildLayout()
    }
}

/**
 * Skips trailing GONE, then counts PLACEHOLDER states back to the nearest CONTENT; once a GONE
 * appears in between, earlier placeholders stop counting. With maxPlaceholders 1, [CONTENT,
 * PLACEHOLDER, PLACEHOLDER, PLACEHOLDER, GONE] counts 3 and returns 2, while [CONTENT,
 * PLACEHOLDER, GONE, PLACEHOLDER, PLACEHOLDER] counts 2 and returns 1.
 */
private fun countExcessPlaceholders(states: List<UiState>): Int {
    // Лишние плейсхолдеры убираем, только если уже есть контент
    val hasContent = states.any { it == UiState.CONTENT }

    var placeholders = 0
    var foundContentAfterPlaceholder = false
    // Идем с конца списка, чтобы игнорировать GONE в "хвосте"
    var lastRelevantIndex = states.size - 1
    while (lastRelevantIndex >= 0 && states[lastRelevantIndex] == UiState.GONE) {
        lastRelevantIndex--
    }

    for (i in lastRelevantIndex downTo 0) {
        when (states[i]) {
            UiState.PLACEHOLDER -> {
                if (!foundContentAfterPlaceholder) {
                    placeholders++
                }
            }

            UiState.CONTENT -> {
                foundContentAfterPlaceholder = true
                break // Дальше проверять не нужно
            }

            UiState.GONE -> {
                // GONE в середине, просто идем дальше, но уже считаем, что был контент
                foundContentAfterPlaceholder = true
            }
        }
    }

    // Основное правило: если мы перешли с плейсхолдеров на контент,
    // значит, последние плейсхолдеры нужно удалить с экрана.
    return if (placeholders > maxPlaceholders && hasContent) {
        placeholders - maxPlaceholders
    } else {
        // No trimming when the count is within maxPlaceholders or no block is in CONTENT state
        // yet, so a page made only of placeholders stays whole.
        0
    }
}
}
