package cn.com.peldetix.zgjyb.bean

//contentList
data class PageContentBean(
    val author: String, //作者
    val height: Int,
    val id: Int, //文章id
    val intro: String,
    val objectType: Int, //对象类型
    val picList: List<String>, //内容图片
    val picType: Int, //内容图片类型
    val title: String,
    val type: Int, //内容类型
    val width: Int,
    val x: Int, // x坐标
    val y: Int ,// y坐标
    val  quoteId : Int ,//引用文章id
    val priceFlag:Int=0//是否展示协议价格标签
)
