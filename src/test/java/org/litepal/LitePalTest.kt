package org.litepal

import com.calrefen.qqdtbfq.bean.Song
import com.calrefen.qqdtbfq.bean.SongListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LitePalTest {
    @Before
    fun open() = LitePal.initialize(RuntimeEnvironment.getApplication())

    private fun song(list: SongListBean, title: String) =
        Song().apply { this.title = title; artist = "a'b"; uri = "u"; songlistbean_id = list.id }.save()

    @Test
    fun playlistRowsByForeignKey() {
        val local = SongListBean(name = "本地音乐", isLocal = true).apply { save() }
        val mine = SongListBean(name = "mine").apply { save() }
        song(local, "x"); song(local, "y"); song(mine, "x")

        assertEquals(listOf(local.id), LitePal.where("isLocal = ?", "1").find(SongListBean::class.java).map { it.id })
        assertEquals(1, LitePal.where("songlistbean_id = ? and title = ? and artist = ? and uri = ?",
            local.id.toString(), "x", "a'b", "u").count(Song::class.java))
        assertEquals(2, LitePal.find(SongListBean::class.java, local.id).songs!!.size)

        LitePal.deleteAll(Song::class.java, "songlistbean_id = ?", local.id.toString())
        assertEquals(1, LitePal.delete(SongListBean::class.java, local.id))
        assertNull(LitePal.find(SongListBean::class.java, local.id))
        assertEquals(1, LitePal.count(Song::class.java))
    }

    @Test
    fun savedRowUpdatesInPlace() {
        val id = SongListBean(name = "a").apply { save() }.id
        LitePal.find(SongListBean::class.java, id).apply { name = "b" }.save()
        assertEquals(listOf("b"), LitePal.findAll(SongListBean::class.java).map { it.name })
    }
}
