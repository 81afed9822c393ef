/*
 * Expert group holding an id, a selection flag, a name and an ExpertsBean.
 */
package cn.com.peldetix.zgjyb.bean

class ThinkExpertGroupBean {
    var id: Int = 0
        /**
         * Only this class can change id, so outside code reads it but never assigns it.
         */
        private set
    var isSelect:Boolean = false
    val experts: ExpertsBean = ExpertsBean()
    val name: String = ""
}
