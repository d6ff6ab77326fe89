package com.umeng.message.push;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7f100094;

        private string() {}
    }

    public static final class layout {
        public static final int upush_bar_image_notification = 0x7f0c0323;
        public static final int upush_notification_banner = 0x7f0c0324;

        private layout() {}
    }

    public static final class id {
        public static final int notification_bar_image = 0x7f090383;
        public static final int u_push_notification_banner_image = 0x7f090aa9;
        public static final int u_push_notification_content = 0x7f090aaa;
        public static final int u_push_notification_icon = 0x7f090aab;
        public static final int u_push_notification_title = 0x7f090aac;
        public static final int u_push_notification_top = 0x7f090aad;

        private id() {}
    }
}
