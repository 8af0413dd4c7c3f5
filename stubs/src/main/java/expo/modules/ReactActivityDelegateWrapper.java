// Stand-in for Expo's ReactActivityDelegateWrapper (Expo is not served here): hands each call on
// to the delegate that it wraps.
package expo.modules;

import android.os.Bundle;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class ReactActivityDelegateWrapper extends ReactActivityDelegate {
  private final boolean isNewArchitectureEnabled;
  private final ReactActivityDelegate delegate;

  public ReactActivityDelegateWrapper(
      ReactActivity activity, boolean isNewArchitectureEnabled, ReactActivityDelegate delegate) {
    super(activity, null);
    this.isNewArchitectureEnabled = isNewArchitectureEnabled;
    this.delegate = delegate;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This only forwards the call; Expo's wrapper also calls onCreate on its registered activity
    // lifecycle listeners.
    delegate.onCreate(savedInstanceState);
  }

  @Override
  public String getLoadedComponentName() {
    return delegate.getLoadedComponentName();
  }

  public boolean isNewArchitectureEnabled() {
    return isNewArchitectureEnabled;
  }

  public ReactActivityDelegate getDelegate() {
    return delegate;
  }
}
