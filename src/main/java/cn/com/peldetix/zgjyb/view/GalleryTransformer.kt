/*
 * Scales and fades each ViewPager2 page in a straight line with its distance from the centre.
 * Position 0 keeps scale 1 and alpha 1, position ±0.5 gets 0.925 and 0.8, and any position at ±1
 * or beyond stays at 0.85 and 0.6.
 */
package cn.com.peldetix.zgjyb.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 画廊式翻页：当前页原大，两侧露出的页缩小并变淡。
 */
class GalleryTransformer : ViewPager2.PageTransformer {

    private val minScale = 0.85f
    private val minAlpha = 0.6f

    override fun transformPage(page: View, position: Float) {
        val offset = abs(position).coerceAtMost(1f)
        val scale = 1f - (1f - minScale) * offset
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - (1f - minAlpha) * offset
    }
}
