/*
 * Same option shape as OptionKey, but Sugar ORM stores it in the option_key_unload table, so these
 * options and OptionKey rows live in different tables.
 */
package com.eltevel.kusum_siteengineer.model.scheme_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "option_key_unload")
class OptionKey_: SugarRecord() {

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
     * The text form is the option value alone; a null value prints as "null".
     */
    override fun toString(): String {
        return optionValue.toString()
    }

}
