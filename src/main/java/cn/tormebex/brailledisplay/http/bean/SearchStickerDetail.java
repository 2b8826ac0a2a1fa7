/*
 * Holds the detailed state of one sticker: names, Bluetooth address, online and lose-mode flags, a
 * location string, latitude and longitude, and the time of the fix as text. The two constructors
 * differ only in whether that time is supplied. Fields are package-private and are not validated,
 * and the class does not implement Serializable.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * description: 详细的贴片的信息
 */

public class SearchStickerDetail {
    // 贴片的名称
    String searchStickerName;
    // 贴片的昵称
    String searchStickerNickName;
    // 贴片的蓝牙地址
    String searchStickerAddress;
    // 贴片的在线状态
    boolean searchStickerStatus;
    // 贴片的丢失模式
    boolean searchStickerLoseMode;
    // 贴片的当前地理位置
    String searchStickerLocation;
    // 贴片当前的纬度
    double searchStickerLat;
    // 贴片当前的经度
    double searchStickerLng;
    // 贴片定位时的定位时间
    String timestemp;

    /**
     * Leaves timestemp null, so getTimestemp returns null until setTimestemp is called.
     */
    public SearchStickerDetail(String searchStickerName, String searchStickerNickName, String searchStickerAddress, boolean searchStickerStatus, boolean searchStickerLoseMode, String searchStickerLocation, double searchStickerLat, double searchStickerLng) {
        this.searchStickerName = searchStickerName;
        this.searchStickerNickName = searchStickerNickName;
        this.searchStickerAddress = searchStickerAddress;
        this.searchStickerStatus = searchStickerStatus;
        this.searchStickerLoseMode = searchStickerLoseMode;
        this.searchStickerLocation = searchStickerLocation;
        // Coordinates are stored as given. No check keeps latitude within ±90 or longitude within
        // ±180 degrees.
        this.searchStickerLat = searchStickerLat;
        this.searchStickerLng = searchStickerLng;
    }

    /**
     * Same as the constructor above, plus the fix time, kept in whatever text format the caller
     * supplies.
     */
    public SearchStickerDetail(String searchStickerName, String searchStickerNickName, String searchStickerAddress, boolean searchStickerStatus, boolean searchStickerLoseMode, String searchStickerLocation, double searchStickerLat, double searchStickerLng, String timestemp) {
        this.searchStickerName = searchStickerName;
        this.searchStickerNickName = searchStickerNickName;
        this.searchStickerAddress = searchStickerAddress;
        this.searchStickerStatus = searchStickerStatus;
        this.searchStickerLoseMode = searchStickerLoseMode;
        this.searchStickerLocation = searchStickerLocation;
        this.searchStickerLat = searchStickerLat;
        this.searchStickerLng = searchStickerLng;
        this.timestemp = timestemp;
    }

    public String getSearchStickerName() {
        return searchStickerName;
    }

    public void setSearchStickerName(String searchStickerName) {
        this.searchStickerName = searchStickerName;
    }

    public String getSearchStickerNickName() {
        return searchStickerNickName;
    }

    public void setSearchStickerNickName(String searchStickerNickName) {
        this.searchStickerNickName = searchStickerNickName;
    }

    public String getSearchStickerAddress() {
        return searchStickerAddress;
    }

    public void setSearchStickerAddress(String searchStickerAddress) {
        this.searchStickerAddress = searchStickerAddress;
    }

    public boolean isSearchStickerStatus() {
        return searchStickerStatus;
    }

    public void setSearchStickerStatus(boolean searchStickerStatus) {
        this.searchStickerStatus = searchStickerStatus;
    }

    /**
     * The lose-mode flag is separate from the online flag, and nothing here ties the two together.
     */
    public boolean isSearchStickerLoseMode() {
        return searchStickerLoseMode;
    }

    public void setSearchStickerLoseMode(boolean searchStickerLoseMode) {
        this.searchStickerLoseMode = searchStickerLoseMode;
    }

    /**
     * The location text is stored apart from the coordinates, so nothing keeps the description and
     * the numbers consistent.
     */
    public String getSearchStickerLocation() {
        return searchStickerLocation;
    }

    public void setSearchStickerLocation(String searchStickerLocation) {
        this.searchStickerLocation = searchStickerLocation;
    }

    public double getSearchStickerLat() {
        return searchStickerLat;
    }

    public void setSearchStickerLat(double searchStickerLat) {
        this.searchStickerLat = searchStickerLat;
    }

    public double getSearchStickerLng() {
        return searchStickerLng;
    }

    public void setSearchStickerLng(double searchStickerLng) {
        this.searchStickerLng = searchStickerLng;
    }

    /**
     * Returns the fix time exactly as stored, or null when the shorter constructor was used and no
     * setter call followed.
     */
    public String getTimestemp() {
        return timestemp;
    }

    public void setTimestemp(String timestemp) {
        this.timestemp = timestemp;
    }

    @Override
    public String toString() {
        // Leaves out timestemp, so two details that differ only in fix time print the same.
        return "SearchStickerDetail{" +
                "searchStickerName='" + searchStickerName + '\'' +
                ", searchStickerNickName='" + searchStickerNickName + '\'' +
                ", searchStickerAddress='" + searchStickerAddress + '\'' +
                ", searchStickerStatus=" + searchStickerStatus +
                ", searchStickerLoseMode=" + searchStickerLoseMode +
                ", searchStickerLocation='" + searchStickerLocation + '\'' +
                ", searchStickerLat=" + searchStickerLat +
                ", searchStickerLng=" + searchStickerLng +
                '}';
    }
}
