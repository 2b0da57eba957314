/*
 * A Paint whose setAlpha passes the value with bounds 0 and 255 through g_2.c and, before Android
 * R, writes the result into the color's top byte itself; text locale changes are ignored.
 */
package graphics.paint;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import kb.g_2;

public class AlphaClampPaint extends Paint {

    public AlphaClampPaint() {
        super();
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            alpha = g_2.c(alpha, 0, 255);
            // & binds tighter than |: the top byte is cleared, then alpha fills it, so a value of
            // 0x80 turns 0xFF336699 into 0x80336699.
            color = color & ~Color.BLACK | (alpha << 24);
            setColor(color);
        } else {
            super.setAlpha(g_2.c(alpha, 0, 255));
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        // NOP
    }

    public AlphaClampPaint(int flags) {
        super(flags);
    }

    public AlphaClampPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaClampPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
