package app.deeplink;

import java.util.Arrays;
import java.util.Map;

public final class DeepLinkRegistry extends f.a.b.a {
  public DeepLinkRegistry(DeepLinkConfig config) {
    super(Arrays.asList(config));
  }

  public DeepLinkRegistry(DeepLinkConfig config, Map<String, String> legacyLinks) {
    super(Arrays.asList(config), legacyLinks);
  }
}
