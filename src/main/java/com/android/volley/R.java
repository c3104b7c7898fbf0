package com.android.volley;

public final class R {
    private R() {
    }

    public static final class color {
        public static int photo_crop_dim_color = 2131100456;
        public static int photo_crop_highlight_color = 2131100457;
        public static int solid_black = 2131100476;

        private color() {
        }
    }

    public static final class dimen {
        public static int photo_crop_stroke_width = 2131166016;
        public static int photo_crop_width = 2131166017;
        public static int photo_preview_size = 2131166018;

        private dimen() {
        }
    }

    public static final class string {
        public static int auth_failed = 2131951659;
        public static int generic_error = 2131951773;
        public static int generic_server_down = 2131951774;
        public static int generic_server_timeout = 2131951775;
        public static int no_internet = 2131951953;
        public static int no_network_connection = 2131951954;
        public static int parsing_failed = 2131951955;

        private string() {
        }
    }
}
