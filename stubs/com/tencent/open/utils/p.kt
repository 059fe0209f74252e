// Stand-in for the QQ SDK's string helper com.tencent.open.utils.p, which no registry serves:
// j gives a string's UTF-8 bytes (its caller Base64-encodes them).
package com.tencent.open.utils

object p {
    @JvmStatic fun j(str: String): ByteArray = str.toByteArray(Charsets.UTF_8)
}
