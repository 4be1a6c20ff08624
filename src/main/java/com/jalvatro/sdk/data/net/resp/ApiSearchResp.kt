/*
 * Search results with separate user and article lists; the snake_case property names match the
 * JSON keys, so the nested classes need no SerializedName.
 */
package com.jalvatro.sdk.data.net.resp

class ApiSearchResp(val users: List<User>, val articles: List<Article>) : ApiResp() {

    inner class Article {
        var id = -1L
        var title: String? = null
        var cover_url: String? = null
        var share_uuid: String? = null
    }

    inner class User {
        var id = -1L
        var name: String? = null
        var avatar: String? = null
        var followed_by_current_user = false
        var is_login_user = false
    }

}
