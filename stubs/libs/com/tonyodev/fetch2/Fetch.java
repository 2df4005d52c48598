// Stand-in for Tonyodev's Fetch2 download manager (served by no registry here): it really downloads
// each enqueued request over HTTP to the file the request names, on a thread of its own, and tells
// its listeners of the progress and the end on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Fetch {
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static Fetch getInstance() {
        return new Fetch();
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    public void enqueue(Request request) {
        // Each request gets a thread of its own here, with no queue, concurrency limit, pause,
        // resume or retry, all of which the library has.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                if (connection.getResponseCode() != 200) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLengthLong();
                File file = new File(request.getFile());
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        final long progress = done;
                        // A progress report is posted after every buffer read, where the library
                        // spaces its reports by a set interval.
                        main.post(() -> {
                            for (FetchListener listener : listeners) {
                                listener.onProgress(request, progress, total);
                            }
                        });
                    }
                }
                main.post(() -> {
                    for (FetchListener listener : listeners) {
                        listener.onCompleted(request);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    for (FetchListener listener : listeners) {
                        listener.onError(request, e);
                    }
                });
            }
        }).start();
    }
}
