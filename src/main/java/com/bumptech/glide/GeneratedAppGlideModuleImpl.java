package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.glide.options.ImageRequest;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.fenrazo.hoook.glide.OcrGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's module as Glide looks it up by this name: it applies OcrGlideModule's options, and
 * its request managers are ImageRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final OcrGlideModule appGlideModule = new OcrGlideModule();

  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  @NonNull
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return ImageRequest::new;
  }
}
