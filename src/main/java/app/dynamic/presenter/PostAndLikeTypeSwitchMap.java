/*
 * Holds three tables indexed by ordinal. Two give PostVO.Type Image 1 and Video 2, and one gives
 * LikeVO.Type Post 1, Comment 2 and Unknown 3. A constant not listed reads 0, so any other type
 * falls outside these numbers. All three tables are filled once, when the class initialises.
 */
package app.dynamic.presenter;

import com.fenrazo.repository.vo.LikeVO;
import com.fenrazo.repository.vo.PostVO;

// Ordinal lookup tables used by switch statements over PostVO.Type and LikeVO.Type.
public final class PostAndLikeTypeSwitchMap {
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type = new int[PostVO.Type.values().length];
    public static final int[] $SwitchMap$com$lean$repository$vo$LikeVO$Type;
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type$;

    static {
        PostVO.Type image = PostVO.Type.Image;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[image.ordinal()] = 1;
        PostVO.Type video = PostVO.Type.Video;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[video.ordinal()] = 2;
        // This table is sized from LikeVO.Type, not PostVO.Type. Indexing it with a post type's
        // ordinal would read an unrelated slot, or run past the end if that ordinal is larger.
        $SwitchMap$com$lean$repository$vo$LikeVO$Type = new int[LikeVO.Type.values().length];
        $SwitchMap$com$lean$repository$vo$LikeVO$Type[LikeVO.Type.Post.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$LikeVO$Type[LikeVO.Type.Comment.ordinal()] = 2;
        $SwitchMap$com$lean$repository$vo$LikeVO$Type[LikeVO.Type.Unknown.ordinal()] = 3;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$ = new int[PostVO.Type.values().length];
        $SwitchMap$com$lean$repository$vo$PostVO$Type$[image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$[video.ordinal()] = 2;
    }
}
