// Stand-in for React Native's ReactActivityDelegate (React Native is not served here): onCreate
// loads the named root component the plain way, a plain root view as the activity's content.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;
  private String loadedComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  public void onCreate(Bundle savedInstanceState) {
    loadApp(mainComponentName);
  }

  protected void loadApp(String appKey) {
    activity.setContentView(new FrameLayout(activity));
    loadedComponentName = appKey;
  }

  /** The root component that onCreate loaded, or null before it ran. */
  public String getLoadedComponentName() {
    return loadedComponentName;
  }
}
