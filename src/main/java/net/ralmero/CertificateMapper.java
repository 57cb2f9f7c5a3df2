/*
 * Declares a single method that maps one X.509 certificate to another.
 */
package net.ralmero;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
    X509Certificate mapCertificate(X509Certificate cert);
}
