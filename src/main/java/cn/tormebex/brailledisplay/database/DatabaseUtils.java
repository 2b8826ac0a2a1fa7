/*
 * Single shared access point for the searchSticker and searchStickerDetail tables that DBHelper
 * creates. Each write first queries for rows with the given address, inserts a new row when none
 * match, and otherwise updates every matching row. Reads map cursor rows into SearchSticker and
 * SearchStickerDetail beans and turn a stored 1 into true. Each method opens its own handle from
 * the shared helper and closes it before returning, so beyond getInstance the calls need no set-up
 * and no fixed order.
 */
package cn.tormebex.brailledisplay.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.tormebex.brailledisplay.http.bean.SearchSticker;
import cn.tormebex.brailledisplay.http.bean.SearchStickerDetail;

import java.util.ArrayList;
import java.util.List;

public class DatabaseUtils {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DatabaseUtils instance = null;
    /**
     * Static and set only by the private constructor, so it always belongs to the single instance.
     */
    private static DBHelper helper;

    //采用单例模式，获得构造实例
    public static DatabaseUtils getInstance(Context context) {

        // Only the first call builds the instance. Later calls ignore the context they pass and
        // get the same object back.
        if (instance == null){
            synchronized (DatabaseUtils.class) {
                if(instance == null) {
                    instance = new DatabaseUtils(context);
                }
            }
        }
        return instance;
    }

    //创建数据库
    private DatabaseUtils(Context context) {
        // Constructs the helper only; the file and its tables are created on the first
        // getWritableDatabase or getReadableDatabase call.
        helper = new DBHelper(context);
    }

    //更新存入searchsticker
    public void writeSearchSticker(String searchStickerDeviceName, String searchStickerNickName, String searchStickerAddress, boolean status, int searchStickerAction){
        // The address acts as the key: one query decides between insert and update, and the same
        // address always ends up on the same stored row or rows.
        SQLiteDatabase db = helper.getWritableDatabase();
        //插入数据之前首先查询数据库信息，添加标签地址。
        Cursor tempCursor = db.query("searchSticker",new String[] { "searchStickerAddress", },"searchStickerAddress = ?",new String[] { String.valueOf(searchStickerAddress) }, null, null, null);
        tempCursor.moveToFirst();
        // getCount gives the number of rows with this address whatever the cursor position; 0
        // means the address is new.
        int sticker_count = tempCursor.getCount();

        ContentValues writeSearchSticker = new ContentValues();

        // Example: a first call for address "a1" inserts a row with all five values. A later call
        // for "a1" takes the else branch and changes the other four columns, leaving the address
        // unchanged.
        if (sticker_count ==0){
            writeSearchSticker.put("searchStickerDeviceName", searchStickerDeviceName);
            writeSearchSticker.put("searchStickerNickName", searchStickerNickName);
            writeSearchSticker.put("searchStickerAddress", searchStickerAddress);
            writeSearchSticker.put("searchStickerStatus", status);
            writeSearchSticker.put("searchStickerAction", searchStickerAction);
            db.insert("searchSticker",null,writeSearchSticker);
        }else {
            //更新数据表
            writeSearchSticker.put("searchStickerDeviceName", searchStickerDeviceName);
            writeSearchSticker.put("searchStickerNickName", searchStickerNickName);
            writeSearchSticker.put("searchStickerStatus", status);
            writeSearchSticker.put("searchStickerAction", searchStickerAction);
            // Updates every row whose address matches, so if there are duplicates, all of them
            // receive the new values.
            db.update("searchSticker",writeSearchSticker,"searchStickerAddress=?",new String[] { String.valueOf(searchStickerAddress) });
        }

        writeSearchSticker.clear();
        tempCursor.close();
        // The handle is closed here and reopened by the helper on the next call.
        db.close();
    }

