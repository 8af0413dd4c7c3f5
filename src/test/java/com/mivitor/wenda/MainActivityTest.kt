/*
 * Robolectric tests of the launcher activity. They check that launching registers the splash
 * screen and loads the "main" component through Expo's wrapper with the new architecture and
 * Fabric on. They also check what a back press does on either side of Android R.
 */
package com.mivitor.wenda

import android.os.Build
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper
import expo.modules.splashscreen.SplashScreenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@Suppress("DEPRECATION") // onBackPressed: the path that ReactActivity takes a back press on
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  @Test
  fun launcherStartsMainActivityWithSplashAndMainComponent() {
    val activity = launchApp() as MainActivity

    assertSame(activity, SplashScreenManager.getRegisteredActivity())
    val wrapper = activity.reactActivityDelegate as ReactActivityDelegateWrapper
    assertTrue(wrapper.isNewArchitectureEnabled)
    val delegate = wrapper.delegate as DefaultReactActivityDelegate
    assertEquals("main", delegate.loadedComponentName)
    assertTrue(delegate.isFabricEnabled)
  }

  @Test
  fun backAboveRFinishes() {
    val activity = launchApp()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun backAtROrBelowMovesTaskToBackUnlessNotRoot() {
    val sdk = Build.VERSION.SDK_INT
    // SDK_INT is a static field that outlives this test, so the finally block puts the old value
    // back for the tests that follow.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    try {
      val root = launchApp()
      root.onBackPressed()
      // At R or below, the task root is expected to stay unfinished.
      assertFalse(root.isFinishing)

      val notRoot = launchApp()
      // An activity that is not the task root is expected to finish instead.
      shadowOf(notRoot).setIsTaskRoot(false)
      notRoot.onBackPressed()
      assertTrue(notRoot.isFinishing)
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }
  }
}
