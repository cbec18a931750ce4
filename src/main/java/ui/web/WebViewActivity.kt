/*
 * Hosts one WebView inside a Compose page and loads the URL passed in the PARAM_URL intent extra.
 * start() stores the URL in that extra, and init() builds and configures the WebView before
 * calling setContent, so the view already exists when BaseWebViewPage embeds it through
 * AndroidView. The WebViewClient sets loadingState when a page starts and finishes, and
 * BaseWebViewPage receives that state. Links with the jigsawitall: scheme go to other activities
 * through ACTION_VIEW and close this screen. onDestroy destroys the view and drops the reference.
 */
package ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.BaseWebViewPage
import base.BaseActivity
import java.lang.ref.SoftReference

class WebViewActivity : BaseActivity() {

    companion object {
        /**
         * A null url is stored as is; the activity still opens but loads nothing, because
         * setupWebView calls loadUrl only when the extra is non-null.
         */
        fun start(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("PARAM_URL", url)
            context.startActivity(intent)
        }
    }

    /**
     * Set only in setupWebView and cleared in onDestroy; every use goes through get(), so a
     * missing view makes that step a no-op.
     */
    private var webViewRef: SoftReference<WebView>? = null
    /**
     * The extra is read on first access, which happens inside setupWebView.
     */
    private val url by lazy { intent.getStringExtra("PARAM_URL") }
    /**
     * Starts false; the WebViewClient sets it to true in onPageStarted and back to false in
     * onPageFinished.
     */
    private val loadingState: MutableState<Boolean> by lazy { mutableStateOf(false) }

    override fun init() {
        // This must run before setContent, or the content lambda finds no WebView and shows
        // nothing.
        setupWebView()
        setContent {
            BaseWebViewPage(loadingState, { finish() }) {
                // 避免 WebViewRef 不存在时报错
                webViewRef?.get()?.let { wv ->
                    AndroidView(
                        factory = { wv },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }

    /**
     * The WebView is destroyed only after super.onDestroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        webViewRef?.get()?.destroy() // 防止mmp 内存泄漏的问题
        webViewRef?.clear()
        webViewRef = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webViewRef = SoftReference(WebView(this))
        webViewRef?.get()?.let { wv ->
            with(wv.settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                useWideViewPort = true
                // Every load goes to the network instead of the HTTP cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                loadWithOverviewMode = true
                mediaPlaybackRequiresUserGesture = false
                blockNetworkImage = false
            }

            wv.setOnKeyListener { v, keyCode, event ->
                // 检查是否是返回键并且 WebView 可以返回上一页
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
                    wv.goBack() // 返回上一页
                    return@setOnKeyListener true
                }
                false
            }

            // 添加自定义的WebViewClient来拦截URL加载
            wv.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    loadingState.value = false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    loadingState.value = true
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val backToApp = request?.url?.toString()?.startsWith("jigsawitall:") == true
                    if (backToApp) {
                        // 拦截并处理自定义的URL（例如跳转到应用中的特定页面）
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = request?.url
                        }
                        startActivity(intent)
                        finish()
                        return true // 避免WebView加载该URL
                    }
                    // Links other than jigsawitall: stay inside this WebView.
                    return super.shouldOverrideUrlLoading(view, request) // 允许WebView加载其他URL
                }
            }


            // 加载网页URL
            url?.let { wv.loadUrl(it) }

            wv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
