// Part of the Fetch stand-in (see Fetch): told of a download's progress and end, on the main thread.
package com.tonyodev.fetch2;

public interface FetchListener {
    void onProgress(Request request, long downloadedBytes, long totalBytes);

    void onCompleted(Request request);

    void onError(Request request, Throwable error);
}
