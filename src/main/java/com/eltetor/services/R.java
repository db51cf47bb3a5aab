package com.eltetor.services;

public final class R {

    public static final class anim {
        public static final int cycle = 2130771992;
        public static final int fadein = 2130771997;
        public static final int fadeout = 2130771998;
        public static final int left_enter = 2130772000;
        public static final int left_out = 2130772001;
        public static final int right_enter = 2130772017;
        public static final int right_out = 2130772018;
        public static final int shake = 2130772019;
        public static final int slide_from_left = 2130772020;
        public static final int slide_from_right = 2130772021;
        public static final int slide_in_down = 2130772022;
        public static final int slide_in_left = 2130772023;
        public static final int slide_in_right = 2130772024;
        public static final int slide_in_up = 2130772025;
        public static final int slide_out_down = 2130772026;
        public static final int slide_out_left = 2130772027;
        public static final int slide_out_right = 2130772028;
        public static final int slide_out_up = 2130772029;
        public static final int slide_to_left = 2130772030;
        public static final int slide_to_right = 2130772031;

        private anim() {
        }
    }

    public static final class array {
        public static final int paymentmode = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static final int AliceBlue = 2131099648;
        public static final int AntiqueWhite = 2131099649;
        public static final int Aqua = 2131099650;
        public static final int Aquamarine = 2131099651;
        public static final int Azure = 2131099652;
        public static final int Beige = 2131099653;
        public static final int Bisque = 2131099654;
        public static final int Black = 2131099655;
        public static final int BlanchedAlmond = 2131099656;
        public static final int Blue = 2131099657;
        public static final int BlueViolet = 2131099658;
        public static final int Brown = 2131099659;
        public static final int BurlyWood = 2131099660;
        public static final int CadetBlue = 2131099661;
        public static final int Chartreuse = 2131099662;
        public static final int Chocolate = 2131099663;
        public static final int Coral = 2131099664;
        public static final int CornflowerBlue = 2131099665;
        public static final int Cornsilk = 2131099666;
        public static final int Crimson = 2131099667;
        public static final int Cyan = 2131099668;
        public static final int DarkBlue = 2131099669;
        public static final int DarkCyan = 2131099670;
        public static final int DarkGoldenrod = 2131099671;
        public static final int DarkGray = 2131099672;
        public static final int DarkGreen = 2131099673;
        public static final int DarkKhaki = 2131099674;
        public static final int DarkMagenta = 2131099675;
        public static final int DarkOliveGreen = 2131099676;
        public static final int DarkOrange = 2131099677;
        public static final int DarkOrchid = 2131099678;
        public static final int DarkRed = 2131099679;
        public static final int DarkSalmon = 2131099680;
        public static final int DarkSeaGreen = 2131099681;
        public static final int DarkSlateBlue = 2131099682;
        public static final int DarkSlateGray = 2131099683;
        public static final int DarkTurquoise = 2131099684;
        public static final int DarkViolet = 2131099685;
        public static final int DeepPink = 2131099686;
        public static final int DeepSkyBlue = 2131099687;
        public static final int DimGray = 2131099688;
        public static final int DodgerBlue = 2131099689;
        public static final int FireBrick = 2131099690;
        public static final int FloralWhite = 2131099691;
        public static final int ForestGreen = 2131099692;
        public static final int Fuchsia = 2131099693;
        public static final int Gainsboro = 2131099694;
        public static final int GainsboroDark = 2131099695;
        public static final int GainsboroLight = 2131099696;
        public static final int GhostWhite = 2131099697;
        public static final int Gold = 2131099698;
        public static final int Goldenrod = 2131099699;
        public static final int Gray = 2131099700;
        public static final int GrayLight = 2131099701;
        public static final int Green = 2131099702;
        public static final int GreenYellow = 2131099703;
        public static final int Honeydew = 2131099704;
        public static final int HotPink = 2131099705;
        public static final int IndianRed = 2131099706;
        public static final int Indigo = 2131099707;
        public static final int Ivory = 2131099708;
        public static final int Khaki = 2131099709;
        public static final int Lavender = 2131099710;
        public static final int LavenderBlush = 2131099711;
        public static final int LawnGreen = 2131099712;
        public static final int LemonChiffon = 2131099713;
        public static final int LightBlue = 2131099714;
        public static final int LightCoral = 2131099715;
        public static final int LightCyan = 2131099716;
        public static final int LightGoldenrodYellow = 2131099717;
        public static final int LightGreen = 2131099718;
        public static final int LightGrey = 2131099719;
        public static final int LightPink = 2131099720;
        public static final int LightSalmon = 2131099721;
        public static final int LightSeaGreen = 2131099722;
        public static final int LightSkyBlue = 2131099723;
        public static final int LightSlateGray = 2131099724;
        public static final int LightSteelBlue = 2131099725;
        public static final int LightYellow = 2131099726;
        public static final int Lime = 2131099727;
        public static final int LimeGreen = 2131099728;
        public static final int Linen = 2131099729;
        public static final int Maroon = 2131099730;
        public static final int MediumAquamarine = 2131099731;
        public static final int MediumBlue = 2131099732;
        public static final int MediumOrchid = 2131099733;
        public static final int MediumPurple = 2131099734;
        public static final int MediumSeaGreen = 2131099735;
        public static final int MediumSlateBlue = 2131099736;
        public static final int MediumSpringGreen = 2131099737;
        public static final int MediumTurquoise = 2131099738;
        public static final int MediumVioletRed = 2131099739;
        public static final int MidnightBlue = 2131099740;
        public static final int MintCream = 2131099741;
        public static final int MistyRose = 2131099742;
        public static final int Moccasin = 2131099743;
        public static final int NavajoWhite = 2131099744;
        public static final int Navy = 2131099745;
        public static final int OldLace = 2131099746;
        public static final int Olive = 2131099747;
        public static final int OliveDrab = 2131099748;
        public static final int Orange = 2131099749;
        public static final int OrangeRed = 2131099750;
        public static final int Orchid = 2131099751;
        public static final int PaleGoldenrod = 2131099752;
        public static final int PaleGreen = 2131099753;
        public static final int PaleTurquoise = 2131099754;
        public static final int PaleVioletRed = 2131099755;
        public static final int PapayaWhip = 2131099756;
        public static final int PeachPuff = 2131099757;
        public static final int Peru = 2131099758;
        public static final int Pink = 2131099759;
        public static final int Plum = 2131099760;
        public static final int PowderBlue = 2131099761;
        public static final int Purple = 2131099762;
        public static final int Red = 2131099763;
        public static final int RosyBrown = 2131099764;
        public static final int RoyalBlue = 2131099765;
        public static final int SaddleBrown = 2131099766;
        public static final int Salmon = 2131099767;
        public static final int SandyBrown = 2131099768;
        public static final int SeaGreen = 2131099769;
        public static final int Seashell = 2131099770;
        public static final int Sienna = 2131099771;
        public static final int Silver = 2131099772;
        public static final int SkyBlue = 2131099773;
        public static final int SlateBlue = 2131099774;
        public static final int SlateGray = 2131099775;
        public static final int Snow = 2131099776;
        public static final int SpringGreen = 2131099777;
        public static final int SteelBlue = 2131099778;
        public static final int Tan = 2131099779;
        public static final int Teal = 2131099780;
        public static final int Thistle = 2131099781;
        public static final int Turquoise = 2131099782;
        public static final int Violet = 2131099783;
        public static final int Wheat = 2131099784;
        public static final int White = 2131099785;
        public static final int WhiteSmoke = 2131099786;
        public static final int Yellow = 2131099787;
        public static final int YellowGreen = 2131099788;
        public static final int amber_100 = 2131099816;
        public static final int amber_200 = 2131099817;
        public static final int amber_300 = 2131099818;
        public static final int amber_400 = 2131099819;
        public static final int amber_50 = 2131099820;
        public static final int amber_500 = 2131099821;
        public static final int amber_600 = 2131099822;
        public static final int amber_700 = 2131099823;
        public static final int amber_800 = 2131099824;
        public static final int amber_900 = 2131099825;
        public static final int amber_A100 = 2131099826;
        public static final int amber_A200 = 2131099827;
        public static final int amber_A400 = 2131099828;
        public static final int amber_A700 = 2131099829;
        public static final int blue_100 = 2131099836;
        public static final int blue_200 = 2131099837;
        public static final int blue_300 = 2131099838;
        public static final int blue_400 = 2131099839;
        public static final int blue_50 = 2131099840;
        public static final int blue_500 = 2131099841;
        public static final int blue_600 = 2131099842;
        public static final int blue_700 = 2131099843;
        public static final int blue_800 = 2131099844;
        public static final int blue_900 = 2131099845;
        public static final int blue_A100 = 2131099846;
        public static final int blue_A200 = 2131099847;
        public static final int blue_A400 = 2131099848;
        public static final int blue_A700 = 2131099849;
        public static final int blue_grey_100 = 2131099850;
        public static final int blue_grey_200 = 2131099851;
        public static final int blue_grey_300 = 2131099852;
        public static final int blue_grey_400 = 2131099853;
        public static final int blue_grey_50 = 2131099854;
        public static final int blue_grey_500 = 2131099855;
        public static final int blue_grey_600 = 2131099856;
        public static final int blue_grey_700 = 2131099857;
        public static final int blue_grey_800 = 2131099858;
        public static final int blue_grey_800_overlay = 2131099859;
        public static final int blue_grey_900 = 2131099860;
        public static final int brown_100 = 2131099867;
        public static final int brown_200 = 2131099868;
        public static final int brown_300 = 2131099869;
        public static final int brown_400 = 2131099870;
        public static final int brown_50 = 2131099871;
        public static final int brown_500 = 2131099872;
        public static final int brown_600 = 2131099873;
        public static final int brown_700 = 2131099874;
        public static final int brown_800 = 2131099875;
        public static final int brown_900 = 2131099876;
        public static final int colorAccent = 2131099889;
        public static final int cyan_100 = 2131099901;
        public static final int cyan_200 = 2131099902;
        public static final int cyan_300 = 2131099903;
        public static final int cyan_400 = 2131099904;
        public static final int cyan_50 = 2131099905;
        public static final int cyan_500 = 2131099906;
        public static final int cyan_600 = 2131099907;
        public static final int cyan_700 = 2131099908;
        public static final int cyan_800 = 2131099909;
        public static final int cyan_800_overlay = 2131099910;
        public static final int cyan_900 = 2131099911;
        public static final int cyan_A100 = 2131099912;
        public static final int cyan_A200 = 2131099913;
        public static final int cyan_A400 = 2131099914;
        public static final int cyan_A700 = 2131099915;
        public static final int deep_orange_100 = 2131099916;
        public static final int deep_orange_200 = 2131099917;
        public static final int deep_orange_300 = 2131099918;
        public static final int deep_orange_400 = 2131099919;
        public static final int deep_orange_50 = 2131099920;
        public static final int deep_orange_500 = 2131099921;
        public static final int deep_orange_600 = 2131099922;
        public static final int deep_orange_700 = 2131099923;
        public static final int deep_orange_800 = 2131099924;
        public static final int deep_orange_900 = 2131099925;
        public static final int deep_orange_A100 = 2131099926;
        public static final int deep_orange_A200 = 2131099927;
        public static final int deep_orange_A400 = 2131099928;
        public static final int deep_orange_A700 = 2131099929;
        public static final int deep_purple_100 = 2131099930;
        public static final int deep_purple_200 = 2131099931;
        public static final int deep_purple_300 = 2131099932;
        public static final int deep_purple_400 = 2131099933;
        public static final int deep_purple_50 = 2131099934;
        public static final int deep_purple_500 = 2131099935;
        public static final int deep_purple_600 = 2131099936;
        public static final int deep_purple_700 = 2131099937;
        public static final int deep_purple_800 = 2131099938;
        public static final int deep_purple_900 = 2131099939;
        public static final int deep_purple_A100 = 2131099940;
        public static final int deep_purple_A200 = 2131099941;
        public static final int deep_purple_A400 = 2131099942;
        public static final int deep_purple_A700 = 2131099943;
        public static final int glass_10 = 2131099990;
        public static final int glass_20 = 2131099991;
        public static final int glass_30 = 2131099992;
        public static final int glass_40 = 2131099993;
        public static final int glass_50 = 2131099994;
        public static final int green_100 = 2131099995;
        public static final int green_200 = 2131099996;
        public static final int green_300 = 2131099997;
        public static final int green_400 = 2131099998;
        public static final int green_50 = 2131099999;
        public static final int green_500 = 2131100000;
        public static final int green_600 = 2131100001;
        public static final int green_700 = 2131100002;
        public static final int green_800 = 2131100003;
        public static final int green_900 = 2131100004;
        public static final int green_A100 = 2131100005;
        public static final int green_A200 = 2131100006;
        public static final int green_A400 = 2131100007;
        public static final int green_A700 = 2131100008;
        public static final int grey_10 = 2131100009;
        public static final int grey_100 = 2131100010;
        public static final int grey_1000 = 2131100011;
        public static final int grey_100_ = 2131100012;
        public static final int grey_20 = 2131100013;
        public static final int grey_200 = 2131100014;
        public static final int grey_3 = 2131100015;
        public static final int grey_300 = 2131100016;
        public static final int grey_40 = 2131100017;
        public static final int grey_400 = 2131100018;
        public static final int grey_5 = 2131100019;
        public static final int grey_50 = 2131100020;
        public static final int grey_500 = 2131100021;
        public static final int grey_60 = 2131100022;
        public static final int grey_600 = 2131100023;
        public static final int grey_700 = 2131100024;
        public static final int grey_80 = 2131100025;
        public static final int grey_800 = 2131100026;
        public static final int grey_90 = 2131100027;
        public static final int grey_900 = 2131100028;
        public static final int grey_95 = 2131100029;
        public static final int indigo_100 = 2131100032;
        public static final int indigo_200 = 2131100033;
        public static final int indigo_300 = 2131100034;
        public static final int indigo_400 = 2131100035;
        public static final int indigo_50 = 2131100036;
        public static final int indigo_500 = 2131100037;
        public static final int indigo_600 = 2131100038;
        public static final int indigo_700 = 2131100039;
        public static final int indigo_800 = 2131100040;
        public static final int indigo_800_overlay = 2131100041;
        public static final int indigo_900 = 2131100042;
        public static final int indigo_A100 = 2131100043;
        public static final int indigo_A200 = 2131100044;
        public static final int indigo_A400 = 2131100045;
        public static final int indigo_A700 = 2131100046;
        public static final int light_blue_100 = 2131100047;
        public static final int light_blue_200 = 2131100048;
        public static final int light_blue_300 = 2131100049;
        public static final int light_blue_400 = 2131100050;
        public static final int light_blue_50 = 2131100051;
        public static final int light_blue_500 = 2131100052;
        public static final int light_blue_600 = 2131100053;
        public static final int light_blue_700 = 2131100054;
        public static final int light_blue_800 = 2131100055;
        public static final int light_blue_900 = 2131100056;
        public static final int light_blue_A100 = 2131100057;
        public static final int light_blue_A200 = 2131100058;
        public static final int light_blue_A400 = 2131100059;
        public static final int light_blue_A700 = 2131100060;
        public static final int light_green_100 = 2131100061;
        public static final int light_green_200 = 2131100062;
        public static final int light_green_300 = 2131100063;
        public static final int light_green_400 = 2131100064;
        public static final int light_green_50 = 2131100065;
        public static final int light_green_500 = 2131100066;
        public static final int light_green_600 = 2131100067;
        public static final int light_green_700 = 2131100068;
        public static final int light_green_800 = 2131100069;
        public static final int light_green_900 = 2131100070;
        public static final int light_green_A100 = 2131100071;
        public static final int light_green_A200 = 2131100072;
        public static final int light_green_A400 = 2131100073;
        public static final int light_green_A700 = 2131100074;
        public static final int lime_100 = 2131100075;
        public static final int lime_200 = 2131100076;
        public static final int lime_300 = 2131100077;
        public static final int lime_400 = 2131100078;
        public static final int lime_50 = 2131100079;
        public static final int lime_500 = 2131100080;
        public static final int lime_600 = 2131100081;
        public static final int lime_700 = 2131100082;
        public static final int lime_800 = 2131100083;
        public static final int lime_900 = 2131100084;
        public static final int lime_A100 = 2131100085;
        public static final int lime_A200 = 2131100086;
        public static final int lime_A400 = 2131100087;
        public static final int lime_A700 = 2131100088;
        public static final int mtrl_textinput_default_box_stroke_color = 2131100738;
        public static final int orange_100 = 2131100745;
        public static final int orange_200 = 2131100746;
        public static final int orange_300 = 2131100747;
        public static final int orange_400 = 2131100748;
        public static final int orange_50 = 2131100749;
        public static final int orange_500 = 2131100750;
        public static final int orange_600 = 2131100751;
        public static final int orange_700 = 2131100752;
        public static final int orange_800 = 2131100753;
        public static final int orange_900 = 2131100754;
        public static final int orange_A100 = 2131100755;
        public static final int orange_A200 = 2131100756;
        public static final int orange_A400 = 2131100757;
        public static final int orange_A700 = 2131100758;
        public static final int overlay_dark_10 = 2131100759;
        public static final int overlay_dark_20 = 2131100760;
        public static final int overlay_dark_30 = 2131100761;
        public static final int overlay_dark_40 = 2131100762;
        public static final int overlay_dark_50 = 2131100763;
        public static final int overlay_dark_60 = 2131100764;
        public static final int overlay_dark_70 = 2131100765;
        public static final int overlay_dark_80 = 2131100766;
        public static final int overlay_dark_90 = 2131100767;
        public static final int overlay_light_10 = 2131100768;
        public static final int overlay_light_20 = 2131100769;
        public static final int overlay_light_30 = 2131100770;
        public static final int overlay_light_40 = 2131100771;
        public static final int overlay_light_50 = 2131100772;
        public static final int overlay_light_60 = 2131100773;
        public static final int overlay_light_70 = 2131100774;
        public static final int overlay_light_80 = 2131100775;
        public static final int overlay_light_90 = 2131100776;
        public static final int pink_100 = 2131100777;
        public static final int pink_200 = 2131100778;
        public static final int pink_300 = 2131100779;
        public static final int pink_400 = 2131100780;
        public static final int pink_50 = 2131100781;
        public static final int pink_500 = 2131100782;
        public static final int pink_600 = 2131100783;
        public static final int pink_700 = 2131100784;
        public static final int pink_800 = 2131100785;
        public static final int pink_900 = 2131100786;
        public static final int pink_A100 = 2131100787;
        public static final int pink_A200 = 2131100788;
        public static final int pink_A400 = 2131100789;
        public static final int pink_A700 = 2131100790;
        public static final int purple_100 = 2131100799;
        public static final int purple_200 = 2131100800;
        public static final int purple_300 = 2131100801;
        public static final int purple_400 = 2131100802;
        public static final int purple_50 = 2131100803;
        public static final int purple_500 = 2131100804;
        public static final int purple_600 = 2131100805;
        public static final int purple_700 = 2131100806;
        public static final int purple_800 = 2131100807;
        public static final int purple_900 = 2131100808;
        public static final int purple_A100 = 2131100809;
        public static final int purple_A200 = 2131100810;
        public static final int purple_A400 = 2131100811;
        public static final int purple_A700 = 2131100812;
        public static final int red_100 = 2131100813;
        public static final int red_200 = 2131100814;
        public static final int red_300 = 2131100815;
        public static final int red_400 = 2131100816;
        public static final int red_50 = 2131100817;
        public static final int red_500 = 2131100818;
        public static final int red_600 = 2131100819;
        public static final int red_700 = 2131100820;
        public static final int red_800 = 2131100821;
        public static final int red_900 = 2131100822;
        public static final int red_A100 = 2131100823;
        public static final int red_A200 = 2131100824;
        public static final int red_A400 = 2131100825;
        public static final int red_A700 = 2131100826;
        public static final int teal_100 = 2131100839;
        public static final int teal_200 = 2131100840;
        public static final int teal_300 = 2131100841;
        public static final int teal_400 = 2131100842;
        public static final int teal_50 = 2131100843;
        public static final int teal_500 = 2131100844;
        public static final int teal_600 = 2131100845;
        public static final int teal_700 = 2131100846;
        public static final int teal_800 = 2131100847;
        public static final int teal_900 = 2131100848;
        public static final int teal_A100 = 2131100849;
        public static final int teal_A200 = 2131100850;
        public static final int teal_A400 = 2131100851;
        public static final int teal_A700 = 2131100852;
        public static final int transparent = 2131100855;
        public static final int yellow_100 = 2131100856;
        public static final int yellow_200 = 2131100857;
        public static final int yellow_300 = 2131100858;
        public static final int yellow_400 = 2131100859;
        public static final int yellow_50 = 2131100860;
        public static final int yellow_500 = 2131100861;
        public static final int yellow_600 = 2131100862;
        public static final int yellow_700 = 2131100863;
        public static final int yellow_800 = 2131100864;
        public static final int yellow_900 = 2131100865;
        public static final int yellow_A100 = 2131100866;
        public static final int yellow_A200 = 2131100867;
        public static final int yellow_A400 = 2131100868;
        public static final int yellow_A700 = 2131100869;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bell = 2131230841;
        public static final int bell1 = 2131230842;
        public static final int bell2 = 2131230843;
        public static final int border_shadow_bottom = 2131230844;
        public static final int border_shadow_top = 2131230845;
        public static final int border_shadow_top_bottom = 2131230846;
        public static final int box = 2131230847;
        public static final int calender = 2131230856;
        public static final int cancel = 2131230857;
        public static final int category = 2131230858;
        public static final int circle = 2131230859;
        public static final int company = 2131230879;
        public static final int create = 2131230880;
        public static final int csv = 2131230881;
        public static final int curve_05 = 2131230882;
        public static final int curve_10 = 2131230883;
        public static final int curve_15 = 2131230884;
        public static final int curve_20 = 2131230885;
        public static final int curve_25 = 2131230886;
        public static final int curve_30 = 2131230887;
        public static final int delete = 2131230888;
        public static final int dot_active = 2131230894;
        public static final int dot_inactive = 2131230895;
        public static final int edit = 2131230896;
        public static final int glass_15 = 2131230897;
        public static final int google = 2131230898;
        public static final int gps = 2131230901;
        public static final int gradient_15_135 = 2131230902;
        public static final int gradient_15_90 = 2131230903;
        public static final int hover = 2131230904;
        public static final int ic_launcher = 2131230915;
        public static final int ic_launcher_round = 2131230916;
        public static final int location = 2131230929;
        public static final int menu = 2131230951;
        public static final int nav_contact = 2131230989;
        public static final int nav_home = 2131230990;
        public static final int nav_logout = 2131230991;
        public static final int nav_orders = 2131230992;
        public static final int nav_share = 2131230993;
        public static final int nav_stars = 2131230994;
        public static final int plus = 2131231009;
        public static final int reload = 2131231010;
        public static final int services = 2131231011;
        public static final int slider1 = 2131231012;
        public static final int slider2 = 2131231013;
        public static final int slider3 = 2131231014;
        public static final int star = 2131231015;
        public static final int stroke_05 = 2131231016;
        public static final int stroke_10 = 2131231017;
        public static final int stroke_15 = 2131231018;
        public static final int stroke_20 = 2131231019;
        public static final int stroke_25 = 2131231020;
        public static final int stroke_30 = 2131231021;
        public static final int user = 2131231025;
        public static final int users = 2131231026;

