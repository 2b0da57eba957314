// Stand-in for a minified library name: Glide's Preconditions (d = checkNotNull), handed on to
// com.bumptech.glide.util.Preconditions.
package de;

public final class k_2 {
  private k_2() {}

  public static <T> T d(T arg) {
    return com.bumptech.glide.util.Preconditions.checkNotNull(arg);
  }
}
