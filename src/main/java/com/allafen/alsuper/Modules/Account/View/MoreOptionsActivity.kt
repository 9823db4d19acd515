/*
 * Builds the account "more options" screen: a header showing the user's name, avatar, email and
 * club points, and a list of option rows in two sections. onCreate wires the header shortcuts and
 * fills the list once, while onResume refreshes the header each time the screen returns to the
 * foreground. A tap on a row reaches optionsListeners as the row's display text, which picks the
 * next screen or action. The screen also implements AccountInterface, so it receives account
 * results from the presenter it creates with itself as the callback.
 */
package com.allafen.alsuper.Modules.Account.View

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager

import com.allafen.alsuper.R
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Modules.Account.Adapter.MoreOptionsAdapter
import com.allafen.alsuper.Modules.Account.Presenter.AccountInterface
import com.allafen.alsuper.Modules.Account.Presenter.AccountPresenter
import com.allafen.alsuper.Modules.Address.SearchAddressActivity
import com.allafen.alsuper.Modules.ClubAlsuper.View.ClubAlsuperActivity
import com.allafen.alsuper.Modules.Legales.LegalActivity
import com.allafen.alsuper.Modules.OrderHistory.OrderHistoryActivity
import com.allafen.alsuper.Modules.PayPal.PayPalMainActivity
import com.allafen.alsuper.Modules.Preferences.PreferencesActivity
import com.allafen.alsuper.Modules.Profile.Factory.AvatarFactory
import com.allafen.alsuper.Modules.Profile.Factory.SelectAvatar
import com.allafen.alsuper.Modules.Profile.ProfileActivity
import com.allafen.alsuper.Modules.Questions.QuestionsActivity
import com.allafen.alsuper.Network.Models.Home.SectionStructureMoreOptions
import com.allafen.alsuper.Network.Models.MoreOprions.OptionsModel
import kotlinx.android.synthetic.main.fragment_more_options.*

class MoreOptionsActivity : BaseActivity(), AccountInterface {

