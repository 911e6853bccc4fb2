/*
 * Holds the wire names that the client and server share, and the session values every request
 * depends on. COUNTRY_ID, CITY_ID, CITY_NAME and TOKEN_VALUE are read from SharedPreferences
 * through SPUtils once, when the class loads, and each update method writes its new value back
 * there. The token and the located city id also sit in one shared map, built once in the static
 * block; the setters change that map in place. Fields for a single call go into the fresh map from
 * getDynamicParameters instead.
 */
package com.quaralin.ybirdsclient.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaralin.ybirdsclient.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Names shared with the server (modules, methods, parameter keys), the current country, city and
 * token, and the check parameters sent as the query of every call.
 */
public class ApiConfig {
    private static final String TAG = "ApiConfig";

    /* ======================== modules and methods ======================== */
    public static final String mModule_Category = "Category";
    /**
     * Module and method names are sent exactly as written, with their case, so "SqClass" and
     * "Aboutus" must keep these spellings to match the server.
     */
    public static final String mModule_City = "City";
    public static final String mModule_ClassifiedInfo = "ClassifiedInfo";
    public static final String mModule_Member = "Member";
    public static final String mModule_SqClass = "SqClass";
    public static final String mModule_SqInfo = "SqInfo";
    public static final String mModule_Aboutus = "Aboutus";

    public static final String mMethod_GetListByCountry = "getListByCountry";
    public static final String mMethod_GetListByCategory = "getListByCategory";
    public static final String mMethod_GetListOfCategory = "getListOfCategory";
    public static final String mMethod_GetList = "getList";
    public static final String mMethod_GetNewList = "getNewList";
    public static final String mMethod_GetPrimeList = "getPrimeList";
    /**
     * The _Post suffix belongs only to the constant's name; the value sent is plain
     * "getPositionList".
     */
    public static final String mMethod_GetPositionList_Post = "getPositionList";
    public static final String mMethod_ReportAction = "reportAction";
    public static final String mMethod_FeedBackAction = "feedBackAction";
    public static final String mMethod_MyCollectionList = "myCollectionList";
    public static final String mMethod_MyPostList = "myPostList";
    public static final String mMethod_DeleteCollectAction = "deleteCollectAction";
    public static final String mMethod_DeletePostAction = "deletePostAction";

    /* ======================== check parameters (query) ======================== */
    public static final String mParameter_AppID_Key = "appid";
    /**
     * Its value in the shared map is TOKEN_VALUE, replaced by changeToken; an empty string goes
     * out while no token is stored.
     */
    public static final String mParameter_Token_Key = "token";
    /**
     * Sent with CITY_ID as read at class load, and changed afterwards only by changeLocateCityId.
     */
    public static final String mParameter_LocateCityId_Key = "locateCityId";
    /**
     * src, w and h sit among the check keys, but the static block puts only appid, token and
     * locateCityId into the shared map.
     */
    public static final String mParameter_Src_key = "src";
    public static final String mParameter_W_Key = "w";
    public static final String mParameter_H_key = "h";

    /* ======================== request fields ======================== */
    public static final String mParameter_UserName_Key = "username";
    public static final String mParameter_UserEmail_Key = "useremail";
    public static final String mParameter_UserPassword_Key = "userpass";
    public static final String mParameter_Verification_Code_Key = "code";
    /**
     * Request keys are camelCase while the post fields further down are snake_case, so countryId
     * and country_id are two different keys and cannot stand in for each other.
     */
    public static final String mParameter_CountryId_Key = "countryId";
    public static final String mParameter_CatId_Key = "catId";
    public static final String mParameter_Page_Key = "page";
    /**
     * The brackets are part of the key string; the two keys go together, one carrying the sort
     * field name and the other its value.
     */
    public static final String mParameter_SortBy_Name_Key = "sortby[name]";
    public static final String mParameter_SortBy_Value_Key = "sortby[value]";
    public static final String mParameter_IsPic_Key = "isPic";
    public static final String mParameter_CollectType_Key = "collectType";
    public static final String mParameter_PostType_Key = "postType";

    /**
     * Flags are the strings "1" and "0", not booleans, so they are compared with equals on the
     * string.
     */
    public static final String mFlag_Has = "1";
    public static final String mFlag_None = "0";

