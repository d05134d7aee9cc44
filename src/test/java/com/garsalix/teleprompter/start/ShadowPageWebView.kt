/*
 * Gives a WebView that Robolectric runs a page it can render. loadUrl fetches the page on a
 * background thread and posts the result to the main looper. There, show takes the title and block
 * text and fires the chrome and client callbacks. A test must idle the main looper after loadUrl
 * before the title, content height or picture reflect the page. Both getContentHeight and
 * capturePicture use one cached StaticLayout.
 */
package com.garsalix.teleprompter.start

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.net.URL

/**
 * Stands in for the web engine a device has and Robolectric lacks: loadUrl fetches the page (from
 * the local server, as the code's hosts resolve there) on a thread, then reports the title and the
 * finished load to the page's clients, and capturePicture records the page's text (title, then the
 * body's text, a block a line) at the view's width and the page's height.
 */
@Implements(WebView::class)
class ShadowPageWebView : ShadowWebView() {

    /**
     * This is null when the page has no title tag, and getTitle then falls back to the shadow's
     * own title.
     */
    private var pageTitle: String? = null
    /**
     * Caches the layout for one width. show clears it so the next use rebuilds it from the new
     * page.
     */
    private var layout: StaticLayout? = null
    private var body = ""

    private val web get() = realView as WebView
    private val density get() = web.resources.displayMetrics.density

    @Implementation
    override fun loadUrl(url: String) {
        // super keeps ShadowWebView's record of the URL. getContentHeight checks it, so it is
        // non-null even before the fetch returns.
        super.loadUrl(url)
        val main = Handler(Looper.getMainLooper())
        Thread {
            // A failed fetch becomes a page of its own: its title is the exception's class name
            // and its body is the message. The load therefore still finishes and the callbacks
            // still fire.
            val html = runCatching { URL(url).openStream().use { String(it.readBytes(), Charsets.UTF_8) } }
                .getOrElse { "<title>${it.javaClass.simpleName}</title>${it.message}" }
            main.post { show(url, html) }
        }.start()
    }

    private fun show(url: String, html: String) {
        pageTitle = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
            .find(html)?.groupValues?.get(1)?.let { decode(it).trim() }
        body = textOf(html)
        layout = null
        // The callbacks fire in this order: progress reaches 100, then the title arrives, then the
        // page is finished.
        webChromeClient?.onProgressChanged(web, 100)
        pageTitle?.let { webChromeClient?.onReceivedTitle(web, it) }
        webViewClient?.onPageFinished(web, url)
    }

    private fun textOf(html: String): String {
        // The \1 backreference makes each closing tag match its opening tag. Dropping head keeps
        // the title out of the body.
        var s = html.replace(Regex("(?is)<(script|style|head)[^>]*>.*?</\\1>"), "")
        s = s.replace(Regex("(?i)<br\\s*/?>|</(p|div|h[1-6]|li|tr|section|article|header|footer)>"), "\n")
        s = s.replace(Regex("<[^>]*>"), "")
        // Each line has its runs of whitespace collapsed and empty lines are dropped. For example,
        // "<p>a  b</p><p> </p>" gives "a b".
        return decode(s).lines().map { it.replace(Regex("\\s+"), " ").trim() }.filter { it.isNotEmpty() }.joinToString("\n")
    }

    /**
     * &amp; is replaced last, so "&amp;lt;" becomes the literal "&lt;", not "<". Decimal
     * references go through toChars: "&#65;" gives "A".
     */
    private fun decode(s: String) = s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
        .replace("&quot;", "\"").replace("&#39;", "'")
        .replace(Regex("&#(\\d+);")) { String(Character.toChars(it.groupValues[1].toInt())) }.replace("&amp;", "&")

    /**
     * Before layout the view's width is 0, so the screen width is used instead.
     */
    private fun pageWidth() = if (web.width > 0) web.width else web.resources.displayMetrics.widthPixels

    private fun layout(): StaticLayout {
        // Leaves a 16dp margin on each side. The width is held at 1 or more when it is built,
        // since StaticLayout needs a positive width.
        val width = pageWidth() - (32 * density).toInt()
        layout?.takeIf { it.width == width }?.let { return it }
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { textSize = 16 * density; color = Color.BLACK }
        val text = listOfNotNull(pageTitle, body).joinToString("\n\n")
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(1))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(4 * density, 1f).build().also { layout = it }
    }

    private fun pageHeight() = layout().height + (32 * density).toInt()

    private fun drawPage(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        canvas.save()
        canvas.translate(16 * density, 16 * density)
        layout().draw(canvas)
        canvas.restore()
    }

    @Implementation
    protected fun getContentHeight(): Int = if (lastLoadedUrl == null) 0 else (pageHeight() / density).toInt()

    @Implementation
    protected fun capturePicture(): Picture {
        val picture = Picture()
        // The recording covers the whole page height, not only the part the view shows.
        drawPage(picture.beginRecording(pageWidth(), pageHeight()))
        picture.endRecording()
        return picture
    }

    @Implementation
    override fun getTitle(): String? = pageTitle ?: super.getTitle()
}
