package com.melnevan;

public final class R {

    public static final class anim {
        public static final int popup_enter = 2130772010;
        public static final int popup_exit = 2130772011;
        public static final int shake = 2130772012;

        private anim() {
        }
    }


    public static final class attr {
        public static final int center_color = 2130903208;
        public static final int center_radius = 2130903209;
        public static final int circle_radius = 2130903247;

        private attr() {
        }
    }


    public static final class color {
        public static final int black = 2131034145;
        public static final int black_gray = 2131034146;
        public static final int dark_gray = 2131034159;
        public static final int green = 2131034206;
        public static final int purple_200 = 2131034842;
        public static final int purple_500 = 2131034843;
        public static final int purple_700 = 2131034844;
        public static final int red = 2131034845;
        public static final int teal_200 = 2131034858;
        public static final int teal_700 = 2131034859;
        public static final int white = 2131034862;

        private color() {
        }
    }


    public static final class dimen {
        public static final int function_btn_height = 2131099795;
        public static final int pop_margin_right = 2131100416;
        public static final int pop_margin_top = 2131100417;
        public static final int shortcut_layout_height = 2131100418;
        public static final int sp_shortcut_label = 2131100419;

        private dimen() {
        }
    }


    public static final class drawable {
        public static final int btn_cancel_confirm = 2131165306;
        public static final int btn_confirm_cancel = 2131165311;
        public static final int circle_shape_black = 2131165316;
        public static final int circle_shape_dark_gray = 2131165317;
        public static final int circle_shape_green = 2131165318;
        public static final int circle_shape_red = 2131165319;
        public static final int circle_shape_white = 2131165320;
        public static final int edit_cursor = 2131165326;
        public static final int edit_text_background = 2131165327;
        public static final int ic_launcher_background = 2131165332;
        public static final int ic_launcher_foreground = 2131165333;
        public static final int item_bg = 2131165342;
        public static final int item_dark_gray_bg = 2131165343;
        public static final int item_gray_radius = 2131165344;
        public static final int item_press = 2131165345;

        private drawable() {
        }
    }


    public static final class id {
        public static final int btn_add_btn = 2131230818;
        public static final int btn_add_home = 2131230819;
        public static final int btn_add_money = 2131230820;
        public static final int btn_cancel = 2131230821;
        public static final int btn_choose_icon = 2131230822;
        public static final int btn_confirm = 2131230823;
        public static final int btn_done = 2131230824;
        public static final int btn_edittext_color = 2131230825;
        public static final int btn_mine = 2131230826;
        public static final int btn_modify = 2131230827;
        public static final int btn_start_create = 2131230828;
        public static final int edit_shortcut_label = 2131230903;
        public static final int image = 2131230949;
        public static final int img_show = 2131230950;
        public static final int include_shortcut_icon_label = 2131230952;
        public static final int include_text_color = 2131230953;
        public static final int iv_change = 2131230961;
        public static final int iv_delete = 2131230962;
        public static final int iv_shortcut_icon = 2131230963;
        public static final int iv_text_color_black = 2131230964;
        public static final int iv_text_color_dark_gray = 2131230965;
        public static final int iv_text_color_green = 2131230966;
        public static final int iv_text_color_red = 2131230967;
        public static final int iv_text_color_white = 2131230968;
        public static final int ll_actvity = 2131230981;
        public static final int ll_function_btn = 2131230982;
        public static final int ll_shortcut_icon_label = 2131230983;
        public static final int ll_text_color = 2131230984;
        public static final int pop_btn = 2131231081;
        public static final int pop_tv_tittle = 2131231082;
        public static final int rl_create = 2131231096;
        public static final int rv_item = 2131231099;
        public static final int sb_btn_height = 2131231103;
        public static final int sb_btn_width = 2131231104;
        public static final int sb_money_size = 2131231105;
        public static final int tv_tittle = 2131231224;

        private id() {
        }
    }


    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int create_app = 2131427357;
        public static final int popup_layout = 2131427431;
        public static final int popup_rv_item = 2131427432;
        public static final int shortcut_icon_label = 2131427436;
        public static final int show_app = 2131427437;
        public static final int text_color_layout = 2131427439;

        private layout() {
        }
    }


    public static final class mipmap {
        public static final int alipay = 2131558400;
        public static final int app_icon = 2131558401;
        public static final int delete = 2131558402;
        public static final int ic_launcher = 2131558403;
        public static final int ic_launcher_round = 2131558404;
        public static final int rgb = 2131558405;

        private mipmap() {
        }
    }


    public static final class string {
        public static final int add_home_page = 2131689499;
        public static final int alias_label_second = 2131689500;
        public static final int app_name = 2131689502;

        private string() {
        }
    }


    public static final class style {
        public static final int CustomEditTextStyle = 2131755292;
        public static final int PopupAnimation = 2131755327;
        public static final int Theme_BBC = 2131755546;

        private style() {
        }
    }


    public static final class styleable {
        public static final int color_picker_center_color = 0;
        public static final int color_picker_center_radius = 1;
        public static final int color_picker_circle_radius = 2;
        public static final int[] color_picker = {2130903208, 2130903209, 2130903247};

        private styleable() {
        }
    }


    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;
        public static final int shortcut_1 = 2131886082;

        private xml() {
        }
    }

    private R() {
    }
}
