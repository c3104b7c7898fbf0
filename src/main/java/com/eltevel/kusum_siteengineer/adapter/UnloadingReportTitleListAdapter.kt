/*
 * Lists each UnloadParam as a titled section whose body is an inner list of ParamDatum__ rows read
 * from the local param_datum_unload table. For every bound position, onBindViewHolder queries that
 * table with the item's schemeId and sbPkId. It wraps the rows in a new
 * UnloadingReportListAdapter, which receives the fragment and context given here, and attaches it
 * to the row's inner RecyclerView. An empty result detaches the inner adapter instead.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum__
import com.eltevel.kusum_siteengineer.model.scheme_list.UnloadParam
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.view.fragments.UnloadingPumpUpdatedFragment
import com.orm.SugarRecord

class UnloadingReportTitleListAdapter(private var surveyFrag: UnloadingPumpUpdatedFragment, private var context: Context?,var data: List<UnloadParam>) :
    RecyclerView.Adapter<UnloadingReportTitleListAdapter.UnloadingReportViewHolder>() {

    var listener: IOnClickListener? = null
    /**
     * Overwritten on each bind, so it refers only to the nested adapter built for the most
     * recently bound row.
     */
    private var mUnloadingReportListAdapter: UnloadingReportListAdapter? = null


    interface IOnClickListener {
        fun onClickView(position : Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnloadingReportViewHolder {
        // Inflates the same title layout as the survey adapter, so both screens share the title
        // text and inner list view ids.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_survey_report_title, parent, false)
        return UnloadingReportViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: UnloadingReportViewHolder, position: Int) {
        holder.txtTitle .text =data[position].headTitle
        data[position].schemeId

        var schemeId=data[position].schemeId
        var sbPkId=data[position].sbPkId
        // The unloading fields are matched on the row's schemeId and sbPkId, passed as string
        // arguments. The lookup repeats whenever the row is bound again.
        var schemeParamsSub = SugarRecord.findWithQuery(
            ParamDatum__::class.java, "SELECT * FROM param_datum_unload where scheme_id=? and pk_head_id=?", schemeId.toString(), sbPkId.toString()
        )
        LTU.LE("SurveyReportTitleAdapter","schemeParamsSub:  SELECT * FROM param_datum where scheme_id=" +data[position].schemeId + " and pk_head_id='" + data[position].sbPkId + "'")

        LTU.LE("SurveyReportTitleAdapter","schemeParamsSub:  "+ schemeParamsSub)
        if (schemeParamsSub?.size!! > 0) {
            // A new nested adapter is built on every bind rather than reused, so the inner list
            // always shows the rows just queried for this section.
            mUnloadingReportListAdapter = UnloadingReportListAdapter(surveyFrag, context, schemeParamsSub as List<ParamDatum__>)
            holder.rvFields?.layoutManager = LinearLayoutManager(context)
            holder.rvFields?.adapter = mUnloadingReportListAdapter
                mUnloadingReportListAdapter!!.notifyDataSetChanged()
        } else {
            // Clearing matters because holders are recycled, and a reused row would otherwise
            // still show the previous section's fields.
            holder.rvFields?.adapter = null
        }


    }
    class UnloadingReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txtTitle : TextView = itemView.findViewById(R.id.list_item_survey_report_title)
        var rvFields: RecyclerView = itemView.findViewById(R.id.list_item_survey_report_title_rv)

    }
}
