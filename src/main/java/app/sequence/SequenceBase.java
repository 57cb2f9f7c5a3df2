package app.sequence;

import com.google.android.gms.internal.ads.ra0;

/**
 * Declares no members; SequenceUtils extends it for what ra0 provides.
 */
public class SequenceBase extends ra0 {
}
