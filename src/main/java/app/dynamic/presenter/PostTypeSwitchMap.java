package app.dynamic.presenter;

import com.fenrazo.repository.vo.PostVO;

// Ordinal lookup table used by switch statements over PostVO.Type.
public final class PostTypeSwitchMap {
    /**
     * Image maps to 1 and Video to 2. Every other PostVO.Type stays 0.
     */
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type = new int[PostVO.Type.values().length];

    static {
        $SwitchMap$com$lean$repository$vo$PostVO$Type[PostVO.Type.Image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[PostVO.Type.Video.ordinal()] = 2;
    }
}
