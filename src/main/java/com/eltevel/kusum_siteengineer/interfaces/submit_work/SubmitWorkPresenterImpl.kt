/*
 * Sends this screen's submit and lookup requests through one AsyncInteractor and hands each reply
 * back to the ISubmitWorkView. Every request method first checks connectivity through the
 * AppController instance. It then builds a map of form fields and, for uploads, a second map of
 * file entries keyed by upload field name, and passes them with an AppConstants tag id. Replies
 * return through onRequestCompletion or onRequestCompletionError because the presenter passes
 * itself as the listener. Those two methods switch on the same tag id to choose the model class
 * and the view callback, so each new request needs a tag id, a URL and a branch in both methods.
 */
package com.eltevel.kusum_siteengineer.interfaces.submit_work

import android.graphics.BitmapFactory

import com.google.gson.Gson
import com.eltevel.kusum_siteengineer.AppController
import com.eltevel.kusum_siteengineer.async.AsyncInteractor
import com.eltevel.kusum_siteengineer.async.OnRequestListener
import com.eltevel.kusum_siteengineer.model.dist_village_list.DistrictVillageListModel
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.grievance.MyGrievanceModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeListModel
import com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel
import com.eltevel.kusum_siteengineer.model.submit_unload_data.SubmitUnloadModel
import com.eltevel.kusum_siteengineer.model.submit_work.Result
import com.eltevel.kusum_siteengineer.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.AppConstants
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils

import java.util.HashMap

import org.json.JSONObject

/**
 * Presenter for the submit-work view; it implements OnRequestListener so the interactor can call
 * back into the same object that sent the request.
 */
class SubmitWorkPresenterImpl : ISubmitWorkPresenter, OnRequestListener {
    /**
     * Log tag passed to LTU.LE when the survey payload is logged.
     */
    var TAG = "SubmitWorkPresenterImpl"
    /**
     * View that receives every success and error callback; it is set once in the constructor and
     * never replaced.
     */
    private val mISubmitWorkView: ISubmitWorkView
    /**
     * Assigned only when a submit-work reply arrives and overwritten by each later one; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mSubmitWorkModel: SubmitWorkModel
    /**
     * Shared by every error path and overwritten by each failed reply, so it only ever holds the
     * most recent error.
     */
    private lateinit var mErrorModel: ErrorModel
    /**
     * One interactor serves all requests; replies are told apart only by the tag id passed with
     * each call.
     */
    private val mAsyncInteractor = AsyncInteractor()

    constructor(mISubmitWorkView: ISubmitWorkView) {
        this.mISubmitWorkView = mISubmitWorkView

    }


