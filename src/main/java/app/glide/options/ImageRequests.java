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

import java.io.File;

public final class ImageRequests {
  private ImageRequests() {
  }

  @NonNull
  public static f.d.a.c with(@NonNull Context context) {
    return f.d.a.c.d(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return f.d.a.c.k(context);
  }

  @Nullable
  public static File getPhotoCacheDirNamed(@NonNull Context context, @NonNull String cacheName) {
    return f.d.a.c.l(context, cacheName);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initialize(@NonNull Context context, @NonNull f.d.a.d_2 builder) {
    f.d.a.c.p(context, builder);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void deinitialize(f.d.a.c glide) {
    f.d.a.c.q(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void reset() {
    f.d.a.c.x();
  }

  @NonNull
  public static ImageRequest withActivity(@NonNull Activity activity) {
    return (ImageRequest) f.d.a.c.B(activity);
  }

  @Deprecated
  @NonNull
  public static ImageRequest withFragment(@NonNull Fragment fragment) {
    return (ImageRequest) f.d.a.c.C(fragment);
  }

  @NonNull
  public static ImageRequest withTyped(@NonNull Context context) {
    return (ImageRequest) f.d.a.c.D(context);
  }

  @NonNull
  public static ImageRequest withView(@NonNull View view) {
    return (ImageRequest) f.d.a.c.E(view);
  }

  @NonNull
  public static ImageRequest withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
    return (ImageRequest) f.d.a.c.F(fragment);
  }

  @NonNull
  public static ImageRequest withFragmentActivity(@NonNull FragmentActivity activity) {
    return (ImageRequest) f.d.a.c.G(activity);
  }
}
