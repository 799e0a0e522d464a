/*
 * Opens phone-number or email pickers on an Activity, each returning a String.
 */
package com.ralnonex.fivvy_sdk.domain.repositories;

import android.app.Activity;

public interface IGetCredentialsRepository {
    String openPhoneNumberModal(Activity activity);

    String openEmailModal(Activity activity);
}
