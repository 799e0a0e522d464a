/*
 * Opens the Google Play services hint picker so the user can choose a phone number or an email
 * address. The constructor creates a Credentials client from the context. Each open method builds
 * a HintRequest for one identifier type with a cancel button and gets a PendingIntent from that
 * client. It then starts that intent for result on the given activity. The choice is delivered
 * asynchronously to that activity's onActivityResult under request code 1000 or 1002, so both
 * methods return null.
 */
package com.ralnonex.fivvy_sdk.data.repositories;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.ralnonex.fivvy_sdk.domain.repositories.IGetCredentialsRepository;

public class GetCredentialsRepositoryImpl implements IGetCredentialsRepository {
    /**
     * Request codes that tell the phone and email picker results apart in the activity's result
     * callback.
     */
    private static final int RC_PHONE_HINT = 1000;
    private static final int RC_EMAIL_HINT = 1002;




    private final Context context;
    private final CredentialsClient mCredentialsClient;
    private GoogleApiClient apiClient;


    public GetCredentialsRepositoryImpl(Context context) {
        this.context = context;
        this.mCredentialsClient = Credentials.getClient(context);
    }

    @Override
    public String openPhoneNumberModal(Activity activity) {



        HintRequest hintRequest = new HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .setHintPickerConfig(new CredentialPickerConfig.Builder()
                    .setShowCancelButton(true)
                    .build())
            .build();



        // The picker intent launches the account hint UI rather than returning a value directly.
        PendingIntent intent = this.mCredentialsClient.getHintPickerIntent(hintRequest);
        try {
            // The zeros and nulls mean no fill-in intent, no flag changes and no launch options.
            ActivityCompat.startIntentSenderForResult(activity, intent.getIntentSender(),
                    RC_PHONE_HINT, null, 0, 0, 0,null);
        } catch (IntentSender.SendIntentException e) {
            // A launch failure is only logged, and the caller gets null just as on success.
            Log.e("Phone_Error", "Could not start hint picker Intent", e);
        }

        // The selected number is not available here; it arrives later through the activity's
        // result callback.
        return null;

    }

    @Override
    public String openEmailModal(Activity activity) {
        HintRequest hintRequest = new HintRequest.Builder()
                .setEmailAddressIdentifierSupported(true)
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .build();
        PendingIntent intent = this.mCredentialsClient.getHintPickerIntent(hintRequest);
        try {
            // Uses the email request code so the result can be told apart from a phone hint.
            ActivityCompat.startIntentSenderForResult(activity, intent.getIntentSender(),
                    RC_EMAIL_HINT, null, 0, 0, 0,null);
        } catch (IntentSender.SendIntentException e) {
            Log.e("Email_error", "Could not start hint picker Intent", e);
        }


        return null;

    }
}
