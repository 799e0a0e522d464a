/*
 * Tests UserCredentialsModule through the UserCredentialsExample harness, which builds the module
 * via UserCredentialsPackage and answers the picker by passing the last launched request code to
 * onActivityResult.
 */
package com.ralnonex.userPhoneNumber;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.nullable;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Promise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCredentialsModuleTest {
  /**
   * JUnit makes a new instance per test, so no activity or context is shared between tests.
   */
  private final UserCredentialsExample reactNative = new UserCredentialsExample();
  private final Promise promise = mock(Promise.class);

  @Test
  public void phoneNumberResolvesWithThePickedNumber() {
    reactNative.start(true).getPhoneNumber(promise);
    // Nothing settles the promise until the picker answers.
    verifyNoInteractions(promise);
    // Phone picks use request code 1000; email picks use 1002.
    assertEquals(1000, reactNative.answer(Activity.RESULT_OK, "+15551234567"));
    verify(promise).resolve("+15551234567");
  }

  @Test
  public void emailResolvesWithThePickedEmail() {
    reactNative.start(true).getEmail(promise);
    assertEquals(1002, reactNative.answer(Activity.RESULT_OK, "ana@example.com"));
    verify(promise).resolve("ana@example.com");
  }

  @Test
  public void cancelledChooserResolvesWithTheHeldValue() {
    UserCredentialsModule module = reactNative.start(true);
    module.getPhoneNumber(promise);
    reactNative.answer(Activity.RESULT_CANCELED, null);
    // With nothing picked yet, a cancel resolves with an empty string.
    verify(promise).resolve("");

    module.getEmail(mock(Promise.class));
    reactNative.answer(Activity.RESULT_OK, "ana@example.com");
    Promise next = mock(Promise.class);
    module.getPhoneNumber(next);
    reactNative.answer(Activity.RESULT_CANCELED, null);
    // After an email was picked, a cancelled phone call resolves with that email, so one held
    // value serves both pickers.
    verify(next).resolve("ana@example.com");
  }

  @Test
  public void otherActivityResultLeavesTheCallPending() {
    reactNative.start(true).getPhoneNumber(promise);
    // Request code 7 is not the picker's, so the promise must stay pending.
    reactNative.reactContext.onActivityResult(reactNative.activity, 7, Activity.RESULT_OK, new Intent());
    verifyNoInteractions(promise);
    reactNative.answer(Activity.RESULT_OK, "+15551234567");
    verify(promise).resolve("+15551234567");
  }

  @Test
  public void noCurrentActivityRejects() {
    // Without onHostResume there is no current activity, so the call rejects with APP_USAGE_ERROR.
    reactNative.start(false).getPhoneNumber(promise);
    verify(promise).reject(eq("APP_USAGE_ERROR"), nullable(String.class));
  }
}
