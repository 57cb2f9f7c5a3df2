/*
 * Holds six object identifiers as shared BouncyCastle ASN1ObjectIdentifier constants. All share
 * one arc prefix and fall into two groups of three.
 */
package app.security.policy;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface DocumentPolicyOids {
    /**
     * Interface fields are implicitly static and final, so each string is parsed once, when the
     * interface is initialized.
     */
    public static final ASN1ObjectIdentifier firstPolicyOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
    public static final ASN1ObjectIdentifier secondPolicyOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
    public static final ASN1ObjectIdentifier thirdPolicyOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
    public static final ASN1ObjectIdentifier fourthPolicyOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    public static final ASN1ObjectIdentifier fifthPolicyOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    public static final ASN1ObjectIdentifier sixthPolicyOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
}