    /**
     * Sends a completed site survey as a multipart request. Text fields go in param, and photos
     * and signatures go in file. Reaching the network is signalled only through
     * onRequestCompletion and onRequestCompletionError under TAG_ID_SUBMIT_WORK.
     */
    override fun submitWork(scheme_id: String?, site_id: String?, benf_vendor_id: String?, district_id: String?, survey_data: String?, officer_sign: String?, officer_name: String?, benef_sign: String?, benef_name: String?, site_lat_long: String?, site_address: String?, photo_1: String?, photo_2: String?, photo_3: String?, photo_4: String?, photo_5: String?, photo_6: String?, photo1Landmark: String?, photo2Landmark: String?, photo3Landmark: String?, surveyTime: String?, maintenance: String?, defeatsRemark: String?, actionTaken: String?) {

        // The !! throws if the application instance has not been set, before any network check.
        val mAppControllerContext = AppController.instance!!
        // When offline, the else branch shows a toast and stops the progress indicator instead of
        // sending anything.
        if (NetworkStatus.checkNetworkStatus(mAppControllerContext)) {


            try {
                // Values are nullable so null arguments can be stored. The cast at the interactor
                // call is unchecked, so a null scheme_id, officer_name, benf_vendor_id or
                // site_lat_long still reaches the interactor as a null value.
                val param = HashMap<String, String?>()
                param["scheme_id"] = scheme_id
                // site_id is left out entirely when it is null or empty rather than sent blank.
                if (site_id != null && !(site_id.equals(""))) {
                    param["site_id"] = site_id
                }

                param["officer_name"] = officer_name
                param["benf_vendor_id"] = benf_vendor_id
                param["site_lat_long"] = site_lat_long

                // Each landmark key is added only for a non-empty value, so the server sees
                // between zero and three landmark fields.
                if (photo1Landmark!=null && !(photo1Landmark.equals(""))) {
                    param["photo1_landmark"] = photo1Landmark
                }
                if (photo2Landmark!=null && !(photo2Landmark.equals(""))) {
                    param["photo2_landmark"] = photo2Landmark
                }
                if (photo3Landmark!=null && !(photo3Landmark.equals(""))) {
                    param["photo3_landmark"] = photo3Landmark
                }

                val options = BitmapFactory.Options()
                options.inDither = false
                options.inPurgeable = true
                options.inInputShareable = true
                options.inTempStorage = ByteArray(32 * 1024)
                options.inSampleSize = 8

                val file =
                    HashMap<String, String>()
                // photo_1 to photo_3 are checked only for null, so an empty string is still sent
                // as a file entry. photo_4 to photo_6 must also be non-empty.
                if (photo_1 != null) {
                    file["photo_1"] = photo_1
                }
                if (photo_2 != null) {
                    file["photo_2"] = photo_2
                }
                if (photo_3 != null) {
                    file["photo_3"] = photo_3
                }
                if (photo_4 != null && !(photo_4.equals(""))) {
                    file["photo_4"] = photo_4
                }
                if (photo_5 != null && !(photo_5.equals(""))) {
                    file["photo_5"] = photo_5
                }
                if (photo_6 != null && !(photo_6.equals(""))) {
                    file["photo_6"] = photo_6
                }

                // Signatures are checked only for null, the same as the first three photos.
                if (officer_sign != null) {
                    file["officer_sign"] = officer_sign
                }
                if (benef_sign != null) {
                    file["benef_sign"] = benef_sign
                }
                // On a nullable String, equals treats null as unequal to "", so a null surveyTime
                // makes the test true and setup_date is stored with a null value. Only an exact ""
                // is skipped. The same holds for the three fields below.
                if (!surveyTime.equals("")) {
                    param["setup_date"] = surveyTime
                }
                if (!maintenance.equals("")) {
                    param["is_maintenance"] = maintenance
                }

                if (!defeatsRemark.equals("")) {
                    param["defeats_remark"] = defeatsRemark
                }
                if (!actionTaken.equals("")) {
                    param["action_taken"] = actionTaken
                }

                // Logs the raw survey text before parsing so a malformed payload can be seen in
                // the log.
                LTU.LE(TAG, "SUbmitWork::$survey_data")
                // A null survey_data throws at the !!, and text that is not a JSON object makes
                // JSONObject throw. Both land in the Exception catch below and show the "Unable to
                // submit" toast.
                val json = survey_data!!.trim()
                val jsonObject = JSONObject(json)


                LTU.LE(TAG, "SUbmitWork::$jsonObject")
                // The server gets JSONObject's re-serialised text, not the caller's original
                // string, so whitespace is not preserved.
                param["survey_data"] = jsonObject.toString()




                // Both maps go out in one multipart request, and the reply comes back tagged
                // TAG_ID_SUBMIT_WORK.
                mAsyncInteractor.validateCredentialsMultipartAsync(
                    this,
                    AppConstants.methodPost,
                    AppConstants.TAG_ID_SUBMIT_WORK,
                    AppConstants.URL.SUBMIT_WORK.url,
                    param as HashMap<String, String>,
                    file
                )
            } catch (e: OutOfMemoryError) {
                // An OutOfMemoryError is only printed. Unlike the Exception branch, it shows no
                // toast and does not stop the progress indicator.
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                // Tells the user and stops progress, because no reply will arrive for a request
                // that was never sent.
                Utils.showToast(AppController.instance!!, "Unable to submit, please try again")
                Utils.stopProgress(AppController.instance!!)
            }


        } else {

            Utils.showToast(AppController.instance!!, "Please connect to internet")
            Utils.stopProgress(AppController.instance!!)
        }
    }



