/*
 * Fills two ordinal-indexed tables in its static initializer. The PostVO.Type table maps Image to
 * 1 and Video to 2, and the PostVO.Status table maps Normal, Delete and Unknown to 1, 2 and 3. Any
 * constant left out reads 0.
 */
package app.chat.artist;

import com.fenrazo.repository.vo.PostVO;

/**
 * Ordinal lookup tables for switches over {@link PostVO.Type} and
 * {@link PostVO.Status}.
 */
public final class PostTypeSwitchMap {
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type = new int[PostVO.Type.values().length];
    /**
     * As a blank final, this is created only in the static block, and that happens after the Type
     * table is filled.
     */
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Status;

    static {
        $SwitchMap$com$lean$repository$vo$PostVO$Type[PostVO.Type.Image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[PostVO.Type.Video.ordinal()] = 2;
        $SwitchMap$com$lean$repository$vo$PostVO$Status = new int[PostVO.Status.values().length];
        $SwitchMap$com$lean$repository$vo$PostVO$Status[PostVO.Status.Normal.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Status[PostVO.Status.Delete.ordinal()] = 2;
        $SwitchMap$com$lean$repository$vo$PostVO$Status[PostVO.Status.Unknown.ordinal()] = 3;
    }
}
