/*
 * Shows a four-column grid of nine fixed avatars and sends a profile update carrying the one the
 * user taps. onCreate reads the stored user, builds the grid, and then wires the save button, in
 * that order. setDataRecycler makes the adapter, marks the user's current avatar, and records each
 * tap in avatarId. Save sends the stored gender, name and last name with avatarId through the
 * presenter. The presenter answers through profileResponse: a list means success, and a string is
 * a status code that is turned into a snackbar message.
 */
package com.allafen.alsuper.Modules.Profile

import android.os.Bundle
import android.os.Handler

import com.allafen.alsuper.R
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.centerGrid
import com.allafen.alsuper.Common.Extension.configGridLayout
import com.allafen.alsuper.Modules.Profile.Adapter.AvatarAdapter
import com.allafen.alsuper.Modules.Profile.Presenter.ProfilePresenter
import com.allafen.alsuper.Network.Models.Avatar
import com.allafen.alsuper.Network.Models.Legal.LegalResponse
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.Network.Models.ProfileModel
import com.allafen.alsuper.Network.Models.UpdateDataUser
import kotlinx.android.synthetic.main.activity_avatar.*

class AvatarActivity : BaseActivity(), ProfileInterface {

  // Built with this activity as its ProfileInterface, so its results come back through the
  // profileResponse and legalResponse overrides below.
  private val presenter = ProfilePresenter(this)
  private var dataUser: UserData ?= null
  private var adapterAvatar : AvatarAdapter ?= null
  // Set only by a tap in the grid; the preselected current avatar does not fill it, so it stays
  // null until the user taps.
  private var avatarId : String ?= null


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_avatar)
    dataUser = getUserData()
    initToolbar(getString(R.string.title_activity_avatar))
    enableBack()
    goToolbarHome()
    initRecycler()
    initListeners()
  }

  private fun initRecycler() {
    avatar_rv.configGridLayout(this, 4)
    avatar_rv.centerGrid(resources.getDimension(R.dimen.recycler_view_item_width))
    setDataRecycler()
  }

  private fun setDataRecycler(){
    adapterAvatar = AvatarAdapter(this, getAvatars())
    // Marking the current avatar before the adapter is attached means the grid shows it selected
    // on its first layout.
    avatarSelected()
    avatar_rv.adapter = adapterAvatar
    adapterAvatar?.setOnclickItem { index: Int, avatar: String ->
      avatarId = avatar
      updateAvatarSelected(index)
    }
  }

  private fun initListeners() {
    // Checked once, here; initRecycler must run first, because with no adapter isAvatarSelected
    // returns false and the button stays disabled.
    save_avatar_btn.isEnabled = isAvatarSelected()
    save_avatar_btn.setOnClickListener {
      showLoader()
      presenter.updateProfile(tokenAlsuper, getModelDataUser())
    }
  }

  private fun isAvatarSelected():Boolean{
    return adapterAvatar?.isAvatarSelected() ?: false
  }

  private fun updateAvatarSelected(index: Int){
    adapterAvatar?.let { it.updateSelectedPosition(index) }
  }

  private fun avatarSelected(){
    // The stored avatar id uses "_" where the adapter's ids use "-"
    val positionAvatar = adapterAvatar?.getPositionItem(dataUser?.avatar.toString().replace("_", "-"))
    // A null position, from a missing adapter, leaves nothing selected; if dataUser or its avatar
    // is null, toString gives "null", and that string is looked up.
    positionAvatar?.let { adapterAvatar?.updateSelectedPosition(it) }
  }

  private fun getModelDataUser(): UpdateDataUser {
    val dataUserUpdate = UpdateDataUser()
    dataUserUpdate.claims.gender = dataUser?.gender ?: EMPTY
    dataUserUpdate.claims.name = dataUser?.name ?: EMPTY
    dataUserUpdate.claims.lastname = dataUser?.lastName ?: EMPTY
    // If the user saves without tapping an avatar, the request carries EMPTY as the avatar.
    dataUserUpdate.claims.avatar = avatarId ?: EMPTY
    return  dataUserUpdate
  }

  private fun getAvatars(): ArrayList<Avatar> {
    val avatars = ArrayList<Avatar>()
    avatars.add(Avatar(AVATAR_21, R.drawable.avatar_21))
    avatars.add(Avatar(AVATAR_22, R.drawable.avatar_22))
    avatars.add(Avatar(AVATAR_23, R.drawable.avatar_23))
    avatars.add(Avatar(AVATAR_24, R.drawable.avatar_24))
    avatars.add(Avatar(AVATAR_25, R.drawable.avatar_25))
    avatars.add(Avatar(AVATAR_26, R.drawable.avatar_26))
    avatars.add(Avatar(AVATAR_27, R.drawable.avatar_27))
    avatars.add(Avatar(AVATAR_28, R.drawable.avatar_28))
    avatars.add(Avatar(AVATAR_29, R.drawable.avatar_29))
    return avatars
  }

  // Reads the stored user again instead of using dataUser, and returns null when no user is
  // stored.
  private fun updateUser(avatarId: String): UserData? {
    val user =  getUserData()
    user?.avatar = avatarId
    return  user
  }

  override fun profileResponse(profileModel: ArrayList<ProfileModel>) {
    try {
      // With no clicked avatar, the stored user stays as it was.
      avatarId?.let { updateUserData(updateUser(it)) }
      val rootView = window.decorView.rootView
      val message = getString(R.string.message_update_success)
      showMessageSnackBar(rootView, message)
      dismisLoader()
      // Closes the screen 1500 ms later, so the success snackbar is shown before the screen goes.
      Handler().postDelayed({
        onBackPressed()
      }, 1500L)
    }catch (e: Exception){

    }
  }

  // Only the first branch that matches runs; an unknown message shows no snackbar, but the loader
  // is dismissed in every case.
  override fun profileResponse(message: String) {
    if (message == UNAUTHORIZED) {
      val rootView = window.decorView.rootView
      val text = getString(R.string.msj_token_expired)
      showMessageSnackBar(rootView, text)
    } else if (message == failRequestMessage) {
      val rootView = window.decorView.rootView
      val text = getString(R.string.msj_fail_request)
      showMessageSnackBar(rootView, text)
    } else if (message == failRequestAtuhFirebase) {
      val rootView = window.decorView.rootView
      val text = getString(R.string.message_fail_auth_firebase)
      showMessageSnackBar(rootView, text)
    }else if (message == failPasswordUpdate) {
      val rootView = window.decorView.rootView
      val text = getString(R.string.message_fail_password_update)
      showMessageSnackBar(rootView, text)
    }else if (message == failRequestAtuhFirebase) {
      val rootView = window.decorView.rootView
      val text = getString(R.string.error_auth_firebase)
      showMessageSnackBar(rootView, text)
    }else if (message == failPasswordUpdate) {
      val rootView = window.decorView.rootView
      val text = getString(R.string.error_password_update)
      showMessageSnackBar(rootView, text)
    } else if (message == PASWORD_UPDATE) {
      val rootView = window.decorView.rootView
      val text = getString(R.string.success_password_update)
      showMessageSnackBar(rootView, text)
    }else if (message == PASWORD_UPDATE) {
      val rootView = window.decorView.rootView
      val text = getString(R.string.message_success_password_update)
      showMessageSnackBar(rootView, text)
    }
    dismisLoader()
  }

  // Does nothing, since this screen makes no use of legal content.
  override fun legalResponse(legal: LegalResponse) {

  }

}
