package cn.com.peldetix.zgjyb.bean

/**
 * 电子书分类列表
 * @param id 分类id
 * @param name 分类名称
 * @param isSelect 是否被选中
 */
data class EbookGroupBean(val id: Int, val name: String, var isSelect: Boolean)
