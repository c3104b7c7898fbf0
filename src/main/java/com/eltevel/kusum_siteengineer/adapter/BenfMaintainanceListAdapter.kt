/*
 * Shows sites as cards in a RecyclerView, each with the beneficiary name, address, adhar text and
 * a maintenance button. The hosting fragment doubles as the click listener: every bind casts it to
 * IOnClickListener, and a button press reports the row's current position with the flag "0".
 * removeAt lets the fragment drop one row and animate only that removal.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.view.fragments.SurveyListFragment

class BenfMaintainanceListAdapter(private var context: SurveyListFragment?, var data: List<SiteDatum>) :
        RecyclerView.Adapter<BenfMaintainanceListAdapter.BenfSurveyViewHolder>() {

    private val TAG = "BenfMaintainanceListAdapter"
    var listener : IOnClickListener?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenfSurveyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_benf_survey_list, parent, false)
        return BenfSurveyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data!!.size
    }

    /**
     * The list passed in must be mutable at runtime; a read-only list makes this cast or the
     * removal throw.
     */
    fun removeAt(position: Int) {
        (data as MutableList).removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: BenfSurveyViewHolder, position: Int) {
        // The fragment must implement IOnClickListener, otherwise this cast throws on the first
        // bind.
        listener = context as IOnClickListener
        holder.txtBenfName!!.text = data.get(position).benfName
        holder.txtAddress!!.text = data.get(position).address
        // Only the part before the first '#' is shown, e.g. "1234#x" shows "1234"; a value without
        // '#' is shown whole.
        holder.txtAdhar!!.text = context!!.resources.getString(R.string.str_adhar)+" "+data.get(position).aadharNo!!.split("#")[0]

        holder.btnSurvey!!.text = context!!.resources.getString(R.string.btn_start_maintainance)
        holder.btnSurvey!!.setOnClickListener {
            // adapterPosition is read at click time, so after a removeAt has shifted rows the
            // click still names the row now shown.
            listener!!.onMainanceClickView(holder.adapterPosition,"0")
        }
    }


    class BenfSurveyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvMain: CardView = itemView.findViewById(R.id.list_item_benf_survey_list_cv_main)
        val txtBenfName: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_benf_name)
        val txtAddress: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_address)
        val txtAdhar: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_adhar)
        val txtStatus: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_status)
        val btnSurvey: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_btn_survey)
    }
    interface IOnClickListener{
        fun onMainanceClickView(position: Int, isUnoad:String)
    }

}
