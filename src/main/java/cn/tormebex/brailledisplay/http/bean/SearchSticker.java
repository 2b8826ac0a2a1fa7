/*
 * Describes one sticker found by a Bluetooth search: the device and its GATT connection when
 * known, names, address, online flag, current action code and icon id. One constructor takes a
 * live BluetoothDevice and copies its address. The other takes the address as text and leaves the
 * device and connection unset. Fields are package-private, so classes in the same package can
 * bypass the accessors.
 */
package cn.tormebex.brailledisplay.http.bean;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

/**
 * description: 搜索到的贴片
 */

public class SearchSticker {
    // 蓝牙的基本信息
    BluetoothDevice bluetoothDevice;
    // 蓝牙连接
    BluetoothGatt myBluetoothGatt;
    // 贴片名称
    String searchStickerName;
    /**
     * The nickname is set only by the second constructor or its setter; after the first
     * constructor it is null.
     */
    String searchStickerNickName;
    // 贴片的蓝牙地址
    String searchStickerAddress;
    // 贴片的在线状态
    boolean searchStickerStatus;
    // 贴片的当前动作状态
    int searchStickerAction;
    // 贴片的图片ID
    int iconId;

    /**
     * Reads the address from bluetoothDevice, so the device must be non-null here. The nickname is
     * left null.
     */
    public SearchSticker(BluetoothDevice bluetoothDevice, BluetoothGatt myBluetoothGatt, String searchStickerName, boolean searchStickerStatus, int searchStickerAction, int iconId) {
        this.bluetoothDevice = bluetoothDevice;
        this.myBluetoothGatt = myBluetoothGatt;
        this.searchStickerAddress = bluetoothDevice.getAddress();
        this.searchStickerName = searchStickerName;
        this.searchStickerStatus = searchStickerStatus;
        this.searchStickerAction = searchStickerAction;
        this.iconId = iconId;
    }

    /**
     * Creates an entry with no BluetoothDevice or GATT object, so both getters return null until
     * their setters are called.
     */
    public SearchSticker(String searchStickerName, String searchStickerNickName, String searchStickerAddress, boolean searchStickerStatus, int searchStickerAction, int iconId) {
        this.searchStickerName = searchStickerName;
        this.searchStickerNickName = searchStickerNickName;
        this.searchStickerAddress = searchStickerAddress;
        this.searchStickerStatus = searchStickerStatus;
        this.searchStickerAction = searchStickerAction;
        this.iconId = iconId;
    }

    public BluetoothGatt getMyBluetoothGatt() {
        return myBluetoothGatt;
    }

    public void setMyBluetoothGatt(BluetoothGatt myBluetoothGatt) {
        this.myBluetoothGatt = myBluetoothGatt;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /**
     * Replacing the device does not refresh searchStickerAddress, which keeps the value it had
     * before.
     */
    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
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
     * The action is a plain int code that nothing here restricts.
     */
    public int getSearchStickerAction() {
        return searchStickerAction;
    }

    public void setSearchStickerAction(int searchStickerAction) {
        this.searchStickerAction = searchStickerAction;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    @Override
    public String toString() {
        // Omits the device and GATT objects, printing only the names, address, status, action and
        // icon id.
        return "SearchSticker{" +
                "searchStickerName='" + searchStickerName + '\'' +
                ", searchStickerNickName='" + searchStickerNickName + '\'' +
                ", searchStickerAddress='" + searchStickerAddress + '\'' +
                ", searchStickerStatus=" + searchStickerStatus +
                ", searchStickerAction=" + searchStickerAction +
                ", iconId=" + iconId +
                '}';
    }
}
