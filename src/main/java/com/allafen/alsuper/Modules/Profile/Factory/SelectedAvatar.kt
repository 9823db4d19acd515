/*
 * Holds a fixed drawable resource id, as built by AvatarFactory.getAvatar.
 */
package com.allafen.alsuper.Modules.Profile.Factory

class SelectedAvatar: SelectAvatar {
    override val avatarId: Int

    constructor(avatarId: Int) {
        this.avatarId = avatarId
    }
}
