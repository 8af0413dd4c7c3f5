package com.mivitor.wenda;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 0x7f050036;

    public static int colorPrimaryDark = 0x7f050037;

    public static int iconBackground = 0x7f050079;

    public static int splashscreen_background = 0x7f050343;
  }

  public static final class drawable {
    private drawable() {}

    public static int assets_images_loginfooterillustration = 0x7f07007b;

    public static int ic_launcher_background = 0x7f0700b8;

    public static int node_modules_10play_tentapeditor_lib_module_assets_a = 0x7f070205;

    public static int node_modules_10play_tentapeditor_lib_module_assets_aa = 0x7f070206;

    public static int node_modules_10play_tentapeditor_lib_module_assets_bold = 0x7f070207;

    public static int node_modules_10play_tentapeditor_lib_module_assets_checklist = 0x7f070208;

    public static int node_modules_10play_tentapeditor_lib_module_assets_close = 0x7f070209;

    public static int node_modules_10play_tentapeditor_lib_module_assets_code = 0x7f07020a;

    public static int node_modules_10play_tentapeditor_lib_module_assets_h1 = 0x7f07020b;

    public static int node_modules_10play_tentapeditor_lib_module_assets_h2 = 0x7f07020c;

    public static int node_modules_10play_tentapeditor_lib_module_assets_h3 = 0x7f07020d;

    public static int node_modules_10play_tentapeditor_lib_module_assets_h4 = 0x7f07020e;

    public static int node_modules_10play_tentapeditor_lib_module_assets_h5 = 0x7f07020f;

    public static int node_modules_10play_tentapeditor_lib_module_assets_h6 = 0x7f070210;

    public static int node_modules_10play_tentapeditor_lib_module_assets_indent = 0x7f070211;

    public static int node_modules_10play_tentapeditor_lib_module_assets_italic = 0x7f070212;

    public static int node_modules_10play_tentapeditor_lib_module_assets_link = 0x7f070213;

    public static int node_modules_10play_tentapeditor_lib_module_assets_ol = 0x7f070214;

    public static int node_modules_10play_tentapeditor_lib_module_assets_palette = 0x7f070215;

    public static int node_modules_10play_tentapeditor_lib_module_assets_quote = 0x7f070216;

    public static int node_modules_10play_tentapeditor_lib_module_assets_redo = 0x7f070217;

    public static int node_modules_10play_tentapeditor_lib_module_assets_strikethrough = 0x7f070218;

    public static int node_modules_10play_tentapeditor_lib_module_assets_ul = 0x7f070219;

    public static int node_modules_10play_tentapeditor_lib_module_assets_underline = 0x7f07021a;

    public static int node_modules_10play_tentapeditor_lib_module_assets_undo = 0x7f07021b;

    public static int node_modules_10play_tentapeditor_lib_module_assets_unindent = 0x7f07021c;

    public static int node_modules_exporouter_assets_arrow_down = 0x7f07021d;

    public static int node_modules_exporouter_assets_error = 0x7f07021e;

    public static int node_modules_exporouter_assets_file = 0x7f07021f;

    public static int node_modules_exporouter_assets_forward = 0x7f070220;

    public static int node_modules_exporouter_assets_pkg = 0x7f070221;

    public static int node_modules_exporouter_assets_sitemap = 0x7f070222;

    public static int node_modules_exporouter_assets_unmatched = 0x7f070223;

    public static int node_modules_lokaldev_reactnativebugbubble_lib_module_assets_lokal_logo = 0x7f070224;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f070225;

    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f070226;

    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f070227;

    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f070228;

    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f070229;

    public static int rn_edit_text_material = 0x7f07023f;

    public static int splashscreen_logo = 0x7f070242;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f090046;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 0x7f100000;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 0x7f100001;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 0x7f100002;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 0x7f100003;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 0x7f100004;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 0x7f100005;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 0x7f100006;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 0x7f100007;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 0x7f100008;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 0x7f100009;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 0x7f10000a;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 0x7f10000b;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 0x7f10000c;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 0x7f10000d;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 0x7f10000e;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 0x7f10000f;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 0x7f100010;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 0x7f100011;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 0x7f100012;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 0x7f100013;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f11001d;

    public static int expo_runtime_version = 0x7f110066;

    public static int expo_splash_screen_resize_mode = 0x7f110067;

    public static int expo_splash_screen_status_bar_translucent = 0x7f110068;

    public static int expo_system_ui_user_interface_style = 0x7f110069;

    public static int react_native_dev_server_ip = 0x7f110117;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f12000e;

    public static int Theme_App_SplashScreen = 0x7f12023d;
  }
}
