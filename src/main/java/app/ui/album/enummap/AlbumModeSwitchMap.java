/*
 * Maps AlbumActivity.Source ordinals to case numbers: ALL is 1, SCREENSHOT is 2 and HOOOK is 3.
 * The table is filled once, when the class is first used, and any source not listed reads 0.
 */
package app.ui.album.enummap;

import com.fenrazo.hoook.ui.album.AlbumActivity;

/**
 * Ordinal lookup table for switches over {@link AlbumActivity.Source}.
 */
public final class AlbumModeSwitchMap {
    public static final int[] $SwitchMap$com$lean$hoook$ui$album$AlbumActivity$Source = new int[AlbumActivity.Source.values().length];

    static {
        $SwitchMap$com$lean$hoook$ui$album$AlbumActivity$Source[AlbumActivity.Source.ALL.ordinal()] = 1;
        $SwitchMap$com$lean$hoook$ui$album$AlbumActivity$Source[AlbumActivity.Source.SCREENSHOT.ordinal()] = 2;
        $SwitchMap$com$lean$hoook$ui$album$AlbumActivity$Source[AlbumActivity.Source.HOOOK.ordinal()] = 3;
    }
}
