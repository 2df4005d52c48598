/*
 * Static entry points over Glide. They fetch or set up the singleton, locate its photo cache, and
 * start requests scoped to an activity, fragment, view or context, each cast to the app's
 * ImageRequest type.
 */
package app.glide.options;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class ImageRequests {
  private ImageRequests() {
  }

  @NonNull
  public static Glide with(@NonNull Context context) {
    // Returns the process-wide Glide instance, building it on the first call.
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // Returns null when Glide cannot obtain a cache directory.
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getPhotoCacheDirNamed(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initialize(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initialize(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void reset() {
    // Tears down the singleton so the next get builds a fresh one; it is meant for tests,
    // alongside initialize.
    Glide.tearDown();
  }

  @NonNull
  public static ImageRequest withActivity(@NonNull Activity activity) {
    // Each cast succeeds only when Glide's request manager is an ImageRequest; any other type
    // throws ClassCastException here.
    return (ImageRequest) Glide.with(activity);
  }

  @Deprecated
  @NonNull
  public static ImageRequest withFragment(@NonNull Fragment fragment) {
    return (ImageRequest) Glide.with(fragment);
  }

  @NonNull
  public static ImageRequest withTyped(@NonNull Context context) {
    // Glide picks the scope from the context. An activity ties the request to that screen's
    // lifecycle, while an application context gives an app-wide manager.
    return (ImageRequest) Glide.with(context);
  }

  @NonNull
  public static ImageRequest withView(@NonNull View view) {
    return (ImageRequest) Glide.with(view);
  }

  @NonNull
  public static ImageRequest withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
    return (ImageRequest) Glide.with(fragment);
  }

  @NonNull
  public static ImageRequest withFragmentActivity(@NonNull FragmentActivity activity) {
    return (ImageRequest) Glide.with(activity);
  }
}
