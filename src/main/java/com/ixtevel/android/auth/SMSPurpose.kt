/*
 * Lists SMS code purposes, each carrying its lowercase string value.
 */
package com.ixtevel.android.auth

enum class SMSPurpose(val value: String) {
    REGISTER("register"),
    LOGIN("login"),
    RESET("reset"),
    BIND("bind"),
    UNBIND("unbind")
}
