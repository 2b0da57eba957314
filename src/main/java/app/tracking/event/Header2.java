/*
 * Freezes the state of a HeaderBuilder and writes it to a Bundle. The constructor reads the
 * builder through its package-level getters and calls build on the item list, so items added to
 * the builder afterwards are not seen. toBundle always writes the metadata and type, and writes
 * the other fields only when they are present.
 */
package app.tracking.event;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

import ml.c_2;
import ml.r_2;

public final class Header2 {
  private final r_2 metadata;
  private final String headerLabel;
  private final Long headerId;
  private final int headerType;
  private final ImmutableList<c_2> items;
  private final Long headerSize;
  private final String headerKind;

  Header2(HeaderBuilder builder) {
    this.metadata = builder.getBase().c();
    this.headerLabel = builder.getHeaderLabel();
    this.headerId = builder.getHeaderId();
    this.items = builder.getItems().build();
    this.headerSize = builder.getHeaderSize();
    this.headerType = builder.getHeaderType();
    this.headerKind = builder.getHeaderKind();
  }

  /**
   * Writes this header into a Bundle.
   *
   * @return The destination Bundle
   */
  public final Bundle toBundle() {
    final Bundle result = new Bundle();
    result.putBundle("A", metadata.a());
    if (!TextUtils.isEmpty(headerLabel)) {
      result.putString("B", headerLabel);
    }
    // headerId and headerSize are boxed, so a null, never-set value omits "C" or "F" instead of
    // writing zero.
    if (headerId != null) {
      result.putLong("C", headerId);
    }
    if (headerSize != null) {
      result.putLong("F", headerSize);
    }
    // headerType is a primitive int, so it is always written, as 0 when never set.
    result.putInt("D", headerType);
    if (!items.isEmpty()) {
      final ArrayList<Bundle> extras = new ArrayList<>();
      final int size = items.size();
      for (int i = 0; i < size; i++) {
        final c_2 item = items.get(i);
        final Bundle child = item.a();
        extras.add(child);
      }
      result.putParcelableArrayList("E", extras);
    }
    // Null and empty kinds are both left out, since TextUtils.isEmpty covers both.
    if (!TextUtils.isEmpty(headerKind)) {
      result.putString("G", headerKind);
    }
    return result;
  }
}
