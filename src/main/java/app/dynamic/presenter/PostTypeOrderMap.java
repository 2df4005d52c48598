/*
 * Builds two PostVO.Type tables with identical entries, Image 1 and Video 2, one for each switch
 * that reads them. The Image and Video constants are read once into locals and reused for the
 * second table, and other types read 0.
 */
package app.dynamic.presenter;

import com.fenrazo.repository.vo.PostVO;

/**
 * Ordinal lookup tables for two switches over {@link PostVO.Type}.
 */
public final class PostTypeOrderMap {
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type = new int[PostVO.Type.values().length];
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type$;

    static {
        PostVO.Type image = PostVO.Type.Image;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[image.ordinal()] = 1;
        PostVO.Type video = PostVO.Type.Video;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[video.ordinal()] = 2;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$ = new int[PostVO.Type.values().length];
        $SwitchMap$com$lean$repository$vo$PostVO$Type$[image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$[video.ordinal()] = 2;
    }
}
