// Stand-in for DeepLinkDispatch 5's registry base, which no served version fits: the served
// deeplinkdispatch-base 4.1.0 has no registry, and 5.1.0's takes a Set and matches only through the
// generated match index, which the app's registry leaves empty. This one matches the entries' own
// templates, using the served 4.1.0 DeepLinkEntry.
package com.airbnb.deeplinkdispatch;

import java.util.List;

public abstract class BaseRegistry {
  private final List<DeepLinkEntry> entries;

  public BaseRegistry(List<DeepLinkEntry> entries, byte[] matchIndex, String[] pathSegmentReplacementKeys) {
    this.entries = entries;
  }

  /** The first entry whose template the link fits, or null. */
  public DeepLinkEntry match(String uri) {
    for (DeepLinkEntry entry : entries) {
      if (entry.matches(uri)) return entry;
    }
    return null;
  }
}