    /**
     * The sort field values reuse post field names: "id", "salary", "rent_money" and "price" are
     * the same strings as the id, salary, rent_money and price keys below.
     */
    public static final String mSortField_Value_Id = "id";
    public static final String mSortField_Value_Salary = "salary";
    public static final String mSortField_Value_Rent_Money = "rent_money";
    public static final String mSortField_Value_Price = "price";
    /**
     * Directions are uppercase strings.
     */
    public static final String mSortField_Value_ASC = "ASC";
    public static final String mSortField_Value_DESC = "DESC";

    /* ======================== fields of a classified post ======================== */
    public static final String mParameter_Id_Key = "id";
    public static final String mParameter_Cat_Id_Key = "cat_id";
    public static final String mParameter_Module_Id_Key = "module_id";
    public static final String mParameter_Title_Key = "title";
    public static final String mParameter_Content_Key = "content";
    public static final String mParameter_Pub_User_Id_Key = "pub_user_id";
    public static final String mParameter_Pub_User_Name_Key = "pub_user_name";
    public static final String mParameter_Ip_Key = "ip";
    public static final String mParameter_Country_Id_Key = "country_id";
    public static final String mParameter_City_Id_Key = "city_id";
    public static final String mParameter_Country_Name_Key = "country_name";
    public static final String mParameter_City_Name_Key = "city_name";
    public static final String mParameter_Create_Time_Key = "create_time";
    public static final String mParameter_Edit_Time_Key = "edit_time";
    public static final String mParameter_Edit_User_Name_Key = "edit_user_name";
    public static final String mParameter_Link_Man_Key = "link_man";
    public static final String mParameter_Telephone_Key = "telephone";
    public static final String mParameter_Email_Key = "email";
    public static final String mParameter_QQ_Key = "qq";
    public static final String mParameter_MSN_Key = "msn";
    public static final String mParameter_Coord_X_Key = "coord_x";
    public static final String mParameter_Coord_Y_Key = "coord_y";
    public static final String mParameter_Post_Code_Key = "post_code";

