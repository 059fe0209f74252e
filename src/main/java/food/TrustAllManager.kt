package food

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/** Accepts every certificate; FoodRecognizeService uses it for DEV builds only. */
class TrustAllManager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
