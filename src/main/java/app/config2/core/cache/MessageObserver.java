package app.config2.core.cache;

/**
 * Told of each change to an ObservableCache it is registered with, on the main thread: the
 * operation, and where it happened (for MOVE, from and to; else the first position and the count).
 */
public interface MessageObserver {
    enum UpdateOperation { REFRESH, INSERT, DELETE, MOVE, UPDATE }

    void onChanged(UpdateOperation operation, int start, int count);
}
