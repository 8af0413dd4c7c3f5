/*
 * Relays the intent that launched this activity to a receiver in the same app as the "intent"
 * extra of a broadcast, then finishes without showing anything.
 */
package com.mivitor.wenda.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXEntryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Forward the incoming WeChat callback intent to the native WeChat module via broadcast
            Intent intent = getIntent();
            Intent intentSent = new Intent();
            intentSent.setAction("com.hector.nativewechat.ACTION_REDIRECT_INTENT");
            intentSent.setPackage(getPackageName());
            intentSent.putExtra("intent",intent);
            sendBroadcast(intentSent);
            // Reached only if the broadcast was sent; if an earlier step throws, the error is only
            // printed and the activity stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
