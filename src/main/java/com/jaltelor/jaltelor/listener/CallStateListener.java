/*
 * Listens for phone call state changes and prints a label to standard output when a call is
 * answered or ringing; the idle state does nothing.
 */
package com.jaltelor.jaltelor.listener;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallStateListener extends PhoneStateListener {


    /**
     * 第一个参数是通话状态：CALL_STATE_IDLE、CALL_STATE_RINGING、CALL_STATE_OFFHOOK
     * 第二个参数是电话号码
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // The incoming number goes only to super; it is never printed here.
        switch(state){

            case TelephonyManager.CALL_STATE_IDLE: //无任何状态
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK: //接听状态
                System.out.print("接听:");
                break;
            case TelephonyManager.CALL_STATE_RINGING: //铃响状态
                System.out.print("响铃:");
                break;
        }
    }
}
