/*
 * Contract for building a ChannelCardUiModel from a Brand2 and a click callback.
 */
package asset

import app.catalog2.Brand2

public abstract interface ChannelCardFactory {
      public abstract fun create(brand: Brand2, onClick: () -> Unit): ChannelCardUiModel
    }
