/*
 * Stands in for the app's server: cities, category menus and community columns (from data.json),
 * classified posts (ClassifiedInfo) and community posts (SqInfo) with their lists, detail,
 * search, publishing, uploads, posting quota, favourites and reports, the user's own posts and
 * favourites (Member), and feedback (Aboutus).
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaralin.ybirdsclient.api.ApiContract;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static appserver.AppServer.obj;
import static appserver.AppServer.paged;
import static appserver.AppServer.str;

final class Posts {
    /** Posts a user may publish a day, per kind. */
    private static final int POST_LIMIT = 10;
    /** Multiple-choice fields: sent as labels joined with ", ", kept and read back as lists. */
    private static final List<String> LIST_FIELDS = Arrays.asList("welfare", "bill_pay", "facilities");
    private static final String[] SUMMARY_FIELDS = {"salary", "rent_money", "price", "all_money", "service_price"};
    private static final String[] ADDRESS_FIELDS = {"job_address", "house_address", "trade_address",
            "receive_address", "service_address", "dest_addr", "activity_addr"};
    /** Fields of a classified post that the server sets, not the client. */
    private static final List<String> SERVER_FIELDS = Arrays.asList("token", "appid", "locateCityId", "id",
            "picurl[]", "pub_user_id", "app_is_top", "verify", "create_time");
    private static final Comparator<JsonObject> NEWEST = Comparator
            .comparingDouble((JsonObject p) -> number(p, "create_time"))
            .thenComparingDouble(p -> number(p, "id")).reversed();
    private static final Comparator<JsonObject> TOP_FIRST = Comparator
            .comparing((JsonObject p) -> !"1".equals(str(p, "app_is_top"))).thenComparing(NEWEST);

    private final AppServer mServer;
    /** Category id -> {first level, second level (null for a first-level id)}. */
    private final Map<String, JsonObject[]> mCats = new HashMap<>();

    Posts(AppServer pServer) {
        mServer = pServer;
        for (Map.Entry<String, JsonElement> nTree : pServer.mData.getAsJsonObject("categories").entrySet()) {
            for (JsonElement nFirst : nTree.getValue().getAsJsonArray()) {
                mCats.put(str(nFirst.getAsJsonObject(), "id"), new JsonObject[]{nFirst.getAsJsonObject(), null});
                for (JsonElement nSecond : nFirst.getAsJsonObject().getAsJsonArray("lists")) {
                    mCats.put(str(nSecond.getAsJsonObject(), "id"),
                            new JsonObject[]{nFirst.getAsJsonObject(), nSecond.getAsJsonObject()});
                }
            }
        }
        pServer.route("City-getListByCountry", pReq -> cities(pReq.country(), false));
        pServer.route("City-getPositionList", this::positionList);
        pServer.route("Category-getListByCountry", pReq -> pServer.mData.getAsJsonObject("categories")
                .get("6".equals(pReq.country()) ? "6" : "1"));
        pServer.route("SqClass-getList", pReq -> pServer.mData.get("columns"));
        pServer.route("ClassifiedInfo-getCtdDataList", pReq -> list(pReq, "0", inCountry(pServer.mClassified, pReq),
                "new".equals(pReq.get("type")) ? NEWEST : TOP_FIRST));
        pServer.route("ClassifiedInfo-getListByCategory", this::listByCategory);
        pServer.route("ClassifiedInfo-getDetail", pReq -> view("0", existing(pServer.mClassified, pReq.get("id"))));
        pServer.route("ClassifiedInfo-checkIsCollected", this::checkIsCollected);
        pServer.route("ClassifiedInfo-collectAction", pReq -> collect(pReq, "0"));
        pServer.route("ClassifiedInfo-reportAction", this::reportAction);
        pServer.route("ClassifiedInfo-getPostNum", pReq -> postNum(pReq, pServer.mClassified));
        pServer.route("ClassifiedInfo-addAction", this::addClassified);
        pServer.route("ClassifiedInfo-uploadImgAction", pReq -> upload(pReq, "classified"));
        pServer.route("ClassifiedInfo-searchAction", pReq -> search(pReq, "0"));
        pServer.route("SqInfo-getPrimeList", pReq -> list(pReq, "1", inCountry(pServer.mCommunity, pReq).stream()
                .filter(p -> "1".equals(str(p, "app_is_top"))).collect(Collectors.toList()), NEWEST));
        pServer.route("SqInfo-getNewList", pReq -> list(pReq, "1", inCountry(pServer.mCommunity, pReq), NEWEST));
        pServer.route("SqInfo-getSqList", pReq -> list(pReq, "1", inCountry(pServer.mCommunity, pReq),
                "new".equals(pReq.get("type")) ? NEWEST : TOP_FIRST));
        pServer.route("SqInfo-getListOfCategory", this::listOfColumn);
        pServer.route("SqInfo-getPostNum", pReq -> postNum(pReq, pServer.mCommunity));
        pServer.route("SqInfo-addAction", this::addCommunity);
        pServer.route("SqInfo-collectAction", pReq -> collect(pReq, "1"));
        pServer.route("SqInfo-uploadImgAction", pReq -> upload(pReq, "sqinfo"));
        pServer.route("SqInfo-searchAction", pReq -> search(pReq, "1"));
        pServer.route("Member-myCollectionList", pReq -> mine(pReq, true));
        pServer.route("Member-myPostList", pReq -> mine(pReq, false));
        pServer.route("Member-deleteCollectAction", pReq -> delete(pReq, true));
        pServer.route("Member-deletePostAction", pReq -> delete(pReq, false));
        pServer.route("Aboutus-feedBackAction", this::feedBackAction);
    }

    private static void fail(String pStatus, String pMsg) {
        throw new AppServer.Fail(pStatus, pMsg);
    }

    /** Leading number of a field ("1500", "3000/月"), NaN when there is none. */
    private static double number(JsonObject pPost, String pKey) {
        String nDigits = str(pPost, pKey).replaceAll("^[^0-9.]*([0-9.]*).*$", "$1");
        try {
            return Double.parseDouble(nDigits);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static JsonObject find(List<JsonObject> pPosts, String pId) {
        for (JsonObject nPost : pPosts) {
            if (str(nPost, "id").equals(pId)) {
                return nPost;
            }
        }
        return null;
    }

    private static JsonObject existing(List<JsonObject> pPosts, String pId) {
        JsonObject nPost = find(pPosts, pId);
        if (nPost == null) {
            fail(ApiContract.CODE_NOTHINGNESS, "信息不存在或已删除");
        }
        return nPost;
    }

    private List<JsonObject> posts(String pKind) {
        if (!"0".equals(pKind) && !"1".equals(pKind)) {
            fail(ApiContract.CODE_PARAMETER_ERROR, ApiContract.MSG_PARAMETER_ERROR);
        }
        return "0".equals(pKind) ? mServer.mClassified : mServer.mCommunity;
    }

    private static List<JsonObject> inCountry(List<JsonObject> pPosts, AppServer.Req pReq) {
        String nCountry = pReq.country();
        return pPosts.stream().filter(p -> nCountry.equals(str(p, "country_id"))).collect(Collectors.toList());
    }

    private String columnName(String pId) {
        for (JsonElement nColumn : mServer.mData.getAsJsonArray("columns")) {
            if (str(nColumn.getAsJsonObject(), "id").equals(pId)) {
                return str(nColumn.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    /** A post as the app reads it: the stored fields plus the names and lists derived from them. */
    private JsonObject view(String pKind, JsonObject pPost) {
        JsonObject nView = pPost.deepCopy();
        nView.add("thumb", pPost.get("picurl"));
        if ("1".equals(pKind)) {
            nView.add("picUrl", pPost.get("picurl"));
            nView.addProperty("name", columnName(str(pPost, "catId")));
            nView.addProperty("cat_name", columnName(str(pPost, "catId")));
            return nView;
        }
        JsonObject[] nCat = mCats.get(str(pPost, "cat_id"));
        String nName = nCat == null || nCat[1] == null ? "" : str(nCat[1], "cat_name");
        nView.addProperty("class_name", nName);
        nView.addProperty("cat_name", nName);
        nView.addProperty("cat_top_name", nCat == null ? "" : str(nCat[0], "cat_name"));
        nView.addProperty("user_name", str(pPost, "pub_user_name"));
        nView.add("oripicurl", pPost.get("picurl"));
        nView.addProperty("other", first(pPost, SUMMARY_FIELDS));
        nView.addProperty("address", first(pPost, ADDRESS_FIELDS));
        for (String nKey : new String[]{"tempAddress", "pub_from", "live_time", "edit_time", "edit_user_name", "ip"}) {
            if (!nView.has(nKey)) {
                nView.addProperty(nKey, "");
            }
        }
        return nView;
    }

    private static String first(JsonObject pPost, String[] pKeys) {
        for (String nKey : pKeys) {
            if (!str(pPost, nKey).isEmpty()) {
                return str(pPost, nKey);
            }
        }
        return "";
    }

    private JsonObject list(AppServer.Req pReq, String pKind, List<JsonObject> pPosts, Comparator<JsonObject> pOrder) {
        List<JsonObject> nViews = new ArrayList<>();
        for (JsonObject nPost : pPosts.stream().sorted(pOrder).collect(Collectors.toList())) {
            nViews.add(view(pKind, nPost));
        }
        return paged(nViews, pReq);
    }

    /* ======================== cities, categories ======================== */

    private JsonArray cities(String pCountry, boolean pHotOnly) {
        JsonArray nCities = new JsonArray();
        for (JsonElement nCity : mServer.countryOf(pCountry).getAsJsonArray("cities")) {
            JsonObject nObject = nCity.getAsJsonObject();
            if (!pHotOnly || nObject.get("hot").getAsBoolean()) {
                nCities.add(obj("id", str(nObject, "id"), "name", str(nObject, "name"), "en", str(nObject, "en")));
            }
        }
        return nCities;
    }

    /** Popular cities, and all cities grouped by the first letter of their English name. */
    private JsonElement positionList(AppServer.Req pReq) {
        Map<String, JsonArray> nGroups = new TreeMap<>();
        for (JsonElement nCity : cities(pReq.country(), false)) {
            nGroups.computeIfAbsent(str(nCity.getAsJsonObject(), "en").substring(0, 1).toUpperCase(),
                    k -> new JsonArray()).add(nCity);
        }
        JsonArray nCityList = new JsonArray();
        nGroups.forEach((pLetter, pCities) -> nCityList.add(obj("letter", pLetter, "lists", pCities)));
        return obj("hotCitys", cities(pReq.country(), true), "cityList", nCityList);
    }

    /* ======================== lists ======================== */

    /**
     * A second-level id lists its posts, a first-level id (the "all" tab) those of all its
     * sub-categories; sorted by id, salary, rent_money or price, posts without a number last.
     */
    private JsonElement listByCategory(AppServer.Req pReq) {
        String nCatId = pReq.has("catid") ? pReq.get("catid") : pReq.get("catId");
        JsonObject[] nCat = mCats.get(nCatId);
        if (nCat == null) {
            fail(ApiContract.CODE_PARAMETER_ERROR, ApiContract.MSG_PARAMETER_ERROR);
        }
        Set<String> nIds = subCategories(nCat, nCatId);
        boolean nPicOnly = "1".equals(pReq.get("isPic"));
        List<JsonObject> nPosts = inCountry(mServer.mClassified, pReq).stream()
                .filter(p -> nIds.contains(str(p, "cat_id")))
                .filter(p -> !nPicOnly || p.getAsJsonArray("picurl").size() > 0)
                .collect(Collectors.toList());
        String nField = Arrays.asList("salary", "rent_money", "price").contains(pReq.get("sortby[name]"))
                ? pReq.get("sortby[name]") : "id";
        boolean nAsc = "ASC".equalsIgnoreCase(pReq.get("sortby[value]"));
        return list(pReq, "0", nPosts, (a, b) -> {
            double x = number(a, nField);
            double y = number(b, nField);
            if (Double.isNaN(x) || Double.isNaN(y)) {
                return Boolean.compare(Double.isNaN(x), Double.isNaN(y));
            }
            return nAsc ? Double.compare(x, y) : Double.compare(y, x);
        });
    }

    private static Set<String> subCategories(JsonObject[] pCat, String pId) {
        Set<String> nIds = new HashSet<>(Collections.singleton(pId));
        if (pCat[1] == null) {
            for (JsonElement nSecond : pCat[0].getAsJsonArray("lists")) {
                nIds.add(str(nSecond.getAsJsonObject(), "id"));
            }
        }
        return nIds;
    }

    /** Column "0" (or none) is every column. */
    private JsonElement listOfColumn(AppServer.Req pReq) {
        String nColumn = pReq.get("catId");
        return list(pReq, "1", inCountry(mServer.mCommunity, pReq).stream()
                .filter(p -> nColumn.isEmpty() || "0".equals(nColumn) || nColumn.equals(str(p, "catId")))
                .collect(Collectors.toList()), TOP_FIRST);
    }

    /** Words in the title or the content, in the country, optionally in one category or column. */
    private JsonElement search(AppServer.Req pReq, String pKind) {
        String nWord = pReq.get("keyword").toLowerCase();
        if (nWord.isEmpty()) {
            fail(ApiContract.CODE_FAILURE, "请输入搜索内容");
        }
        String nCatId = pReq.get("catId");
        JsonObject[] nCat = mCats.get(nCatId);
        Set<String> nIds = nCat != null ? subCategories(nCat, nCatId) : Collections.singleton(nCatId);
        return list(pReq, pKind, inCountry(posts(pKind), pReq).stream()
                .filter(p -> nCatId.isEmpty() || nIds.contains(str(p, "0".equals(pKind) ? "cat_id" : "catId")))
                .filter(p -> (str(p, "title") + " " + str(p, "content")).toLowerCase().contains(nWord))
                .collect(Collectors.toList()), NEWEST);
    }

    /* ======================== favourites, reports, feedback ======================== */

    private JsonElement checkIsCollected(AppServer.Req pReq) {
        if (mServer.mFavourites.contains(str(pReq.user(), "userId") + "/0/" + pReq.get("id"))) {
            fail(ApiContract.CODE_FAILURE, "已收藏");
        }
        pReq.mMsg = "未收藏";
        return null;
    }

    private JsonElement collect(AppServer.Req pReq, String pKind) {
        String nKey = str(pReq.user(), "userId") + "/" + pKind + "/" + existing(posts(pKind), pReq.get("id")).get("id").getAsString();
        if (!mServer.mFavourites.add(nKey)) {
            fail(ApiContract.CODE_FAILURE, "请勿重复收藏");
        }
        pReq.mMsg = "收藏成功";
        return null;
    }

    private JsonElement reportAction(AppServer.Req pReq) {
        JsonObject nUser = pReq.user();
        existing(mServer.mClassified, pReq.get("id"));
        if (pReq.get("content").isEmpty()) {
            fail(ApiContract.CODE_FAILURE, "请输入举报原因");
        }
        mServer.mReports.add(obj("userId", str(nUser, "userId"), "id", pReq.get("id"), "content", pReq.get("content"),
                "other", pReq.get("other"), "create_time", String.valueOf(System.currentTimeMillis())));
        pReq.mMsg = "举报成功，我们会尽快处理";
        return null;
    }

    private JsonElement feedBackAction(AppServer.Req pReq) {
        JsonObject nUser = pReq.user();
        if (pReq.get("content").isEmpty()) {
            fail(ApiContract.CODE_FAILURE, "请输入反馈内容");
        }
        mServer.mFeedback.add(obj("userId", str(nUser, "userId"), "content", pReq.get("content"),
                "contact", pReq.get("contact"), "create_time", String.valueOf(System.currentTimeMillis())));
        pReq.mMsg = "感谢您的反馈";
        return null;
    }

    /* ======================== the user's posts and favourites ======================== */

    private JsonElement mine(AppServer.Req pReq, boolean pFavourites) {
        String nUserId = str(pReq.user(), "userId");
        String nKind = pReq.get(pFavourites ? "collectType" : "postType");
        List<JsonObject> nPosts = new ArrayList<>();
        if (pFavourites) {
            List<String> nKeys = new ArrayList<>(mServer.mFavourites);
            Collections.reverse(nKeys);
            for (String nKey : nKeys) {
                JsonObject nPost = nKey.startsWith(nUserId + "/" + nKind + "/")
                        ? find(posts(nKind), nKey.substring(nKey.lastIndexOf('/') + 1)) : null;
                if (nPost != null) {
                    nPosts.add(nPost);
                }
            }
        } else {
            nPosts = posts(nKind).stream().filter(p -> nUserId.equals(str(p, "pub_user_id")))
                    .sorted(NEWEST).collect(Collectors.toList());
        }
        return list(pReq, nKind, inCountry(nPosts, pReq), (a, b) -> 0);
    }

    private JsonElement delete(AppServer.Req pReq, boolean pFavourites) {
        String nUserId = str(pReq.user(), "userId");
        String nKind = pReq.get(pFavourites ? "collectType" : "postType");
        List<JsonObject> nPosts = posts(nKind);
        for (String nId : pReq.all("ids[]")) {
            if (pFavourites) {
                mServer.mFavourites.remove(nUserId + "/" + nKind + "/" + nId);
            } else if (find(nPosts, nId) != null && nUserId.equals(str(find(nPosts, nId), "pub_user_id"))) {
                nPosts.remove(find(nPosts, nId));
            }
        }
        pReq.mMsg = "删除成功";
        return null;
    }

    /* ======================== publishing ======================== */

    private JsonElement postNum(AppServer.Req pReq, List<JsonObject> pPosts) {
        return obj("postNum", POST_LIMIT, "postedNum", postedToday(str(pReq.user(), "userId"), pPosts));
    }

    private static int postedToday(String pUserId, List<JsonObject> pPosts) {
        long nMidnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return (int) pPosts.stream().filter(p -> pUserId.equals(str(p, "pub_user_id"))
                && number(p, "create_time") >= nMidnight).count();
    }

    /** A new post of the session's user, within the day's quota. */
    private JsonObject newPost(AppServer.Req pReq, List<JsonObject> pPosts) {
        JsonObject nUser = pReq.user();
        String nUserId = str(nUser, "userId");
        if (postedToday(nUserId, pPosts) >= POST_LIMIT) {
            fail(ApiContract.CODE_FAILURE, "今天的发布数量已用完");
        }
        if (pReq.get("title").isEmpty()) {
            fail(ApiContract.CODE_FAILURE, "请输入标题");
        }
        String nName = str(nUser, "nickname").isEmpty() ? str(nUser, "username") : str(nUser, "nickname");
        JsonArray nPics = new JsonArray();
        pReq.all("picurl[]").stream().filter(u -> !u.trim().isEmpty()).forEach(nPics::add);
        pReq.mMsg = "发布成功";
        return obj("id", mServer.nextId(), "pub_user_id", nUserId, "create_time",
                String.valueOf(System.currentTimeMillis()), "app_is_top", "0", "verify", "1",
                "title", pReq.get("title"), "pub_user_name",
                pReq.get("pub_user_name").isEmpty() ? nName : pReq.get("pub_user_name"), "picurl", nPics);
    }

    private JsonElement addClassified(AppServer.Req pReq) {
        JsonObject[] nCat = mCats.get(pReq.get("cat_id"));
        if (nCat == null || nCat[1] == null) {
            fail(ApiContract.CODE_PARAMETER_ERROR, ApiContract.MSG_PARAMETER_ERROR);
        }
        JsonObject nPost = newPost(pReq, mServer.mClassified);
        for (String nKey : pReq.mParams.keySet()) {
            if (LIST_FIELDS.contains(nKey)) {
                JsonArray nValues = new JsonArray();
                Arrays.stream(pReq.get(nKey).split(",")).map(String::trim).filter(v -> !v.isEmpty()).forEach(nValues::add);
                nPost.add(nKey, nValues);
            } else if (!SERVER_FIELDS.contains(nKey) && !"pub_user_name".equals(nKey) && !"title".equals(nKey)) {
                nPost.addProperty(nKey, pReq.get(nKey));
            }
        }
        nPost.addProperty("module_id", str(nCat[1], "module_id"));
        String nCountry = mServer.countryOf(str(nPost, "country_id")) != null ? str(nPost, "country_id") : pReq.country();
        nPost.addProperty("country_id", nCountry);
        nPost.addProperty("country_name", str(mServer.countryOf(nCountry), "name"));
        mServer.mClassified.add(nPost);
        return obj("id", str(nPost, "id"));
    }

    private JsonElement addCommunity(AppServer.Req pReq) {
        if (pReq.get("catId").startsWith("-") || columnName(pReq.get("catId")) == null) {
            fail(ApiContract.CODE_PARAMETER_ERROR, ApiContract.MSG_PARAMETER_ERROR);
        }
        JsonObject nPost = newPost(pReq, mServer.mCommunity);
        for (String nKey : new String[]{"catId", "content", "city_name"}) {
            nPost.addProperty(nKey, pReq.get(nKey));
        }
        nPost.addProperty("country_id", mServer.mCityCountry.getOrDefault(pReq.get("city_name"), pReq.country()));
        nPost.addProperty("comments", "0");
        nPost.addProperty("zan", "0");
        mServer.mCommunity.add(nPost);
        return obj("id", str(nPost, "id"));
    }

    /** The file comes in the part named after the form ("classified", "sqinfo"); the reply lists its URL under that name. */
    private JsonElement upload(AppServer.Req pReq, String pForm) {
        pReq.user();
        if (!pReq.mUploads.containsKey(pForm)) {
            fail(ApiContract.CODE_PARAMETER_ERROR, ApiContract.MSG_PARAMETER_ERROR);
        }
        JsonArray nUrls = new JsonArray();
        nUrls.add(mServer.store(pReq.mUploads.get(pForm)));
        pReq.mMsg = "上传成功";
        return obj(pForm, nUrls);
    }

    /* ======================== the article page ======================== */

    byte[] article(JsonObject pPost) {
        StringBuilder nBody = new StringBuilder("<h2>").append(str(pPost, "title")).append("</h2><p>")
                .append(columnName(str(pPost, "catId"))).append(" · ").append(str(pPost, "pub_user_name")).append(" · ")
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) number(pPost, "create_time"))))
                .append("</p>").append(str(pPost, "content"));
        for (JsonElement nPic : pPost.getAsJsonArray("picurl")) {
            nBody.append("<p><img style=\"max-width:100%\" src=\"").append(nPic.getAsString()).append("\"></p>");
        }
        return AppServer.page(str(pPost, "title"), nBody.toString());
    }
}
