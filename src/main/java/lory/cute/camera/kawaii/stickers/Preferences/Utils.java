/*
 * Sizes a layout to fit a parent size at a given aspect ratio and turns percentages, dp values and
 * colors into usable numbers. Every call to getInstance stores the parent size and ratio in static
 * fields and recomputes the layout size, so all holders of the single instance see the latest
 * values.
 */
package lory.cute.camera.kawaii.stickers.Preferences;

import android.content.Context;
import android.util.DisplayMetrics;

// Util class for layout sizing
public class Utils {
    static int layoutWidth;
    static int layoutHeight;
    private static int parentLayoutWidth;
    private static int parentLayoutHeight;
    private static Utils utils;
    static int xRatio=1;
    static int yRatio=1;

    /**
     * widthHeight and ratio must each hold at least two values: width then height, and x then y.
     */
    public static Utils getInstance(Context context,int[] widthHeight,int[] ratio){
        if(utils ==null){
            utils =new Utils();
        }
        parentLayoutWidth =widthHeight[0];
        parentLayoutHeight =widthHeight[1];
        xRatio =ratio[0];
        yRatio =ratio[1];
        init(context);
        return utils;
    }


    // method to calculate the width and height of the layout from the parent size and ratio
    private static void init(Context context){
        // The longer side of the ratio is fixed to the parent, for example ratio 4:3 in a
        // 1080x1920 parent gives width 1080 and height 1080*3/4 = 810; integer division drops any
        // remainder.
        if(xRatio >yRatio){
            layoutWidth = parentLayoutWidth;
            layoutHeight = (layoutWidth *yRatio)/xRatio;
        }else if(xRatio <yRatio){
            layoutHeight = parentLayoutHeight;
            layoutWidth = (layoutHeight*xRatio)/yRatio;
        }else{
            layoutWidth = parentLayoutWidth;
            layoutHeight = parentLayoutWidth;
        }
    }

    public static int dpToPx(Context ctx, int valueInDp){
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        // Scales by the horizontal dpi over the 160 dpi baseline, for example 10 dp at 320 xdpi
        // gives 20 px.
        return Math.round(valueInDp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    /**
     * x is a percentage, for example 50 with a layout width of 1080 gives 540.
     */
    public float getPercentageRelativeToLayoutWidth(float x){
        return (layoutWidth *x)/100;
    }

    public float getPercentageRelativeToLayoutHeight(float x){
        return (layoutHeight*x)/100;
    }


    /**
     * Masking keeps only the low 24 bits, so alpha is dropped: 0xFF336699 becomes "#336699".
     */
    public String getColor(int colorValue) {
        return String.format("#%06X", (0xFFFFFF & colorValue));
    }
}
