/*
 * Shows the signed-in user's notifications as a list, fetched through a presenter that reports
 * back through this fragment's view callbacks. Creating the view inflates the binding, builds the
 * presenter with this fragment as its view and sends the first request. A pull-to-refresh sends
 * the same request again. A reply whose status is "success" gets a fresh adapter built from its
 * data; any other status, or an error callback, shows the server message as a long toast. Tapping
 * a row or the toolbar back arrow hides the keyboard and pops the back stack.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.NotificationAdapter
import com.eltevel.kusum_siteengineer.databinding.FragmentNotificationBinding
import com.eltevel.kusum_siteengineer.interfaces.notification.INotificationListPresenter
import com.eltevel.kusum_siteengineer.interfaces.notification.INotificationListView
import com.eltevel.kusum_siteengineer.interfaces.notification.NotificationListPresenterImpl
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.notification_list.Datum
import com.eltevel.kusum_siteengineer.model.notification_list.NotificationListModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard

/**
 * Serves as the presenter's view, as the toolbar's click listener and as the adapter's row-click
 * target, so all three kinds of result end up in this class.
 */
class NotificationFragment : Fragment(), View.OnClickListener, INotificationListView,
    NotificationAdapter.IOnClickListener {
    private lateinit var binding: FragmentNotificationBinding
    /**
     * Captured in initializeUI and null before then; used for toasts, the layout manager and the
     * preference read of the user id.
     */
    internal var mContext: Context? = null
    internal var TAG = "NotificationFragment"

    /**
     * The position is ignored, so every row behaves the same. It first posts the empty message 3
     * to the dashboard's shared handler, then leaves the screen the same way the back arrow does.
     * activity!! throws if the fragment is detached when the tap arrives.
     */
    override fun onClickView(position: Int) {
        MainDashboard.handlerRefresh.sendEmptyMessage(3)
        Utils.hideKeyboard(activity!!)
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null)
            fragmentManager?.popBackStack()
    }

    private var mINotificationListPresenter: INotificationListPresenter? = null
    private var mNotificationAdapter: NotificationAdapter? = null

    /**
     * Holds the data from the last successful reply, set alongside the adapter.
     */
    private var notiList: List<Datum>? = null

    companion object {
        fun newInstance() = NotificationFragment()
    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater, @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initializeUI, because every step there reads views
        // from it.
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.getRoot()
    }

    private fun initializeUI() {
        mContext = context
        // A new presenter is made on each view creation and holds this fragment, so its success
        // and error callbacks arrive here.
        mINotificationListPresenter = NotificationListPresenterImpl(this)

        if (binding!!.fragmentNotificationImgToolbarBack != null)
            binding!!.fragmentNotificationImgToolbarBack.setOnClickListener(this)
        if (binding!!.fragmentNotificationSrRefresh != null)
            binding!!.fragmentNotificationSrRefresh.setOnRefreshListener(
                OnRefreshListener {
                    // A swipe stops the spinner and asks for the list again; the presenter shows
                    // its own progress.
                    binding!!.fragmentNotificationSrRefresh.isRefreshing = false
                    mINotificationListPresenter!!.getNotificationList("", ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
                }
            )
        // The app keeps no store id, so it is sent empty with the signed-in user's id.
        mINotificationListPresenter!!.getNotificationList("", ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
    }

    /*
     * set Adapter for the notification recyclerview
     * @param data list of notifications
     * */
    private fun setAdapter(data: List<Datum>?) {
        // A new adapter replaces the old one on every successful reply, and it receives this
        // fragment so row taps reach onClickView.
        mNotificationAdapter = NotificationAdapter(this, data)
        if (binding!!.fragmentNotificationRv != null)
            binding!!.fragmentNotificationRv.setLayoutManager(LinearLayoutManager(mContext))
        if (binding!!.fragmentNotificationRv != null)
            binding!!.fragmentNotificationRv.setAdapter(mNotificationAdapter)
        mNotificationAdapter!!.notifyDataSetChanged()
    }

    override fun onClick(view: View) {
        @IdRes val id = view.id
        if (id == R.id.fragment_notification_img_toolbar_back) {
            Utils.hideKeyboard(activity!!)
            val fragmentManager = activity?.supportFragmentManager
            if (fragmentManager != null)
                fragmentManager?.popBackStack()
        }
    }

    override fun onNotificationListSuccess(
        pid: Int,
        mNotificationListModel: NotificationListModel
    ) {
        // The nullable equals is false when result or status is null, so a missing status takes
        // the toast branch just like "failed" does.
        if (mNotificationListModel.result?.status.equals("success")) {
            notiList = mNotificationListModel.result?.data
            setAdapter(mNotificationListModel.result?.data)
        } else {
            LTU.TOAST_L(mContext, mNotificationListModel.result?.msg)
        }
    }

    /**
     * The request id is not used; every error only surfaces the message from the error model.
     */
    override fun onNotificationListError(pid: Int, mErrorModel: ErrorModel) {
        LTU.TOAST_L(mContext, mErrorModel.result?.msg)
    }

    private val mList: ArrayList<String> = ArrayList()

}
