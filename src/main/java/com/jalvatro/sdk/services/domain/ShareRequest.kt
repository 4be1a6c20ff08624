/*
 * Wraps one album's share data as a CommonRequest.
 */
package com.jalvatro.sdk.services.domain

import com.jalvatro.sdk.services.domain.define.CommonRequest

data class ShareRequest (val album: ShareAlbumData): CommonRequest ()
