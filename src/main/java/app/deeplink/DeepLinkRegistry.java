/*
 * Wraps the single DeepLinkConfig registry in DeepLinkDispatch's delegate, optionally passing an
 * extra string map through to it.
 */
package app.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;
import java.util.Map;

public final class DeepLinkRegistry extends BaseDeepLinkDelegate {
  public DeepLinkRegistry(DeepLinkConfig config) {
    super(Arrays.asList(config));
  }

  public DeepLinkRegistry(DeepLinkConfig config, Map<String, String> legacyLinks) {
    super(Arrays.asList(config), legacyLinks);
  }
}
