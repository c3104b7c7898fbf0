/*
 * Binds each survey parameter of a scheme to one RecyclerView row. Depending on the parameter's
 * optType, the row shows a text field, a radio group, a second text field, an image, a spinner or
 * a comma-separated auto-complete field. On each bind the row's first value comes from the
 * ParamDatum item. A matching verification_data row for the current site (site id from shared
 * preferences) then overrides it, and for a few parameter ids so does JSON stored in
 * submitted_unloading_data. Listeners attached after that value is set write edits back to both
 * param_datum.label_value and verification_data.param_value through SugarRecord queries. The
 * hosting SurveyReportUpdatedFragment gets image taps through OnImageClick and launches the
 * barcode scanner.
 */
package com.eltevel.kusum_siteengineer.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.model.dist_village_list.District
import com.eltevel.kusum_siteengineer.model.dist_village_list.Taluka
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.scheme_list.OptionKey
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum_
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum__
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeParams
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.ACU.BENF_ADDRESS
import com.eltevel.kusum_siteengineer.utils.ACU.BENF_ADHAR
import com.eltevel.kusum_siteengineer.utils.ACU.BENF_NAME
import com.eltevel.kusum_siteengineer.utils.ACU.MySP
import com.eltevel.kusum_siteengineer.utils.ACU.SITE_ID
import com.eltevel.kusum_siteengineer.utils.ACU.VENDOR_PANNEL_ID
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU.LE
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_siteengineer.view.fragments.SurveyReportUpdatedFragment
import com.orm.SugarRecord

import org.json.JSONObject

/**
 * Adapter over the parameter list `data`, whose size is the row count. context1 is the fragment,
 * used for the listener cast, the activity lookup and startActivityForResult. context is used for
 * preferences, resources and new views, and the `!!` calls on it need it to be non-null once a row
 * is bound.
 */
class SurveyReportListAdapter(private val context1: SurveyReportUpdatedFragment, private val context: Context?, var data: List<ParamDatum>) : RecyclerView.Adapter<SurveyReportListAdapter.BenfSurveyViewHolder>() {
    var TAG = "SurveyReportListAdapter"
    /**
     * Set again from context1 on every bind. The image view's click handler reads it, so it is
     * non-null by the time a row can be tapped.
     */
    var listener : OnImageClick? = null
    private var arrDistrict: List<District>? = null
    private var arrTaluka: List<Taluka>? = null
    private var arrVillage: List<Village>? = null

    /**
     * Callback the fragment implements to learn which parameter's image was tapped; it receives
     * the paramId as a string.
     */
    interface OnImageClick{
        fun onImageClick(pos: String)
    }

    /**
     * Holds every input widget the row layout offers, whatever the row's type. onBindViewHolder
     * shows the one matching optType and hides the rest.
     */
    class BenfSurveyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var txtField: TextView = itemView.findViewById(R.id.list_item_service_parameter_txt_field)
        var edtField: EditText = itemView.findViewById(R.id.list_item_service_parameter_etd_field_val)
        var imageViewRightIcon: ImageView = itemView.findViewById(R.id.imageViewRightIcon)
        var medtField: EditText = itemView.findViewById(R.id.list_item_service_parameter_medt_field_val)
        var rgField: RadioGroup = itemView.findViewById(R.id.list_item_service_parameter_rg_field_val)
        var ivField: ImageView = itemView.findViewById(R.id.list_item_service_parameter_iv_field_val)
        var tvNotFound: TextView = itemView.findViewById(R.id.list_item_service_parameter_txt_not_found)
        var autoMultiField: MultiAutoCompleteTextView = itemView.findViewById(R.id.list_item_service_parameter_multiauto_field_val)
        var llField: LinearLayout = itemView.findViewById(R.id.list_item_service_parameter_ll_field_val)
        var spField: Spinner = itemView.findViewById(R.id.list_item_service_parameter_sp_field_val)

        var llFieldDist: LinearLayout = itemView.findViewById(R.id.list_item_service_parameter_ll_field_val_dist)
        var spFieldDist: Spinner = itemView.findViewById(R.id.list_item_service_parameter_sp_field_val_dist)

        var llFieldTaluka: LinearLayout = itemView.findViewById(R.id.list_item_service_parameter_ll_field_val_taluka)
        var spFieldTaluka: Spinner = itemView.findViewById(R.id.list_item_service_parameter_sp_field_val_taluka)

