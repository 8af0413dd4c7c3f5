// Stand-in for React Native's DefaultNewArchitectureEntryPoint (React Native is not served here):
// the app runs on the new architecture.
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
  public static boolean fabricEnabled = true;

  private DefaultNewArchitectureEntryPoint() {}
}
