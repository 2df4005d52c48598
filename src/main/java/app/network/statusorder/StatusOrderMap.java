/*
 * Builds two Status tables with identical numbering, SUCCESS 1, FAILURE 2 and LOADING 3, each
 * filled once in the static initializer. The three constants are read into locals and reused for
 * the second table. Because each table is sized from Status.values(), any further constant has an
 * index and reads 0.
 */
package app.network.statusorder;

import com.fenrazo.repository.network.Status;

/**
 * Ordinal lookup tables for two switches over {@link Status}.
 */
public final class StatusOrderMap {
    public static final int[] $SwitchMap$com$lean$repository$network$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$lean$repository$network$Status$;

    static {
        Status success = Status.SUCCESS;
        $SwitchMap$com$lean$repository$network$Status[success.ordinal()] = 1;
        Status failure = Status.FAILURE;
        $SwitchMap$com$lean$repository$network$Status[failure.ordinal()] = 2;
        Status loading = Status.LOADING;
        $SwitchMap$com$lean$repository$network$Status[loading.ordinal()] = 3;
        $SwitchMap$com$lean$repository$network$Status$ = new int[Status.values().length];
        $SwitchMap$com$lean$repository$network$Status$[success.ordinal()] = 1;
        $SwitchMap$com$lean$repository$network$Status$[failure.ordinal()] = 2;
        $SwitchMap$com$lean$repository$network$Status$[loading.ordinal()] = 3;
    }
}
