/*
 * Maps PostVO.Type ordinals to case numbers: Image is 1 and Video is 2, and any other type is left
 * at 0.
 */
package app.dynamic.presenter;

import com.fenrazo.repository.vo.PostVO;

/**
 * Ordinal lookup table for switches over {@link PostVO.Type}.
 */
public final class PostTypeMap {
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type = new int[PostVO.Type.values().length];

    static {
        $SwitchMap$com$lean$repository$vo$PostVO$Type[PostVO.Type.Image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[PostVO.Type.Video.ordinal()] = 2;
    }
}
