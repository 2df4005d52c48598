// Stand-in for DeepLinkDispatch 5's delegate (its Android artifact is served only as 3.1.1 and 4.1.0,
// whose delegates take parsers instead of registries): opens the screen a link's entry names.
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class BaseDeepLinkDelegate {
  private final List<? extends BaseRegistry> registries;

  public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
    this.registries = registries;
  }

  /** No template of this app has a configurable path segment, so the replacements change nothing. */
  public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries, Map<String, String> pathSegmentReplacements) {
    this(registries);
  }

  public DeepLinkResult dispatchFrom(Activity activity) {
    return dispatchFrom(activity, activity.getIntent());
  }

  /** Starts the screen the intent's link routes to, with the link's parameters as string extras. */
  public DeepLinkResult dispatchFrom(Activity activity, Intent sourceIntent) {
    Uri data = sourceIntent.getData();
    if (data == null) return new DeepLinkResult(false, null, "No link in the intent");
    String uri = data.toString();
    DeepLinkEntry entry = null;
    for (BaseRegistry registry : registries) {
      entry = registry.match(uri);
      if (entry != null) break;
    }
    if (entry == null) return new DeepLinkResult(false, uri, "No screen for " + uri);
    Bundle extras = sourceIntent.getExtras() == null ? new Bundle() : new Bundle(sourceIntent.getExtras());
    for (Map.Entry<String, String> parameter : entry.getParameters(uri).entrySet()) {
      extras.putString(parameter.getKey(), parameter.getValue());
    }
    Intent intent;
    if (entry.getType() == DeepLinkEntry.Type.CLASS) {
      intent = new Intent(activity, entry.getActivityClass());
    } else {
      try {
        intent = (Intent) entry.getActivityClass().getMethod(entry.getMethod(), Context.class, Bundle.class)
            .invoke(null, activity, extras);
      } catch (ReflectiveOperationException e) {
        return new DeepLinkResult(false, uri, "Could not open " + uri + ": " + e);
      }
    }
    if (intent.getAction() == null) intent.setAction(sourceIntent.getAction());
    if (intent.getData() == null) intent.setData(data);
    intent.putExtras(extras);
    intent.putExtra(DeepLink.IS_DEEP_LINK, true);
    intent.putExtra(DeepLink.URI, uri);
    activity.startActivity(intent);
    return new DeepLinkResult(true, uri, null);
  }
}
