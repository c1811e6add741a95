/*
 * Holds one order record and its line items as plain fields that Gson fills by reflection. With
 * Gson's default naming, each JSON key fills the field spelled the same way, unless a
 * SerializedName annotation names another key. Gson writes the fields directly, so the getters and
 * setters serve only the app's own code; they store and return values unchanged and check nothing.
 * Line items arrive as a list whose elements are built as the static GoodsSellRecordChildrenBean
 * type. Fields typed Object take whatever shape the JSON value has, and two booking-time fields
 * read two differently cased keys that their annotations cross over.
 */
package cn.jalvalix.driver.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor lets Gson create an instance
 * and then set the fields one by one. Every field starts at null, 0, 0.0 or false and keeps that
 * value when its key is missing from the JSON. Renaming any field changes which key it reads, so a
 * rename silently drops that value.
 */
public class OrderInfo {

    /**
     * Primitive int fields such as this one cannot hold null. When the JSON value is null or the
     * key is absent, Gson leaves the default 0, so a 0 here cannot be told apart from a missing
     * id. A numeric string such as "12" is still read as 12, while a fractional value such as 12.5
     * makes parsing of the whole order fail.
     */
    private int id;
    private int businessid;
    /**
     * String fields keep the JSON text exactly as given, an empty string included. A JSON null or
     * a missing key leaves null, so callers must null-check before calling methods on the result.
     */
    private String businessname;
    private String content;
    private String createtime;
    /**
     * Object fields receive whatever Gson's default handling builds from the value: a string
     * becomes a String, any number a Double, true or false a Boolean, a JSON object a Map, an
     * array a List, and null stays null. For example, a value 7 arrives as Double 7.0, so casting
     * getGoodssellid() to Integer throws ClassCastException. Reading it as Number and calling
     * intValue gives 7.
     */
    private Object goodssellid;
    private Object goodssellname;
    private String ordercode;
    /**
     * Double fields such as this one accept any JSON number, and a numeric string such as "9.5" is
     * accepted too. Absence or null leaves 0.0. Nothing in this class rounds these amounts or
     * checks them against each other, so any relation between them is whatever the JSON carried.
     */
    private double price;
    /**
     * The numbers stored here are not given meanings anywhere in this class; the value is kept
     * exactly as received, and 0 also stands for a missing key.
     */
    private int status;
    private String useraddress;
    private int userid;
    private String usermobile;
    private String username;
    private String shopper;
    private int shopperid;
    /**
     * Held separately from the item list. Nothing here keeps this count equal to the list's size
     * or to the sum of the items' num values.
     */
    private int goodstotal;
    private int useraddressid;
    private double yhprice;
    private int packing;
    private double showps;
    private String statstr;
    private Object enddate;
    private Object rid;
    private Object startdate;
    private double totalpay;
    /**
     * Kept as text rather than a number, so it holds exactly what was sent, formatting and all.
     * Code that compares or sorts by it must parse it first and handle null.
     */
    private String distance;
    private Object iswithdraw;
    private String address;
    private Object businessdel;
    private int ispay;
    private Object isrefund;
    private Object userdel;
    private int iscoment;
    private Object isreceive;
    private Object iscancel;
    private Object commisson;
    private double shoppermoney;
    /**
     * This and the next three coordinate fields are strings, so any map or distance calculation
     * must parse them first, for example with Double.parseDouble. That call throws
     * NumberFormatException on unparseable text and NullPointerException on null.
     */
    private String businessaddresslat;
    private String businessaddresslng;
    private String useraddresslat;
    private String useraddresslng;
    private String businessaddr;
    private double businesspay;
    private Object refund;
    private int isdeliver;
    private Object qrcode;
    private Object refundcontext;
    private double businessget;
    private Object cityid;
    private Object cityname;
    private Object countyid;
    private Object countyname;
    private Object townid;
    private Object townname;
    private int agentid;
    private String agentname;
    private String businessmobile;
    private Object nocharge;
    private String shoppermobile;
    private Object shoppersign;
    private Object activityid;
    private Object activityname;
    private double activityprice;
    private double disprice;
    private int distributiontime;
    private Object oldshopper;
    private Object oldshopperid;
    private Object oldshoppermobile;
    private double agentget;
    /**
     * A separate field from accpttime further down, which is typed Object. Each reads only its own
     * key, so a value sent under one spelling never shows up through the other getter.
     */
    private String acepttime;
    private String paytime;
    private Object ismute;
    private Object isclearing;
    private Object refundtime;
    private Object refundtype;
    private double agentbusget;
    /**
     * Typed double, while acoefficient2 beside it is Object, so the two come back in different
     * shapes. A value 1.5 gives the primitive 1.5 here and a Double object there; null gives 0.0
     * here but null there.
     */
    private double acoefficient;
    private Object acoefficient2;
    private double agentbusget2;
    private double coefficient;
    private Object isfirst;
    private Object ptype;
    private Object zjzd;
    private Object range1;
    private Object stype;
    private Object couponname;
    private int paytype;
    private int ordernumber;
    private Object accpttime;
    private Object isaccpt;
    private Object pushtype;
    private String userphone;
    private Object apporwx;
    private String readytime;
    private String distime;
    private Object errend;
    private Object teamid;
    private Object teamname;
    private Object istimerefund;
    private Object issubsidy;
    private Object lessps;
    private double subsidy;
    private Object agree;
    private int abnormal;
    private Object abnormalcontext;
    private String statstrdetails;
    private Object type;
    private double deliveryfee;
    private Object selftime;
    private Object selfmobile;
    /**
     * A primitive boolean read from the key suportself. JSON true or false, or a string such as
     * "true", is accepted; any other string reads as false. A number such as 1 makes Gson fail for
     * the whole order, and a missing key leaves false.
     */
    private boolean suportself;
    private Object eatinbusiness;
    private Object canceltime;
    private int useraddresstag;
    private int useraddressgender;
    private int loginon;
    private int drawmode;
    private Object content1;
    /**
     * Keys are matched case-sensitively. This field, returnTime and daojiTime are filled only when
     * the JSON key uses exactly the same capitalisation, so a key spelled overtime would leave
     * this null.
     */
    private Object overTime;
    private int returnTime;
    private Object gender;
    private int booked;
    private Object daojiTime;
    /**
     * The annotation makes this lower-case field read the camel-case key bookTime, while the
     * camel-case field bookTime further down reads the lower-case key booktime. Both can coexist
     * because their serialized names differ; giving both the same key would make Gson reject the
     * class. Being public, this field can also be written directly, bypassing setBooktime.
     */
    @SerializedName("bookTime")
    public String booktime;

