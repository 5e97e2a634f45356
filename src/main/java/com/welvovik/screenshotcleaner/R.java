package com.welvovik.screenshotcleaner;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.welvovik.screenshotcleaner:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.welvovik.screenshotcleaner:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.welvovik.screenshotcleaner:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.


          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>BANNER</code></td><td>0</td><td></td></tr>
          <tr><td><code>WIDE</code></td><td>1</td><td></td></tr>
          <tr><td><code>FULL_WIDTH</code></td><td>2</td><td></td></tr>
          <tr><td><code>LARGE_BANNER</code></td><td>3</td><td></td></tr>
          <tr><td><code>LEADERBOARD</code></td><td>4</td><td></td></tr>
          <tr><td><code>MEDIUM_RECTANGLE</code></td><td>5</td><td></td></tr>
          <tr><td><code>FULL_BANNER</code></td><td>6</td><td></td></tr>
          <tr><td><code>SMART_BANNER</code></td><td>7</td><td></td></tr>
          </table>

          @attr name com.welvovik.screenshotcleaner:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.welvovik.screenshotcleaner:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.welvovik.screenshotcleaner:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.welvovik.screenshotcleaner:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.welvovik.screenshotcleaner:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.welvovik.screenshotcleaner:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.welvovik.screenshotcleaner:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.welvovik.screenshotcleaner:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.welvovik.screenshotcleaner:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.welvovik.screenshotcleaner:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.welvovik.screenshotcleaner:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.welvovik.screenshotcleaner:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.welvovik.screenshotcleaner:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.welvovik.screenshotcleaner:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.welvovik.screenshotcleaner:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.welvovik.screenshotcleaner:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.welvovik.screenshotcleaner:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>none</code></td><td>0</td><td></td></tr>
          <tr><td><code>normal</code></td><td>1</td><td></td></tr>
          <tr><td><code>satellite</code></td><td>2</td><td></td></tr>
          <tr><td><code>terrain</code></td><td>3</td><td></td></tr>
          <tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
          </table>

          @attr name com.welvovik.screenshotcleaner:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.welvovik.screenshotcleaner.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.welvovik.screenshotcleaner:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
    public static final class xml {
        public static final int prefs=0x7f040000;
    };
    public static final class style {
        /**
         * Base application theme.
         */
        public static final int AppTheme=0x7f0c0000;
        public static final int sectionHeaderWhite=0x7f0c0001;
    };
    public static final class string {
        public static final int action_save=0x7f0b0000;
        /** Menu item displayed when running under API 11+ that shows an action bar.
When running under older versions, this appears as a menu item in
the options menu.
         */
        public static final int action_settings=0x7f0b0001;
        /** Name of this application.
         */
        public static final int app_name=0x7f0b0002;
        /** Title for the dialog used to resolve connection errors related to authentication.
         */
        public static final int auth_client_needs_enabling_title=0x7f0b0003;
        /** Title for the dialog used to resolve connection errors related to authentication.
         */
        public static final int auth_client_needs_installation_title=0x7f0b0004;
        /** Title for the dialog used to resolve connection errors related to authentication.
         */
        public static final int auth_client_needs_update_title=0x7f0b0005;
        /** Notification content displayed when auth requires the user to enable the Google Play Services.
         */
        public static final int auth_client_play_services_err_notification_msg=0x7f0b0006;
        /** Message describing why a user is being asked to authorize this app. This is displayed
in an overlay prior to launching an account picker when they use a feature via the
PlusOneButton asking them to +1 a webpage.
         */
        public static final int auth_client_requested_by_msg=0x7f0b0007;
        /** Title for the dialog used to resolve connection errors related to authentication.
         */
        public static final int auth_client_using_bad_version_title=0x7f0b0008;
        public static final int autoTitle=0x7f0b0009;
        public static final int cannotOpen=0x7f0b000a;
        /** Button to enable the API.
         */
        public static final int common_google_play_services_enable_button=0x7f0b000b;
        /** Text prompt shown to a user to let them know that an API must be enabled prior to using
it. The words 'Google Play services' should not be translated.
         */
        public static final int common_google_play_services_enable_text=0x7f0b000c;
        /** Title shown in the dialog presented to a user to let them know they need to enable
a particular Google Play service. The word %1$s would be the API name, such as
'Google Maps Android API'.
         */
        public static final int common_google_play_services_enable_title=0x7f0b000d;
        /** Button to install an APK.
         */
        public static final int common_google_play_services_install_button=0x7f0b000e;
        /** Text prompt shown to a user to let them know that an APK needs to be installed prior to
using an API. The words 'Google Play services' should not be translated.
         */
        public static final int common_google_play_services_install_text_phone=0x7f0b000f;
        /** Text prompt shown to a user to let them know that an APK needs to be installed prior to
using an API. This is shown on tablet devices and specifies that the app needs to be
installed on the tablet, rather than the device in hand. The words 'Google Play services'
should not be translated.
         */
        public static final int common_google_play_services_install_text_tablet=0x7f0b0010;
        /** Title shown in the dialog presented to a user to let them know they need to install
a particular APK which provides a service. The name of the service as it should appear
to the user would be the %1$s parameter.
         */
        public static final int common_google_play_services_install_title=0x7f0b0011;
        /** Title shown in the dialog presented to a user when an account selected doesn't support
APIs that were requested, and a valid account for these APIs must be chosen to proceed.
The word %1$s would be the API name, such as 'Google Maps Android API'.
         */
        public static final int common_google_play_services_invalid_account_text=0x7f0b0012;
        /** Title of the dialog box that informs the user an account has been chosen which does not
work with the APIs that the app chose.
         */
        public static final int common_google_play_services_invalid_account_title=0x7f0b0013;
        /** Notification text indicating that the user is offline and that Google Play Services
needs connectivity in order to proceed.
         */
        public static final int common_google_play_services_network_error_text=0x7f0b0014;
        /** Notification title indicating that the user is offline and that Google Play Services
needs connectivity in order to proceed.
         */
        public static final int common_google_play_services_network_error_title=0x7f0b0015;
        /** Generic message for cases where an unexpected issue caused the connection to the
Google Play services to fail. The %1$s parameter is the app title.
         */
        public static final int common_google_play_services_unknown_issue=0x7f0b0016;
        /** Text prompt shown in conjunction with unsupported_text, which may be shown if the user
has disabled system updates for their device - resulting in a version of Google Play
services which does not support the requested APIs to be installed on their device.
         */
        public static final int common_google_play_services_unsupported_date_text=0x7f0b0017;
        /** Text prompt shown to a user if a particular service is not supported by their device.
The user's device does not need to be upgraded, but the version of Google Play services
on the device must be updated to support the requested APIs. The %1$s parameter
specifies the name of the API (ex: 'Google Maps Android API').
         */
        public static final int common_google_play_services_unsupported_text=0x7f0b0018;
        /** Title for the dialog used when a particular API is not supported on
a particular device.
         */
        public static final int common_google_play_services_unsupported_title=0x7f0b0019;
        /** Button to update an APK.
         */
        public static final int common_google_play_services_update_button=0x7f0b001a;
        /** Text prompt shown to a user to let them know that an APK needs to be updated prior to
using an API. The words 'Google Play services' should not be translated.
         */
        public static final int common_google_play_services_update_text=0x7f0b001b;
        /** Title shown in the dialog presented to a user to let them know they need to update
a particular APK which provides a service. The name of the service as it should appear
to the user would be the %1$s parameter.
         */
        public static final int common_google_play_services_update_title=0x7f0b001c;
        /** Text for a sign in button - simplified version
         */
        public static final int common_signin_button_text=0x7f0b001d;
        /** Text for a sign in button - longer version
         */
        public static final int common_signin_button_text_long=0x7f0b001e;
        public static final int confirm=0x7f0b001f;
        public static final int confirmAuto=0x7f0b0020;
        public static final int cxtDelete=0x7f0b0021;
        public static final int cxtShare=0x7f0b0022;
        public static final int cxtView=0x7f0b0023;
        public static final int empty=0x7f0b0024;
        public static final int fullStore=0x7f0b0025;
        /** Default greeting.
         */
        public static final int hello_world=0x7f0b0026;
        public static final int menu_blur=0x7f0b0027;
        public static final int menu_cleaned=0x7f0b0028;
        public static final int menu_original=0x7f0b0029;
        public static final int menu_premium=0x7f0b002a;
        public static final int no=0x7f0b002b;
        public static final int noFile=0x7f0b002c;
        public static final int plusMessage=0x7f0b002d;
        public static final int plusTitle=0x7f0b002e;
        public static final int preTitleDelete=0x7f0b002f;
        public static final int preTitleRight=0x7f0b0030;
        public static final int preTitleStatus=0x7f0b0031;
        public static final int prefAboutTitle=0x7f0b0032;
        public static final int prefLandTitle=0x7f0b0033;
        public static final int prefLogoSum=0x7f0b0034;
        public static final int prefLogoTitle=0x7f0b0035;
        public static final int prefSummRight=0x7f0b0036;
        public static final int prefSummSDelete=0x7f0b0037;
        public static final int prefSummStatus=0x7f0b0038;
        public static final int prefTitlePath=0x7f0b0039;
        public static final int unlock=0x7f0b003a;
        public static final int unlockLine=0x7f0b003b;
        public static final int unlockTitle=0x7f0b003c;
        public static final int yes=0x7f0b003d;
    };
    public static final class menu {
        public static final int main=0x7f0d0000;
    };
    public static final class layout {
        public static final int activity_blur=0x7f030000;
        public static final int activity_edit=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int custom_dialog=0x7f030003;
        public static final int fragment_blur=0x7f030004;
        public static final int fragment_cleaned=0x7f030005;
        public static final int fragment_edit=0x7f030006;
        public static final int fragment_edit_land=0x7f030007;
        public static final int fragment_main=0x7f030008;
        public static final int pref=0x7f030009;
        public static final int row_gallery=0x7f03000a;
        public static final int row_menu=0x7f03000b;
        public static final int row_title=0x7f03000c;
    };
    public static final class integer {
        /** This is the default version of the APK needed by this version of the
library. This value should not be changed or modified as it's updated
automatically during a library release.
         */
        public static final int google_play_services_version=0x7f0a0000;
    };
    public static final class id {
        public static final int action_settings=0x7f080014;
        public static final int blackLayout=0x7f08000c;
        public static final int cbnav=0x7f080012;
        public static final int container=0x7f080005;
        public static final int drawer_layout=0x7f080006;
        public static final int grid=0x7f08000b;
        /** GoogleMap MapType constants. DO NOT CHANGE THE ORDER OF THESE IDs, they are mirrored in the XML file.
         */
        public static final int hybrid=0x7f080004;
        public static final int iv=0x7f08000a;
        public static final int ivStatus=0x7f080010;
        public static final int left_drawer=0x7f080007;
        public static final int list=0x7f080008;
        public static final int none=0x7f080000;
        /** GoogleMap MapType constants. DO NOT CHANGE THE ORDER OF THESE IDs, they are mirrored in the XML file.
         */
        public static final int normal=0x7f080001;
        public static final int pro=0x7f080009;
        /** GoogleMap MapType constants. DO NOT CHANGE THE ORDER OF THESE IDs, they are mirrored in the XML file.
         */
        public static final int satellite=0x7f080002;
        /** GoogleMap MapType constants. DO NOT CHANGE THE ORDER OF THESE IDs, they are mirrored in the XML file.
         */
        public static final int terrain=0x7f080003;
        public static final int seek=0x7f08000e;
        public static final int tvPath=0x7f080011;
        public static final int thumb=0x7f080013;
        public static final int rbSTatusBlack=0x7f08000d;
        public static final int rbStatusCusto=0x7f08000f;
    };
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int ic_action_accept=0x7f020018;
        public static final int ic_drawer=0x7f020019;
        public static final int ic_launcher=0x7f02001a;
        public static final int ic_plusone_medium_off_client=0x7f02001b;
        public static final int ic_plusone_small_off_client=0x7f02001c;
        public static final int ic_plusone_standard_off_client=0x7f02001d;
        public static final int ic_plusone_tall_off_client=0x7f02001e;
        public static final int search_bg_shadow=0x7f02001f;
        public static final int section_header_white=0x7f020020;
        public static final int status=0x7f020021;
        public static final int store=0x7f020022;
        public static final int wazawhite=0x7f020023;
    };
    public static final class dimen {
        /** Default screen margins, per the Android Design guidelines.
         */
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
    };
    public static final class color {
        public static final int common_action_bar_splitter=0x7f070000;
        public static final int common_signin_btn_dark_text_default=0x7f070001;
        public static final int common_signin_btn_dark_text_disabled=0x7f070002;
        public static final int common_signin_btn_dark_text_focused=0x7f070003;
        public static final int common_signin_btn_dark_text_pressed=0x7f070004;
        public static final int common_signin_btn_default_background=0x7f070005;
        public static final int common_signin_btn_light_text_default=0x7f070006;
        public static final int common_signin_btn_light_text_disabled=0x7f070007;
        public static final int common_signin_btn_light_text_focused=0x7f070008;
        public static final int common_signin_btn_light_text_pressed=0x7f070009;
        public static final int common_signin_btn_text_dark=0x7f07000a;
        public static final int common_signin_btn_text_light=0x7f07000b;
    };
    public static final class bool {
        public static final int paid=0x7f060000;
    };
    public static final class attr {
        /** <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>BANNER</code></td><td>0</td><td></td></tr>
<tr><td><code>WIDE</code></td><td>1</td><td></td></tr>
<tr><td><code>FULL_WIDTH</code></td><td>2</td><td></td></tr>
<tr><td><code>LARGE_BANNER</code></td><td>3</td><td></td></tr>
<tr><td><code>LEADERBOARD</code></td><td>4</td><td></td></tr>
<tr><td><code>MEDIUM_RECTANGLE</code></td><td>5</td><td></td></tr>
<tr><td><code>FULL_BANNER</code></td><td>6</td><td></td></tr>
<tr><td><code>SMART_BANNER</code></td><td>7</td><td></td></tr>
</table>
<p>This is a private symbol.</p>

         */
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        /** <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>normal</code></td><td>1</td><td></td></tr>
<tr><td><code>satellite</code></td><td>2</td><td></td></tr>
<tr><td><code>terrain</code></td><td>3</td><td></td></tr>
<tr><td><code>hybrid</code></td><td>4</td><td></td></tr>
</table>
<p>This is a private symbol.</p>

         */
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    };
    public static final class array {
        public static final int Jflte=0x7f050000;
        public static final int array0=0x7f050001;
        public static final int m7=0x7f050002;
        public static final int maguro=0x7f050003;
        public static final int razor=0x7f050004;
        public static final int razorg=0x7f050005;
        public static final int toro=0x7f050006;
        public static final int toroplus=0x7f050007;
    };
}
