package com.example.jyfcmh_1_0_1;

public final class R {
    private R() { }

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int purple_200 = 0x7f05023b;
        public static final int purple_500 = 0x7f05023c;
        public static final int purple_700 = 0x7f05023d;
        public static final int teal_200 = 0x7f05024b;
        public static final int teal_700 = 0x7f05024c;
        public static final int white = 0x7f050252;

        private color() { }
    }

    public static final class drawable {
        public static final int bottom_bg = 0x7f070058;
        public static final int btn = 0x7f070059;
        public static final int btn1 = 0x7f07005a;
        public static final int btn2 = 0x7f07005b;
        public static final int btn3 = 0x7f07005c;
        public static final int btn4 = 0x7f07005d;
        public static final int btn5 = 0x7f07005e;
        public static final int btn6 = 0x7f07005f;
        public static final int btn7 = 0x7f070060;
        public static final int btn8 = 0x7f070061;
        public static final int btn_yulan = 0x7f07006a;
        public static final int button_dibu = 0x7f07006b;
        public static final int button_menu2 = 0x7f07006c;
        public static final int button_selector = 0x7f07006d;
        public static final int button_selector_yulan = 0x7f07006e;
        public static final int fenxiang_btn = 0x7f070074;
        public static final int geren = 0x7f070075;
        public static final int geren2 = 0x7f070076;
        public static final int guanfangwangzhan = 0x7f070077;
        public static final int ic_find1 = 0x7f070079;
        public static final int ic_find2 = 0x7f07007a;
        public static final int ic_home1 = 0x7f07007b;
        public static final int ic_home2 = 0x7f07007c;
        public static final int ic_launcher_background = 0x7f07007e;
        public static final int ic_launcher_foreground = 0x7f07007f;
        public static final int ic_person1 = 0x7f070087;
        public static final int ic_person2 = 0x7f070088;
        public static final int jiaocheng = 0x7f070089;
        public static final int jiaocheng2 = 0x7f07008a;
        public static final int keji_1 = 0x7f07008b;
        public static final int keji_2 = 0x7f07008c;
        public static final int meihua_1 = 0x7f07009f;
        public static final int meihua_2 = 0x7f0700a0;
        public static final int peishi = 0x7f0700b8;
        public static final int peishi2 = 0x7f0700b9;
        public static final int qqfenxiang = 0x7f0700ba;
        public static final int saiche = 0x7f0700bb;
        public static final int saiche2 = 0x7f0700bc;
        public static final int selector = 0x7f0700bd;
        public static final int selector_find = 0x7f0700be;
        public static final int selector_home = 0x7f0700bf;
        public static final int selector_mine = 0x7f0700c0;
        public static final int shape_dibu1 = 0x7f0700c1;
        public static final int shape_dibu2 = 0x7f0700c2;
        public static final int shape_menu2_btn1 = 0x7f0700c3;
        public static final int shape_menu2_btn2 = 0x7f0700c4;
        public static final int shape_normal = 0x7f0700c5;
        public static final int shape_normal_yulan = 0x7f0700c6;
        public static final int shape_pressed = 0x7f0700c7;
        public static final int shape_pressed_yulan = 0x7f0700c8;
        public static final int tishi_tanchuang = 0x7f0700cb;
        public static final int weixinfenxiang = 0x7f0700ce;
        public static final int yitiaogang = 0x7f0700cf;
        public static final int zhuanmi_1 = 0x7f0700d0;
        public static final int zhuanmi_2 = 0x7f0700d1;
        public static final int zhuye = 0x7f0700d2;
        public static final int zhuye2 = 0x7f0700d3;

        private drawable() { }
    }

    public static final class id {
        public static final int btn_share = 0x7f080062;
        public static final int fenxiang = 0x7f0800b7;
        public static final int gengxin_tanchuang = 0x7f0800c3;
        public static final int geren = 0x7f0800c4;
        public static final int home_tab = 0x7f0800d2;
        public static final int home_vp = 0x7f0800d3;
        public static final int keji = 0x7f0800e9;
        public static final int meihua = 0x7f08010a;
        public static final int tishi_tanchuang = 0x7f0801bf;
        public static final int webview_chongwu = 0x7f0801dc;
        public static final int webview_diy = 0x7f0801dd;
        public static final int webview_geren = 0x7f0801de;
        public static final int webview_huaban = 0x7f0801df;
        public static final int webview_jiaocheng = 0x7f0801e0;
        public static final int webview_keji = 0x7f0801e1;
        public static final int webview_motuo = 0x7f0801e2;
        public static final int webview_qita = 0x7f0801e3;
        public static final int webview_saiche = 0x7f0801e4;
        public static final int webview_xuanfuche = 0x7f0801e5;
        public static final int zhuanmi = 0x7f0801ef;

        private id() { }
    }

    public static final class layout {
        public static final int fenxiang = 0x7f0b002c;
        public static final int fragment_home1 = 0x7f0b002d;
        public static final int fragment_home2 = 0x7f0b002e;
        public static final int fragment_home3 = 0x7f0b002f;
        public static final int fragment_home4 = 0x7f0b0030;
        public static final int fragment_home5 = 0x7f0b0031;
        public static final int fragment_home6 = 0x7f0b0032;
        public static final int fragment_home7 = 0x7f0b0033;
        public static final int gengxin_tanchuang = 0x7f0b0034;
        public static final int geren = 0x7f0b0035;
        public static final int keji = 0x7f0b0036;
        public static final int main = 0x7f0b003a;
        public static final int main2 = 0x7f0b003b;
        public static final int tishi_tanchuang = 0x7f0b0080;
        public static final int zhuanmi = 0x7f0b0081;

        private layout() { }
    }

    public static final class mipmap {
        public static final int feichetouxiang = 0x7f0d0000;
        public static final int ic_launcher = 0x7f0d0001;
        public static final int ic_launcher_round = 0x7f0d0002;

        private mipmap() { }
    }

    public static final class string {
        public static final int app_name = 0x7f0f001c;
        public static final int hello_blank_fragment = 0x7f0f0029;

        private string() { }
    }

    public static final class style {
        public static final int Theme_jyfcmh_1_0_1 = 0x7f10023d;
        public static final int gengxin_tanchuang = 0x7f1003fb;
        public static final int tb_white = 0x7f1003fc;
        public static final int tishi_tanchuang = 0x7f1003fd;

        private style() { }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f120000;
        public static final int data_extraction_rules = 0x7f120001;

        private xml() { }
    }
}
