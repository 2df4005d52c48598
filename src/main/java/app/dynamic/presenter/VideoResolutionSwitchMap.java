/*
 * Maps ExportResolution ordinals to case numbers: P_1080 is 1, P_720 is 2 and P_480 is 3. Any
 * other constant reads 0, and the table is sized from values() so each constant has an index.
 */
package app.dynamic.presenter;

import app.video.export.ExportResolution;

/**
 * Ordinal lookup table for switches over {@link ExportResolution}.
 */
public final class VideoResolutionSwitchMap {
    public static final int[] $SwitchMap$app$video$export$ExportResolution = new int[ExportResolution.values().length];

    static {
        $SwitchMap$app$video$export$ExportResolution[ExportResolution.P_1080.ordinal()] = 1;
        $SwitchMap$app$video$export$ExportResolution[ExportResolution.P_720.ordinal()] = 2;
        $SwitchMap$app$video$export$ExportResolution[ExportResolution.P_480.ordinal()] = 3;
    }
}