    //从数据库读出信息
    public List<SearchSticker> readSearchSticker(){
        // Returns an empty list when the table has no rows. No ORDER BY is given, so the row order
        // is whatever SQLite returns.
        List<SearchSticker> searchStickerList = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("searchSticker",null,null,null,null,null,null);

        while(cursor.moveToNext()){
            String name = cursor.getString(cursor.getColumnIndex("searchStickerDeviceName"));
            String nickName = cursor.getString(cursor.getColumnIndex("searchStickerNickName"));
            String address = cursor.getString(cursor.getColumnIndex("searchStickerAddress"));
            int status = cursor.getInt(cursor.getColumnIndex("searchStickerStatus"));
            int action = cursor.getInt(cursor.getColumnIndex("searchStickerAction"));
            boolean searchStickerStatus;
            // Any stored value other than 1, including 0, maps to false.
            if (status == 1){
                searchStickerStatus = true;
            }else {
                searchStickerStatus = false;
            }

            // The sixth constructor argument is always 0 here; nothing from the table is read into
            // it.
            searchStickerList.add(new SearchSticker(name,nickName,address,searchStickerStatus,action,0));
        }

        cursor.close();
        db.close();

        return searchStickerList;
    }

    //删除searchsticker
    public void deleteSearchSticker(){
        // Passing no where clause deletes every row in searchSticker.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("searchSticker",null,null);
        db.close();
    }

    //更新存入searchstickerdetail
    public void writeSearchStickerDetail(String stickerAddress,String stickerDeviceName,String stickerLocation,double stickerLat,double stickerLng,String timeStamp ){

        // Writes location, coordinates and timestamp by address. Nickname, status and lose mode
        // are never set here, so an inserted row leaves them empty and an update keeps their
        // existing values.
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor tempCursor = db.query("searchStickerDetail",new String[] { "searchStickerAddress", },"searchStickerAddress = ?",new String[] { String.valueOf(stickerAddress) }, null, null, null);
        tempCursor.moveToFirst();
        int sticker_count = tempCursor.getCount();

        ContentValues writeSearchStickerDetail = new ContentValues();
        // Only the insert branch stores the address; the update branch finds the row by it
        // instead.
        if (sticker_count == 0){
            writeSearchStickerDetail.put("searchStickerDeviceName", stickerDeviceName);
            writeSearchStickerDetail.put("searchStickerAddress", stickerAddress);
            writeSearchStickerDetail.put("searchStickerLocation", stickerLocation);
            writeSearchStickerDetail.put("searchStickerLat", stickerLat);
            writeSearchStickerDetail.put("searchStickerLng", stickerLng);
            writeSearchStickerDetail.put("timestemp", timeStamp);
            db.insert("searchStickerDetail",null,writeSearchStickerDetail);
        }else {
            writeSearchStickerDetail.put("searchStickerDeviceName", stickerDeviceName);
            writeSearchStickerDetail.put("searchStickerLocation", stickerLocation);
            writeSearchStickerDetail.put("searchStickerLat", stickerLat);
            writeSearchStickerDetail.put("searchStickerLng", stickerLng);
            writeSearchStickerDetail.put("timestemp", timeStamp);
            db.update("searchStickerDetail",writeSearchStickerDetail,"searchStickerAddress=?",new String[] { String.valueOf(stickerAddress) });
        }

        writeSearchStickerDetail.clear();
        tempCursor.close();
        db.close();
    }

    /**
     * The second parameter is used as the column name and the third as that column's new value.
     * For example, ("a1", "searchStickerLocation", "hall") on a new address inserts a row that
     * holds only the address and the location.
     */
    public void writeSearchStickerDetail(String address, String deviceName, String value){
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor tempCursor = db.query("searchStickerDetail",new String[] { "searchStickerAddress", },"searchStickerAddress = ?",new String[] { String.valueOf(address) }, null, null, null);
        tempCursor.moveToFirst();
        int sticker_count = tempCursor.getCount();

        ContentValues writeValues = new ContentValues();
        if (sticker_count == 0){
            writeValues.put("searchStickerAddress", address);
            // A string that names no column in searchStickerDetail makes the insert fail rather
            // than store anything.
            writeValues.put(deviceName, value);
            db.insert("searchStickerDetail",null,writeValues);
        }else {
            writeValues.put(deviceName, value);
            db.update("searchStickerDetail",writeValues,"searchStickerAddress=?",new String[] { String.valueOf(address) });
        }

        writeValues.clear();
        tempCursor.close();
        db.close();
    }