    /**
     * The number in each module key's name only groups it with a module; the value alone goes over
     * the wire, so the job keys of modules 1, 2, 3, 23, 24 and 25 all send "job".
     */
    public static final String mParameter_Module_ID_1_Job_Area_Key = "job_area";
    public static final String mParameter_Module_ID_1_Job_Key = "job";
    public static final String mParameter_Module_ID_2_Job_Addr_Key = "job_address";
    public static final String mParameter_Module_ID_2_Job_Key = "job";
    public static final String mParameter_Module_ID_2_Job_Type_Key = "job_type";
    public static final String mParameter_Module_ID_2_Pay_Cycle_Key = "pay_cycle";
    public static final String mParameter_Module_ID_2_Salary_Key = "salary";
    public static final String mParameter_Module_ID_2_Salary_Type_Key = "salary_type";
    public static final String mParameter_Module_ID_3_Job_Addr_Key = "job_address";
    public static final String mParameter_Module_ID_3_Job_Key = "job";
    public static final String mParameter_Module_ID_3_Job_Type_Key = "job_type";
    public static final String mParameter_Module_ID_3_Pay_Cycle_Key = "pay_cycle";
    public static final String mParameter_Module_ID_3_Restaurant_Type_Key = "restaurant_type";
    public static final String mParameter_Module_ID_3_Salary_Key = "salary";
    public static final String mParameter_Module_ID_3_Salary_Type_Key = "salary_type";
    public static final String mParameter_Module_ID_3_Welfare_Key = "welfare";
    /**
     * rent_type is defined again for modules 4, 5, 26 and 27, each with the same value
     * "rent_type".
     */
    public static final String mParameter_Module_ID_4_Rent_Area_Key = "rent_area";
    public static final String mParameter_Module_ID_4_Rent_Type_Key = "rent_type";
    public static final String mParameter_Module_ID_5_Allow_Short_Key = "allow_short";
    public static final String mParameter_Module_ID_5_Bill_Pay_Key = "bill_pay";
    public static final String mParameter_Module_ID_5_Checkin_Date_Key = "checkin_date";
    public static final String mParameter_Module_ID_5_Deposit_Key = "deposit";
    public static final String mParameter_Module_ID_5_Facilities_Key = "facilities";
    public static final String mParameter_Module_ID_5_House_Address_Key = "house_address";
    public static final String mParameter_Module_ID_5_House_Type_Key = "house_type";
    public static final String mParameter_Module_ID_5_Lessor_Key = "lessor";
    public static final String mParameter_Module_ID_5_Pay_Type_Key = "pay_type";
    public static final String mParameter_Module_ID_5_Rent_Money_Key = "rent_money";
    public static final String mParameter_Module_ID_5_Rent_Type_Key = "rent_type";
    /**
     * Module 6 shares most keys with module 5, but has pay_cycle and lacks allow_short, bill_pay
     * and rent_type; modules 27 and 28 differ from each other in the same way.
     */
    public static final String mParameter_Module_ID_6_Checkin_Date_Key = "checkin_date";
    public static final String mParameter_Module_ID_6_Deposit_Key = "deposit";
    public static final String mParameter_Module_ID_6_Facilities_Key = "facilities";
    public static final String mParameter_Module_ID_6_House_Address_Key = "house_address";
    public static final String mParameter_Module_ID_6_House_Type_Key = "house_type";
    public static final String mParameter_Module_ID_6_Lessor_Key = "lessor";
    public static final String mParameter_Module_ID_6_Pay_Cycle_Key = "pay_cycle";
    public static final String mParameter_Module_ID_6_Pay_Type_Key = "pay_type";
    public static final String mParameter_Module_ID_6_Rent_Money_Key = "rent_money";
    public static final String mParameter_Module_ID_7_House_Type_Key = "house_type";
    public static final String mParameter_Module_ID_7_Purchase_Area_Key = "purchase_area";
    public static final String mParameter_Module_ID_8_All_Money_Key = "all_money";
    public static final String mParameter_Module_ID_8_Bedroom_Num_Key = "bedroom_num";
    public static final String mParameter_Module_ID_8_House_Address_Key = "house_address";
    public static final String mParameter_Module_ID_8_House_Type_Key = "house_type";
    public static final String mParameter_Module_ID_8_Nature_Key = "nature";
    public static final String mParameter_Module_ID_8_Total_Area_Key = "total_area";
    public static final String mParameter_Module_ID_9_Accommodation_Key = "accommodation";
    public static final String mParameter_Module_ID_9_All_Money_Key = "all_money";
    public static final String mParameter_Module_ID_9_Annual_Rent_Key = "annual_rent";
    public static final String mParameter_Module_ID_9_Area_Key = "area";
    public static final String mParameter_Module_ID_9_Business_Hours_Key = "business_hours";
    public static final String mParameter_Module_ID_9_Business_Key = "business";
    public static final String mParameter_Module_ID_9_Business_Type_Key = "business_type";
    public static final String mParameter_Module_ID_9_Local_Tax_Key = "local_tax";
    public static final String mParameter_Module_ID_9_Nature_Key = "nature";
    public static final String mParameter_Module_ID_9_Paraphernalia_Key = "paraphernalia";
    public static final String mParameter_Module_ID_9_Parking_Key = "parking";
    public static final String mParameter_Module_ID_9_Total_Area_Key = "total_area";
    public static final String mParameter_Module_ID_9_Year_Date_Key = "year_date";
    /**
     * old_new is shared by modules 11, 12 and 13, and trade_address by modules 11, 12 and 14;
     * module 13 has receive keys instead.
     */
    public static final String mParameter_Module_ID_11_Old_New_Key = "old_new";
    public static final String mParameter_Module_ID_11_Trade_Address_Key = "trade_address";
    public static final String mParameter_Module_ID_12_Old_New_Key = "old_new";
    public static final String mParameter_Module_ID_12_Price_Key = "price";
    public static final String mParameter_Module_ID_12_Trade_Address_Key = "trade_address";
    public static final String mParameter_Module_ID_12_Trade_Type_Key = "trade_type";
    public static final String mParameter_Module_ID_13_Old_New_Key = "old_new";
    public static final String mParameter_Module_ID_13_Receive_Address_Key = "receive_address";
    public static final String mParameter_Module_ID_13_Receive_Type_Key = "receive_type";
    public static final String mParameter_Module_ID_14_Price_Key = "price";
    public static final String mParameter_Module_ID_14_Trade_Address_Key = "trade_address";
    public static final String mParameter_Module_ID_14_Trade_Type_Key = "trade_type";
    public static final String mParameter_Module_ID_15_Service_Address_Key = "service_address";
    public static final String mParameter_Module_ID_15_Service_Content_Key = "service_content";
    public static final String mParameter_Module_ID_15_Service_Price_Key = "service_price";
    public static final String mParameter_Module_ID_16_Service_Address_Key = "service_address";
    public static final String mParameter_Module_ID_16_Service_Content_Key = "service_content";
    public static final String mParameter_Module_ID_17_Age_Key = "age";
    public static final String mParameter_Module_ID_17_Area_Key = "area";
    public static final String mParameter_Module_ID_17_Gender_Key = "gender";
    public static final String mParameter_Module_ID_18_Dest_Addr_Key = "dest_addr";
    public static final String mParameter_Module_ID_18_Travel_Time_Key = "travel_time";
    public static final String mParameter_Module_ID_19_Activity_Addr_Key = "activity_addr";
    public static final String mParameter_Module_ID_19_Activity_Time_Key = "activity_time";
    /**
     * Modules 23 to 29 repeat the key sets of modules 1, 2, 2, 4, 5, 6 and 7 in that order; module
     * 25 matches module 2, not module 3, which also has restaurant_type and welfare.
     */
    public static final String mParameter_Module_ID_23_Job_Area_Key = "job_area";
    public static final String mParameter_Module_ID_23_Job_Key = "job";
    public static final String mParameter_Module_ID_24_Job_Addr_Key = "job_address";
    public static final String mParameter_Module_ID_24_Job_Key = "job";
    public static final String mParameter_Module_ID_24_Job_Type_Key = "job_type";
    public static final String mParameter_Module_ID_24_Pay_Cycle_Key = "pay_cycle";
    public static final String mParameter_Module_ID_24_Salary_Key = "salary";
    public static final String mParameter_Module_ID_24_Salary_Type_Key = "salary_type";
    public static final String mParameter_Module_ID_25_Job_Addr_Key = "job_address";
    public static final String mParameter_Module_ID_25_Job_Key = "job";
    public static final String mParameter_Module_ID_25_Job_Type_Key = "job_type";
    public static final String mParameter_Module_ID_25_Pay_Cycle_Key = "pay_cycle";
    public static final String mParameter_Module_ID_25_Salary_Key = "salary";
    public static final String mParameter_Module_ID_25_Salary_Type_Key = "salary_type";
    public static final String mParameter_Module_ID_26_Rent_Area_Key = "rent_area";
    public static final String mParameter_Module_ID_26_Rent_Type_Key = "rent_type";
    public static final String mParameter_Module_ID_27_Allow_Short_Key = "allow_short";
    public static final String mParameter_Module_ID_27_Bill_Pay_Key = "bill_pay";
    public static final String mParameter_Module_ID_27_Checkin_Date_Key = "checkin_date";
    public static final String mParameter_Module_ID_27_Deposit_Key = "deposit";
    public static final String mParameter_Module_ID_27_Facilities_Key = "facilities";
    public static final String mParameter_Module_ID_27_House_Address_Key = "house_address";
    public static final String mParameter_Module_ID_27_House_Type_Key = "house_type";
    public static final String mParameter_Module_ID_27_Lessor_Key = "lessor";
    public static final String mParameter_Module_ID_27_Pay_Type_Key = "pay_type";
    public static final String mParameter_Module_ID_27_Rent_Money_Key = "rent_money";
    public static final String mParameter_Module_ID_27_Rent_Type_Key = "rent_type";
    public static final String mParameter_Module_ID_28_Checkin_Date_Key = "checkin_date";
    public static final String mParameter_Module_ID_28_Deposit_Key = "deposit";
    public static final String mParameter_Module_ID_28_Facilities_Key = "facilities";
    public static final String mParameter_Module_ID_28_House_Address_Key = "house_address";
    public static final String mParameter_Module_ID_28_House_Type_Key = "house_type";
    public static final String mParameter_Module_ID_28_Lessor_Key = "lessor";
    public static final String mParameter_Module_ID_28_Pay_Cycle_Key = "pay_cycle";
    public static final String mParameter_Module_ID_28_Pay_Type_Key = "pay_type";
    public static final String mParameter_Module_ID_28_Rent_Money_Key = "rent_money";
    public static final String mParameter_Module_ID_29_House_Type_Key = "house_type";
    public static final String mParameter_Module_ID_29_Purchase_Area_Key = "purchase_area";
    /**
     * Module 30 has module 8's keys except that area takes the place of bedroom_num.
     */
    public static final String mParameter_Module_ID_30_All_Money_Key = "all_money";
    public static final String mParameter_Module_ID_30_Area_Key = "area";
    public static final String mParameter_Module_ID_30_House_Address_Key = "house_address";
    public static final String mParameter_Module_ID_30_House_Type_Key = "house_type";
    public static final String mParameter_Module_ID_30_Nature_Key = "nature";
    public static final String mParameter_Module_ID_30_Total_Area_Key = "total_area";
    /**
     * Module 31 drops house_type from module 30's set and adds original_item; module 32 is module
     * 31 without original_item.
     */
    public static final String mParameter_Module_ID_31_All_Money_Key = "all_money";
    public static final String mParameter_Module_ID_31_Area_Key = "area";
    public static final String mParameter_Module_ID_31_House_Address_Key = "house_address";
    public static final String mParameter_Module_ID_31_Nature_Key = "nature";
    public static final String mParameter_Module_ID_31_Original_Item_Key = "original_item";
    public static final String mParameter_Module_ID_31_Total_Area_Key = "total_area";
    public static final String mParameter_Module_ID_32_All_Money_Key = "all_money";
    public static final String mParameter_Module_ID_32_Area_Key = "area";
    public static final String mParameter_Module_ID_32_House_Address_Key = "house_address";
    public static final String mParameter_Module_ID_32_Nature_Key = "nature";
    public static final String mParameter_Module_ID_32_Total_Area_Key = "total_area";

