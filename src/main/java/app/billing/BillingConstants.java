/*
 * Collects the string keys, tags, request codes, item types and product ids used by the billing
 * code. The INAPP_*, RESPONSE_CODE, DETAILS_LIST, ITEM_ID_LIST, BUY_INTENT, productId and price
 * values match names the Google Play in-app billing service uses in its Bundles and JSON, so
 * changing those values breaks lookups.
 */
package app.billing;

public final class BillingConstants {
    /**
     * @param PURCHASE_DATA_LIST_KEY          原始数据
     * @param SIGNATURE_LIST_KEY              签名后的数据
     * @param CONTINUATION_TOKEN_KEY          继续查询的key
     * @param PURCHASE_DATA_KEY               原始数据
     * @param SIGNATURE_KEY                   签名后的数据
     * @param FREE_DOWN_TIME_START_KEY        免费下载的开始时间
     * @param FREE_DOWN_TIME_START_24_SHARE_KEY         开启分享功能后的免费开始时间
     * @param BUY_VIP_REFRESH_TAG             vip版本
     * @param BUY_VIP_YEAR_REFRESH_TAG        vip有效期年
     * @param MUSIC_BACK_REFRESH_TAG          是否播放后台
     * @param TIME_VIP_REFRESH_TAG            小时版本
     * @param VIP_USER_TAG                    vip用户
     * @param TIME_VIP_TAG                    用于标示分享后的免费体验
     * @param TIME_VIP_START_TIME_TAG         用于标示分享后的免费体验开始时间
     * @param TIME_VIP_HOURS_TAG              用于统计开启限时分享vip的总时间
     */
    public static final String PURCHASE_DATA_LIST_KEY = "INAPP_PURCHASE_DATA_LIST";
    /**
     * The list keys name parallel lists, where each signature belongs to the purchase data at the
     * same index. The single-item keys name one purchase and its signature.
     */
    public static final String SIGNATURE_LIST_KEY = "INAPP_DATA_SIGNATURE_LIST";
    public static final String CONTINUATION_TOKEN_KEY = "INAPP_CONTINUATION_TOKEN";
    public static final String PURCHASE_DATA_KEY = "INAPP_PURCHASE_DATA";
    public static final String SIGNATURE_KEY = "INAPP_DATA_SIGNATURE";
    /**
     * These two keys differ only by the 24_SHARE suffix, which keeps the plain and share-started
     * free download start times in separate entries.
     */
    public static final String FREE_DOWN_TIME_START_KEY = "FREE_DOWN_TIME_START";
    public static final String FREE_DOWN_TIME_START_24_SHARE_KEY = "FREE_DOWN_TIME_START_24_SHARE";
    /**
     * Every tag from here to TIME_VIP_HOURS_TAG carries the GP_ prefix, which sets it apart from
     * the unprefixed billing keys above.
     */
    public static final String THREE_GET_DIALOG_TAG = "GP_THREE_GET_DIALOG";
    public static final String BUY_VIP_REFRESH_TAG = "GP_BUY_VIP_REFRESH";
    public static final String BUY_VIP_YEAR_REFRESH_TAG = "GP_BUY_VIP_YEAR_REFRESH";
    public static final String MUSIC_BACK_REFRESH_TAG = "GP_MUSIC_BACK_REFRESH";
    public static final String TIME_VIP_REFRESH_TAG = "GP_TIME_VIP_REFRESH";
    public static final String VIP_USER_TAG = "GP_VIP_USER";
    public static final String TIME_VIP_TAG = "GP_TIME_VIP";
    public static final String TIME_VIP_START_TIME_TAG = "GP_TIME_VIP_START_TIME";
    public static final String TIME_VIP_HOURS_TAG = "GP_TIME_VIP_HOURS";
    /**
     * Each request code's value equals the number in its name, so the four never collide.
     */
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
    public static final int REQUEST_CODE_1004 = 1004;

    /**
     * These are the Play billing item type strings: subs for subscriptions and inapp for one-time
     * products.
     */
    public static final String SUBS_TYPE = "subs";
    public static final String INAPP_TYPE = "inapp";

    /**
     * Each product id must equal the id of a configured store item. The month and year ids extend
     * the plain PRO_PRODUCT_ID.
     */
    public static final String PRO_MONTH_PRODUCT_ID = "youngtunes_pro_month";
    public static final String PRO_YEAR_PRODUCT_ID = "youngtunes_pro_year";
    public static final String CACHE_MUSIC_PRODUCT_ID = "cache_music";
    public static final String PRO_PRODUCT_ID = "youngtunes_pro";


    /**
     * @param ITEM_ID_LIST 商品列表的key
     */
    public static final String ITEM_ID_LIST = "ITEM_ID_LIST";


    /**
     * @param RESPONSE_CODE 商品列表返回结果的responseCode的key
     */
    public static final String RESPONSE_CODE = "RESPONSE_CODE";

    /**
     * @param DETAILS_LIST 返回的详细数据的key
     */
    public static final String DETAILS_LIST = "DETAILS_LIST";

    /**
     * @param PRODUCT_ID 商品id的key
     */
    public static final String PRODUCT_ID = "productId";

    /**
     * @param PRICE 商品价格的key
     */
    public static final String PRICE = "price";

    /**
     * @param BUY_INTENT 购买intent的key
     */
    public static final String BUY_INTENT = "BUY_INTENT";

    /**
     * Key for the list of product ids returned alongside the purchase data and signature lists.
     */
    public static final String INAPP_PURCHASE_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
}
