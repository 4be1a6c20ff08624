package com.jalvatro.sdk

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.raizlabs.android.dbflow.sql.language.Select
import com.jalvatro.sdk.database.ORMAlbum
import com.jalvatro.sdk.database.ORMAlbum_Table
import com.jalvatro.sdk.ext.type
import com.jalvatro.sdk.loader.BackgroundLoader
import com.jalvatro.sdk.loader.PrintInfoLoader
import com.jalvatro.sdk.loader.ThemeLoader
import com.jalvatro.sdk.model.Album
import com.jalvatro.sdk.model.Content
import com.jalvatro.sdk.model.ContentTypeAdapter
import com.jalvatro.sdk.model.Page
import com.jalvatro.sdk.services.domain.ShoppingCartItem

/**
 *
 * This class is the manager of all albums.
 */

class AlbumManager private constructor() {

    companion object {
        val instance = AlbumManager()

        /** Kotlin callers write getInstance(); Java callers reach instance as Companion.getInstance(). */
        @JvmName("instanceOf")
        fun getInstance() = instance

        /**
         * Shared Gson that serializes Content through ContentTypeAdapter; the shopping cart item
         * content is written with it, so readers of that JSON need the same adapter.
         */
        val gson: Gson =
            GsonBuilder().registerTypeAdapter(Content::class.java, ContentTypeAdapter()).create()
    }

    //Album that are in edit or complete
    private val savedAlbums = ArrayList<Album>()

    //whether the stored albums have been read into savedAlbums
    private var albumsLoaded = false

    //to distinguish the current on modifying album
    var currentAlbum: Album? = null
        private set

    /**
     * @return all albums in memory cache and database
     */
    fun retrieveAllAlbums(): List<Album> {
        // The first call triggers a database load; later calls use the memory cache.
        if (!albumsLoaded) {
            loadAllAlbum()
        }
        // Returns the live cache list itself, so later saves and deletes show up in what callers
        // hold.
        return savedAlbums
    }

    /**
     * @param albumId the id of an album
     * @return the corresponding album
     */
    fun getAlbumBy(albumId: String): Album? {
        // albumId must be a decimal number; toLong throws NumberFormatException otherwise. This
        // always reads the database and bypasses the memory cache.
        val ormAlbum = Select().from(ORMAlbum::class.java)
                .where(ORMAlbum_Table.id.eq(albumId.toLong()))
                .querySingle()

        return ormAlbum?.retrieveAlbum()
    }

    /**
     * Provides theme and serverId to create a album
     * and then set it as the current one
     *
     * @param themeId the theme you want for you album
     * @param serverId the id of the print info of the album
     */
    fun initCurrentAlbum(themeId: Long, serverId: Long) {
        val theme = ThemeLoader.getTheme(themeId)
        val album = Album(theme)

        // Set before print info and backgrounds are filled in, so the album is current even if a
        // loader below throws.
        currentAlbum = album

        val printInfo = PrintInfoLoader.getPrintInfo(serverId)
        album.printInfo = printInfo

        album.backgrounds.clear()
        // Background set 1 replaces whatever the Album constructor put in backgrounds.
        album.backgrounds.addAll(BackgroundLoader.getBackground(1))

        album.setDate()
        album.setDateAsName()
    }

    /**
     * Set the current album with the specified id
     * If not in memory, it will load from sqlite database
     */
    fun setCurrentAlbum(albumId: String) {
        if (!albumsLoaded) loadAllAlbum()

        try {
            // single throws on zero or several matches; both are caught, leaving the previous
            // currentAlbum unchanged.
            currentAlbum = savedAlbums.single { album -> album.id == albumId }
        } catch (e: Exception) {
            SDKLogger.e("There are many $albumId album")
        }

        logStatus()
    }

    /**
     * Output the content of memory cache and database
     */
    internal fun logStatus() {
        SDKLogger.i("-------Album Status------")
        // Requires every cached album to have a product; a null product throws here.
        savedAlbums.forEach { album ->
            SDKLogger.i("Album(${album.id}) " +
                    "product(${album.product!!.name})${(if (album.id == currentAlbum?.id) "*" else "")}")
        }

        SDKLogger.i("-------ORM Album Status--")
        val ormAlbumList: List<ORMAlbum> = Select()
                .from(ORMAlbum::class.java)
                .queryList()
        for (ormAlbum in ormAlbumList) {
            SDKLogger.i("ORMAlbum(${ormAlbum.id}) -> album(${ormAlbum.retrieveAlbum().id})")
        }
        SDKLogger.i("-------------------------")
    }

