/*
 * Shows a dialog for assigning panel ids to the site in `site_id`, backed by the local `panel_ids`
 * table read through SugarRecord. The lower grid lists panels with isused='0', 100 at a time;
 * typing filters it after a short pause, and scrolling to the bottom appends the next page.
 * Tapping a panel marks it used for the site, and chips at the top list the site's used panels;
 * closing a chip marks that panel unused again. After either change, a refresh message goes to
 * UnloadingPumpUpdatedFragment or SurveyReportUpdatedFragment, depending on `isUnload`. Scanning a
 * barcode fills the search box, which runs the same search.
 */
package com.eltevel.kusum_siteengineer.view.dialog

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.chip.Chip
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.SearchPanelAdapter
import com.eltevel.kusum_siteengineer.databinding.FragmentSampleDialogBinding
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_siteengineer.view.fragments.SurveyReportUpdatedFragment
import com.eltevel.kusum_siteengineer.view.fragments.UnloadingPumpUpdatedFragment
import com.orm.SugarRecord
import java.util.Locale

/**
 * `site_id` is the siteid value written into and matched against `panel_ids`. `isUnload` picks
 * which fragment's static `handlerRefresh` is notified after a panel is assigned or released.
 */
class DialogFilter (var site_id: String?, var isUnload: Boolean) : DialogFragment(), SearchPanelAdapter.IOnClickListener {

    lateinit var binding: FragmentSampleDialogBinding
    var mContext: Context? = null

    var mSearchPanelAdapter: SearchPanelAdapter? = null
    /**
     * Counts the chips built by the last `setChipsetGroup` call; it is reset to 0 there on every
     * rebuild.
     */
    var noOfPanels: Int = 0

    /**
     * Row offset for the unused-panel query. It starts at 0, grows by `limit` for each page loaded
     * on scroll, and goes back to 0 on each new search.
     */
    var offset = 0
    var arrayPanelDatum : MutableList<PannelDatum> = mutableListOf()
    /**
     * Holds the ids shown in the grid. Paging appends to this list, and each search replaces it
     * with a fresh one.
     */
    var arrayPanelStrList : MutableList<String> = mutableListOf()

    /**
     * These two lists are kept parallel: index i in each refers to the same used panel, so a
     * chip's removal deletes the same index from both.
     */
    var arrayPanelDatumChipset : MutableList<PannelDatum> = mutableListOf()
    var arrayPanelStrListChipset : MutableList<String> = mutableListOf()

    val limit = 100

    /**
     * Runs on the main looper, so the delayed search runs on the UI thread and can touch views
     * directly.
     */
    var handler : Handler = Handler(Looper.getMainLooper())