    // The presenter is built with this activity as its AccountInterface, so its results arrive in
    // accountResponse.
    private val accountPresenter: AccountPresenter = AccountPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_more_options)
        initListenersHead()
        prepareOptionsItems()
        version_code_tv.text="v1.6.2"
    }

    /**
     * resume activity, allowing screenshots while visible
     */
    override fun onResume() {
        super.onResume()
        // Pairs with onPause: the secure flag is set only while the activity is paused, so the
        // task-switcher snapshot is blanked but screenshots work in the foreground.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Runs on every resume rather than in onCreate, so changes made in the profile or club
        // screens appear when the user comes back.
        setDataUserView()
    }

    /**
     * pause activity, marking the window secure while in background
     */
    override fun onPause() {
        super.onPause()
        // Passing FLAG_SECURE as both value and mask changes only that one bit and leaves the
        // other window flags alone.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    private fun prepareOptionsItems() {
        var lisSections: ArrayList<SectionStructureMoreOptions> = ArrayList()
        // The first section gets EMPTY as its title and the second gets the localized "help"
        // title, so the rows are shown in two groups.
        lisSections.add(SectionStructureMoreOptions(EMPTY, getOptionsListBody()))
        lisSections.add(SectionStructureMoreOptions(getString(R.string.help), getOptionsListFooter()))
        setSectionsRecycler(lisSections)
    }

    private fun setSectionsRecycler(sectionOptions: ArrayList<SectionStructureMoreOptions>) {
        more_options_rv.setInitRecycler(this, 1)
        val adapter = MoreOptionsAdapter(this, sectionOptions)
        more_options_rv.adapter = adapter
        // Only the option's name is forwarded, so routing depends on the display text and not on
        // the row position.
        adapter?.setOnClickItemOption { option, posiiton ->
            optionsListeners(option.nameOption)
        }
    }

    private fun optionsListeners(option : String){
        // Each branch compares against a localized string, so a row name must match one of these
        // resources exactly to do anything. Names with no match, such as the EMPTY-named last
        // footer row, fall through silently, and several branches are deliberately empty.
        when(option){
           getString(R.string.recipes) , getString(R.string.my_list) -> { }
           getString(R.string.preferences) -> { startActivity(Intent(this, PreferencesActivity::class.java)) }
            getString(R.string.notifications) -> { }
          getString(R.string.questions) ->{ startActivity(Intent(this, QuestionsActivity::class.java)) }
            getString(R.string.conditions) ->{
                // Both legal rows open the same LegalActivity, and the LEGAL extra selects which
                // document it shows.
                startActivity(Intent(this,LegalActivity::class.java).apply { putExtra(LEGAL, TERM_CONIDITIONS) })
            }
            getString(R.string.privacity) ->{
                startActivity(Intent(this,LegalActivity::class.java).apply { putExtra(LEGAL, PRIVACITY) })
            }
            getString(R.string.payments) -> {  }
            getString(R.string.alsuper) ->{ goAlsuperWeb("https://store.example/") }
            getString(R.string.help_center) ->{ goHelpCenter(GROUP_CLIENT) }
            getString(R.string.logout) ->{ logOut() }
        }
    }

    private fun goAlsuperWeb(link : String){
        // The URL is handed to whichever installed app accepts an ACTION_VIEW intent for it.
        val uri: Uri = Uri.parse(link)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun getOptionsListBody(): ArrayList<OptionsModel>{
        var list = ArrayList<OptionsModel>()
        list.add(OptionsModel(getString(R.string.preferences),  resources.getDrawable(R.drawable.ic_preferences), resources.getDrawable(R.drawable.rectangle_blue_dark)))
        return list
    }

    private fun getOptionsListFooter(): ArrayList<OptionsModel>{
        var list = ArrayList<OptionsModel>()
        list.add(OptionsModel(getString(R.string.questions),    resources.getDrawable(R.drawable.ic_questions),   resources.getDrawable(R.drawable.rectangle_white)))
        list.add(OptionsModel(getString(R.string.conditions),   resources.getDrawable(R.drawable.ic_conditions),  resources.getDrawable(R.drawable.rectangle_white)))
        list.add(OptionsModel(getString(R.string.privacity),    resources.getDrawable(R.drawable.ic_privacy),     resources.getDrawable(R.drawable.rectangle_white)))
        list.add(OptionsModel(getString(R.string.help_center),  resources.getDrawable(R.drawable.ic_dark_support),resources.getDrawable(R.drawable.rectangle_white)))
        list.add(OptionsModel(getString(R.string.logout),       resources.getDrawable(R.drawable.ic_logout),      resources.getDrawable(R.drawable.rectangle_white)))
        // This last row has an EMPTY name and a transparent background, and optionsListeners has
        // no branch for it.
        list.add(OptionsModel(EMPTY,                            resources.getDrawable(R.drawable.ic_conditions),resources.getDrawable(R.drawable.rectangle_trans)))
        return list
    }

    /**
     * method that sets the items in the main part view
     */
    private fun setDataUserView() {
        val userInfo = getUserData()
        val factory = AvatarFactory()
        // The dashes in the stored avatar key become underscores before lookup, for example "a-1"
        // becomes "a_1". If there is no user, the `?.` chain yields null and toString() turns it
        // into the text "null". If the factory finds no match, the current image stays unchanged.
        val avatarById: SelectAvatar? = factory.getAvatar(userInfo?.avatar.toString().replace("-","_"))
        user_name.text = getUserData()?.displayName
        avatarById?.let {  avatar_more_options_iv.setImageResource(it.avatarId) }
        email_tv.text = userInfo?.email
        val userClub = getCardClubAlsuper()
        if(userClub != null){
            // A club card with no balance shows EMPTY instead of a number.
            val point = userClub.saldo ?: EMPTY
            // showPoint and showClubAlsuper always get opposite values, so the points block and
            // the club sign-up block are never visible together.
            showPoint(true)
            showClubAlsuper(false)
            total_points_tv.text = point
        }else{
            showPoint(false)
            showClubAlsuper(true)
        }
    }

    /**
     * show point if exist
     */
    private fun showPoint(value : Boolean) { container_ponts_ll.isVisible(value) }

    /**
     * show club registration container
     */
    private fun showClubAlsuper(value : Boolean) { container_register_culb_ll.isVisible(value) }

    /**
     * Method to init listeners
     *
     */
    private fun initListenersHead() {
        addreess_container.setOnClickListener { startActivity(Intent(this, SearchAddressActivity::class.java)) }
        profile_container.setOnClickListener { startActivity(Intent(this, ProfileActivity::class.java)) }
        // Orders and payments both receive COMES_FROM, so the target screen knows it was opened
        // from here.
        orders_history_container.setOnClickListener{ startActivity(Intent(this,OrderHistoryActivity::class.java).apply {
            putExtra(COMES_FROM, MORE_OPTIONS_FRAGMENT)
        }) }
        payments_container.setOnClickListener {  startActivity(Intent(this, PayPalMainActivity::class.java).apply {
            putExtra(COMES_FROM, MORE_OPTIONS_FRAGMENT)
            // The false CHECKOUT flag opens payments outside a checkout flow.
            putExtra(CHECKOUT, false)
        }) }
        alsuper_points_container.setOnClickListener { startActivity(Intent(this, ClubAlsuperActivity::class.java)) }
        back_more_option_ib.setOnClickListener { onBackPressed() }
    }

    override fun accountResponse(message: String) {
        // A message equal to LOGOUT_SUCCES produces no snackbar, so only other outcomes are shown
        // to the user.
        if(message != LOGOUT_SUCCES){
            showMessageSnackBar(window.decorView.rootView, message)
        }
    }
}
