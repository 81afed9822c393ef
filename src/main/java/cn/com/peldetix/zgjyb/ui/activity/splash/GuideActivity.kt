/*
 * Shows four guide images as swipeable ViewPager2 pages and reveals the finish button only on the
 * last page. Tapping it stores is_Open_Guide as true in the shared preferences, then opens
 * MainActivity and closes this screen.
 */
package cn.com.peldetix.zgjyb.ui.activity.splash

import android.content.Intent
import android.view.View
import cn.com.peldetix.zgjyb.R
import cn.com.peldetix.zgjyb.databinding.ActivityGuideBinding
import cn.com.peldetix.zgjyb.ui.activity.main.MainActivity
import com.callenix.base.base.BaseViewDataActivity
import com.callenix.base.utils.mSharedPreferences
import androidx.viewpager2.widget.ViewPager2

class GuideActivity : BaseViewDataActivity<ActivityGuideBinding>() {
    private val imgList = ArrayList<Int>()
    override fun getLayoutResId(): Int {
        return R.layout.activity_guide
    }

    override fun initView() {
        imgList.add(R.mipmap.ic_guide_one)
        imgList.add(R.mipmap.ic_guide_two)
        imgList.add(R.mipmap.ic_guide_three)
        imgList.add(R.mipmap.ic_guide_four)
        // The page order follows the order in which the four resource ids are added.
        val adapter = GuideAdapter(imgList)
        mViewBinding.viewPager.adapter = adapter

        mViewBinding.ivGuideFinish.setOnClickListener {
            val editor = mSharedPreferences.edit()
            editor.putBoolean("is_Open_Guide", true)
            // apply writes in the background, so the switch to MainActivity does not wait on disk.
            editor.apply()
            startActivity(Intent(this@GuideActivity, MainActivity::class.java))
            finish()
        }

        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // This callback and onPageScrollStateChanged only call super and add no behaviour.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // With four images only position 3 shows the button, and swiping back from it
                // hides the button again.
                if (position == imgList.size -1){
                    mViewBinding.ivGuideFinish.visibility = View.VISIBLE
                }else{
                    mViewBinding.ivGuideFinish.visibility = View.GONE
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

    }

    override fun initData() {
    }

}
