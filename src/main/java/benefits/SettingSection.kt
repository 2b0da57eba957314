package benefits

/**
 * One group of the settings list: its items are drawn as one block, with section spacing after it
 * (SettingUiLayout).
 */
data class SettingSection(val items: List<SettingItemUiModel>)