    /**
     * Save an album to memory cache and database
     */
    fun saveAlbum(album: Album) {
        // Persists first, so a database failure leaves the memory cache untouched.
        album.save()

        try {
            // Drops any cached album with the same id so the new instance replaces it; with no
            // match single throws and nothing is removed.
            val savedAlbum = savedAlbums.single { it.id == album.id }
            savedAlbums.remove(savedAlbum)
        } catch (e: Exception) {
            //ignore
        }

        if (!savedAlbums.contains(album)) savedAlbums.add(album)

        logStatus()
    }

    /**
     * save the current album (memory cache and database)
     */
    fun saveCurrentAlbum(): Boolean {
        // Throws when no album is current; otherwise always returns true.
        saveAlbum(currentAlbum!!)

        return true
    }

    /**
     * Load all albums from sqlite database
     */
    private fun loadAllAlbum(): Boolean {
        val ormAlbumList: List<ORMAlbum> = Select()
                .from(ORMAlbum::class.java)
                .queryList()
        albumsLoaded = true

        // False means nothing was added, so the cache stays empty.
        if (ormAlbumList.isEmpty()) {
            return false
        }

        //transform ORMAlbum to Album
        for (ormAlbum in ormAlbumList) {
            // Pages lacking a uid get one in memory only; the database keeps them without until
            // the album is saved.
            val album = ormAlbum.retrieveAlbum()
            if (savedAlbums.any { it.id == album.id }) continue

            //1. generate a uid for pages that have none
            album.pageList.takeIf { it.isNotEmpty() }
                ?.filter { it.uid.isNullOrEmpty() }
                ?.forEach { it.uid = Page.generateUID() }

            //2. add to local list
            savedAlbums.add(album)
        }

        logStatus()

        return true
    }

    /**
     * saved the album to shopping cart
     * after deleted, update (memory cache, database)
     */
    fun addAlbumToShoppingCart(album: Album) {
        SDKLogger.i("add album(${album.id}) to shopping cart")

        //1. delete  the album that has the same id in shopping cart
        ShoppingCartManager.instance.allItems
                .filter { it.product.type == 0 && it.getContent(Album::class.java).id == album.id }
                .forEach { it.delete() }

        //2. save the current album to shopping cart
        val shoppingCartItem = ShoppingCartItem()
        val bookPages = ArrayList<String>()

        shoppingCartItem.name = album.album_title
        val pageUrlList = ArrayList(album.pageList.map { it.printPageUrl })
        // Needs at least two pages: the last url is the cover thumbnail, the first the orders
        // cover. With 5 pages, pages 2 to 4 become bookPageUrls.
        val coverPrintPage = pageUrlList.removeAt(album.pageList.size - 1)
        val ordersCoverPrintPage = pageUrlList.removeAt(0)

        shoppingCartItem.ordersCoverPageUrl = ordersCoverPrintPage
        shoppingCartItem.coverThumbUrl = coverPrintPage

        bookPages.addAll(pageUrlList)
        shoppingCartItem.bookPageUrls = bookPages
        shoppingCartItem.quantity = 1
        shoppingCartItem.variantId = album.variant_id
        shoppingCartItem.product = album.product

        val albumContent = gson.toJson(album)


        shoppingCartItem.content = albumContent
        shoppingCartItem.save()
        ShoppingCartManager.instance.logStatus()

        logStatus()
    }

    /**
     * Delete an album from memory cache, database and shopping cart
     */
    fun deleteAlbum(albumId: String) {
        var albumToDelete: Album? = null
        try {
            // Compares via toString so ids are matched as text; zero or duplicate matches leave
            // albumToDelete null and nothing is deleted.
            albumToDelete = savedAlbums.single { it.id.toString() == albumId }
        } catch (e: Exception) {
        }
        albumToDelete?.apply {
            AlbumManager.instance.savedAlbums.remove(this)

            // Throws if the cached album has no database row.
            val ormAlbum: ORMAlbum = Select()
                    .from(ORMAlbum::class.java)
                    .where(ORMAlbum_Table.id.eq(this.id!!.toLong()))
                    .querySingle()!!

            ormAlbum.delete()

            //remove from ShoppingCart
            val shoppingProduct = ShoppingCartManager
                    .instance.allItems.firstOrNull {
                        // Only the first matching cart item is removed, unlike
                        // addAlbumToShoppingCart which removes all.
                        it.product.type == 0 && it.getContent(Album::class.java).id.toString() == albumId
                    }
            shoppingProduct?.delete()
        }

        ShoppingCartManager.instance.logStatus()

        logStatus()
    }
}
