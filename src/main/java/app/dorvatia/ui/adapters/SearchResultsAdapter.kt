/*
 * Backs a RecyclerView of user search results. setData replaces the held list, onCreateViewHolder
 * inflates one row layout per holder, and onBindViewHolder binds the user at each position with
 * the constructor's selection callback.
 */
package app.dorvatia.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.dorvatia.R
import app.dorvatia.data.models.DLMUser

class SearchResultsAdapter(
                        private val onUserSelected: ((user: DLMUser) -> Unit),
                        ) : RecyclerView.Adapter<SearchResultViewHolder>() {

    private val tableData: ArrayList<DLMUser> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchResultViewHolder {
        // create a new view
        val itemLayoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_user_result_row, parent, false)
        return SearchResultViewHolder(itemLayoutView)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val user = tableData[position]
        holder.bind(user, onUserSelected)
    }

    override fun getItemCount() = tableData.size

    /**
     * The elements are copied into tableData, so later changes to the caller's list don't show
     * until setData runs again; notifyDataSetChanged then redraws every row.
     */
    fun setData(list: ArrayList<DLMUser>) {
            tableData.clear()
            tableData.addAll(list)

            notifyDataSetChanged()
    }
}
