package app.glide.options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f.d.a.i_2;
import f.d.a.r.g_2;
import f.d.a.r.n_2;
import f.d.a.r.r.d.p_2;
import f.d.a.v.h_2;

public final class ImageOptions extends h_2 implements Cloneable {
  private static ImageOptions centerCropCache;
  private static ImageOptions fitCenterCache;
  private static ImageOptions centerInsideCache;
  private static ImageOptions circleCropCache;
  private static ImageOptions dontTransformCache;
  private static ImageOptions dontAnimateCache;

  @CheckResult
  public static ImageOptions optionsAutoClone() {
    return new ImageOptions().autoCloneSelf();
  }

  @CheckResult
  public static ImageOptions autoCloneNoAnimation() {
    return new ImageOptions().autoCloneNoAnimationSelf();
  }

  @CheckResult
  public static ImageOptions optionsNoTransform() {
    return new ImageOptions().optionsNoTransformSelf();
  }

  @CheckResult
  public static ImageOptions noSpecificOptions() {
    return new ImageOptions().autoCloneNoDefault();
  }

  @NonNull
  @CheckResult
  public static ImageOptions transformOf(@NonNull n_2<Bitmap> transformation) {
    return new ImageOptions().Q0(transformation);
  }

  @NonNull
  @CheckResult
  public static ImageOptions centerInsideOptions() {
    if (centerInsideCache == null) {
      centerInsideCache = new ImageOptions().n().k();
    }
    return centerInsideCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions centerCropOptions() {
    if (centerCropCache == null) {
      centerCropCache = new ImageOptions().l().k();
    }
    return centerCropCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions fitCenterOptions() {
    if (fitCenterCache == null) {
      fitCenterCache = new ImageOptions().m().k();
    }
    return fitCenterCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions circleCropOptions() {
    if (circleCropCache == null) {
      circleCropCache = new ImageOptions().s().k();
    }
    return circleCropCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions dontTransformOptions() {
    if (dontTransformCache == null) {
      dontTransformCache = new ImageOptions().t().k();
    }
    return dontTransformCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions dontAnimateOptions() {
    if (dontAnimateCache == null) {
      dontAnimateCache = new ImageOptions().B().k();
    }
    return dontAnimateCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions overrideSize(int size) {
    return new ImageOptions().y0(size);
  }

  @NonNull
  @CheckResult
  public static ImageOptions overrideSize(int width, int height) {
    return new ImageOptions().z0(width, height);
  }

  @NonNull
  @CheckResult
  public static ImageOptions signatureOf(@NonNull g_2 signature) {
    return new ImageOptions().L0(signature);
  }

  @NonNull
  @CheckResult
  public static ImageOptions sizeMultiplierOf(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return new ImageOptions().M0(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  public static ImageOptions priorityOf(@NonNull i_2 priority) {
    return new ImageOptions().E0(priority);
  }

  @NonNull
  @CheckResult
  public static ImageOptions errorOf(@DrawableRes int errorDrawable) {
    return new ImageOptions().A0(errorDrawable);
  }

  @NonNull
  @CheckResult
  public static ImageOptions errorOf(@Nullable Drawable errorDrawable) {
    return new ImageOptions().C0(errorDrawable);
  }

  @NonNull
  @CheckResult
  public static ImageOptions fallbackOf(@DrawableRes int fallbackDrawableId) {
    return new ImageOptions().x(fallbackDrawableId);
  }

  @NonNull
  @CheckResult
  public static ImageOptions fallbackOf(@Nullable Drawable fallbackDrawable) {
    return new ImageOptions().y(fallbackDrawable);
  }

  @NonNull
  @CheckResult
  public static ImageOptions diskCacheStrategyOf(@NonNull f.d.a.r.p.j_2 diskCacheStrategy) {
    return new ImageOptions().r(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  public static ImageOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    return new ImageOptions().N0(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  public static ImageOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new ImageOptions().v(format);
  }

  @NonNull
  @CheckResult
  public static ImageOptions qualityOf(@IntRange(from = 0, to = 100) int quality) {
    return new ImageOptions().w(quality);
  }

  @NonNull
  @CheckResult
  public static ImageOptions frameTimeUsOf(@IntRange(from = 0) long value) {
    return new ImageOptions().D(value);
  }

  @NonNull
  @CheckResult
  public static ImageOptions frameIndexOf(@IntRange(from = 0) int value) {
    return new ImageOptions().P0(value);
  }

  @NonNull
  @CheckResult
  public static ImageOptions decodeFormatOf(@NonNull f.d.a.r.b format) {
    return new ImageOptions().C(format);
  }

  @NonNull
  @CheckResult
  public static ImageOptions downsampleOf(@NonNull p_2 strategy) {
    return new ImageOptions().u(strategy);
  }

  @NonNull
  @CheckResult
  public static ImageOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    return new ImageOptions().p(resourceClass);
  }

  @NonNull
  @CheckResult
  public static <T> ImageOptions optionOf(@NonNull f.d.a.r.i_2<T> option,
                                      @NonNull T value) {
    return new ImageOptions().K0(option, value);
  }


  // Overrides below narrow the return type to ImageOptions.

  @Override
  @NonNull
  @CheckResult
  public ImageOptions j(@NonNull f.d.a.v.a<?> other) { return (ImageOptions) super.j(other); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions q0() { return (ImageOptions) super.q0(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions r0() { return (ImageOptions) super.r0(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions s0() { return (ImageOptions) super.s0(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions v0(@NonNull n_2<Bitmap> transformation) { return (ImageOptions) super.v0(transformation); }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageOptions x0(@NonNull Class<Y> resourceClass, @NonNull n_2<Y> transformation) {
    return (ImageOptions) super.x0(resourceClass, transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions l() { return (ImageOptions) super.l(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions y0(int size) { return (ImageOptions) super.y0(size); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions z0(int width, int height) { return (ImageOptions) super.z0(width, height); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions m() { return (ImageOptions) super.m(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions A0(@DrawableRes int resourceId) { return (ImageOptions) super.A0(resourceId); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions C0(@Nullable Drawable drawable) { return (ImageOptions) super.C0(drawable); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions n() { return (ImageOptions) super.n(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions E0(@NonNull i_2 priority) { return (ImageOptions) super.E0(priority); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions p(@NonNull Class<?> decodeClass) { return (ImageOptions) super.p(decodeClass); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions q() { return (ImageOptions) super.q(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions r(@NonNull f.d.a.r.p.j_2 diskCacheStrategy) { return (ImageOptions) super.r(diskCacheStrategy); }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageOptions K0(@NonNull f.d.a.r.i_2<Y> option, @NonNull Y value) {
    return (ImageOptions) super.K0(option, value);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions s() { return (ImageOptions) super.s(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions t() { return (ImageOptions) super.t(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions w(@IntRange(from = 0, to = 100) int quality) { return (ImageOptions) super.w(quality); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions x(@DrawableRes int resourceId) { return (ImageOptions) super.x(resourceId); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions y(@Nullable Drawable drawable) { return (ImageOptions) super.y(drawable); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions z(@DrawableRes int resourceId) { return (ImageOptions) super.z(resourceId); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions A(@Nullable Drawable drawable) { return (ImageOptions) super.A(drawable); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions B() { return (ImageOptions) super.B(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions C(@NonNull f.d.a.r.b format) { return (ImageOptions) super.C(format); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions D(@IntRange(from = 0) long value) { return (ImageOptions) super.D(value); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions L0(@NonNull g_2 signature) { return (ImageOptions) super.L0(signature); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions M0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageOptions) super.M0(sizeMultiplier);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions u(@NonNull p_2 strategy) {
    return (ImageOptions) super.u(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions N0(boolean skip) {
    return (ImageOptions) super.N0(skip);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions v(@NonNull Bitmap.CompressFormat format) {
    return (ImageOptions) super.v(format);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions O0(@Nullable Resources.Theme theme) { return (ImageOptions) super.O0(theme); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions P0(@IntRange(from = 0) int value) { return (ImageOptions) super.P0(value); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions Q0(@NonNull n_2<Bitmap> transformation) {
    return (ImageOptions) super.Q0(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageOptions T0(@NonNull Class<Y> resourceClass,
                             @NonNull n_2<Y> transformation) {
    return (ImageOptions) super.T0(resourceClass, transformation);
  }

  @Override
  @SafeVarargs
  @NonNull
  @CheckResult
  public final ImageOptions V0(@NonNull n_2<Bitmap> ... transformations) {
    return (ImageOptions) super.V0(transformations);
  }

  @Deprecated
  @Override
  @SafeVarargs
  @NonNull
  @CheckResult
  public final ImageOptions W0(@NonNull n_2<Bitmap>... transformations) {
    return (ImageOptions) super.W0(transformations);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions X0(boolean isRequired) {
    return (ImageOptions) super.X0(isRequired);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions Y0(boolean retainImage) {
    return (ImageOptions) super.Y0(retainImage);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions p0() {
    return (ImageOptions) super.p0();
  }

  @Override
  @NonNull
  public ImageOptions n0() {
    return (ImageOptions) super.n0();
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions o0(boolean skipCache) {
    return (ImageOptions) super.o0(skipCache);
  }

  @Override
  @CheckResult
  public ImageOptions clone() { return (ImageOptions) super.clone(); }

  @Override
  @NonNull
  public ImageOptions k() {
    return (ImageOptions) super.k();
  }

  // The methods below apply the app's option presets from GlideOptions to this instance.

  @NonNull
  @CheckResult
  public ImageOptions autoCloneSelf() {
    return (ImageOptions) GlideOptions.avatarOptions(this);
  }

  @NonNull
  @CheckResult
  public ImageOptions autoCloneNoDefault() {
    return (ImageOptions) GlideOptions.topRoundedOptions(this);
  }

  @NonNull
  @CheckResult
  public ImageOptions autoCloneNoAnimationSelf() {
    return (ImageOptions) GlideOptions.circleOptions(this);
  }

  @NonNull
  @CheckResult
  public ImageOptions optionsNoTransformSelf() {
    return (ImageOptions) GlideOptions.chatLeftOptions(this);
  }
}
