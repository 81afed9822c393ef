/*
 * Shows city pickers built with the pickerview library's OptionsPickerBuilder, as a three-level or
 * a two-level cascade. Each function builds a picker and hands the nested lists to setPicker. Its
 * select listener turns the chosen wheel positions back into CityListBean items from those same
 * lists and passes them to onConfirm. The lists must line up: options2Items[i] holds the children
 * of options1Items[i], and options3Items[i][j] holds the children of options2Items[i][j]. An empty
 * list at a level makes onConfirm receive null for that level.
 */
package com.callenix.base.utils

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.callenix.base.bean.CityListBean

object AreaPickerUtils {

    /**
     * 下县级3级联动选择
     */
    fun showTreePickerView(
        context: Context,
        options1Items: ArrayList<CityListBean>,
        options2Items: ArrayList<ArrayList<CityListBean>>,
        options3Items: ArrayList<ArrayList<ArrayList<CityListBean>>>,
        onConfirm: (CityListBean?, CityListBean?, CityListBean?) -> Unit
    ) {

        //条件选择器
        var pvOptions: OptionsPickerView<CityListBean?>? = null
        // The listener gets one position per wheel; v is the view that triggered the selection and
        // is not read. Each level is looked up only when its list, and the sublist under the
        // positions above it, is non-empty, so an item with no children yields null. For example,
        // options1Items=[A,B] with options2Items=[[a1],[]] and B chosen gives bean1=B and
        // bean2=null.
        pvOptions = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            val bean1 = if (options1Items.size > 0) options1Items[options1] else null
            val bean2 = if ((options2Items.size > 0
                    && options2Items[options1].size > 0)
            ) options2Items[options1][option2]
            else null
            // options3Items must have a sublist at options1 and, inside it, one at option2,
            // because those entries are indexed before their sizes are checked.
            val bean3 = if ((options3Items.size > 0
                    && options3Items[options1].size > 0)
                && options3Items[options1][option2].size > 0
            ) options3Items[options1][option2][options3]
            else null
            onConfirm(bean1, bean2, bean3)
        }
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build()
        // setPicker gets all three lists so the library can refill the lower wheels from the
        // matching sublists whenever a higher wheel moves.
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * 仅下两级选择
     */
    fun showTwoPickerView(
        context: Context,
        options1Items: ArrayList<CityListBean>,
        options2Items: ArrayList<ArrayList<CityListBean>>,
        onConfirm: (CityListBean?, CityListBean?) -> Unit
    ) {
        //条件选择器
        var pvOptions: OptionsPickerView<CityListBean?>? = null
        // The second item is taken only when options2Items holds a non-empty sublist at the first
        // position; otherwise onConfirm gets null for it.
        pvOptions = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            val bean1 = if (options1Items != null && options1Items!!.size > 0) options1Items!![options1] else null
            val bean2 = if ((options2Items != null && options2Items!!.size > 0
                    && options2Items!![options1].size > 0)
            ) options2Items!![options1][option2]
            else null
            onConfirm(bean1, bean2)
        }
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build()
        pvOptions.setPicker(options1Items, options2Items)
        pvOptions.show()
    }

    /**
     * 两级联动选择
     */
    fun showPickerView(
        context: Context,
        options1Items: ArrayList<CityListBean>,
        options2Items: ArrayList<ArrayList<CityListBean>>,
        onConfirm: (CityListBean?, CityListBean?) -> Unit
    ) {
        //条件选择器
        var pvOptions: OptionsPickerView<CityListBean?>? = null
        pvOptions = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            var bean1: CityListBean? = null

            if (options1Items.isNotEmpty()) {
                bean1 = options1Items[options1]
            }
            var bean2: CityListBean? = null
            // options2Items[options1] is read before its emptiness is checked, so a non-empty
            // options2Items needs one sublist for every options1Items entry.
            if (options2Items.isNotEmpty() && options2Items[options1].isNotEmpty()) {
                bean2 = options2Items[options1][option2]
            }

            onConfirm(bean1, bean2)
        }
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .build()
        // Passing only two lists gives a picker with two wheels.
        pvOptions.setPicker(
            options1Items,
            options2Items
        )
        pvOptions.show()
    }
}
