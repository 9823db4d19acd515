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
 * "Mis listas" tab of ShoppingListFragment: the user's lists, favorites first, with a search
 * field and a button that creates a new list. A tap opens the list in DetailListActivity.
 */
class MyListFragment : BaseFragment() {

    companion object {
        /**
         * The shown lists in their original order, kept in the companion beside the adapter so
         * DetailListActivity can remove a deleted list by the index it was opened with.
         */
        private var myLists = ArrayList<ListAlsuperModel>()
        private var myListAdapter: MyListAdapter? = null
        /** The lists of the latest load: the pager keeps its first page, which shows these. */
        private var listUser = ArrayList<ListAlsuperModel>()

        fun newInstance(list: ArrayList<ListAlsuperModel>): MyListFragment {
            val args = Bundle()
            val fragment = MyListFragment()
            fragment.arguments = args
            listUser = list
            return fragment
        }

        /**
         * index is the list's place among all the user's lists, whatever the search shows.
         */
        fun deleteList(index: Int) {
            if (index in myLists.indices) {
                myLists.removeAt(index)
                myListAdapter?.deleteList(index)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMyListBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMyListBinding.bind(view)

        myLists = ArrayList(listUser)
        val adapter = MyListAdapter(false, requireContext(), ArrayList(myLists), false)
        myListAdapter = adapter
        adapter.setOnClickItemMyList { _, list -> goDetailList(list) }

        binding.shoppinglistRv.setInitRecycler(requireContext(), RecyclerView.VERTICAL)
        binding.shoppinglistRv.adapter = adapter
        binding.emptyShoppinglistLl.visibility = if (myLists.isEmpty()) View.VISIBLE else View.GONE

        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                adapter.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // A created list switches the bottom navigation back to this screen, which reloads it.
        binding.addNewListBtn.setOnClickListener { createList() }
    }

    override fun onDestroyView() {
        val shown = view?.let { FragmentMyListBinding.bind(it).shoppinglistRv.adapter }
        if (myListAdapter === shown) myListAdapter = null
        super.onDestroyView()
    }

    /**
     * The favorites list is the first one (ShoppingListFragment puts it there): it opens editable
     * but cannot be deleted.
     */
    private fun goDetailList(list: ListAlsuperModel) {
        val index = myLists.indexOf(list)
        val intent = Intent(context, DetailListActivity::class.java)
        intent.putExtra(ID_LIST, list.listId.toString())
        intent.putExtra(INDEX_DELETE_LIST, index)
        intent.putExtra(COMES_FROM, MY_LIST_ACTIVITY)
        intent.putExtra(LIST_FAVORITES, index == 0)
        startActivity(intent)
    }
}
