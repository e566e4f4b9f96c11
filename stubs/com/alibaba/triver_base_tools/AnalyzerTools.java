// Stand-in for the trade/login SDK's debug tools: the float window is a Toast with its name.
package com.alibaba.triver_base_tools;

import android.content.Context;
import android.widget.Toast;

public class AnalyzerTools {
    public static void showFloatWindow(Context context, String name) {
        Toast.makeText(context, name, Toast.LENGTH_SHORT).show();
    }
}
