/*
 * Selectable option for a parameter, parsed by Gson and kept by Sugar ORM in the option_key table.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "option_key")
class OptionKey : SugarRecord() {

    @SerializedName("parm_opt_id")
    @Expose
    var parmOptId: String? = null
    @SerializedName("pk_param_id")
    @Expose
    var pkParamId: String? = null
    @SerializedName("option_value")
    @Expose
    var optionValue: String? = null

    @SerializedName("is_selected")
    @Expose
    var isSelected: String? = null

    /**
     * Anything that renders the object as text shows the option value; a null value gives the text
     * "null".
     */
    override fun toString(): String {
        return optionValue.toString()
    }
}
