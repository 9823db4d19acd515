package com.allafen.alsuper

import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import org.junit.Assert.assertTrue
import org.junit.Test

/** J3 email login. */
class SignInTest : AppTest() {

    @Test
    fun customerSignsInWithEmailAndLandsAtHome() {
        val home = Flows.signIn()
        assertTrue(Host.server.state.requests.any { it.startsWith("POST /v1/auth/login") })
    }
}
