/*
 * Wraps a ManifestChecker built for one network name. checkPermission and checkActivity only
 * collect requirements, and nothing is examined until validate runs. validate turns any
 * ManifestException into an IntegrationException with the same message, so callers must register
 * every requirement before calling it.
 */
package com.bribetra.sdk.util.integration;

import android.content.Context;

import com.bribetra.sdk.core.exception.ManifestException;
import com.bribetra.sdk.exception.mediation.IntegrationException;
import com.bribetra.sdk.util.manifest.ManifestChecker;

import java.util.Map;

/**
 * The manifest check as checkIntegration calls it: it hands each requirement on to ManifestChecker.
 */
public final class IntegrationChecker {

    private final ManifestChecker checker;

    public IntegrationChecker(String networkName, Context context) {
        this.checker = new ManifestChecker(networkName, context);
    }

    public void checkPermission(String permission) {
        this.checker.requirePermission(permission);
    }

    public void checkActivity(String name, Map<String, String> attributes) {
        this.checker.requireActivity(name, attributes);
    }

    public void validate() throws IntegrationException {
        try {
            this.checker.check();
        } catch (ManifestException e) {
            throw new IntegrationException(e.getMessage(), e);
        }
    }
}
