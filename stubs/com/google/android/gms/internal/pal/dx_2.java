// Stand-in for a minified name of the ad SDK's internals (not served): a thread-factory builder, handed on
// to Guava's ThreadFactoryBuilder. a(format) sets the name format ("name-%d"), b() builds the factory.
package com.google.android.gms.internal.pal;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import java.util.concurrent.ThreadFactory;

public final class dx_2 {
  private final ThreadFactoryBuilder builder = new ThreadFactoryBuilder();

  public dx_2 a(String nameFormat) {
    builder.setNameFormat(nameFormat);
    return this;
  }

  public ThreadFactory b() {
    return builder.build();
  }
}
