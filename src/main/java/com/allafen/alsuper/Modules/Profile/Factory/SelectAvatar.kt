/*
 * Exposes one drawable resource id for a chosen avatar.
 */
package com.allafen.alsuper.Modules.Profile.Factory

interface SelectAvatar {
    val avatarId: Int
}
