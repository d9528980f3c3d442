package callback

import listener.CreatePlaylistListener

/** The playlist popup in edit mode: its confirm renames, its delete removes the playlist. */
interface PlaylistEditCallback : CreatePlaylistListener {
    fun onPlaylistEdited(playlistName: String, newCoverUri: String?)

    fun onPlaylistDeleted()

    override fun createPlaylist(playlistName: String, coverPath: String?) = onPlaylistEdited(playlistName, coverPath)

    override fun onDismiss() {}
}