    /**
     * Returns the value sent under the key bookTime, because of the annotation on the field, or
     * null if that key was absent.
     */
    public String getBooktime() {
        return booktime;
    }

    public void setBooktime(String booktime) {
        this.booktime = booktime;
    }

    public int getId() {
        return id;
    }

    /**
     * Setters here store the value as given, with no range or null check, and nothing recomputes
     * related fields. For instance, setPrice changes only price, and totalpay keeps its old value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getBusinessid() {
        return businessid;
    }

    public void setBusinessid(int businessid) {
        this.businessid = businessid;
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public Object getGoodssellid() {
        return goodssellid;
    }

    public void setGoodssellid(Object goodssellid) {
        this.goodssellid = goodssellid;
    }

    public Object getGoodssellname() {
        return goodssellname;
    }

    public void setGoodssellname(Object goodssellname) {
        this.goodssellname = goodssellname;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getShopper() {
        return shopper;
    }

    public void setShopper(String shopper) {
        this.shopper = shopper;
    }

    public int getShopperid() {
        return shopperid;
    }

    public void setShopperid(int shopperid) {
        this.shopperid = shopperid;
    }

    public int getGoodstotal() {
        return goodstotal;
    }

    public void setGoodstotal(int goodstotal) {
        this.goodstotal = goodstotal;
    }

    public int getUseraddressid() {
        return useraddressid;
    }

    public void setUseraddressid(int useraddressid) {
        this.useraddressid = useraddressid;
    }

    public double getYhprice() {
        return yhprice;
    }

    public void setYhprice(double yhprice) {
        this.yhprice = yhprice;
    }

    public int getPacking() {
        return packing;
    }

    public void setPacking(int packing) {
        this.packing = packing;
    }

    public double getShowps() {
        return showps;
    }

    public void setShowps(double showps) {
        this.showps = showps;
    }

    public String getStatstr() {
        return statstr;
    }

    public void setStatstr(String statstr) {
        this.statstr = statstr;
    }

    public Object getEnddate() {
        return enddate;
    }

    public void setEnddate(Object enddate) {
        this.enddate = enddate;
    }

    public Object getRid() {
        return rid;
    }

    public void setRid(Object rid) {
        this.rid = rid;
    }

    public Object getStartdate() {
        return startdate;
    }

    public void setStartdate(Object startdate) {
        this.startdate = startdate;
    }

    public double getTotalpay() {
        return totalpay;
    }

    public void setTotalpay(double totalpay) {
        this.totalpay = totalpay;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Object getIswithdraw() {
        return iswithdraw;
    }

    public void setIswithdraw(Object iswithdraw) {
        this.iswithdraw = iswithdraw;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getBusinessdel() {
        return businessdel;
    }

    public void setBusinessdel(Object businessdel) {
        this.businessdel = businessdel;
    }

    public int getIspay() {
        return ispay;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public Object getIsrefund() {
        return isrefund;
    }

    public void setIsrefund(Object isrefund) {
        this.isrefund = isrefund;
    }

    public Object getUserdel() {
        return userdel;
    }

    public void setUserdel(Object userdel) {
        this.userdel = userdel;
    }

    public int getIscoment() {
        return iscoment;
    }

    public void setIscoment(int iscoment) {
        this.iscoment = iscoment;
    }

    public Object getIsreceive() {
        return isreceive;
    }

    public void setIsreceive(Object isreceive) {
        this.isreceive = isreceive;
    }

    public Object getIscancel() {
        return iscancel;
    }

    public void setIscancel(Object iscancel) {
        this.iscancel = iscancel;
    }

    public Object getCommisson() {
        return commisson;
    }

    public void setCommisson(Object commisson) {
        this.commisson = commisson;
    }

    public double getShoppermoney() {
        return shoppermoney;
    }

    public void setShoppermoney(double shoppermoney) {
        this.shoppermoney = shoppermoney;
    }

    public String getBusinessaddresslat() {
        return businessaddresslat;
    }

    public void setBusinessaddresslat(String businessaddresslat) {
        this.businessaddresslat = businessaddresslat;
    }

    public String getBusinessaddresslng() {
        return businessaddresslng;
    }

    public void setBusinessaddresslng(String businessaddresslng) {
        this.businessaddresslng = businessaddresslng;
    }

    public String getUseraddresslat() {
        return useraddresslat;
    }

    public void setUseraddresslat(String useraddresslat) {
        this.useraddresslat = useraddresslat;
    }

    public String getUseraddresslng() {
        return useraddresslng;
    }

    public void setUseraddresslng(String useraddresslng) {
        this.useraddresslng = useraddresslng;
    }

    public String getBusinessaddr() {
        return businessaddr;
    }

    public void setBusinessaddr(String businessaddr) {
        this.businessaddr = businessaddr;
    }

    public double getBusinesspay() {
        return businesspay;
    }

    public void setBusinesspay(double businesspay) {
        this.businesspay = businesspay;
    }

    public Object getRefund() {
        return refund;
    }

    public void setRefund(Object refund) {
        this.refund = refund;
    }

    public int getIsdeliver() {
        return isdeliver;
    }

    public void setIsdeliver(int isdeliver) {
        this.isdeliver = isdeliver;
    }

    public Object getQrcode() {
        return qrcode;
    }

    public void setQrcode(Object qrcode) {
        this.qrcode = qrcode;
    }

    public Object getRefundcontext() {
        return refundcontext;
    }

    public void setRefundcontext(Object refundcontext) {
        this.refundcontext = refundcontext;
    }

    public double getBusinessget() {
        return businessget;
    }

    public void setBusinessget(double businessget) {
        this.businessget = businessget;
    }

    public Object getCityid() {
        return cityid;
    }

    public void setCityid(Object cityid) {
        this.cityid = cityid;
    }

    public Object getCityname() {
        return cityname;
    }

    public void setCityname(Object cityname) {
        this.cityname = cityname;
    }

    public Object getCountyid() {
        return countyid;
    }

    public void setCountyid(Object countyid) {
        this.countyid = countyid;
    }

    public Object getCountyname() {
        return countyname;
    }

    public void setCountyname(Object countyname) {
        this.countyname = countyname;
    }

    public Object getTownid() {
        return townid;
    }

    public void setTownid(Object townid) {
        this.townid = townid;
    }

    public Object getTownname() {
        return townname;
    }

    public void setTownname(Object townname) {
        this.townname = townname;
    }

    public int getAgentid() {
        return agentid;
    }

    public void setAgentid(int agentid) {
        this.agentid = agentid;
    }

    public String getAgentname() {
        return agentname;
    }

    public void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public String getBusinessmobile() {
        return businessmobile;
    }

    public void setBusinessmobile(String businessmobile) {
        this.businessmobile = businessmobile;
    }

    public Object getNocharge() {
        return nocharge;
    }

    public void setNocharge(Object nocharge) {
        this.nocharge = nocharge;
    }

    public String getShoppermobile() {
        return shoppermobile;
    }

    public void setShoppermobile(String shoppermobile) {
        this.shoppermobile = shoppermobile;
    }

    public Object getShoppersign() {
        return shoppersign;
    }

    public void setShoppersign(Object shoppersign) {
        this.shoppersign = shoppersign;
    }

    public Object getActivityid() {
        return activityid;
    }

    public void setActivityid(Object activityid) {
        this.activityid = activityid;
    }

    public Object getActivityname() {
        return activityname;
    }

    public void setActivityname(Object activityname) {
        this.activityname = activityname;
    }

    public double getActivityprice() {
        return activityprice;
    }

    public void setActivityprice(double activityprice) {
        this.activityprice = activityprice;
    }

    public double getDisprice() {
        return disprice;
    }

    public void setDisprice(double disprice) {
        this.disprice = disprice;
    }

    public int getDistributiontime() {
        return distributiontime;
    }

    public void setDistributiontime(int distributiontime) {
        this.distributiontime = distributiontime;
    }

    public Object getOldshopper() {
        return oldshopper;
    }

    public void setOldshopper(Object oldshopper) {
        this.oldshopper = oldshopper;
    }

    public Object getOldshopperid() {
        return oldshopperid;
    }

    public void setOldshopperid(Object oldshopperid) {
        this.oldshopperid = oldshopperid;
    }

    public Object getOldshoppermobile() {
        return oldshoppermobile;
    }

    public void setOldshoppermobile(Object oldshoppermobile) {
        this.oldshoppermobile = oldshoppermobile;
    }

    public double getAgentget() {
        return agentget;
    }

    public void setAgentget(double agentget) {
        this.agentget = agentget;
    }

    public String getAcepttime() {
        return acepttime;
    }

    public void setAcepttime(String acepttime) {
        this.acepttime = acepttime;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public Object getIsmute() {
        return ismute;
    }

    public void setIsmute(Object ismute) {
        this.ismute = ismute;
    }

    public Object getIsclearing() {
        return isclearing;
    }

    public void setIsclearing(Object isclearing) {
        this.isclearing = isclearing;
    }

    public Object getRefundtime() {
        return refundtime;
    }

    public void setRefundtime(Object refundtime) {
        this.refundtime = refundtime;
    }

    public Object getRefundtype() {
        return refundtype;
    }

    public void setRefundtype(Object refundtype) {
        this.refundtype = refundtype;
    }

    public double getAgentbusget() {
        return agentbusget;
    }

    public void setAgentbusget(double agentbusget) {
        this.agentbusget = agentbusget;
    }

    public double getAcoefficient() {
        return acoefficient;
    }

    public void setAcoefficient(double acoefficient) {
        this.acoefficient = acoefficient;
    }

    public Object getAcoefficient2() {
        return acoefficient2;
    }

    public void setAcoefficient2(Object acoefficient2) {
        this.acoefficient2 = acoefficient2;
    }

    public double getAgentbusget2() {
        return agentbusget2;
    }

    public void setAgentbusget2(double agentbusget2) {
        this.agentbusget2 = agentbusget2;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }

    public Object getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(Object isfirst) {
        this.isfirst = isfirst;
    }

    public Object getPtype() {
        return ptype;
    }

    public void setPtype(Object ptype) {
        this.ptype = ptype;
    }

    public Object getZjzd() {
        return zjzd;
    }

    public void setZjzd(Object zjzd) {
        this.zjzd = zjzd;
    }

    public Object getRange1() {
        return range1;
    }

    public void setRange1(Object range1) {
        this.range1 = range1;
    }

    public Object getStype() {
        return stype;
    }

    public void setStype(Object stype) {
        this.stype = stype;
    }

    public Object getCouponname() {
        return couponname;
    }

    public void setCouponname(Object couponname) {
        this.couponname = couponname;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public int getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(int ordernumber) {
        this.ordernumber = ordernumber;
    }

    public Object getAccpttime() {
        return accpttime;
    }

    public void setAccpttime(Object accpttime) {
        this.accpttime = accpttime;
    }

    public Object getIsaccpt() {
        return isaccpt;
    }

    public void setIsaccpt(Object isaccpt) {
        this.isaccpt = isaccpt;
    }

    public Object getPushtype() {
        return pushtype;
    }

    public void setPushtype(Object pushtype) {
        this.pushtype = pushtype;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public Object getApporwx() {
        return apporwx;
    }

    public void setApporwx(Object apporwx) {
        this.apporwx = apporwx;
    }

    public String getReadytime() {
        return readytime;
    }

    public void setReadytime(String readytime) {
        this.readytime = readytime;
    }

    public String getDistime() {
        return distime;
    }

    public void setDistime(String distime) {
        this.distime = distime;
    }

    public Object getErrend() {
        return errend;
    }

    public void setErrend(Object errend) {
        this.errend = errend;
    }

    public Object getTeamid() {
        return teamid;
    }

    public void setTeamid(Object teamid) {
        this.teamid = teamid;
    }

    public Object getTeamname() {
        return teamname;
    }

    public void setTeamname(Object teamname) {
        this.teamname = teamname;
    }

    public Object getIstimerefund() {
        return istimerefund;
    }

    public void setIstimerefund(Object istimerefund) {
        this.istimerefund = istimerefund;
    }

    public Object getIssubsidy() {
        return issubsidy;
    }

    public void setIssubsidy(Object issubsidy) {
        this.issubsidy = issubsidy;
    }

    public Object getLessps() {
        return lessps;
    }

    public void setLessps(Object lessps) {
        this.lessps = lessps;
    }

    public double getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(double subsidy) {
        this.subsidy = subsidy;
    }

    public Object getAgree() {
        return agree;
    }

    public void setAgree(Object agree) {
        this.agree = agree;
    }

    public int getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public Object getAbnormalcontext() {
        return abnormalcontext;
    }

    public void setAbnormalcontext(Object abnormalcontext) {
        this.abnormalcontext = abnormalcontext;
    }

    public String getStatstrdetails() {
        return statstrdetails;
    }

    public void setStatstrdetails(String statstrdetails) {
        this.statstrdetails = statstrdetails;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public double getDeliveryfee() {
        return deliveryfee;
    }

    public void setDeliveryfee(double deliveryfee) {
        this.deliveryfee = deliveryfee;
    }

    public Object getSelftime() {
        return selftime;
    }

    public void setSelftime(Object selftime) {
        this.selftime = selftime;
    }

    public Object getSelfmobile() {
        return selfmobile;
    }

    public void setSelfmobile(Object selfmobile) {
        this.selfmobile = selfmobile;
    }

    /**
     * Named with the is prefix because the field is a primitive boolean. Gson ignores accessor
     * names, so this name has no effect on parsing.
     */
    public boolean isSuportself() {
        return suportself;
    }

