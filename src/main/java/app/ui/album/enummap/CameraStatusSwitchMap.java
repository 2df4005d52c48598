/*
 * Maps CameraActivity.Status ordinals to the case numbers 1 to 4, in the order STATUS_NONE,
 * STATUS_CAMERA_BACK, STATUS_CAMERA_FRONT, STATUS_PICTURE. The table is sized from values(), so
 * each status has an entry, and any status not listed reads 0.
 */
package app.ui.album.enummap;

import com.fenrazo.hoook.ui.album.CameraActivity;

/**
 * Ordinal lookup table for switches over {@link CameraActivity.Status}.
 */
public final class CameraStatusSwitchMap {
    public static final int[] $SwitchMap$com$lean$hoook$ui$album$CameraActivity$Status = new int[CameraActivity.Status.values().length];

    static {
        $SwitchMap$com$lean$hoook$ui$album$CameraActivity$Status[CameraActivity.Status.STATUS_NONE.ordinal()] = 1;
        $SwitchMap$com$lean$hoook$ui$album$CameraActivity$Status[CameraActivity.Status.STATUS_CAMERA_BACK.ordinal()] = 2;
        $SwitchMap$com$lean$hoook$ui$album$CameraActivity$Status[CameraActivity.Status.STATUS_CAMERA_FRONT.ordinal()] = 3;
        $SwitchMap$com$lean$hoook$ui$album$CameraActivity$Status[CameraActivity.Status.STATUS_PICTURE.ordinal()] = 4;
    }
}
