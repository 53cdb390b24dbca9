package com.sysatra.android;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_in = 2130771997;

    public static final int fade_out = 2130771999;

    public static final int slide_in_left = 2130772022;

    public static final int slide_in_right = 2130772023;

    public static final int slide_in_up = 2130772024;

    public static final int slide_out_left = 2130772025;

    public static final int slide_out_right = 2130772026;

    public static final int slide_out_up = 2130772027;

    private anim() {}
  }

  public static final class array {
    public static final int onb_referral_items = 2130903041;

    private array() {}
  }

  public static final class attr {
    public static final int anchorMode = 2130968635;

    public static final int aspectRatio = 2130968650;

    public static final int autoComplete = 2130968653;

    public static final int buttonScale = 2130968748;

    public static final int caramelValidationErrorTheme = 2130968766;

    public static final int caramelValidationErrorType = 2130968767;

    public static final int checkingText = 2130968808;

    public static final int customTextColor = 2130968992;

    public static final int customTheme = 2130968993;

    public static final int dashLength = 2130968995;

    public static final int dashSpacing = 2130968996;

    public static final int description = 2130969013;

    public static final int enabled = 2130969060;

    public static final int errorText = 2130969082;

    public static final int fillColor = 2130969119;

    public static final int forceDay = 2130969172;

    public static final int forceNight = 2130969174;

    public static final int hasUnderline = 2130969186;

    public static final int helperText = 2130969189;

    public static final int hideCountdown = 2130969194;

    public static final int hideWatch = 2130969199;

    public static final int icon0 = 2130969212;

    public static final int icon0Tint = 2130969213;

    public static final int icon1 = 2130969214;

    public static final int icon1Tint = 2130969215;

    public static final int icon2 = 2130969216;

    public static final int icon2Tint = 2130969217;

    public static final int iconLeft = 2130969220;

    public static final int iconRight = 2130969222;

    public static final int inverse = 2130969248;

    public static final int isLink = 2130969250;

    public static final int labelHintText = 2130969291;

    public static final int labelText = 2130969293;

    public static final int marginCountdown = 2130969422;

    public static final int menuLabelString = 2130969496;

    public static final int optional = 2130969578;

    public static final int orientation = 2130969579;

    public static final int otp_Font = 2130969580;

    public static final int otp_allcaps = 2130969581;

    public static final int otp_backgroundImage = 2130969582;

    public static final int otp_cursorColor = 2130969583;

    public static final int otp_customCursor = 2130969584;

    public static final int otp_disabledBackgroundImage = 2130969585;

    public static final int otp_errorBackgroundImage = 2130969586;

    public static final int otp_filledBackgroundImage = 2130969587;

    public static final int otp_filledFont = 2130969588;

    public static final int otp_filledTextColor = 2130969589;

    public static final int otp_filledTextSize = 2130969590;

    public static final int otp_hasError = 2130969591;

    public static final int otp_highlightedBackgroundImage = 2130969592;

    public static final int otp_highlightedFont = 2130969593;

    public static final int otp_highlightedTextColor = 2130969594;

    public static final int otp_highlightedTextSize = 2130969595;

    public static final int otp_ispassword = 2130969596;

    public static final int otp_itemCount = 2130969597;

    public static final int otp_itemHeight = 2130969598;

    public static final int otp_itemWidth = 2130969599;

    public static final int otp_marginBetween = 2130969600;

    public static final int otp_showCursor = 2130969601;

    public static final int otp_textColor = 2130969602;

    public static final int otp_textSize = 2130969603;

    public static final int otp_underscoreCursor = 2130969604;

    public static final int radius = 2130969669;

    public static final int radiusBottomLeft = 2130969670;

    public static final int radiusBottomRight = 2130969671;

    public static final int radiusTopLeft = 2130969672;

    public static final int radiusTopRight = 2130969673;

    public static final int rippleColor = 2130969692;

    public static final int rippleEnabled = 2130969693;

    public static final int rowCount = 2130969698;

    public static final int rowCountCarousel = 2130969699;

    public static final int setCustomBackground = 2130969728;

    public static final int singleLine = 2130969796;

    public static final int size = 2130969798;

    public static final int stringItemArray = 2130969841;

    public static final int strokeColor = 2130969842;

    public static final int strokeWidth = 2130969843;

    public static final int text = 2130969898;

    public static final int title = 2130969994;

    public static final int viewType = 2130970074;

    private attr() {}
  }

  public static final class color {
    public static final int action_required_background = 2131099684;

    public static final int action_required_border = 2131099685;

    public static final int action_required_text = 2131099686;

    public static final int alphaGrey = 2131099687;

    public static final int anotherGrey = 2131099690;

    public static final int background_activity_feed_read = 2131099691;

    public static final int background_alt_black = 2131099692;

    public static final int background_black = 2131099693;

    public static final int background_country_chip = 2131099694;

    public static final int background_primary = 2131099699;

    public static final int background_secondary = 2131099700;

    public static final int background_secondary_black = 2131099701;

    public static final int background_secondary_error = 2131099702;

    public static final int background_transparent = 2131099703;

    public static final int background_white = 2131099704;

    public static final int black = 2131099708;

    public static final int blue = 2131099709;

    public static final int border_tertiary = 2131099711;

    public static final int check_mark_color = 2131099730;

    public static final int countdown_red = 2131099745;

    public static final int countdown_yellow = 2131099746;

    public static final int dark_red = 2131099747;

    public static final int green = 2131099802;

    public static final int green40 = 2131099803;

    public static final int grey = 2131099804;

    public static final int grey1 = 2131099805;

    public static final int grey2 = 2131099806;

    public static final int grey3 = 2131099807;

    public static final int grey5 = 2131099808;

    public static final int grey7 = 2131099809;

    public static final int ic_launcher_background = 2131099814;

    public static final int mfa_information_background = 2131100415;

    public static final int mfa_information_border = 2131100416;

    public static final int mfa_information_text = 2131100417;

    public static final int no_reserve_yellow = 2131100473;

    public static final int otp_border = 2131100481;

    public static final int otp_progress_indicator = 2131100482;

    public static final int otp_progress_indicator_track = 2131100483;

    public static final int pale_blue = 2131100484;

    public static final int pale_red = 2131100485;

    public static final int pale_seafoam = 2131100486;

    public static final int pale_yellow = 2131100487;

    public static final int primary1 = 2131100511;

    public static final int primary2 = 2131100512;

    public static final int red = 2131100864;

    public static final int resend_code_text_link = 2131100865;

    public static final int seafoam = 2131100868;

    public static final int tag_carousel_background = 2131100953;

    public static final int tag_carousel_country_background = 2131100954;

    public static final int tag_carousel_country_stroke = 2131100955;

    public static final int tag_carousel_stroke = 2131100956;

    public static final int text_black = 2131100957;

    public static final int text_error = 2131100958;

    public static final int text_error_alpha = 2131100959;

    public static final int text_link = 2131100960;

    public static final int text_link_alt = 2131100961;

    public static final int text_primary = 2131100962;

    public static final int text_secondary = 2131100963;

    public static final int text_success = 2131100964;

    public static final int text_tertiary = 2131100965;

    public static final int text_white = 2131100966;

    public static final int transparent = 2131100970;

    public static final int welcome_popup_background = 2131100986;

    public static final int white = 2131100987;

    public static final int yellow = 2131100988;

    public static final int yellow_stroke_like_layout = 2131100989;

    private color() {}
  }

  public static final class dimen {
    public static final int large = 2131165380;

    public static final int medium = 2131165806;

    public static final int padding_icon_top_nav = 2131166020;

    public static final int small = 2131166040;

    public static final int xl = 2131166142;

    public static final int xs = 2131166143;

    public static final int xxl = 2131166144;

    public static final int xxs = 2131166145;

    public static final int xxxl = 2131166146;

    private dimen() {}
  }

  public static final class drawable {
    public static final int alert = 2131230863;

    public static final int arrow_down = 2131230869;

    public static final int arrow_left = 2131230870;

    public static final int arrow_left_pdf = 2131230871;

    public static final int arrow_right = 2131230872;

    public static final int arrow_right_pdf = 2131230873;

    public static final int arrow_up = 2131230874;

    public static final int baseline_arrow_downward_24 = 2131230885;

    public static final int bat_black = 2131230886;

    public static final int bat_color = 2131230887;

    public static final int bat_shipping = 2131230888;

    public static final int bat_text = 2131230889;

    public static final int bat_white = 2131230890;

    public static final int bids_are_for_real = 2131230898;

    public static final int black_and_white_like_border = 2131230902;

    public static final int bottom_sheet = 2131230906;

    public static final int browse = 2131230909;

    public static final int browse_filled = 2131230910;

    public static final int bullet_point = 2131230921;

    public static final int camera = 2131230927;

    public static final int carfax_logo = 2131230929;

    public static final int categories = 2131230930;

    public static final int check_mark = 2131230936;

    public static final int checkbox_checked = 2131230937;

    public static final int checkbox_partial = 2131230938;

    public static final int checkbox_unchecked = 2131230939;

    public static final int checkmark = 2131230940;

    public static final int checkout_mark_white = 2131230941;

    public static final int checkout_verified = 2131230942;

    public static final int circular_background = 2131230944;

    public static final int coming_soon = 2131230950;

    public static final int comment_like = 2131230951;

    public static final int compact_size = 2131230971;

    public static final int contact = 2131230972;

    public static final int dark_like_border = 2131230981;

    public static final int default_otp_background = 2131230983;

    public static final int dictate = 2131230993;

    public static final int disabled_otp_background = 2131230994;

    public static final int document = 2131230998;

    public static final int dont_wait_to_bid = 2131231000;

    public static final int edittext_invalid = 2131231003;

    public static final int edittext_transparent_background = 2131231004;

    public static final int edittext_valid = 2131231005;

    public static final int eras = 2131231010;

    public static final int error_otp_background = 2131231011;

    public static final int events = 2131231015;

    public static final int features = 2131231095;

    public static final int ferrari_308 = 2131231096;

    public static final int filter = 2131231098;

    public static final int form_done = 2131231103;

    public static final int full_size = 2131231105;

    public static final int graph = 2131231125;

    public static final int help = 2131231131;

    public static final int hide = 2131231132;

    public static final int highlighted_otp_background = 2131231133;

    public static final int highly_rated_like_background = 2131231134;

    public static final int home = 2131231138;

    public static final int home_filled = 2131231139;

    public static final int how_bidding_works = 2131231140;

    public static final int how_live_auctions_work = 2131231141;

    public static final int ic_alert = 2131231145;

    public static final int ic_alert_triangle = 2131231146;

    public static final int ic_charm_key = 2131231154;

    public static final int ic_check_circle = 2131231155;

    public static final int ic_check_rounded = 2131231156;

    public static final int ic_delete_white = 2131231160;

    public static final int ic_device = 2131231161;

    public static final int ic_email = 2131231162;

    public static final int ic_error = 2131231163;

    public static final int ic_info = 2131231165;

    public static final int ic_launcher_foreground = 2131231167;

    public static final int ic_launcher_qa_foreground = 2131231168;

    public static final int ic_shield = 2131231177;

    public static final int ic_sms = 2131231178;

    public static final int ic_unread_notification = 2131231179;

    public static final int information = 2131231186;

    public static final int library = 2131231211;

    public static final int light_like_border = 2131231212;

    public static final int lightbulb = 2131231213;

    public static final int like = 2131231214;

    public static final int liked_background = 2131231215;

    public static final int link_out = 2131231216;

    public static final int link_out_blue = 2131231217;

    public static final int link_out_theme = 2131231218;

    public static final int listing_error = 2131231219;

    public static final int live = 2131231220;

    public static final int location = 2131231222;

    public static final int make___model = 2131231241;

    public static final int more = 2131231263;

    public static final int more_filled = 2131231264;

    public static final int my_bids = 2131231312;

    public static final int my_bids_white = 2131231313;

    public static final int my_comments = 2131231314;

    public static final int my_comments_white = 2131231315;

    public static final int my_listings = 2131231316;

    public static final int my_listings_filled = 2131231317;

    public static final int my_wins = 2131231318;

    public static final int my_wins_white = 2131231319;

    public static final int no_reserve = 2131231330;

    public static final int notification_box = 2131231338;

    public static final int notification_box_with_indicator = 2131231339;

    public static final int notification_filled = 2131231340;

    public static final int notification_loading = 2131231342;

    public static final int notification_with_indicator = 2131231348;

    public static final int notifications = 2131231349;

    public static final int origins = 2131231356;

    public static final int play = 2131231373;

    public static final int plus = 2131231374;

    public static final int plus_magnifying_glass = 2131231375;

    public static final int popup_dialog = 2131231378;

    public static final int post_auction_process = 2131231379;

    public static final int premium = 2131231381;

    public static final int premium_banner = 2131231382;

    public static final int push_notification = 2131231388;

    public static final int push_notifications = 2131231389;

    public static final int radio_false_big = 2131231397;

    public static final int radio_false_small = 2131231398;

    public static final int radio_true_big = 2131231399;

    public static final int radio_true_small = 2131231400;

    public static final int results = 2131231402;

    public static final int search = 2131231412;

    public static final int secured_by_deposit = 2131231416;

    public static final int settings = 2131231422;

    public static final int share = 2131231425;

    public static final int shipping_mark = 2131231426;

    public static final int shipping_mark_white = 2131231427;

    public static final int show = 2131231428;

    public static final int splash_image = 2131231436;

    public static final int star_filled = 2131231440;

    public static final int star_loading = 2131231441;

    public static final int star_unfilled = 2131231442;

    public static final int stories = 2131231443;

    public static final int stories_filled = 2131231444;

    public static final int submitting_vehicle = 2131231590;

    public static final int switch_thumb = 2131231592;

    public static final int switch_track = 2131231593;

    public static final int text_view_error_messenge_border = 2131231600;

    public static final int top_gradient = 2131231612;

    public static final int top_stroke_drawable = 2131231613;

    public static final int trophy_alt = 2131231615;

    public static final int trophy_large = 2131231616;

    public static final int underscore = 2131231624;

    public static final int unseen_activity = 2131231626;

    public static final int upload_photo = 2131231627;

    public static final int verified_checkout_mark = 2131231634;

    public static final int video = 2131231637;

    public static final int widget = 2131231641;

    public static final int x_big = 2131231643;

    public static final int x_close = 2131231644;

    public static final int x_small = 2131231645;

    public static final int youtube_play_icon = 2131231648;

    private drawable() {}
  }

  public static final class font {
    public static final int inter_400 = 2131296257;

    public static final int opensans_300 = 2131296258;

    public static final int opensans_400 = 2131296259;

    public static final int opensans_500 = 2131296260;

    public static final int opensans_600 = 2131296261;

    public static final int opensans_700 = 2131296262;

    public static final int opensans_800 = 2131296263;

    private font() {}
  }

  public static final class id {
    public static final int BaTRatingsReviewsTitle = 2131361795;

    public static final int BaTReviewPrompt = 2131361796;

    public static final int account_info = 2131361842;

    public static final int action_auction_browse_to_browse = 2131361849;

    public static final int action_auction_browse_to_overview = 2131361850;

    public static final int action_auction_plot_to_listing = 2131361851;

    public static final int action_auction_plp_to_listing = 2131361852;

    public static final int action_auction_results_landing_to_listing = 2131361853;

    public static final int action_auction_results_landing_to_plp = 2131361854;

    public static final int action_auction_results_to_plot = 2131361855;

    public static final int action_auction_search_browse_to_overview = 2131361856;

    public static final int action_auction_to_browse = 2131361857;

    public static final int action_auction_to_listing = 2131361858;

    public static final int action_auction_to_plp = 2131361859;

    public static final int action_auction_to_results_landing = 2131361860;

    public static final int action_auction_to_search = 2131361861;

    public static final int action_calendar_to_event = 2131361869;

    public static final int action_debug_to_calendar = 2131361873;

    public static final int action_debug_to_discover = 2131361874;

    public static final int action_debug_to_faq = 2131361875;

    public static final int action_debug_to_places = 2131361876;

    public static final int action_debug_to_stripe = 2131361877;

    public static final int action_debug_to_vinocr = 2131361878;

    public static final int action_discover_browse_to_browse = 2131361879;

    public static final int action_discover_browse_to_overview = 2131361880;

    public static final int action_discover_plot_to_listing = 2131361881;

    public static final int action_discover_plp_to_listing = 2131361882;

    public static final int action_discover_search_browse_to_overview = 2131361883;

    public static final int action_discover_to_browse = 2131361884;

    public static final int action_discover_to_endingsoon = 2131361885;

    public static final int action_discover_to_faq = 2131361886;

    public static final int action_discover_to_listing = 2131361887;

    public static final int action_discover_to_search = 2131361888;

    public static final int action_endingsoon_to_listing = 2131361890;

    public static final int action_faq_to_how_bat_works = 2131361891;

    public static final int action_featured_stories_to_categories = 2131361892;

    public static final int action_featured_stories_to_search = 2131361893;

    public static final int action_global_favorite = 2131361894;

    public static final int action_global_login = 2131361895;

    public static final int action_global_multifactor_authentication = 2131361896;

    public static final int action_global_notified = 2131361897;

    public static final int action_global_register = 2131361898;

    public static final int action_global_to_nav_activity_feed = 2131361899;

    public static final int action_global_to_nav_profile = 2131361900;

    public static final int action_global_verify_email = 2131361901;

    public static final int action_global_verify_email_edit = 2131361902;

    public static final int action_global_whatsnext = 2131361903;

    public static final int action_how_bat_works_to_faq = 2131361904;

    public static final int action_listing_to_account_info = 2131361906;

    public static final int action_listing_to_faq = 2131361907;

    public static final int action_listing_to_faq2 = 2131361908;

    public static final int action_listing_to_gallery = 2131361909;

    public static final int action_listing_to_listing = 2131361910;

    public static final int action_listing_to_plp = 2131361911;

    public static final int action_listing_to_post = 2131361912;

    public static final int action_more_to_account_info = 2131361918;

    public static final int action_more_to_bidder_faq = 2131361919;

    public static final int action_more_to_faq = 2131361920;

    public static final int action_more_to_how_bat_works = 2131361921;

    public static final int action_more_to_legal = 2131361922;

    public static final int action_more_to_my_bids = 2131361923;

    public static final int action_more_to_my_comments = 2131361924;

    public static final int action_more_to_my_sell = 2131361925;

    public static final int action_more_to_my_wins = 2131361926;

    public static final int action_more_to_notification_settings = 2131361927;

    public static final int action_more_to_seller_faq = 2131361928;

    public static final int action_my_bids_to_bidder_faq = 2131361929;

    public static final int action_my_wins_to_bidder_faq = 2131361930;

    public static final int action_my_wins_to_sellerInfomrationFragment2 = 2131361931;

    public static final int action_notification_settings_category_to_followed = 2131361932;

    public static final int action_notification_settings_category_to_sign_up_sms = 2131361933;

    public static final int action_notification_settings_to_followed = 2131361934;

    public static final int action_notification_settings_to_notification_settings_category = 2131361935;

    public static final int action_overview_to_browse = 2131361936;

    public static final int action_overview_to_listing = 2131361937;

    public static final int action_overview_to_overview = 2131361938;

    public static final int action_overview_to_plot = 2131361939;

    public static final int action_overview_to_plp = 2131361940;

    public static final int action_profile_to_profile_bids = 2131361941;

    public static final int action_profile_to_profile_comments = 2131361942;

    public static final int action_profile_to_profile_listings = 2131361943;

    public static final int action_profile_to_profile_stories = 2131361944;

    public static final int action_profile_to_profile_wins = 2131361945;

    public static final int action_search_to_results = 2131361947;

    public static final int action_sell_to_listingFragment = 2131361948;

    public static final int action_sell_to_sellerInformationFragment = 2131361949;

    public static final int action_story_category_to_search = 2131361950;

    public static final int action_watchlist_to_closed_auctions = 2131361952;

    public static final int action_watchlist_to_listing = 2131361953;

    public static final int action_watchlist_to_live_auctions = 2131361954;

    public static final int action_watchlist_to_overview = 2131361955;

    public static final int activeInfo = 2131361957;

    public static final int activityFeedArea = 2131361958;

    public static final int activity_feed = 2131361960;

    public static final int allClosedAuctionsList = 2131361970;

    public static final int allLiveAuctionsList = 2131361971;

    public static final int alumniSpotlightView = 2131361973;

    public static final int appVersion = 2131361985;

    public static final int auctionLayout = 2131361989;

    public static final int auctions = 2131361990;

    public static final int autocompleteText = 2131361995;

    public static final int backupLayout = 2131361996;

    public static final int bar = 2131361998;

    public static final int bidBar = 2131362004;

    public static final int bottomNavBar = 2131362011;

    public static final int bottomPanel = 2131362012;

    public static final int browse = 2131362022;

    public static final int browseButton = 2131362023;

    public static final int bulletPointAffortable = 2131362031;

    public static final int bulletPointFinancing = 2131362032;

    public static final int bulletPointSecurePayments = 2131362033;

    public static final int bulletPointShipping = 2131362034;

    public static final int button = 2131362035;

    public static final int buttonAccessibility = 2131362036;

    public static final int buttonAccount = 2131362037;

    public static final int buttonAccountInformation = 2131362038;

    public static final int buttonAdd = 2131362039;

    public static final int buttonAddAddress = 2131362040;

    public static final int buttonAddLink = 2131362041;

    public static final int buttonAddVideos = 2131362042;

    public static final int buttonAllow = 2131362043;

    public static final int buttonApply = 2131362044;

    public static final int buttonAssistance = 2131362045;

    public static final int buttonAuctions = 2131362046;

    public static final int buttonBack = 2131362047;

    public static final int buttonBasicInfoCancel = 2131362048;

    public static final int buttonBasicInfoEdit = 2131362049;

    public static final int buttonBasicInfoSave = 2131362050;

    public static final int buttonBidAgain = 2131362051;

    public static final int buttonBidding = 2131362052;

    public static final int buttonBiddingFAQ = 2131362053;

    public static final int buttonBuyerInformation = 2131362054;

    public static final int buttonCTA = 2131362055;

    public static final int buttonCalendar = 2131362056;

    public static final int buttonCaliforniaPrivacyRights = 2131362057;

    public static final int buttonCall = 2131362058;

    public static final int buttonCancel = 2131362059;

    public static final int buttonCategories = 2131362060;

    public static final int buttonChangePostalCode = 2131362061;

    public static final int buttonCheckout = 2131362062;

    public static final int buttonClearHistory = 2131362063;

    public static final int buttonClose = 2131362064;

    public static final int buttonCloseVideo = 2131362065;

    public static final int buttonComment = 2131362066;

    public static final int buttonConfirm = 2131362067;

    public static final int buttonContact = 2131362068;

    public static final int buttonContactInfoCancel = 2131362069;

    public static final int buttonContactInfoEdit = 2131362070;

    public static final int buttonContactInfoSave = 2131362071;

    public static final int buttonContinue = 2131362072;

    public static final int buttonContinueSecureBrowser = 2131362073;

    public static final int buttonCopy = 2131362074;

    public static final int buttonCreateNext = 2131362075;

    public static final int buttonDelete = 2131362076;

    public static final int buttonDismiss = 2131362077;

    public static final int buttonDoNotSellInfo = 2131362078;

    public static final int buttonDone = 2131362079;

    public static final int buttonEdit = 2131362080;

    public static final int buttonEditEmail = 2131362081;

    public static final int buttonEmpty = 2131362082;

    public static final int buttonEndingSoon = 2131362083;

    public static final int buttonEras = 2131362084;

    public static final int buttonExplore = 2131362085;

    public static final int buttonFAQ = 2131362086;

    public static final int buttonFilter = 2131362087;

    public static final int buttonFollow = 2131362088;

    public static final int buttonFollowedAuctionCategories = 2131362089;

    public static final int buttonFollowedEras = 2131362090;

    public static final int buttonFollowedLocations = 2131362091;

    public static final int buttonFollowedMakes = 2131362092;

    public static final int buttonFollowedModels = 2131362093;

    public static final int buttonFollowedOrigins = 2131362094;

    public static final int buttonFollowedStoryCategories = 2131362095;

    public static final int buttonHelp = 2131362096;

    public static final int buttonHide = 2131362097;

    public static final int buttonHistoryViewAll = 2131362098;

    public static final int buttonHistoryViewLess = 2131362099;

    public static final int buttonHome = 2131362100;

    public static final int buttonHow = 2131362101;

    public static final int buttonInterestBasedAds = 2131362102;

    public static final int buttonJustClosed = 2131362103;

    public static final int buttonLayoutAllFAQ = 2131362104;

    public static final int buttonLayoutBidderFAQ = 2131362105;

    public static final int buttonLayoutHowItWorks = 2131362106;

    public static final int buttonLayoutSellerFAQ = 2131362107;

    public static final int buttonLearnMore = 2131362108;

    public static final int buttonLearnMoreVerifiedCheckout = 2131362109;

    public static final int buttonLeaveComment = 2131362110;

    public static final int buttonLeft = 2131362111;

    public static final int buttonLeftArrow = 2131362112;

    public static final int buttonLegalPrivacy = 2131362113;

    public static final int buttonLive = 2131362114;

    public static final int buttonLocation = 2131362115;

    public static final int buttonLocations = 2131362116;

    public static final int buttonLogout = 2131362117;

    public static final int buttonLowerReserve = 2131362118;

    public static final int buttonMakesModels = 2131362119;

    public static final int buttonManaging = 2131362120;

    public static final int buttonNext = 2131362121;

    public static final int buttonNo = 2131362122;

    public static final int buttonNoReserve = 2131362123;

    public static final int buttonNotNow = 2131362124;

    public static final int buttonNotRegisterMyComments = 2131362125;

    public static final int buttonNotificationSettings = 2131362126;

    public static final int buttonNotifications = 2131362127;

    public static final int buttonNotified = 2131362128;

    public static final int buttonOnboardingDialog = 2131362129;

    public static final int buttonOpenMore = 2131362130;

    public static final int buttonOrigins = 2131362131;

    public static final int buttonOther = 2131362132;

    public static final int buttonOutbid = 2131362133;

    public static final int buttonOverview = 2131362134;

    public static final int buttonPaymentInfoCancel = 2131362136;

    public static final int buttonPaymentInfoEdit = 2131362137;

    public static final int buttonPaymentInfoSave = 2131362138;

    public static final int buttonPlaceBid = 2131362139;

    public static final int buttonPlaces = 2131362140;

    public static final int buttonPost = 2131362141;

    public static final int buttonPremium = 2131362142;

    public static final int buttonPrimaryAction = 2131362143;

    public static final int buttonPrivacyNotice = 2131362144;

    public static final int buttonQuote = 2131362145;

    public static final int buttonQuoteView = 2131362146;

    public static final int buttonRegisterToBid = 2131362147;

    public static final int buttonRegisteredMyBids = 2131362148;

    public static final int buttonRegisteredMyComments = 2131362149;

    public static final int buttonRegisteredMyListings = 2131362150;

    public static final int buttonRegisteredMyWins = 2131362151;

    public static final int buttonRemove = 2131362152;

    public static final int buttonResend = 2131362153;

    public static final int buttonResetPassword = 2131362154;

    public static final int buttonResults = 2131362155;

    public static final int buttonRight = 2131362156;

    public static final int buttonRightArrow = 2131362157;

    public static final int buttonSMS = 2131362158;

    public static final int buttonSave = 2131362159;

    public static final int buttonSecondary = 2131362160;

    public static final int buttonSecondaryAction = 2131362161;

    public static final int buttonSecurityPrimary = 2131362162;

    public static final int buttonSellWithBaT = 2131362163;

    public static final int buttonSeller = 2131362164;

    public static final int buttonSellerHelp = 2131362165;

    public static final int buttonSellerInformation = 2131362166;

    public static final int buttonSendFeedback = 2131362167;

    public static final int buttonSettings = 2131362168;

    public static final int buttonSetupFail = 2131362169;

    public static final int buttonSetupRequireAuth = 2131362170;

    public static final int buttonSetupSuccess = 2131362171;

    public static final int buttonShare = 2131362172;

    public static final int buttonShipping = 2131362173;

    public static final int buttonShowMore = 2131362174;

    public static final int buttonSignUp = 2131362175;

    public static final int buttonSkip = 2131362176;

    public static final int buttonStripe = 2131362177;

    public static final int buttonSubmit = 2131362178;

    public static final int buttonSubscribe = 2131362179;

    public static final int buttonSuggestions = 2131362180;

    public static final int buttonTermsOfUse = 2131362181;

    public static final int buttonTryAgain = 2131362182;

    public static final int buttonView = 2131362183;

    public static final int buttonViewAllAuctionWins = 2131362184;

    public static final int buttonViewAllComments = 2131362185;

    public static final int buttonViewAllCommentsNote = 2131362186;

    public static final int buttonViewAllLive = 2131362187;

    public static final int buttonViewAllModels = 2131362188;

    public static final int buttonViewAllNoReserve = 2131362189;

    public static final int buttonViewAllPastBids = 2131362190;

    public static final int buttonViewAllPastListings = 2131362191;

    public static final int buttonViewAllPrevious = 2131362192;

    public static final int buttonViewAllResults = 2131362193;

    public static final int buttonViewAllStories = 2131362194;

    public static final int buttonViewAuction = 2131362195;

    public static final int buttonViewGraph = 2131362196;

    public static final int buttonViewInListings = 2131362197;

    public static final int buttonViewLive = 2131362198;

    public static final int buttonViewLiveAuctions = 2131362199;

    public static final int buttonViewProfile = 2131362200;

    public static final int buttonViewReport = 2131362201;

    public static final int buttonViewResults = 2131362202;

    public static final int buttonViewTrendingAuctions = 2131362203;

    public static final int buttonVinOcr = 2131362204;

    public static final int buttonWatch = 2131362205;

    public static final int buttonWatchSettings = 2131362206;

    public static final int buttonWatchedAuctions = 2131362207;

    public static final int buttonYes = 2131362208;

    public static final int buyer = 2131362213;

    public static final int calendar = 2131362218;

    public static final int calendarEvent = 2131362219;

    public static final int caramelValidationError = 2131362223;

    public static final int card = 2131362224;

    public static final int cardInput = 2131362225;

    public static final int cardMultilineWidget = 2131362226;

    public static final int carfax_layout = 2131362234;

    public static final int carousel = 2131362235;

    public static final int carouselActiveBids = 2131362236;

    public static final int carouselAllComments = 2131362237;

    public static final int carouselAuctionWins = 2131362238;

    public static final int carouselCommentNote = 2131362239;

    public static final int carouselEndingSoon = 2131362240;

    public static final int carouselExceptional = 2131362241;

    public static final int carouselFavoriteFollows = 2131362242;

    public static final int carouselFeaturedNoReserve = 2131362243;

    public static final int carouselFollowedCategories = 2131362244;

    public static final int carouselFollowedEras = 2131362245;

    public static final int carouselFollowedLocations = 2131362246;

    public static final int carouselFollowedMakes = 2131362247;

    public static final int carouselFollowedModels = 2131362248;

    public static final int carouselFollowedOrigins = 2131362249;

    public static final int carouselLive = 2131362250;

    public static final int carouselLiveAuctions = 2131362251;

    public static final int carouselLiveListings = 2131362252;

    public static final int carouselModels = 2131362253;

    public static final int carouselNewlyListed = 2131362254;

    public static final int carouselPastBids = 2131362255;

    public static final int carouselPastListingsLarge = 2131362256;

    public static final int carouselPastListingsSmall = 2131362257;

    public static final int carouselPopular = 2131362258;

    public static final int carouselPrevious = 2131362259;

    public static final int carouselRecentWins = 2131362260;

    public static final int carouselRecentlyBrowsed = 2131362261;

    public static final int carouselRecentlyClosed = 2131362262;

    public static final int carouselRecentlyViewed = 2131362263;

    public static final int carouselResults = 2131362264;

    public static final int carouselSimilarArticles = 2131362265;

    public static final int carouselStories = 2131362266;

    public static final int categories = 2131362268;

    public static final int category = 2131362269;

    public static final int checkBoxDailyMail = 2131362278;

    public static final int checkBoxToS = 2131362279;

    public static final int checkbox = 2131362281;

    public static final int chipAlumni = 2131362284;

    public static final int chipCountry = 2131362285;

    public static final int chipNoReserve = 2131362286;

    public static final int chipPremium = 2131362287;

    public static final int clearRangeButton = 2131362291;

    public static final int closed_auctions = 2131362296;

    public static final int coachmark = 2131362298;

    public static final int coachmarkSellerTools = 2131362299;

    public static final int coachmarkStartYourList = 2131362300;

    public static final int collectionStory = 2131362302;

    public static final int comment = 2131362305;

    public static final int commentCarousel = 2131362306;

    public static final int commentDetails = 2131362307;

    public static final int commentHeader = 2131362308;

    public static final int comments = 2131362309;

    public static final int connectionBanner = 2131362316;

    public static final int connectionView = 2131362317;

    public static final int constraintLayoutFollow = 2131362319;

    public static final int constraintLayoutImages = 2131362320;

    public static final int constraintLayoutMain = 2131362321;

    public static final int constraintLayoutMainForm = 2131362322;

    public static final int container = 2131362324;

    public static final int containerOnboardingDialog = 2131362325;

    public static final int contentEmbedWebView = 2131362327;

    public static final int copiedHint = 2131362332;

    public static final int countdown = 2131362334;

    public static final int currentPhotoIndicator = 2131362340;

    public static final int dark = 2131362356;

    public static final int debug = 2131362359;

    public static final int deepLink = 2131362363;

    public static final int deepLinkAuctions = 2131362364;

    public static final int deepLinkResults = 2131362365;

    public static final int deepLinkWatchlist = 2131362366;

    public static final int deleteMyAccountButton = 2131362368;

    public static final int discover = 2131362385;

    public static final int discoverBar = 2131362386;

    public static final int dismissButton = 2131362388;

    public static final int divider = 2131362389;

    public static final int dropDownMenu = 2131362400;

    public static final int editText = 2131362407;

    public static final int editTextDescribe = 2131362408;

    public static final int editTextExclude = 2131362409;

    public static final int editTextFilter = 2131362410;

    public static final int editTextPlaces = 2131362411;

    public static final int editTextSearch = 2131362412;

    public static final int editTextYearMax = 2131362413;

    public static final int editTextYearMin = 2131362414;

    public static final int edittext = 2131362417;

    public static final int edittextAddress = 2131362418;

    public static final int edittextAddress2 = 2131362419;

    public static final int edittextCity = 2131362420;

    public static final int edittextCountry = 2131362421;

    public static final int edittextCountryOfResidence = 2131362422;

    public static final int edittextEmail = 2131362423;

    public static final int edittextFirstName = 2131362424;

    public static final int edittextLastName = 2131362425;

    public static final int edittextName = 2131362426;

    public static final int edittextPassword = 2131362427;

    public static final int edittextPasswordConfirm = 2131362428;

    public static final int edittextPhone = 2131362429;

    public static final int edittextReferralSource = 2131362430;

    public static final int edittextState = 2131362431;

    public static final int edittextUsername = 2131362432;

    public static final int edittextZip = 2131362433;

    public static final int emptySectionView = 2131362447;

    public static final int endingsoon = 2131362451;

    public static final int endingsoonBar = 2131362452;

    public static final int errorFrameLayout = 2131362455;

    public static final int errorView = 2131362456;

    public static final int faq = 2131362529;

    public static final int favorite = 2131362530;

    public static final int favoriteView = 2131362531;

    public static final int featuredCommentImage = 2131362532;

    public static final int featuredStory = 2131362533;

    public static final int featured_stories = 2131362534;

    public static final int filled = 2131362541;

    public static final int firstBulletPoint = 2131362542;

    public static final int focusDummy = 2131362556;

    public static final int followed = 2131362557;

    public static final int frameLayout = 2131362561;

    public static final int frameLayoutButton = 2131362562;

    public static final int frameLayoutUnableResetPassword = 2131362563;

    public static final int frameSelectedItem = 2131362564;

    public static final int gallery = 2131362567;

    public static final int gallery_container = 2131362568;

    public static final int gridLayout = 2131362583;

    public static final int gridLayoutLoginRegisterToBid = 2131362584;

    public static final int header = 2131362588;

    public static final int headerActiveBids = 2131362589;

    public static final int headerFollowedLocations = 2131362590;

    public static final int headerLiveListings = 2131362591;

    public static final int headerPhotos = 2131362592;

    public static final int headerPlp = 2131362593;

    public static final int headerRecentWins = 2131362594;

    public static final int headerRecentlyViewed = 2131362595;

    public static final int headerTextHeader = 2131362596;

    public static final int headerTextSecurity = 2131362597;

    public static final int headerTextSimilarArticles = 2131362598;

    public static final int headerTextView = 2131362599;

    public static final int headerTextViewClosedAuctions = 2131362600;

    public static final int headerTextViewJustClosed = 2131362601;

    public static final int headerTextViewLiveAuctions = 2131362602;

    public static final int headerTextViewRecentlyBrowsed = 2131362603;

    public static final int headerTextViewSubmission = 2131362604;

    public static final int headerTextViewTitle = 2131362605;

    public static final int headerVideos = 2131362606;

    public static final int header_layout = 2131362607;

    public static final int height = 2131362609;

    public static final int heightSpacer = 2131362610;

    public static final int highestBidLayout = 2131362614;

    public static final int highestBidView = 2131362615;

    public static final int hint = 2131362616;

    public static final int hintErrorMessage = 2131362617;

    public static final int hintUndo = 2131362618;

    public static final int homeTabArea = 2131362623;

    public static final int horizontalScrollView = 2131362626;

    public static final int horizontalScrollViewFullLoginOptions = 2131362627;

    public static final int horizontalScrollViewMenuItem = 2131362628;

    public static final int hostContainer = 2131362630;

    public static final int how_bat_works = 2131362631;

    public static final int iconAgree = 2131362634;

    public static final int iconArea = 2131362635;

    public static final int iconBack = 2131362636;

    public static final int iconButton = 2131362637;

    public static final int iconButtonClose = 2131362638;

    public static final int iconButtonDictate = 2131362639;

    public static final int iconButtonFavorite = 2131362640;

    public static final int iconButtonPhoto = 2131362641;

    public static final int iconButtonVideo = 2131362642;

    public static final int iconClose = 2131362643;

    public static final int iconNoResults = 2131362644;

    public static final int iconQuoteRemove = 2131362645;

    public static final int iconSecurityTitle = 2131362646;

    public static final int iconView = 2131362647;

    public static final int iconViewArrow = 2131362648;

    public static final int iconViewBack = 2131362649;

    public static final int iconViewCancel = 2131362650;

    public static final int iconViewClear = 2131362651;

    public static final int iconViewClose = 2131362652;

    public static final int iconViewCommentLike = 2131362653;

    public static final int iconViewComments = 2131362654;

    public static final int iconViewCompact = 2131362655;

    public static final int iconViewDeleteMyAccount = 2131362656;

    public static final int iconViewEmail = 2131362657;

    public static final int iconViewEnds = 2131362658;

    public static final int iconViewFavorite = 2131362659;

    public static final int iconViewFlagged = 2131362660;

    public static final int iconViewFollow = 2131362661;

    public static final int iconViewFull = 2131362662;

    public static final int iconViewIndicator = 2131362663;

    public static final int iconViewKeywordLabel = 2131362664;

    public static final int iconViewLike = 2131362665;

    public static final int iconViewNotifications = 2131362666;

    public static final int iconViewOnboardingDialog = 2131362667;

    public static final int iconViewQuestion = 2131362668;

    public static final int iconViewSearch = 2131362669;

    public static final int iconViewSearchInner = 2131362670;

    public static final int iconViewSettings = 2131362671;

    public static final int iconViewShare = 2131362672;

    public static final int iconViewSubscriptionSellers = 2131362673;

    public static final int iconViewTag = 2131362674;

    public static final int iconViewUnseen = 2131362675;

    public static final int iconViewWatch = 2131362676;

    public static final int iconViewWatchSeller = 2131362677;

    public static final int imageCarousel = 2131362684;

    public static final int imageView = 2131362685;

    public static final int imageView0 = 2131362686;

    public static final int imageView1 = 2131362687;

    public static final int imageView2 = 2131362688;

    public static final int imageView3 = 2131362689;

    public static final int imageViewBanner = 2131362690;

    public static final int imageViewFeaturedImage = 2131362691;

    public static final int imageViewLayout = 2131362692;

    public static final int imageViewLogo = 2131362693;

    public static final int imageViewPreview = 2131362694;

    public static final int includeFeedback = 2131362698;

    public static final int includeFeedbackDescribe = 2131362699;

    public static final int includeFeedbackSuccess = 2131362700;

    public static final int info = 2131362703;

    public static final int informationFragment = 2131362704;

    public static final int inputLayout = 2131362705;

    public static final int item_image = 2131362712;

    public static final int item_text = 2131362713;

    public static final int justClosedAuctionsList = 2131362717;

    public static final int large = 2131362720;

    public static final int latestBids = 2131362721;

    public static final int layout = 2131362722;

    public static final int layoutActivityCarousels = 2131362723;

    public static final int layoutAgree = 2131362724;

    public static final int layoutBaTShipping = 2131362725;

    public static final int layoutBatAwardsHeader = 2131362726;

    public static final int layoutBidder = 2131362727;

    public static final int layoutBidsAndComments = 2131362728;

    public static final int layoutButtons = 2131362729;

    public static final int layoutCaramel = 2131362730;

    public static final int layoutCaramelTips = 2131362731;

    public static final int layoutCharges = 2131362732;

    public static final int layoutClosed = 2131362733;

    public static final int layoutComments = 2131362734;

    public static final int layoutConnectionIssue = 2131362735;

    public static final int layoutContactInfo = 2131362736;

    public static final int layoutContainer = 2131362737;

    public static final int layoutContent = 2131362738;

    public static final int layoutConversion = 2131362739;

    public static final int layoutDealer = 2131362740;

    public static final int layoutDealerFee = 2131362741;

    public static final int layoutDescription = 2131362742;

    public static final int layoutEdit = 2131362743;

    public static final int layoutEnd = 2131362744;

    public static final int layoutEventCoverageHeader = 2131362745;

    public static final int layoutFirstStep = 2131362746;

    public static final int layoutHeader = 2131362747;

    public static final int layoutHeaderAllCategories = 2131362748;

    public static final int layoutHelpful = 2131362749;

    public static final int layoutHistory = 2131362750;

    public static final int layoutHistoryHeader = 2131362751;

    public static final int layoutLike = 2131362752;

    public static final int layoutLinks = 2131362753;

    public static final int layoutListingType = 2131362754;

    public static final int layoutLive = 2131362755;

    public static final int layoutLoading = 2131362756;

    public static final int layoutLocation = 2131362757;

    public static final int layoutMain = 2131362758;

    public static final int layoutMainContent = 2131362759;

    public static final int layoutModels = 2131362760;

    public static final int layoutNoHistory = 2131362761;

    public static final int layoutNoResults = 2131362762;

    public static final int layoutNone = 2131362763;

    public static final int layoutNotApproved = 2131362764;

    public static final int layoutNoteworthyHeader = 2131362765;

    public static final int layoutNotificationsDisabled = 2131362766;

    public static final int layoutOutbid = 2131362767;

    public static final int layoutParameters = 2131362768;

    public static final int layoutParent = 2131362769;

    public static final int layoutPrevious = 2131362770;

    public static final int layoutQuestionOfWeekHeader = 2131362771;

    public static final int layoutQuote = 2131362772;

    public static final int layoutRegisterToBidDisclaimer = 2131362773;

    public static final int layoutReserve = 2131362774;

    public static final int layoutResults = 2131362775;

    public static final int layoutSecondStep = 2131362776;

    public static final int layoutSecretReserve = 2131362777;

    public static final int layoutShimmer = 2131362778;

    public static final int layoutShipping = 2131362779;

    public static final int layoutSort = 2131362780;

    public static final int layoutStatsPanel = 2131362781;

    public static final int layoutStories = 2131362782;

    public static final int layoutSubtitle = 2131362783;

    public static final int layoutSuggestion = 2131362784;

    public static final int layoutTitleContainer = 2131362785;

    public static final int layoutUsername = 2131362786;

    public static final int layoutUsers = 2131362787;

    public static final int layoutVATServiceFee = 2131362788;

    public static final int layoutVerifiedCheckout = 2131362789;

    public static final int layoutViewMore = 2131362790;

    public static final int layoutWhatsNext = 2131362791;

    public static final int legal = 2131362796;

    public static final int linearLayout = 2131362801;

    public static final int linearLayoutAccount = 2131362802;

    public static final int linearLayoutAddressTextFieldContainer = 2131362803;

    public static final int linearLayoutAllComments = 2131362804;

    public static final int linearLayoutAuctionWins = 2131362805;

    public static final int linearLayoutBasicInfo = 2131362806;

    public static final int linearLayoutBasicTextFieldContainer = 2131362807;

    public static final int linearLayoutBidInfo = 2131362808;

    public static final int linearLayoutButton = 2131362809;

    public static final int linearLayoutCard = 2131362810;

    public static final int linearLayoutCardEdit = 2131362811;

    public static final int linearLayoutCardInfo = 2131362812;

    public static final int linearLayoutCheckEmail = 2131362813;

    public static final int linearLayoutCommentsNote = 2131362814;

    public static final int linearLayoutCompatMain = 2131362815;

    public static final int linearLayoutContactTextFieldContainer = 2131362816;

    public static final int linearLayoutContent = 2131362817;

    public static final int linearLayoutDailyMail = 2131362818;

    public static final int linearLayoutEmpty = 2131362819;

    public static final int linearLayoutForgotPassword = 2131362820;

    public static final int linearLayoutForm = 2131362821;

    public static final int linearLayoutHeader = 2131362822;

    public static final int linearLayoutImageViewPreview = 2131362823;

    public static final int linearLayoutLive = 2131362824;

    public static final int linearLayoutLiveAuctions = 2131362825;

    public static final int linearLayoutLoginOptions = 2131362826;

    public static final int linearLayoutMain = 2131362827;

    public static final int linearLayoutMenu = 2131362828;

    public static final int linearLayoutMenuItem = 2131362829;

    public static final int linearLayoutModels = 2131362830;

    public static final int linearLayoutNoResults = 2131362831;

    public static final int linearLayoutOtpVerification = 2131362832;

    public static final int linearLayoutPasswordContainer = 2131362833;

    public static final int linearLayoutPastBids = 2131362834;

    public static final int linearLayoutPastListings = 2131362835;

    public static final int linearLayoutPayment = 2131362836;

    public static final int linearLayoutQuestion = 2131362837;

    public static final int linearLayoutRegisteredToBidInfo = 2131362838;

    public static final int linearLayoutResults = 2131362839;

    public static final int linearLayoutSaveBasicInfoButtons = 2131362840;

    public static final int linearLayoutSecurity = 2131362841;

    public static final int linearLayoutStories = 2131362842;

    public static final int linearLayoutStory = 2131362843;

    public static final int linearLayoutSubscribe = 2131362844;

    public static final int linearLayoutSubscription = 2131362845;

    public static final int linearLayoutSwitchEmail = 2131362846;

    public static final int linearLayoutSwitchPush = 2131362847;

    public static final int linearLayoutSwitchSMS = 2131362848;

    public static final int linearLayoutTags = 2131362849;

    public static final int linearLayoutViewAll = 2131362850;

    public static final int linkTextView = 2131362851;

    public static final int linkTextViewHeadToFAQ = 2131362852;

    public static final int linkTextViewIntro = 2131362853;

    public static final int linkTextViewMoreQuestion = 2131362854;

    public static final int linkTextViewSubmissionContent = 2131362855;

    public static final int listing = 2131362859;

    public static final int listingTypeCarousel = 2131362860;

    public static final int listing_error = 2131362861;

    public static final int live_auctions = 2131362862;

    public static final int loadingIndicator = 2131362864;

    public static final int login = 2131362867;

    public static final int lowerCarousel = 2131362869;

    public static final int magnifyingGlassIcon = 2131362872;

    public static final int mainHeader = 2131362873;

    public static final int mediaCarousel = 2131362902;

    public static final int menuFakeItem = 2131362905;

    public static final int menuItem = 2131362906;

    public static final int menuItem1 = 2131362907;

    public static final int menuItem2 = 2131362908;

    public static final int menuItem3 = 2131362909;

    public static final int menuItem4 = 2131362910;

    public static final int menuItemBATIsDifferent = 2131362911;

    public static final int menuItemCategory = 2131362912;

    public static final int menuItemComments = 2131362913;

    public static final int menuItemCurrentBid = 2131362914;

    public static final int menuItemDescription = 2131362915;

    public static final int menuItemEndingWithin = 2131362916;

    public static final int menuItemEra = 2131362917;

    public static final int menuItemEssentials = 2131362918;

    public static final int menuItemFollow = 2131362919;

    public static final int menuItemHighestBid = 2131362920;

    public static final int menuItemHowBiddingWorks = 2131362921;

    public static final int menuItemHowLiveAuctionsWork = 2131362922;

    public static final int menuItemHowOurFeesWork = 2131362923;

    public static final int menuItemHowToSubmit = 2131362924;

    public static final int menuItemLocation = 2131362925;

    public static final int menuItemMakesModels = 2131362926;

    public static final int menuItemOldest = 2131362927;

    public static final int menuItemOrigin = 2131362928;

    public static final int menuItemPhotos = 2131362929;

    public static final int menuItemPopular = 2131362930;

    public static final int menuItemPostAuctionsProcess = 2131362931;

    public static final int menuItemRecentlyClosed = 2131362932;

    public static final int menuItemSortBy = 2131362933;

    public static final int menuItemViewAll = 2131362934;

    public static final int more = 2131362945;

    public static final int moreInView = 2131362946;

    public static final int multifactor_authentication = 2131362971;

    public static final int my_bids = 2131362973;

    public static final int my_comments = 2131362974;

    public static final int my_wins = 2131362975;

    public static final int nav_activity_feed = 2131362979;

    public static final int nav_all = 2131362980;

    public static final int nav_auction = 2131362981;

    public static final int nav_debug = 2131362983;

    public static final int nav_discover = 2131362984;

    public static final int nav_more = 2131362986;

    public static final int nav_profile = 2131362987;

    public static final int nav_sell = 2131362988;

    public static final int nav_stories = 2131362989;

    public static final int nav_watchlist = 2131362990;

    public static final int nestedScrollView = 2131362998;

    public static final int newView = 2131363002;

    public static final int normalLayout = 2131363007;

    public static final int notification_settings = 2131363012;

    public static final int notification_settings_category = 2131363013;

    public static final int notified = 2131363014;

    public static final int optionRecycler = 2131363034;

    public static final int otpView = 2131363035;

    public static final int otp_wrapper = 2131363036;

    public static final int outlined = 2131363038;

    public static final int overlay = 2131363040;

    public static final int overview = 2131363042;

    public static final int pdfView = 2131363055;

    public static final int pdfViewButton = 2131363056;

    public static final int pdfViewContainer = 2131363057;

    public static final int placeholder_bidbar = 2131363063;

    public static final int placeholder_buttonWatch = 2131363064;

    public static final int placeholder_iconViewComments = 2131363065;

    public static final int placeholder_iconViewEnds = 2131363066;

    public static final int placeholder_itextViewComments = 2131363067;

    public static final int placeholder_sectionMenu = 2131363068;

    public static final int placeholder_textViewEnds = 2131363069;

    public static final int places = 2131363070;

    public static final int playIcon = 2131363089;

    public static final int plot = 2131363090;

    public static final int plotLayout = 2131363091;

    public static final int plotRecycler = 2131363092;

    public static final int plotSortView = 2131363093;

    public static final int plp = 2131363094;

    public static final int popularStories = 2131363096;

    public static final int post = 2131363098;

    public static final int premiumSpotlightView = 2131363104;

    public static final int previewView = 2131363106;

    public static final int profile = 2131363110;

    public static final int profile_bids = 2131363111;

    public static final int profile_comments = 2131363112;

    public static final int profile_listings = 2131363113;

    public static final int profile_stories = 2131363114;

    public static final int profile_wins = 2131363115;

    public static final int progressBar = 2131363116;

    public static final int progressBarComment = 2131363117;

    public static final int progressBarLoading = 2131363118;

    public static final int progressIndicatorOtp = 2131363119;

    public static final int progressIndicatorResendCode = 2131363120;

    public static final int progressView = 2131363121;

    public static final int rangeLayout = 2131363127;

    public static final int recentView = 2131363129;

    public static final int rect1 = 2131363130;

    public static final int rect2 = 2131363131;

    public static final int rect3 = 2131363132;

    public static final int recycler = 2131363134;

    public static final int recyclerView = 2131363135;

    public static final int recyclerViewArchivedPostCategories = 2131363136;

    public static final int recyclerViewPostCategories = 2131363137;

    public static final int register = 2131363138;

    public static final int regular = 2131363139;

    public static final int relativeLayoutBottom = 2131363140;

    public static final int relativeLayoutCommentLike = 2131363141;

    public static final int relativeLayoutHeader = 2131363142;

    public static final int relativeLayoutTitle = 2131363143;

    public static final int resultCarousel = 2131363146;

    public static final int results_landing = 2131363147;

    public static final int rippleLinearLayout = 2131363155;

    public static final int rippleLinearLayoutEmail = 2131363156;

    public static final int rippleLinearLayoutPush = 2131363157;

    public static final int rippleLinearLayoutSMS = 2131363158;

    public static final int rippleLinearLayoutSubscription = 2131363159;

    public static final int rippleLinearLayoutSubscriptionSellers = 2131363160;

    public static final int root = 2131363161;

    public static final int roundedFrameLayoutBidState = 2131363163;

    public static final int roundedFrameLayoutCommentContainer = 2131363164;

    public static final int roundedFrameLayoutSeller = 2131363165;

    public static final int roundedLayoutCommentContainer = 2131363166;

    public static final int roundedLinearLayoutCategory = 2131363167;

    public static final int roundedLinearLayoutCommentLike = 2131363168;

    public static final int roundedLinearLayoutSecurity = 2131363169;

    public static final int roundedLinearLayoutTag = 2131363170;

    public static final int scatterChart = 2131363181;

    public static final int scrollGallery = 2131363184;

    public static final int scrollView = 2131363187;

    public static final int scrollview = 2131363189;

    public static final int search = 2131363190;

    public static final int searchArea = 2131363191;

    public static final int searchLayout = 2131363192;

    public static final int searchOutline = 2131363193;

    public static final int search_browse = 2131363196;

    public static final int search_results = 2131363203;

    public static final int secondBulletPoint = 2131363206;

    public static final int sectionBATIsDifferent = 2131363208;

    public static final int sectionCheckout = 2131363209;

    public static final int sectionComments = 2131363210;

    public static final int sectionDescription = 2131363211;

    public static final int sectionEssentials = 2131363212;

    public static final int sectionHowBiddingWorks = 2131363213;

    public static final int sectionHowLiveAuctionsWork = 2131363214;

    public static final int sectionHowOurFeesWork = 2131363215;

    public static final int sectionHowToSubmit = 2131363216;

    public static final int sectionMenu = 2131363217;

    public static final int sectionPhotos = 2131363218;

    public static final int sectionPostAuctionsProcess = 2131363219;

    public static final int sectionShipping = 2131363220;

    public static final int seekBar = 2131363221;

    public static final int selectRangeButton = 2131363222;

    public static final int sell = 2131363230;

    public static final int seller = 2131363231;

    public static final int sellerInfoTop = 2131363232;

    public static final int sellerInfomrationFragment2 = 2131363233;

    public static final int sentLayout = 2131363234;

    public static final int settingAuctions = 2131363247;

    public static final int settingFollowedCategories = 2131363248;

    public static final int settingFollowedEras = 2131363249;

    public static final int settingFollowedLocations = 2131363250;

    public static final int settingFollowedMakes = 2131363251;

    public static final int settingFollowedModels = 2131363252;

    public static final int settingFollowedOrigins = 2131363253;

    public static final int shimmerAuctionDetailsPanel = 2131363256;

    public static final int shimmerAuctionLayout = 2131363257;

    public static final int shimmerClosedAuctions = 2131363258;

    public static final int shimmerFrameLayoutPostButton = 2131363259;

    public static final int shimmerHeader = 2131363260;

    public static final int shimmerImageView = 2131363261;

    public static final int shimmerLayoutEdit = 2131363262;

    public static final int shimmerLiveAuctions = 2131363263;

    public static final int shimmerSellButton = 2131363264;

    public static final int shimmerTextDescription = 2131363265;

    public static final int shimmerTextViewEnter = 2131363266;

    public static final int shimmerTrapezoid = 2131363267;

    public static final int shimmer_headerTextView_placeholder = 2131363268;

    public static final int shimmer_header_view_container = 2131363269;

    public static final int shimmer_listing = 2131363270;

    public static final int shimmer_live_view_container = 2131363271;

    public static final int shimmer_notification_settings = 2131363272;

    public static final int shimmer_placeholder = 2131363273;

    public static final int shimmer_post = 2131363274;

    public static final int shimmer_results_view_container = 2131363275;

    public static final int shimmer_stories_view_container = 2131363276;

    public static final int shimmer_subscribe_view_container = 2131363277;

    public static final int shimmer_view_container = 2131363278;

    public static final int shippingAvailableMark = 2131363279;

    public static final int shippingAvailableText = 2131363280;

    public static final int shippingAvailableTitle = 2131363281;

    public static final int signInCTA = 2131363288;

    public static final int sign_up_sms = 2131363289;

    public static final int singleStoryBatPodcast = 2131363291;

    public static final int singleStorySludgosMileMarkers = 2131363292;

    public static final int singleStorySuccessStory = 2131363293;

    public static final int small = 2131363299;

    public static final int spacer_view = 2131363309;

    public static final int spinner = 2131363312;

    public static final int startNewListingButton = 2131363325;

    public static final int storyCarouselBatAwards = 2131363332;

    public static final int storyCarouselEventCoverage = 2131363333;

    public static final int storyCarouselMostRecent = 2131363334;

    public static final int storyCarouselNoteworthyDiscussion = 2131363335;

    public static final int storyCarouselQuestionOfTheWeek = 2131363336;

    public static final int story_search_result = 2131363337;

    public static final int strengthView = 2131363338;

    public static final int stripe = 2131363341;

    public static final int submitNewListeningText = 2131363351;

    public static final int suggestionView = 2131363354;

    public static final int switchCompat = 2131363357;

    public static final int switchCompatEmail = 2131363358;

    public static final int switchCompatPush = 2131363359;

    public static final int switchCompatSMS = 2131363360;

    public static final int switchSelectAll = 2131363361;

    public static final int switchShowOnly = 2131363362;

    public static final int switchShowOnlySubscribed = 2131363363;

    public static final int switchWatchOnly = 2131363364;

    public static final int tagAlumni = 2131363366;

    public static final int tagCarousel = 2131363367;

    public static final int tagNoReserve = 2131363368;

    public static final int tagPremium = 2131363369;

    public static final int text = 2131363385;

    public static final int text1 = 2131363386;

    public static final int textButton = 2131363388;

    public static final int textButtonAddress = 2131363389;

    public static final int textClearAll = 2131363390;

    public static final int textField = 2131363392;

    public static final int textFieldBasicInfoCountryOfResidence = 2131363393;

    public static final int textFieldBasicInfoEmail = 2131363394;

    public static final int textFieldBasicInfoFirstName = 2131363395;

    public static final int textFieldBasicInfoLastName = 2131363396;

    public static final int textFieldBasicInfoPassword = 2131363397;

    public static final int textFieldBasicInfoPasswordConfirm = 2131363398;

    public static final int textFieldBillingAddress = 2131363399;

    public static final int textFieldContactInfoAddress = 2131363400;

    public static final int textFieldContactInfoAddress2 = 2131363401;

    public static final int textFieldContactInfoCity = 2131363402;

    public static final int textFieldContactInfoCountry = 2131363403;

    public static final int textFieldContactInfoName = 2131363404;

    public static final int textFieldContactInfoPhone = 2131363405;

    public static final int textFieldContactInfoState = 2131363406;

    public static final int textFieldContactInfoZip = 2131363407;

    public static final int textFieldEmail = 2131363408;

    public static final int textFieldPhone = 2131363409;

    public static final int textFieldUsername = 2131363410;

    public static final int textFieldZipCode = 2131363411;

    public static final int textLayoutVerifiedCheckout = 2131363412;

    public static final int textMarkAsRead = 2131363413;

    public static final int textSuccessfulTransactionTips = 2131363417;

    public static final int textThisListing = 2131363418;

    public static final int textView = 2131363420;

    public static final int textViewAccountLink = 2131363421;

    public static final int textViewAgo = 2131363422;

    public static final int textViewAgree = 2131363423;

    public static final int textViewAllComments = 2131363424;

    public static final int textViewAllCommentsEmpty = 2131363425;

    public static final int textViewAmount = 2131363426;

    public static final int textViewAnswer = 2131363427;

    public static final int textViewAuctionTitle = 2131363428;

    public static final int textViewAuctionWins = 2131363429;

    public static final int textViewAuctions = 2131363430;

    public static final int textViewBATFee = 2131363431;

    public static final int textViewBATFeeWithTax = 2131363432;

    public static final int textViewBasicInfoCountryOfResidenceWarning = 2131363433;

    public static final int textViewBid = 2131363434;

    public static final int textViewBidCount = 2131363435;

    public static final int textViewBidResult = 2131363436;

    public static final int textViewBidState = 2131363437;

    public static final int textViewBidder = 2131363438;

    public static final int textViewBids = 2131363439;

    public static final int textViewBody = 2131363440;

    public static final int textViewBuyerInformation = 2131363441;

    public static final int textViewByYou = 2131363442;

    public static final int textViewCancel = 2131363443;

    public static final int textViewCaramelDescription = 2131363444;

    public static final int textViewCaramelThirdBullet = 2131363445;

    public static final int textViewCaramelTitle = 2131363446;

    public static final int textViewCategories = 2131363447;

    public static final int textViewCategory = 2131363448;

    public static final int textViewCharges = 2131363449;

    public static final int textViewClear = 2131363450;

    public static final int textViewClosed = 2131363451;

    public static final int textViewCollectionLabel = 2131363452;

    public static final int textViewComment = 2131363453;

    public static final int textViewCommentCount = 2131363454;

    public static final int textViewCommentTime = 2131363455;

    public static final int textViewComments = 2131363456;

    public static final int textViewCommentsNote = 2131363457;

    public static final int textViewContactInfoEmail = 2131363458;

    public static final int textViewContactInfoName = 2131363459;

    public static final int textViewContactInfoPhone = 2131363460;

    public static final int textViewContactInfoUsername = 2131363461;

    public static final int textViewContent = 2131363462;

    public static final int textViewCreditCard = 2131363463;

    public static final int textViewCurrencySymbol = 2131363464;

    public static final int textViewCurrentBid = 2131363465;

    public static final int textViewDate = 2131363466;

    public static final int textViewDealer = 2131363467;

    public static final int textViewDealerFee = 2131363468;

    public static final int textViewDealerFeeCurrencySymbol = 2131363469;

    public static final int textViewDescription = 2131363470;

    public static final int textViewDisclaimer = 2131363471;

    public static final int textViewDiscover = 2131363472;

    public static final int textViewEmail = 2131363473;

    public static final int textViewEmpty = 2131363474;

    public static final int textViewEmptyClosedAuctions = 2131363475;

    public static final int textViewEmptyFollowedCategories = 2131363476;

    public static final int textViewEmptyFollowedEras = 2131363477;

    public static final int textViewEmptyFollowedLocations = 2131363478;

    public static final int textViewEmptyFollowedMakes = 2131363479;

    public static final int textViewEmptyFollowedModels = 2131363480;

    public static final int textViewEmptyFollowedOrigins = 2131363481;

    public static final int textViewEmptyLiveAuctions = 2131363482;

    public static final int textViewEmptyWatchedAuctions = 2131363483;

    public static final int textViewEndDate = 2131363484;

    public static final int textViewEnded = 2131363485;

    public static final int textViewEndingSoon = 2131363486;

    public static final int textViewEnds = 2131363487;

    public static final int textViewEnter = 2131363488;

    public static final int textViewEntries = 2131363489;

    public static final int textViewError = 2131363490;

    public static final int textViewExtraBody = 2131363491;

    public static final int textViewExtraHeader = 2131363492;

    public static final int textViewFavoriteFollows = 2131363493;

    public static final int textViewFeelFree = 2131363494;

    public static final int textViewFilename = 2131363495;

    public static final int textViewFinePrint = 2131363496;

    public static final int textViewFlagOrEdit = 2131363497;

    public static final int textViewFollowDesc = 2131363498;

    public static final int textViewFooter = 2131363499;

    public static final int textViewForgotPassword = 2131363500;

    public static final int textViewHeader = 2131363501;

    public static final int textViewHeaderCount = 2131363502;

    public static final int textViewHelp = 2131363503;

    public static final int textViewHelper = 2131363504;

    public static final int textViewHigh = 2131363505;

    public static final int textViewHowBatWorks = 2131363506;

    public static final int textViewIntro = 2131363507;

    public static final int textViewKeywordLabel = 2131363508;

    public static final int textViewLabel = 2131363509;

    public static final int textViewLabelHint = 2131363510;

    public static final int textViewLike = 2131363511;

    public static final int textViewLiveAuctions = 2131363512;

    public static final int textViewLot = 2131363513;

    public static final int textViewLow = 2131363514;

    public static final int textViewLowerReserve = 2131363515;

    public static final int textViewMailBaT = 2131363516;

    public static final int textViewMedia = 2131363517;

    public static final int textViewMessage = 2131363518;

    public static final int textViewMore = 2131363519;

    public static final int textViewMyListingFooter = 2131363520;

    public static final int textViewName = 2131363521;

    public static final int textViewNoFollowed = 2131363522;

    public static final int textViewNoResults = 2131363523;

    public static final int textViewNotApproved = 2131363524;

    public static final int textViewNotLive = 2131363525;

    public static final int textViewNotSignedIn = 2131363526;

    public static final int textViewOnboardingDialog = 2131363527;

    public static final int textViewOptionalLabel = 2131363528;

    public static final int textViewOtpDescription = 2131363529;

    public static final int textViewOtpError = 2131363530;

    public static final int textViewOutbid = 2131363531;

    public static final int textViewOver = 2131363532;

    public static final int textViewOverview = 2131363533;

    public static final int textViewOwed = 2131363534;

    public static final int textViewOwedToSeller = 2131363535;

    public static final int textViewPastBids = 2131363536;

    public static final int textViewPastBidsEmpty = 2131363537;

    public static final int textViewPastListings = 2131363538;

    public static final int textViewPastListingsEmpty = 2131363539;

    public static final int textViewPaymentError = 2131363540;

    public static final int textViewPhoneNumber = 2131363541;

    public static final int textViewPlease = 2131363542;

    public static final int textViewPopularModels = 2131363543;

    public static final int textViewPreview = 2131363544;

    public static final int textViewPrice = 2131363545;

    public static final int textViewQuestion = 2131363546;

    public static final int textViewQuoteContent = 2131363547;

    public static final int textViewQuoteEdited = 2131363548;

    public static final int textViewQuoteUsername = 2131363549;

    public static final int textViewRecentlyViewed = 2131363550;

    public static final int textViewRegisterCanadaDisclaimer = 2131363551;

    public static final int textViewResendOtpCode = 2131363552;

    public static final int textViewReserveNotMet = 2131363553;

    public static final int textViewReserveStatus = 2131363554;

    public static final int textViewResults = 2131363555;

    public static final int textViewSecondStepFooter = 2131363556;

    public static final int textViewSecondStepSubtitle = 2131363557;

    public static final int textViewSecondStepTitle = 2131363558;

    public static final int textViewSecretReserve = 2131363559;

    public static final int textViewSecurityDescription = 2131363560;

    public static final int textViewSecurityTitle = 2131363561;

    public static final int textViewSeller = 2131363562;

    public static final int textViewSellersLabel = 2131363563;

    public static final int textViewSellersList = 2131363564;

    public static final int textViewServerError = 2131363565;

    public static final int textViewServiceFee = 2131363566;

    public static final int textViewServiceFeeCurrencySymbol = 2131363567;

    public static final int textViewServiceFeeDesc1 = 2131363568;

    public static final int textViewServiceFeeDesc2 = 2131363569;

    public static final int textViewSold = 2131363570;

    public static final int textViewSort = 2131363571;

    public static final int textViewStatus = 2131363572;

    public static final int textViewStories = 2131363573;

    public static final int textViewStory = 2131363574;

    public static final int textViewStoryDate = 2131363575;

    public static final int textViewSubStatus = 2131363576;

    public static final int textViewSubStatus2 = 2131363577;

    public static final int textViewSubheader = 2131363578;

    public static final int textViewSubtitle = 2131363579;

    public static final int textViewTag = 2131363580;

    public static final int textViewTime = 2131363581;

    public static final int textViewTimeLeft = 2131363582;

    public static final int textViewTitle = 2131363583;

    public static final int textViewToS = 2131363584;

    public static final int textViewTotal2 = 2131363585;

    public static final int textViewTotal2US = 2131363586;

    public static final int textViewUnableResetPassword = 2131363587;

    public static final int textViewUserLikes = 2131363588;

    public static final int textViewUserMemberSince = 2131363589;

    public static final int textViewUserTotalLikes = 2131363590;

    public static final int textViewUsername = 2131363591;

    public static final int textViewVATServiceFee = 2131363592;

    public static final int textViewVIN = 2131363593;

    public static final int textViewViews = 2131363594;

    public static final int textViewWatchers = 2131363595;

    public static final int textViewWhatsNext = 2131363596;

    public static final int textViewWhatsNextSummary = 2131363597;

    public static final int textViewWinningBid = 2131363598;

    public static final int textViewZip = 2131363599;

    public static final int textview = 2131363614;

    public static final int textviewDate = 2131363615;

    public static final int textviewDescription = 2131363616;

    public static final int textviewDetails = 2131363617;

    public static final int textviewExcerpt = 2131363618;

    public static final int textviewHeader = 2131363619;

    public static final int textviewHeaderUser = 2131363620;

    public static final int textviewOutput = 2131363621;

    public static final int textviewStatus = 2131363622;

    public static final int thirdBulletPoint = 2131363623;

    public static final int timeframeView = 2131363627;

    public static final int topNavBar = 2131363645;

    public static final int topNavContainer = 2131363646;

    public static final int top_header = 2131363648;

    public static final int trendingCarousel = 2131363661;

    public static final int upperCarousel = 2131363668;

    public static final int usersView = 2131363670;

    public static final int verifyEmailHint = 2131363671;

    public static final int verify_email = 2131363672;

    public static final int verify_email_edit = 2131363673;

    public static final int videoCarousel = 2131363676;

    public static final int videoPlayer = 2131363677;

    public static final int videoView = 2131363679;

    public static final int viewDescriptionLoading = 2131363681;

    public static final int viewDivider = 2131363682;

    public static final int viewMyListeningText = 2131363683;

    public static final int viewMyListingButton = 2131363684;

    public static final int viewPager = 2131363685;

    public static final int viewTimeout = 2131363686;

    public static final int vinocr = 2131363694;

    public static final int watchedAuctionsList = 2131363697;

    public static final int watchedAuctionsListClosed = 2131363698;

    public static final int watchedAuctionsListLive = 2131363699;

    public static final int watchlist = 2131363700;

    public static final int webViewBidding = 2131363702;

    public static final int webViewSubmit = 2131363703;

    public static final int welcomePopup = 2131363706;

    public static final int whatsnext = 2131363708;

    public static final int width = 2131363715;

    public static final int yesButton = 2131363726;

    public static final int youLikeView = 2131363727;

    public static final int youtubePlayerFrameLayout = 2131363728;

    public static final int youtubeThumbnail = 2131363729;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 2131558428;

    public static final int custom_dropdown_item = 2131558434;

    public static final int dialog_auction_filter_main = 2131558450;

    public static final int dialog_auction_filter_option = 2131558451;

    public static final int dialog_bidding_amount = 2131558452;

    public static final int dialog_bidding_confirm = 2131558453;

    public static final int dialog_bidding_confirm_location = 2131558454;

    public static final int dialog_bidding_expired_card = 2131558455;

    public static final int dialog_bidding_failed_busy = 2131558456;

    public static final int dialog_bidding_failed_network = 2131558457;

    public static final int dialog_bidding_failed_toolow = 2131558458;

    public static final int dialog_bidding_successful = 2131558459;

    public static final int dialog_change_card = 2131558460;

    public static final int dialog_comment = 2131558461;

    public static final int dialog_comment_media_error = 2131558462;

    public static final int dialog_comment_media_notboth = 2131558463;

    public static final int dialog_comment_video_label = 2131558464;

    public static final int dialog_comment_video_links = 2131558465;

    public static final int dialog_contact = 2131558466;

    public static final int dialog_contact_bat = 2131558467;

    public static final int dialog_contact_scroll = 2131558468;

    public static final int dialog_contact_seller = 2131558469;

    public static final int dialog_feedback = 2131558470;

    public static final int dialog_listing_details = 2131558471;

    public static final int dialog_listing_details_winner = 2131558472;

    public static final int dialog_lower_reserve = 2131558473;

    public static final int dialog_lower_reserve_confirm = 2131558474;

    public static final int dialog_option = 2131558475;

    public static final int dialog_paged_base = 2131558476;

    public static final int dialog_plot_filter = 2131558477;

    public static final int dialog_plot_sort = 2131558478;

    public static final int dialog_popup = 2131558479;

    public static final int dialog_seller_tools = 2131558480;

    public static final int dialog_tag = 2131558481;

    public static final int dialog_welcome_email = 2131558482;

    public static final int fragment_account_info = 2131558494;

    public static final int fragment_activity_feed = 2131558495;

    public static final int fragment_auction = 2131558496;

    public static final int fragment_auction_error = 2131558497;

    public static final int fragment_auction_listing = 2131558498;

    public static final int fragment_auction_plot = 2131558499;

    public static final int fragment_auction_plp = 2131558500;

    public static final int fragment_auction_results_landing = 2131558501;

    public static final int fragment_browse = 2131558502;

    public static final int fragment_calendar = 2131558503;

    public static final int fragment_calendar_event = 2131558504;

    public static final int fragment_debug = 2131558505;

    public static final int fragment_discover = 2131558506;

    public static final int fragment_endingsoon = 2131558507;

    public static final int fragment_faq = 2131558508;

    public static final int fragment_featured_stories = 2131558509;

    public static final int fragment_gallery = 2131558510;

    public static final int fragment_gallery_dialog = 2131558511;

    public static final int fragment_how_bat_works = 2131558512;

    public static final int fragment_legal_privacy = 2131558513;

    public static final int fragment_more = 2131558514;

    public static final int fragment_my_bids = 2131558515;

    public static final int fragment_my_comments = 2131558516;

    public static final int fragment_my_wins = 2131558517;

    public static final int fragment_new_sell = 2131558518;

    public static final int fragment_notification_settings = 2131558519;

    public static final int fragment_onboarding_favorite = 2131558520;

    public static final int fragment_onboarding_login = 2131558521;

    public static final int fragment_onboarding_mfa_setup = 2131558522;

    public static final int fragment_onboarding_notified = 2131558523;

    public static final int fragment_onboarding_register = 2131558524;

    public static final int fragment_onboarding_reset_password = 2131558525;

    public static final int fragment_onboarding_verify_email = 2131558526;

    public static final int fragment_onboarding_verify_email_edit = 2131558527;

    public static final int fragment_onboarding_whatsnext = 2131558528;

    public static final int fragment_onboarding_whatsnext_viewpager = 2131558529;

    public static final int fragment_overview = 2131558530;

    public static final int fragment_pdf_viewer = 2131558531;

    public static final int fragment_places = 2131558532;

    public static final int fragment_post_individual = 2131558533;

    public static final int fragment_profile = 2131558534;

    public static final int fragment_profile_view_all = 2131558535;

    public static final int fragment_search = 2131558536;

    public static final int fragment_search_results = 2131558537;

    public static final int fragment_sell = 2131558538;

    public static final int fragment_seller_information = 2131558539;

    public static final int fragment_sign_up_sms = 2131558540;

    public static final int fragment_story_categories = 2131558541;

    public static final int fragment_story_category = 2131558542;

    public static final int fragment_story_search_result = 2131558543;

    public static final int fragment_stripe = 2131558544;

    public static final int fragment_vinocr = 2131558545;

    public static final int fragment_watchlist = 2131558546;

    public static final int fragment_watchlist_closed_auctions = 2131558547;

    public static final int fragment_watchlist_live_auctions = 2131558548;

    public static final int layout_shimmer_placeholder = 2131558557;

    public static final int otp_view_layout = 2131558625;

    public static final int recycler_item_favorite_category = 2131558635;

    public static final int recycler_item_favorite_header = 2131558636;

    public static final int recycler_item_favorite_info_search = 2131558637;

    public static final int view_action_required = 2131558691;

    public static final int view_activity_carousel_footer = 2131558692;

    public static final int view_activity_feed_item = 2131558693;

    public static final int view_alumni_spotlight = 2131558694;

    public static final int view_auction_card_large = 2131558695;

    public static final int view_auction_card_small = 2131558696;

    public static final int view_auction_carousel_large = 2131558697;

    public static final int view_auction_carousel_small = 2131558698;

    public static final int view_auction_filter_switch = 2131558699;

    public static final int view_auction_filter_zipcode = 2131558700;

    public static final int view_auction_history = 2131558701;

    public static final int view_auction_info = 2131558702;

    public static final int view_auction_listing_menu_item = 2131558703;

    public static final int view_auction_listing_section_checkout = 2131558704;

    public static final int view_auction_listing_section_comments = 2131558705;

    public static final int view_auction_listing_section_details = 2131558706;

    public static final int view_auction_listing_section_details_text_item = 2131558707;

    public static final int view_auction_listing_section_essentials = 2131558708;

    public static final int view_auction_listing_section_photos = 2131558709;

    public static final int view_bat_is_different = 2131558710;

    public static final int view_bid_bar = 2131558711;

    public static final int view_bottom_nav_button = 2131558712;

    public static final int view_browse_card = 2131558713;

    public static final int view_browse_item = 2131558714;

    public static final int view_bullet_point_textview = 2131558715;

    public static final int view_calendar_event = 2131558716;

    public static final int view_caramel_validation_error = 2131558717;

    public static final int view_carfax = 2131558718;

    public static final int view_category_card = 2131558719;

    public static final int view_coachmark = 2131558720;

    public static final int view_comment = 2131558721;

    public static final int view_comment_bid = 2131558722;

    public static final int view_comment_media = 2131558723;

    public static final int view_comment_notice = 2131558724;

    public static final int view_connection_error = 2131558725;

    public static final int view_discover_active_bids = 2131558726;

    public static final int view_discover_live_listing = 2131558727;

    public static final int view_discover_recent_bid = 2131558728;

    public static final int view_discover_recent_win = 2131558729;

    public static final int view_discover_recently_closed = 2131558730;

    public static final int view_discover_recommended = 2131558731;

    public static final int view_discover_recommended_auction = 2131558732;

    public static final int view_discover_trending = 2131558733;

    public static final int view_drop_down_menu = 2131558734;

    public static final int view_drop_down_menu_item = 2131558735;

    public static final int view_drop_down_menu_selection_item = 2131558736;

    public static final int view_embed_content_item = 2131558737;

    public static final int view_embed_pdf_item = 2131558738;

    public static final int view_empty_section = 2131558739;

    public static final int view_endingsoon_auction = 2131558740;

    public static final int view_endingsoon_carousel = 2131558741;

    public static final int view_endingsoon_comment = 2131558742;

    public static final int view_endingsoon_comment_bid = 2131558743;

    public static final int view_endingsoon_comment_notice = 2131558744;

    public static final int view_endingsoon_empty = 2131558745;

    public static final int view_endingsoon_header = 2131558746;

    public static final int view_exceptional_result = 2131558747;

    public static final int view_faq_article = 2131558748;

    public static final int view_faq_section = 2131558749;

    public static final int view_featured_comment_item = 2131558750;

    public static final int view_featured_story_list_header = 2131558751;

    public static final int view_feedback = 2131558752;

    public static final int view_feedback_describe = 2131558753;

    public static final int view_feedback_success = 2131558754;

    public static final int view_home_announcement = 2131558755;

    public static final int view_home_bid = 2131558756;

    public static final int view_home_header = 2131558757;

    public static final int view_how_bat_works_simple_section = 2131558758;

    public static final int view_how_to_submit = 2131558759;

    public static final int view_image_carousel = 2131558760;

    public static final int view_image_carousel_item = 2131558761;

    public static final int view_menu_item_holder = 2131558762;

    public static final int view_model_carousel = 2131558763;

    public static final int view_more_settings_allow_push = 2131558764;

    public static final int view_more_settings_browse_button = 2131558765;

    public static final int view_more_settings_followed_header = 2131558766;

    public static final int view_more_settings_headline = 2131558767;

    public static final int view_more_settings_preference_card = 2131558768;

    public static final int view_more_settings_table_row_switch = 2131558769;

    public static final int view_my_bids_header = 2131558770;

    public static final int view_my_bids_header2 = 2131558771;

    public static final int view_my_comments_card = 2131558772;

    public static final int view_my_listings_auction_card = 2131558773;

    public static final int view_my_listings_footer = 2131558774;

    public static final int view_my_wins_auction = 2131558775;

    public static final int view_my_wins_footer = 2131558776;

    public static final int view_my_wins_header = 2131558777;

    public static final int view_notification_settings_button = 2131558778;

    public static final int view_plot_card_compact = 2131558779;

    public static final int view_plot_card_full = 2131558780;

    public static final int view_plot_header = 2131558781;

    public static final int view_plot_highestbid = 2131558782;

    public static final int view_plot_sort = 2131558783;

    public static final int view_plot_timeframe = 2131558784;

    public static final int view_plp_card_header = 2131558785;

    public static final int view_post_carousel_large = 2131558786;

    public static final int view_post_section_description = 2131558787;

    public static final int view_premium_spotlight = 2131558788;

    public static final int view_profile_past_bid = 2131558789;

    public static final int view_progress_item = 2131558790;

    public static final int view_rating = 2131558791;

    public static final int view_sign_in_cta = 2131558792;

    public static final int view_stories_card_header = 2131558793;

    public static final int view_stories_listing_collection = 2131558794;

    public static final int view_stories_listing_featured_story = 2131558795;

    public static final int view_stories_listing_popular_carousel = 2131558796;

    public static final int view_stories_listing_single_story = 2131558797;

    public static final int view_story_card_large = 2131558798;

    public static final int view_story_card_small = 2131558799;

    public static final int view_story_carousel = 2131558800;

    public static final int view_story_carousel_card = 2131558801;

    public static final int view_story_carousel_image = 2131558802;

    public static final int view_story_carousel_large = 2131558803;

    public static final int view_story_carousel_small = 2131558804;

    public static final int view_story_list_large = 2131558805;

    public static final int view_story_list_small = 2131558806;

    public static final int view_story_search_card_header = 2131558807;

    public static final int view_strength = 2131558808;

    public static final int view_textfield = 2131558809;

    public static final int view_textview_holder = 2131558810;

    public static final int view_top_nav = 2131558811;

    public static final int view_video_local_player = 2131558812;

    public static final int view_video_preview_carousel_item = 2131558813;

    public static final int view_watched_auction_card = 2131558814;

    public static final int view_welcome_popup = 2131558815;

    public static final int youtube_preview_view = 2131558817;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_round = 2131755009;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav_activity_feed = 2131820544;

    public static final int nav_all = 2131820545;

    public static final int nav_auction = 2131820546;

    public static final int nav_debug = 2131820547;

    public static final int nav_discover = 2131820548;

    public static final int nav_more = 2131820549;

    public static final int nav_profile = 2131820550;

    public static final int nav_sell = 2131820551;

    public static final int nav_stories = 2131820552;

    public static final int nav_watchlist = 2131820553;

    private navigation() {}
  }

  public static final class raw {
    public static final int bid = 2131951616;

    public static final int comment = 2131951619;

    private raw() {}
  }

  public static final class string {
    public static final int action_required_complete_access_limited = 2132017179;

    public static final int action_required_complete_account_updates = 2132017180;

    public static final int activity_feed_empty_button = 2132017181;

    public static final int activity_feed_empty_text = 2132017182;

    public static final int activity_feed_grouped_subtitle = 2132017183;

    public static final int activity_feed_grouped_title = 2132017184;

    public static final int activity_feed_navigation_title = 2132017185;

    public static final int address = 2132017186;

    public static final int alumni_spotlight = 2132017187;

    public static final int app_name = 2132017189;

    public static final int archived_categories = 2132017191;

    public static final int auction_info_checking = 2132017192;

    public static final int auth_update_message = 2132017193;

    public static final int auth_update_title = 2132017194;

    public static final int bat_auctions_presents = 2132017195;

    public static final int bat_awards = 2132017196;

    public static final int bat_california_privacy_url = 2132017197;

    public static final int bat_delete_my_account = 2132017198;

    public static final int bat_do_not_sell_info_url = 2132017199;

    public static final int bat_internet_ads_url = 2132017200;

    public static final int bat_my_listings = 2132017201;

    public static final int bat_my_listings_url = 2132017202;

    public static final int bat_privacy_url = 2132017203;

    public static final int bat_shipping_url = 2132017204;

    public static final int bat_submit_url = 2132017205;

    public static final int bat_tos_url = 2132017206;

    public static final int bat_verified_checkout_learn_more = 2132017207;

    public static final int bid_tray_canadian_disclaimer = 2132017208;

    public static final int bottom_nav_auctions = 2132017209;

    public static final int bottom_nav_home = 2132017210;

    public static final int bottom_nav_more = 2132017211;

    public static final int bottom_nav_sell = 2132017212;

    public static final int bottom_nav_stories = 2132017213;

    public static final int bottom_nav_watchlist = 2132017214;

    public static final int bullet_point_affortable = 2132017221;

    public static final int bullet_point_financing = 2132017222;

    public static final int bullet_point_secure_payments = 2132017223;

    public static final int bullet_point_shipping = 2132017224;

    public static final int buyer_caramel_validation_error_description = 2132017225;

    public static final int buyer_information = 2132017226;

    public static final int caramel_checkout_email = 2132017234;

    public static final int caramel_checkout_name = 2132017235;

    public static final int caramel_checkout_phone = 2132017236;

    public static final int caramel_checkout_username = 2132017237;

    public static final int caramel_validation_error_title = 2132017238;

    public static final int checkout = 2132017242;

    public static final int checkout_available = 2132017243;

    public static final int checkout_available_first_bullet = 2132017244;

    public static final int checkout_available_second_bullet = 2132017245;

    public static final int checkout_available_third_bullet = 2132017246;

    public static final int checkout_verified_available = 2132017247;

    public static final int collections = 2132017252;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017253;

    public static final int complete_documents_caramel = 2132017272;

    public static final int contact_seller_body_1 = 2132017273;

    public static final int contact_seller_body_2 = 2132017274;

    public static final int could_not_load_content = 2132017276;

    public static final int country_of_residence = 2132017277;

    public static final int country_of_residence_change_warning = 2132017278;

    public static final int credit_card_details = 2132017279;

    public static final int cta_btn_log_or_signup = 2132017280;

    public static final int cta_info = 2132017281;

    public static final int cta_welcome = 2132017282;

    public static final int data_cleanup_complete_message = 2132017283;

    public static final int data_cleanup_complete_title = 2132017284;

    public static final int default_web_client_id = 2132017287;

    public static final int details = 2132017289;

    public static final int edit_address_information = 2132017292;

    public static final int enter_address_information = 2132017293;

    public static final int enter_the_verification_code = 2132017294;

    public static final int error_generic = 2132017296;

    public static final int error_instantiating_decoder = 2132017298;

    public static final int error_no_decoder = 2132017299;

    public static final int error_no_secure_decoder = 2132017300;

    public static final int error_querying_decoders = 2132017301;

    public static final int error_unsupported_audio = 2132017302;

    public static final int error_unsupported_video = 2132017303;

    public static final int event_coverage = 2132017304;

    public static final int exception_faq_profile_link = 2132017305;

    public static final int expired_credit_card_description = 2132017360;

    public static final int faq_how_bat_works = 2132017367;

    public static final int featured_stories = 2132017369;

    public static final int features = 2132017370;

    public static final int feedback_button_close = 2132017371;

    public static final int feedback_button_next = 2132017372;

    public static final int feedback_button_submit = 2132017373;

    public static final int feedback_describe_hint = 2132017374;

    public static final int feedback_describe_label = 2132017375;

    public static final int feedback_email_hint = 2132017376;

    public static final int feedback_email_label = 2132017377;

    public static final int feedback_email_notice = 2132017378;

    public static final int feedback_navigation_title = 2132017379;

    public static final int feedback_success_body = 2132017380;

    public static final int feedback_success_title = 2132017381;

    public static final int feedback_topic_accessibility = 2132017382;

    public static final int feedback_topic_account = 2132017383;

    public static final int feedback_topic_auctions = 2132017384;

    public static final int feedback_topic_bidding = 2132017385;

    public static final int feedback_topic_events = 2132017386;

    public static final int feedback_topic_label = 2132017387;

    public static final int feedback_topic_managing = 2132017388;

    public static final int feedback_topic_notifications = 2132017389;

    public static final int feedback_topic_other = 2132017390;

    public static final int feedback_topic_suggestions = 2132017391;

    public static final int feedback_topic_widgets = 2132017392;

    public static final int follow_toggle_button = 2132017394;

    public static final int gcm_defaultSenderId = 2132017395;

    public static final int go_to_dashboard = 2132017396;

    public static final int google_api_key = 2132017397;

    public static final int google_app_id = 2132017398;

    public static final int google_crash_reporting_api_key = 2132017399;

    public static final int google_storage_bucket = 2132017400;

    public static final int invalid_verification_code = 2132017406;

    public static final int iterable_default_notification_channel = 2132017408;

    public static final int learn_more_about_bat_shipping = 2132017413;

    public static final int learn_more_about_verified_checkout = 2132017414;

    public static final int leave_a_comment = 2132017415;

    public static final int legal_california_privacy_rights = 2132017416;

    public static final int legal_do_not_sell = 2132017417;

    public static final int legal_footer_text = 2132017418;

    public static final int legal_interest_based_ads = 2132017419;

    public static final int legal_privacy_notice = 2132017420;

    public static final int legal_terms_of_use = 2132017421;

    public static final int listing_details_bridged_body = 2132017422;

    public static final int listing_details_bridged_header = 2132017423;

    public static final int listing_details_seller_reservenotmet = 2132017424;

    public static final int listing_details_seller_reservenotmet_invalid = 2132017425;

    public static final int listing_details_seller_reservenotmet_open = 2132017426;

    public static final int listing_details_substatus_nobids_bidder = 2132017427;

    public static final int listing_details_substatus_nobids_seller = 2132017428;

    public static final int listing_details_substatus_reservenotmet = 2132017429;

    public static final int listing_details_substatus_reservenotmet_invalid = 2132017430;

    public static final int listing_details_substatus_sold = 2132017431;

    public static final int listing_details_substatus_unsold = 2132017432;

    public static final int listing_details_substatus_withdrawn = 2132017433;

    public static final int listing_details_substatus_withdrawn_seller = 2132017434;

    public static final int login_success_message = 2132017436;

    public static final int login_success_message_new_users = 2132017437;

    public static final int login_success_title = 2132017438;

    public static final int login_success_title_new_users = 2132017439;

    public static final int lower_reserve_disclaimer = 2132017440;

    public static final int mfa_app_enabled = 2132017479;

    public static final int mfa_app_enabled_description = 2132017480;

    public static final int mfa_email_enabled = 2132017481;

    public static final int mfa_email_enabled_description = 2132017482;

    public static final int mfa_not_enabled = 2132017483;

    public static final int mfa_not_enabled_description = 2132017484;

    public static final int mfa_sms_enabled = 2132017485;

    public static final int mfa_sms_enabled_description = 2132017486;

    public static final int more_account_information = 2132017487;

    public static final int more_all_faq = 2132017488;

    public static final int more_app_version = 2132017489;

    public static final int more_bidder_faq = 2132017490;

    public static final int more_how_it_works = 2132017491;

    public static final int more_legal_and_privacy = 2132017492;

    public static final int more_log_out = 2132017493;

    public static final int more_need_help = 2132017494;

    public static final int more_notification_settings = 2132017495;

    public static final int more_seller_faq = 2132017496;

    public static final int more_send_feedback = 2132017497;

    public static final int more_settings_allow_push_button = 2132017498;

    public static final int more_settings_allow_push_notice = 2132017499;

    public static final int more_settings_followed_header = 2132017500;

    public static final int more_settings_initial_description = 2132017501;

    public static final int more_settings_initial_label = 2132017502;

    public static final int more_settings_navigation_title = 2132017503;

    public static final int more_settings_preference_email = 2132017504;

    public static final int more_settings_preference_push = 2132017505;

    public static final int more_settings_preference_sms = 2132017506;

    public static final int more_settings_preference_sms_button = 2132017507;

    public static final int more_settings_sign_up_sms_button = 2132017508;

    public static final int more_settings_sign_up_sms_description = 2132017509;

    public static final int more_settings_sign_up_sms_fine_print = 2132017510;

    public static final int more_settings_sign_up_sms_phone_helper = 2132017511;

    public static final int more_settings_sign_up_sms_phone_label = 2132017512;

    public static final int more_settings_sign_up_sms_title = 2132017513;

    public static final int more_settings_sound_and_vibration_label = 2132017514;

    public static final int more_settings_turned_off_body = 2132017515;

    public static final int more_settings_turned_off_title = 2132017516;

    public static final int more_watch_settings = 2132017517;

    public static final int most_recent = 2132017518;

    public static final int my_bids_btn_bidding_faq = 2132017581;

    public static final int my_bids_btn_view_live_auctions = 2132017582;

    public static final int my_bids_empty_desc = 2132017583;

    public static final int my_comments_btn_view_trending = 2132017584;

    public static final int my_comments_empty = 2132017585;

    public static final int my_listing_footer = 2132017586;

    public static final int my_listings_caramel_title = 2132017587;

    public static final int my_listings_closed_auctions_empty = 2132017588;

    public static final int my_listings_live_auctions_empty = 2132017589;

    public static final int my_wins_btn_learn_more = 2132017590;

    public static final int my_wins_caramel_checkout_description = 2132017591;

    public static final int my_wins_caramel_title = 2132017592;

    public static final int my_wins_contact_seller = 2132017593;

    public static final int my_wins_count = 2132017594;

    public static final int my_wins_empty = 2132017595;

    public static final int my_wins_ended_on = 2132017596;

    public static final int my_wins_footer = 2132017597;

    public static final int my_wins_service_fee = 2132017598;

    public static final int my_wins_service_fee_tax = 2132017599;

    public static final int my_wins_service_fee_with_tax = 2132017600;

    public static final int my_wins_winning_bid = 2132017601;

    public static final int no_comments_made = 2132017605;

    public static final int no_reserve = 2132017606;

    public static final int no_stories_to_display = 2132017607;

    public static final int not_really = 2132017608;

    public static final int noteworthy_discussion = 2132017610;

    public static final int nr = 2132017611;

    public static final int onb_almost_done = 2132017614;

    public static final int onb_bids_are_for_real_desc = 2132017615;

    public static final int onb_bids_are_for_real_title = 2132017616;

    public static final int onb_btn_back = 2132017617;

    public static final int onb_btn_cancel = 2132017618;

    public static final int onb_btn_continue = 2132017619;

    public static final int onb_btn_continue_secure_browser = 2132017620;

    public static final int onb_btn_done = 2132017621;

    public static final int onb_btn_get_new_password = 2132017622;

    public static final int onb_btn_get_notified = 2132017623;

    public static final int onb_btn_learn_more = 2132017624;

    public static final int onb_btn_next = 2132017625;

    public static final int onb_btn_not_now = 2132017626;

    public static final int onb_btn_reset_pasword = 2132017627;

    public static final int onb_btn_save_changes = 2132017628;

    public static final int onb_btn_skip = 2132017629;

    public static final int onb_btn_skip_for_now = 2132017630;

    public static final int onb_btn_start_explore = 2132017631;

    public static final int onb_btn_submit = 2132017632;

    public static final int onb_check_email = 2132017633;

    public static final int onb_daily_mail = 2132017634;

    public static final int onb_dont_wait_to_bid_desc = 2132017635;

    public static final int onb_dont_wait_to_bid_title = 2132017636;

    public static final int onb_email_bat = 2132017637;

    public static final int onb_email_reset_sent = 2132017638;

    public static final int onb_enter_email_username = 2132017639;

    public static final int onb_follow_your_favorites = 2132017640;

    public static final int onb_follow_your_favorites_sub_header = 2132017641;

    public static final int onb_forgot_password = 2132017642;

    public static final int onb_get_account = 2132017643;

    public static final int onb_hi_user = 2132017644;

    public static final int onb_mfa_complete_setup_online = 2132017645;

    public static final int onb_mfa_finish_setting_up_2fa_enabled = 2132017646;

    public static final int onb_mfa_finish_setting_up_2fa_not_enabled = 2132017647;

    public static final int onb_mfa_this_added_steps_protect_2fa_enabled = 2132017648;

    public static final int onb_mfa_this_added_steps_protect_2fa_not_enabled = 2132017649;

    public static final int onb_mfa_we_updated_our_requirement = 2132017650;

    public static final int onb_mfa_we_will_guide_you_through_2fa_setup = 2132017651;

    public static final int onb_mfa_we_will_guide_you_through_final_steps = 2132017652;

    public static final int onb_my_bids_text = 2132017653;

    public static final int onb_my_listing_text = 2132017654;

    public static final int onb_new_tf_confirm_password = 2132017655;

    public static final int onb_new_tf_password = 2132017656;

    public static final int onb_notified_header = 2132017657;

    public static final int onb_notified_subheader = 2132017658;

    public static final int onb_otp_resend_code = 2132017659;

    public static final int onb_otp_resend_code_unavailable = 2132017660;

    public static final int onb_personal_information = 2132017661;

    public static final int onb_quick_tips = 2132017662;

    public static final int onb_register_2fa_disclaimer = 2132017663;

    public static final int onb_register_body = 2132017664;

    public static final int onb_register_header = 2132017665;

    public static final int onb_secured_by_deposit_desc = 2132017666;

    public static final int onb_secured_by_deposit_title = 2132017667;

    public static final int onb_star_text = 2132017668;

    public static final int onb_tf_confirm_password = 2132017669;

    public static final int onb_tf_email = 2132017670;

    public static final int onb_tf_email_address = 2132017671;

    public static final int onb_tf_first_name = 2132017672;

    public static final int onb_tf_last_name = 2132017673;

    public static final int onb_tf_password = 2132017674;

    public static final int onb_tf_username = 2132017675;

    public static final int onb_tf_username_or_email = 2132017676;

    public static final int onb_utv_categories = 2132017677;

    public static final int onb_utv_popular_models = 2132017678;

    public static final int onb_verify_email_comment_desc1 = 2132017679;

    public static final int onb_verify_email_comment_header = 2132017680;

    public static final int onb_verify_email_desc_1 = 2132017681;

    public static final int onb_verify_email_desc_2 = 2132017682;

    public static final int onb_verify_email_edit_email = 2132017683;

    public static final int onb_verify_email_edit_email_address = 2132017684;

    public static final int onb_verify_email_header = 2132017685;

    public static final int onb_verify_email_resend = 2132017686;

    public static final int onb_welcome = 2132017687;

    public static final int onb_welcome_back = 2132017688;

    public static final int onb_you_re_registered = 2132017689;

    public static final int otp_code_from_authenticator = 2132017690;

    public static final int otp_code_sent_to_email = 2132017691;

    public static final int otp_code_sent_to_phone = 2132017692;

    public static final int popular_this_month = 2132017706;

    public static final int profile_all_comments = 2132017707;

    public static final int profile_auction_wins = 2132017708;

    public static final int profile_comments_of_note = 2132017709;

    public static final int profile_follow = 2132017710;

    public static final int profile_follow_desc = 2132017711;

    public static final int profile_followed = 2132017712;

    public static final int profile_live_auctions = 2132017713;

    public static final int profile_no_bids_placed = 2132017714;

    public static final int profile_no_lots_auctioned = 2132017715;

    public static final int profile_past_bids = 2132017716;

    public static final int profile_past_listings = 2132017717;

    public static final int profile_stories = 2132017718;

    public static final int profile_view_all = 2132017719;

    public static final int project_id = 2132017720;

    public static final int ps_okay = 2132017721;

    public static final int ps_popup_body = 2132017722;

    public static final int ps_popup_title = 2132017723;

    public static final int ps_strong = 2132017724;

    public static final int ps_weak = 2132017725;

    public static final int question_of_the_week = 2132017726;

    public static final int quickly_and_securely_handle_title_transfer_payments_and_shipping_by_checking_out_online_financing_service_plans_warranty_and_insurance_options_may_also_be_available = 2132017727;

    public static final int rating_and_review_title = 2132017730;

    public static final int register_canada_disclaimer = 2132017731;

    public static final int register_to_bid_disclaimer = 2132017732;

    public static final int rnm_comment_notice_description = 2132017733;

    public static final int save_address = 2132017734;

    public static final int sell_with_bat = 2132017740;

    public static final int seller_caramel_validation_error_description = 2132017741;

    public static final int seller_information = 2132017742;

    public static final int seller_whats_next_first_bullet_point = 2132017743;

    public static final int seller_whats_next_second_bullet_point = 2132017744;

    public static final int seller_whats_next_summary = 2132017745;

    public static final int seller_whats_next_third_bullet_point = 2132017746;

    public static final int setup_mfa = 2132017747;

    public static final int shipping_available_first_bullet = 2132017748;

    public static final int shipping_available_second_bullet = 2132017749;

    public static final int shipping_available_text = 2132017750;

    public static final int shipping_available_third_bullet = 2132017751;

    public static final int shipping_available_title = 2132017752;

    public static final int similar_stories = 2132017755;

    public static final int start_account_updates = 2132017756;

    public static final int stories = 2132017758;

    public static final int story_categories = 2132017759;

    public static final int successful_direct_transaction_tips_summary = 2132018125;

    public static final int successful_direct_transactions_tips = 2132018126;

    public static final int sync_popup_body = 2132018128;

    public static final int sync_popup_buttonText = 2132018129;

    public static final int sync_popup_title = 2132018130;

    public static final int text_field_optional = 2132018133;

    public static final int token_amount = 2132018134;

    public static final int tools = 2132018135;

    public static final int update_mfa = 2132018138;

    public static final int verified_checkout_complete = 2132018139;

    public static final int verified_checkout_complete_summary = 2132018140;

    public static final int verified_checkout_complete_summary_winner = 2132018141;

    public static final int view_all = 2132018142;

    public static final int view_all_categories = 2132018143;

    public static final int view_all_my_listing = 2132018144;

    public static final int view_more = 2132018145;

    public static final int vin = 2132018146;

    public static final int watchlist_coachmark_desc = 2132018148;

    public static final int watchlist_coachmark_title = 2132018149;

    public static final int watchlist_followed_auction_categories_button = 2132018150;

    public static final int watchlist_followed_categories = 2132018151;

    public static final int watchlist_followed_categories_empty = 2132018152;

    public static final int watchlist_followed_categories_sign_in = 2132018153;

    public static final int watchlist_followed_eras = 2132018154;

    public static final int watchlist_followed_eras_button = 2132018155;

    public static final int watchlist_followed_eras_empty = 2132018156;

    public static final int watchlist_followed_eras_sign_in = 2132018157;

    public static final int watchlist_followed_locations = 2132018158;

    public static final int watchlist_followed_locations_button = 2132018159;

    public static final int watchlist_followed_locations_empty = 2132018160;

    public static final int watchlist_followed_locations_sign_in = 2132018161;

    public static final int watchlist_followed_makes = 2132018162;

    public static final int watchlist_followed_makes_button = 2132018163;

    public static final int watchlist_followed_makes_empty = 2132018164;

    public static final int watchlist_followed_makes_sign_in = 2132018165;

    public static final int watchlist_followed_models = 2132018166;

    public static final int watchlist_followed_models_button = 2132018167;

    public static final int watchlist_followed_models_empty = 2132018168;

    public static final int watchlist_followed_models_sign_in = 2132018169;

    public static final int watchlist_followed_origins = 2132018170;

    public static final int watchlist_followed_origins_button = 2132018171;

    public static final int watchlist_followed_origins_empty = 2132018172;

    public static final int watchlist_followed_origins_sign_in = 2132018173;

    public static final int watchlist_followed_story_categories_button = 2132018174;

    public static final int watchlist_just_closed = 2132018175;

    public static final int watchlist_just_closed_button = 2132018176;

    public static final int watchlist_notification_settings = 2132018177;

    public static final int watchlist_recently_browsed = 2132018178;

    public static final int watchlist_recently_viewed = 2132018179;

    public static final int watchlist_sign_in_button = 2132018180;

    public static final int watchlist_sign_in_desc = 2132018181;

    public static final int watchlist_watched_auctions = 2132018182;

    public static final int watchlist_watched_auctions_button = 2132018183;

    public static final int watchlist_watched_auctions_button_show_all = 2132018184;

    public static final int watchlist_watched_auctions_empty = 2132018185;

    public static final int watchlist_watched_auctions_sign_in = 2132018186;

    public static final int what_is_your_country_of_residence = 2132018187;

    public static final int whats_next = 2132018188;

    public static final int winner_whats_next_summary = 2132018189;

    public static final int yes = 2132018190;

    private string() {}
  }

  public static final class style {
    public static final int AppBottomSheetDialogTheme = 2132082699;

    public static final int Body1 = 2132082980;

    public static final int Body2 = 2132082981;

    public static final int BottomSheet = 2132082982;

    public static final int BottomSheetDialog = 2132082983;

    public static final int Button1 = 2132082984;

    public static final int Button2 = 2132082985;

    public static final int Callout = 2132082986;

    public static final int Caption1 = 2132082987;

    public static final int Caption2 = 2132082988;

    public static final int CustomBottomSheetStyle = 2132082992;

    public static final int DropDownMenuItem = 2132082994;

    public static final int DropDownMenuSelectionItem = 2132082995;

    public static final int Headline = 2132083030;

    public static final int Headline2 = 2132083031;

    public static final int Label = 2132083032;

    public static final int LargeTitle = 2132083033;

    public static final int Overline = 2132083054;

    public static final int TabBar = 2132083204;

    public static final int Theme_SysaTra = 2132083352;

    public static final int Theme_Splash = 2132083437;

    public static final int Title1 = 2132083552;

    public static final int Title2 = 2132083553;

    public static final int Title3 = 2132083554;

    public static final int Title4 = 2132083555;

    private style() {}
  }

  public static final class styleable {
    public static final int[] AuctionCarousel = {
      2130970074
    };

    public static final int AuctionCarousel_viewType = 0;

    public static final int[] AuctionInfoView = {
      2130968808, 2130969194, 2130969199, 2130969422
    };

    public static final int AuctionInfoView_checkingText = 0;

    public static final int AuctionInfoView_hideCountdown = 1;

    public static final int AuctionInfoView_hideWatch = 2;

    public static final int AuctionInfoView_marginCountdown = 3;

    public static final int[] Button = {
      16842766, 16843087, 2130968748, 2130968992,
      2130968993, 2130969172, 2130969174, 2130969186,
      2130969220, 2130969222, 2130969248, 2130969250,
      2130969842
    };

    public static final int Button_android_enabled = 0;

    public static final int Button_android_text = 1;

    public static final int Button_buttonScale = 2;

    public static final int Button_customTextColor = 3;

    public static final int Button_customTheme = 4;

    public static final int Button_forceDay = 5;

    public static final int Button_forceNight = 6;

    public static final int Button_hasUnderline = 7;

    public static final int Button_iconLeft = 8;

    public static final int Button_iconRight = 9;

    public static final int Button_inverse = 10;

    public static final int Button_isLink = 11;

    public static final int Button_strokeColor = 12;

    public static final int[] CaramelValidationError = {
      2130968766, 2130968767
    };

    public static final int CaramelValidationError_caramelValidationErrorTheme = 0;

    public static final int CaramelValidationError_caramelValidationErrorType = 1;

    public static final int[] ChipLinearLayout = {
      2130968995, 2130968996, 2130969119, 2130969692,
      2130969693, 2130969842, 2130969843
    };

    public static final int ChipLinearLayout_dashLength = 0;

    public static final int ChipLinearLayout_dashSpacing = 1;

    public static final int ChipLinearLayout_fillColor = 2;

    public static final int ChipLinearLayout_rippleColor = 3;

    public static final int ChipLinearLayout_rippleEnabled = 4;

    public static final int ChipLinearLayout_strokeColor = 5;

    public static final int ChipLinearLayout_strokeWidth = 6;

    public static final int[] ChipTextView = {
      2130968995, 2130968996, 2130969119, 2130969692,
      2130969693, 2130969842, 2130969843
    };

    public static final int ChipTextView_dashLength = 0;

    public static final int ChipTextView_dashSpacing = 1;

    public static final int ChipTextView_fillColor = 2;

    public static final int ChipTextView_rippleColor = 3;

    public static final int ChipTextView_rippleEnabled = 4;

    public static final int ChipTextView_strokeColor = 5;

    public static final int ChipTextView_strokeWidth = 6;

    public static final int[] CircleView = {
      2130968995, 2130968996, 2130969119, 2130969692,
      2130969693, 2130969842, 2130969843
    };

    public static final int CircleView_dashLength = 0;

    public static final int CircleView_dashSpacing = 1;

    public static final int CircleView_fillColor = 2;

    public static final int CircleView_rippleColor = 3;

    public static final int CircleView_rippleEnabled = 4;

    public static final int CircleView_strokeColor = 5;

    public static final int CircleView_strokeWidth = 6;

    public static final int[] Coachmark = {
      2130969013, 2130969994
    };

    public static final int Coachmark_description = 0;

    public static final int Coachmark_title = 1;

    public static final int[] CollectionsStory = {
      2130969898
    };

    public static final int CollectionsStory_text = 0;

    public static final int[] CommentCarousel = {
      2130969579
    };

    public static final int CommentCarousel_orientation = 0;

    public static final int[] DropDownMenu = {
      2130969496, 2130969841
    };

    public static final int DropDownMenu_menuLabelString = 0;

    public static final int DropDownMenu_stringItemArray = 1;

    public static final int[] EditText = {
      2130968995, 2130968996, 2130969119, 2130969842,
      2130969843
    };

    public static final int EditText_dashLength = 0;

    public static final int EditText_dashSpacing = 1;

    public static final int EditText_fillColor = 2;

    public static final int EditText_strokeColor = 3;

    public static final int EditText_strokeWidth = 4;

    public static final int[] ExceptionalCarousel = {
      2130969699
    };

    public static final int ExceptionalCarousel_rowCountCarousel = 0;

    public static final int[] HeaderTextView = {
      16842904, 16843087, 2130969796
    };

    public static final int HeaderTextView_android_text = 1;

    public static final int HeaderTextView_android_textColor = 0;

    public static final int HeaderTextView_singleLine = 2;

    public static final int[] Hint = {
      16843087, 2130969212, 2130969213
    };

    public static final int Hint_android_text = 0;

    public static final int Hint_icon0 = 1;

    public static final int Hint_icon0Tint = 2;

    public static final int[] IconButton = {
      2130969212, 2130969213, 2130969214, 2130969215,
      2130969216, 2130969217, 2130969798
    };

    public static final int IconButton_icon0 = 0;

    public static final int IconButton_icon0Tint = 1;

    public static final int IconButton_icon1 = 2;

    public static final int IconButton_icon1Tint = 3;

    public static final int IconButton_icon2 = 4;

    public static final int IconButton_icon2Tint = 5;

    public static final int IconButton_size = 6;

    public static final int[] IconView = {
      2130969212, 2130969213, 2130969214, 2130969215,
      2130969216, 2130969217
    };

    public static final int IconView_icon0 = 0;

    public static final int IconView_icon0Tint = 1;

    public static final int IconView_icon1 = 2;

    public static final int IconView_icon1Tint = 3;

    public static final int IconView_icon2 = 4;

    public static final int IconView_icon2Tint = 5;

    public static final int[] ImageCarousel = {
      2130968635, 2130968650, 2130969669, 2130969670,
      2130969671, 2130969672, 2130969673, 2130969698
    };

    public static final int ImageCarousel_anchorMode = 0;

    public static final int ImageCarousel_aspectRatio = 1;

    public static final int ImageCarousel_radius = 2;

    public static final int ImageCarousel_radiusBottomLeft = 3;

    public static final int ImageCarousel_radiusBottomRight = 4;

    public static final int ImageCarousel_radiusTopLeft = 5;

    public static final int ImageCarousel_radiusTopRight = 6;

    public static final int ImageCarousel_rowCount = 7;

    public static final int[] ImageView = {
      2130968635, 2130968650, 2130969669, 2130969670,
      2130969671, 2130969672, 2130969673, 2130969728
    };

    public static final int ImageView_anchorMode = 0;

    public static final int ImageView_aspectRatio = 1;

    public static final int ImageView_radius = 2;

    public static final int ImageView_radiusBottomLeft = 3;

    public static final int ImageView_radiusBottomRight = 4;

    public static final int ImageView_radiusTopLeft = 5;

    public static final int ImageView_radiusTopRight = 6;

    public static final int ImageView_setCustomBackground = 7;

    public static final int[] LocalVideoView = {
      2130969669, 2130969670, 2130969671, 2130969672,
      2130969673
    };

    public static final int LocalVideoView_radius = 0;

    public static final int LocalVideoView_radiusBottomLeft = 1;

    public static final int LocalVideoView_radiusBottomRight = 2;

    public static final int LocalVideoView_radiusTopLeft = 3;

    public static final int LocalVideoView_radiusTopRight = 4;

    public static final int[] MenuItem = {
      16842754, 16842766, 16842960, 16843014,
      16843087, 16843156, 16843230, 16843231,
      16843233, 16843234, 16843235, 16843236,
      16843237, 16843375, 2130968592, 2130968612,
      2130968614, 2130968631, 2130968938, 2130969225,
      2130969226, 2130969569, 2130969767, 2130970018
    };

    public static final int MenuItem_actionLayout = 14;

    public static final int MenuItem_actionProviderClass = 15;

    public static final int MenuItem_actionViewClass = 16;

    public static final int MenuItem_alphabeticModifiers = 17;

    public static final int MenuItem_android_alphabeticShortcut = 10;

    public static final int MenuItem_android_checkable = 12;

    public static final int MenuItem_android_checked = 3;

    public static final int MenuItem_android_enabled = 1;

    public static final int MenuItem_android_icon = 0;

    public static final int MenuItem_android_id = 2;

    public static final int MenuItem_android_menuCategory = 6;

    public static final int MenuItem_android_numericShortcut = 11;

    public static final int MenuItem_android_onClick = 13;

    public static final int MenuItem_android_orderInCategory = 7;

    public static final int MenuItem_android_text = 4;

    public static final int MenuItem_android_title = 8;

    public static final int MenuItem_android_titleCondensed = 9;

    public static final int MenuItem_android_visible = 5;

    public static final int MenuItem_contentDescription = 18;

    public static final int MenuItem_iconTint = 19;

    public static final int MenuItem_iconTintMode = 20;

    public static final int MenuItem_numericModifiers = 21;

    public static final int MenuItem_showAsAction = 22;

    public static final int MenuItem_tooltipText = 23;

    public static final int[] OTPView = {
      16843296, 16844118, 16844120, 2130969580,
      2130969581, 2130969582, 2130969583, 2130969584,
      2130969585, 2130969586, 2130969587, 2130969588,
      2130969589, 2130969590, 2130969591, 2130969592,
      2130969593, 2130969594, 2130969595, 2130969596,
      2130969597, 2130969598, 2130969599, 2130969600,
      2130969601, 2130969602, 2130969603, 2130969604
    };

    public static final int OTPView_android_autofillHints = 1;

    public static final int OTPView_android_importantForAutofill = 2;

    public static final int OTPView_android_inputType = 0;

    public static final int OTPView_otp_Font = 3;

    public static final int OTPView_otp_allcaps = 4;

    public static final int OTPView_otp_backgroundImage = 5;

    public static final int OTPView_otp_cursorColor = 6;

    public static final int OTPView_otp_customCursor = 7;

    public static final int OTPView_otp_disabledBackgroundImage = 8;

    public static final int OTPView_otp_errorBackgroundImage = 9;

    public static final int OTPView_otp_filledBackgroundImage = 10;

    public static final int OTPView_otp_filledFont = 11;

    public static final int OTPView_otp_filledTextColor = 12;

    public static final int OTPView_otp_filledTextSize = 13;

    public static final int OTPView_otp_hasError = 14;

    public static final int OTPView_otp_highlightedBackgroundImage = 15;

    public static final int OTPView_otp_highlightedFont = 16;

    public static final int OTPView_otp_highlightedTextColor = 17;

    public static final int OTPView_otp_highlightedTextSize = 18;

    public static final int OTPView_otp_ispassword = 19;

    public static final int OTPView_otp_itemCount = 20;

    public static final int OTPView_otp_itemHeight = 21;

    public static final int OTPView_otp_itemWidth = 22;

    public static final int OTPView_otp_marginBetween = 23;

    public static final int OTPView_otp_showCursor = 24;

    public static final int OTPView_otp_textColor = 25;

    public static final int OTPView_otp_textSize = 26;

    public static final int OTPView_otp_underscoreCursor = 27;

    public static final int[] ProgressBar = {
      16843063, 16843173
    };

    public static final int ProgressBar_android_color = 1;

    public static final int ProgressBar_android_progress = 0;

    public static final int[] RoundedFrameLayout = {
      2130968995, 2130968996, 2130969119, 2130969669,
      2130969670, 2130969671, 2130969672, 2130969673,
      2130969692, 2130969693, 2130969842, 2130969843
    };

    public static final int RoundedFrameLayout_dashLength = 0;

    public static final int RoundedFrameLayout_dashSpacing = 1;

    public static final int RoundedFrameLayout_fillColor = 2;

    public static final int RoundedFrameLayout_radius = 3;

    public static final int RoundedFrameLayout_radiusBottomLeft = 4;

    public static final int RoundedFrameLayout_radiusBottomRight = 5;

    public static final int RoundedFrameLayout_radiusTopLeft = 6;

    public static final int RoundedFrameLayout_radiusTopRight = 7;

    public static final int RoundedFrameLayout_rippleColor = 8;

    public static final int RoundedFrameLayout_rippleEnabled = 9;

    public static final int RoundedFrameLayout_strokeColor = 10;

    public static final int RoundedFrameLayout_strokeWidth = 11;

    public static final int[] RoundedLinearLayout = {
      2130968995, 2130968996, 2130969119, 2130969669,
      2130969670, 2130969671, 2130969672, 2130969673,
      2130969692, 2130969693, 2130969842, 2130969843
    };

    public static final int RoundedLinearLayout_dashLength = 0;

    public static final int RoundedLinearLayout_dashSpacing = 1;

    public static final int RoundedLinearLayout_fillColor = 2;

    public static final int RoundedLinearLayout_radius = 3;

    public static final int RoundedLinearLayout_radiusBottomLeft = 4;

    public static final int RoundedLinearLayout_radiusBottomRight = 5;

    public static final int RoundedLinearLayout_radiusTopLeft = 6;

    public static final int RoundedLinearLayout_radiusTopRight = 7;

    public static final int RoundedLinearLayout_rippleColor = 8;

    public static final int RoundedLinearLayout_rippleEnabled = 9;

    public static final int RoundedLinearLayout_strokeColor = 10;

    public static final int RoundedLinearLayout_strokeWidth = 11;

    public static final int[] RoundedMaskLayout = {
      2130969669, 2130969670, 2130969671, 2130969672,
      2130969673
    };

    public static final int RoundedMaskLayout_radius = 0;

    public static final int RoundedMaskLayout_radiusBottomLeft = 1;

    public static final int RoundedMaskLayout_radiusBottomRight = 2;

    public static final int RoundedMaskLayout_radiusTopLeft = 3;

    public static final int RoundedMaskLayout_radiusTopRight = 4;

    public static final int[] RoundedRelativeLayout = {
      2130968995, 2130968996, 2130969119, 2130969669,
      2130969670, 2130969671, 2130969672, 2130969673,
      2130969692, 2130969693, 2130969842, 2130969843
    };

    public static final int RoundedRelativeLayout_dashLength = 0;

    public static final int RoundedRelativeLayout_dashSpacing = 1;

    public static final int RoundedRelativeLayout_fillColor = 2;

    public static final int RoundedRelativeLayout_radius = 3;

    public static final int RoundedRelativeLayout_radiusBottomLeft = 4;

    public static final int RoundedRelativeLayout_radiusBottomRight = 5;

    public static final int RoundedRelativeLayout_radiusTopLeft = 6;

    public static final int RoundedRelativeLayout_radiusTopRight = 7;

    public static final int RoundedRelativeLayout_rippleColor = 8;

    public static final int RoundedRelativeLayout_rippleEnabled = 9;

    public static final int RoundedRelativeLayout_strokeColor = 10;

    public static final int RoundedRelativeLayout_strokeWidth = 11;

    public static final int[] RoundedTextView = {
      2130968995, 2130968996, 2130969119, 2130969669,
      2130969670, 2130969671, 2130969672, 2130969673,
      2130969692, 2130969693, 2130969842, 2130969843
    };

    public static final int RoundedTextView_dashLength = 0;

    public static final int RoundedTextView_dashSpacing = 1;

    public static final int RoundedTextView_fillColor = 2;

    public static final int RoundedTextView_radius = 3;

    public static final int RoundedTextView_radiusBottomLeft = 4;

    public static final int RoundedTextView_radiusBottomRight = 5;

    public static final int RoundedTextView_radiusTopLeft = 6;

    public static final int RoundedTextView_radiusTopRight = 7;

    public static final int RoundedTextView_rippleColor = 8;

    public static final int RoundedTextView_rippleEnabled = 9;

    public static final int RoundedTextView_strokeColor = 10;

    public static final int RoundedTextView_strokeWidth = 11;

    public static final int[] SingleStory = {
      2130969898
    };

    public static final int SingleStory_text = 0;

    public static final int[] StoryCarousel = {
      2130970074
    };

    public static final int StoryCarousel_viewType = 0;

    public static final int[] TextField = {
      16843088, 16843296, 2130968653, 2130969082,
      2130969189, 2130969291, 2130969293, 2130969578
    };

    public static final int TextField_android_hint = 0;

    public static final int TextField_android_inputType = 1;

    public static final int TextField_autoComplete = 2;

    public static final int TextField_errorText = 3;

    public static final int TextField_helperText = 4;

    public static final int TextField_labelHintText = 5;

    public static final int TextField_labelText = 6;

    public static final int TextField_optional = 7;

    public static final int[] TrapezoidImageView = {
      2130969119
    };

    public static final int TrapezoidImageView_fillColor = 0;

    public static final int[] TrapezoidLinearLayout = {
      2130969119
    };

    public static final int TrapezoidLinearLayout_fillColor = 0;

    public static final int[] UnderlineLinearLayout = {
      2130969692, 2130969693, 2130969842, 2130969843
    };

    public static final int UnderlineLinearLayout_rippleColor = 0;

    public static final int UnderlineLinearLayout_rippleEnabled = 1;

    public static final int UnderlineLinearLayout_strokeColor = 2;

    public static final int UnderlineLinearLayout_strokeWidth = 3;

    public static final int[] UnderlineRelativeLayout = {
      2130969692, 2130969693, 2130969842, 2130969843
    };

    public static final int UnderlineRelativeLayout_rippleColor = 0;

    public static final int UnderlineRelativeLayout_rippleEnabled = 1;

    public static final int UnderlineRelativeLayout_strokeColor = 2;

    public static final int UnderlineRelativeLayout_strokeWidth = 3;

    public static final int[] UnderlineTextView = {
      2130969842, 2130969843
    };

    public static final int UnderlineTextView_strokeColor = 0;

    public static final int UnderlineTextView_strokeWidth = 1;

    public static final int[] VideoPreviewCarousel = {
      2130968635, 2130968650
    };

    public static final int VideoPreviewCarousel_anchorMode = 0;

    public static final int VideoPreviewCarousel_aspectRatio = 1;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 2132213760;

    public static final int data_extraction_rules = 2132213761;

    public static final int default_remote_config = 2132213762;

    public static final int network_security_config = 2132213764;

    private xml() {}
  }
}
