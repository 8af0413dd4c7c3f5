/*
 * Creates the module once with the given context and activity, and its events go into a list, with
 * an empty Bundle in place of a null body. Each call runs an async function by name and returns
 * what its promise settled with.
 */
package expo.modules.gromore

import android.app.Activity
import android.content.Context
import android.os.Bundle
import expo.modules.kotlin.Promise

/** Plays Expo's JS side: calls ExpoGroMoreModule's async functions by name and keeps its events. */
class JsHost(reactContext: Context?, currentActivity: Activity?) {
  data class Rejection(val code: String, val message: String?)

  val events = mutableListOf<Pair<String, Bundle>>()
  private val definition = ExpoGroMoreModule().run {
    appContext.reactContext = reactContext
    appContext.currentActivity = currentActivity
    appContext.eventListener = { name, body -> events += name to (body ?: Bundle()) }
    definition()
  }

  /** What the call resolved with, or its Rejection. */
  fun call(function: String, vararg args: Any?): Any? {
    var settled: Any? = null
    var done = false
    definition.call(function, args.toList(), object : Promise {
      override fun resolve(value: Any?) {
        settled = value
        done = true
      }

      override fun reject(code: String, message: String?, cause: Throwable?) {
        // The cause is dropped, so tests compare only the code and the message.
        settled = Rejection(code, message)
        done = true
      }
    })
    // The promise has to settle before the call returns; a function that settles later fails this
    // check.
    check(done) { "$function did not settle its promise" }
    return settled
  }
}
