/*
 * Holds a second table with the same entries: the Star ordinal yields 1 and the Combine ordinal
 * yields 2. Every remaining ArtistIndexVO.Type ordinal stays at 0.
 */
package app.chat.artist;

import com.fenrazo.repository.vo.ArtistIndexVO;

/**
 * Second ordinal lookup table for switches over {@link ArtistIndexVO.Type}.
 */
public final class ArtistIndexTypeMapAlt {
    public static final int[] $SwitchMap$com$lean$repository$vo$ArtistIndexVO$Type = new int[ArtistIndexVO.Type.values().length];

    static {
        $SwitchMap$com$lean$repository$vo$ArtistIndexVO$Type[ArtistIndexVO.Type.Star.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$ArtistIndexVO$Type[ArtistIndexVO.Type.Combine.ordinal()] = 2;
    }
}
