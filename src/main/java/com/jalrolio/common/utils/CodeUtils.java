/*
 * Draws a text code onto a 240 by 80 white bitmap, then adds three randomly coloured lines across
 * it. Each character gets a random dark colour and a slightly jittered height. One shared instance
 * and one Random are reused across calls.
 */
package com.jalrolio.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 把服务端返回的验证码画成图片
 */
public class CodeUtils {

    private static final int WIDTH = 240;
    private static final int HEIGHT = 80;
    private static final int LINE_NUMBER = 3;

    private static CodeUtils instance;
    private Random random = new Random();

    public static CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    public Bitmap createBitmap(String code) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The text size is 48 px, which is 60% of the height.
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        // Dividing by length plus one leaves a margin. With 4 characters each slot is 48 px wide,
        // and the glyphs start at x 24, 72, 120 and 168. An empty code draws only the lines.
        int charWidth = WIDTH / (code.length() + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            // The baseline falls between 52 and 67, so each glyph sits low with up to 15 px of
            // vertical jitter.
            float y = HEIGHT * 0.65f + random.nextInt(HEIGHT / 5);
            canvas.drawText(String.valueOf(code.charAt(i)), charWidth * (i + 0.5f), y, paint);
        }
        // 干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    private int randomColor() {
        // Each channel stays below 160, so the colours stand out against the white background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
