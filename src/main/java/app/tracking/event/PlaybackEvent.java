/*
 * Builds an immutable tracking event and writes it into a Bundle, using the same Builder,
 * HeaderBuilder and Header2 path as ClipEvent. build copies every list builder into an
 * ImmutableList and the header builder into a Header2. b adds to the superclass Bundle the header,
 * optional URIs, tags, entries and items under the keys ClipEvent uses. It then always writes
 * enabled, timestamp and duration, and writes the text fields and the muted flag only when they
 * are non-null.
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

public final class PlaybackEvent extends d_2 {
  private final Header2 header;
  private final Uri primaryUri;
  private final Uri secondaryUri;
  private final String title;
  private final long duration;
  private final int position;
  private final ImmutableList<String> tags;
  private final ImmutableList<String> legacyTags;
  private final ImmutableList<Entry> entries;
  private final long timestamp;
  private final String category;
  private final String action;
  private final String label;
  private final boolean enabled;
  private final Boolean muted;
  private final ImmutableList<f_2> items;

  public static final class Builder {
    private final HeaderBuilder header = new HeaderBuilder();
    private final ImmutableList.Builder<String> tagsBuilder = ImmutableList.builder();
    private final ImmutableList.Builder<String> legacyTagsBuilder = ImmutableList.builder();
    private final ImmutableList.Builder<Entry> entriesBuilder = ImmutableList.builder();
    private final ImmutableList.Builder<f_2> itemsBuilder = ImmutableList.builder();
    private Uri primaryUri;
    private Uri secondaryUri;
    private String title;
    private String category;
    private String action;
    private String label;
    /**
     * Defaults to Long.MIN_VALUE; b always writes duration under "D", so an event built without
     * setDuration carries that value.
     */
    private long duration = Long.MIN_VALUE;
    /**
     * Unlike ClipEvent, the timestamp here defaults to 0.
     */
    private long timestamp;
    private int position;
    private boolean enabled;
    /**
     * A boxed Boolean lets b leave "N" out while the value is null.
     */
    private Boolean muted;

    public Builder addHeaders(List<e_2> list) {
      header.addHeaders(list);
      return this;
    }

    public Builder addHeaderKey(String key) {
      header.addHeaderKey(key);
      return this;
    }

    public Builder setHeaderId(long id) {
      header.setHeaderId(id);
      return this;
    }

    public Builder setHeaderSize(long size) {
      header.setHeaderSize(size);
      return this;
    }

    public Builder setHeaderLabel(String label) {
      header.setHeaderLabel(label);
      return this;
    }

    public Builder setHeaderType(int type) {
      header.setHeaderType(type);
      return this;
    }

    public Builder setPrimaryUri(Uri primaryUri) {
      this.primaryUri = primaryUri;
      return this;
    }

    /**
     * Tags keep call order and duplicates; Guava's builder throws NullPointerException on a null
     * element.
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
     * Create a PlaybackEvent instance
     *
     * @return The PlaybackEvent instance
     */
    public PlaybackEvent build() {
      // Each build snapshots the current lists, so one Builder can produce several events that do
      // not share later additions.
      return new PlaybackEvent(this);
    }

    public Builder setDuration(long duration) {
      this.duration = duration;
      return this;
    }

    public Builder setPosition(int position) {
      this.position = position;
      return this;
    }

    public Builder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * Stores the decimal text of the int; for example, 42 becomes "42", which b writes under "M".
     */
    public Builder setTitle(int title) {
      this.title = String.valueOf(title);
      return this;
    }

    public Builder setCategory(String category) {
      this.category = category;
      return this;
    }

    public Builder setLabel(String label) {
      this.label = label;
      return this;
    }
  }

  private PlaybackEvent(Builder builder) {
    // Passes 4 to the superclass, where ClipEvent passes 1.
    super(4);
    header = new Header2(builder.header);
    primaryUri = builder.primaryUri;
    secondaryUri = builder.secondaryUri;
    title = builder.title;
    duration = builder.duration;
    position = builder.position;
    tags = builder.tagsBuilder.build();
    legacyTags = builder.legacyTagsBuilder.build();
    entries = builder.entriesBuilder.build();
    timestamp = builder.timestamp;
    category = builder.category;
    action = builder.action;
    label = builder.label;
    enabled = builder.enabled;
    muted = builder.muted;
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
    // position is always written, as 0 when never set.
    result.putInt("E", position);
    if (!tags.isEmpty()) {
      result.putStringArray("G", tags.toArray(new String[0]));
    }
    if (!legacyTags.isEmpty()) {
      result.putStringArray("H", legacyTags.toArray(new String[0]));
    }
    // Entries become child Bundles in list order under "K", and items follow the same way under
    // "L".
    if (!entries.isEmpty()) {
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
    // These three primitives are always present, whether or not they were set.
    result.putBoolean("I", enabled);
    result.putLong("F", timestamp);
    result.putLong("D", duration);
    // Text fields use only a null check, so an empty string is still written, unlike Entry and
    // Header2, which skip empty text.
    if (category != null) {
      result.putString("O", category);
    }
    if (action != null) {
      result.putString("P", action);
    }
    if (label != null) {
      result.putString("Q", label);
    }
    // A null muted leaves "N" out, which keeps unknown apart from false.
    if (muted != null) {
      result.putBoolean("N", muted);
    }
    if (title != null) {
      result.putString("M", title);
    }
    return result;
  }

}
