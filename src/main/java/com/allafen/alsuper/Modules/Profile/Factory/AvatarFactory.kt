/*
 * Maps an avatar type name to its drawable resource id and wraps the id in a SelectedAvatar. The
 * input is compared with each TypeAvatar constant's toString(), which for an enum is its declared
 * name, such as "Avatar_23".
 */
package com.allafen.alsuper.Modules.Profile.Factory

import com.allafen.alsuper.R

class AvatarFactory {
    fun getAvatar(typeAvatar: String): SelectAvatar {
        // Any string that matches no constant keeps this avatar_29 default.
        var avatarId: Int = R.drawable.avatar_29

        when (typeAvatar) {
            TypeAvatar.Avatar_21.toString() -> avatarId = R.drawable.avatar_21
            TypeAvatar.Avatar_22.toString() -> avatarId = R.drawable.avatar_22
            TypeAvatar.Avatar_23.toString() -> avatarId = R.drawable.avatar_23
            TypeAvatar.Avatar_24.toString() -> avatarId = R.drawable.avatar_24
            TypeAvatar.Avatar_25.toString() -> avatarId = R.drawable.avatar_25
            TypeAvatar.Avatar_26.toString() -> avatarId = R.drawable.avatar_26
            TypeAvatar.Avatar_27.toString() -> avatarId = R.drawable.avatar_27
            TypeAvatar.Avatar_28.toString() -> avatarId = R.drawable.avatar_28
            TypeAvatar.Avatar_29.toString() -> avatarId = R.drawable.avatar_29
        }

        return SelectedAvatar(avatarId)
    }
}
