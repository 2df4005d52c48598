/*
 * Fills two Status tables in the static initializer. The first numbers SUCCESS 1, FAILURE 2 and
 * LOADING 3. The second reuses the SUCCESS and FAILURE numbers held in locals.
 */
package app.network.statusorder;

import com.fenrazo.repository.network.Status;

/**
 * Ordinal lookup tables for two switches over {@link Status}; the second one
 * covers only SUCCESS and FAILURE.
 */
public final class StatusOrderMapAlt {
    public static final int[] $SwitchMap$com$lean$repository$network$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$lean$repository$network$Status$;

    static {
        Status success = Status.SUCCESS;
        $SwitchMap$com$lean$repository$network$Status[success.ordinal()] = 1;
        Status failure = Status.FAILURE;
        $SwitchMap$com$lean$repository$network$Status[failure.ordinal()] = 2;
        $SwitchMap$com$lean$repository$network$Status[Status.LOADING.ordinal()] = 3;
        // LOADING is never written here, so it reads 0 in this table while reading 3 in the first
        // one.
        $SwitchMap$com$lean$repository$network$Status$ = new int[Status.values().length];
        $SwitchMap$com$lean$repository$network$Status$[success.ordinal()] = 1;
        $SwitchMap$com$lean$repository$network$Status$[failure.ordinal()] = 2;
    }
}
