/*
 * Checks both WeChat entry activities. Given a callback intent, each one sends a single redirect
 * broadcast to the app's own package with the original intent and its extras inside, and then
 * finishes.
 */
package com.mivitor.wenda.wxapi

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
  @Test
  fun entryForwardsCallbackToOwnPackageAndFinishes() = assertForwards(WXEntryActivity::class.java)

  @Test
  fun payEntryForwardsCallbackToOwnPackageAndFinishes() = assertForwards(WXPayEntryActivity::class.java)

  private fun assertForwards(activityClass: Class<out Activity>) {
    val callback = Intent("wechat.callback").putExtra("_wxapi_command_type", 1)
    val activity = Robolectric.buildActivity(activityClass, callback).create().get()

    val app = RuntimeEnvironment.getApplication()
    // single() fails when the activity sent no broadcast or more than one.
    val sent = shadowOf(app).broadcastIntents.single()
    assertEquals("com.hector.nativewechat.ACTION_REDIRECT_INTENT", sent.action)
    // An intent that names a package is delivered only to that package, so the callback stays
    // inside the app.
    assertEquals("com.mivitor.wenda", sent.`package`)
    @Suppress("DEPRECATION")
    val forwarded = sent.getParcelableExtra<Intent>("intent")!!
    assertEquals("wechat.callback", forwarded.action)
    assertEquals(1, forwarded.getIntExtra("_wxapi_command_type", 0))
    assertTrue(activity.isFinishing)
  }
}
