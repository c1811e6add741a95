package cn.jalvalix.driver.module;

/**
 * The logged-in driver, as the login reply gives it and as it is kept in "login_string".
 */
public class LoginResponse {
    public String id;
    public String name;
    /** The driver's mobile number. */
    public String munber;
    public String pic;
    /** "1" on duty, "0" off duty. */
    public String working;
    public String token;
    public String lat;
    public String lng;
    public String address;
}