    /* ======================== extras and preference keys ======================== */
    public static final String mParameter_Address_Key = "address";
    public static final String mParameter_One_Level_Cat_Name_Key = "cat_name";
    public static final String mParameter_Two_Level_Cat_Name_Key = "two_level_cat_name";
    public static final String mParameter_User_Profile_Short_Key = "user_profile_short";
    public static final String mParameter_User_Profile_Full_Key = "user_profile_full";
    public static final String mParameter_Classify_Limit_Key = "classify_post_limit";
    public static final String mParameter_Community_Limit_Key = "community_post_limit";

    /* ======================== current country, city and token ======================== */
    public static final String UK_DEFAULT_CITY_ID = "101";
    public static final String US_DEFAULT_CITY_ID = "601";
    public static final String IE_DEFAULT_CITY_ID = "701";

    private static final String APP_ID = "YOUR_APP_ID";
    /**
     * Preference keys under which read and save keep the session values; renaming one loses the
     * stored value on existing installs, which then fall back to the defaults given to read.
     */
    private static final String SP_TOKEN = "api_token";
    private static final String SP_COUNTRY_ID = "api_country_id";
    private static final String SP_CITY_ID = "api_city_id";
    private static final String SP_CITY_NAME = "api_city_name";

    /**
     * These initialisers run at class load in declaration order, before S_CHECK_PARAMETERS and the
     * static block, which is why the block can copy TOKEN_VALUE and CITY_ID. If SPUtils is not
     * ready by then, the defaults stay for the whole process, because read is called nowhere else.
     */
    public static String COUNTRY_ID = read(SP_COUNTRY_ID, "1");
    /**
     * With nothing stored, CITY_ID falls back to UK_DEFAULT_CITY_ID.
     */
    public static String CITY_ID = read(SP_CITY_ID, UK_DEFAULT_CITY_ID);
    public static String CITY_NAME = read(SP_CITY_NAME, "London");
    /**
     * The empty string stands for having no token; changeToken maps null to it as well.
     */
    public static String TOKEN_VALUE = read(SP_TOKEN, "");

