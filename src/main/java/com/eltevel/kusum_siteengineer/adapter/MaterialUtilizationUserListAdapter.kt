/*
 * Shows material utilization entries as animated cards with the beneficiary name, the application
 * number and an installation status label, and hands the tapped card's data item back to the
 * hosting SurveyListFragment. The fragment is cast to IOnClickListener on every bind, so it must
 * implement that interface. The backing ArrayList is changed in place by removeAt, which keeps the
 * list and the RecyclerView's positions in step.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.MaterialUtilization
import com.eltevel.kusum_siteengineer.view.fragments.SurveyListFragment

import java.util.ArrayList

class MaterialUtilizationUserListAdapter(private var context: SurveyListFragment?,
                                         var data: ArrayList<MaterialUtilization.Data>) :
    RecyclerView.Adapter<MaterialUtilizationUserListAdapter.BenfSurveyViewHolder>() {

    private val TAG = "BenfSurveyListAdapter"

    var listener: IOnClickListener? =null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenfSurveyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_material_utilization_list, parent, false)
        return BenfSurveyViewHolder(view)
    }

    override fun getItemCount() = data.size

    /**
     * Removes the entry from the backing list, then signals only that position, so the rows below
     * shift without a full rebind; an index outside 0 until data.size throws from ArrayList.
     */
    fun removeAt(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: BenfSurveyViewHolder, position: Int) {
        listener = context as IOnClickListener

        holder.cvMain.animation = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.anim);

        holder.txtBenfName.text = data?.get(position)?.benf_name
        // The label is the app-number string resource, one space, then the application number; a
        // null application_no throws here.
        holder.txtAdhar.text = context!!.resources.getString(R.string.str_app_no) + ' ' + data?.get(position)?.application_no!!




        // Cleared first so a recycled card never keeps the previous row's label when neither
        // branch below sets one, for example status "0" with is_unloading "N".
        holder.txtStatus.text = ""
        if (data?.get(position)?.benf_status == "0"){
            if (data?.get(position)?.is_unloading == "Y"){
                holder.txtStatus.text = context!!.resources.getString(R.string.str_installation_pending)
                holder.txtStatus.setTextColor(context!!.resources.getColor(R.color.colorGraphRed))
            }
        } else if (data?.get(position)?.benf_status!! >= "1"){
            if (data?.get(position)?.is_unloading == "Y") {
                holder.txtStatus.text = context!!.resources.getString(R.string.str_installation_done)
                holder.txtStatus.setTextColor(context!!.resources.getColor(R.color.colorGreen))
            }

        }



        holder.cvMain.setOnClickListener {
            listener!!.onClickMaterialUtiliseView(data[holder.adapterPosition])
        };

    }

    class BenfSurveyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvMain: CardView = itemView.findViewById(R.id.list_item_benf_survey_list_cv_main)
        val txtBenfName: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_benf_name)
        val txtAdhar: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_adhar)
        val txtStatus: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_status)
    }

    //*****INTERFACE FOR ALL LISTENERS*****//
    interface IOnClickListener {
        fun onClickMaterialUtiliseView(position: MaterialUtilization.Data)
    }
}
