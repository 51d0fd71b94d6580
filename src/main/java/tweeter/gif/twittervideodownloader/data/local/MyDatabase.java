/*
 * Declares the Room database behind the app's `Gif`, `Recent` and `Post` tables and hands out one
 * shared instance of it. `Companion.getInstance` builds that instance lazily through
 * `buildDatabase`, which registers seven hand-written migrations. Room chains those migrations so
 * an on-device file at any version from 1 to 7 is upgraded step by step to version 8.
 * `MyDatabase_Impl` supplies the concrete open helper and the DAO behind `getGifDao`. Kotlin-style
 * callers use `Companion` and Java callers use the static `getInstance`.
 */
package tweeter.gif.twittervideodownloader.data.local;

import android.content.Context;

import androidx.room.Room;

import app.download.query.TweetDao;

import androidx.room.migration.Migration;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class MyDatabase extends RoomDatabase {

    /**
     * Holds the one built database. It is volatile so that a thread reading it outside the lock
     * sees a fully constructed object, and only `Companion.getInstance` writes it.
     */
    public static volatile MyDatabase instance;
    public static final Companion Companion = new Companion();

    /**
     * Implemented in `MyDatabase_Impl`, where every call returns the same lazily created
     * `PostDaoImpl`.
     */
    public abstract TweetDao getGifDao();

    /** Companion.getInstance for Kotlin callers, which reach MyDatabase's statics by the class name. */
    public static MyDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Each migration passes its start and end version to `Migration`, and Room runs the ones that
     * span the gap in order. For example, a file at version 5 runs 5→6, then 6→7, then 7→8.
     */
    public static final Migration1To2 MIGRATION_1_2 = new Migration1To2();
    public static final Migration2To3 MIGRATION_2_3 = new Migration2To3();
    public static final Migration3To4 MIGRATION_3_4 = new Migration3To4();
    public static final Migration4To5 MIGRATION_4_5 = new Migration4To5();
    public static final Migration5To6 MIGRATION_5_6 = new Migration5To6();
    public static final Migration6To7 MIGRATION_6_7 = new Migration6To7();
    public static final Migration7To8 MIGRATION_7_8 = new Migration7To8();

    private static final class Migration1To2 extends Migration {
        Migration1To2() {
            super(1, 2);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // `IF NOT EXISTS` keeps this step harmless if a `Recent` table is already present.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Recent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `count` INTEGER NOT NULL, `time` TEXT NOT NULL)");
        }
    }

    private static final class Migration2To3 extends Migration {
        Migration2To3() {
            super(2, 3);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // SQLite needs a default when adding a NOT NULL column to a table that already has
            // rows, so each new column gets one. Here `download` starts at -1 and the other two
            // start at 0.
            db.execSQL("ALTER TABLE `Gif` ADD COLUMN `currentBytes` INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `Gif` ADD COLUMN `download` INTEGER NOT NULL DEFAULT -1");
            db.execSQL("ALTER TABLE `Gif` ADD COLUMN `isGif` INTEGER NOT NULL DEFAULT 0");
            // `LIKE` with no wildcards matches the whole value ignoring ASCII case, so rows whose
            // resolution reads 'n/a' in any casing get `isGif` = 1.
            db.execSQL("UPDATE `Gif` SET `isGif` = 1 WHERE `resolution` LIKE 'n/a'");
            // This must run before the rebuild below, because `progress` is not part of the new
            // layout and its values are gone once the rows are copied. For example, a row with
            // progress 100 and totalBytes 5000 ends with currentBytes 5000 and download 3.
            db.execSQL("UPDATE `Gif` SET `currentBytes` = `totalBytes`, `download` = 3  WHERE `progress` = 100");
            // Rebuild the table with the new column layout and copy the old rows over
            db.execSQL("ALTER TABLE  `Gif` RENAME TO `_Gif_old`");
            // `caption` and `type` are not in the copied column list, so migrated rows take their
            // defaults of '' and 0.
            db.execSQL("CREATE TABLE `Gif` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tweet` TEXT NOT NULL, `caption` TEXT NOT NULL DEFAULT '', `link` TEXT NOT NULL, `img` TEXT NOT NULL, `priority` INTEGER NOT NULL, `resolution` TEXT NOT NULL, `quality` TEXT NOT NULL, `totalBytes` INTEGER NOT NULL, `currentBytes` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `type` INTEGER NOT NULL DEFAULT 0, `download` INTEGER NOT NULL, `isGif` INTEGER NOT NULL)");
            // The `id` values are copied explicitly, so existing row ids survive the rebuild.
            db.execSQL("\n                    INSERT INTO  `Gif` (`id`, `tweet`, `link`, `img`, `priority`, `resolution`, `quality`, `totalBytes`, `currentBytes`, `name`, `path`, `download`, `isGif`)\n                    SELECT `id`, `tweet`, `link`, `img`, `priority`, `resolution`, `quality`, `totalBytes`, `currentBytes`, `name`, `path`, `download`, `isGif`\n                    FROM `_Gif_old`");
            // The old table is dropped only after the copy, so its rows remain readable during the
            // INSERT.
            db.execSQL("DROP TABLE IF EXISTS `_Gif_old`");
        }
    }

    private static final class Migration3To4 extends Migration {
        Migration3To4() {
            super(3, 4);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Existing rows get `isBookmark` = 0 and `time` = 0 from the defaults.
            db.execSQL("ALTER TABLE `Gif` ADD COLUMN `isBookmark` INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `Gif` ADD COLUMN `time` INTEGER NOT NULL DEFAULT 0");
        }
    }

    private static final class Migration4To5 extends Migration {
        Migration4To5() {
            super(4, 5);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Existing rows start with `isPrivate` = 0.
            db.execSQL("ALTER TABLE `Gif` ADD COLUMN `isPrivate` INTEGER NOT NULL DEFAULT 0");
        }
    }

    private static final class Migration5To6 extends Migration {
        Migration5To6() {
            super(5, 6);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Existing rows get an empty string, since the column is NOT NULL.
            db.execSQL("ALTER TABLE `Gif` ADD COLUMN `encryptPath` TEXT NOT NULL DEFAULT ''");
        }
    }

    private static final class Migration6To7 extends Migration {
        Migration6To7() {
            super(6, 7);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // Existing rows start with a width and height of 0.
            db.execSQL("ALTER TABLE `Gif` ADD COLUMN `width` INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `Gif` ADD COLUMN `height` INTEGER NOT NULL DEFAULT 0");
        }
    }

    private static final class Migration7To8 extends Migration {
        Migration7To8() {
            super(7, 8);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // `screenName`, `name`, `avatar` and `duration` have no source column in `Gif`, so
            // copied rows rely on their DEFAULT values.
            db.execSQL("CREATE TABLE `Post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
                    "                     `tweet` TEXT NOT NULL, \n" +
                    "                     `screenName` TEXT NOT NULL DEFAULT '', \n" +
                    "                     `name` TEXT NOT NULL DEFAULT '', \n" +
                    "                     `avatar` TEXT NOT NULL DEFAULT '', \n" +
                    "                     `caption` TEXT NOT NULL DEFAULT '', \n" +
                    "                     `poster` TEXT NOT NULL, \n" +
                    "                     `url` TEXT NOT NULL, \n" +
                    "                     `duration` INTEGER NOT NULL DEFAULT 0, \n" +
                    "                     `totalBytes` INTEGER NOT NULL, \n" +
                    "                     `width` INTEGER NOT NULL DEFAULT 0,  \n" +
                    "                     `height` INTEGER NOT NULL DEFAULT 0, \n" +
                    "                     `fileName` TEXT NOT NULL, \n" +
                    "                     `filePath` TEXT NOT NULL, \n" +
                    "                     `encryptPath` TEXT NOT NULL, \n" +
                    "                     `isGif` INTEGER NOT NULL, \n" +
                    "                     `isBookmark` INTEGER NOT NULL, \n" +
                    "                     `isPrivate` INTEGER NOT NULL, \n" +
                    "                     `currentBytes` INTEGER NOT NULL, \n" +
                    "                     'downloadStatus' INTEGER NOT NULL,\n" +
                    "                     'createTime' INTEGER NOT NULL)");

            // This copies only `Gif` rows whose `download` is 3. It maps `img`→`poster`,
            // `link`→`url`, `name`→`fileName`, `path`→`filePath`, `download`→`downloadStatus` and
            // `time`→`createTime`. The `Gif` table itself stays in place. New `id` values come
            // from AUTOINCREMENT.
            db.execSQL("INSERT INTO  `Post` (`tweet`, \n" +
                    "                     `caption`, \n" +
                    "                     `poster`, \n" +
                    "                     `url`, \n" +
                    "                     `totalBytes`, \n" +
                    "                     `width`,\n" +
                    "                     `height`,\n" +
                    "                     `fileName`, \n" +
                    "                     `filePath`, \n" +
                    "                     `encryptPath`, \n" +
                    "                     `isGif`, \n" +
                    "                     `isBookmark`, \n" +
                    "                     `isPrivate`, \n" +
                    "                     `currentBytes`,\n" +
                    "                     'downloadStatus',\n" +
                    "                     `createTime`,\n" +
                    "                     `currentBytes`)\n" +
                    "SELECT `tweet`, \n" +
                    "       `caption`, \n" +
                    "       `img`,   \n" +
                    "       `link`, \n" +
                    "       `totalBytes`,\n" +
                    "       `width`,\n" +
                    "       `height`,\n" +
                    "       `name`, \n" +
                    "       `path`, \n" +
                    "       `encryptPath`, \n" +
                    "       `isGif`, \n" +
                    "       `isBookmark`, \n" +
                    "       `isPrivate`,\n" +
                    "       `currentBytes`,\n" +
                    "       `download`,\n" +
                    "       `time`, \n" +
                    "       `currentBytes`\n" +
                    "FROM `Gif` WHERE `download` = 3");
        }
    }

    public static final class Companion {
        /**
         * Throws if `context` is null, before any lock is taken.
         */
        public final MyDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Double-checked locking so the database is built only once
            MyDatabase instance = MyDatabase.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = MyDatabase.instance;
                    if (instance == null) {
                        instance = buildDatabase(context);
                        MyDatabase.instance = instance;
                    }
                }
            }
            return instance;
        }

        public static MyDatabase buildDatabase(Context context) {
            // Every call opens the file named MyDB.db and creates a new database object, so
            // callers go through `getInstance` to share one. Without a destructive-fallback
            // option, Room fails on open when no registered chain of migrations covers the on-disk
            // version.
            RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder(context, MyDatabase.class, "MyDB.db");
            builder.addMigrations(MIGRATION_1_2);
            builder.addMigrations(MIGRATION_2_3);
            builder.addMigrations(MIGRATION_3_4);
            builder.addMigrations(MIGRATION_4_5);
            builder.addMigrations(MIGRATION_5_6);
            builder.addMigrations(MIGRATION_6_7);
            builder.addMigrations(MIGRATION_7_8);
            // `build` does not open the file. It is opened, and any migrations run, on first
            // access to the database.
            return builder.build();
        }
    }
}
