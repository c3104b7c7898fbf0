/*
 * Binds each submitted unloading record to a card showing the beneficiary name, site address and
 * an upload report line, inside a RecyclerView hosted by UploadDataFragment. The fragment is
 * passed in as context and also serves as the click callback. Every bind casts it to
 * IOnClickListener and stores it in listener, so the fragment must implement that interface. The
 * record's isUpload string code picks the report text, its colour and whether the delete icon
 * shows. A long press on that icon reports the item's current adapter position back to the
 * fragment.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.view.fragments.UploadDataFragment

/**
 * data is read by index on every bind and is never copied or changed here, so a caller must
 * replace it and notify the adapter for new records to appear.
 */
class CompletedUnloadListAdapter(private var context: UploadDataFragment?, var data: List<SubmittedUnloadingData>) : RecyclerView.Adapter<CompletedUnloadListAdapter.BenfSurveyViewHolder>() {


    /**
     * Null until the first bind, then reassigned from context on every bind, so any value set from
     * outside is overwritten.
     */
    var listener: IOnClickListener? = null

    /**
     * Views are looked up once per inflated row, so rebinding a recycled row does not search the
     * view tree again. Each id must exist in list_item_upload_work_list, or the non-null property
     * initialisation fails.
     */
    class BenfSurveyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val cvMain: CardView = itemView.findViewById(R.id.list_item_benf_survey_list_cv_main)
        val txtBenfName: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_benf_name)
        val txtAddress: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_address)
        val txtUnloadReport: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_is_unload)
        val txtAdhar: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_adhar)
        val txtStatus: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_status)
        val btnSurvey: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_btn_survey)
        val imageViewDelete: ImageView = itemView.findViewById(R.id.imageViewDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenfSurveyViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_upload_work_list,parent,false)
        return BenfSurveyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BenfSurveyViewHolder, position: Int) {

        // Because the cast runs on every bind, a fragment that does not implement IOnClickListener
        // fails here before any row is drawn.
        listener = context as IOnClickListener

        // The listener is attached again on each bind, replacing the one left from the row's
        // previous item. adapterPosition is read at press time, so it follows later moves and can
        // be RecyclerView.NO_POSITION for a row being removed. Returning true consumes the long
        // press.
        holder.imageViewDelete.setOnLongClickListener {
            listener!!.onClickUnloadView(holder.adapterPosition)
            true
        }

        // A null name or address leaves the TextView empty.
        holder.txtBenfName.text = data[position]?.benefName
        holder.txtAddress.text = data[position]?.siteAddress
        // The upload status code selects the report text and its colour
        if("0" == data[position]?.isUpload){
            holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_unload_report)
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.colorAccentDark))
        }else if("2" == data[position]?.isUpload){
            if(!data[position]?.isError.isNullOrEmpty()){
                holder.txtUnloadReport.text = ""+data[position]?.isError
            }else{
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_pump_id)
            }
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }else if("3" == data[position]?.isUpload){
            if(!data[position]?.isError.isNullOrEmpty()){
                holder.txtUnloadReport.text = ""+data[position]?.isError
            }else{
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_controller_id)
            }
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("4" == data[position]?.isUpload){
            if(!data[position]?.isError.isNullOrEmpty()){
                holder.txtUnloadReport.text = ""+data[position]?.isError
            }else{
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_pump_id)
            }
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("5" == data[position]?.isUpload){
            if(!data[position]?.isError.isNullOrEmpty()){
                holder.txtUnloadReport.text = ""+data[position]?.isError
            }else{
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_controller_id)
            }
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("7" == data[position]?.isUpload){
            holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_controller_id)
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("8" == data[position]?.isUpload){
            holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_controller_id)
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("9" == data[position]?.isUpload){
            holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_imei_no)
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("10" == data[position]?.isUpload){
            holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_imei_no)
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("11" == data[position]?.isUpload){
            holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_pump_id)
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("12" == data[position]?.isUpload){
            holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_pump_id)
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("13" == data[position]?.isUpload){
            holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_panel_id)
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("14" == data[position]?.isUpload){
            holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_panel_id)
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("15" == data[position]?.isUpload){
            // Codes 15 and 16 again prefer isError, falling back to the invalid panel id message.
            if(!data[position]?.isError.isNullOrEmpty()){
                holder.txtUnloadReport.text = ""+data[position]?.isError
            }else{
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_panel_id)
            }
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else if("16" == data[position]?.isUpload){
            if(!data[position]?.isError.isNullOrEmpty()){
                holder.txtUnloadReport.text = ""+data[position]?.isError
            }else{
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_panel_id)
            }
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
        }
        else {
            // This branch is reached for "1", for codes with no branch such as "6", and when
            // isUpload is null. These get the same text and colour as "0", but the report view is
            // also disabled.
            holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_unload_report)
            holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.colorAccentDark))
            holder.txtUnloadReport.isEnabled=false
        }

        // Rows with "0" or "1" hide the delete icon, so they cannot trigger onClickUnloadView.
        // Every other code, including null and unknown ones, shows it. Both branches set
        // visibility because a recycled row keeps the previous item's state.
        if("1" == data[position]?.isUpload || "0" == data[position]?.isUpload){
            holder.imageViewDelete.visibility = View.GONE
        }else{
            holder.imageViewDelete.visibility = View.VISIBLE
        }

        holder.btnSurvey.setOnClickListener {

        }
    }


    /**
     * Implemented by the fragment passed as context. position is the adapter position at the
     * moment of the long press, not necessarily the index that was bound.
     */
    interface IOnClickListener {
        fun onClickUnloadView(position: Int)
    }

}
