// Stand-in for TalkingData's analytics SDK (TCAgent, served by no registry here): it keeps the
// pages shown and the events sent in memory, in order, where the SDK would send them to its service.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TCAgent {
    /** One record: "page_start", "page_end" or "event", with its name, label and parameters. */
    public static final class Record {
        public final String kind;
        public final String name;
        public final String label;
        public final Map<String, Object> params;

        Record(String kind, String name, String label, Map<String, Object> params) {
            this.kind = kind;
            this.name = name;
            this.label = label;
            this.params = params;
        }
    }

    private static final List<Record> records = Collections.synchronizedList(new ArrayList<>());

    private TCAgent() {
    }

    public static void onPageStart(Context context, String pageName) {
        records.add(new Record("page_start", pageName, null, Collections.emptyMap()));
    }

    public static void onPageEnd(Context context, String pageName) {
        records.add(new Record("page_end", pageName, null, Collections.emptyMap()));
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        records.add(new Record("event", eventId, label, params == null ? Collections.emptyMap() : new HashMap<>(params)));
    }

    /** What was recorded so far, oldest first. */
    public static List<Record> records() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }
}
