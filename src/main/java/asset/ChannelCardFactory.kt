package asset

import catalog.Brand

/**
 * Builds one card model per brand. The given onClick affects the model's equality.
 */
public abstract interface ChannelCardFactory {
      public abstract fun create(brand: Brand, onClick: () -> Unit): ChannelCardUiModel
    }