    public void setSuportself(boolean suportself) {
        this.suportself = suportself;
    }

    public Object getEatinbusiness() {
        return eatinbusiness;
    }

    public void setEatinbusiness(Object eatinbusiness) {
        this.eatinbusiness = eatinbusiness;
    }

    public Object getCanceltime() {
        return canceltime;
    }

    public void setCanceltime(Object canceltime) {
        this.canceltime = canceltime;
    }

    public int getUseraddresstag() {
        return useraddresstag;
    }

    public void setUseraddresstag(int useraddresstag) {
        this.useraddresstag = useraddresstag;
    }

    public int getUseraddressgender() {
        return useraddressgender;
    }

    public void setUseraddressgender(int useraddressgender) {
        this.useraddressgender = useraddressgender;
    }

    public int getLoginon() {
        return loginon;
    }

    public void setLoginon(int loginon) {
        this.loginon = loginon;
    }

    public int getDrawmode() {
        return drawmode;
    }

    public void setDrawmode(int drawmode) {
        this.drawmode = drawmode;
    }

    public Object getContent1() {
        return content1;
    }

    public void setContent1(Object content1) {
        this.content1 = content1;
    }

    public Object getOverTime() {
        return overTime;
    }

    public void setOverTime(Object overTime) {
        this.overTime = overTime;
    }

