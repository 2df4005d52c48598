/*
 * Subclass of Glide's RequestOptions that gives the app a typed options builder. Static factories
 * create a fresh instance and apply either one setting or one of the app presets. Six of them
 * instead return a shared, lazily built instance that is autoCloned, so later changes go to a
 * copy. Every chained override calls the Glide base method and casts the result, so a chain keeps
 * returning ImageOptions and can still reach the preset methods, which pass this instance to
 * ImageOptionExtension.
 */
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageOptions extends RequestOptions implements Cloneable {
  /**
   * Shared instances for the no-argument factories, created on first use and then reused.
   * autoClone makes each one return a modified copy, instead of changing itself, when a caller
   * chains further options.
   */
  private static ImageOptions centerCropCache;
  private static ImageOptions centerInsideCache;
  private static ImageOptions circleCropCache;
  private static ImageOptions dontAnimateCache;
  private static ImageOptions dontTransformCache;
  private static ImageOptions fitCenterCache;

  /**
   * Each preset factory starts from a new instance, so the preset applies over Glide's defaults
   * and no state is shared between callers.
   */
  @CheckResult
  public static ImageOptions avatarOptionsOf() {
    return new ImageOptions().avatarOptions();
  }

  @CheckResult
  public static ImageOptions circleOptionsOf() {
    return new ImageOptions().circleOptions();
  }

  @CheckResult
  public static ImageOptions chatLeftOptionsOf() {
    return new ImageOptions().chatLeftOptions();
  }

  @CheckResult
  public static ImageOptions topRoundedOptionsOf() {
    return new ImageOptions().topRoundedOptions();
  }

  @NonNull
  @CheckResult
  public static ImageOptions transformOf(@NonNull Transformation<Bitmap> transformation) {
    return new ImageOptions().transform(transformation);
  }

  @NonNull
  @CheckResult
  public static ImageOptions circleCropOptions() {
    // Built once on the first call and returned on every later call. Because of autoClone,
    // circleCropOptions().override(100) yields a new object, and the cached one stays circle-crop
    // only.
    if (circleCropCache == null) {
      circleCropCache = new ImageOptions().circleCrop().autoClone();
    }
    return circleCropCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions centerCropOptions() {
    if (centerCropCache == null) {
      centerCropCache = new ImageOptions().centerCrop().autoClone();
    }
    return centerCropCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions centerInsideOptions() {
    if (centerInsideCache == null) {
      centerInsideCache = new ImageOptions().centerInside().autoClone();
    }
    return centerInsideCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions dontAnimateOptions() {
    if (dontAnimateCache == null) {
      dontAnimateCache = new ImageOptions().dontAnimate().autoClone();
    }
    return dontAnimateCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions dontTransformOptions() {
    if (dontTransformCache == null) {
      dontTransformCache = new ImageOptions().dontTransform().autoClone();
    }
    return dontTransformCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions fitCenterOptions() {
    if (fitCenterCache == null) {
      fitCenterCache = new ImageOptions().fitCenter().autoClone();
    }
    return fitCenterCache;
  }

  @NonNull
  @CheckResult
  public static ImageOptions overrideSize(int size) {
    // Glide applies one size to both sides, so overrideSize(200) gives the same request size as
    // overrideSize(200, 200).
    return new ImageOptions().override(size);
  }

  @NonNull
  @CheckResult
  public static ImageOptions overrideSize(int width, int height) {
    return new ImageOptions().override(width, height);
  }

  @NonNull
  @CheckResult
  public static ImageOptions signatureOf(@NonNull Key signature) {
    // A signature is mixed into the cache key, so changing it makes Glide treat the same model as
    // a new cache entry.
    return new ImageOptions().signature(signature);
  }

  @NonNull
  @CheckResult
  public static ImageOptions sizeMultiplierOf(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    // The multiplier scales the target's size before loading, within the 0 to 1 range annotated
    // above. For example, 0.5 on a 400 by 300 target requests 200 by 150.
    return new ImageOptions().sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  public static ImageOptions priorityOf(@NonNull Priority priority) {
    // Priority orders this request against other requests that are waiting to load.
    return new ImageOptions().priority(priority);
  }

  @NonNull
  @CheckResult
  public static ImageOptions placeholderOf(@DrawableRes int placeholderDrawable) {
    return new ImageOptions().placeholder(placeholderDrawable);
  }

  @NonNull
  @CheckResult
  public static ImageOptions placeholderOf(@Nullable Drawable placeholderDrawable) {
    return new ImageOptions().placeholder(placeholderDrawable);
  }

  @NonNull
  @CheckResult
  public static ImageOptions errorOf(@DrawableRes int errorDrawableId) {
    return new ImageOptions().error(errorDrawableId);
  }

  @NonNull
  @CheckResult
  public static ImageOptions errorOf(@Nullable Drawable errorDrawable) {
    return new ImageOptions().error(errorDrawable);
  }

  @NonNull
  @CheckResult
  public static ImageOptions diskCacheStrategyOf(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    // The strategy decides whether source data, transformed results, both or neither are written
    // to the disk cache.
    return new ImageOptions().diskCacheStrategy(diskCacheStrategy);
  }

  @NonNull
  @CheckResult
  public static ImageOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    // Passing true makes the load bypass the in-memory cache; false leaves that cache in use.
    return new ImageOptions().skipMemoryCache(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  public static ImageOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new ImageOptions().encodeFormat(format);
  }

  @NonNull
  @CheckResult
  public static ImageOptions qualityOf(@IntRange(from = 0, to = 100) int quality) {
    // Quality is the 0 to 100 compression level Glide uses when it encodes bitmaps with the format
    // set through encodeFormatOf.
    return new ImageOptions().encodeQuality(quality);
  }

  @NonNull
  @CheckResult
  public static ImageOptions frameTimeUsOf(@IntRange(from = 0) long value) {
    // The value is a frame time in microseconds, so 2000000 picks the video frame about two
    // seconds in.
    return new ImageOptions().frame(value);
  }

  @NonNull
  @CheckResult
  public static ImageOptions timeoutOf(@IntRange(from = 0) int value) {
    // Glide reads this value as milliseconds for the network read and write of the image.
    return new ImageOptions().timeout(value);
  }

  @NonNull
  @CheckResult
  public static ImageOptions decodeFormatOf(@NonNull com.bumptech.glide.load.DecodeFormat format) {
    // The format sets the preferred bitmap config, such as ARGB_8888 or RGB_565.
    return new ImageOptions().format(format);
  }

  @NonNull
  @CheckResult
  public static ImageOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    // The strategy decides how far the source is shrunk while decoding to fit the target size.
    return new ImageOptions().downsample(strategy);
  }

  @NonNull
  @CheckResult
  public static ImageOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    // Limits which decoded resource class the request accepts.
    return new ImageOptions().decode(resourceClass);
  }

  @NonNull
  @CheckResult
  public static <T> ImageOptions optionOf(@NonNull com.bumptech.glide.load.Option<T> option,
                                      @NonNull T value) {
    // The value's type is tied to the option's type parameter, so a mismatch fails at compile
    // time.
    return new ImageOptions().set(option, value);
  }


  // Overrides below narrow the return type to ImageOptions.

  @Override
  @NonNull
  @CheckResult
  public ImageOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) { return (ImageOptions) super.apply(other); }

  /**
   * Each cast relies on the base method returning either this instance or, when autoClone is on, a
   * clone of it. A clone keeps the runtime class ImageOptions.
   */
  @Override
  @NonNull
  @CheckResult
  public ImageOptions optionalCenterInside() { return (ImageOptions) super.optionalCenterInside(); }

  /**
   * Optional variants apply only to resource types the transformation supports and skip the
   * others. The plain variants make the transformation required.
   */
  @Override
  @NonNull
  @CheckResult
  public ImageOptions optionalCircleCrop() { return (ImageOptions) super.optionalCircleCrop(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions optionalFitCenter() { return (ImageOptions) super.optionalFitCenter(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) { return (ImageOptions) super.optionalTransform(transformation); }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    // Registers the transformation only for the given resource class.
    return (ImageOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions centerCrop() { return (ImageOptions) super.centerCrop(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions override(int size) { return (ImageOptions) super.override(size); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions override(int width, int height) { return (ImageOptions) super.override(width, height); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions centerInside() { return (ImageOptions) super.centerInside(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions placeholder(@DrawableRes int resourceId) { return (ImageOptions) super.placeholder(resourceId); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions placeholder(@Nullable Drawable drawable) { return (ImageOptions) super.placeholder(drawable); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions circleCrop() { return (ImageOptions) super.circleCrop(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions priority(@NonNull Priority priority) { return (ImageOptions) super.priority(priority); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions decode(@NonNull Class<?> decodeClass) { return (ImageOptions) super.decode(decodeClass); }

  /**
   * Stops Glide from decoding into hardware bitmaps, which is needed when the pixels are read or
   * drawn in software.
   */
  @Override
  @NonNull
  @CheckResult
  public ImageOptions disallowHardwareConfig() { return (ImageOptions) super.disallowHardwareConfig(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) { return (ImageOptions) super.diskCacheStrategy(diskCacheStrategy); }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
    return (ImageOptions) super.set(option, value);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions dontAnimate() { return (ImageOptions) super.dontAnimate(); }

  /**
   * Clears every transformation set so far on this instance, including any crop applied earlier in
   * the chain.
   */
  @Override
  @NonNull
  @CheckResult
  public ImageOptions dontTransform() { return (ImageOptions) super.dontTransform(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) { return (ImageOptions) super.encodeQuality(quality); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions error(@DrawableRes int resourceId) { return (ImageOptions) super.error(resourceId); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions error(@Nullable Drawable drawable) { return (ImageOptions) super.error(drawable); }

  /**
   * Glide shows the fallback drawable when the model is null, before any load is tried. The error
   * drawable covers loads that fail.
   */
  @Override
  @NonNull
  @CheckResult
  public ImageOptions fallback(@DrawableRes int resourceId) { return (ImageOptions) super.fallback(resourceId); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions fallback(@Nullable Drawable drawable) { return (ImageOptions) super.fallback(drawable); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions fitCenter() { return (ImageOptions) super.fitCenter(); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions format(@NonNull com.bumptech.glide.load.DecodeFormat format) { return (ImageOptions) super.format(format); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions frame(@IntRange(from = 0) long value) { return (ImageOptions) super.frame(value); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions signature(@NonNull Key signature) { return (ImageOptions) super.signature(signature); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (ImageOptions) super.downsample(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions skipMemoryCache(boolean skip) {
    return (ImageOptions) super.skipMemoryCache(skip);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (ImageOptions) super.encodeFormat(format);
  }

  /**
   * The theme is used when resolving placeholder, error and fallback drawables that are given as
   * resource ids.
   */
  @Override
  @NonNull
  @CheckResult
  public ImageOptions theme(@Nullable Resources.Theme theme) { return (ImageOptions) super.theme(theme); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions timeout(@IntRange(from = 0) int value) { return (ImageOptions) super.timeout(value); }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (ImageOptions) super.transform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public <Y> ImageOptions transform(@NonNull Class<Y> resourceClass,
                             @NonNull Transformation<Y> transformation) {
    return (ImageOptions) super.transform(resourceClass, transformation);
  }

  @Override
  @SafeVarargs
  @NonNull
  @CheckResult
  public final ImageOptions transform(@NonNull Transformation<Bitmap> ... transformations) {
    // The bitmap transformations run in the given order as one combined transformation.
    return (ImageOptions) super.transform(transformations);
  }

  @Deprecated
  @Override
  @SafeVarargs
  @NonNull
  @CheckResult
  public final ImageOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    return (ImageOptions) super.transforms(transformations);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions useAnimationPool(boolean isRequired) {
    return (ImageOptions) super.useAnimationPool(isRequired);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions useUnlimitedSourceGeneratorsPool(boolean retainImage) {
    return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(retainImage);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageOptions optionalCenterCrop() {
    return (ImageOptions) super.optionalCenterCrop();
  }

  @Override
  @NonNull
  public ImageOptions lock() {
    return (ImageOptions) super.lock();
  }

  /**
   * When true, the load fails instead of fetching from the source if the resource isn't already in
   * a cache.
   */
  @Override
  @NonNull
  @CheckResult
  public ImageOptions onlyRetrieveFromCache(boolean skipCache) {
    return (ImageOptions) super.onlyRetrieveFromCache(skipCache);
  }

  /**
   * The copy is unlocked and independent, which lets a caller change settings taken from a shared
   * cached instance without touching that instance.
   */
  @Override
  @CheckResult
  public ImageOptions clone() { return (ImageOptions) super.clone(); }

  @Override
  @NonNull
  public ImageOptions autoClone() {
    return (ImageOptions) super.autoClone();
  }

  // The methods below apply the app's option presets from ImageOptionExtension to this instance.

  @NonNull
  @CheckResult
  public ImageOptions avatarOptions() {
    // The cast requires ImageOptionExtension to hand back an ImageOptions; any other type throws
    // ClassCastException at this call.
    return (ImageOptions) ImageOptionExtension.avatarOptions(this);
  }

  @NonNull
  @CheckResult
  public ImageOptions topRoundedOptions() {
    return (ImageOptions) ImageOptionExtension.topRoundedOptions(this);
  }

  @NonNull
  @CheckResult
  public ImageOptions circleOptions() {
    return (ImageOptions) ImageOptionExtension.circleOptions(this);
  }

  @NonNull
  @CheckResult
  public ImageOptions chatLeftOptions() {
    return (ImageOptions) ImageOptionExtension.chatLeftOptions(this);
  }
}
