package com.ralnonex.userPhoneNumber;

import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.auth.api.credentials.Credential;
import com.ralnonex.fivvy_sdk.data.handlers.ReduceAppUsageHandler;
import com.ralnonex.fivvy_sdk.domain.models.AppUsageInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Stands in for React Native's JavaScript runtime and for Google Play services' hint picker
 * screen, neither of which runs here: it starts the module through UserCredentialsPackage, calls
 * it as JavaScript would, prints what its promises get, and answers for the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCredentialsExample {
  final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  final ReactApplicationContext reactContext = new ReactApplicationContext(activity);

  UserCredentialsModule start(boolean withActivity) {
    if (withActivity) {
      // This makes the activity current. Without it the module has no activity, which
      // noCurrentActivityRejects relies on.
      reactContext.onHostResume(activity);
    }
    // The module is obtained through the package, as React Native would, rather than constructed
    // directly.
    return (UserCredentialsModule) new UserCredentialsPackage().createNativeModules(reactContext).get(0);
  }

  /** Answers the last launched picker, with id picked when given; returns its request code. */
  int answer(int resultCode, String id) {
    // Robolectric records the IntentSender launch, and reusing its request code lets the result
    // reach the waiting call.
    int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
    // A null id sends no data, as a cancelled picker would.
    Intent data = id == null ? null
        : new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder(id).build());
    reactContext.onActivityResult(activity, requestCode, resultCode, data);
    return requestCode;
  }

  private static Promise printing(String method) {
    // Every Promise method call is printed with its arguments, and it returns null.
    return mock(Promise.class, call -> {
      System.out.println(method + " " + call.getMethod().getName() + ": " + Arrays.toString(call.getArguments()));
      return null;
    });
  }

  @Test
  public void run() {
    UserCredentialsModule module = start(true);
    module.getPhoneNumber(printing("getPhoneNumber"));
    // The picked values can be overridden with the phone and email system properties.
    answer(Activity.RESULT_OK, System.getProperty("phone", "+15551234567"));
    module.getEmail(printing("getEmail"));
    answer(Activity.RESULT_OK, System.getProperty("email", "ana@example.com"));

    // The two Maps entries share a package, so they print as one line: usage 3.5 over 7.
    for (AppUsageInfo info : ReduceAppUsageHandler.reduceAppUsage(Arrays.asList(
        new AppUsageInfo("Maps", "com.maps", 2.5, 7),
        new AppUsageInfo("Chat", "com.chat", 4.0, 30),
        new AppUsageInfo("Maps", "com.maps", 1.0, 7)))) {
      System.out.println(info.getAppName() + " (" + info.getPackageName() + "): " + info.getUsage()
          + " over " + info.getPeriod());
    }
  }
}
