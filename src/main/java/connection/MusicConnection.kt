package connection

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.task.ProgressTracker
import bus.EventBus
import com.lzx.starrysky.service.MusicService
import registry.EventSubscriber

/** An activity's connection to MusicService: once connected the activity gets the bus's messages and the progress ticks start. */
class MusicConnection(private val context: Context, mode: Int) : ServiceConnection {
    var service: MusicService? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = (binder as? MusicService.MusicBinder)?.service
        if (context is EventSubscriber) EventBus.getDefault().register(context)
        ProgressTracker.start()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}
