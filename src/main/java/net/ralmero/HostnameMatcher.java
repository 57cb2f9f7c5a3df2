/*
 * Implements HostnameVerifier: verify takes the session's first peer certificate, and verifyHost
 * decides whether the host is covered by it. IP-literal hosts are compared only with the
 * certificate's IP subjectAltNames. Other hosts are lowercased and tried against each DNS
 * subjectAltName through matchesHostPattern, which accepts one leading "*." wildcard label. Only a
 * certificate with no DNS names sends verifyHost into an inline parse of the subject's RFC 2253
 * name, with X500NameParser holding the cursor, to try the first CN it finds. The class holds no
 * mutable state, so INSTANCE can be shared.
 */
package net.ralmero;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class HostnameMatcher implements HostnameVerifier {
    /**
     * Shared instance; verify and the helpers touch no fields, so concurrent use keeps no per-call
     * state here.
     */
    public static final HostnameMatcher INSTANCE=new HostnameMatcher();

    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            // Index 0 is the peer's own certificate. If the peer is unverified, the thrown
            // SSLPeerUnverifiedException is an SSLException and yields false.
            X509Certificate certificate=(X509Certificate)session.getPeerCertificates()[0];
            // Parse errors in the subject name raise IllegalStateException, which is not caught
            // here and leaves verify.
            return verifyHost(host,certificate);
        } catch (SSLException e) {
            return false;
        }
    }

    // IP address names (type 7) followed by DNS names (type 2).
    public static ArrayList<String> allSubjectAltNames(X509Certificate certificate) {
        // IP entries come first, so a caller scanning the list meets IP addresses before DNS
        // names.
        List<String> ipAddresses = getAltNamesOfType(certificate, 7);
        List<String> dnsNames = getAltNamesOfType(certificate, 2);
        ArrayList<String> result = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        result.addAll(ipAddresses);
        result.addAll(dnsNames);
        return result;
    }

