// Stands in for the analytics SDK's config request: posts to the address in the setting umeng.base (this
// machine) with the url's path, never to the url's host; results go to the local dispatch.
package wire.scheme

import android.content.Context
import dispatch.Sender
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

object UmengRequester {
    fun request(url: String, body: String): ByteArray? {
        val base = System.getProperty("umeng.base", "http://127.0.0.1:8765")
        val conn = URL(base + URL(url).path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write(body.toByteArray()) }
        if (conn.responseCode != HttpURLConnection.HTTP_OK) return null
        return conn.inputStream.use { it.readBytes() }.takeIf { it.isNotEmpty() }
    }

    fun deliver(context: Context, code: Int, handler: Any?, result: JSONObject?) = Sender.send(context, code, handler, result)
}
