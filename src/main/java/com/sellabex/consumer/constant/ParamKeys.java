/*
 * String keys shared by local storage, request parameters and JSON fields, plus the "success"
 * value that replies are compared against. The fields are static but not final, so readers always
 * get whatever value each currently holds.
 */
package com.sellabex.consumer.constant;

public class ParamKeys {
    public static String phoneNumber = "phonenumber";
    public static String pushDeviceToken = "push_device_token";
    public static String numericId = "YOUR_ACCESS_ID";
    public static String fullName = "fullName";
    public static String userId = "userId";
    public static String isRealname = "isRealname";
    public static String account = "acount";
    public static String hasPassword = "hasPassword";
    public static String validPeriod = "validperiod";
    public static String hxPassword = "hxPassword";
    public static String email = "eMail";
    public static String idCardPicture = "idCardPicture";
    public static String idNumber = "idNumber";
    public static String userIdArray = "userIdArray";
    public static String headPortrait = "headPortrait";
    public static String isBindWechatAccount = "isBindWechatAccount";
    public static String isDepartmentConsumer = "isDepartmentConsumer";

    /**
     * code, result and message name fields in server replies, while success is a value that the
     * result field is compared with.
     */
    public static String code = "code";
    public static String changePhoneNumber = "changePhonenumber";
    public static String result = "result";
    public static String success = "success";
    public static String message = "message";
}
