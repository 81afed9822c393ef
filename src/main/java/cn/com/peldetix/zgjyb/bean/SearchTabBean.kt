/*
 * Holds a mutable search tab's name and type, with activityType defaulting to zero and authId
 * defaulting to empty.
 */
package cn.com.peldetix.zgjyb.bean

data class SearchTabBean (var name:String, var searchType:String, var activityType:Int=0,var authId:String="")
