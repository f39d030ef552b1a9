package com.lannovel.calendarcustom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannovel.calendarcustom.models.EventUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date codes, hour labels and colours for the calendar views.
 */
public final class DateHelper {
    private static final String DAY_CODE_FORMAT = "yyyyMMdd";

    private DateHelper() {
    }

    /**
     * The 24 hour labels of a day, "12 AM", "1 AM" … "11 AM", "12 PM", "1 PM" … "11 PM". Index i is
     * hour i of the day.
     */
    public static List<String> getHourOfDayWithAMPM() {
        List<String> hours = new ArrayList<>(24);
        for (int hour = 0; hour < 24; hour++) {
            int h = hour % 12 == 0 ? 12 : hour % 12;
            hours.add(h + " " + (hour < 12 ? "AM" : "PM"));
        }
        return hours;
    }

    /** The day code of a date in the local time zone, e.g. "20240315"; "" for null. */
    public static String getStringFromDate(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat(DAY_CODE_FORMAT, Locale.US).format(date);
    }

    public static boolean isToday(Calendar calendar) {
        Calendar today = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Parses "d4d4d4", "#d4d4d4" or an 8-digit ARGB form; null, empty or bad input gives
     * defaultColor.
     */
    public static int parseColorFromHex(@Nullable String hex, int defaultColor) {
        if (TextUtils.isEmpty(hex)) return defaultColor;
        String value = hex.trim();
        if (!value.startsWith("#")) value = "#" + value;
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * Background of an event: a light rounded box with a line of lineWidth at its start in the
     * techs' colours. With allTechs the line is split into one segment per tech; otherwise it takes
     * the first tech's colour. No tech gives Constant.BASE_BLUE.
     */
    public static Drawable getTechLineColor(@Nullable List<EventUser> techUsers, int width, int height,
                                            int cornerRadius, int lineWidth, boolean allTechs) {
        List<Integer> colors = new ArrayList<>();
        if (techUsers != null) {
            for (EventUser user : techUsers) {
                colors.add(parseColorFromHex(user.getColor(), Constant.BASE_BLUE));
                if (!allTechs) break;
            }
        }
        if (colors.isEmpty()) colors.add(Constant.BASE_BLUE);
        return new TechLineDrawable(colors, width, height, cornerRadius, lineWidth);
    }

    private static final class TechLineDrawable extends Drawable {
        private final List<Integer> colors;
        private final int width, height, cornerRadius, lineWidth;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TechLineDrawable(List<Integer> colors, int width, int height, int cornerRadius, int lineWidth) {
            this.colors = colors;
            this.width = width;
            this.height = height;
            this.cornerRadius = cornerRadius;
            this.lineWidth = lineWidth;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            RectF box = new RectF(getBounds());
            if (box.isEmpty()) box.set(0, 0, width, height);
            Path clip = new Path();
            clip.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            int first = colors.get(0);
            paint.setColor(Color.argb(48, Color.red(first), Color.green(first), Color.blue(first)));
            canvas.drawRect(box, paint);
            float segment = box.height() / colors.size();
            for (int i = 0; i < colors.size(); i++) {
                paint.setColor(colors.get(i));
                canvas.drawRect(box.left, box.top + i * segment, box.left + lineWidth, box.top + (i + 1) * segment, paint);
            }
            canvas.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
