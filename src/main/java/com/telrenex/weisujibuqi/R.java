package com.telrenex.weisujibuqi;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int green = 2130968577;
        public static final int greend = 2130968578;
        public static final int white = 2130968576;
    }

    public static final class drawable {
        public static final int icon = 2130837504;
        public static final int k = 2130837505;
    }

    public static final class id {
        public static final int ImageView01 = 2131165186;
        public static final int TextView01 = 2131165190;
        public static final int TextView02 = 2131165191;
        public static final int TextView03 = 2131165199;
        public static final int TextView04 = 2131165221;
        public static final int TextView05 = 2131165193;
        public static final int TextView06 = 2131165194;
        public static final int TextView07 = 2131165196;
        public static final int TextView08 = 2131165201;
        public static final int TextView09 = 2131165202;
        public static final int add1 = 2131165206;
        public static final int add2 = 2131165207;
        public static final int buchang = 2131165220;
        public static final int bufen = 2131165192;
        public static final int bulingmin = 2131165217;
        public static final int chaoji = 2131165214;
        public static final int chaojibu = 2131165219;
        public static final int close = 2131165213;
        public static final int imageView1 = 2131165184;
        public static final int jian1 = 2131165204;
        public static final int jian2 = 2131165208;
        public static final int menu = 2131165185;
        public static final int menu_all = 2131165209;
        public static final int power = 2131165200;
        public static final int reset = 2131165211;
        public static final int setup = 2131165212;
        public static final int start = 2131165210;
        public static final int step = 2131165188;
        public static final int sudu = 2131165195;
        public static final int textView1 = 2131165189;
        public static final int textView2 = 2131165187;
        public static final int time = 2131165198;
        public static final int tizhong = 2131165222;
        public static final int wancheng = 2131165223;
        public static final int xiangdui = 2131165215;
        public static final int xiangduibu = 2131165218;
        public static final int xingcheng = 2131165197;
        public static final int y_bushu = 2131165205;
        public static final int y_sudu = 2131165203;
        public static final int zhengchang = 2131165216;
    }

    public static final class layout {
        public static final int main = 2130903040;
        public static final int menu = 2130903041;
        public static final int setup = 2130903042;
    }

    public static final class string {
        public static final int app_name = 2131034113;
        public static final int hello = 2131034112;
    }

    public static final class style {
        public static final int AppTheme = 2131099648;
    }
}
