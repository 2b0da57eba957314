/*
 * Holds an optional label and value pair, built through Builder, and writes each one to a Bundle
 * only when it is non-empty.
 */
package app.tracking.event;

import android.os.Bundle;
import android.text.TextUtils;

public final class Entry {
  private final String label;
  private final String value;

  public static final class Builder {
    private String label;
    private String value;

    public Builder setLabel(String value) {
      label = value;
      return this;
    }

    public Builder setValue(String value) {
      this.value = value;
      return this;
    }

    public Entry build() {
      return new Entry(this);
    }

  }

  private Entry(Builder builder) {
    label = builder.label;
    value = builder.value;
  }

  public Bundle toBundle() {
    final Bundle result = new Bundle();
    // TextUtils.isEmpty treats null and "" alike, so both leave the key out; an Entry with neither
    // field set yields an empty Bundle.
    if (!TextUtils.isEmpty(label)) {
      result.putString("A", label);
    }
    if (!TextUtils.isEmpty(value)) {
      result.putString("B", value);
    }
    return result;
  }
}