        private drawable() {
        }
    }

    public static final class font {
        public static final int font = 2131296256;
        public static final int fontbold = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static final int address = 2131361863;
        public static final int book = 2131361889;
        public static final int buy = 2131361902;
        public static final int category = 2131361907;
        public static final int categorys = 2131361908;
        public static final int cnt1 = 2131361926;
        public static final int cnt2 = 2131361927;
        public static final int cnt3 = 2131361928;
        public static final int col1 = 2131361929;
        public static final int col2 = 2131361930;
        public static final int col3 = 2131361931;
        public static final int col4 = 2131361932;
        public static final int col5 = 2131361933;
        public static final int company = 2131361935;
        public static final int count = 2131361946;
        public static final int date = 2131361954;
        public static final int delete = 2131361960;
        public static final int desc = 2131361963;
        public static final int description = 2131361964;
        public static final int distance = 2131361978;
        public static final int drawer_layout = 2131361987;
        public static final int edit = 2131361994;
        public static final int email = 2131361998;
        public static final int go_back = 2131362028;
        public static final int gps_head = 2131362030;
        public static final int gps_img = 2131362031;
        public static final int gps_retry = 2131362032;
        public static final int gps_subhead = 2131362033;
        public static final int gsign = 2131362039;
        public static final int head = 2131362041;
        public static final int heading = 2131362043;
        public static final int hex = 2131362044;
        public static final int hexpreview = 2131362045;
        public static final int home = 2131362048;
        public static final int image = 2131362058;
        public static final int img = 2131362059;
        public static final int include_layout = 2131362061;
        public static final int include_sidebar = 2131362062;
        public static final int introduction_rl = 2131362066;
        public static final int key = 2131362073;
        public static final int lattitude = 2131362075;
        public static final int layout = 2131362076;
        public static final int line = 2131362082;
        public static final int loading = 2131362088;
        public static final int locality = 2131362089;
        public static final int login = 2131362090;
        public static final int logo = 2131362091;
        public static final int longitude = 2131362092;
        public static final int main_content = 2131362095;
        public static final int menu_30 = 2131362121;
        public static final int menu_7 = 2131362122;
        public static final int menu_alltime = 2131362123;
        public static final int menu_today = 2131362124;
        public static final int menu_yesterday = 2131362125;
        public static final int mode = 2131362129;
        public static final int name = 2131362161;
        public static final int nav_add = 2131362162;
        public static final int nav_adminhome = 2131362163;
        public static final int nav_bookings = 2131362164;
        public static final int nav_contact = 2131362165;
        public static final int nav_home = 2131362166;
        public static final int nav_logout = 2131362167;
        public static final int nav_rate = 2131362168;
        public static final int nav_share = 2131362169;
        public static final int nav_view = 2131362170;
        public static final int navigation_layout = 2131362178;
        public static final int noitemll = 2131362184;
        public static final int notifications = 2131362191;
        public static final int number = 2131362192;
        public static final int onclick = 2131362196;
        public static final int orders = 2131362211;
        public static final int paid = 2131362216;
        public static final int password = 2131362222;
        public static final int pay = 2131362226;
        public static final int payments = 2131362227;
        public static final int phone = 2131362230;
        public static final int plan1 = 2131362232;
        public static final int plan2 = 2131362233;
        public static final int price = 2131362237;
        public static final int product = 2131362238;
        public static final int products = 2131362239;
        public static final int ratell = 2131362243;
        public static final int ratings = 2131362244;
        public static final int recycler = 2131362247;
        public static final int register = 2131362248;
        public static final int registered = 2131362249;
        public static final int review = 2131362254;
        public static final int search = 2131362272;
        public static final int servicable = 2131362286;
        public static final int slider = 2131362297;
        public static final int slider_dots = 2131362298;
        public static final int star1 = 2131362317;
        public static final int star2 = 2131362318;
        public static final int star3 = 2131362319;
        public static final int star4 = 2131362320;
        public static final int star5 = 2131362321;
        public static final int stars = 2131362322;
        public static final int status = 2131362329;
        public static final int subcategory = 2131362332;
        public static final int subcategorys = 2131362333;
        public static final int subhead = 2131362334;
        public static final int submit = 2131362336;
        public static final int target = 2131362353;
        public static final int text = 2131362354;
        public static final int time = 2131362370;
        public static final int top_bell = 2131362377;
        public static final int top_menu = 2131362378;
        public static final int top_title = 2131362379;
        public static final int topay = 2131362381;
        public static final int topbar = 2131362382;
        public static final int txt = 2131362395;
        public static final int type = 2131362396;
        public static final int udp = 2131362397;
        public static final int update = 2131362402;
        public static final int upiapp = 2131362403;
        public static final int user = 2131362405;
        public static final int users = 2131362406;
        public static final int value = 2131362407;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_admin_home = 2131558428;
        public static final int activity_admincategorylist = 2131558429;
        public static final int activity_admincprofile = 2131558430;
        public static final int activity_adminnotificationlist = 2131558431;
        public static final int activity_adminproductlist = 2131558432;
        public static final int activity_adminreviewlist = 2131558433;
        public static final int activity_adminsubcategorylist = 2131558434;
        public static final int activity_adminuserlist = 2131558435;
        public static final int activity_authlogin = 2131558436;
        public static final int activity_authregister = 2131558437;
        public static final int activity_booked = 2131558438;
        public static final int activity_home = 2131558439;
        public static final int activity_introduction = 2131558440;
        public static final int activity_paymentupi = 2131558441;
        public static final int activity_productdetail = 2131558442;
        public static final int activity_splash = 2131558443;
        public static final int activity_subcategories = 2131558444;
        public static final int dialog_manage_category = 2131558463;
        public static final int dialog_manage_cprofile = 2131558464;
        public static final int dialog_manage_notifications = 2131558465;
        public static final int dialog_manage_order = 2131558466;
        public static final int dialog_manage_product = 2131558467;
        public static final int dialog_manage_reviews = 2131558468;
        public static final int dialog_manage_subcategory = 2131558469;
        public static final int dialog_manage_user = 2131558470;
        public static final int dialog_submitreview = 2131558471;
        public static final int include_sidemenu = 2131558474;
        public static final int include_topbar = 2131558475;
        public static final int prototype_drawer = 2131558533;
        public static final int row_admincategory = 2131558534;
        public static final int row_adminnotifications = 2131558535;
        public static final int row_adminorders = 2131558536;
        public static final int row_adminsubcategory = 2131558537;
        public static final int row_adminusers = 2131558538;
        public static final int row_category = 2131558539;
        public static final int row_notification = 2131558540;
        public static final int row_orders = 2131558541;
        public static final int row_products = 2131558542;
        public static final int row_review = 2131558543;
        public static final int row_slider = 2131558544;
        public static final int spinner_item_center = 2131558548;

