/*
 * Two login states: logged in or logged out.
 */
package com.elvalio.revechatsdk.state

enum class LoginState {
    LOGGED_IN,
    LOGGED_OUT
}
