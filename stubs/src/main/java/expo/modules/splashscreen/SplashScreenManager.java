// Stand-in for Expo's SplashScreenManager (Expo is not served here): keeps the activity that the
// splash screen was registered on.
package expo.modules.splashscreen;

import android.app.Activity;

public final class SplashScreenManager {
  private static Activity registeredActivity;

  private SplashScreenManager() {}

  public static void registerOnActivity(Activity activity) {
    registeredActivity = activity;
  }

  public static Activity getRegisteredActivity() {
    return registeredActivity;
  }
}
