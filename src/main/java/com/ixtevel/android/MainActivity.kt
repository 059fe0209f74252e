package com.ixtevel.android

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import legal.AppNavigation
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.auth.QQLoginManager
import com.ixtevel.android.auth.WeiboLoginManager
import com.ixtevel.android.legal.MivaTroManager
import com.ixtevel.android.sync.ProfileSyncService
import com.ixtevel.android.theme.ThemeManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The single activity. ActivityInjector sets the injected fields; QQ and Weibo get the activity
 * results and Weibo the share results that come back as new intents.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var qqLoginManager: QQLoginManager

    @Inject
    lateinit var weiboLoginManager: WeiboLoginManager

    @Inject
    lateinit var profileSyncService: ProfileSyncService

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var mivaTroManager: MivaTroManager

    @Inject
    lateinit var authManager: AuthManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { themeManager.initialize() }
        setContent { AppNavigation(mivaTroManager, authManager) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        qqLoginManager.onActivityResult(requestCode, resultCode, data)
        weiboLoginManager.handleActivityResult(this, requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        weiboLoginManager.handleShareResult(intent)
    }
}
