/*
 * Shows grievance records with their beneficiary, phone, title, description and status. Taps are
 * forwarded to the GrievanceFragment through ResolveGrievancelistener. A pending record shows a
 * resolve button. A resolved record checks the local Sugar ORM table for a not-yet-uploaded
 * submission and shows an upload-pending label if one is found. The data list must be set before
 * the RecyclerView asks for its size.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.grievance.Datum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedGrievanceData
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.view.fragments.GrievanceFragment
import com.orm.SugarRecord

class ShowGrievanceAdapter(
    private var context: GrievanceFragment?,
    var data: List<Datum>?
) : RecyclerView.Adapter<ShowGrievanceAdapter.ShowGrievanceViewHolder>() {

    var listener: ResolveGrievancelistener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowGrievanceViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_show_grievance, parent, false)
        return ShowGrievanceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data!!.size
    }

    override fun onBindViewHolder(holder: ShowGrievanceViewHolder, position: Int) {

        // The fragment is cast on each bind, so it must implement ResolveGrievancelistener or this
        // cast throws.
        listener = context as ResolveGrievancelistener

        holder.txtBenefitiryName.text = data!![position].benfName
        holder.txtPhno.text = data!![position].mobile
        holder.txtDesc.text = data!![position].benfComment
        holder.txtTitle.text = data!![position].gravience

        // Only the exact value "N" counts as pending; any other value, including null, is shown as
        // resolved.
        if (data!![position].isResolved == "N") {
            holder.txtStatus.text = context!!.resources.getString(R.string.str_pending)
            holder.txtStatus.setTextColor(context!!.resources.getColor(R.color.colorOrange))
            holder.txtResolve.visibility = View.VISIBLE
        } else {
            holder.txtStatus.setTextColor(context!!.resources.getColor(R.color.colorGreen))
            holder.txtStatus.text = context!!.resources.getString(R.string.str_resolved)

            holder.txtResolve.visibility = View.GONE

            val itemId = data!![position].gid

            // This runs a database query on every bind of a resolved row. The grievance id is
            // passed as a string argument, and only rows whose is_upload is '0' are matched.
            val stored = SugarRecord.findWithQuery<SubmittedGrievanceData>(
                SubmittedGrievanceData::class.java,
                "SELECT * FROM submitted_grievance_data where is_upload='0' and grievance_id=?",
                itemId.toString()
            )

            // Both visibility branches are set because row views are recycled and would otherwise
            // keep the label from an earlier record.
            if (stored!!.size > 0) {
                holder.txtUploadStatus.visibility = View.VISIBLE
                holder.txtUploadStatus.text =
                    context!!.resources.getString(R.string.str_upload_pending)
            } else {
                holder.txtUploadStatus.visibility = View.GONE
            }

        }


        // The position is captured at bind time. The button only shows for pending rows because of
        // the visibility set above.
        holder.txtResolve.setOnClickListener {
            listener!!.onResolveGrievanceclick(position)
        }

        // A touch on the right-hand drawable of the phone number starts a call
        holder.txtPhno.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Index 2 of compoundDrawables is the right-hand drawable. A touch counts when its
                // x lies within that drawable's width of the view's right edge, e.g. with right
                // 600 and a 48-pixel drawable, rawX must be at least 552.
                if (event.rawX >= (holder.txtPhno.right - holder.txtPhno.compoundDrawables[2].bounds.width())) {
                    LTU.LE("ShowGrievance", "phone")
                    val phone = holder.txtPhno.text.toString().trim()
                    LTU.LE("ShowGrievance", "phone" + phone)
                    listener!!.phonecallclick(position, phone)
                    // Returning true consumes the touch; false lets the text view handle it
                    // normally.
                    return true
                }
                return false
            }
        })

    }


    /**
     * Both methods have empty default bodies, so an implementer overrides only the callbacks it
     * needs.
     */
    interface ResolveGrievancelistener {
        fun onResolveGrievanceclick(position: Int) {}
        fun phonecallclick(position: Int, phoneno: String) {}
    }

    class ShowGrievanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        val txtBenefitiryName =
            itemView.findViewById(R.id.list_item_show_grievance_txt_benefitiary) as TextView
        val txtPhno =
            itemView.findViewById(R.id.list_item_show_grievance_txt_ph_numbr) as TextView
        val txtTitle = itemView.findViewById(R.id.list_item_show_grievance_txt_title) as TextView
        val txtDesc = itemView.findViewById(R.id.list_item_show_grievance_txt_desc) as TextView
        val txtStatus = itemView.findViewById(R.id.list_item_show_grievance_txt_status) as TextView
        val txtUploadStatus =
            itemView.findViewById(R.id.list_item_show_grievance_txt_upload_status) as TextView
        val txtResolve =
            itemView.findViewById(R.id.list_item_show_grievance_txt_resolve) as TextView

    }

}
