package ads.pal;

/** Implementation of {@link Runnable} which calls through to fetch task instance method. */
public final class FetchTaskRunner implements Runnable {

  public final NonceManagerImpl target;

  public FetchTaskRunner(NonceManagerImpl target) {
    this.target = target;
  }

  /**
   * Delegates to the static fetch method with the manager captured at construction.
   */
  @Override
  public final void run() {
    NonceManagerImpl.runFetchTask(this.target);
  }
}