    /**
     * When the "notAlertDialog" argument is true, the default Dialog is used. Otherwise a fixed
     * alert is built whose Ok and Cancel buttons both just dismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (arguments != null && requireArguments().getBoolean("notAlertDialog")) {
            return super.onCreateDialog(savedInstanceState)
        } else {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("Alert Dialog")
            builder.setMessage("Alert Dialog inside DialogFragment")
            builder.setPositiveButton("Ok") { dialog, which ->
                dismiss()
            }.setNegativeButton("Cancel") { dialog, which ->
                dismiss()
            }
            return builder.create()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSampleDialogBinding.inflate(inflater, container, false)
        mContext = requireContext()

        try {
            arrayPanelDatum = mutableListOf()
            // This is the first page: with `offset` 0 and `limit` 100, it loads unused rows 0–99.
            // If nothing is found, no adapter is set here.
            arrayPanelDatum = SugarRecord.findWithQuery(PannelDatum::class.java, "SELECT * FROM panel_ids where isused='0' LIMIT ${offset},${limit}")
            if (arrayPanelDatum.size > 0) {
                for (i in 0..arrayPanelDatum.size-1) {
                    arrayPanelStrList.add("${arrayPanelDatum[i].panel_id}")
                }
            }
            if (arrayPanelStrList.size > 0) {
                setPanelListAdapter(arrayPanelStrList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Debounce: only the last change within 50 ms triggers a search
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    // A new search always restarts paging. For example, after two scroll pages
                    // `offset` is 200, and it drops back to 0 here.
                    offset=0
                    try {
                        arrayPanelDatum = mutableListOf()
                        arrayPanelStrList = mutableListOf()
                        // The typed text is lowercased and wrapped in % wildcards, then bound as
                        // the single `?` parameter. The offset and limit are placed directly into
                        // the SQL text.
                        arrayPanelDatum = SugarRecord.findWithQuery(PannelDatum::class.java, "SELECT * FROM panel_ids where isused='0' and PANELID LIKE (?) LIMIT ${offset},${limit}", "%${s.toString().lowercase(Locale.ROOT)}%")
                        Log.e("SizeList==","${arrayPanelDatum.size}")
                        if (arrayPanelDatum.size > 0) {
                            for (i in 0..arrayPanelDatum.size-1) {
                                arrayPanelStrList.add("${arrayPanelDatum[i].panel_id}")
                            }
                            if (arrayPanelStrList.size > 0) {
                                setPanelListAdapter(arrayPanelStrList)
                            }
                        } else {
                            // An empty result still goes to the adapter, so the grid is hidden
                            // instead of keeping stale ids.
                            setPanelListAdapter(arrayPanelStrList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 50)
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        // Load the next page of panels once the list is scrolled to the bottom
        binding.nestedScrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                // This runs when the scroll reaches the bottom. For example, with a child height
                // of 2400 and a viewport of 800, it fires at scrollY 1600. The next query then
                // uses LIMIT 100,100, and its ids are appended, so earlier pages stay in the grid.
                offset+=limit
                try {
                    val strSearch = binding.editTextSearch.text.toString()
                    // This reuses the current search text so that the next page continues the same
                    // filter. With an empty box, it pages through all unused panels.
                    arrayPanelDatum = if (strSearch.isEmpty()) {
                        SugarRecord.findWithQuery(PannelDatum::class.java, "SELECT * FROM panel_ids where isused='0' LIMIT ${offset},${limit}")
                    } else {
                        SugarRecord.findWithQuery(PannelDatum::class.java, "SELECT * FROM panel_ids where isused='0' and PANELID LIKE (?) LIMIT ${offset},${limit}", "%${strSearch.lowercase(Locale.ROOT)}%")
                    }
                    if (arrayPanelDatum.size > 0) {
                        for (i in 0..arrayPanelDatum.size-1) {
                            arrayPanelStrList.add("${arrayPanelDatum[i].panel_id}")
                        }
                    }
                    if (arrayPanelStrList.size > 0) {
                        setPanelListAdapter(arrayPanelStrList)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `btGallery` is looked up but never given a listener here.
        val btGallery = view.findViewById<Button>(R.id.btnDone)
        val imageView = view.findViewById<ImageView>(R.id.scanImageView)

        val btnBack = view.findViewById<ImageView>(R.id.fragment_unloading_panel_id_img_toolbar_back)
        btnBack.setOnClickListener {
            requireFragmentManager().popBackStack()
        }

        imageView.setOnClickListener {
            // Request code 101 is matched in `onActivityResult` to take the scanned value.
            startActivityForResult(Intent(mContext!!, ZxingBarcodeScannerActivity::class.java), 101)
        }
        // Chips are built only here, after the binding exists, because `setChipsetGroup` writes
        // into `binding.chipGroup`.
        setChipsetGroup()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "fullScreen" argument must be read before the dialog is created, since `setStyle`
        // only affects dialogs created afterwards.
        if (arguments != null && requireArguments().getBoolean("fullScreen")) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        }
    }

    /**
     * Rebuilds the chip row from the database instead of editing it in place. It clears all chips
     * and both chip lists, then adds one closable chip for each row with isused='1' and this
     * `site_id`.
     */
    fun setChipsetGroup() {
        try {
            binding.chipGroup.removeAllViews()
            noOfPanels = 0
            arrayPanelStrListChipset = mutableListOf()
            arrayPanelDatumChipset = mutableListOf()
            val strDbPanels = SugarRecord.findWithQuery(PannelDatum::class.java, "SELECT * FROM panel_ids where isused='1' and siteid=?", "${site_id}")
            arrayPanelDatumChipset = strDbPanels
            if (strDbPanels.size > 0) {
                for (i in 0..arrayPanelDatumChipset.size-1) {
                    // Each chip's close listener captures its own `strItem`, and that value is
                    // used as the panelid in the update.
                    val strItem = "${arrayPanelDatumChipset[i].panel_id}"
                    arrayPanelStrListChipset.add("${arrayPanelDatumChipset[i].panel_id}")
                    noOfPanels++
                    val chip = Chip(mContext!!)
                    chip.text = "${arrayPanelDatumChipset[i].panel_id}"
                    chip.isCloseIconEnabled = true
                    chip.setChipIconTintResource(R.color.colorAccent)
                    chip.isClickable = true
                    chip.isCheckable = false
                    binding.chipGroup.addView(chip)
                    // The listener finds the chip's position by comparing its text with each
                    // `panel_id`, then removes that index from both parallel lists. It then resets
                    // the row's isused to '0' and removes only this chip, without rebuilding the
                    // group.
                    chip.setOnCloseIconClickListener { view ->
                        val i = arrayPanelDatumChipset.size
                        var indexPos = 0
                        if (i >=0 ) {
                            for (index in 0..i) {
                                try {
                                    if (chip.text.equals(arrayPanelDatumChipset[index].panel_id)) {
                                        indexPos = index
                                        break
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }
                        arrayPanelDatumChipset.removeAt(indexPos)
                        arrayPanelStrListChipset.removeAt(indexPos)
                        // The UPDATE statement is run through `findWithQuery`; its returned list
                        // is not used.
                        SugarRecord.findWithQuery(PannelDatum::class.java, "update panel_ids set isused='0',siteid=? where panelid=?", "${site_id}", strItem)
                        binding.chipGroup.removeView(chip)

                        if(isUnload) {
                            try {
                                UnloadingPumpUpdatedFragment.handlerRefresh.sendEmptyMessage(1)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                SurveyReportUpdatedFragment.handlerRefresh.sendEmptyMessage(1)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both branches create a new adapter over the given list, set in a 3-column vertical staggered
     * grid. They differ only in visibility: the grid is shown for a non-empty list and hidden for
     * an empty one.
     */
    private fun setPanelListAdapter(arrayPanels: List<String>) {
        if (arrayPanels.size > 0) {
            binding.fragmentSearchPanelId!!.visibility = View.VISIBLE
            mSearchPanelAdapter =
                SearchPanelAdapter(this, arrayPanels, arrayPanels)
            binding.fragmentSearchPanelId?.layoutManager =
                StaggeredGridLayoutManager(
                    3,
                    LinearLayout.VERTICAL
                )
            binding.fragmentSearchPanelId?.adapter = mSearchPanelAdapter
            mSearchPanelAdapter!!.notifyDataSetChanged()
        } else {
            binding.fragmentSearchPanelId?.visibility = View.GONE
            mSearchPanelAdapter =
                SearchPanelAdapter(this, arrayPanels, arrayPanels)
            binding.fragmentSearchPanelId?.layoutManager =
                StaggeredGridLayoutManager(
                    3,
                    LinearLayout.VERTICAL
                )
            binding.fragmentSearchPanelId?.adapter = mSearchPanelAdapter
            mSearchPanelAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * `jsonlist[position]` is the tapped panel id. It is marked used for this site, and then
     * `setChipsetGroup` reloads the chips from the table so the new panel shows up at once. The
     * search grid is not re-queried here.
     */
    override fun onPanelClickView(
        jsonlist: List<String>,
        position: Int
    ) {
        val strItem = "${jsonlist[position]}"
        SugarRecord.findWithQuery(PannelDatum::class.java, "update panel_ids set isused='1',siteid=? where panelid=?", "${site_id}", strItem)
        setChipsetGroup()

        if(isUnload) {
            try {
                UnloadingPumpUpdatedFragment.handlerRefresh.sendEmptyMessage(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                SurveyReportUpdatedFragment.handlerRefresh.sendEmptyMessage(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Setting the scanned "status" text into the search box triggers the TextWatcher, so the scan
     * result runs as a search after the 50 ms delay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == RESULT_OK) {
            val bundle = data!!.extras
            val status = bundle?.getString("status")
            binding.editTextSearch?.setText(""+status)
        }
    }

}
