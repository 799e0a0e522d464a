package com.renravik.ar;

import org.junit.Test;

public class ReactNativeFlipperTest {
  /** The release flavour's initializer stays a no-op: it touches neither argument. */
  @Test
  public void initializeFlipperDoesNothing() {
    // Passing nulls means any use of either argument would throw.
    ReactNativeFlipper.initializeFlipper(null, null);
  }
}
