package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptionFactory {
    @NonNull
    public static ApiException fromStatus(@NonNull Status status) {
        // Statuses for which hasResolution is true get the resolvable subtype, so callers can test for
        // it.
        if (status.hasResolution()) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }
}
