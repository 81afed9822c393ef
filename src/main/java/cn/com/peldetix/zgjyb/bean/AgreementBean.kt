/*
 * Immutable data class with six String properties and value-based equals, hashCode and copy.
 */
package cn.com.peldetix.zgjyb.bean

data class AgreementBean(
    val id: String,
    val title: String,
    val fileUrl: String,
    val version: String,
    val agreementType: String,
    val updatedTime: String
)
