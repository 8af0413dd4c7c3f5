// Stand-in for Expo's module runtime (Expo is not served here): the app context that a module's
// appContext returns and the promise that an async function settles. The host sets each field.
package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import android.os.Bundle

class AppContext {
  var reactContext: Context? = null
  var currentActivity: Activity? = null
  var eventListener: ((name: String, body: Bundle?) -> Unit)? = null
}

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?, cause: Throwable?)
}
