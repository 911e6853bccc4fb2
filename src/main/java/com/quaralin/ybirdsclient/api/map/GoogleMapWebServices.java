/*
 * A Retrofit interface for a geocoding web service that converts between latitude/longitude and
 * address details. Its single GET method fills the path as {service}/{output} and adds
 * caller-built query parameters. The constants name those parameters, the service name, the output
 * type and separators. Status lists the status strings the service reports.
 */
package com.quaralin.ybirdsclient.api.map;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

// 翻译坐标(经纬度)与位置信息(地址、门牌号、省市信息等)的转换接口
// format : {Method}/{output}[?key=value&key=value...]
public interface GoogleMapWebServices {

    String SECRET_KEY_VALUE = "YOUR_GOOGLE_MAPS_API_KEY";

    char FORWARD_PARSE = '0';
    char REVERSE_PARSE = '1';

    String SECRET_KEY = "key";
    String LAT_LNG_KEY = "latlng";
    String ADDRESS_KEY = "address";
    String OPTIONAL_LANGUAGE_KEY = "language";
    String OPTIONAL_REGION_KEY = "region";

    String OPTIONAL_COMPONENTS_KEY = "components";
    String OPTIONAL_COMPONENTS_COUNTRY_KEY = "country";
    String OPTIONAL_COMPONENTS_LOCALITY_KEY = "locality";

    String SERVICE_API_NAME = "geocode";
    String OUT_TYPE_JSON = "json";

    String SYMBOL_COLON = ":";
    String SYMBOL_PIPELINE = "|";
    String SYMBOL_COMMA_EN = ",";

    /**
     * Retrofit puts both path values into the URL and adds every map entry as a query parameter.
     * For example, (SERVICE_API_NAME, OUT_TYPE_JSON, {latlng=...}) requests
     * geocode/json?latlng=..., and the body comes back raw for the caller to parse.
     */
    @GET("{service}/{output}")
    Call<ResponseBody> geoCodingApi(@Path("service") String service,
                                    @Path("output") String output,
                                    @QueryMap Map<String, String> pMap);

    class Status {

        public static final String OK = "OK";
        public static final String ZERO_RESULTS = "ZERO_RESULTS";
        public static final String OVER_QUERY_LIMIT = "OVER_QUERY_LIMIT";
        public static final String REQUEST_DENIED = "REQUEST_DENIED";
        public static final String INVALID_REQUEST = "INVALID_REQUEST";
        public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
    }
}
