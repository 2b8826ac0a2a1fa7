/*
 * Opens or creates the app's SQLite file krBrailleDisplay.db and builds its three tables when the
 * file is first created.
 */
package cn.tormebex.brailledisplay.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Lets the caller pick the schema version; a number higher than the file's version makes
     * SQLiteOpenHelper call onUpgrade.
     */
    public DBHelper(Context context, int version) {
        super(context, "krBrailleDisplay.db", null, version);
    }

    /**
     * Uses version 1, which is what DatabaseUtils opens with.
     */
    public DBHelper(Context context) {
        super(context, "krBrailleDisplay.db", null, 1);
    }

    /**
     * Called only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        upgradeToVersion1(db);
    }

    /**
     * Empty, so raising the version leaves the existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion) {
    }


    private void upgradeToVersion1(SQLiteDatabase db) {
        // Boolean columns end up holding 1 or 0, because Android binds Java booleans that way; the
        // readers in DatabaseUtils treat only 1 as true.
        db.execSQL("CREATE TABLE searchSticker(_id INTEGER PRIMARY KEY AUTOINCREMENT, searchStickerDeviceName String, searchStickerNickName String, searchStickerAddress String, searchStickerStatus boolean,searchStickerAction int)");
        db.execSQL("CREATE TABLE searchStickerDetail(_id INTEGER PRIMARY KEY AUTOINCREMENT, searchStickerAddress String, searchStickerDeviceName String, searchStickerNickName String, searchStickerStatus boolean,searchStickerLoseMode boolean,searchStickerLocation String,searchStickerLat double,searchStickerLng double,timestemp String)");
        db.execSQL("CREATE TABLE userInfo(_id INTEGER PRIMARY KEY AUTOINCREMENT, userAccount String, accessTokenOriginal String, isLogin boolean)");
    }
}
