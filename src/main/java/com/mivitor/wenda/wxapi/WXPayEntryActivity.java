/*
 * Passes the payment callback intent that started this activity, unchanged, inside a broadcast
 * limited to this app's package, then closes at once, using the same action string as
 * WXEntryActivity.
 */
package com.mivitor.wenda.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Forward the incoming WeChat Pay callback intent to the native WeChat module via broadcast
            Intent intent = getIntent();
            Intent intentSent = new Intent();
            intentSent.setAction("com.hector.nativewechat.ACTION_REDIRECT_INTENT");
            intentSent.setPackage(getPackageName());
            intentSent.putExtra("intent",intent);
            sendBroadcast(intentSent);
            // Skipped when any earlier step throws: the exception is printed and the activity
            // stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
