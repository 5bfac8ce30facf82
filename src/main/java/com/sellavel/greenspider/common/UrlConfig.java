/*
 * Central list of the server endpoint addresses used by the app's network calls. Each endpoint is
 * a public static String made by appending a controller/action path to BASE_URL. They are grouped
 * by area: user account, cars and shops, orders, wallet, messages, activities and daily sign-in.
 * All values are computed once, when the class is first initialized.
 */
package com.sellavel.greenspider.common;

/**
 * Fields are public and non-final, so code may reassign them. Reassigning BASE_URL later does not
 * change any endpoint already built from it; each one would have to be reassigned on its own.
 */
public class UrlConfig {
    /**
     * Taken from the JVM system property greenspider.base_url when it is set, otherwise from the
     * built-in default. It must end with a slash, because every path below is appended directly.
     * With the default, LOGIN_URL ends in Api/User/login and POST_CARDIDENTIFY ends in
     * Api/Api/cardIdentify.
     */
    public static String BASE_URL = System.getProperty("greenspider.base_url", "http://rental-server.example/Api/"); // 根域名
    /**
     * Unlike the endpoints, this value is used as given and is not joined to BASE_URL.
     */
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * 用户
     */
    // 登录
    public static String LOGIN_URL = BASE_URL + "User/login";
    // 获取验证码
    public static String MESSAGE_CODE = BASE_URL + "Base/getMessageCode";
    //注册
    public static String USER_REGISTER = BASE_URL + "User/register";
    //忘记密码
    public static String FORGET_PWD = BASE_URL + "User/findPass";
    //车型列表
    public static String CAR_TYPE_LIST = BASE_URL + "Car/car_list";
    //租赁点城市列表：
    public static String SHOP_CITY_LIST = BASE_URL + "Shop/city_list";
    //司机服务
    public static String DRIVER_LIST = BASE_URL + "Driver/driver_list";
    //车辆列表（首页）
    public static String INDEX_CAR_TYPE_LIST = BASE_URL + "Index/car_list";
    //车辆详情页
    public static String CAR_CAR_INFO = BASE_URL + "Car/car_info";
    //车辆收藏
    public static String COLLECTION_DO = BASE_URL + "Collection/collection_do";
    //首页轮播图片：
    public static String INDEX_SLIDE_IMGS = BASE_URL + "index/index_slide_imgs";
    //车型大类列表
    public static String INDEX_CARTE_LIST = BASE_URL + "Index/carcate_list";
    //首页优秀车型列表
    public static String INDEX_PREFER = BASE_URL + "Index/prefer_list";
    //帮助中心列表
    public static String INDEX_HELP_LIST = BASE_URL + "Index/help_list";
    //帮助中心详情接口
    public static String HELP_INFO = BASE_URL + "Help/help_info";
    //关于我们
    public static String HELP_ABOUT_US = BASE_URL + "Help/about_us";
    // 是否强制更新
    public static String IS_INDEX_FORCE_UPDATE = BASE_URL + "Index/force_update";
    // 订单列表
    public static String MY_ORDER_LISTS = BASE_URL + "MyOrder/order_list";
    // 获取用户信息
    public static String GET_USERIFO = BASE_URL + "User/userInfo";
    // 上传头像
    public static String GET_ICON = BASE_URL + "User/uploadheadimg";
    // 首页车行接口
    public static String SHOP_INDEX = BASE_URL + "Shop/index";
    //上传租赁评价图片
    public static String POST_PINGJIA_IMG = BASE_URL + "MyOrder/upload_pinjia_imgs";
    // 身份上传
    public static String POST_CARD = BASE_URL + "Realname/upload_cardimg";
    //身份证接口
    public static String POST_CARDIDENTIFY = BASE_URL + "Api/cardIdentify";
    // 司机资质上传
    public static String POST_DRIVE = BASE_URL + "Driver/upload_driver_imgs";
    // 单位上传
    public static String POST_COMPANY = BASE_URL + "Realname/upload_company_img";
    //门店详情
    public static String SHOP_LIST_DETAIL = BASE_URL + "Shop/shop_detail";
    //车行里面车辆列表
    public static String CAR_SHOP_CAR_LIST = BASE_URL + "Car/shop_car_list";
    //车行评论列表
    public static String SHOP_COMMENT_LIST = BASE_URL + "Shop/comment_list";
    // 车辆评论列表
    public static String CAR_COMMENT_LIST = BASE_URL + "Car/comment_list";
    //租赁车辆接口
    public static String ORDER_RENT_CAR = BASE_URL + "Order/rent_car";
    //申请司机接口接口
    public static String DRIVER_APPLY = BASE_URL + "Driver/driver_apply";
    //启动图片
    public static String GET_GUIDE = BASE_URL + "Index/app_guide_imgs";
    // 创建租赁订单
    public static String ORDER_MAKER_RENT_ORDER = BASE_URL + "Order/make_rent_order";
    //取消订单信息
    public static String CANCAL_ORDER = BASE_URL + "MyOrder/cancle_order";
    // 发布评论
    public static String ORDER_PINJIA = BASE_URL + "MyOrder/order_pinjia";
    // 获取订单详情
    public static String ORDER_DETAILS = BASE_URL + "MyOrder/order_detail";
    // 获取账单列表
    public static String GET_BILL_LIST = BASE_URL + "Wallet/bill_list";
    //获取银行卡列表
    public static String GET_BANK_LIST = BASE_URL + "Wallet/bank_list";
    //删除银行卡
    public static String DELETE_BANK = BASE_URL + "Wallet/del_bank";
    //获取优惠券列表
    public static String GET_COUPON_LIST = BASE_URL + "Coupon/coupon_list";
    //获取收藏列表
    public static String GET_COLLECT = BASE_URL + "Collection/collection_list";
    //申请提现：
    public static String POST_COLLECT = BASE_URL + "Wallet/withdraw_apply";
    //发布评价：
    public static String POST_ORDER_PINGJIA = BASE_URL + "MyOrder/order_tj_pinjia";
    //附近区县接口：
    public static String SHOP_NEAR_DISTRICT_DIST_URL = BASE_URL + "Shop/near_district_list";
    //切换城市门店列表：
    public static String SHOP_LIST_BYCITY = BASE_URL + "Shop/getShopListByCity";
    //消息列表
    public static String MESSAGE_IDEXT = BASE_URL + "Message/index";
    //消息详情
    public static String MESSAGE_MES_INFO = BASE_URL + "Message/msg_info";
    //钱包充值
    public static String WALLET_DEPOSIT = BASE_URL + "Wallet/deposit";
    //钱包首页
    public static String WALLET_INDEX = BASE_URL + "Wallet/index";
    //添加银行卡
    public static String WALLET_ADD_BANK = BASE_URL + "Wallet/add_bank";
    //我的推荐记录接口：
    public static String USER_MY_INVITE_QRCODE = BASE_URL + "User/my_invite_qrcode";
    /**
     * Path Wallet/withdraw, distinct from Wallet/withdraw_apply, which POST_COLLECT and
     * WALLET_WITH_DRAW_APPLY both point to.
     */
    public static String WALLET_WITHDRAW = BASE_URL + "Wallet/withdraw";
    /**
     * Path Wallet/charge_wallet, separate from the Wallet/deposit path held in WALLET_DEPOSIT.
     */
    public static String WALLET_CHARGE_WALLET = BASE_URL + "Wallet/charge_wallet";
    // 姓名修改
    public static String USER_SAVENAME = BASE_URL + "User/saveName";
    // 修改手机号码
    public static String USER_MODIFYTEL = BASE_URL + "User/modifyTel";
    // 修改密码
    public static String USER_MODIFYPASS = BASE_URL + "User/modifyPass";
    // 实名认证
    public static String REALNAME_CERTIFICATION_APPLY = BASE_URL + "Realname/certification_person_apply";
    // 实名认证(企业)
    public static String REALNAME_CERTIFICATION_APPLY_COMPANY = BASE_URL + "Realname/certification_company_apply";
    //个人认证信息
    public static String REALNAME_CERTIFICATION_PERSON_INFO = BASE_URL + "Realname/certification_person_info";
    // 支付列表
    public static String PAY_PAY_INDEX = BASE_URL + "Pay/pay_index";
    //是否开启支付宝支付
    public static String IS_USE_ALIPEY = BASE_URL + "index/is_use_alipay";
    //搜相关的门店
    public static String SHOP_GET_KEY_WORDS_SHOP_LIST = BASE_URL + "Shop/getKeywordsShopList";
    //对汽车租赁未完成订单进行支付
    public static String ORDER_PAY_ORDER = BASE_URL + "Order/payOrder";
    //租赁服务协议
    public static String HELP_ORDER_AGREEMENT = BASE_URL + "Help/order_agreement";
    //限时活动列表-----
    public static String ACTIVITY_INDEX = BASE_URL + "Activity/index";
    //加入活动
    public static String ACTIVITY_JOIN = BASE_URL + "Activity/join_activity";

    //车行列表（首页）
    public static String CAR_SHOP_LIST = BASE_URL + "shop/car_shop_list";
    //车行余额
    public static String WALLET_COMMISION_LIST = BASE_URL + "Wallet/commision_list";
    //提现申请
    public static String WALLET_WITH_DRAW_APPLY = BASE_URL + "Wallet/withdraw_apply";

    /**
     * Sign-in endpoints sit under the User controller, next to login and profile calls.
     */
    public static String SIGN_DONE = BASE_URL + "User/signDone";//签到
    /**
     * These actions are camelCase, unlike the snake_case actions of most endpoints above; like all
     * the others, they are appended exactly as written.
     */
    public static String SIGN_DETAIL = BASE_URL + "User/signDetail"; // 当月签到信息
    public static String SIGN_GIFT_LIST = BASE_URL + "User/signGiftList"; // 礼品列表
    /**
     * Uses the Help controller like HELP_INFO and HELP_ABOUT_US. Controller names keep their mixed
     * casing as written, such as index/ in INDEX_SLIDE_IMGS beside Index/ elsewhere, and shop/ in
     * CAR_SHOP_LIST beside Shop/.
     */
    public static String NEW_GUIDE = BASE_URL + "Help/new_guidance"; // 新手指南


}
