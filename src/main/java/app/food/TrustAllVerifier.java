/*
 * Chooses a hostname check by kind. Kind 0 defers to the platform's default HTTPS hostname
 * verifier, kind 1 to AuthService.verifyHostname, and any other kind to
 * ProfileSyncService.verifyHostname. Each check's answer is returned unchanged.
 */
package app.food;

import com.ixtevel.android.auth.AuthService;
import com.ixtevel.android.sync.ProfileSyncService;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllVerifier implements HostnameVerifier {
    /**
     * Fixed at construction; every verify call switches on it.
     */
    public final int kind;

    public TrustAllVerifier(int kind) {
        this.kind = kind;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        switch (this.kind) {
            case 0:
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            case 1:
                return AuthService.verifyHostname(hostname, session);
            default:
                return ProfileSyncService.verifyHostname(hostname, session);
        }
    }
}
