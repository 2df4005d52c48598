/*
 * Two separate tables over PostVO.Type ordinals, both mapping Image to 1 and Video to 2, while
 * every other type reads 0. They are filled once, when the class initialises.
 */
package app.dynamic.presenter;

import com.fenrazo.repository.vo.PostVO;

// Ordinal lookup tables used by switch statements over PostVO.Type.
public final class PostTypeRetainedSwitchMap {
    /**
     * The table is sized from values().length when the class initialises. A PostVO.Type not listed
     * below still gets a slot, and that slot reads 0.
     */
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
