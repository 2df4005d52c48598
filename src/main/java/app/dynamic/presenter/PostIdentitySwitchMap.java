/*
 * Maps three enums to case numbers by ordinal: PostVO.Type in two identical tables, plus Identity
 * and SharePlatform. Each table is allocated to its enum's full length and starts all zero, so
 * only the listed constants get a nonzero number. The image and video locals are read once and
 * reused for the last table.
 */
package app.dynamic.presenter;

import app.share.SharePlatform;
import com.fenrazo.repository.vo.PostVO;
import com.fenrazo.repository.vo.emuns.Identity;

// Ordinal lookup tables used by switch statements over these enums.
public final class PostIdentitySwitchMap {
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type = new int[PostVO.Type.values().length];
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity;
    public static final int[] $SwitchMap$app$share$SharePlatform;
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Type$;

    static {
        PostVO.Type image = PostVO.Type.Image;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[image.ordinal()] = 1;
        PostVO.Type video = PostVO.Type.Video;
        $SwitchMap$com$lean$repository$vo$PostVO$Type[video.ordinal()] = 2;
        // Only Artist (1) and OfficialFan (2) are numbered here, and any other Identity reads 0.
        $SwitchMap$com$lean$repository$vo$emuns$Identity = new int[Identity.values().length];
        $SwitchMap$com$lean$repository$vo$emuns$Identity[Identity.Artist.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$emuns$Identity[Identity.OfficialFan.ordinal()] = 2;
        // Eight platforms get the numbers 1 to 8 in listing order, for example Weibo 1 and
        // Facebook 8. A platform that is in the enum but not listed below reads 0.
        $SwitchMap$app$share$SharePlatform = new int[SharePlatform.values().length];
        $SwitchMap$app$share$SharePlatform[SharePlatform.Weibo.ordinal()] = 1;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Wechat.ordinal()] = 2;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Moment.ordinal()] = 3;
        $SwitchMap$app$share$SharePlatform[SharePlatform.QQ.ordinal()] = 4;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Zone.ordinal()] = 5;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Line.ordinal()] = 6;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Instagram.ordinal()] = 7;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Facebook.ordinal()] = 8;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$ = new int[PostVO.Type.values().length];
        $SwitchMap$com$lean$repository$vo$PostVO$Type$[image.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Type$[video.ordinal()] = 2;
    }
}