    /**
     * One live map for every caller: callers keep it in a field and resend it after
     * changeTokenForInvalid, so the new token must land in this same instance.
     */
    private static final Map<String, String> S_CHECK_PARAMETERS = new ConcurrentHashMap<>();

    static {
        // The map is filled once here and later changed only by changeToken and
        // changeLocateCityId. ConcurrentHashMap rejects null values, so a null token or city id at
        // this point would throw during class initialisation.
        S_CHECK_PARAMETERS.put(mParameter_AppID_Key, APP_ID);
        S_CHECK_PARAMETERS.put(mParameter_Token_Key, TOKEN_VALUE);
        S_CHECK_PARAMETERS.put(mParameter_LocateCityId_Key, CITY_ID);
    }

    public static Map<String, String> getCommonCheckParameters() {
        // Returns the field itself, not a copy: whatever a caller writes into it goes out with
        // every later request, and token updates show up in it at once.
        return S_CHECK_PARAMETERS;
    }

    public static Map<String, String> getDynamicParameters() {
        // A new empty HashMap on each call holds the fields of one request, so they never end up
        // in the shared map; it is not safe to share across threads.
        return new HashMap<>();
    }

    /**
     * Takes the new token from a "1003" reply ({"data":{"refreshToken":"..."}}).
     */
    public static void changeTokenForInvalid(String pBody) {
        // An empty body parses to JsonNull and getAsJsonObject then throws IllegalStateException,
        // and malformed text throws JsonSyntaxException; neither is caught, so they reach the
        // caller and the token stays as it was.
        JsonElement nData = JsonParser.parseString(pBody).getAsJsonObject().get("data");
        // A missing data key, or data that is an array or a plain value, leaves the token
        // unchanged.
        if (nData != null && nData.isJsonObject()) {
            JsonElement nToken = ((JsonObject) nData).get("refreshToken");
            // A JSON null refreshToken is skipped. A number is accepted and getAsString turns it
            // into text, so 123 becomes "123"; an object or array value makes getAsString throw.
            if (nToken != null && !nToken.isJsonNull()) {
                changeToken(nToken.getAsString());
            }
        }
    }

