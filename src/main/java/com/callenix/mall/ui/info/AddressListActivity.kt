/*
 * Shows the user's saved addresses as a paged list and returns the one tapped to the caller.
 * initView wires pull-to-refresh, load-more and the click handlers, and each of these sets
 * mPageNumber before getData sends a page request through MallViewModel. The observer registered
 * in initData then reads mPageNumber to decide whether to replace or append the received records.
 * onResume reloads page 1, so the list is refetched whenever the user comes back from the add or
 * edit screen.
 */
package com.callenix.mall.ui.info

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenix.base.base.BaseActivity
import com.callenix.mall.R
import com.callenix.mall.adapter.AddressListAdapter
import com.callenix.mall.databinding.ActivityAddressListBinding
import com.callenix.mall.viewmodel.MallViewModel
import com.callenix.net.request.RetrofitUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.koin.android.ext.android.inject
import java.util.HashMap

/**
 * 地址列表
 */
class AddressListActivity : BaseActivity<MallViewModel, ActivityAddressListBinding>() {
    companion object {
        fun start(ctx: Activity) {
            // Callers receive the picked address in onActivityResult under request code 101.
            ctx.startActivityForResult(Intent(ctx, AddressListActivity::class.java), 101)
        }
    }

    override val mViewModel: MallViewModel by inject()
    private var mPageNumber = 1
    /**
     * Kept as a string because the request arguments map holds only strings.
     */
    private var mPageSize = "10"
    private lateinit var mAdapter: AddressListAdapter

    override fun getLayoutResId(): Int {
        return R.layout.activity_address_list
    }

    override fun initView() {
        whiteBar()
        mViewBinding.toolbar.setNavigationOnClickListener { finish() }
        mViewBinding.recycleView.layoutManager =
            LinearLayoutManager(this)
        mAdapter = AddressListAdapter(R.layout.item_address_list)
        mViewBinding.recycleView.adapter = mAdapter
        mViewBinding.refreshLayout.setOnRefreshListener {
            mPageNumber = 1
            getData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mPageNumber++
            getData()
        }
        mViewBinding.btnCommit.setOnClickListener { AddressAddActivity.start(this, null) }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            intent.putExtra(BaseActivity.object5, mAdapter.data[position])
            setResult(RESULT_OK, intent)
            finish()
        }
        mAdapter.addChildClickViewIds(R.id.iv_edit)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.iv_edit) {
                    AddressAddActivity.start(this@AddressListActivity, mAdapter.data[position])
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mPageNumber = 1
        getData()
    }

    override fun initData() {

        // A page 1 response replaces the list, and later pages append to it. For example, after
        // two load-mores mPageNumber is 3, so the new records go after the 20 already shown. Both
        // the refresh and load-more indicators are stopped, whichever one started the request.
        mViewModel.getAddressListLiveData().observe(this) {
            if (mPageNumber == 1) {
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            mAdapter.addData(it.records)
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
        }

    }

    private fun getData() {
        val args = HashMap<String, String>()
        args["pageNum"] = mPageNumber.toString()
        args["pageSize"] = mPageSize
        mViewModel.getAddressList(RetrofitUtil.createJsonRequest(args))
    }
}
