/*
 * Drives ExpoGroMoreModule through JsHost in the launched app, with the SDK stub behind it. Each
 * test starts from a reset SDK and checks the promise results and the events sent in order.
 * Together they cover how initialize picks an app id, the order start needs, the checks before
 * loading and showing, playing a loaded video through, and destroying one. One test calls
 * GroMoreManager directly to check how a holder maps to an AdSlot.
 */
package expo.modules.gromore

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.mivitor.wenda.launchApp
import expo.modules.gromore.JsHost.Rejection
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpoGroMoreModuleTest {
  private lateinit var activity: Activity
  private lateinit var js: JsHost

  @Before
  fun setUp() {
    // TTAdSdk is one object for the whole process, so without this reset the init or start of an
    // earlier test would carry over.
    TTAdSdk.reset()
    activity = launchApp()
    js = JsHost(activity.application, activity)
  }

  /**
   * Use it only where the call rejects; a resolved value makes the cast throw.
   */
  private fun rejectionCode(function: String, vararg args: Any?) = (js.call(function, *args) as Rejection).code

  /**
   * Init comes before start because start fails without it, and loading and showing need a started
   * SDK.
   */
  private fun startSdk() {
    js.call("initialize", mapOf("androidAppId" to APP_ID))
    js.call("start")
  }

  private fun load() = js.call(
    "loadRewardVideo",
    mapOf("slotId" to SLOT, "userId" to "u1", "rewardName" to "coins", "rewardAmount" to 50),
  )

  @Test
  fun initializeTakesAppIdFromOptionsElseManifestElseRejects() {
    assertEquals(true, js.call("initialize", mapOf("androidAppId" to APP_ID, "appName" to "Quiz")))
    assertEquals(APP_ID, TTAdSdk.config!!.appId)
    assertEquals("Quiz", TTAdSdk.config!!.appName)

    // An empty androidAppId falls back to the GROMORE_APP_ID meta-data in the manifest, and with
    // no appName the app's label is used.
    assertEquals(true, js.call("initialize", mapOf("androidAppId" to "")))
    assertEquals("REPLACE_WITH_GROMORE_APP_ID", TTAdSdk.config!!.appId)
    assertEquals("Wenda", TTAdSdk.config!!.appName)

    val app = activity.application
    // With the meta-data removed and no options given, there is no app id anywhere, so initialize
    // rejects.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
      .applicationInfo!!.metaData.remove("GROMORE_APP_ID")
    assertEquals("GROMORE_MISSING_APP_ID", rejectionCode("initialize", null))
    assertEquals("GROMORE_NO_CONTEXT", (JsHost(null, null).call("initialize", null) as Rejection).code)
  }

  @Test
  fun startRejectsBeforeInitializeAndResolvesAfter() {
    val rejection = js.call("start") as Rejection
    // The stub fails with code 4000 and its message, and the module puts both into one rejection
    // message.
    assertEquals(Rejection("GROMORE_START_FAILED", "GroMore start failed: 4000 start called before init"), rejection)
    assertEquals(false, js.call("isReady"))

    js.call("initialize", mapOf("androidAppId" to APP_ID))
    assertEquals(true, js.call("start"))
    assertEquals(true, js.call("isReady"))
  }

  @Test
  fun loadRewardVideoNeedsReadySdkAndSlotThenLoadsAndCaches() {
    // Loading before start is rejected even with a valid slot.
    assertEquals("GROMORE_NOT_READY", (load() as Rejection).code)
    startSdk()
    // A slot id that is only a space counts as missing.
    assertEquals("GROMORE_MISSING_SLOT_ID", rejectionCode("loadRewardVideo", mapOf("slotId" to " ")))

    assertEquals(true, load())
    // The stub loader reports the load and then the cache at once, so exactly these two events
    // come, with cached false and then true.
    assertEquals(
      listOf(Triple("rewardVideoLoaded", SLOT, false), Triple("rewardVideoCached", SLOT, true)),
      js.events.map { (name, body) -> Triple(name, body.getString("slotId"), body.getBoolean("cached")) },
    )
  }

  @Test
  fun showRewardVideoFailsUntilLoadedThenPlaysThroughAndDropsTheSlot() {
    startSdk()
    // Showing a slot that was never loaded resolves false and sends a show-failed event with code
    // -1 instead of rejecting.
    assertEquals(false, js.call("showRewardVideo", mapOf("slotId" to SLOT)))
    val (failed, failure) = js.events.single()
    assertEquals("rewardVideoShowFailed", failed)
    assertEquals(-1, failure.getInt("code"))
    // This host has a context but no current activity.
    assertEquals("GROMORE_NO_ACTIVITY", (JsHost(activity, null).call("showRewardVideo", mapOf("slotId" to SLOT)) as Rejection).code)

    load()
    js.events.clear()
    assertEquals(true, js.call("showRewardVideo", mapOf("slotId" to SLOT)))
    // The stub plays straight through, so these four events come in this fixed order.
    assertEquals(
      listOf("rewardVideoShown", "rewardVideoCompleted", "rewardVideoRewardArrived", "rewardVideoClosed"),
      js.events.map { it.first },
    )
    assertEquals(SLOT, js.events[0].second.getString("adnSlotId"))
    val reward = js.events[2].second
    // The name and amount given at load (coins, 50) reach the reward event through the AdSlot that
    // the stub reads.
    assertEquals("coins", reward.getString("rewardName"))
    assertEquals(50, reward.getInt("rewardAmount"))
    assertEquals(true, reward.getBoolean("rewardVerify"))

    // After the video closes the slot is gone, so a second show resolves false.
    assertEquals(false, js.call("showRewardVideo", mapOf("slotId" to SLOT)))
  }

  @Test
  fun destroyedRewardVideoCannotBeShown() {
    startSdk()
    load()
    js.call("destroyRewardVideo", SLOT)
    assertEquals(false, js.call("showRewardVideo", mapOf("slotId" to SLOT)))
  }

  @Test
  fun adSlotIsLandscapeOnlyWhenOrientationNamesIt() {
    // Builds slots on a bare manager, with no module or SDK start involved.
    val manager = GroMoreManager()
    val holder = manager.createOrResetRewardVideoHolder(SLOT, "u1", "extra", "coins", 50)
    assertEquals(
      listOf(TTAdConstant.HORIZONTAL, TTAdConstant.HORIZONTAL, TTAdConstant.VERTICAL, TTAdConstant.VERTICAL),
      listOf("Landscape", "horizontal", "portrait", null).map { manager.buildRewardVideoAdSlot(holder, it).orientation },
    )
    val slot = manager.buildRewardVideoAdSlot(holder, null)
    // All holder fields reach the AdSlot as given; 50 stays 50 because it is not null.
    assertEquals(listOf<Any?>(SLOT, "u1", "extra", "coins", 50), listOf(slot.codeId, slot.userID, slot.mediaExtra, slot.rewardName, slot.rewardAmount))
  }

  private companion object {
    const val APP_ID = "5001121"
    const val SLOT = "102345678"
  }
}
