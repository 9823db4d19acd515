// Stand-in for com.facebook.login.LoginResult (see com/facebook/FacebookSdk.kt); the app reads
// result.accessToken.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(
    val accessToken: AccessToken,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