        private layout() {
        }
    }

    public static final class menu {
        public static final int time_select = 2131689472;

        private menu() {
        }
    }

    public static final class raw {
        public static final int bid = 2131820544;
        public static final int location = 2131820546;
        public static final int map = 2131820547;
        public static final int noitems = 2131820548;
        public static final int services = 2131820549;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886110;
        public static final int default_web_client_id = 2131886148;
        public static final int firebase_database_url = 2131886158;
        public static final int gcm_defaultSenderId = 2131886159;
        public static final int google_api_key = 2131886160;
        public static final int google_app_id = 2131886161;
        public static final int google_crash_reporting_api_key = 2131886162;
        public static final int google_storage_bucket = 2131886163;
        public static final int project_id = 2131886272;

        private string() {
        }
    }

    public static final class style {
        public static final int AppModalStyle = 2131951627;
        public static final int AppTheme = 2131951628;
        public static final int BottomSheetDialogStyle = 2131951905;
        public static final int CurvedAlertDialog = 2131951909;
        public static final int Dialog_Rounded = 2131951910;
        public static final int SpinnerThemeLight = 2131952024;

        private style() {
        }
    }

    public static final class xml {
        public static final int provider_paths = 2132082689;

        private xml() {
        }
    }

    private R() {
    }
}