    /**
     * Same single-column write as the String overload, but it stores a double, such as a latitude
     * or longitude.
     */
    public void writeSearchStickerDetail(String address, String deviceName, double value){
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor tempCursor = db.query("searchStickerDetail",new String[] { "searchStickerAddress", },"searchStickerAddress = ?",new String[] { String.valueOf(address) }, null, null, null);
        tempCursor.moveToFirst();
        int sticker_count = tempCursor.getCount();

        ContentValues writeValues = new ContentValues();
        if (sticker_count == 0){
            writeValues.put("searchStickerAddress", address);
            writeValues.put(deviceName, value);
            db.insert("searchStickerDetail",null,writeValues);
        }else {
            writeValues.put(deviceName, value);
            db.update("searchStickerDetail",writeValues,"searchStickerAddress=?",new String[] { String.valueOf(address) });
        }

        writeValues.clear();
        tempCursor.close();
        db.close();
    }

    /**
     * Same single-column write, for a boolean; it is stored as 1 or 0, which
     * readSearchStickerDetail turns back into true or false.
     */
    public void writeSearchStickerDetail(String address, String deviceName, boolean value){
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor tempCursor = db.query("searchStickerDetail",new String[] { "searchStickerAddress", },"searchStickerAddress = ?",new String[] { String.valueOf(address) }, null, null, null);
        tempCursor.moveToFirst();
        int sticker_count = tempCursor.getCount();

        ContentValues writeValues = new ContentValues();
        if (sticker_count == 0){
            writeValues.put("searchStickerAddress", address);
            writeValues.put(deviceName, value);
            db.insert("searchStickerDetail",null,writeValues);
        }else {
            writeValues.put(deviceName, value);
            db.update("searchStickerDetail",writeValues,"searchStickerAddress=?",new String[] { String.valueOf(address) });
        }

        writeValues.clear();
        tempCursor.close();
        db.close();
    }

    /**
     * Full write that sets all nine data columns, so after an update no old value of this
     * address's row survives.
     */
    public void writeSearchStickerDetail(String stickerDeviceName, String stickerNickName , String stickerAddress, boolean stickerStatus, boolean stickerLoseMode, String stickerLocation,double stickerLat,double stickerLng,String timeStamp ){

        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor tempCursor = db.query("searchStickerDetail",new String[] { "searchStickerAddress", },"searchStickerAddress = ?",new String[] { String.valueOf(stickerAddress) }, null, null, null);
        tempCursor.moveToFirst();
        int sticker_count = tempCursor.getCount();

        ContentValues writeSearchStickerDetail = new ContentValues();
        if (sticker_count == 0){
            writeSearchStickerDetail.put("searchStickerDeviceName", stickerDeviceName);
            writeSearchStickerDetail.put("searchStickerNickName", stickerNickName);
            writeSearchStickerDetail.put("searchStickerAddress", stickerAddress);
            writeSearchStickerDetail.put("searchStickerStatus", stickerStatus);
            writeSearchStickerDetail.put("searchStickerLoseMode", stickerLoseMode);
            writeSearchStickerDetail.put("searchStickerLocation", stickerLocation);
            writeSearchStickerDetail.put("searchStickerLat", stickerLat);
            writeSearchStickerDetail.put("searchStickerLng", stickerLng);
            writeSearchStickerDetail.put("timestemp", timeStamp);
            db.insert("searchStickerDetail",null,writeSearchStickerDetail);
        }else {
            writeSearchStickerDetail.put("searchStickerDeviceName", stickerDeviceName);
            writeSearchStickerDetail.put("searchStickerNickName", stickerNickName);
            writeSearchStickerDetail.put("searchStickerStatus", stickerStatus);
            writeSearchStickerDetail.put("searchStickerLoseMode", stickerLoseMode);
            writeSearchStickerDetail.put("searchStickerLocation", stickerLocation);
            writeSearchStickerDetail.put("searchStickerLat", stickerLat);
            writeSearchStickerDetail.put("searchStickerLng", stickerLng);
            writeSearchStickerDetail.put("timestemp", timeStamp);
            db.update("searchStickerDetail",writeSearchStickerDetail,"searchStickerAddress=?",new String[] { String.valueOf(stickerAddress) });
        }

        writeSearchStickerDetail.clear();
        tempCursor.close();
        db.close();
    }

