/*
 * Holds one takeaway order's detail as parsed from JSON: money as doubles, times, distance and
 * coordinates as text, shop fields prefixed business and customer fields prefixed user.
 */
package cn.jalvalix.driver.module;

/**
 * A takeaway order's detail.
 */
public class OrderDetailInfo {
    public int status;
    public int ordernumber;
    public String ordercode;
    public String bookTime;
    /**
     * bookTime and booktime are separate fields, so JSON keys that differ only in case fill
     * different ones.
     */
    public String booktime;
    public String distime;
    public String createtime;
    public String paytime;
    public double shoppermoney;
    public double totalpay;
    public String distance;
    public String businessname;
    public String businessaddr;
    public String businessmobile;
    public String businessaddresslat;
    public String businessaddresslng;
    public String username;
    public String userphone;
    public String useraddress;
    public String address;
    public Integer useraddressgender;
    public String useraddresslat;
    public String useraddresslng;
    public String content;
}
