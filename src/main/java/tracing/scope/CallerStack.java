/*
 * Resolves the current scope from a stack of activatable storages, falling back to a per-thread
 * closeable scope, else null.
 */
package tracing.scope;

import ip0.Scope;
import ip0.ScopeStorage;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ti.Listener;

import wi.Config;

public class CallerStack implements ScopeStorage {

  final Deque<Activatable> stack = new LinkedList<>();

  private final Config config;
  final List<Listener> listeners = new CopyOnWriteArrayList<>();

  /**
   * Static, so every CallerStack on a thread sees the same fallback scope.
   */
  final static ThreadLocal<CloseableScope> threadLocalSession = new ThreadLocal<>();

  private final int capacity;

  public CallerStack(int capacity, Config config) {
    this.capacity = capacity;
    this.config = config;
  }

  @Override
  public Scope current() {
    synchronized (stack) {
      // Deque iteration runs head to tail, so the active storage nearest the head wins, even over
      // the thread-local scope.
      for (Activatable activatable : stack) {
        if (activatable.isActive()) {
          return activatable.current();
        }
      }
    }
    CloseableScope threadLocalScope = threadLocalSession.get();
    if (null == threadLocalScope) {
      return null;
    } else {
      return threadLocalScope.currentSpan();
    }
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }
}
