/*
 * Holds a mutable picture path plus an isPath flag that is false unless set.
 */
package cn.com.peldetix.zgjyb.bean

data class SelectPicBean(
        var isPath:Boolean=false,
        var picPath:String
)
