/*
 * Stand-in for the app's own server (ApiConfig.baseUrl), which can't be had here: a small local
 * HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 serving every endpoint the app
 * calls, written from its callers (AuthService, ProfileSyncService, AvatarService,
 * FoodRecognizeService, CLSLogger, feedback). It keeps what it is sent and answers from it.
 * Sign-in is a plain stand-in: the SMS code it makes up comes back in mock_code; the slider
 * captcha is drawn as plain shapes and checked against the trail's last x; a social login accepts
 * the credential the SDK hands over. Food recognition answers low confidence unless a test has
 * set the next result with nextRecognition. start() points ApiConfig.baseUrl at it.
 */
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.random.Random

class AppServer {
    class User(val id: String, var phone: String?) {
        val profile = JsonObject()
        val preferences = JsonObject()
        val identities = mutableMapOf<String, String>() // provider to the credential it was bound with
    }

    private class Upload(val token: String) { var bytes: ByteArray? = null; var committed = false }

    private class Answer(val code: Int, val body: Any?)

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val gson = GsonBuilder().serializeNulls().create()
    private val random = Random.Default
    val baseUrl get() = "http://127.0.0.1:${http.address.port}"

    val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, String>()
    private val codes = mutableMapOf<String, String>()
    private val pendingRegistrations = mutableMapOf<String, String>()
    private val captchas = mutableMapOf<String, Int>()
    private val captchaTokens = mutableSetOf<String>()
    private val objects = mutableMapOf<String, ByteArray>()
    private val foodUploads = mutableMapOf<String, Upload>()
    private val feedback = mutableListOf<JsonObject>()
    val deleted = mutableListOf<JsonObject>() // bodies of account deletions
    private var nextRecognition: String? = null

    fun start(): AppServer {
        http.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        http.start()
        System.setProperty("ixtevel.baseUrl", baseUrl)
        return this
    }

    fun stop() = http.stop(0)

