/*
 * Collects header fields for Header2. List and key input go to a p_2 instance, and items go to a
 * list builder. Lombok's @Getter gives package-level read access to every field, and Header2's
 * constructor reads the fields through it.
 */
package app.tracking.event;

import com.google.common.collect.ImmutableList;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;

import ml.c_2;
import ml.e_2;
import ml.p_2;

@Getter(AccessLevel.PACKAGE)
public final class HeaderBuilder {
  private final p_2 base = new p_2();
  private final ImmutableList.Builder<c_2> items = ImmutableList.builder();
  private String headerKind;
  private String headerLabel;
  private Long headerId;
  private Long headerSize;
  private int headerType;

  public final HeaderBuilder addHeaders(List<e_2> list) {
    base.a(list);
    return this;
  }

  public final HeaderBuilder addHeaderKey(String key) {
    base.b(key);
    return this;
  }

  /**
   * Boxing into a Long lets Header2 tell a set id from an unset null.
   */
  public final HeaderBuilder setHeaderId(long value) {
    headerId = value;
    return this;
  }

  public final HeaderBuilder setHeaderSize(long value) {
    headerSize = value;
    return this;
  }

  public final HeaderBuilder setHeaderLabel(String value) {
    headerLabel = value;
    return this;
  }

  public final HeaderBuilder setHeaderType(int value) {
    headerType = value;
    return this;
  }
}
