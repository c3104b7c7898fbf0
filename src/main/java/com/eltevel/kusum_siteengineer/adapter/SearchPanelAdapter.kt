/*
 * Shows a list of panel-number strings in a RecyclerView, sends each row tap to the hosting
 * fragment and narrows the rows through a text filter. Rows are read from jsonlist, which the
 * filter swaps for its result. storedArray is the list that an empty search brings back.
 * mOriginalNames is shared filter state: it is the list that non-empty searches match against. It
 * is first set from jsonlist on the first search and reset to storedArray whenever the search text
 * is cleared.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_siteengineer.R
import org.json.JSONException

class SearchPanelAdapter
    (
    var context: Fragment?,
    var jsonlist: List<String>,
    var storedArray: List<String>
) : RecyclerView.Adapter<SearchPanelAdapter.ListViewHolder>(), Filterable {

    var mOriginalNames = listOf<String>()
    var listener: IOnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_panels, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return jsonlist.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // The host fragment is cast again on every bind, so it must implement IOnClickListener;
        // any other fragment, or a null one, makes this cast throw.
        listener = context as IOnClickListener
        holder.textViewPanelNo.text = jsonlist[position].toString()
        holder.textViewPanelNo.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, and it
            // indexes the list being passed, which is the currently filtered one.
            listener!!.onPanelClickView(jsonlist, holder.adapterPosition)
        }
    }

    interface IOnClickListener {
        fun onPanelClickView(jsonlist: List<String>, position: Int)
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            protected override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // The filter framework delivers this on the main thread, so the list swap and the
                // full redraw happen together.
                jsonlist = results.values as List<String>
                notifyDataSetChanged()
            }

            protected override fun performFiltering(constraint: CharSequence?): FilterResults {

                val results = FilterResults()
                val FilteredArrList = ArrayList<String>()

                // Keep the unfiltered list the first time a search is made
                if (mOriginalNames.isEmpty()) {
                    mOriginalNames = jsonlist
                }

                // A cleared search shows storedArray again and also makes it the base for every
                // later search.
                if (constraint == null || constraint.length == 0) {

                    mOriginalNames = storedArray
                    results.count = mOriginalNames.size
                    results.values = mOriginalNames

                } else {
                    var constraint = constraint

                    constraint = constraint.toString().lowercase()
                    // The constraint was lowercased above and each entry is lowercased here, so
                    // matching ignores case and keeps the original order, e.g. "P1" becomes "p1",
                    // and "Panel-P12" becomes "panel-p12", which contains it and is kept.
                    for (i in  mOriginalNames.indices) {

                        try {
                            val s11 = mOriginalNames[i].toString().lowercase()
                            if (s11.contains(constraint.toString())) {

                                try {
                                    FilteredArrList.add(mOriginalNames[i])
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    results.count = FilteredArrList.size
                    results.values = FilteredArrList

                }

                return results
            }
        }
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val textViewPanelNo = itemView.findViewById(R.id.textViewPanelNo) as TextView


    }

    // Every call to iterator() returns the same iterator instance, so the returned Iterable can be
    // walked through only once.
    fun <T> iterate(i: Iterator<T>): Iterable<T> {
        return object : Iterable<T> {
            override fun iterator(): Iterator<T> = i
        }
    }
}
