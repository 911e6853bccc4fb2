/*
 * Stands in for the app's server, which can't be had here: a small working replacement that
 * answers the app's calls from memory. This file holds the transport (JDK HttpServer), the
 * dispatcher of "Api-{module}-{method}" and "Api2-{module}-{method}", the {status,msg,data}
 * envelope, sessions (tokens), uploaded files and the two web pages; Accounts and Posts hold the
 * handlers. Seeded from data.json.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaralin.ybirdsclient.api.ApiContract;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class AppServer implements HttpHandler {
    private static final Logger LOG = Logger.getLogger("appserver");
    /** The setting that points the app (and the URLs handed out here) at a server. */
    public static final String BASE_URL_KEY = "ybirds.base.url";
    private static final Pattern API = Pattern.compile("/Api2?-(\\w*)-(\\w*)");
    private static final Pattern ARTICLE = Pattern.compile("/SqInfo-detail-id-(\\w+)\\.html");
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static AppServer sLocal;

    final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    /** Address the handed-out image and page URLs start with, ending in "/". */
    public final String mBase;
    final JsonObject mData;
    /** City id and English name -> country id. */
    final Map<String, String> mCityCountry = new HashMap<>();
    /** Kept state, readable by tests. */
    public final Map<String, JsonObject> mUsers = new LinkedHashMap<>();
    public final List<JsonObject> mClassified = new ArrayList<>();
    public final List<JsonObject> mCommunity = new ArrayList<>();
    /** "userId/kind/postId", kind "0" classified, "1" community; in the order they were added. */
    public final Set<String> mFavourites = new LinkedHashSet<>();
    public final List<JsonObject> mReports = new ArrayList<>();
    public final List<JsonObject> mFeedback = new ArrayList<>();
    /** e-mail -> {code, purpose, expiry in ms}. */
    final Map<String, String[]> mCodes = new HashMap<>();
    /** For tests: "Module-method" -> msg; such a call is answered "1001" with that msg. */
    public final Map<String, String> mFailing = new HashMap<>();
    /** token -> user id, "" for a session without a user. */
    final Map<String, String> mTokens = new HashMap<>();
    final Map<String, byte[]> mFiles = new HashMap<>();
    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final Posts mPosts;
    private int mNextId = 100;

    interface Handler {
        JsonElement handle(Req pReq);
    }

    /** A failure reply: its status and msg go to the client. */
    static final class Fail extends RuntimeException {
        final String mStatus;

        Fail(String pStatus, String pMsg) {
            super(pMsg);
            mStatus = pStatus;
        }
    }

    /** One call: its query, form and multipart fields, files, and the session's user. */
    final class Req {
        final Map<String, List<String>> mParams = new HashMap<>();
        final Map<String, Object[]> mUploads = new HashMap<>();
        String mUserId = "";
        String mMsg = ApiContract.MSG_SUCCEED;

        String get(String pKey) {
            List<String> nValues = mParams.get(pKey);
            return nValues == null || nValues.isEmpty() ? "" : nValues.get(0).trim();
        }

        boolean has(String pKey) {
            return mParams.containsKey(pKey);
        }

        List<String> all(String pKey) {
            List<String> nValues = mParams.get(pKey);
            return nValues == null ? new ArrayList<String>() : nValues;
        }

        JsonObject user() {
            JsonObject nUser = mUsers.get(mUserId);
            if (nUser == null) {
                throw new Fail(ApiContract.CODE_ACCESS_DENIED, ApiContract.MSG_ACCESS_DENIED);
            }
            return nUser;
        }

        /** The country asked for, else the one of the locate city, else the UK. */
        String country() {
            String nId = get("countryId");
            if (countryOf(nId) != null) {
                return nId;
            }
            return mCityCountry.getOrDefault(get("locateCityId"), "1");
        }

        int number(String pKey, int pDefault) {
            try {
                int nValue = Integer.parseInt(get(pKey));
                return nValue > 0 ? nValue : pDefault;
            } catch (NumberFormatException e) {
                return pDefault;
            }
        }
    }

    /**
     * Listens on the loopback address; pBase is the address to hand out, null for this server's
     * own loopback URL.
     */
    public AppServer(int pPort, String pBase) throws IOException {
        HttpServer nServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), pPort), 0);
        mBase = pBase != null ? pBase
                : "http://127.0.0.1:" + nServer.getAddress().getPort() + "/";
        try (InputStream nIn = AppServer.class.getResourceAsStream("/appserver/data.json")) {
            mData = JsonParser.parseReader(new InputStreamReader(nIn, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        seed();
        new Accounts(this);
        mPosts = new Posts(this);
        nServer.createContext("/", this);
        nServer.start();
        LOG.info("listening on " + nServer.getAddress() + ", handing out " + mBase);
    }

    public static void main(String[] args) throws IOException {
        new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, System.getProperty(BASE_URL_KEY));
    }

    /**
     * For tests: one server per class loader on a free loopback port, with the base-URL setting
     * pointed at it (set before the app's first request).
     */
    public static synchronized AppServer startLocal() throws IOException {
        if (sLocal == null) {
            sLocal = new AppServer(0, null);
            System.setProperty(BASE_URL_KEY, sLocal.mBase);
        }
        return sLocal;
    }

    /** The last verification code sent to an e-mail address (the server logs it instead of mailing it). */
    public synchronized String codeOf(String pEmail) {
        String[] nCode = mCodes.get(pEmail);
        return nCode == null ? null : nCode[0];
    }

    void route(String pModuleMethod, Handler pHandler) {
        mRoutes.put(pModuleMethod, pHandler);
    }

    /* ======================== data ======================== */

    private void seed() {
        for (JsonElement nCountry : mData.getAsJsonArray("countries")) {
            for (JsonElement nCity : nCountry.getAsJsonObject().getAsJsonArray("cities")) {
                mCityCountry.put(str(nCity.getAsJsonObject(), "id"), str(nCountry.getAsJsonObject(), "id"));
                mCityCountry.put(str(nCity.getAsJsonObject(), "en"), str(nCountry.getAsJsonObject(), "id"));
            }
        }
        for (JsonElement nUser : mData.getAsJsonArray("users")) {
            mUsers.put(str(nUser.getAsJsonObject(), "userId"), nUser.getAsJsonObject());
        }
        for (String nKind : new String[]{"classified", "community"}) {
            for (JsonElement nPost : mData.getAsJsonArray(nKind)) {
                JsonArray nPics = new JsonArray();
                for (JsonElement nPic : nPost.getAsJsonObject().getAsJsonArray("picurl")) {
                    nPics.add(mBase + nPic.getAsString());
                    mFiles.put(nPic.getAsString().substring("uploads/".length()), picture(nPic.getAsString()));
                }
                nPost.getAsJsonObject().add("picurl", nPics);
                ("classified".equals(nKind) ? mClassified : mCommunity).add(nPost.getAsJsonObject());
            }
        }
    }

    /** A plain one-colour picture for the seeded posts. */
    private static byte[] picture(String pName) {
        BufferedImage nImage = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int nColor = Color.HSBtoRGB(Math.floorMod(pName.hashCode(), 360) / 360f, 0.4f, 0.85f);
        for (int i = 0; i < 160 * 120; i++) {
            nImage.setRGB(i % 160, i / 160, nColor);
        }
        ByteArrayOutputStream nOut = new ByteArrayOutputStream();
        try {
            ImageIO.write(nImage, "png", nOut);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return nOut.toByteArray();
    }

    JsonObject countryOf(String pCountryId) {
        for (JsonElement nCountry : mData.getAsJsonArray("countries")) {
            if (str(nCountry.getAsJsonObject(), "id").equals(pCountryId)) {
                return nCountry.getAsJsonObject();
            }
        }
        return null;
    }

    String nextId() {
        return String.valueOf(++mNextId);
    }

    String newToken(String pUserId) {
        String nToken = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(nToken, pUserId);
        return nToken;
    }

    void dropTokens(String pUserId) {
        mTokens.values().removeIf(pUserId::equals);
    }

    /** Keeps an uploaded file and returns its absolute URL. */
    String store(Object[] pUpload) {
        String nName = (String) pUpload[0];
        int nDot = nName.lastIndexOf('.');
        String nFile = "up" + nextId() + (nDot >= 0 ? nName.substring(nDot).toLowerCase() : ".jpg");
        mFiles.put(nFile, (byte[]) pUpload[1]);
        return mBase + "uploads/" + nFile;
    }

    static String str(JsonObject pObject, String pKey) {
        JsonElement nValue = pObject.get(pKey);
        return nValue == null || nValue.isJsonNull() ? "" : nValue.getAsString();
    }

    static JsonObject obj(Object... pPairs) {
        JsonObject nObject = new JsonObject();
        for (int i = 0; i < pPairs.length; i += 2) {
            Object nValue = pPairs[i + 1];
            if (nValue instanceof JsonElement) {
                nObject.add((String) pPairs[i], (JsonElement) nValue);
            } else if (nValue instanceof Number) {
                nObject.addProperty((String) pPairs[i], (Number) nValue);
            } else {
                nObject.addProperty((String) pPairs[i], String.valueOf(nValue));
            }
        }
        return nObject;
    }

    /** A "paged list": {lists, totalRows}, pages from 1, 10 rows unless "rows" says otherwise. */
    static JsonObject paged(List<JsonObject> pItems, Req pReq) {
        int nRows = pReq.number("rows", 10);
        int nFrom = Math.min((pReq.number("page", 1) - 1) * nRows, pItems.size());
        JsonArray nLists = new JsonArray();
        for (JsonObject nItem : pItems.subList(nFrom, Math.min(nFrom + nRows, pItems.size()))) {
            nLists.add(nItem);
        }
        return obj("lists", nLists, "totalRows", String.valueOf(pItems.size()));
    }

    /* ======================== transport ======================== */

    @Override
    public void handle(HttpExchange pExchange) throws IOException {
        String nPath = pExchange.getRequestURI().getPath();
        try {
            Matcher nApi = API.matcher(nPath);
            Matcher nArticle = ARTICLE.matcher(nPath);
            String nFile = nPath.startsWith("/uploads/") ? nPath.substring("/uploads/".length()) : "";
            if (nApi.matches()) {
                reply(pExchange, 200, "application/json; charset=utf-8", api(nApi.group(1), nApi.group(2), pExchange));
            } else if (mFiles.containsKey(nFile)) {
                reply(pExchange, 200, nFile.endsWith(".png") ? "image/png" : "image/jpeg", mFiles.get(nFile));
            } else if (nPath.equals("/help.html")) {
                reply(pExchange, 200, "text/html; charset=utf-8", page("帮助", str(mData, "help")));
            } else if (nArticle.matches() && Posts.find(mCommunity, nArticle.group(1)) != null) {
                reply(pExchange, 200, "text/html; charset=utf-8", mPosts.article(Posts.find(mCommunity, nArticle.group(1))));
            } else {
                reply(pExchange, 404, "text/html; charset=utf-8", page("404", ApiContract.MSG_NOTHINGNESS));
            }
        } catch (RuntimeException e) {
            LOG.warning(nPath + ": " + e);
            reply(pExchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized byte[] api(String pModule, String pMethod, HttpExchange pExchange) throws IOException {
        Req nReq = new Req();
        parseForm(pExchange.getRequestURI().getRawQuery(), nReq.mParams);
        byte[] nBody = readAll(pExchange.getRequestBody());
        String nType = String.valueOf(pExchange.getRequestHeaders().getFirst("Content-Type"));
        if (nType.startsWith("multipart/form-data")) {
            parseMultipart(nBody, nType.substring(nType.indexOf("boundary=") + 9).replace("\"", ""), nReq);
        } else if (nType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(nBody, StandardCharsets.UTF_8), nReq.mParams);
        }
        String nStatus = ApiContract.CODE_SUCCEED;
        String nMsg;
        JsonElement nData = new JsonObject();
        String nUserId = mTokens.get(nReq.get("token"));
        Handler nHandler = mRoutes.get(pModule + "-" + pMethod);
        if (nUserId == null) {
            nStatus = ApiContract.CODE_TOKEN_INVALID;
            nMsg = ApiContract.MSG_TOKEN_INVALID;
            nData = obj("refreshToken", newToken(""));
        } else if (mFailing.containsKey(pModule + "-" + pMethod)) {
            nStatus = ApiContract.CODE_FAILURE;
            nMsg = mFailing.get(pModule + "-" + pMethod);
        } else if (nHandler == null) {
            nStatus = ApiContract.CODE_NOTHINGNESS;
            nMsg = ApiContract.MSG_NOTHINGNESS;
        } else {
            nReq.mUserId = nUserId;
            try {
                JsonElement nResult = nHandler.handle(nReq);
                nData = nResult != null ? nResult : nData;
                nMsg = nReq.mMsg;
            } catch (Fail e) {
                nStatus = e.mStatus;
                nMsg = e.getMessage();
            }
        }
        LOG.info(pModule + "-" + pMethod + " " + nReq.mParams.keySet() + " -> " + nStatus + " " + nMsg);
        return mGson.toJson(obj("status", nStatus, "msg", nMsg, "data", nData)).getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String pText, Map<String, List<String>> pOut) throws UnsupportedEncodingException {
        if (pText == null || pText.isEmpty()) {
            return;
        }
        for (String nPair : pText.split("&")) {
            int nEq = nPair.indexOf('=');
            String nKey = URLDecoder.decode(nEq < 0 ? nPair : nPair.substring(0, nEq), "UTF-8");
            String nValue = nEq < 0 ? "" : URLDecoder.decode(nPair.substring(nEq + 1), "UTF-8");
            pOut.computeIfAbsent(nKey, k -> new ArrayList<>()).add(nValue);
        }
    }

    /** Text parts become fields, parts with a file name become uploads {file name, bytes}. */
    private static void parseMultipart(byte[] pBody, String pBoundary, Req pReq) {
        String nText = new String(pBody, StandardCharsets.ISO_8859_1);
        for (String nPart : nText.split(Pattern.quote("--" + pBoundary))) {
            int nSplit = nPart.indexOf("\r\n\r\n");
            Matcher nName = PART_NAME.matcher(nSplit < 0 ? "" : nPart.substring(0, nSplit));
            if (!nName.find() || !nPart.endsWith("\r\n")) {
                continue;
            }
            byte[] nValue = nPart.substring(nSplit + 4, nPart.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher nFile = PART_FILE.matcher(nPart.substring(0, nSplit));
            if (nFile.find()) {
                pReq.mUploads.put(nName.group(1), new Object[]{nFile.group(1), nValue});
            } else {
                pReq.mParams.computeIfAbsent(nName.group(1), k -> new ArrayList<>())
                        .add(new String(nValue, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream pIn) throws IOException {
        ByteArrayOutputStream nOut = new ByteArrayOutputStream();
        byte[] nBuffer = new byte[8192];
        for (int n; (n = pIn.read(nBuffer)) > 0; ) {
            nOut.write(nBuffer, 0, n);
        }
        return nOut.toByteArray();
    }

    static byte[] page(String pTitle, String pBody) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + pTitle + "</title></head><body>"
                + pBody + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange pExchange, int pCode, String pType, byte[] pBody) throws IOException {
        pExchange.getResponseHeaders().set("Content-Type", pType);
        pExchange.sendResponseHeaders(pCode, pBody.length);
        try (OutputStream nOut = pExchange.getResponseBody()) {
            nOut.write(pBody);
        }
    }
}
