package com.bribetra.sdk.mediation;

/**
 * Holds a network's deferred SDK setup until the mediation layer runs it.
 */
public final class AdapterInitializer {

    private final Runnable setup;

    public AdapterInitializer(Runnable setup) {
        this.setup = setup;
    }

    /**
     * Runs setup on the calling thread, again on every call.
     */
    public void run() {
        this.setup.run();
    }
}
