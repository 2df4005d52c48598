// Stand-in for DeepLinkDispatch 5's base Utils (not in the served deeplinkdispatch-base 4.1.0): the one
// member the app's registry calls.
package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

public final class Utils {
  private Utils() {}

  /** The match index that a generated registry stores as strings, as bytes. */
  public static byte[] readMatchIndexFromStrings(String[] strings) {
    StringBuilder joined = new StringBuilder();
    for (String part : strings) joined.append(part);
    return joined.toString().getBytes(StandardCharsets.ISO_8859_1);
  }
}
