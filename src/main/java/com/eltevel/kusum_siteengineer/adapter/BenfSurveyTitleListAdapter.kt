/*
 * Binds a list of SiteDatum records into title rows, one row per record, showing each record's
 * benfName as the row title. Rows are inflated from list_item_benf_survey_list_title, and each
 * view holder looks up its views once, including a nested RecyclerView for that row.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum

class BenfSurveyTitleListAdapter(private var context: Context?,
                                  var data: List<SiteDatum>) :
    RecyclerView.Adapter<BenfSurveyTitleListAdapter.BenfSurveyViewHolder>() {

    var listener: IOnClickListener? =null
    private var mBenfSurveyListAdapter: BenfSurveyListAdapter? =null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenfSurveyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_benf_survey_list_title, parent, false)
        return BenfSurveyViewHolder(view)
    }

    /**
     * The count reads the constructor list directly, so a replaced data list only appears once the
     * owner notifies the adapter of the change.
     */
    override fun getItemCount() = data!!.size

    override fun onBindViewHolder(holder: BenfSurveyViewHolder, position: Int) {
        holder.txtTitle.text = data?.get(position)?.benfName


        val benerficiaryId = data?.get(position)?.schemeId

    }

    class BenfSurveyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTitle: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_title_txt_benf_title)
        val rvBenfList: RecyclerView = itemView.findViewById(R.id.list_item_benf_survey_list_title_rv_benf_list)


    }



    //*****INTERFACE FOR ALL LISTENERS*****//
    interface IOnClickListener {
        fun onClickView(position: Int)
    }

}
