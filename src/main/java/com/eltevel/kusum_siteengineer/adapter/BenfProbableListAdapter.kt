/*
 * Shows probable consumers as cards: full name, a tappable mobile number and an address built from
 * the local village table. Each bind looks up the consumer's district, taluka and village ids in
 * Sugar's village table and formats the first match as village, taluka, district. Tapping the
 * number opens the phone dialer with that number filled in. As in the maintenance adapter, the
 * fragment is cast to IOnClickListener on each bind and removeAt drops one row.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.scheme_list.ProbabConsumer
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.view.fragments.SurveyListFragment
import com.orm.SugarRecord

class BenfProbableListAdapter(private var context: SurveyListFragment?, var data: List<ProbabConsumer>) :
        RecyclerView.Adapter<BenfProbableListAdapter.BenfSurveyViewHolder>() {

    private val TAG = "BenfSurveyListAdapter"
    var listener : IOnClickListener?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenfSurveyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_benf_probable_list, parent, false)
        return BenfSurveyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data!!.size
    }

    fun removeAt(position: Int) {
        (data as MutableList).removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: BenfSurveyViewHolder, position: Int) {
        // The fragment must implement this adapter's IOnClickListener, otherwise this cast throws.
        listener = context as IOnClickListener
        // A null part appears as the text "null" in the joined name.
        holder.txtBenfName!!.text = "${data.get(position).name} ${data.get(position).fatherHusband} ${data.get(position).surname}"
        // Cleared first so a recycled view never keeps another row's address if the lookup below
        // fails.
        holder.txtAddress!!.text = ""
        holder.txtAdhar!!.text = data.get(position).mobile2
        holder.txtAdhar!!.setOnClickListener {
            try{
                // Reads the row at tap time, not the bound position; a failure such as a detached
                // fragment with no activity is printed and the tap is ignored.
                val uri = Uri.parse("tel:" + data.get(holder.adapterPosition).mobile2)
                val intent = Intent(Intent.ACTION_DIAL, uri)
                context!!.activity!!.startActivity(intent)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        try {
            // This interpolated string is only logged; the lookup itself binds the three ids
            // through the ? placeholders in query1.
            val query = "SELECT * FROM village where district_id=${data[position].districtId2} and taluka_id=${data[position].taluka2} and village_id=${data[position].village2}"
            LTU.LE(TAG,"Query::$query")
            val query1 = "SELECT * FROM village where district_id=? and taluka_id=? and village_id=?"
            // Runs a database query on the main thread on every bind, including rebinds while
            // scrolling.
            val listStatus = SugarRecord.findWithQuery(Village::class.java, query1, data[position].districtId2, data[position].taluka2, data[position].village2)
            LTU.LE(TAG,"Query::${listStatus.size}")
            // With no matching village, listStatus[0] throws, the catch prints it and the address
            // stays empty.
            LTU.LE(TAG,"Query::${listStatus[0].villageName}")
            LTU.LE(TAG,"Query::${listStatus[0].villageId}")
            // Only the first match is used if several villages share the same three ids.
            holder.txtAddress!!.text = "${listStatus[0].villageName},${listStatus[0].talukaName},${listStatus[0].districtName}"
        }catch (e:Exception){
            e.printStackTrace()
        }
        LTU.LE(TAG, "onclicke:create view after update")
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
        fun onClickView(position: Int, isUnoad:String)
    }

}
