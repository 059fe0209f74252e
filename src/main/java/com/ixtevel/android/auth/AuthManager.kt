/*
 * Holds the login session in SecureStorage (token, user id and two phone-number fragments) and
 * mirrors it into two StateFlows that observers can watch. On construction it reads storage once
 * and restores the logged-in state. login writes storage first and then updates the flows. logout
 * removes all four keys, clears preferences in the background, clears the avatar cache, and then
 * resets the flows. updateToken changes only the stored token.
 */
package com.ixtevel.android.auth

import app.data.UserPreferences
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.utils.AvatarCacheManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 认证管理器
 */
@Singleton
class AuthManager @Inject constructor(
    private val secureStorage: SecureStorage,
    private val preferencesManager: UserPreferences,
    private val avatarCacheManager: AvatarCacheManager
) {
    companion object {
        private const val KEY_TOKEN = "auth_token"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_PHONE_FIRST3 = "phone_first3"
        private const val KEY_PHONE_LAST4 = "phone_last4"
    }

    /**
     * Starts false. Only checkLoginStatus, login and logout change it, and userId is always set
     * alongside it.
     */
    private val _isLoggedIn = MutableStateFlow(false)
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    private val _userId = MutableStateFlow<String?>(null)
    val userId: StateFlow<String?> = _userId.asStateFlow()

    /**
     * Runs during construction, so the first value observers read is already the restored state.
     */
    init {
        checkLoginStatus()
    }

    /**
     * 检查登录状态
     */
    private fun checkLoginStatus() {
        val token = secureStorage.getString(KEY_TOKEN)
        val userId = secureStorage.getString(KEY_USER_ID)
        android.util.Log.d("AuthManager", "checkLoginStatus: hasToken=${!token.isNullOrEmpty()}, userId=$userId")
        // Both values are required. A stored token without a user id leaves the flows at false and
        // null.
        if (!token.isNullOrEmpty() && !userId.isNullOrEmpty()) {
            _isLoggedIn.value = true
            _userId.value = userId
            android.util.Log.d("AuthManager", "checkLoginStatus: restored login state")
        }
    }

    /**
     * 手机号显示 (前3位 + **** + 后4位)
     */
    val phoneDisplay: String
        get() {
            val first3 = getPhoneFirst3() ?: ""
            val last4 = getPhoneLast4() ?: ""
            // With first3 "138" and last4 "1234" this gives "138****1234". With only last4 it
            // gives "****1234", and with only first3 it gives "138****".
            if (first3.isEmpty() && last4.isEmpty()) return "未绑定"
            if (first3.isEmpty()) return "****$last4"
            return "$first3****$last4"
        }

    fun getPhoneFirst3(): String? {
        return secureStorage.getString(KEY_PHONE_FIRST3)
    }

    fun getPhoneLast4(): String? {
        return secureStorage.getString(KEY_PHONE_LAST4)
    }

    /**
     * 获取 Token
     */
    fun getToken(): String? {
        return secureStorage.getString(KEY_TOKEN)
    }

    /**
     * 登录
     */
    fun login(token: String, userId: String, phoneFirst3: String? = null, phoneLast4: String? = null) {
        android.util.Log.d("AuthManager", "login called: userId=$userId")
        secureStorage.putString(KEY_TOKEN, token)
        secureStorage.putString(KEY_USER_ID, userId)
        // A null fragment skips the write, so a fragment stored by an earlier login stays in
        // place.
        phoneFirst3?.let { secureStorage.putString(KEY_PHONE_FIRST3, it) }
        phoneLast4?.let { secureStorage.putString(KEY_PHONE_LAST4, it) }
        _isLoggedIn.value = true
        _userId.value = userId
        android.util.Log.d("AuthManager", "login saved, isLoggedIn=${_isLoggedIn.value}")
    }

    /**
     * 登出
     */
    fun logout() {
        // 1. 清除 Token 和用户信息
        secureStorage.remove(KEY_TOKEN)
        secureStorage.remove(KEY_USER_ID)
        secureStorage.remove(KEY_PHONE_FIRST3)
        secureStorage.remove(KEY_PHONE_LAST4)

        // 2. 清空 DataStore 偏好存储
        CoroutineScope(Dispatchers.IO).launch {
            preferencesManager.clear()
        }

        // 3. 清空头像缓存
        avatarCacheManager.clearCache()

        // 4. 重置登录状态
        _isLoggedIn.value = false
        _userId.value = null
    }

    /**
     * 更新 Token
     */
    fun updateToken(newToken: String) {
        // The flows are left unchanged. A token stored while logged out only restores a session at
        // the next construction if a user id is also stored.
        secureStorage.putString(KEY_TOKEN, newToken)
    }
}
