/*
 * Turns three broadcast action strings into calls on the FloatPlayer singleton: playSwitch,
 * playPrevious and playNext.
 */
package com.callenix.base.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the media notification's buttons and drives FloatPlayer.
 */
class PlayerActionBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // An action that matches none of the strings, or a null action, is ignored.
        when (intent.action) {
            "floatPlayer.switch" -> FloatPlayer.getInstance().playSwitch()
            "floatPlayer.previous" -> FloatPlayer.getInstance().playPrevious()
            "floatPlayer.next" -> FloatPlayer.getInstance().playNext()
        }
    }
}
