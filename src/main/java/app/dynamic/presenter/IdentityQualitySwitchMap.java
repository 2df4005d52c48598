/*
 * Fills six ordinal-indexed tables in its static initializer, covering Identity, SharePlatform and
 * PostVO.Video.Quality. Three Identity tables and two Quality tables repeat a mapping, one table
 * per switch that reads it. The locals artist, p480, p720, p1080 and other hold the constants used
 * in more than one table. Any ordinal that is not written stays 0.
 */
package app.dynamic.presenter;

import app.share.SharePlatform;
import com.fenrazo.repository.vo.PostVO;
import com.fenrazo.repository.vo.emuns.Identity;

/**
 * Ordinal lookup tables for switches over {@link Identity},
 * {@link SharePlatform} and {@link PostVO.Video.Quality}.
 */
public final class IdentityQualitySwitchMap {
    /**
     * The first Identity table numbers Artist 1 and OfficialFan 2. The two later Identity tables
     * number only Artist, so OfficialFan reads 0 there.
     */
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity = new int[Identity.values().length];
    public static final int[] $SwitchMap$app$share$SharePlatform;
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity$;
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality;
    public static final int[] $SwitchMap$com$lean$repository$vo$emuns$Identity$$;
    public static final int[] $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality$;

    static {
        Identity artist = Identity.Artist;
        $SwitchMap$com$lean$repository$vo$emuns$Identity[artist.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$emuns$Identity[Identity.OfficialFan.ordinal()] = 2;
        // The eight share platforms, Weibo through Facebook, get 1 to 8 in the order these lines
        // list them. For example, QQ reads 4 and Line reads 6.
        $SwitchMap$app$share$SharePlatform = new int[SharePlatform.values().length];
        $SwitchMap$app$share$SharePlatform[SharePlatform.Weibo.ordinal()] = 1;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Wechat.ordinal()] = 2;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Moment.ordinal()] = 3;
        $SwitchMap$app$share$SharePlatform[SharePlatform.QQ.ordinal()] = 4;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Zone.ordinal()] = 5;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Line.ordinal()] = 6;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Instagram.ordinal()] = 7;
        $SwitchMap$app$share$SharePlatform[SharePlatform.Facebook.ordinal()] = 8;
        // Like the last Identity table, this one sets only Artist to 1.
        $SwitchMap$com$lean$repository$vo$emuns$Identity$ = new int[Identity.values().length];
        $SwitchMap$com$lean$repository$vo$emuns$Identity$[artist.ordinal()] = 1;
        // P480 gives 1, P720 gives 2, P1080 gives 3 and Other gives 4, and the later Quality table
        // repeats these numbers exactly.
        $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality = new int[PostVO.Video.Quality.values().length];
        PostVO.Video.Quality p480 = PostVO.Video.Quality.P480;
        $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality[p480.ordinal()] = 1;
        PostVO.Video.Quality p720 = PostVO.Video.Quality.P720;
        $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality[p720.ordinal()] = 2;
        PostVO.Video.Quality p1080 = PostVO.Video.Quality.P1080;
        $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality[p1080.ordinal()] = 3;
        PostVO.Video.Quality other = PostVO.Video.Quality.Other;
        $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality[other.ordinal()] = 4;
        $SwitchMap$com$lean$repository$vo$emuns$Identity$$ = new int[Identity.values().length];
        $SwitchMap$com$lean$repository$vo$emuns$Identity$$[artist.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality$ = new int[PostVO.Video.Quality.values().length];
        $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality$[p480.ordinal()] = 1;
        $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality$[p720.ordinal()] = 2;
        $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality$[p1080.ordinal()] = 3;
        $SwitchMap$com$lean$repository$vo$PostVO$Video$Quality$[other.ordinal()] = 4;
    }
}