    /**
     * Sends unloading data with the same flow as submitWork but under different server keys.
     * site_id goes as benf_id, officer_name as se_name, the signatures as se_sign and benf_sign,
     * and surveyTime as unloading_date. The reply is tagged TAG_ID_SUBMIT_UNLOAD.
     */
    override fun submitUnload(
        scheme_id: String?,
        site_id: String?,
        district_id: String?,
        survey_data: String?,
        officer_sign: String?,
        officer_name: String?,
        benef_sign: String?,
        benef_name: String?,
        site_lat_long: String?,
        site_address: String?,
        photo_1: String?,
        photo_2: String?,
        photo_3: String?,
        photo_4: String?,
        photo_5: String?,
        photo_6: String?,
        photo1Landmark: String?,
        photo2Landmark: String?,
        photo3Landmark: String?,
        surveyTime: String?
    ) {
        val mAppControllerContext = AppController.instance!!
        if (NetworkStatus.checkNetworkStatus(mAppControllerContext)) {


            try {
                val param = HashMap<String, String?>()
                param["scheme_id"] = scheme_id
                if (site_id != null && !(site_id.equals(""))) {
                    // The site id is sent under benf_id here, and only when it is non-empty.
                    param["benf_id"] = site_id
                }

                param["se_name"] = officer_name
                // benef_name is sent as given, including null through the unchecked cast below.
                param["benf_name"] = benef_name
                param["site_lat_long"] = site_lat_long

                if (photo1Landmark!=null && !(photo1Landmark.equals(""))) {
                    param["photo1_landmark"] = photo1Landmark
                }
                if (photo2Landmark!=null && !(photo2Landmark.equals(""))) {
                    param["photo2_landmark"] = photo2Landmark
                }
                if (photo3Landmark!=null && !(photo3Landmark.equals(""))) {
                    param["photo3_landmark"] = photo3Landmark
                }

                // As in submitWork, a null surveyTime passes this test and unloading_date is
                // stored as null.
                if (!surveyTime.equals("")) {
                    param["unloading_date"] = surveyTime
                }

                val options = BitmapFactory.Options()
                options.inDither = false
                options.inPurgeable = true
                options.inInputShareable = true
                options.inTempStorage = ByteArray(32 * 1024)
                options.inSampleSize = 8

                val file =
                    HashMap<String, String>()
                // Only the first two photos are uploaded for an unload. photo_3 to photo_6 are
                // accepted as arguments but not added to the file map.
                if (photo_1 != null) {
                    file["photo_1"] = photo_1
                }
                if (photo_2 != null) {
                    file["photo_2"] = photo_2
                }

                if (officer_sign != null) {
                    file["se_sign"] = officer_sign
                }
                if (benef_sign != null) {
                    file["benf_sign"] = benef_sign
                }

                LTU.LE(TAG, "SUbmitWork::$survey_data")
                // Same validation as submitWork: a null or non-object payload is caught below and
                // reported with a toast.
                val json = survey_data!!.trim()
                val jsonObject = JSONObject(json)


                LTU.LE(TAG, "SUbmitWork::$jsonObject")
                // The parsed payload goes under unloading_data instead of survey_data.
                param["unloading_data"] = jsonObject.toString()




                mAsyncInteractor.validateCredentialsMultipartAsync(
                    this,
                    AppConstants.methodPost,
                    AppConstants.TAG_ID_SUBMIT_UNLOAD,
                    AppConstants.URL.SUBMIT_UNLOAD.url,
                    param as HashMap<String, String>,
                    file
                )
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
                Utils.showToast(AppController.instance!!, "Unable to submit, please try again")
                Utils.stopProgress(AppController.instance!!)
            }


        } else {

            Utils.showToast(AppController.instance!!, "Please connect to internet")
            Utils.stopProgress(AppController.instance!!)
        }
    }
    /**
     * Fetches district and village lists; when offline it does nothing, with no toast and no
     * progress stop.
     */
    override fun getDistrictVillageList(po_id: String) {
        val context = AppController.instance!!
        if (NetworkStatus.checkNetworkStatus(context)) {
            val params: MutableMap<String, String?> =
                HashMap()
            // A blank or whitespace-only id such as "  " is omitted, but a non-blank id is sent
            // untrimmed.
            if (po_id.trim() != "") {
                params["se_id"] = po_id
            }
            mAsyncInteractor.validateCredentialsAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_DISTRICT_VILLAGE_LIST,
                AppConstants.URL.DISTRICT_VILLAGE.url,
                params as HashMap<String, String>
            )
        }
    }

    /**
     * Requests the list of scheme ids for the stored vendor. Like getDistrictVillageList, it
     * silently does nothing when offline.
     */
    override fun getSchemeIdsList(limit: String ) {
        val context = AppController.instance!!
        if (NetworkStatus.checkNetworkStatus(context)) {
            val params: MutableMap<String, String?> =
                HashMap()

            // The vendor id comes from shared preferences and defaults to "" when none is saved,
            // so the key is always present.
            params["vendor_id"] = ACU.MySP.getSPString(AppController.instance!!, ACU.VENDOR_ID, "")
            // The offset is read from AppConstants.OFFSETIDS at call time. Updating that constant
            // elsewhere is how later pages are requested.
            params["offset"] = "" + AppConstants.OFFSETIDS
            params["limit"] = limit

            mAsyncInteractor.validateCredentialsAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_SCHEME_IDS,
                AppConstants.URL.SCHEME_IDS.url,
                params as HashMap<String, String>
            )
        }
    }


    /**
     * Requests scheme details filtered by district and taluka for the stored vendor. Its paging
     * uses AppConstants.OFFSET, a separate counter from the one getSchemeIdsList reads.
     */
    override fun getSchemeDetails(po_id: String, limit: String  , district_id : String , taluka_id: String, village_id: String
    ) {
        val context = AppController.instance!!
        if (NetworkStatus.checkNetworkStatus(context)) {
            val params: MutableMap<String, String?> =
                HashMap()
            if (po_id.trim() != "") {
                params["se_id"] = po_id
            }
            params["offset"] = "" + AppConstants.OFFSET
            params["limit"] = limit
            // District and taluka are sent under district_id_2 and taluka_2 without any empty
            // check.
            params["district_id_2"] = district_id
            params["taluka_2"] = taluka_id
            params["vendor_id"] = ACU.MySP.getSPString(AppController.instance!!, ACU.VENDOR_ID, "")

            mAsyncInteractor.validateCredentialsAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_SCHEME_LIST,
                AppConstants.URL.SCHEME_LIST.url,
                params as HashMap<String, String>
            )
        } else {

            // Unlike the other list requests, this one reports being offline and stops the
            // progress indicator.
            Utils.showToast(AppController.instance!!, "Please connect to internet")
            Utils.stopProgress(AppController.instance!!)
        }
    }


    /**
     * Requests the grievance list with an empty parameter map; when offline it shows a toast but
     * leaves any progress indicator running.
     */
    override fun getMyGrievance() {
        val context = AppController.instance!!
        if (NetworkStatus.checkNetworkStatus(context)) {
            val params: MutableMap<String, String?> =
                HashMap()

            mAsyncInteractor.validateCredentialsAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_MY_GRIEVANCE,
                AppConstants.URL.MY_GRIEVANCE.url,
                params as HashMap<String, String>
            )
        } else {
            Utils.showToast(AppController.instance!!, "Please connect to internet")

        }
    }


    /**
     * Submits a grievance resolution. All arguments are non-null, so param is already
     * HashMap<String, String> and needs no cast.
     */
    override fun submitGrievance(grievance_id: String, resolve_description: String, benf_name: String, benf_signature: String, se_signature : String, site_latlong: String, benf_id: String    ) {
        val mAppControllerContext = AppController.instance!!
        if (NetworkStatus.checkNetworkStatus(mAppControllerContext)) {

            try {
                val param = HashMap<String, String>()
                param["grievance_id"] = grievance_id
                param["resolve_description"] = resolve_description
                param["benf_name"] = benf_name
                // benf_signature is sent both as a text field and, below, as a file entry under
                // the same key.
                param["benf_signature"] = benf_signature
                param["site_latlong"] = site_latlong
                param["benf_id"] = benf_id
                val file =
                    HashMap<String, String>()
                // The engineer's signature is sent only as a file entry.
                file["se_signature"] = se_signature
                file["benf_signature"] = benf_signature


                mAsyncInteractor.validateCredentialsMultipartAsync(
                    this,
                    AppConstants.methodPost,
                    AppConstants.TAG_ID_SUBMIT_GRIEVANCE,
                    AppConstants.URL.SUBMIT_GRIEVANCE.url,
                    param,
                    file
                )
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                // Failures here are only printed, with no toast and no progress stop.
                e.printStackTrace()
            }


        } else {

            Utils.showToast(AppController.instance!!, "Please connect to internet")


        }
    }

    /**
     * Runs for each successful reply and picks the model and view callback from the tag id. An id
     * that matches no branch is ignored. Nothing here catches parsing errors, so they propagate to
     * the interactor that called in.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        if (pid == AppConstants.TAG_ID_SUBMIT_WORK) {
            // Gson returns null for an empty reply body, so the !! below then throws.
            mSubmitWorkModel = Gson().fromJson(responseJson, SubmitWorkModel::class.java)


            // A reply without result or status throws at the !!.
            val data: Result = mSubmitWorkModel.result!!
            val status = data.status!!

            // Only the exact, case-sensitive status "failed" counts as an error, and the same body
            // is then parsed again as ErrorModel. Any other status, including an unexpected one,
            // goes to the success callback.
            if (status.equals("failed")) {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mISubmitWorkView?.onSubmitWorkError(pid, mErrorModel)
            } else {
                mISubmitWorkView?.onSubmitWorkSuccess(pid, mSubmitWorkModel)
            }

        } else if (pid == AppConstants.TAG_ID_SUBMIT_UNLOAD) {
            // Same rule as submit work, using the unload models' own Result type.
            var mSubmitUnloadModel = Gson().fromJson(responseJson, SubmitUnloadModel::class.java)


            val data: com.eltevel.kusum_siteengineer.model.submit_unload_data.Result = mSubmitUnloadModel.result!!
            val status = data.status!!

            if (status.equals("failed")) {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mISubmitWorkView?.onSubmitUnloadError(pid, mErrorModel)
            } else {
                mISubmitWorkView?.onSubmitUnloadSuccess(pid, mSubmitUnloadModel!!)
            }
        }
        else if (pid == AppConstants.TAG_ID_SCHEME_LIST) {
            // List replies have no status check; any parseable body is passed on as a success.
            var mSchemeListModel = Gson().fromJson(responseJson, SchemeListModel::class.java)
            mISubmitWorkView?.onSchemeListSuccess(pid, mSchemeListModel!!)
        }
        else if (pid == AppConstants.TAG_ID_SCHEME_IDS) {
            // Scheme ids use the same SchemeListModel as the scheme list but go to a different
            // view callback, so the tag id alone keeps them apart.
            var mSchemeListModel = Gson().fromJson(responseJson, SchemeListModel::class.java)
            mISubmitWorkView?.onSchemeIdsSuccess(pid, mSchemeListModel!!)
        }
        else if (pid == AppConstants.TAG_ID_DISTRICT_VILLAGE_LIST) {

            // The village list is handed on as parsed; a null from an empty body throws at the !!.
            var mDistrictVillageListModel =
                Gson().fromJson(responseJson, DistrictVillageListModel::class.java)
            mISubmitWorkView?.onDistrictVillageListSuccess(pid, mDistrictVillageListModel!!)

        }
        else if (pid == AppConstants.TAG_ID_MY_GRIEVANCE) {
            // Grievance replies are passed straight to the view with no status check.
            var mMyGrievanceModel = Gson().fromJson(responseJson, MyGrievanceModel::class.java)
            mISubmitWorkView?.onMyGrievanceSuccess(pid, mMyGrievanceModel!!)
        }
        else if (pid == AppConstants.TAG_ID_SUBMIT_GRIEVANCE) {
            // A grievance submit is reported as a success whatever status it carries.
            var mSubmitGrievanceModel = Gson().fromJson(responseJson, com.eltevel.kusum_siteengineer.model.submit_grievance.SubmitGrievanceModel::class.java)
            mISubmitWorkView?.onSubmitGrievanceSuccess(pid, mSubmitGrievanceModel!!)
        }



    }

    /**
     * Runs for each failed request and parses the error text as ErrorModel for every tag id. Error
     * text that is not JSON makes Gson throw, and an id that matches no branch is ignored.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_SUBMIT_WORK) {
            // Overwrites the shared mErrorModel before the view is told, so the view receives this
            // reply's error.
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mISubmitWorkView?.onSubmitWorkError(pid, mErrorModel)
        } else if (pid == AppConstants.TAG_ID_SUBMIT_UNLOAD) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mISubmitWorkView?.onSubmitUnloadError(pid, mErrorModel)
        }
        else if (pid == AppConstants.TAG_ID_SCHEME_LIST) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mISubmitWorkView?.onSchemeListError(pid, mErrorModel)
        }
        else if (pid == AppConstants.TAG_ID_SCHEME_IDS) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mISubmitWorkView?.onSchemeIdsError(pid, mErrorModel)
        }
        else if (pid == AppConstants.TAG_ID_DISTRICT_VILLAGE_LIST) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mISubmitWorkView?.onDistrictVillageListError(pid, mErrorModel)
        }
        else if (pid == AppConstants.TAG_ID_MY_GRIEVANCE) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mISubmitWorkView?.onMyGrievanceError(pid, mErrorModel)
        }
        else if (pid == AppConstants.TAG_ID_SUBMIT_GRIEVANCE) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            // Grievance submit errors are reported only here, since onRequestCompletion never
            // treats its reply as a failure.
            mISubmitWorkView?.onSubmitGrievanceError(pid, mErrorModel)
        }

    }
}