    //根据SearchSticker address读取实体
    public SearchStickerDetail readSearchStickerDetail(String stickerAddress){
        // Stays null when no row has this address, so callers must check for null.
        SearchStickerDetail stickerDetail = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor tempCursor = db.rawQuery("select * from searchStickerDetail where searchStickerAddress = ?", new String[] {stickerAddress});
        // If several rows share the address, each pass overwrites stickerDetail, so the last row
        // returned wins.
        while(tempCursor.moveToNext()){
            String deviceName = tempCursor.getString(tempCursor.getColumnIndex("searchStickerDeviceName"));
            String nickName = tempCursor.getString(tempCursor.getColumnIndex("searchStickerNickName"));
            // Uses the argument rather than the column, since the query already guarantees they
            // are equal.
            String address = stickerAddress;
            String location = tempCursor.getString(tempCursor.getColumnIndex("searchStickerLocation"));
            int status = tempCursor.getInt(tempCursor.getColumnIndex("searchStickerStatus"));
            int loseMode = tempCursor.getInt(tempCursor.getColumnIndex("searchStickerLoseMode"));
            double lat = tempCursor.getDouble(tempCursor.getColumnIndex("searchStickerLat"));
            double lng = tempCursor.getDouble(tempCursor.getColumnIndex("searchStickerLng"));
            // Only this single-address read loads the timestamp; the list version below leaves it
            // out.
            String timestemp = tempCursor.getString(tempCursor.getColumnIndex("timestemp"));

            // A stored 1 means true; 0 or an empty column gives false.
            boolean stickerStatus = false;
            if (status == 1){
                stickerStatus = true;
            }
            boolean stickerLoseMode = false;
            if (loseMode == 1){
                stickerLoseMode = true;
            }

            stickerDetail = new SearchStickerDetail(deviceName,nickName,address,stickerStatus,stickerLoseMode,location,lat,lng,timestemp);
        }

        tempCursor.close();
        db.close();

        return stickerDetail;
    }

    //从数据库读出全部信息
    public List<SearchStickerDetail> readSearchStickerDetail(){
        // Reads every detail row and returns an empty list when the table is empty.
        List<SearchStickerDetail> searchStickerDetailList = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("searchStickerDetail",null,null,null,null,null,null);

        while(cursor.moveToNext()){
            String deviceName = cursor.getString(cursor.getColumnIndex("searchStickerDeviceName"));
            String nickName = cursor.getString(cursor.getColumnIndex("searchStickerNickName"));
            String address = cursor.getString(cursor.getColumnIndex("searchStickerAddress"));
            String location = cursor.getString(cursor.getColumnIndex("searchStickerLocation"));
            int status = cursor.getInt(cursor.getColumnIndex("searchStickerStatus"));
            int loseMode = cursor.getInt(cursor.getColumnIndex("searchStickerLoseMode"));
            double lat = cursor.getDouble(cursor.getColumnIndex("searchStickerLat"));
            double lng = cursor.getDouble(cursor.getColumnIndex("searchStickerLng"));

            boolean stickerStatus = false;
            if (status == 1){
                stickerStatus = true;
            }
            boolean stickerLoseMode = false;
            if (loseMode == 1){
                stickerLoseMode = true;
            }

            // Uses the eight-argument constructor, so beans in this list carry no timestamp even
            // when the row has one.
            searchStickerDetailList.add(new SearchStickerDetail(deviceName,nickName,address,stickerStatus,stickerLoseMode,location,lat,lng));
        }

        cursor.close();
        db.close();

        return searchStickerDetailList;
    }

    //删除searchstickerdetail
    public void deleteSearchStickerDetail(){
        // Removes every row from searchStickerDetail and leaves searchSticker untouched.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("searchStickerDetail",null,null);
        db.close();
    }

}
