// Stand-in for Expo's module runtime (Expo is not served here): a module, its definition and the
// async functions that the host calls by name with their arguments and a promise.
package expo.modules.kotlin.modules

import android.os.Bundle
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import kotlin.reflect.typeOf

abstract class Module {
  var appContext = AppContext()

  abstract fun definition(): ModuleDefinitionData

  fun sendEvent(name: String, body: Bundle?) {
    appContext.eventListener?.invoke(name, body)
  }
}

class ModuleDefinitionData(
  val name: String,
  val eventNames: List<String>,
  private val functions: Map<String, (List<Any?>, Promise) -> Unit>,
) {
  /** Calls the async function [functionName] as JS does; it settles [promise]. */
  fun call(functionName: String, args: List<Any?>, promise: Promise) {
    val function = functions[functionName] ?: error("No async function $functionName in module $name")
    function(args, promise)
  }
}

class ModuleDefinitionBuilder {
  private var name = ""
  private val eventNames = mutableListOf<String>()
  @PublishedApi internal val functions = mutableMapOf<String, (List<Any?>, Promise) -> Unit>()

  fun Name(name: String) {
    this.name = name
  }

  fun Events(vararg names: String) {
    eventNames += names
  }

  fun AsyncFunction(name: String, body: () -> Any?) {
    functions[name] = { _, promise -> promise.resolve(body().takeUnless { it == Unit }) }
  }

  inline fun <reified P0, R> AsyncFunction(name: String, crossinline body: (P0) -> R) {
    // Expo converts each JS argument with its type converters and rejects the promise on a wrong
    // type or count; this stub only casts, so a mismatch throws.
    functions[name] = { args, promise ->
      if (typeOf<P0>().classifier == Promise::class) body(promise as P0)
      else promise.resolve(body(args[0] as P0).takeUnless { it == Unit })
    }
  }

  inline fun <reified P0, reified P1, R> AsyncFunction(name: String, crossinline body: (P0, P1) -> R) {
    functions[name] = { args, promise ->
      if (typeOf<P1>().classifier == Promise::class) body(args[0] as P0, promise as P1)
      else promise.resolve(body(args[0] as P0, args[1] as P1).takeUnless { it == Unit })
    }
  }

  fun build() = ModuleDefinitionData(name, eventNames, functions)
}

@Suppress("FunctionName")
fun ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) = ModuleDefinitionBuilder().apply(block).build()
