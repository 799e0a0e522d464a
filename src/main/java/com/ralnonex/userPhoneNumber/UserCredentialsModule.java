/*
 * React Native module that lets JavaScript request the user's phone number or email address and
 * get the answer as a promise. Each request method asks the use-case service to act on the current
 * activity, then stores the caller's promise. The activity listener registered in the constructor
 * takes results carrying either chooser request code, reads the Credential id when the result is
 * OK, and resolves the stored promise with it. The fields credential and pendingPromise carry
 * state from each request to its result.
 */
package com.ralnonex.userPhoneNumber;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.ralnonex.fivvy_sdk.application.UseCaseService;

public class UserCredentialsModule extends ReactContextBaseJavaModule {
  private static final int RC_PHONE_HINT = 1000; // Request code of the phone number chooser
  private static final int RC_EMAIL_HINT = 1002; // Código de solicitação da janela de escolha do email
  private final ReactApplicationContext reactContext;
  private GoogleApiClient apiClient;
  private final CredentialsClient mCredentialsClient;
  private final UseCaseService useCaseFactory;

  /**
   * Last credential id read. It starts empty and is resolved even for a non-OK result, so a
   * cancelled chooser returns the previous id, or an empty string before any success.
   */
  String credential = "";
  /** The promise of the running call, resolved once its chooser answers. */
  private Promise pendingPromise;

  public final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
    @Override public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode != RC_PHONE_HINT && requestCode != RC_EMAIL_HINT) {
        return; // Another activity's result, not a chooser's.
      }
      if (resultCode == Activity.RESULT_OK) {
        Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
        credential = cred.getId();

        // RC_PHONE_HINT is logged as a phone number.
        if(requestCode == RC_EMAIL_HINT) {
          Log.d("CREDENTIAL", "Email: " + credential);
        } else {
          Log.d("CREDENTIAL", "Phone Number: " + credential);
        }
      }
      // Clearing after resolving means each promise resolves at most once, and a result that
      // arrives with no stored promise is ignored.
      if (pendingPromise != null) {
        pendingPromise.resolve(credential);
        pendingPromise = null;
      }
    }
  };


  public UserCredentialsModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
    this.useCaseFactory = new UseCaseService(reactContext);
    // Registering here lets chooser results started by either request method reach this module's
    // listener.
    this.reactContext.addActivityEventListener(mActivityEventListener);
    mCredentialsClient = Credentials.getClient(reactContext);
  }

  @Override
  public String getName() {
    // JavaScript looks the module up by this name.
    return "UserCredentialsModule";
  }

  @ReactMethod
  public void getPhoneNumber(Promise promise) {
      try {
      // The promise is stored only after this call returns, so a throw rejects it instead. A
      // second call before the chooser answers replaces the stored promise.
      this.useCaseFactory.createGetPhoneNumberUseCase(reactContext.getCurrentActivity());
      // Resolved by mActivityEventListener once the chooser answers.
      pendingPromise = promise;
      } catch (Exception e) {
        promise.reject("APP_USAGE_ERROR", e.getMessage());
      }
  }

  @ReactMethod
  public void getEmail(Promise promise) {
    try {
      this.useCaseFactory.createGetEmailUseCase(reactContext.getCurrentActivity());
      pendingPromise = promise;
    } catch (Exception e) {
      promise.reject("APP_USAGE_ERROR", e.getMessage());
    }
  }
}
