/*
 * Shows a document or image, whose address arrives in the "url" argument, inside a WebView. Image
 * addresses are loaded directly, and any other address is wrapped in the Google Drive embedded
 * viewer. A progress dialog is shown before loading and is dismissed when a page finishes or the
 * main frame fails. Navigation stays inside the WebView. Back and skip pop the back stack; print
 * passes the raw address to TableGenerator and then pops.
 */
package com.eltevel.kusum_siteengineer.view.fragments

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.IdRes
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.databinding.FragmentViewPdfBinding
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.pdf_table.TableGenerator

class ViewPDFFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentViewPdfBinding
    internal var mContext: Context? = null
    internal var TAG = "ViewPDFFragment"
    /**
     * Raw address from the arguments. It is null when there are no arguments, and "0" when
     * arguments exist but the key is missing.
     */
    private var url: String? = null
    /**
     * The address actually loaded and reloaded by pull-to-refresh; it stays empty when url is
     * null.
     */
    private var urlMain: String = ""
    private var type: String? = null
    private var pDialog: ProgressDialog? = null

    companion object {
        fun newInstance() =
            ViewPDFFragment()
    }

    override fun onCreate(@Nullable savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = getArguments()
        if (args != null) {
            url = args.getString("url", "0")
        }
    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater, @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewPdfBinding.inflate(inflater, container, false)
        initializeUI()
        return binding.getRoot()
    }

    private fun initializeUI() {
        mContext = context

        when {
            url != null -> {
                when {
                    // A type such as "image/jpeg" matches, so the address is loaded as is. A null
                    // mime type compares unequal to true and falls through to the viewer.
                    Utils.extractMimeType(url!!)?.contains("image") == true -> {
                        urlMain = url!!;
                    }
                    else -> {
                        urlMain =
                            "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url!!)
                    }
                }

            }
        }

        if (binding!!.fragmentViewPdfImgToolbarBack != null)
            binding!!.fragmentViewPdfImgToolbarBack.setOnClickListener(this)
        if (binding!!.fragmentViewPdfTxtSkip != null)
            binding!!.fragmentViewPdfTxtSkip.setOnClickListener(this)
        if (binding!!.fragmentViewPdfTxtPrint != null)
            binding!!.fragmentViewPdfTxtPrint.setOnClickListener(this)
        if (binding!!.fragmentViewPdfSrRefresh != null)
            binding!!.fragmentViewPdfSrRefresh.setOnClickListener(this)
        if (binding!!.fragmentViewPdfTxtLoad != null)
            binding!!.fragmentViewPdfTxtLoad.setOnClickListener(this)

        // The dialog is shown before the WebView is set up and loaded, so it covers the whole
        // first load. It is cancelable, so the user can dismiss it early.
        pDialog = ProgressDialog(mContext)
        // Uses the title string resource when a context exists and no title otherwise.
        pDialog!!.setTitle((if (mContext != null) mContext?.getResources()?.getString(R.string.title_doc_view) else null) as CharSequence?)
        pDialog!!.setMessage("Loading...");
        pDialog!!.isIndeterminate = false;
        pDialog!!.setCancelable(true);
        pDialog!!.show();

        val webSettings = binding.fragmentViewPdfWebview.getSettings()
        webSettings.javaScriptEnabled = true
        // Overview mode together with a wide viewport fits the page to the screen width; the
        // built-in zoom controls then allow zooming in.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.domStorageEnabled = true
        webSettings.setLoadsImagesAutomatically(true)
        // Plain-http subresources are refused when the page is served over https.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        webSettings.setPluginState(WebSettings.PluginState.ON)

        // Clearing cache and history before the first load forces a fresh fetch and leaves no
        // earlier pages to go back to.
        binding.fragmentViewPdfWebview.clearCache(true)
        binding.fragmentViewPdfWebview.clearHistory()

        binding.fragmentViewPdfWebview.webViewClient = object : WebViewClient() {

            // Can fire more than once, for example after a redirect; dismissing an already closed
            // dialog again is harmless.
            override fun onPageFinished(webView: WebView, str: String) {
                if (pDialog != null) {
                    pDialog!!.dismiss()
                }
            }

            override fun onReceivedHttpError(
                webView: WebView?,
                webResourceRequest: WebResourceRequest?,
                webResourceResponse: WebResourceResponse?
            ) {
                // HTTP errors are only logged, so the dialog stays until a page finishes.
                LTU.LE(TAG, "http error::" + webResourceResponse?.getMimeType())
                LTU.LE(TAG, "http error::" + webResourceResponse)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                LTU.LE(TAG, "error::" + error)
                // The page is not loaded again from here. The user can pull to refresh.
                if (request?.isForMainFrame == true) {
                    pDialog?.dismiss()
                }
            }

            override fun onPageStarted(webView: WebView?, str: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, str, bitmap)
                LTU.LE(TAG, "onPageStarted::" + str)
                // The load prompt is hidden as soon as any page begins loading.
                binding.fragmentViewPdfTxtLoad.setVisibility(View.GONE)
            }

            override fun shouldOverrideUrlLoading(webView: WebView, str: String): Boolean {
                LTU.LE(TAG, "onPageStarted:AAA:" + str)
                // Loading the address here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                webView.loadUrl(str)
                return true
            }
        }


        binding.fragmentViewPdfWebview.loadUrl(urlMain)

        // Set up the refresh listener
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Reload the page when the pull-to-refresh gesture is detected
            Handler(Looper.getMainLooper()).postDelayed({
                // Stop the refresh animation
                binding.swipeRefreshLayout.isRefreshing = false;
                // Reload the web page
                binding.fragmentViewPdfWebview.loadUrl(urlMain)
            }, 2000) // 2 s delay before reloading
        }

    }

    override fun onClick(view: View) {
        @IdRes val id = view.id
        if (id == R.id.fragment_view_pdf_img_toolbar_back) {
            if (getFragmentManager() != null) {
                getFragmentManager()!!.popBackStack()
            }
        } else if (id == R.id.fragment_view_pdf_txt_print) {
            try {
                // Printing uses the raw url, not the viewer address. If it throws, the trace is
                // printed and the screen stays open.
                TableGenerator().printPaperURL(mContext, url)
                if (getFragmentManager() != null) {
                    getFragmentManager()!!.popBackStack()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (id == R.id.fragment_view_pdf_txt_skip) {
            if (getFragmentManager() != null) {
                getFragmentManager()!!.popBackStack()
            }
        } else if (id == R.id.fragment_view_pdf_sr_refresh) {
            // These two views only show a toast; the real reload comes from the swipe listener on
            // swipeRefreshLayout.
            LTU.TOAST_L(mContext, "refresh")
        } else if (id == R.id.fragment_view_pdf_txt_load) {
            LTU.TOAST_L(mContext, "drefresh")
        }
    }
}
