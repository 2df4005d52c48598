/*
 * Fills four tables indexed by Identity ordinal, each mapping only Artist to 1 and leaving every
 * other Identity at 0. The static initializer creates and fills them in turn. Each of the three
 * blank finals gets its array only there, before any switch can read it.
 */
package app.dynamic.presenter;

import com.fenrazo.repository.vo.emuns.Identity;

/**
 * Ordinal lookup tables for four switches over {@link Identity}.
 */
public final class IdentitySwitchMap {
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity = new int[Identity.values().length];
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity$;
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity$$;
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity$$$;

    static {
        Identity artist = Identity.Artist;
        $SwitchMap$com$lean$repository$vo$emuns$Identity[artist.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$emuns$Identity$ = new int[Identity.values().length];
        $SwitchMap$com$lean$repository$vo$emuns$Identity$[artist.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$emuns$Identity$$ = new int[Identity.values().length];
        $SwitchMap$com$lean$repository$vo$emuns$Identity$$[artist.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$emuns$Identity$$$ = new int[Identity.values().length];
        $SwitchMap$com$lean$repository$vo$emuns$Identity$$$[artist.ordinal()] = 1;
    }
}
