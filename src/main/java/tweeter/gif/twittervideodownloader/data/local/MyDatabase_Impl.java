package tweeter.gif.twittervideodownloader.data.local;

import android.content.Context;

import androidx.activity.q_2;

import app.download.query.PostDaoImpl;
import app.download.query.TweetDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.SchemaMigration;

import room.ChangeTracker;
import room.DatabaseConfig;
import room.SchemaOpenHelper;

import runtime.Intrinsics;

import schema.TableSchema;

import sqlhelper.SqlOpenHelper;

import sqlite.SqlConnection;

import util.DbCursorUtil;

/**
 * Concrete MyDatabase that supplies the open helper, the schema check, the change tracker and the
 * DAO. Schema version 8 is passed to the Delegate.
 */
public final class MyDatabase_Impl extends MyDatabase {

    @Override
    public final SqlOpenHelper createOpenHelper(DatabaseConfig config) {
        // The two hash strings are schema identity hashes. The first one must match the value that
        // createAllTables writes into room_master_table.
        SchemaOpenHelper openHelper = new SchemaOpenHelper(config, new SchemaOpenHelper.Delegate(8) {
            @Override
            public final void dropAllTables(SqlConnection db) {
                // Post is dropped before Gif and Recent. None of the three tables declares a
                // foreign key.
                db.execSql("DROP TABLE IF EXISTS `Post`");
                db.execSql("DROP TABLE IF EXISTS `Gif`");
                db.execSql("DROP TABLE IF EXISTS `Recent`");
                List list = callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // This loop only touches each callback and does not notify it.
                        callbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SqlConnection db) {
                List list = callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        callbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SqlConnection db) {
                // The connection is stored before tracking starts and before any callback runs, so
                // callbacks see an open, tracked database.
                database = db;
                initTracking(db);
                List list = callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        callbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void createAllTables(SqlConnection db) {
                // This layout is for a new install. It has no column defaults, while the migrated
                // tables do have them. The schema check below compares columns with a null default
                // value, so the two paths must agree on everything the check looks at.
                db.execSql("CREATE TABLE IF NOT EXISTS `Post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tweet` TEXT NOT NULL, `screenName` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `caption` TEXT NOT NULL, `poster` TEXT NOT NULL, `url` TEXT NOT NULL, `duration` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `encryptPath` TEXT NOT NULL, `isGif` INTEGER NOT NULL, `isBookmark` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `currentBytes` INTEGER NOT NULL, `downloadStatus` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                db.execSql("CREATE TABLE IF NOT EXISTS `Gif` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tweet` TEXT NOT NULL, `caption` TEXT NOT NULL, `link` TEXT NOT NULL, `img` TEXT NOT NULL, `priority` INTEGER NOT NULL, `resolution` TEXT NOT NULL, `quality` TEXT NOT NULL, `totalBytes` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `currentBytes` INTEGER NOT NULL, `type` INTEGER NOT NULL, `download` INTEGER NOT NULL, `isGif` INTEGER NOT NULL, `isBookmark` INTEGER NOT NULL, `time` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `encryptPath` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL)");
                // Recent is declared here as a plain INTEGER primary key, while Migration1To2
                // creates it with AUTOINCREMENT.
                db.execSql("CREATE TABLE IF NOT EXISTS `Recent` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that is checked on later opens. It must match the
                // first hash passed to SchemaOpenHelper.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37c5a04e8a3e095e37816e8964f15643')");
            }

            @Override
            public final void onPostMigrate() {
            }

            @Override
            public final void onPreMigrate(SqlConnection db) {
                // Runs before the migrations registered in MyDatabase are applied.
                DbCursorUtil.prepareMigration(db);
            }

            // After creation or migration, each table's real columns are compared with the
            // expected ones. On the first mismatch it returns a failure holding both descriptions.
            // The check order is Post, then Gif, then Recent.
            @Override
            public final SchemaOpenHelper.ValidationResult onValidateSchema(SqlConnection db) {
                HashMap<String, TableSchema.ColumnInfo> hashMap = new HashMap<>(21);
                // A first argument of 1 marks id as the primary-key column. All columns are NOT
                // NULL and expect a null default value.
                hashMap.put("id", new TableSchema.ColumnInfo(1, 1, "id", "INTEGER", null, true));
                hashMap.put("tweet", new TableSchema.ColumnInfo(0, 1, "tweet", "TEXT", null, true));
                hashMap.put("screenName", new TableSchema.ColumnInfo(0, 1, "screenName", "TEXT", null, true));
                hashMap.put("name", new TableSchema.ColumnInfo(0, 1, "name", "TEXT", null, true));
                hashMap.put("avatar", new TableSchema.ColumnInfo(0, 1, "avatar", "TEXT", null, true));
                hashMap.put("caption", new TableSchema.ColumnInfo(0, 1, "caption", "TEXT", null, true));
                hashMap.put("poster", new TableSchema.ColumnInfo(0, 1, "poster", "TEXT", null, true));
                hashMap.put("url", new TableSchema.ColumnInfo(0, 1, "url", "TEXT", null, true));
                hashMap.put("duration", new TableSchema.ColumnInfo(0, 1, "duration", "INTEGER", null, true));
                hashMap.put("totalBytes", new TableSchema.ColumnInfo(0, 1, "totalBytes", "INTEGER", null, true));
                hashMap.put("width", new TableSchema.ColumnInfo(0, 1, "width", "INTEGER", null, true));
                hashMap.put("height", new TableSchema.ColumnInfo(0, 1, "height", "INTEGER", null, true));
                hashMap.put("fileName", new TableSchema.ColumnInfo(0, 1, "fileName", "TEXT", null, true));
                hashMap.put("filePath", new TableSchema.ColumnInfo(0, 1, "filePath", "TEXT", null, true));
                hashMap.put("encryptPath", new TableSchema.ColumnInfo(0, 1, "encryptPath", "TEXT", null, true));
                hashMap.put("isGif", new TableSchema.ColumnInfo(0, 1, "isGif", "INTEGER", null, true));
                hashMap.put("isBookmark", new TableSchema.ColumnInfo(0, 1, "isBookmark", "INTEGER", null, true));
                hashMap.put("isPrivate", new TableSchema.ColumnInfo(0, 1, "isPrivate", "INTEGER", null, true));
                hashMap.put("currentBytes", new TableSchema.ColumnInfo(0, 1, "currentBytes", "INTEGER", null, true));
                hashMap.put("downloadStatus", new TableSchema.ColumnInfo(0, 1, "downloadStatus", "INTEGER", null, true));
                hashMap.put("createTime", new TableSchema.ColumnInfo(0, 1, "createTime", "INTEGER", null, true));
                // Empty sets mean no foreign keys and no indices are expected on Post.
                HashSet hashSet = new HashSet<>(0);
                HashSet hashSet2 = new HashSet<>(0);
                TableSchema _existingPost = new TableSchema("Post", hashMap, hashSet, hashSet2);
                TableSchema _infoPost = TableSchema.read(db, "Post");
                if (!_existingPost.equals(_infoPost)) {
                    return new SchemaOpenHelper.ValidationResult("Post(tweeter.gif.twittervideodownloader.model.Post).\n Expected:\n" + _existingPost + "\n Found:\n" + _infoPost, false);
                }
                // The 21 Gif columns expected here must match the combined result of all seven
                // migrations, and also the table from createAllTables.
                HashMap<String, TableSchema.ColumnInfo> hashMap2 = new HashMap<>(21);
                hashMap2.put("id", new TableSchema.ColumnInfo(1, 1, "id", "INTEGER", null, true));
                hashMap2.put("tweet", new TableSchema.ColumnInfo(0, 1, "tweet", "TEXT", null, true));
                hashMap2.put("caption", new TableSchema.ColumnInfo(0, 1, "caption", "TEXT", null, true));
                hashMap2.put("link", new TableSchema.ColumnInfo(0, 1, "link", "TEXT", null, true));
                hashMap2.put("img", new TableSchema.ColumnInfo(0, 1, "img", "TEXT", null, true));
                hashMap2.put("priority", new TableSchema.ColumnInfo(0, 1, "priority", "INTEGER", null, true));
                hashMap2.put("resolution", new TableSchema.ColumnInfo(0, 1, "resolution", "TEXT", null, true));
                hashMap2.put("quality", new TableSchema.ColumnInfo(0, 1, "quality", "TEXT", null, true));
                hashMap2.put("totalBytes", new TableSchema.ColumnInfo(0, 1, "totalBytes", "INTEGER", null, true));
                hashMap2.put("name", new TableSchema.ColumnInfo(0, 1, "name", "TEXT", null, true));
                hashMap2.put("path", new TableSchema.ColumnInfo(0, 1, "path", "TEXT", null, true));
                hashMap2.put("currentBytes", new TableSchema.ColumnInfo(0, 1, "currentBytes", "INTEGER", null, true));
                hashMap2.put("type", new TableSchema.ColumnInfo(0, 1, "type", "INTEGER", null, true));
                hashMap2.put("download", new TableSchema.ColumnInfo(0, 1, "download", "INTEGER", null, true));
                hashMap2.put("isGif", new TableSchema.ColumnInfo(0, 1, "isGif", "INTEGER", null, true));
                hashMap2.put("isBookmark", new TableSchema.ColumnInfo(0, 1, "isBookmark", "INTEGER", null, true));
                hashMap2.put("time", new TableSchema.ColumnInfo(0, 1, "time", "INTEGER", null, true));
                hashMap2.put("isPrivate", new TableSchema.ColumnInfo(0, 1, "isPrivate", "INTEGER", null, true));
                hashMap2.put("encryptPath", new TableSchema.ColumnInfo(0, 1, "encryptPath", "TEXT", null, true));
                hashMap2.put("width", new TableSchema.ColumnInfo(0, 1, "width", "INTEGER", null, true));
                hashMap2.put("height", new TableSchema.ColumnInfo(0, 1, "height", "INTEGER", null, true));
                HashSet hashSet3 = new HashSet<>(0);
                HashSet hashSet4 = new HashSet<>(0);
                TableSchema _existingGif = new TableSchema("Gif", hashMap2, hashSet3, hashSet4);
                TableSchema _infoGif = TableSchema.read(db, "Gif");
                if (!_existingGif.equals(_infoGif)) {
                    return new SchemaOpenHelper.ValidationResult("Gif(tweeter.gif.twittervideodownloader.model.Gif).\n Expected:\n" + _existingGif + "\n Found:\n" + _infoGif, false);
                }
                HashMap<String, TableSchema.ColumnInfo> hashMap3 = new HashMap<>(3);
                hashMap3.put("id", new TableSchema.ColumnInfo(1, 1, "id", "INTEGER", null, true));
                hashMap3.put("count", new TableSchema.ColumnInfo(0, 1, "count", "INTEGER", null, true));
                hashMap3.put("time", new TableSchema.ColumnInfo(0, 1, "time", "TEXT", null, true));
                HashSet hashSet5 = new HashSet<>(0);
                HashSet hashSet6 = new HashSet<>(0);
                TableSchema _existingRecent = new TableSchema("Recent", hashMap3, hashSet5, hashSet6);
                TableSchema _infoRecent = TableSchema.read(db, "Recent");
                if (!_existingRecent.equals(_infoRecent)) {
                    return new SchemaOpenHelper.ValidationResult("Recent(tweeter.gif.twittervideodownloader.model.Recent).\n Expected:\n" + _existingRecent + "\n Found:\n" + _infoRecent, false);
                }
                // All three tables match, so the open can go ahead.
                return new SchemaOpenHelper.ValidationResult(null, true);
            }
        }, "37c5a04e8a3e095e37816e8964f15643", "2cc82d1f558a669e07df82051c6f4bed");

        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The context is checked for null before the open-helper configuration is built. The
        // database file name comes from the config.
        SqlOpenHelper.Configuration config2 = new SqlOpenHelper.Configuration(context, config.name, openHelper, false, false);
        return config.openHelperFactory.create(config2);
    }

    @Override
    public final ChangeTracker createInvalidationTracker() {
        HashMap<String, String> shadow = new HashMap<>(0);
        HashMap<String, Set<String>> views = new HashMap<>(0);
        // Only these three tables are watched for changes. There are no shadow tables and no
        // views.
        return new ChangeTracker(this, shadow, views, new String[]{"Post", "Gif", "Recent"});
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations exist. Every version step is one of the manual migrations.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final Set<Class<? extends q_2>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(TweetDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Created lazily by getGifDao. It is volatile so the unlocked fast path sees a fully built
     * object.
     */
    public volatile PostDaoImpl gifDao;

    @Override
    public final TweetDao getGifDao() {
        // Fast path without the lock once the DAO exists.
        if (gifDao != null) {
            return gifDao;
        }
        synchronized (this) {
            // The field is checked again under the lock, so that two threads entering at the same
            // time create only one PostDaoImpl.
            if (this.gifDao == null) {
                this.gifDao = new PostDaoImpl(this);
            }
            return this.gifDao;
        }
    }
}
