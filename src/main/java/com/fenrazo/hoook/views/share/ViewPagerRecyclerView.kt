package com.fenrazo.hoook.views.share

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The list of a post page, whose header holds a pager of the post's images. */
class ViewPagerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
