/*
 * Shows a read-only detail screen for one beneficiary by reading seven string extras from the
 * launching intent and writing them into view-binding fields. The installation status extra
 * chooses the display: "0" shows pending text in red, and any other value shows done text in
 * green.
 */
package com.eltevel.kusum_siteengineer.view.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.databinding.ActivityMaterialUtilizationDetailsBinding

class MaterialUtilizationDetailsActivity : AppCompatActivity() {
    /**
     * Used only to read strings and colors from resources.
     */
    var mContext: Context = this@MaterialUtilizationDetailsActivity
    private lateinit var binding:ActivityMaterialUtilizationDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaterialUtilizationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

       // These extra keys must match the ones the launching screen puts on the intent, or the
       // values come back null.
       val name=intent.getStringExtra("name")
        val applicationNumber=intent.getStringExtra("applicationNumber")
        val benfStatus=intent.getStringExtra("benfStatus")


        val controllerId=intent.getStringExtra("controllerId")
        val imeiNo=intent.getStringExtra("imeiNo")
        val pumpId=intent.getStringExtra("pumpId")
        val panelId=intent.getStringExtra("panelId")


        // Concatenating with "" turns a missing extra into the literal text "null" instead of
        // failing.
        binding.fragmentSurveyReportTxtBeneficiaryName.setText(""+name)
        binding.fragmentSurveyReportTxtApplicationNumber.setText(""+applicationNumber)
        try {
            // A missing status extra makes !! throw; the catch logs it and leaves the status view
            // unchanged.
            if(benfStatus!! == "0") {
                binding.fragmentSurveyReportTxtInstallationStatus.setText(mContext.resources.getString(R.string.str_installation_pending))
                binding.fragmentSurveyReportTxtInstallationStatus.setTextColor(mContext.resources.getColor(R.color.colorGraphRed))
            }
            else
            {
                binding.fragmentSurveyReportTxtInstallationStatus.setText(mContext.resources.getString(R.string.str_installation_done))
                binding.fragmentSurveyReportTxtInstallationStatus.setTextColor(mContext.resources.getColor(R.color.colorGreen))
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

        // The controller, IMEI, pump and panel values use the same "" concatenation, so any
        // missing one shows as "null".
        binding.editTextControllerIdIMEINo.setText(""+controllerId)
        binding.editTextControllerIdSetupImeiNumber.setText(""+imeiNo)
        binding.editTextPumpId.setText(""+pumpId)
        binding.editTextPanelId.setText(""+panelId)

    }
}
