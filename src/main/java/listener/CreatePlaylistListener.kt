package listener

/** What the playlist popup (dialog.SongCoverState) asks of its host. */
interface CreatePlaylistListener {
    fun pickImage()

    fun createPlaylist(playlistName: String, coverPath: String?)

    fun onDismiss()
}
