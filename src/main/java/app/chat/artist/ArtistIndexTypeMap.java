/*
 * Maps each ArtistIndexVO.Type ordinal to a case number: Star gives 1 and Combine gives 2. Any
 * other type keeps the int array default 0, which matches no numbered case.
 */
package app.chat.artist;

import com.fenrazo.repository.vo.ArtistIndexVO;

/**
 * Ordinal lookup table for switches over {@link ArtistIndexVO.Type}.
 */
public final class ArtistIndexTypeMap {
    public static final int[] $SwitchMap$com$lean$repository$vo$ArtistIndexVO$Type = new int[ArtistIndexVO.Type.values().length];

    static {
        $SwitchMap$com$lean$repository$vo$ArtistIndexVO$Type[ArtistIndexVO.Type.Star.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$ArtistIndexVO$Type[ArtistIndexVO.Type.Combine.ordinal()] = 2;
    }
}
