/*
 * Names the keys kept in one private SharedPreferences file and exposes that file as
 * mSharedPreferences. The keys are compile-time constants, so reading them never touches the
 * preferences; only mSharedPreferences does.
 */
package com.callenix.base.utils

import android.content.Context
import android.content.SharedPreferences

const val CbjPreferencesName = "cbj_global"

const val keyUserId = "mUserId"
const val keyToken = "mToken"
const val keyMemberFlag = "mMemberFlag"
const val keyMemberFlagTime = "mMemberFlagTime"
const val mUserAiChatCount = "mUserAiChatCount"

//pagexml缓存key
const val keyPageGray = "pageGray"
const val keyTabBarConfig = "tabBarConfig"
const val keyCassLink = "cassLink"
const val keyServicePhone = "servicePhone"

const val keyUserAgreement = "userAgreement"
const val keyPrivacyPolicy = "privacyPolicy"
const val IS_AGREEMENT_DIALOG = "agreementDialog"//登录界面协议弹框

const val keyAiEnable = "aiEnable"
const val keyUserMobile = "mUserMobile"
const val keyUserGender = "mUserGender"
const val keyUserBirthday = "mUserBirthday"
const val keyUserAddress = "mUserAddress"
const val keyUserHead = "mUserHead"
const val keyUserIntroduction = "mUserIntroduction"
const val keyUserAiVoice = "mUserAiVoice"

const val keyAppVersionName = "appVersionName"//版本号
const val keyDeviceToken = "deviceToken"
const val keyNikeName = "mNikeName"
const val keyUserID = "mUserID"
const val keySubscribedObjs = "mSubscribedObjs"

const val keyDigitalVideoId = "Digital_Human_VideoId"

//引导页
const val IS_OPEN_GUIDE = "is_Open_Guide"

/**
 * Initialised when this file's class is first loaded through a non-const member. It uses
 * BaseContext's stored context, so BaseContext.init must have run by then, or loading throws.
 * MODE_PRIVATE keeps the file readable only by this app.
 */
val mSharedPreferences: SharedPreferences =
    BaseContext.getInstance().context.getSharedPreferences(CbjPreferencesName, Context.MODE_PRIVATE)
