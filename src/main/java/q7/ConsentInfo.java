package q7;

/**
 * The consent information that EventForwarder hands on.
 */
public final class ConsentInfo {
}
