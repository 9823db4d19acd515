/*
 * Avatar types; AvatarFactory matches incoming strings against these constant names.
 */
package com.allafen.alsuper.Modules.Profile.Factory

enum class TypeAvatar {
    Avatar_21,
    Avatar_22,
    Avatar_23,
    Avatar_24,
    Avatar_25,
    Avatar_26,
    Avatar_27,
    Avatar_28,
    Avatar_29,
}
