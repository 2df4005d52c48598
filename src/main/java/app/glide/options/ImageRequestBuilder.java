package app.glide.options;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** A request started by {@link ImageRequest}, with the presets of {@link ImageOptionExtension}. */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @NonNull
  @CheckResult
  public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
  }

  /** The avatar preset: the default avatar until the image loads, cropped to fill the view. */
  @NonNull
  @CheckResult
  public ImageRequestBuilder<TranscodeType> applyOptions() {
    return (ImageRequestBuilder<TranscodeType>) ImageOptionExtension.avatarOptions(this);
  }

  /** The circle preset: the image cropped to a circle. */
  @NonNull
  @CheckResult
  public ImageRequestBuilder<TranscodeType> circle() {
    return (ImageRequestBuilder<TranscodeType>) ImageOptionExtension.circleOptions(this);
  }
}
