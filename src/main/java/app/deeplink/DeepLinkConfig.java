package app.deeplink;

import com.fenrazo.hoook.deeplink.DeepLinkIntents;
import com.fenrazo.hoook.ui.artist.ChatMessageActivity;
import com.fenrazo.hoook.ui.artist.CombineActivity;
import com.fenrazo.hoook.ui.artist.StarPaymentActivity;
import com.fenrazo.hoook.ui.dynamic.LiveListActivity;
import com.fenrazo.hoook.ui.dynamic.LivePreviewActivity;
import com.fenrazo.hoook.ui.main.MainActivity;
import com.fenrazo.hoook.ui.me.ProfileUpdateActivity;
import com.fenrazo.hoook.ui.order.StarOrderListActivity;

import f.a.b.d_2;

import java.util.Arrays;
import java.util.Collections;

public final class DeepLinkConfig extends f.a.b.b {
  public DeepLinkConfig() {
    super(
      Collections.unmodifiableList(
        Arrays.asList(
          new d_2("demoapp://app.example/live/preview/{KEY_LIVE_ID}", d_2.a.CLASS, LivePreviewActivity.class, null),
          new d_2("demoapp://app.example/main/startChat/{chatId}", d_2.a.METHOD, DeepLinkIntents.class, "intentForChatMessage"),
          new d_2("demoapp://app.example/star/combination/{KEY_COMBINE_ID}", d_2.a.CLASS, CombineActivity.class, null),
          new d_2("demoapp://app.example/star/payment/{KEY_ARTIST_ID}", d_2.a.CLASS, StarPaymentActivity.class, null),
          new d_2("demoapp://app.example/chat/{accId}/{chatId}", d_2.a.CLASS, ChatMessageActivity.class, null),
          new d_2("demoapp://app.example/star/orderList", d_2.a.CLASS, StarOrderListActivity.class, null),
          new d_2("demoapp://app.example/user/nicknameUpdate", d_2.a.CLASS, ProfileUpdateActivity.class, null),
          new d_2("demoapp://app.example/accountConf/{accId}", d_2.a.CLASS, ChatMessageActivity.class, null),
          new d_2("demoapp://app.example/comment/{source}", d_2.a.METHOD, DeepLinkIntents.class, "intentForCommentHis"),
          new d_2("demoapp://app.example/like/{source}", d_2.a.METHOD, DeepLinkIntents.class, "intentForLikeHis"),
          new d_2("demoapp://app.example/live/{KEY_LIVE_ID}", d_2.a.CLASS, LiveListActivity.class, null),
          new d_2("demoapp://app.example/main/{position}", d_2.a.CLASS, MainActivity.class, null),
          new d_2("demoapp://app.example/customerService", d_2.a.CLASS, ChatMessageActivity.class, null)
        )
      ),
      f.a.b.x.c.c(new String[]{""}),
      new String[0]
    );
  }
}
