/*
 * Builds a card specification for the current device type and card state during composition, with
 * subclasses supplying the phone and tablet variants. rememberSpecs keeps the built value in a
 * MutableState, keyed on deviceType and cardState.
 */
package hero

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Base factory for component specifications
 */
abstract class HeroUiComponentSpecsFactory<T : ComponentSpecs>(private val layoutConfig: DeviceType2) {

    protected abstract val deviceType: DeviceType2

    @Composable
    fun rememberSpecs(cardState: CardState): MutableState<T> {
        // When either key changes, the block reruns and a fresh state holder replaces the old one,
        // dropping any writes made to it.
        return remember(deviceType, cardState) {
            mutableStateOf(
                when (deviceType) {
                    DeviceType2.Phone -> createPhoneSpecs(cardState)
                    DeviceType2.Tablet -> createTabletSpecs(cardState)
                }
            )
        }
    }

    protected abstract fun createPhoneSpecs(cardState: CardState): T
    protected abstract fun createTabletSpecs(cardState: CardState): T
}
