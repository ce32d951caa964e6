package com.talrera.module;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Flutter 页面的原生入口：记录当前 Flutter 页面、引擎和要打开的路由（gotoName / gotoArg）。
 */
public class FlutterTool {

    public static MyFlutterActivity activity;
    public static FlutterEngine engine;
    public static boolean gridMode;
    public static String gotoName;
    public static String gotoArg;

    public static void initActivity(MyFlutterActivity flutterActivity, FlutterEngine flutterEngine, boolean isGridMode,
                                    String name, String arg) {
        activity = flutterActivity;
        engine = flutterEngine;
        gridMode = isGridMode;
        gotoName = name;
        gotoArg = arg;
    }
}
