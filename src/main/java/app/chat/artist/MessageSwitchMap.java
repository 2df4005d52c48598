/*
 * Builds five int tables, indexed by enum ordinal, that turn MessageType, PostVO.Type and
 * MessageStatus constants into small case numbers. All of them are filled once, in the static
 * initializer, when the class is first used. A constant that is not listed keeps the default 0,
 * which matches no numbered case. Constants used by more than one table are read once into locals
 * and reused.
 */
package app.chat.artist;

import com.fenrazo.repository.vo.PostVO;
import com.fenrazo.repository.vo.emuns.MessageStatus;
import com.fenrazo.repository.vo.emuns.MessageType;

/**
 * Ordinal lookup tables for switches over {@link MessageType},
 * {@link PostVO.Type} and {@link MessageStatus}.
 */
public final class MessageSwitchMap {
    /**
     * In the first MessageType table Text is 1, Custom is 2 and Tips is 3, while Audio, Image,
     * Video and Post read 0.
     */
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$MessageType = new int[MessageType.values().length];
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$MessageType$;
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type;
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type$;
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$MessageStatus;

    static {
        MessageType text = MessageType.Text;
        $SwitchMap$com$lean$repository$vo$emuns$MessageType[text.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$emuns$MessageType[MessageType.Custom.ordinal()] = 2;
        MessageType tips = MessageType.Tips;
        $SwitchMap$com$lean$repository$vo$emuns$MessageType[tips.ordinal()] = 3;
        // The second MessageType table numbers six constants, so one constant can get different
        // numbers: Tips is 3 in the first table but 5 here.
        $SwitchMap$com$lean$repository$vo$emuns$MessageType$ = new int[MessageType.values().length];
        $SwitchMap$com$lean$repository$vo$emuns$MessageType$[text.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$emuns$MessageType$[MessageType.Audio.ordinal()] = 2;
        $SwitchMap$com$lean$repository$vo$emuns$MessageType$[MessageType.Image.ordinal()] = 3;
        $SwitchMap$com$lean$repository$vo$emuns$MessageType$[MessageType.Video.ordinal()] = 4;
        $SwitchMap$com$lean$repository$vo$emuns$MessageType$[tips.ordinal()] = 5;
        $SwitchMap$com$lean$repository$vo$emuns$MessageType$[MessageType.Post.ordinal()] = 6;
        // Both PostVO.Type tables give Image 1 and Video 2.
        $SwitchMap$com$lean$repository$vo$PostVO$Type = new int[PostVO.Type.values().length];
        PostVO.Type image = PostVO.Type.Image;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[image.ordinal()] = 1;
        PostVO.Type video = PostVO.Type.Video;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[video.ordinal()] = 2;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$ = new int[PostVO.Type.values().length];
        $SwitchMap$com$lean$repository$vo$PostVO$Type$[image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$[video.ordinal()] = 2;
        // Only Failure is numbered, so every other MessageStatus ordinal reads 0.
        $SwitchMap$com$lean$repository$vo$emuns$MessageStatus = new int[MessageStatus.values().length];
        $SwitchMap$com$lean$repository$vo$emuns$MessageStatus[MessageStatus.Failure.ordinal()] = 1;
    }
}
