package cn.jalvalix.driver.module;

/**
 * An errand order. status is CREATED, TAKEN, PICKED, FINISHED or CANCELED; type DAIGOU is a
 * purchase, any other a pickup and delivery.
 */
public class DeliveryOrderInfo {
    public String id;
    public String status;
    public String orderNo;
    public String type;
    public String fromType;
    public String fromName;
    public String fromAddress;
    public String fromPhone;
    public Integer fromgender;
    public String toName;
    public String toAddress;
    public String toMobile;
    public Integer gender;
    /** Metres. */
    public double distance;
    /** Minutes left, negative when late. */
    public String returnTime;
    public String overTime;
    public String createTime;
    public String remark;
    public Integer tip;
    /** "true" while the customer asks to cancel. */
    public String canceled;
    public Integer isCancel;

    @Override
    public String toString() {
        return orderNo + " " + status + " " + fromAddress + " -> " + toAddress;
    }
}
