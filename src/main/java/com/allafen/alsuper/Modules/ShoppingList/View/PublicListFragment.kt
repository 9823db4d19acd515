/*
 * Shows the supermarket's public lists. newInstance stores the list in a companion field that
 * every instance shares, not in the arguments. onViewCreated gives a copy of that list to a
 * MyListAdapter, connects the search field to the adapter's filter and hides the create button. A
 * tapped row opens DetailListActivity with the list's id and this screen's origin.
 */
package com.allafen.alsuper.Modules.ShoppingList.View

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Modules.ShoppingList.Adapter.MyListAdapter
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.databinding.FragmentMyListBinding

/**
 * "Listas Alsuper" tab of ShoppingListFragment: the supermarket's public lists, with a search
 * field. A tap opens the list, read-only, in DetailListActivity.
 */
class PublicListFragment : BaseFragment() {

    companion object {
        /** The lists of the latest load: the pager keeps its second page, which shows these. */
        private var listAlsuper = ArrayList<ListAlsuperModel>()

        fun newInstance(list: ArrayList<ListAlsuperModel>): PublicListFragment {
            val args = Bundle()
            val fragment = PublicListFragment()
            fragment.arguments = args
            // Only this field carries the list, since args stays empty. A later newInstance call
            // therefore changes what any instance shows the next time its view is created.
            listAlsuper = list
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMyListBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMyListBinding.bind(view)

        // The adapter gets its own copy, so changes it makes to its list never reach listAlsuper.
        val adapter = MyListAdapter(true, requireContext(), ArrayList(listAlsuper), false)
        adapter.setOnClickItemMyList { _, list -> goDetailList(list) }

        binding.shoppinglistRv.setInitRecycler(requireContext(), RecyclerView.VERTICAL)
        binding.shoppinglistRv.adapter = adapter
        // The empty state depends on the unfiltered list, so a search with no matches leaves it
        // hidden.
        binding.emptyShoppinglistLl.visibility = if (listAlsuper.isEmpty()) View.VISIBLE else View.GONE
        // Public lists belong to the supermarket, so none is created from here.
        binding.addNewListBtn.visibility = View.GONE

        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit filters again using the whole current text.
                adapter.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Unlike MyListFragment, no INDEX_DELETE_LIST is sent, and LIST_FAVORITES is always false,
     * because public lists are neither deleted nor favorites here.
     */
    private fun goDetailList(list: ListAlsuperModel) {
        val intent = Intent(context, DetailListActivity::class.java)
        intent.putExtra(ID_LIST, list.listId.toString())
        intent.putExtra(COMES_FROM, ALSUPER_LIST_ACTIVITY)
        intent.putExtra(LIST_FAVORITES, false)
        startActivity(intent)
    }
}
