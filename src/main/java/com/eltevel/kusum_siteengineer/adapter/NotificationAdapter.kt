/*
 * Lists notifications with title, description and delivery time, and turns each item's status into
 * an action label that also serves as the button. Only a row that shows the start label forwards
 * its adapter position to the hosting NotificationFragment, which is cast to IOnClickListener on
 * each bind and so must implement it. The list is declared nullable, but the item count forces it
 * to be non-null.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.notification_list.Datum
import com.eltevel.kusum_siteengineer.view.fragments.NotificationFragment

class NotificationAdapter(private var context: NotificationFragment?,
                           var data: List<Datum>?) :
    RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    var listener: IOnClickListener? =null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_notification, parent, false)
        return NotificationViewHolder(view)
    }

    override fun getItemCount() = data!!.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        listener = context as IOnClickListener

        holder.txtTitle.text = data?.get(position)?.title
        holder.txtDesc.text = data?.get(position)?.description
        holder.txtDate.text = data?.get(position)?.deliveryTime
        // Status "0", "1" and "2" map to start, started and completed labels; any other status
        // clears the label in this bind.
        if (data?.get(position)?.status == "0"){
            holder.btnStart.text = "Start Enquiry"
        } else if (data?.get(position)?.status == "1"){
            holder.btnStart.text = "Enquiry started"
        } else if (data?.get(position)?.status == "2"){
            holder.btnStart.text = "Enquiry Completed"
        } else {
            holder.btnStart.text = ""
        }

        holder.btnStart.setOnClickListener {
            // The tap is gated on the text set during bind rather than on the status, so only
            // status "0" rows, labelled "Start Enquiry", react; started or completed rows ignore
            // taps.
            if (holder.btnStart.text.toString().trim() == "Start Enquiry") {
                // adapterPosition is read at tap time, so the reported index follows the row even
                // if items moved after binding.
                listener!!.onClickView(holder.adapterPosition)
            }
        };

    }

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvMain: CardView = itemView.findViewById(R.id.list_item_notification_cv_main)
        val txtTitle: TextView = itemView.findViewById(R.id.list_item_notification_txt_title)
        val txtDesc: TextView = itemView.findViewById(R.id.list_item_notification_txt_desc)
        val txtDate: TextView = itemView.findViewById(R.id.list_item_notification_txt_date)
        val btnStart: TextView = itemView.findViewById(R.id.list_item_notification_btn_start)

    }




    //*****INTERFACE FOR ALL LISTENERS*****//
    interface IOnClickListener {
        fun onClickView(position: Int)
    }

}
