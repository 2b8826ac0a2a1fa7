/*
 * Holds one order: goods and package names, a package image URL, quantity, unit price, total fee,
 * delivery status and arrival time as text. Accessors store and return values without checks, and
 * it is Serializable.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

/**
 * description: 订单信息
 */

public class KrOrder implements Serializable {
    // 订单Id
    private int orderId;

    // 商品名称
    private String goodsName;

    // 商品套餐名称
    private String goodsCompositionName;

    // 商品套餐图片Url
    private String goodsCompositionImageUrl;

    // 单笔数量
    private int orderAmount;

    // 商品单价
    private double orderUnitPrice;

    // 订单金额
    private double orderFee;

    // 发货状态
    private int deliverStatus;

    // 到货时间
    private String receiveTime;


    /**
     * Leaves every field at 0, 0.0 or null, to be filled through the setters.
     */
    public KrOrder() {
    }

    /**
     * Parameter order differs from the field order: unit price comes before amount, and
     * receiveTime before deliverStatus. Positional calls must follow this signature or values land
     * in the wrong fields.
     */
    public KrOrder(int orderId, String goodsName, String goodsCompositionName, String goodsCompositionImageUrl, double orderUnitPrice, int orderAmount, double orderFee, String receiveTime, int deliverStatus) {
        this.orderId = orderId;
        this.goodsName = goodsName;
        this.goodsCompositionName = goodsCompositionName;
        this.goodsCompositionImageUrl = goodsCompositionImageUrl;
        this.orderUnitPrice = orderUnitPrice;
        this.orderAmount = orderAmount;
        // The fee is stored as passed and is not derived here. For example, unit price 2.5 and
        // amount 3 are not checked against a fee of 7.5.
        this.orderFee = orderFee;
        this.receiveTime = receiveTime;
        this.deliverStatus = deliverStatus;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCompositionName() {
        return goodsCompositionName;
    }

    public void setGoodsCompositionName(String goodsCompositionName) {
        this.goodsCompositionName = goodsCompositionName;
    }

    public String getGoodsCompositionImageUrl() {
        return goodsCompositionImageUrl;
    }

    public void setGoodsCompositionImageUrl(String goodsCompositionImageUrl) {
        this.goodsCompositionImageUrl = goodsCompositionImageUrl;
    }

    /**
     * Prices are doubles, so amounts like 0.1 are held as binary approximations and may print with
     * extra digits.
     */
    public double getOrderUnitPrice() {
        return orderUnitPrice;
    }

    public void setOrderUnitPrice(double orderUnitPrice) {
        this.orderUnitPrice = orderUnitPrice;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(double orderFee) {
        this.orderFee = orderFee;
    }

    /**
     * The arrival time is free text, so no format or ordering is enforced.
     */
    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    /**
     * deliverStatus is a plain int code that nothing here restricts.
     */
    public int getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(int deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    @Override
    public String toString() {
        return "KrOrder{" +
                "orderId=" + orderId +
                ", goodsName='" + goodsName + '\'' +
                ", goodsCompositionName='" + goodsCompositionName + '\'' +
                ", goodsCompositionImageUrl='" + goodsCompositionImageUrl + '\'' +
                ", orderUnitPrice=" + orderUnitPrice +
                ", orderAmount=" + orderAmount +
                ", orderFee=" + orderFee +
                ", receiveTime='" + receiveTime + '\'' +
                ", deliverStatus=" + deliverStatus +
                '}';
    }
}
