/*
 * Binds a list of ParamDatum__ form parameters into RecyclerView rows and saves each edit straight
 * to local Sugar ORM tables. The widget a row shows is chosen by optType and lablePrefix: text or
 * autocomplete, radio group, multi-line text, image, or spinner. onBindViewHolder first resets a
 * recycled row and reads the saved verification_data records for the scheme and site. It then
 * shows one widget, fills it, and attaches listeners that close over the bound position. Text
 * watchers are kept in each field's tag so the next bind can detach them before new text is set,
 * which stops prefilled text being written back and stops a recycled row from saving into another
 * row's parameter. Text and option-spinner edits update both param_datum_unload and
 * verification_data, while radio, district, taluka and village picks update only
 * param_datum_unload; the location option lists live in adapter fields that the spinner listeners
 * index into.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.dist_village_list.District
import com.eltevel.kusum_siteengineer.model.dist_village_list.Taluka
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.scheme_list.OptionKey
import com.eltevel.kusum_siteengineer.model.scheme_list.OptionKey_
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum_
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum__
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_siteengineer.view.fragments.UnloadingPumpUpdatedFragment
import com.orm.SugarRecord

/**
 * context1 must implement OnImageClick, because it is cast on every bind, and it is also used to
 * start the barcode scanner. context supplies preferences, resources and adapters; most branches
 * dereference it with !!, so it must be non-null for those rows. data holds one entry per row and
 * is indexed directly by the bound position.
 */
