/*
 * Builds nine tables indexed by ordinal, five for PostVO.Type and four for Identity, and each is
 * its own array even where the contents match. Every PostVO.Type table gives Image 1 and Video 2.
 * Every Identity table gives only Artist 1 and leaves all other identities at 0. All nine are
 * filled once in the static block.
 */
package app.dynamic.presenter;

import com.fenrazo.repository.vo.PostVO;
import com.fenrazo.repository.vo.emuns.Identity;

// Ordinal lookup tables used by switch statements over PostVO.Type and Identity.
public final class PostTypeIdentitySwitchMap {
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type = new int[PostVO.Type.values().length];
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type$;
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type$$;
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type$$$;
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity;
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type$$$$;
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity$;
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity$$;
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity$$$;

    static {
        // Image and Video are read into locals once and reused for all five PostVO.Type tables.
        PostVO.Type image = PostVO.Type.Image;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[image.ordinal()] = 1;
        PostVO.Type video = PostVO.Type.Video;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[video.ordinal()] = 2;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$ = new int[PostVO.Type.values().length];
        $SwitchMap$com$lean$repository$vo$PostVO$Type$[image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$[video.ordinal()] = 2;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$$ = new int[PostVO.Type.values().length];
        $SwitchMap$com$lean$repository$vo$PostVO$Type$$[image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$$[video.ordinal()] = 2;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$$$ = new int[PostVO.Type.values().length];
        $SwitchMap$com$lean$repository$vo$PostVO$Type$$$[image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$$$[video.ordinal()] = 2;
        // The Identity table is allocated between PostVO.Type tables. The order of allocation has
        // no effect, because each table is written only after its own new int[].
        $SwitchMap$com$lean$repository$vo$emuns$Identity = new int[Identity.values().length];
        // Artist is the only Identity numbered in any of the four Identity tables. A switch over
        // them can therefore single out Artist, while every other identity reads 0.
        Identity artist = Identity.Artist;
        $SwitchMap$com$lean$repository$vo$emuns$Identity[artist.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$$$$ = new int[PostVO.Type.values().length];
        $SwitchMap$com$lean$repository$vo$PostVO$Type$$$$[image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$$$$[video.ordinal()] = 2;
        // This is a new array, not an alias of the first Identity table, so each of the last three
        // holds its own entry of Artist 1.
        $SwitchMap$com$lean$repository$vo$emuns$Identity$ = new int[Identity.values().length];
        $SwitchMap$com$lean$repository$vo$emuns$Identity$[artist.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$emuns$Identity$$ = new int[Identity.values().length];
        $SwitchMap$com$lean$repository$vo$emuns$Identity$$[artist.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$emuns$Identity$$$ = new int[Identity.values().length];
        $SwitchMap$com$lean$repository$vo$emuns$Identity$$$[artist.ordinal()] = 1;
    }
}