        var llFieldVillage: LinearLayout = itemView.findViewById(R.id.list_item_service_parameter_ll_field_val_village)
        var spFieldVillage: Spinner = itemView.findViewById(R.id.list_item_service_parameter_sp_field_val_village)

        /**
         * Input type and filters read once, when the holder is created. A type 1 bind restores
         * them, because an earlier bind of a recycled holder may have set a numeric input type or
         * a length filter.
         */
        val defaultEdtInputType: Int = edtField.inputType
        val defaultEdtFilters: Array<InputFilter> = edtField.filters
        /**
         * The three text watchers last attached to this holder, kept so the next bind can remove
         * them before adding new ones.
         */
        var edtWatcher: TextWatcher? = null
        var autoWatcher: TextWatcher? = null
        var medtWatcher: TextWatcher? = null
    }


    /**
     * Inflates the same layout for every row and ignores viewType. All rows share one layout, and
     * their type is applied only by toggling visibility in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenfSurveyViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_service_parameter, parent, false)

        return BenfSurveyViewHolder(
            v
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Fills one row in four stages: look up the saved verification value, reset the recycled
     * holder, configure the widget chosen by optType, then attach fresh listeners. Each listener
     * captures `position` as it was at bind time and reads data[position] when it fires.
     */
    override fun onBindViewHolder(holder: BenfSurveyViewHolder, position: Int) {
        // The fragment must implement OnImageClick; if it does not, this cast throws
        // ClassCastException on the first bind.
        listener = context1 as OnImageClick
        holder.txtField.text = data.get(position)?.paramTitle
        LE("Title==", "" + data.get(position)?.paramTitle)
        LE("TitleId==", "" + data.get(position).paramId)
        LE("TitleOptType==", "" + data.get(position)?.optType)

        /*SHOW AND HIDE VIEWS ACCORDING TO OPT TYPE START*/
        LE(TAG, "survey::adapter::  in list adapter start")
        // saved verification values of this parameter for the current site
        val schemID = data.get(position).schemeId
        val paramId = data.get(position).paramId
        val siteId = MySP.getSPString(context, SITE_ID, "")
        // Looks up the saved value of this parameter for this scheme and site. Only element [0] is
        // read below, and an empty result means nothing has been saved, so the item's own
        // labelValue is shown.
        val arrVerificationData = SugarRecord.findWithQuery(
            ParamDatum_::class.java,
            "SELECT * FROM verification_data where scheme_id=? and param_id=? and site_id=?",
            "" + schemID, "" + paramId, "" + siteId
        )
        // Detaches the watchers from the holder's previous bind. Without this, the setText calls
        // below would write this row's text into the old row's param_id and scheme_id, and
        // watchers would pile up on the view.
        holder.edtWatcher?.let { holder.edtField.removeTextChangedListener(it) }
        holder.autoWatcher?.let { holder.autoMultiField.removeTextChangedListener(it) }
        holder.medtWatcher?.let { holder.medtField.removeTextChangedListener(it) }
        // Clears the listener before clearCheck and removeAllViews, so clearing the old selection
        // does not fire a write. removeAllViews drops the radio buttons a previous type 2 bind
        // added.
        holder.rgField.setOnCheckedChangeListener(null)
        holder.rgField.clearCheck()
        holder.rgField.removeAllViews()
        // Hides every value widget so that only the one chosen below becomes visible.
        holder.edtField.visibility = View.GONE
        holder.imageViewRightIcon.visibility = View.GONE
        holder.medtField.visibility = View.GONE
        holder.rgField.visibility = View.GONE
        holder.ivField.visibility = View.GONE
        holder.tvNotFound.visibility = View.GONE
        holder.autoMultiField.visibility = View.GONE
        holder.llField.visibility = View.GONE
        // The optType is compared as a string. A null optType becomes "null" and falls into the
        // else branch, leaving every widget hidden.
        when (data.get(position)?.optType.toString()) {
            "1" -> {
                LE(TAG,"survey::adapter::  in edittext")
                // Restores full editability and the default input settings. A recycled holder may
                // carry a disabled, non-focusable, numeric or length-limited state from another
                // row.
                holder.edtField.visibility = View.VISIBLE
                holder.imageViewRightIcon.visibility = View.VISIBLE
                holder.edtField.isEnabled = true
                holder.edtField.isFocusable = true
                holder.edtField.isFocusableInTouchMode = true
                holder.edtField.isClickable = true
                holder.edtField.inputType = holder.defaultEdtInputType
                holder.edtField.filters = holder.defaultEdtFilters

                // Later setText calls take precedence: first labelValue, then the saved
                // verification paramValue, then for ids 49 and 175 a value from the submitted
                // JSON.
                holder.edtField.setText(data.get(position)?.labelValue)
                if (!arrVerificationData.isEmpty()) {
                    holder.edtField.setText(arrVerificationData[0].paramValue)
                }

                // For parameter ids 49 and 175, the first submitted_unloading_data row for this
                // scheme and site supplies the value. Id 175 reads its "pump_id" key and id 49
                // reads its "controller_id" key.
                if("49" == ""+data.get(position).paramId ||
                        "175" == ""+data.get(position).paramId) {
                    val schemID = data.get(position).schemeId
                    val siteId = MySP.getSPString(context, SITE_ID, "")
                    val arrSurveyData: List<SubmittedUnloadingData> = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where scheme_id=? and site_id=?",
                        "" + schemID, "" + siteId
                    )

                    if (arrSurveyData.isNotEmpty()) {
                        // surveyData is parsed as a JSON object; prefixing "" turns a null
                        // surveyData into the text "null" before parsing.
                        val objJsonData = JSONObject("" + arrSurveyData[0].surveyData)
                        if("175" == ""+data.get(position).paramId) {
                            val pumpId = objJsonData["pump_id"].toString() + ""
                            holder.edtField.setText("" + pumpId)
                        }else if("49" == ""+data.get(position).paramId) {
                            val controllerId = objJsonData["controller_id"].toString() + ""
                            holder.edtField.setText("" + controllerId)
                        }
                    }
                }
                // When the saved row's isEditable is "1", the text field is disabled and shows its
                // value read-only.
                if(!arrVerificationData.isEmpty() && arrVerificationData[0].isEditable=="1"){
                    holder.edtField.isEnabled=false
                }
                val param_id = data.get(position)?.paramId
                val scheme_id = data.get(position).schemeId
                val sqlUpdate1 = "update param_datum set label_value=? where param_id=? " +
                        "and scheme_id=?"
                // Stores whatever the field now shows as param_datum.label_value for this
                // parameter and scheme. This write happens on every bind, before any user edit.
                SugarRecord.findWithQuery(ParamDatum::class.java, sqlUpdate1, "" + holder.edtField.getText(), "" + param_id, "" + scheme_id)

                try{
                    // fldMaxLimit from the saved row, e.g. "10", becomes a LengthFilter of 10 that
                    // replaces the default filters. A non-numeric value throws in toInt, is
                    // caught, and leaves the defaults restored above.
                    var maxLength: String? = null
                    if (arrVerificationData.isNotEmpty()) {
                        maxLength = arrVerificationData[0].fldMaxLimit
                    }
                    if (maxLength != null && maxLength!=""){
                        holder.edtField.filters = arrayOf(InputFilter.LengthFilter(maxLength.toInt()))
                    }

                }catch (e :Exception){
                    e.printStackTrace()
                }

                try{
                    // A saved fldValidateType of "num" switches the keyboard to signed decimal
                    // numbers. Otherwise the default input type restored above stays.
                    if (!arrVerificationData.isEmpty() && arrVerificationData[0].fldValidateType.equals("num")) {
                        holder.edtField.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }

                if (!arrVerificationData.isEmpty()) {
                    // When the saved lablePrefix is "user_fdbck", the field cannot take focus, so
                    // a tap opens the choice popup set up in the click listener below instead of
                    // the keyboard.
                    if(arrVerificationData[0].lablePrefix.equals("user_fdbck") ){
                        holder.edtField.isFocusable = false
                        holder.edtField.isFocusableInTouchMode = false
                        holder.edtField.isClickable = false
                    }
                }

                // otherStatus picks the right-hand icon: "2" shows the scan icon and "1" shows a
                // date icon and makes the field non-focusable so the date picker fills it. Any
                // other value shows a transparent drawable. The `!!` requires otherStatus to be
                // non-null.
                if (data.get(position)?.otherStatus!! == "2"){
                    val drawable: Drawable? = context?.resources?.getDrawable(R.mipmap.scan_icon)
                    holder.imageViewRightIcon.setImageDrawable(drawable)
                }else if(data.get(position)?.otherStatus!! == "1"){
                    try{
                        try {
                            val drawable: Drawable? = context?.resources?.getDrawable(R.drawable.ic_baseline_date_range_24)
                            holder.imageViewRightIcon.setImageDrawable(drawable)
                        }catch (e : Exception) { e.printStackTrace()}
                        holder.edtField.isFocusable = false
                        holder.edtField.isFocusableInTouchMode = false
                        holder.edtField.isClickable = false
                    }catch (e : Exception){ e.printStackTrace() }

                }else{
                    holder.imageViewRightIcon.setImageDrawable(context!!.getResources().getDrawable(R.drawable.bg_color_tran))
                }

                LE(TAG,"survey::adapter::  after edittext")
            }
            "2" -> {
                // Radio type: one RadioButton per option_key row whose pk_param_id is this
                // parameter, laid out horizontally.
                holder.rgField.visibility = View.VISIBLE
                //set radio value
                val param_id = data.get(position).paramId
                val radio : List<OptionKey> = SugarRecord.findWithQuery(OptionKey::class.java,"SELECT * FROM option_key where pk_param_id=?", "" + param_id)
                holder.rgField.setOrientation(RadioGroup.HORIZONTAL)
                for (i in radio.indices) {
                    val rbtn = RadioButton(context)
                    // Each button's id is its index in `radio`, and it is added in that order. The
                    // checked-change listener relies on this to turn checkedId back into the child
                    // at that index.
                    rbtn.setId(i)
                    rbtn.tag = radio[i]
                    rbtn.text = radio[i].optionValue

                    // Pre-checks the option whose text equals the saved paramValue, and copies
                    // that value into param_datum.label_value right away.
                    if(!arrVerificationData.isEmpty() && radio[i].optionValue == arrVerificationData[0].paramValue) {
                        rbtn.isChecked = true

                        val param_id = data.get(position)?.paramId
                        val scheme_id = data.get(position).schemeId
                        val sqlUpdate1 = "update param_datum set label_value=? where param_id=? " +
                                "and scheme_id=?"
                        SugarRecord.findWithQuery(ParamDatum::class.java, sqlUpdate1, "" + arrVerificationData[0].paramValue, "" + param_id, "" + scheme_id)
                    }

                    // With isEditable "1" each button becomes non-clickable, so the saved choice
                    // cannot be changed by tapping.
                    if(!arrVerificationData.isEmpty() && arrVerificationData[0].isEditable=="1"){
                        rbtn.isClickable = false
                    }

                    holder.rgField.addView(rbtn)
                }
            }
            "4" -> {
                // medtField type: shows labelValue, which a saved paramValue then replaces.
                holder.medtField.visibility = View.VISIBLE
                holder.medtField.setText(data.get(position)?.labelValue)

                if (!arrVerificationData.isEmpty()) {
                    holder.medtField.setText(arrVerificationData[0].paramValue)
                }

                if(!arrVerificationData.isEmpty() && arrVerificationData[0].isEditable=="1"){
                    holder.medtField.isEnabled=false
                }

                // Here label_value is written back only when a saved value exists. The type 1 and
                // type 7 branches write the field's text on every bind.
                if (!arrVerificationData.isEmpty()) {
                    val param_id = data.get(position)?.paramId
                    val scheme_id = data.get(position).schemeId
                    val sqlUpdate1 = "update param_datum set label_value=? where param_id=? " +
                            "and scheme_id=?"
                    SugarRecord.findWithQuery(ParamDatum::class.java, sqlUpdate1, "" + arrVerificationData[0].paramValue, "" + param_id, "" + scheme_id)
                }

            }
            "5" -> {
                // Image type: labelValue is taken as the image location and loaded with
                // Utils.loadImage. The `!!` requires labelValue to be non-null.
                holder.ivField.visibility = View.VISIBLE

                var location: String = data.get(position)?.labelValue!!

                Utils.loadImage(context!!, location, holder.ivField)

                // Only when the VERIFICATION_ACQUISITION preference is "verification" is the saved
                // paramValue loaded in place of labelValue.
                if (ACU.MySP.getSPString(context, ACU.VERIFICATION_ACQUISITION, "") == "verification") {
                    if (!arrVerificationData.isEmpty()) {
                        location = arrVerificationData[0].paramValue!!
                        Utils.loadImage(context!!, location, holder.ivField)

                    }
                }
                //IS NOT FOUND
                if (!arrVerificationData.isEmpty()) {
                    location = arrVerificationData[0].paramValue!!

                    // When a saved value exists, a mime type of "notfound" from
                    // Utils.extractMimeType hides the image and shows the not-found text. Any
                    // other result keeps the image visible.
                    if (Utils.extractMimeType(location) == "notfound") {
                        holder.ivField.visibility = View.GONE
                        holder.tvNotFound.visibility = View.VISIBLE
                    } else {
                        holder.ivField.visibility = View.VISIBLE
                        holder.tvNotFound.visibility = View.GONE
                    }
                }

            }
            "6" -> {
                // Spinner type: the options are the option_key rows for this parameter, shown
                // through an ArrayAdapter of OptionKey.
                holder.llField.visibility = View.VISIBLE
                //set spinner value
                val param_id = data.get(position).paramId
                val option : List<OptionKey> = SugarRecord.findWithQuery(OptionKey::class.java,"SELECT * FROM option_key where pk_param_id=?", "" + param_id)

                val spinnerArrayAdapter = ArrayAdapter<OptionKey>(context!!, R.layout.simple_spinner_item_custom, option)
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                holder.spField.adapter= spinnerArrayAdapter
                for (i in option.indices) {
                    try {
                        // The loop can call setSelection more than once, and the last call wins.
                        // For example, with options A (isSelected "1"), B and C and a saved value
                        // "C", the calls go to index 0 and then 2, so C ends up selected.
                        if(option.get(i).isSelected == "1")
                            holder.spField.setSelection(i)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    if(!arrVerificationData.isEmpty() && option[i].optionValue == arrVerificationData[0].paramValue) {
                        holder.spField.setSelection(i)
                        if(!arrVerificationData.isEmpty() && arrVerificationData[0].isEditable=="1"){
                            // Locks the spinner at the saved choice when isEditable is "1";
                            // removing the background drops its dropdown look.
                            holder.spField.isEnabled = false
                            holder.spField.background = null
                        }
                    }
                }

                if (!arrVerificationData.isEmpty()) {
                    val param_id = data.get(position)?.paramId
                    val scheme_id = data.get(position).schemeId
                    val sqlUpdate1 = "update param_datum set label_value=? where param_id=? " +
                            "and scheme_id=?"
                    SugarRecord.findWithQuery(ParamDatum::class.java, sqlUpdate1, "" + arrVerificationData[0].paramValue, "" + param_id, "" + scheme_id)
                }
            }
            "7" ->{
                // Auto-complete type: suggestions come from the VENDOR_PANNEL_ID preference, split
                // on commas.
                holder.autoMultiField.visibility = View.VISIBLE
                holder.autoMultiField.setText(data.get(position)?.labelValue)

                var arrPanel : List<String> = emptyList()
                // The preference is split only when it contains a comma. "P1,P2" gives
                // ["P1","P2"], while a single "P1" leaves the suggestion list empty.
                if(ACU.MySP.getSPString(context, VENDOR_PANNEL_ID, "").contains(",")){
                    val arrPanelTEMP: List<String> = ACU.MySP.getSPString(context, VENDOR_PANNEL_ID, "").split(",")
                    arrPanel = arrPanelTEMP
                }

                val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, arrPanel)

                if (!arrVerificationData.isEmpty()) {
                    holder.autoMultiField.setText(arrVerificationData[0].paramValue)
                }
                try{
                    if (!arrVerificationData.isEmpty() && arrVerificationData[0].fldValidateType.equals("num")) {
                        holder.autoMultiField.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
                // With threshold 1, suggestions appear after one typed character. The comma
                // tokenizer lets several entries be chosen, each separated by a comma.
                holder.autoMultiField.threshold = 1;
                holder.autoMultiField.setTokenizer(
                    MultiAutoCompleteTextView.CommaTokenizer()
                )
                holder.autoMultiField.setAdapter(adapter)

                    // Shows the scan icon on the right when otherStatus is "2"; any other value
                    // removes the compound drawables.
                    if (data.get(position)?.otherStatus!! == "2"){
                        holder.autoMultiField.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            context!!.getDrawable(R.mipmap.scan_icon),
                            null
                        );
                    }else{
                        holder.autoMultiField.setCompoundDrawables(null,null,null,null);
                    }

                // A non-empty labelValue is applied again here, so it overrides the saved
                // paramValue set a few lines above.
                val otherData = data.get(position).labelValue
                if(otherData != "" && otherData != null){
                    holder.autoMultiField.setText(otherData)
                }

                // For parameter id 174, the "panel_id" key of the first submitted_unloading_data
                // row for this scheme and site becomes the final text.
                if("174" == ""+data.get(position).paramId) {
                    val schemID = data.get(position).schemeId
                    val siteId = MySP.getSPString(context, SITE_ID, "")
                    val arrSurveyData: List<SubmittedUnloadingData> = SugarRecord.findWithQuery(
                        SubmittedUnloadingData::class.java,
                        "SELECT * FROM submitted_unloading_data where scheme_id=? and site_id=?",
                        "" + schemID, "" + siteId
                    )

                    if (arrSurveyData.isNotEmpty()) {
                         val objJsonData = JSONObject("" + arrSurveyData[0].surveyData)
                            val panelId = objJsonData["panel_id"].toString() + ""
                            holder.autoMultiField.setText("" + panelId)
                    }
                }


                val param_id = data.get(position)?.paramId
                val scheme_id = data.get(position).schemeId
                val sqlUpdate1 = "update param_datum set label_value=? where param_id=? " +
                        "and scheme_id=?"
                // Stores the field's final text as param_datum.label_value on every bind of this
                // row.
                SugarRecord.findWithQuery(ParamDatum::class.java, sqlUpdate1, "" + holder.autoMultiField.getText(), "" + param_id, "" + scheme_id)

            }

            else -> {
                // Other optType values leave every value widget hidden.
                print("x is neither 1 nor 2")
            }
        }
        /*SHOW AND HIDE VIEWS ACCORDING TO OPT TYPE END*/


        //TEXT CHANGE EDITTEXT
        val edtWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Runs on each change to the main text field, including programmatic setText from the
            // date picker or popup. It writes the new text to param_datum and to the site's
            // verification_data row. Any exception is swallowed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    // `position` here is the value captured when this watcher was created.
                    // Removing the watcher at the next bind keeps it from writing into a reused
                    // row.
                    val param_id = data.get(position)?.paramId
                    val scheme_id = data.get(position)?.schemeId
                    val str = s.toString()
                    LE("surveyReport","updateRecS:"+str)
                    val sqlUpdate = "update param_datum set label_value=? where param_id=? and scheme_id=?"
                    SugarRecord.findWithQuery(ParamDatum::class.java, sqlUpdate, str, "" + param_id, "" + scheme_id)


                    val siteId = MySP.getSPString(context, SITE_ID, "")
                    val sqlUpdate1 = "update verification_data set param_value=? where scheme_id=? and param_id=? and site_id=?"
                    SugarRecord.findWithQuery(ParamDatum_::class.java, sqlUpdate1, str, "" + scheme_id, "" + param_id, "" + siteId)
                    // Text from rows whose lablePrefix is "name", "address" or "aadhar_no" is also
                    // copied into the matching beneficiary preferences, so they track each
                    // keystroke.
                    if(data.get(position)?.lablePrefix.equals("name")){MySP.setSPString(context,BENF_NAME,str)}
                    if(data.get(position)?.lablePrefix.equals("address")){MySP.setSPString(context,BENF_ADDRESS,str)}
                    if(data.get(position)?.lablePrefix.equals("aadhar_no")){MySP.setSPString(context,BENF_ADHAR,str)}
                }catch (e3: Exception){

                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        // Kept on the holder so the next bind can remove this exact watcher instance.
        holder.edtWatcher = edtWatcher
        holder.edtField.addTextChangedListener(edtWatcher)


        // Tapping the right-hand icon acts on otherStatus: "2" opens the barcode scanner and "1"
        // opens the date picker into the text field.
        holder.imageViewRightIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val paramId = data.get(position)?.paramId
                val schemeId = data.get(position)?.schemeId
                LE("surveyReport","param::"+data.get(position)?.paramTitle)
                if (data.get(position)?.otherStatus == "2") {
                    // The chosen parameter and scheme ids go into preferences before the scanner
                    // starts, so they are available when the scan result comes back.
                    ACU.MySP.setSPString(context, ACU.SELECTED_PARAM_ID, paramId)
                    ACU.MySP.setSPString(context, ACU.SELECTED_SCHEME_ID, schemeId)
                    val intent = Intent(context, ZxingBarcodeScannerActivity::class.java)
                    // Started through the fragment with request code 101, so the result is
                    // delivered to the fragment's onActivityResult.
                    context1.startActivityForResult(intent, 101)
                    Utils.hideKeyboard(context!!)
                }else if(data.get(position)?.otherStatus == "1"){
                    DTU.showDatePickerDialog(context!!, 2, holder.edtField)
                }
            }
        })

        //TEXT CHANGE MULTI SELECT EDITTEXT
        val autoWatcher = object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Persists auto-complete text on each change, in the same way as the main text field
            // watcher. Errors are swallowed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    val param_id = data.get(position)?.paramId
                    val scheme_id = data.get(position)?.schemeId

                    val str = s.toString()
                    LE("surveyReport","updateRecS:"+str)
                    val sqlUpdate = "update param_datum set label_value=? where param_id=? and scheme_id=?"
                    // The label_value update is issued with ParamDatum__ as the result class,
                    // while its SQL still names the param_datum table.
                    SugarRecord.findWithQuery(ParamDatum__::class.java, sqlUpdate, str, "" + param_id, "" + scheme_id)

                    val siteId = MySP.getSPString(context, SITE_ID, "")
                    val sqlUpdate1 = "update verification_data set param_value=? where param_id=? and scheme_id=? and site_id=?"
                    // This SQL lists param_id before scheme_id, and the arguments follow that same
                    // order.
                    SugarRecord.findWithQuery(ParamDatum_::class.java, sqlUpdate1, str, "" + param_id, "" + scheme_id, "" + siteId)

                }catch (e3: Exception){

                }
            }
            override fun afterTextChanged(s: Editable) {}
        }
        holder.autoWatcher = autoWatcher
        holder.autoMultiField.addTextChangedListener(autoWatcher)

        //EDITTEXT
        holder.edtField.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The field itself also opens the date picker when otherStatus is "1", since it
                // cannot take focus in that case.
                if (data.get(position)?.otherStatus == "1"){
                    DTU.showDatePickerDialog(context!!, 2, holder.edtField)
                }

                // For feedback rows, a tap shows a themed popup menu of preset answers anchored to
                // the field, and hides the keyboard first.
                if(data.get(position).lablePrefix.equals("user_fdbck")){
                    //Creating the instance of PopupMenu
                    val wrapper : Context = ContextThemeWrapper(context!!, R.style.PopupMenu)
                    val popup = PopupMenu(wrapper, holder.edtField)
                    //Inflating the Popup using xml file
                    popup.menuInflater
                        .inflate(R.menu.popup_menu, popup.menu)

                    Utils.hideKeyboard(context!!)
                    //registering popup with OnMenuItemClickListener
                    popup.setOnMenuItemClickListener(
                        object : PopupMenu.OnMenuItemClickListener,
                            MenuItem.OnMenuItemClickListener {
                            override fun onMenuItemClick(item: MenuItem): Boolean {
                                // Choosing the item whose title equals R.string.str_other clears
                                // the field, makes it typeable again with a feedback hint, and
                                // shows the keyboard. The `!!` requires the fragment to be
                                // attached to an activity.
                                if (item.title!! == context!!.resources.getString(R.string.str_other)) {
                                    holder.edtField.setText("")

                                    holder.edtField.isFocusable = true
                                    holder.edtField.isFocusableInTouchMode = true
                                    holder.edtField.isClickable = true
                                    holder.edtField.setHint(context!!.resources.getString(R.string.hint_enter_feedback))

                                    val act: FragmentActivity = context1.activity!!
                                      Utils.showKeyboard(act, holder.edtField)
                                }else{
                                    // Any other item's title becomes the field text, and the edit
                                    // text watcher then persists it.
                                    holder.edtField.setText(item.title)
                                }

                                return true
                            }
                        }
                    )

                    popup.show()
                }
            }
        })

        //TEXT CHANGE MULTI
        val medtWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Persists medtField text on each change. It then reads the param_datum row back only
            // to log its size and label. An empty read-back throws at rec1[0], and that exception
            // is caught and printed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    val param_id = data.get(position)?.paramId
                    val scheme_id = data.get(position)?.schemeId
                    val str = s.toString()
                    LE("surveyReport","updateRecS:"+str)
                    val sqlUpdate = "update param_datum set label_value=? where param_id=? and scheme_id=?"

                    SugarRecord.findWithQuery(ParamDatum::class.java, sqlUpdate, str, "" + param_id, "" + scheme_id)


                    val select = "select * from param_datum where param_id=? and scheme_id=?"
                    val rec1 : List<SchemeParams> = SugarRecord.findWithQuery(SchemeParams::class.java,select, "" + param_id, "" + scheme_id)

                    val siteId = MySP.getSPString(context, SITE_ID, "")
                    val sqlUpdate1 = "update verification_data set param_value=? where scheme_id=? and param_id=? and site_id=?"
                    SugarRecord.findWithQuery(ParamDatum_::class.java, sqlUpdate1, str, "" + scheme_id, "" + param_id, "" + siteId)

                    LE("surveyReport","updateRecS:"+rec1.size)
                    LE("surveyReport","updateRecS:"+rec1[0].labelValue)
                }catch (e3: Exception){
                    e3.printStackTrace()
                }
            }

            override fun afterTextChanged(p0: Editable) {}
        }
        holder.medtWatcher = medtWatcher
        holder.medtField.addTextChangedListener(medtWatcher)


        //IMAGE CHANGE
        holder.ivField.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Forwards this row's paramId to the fragment; the `!!` requires paramId to be
                // non-null.
                listener!!.onImageClick(data.get(position).paramId!!)
            }
        })
        // Fires when a radio button is checked. It finds the button by using checkedId as a child
        // index, which holds because the ids were set to indices. It then persists the option text
        // to both tables. The read-back at rec1[0] throws on an empty result, and that exception
        // is swallowed.
        holder.rgField.setOnCheckedChangeListener { group, checkedId ->
            val radio_rb = group.getChildAt(checkedId).tag as OptionKey
            //TEXT CHANGE RADIO BUTTON
            try {
                val param_id = data.get(position)?.paramId
                val scheme_id = data.get(position)?.schemeId
                val str = radio_rb.optionValue
                LE("surveyReport","updateRecS:"+str)
                val sqlUpdate = "update param_datum set label_value=? where param_id=? and scheme_id=?"
                SugarRecord.findWithQuery(ParamDatum::class.java, sqlUpdate, "" + str, "" + param_id, "" + scheme_id)
                val select = "select * from param_datum where param_id=? and scheme_id=?"
                val rec1 : List<ParamDatum> = SugarRecord.findWithQuery(ParamDatum::class.java,select, "" + param_id, "" + scheme_id)

                val siteId = MySP.getSPString(context, SITE_ID, "")
                val sqlUpdate1 = "update verification_data set param_value=? where scheme_id=? and param_id=? and site_id=?"
               SugarRecord.findWithQuery(ParamDatum_::class.java, sqlUpdate1, "" + str, "" + scheme_id, "" + param_id, "" + siteId)

                LE("surveyReport","updateRecS:"+rec1.size)
                LE("surveyReport","updateRecS:"+rec1[0].labelValue)
                LE("surveyReport","updateRecS:"+rec1[0].paramTitle)
            }catch (e3: Exception){

            }

        }

        //TEXT CHANGE SPINNER
        holder.spField.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Persists the selected spinner item to both tables. The saved value is the item's
            // toString text, which the type 6 branch compares against optionValue.
            override fun onItemSelected(parent: AdapterView<*>, view1: View?, pos: Int, p3: Long) {
                try {
                    val param_id = data.get(position)?.paramId
                    val scheme_id = data.get(position)?.schemeId
                    val str = holder.spField.getSelectedItem().toString()
                    LE("surveyReport","updateRecS:"+str)
                    val sqlUpdate = "update param_datum set label_value=? where param_id=? and scheme_id=?"
                    SugarRecord.findWithQuery(ParamDatum::class.java, sqlUpdate, str, "" + param_id, "" + scheme_id)

                    val siteId = MySP.getSPString(context, SITE_ID, "")
                    val sqlUpdate1 = "update verification_data set param_value=? where scheme_id=? and param_id=? and site_id=?"
                    SugarRecord.findWithQuery(ParamDatum_::class.java, sqlUpdate1, str, "" + scheme_id, "" + param_id, "" + siteId)
                }catch (e3: Exception){
                    e3.printStackTrace()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

    }
}
