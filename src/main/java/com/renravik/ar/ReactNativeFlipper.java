package com.renravik.ar;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

/**
 * No-op Flipper initializer.
 */
public class ReactNativeFlipper {
  /**
   * Kept so callers can still invoke it; it has no effect.
   */
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
      // Intentionally does nothing.
  }
}
