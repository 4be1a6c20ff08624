/*
 * Provides the SDK's shared objects to Dagger, all built from the TBApplication passed to the
 * constructor: context and config, Gson, six Room databases with their DAOs, and the
 * OkHttp-to-Retrofit chain that yields TBApi. Each database is held in a lazy property of this
 * module, so repeated provider calls return one instance, built on first request. The network
 * providers are unscoped, so Dagger calls them again for each injection.
 */
package com.jalvatro.sdk.di.module

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.migration.Migration
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.jalvatro.sdk.TBActivityMonitor
import com.jalvatro.sdk.TBApplication
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.calladapter.LiveDataCallAdapterFactory
import com.jalvatro.sdk.data.room.AddressDB
import com.jalvatro.sdk.data.room.DiyDB
import com.jalvatro.sdk.data.room.ServerDB
import com.jalvatro.sdk.data.room.ShoppingCartDB
import com.jalvatro.sdk.data.room.TemplateDB
import com.jalvatro.sdk.data.room.UploadDB
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class TBSDKModule(private val application: TBApplication) {

    @Provides
    fun application() = application

    @Provides
    fun context(): Context = application

    @Provides
    fun sdkConfig() : SDKConfig = application.sdkConfig

    @Provides
    fun gson(): Gson = Gson()

    @Provides
    fun activityMonitor() = TBActivityMonitor

    /**
     * Kotlin's default lazy is synchronized, so two threads that reach a database for the first
     * time at once still build only one instance.
     */
    private val diyDBInstance by lazy { Room.databaseBuilder( application, DiyDB::class.java, "diy.db").build() }

    @Provides
    fun diyDB() = diyDBInstance

    /**
     * Room calls onCreate only when it creates the database file, so the asset rows are seeded
     * once per install. Later edits to the JSON never reach an existing database.
     */
    private val templateDBInstance by lazy { Room.databaseBuilder(application, TemplateDB::class.java, "jalvatro_template.db")
            .addCallback(object : RoomDatabase.Callback() {
                // The templates ship in assets/jalvatro_template.json: each table's rows by column.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    val tables = application.assets.open("jalvatro_template.json").reader().use { gson().fromJson(it, JsonObject::class.java) }
                    // Top-level keys become table names, and each value must be an array of
                    // objects. Any other shape throws and aborts database creation.
                    for ((table, rows) in tables.entrySet()) for (row in rows.asJsonArray) {
                        val values = ContentValues()
                        // Every non-null value is stored through asString, so the JSON number 3
                        // arrives as the text "3" and relies on column affinity to become numeric.
                        // A JSON null becomes SQL NULL, and a nested object or array throws.
                        for ((column, value) in row.asJsonObject.entrySet()) values.put(column, if (value.isJsonNull) null else value.asString)
                        // With CONFLICT_ABORT, a row that breaks a constraint, such as a repeated
                        // primary key, throws rather than being skipped, and this fails the whole
                        // creation.
                        db.insert(table, SQLiteDatabase.CONFLICT_ABORT, values)
                    }
                }
            })
            .build() }

    @Provides
    fun templateDB() = templateDBInstance

    private val shoppingCartDBInstance by lazy { Room.databaseBuilder(application, ShoppingCartDB::class.java, "shopping_cart.db").build() }

    @Provides
    fun shoppingCartDB() = shoppingCartDBInstance

    private val addressDBInstance by lazy { Room.databaseBuilder(application, AddressDB::class.java, "address.db").build() }

    @Provides
    fun addressDB() = addressDBInstance

    /**
     * Room chains these steps from the installed version, so a version 1 file runs 1→2, 2→3 and
     * 3→4 in order. No destructive fallback is set, so an upgrade with no path here fails when the
     * database opens.
     */
    private val serverDBInstance by lazy { Room.databaseBuilder(application, ServerDB::class.java, "server.db")
            .addMigrations(object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The default is required because SQLite refuses to add a NOT NULL column
                    // without one. Existing users start with zero counts.
                    database.execSQL("alter table ServerUser add column followerCount INTEGER NOT NULL default 0")
                    database.execSQL("alter table ServerUser add column followingCount INTEGER NOT NULL default 0")
                }
            })
            .addMigrations(object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("alter table ServerProduct add column pricePerPage FLOAT NOT NULL default 0.0")
                }

            })
            .addMigrations(object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // SQLite's ALTER TABLE cannot redefine columns or the primary key, so the
                    // table is rebuilt by rename, create, copy and drop. Only these four columns
                    // survive, and the CREATE text must match the schema Room expects, or
                    // validation fails on open.
                    database.execSQL("alter table RecommendAlbum rename to recommend_album_old;")
                    database.execSQL("CREATE TABLE RecommendAlbum (`index` INTEGER NOT NULL, `shareUUID` TEXT NOT NULL, `title` TEXT NOT NULL, `originCoverImage` TEXT NOT NULL, PRIMARY KEY(`index`))")
                    // Old rows with a repeated index, or with NULL in any of these columns, break
                    // the new constraints and abort the migration.
                    database.execSQL("insert into RecommendAlbum (`index`, `shareUUID`, `title`, `originCoverImage`) select `index`, `shareUUID`, `title`, `originCoverImage` from recommend_album_old")
                    database.execSQL("drop table recommend_album_old")
                }

            })
            .build() }

    @Provides
    fun serverDB() = serverDBInstance

    private val uploadTaskDBInstance by lazy { Room.databaseBuilder(application, UploadDB::class.java, "upload.db")
            .build() }

    @Provides
    fun uploadTaskDB() = uploadTaskDBInstance


    @Provides
    fun uploadDao(uploadDB: UploadDB) = uploadDB.uploadDao()

    @Provides
    fun serverDao(db: ServerDB) = db.serverDao()

    @Provides
    fun addressDao(addressDB: AddressDB) = addressDB.addressDao()

    @Provides
    fun shoppingDao(shoppingCartDB: ShoppingCartDB) = shoppingCartDB.shoppingDao()

    @Provides
    fun albumDao(diyDB: DiyDB) = diyDB.albumDao()

    @Provides
    fun photoPrintDao(diyDB: DiyDB) = diyDB.photoPrintDao()

    @Provides
    fun imageDao(diyDB: DiyDB) = diyDB.imageDao()

    @Provides
    fun phoneCaseDao(diyDB: DiyDB) = diyDB.phonecaseDao()

    @Provides
    fun templateDao(templateDB: TemplateDB) = templateDB.templateDao()

    @Provides
    fun retrofit(gson: Gson, client: OkHttpClient, tbApplication: TBApplication): Retrofit {
        // Retrofit rejects a base URL whose path does not end in a slash. It consults call adapter
        // factories in the order they were added, so the RxJava2 factory is asked before the
        // LiveData one.
        return Retrofit.Builder()
                .client(client)
                .baseUrl(tbApplication.sdkConfig.restServerConfig().baseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build()
    }

    @Provides
    fun okhttpClient(): OkHttpClient {

        val logging = HttpLoggingInterceptor()

        // BODY logs full request and response bodies, including headers; only debuggable builds log.
        logging.level = if (application.sdkConfig.debug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        return OkHttpClient.Builder()
                .addInterceptor(logging)
                .build()
    }

    @Provides
    fun api(retrofit: Retrofit): TBApi {
        return retrofit.create(TBApi::class.java)
    }
}
