/*
 * Shows the signed-in user's stored profile in editable fields, sends edits to a presenter, and
 * runs a pick, crop and upload flow for the profile picture. onCreateView inflates the binding,
 * then initUI fills the fields from shared preferences and creates the presenter that the click
 * handlers and callbacks rely on. The update button validates the email and mobile fields before
 * calling submitEditProfile, and onEditProfileSuccess writes the typed values back to preferences.
 * A new picture comes from the file picker (request 233) or a camera thumbnail (request 0), goes
 * through ImageCropActivity (request 4), and is then uploaded with updateProfilePic. arrPhotoPaths
 * carries the picker selection between launches, and onUpdateProfilePicSuccess stores the server's
 * picture value under USER_PROFILE.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.databinding.FragmentMyProfileBinding
import com.eltevel.kusum_siteengineer.interfaces.edit_profile.EditProfilePresenterImpl
import com.eltevel.kusum_siteengineer.interfaces.edit_profile.IEditProfilePresenter
import com.eltevel.kusum_siteengineer.interfaces.edit_profile.IEditProfileView
import com.eltevel.kusum_siteengineer.model.edit_profile.EditProfileModel
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.update_profile_pic.ProfilePicModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.VU
import com.eltevel.kusum_siteengineer.utils.image_crop.ImageCropActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard

import droidninja.filepicker.FilePickerBuilder

import java.io.ByteArrayOutputStream
import java.io.File

class MyProfileFragment : Fragment(), IEditProfileView, View.OnClickListener {
    /**
     * Assigned in onCreateView; initUI, onClick and every result handler read it, so none may run
     * before the view is inflated.
     */
    lateinit var binding:FragmentMyProfileBinding
    internal var llEdit: LinearLayout? = null
    /**
     * Set in initUI, not onAttach, so the many mContext!! calls below depend on onCreateView
     * having run first.
     */
    internal var mContext: Context? = null
    private var mIEditProfilePresenter: IEditProfilePresenter? = null
    /**
     * Path of the last cropped image, read back from preferences when the cropper returns; an
     * empty string means no path was stored.
     */
    private var croppedFilePath: String = ""
    internal var TAG = "MyProfileFragment"
    /**
     * Paths handed to the picker as its preselected files, so a reopened picker shows the earlier
     * choice; filled by the cropper result and by the picker's non-image branch.
     */
    private val arrPhotoPaths = java.util.ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        fun newInstance(): MyProfileFragment {

            return MyProfileFragment()
        }

        /**
         * Returns a fragment carrying an empty arguments Bundle.
         */
        fun newInstance(param1: String, param2: String): MyProfileFragment {
            val fragment = MyProfileFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMyProfileBinding.inflate(inflater,container,false)
        // Must run after inflate, because initUI writes into the binding's views.
        initUI()
       return binding.root
    }

    fun initUI() {
        mContext = getContext()
        // The presenter gets this fragment as its view, so its results arrive through the four
        // IEditProfileView callbacks below.
        mIEditProfilePresenter = EditProfilePresenterImpl(this)

        binding.fragmentMyProfileEdtEmail.setText(
            ACU.MySP.getSPString(
                mContext,
                ACU.USER_EMAIL,
                ""
            )
        )
        binding.fragmentMyProfileEdtLocation.setText(
            ACU.MySP.getSPString(
                mContext,
                ACU.ADDRESS,
                ""
            )
        )
        binding.fragmentMyProfileEdtMobile.setText(
            ACU.MySP.getSPString(
                mContext,
                ACU.MOBILE_NO,
                ""
            )
        )
        binding.fragmentMyProfileEdtFirstName.setText(
            ACU.MySP.getSPString(
                mContext,
                ACU.USER_NAME,
                ""
            )
        )


        // Shows whatever USER_PROFILE holds; onUpdateProfilePicSuccess overwrites that key, so the
        // next initUI loads the newer picture.
        Utils.loadImage(
            mContext!!,
            ACU.MySP.getSPString(
                mContext,
                ACU.USER_PROFILE,
                ""
            ),
            binding.fragmentMyProfileImgProfilePic
        ) //load profile pic first time

        binding.fragmentMyProfileImgToolbarBack.setOnClickListener(this)
        binding.fragmentMyProfileTxtUpdateProfile.setOnClickListener(this)
        binding.fragmentMyProfileLlEdit.setOnClickListener(this)
    }

    override fun onClick(v: View) {

        when (v.id) {

            R.id.fragment_my_profile_img_toolbar_back -> {

                Utils.hideKeyboard(mContext!!)

                // fragmentManager is null when the fragment is not attached, in which case the
                // back press does nothing beyond hiding the keyboard.
                if (fragmentManager != null)
                    fragmentManager!!.popBackStack()

            }
            R.id.fragment_my_profile_txt_update_profile -> {

                // The invalid-email toast is shown when VU.isEmailId returns true, and the phone
                // check works the same way, so the email check runs first and only one toast
                // appears per click.
                if (VU.isEmailId(binding.fragmentMyProfileEdtEmail)) {

                    LTU.TOAST_L(mContext, ACU.MSG.INVALID_EMAIL)
                } else if (VU.isPhoneNo(binding.fragmentMyProfileEdtMobile)) {


                    LTU.TOAST_L(mContext, "Invalid Mobile Number")
                } else {

                    LTU.LE(
                        "ELSE OF UPDATE BUTTON CLICK",
                        "BUTTON CLICKED"
                    )

                    // Arguments go in the order name, mobile, location, email, an empty string,
                    // then the stored USER_ID; the stored ID falls back to "" when the key is
                    // absent.
                    mIEditProfilePresenter!!.submitEditProfile(
                        binding.fragmentMyProfileEdtFirstName.text.toString(),
                        binding.fragmentMyProfileEdtMobile.text.toString(),
                        binding.fragmentMyProfileEdtLocation.text.toString(),
                        binding.fragmentMyProfileEdtEmail.text.toString(),
                        "",
                        ACU.MySP.getSPString(
                            mContext,
                            ACU.USER_ID,
                            ""
                        )
                    )


                }
            }

            R.id.fragment_my_profile_ll_edit -> {

                callImagePicker()
            }

        }

    }

    override fun onEditProfileSuccess(pid: Int, mEditProfileModel: EditProfileModel) {
        // The work is posted to the UI thread so view reads and toasts run there. Nothing is
        // posted if the fragment is no longer attached.
        activity?.runOnUiThread {

            try {

                // Only the exact, case-sensitive string "success" counts; a null result throws and
                // lands in the outer catch, which shows the same failure toast as a non-success
                // status.
                if (mEditProfileModel.result!!.status == "success") {


                    LTU.LE(
                        "EDIT PROFILE RESULT",
                        mEditProfileModel.result.toString() + ""
                    )
                    LTU.LE(
                        "INSIDE EDIT PROFILE SUCCESS", "INSIDE EDIT PROFILE SUCCESS"
                    )

                    LTU.LE("INSIDE EDIT PROFILE SUCCESS VALUE", "" + mContext!!.resources
                        .getString(R.string.str_msg_edit_profile_successfully))



                    try {
                        LTU.TOAST_L(
                            mContext, resources
                                .getString(R.string.str_msg_edit_profile_successfully)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Preferences get the text currently in the fields rather than values from the
                    // response, so initUI later shows exactly what the user submitted.
                    ACU.MySP.setSPString(
                        mContext, ACU.USER_NAME,
                        binding.fragmentMyProfileEdtFirstName?.text.toString() + ""
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.MOBILE_NO,
                        binding.fragmentMyProfileEdtMobile?.text.toString()
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.USER_EMAIL,
                        binding.fragmentMyProfileEdtEmail?.text.toString()
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.ADDRESS,
                        binding.fragmentMyProfileEdtLocation?.text.toString()
                    )


                    LTU.LE("PROFILE PIC VALUE", ACU.MySP.getSPString(
                        mContext,
                        ACU.USER_PROFILE, ""
                    ) + "")

                    // Sends what = 1 to the dashboard's handler after the new values are saved, so
                    // anything that handler reloads sees them.
                    MainDashboard.handlerRefresh.sendEmptyMessage(1)

                    Utils.hideKeyboard(mContext!!)

                    // Returns to the previous screen only after the preferences are written and
                    // the keyboard is hidden.
                    if (fragmentManager != null)
                        fragmentManager!!.popBackStack()


                } else {

                    LTU.TOAST_L(
                        mContext, "Could not update profile"
                    )

                }
            } catch (e: Exception) {

                LTU.TOAST_L(
                    mContext, "Could not update profile"
                )
                e.printStackTrace()

            }
        }
    }

    override fun onEditProfileError(pid: Int, mErrorModel: ErrorModel) {
        // Runs on whatever thread the presenter calls from; a null result throws inside the try
        // and is only printed, so no toast appears in that case.
        try {

            LTU.TOAST_L(mContext, mErrorModel.result!!.msg)

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }


    /* Handles results from the camera, the file picker and the image cropper */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LTU.LE(TAG, "code:" + requestCode + "," + resultCode)
        when (requestCode) {

            4 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // The cropped path comes from preferences under CROP_IMAGE_PATH rather than
                    // from the result Intent.
                    croppedFilePath = ACU.MySP.getSPString(mContext!!, ACU.CROP_IMAGE_PATH, "")


                    // decodeFile returns null for an empty or unreadable path, and that null
                    // bitmap is still passed to loadImage and the path to updateProfilePic.
                    val bitmap = BitmapFactory.decodeFile(croppedFilePath)

                    if (croppedFilePath != "")
                        arrPhotoPaths.add(croppedFilePath)

                    Utils.loadImage(
                        mContext,
                        bitmap,
                        binding.fragmentMyProfileImgProfilePic
                    )

                    mIEditProfilePresenter?.updateProfilePic(croppedFilePath)
                }
            }
            // Picker result: the chosen paths arrive in the SELECTED_PHOTOS string list extra, and
            // the branch reads it only for RESULT_OK.
            233 -> {
                var strSavedPath = ""
                when (resultCode) {

                    Activity.RESULT_OK -> {

                        val SelectedImg1 =
                            data!!.getStringArrayListExtra("SELECTED_PHOTOS")!!
                        // keeps the last selected path
                        for (i in SelectedImg1.indices) {
                            // With ["a.png", "b.jpg"] the loop leaves "b.jpg"; an empty list
                            // leaves "", which fails the extension test and takes the else branch.
                            strSavedPath = SelectedImg1[i]
                        }

                        LTU.LE(TAG, "sarrPhotoPaths: $arrPhotoPaths")
                        LTU.LE(
                            TAG,
                            "@strSavedPath:$strSavedPath"
                        )

                        // Case-sensitive substring tests: "/x/pic.JPG" matches, but "/x/pic.Png"
                        // or "/x/pic.Jpg" matches none and goes to the else branch without
                        // cropping.
                        if (strSavedPath.contains(".png") ||
                            strSavedPath.contains(".jpg") ||
                            strSavedPath.contains(".jpeg") ||
                            strSavedPath.contains(".JPG") ||
                            strSavedPath.contains(".JPEG")
                        ) {

                            LTU.LE(TAG, "@strSavedPath:in")
                            // open the selected image in the cropper
                            val `in` = Intent(mContext, ImageCropActivity::class.java)

                            `in`.data = Uri.fromFile(File(strSavedPath))
                            `in`.putExtra(
                                "is_add_text_onimage", "yes"
                            )

                            // Reuses request code 4, so the crop result comes back through the
                            // cropped-image branch above.
                            startActivityForResult(`in`, 4)
                        } else {

                            LTU.LE(TAG, "@strSavedPath:else")

                            // Replaces the stored selection with the whole returned list instead
                            // of appending to it.
                            arrPhotoPaths.clear()
                            arrPhotoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS")!!)
                        }


                    }
                    Activity.RESULT_CANCELED -> LTU.LE(
                        TAG,
                        "cancel cature"
                    )
                }
            }

            // Camera result: the image is read from the Intent's "data" extra as a Bitmap, which
            // fails if the Intent carries no extras.
            0 -> if (resultCode == Activity.RESULT_OK) {

                if (data != null) {

                    val extras = data.extras
                    val imageBitmap = extras!!.get("data") as Bitmap
                    // The thumbnail is first saved to the media store so the cropper can be given
                    // a Uri instead of a Bitmap.
                    val tempUri: Uri = getImageUri(mContext!!, imageBitmap)

                    val `in` = Intent(mContext, ImageCropActivity::class.java)

                    `in`.data = tempUri
                    // The camera path sends a 640 by 640 output size, while the picker path sends
                    // is_add_text_onimage instead; both return under code 4.
                    `in`.putExtra("outputX", 640)
                    `in`.putExtra("outputY", 640)

                    startActivityForResult(`in`, 4)

                }

            }

        }
    }

    fun getImageUri(context: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Saves the bitmap as a new media store image with the title "Title" and returns its
        // content Uri string, which is parsed below.
        val path = MediaStore.Images.Media.insertImage(
            context.contentResolver, inImage, "Title",
            null
        )
        return Uri.parse(path)
    }


    private fun callImagePicker() {
        try {

            // A single image may be chosen, with the camera offered inside the picker; the
            // selection returns to this fragment's onActivityResult.
            FilePickerBuilder.getInstance()
                .setMaxCount(1) //optional
                .setSelectedFiles(arrPhotoPaths) //optional
                .setActivityTheme(R.style.FilePickerTheme) //optional
                .enableVideoPicker(false) //optional
                .enableCameraSupport(true) //optional
                .showGifs(false) //optional
                .showFolderView(true) //optional
                .enableImagePicker(true) //optional
                .withOrientation(1) //optional
                .pickPhoto(this)

        } catch (e: Exception) {

            e.printStackTrace()
            // Any exception while building or launching the picker is reported to the user with
            // this toast instead of being rethrown.
            LTU.TOAST_L(mContext, "couldn't open your camera")

        }
    }

    override fun onUpdateProfilePicSuccess(pid: Int, mProfilePicModel: ProfilePicModel) {
        // Posted to the UI thread like the edit callback, and skipped entirely when the fragment
        // is detached.
        activity?.runOnUiThread {
            try {


                // On "success" the response's data value becomes the new USER_PROFILE; on any
                // other status the server message is shown, and the picture already displayed from
                // the crop stays in place.
                if (mProfilePicModel.result!!.status == "success") {
                    ACU.MySP.setSPString(
                        mContext, ACU.USER_PROFILE,
                        mProfilePicModel.result?.data
                    )

                    MainDashboard.handlerRefresh.sendEmptyMessage(1)


                } else {
                    LTU.TOAST_L(
                        mContext,
                        mProfilePicModel.result?.msg
                    )

                }
            } catch (e: Exception) {

                LTU.TOAST_L(
                    mContext, "Could not update profile picture"
                )
                e.printStackTrace()

            }
        }
    }

    override fun onUpdateProfilePicError(pid: Int, mErrorModel: ErrorModel) {
        // Like onEditProfileError, runs on the caller's thread, and a null result only prints the
        // exception without a toast.
        try {

            LTU.TOAST_L(mContext, mErrorModel.result!!.msg)

        } catch (e: Exception) {

            e.printStackTrace()
        }
    }


}
