package com.fenrazo.hoook.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** The star page's root: a ConstraintLayout whose children (the tabs' lists) take the gestures. */
class GestureConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)