    /** What the next food recognition returns (the result's JSON); used once. */
    fun nextRecognition(json: String) = synchronized(this) { nextRecognition = json }

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val bytes = exchange.requestBody.readBytes()
            route(exchange, exchange.requestMethod, exchange.requestURI.path.trim('/'), bytes)
        } catch (e: Exception) {
            Answer(400, error("BAD_REQUEST", e.toString()))
        }
        val out = when (val body = answer.body) {
            null -> ByteArray(0)
            is ByteArray -> body
            else -> gson.toJson(body).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", if (answer.body is ByteArray) "image/jpeg" else "application/json")
        exchange.sendResponseHeaders(answer.code, if (out.isEmpty()) -1 else out.size.toLong())
        exchange.responseBody.use { it.write(out) }
    }

    private fun route(exchange: HttpExchange, method: String, path: String, bytes: ByteArray): Answer {
        val body = if (bytes.isNotEmpty() && exchange.requestHeaders.getFirst("Content-Type")?.contains("json") == true) {
            JsonParser.parseString(String(bytes)).asJsonObject
        } else JsonObject()
        if (method == "PUT" && path.startsWith("objects/")) {
            objects[path] = bytes
            foodUploads.values.firstOrNull { it.token == path.substringAfterLast('/') }?.bytes = bytes
            return Answer(200, null)
        }
        if (method == "GET" && path.startsWith("objects/")) {
            return objects[path]?.let { Answer(200, it) } ?: Answer(404, error("NOT_FOUND", path))
        }
        when (path) {
            "sms/send" -> return sendCode(body)
            "sms/verify" -> return verifyCode(body)
            "sms/complete-register" -> {
                val phone = pendingRegistrations.remove(body.str("pending_register_token"))
                    ?: return Answer(400, error("INVALID_TICKET", "注册已过期"))
                return Answer(200, session(newUser(phone, "phone", phone), true))
            }
            "captcha/challenge" -> return challenge()
            "captcha/verify" -> return verifyCaptcha(body)
        }
        if (path.startsWith("auth/social/")) {
            val provider = path.substringAfterLast('/')
            val credential = socialCredential(provider, body) ?: return Answer(400, error("INVALID_CREDENTIAL", "登录凭证为空"))
            val known = users.values.firstOrNull { it.identities[provider] == credential }
            return Answer(200, session(known ?: newUser(null, provider, credential), known == null))
        }
        val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }?.let { users[it] }
            ?: return Answer(401, error("UNAUTHORIZED", "登录已失效"))
        return when {
            method == "DELETE" && path == "v1/users/me" -> { deleted.add(body); users.remove(user.id); Answer(200, JsonObject()) }
            path == "v1/users/me" -> Answer(200, JsonObject().apply {
                addProperty("public_id", user.id)
                add("profile", user.profile)
                add("preferences", user.preferences)
            })
            method == "PATCH" && (path == "v1/users/me/profile" || path == "v1/users/profile") -> {
                body.entrySet().forEach { (k, v) -> user.profile.add(k, v) }
                Answer(200, user.profile)
            }
            method == "PATCH" && path == "v1/users/me/preferences" -> {
                body.entrySet().forEach { (k, v) ->
                    if (k == "extras" && v.isJsonObject) {
                        val extras = user.preferences.getAsJsonObject("extras") ?: JsonObject().also { user.preferences.add("extras", it) }
                        v.asJsonObject.entrySet().forEach { (ek, ev) -> extras.add(ek, ev) }
                    } else user.preferences.add(k, v)
                }
                Answer(200, user.preferences)
            }
            path == "v1/users/me/identities" -> Answer(200, JsonObject().apply { add("identities", identities(user)) })
            path.startsWith("v1/users/me/identities/") -> {
                val provider = path.substringAfterLast('/')
                if (method == "DELETE") {
                    if (user.identities.remove(provider) == null) Answer(404, error("NOT_BOUND", "未绑定"))
                    else Answer(200, JsonObject())
                } else {
                    val credential = socialCredential(provider, body) ?: return Answer(400, error("INVALID_CREDENTIAL", "绑定凭证为空"))
                    if (users.values.any { it !== user && it.identities[provider] == credential }) {
                        Answer(409, error("ALREADY_BOUND", "该账号已绑定其他用户"))
                    } else {
                        user.identities[provider] = credential
                        Answer(200, JsonObject())
                    }
                }
            }
            path == "v1/users/me/phone/bind" || path == "v1/users/me/phone/change" -> changePhone(user, path.endsWith("change"), body)
            path == "v1/users/avatar/upload" -> {
                val key = "objects/avatars/${user.id}-${UUID.randomUUID()}.jpg"
                Answer(200, JsonObject().apply {
                    addProperty("success", true)
                    addProperty("upload_url", "$baseUrl/$key")
                    addProperty("avatar_url", "$baseUrl/$key")
                    add("headers", JsonObject().apply { addProperty("Content-Type", body.str("content_type")) })
                    addProperty("object_key", key)
                })
            }
            path == "v2/uploads/food/prepare" -> {
                val fileId = UUID.randomUUID().toString()
                val upload = Upload(UUID.randomUUID().toString())
                foodUploads[fileId] = upload
                val key = "objects/food/${upload.token}"
                Answer(200, JsonObject().apply {
                    addProperty("bucket", "local")
                    addProperty("region", "local")
                    addProperty("objectKey", key)
                    addProperty("uploadUrl", "$baseUrl/$key")
                    add("headers", JsonObject().apply { addProperty("Content-Type", body.str("contentType")) })
                    addProperty("expiresAt", java.time.Instant.now().plusSeconds(600).toString())
                    addProperty("fileId", fileId)
                    addProperty("uploadToken", upload.token)
                })
            }
            path == "v2/uploads/food/commit" -> {
                val upload = foodUploads[body.str("fileId")]
                if (upload == null || upload.token != body.str("uploadToken") || upload.bytes == null) {
                    Answer(400, error("NOT_UPLOADED", "文件未上传"))
                } else {
                    upload.committed = true
                    Answer(200, JsonObject().apply { addProperty("fileId", body.str("fileId")) })
                }
            }
            path == "v2/food/recognize" -> {
                if (foodUploads[body.str("fileId")]?.committed != true) return Answer(400, error("NOT_COMMITTED", "文件未确认"))
                val result = nextRecognition?.let { JsonParser.parseString(it) }
                nextRecognition = null
                Answer(200, result ?: JsonObject().apply {
                    add("foodName", null)
                    addProperty("confidence", 0.0)
                    addProperty("reason", "low_confidence")
                    addProperty("message", "未能识别出食物，请重拍")
                })
            }
            path == "logs/upload-credentials" -> Answer(200, JsonObject().apply {
                addProperty("secret_id", UUID.randomUUID().toString())
                addProperty("secret_key", UUID.randomUUID().toString())
                addProperty("token", UUID.randomUUID().toString())
                addProperty("topic_id", "local-${user.id}")
                addProperty("endpoint", baseUrl)
                addProperty("expired_time", System.currentTimeMillis() / 1000 + 1800)
            })
            path == "v1/feedback" -> { feedback.add(body); Answer(200, JsonObject()) }
            else -> Answer(404, error("NOT_FOUND", path))
        }
    }

    /** A phone that still holds an unused code must pass the captcha to get another. */
    private fun sendCode(body: JsonObject): Answer {
        val phone = body.str("phone") ?: return Answer(400, error("INVALID_PHONE", "手机号为空"))
        if (phone in codes && !captchaTokens.remove(body.str("captcha_token"))) {
            return Answer(400, error("CAPTCHA_REQUIRED", "请先完成滑块验证"))
        }
        val code = (0 until 6).joinToString("") { random.nextInt(10).toString() }
        codes[phone] = code
        return Answer(200, JsonObject().apply { addProperty("success", true); addProperty("mock_code", code) })
    }

    private fun codeMatches(phone: String?, code: String?): Boolean = phone != null && code != null && codes[phone] == code

    private fun checkCode(phone: String?, code: String?): Boolean = codeMatches(phone, code) && codes.remove(phone) != null

    private fun verifyCode(body: JsonObject): Answer {
        val phone = body.str("phone")
        if (!checkCode(phone, body.str("code"))) return Answer(400, error("INVALID_CODE", "验证码错误"))
        val user = users.values.firstOrNull { it.phone == phone }
        if (user != null) return Answer(200, session(user, false))
        val ticket = UUID.randomUUID().toString()
        pendingRegistrations[ticket] = phone!!
        return Answer(200, JsonObject().apply { addProperty("pending_register_token", ticket) })
    }

    private fun changePhone(user: User, change: Boolean, body: JsonObject): Answer {
        val newPhone = body.str(if (change) "new_phone" else "phone")
        if (change && (body.str("old_phone") != user.phone || !codeMatches(user.phone, body.str("old_code")))) {
            return Answer(400, error("INVALID_CODE", "原手机号验证码错误"))
        }
        if (!checkCode(newPhone, body.str(if (change) "new_code" else "code"))) return Answer(400, error("INVALID_CODE", "验证码错误"))
        if (change) codes.remove(user.phone)
        if (users.values.any { it !== user && it.phone == newPhone }) return Answer(409, error("PHONE_TAKEN", "该手机号已被使用"))
        user.phone = newPhone
        return Answer(200, JsonObject())
    }

    private fun challenge(): Answer {
        val width = 300
        val height = 150
        val piece = 40
        val x = random.nextInt(piece + 20, width - piece - 10)
        val y = random.nextInt(10, height - piece - 10)
        val background = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        background.createGraphics().run {
            color = Color(0x9FC5E8)
            fillRect(0, 0, width, height)
            repeat(6) {
                color = Color(random.nextInt(0x1000000))
                fillOval(random.nextInt(width), random.nextInt(height), 30 + random.nextInt(60), 30 + random.nextInt(60))
            }
            color = Color(0x333333)
            fillRect(x, y, piece, piece)
            dispose()
        }
        val slider = BufferedImage(piece, piece, BufferedImage.TYPE_INT_RGB)
        slider.createGraphics().run {
            color = Color(0xF5A623)
            fillRect(0, 0, piece, piece)
            dispose()
        }
        val id = UUID.randomUUID().toString()
        captchas[id] = x * 1000 / width // the gap's left edge, in thousandths of the width
        return Answer(200, JsonObject().apply {
            addProperty("challenge_id", id)
            addProperty("background", png(background))
            addProperty("slider", png(slider))
            addProperty("slider_y", y)
        })
    }

    /** The trail's last x, as a share of the width the client drew, must land on the gap. */
    private fun verifyCaptcha(body: JsonObject): Answer {
        val gap = captchas.remove(body.str("challenge_id")) ?: return Answer(400, error("CAPTCHA_EXPIRED", "验证码已过期"))
        val width = body.get("width")?.asDouble ?: 0.0
        val lastX = body.getAsJsonArray("trail")?.lastOrNull()?.asJsonObject?.get("x")?.asDouble
        if (lastX == null || width <= 0 || abs(lastX * 1000 / width - gap) > 25) {
            return Answer(400, error("CAPTCHA_FAILED", "滑块验证失败"))
        }
        val token = UUID.randomUUID().toString()
        captchaTokens.add(token)
        return Answer(200, JsonObject().apply { addProperty("captcha_token", token) })
    }

    private fun socialCredential(provider: String, body: JsonObject): String? = when (provider) {
        "wechat" -> body.str("code")
        "qq" -> body.str("open_id")?.takeIf { !body.str("access_token").isNullOrEmpty() }
        "weibo" -> body.str("uid")?.takeIf { !body.str("access_token").isNullOrEmpty() }
        else -> null
    }?.takeIf { it.isNotEmpty() }

    private fun newUser(phone: String?, provider: String, credential: String): User {
        val user = User("u" + (users.size + 1), phone)
        if (provider != "phone") user.identities[provider] = credential
        users[user.id] = user
        return user
    }

    private fun session(user: User, isNew: Boolean) = JsonObject().apply {
        val token = UUID.randomUUID().toString()
        tokens[token] = user.id
        addProperty("token", token)
        addProperty("user_id", user.id)
        addProperty("is_new_user", isNew)
    }

    private fun identities(user: User) = JsonArray().apply {
        user.phone?.let { add(identity("phone", it.take(3) + "****" + it.takeLast(4))) }
        user.identities.keys.forEach { add(identity(it, null)) }
    }

    private fun identity(provider: String, display: String?) = JsonObject().apply {
        addProperty("id", provider)
        addProperty("provider", provider)
        addProperty("display", display)
    }

    private fun error(code: String, message: String) = JsonObject().apply {
        addProperty("error", code)
        addProperty("message", message)
    }

    private fun png(image: BufferedImage): String =
        Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
}
