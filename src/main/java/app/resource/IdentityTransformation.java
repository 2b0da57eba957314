package app.resource;

import android.content.Context;

import hd.m_2;

import java.security.MessageDigest;

import jd.v_2;

/**
 * A transformation that returns the resource unchanged.
 *
 * @param <T> The type of data contained by the resource.
 */
public final class IdentityTransformation<T> implements m_2<T> {
  /**
   * One shared instance serves every T, since the class holds no state.
   */
  private static final m_2<?> INSTANCE = new IdentityTransformation<>();

  @SuppressWarnings("unchecked")
  public static <T> IdentityTransformation<T> getInstance() {
    // The cast cannot fail at runtime because of erasure, and no method depends on T.
    return (IdentityTransformation<T>) INSTANCE;
  }

  // Adds nothing to the digest.
  @Override
  public void a(MessageDigest messageDigest) {
  }

  // Returns the given resource as-is.
  @Override
  public v_2<T> b(Context context, v_2<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Private so getInstance is the only way to obtain one.
   */
  private IdentityTransformation() {

  }
}
