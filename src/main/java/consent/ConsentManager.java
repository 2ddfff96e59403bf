/*
 * Holds the last ConsentInfo passed to update, replacing any earlier one; latest is null until the
 * first call.
 */
package consent;

/**
 * Keeps the latest ConsentInfo it was given.
 */
public final class ConsentManager {
    public ConsentInfo latest;

    public final void update(ConsentInfo consentInfo) {
        this.latest = consentInfo;
    }
}
