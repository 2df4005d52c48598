package app.dynamic.presenter;

import app.data.record.RecordType;

/**
 * Ordinal lookup tables for two switches over {@link RecordType}; the second
 * one swaps the positions of Chat and CommentHis.
 */
public final class FeedActionSwitchMap {
    /**
     * Seven RecordType constants numbered 1 to 7 in listing order; any constant not listed reads
     * 0.
     */
    public static final int[] $SwitchMap$app$data$record$RecordType = new int[RecordType.values().length];
    public static final int[] $SwitchMap$app$data$record$RecordType$;

    static {
        // Locals let both tables index by the same constants.
        RecordType dynamic = RecordType.Dynamic;
        $SwitchMap$app$data$record$RecordType[dynamic.ordinal()] = 1;
        RecordType circle = RecordType.Circle;
        $SwitchMap$app$data$record$RecordType[circle.ordinal()] = 2;
        RecordType moment = RecordType.Moment;
        $SwitchMap$app$data$record$RecordType[moment.ordinal()] = 3;
        RecordType like = RecordType.Like;
        $SwitchMap$app$data$record$RecordType[like.ordinal()] = 4;
        RecordType browse = RecordType.Browse;
        $SwitchMap$app$data$record$RecordType[browse.ordinal()] = 5;
        RecordType chat = RecordType.Chat;
        $SwitchMap$app$data$record$RecordType[chat.ordinal()] = 6;
        RecordType commentHis = RecordType.CommentHis;
        $SwitchMap$app$data$record$RecordType[commentHis.ordinal()] = 7;
        // In this table CommentHis takes 6 and Chat 7, the reverse of the first table; the other
        // five keep their numbers.
        $SwitchMap$app$data$record$RecordType$ = new int[RecordType.values().length];
        $SwitchMap$app$data$record$RecordType$[dynamic.ordinal()] = 1;
        $SwitchMap$app$data$record$RecordType$[circle.ordinal()] = 2;
        $SwitchMap$app$data$record$RecordType$[moment.ordinal()] = 3;
        $SwitchMap$app$data$record$RecordType$[like.ordinal()] = 4;
        $SwitchMap$app$data$record$RecordType$[browse.ordinal()] = 5;
        $SwitchMap$app$data$record$RecordType$[commentHis.ordinal()] = 6;
        $SwitchMap$app$data$record$RecordType$[chat.ordinal()] = 7;
    }
}
