/*
 * Fills a pair of PostVO.Type tables in its static initializer, both numbering Image 1 and Video
 * 2. The two constants are read once into locals and reused for the second table. Any other type
 * reads 0 in both tables.
 */
package app.dynamic.presenter;

import com.fenrazo.repository.vo.PostVO;

/**
 * Another pair of ordinal lookup tables for switches over {@link PostVO.Type}.
 */
public final class PostTypeOrderMapAlt {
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