    public static void changeToken(String pToken) {
        // null becomes "" because ConcurrentHashMap.put rejects null values; changeToken(null)
        // thus sends token= with an empty value and stores "".
        TOKEN_VALUE = pToken == null ? "" : pToken;
        // The write goes into the same map instance, so maps that callers fetched earlier pick up
        // the new token without being fetched again.
        S_CHECK_PARAMETERS.put(mParameter_Token_Key, TOKEN_VALUE);
        // Stored only when SPUtils is ready; otherwise the new token lasts only until the process
        // ends.
        save(SP_TOKEN, TOKEN_VALUE);
    }

    public static void changeLocateCityId(String pCityId) {
        // Changes only the value sent as locateCityId: CITY_ID and the stored preference stay as
        // they were. A null id makes ConcurrentHashMap.put throw NullPointerException.
        S_CHECK_PARAMETERS.put(mParameter_LocateCityId_Key, pCityId);
    }

    public static void updateCountryId(String pCountryId) {
        // COUNTRY_ID is in no check parameter, so this changes only the field and the stored
        // preference.
        COUNTRY_ID = pCountryId;
        save(SP_COUNTRY_ID, pCountryId);
    }

    public static void updateCityName(String pCityName) {
        CITY_NAME = pCityName;
        save(SP_CITY_NAME, pCityName);
    }

    public static void updateLocateCityId(String pCityId) {
        // Changes CITY_ID and the preference but not the shared map, so the locateCityId sent with
        // requests follows changeLocateCityId alone until the next process start, when the static
        // block copies the saved CITY_ID.
        CITY_ID = pCityId;
        save(SP_CITY_ID, pCityId);
    }

    /**
     * The preferences exist once the application has initialised SPUtils; before that the values
     * live in memory only.
     */
    private static String read(String pKey, String pDefault) {
        // Called only from the static field initialisers, so each result is fixed for the life of
        // the process.
        return SPUtils.getPreferences() == null ? pDefault : SPUtils.getString(pKey, pDefault);
    }

    private static void save(String pKey, String pValue) {
        // With no preferences the write is dropped without error, and the value lives only in the
        // static field.
        if (SPUtils.getPreferences() != null) {
            SPUtils.put(pKey, pValue);
        }
    }
}
