package dialog

/** Whether SongCoverState makes a new playlist or edits one. */
enum class CoverMode { CREATE, EDIT }