class UnloadingReportListAdapter(
    private val context1: UnloadingPumpUpdatedFragment,
    val context: Context?,
    var data: List<ParamDatum__>

) : RecyclerView.Adapter<UnloadingReportListAdapter.BenfSurveyViewHolder>() {

    /**
     * Reassigned from context1 at the start of every bind and read only by the image tap handler,
     * so it is non-null once any row has been bound.
     */
    var listener: OnImageClick? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BenfSurveyViewHolder {
        // Every row inflates the same layout, which holds every widget kind. onBindViewHolder
        // decides which widgets are visible, so the adapter has a single view type.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_service_parameter,
            parent,
            false
        )
        return BenfSurveyViewHolder(
            itemView
        )
    }

    /**
     * One row per entry in data; reading data.size on each call means a replaced list shows its
     * new size once the adapter is notified.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BenfSurveyViewHolder, itemPosition: Int) {

        try {
            // Dismisses the progress indicator on every bind. Any exception is only printed, so
            // binding carries on.
            Utils.stopProgress1(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The fragment must implement OnImageClick; otherwise this cast throws ClassCastException
        // and the row is not bound.
        listener = context1 as OnImageClick

        // Detaches the watchers the previous bind stored in each field's tag. Without this, a
        // recycled row would keep old watchers that close over the old position, so typing here
        // would also update the earlier row's parameter. The setText calls below would also save
        // prefilled values back to the database.
        for (field in listOf<TextView>(holder.edtField, holder.autoField, holder.autoMultiField, holder.medtField)) {
            (field.tag as? TextWatcher)?.let { field.removeTextChangedListener(it) }
        }

        // A recycled row may still show whatever widget its last bind used. So every optional
        // widget is hidden first, and each optType branch turns on only its own.
        holder.autoField.setVisibility(View.GONE)
        holder.edtField.setVisibility(View.GONE)
        holder.medtField.setVisibility(View.GONE)
        holder.rgField.setVisibility(View.GONE)
        holder.ivField.setVisibility(View.GONE)
        holder.imageViewRightIcon.setVisibility(View.GONE)
        holder.llField.setVisibility(View.GONE)
        holder.llFieldDist.setVisibility(View.GONE)
        holder.llFieldTaluka.setVisibility(View.GONE)
        holder.llFieldVillage.setVisibility(View.GONE)
        // Undoes what a previous date row, length-limited row or numeric row may have set on this
        // EditText. Each bind therefore starts from a focusable plain-text field with no input
        // filters.
        holder.edtField.setFocusable(true)
        holder.edtField.setFocusableInTouchMode(true)
        holder.edtField.setClickable(true)
        holder.edtField.filters = arrayOf<InputFilter>()
        holder.edtField.setInputType(InputType.TYPE_CLASS_TEXT)

        // The title is shown for every row, including rows whose optType matches no branch.
        holder.txtField.setText(data[itemPosition]?.paramTitle)
        // Read once per bind and captured by the watchers below, so their verification_data
        // updates target the site that was current when the row was bound.
        val site_id: String = ACU.MySP.getSPString(context, ACU.SITE_ID, "")

        // These three queries run for every row, whatever its type. district and taluka hold the
        // saved district and taluka records for this scheme and site, which the taluka and village
        // branches use to narrow their lists. chkrec holds this row's own saved record, which the
        // optType 6 spinners use to preselect and lock.
        val district: List<ParamDatum_> = SugarRecord.findWithQuery(
            ParamDatum_::class.java,
            "SELECT * FROM verification_data where scheme_id=? and lable_prefix='district_id' and site_id=?",
            data[itemPosition]?.schemeId.toString(),
            site_id
        )

        val taluka: List<ParamDatum_> = SugarRecord.findWithQuery(
            ParamDatum_::class.java,
            "SELECT * FROM verification_data where scheme_id=? and lable_prefix='taluka' and site_id=?",
            data[itemPosition]?.schemeId.toString(),
            site_id
        )

        val chkrec: List<ParamDatum_> = SugarRecord.findWithQuery(
            ParamDatum_::class.java,
            "SELECT * FROM verification_data where scheme_id=? and param_id=? and site_id=?",
            data[itemPosition]?.schemeId.toString(),
            data[itemPosition]?.paramId.toString(),
            site_id
        )

        LTU.LE("TAG", "verification_data::" + chkrec.size)

        // optType and lablePrefix go through toString(), so a null becomes the text null. It then
        // falls to the else branch, and the row shows only its title.
        when (data[itemPosition]?.optType.toString()) {
            "1" -> {

                // The controller_id, panel_id and pump_id prefixes get an autocomplete field fed
                // from a preference; any other prefix gets the plain EditText.
                when (data[itemPosition]?.lablePrefix.toString()) {
                    "controller_id" -> {
                        holder.autoField.setVisibility(View.VISIBLE)
                        holder.imageViewRightIcon.setVisibility(View.VISIBLE)

                        // edtField stays hidden in this branch. Its text is set before any watcher
                        // is attached, so nothing is saved by it.
                        holder.edtField.setText(data[itemPosition]?.paramValue)

                        // Suggestions come from a comma-separated preference, split only when it
                        // contains a comma. A1,B2 gives the two suggestions A1 and B2, while a
                        // single value A1 with no comma leaves the list empty.
                        var stringsnne: List<String> = emptyList()
                        if (ACU.MySP.getSPString(
                                context,
                                ACU.VENDOR_CONTROLLER_ID,
                                ""
                            ).contains(",")
                        ) {
                            stringsnne =
                                ACU.MySP.getSPString(context, ACU.VENDOR_CONTROLLER_ID, "")
                                    .split(",")
                        }
                        // The ArrayAdapter needs a non-null context; a null context throws here
                        // before the field is set up.
                        val arrayAdapter =
                            ArrayAdapter(context!!, android.R.layout.simple_spinner_item, stringsnne)

                        holder.autoField.threshold = 1//will start working from first character
                        holder.autoField.setAdapter(arrayAdapter);

                        // otherStatus must be non-null for these rows. A value of 2 shows the scan
                        // icon, which the icon's click handler turns into a barcode scan. Any
                        // other value shows a transparent drawable; with a value of 1, the
                        // still-visible icon opens a date picker aimed at autoField when tapped.
                        if (data[itemPosition]?.otherStatus!! == "2") {
                            holder.imageViewRightIcon.setImageDrawable(
                                context.resources.getDrawable(
                                    R.mipmap.scan_icon
                                )
                            )
                        } else {
                            holder.imageViewRightIcon.setImageDrawable(
                                context.resources.getDrawable(
                                    R.drawable.bg_color_tran
                                )
                            )
                        }

                        if (data[itemPosition].paramValue?.equals("") == false && data[itemPosition].paramValue != null) {
                            holder.autoField.setText(data[itemPosition].paramValue)
                        }
                    }
                    "panel_id" -> {
                        // Same set-up as controller_id, but fed from the panel preference.
                        // autoMultiField is hidden again, and edits to autoField are passed
                        // through autoMultiField's watcher, so the panel text is also copied to
                        // the param held in updatePanel.
                        holder.autoField.setVisibility(View.VISIBLE)
                        holder.autoMultiField.setVisibility(View.GONE)
                        holder.imageViewRightIcon.setVisibility(View.VISIBLE)

                        holder.edtField.setText(data[itemPosition]?.paramValue)

                        var stringsnne: List<String> = emptyList()
                        if (ACU.MySP.getSPString(
                                context,
                                ACU.VENDOR_PANNEL_ID,
                                ""
                            ).contains(",")
                        ) {
                            stringsnne =
                                ACU.MySP.getSPString(context, ACU.VENDOR_PANNEL_ID, "")
                                    .split(",")
                        }


                        val arrayAdapter =
                            ArrayAdapter(context!!, android.R.layout.simple_spinner_item, stringsnne)

                        holder.autoField.threshold = 1//will start working from first character
                        holder.autoField.setAdapter(arrayAdapter);

                        if (data[itemPosition]?.otherStatus!! == "2") {
                            holder.imageViewRightIcon.setImageDrawable(
                                context.resources.getDrawable(
                                    R.mipmap.scan_icon
                                )
                            )
                        } else {
                            holder.imageViewRightIcon.setImageDrawable(
                                context.resources.getDrawable(
                                    R.drawable.bg_color_tran
                                )
                            )
                        }

                        if (data[itemPosition].paramValue?.equals("") == false && data[itemPosition].paramValue != null) {
                            holder.autoField.setText(data[itemPosition].paramValue)
                        }


                    }
                    "pump_id" -> {
                        // Same set-up as controller_id, with suggestions from the pump preference.
                        holder.autoField.setVisibility(View.VISIBLE)
                        holder.imageViewRightIcon.setVisibility(View.VISIBLE)

                        holder.edtField.setText(data[itemPosition]?.paramValue)

                        var stringsnne: List<String> = emptyList()
                        if (ACU.MySP.getSPString(
                                context,
                                ACU.VENDOR_PUMP_ID,
                                ""
                            ).contains(",")
                        ) {
                            stringsnne =
                                ACU.MySP.getSPString(context, ACU.VENDOR_PUMP_ID, "")
                                    .split(",")
                        }
                        val arrayAdapter =
                            ArrayAdapter(context!!, android.R.layout.simple_spinner_item, stringsnne)

                        holder.autoField.threshold = 1//will start working from first character
                        holder.autoField.setAdapter(arrayAdapter);
                        if (data[itemPosition]?.otherStatus!! == "2") {
                            holder.imageViewRightIcon.setImageDrawable(
                                context.resources.getDrawable(
                                    R.mipmap.scan_icon
                                )
                            )
                        } else {
                            holder.imageViewRightIcon.setImageDrawable(
                                context.resources.getDrawable(
                                    R.drawable.bg_color_tran
                                )
                            )
                        }

                        if (data[itemPosition].paramValue?.equals("") == false && data[itemPosition].paramValue != null) {
                            holder.autoField.setText(data[itemPosition].paramValue)
                        }

                    }
                    else -> {
                        // Plain EditText row. An optional length limit and a numeric keyboard come
                        // from the field settings, and otherStatus picks a scan icon, a date icon
                        // or no visible icon.
                        holder.edtField.setVisibility(View.VISIBLE)
                        holder.imageViewRightIcon.setVisibility(View.VISIBLE)

                        holder.edtField.setText(data[itemPosition]?.paramValue)

                        try {
                            // A fldMaxLimit of 10 becomes a 10-character LengthFilter. A value
                            // that is not a number throws in toInt(); the exception is caught, so
                            // the field keeps the empty filter list set at the top of the bind.
                            if (data[itemPosition]?.fldMaxLimit != null) {
                                if (data[itemPosition]?.fldMaxLimit != "") {
                                    holder.edtField.filters = arrayOf<InputFilter>(
                                        InputFilter.LengthFilter(
                                            data[itemPosition]?.fldMaxLimit!!.toInt()
                                        )
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            // Only the validate type num switches the keyboard, allowing a sign
                            // and a decimal point. Other types keep the plain-text input type set
                            // at the top of the bind.
                            if (data[itemPosition]?.fldValidateType == "num") {
                                holder.edtField.setInputType(
                                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (data[itemPosition]?.otherStatus!! == "2") {
                            holder.imageViewRightIcon.setImageDrawable(
                                context!!.resources.getDrawable(
                                    R.mipmap.scan_icon
                                )
                            )
                        } else if (data[itemPosition]?.otherStatus!! == "1") {
                            // Date rows are made non-focusable, so a tap opens no keyboard and
                            // reaches the edtField click handler, which opens the date picker. The
                            // reset at the top of the bind restores focus when the view is reused
                            // for another row.
                            try {
                                holder.imageViewRightIcon.setImageDrawable(
                                    context!!.resources.getDrawable(
                                        R.drawable.ic_baseline_date_range_24
                                    )
                                )
                                holder.edtField.setFocusable(false)
                                holder.edtField.setFocusableInTouchMode(false)
                                holder.edtField.setClickable(false)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            holder.imageViewRightIcon.setImageDrawable(
                                context!!.resources.getDrawable(
                                    R.drawable.bg_color_tran
                                )
                            )
                        }

                        if (data[itemPosition].paramValue?.equals("") == false && data[itemPosition].paramValue != null) {
                            holder.edtField.setText(data[itemPosition].paramValue)
                        }

                    }
                }
            }

            "2" -> {
                // Radio options come from option_key for this param id. No option is checked from
                // the saved paramValue, and a checked option is saved to param_datum_unload only.
                holder.rgField.setVisibility(View.VISIBLE)

                val optionKeys: List<OptionKey> = SugarRecord.findWithQuery(
                    OptionKey::class.java,
                    "SELECT * FROM option_key where pk_param_id=?",
                    data[itemPosition].paramId.toString()
                )
                holder.rgField.setOrientation(LinearLayout.HORIZONTAL)
                // Removes the buttons from the previous bind before this row's options are added;
                // otherwise a recycled group would keep another parameter's choices.
                holder.rgField.removeAllViews()
                for (i in optionKeys.indices) {
                    val radioButton = RadioButton(context)
                    // Each button's id equals its child index, which the group's checked-change
                    // listener relies on to find the button with getChildAt. The tag carries the
                    // OptionKey whose optionValue is saved.
                    radioButton.id = i
                    radioButton.tag = optionKeys.get(i)
                    radioButton.text = optionKeys.get(i).optionValue
                    holder.rgField.addView(radioButton)
                }
            }

            "4" -> {
                // Multi-line text row. Its value is set before the medtField watcher is attached,
                // and later edits are saved by that watcher.
                holder.medtField.setVisibility(View.VISIBLE)

                holder.medtField.setText(data[itemPosition]?.paramValue)

                if (data[itemPosition].paramValue?.equals("") == false && data[itemPosition].paramValue != null) {
                    holder.medtField.setText(data[itemPosition].paramValue)
                }
            }

            "5" -> {
                // Image row. paramValue is passed to Utils.loadImage and must be non-null. A tap
                // on the image reports this row's paramId through the OnImageClick listener.
                holder.ivField.setVisibility(View.VISIBLE)
                Utils.loadImage(
                    context!!,
                    data[itemPosition]?.paramValue!!,
                    holder.ivField
                )
            }

            "6" -> {


                // Location rows for district, taluka and village each get a spinner with a
                // placeholder of id 0 at index 0. They preselect the saved id from chkrec and copy
                // that saved id into the label_value of param_datum for this param. Any other
                // prefix gets a spinner of option_key_unload options.
                when (data[itemPosition]?.lablePrefix.toString()) {
                    "district_id" -> {
                        holder.llFieldDist.setVisibility(View.VISIBLE)

                        val districtList: List<District> = SugarRecord.findWithQuery(
                            District::class.java,
                            "SELECT * FROM district "
                        )
                        // Stored in the adapter field rather than a local, because the district
                        // spinner's listener looks entries up by position. Each bind of a district
                        // row replaces the list.
                        arrDistrict = ArrayList()
                        val defaultDistrict = District()
                        defaultDistrict.setDistrictId("0")
                        defaultDistrict.setDistrictName("--Select District--")
                        arrDistrict!!.add(defaultDistrict)

                        if (districtList.size > 0) {
                            for (i in 0..districtList.size - 1) {
                                arrDistrict!!.add(districtList[i])
                                if (ACU.MySP.getSPString(context, ACU.DIST_ID, "")
                                        .equals(districtList.get(i).getDistrictId())
                                ) {

                                }
                            }
                        }

                        // ArrayAdapter shows each District through its toString(), while the list
                        // index is what the selection listener maps back to an id.
                        val dataDistrictAdapter: ArrayAdapter<District> = ArrayAdapter<District>(
                            context!!,
                            android.R.layout.simple_spinner_dropdown_item,
                            arrDistrict!!
                        )

                        dataDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        holder.spFieldDist.setAdapter(dataDistrictAdapter)


                        // Selects the entry whose id equals the saved value. For the list
                        // [placeholder 0, district 5, district 7] and a saved value of 7, position
                        // 2 is selected. chkrec must hold at least one record, or chkrec[0]
                        // throws. A saved isEditable of 1 disables the spinner so the pick cannot
                        // change.
                        for (pos in 0..arrDistrict!!.size - 1) {
                            if (arrDistrict!!.get(pos).getDistrictId()
                                    .equals(chkrec[0].paramValue)
                            ) {
                                holder.spFieldDist.setSelection(pos)
                                if (chkrec[0].isEditable.equals("1")) {
                                    holder.spFieldDist.setEnabled(false)
                                }
                            }

                        }

                        // The update runs through findWithQuery and the returned list is not used.
                        // It copies the saved district id into label_value for this param and
                        // scheme.
                        val paramDatum: List<ParamDatum> = SugarRecord.findWithQuery(
                            ParamDatum::class.java,
                            "update param_datum set label_value=? where param_id=? and scheme_id=?",
                            chkrec[0].paramValue.toString(),
                            data[itemPosition]?.paramId.toString(),
                            data[itemPosition].schemeId.toString()
                        )
                    }
                    "taluka" -> {
                        // Needs at least one saved district record, because the taluka query below
                        // reads district[0].
                        holder.llFieldTaluka.setVisibility(View.VISIBLE)

                        // Rebuilt into the shared arrTaluka field, which the taluka spinner's
                        // listener indexes by position.
                        arrTaluka = ArrayList()
                        val defaultTaluka = Taluka()
                        defaultTaluka.setTalukaId("0")
                        defaultTaluka.setTalukaName("--Select Taluka--")
                        arrTaluka!!.add(defaultTaluka)

                        // talukas of the district stored in the verification data
                        val talukaList: List<Taluka> = SugarRecord.findWithQuery(
                            Taluka::class.java,
                            "SELECT * FROM taluka where district_id=?",
                            district[0].paramValue.toString()
                        )

                        if (talukaList.size > 0) {
                            for (i in 0..talukaList.size - 1) {
                                arrTaluka!!.add(talukaList.get(i))
                            }
                        }

                        val dataTalukaAdapter: ArrayAdapter<Taluka> = ArrayAdapter<Taluka>(
                            context!!,
                            android.R.layout.simple_spinner_dropdown_item,
                            arrTaluka!!
                        )

                        dataTalukaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        holder.spFieldTaluka.setAdapter(dataTalukaAdapter)

                        // Preselection and locking follow the same rule as the district spinner,
                        // matched against the saved taluka id. The saved id is then copied into
                        // param_datum label_value below.
                        for (pos in 0..arrTaluka!!.size - 1) {
                            if (arrTaluka!!.get(pos).getTalukaId()
                                    .equals(chkrec[0].paramValue)
                            ) {
                                holder.spFieldTaluka.setSelection(pos)
                                if (chkrec[0].isEditable.equals("1")) {
                                    holder.spFieldTaluka.setEnabled(false)
                                }
                            }

                        }

                        val paramDatum: List<ParamDatum> = SugarRecord.findWithQuery(
                            ParamDatum::class.java,
                            "update param_datum set label_value=? where param_id=? and scheme_id=?",
                            chkrec[0].paramValue.toString(),
                            data[itemPosition]?.paramId.toString(),
                            data[itemPosition].schemeId.toString()
                        )
                    }
                    "village" -> {
                        // Needs at least one saved taluka record, because the village query reads
                        // taluka[0]. The list goes into the shared arrVillage field for the
                        // village spinner's listener.
                        holder.llFieldVillage.setVisibility(View.VISIBLE)

                        arrVillage = ArrayList()
                        val defaultVillage = Village()
                        defaultVillage.setVillageId("0")
                        defaultVillage.setVillageName("--Select Village--")
                        arrVillage!!.add(defaultVillage)

                        // villages of the taluka stored in the verification data
                        val talukaList: List<Village> = SugarRecord.findWithQuery(
                            Village::class.java,
                            "SELECT * FROM village where taluka_id=?",
                            taluka[0].paramValue.toString()
                        )

                        if (talukaList.size > 0) {
                            for (i in 0..talukaList.size - 1) {
                                arrVillage!!.add(talukaList.get(i))
                            }
                        }
                        val dataVillageAdapter: ArrayAdapter<Village> = ArrayAdapter<Village>(
                            context!!,
                            android.R.layout.simple_spinner_dropdown_item,
                            arrVillage!!
                        )

                        dataVillageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        holder.spFieldVillage.setAdapter(dataVillageAdapter)

                        // Same preselection and lock rule as district and taluka, matched against
                        // the saved village id.
                        for (pos in 0..arrVillage!!.size - 1) {
                            if (arrVillage!!.get(pos).getVillageId()
                                    .equals(chkrec[0].paramValue)
                            ) {
                                holder.spFieldVillage.setSelection(pos)
                                if (chkrec[0].isEditable.equals("1")) {
                                    holder.spFieldVillage.setEnabled(false)
                                }
                            }

                        }
                        val paramDatum: List<ParamDatum> = SugarRecord.findWithQuery(
                            ParamDatum::class.java,
                            "update param_datum set label_value=? where param_id=? and scheme_id=?",
                            chkrec[0].paramValue.toString(),
                            data[itemPosition]?.paramId.toString(),
                            data[itemPosition].schemeId.toString()
                        )
                    }

                    else -> {

                        // Generic dropdown row. The location containers are hidden again, and the
                        // spinner shows the option_key_unload options for this param.
                        holder.llField.setVisibility(View.VISIBLE)
                        holder.llFieldDist.setVisibility(View.GONE)
                        holder.llFieldTaluka.setVisibility(View.GONE)
                        holder.llFieldVillage.setVisibility(View.GONE)

                        val optionKeys: MutableList<OptionKey_> = SugarRecord.findWithQuery(
                            OptionKey_::class.java,
                            "SELECT * FROM option_key_unload where pk_param_id=?",
                            data[itemPosition].paramId.toString()
                        )

                        // Each OptionKey_ is shown through its toString(). That same text is what
                        // the match below compares and what the selection listener saves.
                        val dataAdapter: ArrayAdapter<OptionKey_> = ArrayAdapter<OptionKey_>(
                            context!!,
                            android.R.layout.simple_spinner_dropdown_item,
                            optionKeys
                        )

                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        holder.spField.setAdapter(dataAdapter)
                        // Preselects the option whose toString() equals the saved paramValue; with
                        // no match the spinner stays on its first option. If two options match,
                        // the later one wins, because the loop does not stop at the first.
                        for (pos in 0..optionKeys.size - 1) {
                            if (optionKeys[pos].toString() == data[itemPosition].paramValue) {
                                holder.spField.setSelection(pos)
                            }
                        }

                    }
                }


            }
            else -> {
                // Only writes to standard output; no input widget is made visible, so the row
                // shows just its title.
                System.out.print("x is neither 1 nor 2");
            }
        }

        // On every keystroke, the whole field text is written to param_datum_unload for this param
        // and scheme. It is also written to verification_data for this param, scheme and site. Any
        // exception is ignored, so a failed write gives no sign in the UI.
        holder.edtField.tag = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                try {

                    val updateRecS = s.toString()
                    LTU.LE("surveyReport", "updateRecS:" + updateRecS)

                    // The update statements run through findWithQuery, and the returned lists are
                    // not used here or in the other watchers.
                    var update: List<ParamDatum__> = SugarRecord.findWithQuery(
                        ParamDatum__::class.java,
                        "update param_datum_unload set param_value=? where param_id=? and scheme_id=?",
                        updateRecS,
                        data[itemPosition]?.paramId.toString(),
                        data[itemPosition]?.schemeId.toString()
                    )

                    var update1: List<ParamDatum_> = SugarRecord.findWithQuery(
                        ParamDatum_::class.java,
                        "update verification_data set param_value=? where param_id=? and scheme_id=? and site_id=?",
                        updateRecS,
                        data[itemPosition]?.paramId.toString(),
                        data[itemPosition]?.schemeId.toString(),
                        site_id
                    )
                } catch (e: Exception) {

                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        // Attached only after every setText above, so prefilled values are not saved back. The tag
        // keeps the watcher so the next bind can remove it.
        holder.edtField.addTextChangedListener(holder.edtField.tag as TextWatcher)

        holder.autoField.tag = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The cast reads autoMultiField's tag when the text changes, and by then it holds the
            // watcher created later in this same bind.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Panel rows show autoField, not autoMultiField, so the panel copy that
                // autoMultiField's watcher makes runs from here.
                if (data[itemPosition]?.lablePrefix == "panel_id") {
                    (holder.autoMultiField.tag as TextWatcher).onTextChanged(s, start, before, count)
                    // Returning here keeps this param's two updates from being written twice,
                    // because autoMultiField's watcher already makes them.
                    return
                }
                try {

                    val updateRecS = s.toString()
                    LTU.LE("surveyReport", "updateRecS:" + updateRecS)

                    var update: List<ParamDatum__> = SugarRecord.findWithQuery(
                        ParamDatum__::class.java,
                        "update param_datum_unload set param_value=? where param_id=? and scheme_id=?",
                        updateRecS,
                        data[itemPosition]?.paramId.toString(),
                        data[itemPosition]?.schemeId.toString()
                    )

                    var update1: List<ParamDatum_> = SugarRecord.findWithQuery(
                        ParamDatum_::class.java,
                        "update verification_data set param_value=? where param_id=? and scheme_id=? and site_id=?",
                        updateRecS,
                        data[itemPosition]?.paramId.toString(),
                        data[itemPosition]?.schemeId.toString(),
                        site_id
                    )
                } catch (e: Exception) {

                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        holder.autoField.addTextChangedListener(holder.autoField.tag as TextWatcher)

        holder.autoMultiField.tag = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                try {

                    val updateRecS = s.toString()
                    LTU.LE("surveyReport", "updateRecS:" + updateRecS)

                    // For panel_id rows, besides this param's own two updates, the same text is
                    // written to label_value in param_datum and param_value in verification_data.
                    // Those writes target the param id held in updatePanel within this scheme.
                    if (data[itemPosition]?.lablePrefix == "panel_id") {
                        var update: List<ParamDatum__> = SugarRecord.findWithQuery(
                            ParamDatum__::class.java,
                            "update param_datum_unload set param_value=? where param_id=? and scheme_id=?",
                            updateRecS,
                            data[itemPosition]?.paramId.toString(),
                            data[itemPosition]?.schemeId.toString()
                        )

                        var update1: List<ParamDatum_> = SugarRecord.findWithQuery(
                            ParamDatum_::class.java,
                            "update verification_data set param_value=? where param_id=? and scheme_id=? and site_id=?",
                            updateRecS,
                            data[itemPosition]?.paramId.toString(),
                            data[itemPosition]?.schemeId.toString(),
                            site_id
                        )

                        val updatePanel = "67"
                        var updatepanelid: List<ParamDatum> = SugarRecord.findWithQuery(
                            ParamDatum::class.java,
                            "update param_datum set label_value=? where param_id=? and scheme_id=?",
                            updateRecS,
                            updatePanel,
                            data[itemPosition]?.schemeId.toString()
                        )
                        // Reads the site id again when the text changes, shadowing the one
                        // captured at bind time, and is used only for the updatePanel write.
                        val site_id: String = ACU.MySP.getSPString(context, ACU.SITE_ID, "")

                        var updatepanelid1: List<ParamDatum_> = SugarRecord.findWithQuery(
                            ParamDatum_::class.java,
                            "update verification_data set param_value=? where scheme_id=? and param_id=? and site_id=?",
                            updateRecS,
                            data[itemPosition]?.schemeId.toString(),
                            updatePanel,
                            site_id
                        )
                    } else {
                        var update: List<ParamDatum__> = SugarRecord.findWithQuery(
                            ParamDatum__::class.java,
                            "update param_datum_unload set param_value=? where param_id=? and scheme_id=?",
                            updateRecS,
                            data[itemPosition]?.paramId.toString(),
                            data[itemPosition]?.schemeId.toString()
                        )

                        var update1: List<ParamDatum_> = SugarRecord.findWithQuery(
                            ParamDatum_::class.java,
                            "update verification_data set param_value=? where param_id=? and scheme_id=? and site_id=?",
                            updateRecS,
                            data[itemPosition]?.paramId.toString(),
                            data[itemPosition]?.schemeId.toString(),
                            site_id
                        )
                    }

                } catch (e: Exception) {

                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        holder.autoMultiField.addTextChangedListener(holder.autoMultiField.tag as TextWatcher)

        holder.imageViewRightIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                LTU.LE("surveyReport", "param::" + data[itemPosition]?.paramTitle)
                // Before the scanner starts, the row's param and scheme ids go to shared
                // preferences, so they are available after the scanner returns. The scanner is
                // started from the fragment with request code 101, so the result is delivered to
                // that fragment.
                if ("2".equals(data[itemPosition]?.otherStatus)) {

                    ACU.MySP.setSPString(
                        context,
                        ACU.SELECTED_PARAM_ID,
                        data[itemPosition]?.paramId
                    )

                    ACU.MySP.setSPString(
                        context,
                        ACU.SELECTED_SCHEME_ID,
                        data[itemPosition]?.schemeId
                    )

                    val i = Intent(context, ZxingBarcodeScannerActivity::class.java)
                    context1.startActivityForResult(i, 101)

                    Utils.hideKeyboard(context!!)
                } else if (("1".equals(data[itemPosition]?.otherStatus))) {
                    // The date picker targets the field that is visible for this prefix: autoField
                    // for pump, panel and controller rows, and edtField otherwise. Prepending an
                    // empty string turns a null prefix into the text null, which matches none of
                    // the three.
                    if (("pump_id" == ("" + data[itemPosition].lablePrefix)) || ("panel_id" == ("" + data[itemPosition].lablePrefix)) || ("controller_id" == ("" + data[itemPosition].lablePrefix))) {
                        DTU.showDatePickerDialog(context!!, 2, holder.autoField)
                    } else {
                        DTU.showDatePickerDialog(context!!, 2, holder.edtField)
                    }

                }

            }
        })

        holder.edtField.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // For date rows, the tap opens the date picker; this is why those rows were made
                // non-focusable during binding.
                if (("1".equals(data[itemPosition].otherStatus))) {
                    DTU.showDatePickerDialog(context!!, 2, holder.edtField)
                }
                // user_fdbck rows offer the choices from R.menu.popup_menu. Choosing the item
                // titled with str_other clears the field and makes it focusable. Any other item's
                // title becomes the text, which the edtField watcher then saves.
                if ("user_fdbck" == ("" + data[itemPosition].lablePrefix)) {

                    val popup = PopupMenu(context, holder.edtField)
                    val inflater = popup.menuInflater
                    inflater.inflate(R.menu.popup_menu, popup.menu)
                    popup.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener,
                        PopupMenu.OnMenuItemClickListener {
                        override fun onMenuItemClick(item: MenuItem): Boolean {
                            if (item.getTitle()!! == context!!.resources.getString(R.string.str_other)) {
                                holder.edtField.setText("")
                                holder.edtField.setFocusable(true)
                                holder.edtField.setFocusableInTouchMode(true)
                                holder.edtField.setClickable(true)
                            } else {
                                holder.edtField.setText(item.getTitle())
                            }

                            return true
                        }
                    })

                    popup.show()
                }
            }
        })

        // Makes the same two writes as the edtField watcher, but a failed write prints its stack
        // trace instead of being ignored.
        holder.medtField.tag = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                try {

                    val updateRecS = s.toString()
                    LTU.LE("surveyReport", "updateRecS:" + updateRecS)

                    var update: List<ParamDatum__> = SugarRecord.findWithQuery(
                        ParamDatum__::class.java,
                        "update param_datum_unload set param_value=? where param_id=? and scheme_id=?",
                        updateRecS,
                        data[itemPosition]?.paramId.toString(),
                        data[itemPosition]?.schemeId.toString()
                    )

                    var update1: List<ParamDatum_> = SugarRecord.findWithQuery(
                        ParamDatum_::class.java,
                        "update verification_data set param_value=? where param_id=? and scheme_id=? and site_id=?",
                        updateRecS,
                        data[itemPosition]?.paramId.toString(),
                        data[itemPosition]?.schemeId.toString(),
                        site_id
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        holder.medtField.addTextChangedListener(holder.medtField.tag as TextWatcher)

        holder.ivField.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // paramId must be non-null, or the tap throws instead of reaching the fragment.
                listener!!.onImageClick(data[itemPosition].paramId!!)
            }
        })

        // i is the checked button's id, which equals its child index, so getChildAt(i) finds the
        // button whose tag holds the chosen OptionKey. Only param_datum_unload receives that
        // option's value.
        holder.rgField.setOnCheckedChangeListener { _, i ->
            val temp = holder.rgField.getChildAt(i)
            val optionKey = temp.tag as OptionKey
            try {

                val updateRecS = optionKey.optionValue
                LTU.LE("surveyReport", "updateRecS:" + updateRecS)

                var update: List<ParamDatum__> = SugarRecord.findWithQuery(
                    ParamDatum__::class.java,
                    "update param_datum_unload set param_value=? where param_id=? and scheme_id=?",
                    updateRecS.toString(),
                    data[itemPosition]?.paramId.toString(),
                    data[itemPosition]?.schemeId.toString()
                )
            } catch (e: Exception) {

            }
        }

        // Unlike the district, taluka and village spinners, this option spinner updates
        // verification_data as well as param_datum_unload.
        holder.spField.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                positionSelect: Int,
                id: Long
            ) {

                try {

                    // The stored value is the selected OptionKey_'s toString(), the same text the
                    // spinner shows. Since a Spinner reports its initial selection, binding saves
                    // the preselected option, or the first one when no saved value matches.
                    val updateRecS = holder.spField.getSelectedItem().toString()
                    LTU.LE("surveyReport", "updateRecS:" + updateRecS)

                    var update: List<ParamDatum_> = SugarRecord.findWithQuery(
                        ParamDatum_::class.java,
                        "update param_datum_unload set param_value=? where param_id=? and scheme_id=?",
                        updateRecS,
                        data[itemPosition]?.paramId.toString(),
                        data[itemPosition]?.schemeId.toString()
                    )

                    var update1: List<ParamDatum_> = SugarRecord.findWithQuery(
                        ParamDatum_::class.java,
                        "update verification_data set param_value=? where param_id=? and scheme_id=? and site_id=?",
                        updateRecS,
                        data[itemPosition]?.paramId.toString(),
                        data[itemPosition]?.schemeId.toString(),
                        site_id
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        })

        // Maps the picked position back through arrDistrict, so position 0 saves the placeholder
        // id 0. The selection made during binding also arrives here, so binding a district row
        // saves its preselected id, or 0 when nothing matched. Only param_datum_unload is updated.
        holder.spFieldDist.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                positionSelect: Int,
                id: Long
            ) {

                try {

                    val updateRecS = arrDistrict!!.get(positionSelect).getDistrictId()!!
                    LTU.LE("surveyReport", "updateRecS:" + updateRecS)

                    var update: List<ParamDatum__> = SugarRecord.findWithQuery(
                        ParamDatum__::class.java,
                        "update param_datum_unload set param_value=? where param_id=? and scheme_id=?",
                        updateRecS.toString(),
                        data[itemPosition]?.paramId.toString(),
                        data[itemPosition]?.schemeId.toString()
                    )


                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        })

        // Same mapping through arrTaluka: position 0 saves the placeholder id 0, and only
        // param_datum_unload is updated.
        holder.spFieldTaluka.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                positionSelect: Int,
                id: Long
            ) {

                try {

                    val updateRecS = arrTaluka!!.get(positionSelect).getTalukaId()!!

                    var update: List<ParamDatum__> = SugarRecord.findWithQuery(
                        ParamDatum__::class.java,
                        "update param_datum_unload set param_value=? where param_id=? and scheme_id=?",
                        updateRecS.toString(),
                        data[itemPosition]?.paramId.toString(),
                        data[itemPosition]?.schemeId.toString()
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        })

        // Same mapping through arrVillage: position 0 saves the placeholder id 0, and only
        // param_datum_unload is updated.
        holder.spFieldVillage.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                positionSelect: Int,
                id: Long
            ) {

                try {

                    val updateRecS = arrVillage!!.get(positionSelect).getVillageId()!!

                    var update: List<ParamDatum__> = SugarRecord.findWithQuery(
                        ParamDatum__::class.java,
                        "update param_datum_unload set param_value=? where param_id=? and scheme_id=?",
                        updateRecS.toString(),
                        data[itemPosition]?.paramId.toString(),
                        data[itemPosition]?.schemeId.toString()
                    )


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        })


    }

    /**
     * Looks up every widget of the row layout once, when the view is created. onBindViewHolder
     * then toggles their visibility and replaces their listeners each time the row is reused.
     */
    class BenfSurveyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtField: TextView = itemView.findViewById(R.id.list_item_service_parameter_txt_field)
        var edtField: EditText = itemView.findViewById(R.id.list_item_service_parameter_etd_field_val)
        var autoField: AutoCompleteTextView =
            itemView.findViewById(R.id.list_item_service_parameter_auto_field_val)
        var autoMultiField: MultiAutoCompleteTextView =
            itemView.findViewById(R.id.list_item_service_parameter_multiauto_field_val)
        var medtField: EditText =
            itemView.findViewById(R.id.list_item_service_parameter_medt_field_val)
        var rgField: RadioGroup = itemView.findViewById(R.id.list_item_service_parameter_rg_field_val)
        var ivField: ImageView = itemView.findViewById(R.id.list_item_service_parameter_iv_field_val)
        var tvNotFound: TextView =
            itemView.findViewById(R.id.list_item_service_parameter_txt_not_found)
        var imageViewRightIcon: ImageView =
            itemView.findViewById(R.id.imageViewRightIcon)

        var llField: LinearLayout = itemView.findViewById(R.id.list_item_service_parameter_ll_field_val)
        var spField: Spinner = itemView.findViewById(R.id.list_item_service_parameter_sp_field_val)

        var llFieldDist: LinearLayout = itemView.findViewById(R.id.list_item_service_parameter_ll_field_val_dist)
        var spFieldDist: Spinner =
            itemView.findViewById(R.id.list_item_service_parameter_sp_field_val_dist)

        var llFieldTaluka: LinearLayout = itemView.findViewById(R.id.list_item_service_parameter_ll_field_val_taluka)
        var spFieldTaluka: Spinner =
            itemView.findViewById(R.id.list_item_service_parameter_sp_field_val_taluka)

        var llFieldVillage: LinearLayout = itemView.findViewById(R.id.list_item_service_parameter_ll_field_val_village)
        var spFieldVillage: Spinner =
            itemView.findViewById(R.id.list_item_service_parameter_sp_field_val_village)

    }

    /**
     * Implemented by the fragment passed as context1; it receives the paramId of the image row
     * that was tapped.
     */
    interface OnImageClick {
        fun onImageClick(pos: String)

    }

    /**
     * Shared by all rows. Each bind of a district, taluka or village row replaces the matching
     * list, and the spinner listeners index into whichever list was built last, so that list must
     * line up with the adapter of the spinner that fires.
     */
    private var arrDistrict: MutableList<District>? = null
    private var arrTaluka: MutableList<Taluka>? = null
    private var arrVillage: MutableList<Village>? = null
}
