package com.garlevel.baseballvszombies;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131034162;
        public static int colorPrimary = 2131034163;
        public static int colorPrimaryDark = 2131034164;

        private color() {
        }
    }

    public static final class drawable {
        public static int appon_logo = 2131165273;
        public static int close = 2131165282;
        public static int ic_launcher = 2131165333;
        public static int icon = 2131165338;
        public static int login = 2131165339;
        public static int login_button = 2131165340;
        public static int login_down = 2131165341;
        public static int logout = 2131165342;
        public static int logout_button = 2131165343;
        public static int logout_down = 2131165344;

        private drawable() {
        }
    }

    public static final class layout {
        public static int alert_radio = 2131427357;
        public static int permission_item = 2131427390;

        private layout() {
        }
    }

    public static final class string {
        public static int Graph_FQL_msg = 2131623936;
        public static int Graph_FQL_title = 2131623937;
        public static int access_token = 2131623965;
        public static int access_token_expires_label = 2131623966;
        public static int access_token_label = 2131623967;
        public static int api_response = 2131623969;
        public static int app_action = 2131623970;
        public static int app_desc = 2131623971;
        public static int app_id = 2131623972;
        public static int app_name = 2131623974;
        public static int app_store = 2131623975;
        public static int applicationId = 2131623976;
        public static int back_parent = 2131623977;
        public static int can_post_on_wall = 2131623985;
        public static int can_post_on_wall_title = 2131623986;
        public static int cancel = 2131623987;
        public static int check_in_at = 2131623988;
        public static int check_in_title = 2131623989;
        public static int checkin = 2131623990;
        public static int connections = 2131624032;
        public static int current_location_button = 2131624034;
        public static int delete = 2131624035;
        public static int delete_post = 2131624036;
        public static int enable_gps = 2131624037;
        public static int enable_gps_title = 2131624038;
        public static int error = 2131624039;
        public static int exception = 2131624040;
        public static int explorer_message = 2131624041;
        public static int extended = 2131624042;
        public static int facebook_error = 2131624043;
        public static int fb_ID = 2131624047;
        public static int fetching_current_permissions = 2131624048;
        public static int fetching_location = 2131624049;
        public static int fields = 2131624050;
        public static int fields_and_connections = 2131624051;
        public static int fql_button = 2131624052;
        public static int fqlquery = 2131624053;
        public static int friend = 2131624054;
        public static int gallery_button = 2131624055;
        public static int gallery_remote_msg = 2131624056;
        public static int gallery_remote_title = 2131624057;
        public static int get_default_or_new_location = 2131624062;
        public static int get_fields = 2131624063;
        public static int get_location = 2131624064;
        public static int get_permissions = 2131624065;
        public static int gps_settings = 2131624066;
        public static int graph_button = 2131624067;
        public static int graph_domain = 2131624068;
        public static int hide_photo = 2131624069;
        public static int label_output = 2131624070;
        public static int nearby_places = 2131624076;
        public static int no = 2131624077;
        public static int no_login = 2131624078;
        public static int ok = 2131624090;
        public static int permission_detail = 2131624091;
        public static int permission_source_tag = 2131624092;
        public static int permissions = 2131624093;
        public static int permissions_request = 2131624094;
        public static int photo_tip = 2131624095;
        public static int please_wait = 2131624096;
        public static int post = 2131624097;
        public static int post_on_wall = 2131624098;
        public static int post_on_wall_title = 2131624099;
        public static int post_tip = 2131624100;
        public static int refresh_button = 2131624101;
        public static int refresh_button_pending = 2131624102;
        public static int refresh_token_binding_error = 2131624103;
        public static int refresh_token_tip = 2131624104;
        public static int refresh_token_title = 2131624105;
        public static int remote_button = 2131624106;
        public static int request = 2131624107;
        public static int request_message = 2131624108;
        public static int reset = 2131624109;
        public static int save = 2131624117;
        public static int show_metadata = 2131624119;
        public static int show_picture = 2131624120;
        public static int source_code = 2131624122;
        public static int source_tag = 2131624123;
        public static int submit = 2131624125;
        public static int tag_photo = 2131624126;
        public static int target_url = 2131624127;
        public static int times_square_button = 2131624128;
        public static int tip_label = 2131624129;
        public static int upload = 2131624131;
        public static int user = 2131624132;
        public static int view_photo = 2131624133;
        public static int view_post = 2131624134;
        public static int view_source = 2131624135;
        public static int view_url = 2131624136;
        public static int yes = 2131624138;

        private string() {
        }
    }

    public static final class id {
        public static int a2s = 2131230726;
        public static int android = 2131230786;
        public static int permission_checkbox = 2131230884;
        public static int radiogroup = 2131230889;

        private id() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2131689477;
        public static int AppShortDescriptionStyle = 2131689478;
        public static int AppTheme = 2131689479;
        public static int AppTitleStyle = 2131689480;
        public static int CutomTitleTextStyle = 2131689641;
        public static int ItemSizeStyle = 2131689642;
        public static int SelectedCategoryTitle = 2131689684;

        private style() {
        }
    }
}
