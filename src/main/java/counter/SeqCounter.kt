package counter

import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

/** A stored sequence number: each get adds step to the number under key and returns it. */
object SeqCounter {
    fun get(step: Int, key: String): Int {
        val next = BaseModuleSpUtils.getInstance().getInt(key, 0) + step
        BaseModuleSpUtils.getInstance().putInt(key, next)
        return next
    }
}
