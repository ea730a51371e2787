/*
 * Holds a visitor's name, email, contact number and client app login state, built through a fluent
 * Builder. Each Builder setter returns the same builder so calls can be chained, and build copies
 * the current values into a new VisitorInfo.
 */
package com.elvalio.revechatsdk.model

import com.elvalio.revechatsdk.state.LoginState

class VisitorInfo private constructor(builder: Builder) {

    var name = ""
    var email = ""
    var contact = ""
    /**
     * The properties stay mutable after construction; init overwrites these defaults from the
     * builder.
     */
    var clientAppLoginState: LoginState = LoginState.LOGGED_OUT

    init {
        this.name = builder.name
        this.email = builder.email
        this.contact = builder.contact
        // Fields never set on the builder arrive as empty strings and LOGGED_OUT.
        this.clientAppLoginState = builder.appLoginState
    }

    override fun toString(): String {
        return "VisitorInfo(name=$name, email=$email, contact=$contact, clientAppLoginState = $clientAppLoginState)"
    }

    class Builder {
        internal var name = ""
        internal var email = ""
        internal var contact = ""
        internal var appLoginState = LoginState.LOGGED_OUT

        fun name(name: String): Builder {
            this.name = name
            return this
        }

        fun email(email: String): Builder {
            this.email = email
            return this
        }

        /**
         * The phone number is stored in the contact field.
         */
        fun phoneNumber(phoneNumber: String): Builder {
            this.contact = phoneNumber
            return this
        }

        fun appLoginState(loginState: LoginState): Builder {
            this.appLoginState = loginState
            return this
        }

        /**
         * Each call makes a new VisitorInfo; later changes to the builder do not affect instances
         * already built.
         */
        fun build(): VisitorInfo {
            return VisitorInfo(this)
        }
    }
}