    public int getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(int returnTime) {
        this.returnTime = returnTime;
    }

    public Object getGender() {
        return gender;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public int getBooked() {
        return booked;
    }

    public void setBooked(int booked) {
        this.booked = booked;
    }

    public Object getDaojiTime() {
        return daojiTime;
    }

    public void setDaojiTime(Object daojiTime) {
        this.daojiTime = daojiTime;
    }

    /**
     * Despite its camel-case name, returns the value sent under the lower-case key booktime. It is
     * independent of getBooktime, so setting one never changes the other.
     */
    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    /**
     * Gson reads the annotation from the field itself, so declaring the field after its accessors
     * has no effect on which key fills it.
     */
    @SerializedName("booktime")
    private String bookTime;

    /**
     * Gson uses this field's generic type to build each array element as a
     * GoodsSellRecordChildrenBean. An empty JSON array gives an empty list, but a missing key or
     * JSON null leaves the field null. Loops over getGoodsSellRecordChildren therefore need a null
     * check.
     */
    private List<GoodsSellRecordChildrenBean> goodsSellRecordChildren;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * order's items.
     */
    public List<GoodsSellRecordChildrenBean> getGoodsSellRecordChildren() {
        return goodsSellRecordChildren;
    }

    /**
     * Stores the reference as passed, null included, so later changes to the caller's list show
     * through this object.
     */
    public void setGoodsSellRecordChildren(List<GoodsSellRecordChildrenBean> goodsSellRecordChildren) {
        this.goodsSellRecordChildren = goodsSellRecordChildren;
    }

    /**
     * Holds one line item of the order. As a static nested class it needs no enclosing OrderInfo
     * instance, so Gson can create one per list element with the implicit no-argument constructor.
     * Several keys reuse names found on the order, such as id, ordercode, status and disprice, but
     * they are read from the item's own JSON object.
     */
    public static class GoodsSellRecordChildrenBean {
        private int id;
        private int businessid;
        private String businessname;
        /**
         * Typed int here but Object on the order, so the same key is read differently. In an item,
         * 7 becomes the int 7 and null becomes 0; on the order, 7 becomes Double 7.0 and null
         * stays null.
         */
        private int goodssellid;
        private String goodssellname;
        /**
         * Stored as received. Nothing here multiplies num by price or compares the result with
         * totalprice, so the three values can disagree whenever the JSON does.
         */
        private int num;
        private String ordercode;
        private int pid;
        private double price;
        private double totalprice;
        /**
         * The option fields are Object while the standard fields are int and String. An option id
         * therefore arrives as a Double or null, and a standard id as an int that defaults to 0.
         */
        private Object goodsselloptionid;
        private Object goodsselloptionname;
        private int goodssellstandardid;
        private String goodssellstandardname;
        private String createtime;
        private int status;
        private int userid;
        private double disprice;
        private Object errend;
        private Object optionids;
        private Object ptype;
        private Object activity;
        private Object activityid;
        private Object activityname;
        private Object activitytype;
        private Object goods;
        /**
         * Camel-case like overTime on the order, so only a key with this exact spelling and
         * capitalisation fills it.
         */
        private String standarOptionName;
        /**
         * A nested JSON object or array sent here arrives as a generic Map or List rather than a
         * typed bean, so callers must walk it by key or index and cast each value.
         */
        private Object subOption;
        private Object option;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBusinessid() {
            return businessid;
        }

        public void setBusinessid(int businessid) {
            this.businessid = businessid;
        }

        public String getBusinessname() {
            return businessname;
        }

        public void setBusinessname(String businessname) {
            this.businessname = businessname;
        }

        public int getGoodssellid() {
            return goodssellid;
        }

        public void setGoodssellid(int goodssellid) {
            this.goodssellid = goodssellid;
        }

        public String getGoodssellname() {
            return goodssellname;
        }

        public void setGoodssellname(String goodssellname) {
            this.goodssellname = goodssellname;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(double totalprice) {
            this.totalprice = totalprice;
        }

        public Object getGoodsselloptionid() {
            return goodsselloptionid;
        }

        public void setGoodsselloptionid(Object goodsselloptionid) {
            this.goodsselloptionid = goodsselloptionid;
        }

        public Object getGoodsselloptionname() {
            return goodsselloptionname;
        }

        public void setGoodsselloptionname(Object goodsselloptionname) {
            this.goodsselloptionname = goodsselloptionname;
        }

        public int getGoodssellstandardid() {
            return goodssellstandardid;
        }

        public void setGoodssellstandardid(int goodssellstandardid) {
            this.goodssellstandardid = goodssellstandardid;
        }

        public String getGoodssellstandardname() {
            return goodssellstandardname;
        }

        public void setGoodssellstandardname(String goodssellstandardname) {
            this.goodssellstandardname = goodssellstandardname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public double getDisprice() {
            return disprice;
        }

        public void setDisprice(double disprice) {
            this.disprice = disprice;
        }

        /**
         * Returns the value exactly as Gson built it, which may be a String, Double, Map, List or
         * null depending on the JSON. Callers must test its type before casting.
         */
        public Object getOptionids() {
            return optionids;
        }

        public void setOptionids(Object optionids) {
            this.optionids = optionids;
        }

        public Object getPtype() {
            return ptype;
        }

        public void setPtype(Object ptype) {
            this.ptype = ptype;
        }

        public Object getActivity() {
            return activity;
        }

        public void setActivity(Object activity) {
            this.activity = activity;
        }

        public Object getErrend() {
            return errend;
        }

        public void setErrend(Object errend) {
            this.errend = errend;
        }

        public Object getActivityid() {
            return activityid;
        }

        public void setActivityid(Object activityid) {
            this.activityid = activityid;
        }

        public Object getActivityname() {
            return activityname;
        }

        public void setActivityname(Object activityname) {
            this.activityname = activityname;
        }

        public Object getActivitytype() {
            return activitytype;
        }

        public void setActivitytype(Object activitytype) {
            this.activitytype = activitytype;
        }

        public Object getGoods() {
            return goods;
        }

        public void setGoods(Object goods) {
            this.goods = goods;
        }

        public String getStandarOptionName() {
            return standarOptionName;
        }

        public void setStandarOptionName(String standarOptionName) {
            this.standarOptionName = standarOptionName;
        }

        public Object getSubOption() {
            return subOption;
        }

        public void setSubOption(Object subOption) {
            this.subOption = subOption;
        }

        /**
         * As with every Object accessor here, the compiler cannot check how the result is used, so
         * a wrong cast fails only at run time.
         */
        public Object getOption() {
            return option;
        }

        public void setOption(Object option) {
            this.option = option;
        }
    }
}
