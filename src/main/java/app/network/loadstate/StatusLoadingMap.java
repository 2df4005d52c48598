package app.network.loadstate;

import com.fenrazo.repository.network.Status;

/**
 * Ordinal lookup table for switches over {@link Status}, with LOADING ahead
 * of FAILURE.
 */
public final class StatusLoadingMap {
    public static final int[] $SwitchMap$com$lean$repository$network$Status = new int[Status.values().length];

    static {
        // Here LOADING is 2 and FAILURE 3, unlike the SUCCESS, FAILURE, LOADING numbering of the
        // other Status tables.
        $SwitchMap$com$lean$repository$network$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$lean$repository$network$Status[Status.LOADING.ordinal()] = 2;
        $SwitchMap$com$lean$repository$network$Status[Status.FAILURE.ordinal()] = 3;
    }
}
