package routing

import android.net.Uri
import androidx.navigation.NavController

/** Two-argument navigation callbacks; kind 2, the login agreement links, opens a legal document (url, title). */
class NavLambdas(private val navController: NavController, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(url: Any?, title: Any?) {
        navController.navigate("legal/consent/document?url=${Uri.encode(url as String)}&title=${Uri.encode(title as String)}")
    }
}
