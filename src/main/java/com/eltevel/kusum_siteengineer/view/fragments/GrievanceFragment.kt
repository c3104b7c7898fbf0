/*
 * Shows the grievances stored in the local grievance table in a list, and sends locally resolved
 * grievances whose is_upload flag is still '0' to the server through the grievance presenter. The
 * fragment acts as the adapter's click listener, the button click listener and the presenter's
 * view callback all at once. Uploading runs as a chain: uploadDataToserver sends the newest
 * pending row and records its id, then the success callback marks that row uploaded and calls
 * uploadDataToserver again. When no pending row is left, the list is rebuilt. A static handler
 * lets other code ask the fragment to reload its list and upload button state by sending message
 * 0.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest.permission.CALL_PHONE
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.ShowGrievanceAdapter
import com.eltevel.kusum_siteengineer.databinding.FragmentGrievance2Binding
import com.eltevel.kusum_siteengineer.interfaces.grievance.GrievancePresenterImpl
import com.eltevel.kusum_siteengineer.interfaces.grievance.IGrievancePresenter
import com.eltevel.kusum_siteengineer.interfaces.grievance.IGrievanceView
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.Datum
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedGrievanceData
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.orm.SugarRecord

class GrievanceFragment : Fragment(), ShowGrievanceAdapter.ResolveGrievancelistener,
    View.OnClickListener, IGrievanceView {
    internal var TAG = "MyGrievanceFragment"
    internal var mContext: Context? = null
    private var mIGrievancePresenter: IGrievancePresenter? = null

    private lateinit var binding: FragmentGrievance2Binding
    private var mShowGrievanceAdapter: ShowGrievanceAdapter? = null
    /**
     * Rows of the grievance table shown by the adapter; the position passed to
     * onResolveGrievanceclick indexes into this list, so it must be the same list the adapter
     * holds.
     */
    private var arrGrievanceList: MutableList<Datum>? = null

    /**
     * Holds whichever submitted_grievance_data query ran last, either all pending rows or the
     * single row matching upload_id, so its contents depend on call order.
     */
    private var workGrievanceData: List<SubmittedGrievanceData>? = null

    private var mView: View? = null

    /**
     * Id of the row being sent; it must be set before submitGrievance is called, because
     * onSubmitGrievanceSuccess uses it to find the row to mark uploaded.
     */
    private var upload_id: Long? = null

    companion object {
        /**
         * Reassigned on every onCreateView, so it refers to the handler of the most recently
         * created view; as lateinit it throws if read before any view was created.
         */
        lateinit var handlerRefresh: Handler

        fun newInstance(): GrievanceFragment {
            return GrievanceFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initializeUI, setAdapter and the handler touch its views.
        binding = FragmentGrievance2Binding.inflate(inflater,container,false)
        initializeUI()
        GetHandler()

        return binding.root
    }

    private fun initializeUI() {
        // Captured once here and used for the layout manager, the progress dialog and the
        // MainDashboard cast.
        mContext = context

        mIGrievancePresenter = GrievancePresenterImpl(this)

        setAdapter()

        binding.fragmentGrievanceImgToolbarBack?.setOnClickListener(this)
        binding.fragmentGrievanceRvGrievanceBtnUpload?.setOnClickListener(this)


        // The upload button appears only when at least one row is still pending: three rows with
        // is_upload '0' give VISIBLE, none give GONE.
        workGrievanceData = SugarRecord.findWithQuery(
            SubmittedGrievanceData::class.java,
            "SELECT * FROM submitted_grievance_data where is_upload='0' order by id desc"
        )

        if (workGrievanceData!!.size > 0) {
            binding.fragmentGrievanceRvGrievanceBtnUpload?.visibility = View.VISIBLE

        } else {
            binding.fragmentGrievanceRvGrievanceBtnUpload?.visibility = View.GONE
        }


    }

    /**
     * Copies the tapped row's fields into arguments and adds ResolveGrievanceFragment over
     * drawer_layout; because this is add rather than replace, this fragment stays underneath, and
     * the back-stack entry returns to it.
     */
    override fun onResolveGrievanceclick(position: Int) {
        val fragment = ResolveGrievanceFragment()
        val bundle = Bundle()
        bundle.putString("scheme_id", arrGrievanceList!![position].schemeId)
        bundle.putString("benf_id", arrGrievanceList!![position].benefId)
        bundle.putString("grievance_id", arrGrievanceList!![position].gid)
        bundle.putString("benf_name", arrGrievanceList!![position].benfName)
        bundle.putString("se_name", arrGrievanceList!![position].seName)
        bundle.putString("benf_mobile", arrGrievanceList!![position].mobile)
        bundle.putString("benf_village", arrGrievanceList!![position].villageName2)
        bundle.putString("benf_taluka", arrGrievanceList!![position].talukaName2)
        bundle.putString("benf_dist", arrGrievanceList!![position].distName2)
        fragment.arguments = bundle
        (mContext as MainDashboard).supportFragmentManager.beginTransaction()
            .add(R.id.drawer_layout, fragment as Fragment).addToBackStack(null).commit()
    }


    override fun phonecallclick(position: Int, phoneno: String) {
        LTU.LE(TAG, "phonecallclick")
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneno")
        startActivity(intent)
        LTU.LE(TAG, "phonecallclick")
    }

    private fun setAdapter() {
        // Each call replaces the list reference and builds a new adapter rather than updating the
        // old one, so later clicks index into the fresh list.
        arrGrievanceList?.clear()
        arrGrievanceList =
            SugarRecord.findWithQuery(
                Datum::class.java,
                "SELECT * FROM grievance "
            )
        mShowGrievanceAdapter = ShowGrievanceAdapter(this, arrGrievanceList)
        binding.fragmentGrievanceRvGrievance?.layoutManager = LinearLayoutManager(mContext )
        binding.fragmentGrievanceRvGrievance?.adapter = mShowGrievanceAdapter
        mShowGrievanceAdapter!!.notifyDataSetChanged()
        // The empty-state text shows only when the grievance table has no rows.
        if (arrGrievanceList!!.size > 0) {
            binding.fragmentGrievanceTxtNoGrievanceFound?.visibility = View.GONE
        } else {
            binding.fragmentGrievanceTxtNoGrievanceFound?.visibility = View.VISIBLE
        }
    }

    /**
     * Checks whether the call-phone permission is granted.
     */
    private fun checkPermission(): Boolean {
        // The forced mContext throws if this runs before initializeUI has set it.
        return ContextCompat.checkSelfPermission(
            mContext!!,
            CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_grievance_img_toolbar_back -> {
                Utils.hideKeyboard(requireActivity())
                activity?.supportFragmentManager?.popBackStack()
            }
            R.id.fragment_grievance_rv_grievance_btn_upload -> {
                // The progress shown here is stopped either when the upload chain finds nothing
                // left or by an error or non-success response.
                Utils.showProgress(mContext)
                uploadDataToserver()
            }
        }
    }

    override fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel) {
        TODO("Not yet implemented")
    }

    override fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel) {
    }

    override fun onSubmitGrievanceSuccess(pid: Int, mSubmitGrievanceModel: SubmitGrievanceModel) {
        try{
            // A status of "success" marks the current row uploaded and continues the chain.
            if (mSubmitGrievanceModel.result!!.status.equals("success")) {

                // Re-reads the row by id, for example "where id=12", instead of trusting the list;
                // if no row matches, indexing [0] throws, and the catch stops the progress.
                workGrievanceData = SugarRecord.findWithQuery(
                    SubmittedGrievanceData::class.java,
                    "SELECT * FROM submitted_grievance_data where id=" + upload_id.toString()
                )
                workGrievanceData!![0].isUpload = "1"
                LTU.LE("MainDashboard", "@@updated::" + workGrievanceData!![0].save())
                // With this row now flagged '1', the next pending query skips it and moves to the
                // following row.
                uploadDataToserver()
            } else if (mSubmitGrievanceModel.result!!.status == "Already data has been uploaded for this beneficiary"
                ||
                mSubmitGrievanceModel.result!!.status!!.contains("already")
            ) {
                // Already on the server: mark it uploaded locally and move on
                workGrievanceData = SugarRecord.findWithQuery(
                    SubmittedGrievanceData::class.java,
                    "SELECT * FROM submitted_grievance_data where id=" + upload_id.toString()
                )
                workGrievanceData!![0].isUpload = "1"
                LTU.LE("MainDashboard", "@@updated::" + workGrievanceData!![0].save())
                uploadDataToserver()
            } else {
                // Any other status ends the chain; the rows not yet sent stay at '0', so the
                // upload button still offers them later.
                Utils.stopProgress(mContext)
            }
        }catch (e: Exception){
            e.printStackTrace()
            Utils.stopProgress(mContext)
        }


    }

    /**
     * A failed request leaves the current row at '0', so the next upload press retries that same
     * row first.
     */
    override fun onSubmitGrievanceError(pid: Int, mErrorModel: ErrorModel) {
        Utils.stopProgress(mContext)
    }



    /**
     * The handler uses the looper of the thread that calls this, here the main thread from
     * onCreateView. Only message 0 is handled; it rebuilds the list and recomputes the upload
     * button, and any other value is ignored.
     */
    fun  GetHandler() {
        handlerRefresh = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")
                when (msg.what) {
                    0 -> try {
                        setAdapter()
                        workGrievanceData = SugarRecord.findWithQuery(
                            SubmittedGrievanceData::class.java,
                            "SELECT * FROM submitted_grievance_data where is_upload='0' order by id desc"
                        )
                        if (workGrievanceData!!.size > 0) {
                            binding.fragmentGrievanceRvGrievanceBtnUpload?.visibility = View.VISIBLE
                        } else {
                            binding.fragmentGrievanceRvGrievanceBtnUpload?.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // Uploads pending grievances one at a time; each success response triggers the next upload
    private fun uploadDataToserver() {
        try {
            // Sorting by id descending sends the newest row first: pending ids 5, 9 and 12 upload
            // in the order 12, 9, 5.
            workGrievanceData = SugarRecord.findWithQuery(
                SubmittedGrievanceData::class.java,
                "SELECT * FROM submitted_grievance_data where is_upload='0' order by id desc"
            )
            LTU.LE("MainDashboard", "@@size::" + workGrievanceData!!.size)
            if (workGrievanceData!!.size > 0) {
                binding.fragmentGrievanceRvGrievanceBtnUpload?.visibility = View.VISIBLE
                LTU.LE("MainDashboard", "@@uploading::" + workGrievanceData!![0].grievanceId)
                LTU.LE("MainDashboard", "@@uploading::" + workGrievanceData!![0].resolveDescription)
                LTU.LE("MainDashboard", "@@uploading::" + workGrievanceData!![0].benfName)
                LTU.LE("MainDashboard", "@@uploading::" + workGrievanceData!![0].benfSignature)
                LTU.LE("MainDashboard", "@@uploading::" + workGrievanceData!![0].siteLatLong)
                LTU.LE("MainDashboard", "@@uploading::" + workGrievanceData!![0].seSignature)
                LTU.LE("MainDashboard", "@@uploading::" + workGrievanceData!![0].benfId)
                // Stored before the request so the success callback can find this exact row.
                upload_id = workGrievanceData!![0].id

                // Each field is forced non-null; a null field throws before anything is sent, the
                // catch stops the progress, and the row stays pending.
                mIGrievancePresenter?.submitGrievance(
                    workGrievanceData!![0].grievanceId!!,
                    workGrievanceData!![0].resolveDescription!!,
                    workGrievanceData!![0].benfName!!,
                    workGrievanceData!![0].benfSignature!!,
                    workGrievanceData!![0].seSignature!!,
                    workGrievanceData!![0].siteLatLong!!,
                    workGrievanceData!![0].benfId!!,
                    workGrievanceData!![0].schemeId!!
                )
                LTU.LE("MainDashboard", "@@uploading__::" + workGrievanceData!![0].id)
            } else {
                // Nothing is left to send, so the chain ends here.
                Utils.stopProgress(mContext)

                // Posting queues the list rebuild on the view's main-thread queue, so it runs
                // after the current callback returns.
                binding.root.post(Runnable {
                    setAdapter()
                    binding.fragmentGrievanceRvGrievanceBtnUpload?.visibility = View.GONE
                })

            }
        } catch (e: Exception) {
            e.printStackTrace()
            Utils.stopProgress(mContext)
        }
    }
}
