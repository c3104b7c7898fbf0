/*
 * Shows schemes as cards with name and type, makes the whole row clickable and reports the tapped
 * row's position to the MainDashboard activity. The activity is cast to IOnClickListener on every
 * bind, so it must implement that interface or binding throws ClassCastException.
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
import com.eltevel.kusum_siteengineer.model.scheme_list.Datum
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard

class SchemeListAdapter(private var context: MainDashboard?,
                        var data: List<Datum>?) :
    RecyclerView.Adapter<SchemeListAdapter.SchemeListViewHolder>() {

    var listener: IOnClickListener? =null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchemeListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_schemes, parent, false)
        return SchemeListViewHolder(view)
    }

    /**
     * data must be set before the RecyclerView lays out, since a null list fails this count.
     */
    override fun getItemCount() = data!!.size

    override fun onBindViewHolder(holder: SchemeListViewHolder, position: Int) {
        listener = context as IOnClickListener

        holder.txtSchemeName.text = data?.get(position)?.schemeName
        holder.txtType.text = data?.get(position)?.schemeType

        holder.itemView.setOnClickListener {
            // The position is taken when the tap happens, not at bind time, so the receiver can
            // index the same data list to find the scheme.
            listener!!.onClickView(holder.adapterPosition)
        };

    }

    class SchemeListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvMain: CardView = itemView.findViewById(R.id.list_item_scheme_cv_stores)
        val imgIcon: ImageView = itemView.findViewById(R.id.list_item_scheme_img_icon)
        val txtSchemeName: TextView = itemView.findViewById(R.id.list_item_scheme_txt_name)
        val txtType: TextView = itemView.findViewById(R.id.list_item_scheme_txt_description)
    }




    //*****INTERFACE FOR ALL LISTENERS*****//
    interface IOnClickListener {
        fun onClickView(position: Int)
    }

}
