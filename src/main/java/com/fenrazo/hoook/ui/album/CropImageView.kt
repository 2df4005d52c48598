package com.fenrazo.hoook.ui.album

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.binding.ViewCropImageBinding
import app.ui.viewext.dipToPx
import kotlin.math.max
import kotlin.math.min

/**
 * A photo under a square crop frame. One finger moves the photo and two zoom it, always keeping the
 * frame covered; crop gives the part of the photo inside the frame. When a photo is set, the frame
 * closes in from the photo's top and bottom edges to the square.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val image = ViewCropImageBinding.inflate(LayoutInflater.from(context), this).image as ImageView
    private var bitmap: Bitmap? = null
    private val photoMatrix = Matrix()

    /** The frame as it rests, a centred square. */
    private val frame = RectF()

    /** The frame's top and bottom edges as drawn, in this view's pixels; they move while it closes. */
    var bounds = Pair(0, 0)

    /** The frame's edges still moving; the photo takes no touches until they stop. */
    var pendingCount = 0

    private val dimPaint = Paint().apply { color = Color.argb(0x99, 0, 0, 0) }
    private val framePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dipToPx(1.5f).toFloat()
    }
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            photoMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            keepFrameCovered()
            return true
        }
    })

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        image.setImageBitmap(bitmap)
        if (width > 0 && height > 0) fit()
    }

    /** The part of the photo inside the frame; null until a photo is set and laid out. */
    val crop: Bitmap?
        get() {
            val source = bitmap ?: return null
            if (frame.isEmpty) return null
            val inverse = Matrix()
            photoMatrix.invert(inverse)
            val area = RectF(frame)
            inverse.mapRect(area)
            val x = area.left.toInt().coerceIn(0, source.width - 1)
            val y = area.top.toInt().coerceIn(0, source.height - 1)
            val size = minOf(area.width().toInt(), source.width - x, source.height - y).coerceAtLeast(1)
            return Bitmap.createBitmap(source, x, y, size, size)
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (bitmap != null) fit()
    }

    /** The photo centred, just covering the frame; then the frame closes in from its edges. */
    private fun fit() {
        val source = bitmap ?: return
        val side = min(width, height) - 2f * dipToPx(16)
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2)
        val scale = max(side / source.width, side / source.height)
        photoMatrix.setScale(scale, scale)
        photoMatrix.postTranslate((width - source.width * scale) / 2, (height - source.height * scale) / 2)
        image.imageMatrix = photoMatrix
        val shown = shownPhoto(source)
        val range = Pair(frame.top.toInt(), frame.bottom.toInt())
        val start = shown.top.toInt().coerceAtLeast(0)
        val end = shown.bottom.toInt().coerceAtMost(height)
        bounds = Pair(start, end)
        pendingCount = 2
        ValueAnimator.ofInt(start, range.first).apply {
            duration = CLOSE_DURATION
            addUpdateListener(StartValueUpdateListener(range, this@CropImageView, scale))
        }.start()
        ValueAnimator.ofInt(end, range.second).apply {
            duration = CLOSE_DURATION
            addUpdateListener(EndValueUpdateListener(range, this@CropImageView, scale))
        }.start()
    }

    private fun shownPhoto(source: Bitmap) = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()).also {
        photoMatrix.mapRect(it)
    }

    /** Zooms the photo up and moves it back until it covers the frame. */
    private fun keepFrameCovered() {
        val source = bitmap ?: return
        var shown = shownPhoto(source)
        if (shown.width() < frame.width() || shown.height() < frame.height()) {
            val scale = max(frame.width() / shown.width(), frame.height() / shown.height())
            photoMatrix.postScale(scale, scale, frame.centerX(), frame.centerY())
            shown = shownPhoto(source)
        }
        val dx = when {
            shown.left > frame.left -> frame.left - shown.left
            shown.right < frame.right -> frame.right - shown.right
            else -> 0f
        }
        val dy = when {
            shown.top > frame.top -> frame.top - shown.top
            shown.bottom < frame.bottom -> frame.bottom - shown.bottom
            else -> 0f
        }
        photoMatrix.postTranslate(dx, dy)
        image.imageMatrix = photoMatrix
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null || pendingCount > 0) return false
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                    photoMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    keepFrameCovered()
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays goes on moving the photo from where it is.
                val stays = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(stays)
                lastY = event.getY(stays)
            }
        }
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (bitmap == null || frame.isEmpty) return
        val top = bounds.first.toFloat()
        val bottom = bounds.second.toFloat()
        val w = width.toFloat()
        canvas.drawRect(0f, 0f, w, top, dimPaint)
        canvas.drawRect(0f, bottom, w, height.toFloat(), dimPaint)
        canvas.drawRect(0f, top, frame.left, bottom, dimPaint)
        canvas.drawRect(frame.right, top, w, bottom, dimPaint)
        canvas.drawRect(frame.left, top, frame.right, bottom, framePaint)
    }

    private companion object {
        const val CLOSE_DURATION = 300L
    }
}
