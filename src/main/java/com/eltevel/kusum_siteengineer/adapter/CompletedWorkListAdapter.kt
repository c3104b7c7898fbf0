/*
 * Binds submitted survey records to rows of an upload list inside a RecyclerView. Each bind sets
 * the beneficiary name, site address, a status label picked from the record's isUpload code and
 * optional isError text, and a delete icon. Long-pressing that icon passes the row's position to
 * the hosting fragment, which is cast to IOnClickListener on every bind. Records whose
 * defeatsRemark is not exactly the empty string, null included, skip the status logic and get the
 * holder's saved layout defaults plus a maintenance report title.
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
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.view.fragments.UploadDataFragment

/**
 * context must be non-null and implement IOnClickListener by the time rows are bound, since
 * binding force-unwraps it and casts it.
 */
class CompletedWorkListAdapter(private var context: UploadDataFragment?, var data: List<SubmittedSurveyData>) : RecyclerView.Adapter<CompletedWorkListAdapter.BenfSurveyViewHolder>()  {


    /**
     * Reassigned from context on every bind, so a listener set from outside is replaced as soon as
     * any row binds.
     */
    var listener:IOnClickListener?=null

    /**
     * Receives the adapter position of the row whose delete icon was long-pressed.
     */
    interface IOnClickListener{
        fun onClickCompleteView(position:Int)
    }




    /**
     * Views are looked up once per holder. The default* fields hold the layout's text, text colors
     * and delete visibility before any bind changes them, so a recycled holder can be put back to
     * that state.
     */
    class BenfSurveyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val cvMain = itemView.findViewById<CardView>(R.id.list_item_benf_survey_list_cv_main)
        val txtBenfName = itemView.findViewById<TextView>(R.id.list_item_benf_survey_list_txt_benf_name)
        val txtAddress = itemView.findViewById<TextView>(R.id.list_item_benf_survey_list_txt_address)
        val txtUnloadReport = itemView.findViewById<TextView>(R.id.list_item_benf_survey_list_txt_is_unload)
        val txtAdhar = itemView.findViewById<TextView>(R.id.list_item_benf_survey_list_txt_adhar)
        val txtStatus = itemView.findViewById<TextView>(R.id.list_item_benf_survey_list_txt_status)
        val btnSurvey = itemView.findViewById<TextView>(R.id.list_item_benf_survey_list_btn_survey)
        val imageViewDelete = itemView.findViewById<ImageView>(R.id.imageViewDelete)
        val defaultBenfName: CharSequence = txtBenfName.text
        val defaultAddress: CharSequence = txtAddress.text
        val defaultReportColors = txtUnloadReport.textColors
        val defaultDeleteVisibility = imageViewDelete.visibility

    }




    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BenfSurveyViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_upload_work_list,parent,false)
        return BenfSurveyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // data is a var, but reassigning it does not notify the adapter here.
        return data.size
    }

    override fun onBindViewHolder(holder: BenfSurveyViewHolder, position: Int) {
        // Throws if context is null or the fragment does not implement IOnClickListener.
        listener=context as IOnClickListener

        // adapterPosition is read when the press happens, not the bound position, so it follows
        // later moves; it can be -1 if the row is gone before layout.
        holder.imageViewDelete.setOnLongClickListener {
            listener!!.onClickCompleteView(holder.adapterPosition)
            true
        }


        // A null defeatsRemark is not equal to "" and so takes the maintenance branch below.
        val defeatDesption= data[position].defeatsRemark
        // Reset on every bind because only the fallback branch disables the label; otherwise a
        // recycled disabled view would stay disabled.
        holder.txtUnloadReport.isEnabled = true
        if(defeatDesption==""){
            holder.txtBenfName.text = data[position].benefName
            holder.txtAddress.text = data[position].siteAddress


            // Codes are compared as "N".equals(isUpload), so a null isUpload never throws and
            // falls through to the final else.
            val isUpload = data[position].isUpload

            // Code "0" is the only listed code that shows the setup report label in the accent
            // color and leaves it enabled.
            if("0".equals(isUpload)){
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_setup_report)
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.colorAccentDark))
            }else if("2".equals(isUpload)){
                if(!(data[position].isError).isNullOrEmpty()){
                    holder.txtUnloadReport.text =  "${data[position].isError}"
                }else{
                    holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_pump_id)
                }
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("3".equals(isUpload)){
                if(!(data[position].isError).isNullOrEmpty()){
                    holder.txtUnloadReport.text =  "${data[position].isError}"
                }else{
                    holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_controller_id)

                }
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("4".equals(isUpload)){
                if(!(data[position].isError).isNullOrEmpty()){
                    holder.txtUnloadReport.text =  "${data[position].isError}"
                }else{
                    holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_pump_id)

                }
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("5".equals(isUpload)){
                if(!(data[position].isError).isNullOrEmpty()){
                    holder.txtUnloadReport.text =  "${data[position].isError}"
                }else{
                    holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_controller_id)

                }
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("7".equals(isUpload)){
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_controller_id)
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("8".equals(isUpload)){
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_controller_id)
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("9".equals(isUpload)){
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_imei_no)
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("10".equals(isUpload)){
                if(!(data[position].isError).isNullOrEmpty()){
                    holder.txtUnloadReport.text =  "${data[position].isError}"
                }else{
                    holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_imei_no)

                }
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("11".equals(isUpload)){
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_pump_id)
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("12".equals(isUpload)){
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_pump_id)
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("13".equals(isUpload)){
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_panel_id)
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("14".equals(isUpload)){
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_empty_panel_id)
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("15".equals(isUpload)){
                if(!(data[position].isError).isNullOrEmpty()){
                    holder.txtUnloadReport.text =  "${data[position].isError}"
                }else{
                    holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_panel_id)

                }
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else if("16".equals(isUpload)){
                if(!(data[position].isError).isNullOrEmpty()){
                    holder.txtUnloadReport.text =  "${data[position].isError}"
                }else{
                    holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_err_invalid_panel_id)

                }
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.error_color))
            }else{
                // Any other status: show the setup report label, disabled
                holder.txtUnloadReport.text = context!!.resources.getString(R.string.str_setup_report)
                // This branch also takes "1", codes not listed above, and a null isUpload.
                holder.txtUnloadReport.setTextColor(context!!.resources.getColor(R.color.colorAccentDark))
                // Only this branch disables the label.
                holder.txtUnloadReport.isEnabled = false
            }


            // The delete icon is hidden only for "1" and "0". Every other value, null and the
            // error codes included, shows it and so allows a long-press delete. Example: "2" is
            // visible and "1" is hidden.
            if("1".equals(data[position].isUpload)||"0".equals(data[position].isUpload)){
                holder.imageViewDelete.visibility=View.GONE
            }
            else{
                holder.imageViewDelete.visibility=View.VISIBLE

            }

        }else{
            // Defaults are restored here because a recycled holder may still show another record's
            // name, address, color or delete visibility.
            holder.txtBenfName.text = holder.defaultBenfName
            holder.txtAddress.text = holder.defaultAddress
            holder.txtUnloadReport.setTextColor(holder.defaultReportColors)
            // Visibility goes back to the layout's value rather than a fixed one, so the
            // long-press listener set above stays reachable only if the layout shows the icon.
            holder.imageViewDelete.visibility = holder.defaultDeleteVisibility
            // The label stays enabled in this branch because of the reset before the defeatsRemark
            // check.
            holder.txtUnloadReport.text = context!!.resources.getString(R.string.title_maintainance_report)
        }
    }
}
