/*
 * Supplies app-wide default Glide request options, registered through @GlideModule, so loads that
 * set no options of their own get this placeholder, cache strategy and priority.
 */
package com.fenrazo.hoook.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.hoookapp.android.R

// 全局默认图片加载配置:占位图、磁盘缓存策略和优先级
@GlideModule
class OcrGlideModule : AppGlideModule() {

  override fun applyOptions(context: Context, builder: GlideBuilder) {
    // DATA keeps only the original fetched bytes in the disk cache, not decoded or transformed
    // results.
    builder.setDefaultRequestOptions(
      RequestOptions.placeholderOf(R.drawable.img_placeholder)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .priority(Priority.NORMAL)
    )
  }
}
