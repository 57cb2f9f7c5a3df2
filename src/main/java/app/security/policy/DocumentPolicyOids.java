package app.security.policy;

import jk.u_2;

/**
 * Six object identifiers, created once when the interface is initialized and shared by every user.
 */
public interface DocumentPolicyOids {
    public static final u_2 firstPolicyOid = new u_2("1.2.392.200011.61.1.1.1.2");
    public static final u_2 secondPolicyOid = new u_2("1.2.392.200011.61.1.1.1.3");
    public static final u_2 thirdPolicyOid = new u_2("1.2.392.200011.61.1.1.1.4");
    public static final u_2 fourthPolicyOid = new u_2("1.2.392.200011.61.1.1.3.2");
    public static final u_2 fifthPolicyOid = new u_2("1.2.392.200011.61.1.1.3.3");
    public static final u_2 sixthPolicyOid = new u_2("1.2.392.200011.61.1.1.3.4");
}
