/*
 * Keeps login, membership and subscription state in SharedPreferences. The member flag is saved
 * together with a timestamp and counts as fresh for 10 minutes. Subscriptions are stored as one
 * comma-joined set of "type_id" keys.
 */
package cn.com.peldetix.zgjyb.utils

import android.content.Context
import com.callenix.base.utils.ToastUtil
import com.callenix.base.utils.mSharedPreferences

//会员标识缓存有效期10分钟
private const val MEMBER_CACHE_TTL = 10 * 60 * 1000L

/**
 * 类描述：判断是否已登录
 */
fun isLogin():Boolean{
    // A missing token key reads as "", so the user counts as not logged in.
    return !(mSharedPreferences.getString("mToken", "").isNullOrEmpty())
}

/**
 * 类描述：检测是否登录
 */
fun checkLogin(context: Context):Boolean{
    if (isLogin()){
        return true
    }
    // Shows a toast and opens the login screen before returning false.
    ToastUtil.showToast("您还未登录，请先登录")
    NavigationHelper.navToLogin(context)
    return false
}

/**
 * 类描述：判断当前登录用户是否是会员（读取本地缓存的会员标识）
 */
fun isMember():Boolean{
    // A missing flag defaults to 0, which means not a member.
    return mSharedPreferences.getInt("mMemberFlag", 0) == 1
}

/**
 * 类描述：判断缓存的会员标识是否在有效期内（10分钟内视为有效）
 */
fun isMemberCacheFresh():Boolean{
    val mMemberFlagTime = mSharedPreferences.getLong("mMemberFlagTime", 0L)
    // If the flag was saved at t, it is fresh at t+599,999 ms and stale at t+600,000 ms. A stamp
    // of 0, meaning never saved, is never fresh.
    return mMemberFlagTime > 0 && System.currentTimeMillis() - mMemberFlagTime < MEMBER_CACHE_TTL
}

/**
 * 类描述：保存会员标识及获取时间
 */
fun saveMemberFlag(memberFlag:Int){
    val edit = mSharedPreferences.edit()
    // Any value other than 1 is stored as 0.
    edit.putInt("mMemberFlag", if (memberFlag == 1) 1 else 0)
    edit.putLong("mMemberFlagTime", System.currentTimeMillis())
    edit.apply()
}

/**
 * 类描述：标记某个具体对象为已订阅，保存至SP
 * @param objectType 对象类型
 * @param objId      对应ID
 */
fun markObjSubscribed(objectType:String,objId:String){
    // An empty id or "0" is ignored, and isObjSubscribed returns false for the same ids.
    if (objId.isEmpty() || objId == "0") return
    // Read-modify-write on a set, so marking the same object twice stores one key.
    val set = readSubscribedObjs().toMutableSet()
    set.add(buildObjKey(objectType, objId))
    val edit = mSharedPreferences.edit()
    edit.putString("mSubscribedObjs", set.joinToString(","))
    edit.apply()
}

/**
 * 类描述：判断某个具体对象是否已经订阅过（本地SP命中）
 * @param objectType 对象类型
 * @param objId      对应ID
 */
fun isObjSubscribed(objectType:String,objId:String):Boolean{
    if (objId.isEmpty() || objId == "0") return false
    return readSubscribedObjs().contains(buildObjKey(objectType, objId))
}

private fun buildObjKey(objectType:String,objId:String):String{
    // For example, type "1" and id "42" give "1_42".
    return "${objectType}_$objId"
}

private fun readSubscribedObjs():Set<String>{
    val raw = mSharedPreferences.getString("mSubscribedObjs", "").toString()
    // Splitting an empty string yields [""], and the filter drops it, so no data gives an empty
    // set.
    return raw.split(",").filter { it.isNotEmpty() }.toMutableSet()
}
