/*
 * A Glide request manager whose typed requests are all created by its as override, as
 * ImageRequestBuilder instances. Glide's load methods build their request through as, so the load
 * overrides can cast the parent's result and only narrow the return type. Callers can then chain
 * the builder's presets directly.
 */
package app.glide.options;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's request manager, handed out by {@link ImageRequests}: every request it starts is an
 * {@link ImageRequestBuilder}, which carries the app's option presets.
 */
public class ImageRequest extends RequestManager {
  public ImageRequest(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @NonNull
  @CheckResult
  public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Every request path that goes through as, including load's drawable requests, ends here.
    return new ImageRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestBuilder<Drawable> load(@Nullable String string) {
    // The cast holds because super.load builds its builder through the overridden as above.
    return (ImageRequestBuilder<Drawable>) super.load(string);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (ImageRequestBuilder<Drawable>) super.load(uri);
  }
}
