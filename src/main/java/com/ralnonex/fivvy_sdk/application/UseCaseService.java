/*
 * Gives callers the credential pickers: the constructor builds one GetCredentialsRepositoryImpl
 * from the Context, and each method passes the caller's Activity to that repository and returns
 * its String unchanged.
 */
package com.ralnonex.fivvy_sdk.application;

import android.app.Activity;
import android.content.Context;

import com.ralnonex.fivvy_sdk.data.repositories.GetCredentialsRepositoryImpl;
import com.ralnonex.fivvy_sdk.domain.repositories.IGetCredentialsRepository;

/**
 * Runs the SDK's use cases on the repositories that it creates.
 */
public class UseCaseService {
    /**
     * Created once per service, so both use cases share this one repository.
     */
    private final IGetCredentialsRepository getCredentialsRepository;

    public UseCaseService(Context context) {
        this.getCredentialsRepository = new GetCredentialsRepositoryImpl(context);
    }

    public String createGetPhoneNumberUseCase(Activity activity) {
        return getCredentialsRepository.openPhoneNumberModal(activity);
    }

    public String createGetEmailUseCase(Activity activity) {
        return getCredentialsRepository.openEmailModal(activity);
    }
}
