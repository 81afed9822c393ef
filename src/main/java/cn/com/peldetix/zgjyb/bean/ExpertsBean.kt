/*
 * Holds one page of records plus paging counters readable but not assignable from outside the
 * class.
 */
package cn.com.peldetix.zgjyb.bean

import java.util.ArrayList

/**
 * 描述：专家号
 */
class ExpertsBean {

    var hasMore: Boolean = false
        private set

    var pageNum: Int = 0
        private set

    var pageSize: Int = 0
        private set

    var total: Int = 0
        private set

    val records: ArrayList<RecordBean> = ArrayList()

}
