package app.sequence;



/**
 * Declares no members; SequenceUtils extends it.
 */
public class SequenceBase {
}
