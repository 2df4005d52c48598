/*
 * Turns PostDataSource constants into small case numbers. Each table is indexed by a constant's
 * ordinal and holds a number from 1 upward for each constant it lists, and 0 for the rest. Both
 * tables are built once, in the static block.
 */
package app.dynamic.presenter;

import app.mvp.enums.PostDataSource;

// Ordinal lookup tables used by switch statements over RecordType.
public final class FeedActionSwitchMap2 {
    public static final int[] $SwitchMap$app$record$RecordType = new int[PostDataSource.values().length];
    public static final int[] $SwitchMap$app$record$RecordType$;

    static {
        $SwitchMap$app$record$RecordType[PostDataSource.Dynamic.ordinal()] = 1;
        PostDataSource circle = PostDataSource.Circle;
        $SwitchMap$app$record$RecordType[circle.ordinal()] = 2;
        PostDataSource moment = PostDataSource.Moment;
        $SwitchMap$app$record$RecordType[moment.ordinal()] = 3;
        $SwitchMap$app$record$RecordType[PostDataSource.Like.ordinal()] = 4;
        $SwitchMap$app$record$RecordType[PostDataSource.Browse.ordinal()] = 5;
        $SwitchMap$app$record$RecordType[PostDataSource.Chat.ordinal()] = 6;
        $SwitchMap$app$record$RecordType[PostDataSource.CommentHis.ordinal()] = 7;
        // This table numbers the same constants differently. Circle reads 1 here but 2 in the
        // first table, so a switch must read from the table it was built against.
        $SwitchMap$app$record$RecordType$ = new int[PostDataSource.values().length];
        $SwitchMap$app$record$RecordType$[circle.ordinal()] = 1;
        $SwitchMap$app$record$RecordType$[moment.ordinal()] = 2;
    }
}
