package cn.jalvalix.driver.module;

/**
 * A takeaway order in a list. status 2 is new, 3 taken, 5 picked up, 8 finished.
 */
public class OrderItem {
    public String id;
    public int status;
    public int ordernumber;
    public String ordercode;
    public String shopperid;
    /** "1" once the driver signed in at the shop. */
    public String shoppersign;
    /** 1 when the customer asked to cancel. */
    public Integer iscancel;
    public Integer booked;
    public String booktime;
    public String bookTime;
    /** Minutes left to the delivery time, negative when late. */
    public String returnTime;
    public String distime;
    /** Metres. */
    public String distance;
    public String businessname;
    public String businessaddr;
    public String businessmobile;
    public String username;
    public String userphone;
    public String useraddress;
    public Integer userAddressGender;
    public String content;
    public String paytime;
    public double shoppermoney;
}
