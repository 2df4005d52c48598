/*
 * Maps the app's deep link URIs to the screens or intent-building methods that handle them, as a
 * DeepLinkDispatch registry. Each entry pairs a URI template with a target. CLASS entries name an
 * activity to start, and METHOD entries name a static method of DeepLinkIntents that builds what
 * to start. Brace segments are placeholders, and the text they match is passed to the target under
 * the placeholder's name.
 */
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

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;

import java.util.Arrays;
import java.util.Collections;

public final class DeepLinkConfig extends BaseRegistry {
  /**
   * ChatMessageActivity is the target of three templates that carry different parameters (accId
   * and chatId, accId only, or none), so it must cope with either value being absent.
   */
  public DeepLinkConfig() {
    super(
      Collections.unmodifiableList(
        Arrays.asList(
          new DeepLinkEntry("demoapp://app.example/live/preview/{KEY_LIVE_ID}", DeepLinkEntry.Type.CLASS, LivePreviewActivity.class, null),
          new DeepLinkEntry("demoapp://app.example/main/startChat/{chatId}", DeepLinkEntry.Type.METHOD, DeepLinkIntents.class, "intentForChatMessage"),
          new DeepLinkEntry("demoapp://app.example/star/combination/{KEY_COMBINE_ID}", DeepLinkEntry.Type.CLASS, CombineActivity.class, null),
          new DeepLinkEntry("demoapp://app.example/star/payment/{KEY_ARTIST_ID}", DeepLinkEntry.Type.CLASS, StarPaymentActivity.class, null),
          new DeepLinkEntry("demoapp://app.example/chat/{accId}/{chatId}", DeepLinkEntry.Type.CLASS, ChatMessageActivity.class, null),
          new DeepLinkEntry("demoapp://app.example/star/orderList", DeepLinkEntry.Type.CLASS, StarOrderListActivity.class, null),
          new DeepLinkEntry("demoapp://app.example/user/nicknameUpdate", DeepLinkEntry.Type.CLASS, ProfileUpdateActivity.class, null),
          new DeepLinkEntry("demoapp://app.example/accountConf/{accId}", DeepLinkEntry.Type.CLASS, ChatMessageActivity.class, null),
          new DeepLinkEntry("demoapp://app.example/comment/{source}", DeepLinkEntry.Type.METHOD, DeepLinkIntents.class, "intentForCommentHis"),
          new DeepLinkEntry("demoapp://app.example/like/{source}", DeepLinkEntry.Type.METHOD, DeepLinkIntents.class, "intentForLikeHis"),
          new DeepLinkEntry("demoapp://app.example/live/{KEY_LIVE_ID}", DeepLinkEntry.Type.CLASS, LiveListActivity.class, null),
          new DeepLinkEntry("demoapp://app.example/main/{position}", DeepLinkEntry.Type.CLASS, MainActivity.class, null),
          new DeepLinkEntry("demoapp://app.example/customerService", DeepLinkEntry.Type.CLASS, ChatMessageActivity.class, null)
        )
      ),
      Utils.readMatchIndexFromStrings(new String[]{""}),
      new String[0]
    );
  }
}
