/*
 * Android service whose creation starts GCM registration through Utils, while its other lifecycle
 * callbacks only log, so it is meant to be started rather than bound.
 */
package com.galrobex.intalk_en.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galrobex.intalk_en.common.debug.ViaDebug;
import com.galrobex.intalk_en.common.util.Utils;

public class IntalkServiceManager extends Service  {
    public void onCreate(){
        ViaDebug.d("Intalk service onCreate");
        // Registration reruns on every service creation.
        Utils.GCM_Reg(getApplicationContext());
        super.onCreate();
    }

    public void onDestroy(){
        ViaDebug.d("service destroy..");
        super.onDestroy();
    }

    public int onStartCommand(Intent intent,int flags,int startId){
        ViaDebug.d("service start..");
        // Hands back the base Service's default restart mode, leaving restart behaviour unchanged.
        return super.onStartCommand(intent,flags,startId);
    }
    public IBinder onBind(Intent intent){
        // Returning null gives binding clients no interface to call.
        return null;
    }
}
