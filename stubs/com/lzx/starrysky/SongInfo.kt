// Stands in for StarrySky's SongInfo (com.lzx.starrysky), which no registry here serves: one song of
// the play list, handed between screens as a Parcelable.
package com.lzx.starrysky

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel carries only these seven fields, read back in the order written; StarrySky's own
 * SongInfo has more fields than this stub.
 */
class SongInfo() : Parcelable {
    var songId: String? = null
    var songUrl: String? = null
    var songName: String? = null
    var artist: String? = null
    var songCover: String? = null
    var duration: Long = 0
    var isDecode = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (s in arrayOf(songId, songUrl, songName, artist, songCover)) dest.writeString(s)
        dest.writeLong(duration)
        dest.writeInt(if (isDecode) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SongInfo> {
            override fun createFromParcel(p: Parcel) = SongInfo().apply {
                songId = p.readString()
                songUrl = p.readString()
                songName = p.readString()
                artist = p.readString()
                songCover = p.readString()
                duration = p.readLong()
                isDecode = p.readInt() == 1
            }

            override fun newArray(size: Int) = arrayOfNulls<SongInfo>(size)
        }
    }
}
