package consent;

/**
 * The consent information that EventForwarder hands on.
 */
public final class ConsentInfo {
}
