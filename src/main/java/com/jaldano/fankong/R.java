package com.jaldano.fankong;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int close1=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int icon150=0x7f020003;
        public static final int key11=0x7f020004;
        public static final int login_bg=0x7f020005;
        public static final int look=0x7f020006;
        public static final int send_press=0x7f020007;
        public static final int startad=0x7f020008;
        public static final int store=0x7f020009;
        public static final int title_btn_back=0x7f02000a;
    }
    public static final class id {
        public static final int app_close1=0x7f060002;
        public static final int app_icon=0x7f060004;
        public static final int app_title=0x7f060001;
        public static final int dialog_layout=0x7f060003;
        public static final int game_name=0x7f060005;
        public static final int game_open=0x7f060007;
        public static final int game_size=0x7f060006;
        public static final int king=0x7f06000c;
        public static final int layout=0x7f060000;
        public static final int shaohou=0x7f06000b;
        public static final int start_jixu=0x7f060009;
        public static final int start_tuichu=0x7f06000a;
        public static final int startadimg=0x7f060008;
    }
    public static final class layout {
        public static final int dialog_hp=0x7f030000;
        public static final int dialog_hpad=0x7f030001;
        public static final int login=0x7f030002;
        public static final int main=0x7f030003;
        public static final int store=0x7f030004;
    }
    public static final class raw {
        public static final int addbullet=0x7f040000;
        public static final int addbullet_after=0x7f040001;
        public static final int ak47=0x7f040002;
        public static final int arx160=0x7f040003;
        public static final int at49=0x7f040004;
        public static final int awp=0x7f040005;
        public static final int button=0x7f040006;
        public static final int buy_button=0x7f040007;
        public static final int cancel=0x7f040008;
        public static final int changjin_0=0x7f040009;
        public static final int changjin_1=0x7f04000a;
        public static final int changjin_2=0x7f04000b;
        public static final int changjin_3=0x7f04000c;
        public static final int dead_a1a2a3a4=0x7f04000d;
        public static final int dead_b1b3=0x7f04000e;
        public static final int dead_c2c3c4=0x7f04000f;
        public static final int dead_d1d3d4=0x7f040010;
        public static final int dead_e1e3=0x7f040011;
        public static final int dead_f2f4=0x7f040012;
        public static final int dead_g1g3g4=0x7f040013;
        public static final int fail=0x7f040014;
        public static final int feiji=0x7f040015;
        public static final int fmp=0x7f040016;
        public static final int liudan1=0x7f040017;
        public static final int liudan2=0x7f040018;
        public static final int liudan3=0x7f040019;
        public static final int m249=0x7f04001a;
        public static final int m4a1=0x7f04001b;
        public static final int m60=0x7f04001c;
        public static final int m82=0x7f04001d;
        public static final int menu=0x7f04001e;
        public static final int name=0x7f04001f;
        public static final int shouqiang=0x7f040020;
        public static final int win=0x7f040021;
        public static final int word_3d=0x7f040022;
        public static final int xm214=0x7f040023;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
