/*
 * Builds an immutable tracking event and writes it into a Bundle. Callers fill a Builder, which
 * forwards header settings to a HeaderBuilder. build copies each list builder into an
 * ImmutableList and turns the header builder into a Header2. b starts from the superclass Bundle
 * and adds the header bundle, optional URIs, tags, entries and items under single-letter keys,
 * leaving out null values and empty lists.
 */
package app.tracking.event;

import android.net.Uri;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import ml.d_2;
import ml.e_2;
import ml.f_2;

public final class ClipEvent extends d_2 {
  private final Header2 header;
  private final Uri primaryUri;
  private final Uri secondaryUri;
  private final Long duration;
  private final int position;
  private final long timestamp;
  private final ImmutableList<String> tags;
  @Deprecated
  private final ImmutableList<String> legacyTags;
  private final boolean enabled;
  private final ImmutableList<Entry> entries;
  private final ImmutableList<f_2> items;

  public static final class Builder {
    private final HeaderBuilder headerBuilder = new HeaderBuilder();
    private final ImmutableList.Builder<String> tagsBuilder = ImmutableList.builder();
    private final ImmutableList.Builder<String> legacyTagsBuilder = ImmutableList.builder();
    private final ImmutableList.Builder<Entry> entriesBuilder = ImmutableList.builder();
    private final ImmutableList.Builder<f_2> itemsBuilder = ImmutableList.builder();
    private Uri primaryUri;
    private Uri secondaryUri;
    private Long duration;
    private int position;
    /**
     * Defaults to Long.MIN_VALUE, and b always writes it under "F", so an event built without
     * setTimestamp carries that value.
     */
    private long timestamp = Long.MIN_VALUE;
    private boolean enabled;

    /**
     * Header setters forward to the shared HeaderBuilder, so they may be called in any order
     * before build.
     */
    public Builder addHeaders(List<e_2> list) {
      headerBuilder.addHeaders(list);
      return this;
    }

    public Builder addHeaderKey(String key) {
      headerBuilder.addHeaderKey(key);
      return this;
    }

    public Builder setHeaderId(long id) {
      headerBuilder.setHeaderId(id);
      return this;
    }

    public Builder setHeaderSize(long size) {
      headerBuilder.setHeaderSize(size);
      return this;
    }

    public Builder setHeaderLabel(String label) {
      headerBuilder.setHeaderLabel(label);
      return this;
    }

    public Builder setHeaderType(int type) {
      headerBuilder.setHeaderType(type);
      return this;
    }

    public Builder setPrimaryUri(Uri primaryUri) {
      this.primaryUri = primaryUri;
      return this;
    }

    /**
     * Tags accumulate across calls in order, duplicates kept; Guava's builder throws
     * NullPointerException on a null element.
     */
    public Builder addTags(List<String> annotations) {
      tagsBuilder.addAll(annotations);
      return this;
    }
    public Builder addEntry(Entry entry) {
      entriesBuilder.add(entry);
      return this;
    }

    public Builder addItems(List<f_2> impressions) {
      itemsBuilder.addAll(impressions);
      return this;
    }
    /**
     * Create a ClipEvent instance
     *
     * @return The ClipEvent instance
     */
    public ClipEvent build() {
      // Each build call snapshots the current lists, so one Builder can produce several events,
      // and later additions do not reach earlier ones.
      return new ClipEvent(this);
    }

    public Builder setPosition(int position) {
      this.position = position;
      return this;
    }

    public Builder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
  }

  private ClipEvent(Builder builder) {
    // Passes 1 to the superclass, where PlaybackEvent passes 4.
    super(1);
    header = new Header2(builder.headerBuilder);
    primaryUri = builder.primaryUri;
    secondaryUri = builder.secondaryUri;
    duration = builder.duration;
    position = builder.position;
    timestamp = builder.timestamp;
    tags = builder.tagsBuilder.build();
    legacyTags = builder.legacyTagsBuilder.build();
    enabled = builder.enabled;
    entries = builder.entriesBuilder.build();
    items = builder.itemsBuilder.build();
  }

  /** Writes this event into a Bundle. */
  @Override
  public final Bundle b() {
    final Bundle result = super.b();
    result.putBundle("A", header.toBundle());
    if (primaryUri != null) {
      result.putParcelable("B", primaryUri);
    }
    if (secondaryUri != null) {
      result.putParcelable("C", secondaryUri);
    }
    // Boxed Long, so a null duration writes no "D" key rather than a zero.
    if (duration != null) {
      result.putLong("D", duration);
    }
    // position and timestamp are always written, so unset values appear as 0 and Long.MIN_VALUE.
    result.putInt("E", position);
    result.putLong("F", timestamp);
    // Empty lists write no key, so a reader sees the same Bundle for an empty list and an absent
    // one.
    if (!tags.isEmpty()) {
      result.putStringArray("G", tags.toArray(new String[0]));
    }
    if (!legacyTags.isEmpty()) {
      result.putStringArray("H", legacyTags.toArray(new String[0]));
    }
    if (!entries.isEmpty()) {
      // Each Entry becomes a child Bundle in list order; for example, two entries give a
      // two-element list under "K".
      final ArrayList<Bundle> extras = new ArrayList<>();
      final int size = entries.size();
      for (int i = 0; i < size; i++) {
        final Entry entry = entries.get(i);
        final Bundle child = entry.toBundle();
        extras.add(child);
      }
      result.putParcelableArrayList("K", extras);
    }
    if (!items.isEmpty()) {
      final ArrayList<Bundle> extras = new ArrayList<>();
      final int size = items.size();
      for (int i = 0; i < size; i++) {
        final f_2 item = items.get(i);
        final Bundle child = item.a();
        extras.add(child);
      }
      result.putParcelableArrayList("L", extras);
    }
    // enabled is always present, even when false.
    result.putBoolean("I", enabled);
    return result;
  }

}
