package com.mivitor.wenda

import android.app.Activity
import com.facebook.react.ReactActivity
import expo.modules.ReactActivityDelegateWrapper
import expo.modules.splashscreen.SplashScreenManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the activity that the launcher starts: the launch intent of the packaged manifest. */
fun launchApp(): Activity {
  val launchIntent = RuntimeEnvironment.getApplication().packageManager
    .getLaunchIntentForPackage("com.mivitor.wenda")
    ?: error("The manifest has no launcher activity")
  @Suppress("UNCHECKED_CAST")
  val activityClass = Class.forName(launchIntent.component!!.className) as Class<Activity>
  return Robolectric.buildActivity(activityClass, launchIntent).setup().get()
}

/** The app's start under Robolectric (the Android host): launches it and prints what came up. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
  @Test
  fun start() {
    val activity = launchApp()
    val delegate = (activity as ReactActivity).reactActivityDelegate as ReactActivityDelegateWrapper
    println("Launched ${activity.javaClass.name}")
    println("Root component loaded: \"${delegate.loadedComponentName}\" (new architecture: ${delegate.isNewArchitectureEnabled})")
    println("Splash screen registered on it: ${SplashScreenManager.getRegisteredActivity() === activity}")
  }
}
