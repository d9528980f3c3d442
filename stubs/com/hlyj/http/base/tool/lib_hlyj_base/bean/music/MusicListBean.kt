// Stands in for MusicListBean of the maker's server library (lib_hlyj_base): one song of a music
// list as the server sends it, stored with LitePal.
package com.hlyj.http.base.tool.lib_hlyj_base.bean.music

import org.litepal.crud.LitePalSupport

class MusicListBean : LitePalSupport() {
    var id = 0
    var name: String? = null
    var alias: String? = null
    var author: String? = null
    var imageUrl: String? = null
    var songUrl: String? = null
    var category: String? = null
}
