/*
 * Passes each ConsentInfo it receives unchanged to the wrapped ConsentManager's update method.
 */
package app.ads;

import consent.ConsentManager;
import consent.ConsentInfo;

public final class EventForwarder {
    public final ConsentManager delegate;

    public EventForwarder(ConsentManager consentManager) {
        this.delegate = consentManager;
    }

    public final void forward(ConsentInfo consentInfo) {
        this.delegate.update(consentInfo);
    }
}
