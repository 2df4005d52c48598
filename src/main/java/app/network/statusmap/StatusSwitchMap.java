/*
 * Maps Status ordinals to case numbers: SUCCESS is 1, FAILURE is 2 and LOADING is 3. The array
 * length follows Status.values(), so every constant's ordinal is a valid index.
 */
package app.network.statusmap;

import com.fenrazo.repository.network.Status;

/**
 * Ordinal lookup table for switches over {@link Status}.
 */
public final class StatusSwitchMap {
    public static final int[] $SwitchMap$com$lean$repository$network$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$lean$repository$network$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$lean$repository$network$Status[Status.FAILURE.ordinal()] = 2;
        $SwitchMap$com$lean$repository$network$Status[Status.LOADING.ordinal()] = 3;
    }
}
