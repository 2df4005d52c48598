/*
 * Another PostVO.Type table built the same way: Image gives 1, Video gives 2, and every remaining
 * ordinal gives the array default 0.
 */
package app.dynamic.presenter;

import com.fenrazo.repository.vo.PostVO;

/**
 * Second ordinal lookup table for switches over {@link PostVO.Type}.
 */
public final class PostTypeMapAlt {
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type = new int[PostVO.Type.values().length];

    static {
        $SwitchMap$com$lean$repository$vo$PostVO$Type[PostVO.Type.Image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[PostVO.Type.Video.ordinal()] = 2;
    }
}
