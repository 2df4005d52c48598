/*
 * Holds a list with a set of MessageObservers; each change method edits the list, then reports the
 * operation, the first position and the count. A report runs at once on the main thread and is
 * posted there from any other, so observers always hear on the main thread. The loading flag and
 * total count are only stored for callers.
 */
package app.config2.core.cache;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list kept in memory for the screens, which register MessageObservers to hear of each change.
 * It also carries the loading flag and the total count a paged list needs.
 */
public class ObservableCache<T> {
    /**
     * getList hands out this list itself, so edits made through it send no report.
     */
    protected final List<T> list = new ArrayList<>();
    /**
     * A copy-on-write list lets an observer unregister while a report loops over the observers.
     */
    private final List<MessageObserver> callbacks = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loading;
    private int totalCount;

    public List<T> getList() {
        return list;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void registerCallback(MessageObserver observer) {
        // An observer added twice is kept once, so it hears each change once.
        if (!callbacks.contains(observer)) {
            callbacks.add(observer);
        }
    }

    public void unregisterCallback(MessageObserver observer) {
        callbacks.remove(observer);
    }

    public void notifyByCallback(MessageObserver.UpdateOperation operation) {
        // Covers the whole list: start 0 and the current size.
        notifyByCallback(operation, 0, list.size());
    }

    public void notifyByCallback(MessageObserver.UpdateOperation operation, int start, int count) {
        Runnable notify = () -> {
            for (MessageObserver observer : callbacks) {
                observer.onChanged(operation, start, count);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            // A posted report runs later, so observers read the list as it is by then.
            main.post(notify);
        }
    }

    public void set(@Nullable List<T> dataList) {
        list.clear();
        // A null list leaves the cache empty, still reported as a refresh.
        if (dataList != null) {
            list.addAll(dataList);
        }
        notifyByCallback(MessageObserver.UpdateOperation.REFRESH);
    }

    /** Replaces the equal item in place; an item not in the list is ignored. */
    public void update(T data) {
        int position = list.indexOf(data);
        if (position == -1) {
            return;
        }
        list.set(position, data);
        notifyByCallback(MessageObserver.UpdateOperation.UPDATE, position, 1);
    }

    public void append(@Nullable T data) {
        append(list.size(), data);
    }

    public void append(@Nullable List<T> dataList) {
        append(list.size(), dataList);
    }

    public void append(int index, @Nullable T data) {
        // A null item changes nothing and sends no report.
        if (data == null) {
            return;
        }
        list.add(index, data);
        notifyByCallback(MessageObserver.UpdateOperation.INSERT, index, 1);
    }

    public void append(int index, @Nullable List<T> dataList) {
        // A null or empty list changes nothing and sends no report.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        list.addAll(index, dataList);
        // Twenty items added at index 0 report INSERT, 0, 20.
        notifyByCallback(MessageObserver.UpdateOperation.INSERT, index, dataList.size());
    }

    public void remove(T data) {
        // Only the first equal item is removed; an item not in the list is ignored.
        int position = list.indexOf(data);
        if (position == -1) {
            return;
        }
        list.remove(position);
        notifyByCallback(MessageObserver.UpdateOperation.DELETE, position, 1);
    }

    public void clear() {
        list.clear();
        // Reported after clearing, so the count is 0.
        notifyByCallback(MessageObserver.UpdateOperation.REFRESH);
    }
}
