package expo.modules.gromore

import com.mivitor.wenda.launchApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The JS side of the ExpoGroMore module, as one short example: each call, its result and events. */
@RunWith(RobolectricTestRunner::class)
class GroMoreExample {
  @Suppress("DEPRECATION") // Bundle.get: prints each field whatever its type
  @Test
  fun run() {
    val activity = launchApp()
    val js = JsHost(activity.application, activity)
    val slotId = "102345678"
    fun call(function: String, vararg args: Any?) {
      val seen = js.events.size
      println("$function(${args.joinToString()}) -> ${js.call(function, *args)}")
      for ((name, body) in js.events.drop(seen)) {
        println("  event $name ${body.keySet().sorted().associateWith { body.get(it) }}")
      }
    }

    call("initialize", mapOf("debug" to true))
    call("start")
    call("isReady")
    call(
      "loadRewardVideo",
      mapOf("slotId" to slotId, "userId" to "user-42", "rewardName" to "coins", "rewardAmount" to 50, "orientation" to "portrait"),
    )
    call("showRewardVideo", mapOf("slotId" to slotId))
    call("destroyRewardVideo", slotId)
  }
}
