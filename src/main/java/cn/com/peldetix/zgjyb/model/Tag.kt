/*
 * Immutable pair of an id and a name; the generated equality compares both.
 */
package cn.com.peldetix.zgjyb.model

data class Tag (
    val id: Int,
    val name: String
)
