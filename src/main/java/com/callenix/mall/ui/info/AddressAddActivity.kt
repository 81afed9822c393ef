/*
 * Adds a new delivery address or edits an existing one, depending on whether an AddressRecordBean
 * arrives in the launching intent. In initData an existing record fills the form, keeps its id and
 * shows the delete layout; without one the screen is in add mode. getCity asks the view model for
 * the province tree and flattens it into three index-aligned lists that the cascading area picker
 * needs. Saving and deleting both send a string map through MallViewModel, and each success
 * LiveData shows a toast and closes the screen.
 */
package com.callenix.mall.ui.info

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.callenix.base.base.BaseActivity
import com.callenix.base.bean.CityListBean
import com.callenix.base.utils.AreaPickerUtils
import com.callenix.base.utils.CommonUtil
import com.callenix.base.utils.ToastUtil
import com.callenix.mall.R
import com.callenix.mall.bean.AddressRecordBean
import com.callenix.mall.databinding.ActivityAddressAddBinding
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import org.koin.android.ext.android.inject

@SuppressLint("SetTextI18n")
class AddressAddActivity :
    BaseActivity<MallViewModel, ActivityAddressAddBinding>() {


    override val mViewModel: MallViewModel by inject()


    //省级列表
    private val options1Items = ArrayList<CityListBean>()
    /**
     * options2Items[i] holds the cities of province options1Items[i]; the picker relies on this
     * index alignment.
     */
    private val options2Items = ArrayList<ArrayList<CityListBean>>()
    /**
     * optionsTree3Items[i][c] holds the areas of city c in province i.
     */
    private val optionsTree3Items = ArrayList<ArrayList<ArrayList<CityListBean>>>()
    /**
     * Stays empty in add mode and is sent as "id" that way; in edit mode it holds the record's id,
     * which save and delete both send.
     */
    private var mAddressId: String = ""


    companion object {
        /**
         * Passing null opens add mode and a record opens edit mode; the bean travels as a
         * serializable extra under BaseActivity.object1.
         */
        fun start(ctx: Context, addressRecordBean: AddressRecordBean? = null) {
            var intent = Intent(ctx, AddressAddActivity::class.java)
            intent.putExtra(BaseActivity.object1, addressRecordBean)
            ctx.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_address_add
    }


    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mViewBinding.tvCity.setOnClickListener {
            CommonUtil.closeInputMethod(this)
            showSelectCity()
        }

        mViewBinding.btnCommit.setOnClickListener {
            getAddressAdd()
        }
        // Both buttons use the same save path, and mAddressId decides whether an existing record
        // is targeted.
        mViewBinding.btnEditCommit.setOnClickListener {
            getAddressAdd()
        }

        mViewBinding.btnDelete.setOnClickListener {
            // Delete needs a record id, so in add mode it only shows a toast.
            if (!mAddressId.isEmpty()) {
                getAddressDelete()
            } else {
                ToastUtil.showToast("没有获取到地址id,暂时无法删除")
            }
        }
    }

    override fun initData() {
        // A missing extra casts to null, which selects add mode below.
        var addressRecordBean = intent.getSerializableExtra(BaseActivity.object1) as AddressRecordBean?
        if (addressRecordBean != null) {
            mViewBinding.layDelete.visibility = View.VISIBLE
            mViewBinding.btnCommit.visibility = View.GONE
            // The numeric id becomes a string because the request map holds only strings.
            mAddressId = "${addressRecordBean.id}"

            mViewBinding.etName.setText(addressRecordBean.name)
            mViewBinding.etMobile.setText(addressRecordBean.mobile)
            mViewBinding.tvCity.setText(addressRecordBean.cityArea)
            mViewBinding.etAddress.setText(addressRecordBean.address)
            // Only a defaultFlag of exactly 1 turns the switch on.
            mViewBinding.switchModel.isChecked = addressRecordBean.defaultFlag == 1
        } else {
            mViewBinding.layDelete.visibility = View.GONE
            mViewBinding.btnCommit.visibility = View.VISIBLE
        }

        // City data is requested on every open, and showSelectCity refuses to open until it has
        // arrived.
        getCity()

        mViewModel.addressAddLiveData.observe(this) {
            ToastUtil.showToast("保存成功")
            finish()
        }

        mViewModel.addressDeleteLiveData.observe(this) {
            ToastUtil.showToast("删除成功")
            finish()
        }

    }


    private fun getAddressAdd() {
        val name = mViewBinding.etName.text.toString().trim()
        val mobile = mViewBinding.etMobile.text.toString().trim()
        val city = mViewBinding.tvCity.text.toString().trim()
        val address = mViewBinding.etAddress.text.toString().trim()
        // The switch becomes the numeric flag the server map expects, so checked gives "1".
        val defaultFlag = if (mViewBinding.switchModel.isChecked) {
            1
        } else {
            0
        }

        // Checks run in the order name, mobile, then city and address; the first failure shows a
        // toast and no request is sent.
        if (name.isEmpty()) {
            ToastUtil.showToast("姓名不可为空")
            return
        }

        if (mobile.isEmpty()) {
            ToastUtil.showToast("手机号不可为空")
            return
        }

        if (city.isEmpty() || address.isEmpty()) {
            ToastUtil.showToast("地址不可为空")
            return
        }

        val map = hashMapOf<String, String>()
        map.put("id", mAddressId)
        map.put("name", name)
        map.put("mobile", mobile)
        map.put("address", address)
        map.put("cityArea", city)
        map.put("defaultFlag", "$defaultFlag")
        mViewModel.getAddressAdd(RetrofitUtil.createJsonRequest(map))
    }


    private fun getAddressDelete() {
        val map = hashMapOf<String, String>()
        map.put("id", mAddressId)
        mViewModel.getAddressDelete(RetrofitUtil.createJsonRequest(map))
    }


    private fun getCity() {
        mViewModel.getCityList()
        // For each province, exactly one entry is appended to both options2Items and
        // optionsTree3Items, which keeps all three lists aligned by province index.
        mViewModel.cityListLiveData.observe(this) {
            options1Items.addAll(it)
            for (i in 0 until it.size) {//遍历省份
                val cityList = ArrayList<CityListBean>()//该省的城市列表（第二级）
                val province_AreaList = ArrayList<ArrayList<CityListBean>>()//该省的所有地区列表（第三极）

                // For a province with two cities, cityList gets two entries and province_AreaList
                // gets those two cities' children lists in the same order.
                for (c in 0 until it[i].children.size) {//遍历该省份的所有城市
                    val cityName = it[i].children[c]
                    cityList.add(cityName)//添加城市
                }

                //添加地区到对应城市
                for (c in 0 until cityList.size) {
                    val cityArea = cityList[c].children
                    province_AreaList.add(cityArea)
                }

                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList)

                /**
                 * 添加地区数据
                 */
                optionsTree3Items.add(province_AreaList)
            }

        }

    }


    //显示三级联动选择器
    private fun showSelectCity() {
        // The list is empty until cityListLiveData has delivered data.
        if (options1Items.isEmpty()) {
            ToastUtil.showToast("获取城市数据失败")
            return
        }

        AreaPickerUtils.showTreePickerView(
            this,
            options1Items,
            options2Items,
            optionsTree3Items,
            onConfirm = { options1CityListBean: CityListBean?, options2CityListBean: CityListBean?, options3CityListBean: CityListBean? ->
                var city: String
                if (options3CityListBean != null) {
                    city = (options1CityListBean?.name + "-"
                            + options2CityListBean?.name
                            + "-" + options3CityListBean.name)
                } else {
                    city = (options1CityListBean?.name + "-"
                            + options2CityListBean?.name)
                }
                mViewBinding.tvCity.text = city
            })
    }

}
