/*
 * Binds a mutable list of SiteDatum records to card rows in a RecyclerView hosted by
 * SurveyListFragment, showing beneficiary details and a status and button that depend on several
 * fields of each record. onBindViewHolder picks the status from circleJsrApprovalDate,
 * surveyStatus, isUnloading, benfStatus, benfLatLong and stageId, and sets the button label to
 * survey or unload. A button tap checks DTU.isDateOrTimezoneChanged, then checks that the
 * controller_ids table has rows, and only then calls the fragment through IOnClickListener with
 * the row position. The fragment passed in must implement IOnClickListener, because each bind
 * casts it to that interface.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.view.fragments.SurveyListFragment
import com.orm.SugarRecord

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class BenfSurveyListAdapter(
    private var context: SurveyListFragment?,
    var data: MutableList<SiteDatum>
) :
    RecyclerView.Adapter<BenfSurveyListAdapter.BenfSurveyViewHolder>() {
    /**
     * Overwritten on every bind with the fragment cast to IOnClickListener, so any value assigned
     * from outside is replaced by the next onBindViewHolder.
     */
    var listener: IOnClickListener? = null
    private val TAG: String = "BenfSurveyListAdapter"
    /**
     * Looks up every child view once per inflated row, so rebinding a recycled row reuses these
     * references instead of calling findViewById again.
     */
    class BenfSurveyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cvMain: CardView = itemView.findViewById(R.id.list_item_benf_survey_list_cv_main)
        var txtBenfName: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_benf_name)
        var txtAddress: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_address)
        var txtCircleRemark: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_circle_remark)
        var txtAdhar: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_adhar)
        var layoutCircleRemark:LinearLayout = itemView.findViewById(R.id.ll_circle_remark)
        var txtLinemanNumber: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_lineman_numbur)
        var txtAllocateVendor: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_vendorDate)
        var txtStatus: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_status)
        var txtScheduleDate: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_txt_schedule_on)
        var layoutScheduleDate: LinearLayout = itemView.findViewById(R.id.list_item_benf_survey_list_linear_schedule_on)
        var btnSurvey: TextView = itemView.findViewById(R.id.list_item_benf_survey_list_btn_survey)
    }
    /**
     * Removes the record and notifies only that index, so rows after it shift up by one without a
     * full rebind; an out-of-range position throws from the list before any notification.
     */
    fun removeAt(position: Int){
        data.removeAt(position)
        notifyItemRemoved(position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BenfSurveyViewHolder {
        val itemView: View = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_benf_survey_list, parent, false)
        return BenfSurveyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }



    override fun onBindViewHolder(holder: BenfSurveyViewHolder, position: Int) {
        // The cast throws if the fragment is null or does not implement IOnClickListener.
        listener = context as IOnClickListener
        holder.cvMain.animation = AnimationUtils.loadAnimation(holder.itemView.context,R.anim.anim)
        holder.txtBenfName.text = data[position].benfName
        holder.txtAddress.text = data[position].address
        // allocateVendorDate must be non-null here, or the !! throws before the row is filled.
        holder.txtAllocateVendor.text = context!!.resources.getString(R.string.str_allocate_vendor_date) + " " +
                DTU.addNewHour(data[position].allocateVendorDate!!)
        // aadharNo is read as "first#second", for example "1234#A9" shows "1234" as the Aadhaar
        // and "A9" as the app number. A value without '#' makes index 1 throw. The lineman number
        // is shown only when surveyStatus is not "1".
        if(data[position].surveyStatus == "1"){
            holder.txtAdhar.text = context!!.resources.getString(R.string.str_adhar) + " " +
                    data[position].aadharNo!!.split("#")[0] + "\n"+
                    context!!.resources.getString(R.string.str_app_no) + " " +
                    data[position].aadharNo!!.split("#")[1]
            holder.txtLinemanNumber.visibility = View.GONE
        }else{
            holder.txtAdhar.text = context!!.resources.getString(R.string.str_adhar) + " " +
                    data[position].aadharNo!!.split("#")[0]+ "\n"+
                    context!!.resources.getString(R.string.str_app_no) + " " +
                    data[position].aadharNo!!.split("#")[1]+ "\n"+
                    context!!.resources.getString(R.string.str_lineman_name) + " " +
                    data[position].linemanName?.toString()
            holder.txtLinemanNumber.visibility = View.VISIBLE
            holder.txtLinemanNumber.text= context!!.resources.getString(R.string.str_lineman_number)+" "+
                    data[position].linemanMobile
        }
        // A null date becomes the text "null" in this template, which checkNULL turns into "", so
        // records with no approval date take this branch as already approved.
        if(checkDateCircleOffice("${data[position].circleJsrApprovalDate}")) {
            if (data[position].surveyStatus == "1") {
                // With isUnloading "Y" the button reads survey and shows only while benfStatus is
                // "0". Any other isUnloading value gives the unload label, and that label later
                // makes the tap send "1".
                if(data[position].isUnloading == "Y") {
                    holder.btnSurvey.text = context!!.resources.getString(R.string.btn_survey)
                    if(data[position].benfStatus.equals("0")) {
                        holder.txtStatus.text =
                            context!!.resources.getString(R.string.str_setup_pending)
                        holder.txtStatus.setTextColor(context!!.resources.getColor(R.color.colorGraphRed))
                        holder.btnSurvey.visibility=View.VISIBLE
                    } else{
                        holder.txtStatus.text = context!!.resources.getString(R.string.str_completed)
                        holder.txtStatus.setTextColor(context!!.resources.getColor(R.color.colorGreen))
                        holder.btnSurvey.visibility=View.GONE
                    } }else {
                    holder.btnSurvey.text = context!!.resources.getString(R.string.btn_unload)
                    holder.txtStatus.text =
                        context!!.resources.getString(R.string.str_unload_pending)
                    holder.txtStatus.setTextColor(context!!.resources.getColor(R.color.colorGraphRed))
                    holder.btnSurvey.visibility=View.VISIBLE
                }
                holder.layoutScheduleDate.visibility = View.GONE
                holder.layoutCircleRemark.visibility = View.GONE
                try {
                    // A missing location ("null", empty or null) with stageId above 2 overrides
                    // the status just chosen with an orange error and hides the button. A
                    // non-numeric or null stageId throws inside the try, so the earlier status
                    // stays as it is.
                    if(("null" == data[position].benfLatLong || "" == data[position].benfLatLong || null == data[position].benfLatLong)
                        && data[position].stageId!!.toInt()>2){
                        holder.txtStatus.text= context!!.resources.getString(R.string.str_error_benf_lat_long)
                        holder.txtStatus.setTextColor(context!!.resources.getColor(R.color.colorOrange))
                        holder.btnSurvey.visibility=View.GONE
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            } else {
                holder.txtStatus.text = context!!.resources.getString(R.string.str_jsr_pending)
                holder.txtStatus.setTextColor(context!!.resources.getColor(R.color.colorGraphRed))
                holder.btnSurvey.visibility=View.GONE
                holder.layoutScheduleDate.visibility = View.VISIBLE
                holder.txtScheduleDate.text = data[position].surveyDate
                if(checkNULL(data[position].circelRemark).isNotEmpty()) {
                    holder.layoutCircleRemark.visibility = View.VISIBLE
                    holder.txtCircleRemark.text = data[position].circelRemark
                }else{
                    holder.layoutCircleRemark.visibility = View.GONE
                }
            }
        }else{
            holder.txtStatus.text = context!!.resources.getString(R.string.str_jsr_pending_officer)
            holder.layoutCircleRemark.visibility = View.GONE
            holder.txtStatus.setTextColor(context!!.resources.getColor(R.color.colorGraphRed))
            holder.btnSurvey.visibility=View.GONE
            holder.layoutScheduleDate.visibility = View.VISIBLE
            holder.txtScheduleDate.text = data[position].surveyDate
        }
        // adapterPosition is read at tap time, so it reflects removals made since binding. It can
        // be RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
        holder.btnSurvey.setOnClickListener{
      if(DTU.isDateOrTimezoneChanged(context!!.requireActivity())){
          LTU.TIS(context!!.requireActivity(),TAG,context!!.requireActivity().resources.getString(R.string.str_hint_date_time_changed))
      }  else{
            // Queries the whole controller_ids table on every tap. When the table is empty, only a
            // Snackbar is shown and the listener is not called.
            val listControllerID= SugarRecord.findWithQuery(ControllerIDDatum::class.java,"SELECT * FROM controller_ids")
            if(listControllerID.size==0){
                Snackbar.make(holder.btnSurvey as View, context!!.resources.getString(R.string.str_material_data_not_availble), Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show()
            } else if (holder.btnSurvey.text == context!!.resources.getString(R.string.btn_unload)){
              listener!!.onClickView(holder.adapterPosition, "1")
          }else{
              listener!!.onClickView(holder.adapterPosition, "0")
          }
      }
        }
    }

    /**
     * isUnoad carries "1" for an unload tap and "0" for a survey tap.
     */
    interface IOnClickListener {
        fun onClickView(position: Int, isUnoad: String)
    }

    /**
     * Returns true for blank or "null" input. Otherwise the text must match yyyy-MM-dd HH:mm:ss,
     * or the DateTimeParseException escapes to onBindViewHolder. Only the date part is compared,
     * so a value dated today returns false, just like a future date.
     */
    fun checkDateCircleOffice(dateString:String):Boolean{
        if("" == checkNULL(dateString))
            return true
        val formatter= DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return LocalDate.parse(dateString, formatter)
            .isBefore(LocalDate.now())
    }


    /**
     * Maps null and any casing of "null" to "", and otherwise trims characters at or below a
     * space. Because the "null" test runs before trimming, " null " comes back as "null", not "".
     */
    fun checkNULL(str: String?): String {
        var nullChk = ""
        try {
            if (str != null) {
                if (!str.equals("null", ignoreCase = true)) {
                    nullChk = str.trim { it <= ' ' }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return nullChk
    }
}
