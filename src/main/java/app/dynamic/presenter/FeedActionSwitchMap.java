/*
 * Builds two tables indexed by PostDataSource ordinal that give each of seven constants a case
 * number from 1 to 7. The first table numbers Dynamic, Circle, Moment, Like, Browse, Chat and
 * CommentHis in that order. The second keeps the first five numbers but gives CommentHis 6 and
 * Chat 7. Each constant is read once into a local and reused for both tables.
 */
package app.dynamic.presenter;

import app.mvp.enums.PostDataSource;

/**
 * Ordinal lookup tables for two switches over {@link RecordType}; the second
 * one swaps the positions of Chat and CommentHis.
 */
public final class FeedActionSwitchMap {
    /**
     * The length comes from PostDataSource.values(), so every ordinal is a valid index, and any
     * constant beyond the seven listed reads 0.
     */
    public static final int[] $SwitchMap$app$data$record$RecordType = new int[PostDataSource.values().length];
    public static final int[] $SwitchMap$app$data$record$RecordType$;

    static {
        PostDataSource dynamic = PostDataSource.Dynamic;
        $SwitchMap$app$data$record$RecordType[dynamic.ordinal()] = 1;
        PostDataSource circle = PostDataSource.Circle;
        $SwitchMap$app$data$record$RecordType[circle.ordinal()] = 2;
        PostDataSource moment = PostDataSource.Moment;
        $SwitchMap$app$data$record$RecordType[moment.ordinal()] = 3;
        PostDataSource like = PostDataSource.Like;
        $SwitchMap$app$data$record$RecordType[like.ordinal()] = 4;
        PostDataSource browse = PostDataSource.Browse;
        $SwitchMap$app$data$record$RecordType[browse.ordinal()] = 5;
        PostDataSource chat = PostDataSource.Chat;
        $SwitchMap$app$data$record$RecordType[chat.ordinal()] = 6;
        PostDataSource commentHis = PostDataSource.CommentHis;
        $SwitchMap$app$data$record$RecordType[commentHis.ordinal()] = 7;
        // For example, Chat yields 6 from the first table and 7 from this one, so a switch must
        // read the table its case numbers were written against.
        $SwitchMap$app$data$record$RecordType$ = new int[PostDataSource.values().length];
        $SwitchMap$app$data$record$RecordType$[dynamic.ordinal()] = 1;
        $SwitchMap$app$data$record$RecordType$[circle.ordinal()] = 2;
        $SwitchMap$app$data$record$RecordType$[moment.ordinal()] = 3;
        $SwitchMap$app$data$record$RecordType$[like.ordinal()] = 4;
        $SwitchMap$app$data$record$RecordType$[browse.ordinal()] = 5;
        $SwitchMap$app$data$record$RecordType$[commentHis.ordinal()] = 6;
        $SwitchMap$app$data$record$RecordType$[chat.ordinal()] = 7;
    }
}