/**
 * Returns the subjectAltNames of the given type. Types are documented by {@link
 * X509Certificate#getSubjectAlternativeNames()}.
 * Returns an empty list if there are none or they can't be parsed.
 */
    public static List<String> getAltNamesOfType(X509Certificate x509Certificate, int type)  {
        // Matches are collected in certificate order.
        List<String> altNames = new ArrayList<>();
        try {
            Collection<?> subjectAltNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                // A certificate without the extension yields an empty list, not null, so callers
                // can iterate without a check.
                return Collections.emptyList();
            } else {
                Iterator<?> iterator = subjectAltNames.iterator();

                while(true) {
                    List subjectAltName;
                    Integer subjectAltNameType;
                    // The nested loops skip null entries, entries with fewer than two elements and
                    // entries with a null type, so one bad entry does not end the scan.
                    do {
                        do {
                            do {
                                if (!iterator.hasNext()) {
                                    return altNames;
                                }

                                 subjectAltName = (List)iterator.next();
                            } while(subjectAltName == null);
                        } while(subjectAltName.size() < 2);

                        subjectAltNameType = (Integer)subjectAltName.get(0);
                    } while(subjectAltNameType == null);

                    // The Integer is unboxed for the comparison; a type of 2 matches only when
                    // asked for 2.
                    if (subjectAltNameType == type) {
                        String altName = (String)subjectAltName.get(1);
                        if (altName != null) {
                            altNames.add(altName);
                        }
                    }
                }
            }
        } catch (CertificateParsingException e) {
           // An unparseable extension yields an empty list, the same as none, so the host simply
           // fails to match.
           return Collections.emptyList();
        }
    }
    public static boolean matchesHostPattern(String hostname, String pattern) {
        // Rejects an empty host, a leading dot or a trailing ".." before any comparison; a null or
        // similarly malformed pattern is rejected in the next branch.
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..")) {
            return false;
        } else if (pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
            // A trailing dot is added to both names, so "example.com" and "example.com." compare
            // equal.
            if (!hostname.endsWith(".")) {
                hostname = hostname + '.';
            }

            if (!pattern.endsWith(".")) {
                pattern = pattern + '.';
            }

            // Only the pattern is lowercased here; verifyHost passes an already lowercased host,
            // so other callers must do the same.
            pattern = pattern.toLowerCase(Locale.US);
            if (!pattern.contains("*")) {
                return hostname.equals(pattern);
            } else if (pattern.startsWith("*.") && pattern.indexOf('*', 1) == -1) {
                // A host shorter than the pattern cannot fill the wildcard: "example.com." (12
                // chars) against "*.example.com." (14) is false.
                if (hostname.length() < pattern.length()) {
                    return false;
                } else if ("*.".equals(pattern)) {
                    return false;
                } else {
                    // The suffix keeps its leading dot, so "*.example.com." gives ".example.com."
                    // and "xexample.com." does not match.
                    String suffix = pattern.substring(1);
                    if (!hostname.endsWith(suffix)) {
                        return false;
                    } else {
                        int suffixStartIndexInHostname = hostname.length() - suffix.length();
                        // The wildcard covers exactly one label. For "a.example.com." the suffix
                        // starts at 1 and no dot lies before it, so the result is true. For
                        // "b.a.example.com." it starts at 3 and a dot sits at 1, so the result is
                        // false.
                        return suffixStartIndexInHostname <= 0 || hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) == -1;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The first alternative catches IPv6 literals (a colon plus hex digits, colons and dots), and
     * the second catches dotted-digit IPv4.
     */
    public static final Pattern ipPattern=
            Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");


    public static boolean verifyHost(String host,X509Certificate certificate){
        // An IP-literal host never falls through to DNS names or the CN.
        boolean ipPatternMatches = ipPattern.matcher(host).matches();
        if (ipPatternMatches) {
            List<String> ipAddresses = getAltNamesOfType(certificate, 7);
            int size = ipAddresses.size();
            for (int i = 0; i < size; i++) {
                // Case is ignored because IPv6 hex digits may be written in either case.
                if (host.equalsIgnoreCase(ipAddresses.get(i))) {
                    return true;
                }
            }
            return false;
        }

        // Locale.US keeps lowercasing independent of the device locale, where some languages map
        // 'I' differently.
        String normalizedHost = host.toLowerCase(Locale.US);
        List<String> dnsNames = getAltNamesOfType(certificate, 2);
        int size = dnsNames.size();
        boolean hasDnsNames = false;
        for (int i = 0; i < size; i++) {
            if (matchesHostPattern(normalizedHost, dnsNames.get(i))) {
                return true;
            }
            // Set only after a DNS name fails to match, so it is true exactly when the certificate
            // has at least one DNS name and none matched.
            hasDnsNames = true;
        }

        if (!hasDnsNames) {
            // Without DNS names, fall back to the most specific common name of the subject.
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            // The parser has no character array after construction; these lines set it and zero
            // the cursors before the first readAttributeType. Values are unescaped into that array
            // in place, so it must be a fresh copy of dn.
            X500NameParser parser = new X500NameParser(subjectX500Principal);
            parser.pos = 0;
            parser.tokenStart = 0;
            parser.tokenEnd = 0;
            parser.valueEnd = 0;
            String dn = parser.dn;
            parser.chars = dn.toCharArray();
            String attributeType = parser.readAttributeType();
            String commonName;
            // The parser returns the first "cn" found by leaving this block. Reaching the end or
            // an empty value leads to the null assignment below, and an empty value is never
            // matched.
            findCommonName: {
                if (attributeType != null) {
                    while (true) {
                        int pos = parser.pos;
                        int length = parser.length;
                        if (pos == length) {
                            break;
                        }
                        char first = parser.chars[pos];
                        // Each value is read in one of three forms: quoted, '#'-hex or plain. The
                        // cursor is left on the following separator.
                        if (first == '"') {
                            // quoted value
                            pos++;
                            parser.pos = pos;
                            parser.tokenStart = pos;
                            parser.tokenEnd = pos;
                            // Characters are copied leftwards into the same array at tokenEnd, so
                            // escapes shrink in place. For example, the quoted text a\,b becomes
                            // a,b.
                            while (true) {
                                int current = parser.pos;
                                if (current == length) {
                                    // A quoted value with no closing quote makes the whole DN
                                    // invalid.
                                    throw new IllegalStateException("Unexpected end of DN: ".concat(dn));
                                }
                                char[] chars = parser.chars;
                                char ch = chars[current];
                                if (ch == '"') {
                                    parser.pos = current + 1;
                                    // Spaces after the closing quote are skipped so the separator
                                    // check below sees ',' ';' or '+'.
                                    while (parser.pos < length && parser.chars[parser.pos] == ' ') {
                                        parser.pos++;
                                    }
                                    commonName = new String(parser.chars, parser.tokenStart, parser.tokenEnd - parser.tokenStart);
                                    break;
                                }
                                // readEscapedChar leaves pos on the last character it consumed;
                                // the pos++ below steps past it.
                                if (ch == '\\') {
                                    chars[parser.tokenEnd] = parser.readEscapedChar();
                                } else {
                                    chars[parser.tokenEnd] = ch;
                                }
                                parser.pos++;
                                parser.tokenEnd++;
                            }
                        } else if (first == '#') {
                            // hex-encoded value
                            if (pos + 4 >= length) {
                                throw new IllegalStateException("Unexpected end of DN: ".concat(dn));
                            }
                            parser.tokenStart = pos;
                            parser.pos = pos + 1;
                            while (true) {
                                int current = parser.pos;
                                if (current != length) {
                                    char[] chars = parser.chars;
                                    char ch = chars[current];
                                    // The hex value ends at a separator, at the end of the DN or
                                    // at a space. Trailing spaces are skipped and the cursor is
                                    // left on the separator.
                                    if (ch != '+' && ch != ',' && ch != ';') {
                                        if (ch == ' ') {
                                            parser.tokenEnd = current;
                                            parser.pos = current + 1;
                                            while (parser.pos < length && parser.chars[parser.pos] == ' ') {
                                                parser.pos++;
                                            }
                                            break;
                                        }
                                        if (ch >= 'A' && ch <= 'F') {
                                            // Adding 32 lowercases 'A' to 'F' in place, so the
                                            // returned text always uses lowercase hex.
                                            chars[current] = (char) (ch + 32);
                                        }
                                        parser.pos = current + 1;
                                        continue;
                                    }
                                }
                                parser.tokenEnd = current;
                                break;
                            }
                            int start = parser.tokenStart;
                            int hexLength = parser.tokenEnd - start;
                            // The length counts the '#', so it must be odd and at least 5, meaning
                            // two or more whole bytes. "#0403" passes with length 5, while "#040"
                            // fails.
                            if (hexLength < 5 || (hexLength & 1) == 0) {
                                throw new IllegalStateException("Unexpected end of DN: ".concat(dn));
                            }
                            byte[] bytes = new byte[hexLength / 2];
                            int index = start + 1;
                            for (int i = 0; i < bytes.length; i++) {
                                bytes[i] = (byte) parser.readHexByte(index);
                                index += 2;
                            }
                            // The CN is the raw '#' text, not the decoded bytes, so matching
                            // compares that text with the host.
                            commonName = new String(parser.chars, parser.tokenStart, hexLength);
                        } else if (first != '+' && first != ',' && first != ';') {
                            // plain value with optional escapes
                            parser.tokenStart = pos;
                            parser.tokenEnd = pos;
                            while (true) {
                                int current = parser.pos;
                                if (current >= length) {
                                    commonName = new String(parser.chars, parser.tokenStart, parser.tokenEnd - parser.tokenStart);
                                    break;
                                }
                                char[] chars = parser.chars;
                                char ch = chars[current];
                                if (ch != ' ') {
                                    if (ch != ';') {
                                        if (ch == '\\') {
                                            chars[parser.tokenEnd++] = parser.readEscapedChar();
                                            parser.pos++;
                                            continue;
                                        }
                                        if (ch != '+' && ch != ',') {
                                            chars[parser.tokenEnd++] = ch;
                                            parser.pos = current + 1;
                                            continue;
                                        }
                                    }
                                    commonName = new String(chars, parser.tokenStart, parser.tokenEnd - parser.tokenStart);
                                    break;
                                }
                                // keep inner spaces, but drop them if they end the value
                                int end = parser.tokenEnd;
                                parser.valueEnd = end;
                                parser.pos = current + 1;
                                parser.tokenEnd = end + 1;
                                chars[end] = ' ';
                                int next;
                                while (true) {
                                    next = parser.pos;
                                    if (next >= length) {
                                        break;
                                    }
                                    char[] spaces = parser.chars;
                                    if (spaces[next] != ' ') {
                                        break;
                                    }
                                    spaces[parser.tokenEnd++] = ' ';
                                    parser.pos = next + 1;
                                }
                                char following;
                                if (next == length || (following = parser.chars[next]) == ',' || following == '+' || following == ';') {
                                    commonName = new String(parser.chars, parser.tokenStart, parser.valueEnd - parser.tokenStart);
                                    break;
                                }
                            }
                        } else {
                            // An empty value, such as "cn=,o=x", yields "", which
                            // matchesHostPattern rejects.
                            commonName = "";
                        }
                        // The attribute type is compared without case, so "CN", "cn" and
                        // "OID."-free forms all match. The first CN in RFC 2253 order wins.
                        if ("cn".equalsIgnoreCase(attributeType)) {
                            break findCommonName;
                        }
                        int current = parser.pos;
                        if (current >= length) {
                            break;
                        }
                        // After a non-CN value, the only characters allowed next are a separator;
                        // anything else makes the DN invalid.
                        char separator = parser.chars[current];
                        if (separator != ',' && separator != ';' && separator != '+') {
                            throw new IllegalStateException("Malformed DN: ".concat(dn));
                        }
                        parser.pos = current + 1;
                        // A trailing separator with no following attribute, as in "o=x,", is
                        // rejected.
                        attributeType = parser.readAttributeType();
                        if (attributeType == null) {
                            throw new IllegalStateException("Malformed DN: ".concat(dn));
                        }
                    }
                }
                commonName = null;
            }
            if (commonName != null) {
                return matchesHostPattern(normalizedHost, commonName);
            }
        }
        return false;
    }

}
